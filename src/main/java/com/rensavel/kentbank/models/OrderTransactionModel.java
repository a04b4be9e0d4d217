/*
 * Holds one record of 31 fields (26 strings, four ints and the double iznos) as a mutable bean
 * with getters and setters, and lets an instance travel between Android components as a
 * Parcelable. Values come in through the setters, through the protected Parcel constructor that
 * CREATOR calls, or through field mapping driven by the SerializedName annotation when Gson reads
 * the class. writeToParcel and the Parcel constructor share one positional field order, so the two
 * must change together. No method here checks, converts or derives a value.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderTransactionModel implements Parcelable
{


    private String IBANpr;
    private int fintranbr;
    private double iznos;
    private String pbo;
    private String pbo_m;
    private String pbz;
    private String pbz_m;
    private String platitelj_naziv;
    private String platitelj_racun;
    private String primatelj_naziv;
    private String primatelj_racun;
    private String primatelj_vbdi;
    private int rbr;
    private int status;
    private String svrha;
    private String vrijeme;
    private String xstatus;

    /**
     * The annotation names the same key as the field, so Gson maps JSON key sifnam here either
     * way. It only matters if the field is renamed: the JSON key would then stay sifnam.
     */
    @SerializedName("sifnam")
    private String sifnam;
    private String primatelj_adresa;
    private String primatelj_mjesto;
    private String svrha1;
    private String svrha2;
    private String svrha3;
    private String imeKrajnjiPrim;
    private String imeStvarniDuz;
    /**
     * This one field backs both getBICPrim and getBICprim and both matching setters, so the two
     * spellings are aliases of a single value and a write through either is seen by both.
     */
    private String BICPrim;
    private String DrzPrim;
    private String ptt;
    private String brbgl;
    private int tipos;
    private String valuta;

    /**
     * Leaves every String field null, the ints at 0 and iznos at 0.0 until setters or
     * deserialization fill them in.
     */
    public OrderTransactionModel(){

    }

    public String getBICPrim() {
        return BICPrim;
    }

    /**
     * Returns the same field as getBICPrim. This lower-case spelling matches the accessor name
     * OrderWaitingModel uses for its own BIC field.
     */
    public String getBICprim() {
        return BICPrim;
    }

    public String getBrbgl() {
        return brbgl;
    }

    public String getDrzPrim() {
        return DrzPrim;
    }

    public int getFintranbr() {
        return fintranbr;
    }

    public String getIBANpr() {
        return IBANpr;
    }

    public String getImeKrajnjiPrim() {
        return imeKrajnjiPrim;
    }

    public String getImeStvarniDuz() {
        return imeStvarniDuz;
    }

    /**
     * Returned exactly as stored as a double. No rounding or currency handling happens in this
     * class.
     */
    public double getIznos() {
        return iznos;
    }

    public String getPbo() {
        return pbo;
    }

    public String getPbo_m() {
        return pbo_m;
    }

    public String getPbz() {
        return pbz;
    }

    public String getPbz_m() {
        return pbz_m;
    }

    public String getPlatitelj_naziv() {
        return platitelj_naziv;
    }

    public String getPlatitelj_racun() {
        return platitelj_racun;
    }

    public String getPrimatelj_adresa() {
        return primatelj_adresa;
    }

    public String getPrimatelj_mjesto() {
        return primatelj_mjesto;
    }

    public String getPrimatelj_naziv() {
        return primatelj_naziv;
    }

    public String getPrimatelj_racun() {
        return primatelj_racun;
    }

    public String getPrimatelj_vbdi() {
        return primatelj_vbdi;
    }

    public String getPtt() {
        return ptt;
    }

    public int getRbr() {
        return rbr;
    }

    public String getSifnam() {
        return sifnam;
    }

    public int getStatus() {
        return status;
    }

    public String getSvrha() {
        return svrha;
    }

    public String getSvrha1() {
        return svrha1;
    }

    public String getSvrha2() {
        return svrha2;
    }

    public String getSvrha3() {
        return svrha3;
    }

    public int getTipos() {
        return tipos;
    }

    public String getValuta() {
        return valuta;
    }

    public String getVrijeme() {
        return vrijeme;
    }

    public String getXstatus() {
        return xstatus;
    }

    public void setBICPrim(String BICPrim) {
        this.BICPrim = BICPrim;
    }

    /**
     * Writes the same field as setBICPrim, so calling both leaves only the last value.
     */
    public void setBICprim(String BICPrim) {
        this.BICPrim = BICPrim;
    }

    public void setBrbgl(String brbgl) {
        this.brbgl = brbgl;
    }

    public void setDrzPrim(String drzPrim) {
        DrzPrim = drzPrim;
    }

    public void setFintranbr(int fintranbr) {
        this.fintranbr = fintranbr;
    }

    public void setIBANpr(String IBANpr) {
        this.IBANpr = IBANpr;
    }

    public void setImeKrajnjiPrim(String imeKrajnjiPrim) {
        this.imeKrajnjiPrim = imeKrajnjiPrim;
    }

    public void setImeStvarniDuz(String imeStvarniDuz) {
        this.imeStvarniDuz = imeStvarniDuz;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setPbo(String pbo) {
        this.pbo = pbo;
    }

    public void setPbo_m(String pbo_m) {
        this.pbo_m = pbo_m;
    }

    public void setPbz(String pbz) {
        this.pbz = pbz;
    }

    public void setPbz_m(String pbz_m) {
        this.pbz_m = pbz_m;
    }

    public void setPlatitelj_naziv(String platitelj_naziv) {
        this.platitelj_naziv = platitelj_naziv;
    }

    public void setPlatitelj_racun(String platitelj_racun) {
        this.platitelj_racun = platitelj_racun;
    }

    public void setPrimatelj_adresa(String primatelj_adresa){this.primatelj_adresa = primatelj_adresa;}

    public void setPrimatelj_mjesto(String primatelj_mjesto){ this.primatelj_mjesto = primatelj_mjesto;}

    public void setPrimatelj_naziv(String primatelj_naziv) {
        this.primatelj_naziv = primatelj_naziv;
    }

    public void setPrimatelj_racun(String primatelj_racun) {
        this.primatelj_racun = primatelj_racun;
    }

    public void setPrimatelj_vbdi(String primatelj_vbdi) {
        this.primatelj_vbdi = primatelj_vbdi;
    }

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public void setSifnam(String sifnam){this.sifnam = sifnam;}

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSvrha(String svrha) {
        this.svrha = svrha;
    }

    public void setSvrha1(String svrha1) {
        this.svrha1 = svrha1;
    }

    public void setSvrha2(String svrha2) {
        this.svrha2 = svrha2;
    }

    public void setSvrha3(String svrha3) {
        this.svrha3 = svrha3;
    }

    public void setTipos(int tipos) {
        this.tipos = tipos;
    }

    public void setVrijeme(String vrijeme) {
        this.vrijeme = vrijeme;
    }

    public void setXstatus(String xstatus) {
        this.xstatus = xstatus;
    }

    /**
     * Zero tells Android that the flattened contents carry no file descriptors. Every field here
     * is a primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields by position with no tags or names. The reader must therefore consume the
     * same types in the same order: String IBANpr, int fintranbr, double iznos, then the strings
     * and ints below, ending with valuta. Null strings are fine, because Parcel.writeString
     * records null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.IBANpr);
        dest.writeInt(this.fintranbr);
        dest.writeDouble(this.iznos);
        dest.writeString(this.pbo);
        dest.writeString(this.pbo_m);
        dest.writeString(this.pbz);
        dest.writeString(this.pbz_m);
        dest.writeString(this.platitelj_naziv);
        dest.writeString(this.platitelj_racun);
        dest.writeString(this.primatelj_naziv);
        dest.writeString(this.primatelj_racun);
        dest.writeString(this.primatelj_vbdi);
        // rbr and status sit between string fields. Moving these writeInt calls without moving the
        // matching readInt calls in the constructor would shift every later value.
        dest.writeInt(this.rbr);
        dest.writeInt(this.status);
        dest.writeString(this.svrha);
        dest.writeString(this.vrijeme);
        dest.writeString(this.xstatus);
        // sifnam is written right after xstatus, and the constructor reads it back at the same
        // position.
        dest.writeString(this.sifnam);
        dest.writeString(this.primatelj_adresa);
        dest.writeString(this.primatelj_mjesto);
        dest.writeString(this.svrha1);
        dest.writeString(this.svrha2);
        dest.writeString(this.svrha3);
        dest.writeString(this.imeKrajnjiPrim);
        dest.writeString(this.imeStvarniDuz);
        dest.writeString(this.BICPrim);
        dest.writeString(this.DrzPrim);
        dest.writeString(this.ptt);
        dest.writeString(this.brbgl);
        // tipos is the last int and valuta the last string. A new field has to be appended at the
        // same spot in both this method and the Parcel constructor.
        dest.writeInt(this.tipos);
        dest.writeString(this.valuta);
    }

    /**
     * Rebuilds an instance by reading values back in writeToParcel's order. For example, if IBANpr
     * were read after fintranbr, readInt would consume the start of the string's data and every
     * later field would be misaligned. In this class it is reached only through CREATOR.
     */
    protected OrderTransactionModel(Parcel in) {
        this.IBANpr = in.readString();
        this.fintranbr = in.readInt();
        this.iznos = in.readDouble();
        this.pbo = in.readString();
        this.pbo_m = in.readString();
        this.pbz = in.readString();
        this.pbz_m = in.readString();
        this.platitelj_naziv = in.readString();
        this.platitelj_racun = in.readString();
        this.primatelj_naziv = in.readString();
        this.primatelj_racun = in.readString();
        this.primatelj_vbdi = in.readString();
        this.rbr = in.readInt();
        this.status = in.readInt();
        this.svrha = in.readString();
        this.vrijeme = in.readString();
        this.xstatus = in.readString();
        this.sifnam = in.readString();
        this.primatelj_adresa = in.readString();
        this.primatelj_mjesto = in.readString();
        this.svrha1 = in.readString();
        this.svrha2 = in.readString();
        this.svrha3 = in.readString();
        this.imeKrajnjiPrim = in.readString();
        this.imeStvarniDuz = in.readString();
        this.BICPrim = in.readString();
        this.DrzPrim = in.readString();
        this.ptt = in.readString();
        this.brbgl = in.readString();
        this.tipos = in.readInt();
        this.valuta = in.readString();
    }

    /**
     * Android finds this public static field by name to unparcel the class. Creator resolves to
     * Parcelable.Creator because the class implements Parcelable.
     */
    public static final Creator<OrderTransactionModel> CREATOR = new Creator<OrderTransactionModel>() {
        @Override
        public OrderTransactionModel createFromParcel(Parcel source) {
            return new OrderTransactionModel(source);
        }

        @Override
        public OrderTransactionModel[] newArray(int size) {
            // Allocates an array of nulls of the requested size for parcelled arrays. Each element
            // is built separately through createFromParcel.
            return new OrderTransactionModel[size];
        }
    };
}
