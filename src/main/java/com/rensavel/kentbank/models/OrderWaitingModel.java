/*
 * Holds a second record shape of 31 fields (27 strings, three ints and the double svota), with
 * getters and setters for each and Parcelable support so an instance can pass between Android
 * components. It is filled by the setters, by the 28-argument constructor, or by the protected
 * Parcel constructor that CREATOR calls. writeToParcel and that Parcel constructor share one
 * positional field order. The annotated field SifNam takes the JSON key sifnam when Gson reads the
 * class. Nothing here validates or converts values.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderWaitingModel implements Parcelable {

    private String BICprim;
    private String DrzPlat;
    private String DrzPrim;
    private String IbanPr;

    /**
     * The key's case differs from the field's, so Gson fills SifNam from the JSON key sifnam.
     * Without the annotation Gson would look for the key SifNam, since by default it uses the
     * field name exactly as written.
     */
    @SerializedName("sifnam")
    private String SifNam;
    private String dat_knj;
    private String datum;
    private int fintranbr;
    private String imeKrajnjiPrim;
    private String imeStvarniDuz;
    private String mpbo;
    private String mpbz;
    private String pbo;
    private String pbz;
    private String platitelj1;
    private String platitelj2;
    private String platitelj3;
    private String primatelj1;
    private String primatelj2;
    private String primatelj3;
    private String racunpl;
    private int status;
    private double svota;
    private String svrha1;
    private String svrha2;
    private String svrha3;
    private String valuta;
    private String vrsta;
    private String ptt;
    private String brbgl;
    private int tipos;

    /**
     * Leaves every String field null, fintranbr, status and tipos at 0, and svota at 0.0.
     */
    public OrderWaitingModel(){

    }

    /**
     * Sets 28 of the 31 fields. ptt, brbgl and tipos are not parameters, so they stay null, null
     * and 0 until their setters run. The arguments are stored unchecked. Most are Strings in a
     * row, so two swapped String arguments still compile and land in the wrong fields.
     */
    public OrderWaitingModel(String BICprim, String drzPlat, String drzPrim, String ibanPr, String sifNam, String dat_knj, String datum, int fintranbr, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String pbo, String pbz, String platitelj1, String platitelj2, String platitelj3, String primatelj1, String primatelj2, String primatelj3, String racunpl, int status, double svota, String svrha1, String svrha2, String svrha3, String valuta, String vrsta) {
        this.BICprim = BICprim;
        // These assignments reach the fields without this. because the parameters drzPlat,
        // drzPrim, ibanPr and sifNam differ from the field names in case.
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        IbanPr = ibanPr;
        SifNam = sifNam;
        this.dat_knj = dat_knj;
        this.datum = datum;
        this.fintranbr = fintranbr;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.mpbo = mpbo;
        this.mpbz = mpbz;
        this.pbo = pbo;
        this.pbz = pbz;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.racunpl = racunpl;
        this.status = status;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.valuta = valuta;
        this.vrsta = vrsta;
    }

    public String getBICprim() {
        return BICprim;
    }

    public String getBrbgl() {
        return brbgl;
    }

    public String getDat_knj() {
        return dat_knj;
    }

    public String getDatum() {
        return datum;
    }

    public String getDrzPlat() {
        return DrzPlat;
    }

    public String getDrzPrim() {
        return DrzPrim;
    }

    public int getFintranbr() {
        return fintranbr;
    }

    public String getIbanPr() {
        return IbanPr;
    }

    public String getImeKrajnjiPrim() {
        return imeKrajnjiPrim;
    }

    public String getImeStvarniDuz() {
        return imeStvarniDuz;
    }

    public String getMpbo() {
        return mpbo;
    }

    public String getMpbz() {
        return mpbz;
    }

    public String getPbo() {
        return pbo;
    }

    public String getPbz() {
        return pbz;
    }

    public String getPlatitelj1() {
        return platitelj1;
    }

    public String getPlatitelj2() {
        return platitelj2;
    }

    public String getPlatitelj3() {
        return platitelj3;
    }

    public String getPrimatelj1() {
        return primatelj1;
    }

    public String getPrimatelj2() {
        return primatelj2;
    }

    public String getPrimatelj3() {
        return primatelj3;
    }

    public String getPtt() {
        return ptt;
    }

    public String getRacunpl() {
        return racunpl;
    }

    public String getSifNam() {
        return SifNam;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stored and returned as a double. The parcel round trip keeps its exact value through
     * writeDouble and readDouble.
     */
    public double getSvota() {
        return svota;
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

    public String getVrsta() {
        return vrsta;
    }

    public void setBICprim(String BICprim) {
        this.BICprim = BICprim;
    }

    public void setBrbgl(String brbgl) {
        this.brbgl = brbgl;
    }

    public void setDat_knj(String dat_knj) {
        this.dat_knj = dat_knj;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setDrzPlat(String drzPlat) {
        DrzPlat = drzPlat;
    }

    public void setDrzPrim(String drzPrim) {
        DrzPrim = drzPrim;
    }

    public void setFintranbr(int fintranbr) {
        this.fintranbr = fintranbr;
    }

    public void setIbanPr(String ibanPr) {
        IbanPr = ibanPr;
    }

    public void setImeKrajnjiPrim(String imeKrajnjiPrim) {
        this.imeKrajnjiPrim = imeKrajnjiPrim;
    }

    public void setImeStvarniDuz(String imeStvarniDuz) {
        this.imeStvarniDuz = imeStvarniDuz;
    }

    public void setMpbo(String mpbo) {
        this.mpbo = mpbo;
    }

    public void setMpbz(String mpbz) {
        this.mpbz = mpbz;
    }

    public void setPbo(String pbo) {
        this.pbo = pbo;
    }

    public void setPbz(String pbz) {
        this.pbz = pbz;
    }

    public void setPlatitelj1(String platitelj1) {
        this.platitelj1 = platitelj1;
    }

    public void setPlatitelj2(String platitelj2) {
        this.platitelj2 = platitelj2;
    }

    public void setPlatitelj3(String platitelj3) {
        this.platitelj3 = platitelj3;
    }

    public void setPrimatelj1(String primatelj1) {
        this.primatelj1 = primatelj1;
    }

    public void setPrimatelj2(String primatelj2) {
        this.primatelj2 = primatelj2;
    }

    public void setPrimatelj3(String primatelj3) {
        this.primatelj3 = primatelj3;
    }

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRacunpl(String racunpl) {
        this.racunpl = racunpl;
    }

    /**
     * Writes the field that Gson maps from key sifnam. The setter name follows the field's
     * spelling, not the JSON key.
     */
    public void setSifNam(String sifNam) {
        SifNam = sifNam;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSvota(double svota) {
        this.svota = svota;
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

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    public void setVrsta(String vrsta) {
        this.vrsta = vrsta;
    }

    /**
     * Zero means no file descriptors in the flattened contents. All 31 fields are Strings or
     * primitives.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format the Parcel constructor reads. It writes the 28
     * constructor fields in parameter order, followed by ptt, brbgl and tipos.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BICprim);
        dest.writeString(this.DrzPlat);
        dest.writeString(this.DrzPrim);
        dest.writeString(this.IbanPr);
        dest.writeString(this.SifNam);
        dest.writeString(this.dat_knj);
        dest.writeString(this.datum);
        // fintranbr is the first non-string value, so the reader must call readInt at exactly this
        // slot.
        dest.writeInt(this.fintranbr);
        dest.writeString(this.imeKrajnjiPrim);
        dest.writeString(this.imeStvarniDuz);
        dest.writeString(this.mpbo);
        dest.writeString(this.mpbz);
        dest.writeString(this.pbo);
        dest.writeString(this.pbz);
        dest.writeString(this.platitelj1);
        dest.writeString(this.platitelj2);
        dest.writeString(this.platitelj3);
        dest.writeString(this.primatelj1);
        dest.writeString(this.primatelj2);
        dest.writeString(this.primatelj3);
        dest.writeString(this.racunpl);
        dest.writeInt(this.status);
        // svota is written as a double right after the int status. Reading it with readInt instead
        // of readDouble would leave part of it unread and shift every later field.
        dest.writeDouble(this.svota);
        dest.writeString(this.svrha1);
        dest.writeString(this.svrha2);
        dest.writeString(this.svrha3);
        dest.writeString(this.valuta);
        dest.writeString(this.vrsta);
        // ptt, brbgl and tipos are the fields the 28-argument constructor leaves out. They close
        // the record here and must close it in the same order when read.
        dest.writeString(this.ptt);
        dest.writeString(this.brbgl);
        dest.writeInt(this.tipos);
    }

    /**
     * Reads the 31 values back in writeToParcel's order. For example, a parcel made from an
     * instance built with the 28-argument constructor alone yields ptt null, brbgl null and tipos
     * 0, since those were written as null and 0.
     */
    protected OrderWaitingModel(Parcel in) {
        this.BICprim = in.readString();
        this.DrzPlat = in.readString();
        this.DrzPrim = in.readString();
        this.IbanPr = in.readString();
        this.SifNam = in.readString();
        this.dat_knj = in.readString();
        this.datum = in.readString();
        this.fintranbr = in.readInt();
        this.imeKrajnjiPrim = in.readString();
        this.imeStvarniDuz = in.readString();
        this.mpbo = in.readString();
        this.mpbz = in.readString();
        this.pbo = in.readString();
        this.pbz = in.readString();
        this.platitelj1 = in.readString();
        this.platitelj2 = in.readString();
        this.platitelj3 = in.readString();
        this.primatelj1 = in.readString();
        this.primatelj2 = in.readString();
        this.primatelj3 = in.readString();
        this.racunpl = in.readString();
        this.status = in.readInt();
        this.svota = in.readDouble();
        this.svrha1 = in.readString();
        this.svrha2 = in.readString();
        this.svrha3 = in.readString();
        this.valuta = in.readString();
        this.vrsta = in.readString();
        this.ptt = in.readString();
        this.brbgl = in.readString();
        this.tipos = in.readInt();
    }

    /**
     * Android looks up this public static field by name when unparcelling. Creator resolves to
     * Parcelable.Creator through the implemented interface.
     */
    public static final Creator<OrderWaitingModel> CREATOR = new Creator<OrderWaitingModel>() {
        @Override
        public OrderWaitingModel createFromParcel(Parcel source) {
            return new OrderWaitingModel(source);
        }

        @Override
        public OrderWaitingModel[] newArray(int size) {
            // Returns an array of nulls of the given size. Elements are filled one by one through
            // createFromParcel.
            return new OrderWaitingModel[size];
        }
    };
}
