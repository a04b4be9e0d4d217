/*
 * Flat Parcelable record of forty-two fields: thirty-five strings, six ints and one double, svota.
 * It can be filled through setters, through a 39-argument constructor that skips ptt, brbgl and
 * tipos, or rebuilt from a Parcel via CREATOR and the protected constructor. writeToParcel and the
 * Parcel constructor together define one format: both walk the same forty-two fields in the same
 * order with the same types. Any field added, removed or retyped must therefore change in both
 * together. The sifnam field also carries a Gson key annotation.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderAnnouncementModel implements Parcelable {

    private String BICprim;
    private String DrzPlat;
    private String DrzPrim;

    /**
     * Ints such as brdat, rbr, rbr_user, status and trans_rbr default to 0, so a zero cannot be
     * told apart from a value that was never set.
     */
    private int brdat;
    private String datIzv;
    private String datum;
    private String dtip;
    private String ibanPr;
    private String imeKrajnjiPrim;
    private String imeStvarniDuz;
    private String mpbo;
    private String mpbz;
    private String naziv;
    private String pbo;
    private String pbz;
    private String platiitelj_racun;
    private String platitelj1;
    private String platitelj2;
    private String platitelj3;
    private String poruka;
    private String potvrda_datum;
    private String potvrda_user;
    private String primatelj1;
    private String primatelj2;
    private String primatelj3;
    private String primatelj_racun;
    private String primatelj_vbdi;
    private String racprim;
    private int rbr;
    private int rbr_user;

    /**
     * Pins the JSON key to sifnam whatever field naming policy the Gson instance uses. The other
     * fields have no annotation, so their keys follow that policy.
     */
    @SerializedName("sifnam")
    private String sifnam;

    private int status;
    /**
     * The only floating-point field. It is parcelled with writeDouble and readDouble, which keeps
     * its full double value across the round trip.
     */
    private double svota;
    private String svrha1;
    private String svrha2;
    private String svrha3;
    private String tip;
    private int trans_rbr;
    private String valuta;
    /**
     * The long constructor leaves ptt, brbgl and tipos at null, null and 0. Setters and the Parcel
     * constructor do fill them, and they travel last in the parcel.
     */
    private String ptt;
    private String brbgl;
    private int tipos;

    /**
     * Starts with every string null, every int 0 and svota 0.0. Callers then fill the record field
     * by field through the setters.
     */
    public OrderAnnouncementModel() {
    }

    /**
     * The accessors below are plain field reads and writes with no checks, so nulls and zeros pass
     * through unchanged.
     */
    public String getBICprim() {
        return BICprim;
    }

    public String getBrbgl() {
        return brbgl;
    }

    public int getBrdat() {
        return brdat;
    }

    public String getDatIzv() {
        return datIzv;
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

    public String getDtip() {
        return dtip;
    }

    public String getIbanPr() {
        return ibanPr;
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

    public String getNaziv() {
        return naziv;
    }

    public String getPbo() {
        return pbo;
    }

    public String getPbz() {
        return pbz;
    }

    public String getPlatiitelj_racun() {
        return platiitelj_racun;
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

    public String getPoruka() {
        return poruka;
    }

    public String getPotvrda_datum() {
        return potvrda_datum;
    }

    public String getPotvrda_user() {
        return potvrda_user;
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

    public String getPrimatelj_racun() {
        return primatelj_racun;
    }

    public String getPrimatelj_vbdi() {
        return primatelj_vbdi;
    }

    public String getPtt() {
        return ptt;
    }

    public String getRacprim() {
        return racprim;
    }

    public int getRbr() {
        return rbr;
    }

    public int getRbr_user() {
        return rbr_user;
    }

    public String getSifnam() {
        return sifnam;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the raw double; no rounding or currency handling happens in this class.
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

    public String getTip() {
        return tip;
    }

    /**
     * Returns 0 for instances made by the long constructor unless setTipos ran afterwards.
     */
    public int getTipos() {
        return tipos;
    }

    public int getTrans_rbr() {
        return trans_rbr;
    }

    public String getValuta() {
        return valuta;
    }

    public void setBICprim(String BICprim) {
        this.BICprim = BICprim;
    }

    public void setBrbgl(String brbgl) {
        this.brbgl = brbgl;
    }

    public void setBrdat(int brdat) {
        this.brdat = brdat;
    }

    public void setDatIzv(String datIzv) {
        this.datIzv = datIzv;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified assignment writes the
     * field DrzPlat, not the parameter.
     */
    public void setDrzPlat(String drzPlat) {
        DrzPlat = drzPlat;
    }

    /**
     * Same case-only difference as in setDrzPlat: the assignment targets the field DrzPrim.
     */
    public void setDrzPrim(String drzPrim) {
        DrzPrim = drzPrim;
    }

    public void setDtip(String dtip) {
        this.dtip = dtip;
    }

    public void setIbanPr(String ibanPr) {
        this.ibanPr = ibanPr;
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

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public void setPbo(String pbo) {
        this.pbo = pbo;
    }

    public void setPbz(String pbz) {
        this.pbz = pbz;
    }

    public void setPlatiitelj_racun(String platiitelj_racun) {
        this.platiitelj_racun = platiitelj_racun;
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

    public void setPoruka(String poruka) {
        this.poruka = poruka;
    }

    public void setPotvrda_datum(String potvrda_datum) {
        this.potvrda_datum = potvrda_datum;
    }

    public void setPotvrda_user(String potvrda_user) {
        this.potvrda_user = potvrda_user;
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

    public void setPrimatelj_racun(String primatelj_racun) {
        this.primatelj_racun = primatelj_racun;
    }

    public void setPrimatelj_vbdi(String primatelj_vbdi) {
        this.primatelj_vbdi = primatelj_vbdi;
    }

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRacprim(String racprim) {
        this.racprim = racprim;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public void setRbr_user(int rbr_user) {
        this.rbr_user = rbr_user;
    }

    /**
     * Changes the Java field only; the JSON key stays sifnam because of the annotation.
     */
    public void setSifnam(String sifnam) {
        this.sifnam = sifnam;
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

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTipos(int tipos) {
        this.tipos = tipos;
    }

    public void setTrans_rbr(int trans_rbr) {
        this.trans_rbr = trans_rbr;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    /**
     * Android locates this field by the name CREATOR to unparcel. createFromParcel hands all
     * reading to the protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<OrderAnnouncementModel> CREATOR = new Creator<OrderAnnouncementModel>() {
        @Override
        public OrderAnnouncementModel createFromParcel(Parcel in) {
            return new OrderAnnouncementModel(in);
        }

        @Override
        public OrderAnnouncementModel[] newArray(int size) {
            return new OrderAnnouncementModel[size];
        }
    };

    /**
     * 0 declares no file descriptors among the written values. Only strings, ints and a double are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all forty-two fields in declaration order, from BICprim to tipos, and the protected
     * constructor reads them back in that order. Parcel values carry no names, so position alone
     * decides which field each value lands in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BICprim);
        dest.writeString(this.DrzPlat);
        dest.writeString(this.DrzPrim);
        // brdat is the first int among the strings. Each value must use the matching typed call
        // here and in the reader: writeInt is paired with readInt.
        dest.writeInt(this.brdat);
        dest.writeString(this.datIzv);
        dest.writeString(this.datum);
        dest.writeString(this.dtip);
        dest.writeString(this.ibanPr);
        dest.writeString(this.imeKrajnjiPrim);
        dest.writeString(this.imeStvarniDuz);
        dest.writeString(this.mpbo);
        dest.writeString(this.mpbz);
        dest.writeString(this.naziv);
        dest.writeString(this.pbo);
        dest.writeString(this.pbz);
        dest.writeString(this.platiitelj_racun);
        dest.writeString(this.platitelj1);
        dest.writeString(this.platitelj2);
        dest.writeString(this.platitelj3);
        dest.writeString(this.poruka);
        dest.writeString(this.potvrda_datum);
        dest.writeString(this.potvrda_user);
        dest.writeString(this.primatelj1);
        dest.writeString(this.primatelj2);
        dest.writeString(this.primatelj3);
        dest.writeString(this.primatelj_racun);
        dest.writeString(this.primatelj_vbdi);
        dest.writeString(this.racprim);
        dest.writeInt(this.rbr);
        dest.writeInt(this.rbr_user);
        dest.writeString(this.sifnam);
        dest.writeInt(this.status);
        // svota is written as a full 8-byte double, and readDouble at the same position restores
        // it exactly.
        dest.writeDouble(this.svota);
        dest.writeString(this.svrha1);
        dest.writeString(this.svrha2);
        dest.writeString(this.svrha3);
        dest.writeString(this.tip);
        dest.writeInt(this.trans_rbr);
        dest.writeString(this.valuta);
        // These last three fields are outside the long constructor but inside the parcel format,
        // so a parcelled copy keeps any values set through their setters.
        dest.writeString(this.ptt);
        dest.writeString(this.brbgl);
        dest.writeInt(this.tipos);
    }

    /**
     * Stores 39 values by position, in the same order as the parcel minus the trailing ptt, brbgl
     * and tipos, which keep their defaults. Because many String parameters sit next to each other,
     * swapped arguments compile silently. For example, passing naziv where pbo belongs stores each
     * value in the other's field.
     */
    public OrderAnnouncementModel(String BICprim, String drzPlat, String drzPrim, int brdat, String datIzv, String datum, String dtip, String ibanPr, String imeKrajnjiPrim, String imeStvarniDuz, String mpbo, String mpbz, String naziv, String pbo, String pbz, String platiitelj_racun, String platitelj1, String platitelj2, String platitelj3, String poruka, String potvrda_datum, String potvrda_user, String primatelj1, String primatelj2, String primatelj3, String primatelj_racun, String primatelj_vbdi, String racprim, int rbr, int rbr_user, String sifnam, int status, double svota, String svrha1, String svrha2, String svrha3, String tip, int trans_rbr, String valuta) {
        this.BICprim = BICprim;
        // Here drzPlat and drzPrim resolve to the parameters and DrzPlat and DrzPrim to the
        // fields, so the assignments need no this.
        DrzPlat = drzPlat;
        DrzPrim = drzPrim;
        this.brdat = brdat;
        this.datIzv = datIzv;
        this.datum = datum;
        this.dtip = dtip;
        this.ibanPr = ibanPr;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.mpbo = mpbo;
        this.mpbz = mpbz;
        this.naziv = naziv;
        this.pbo = pbo;
        this.pbz = pbz;
        this.platiitelj_racun = platiitelj_racun;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.poruka = poruka;
        this.potvrda_datum = potvrda_datum;
        this.potvrda_user = potvrda_user;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.primatelj_racun = primatelj_racun;
        this.primatelj_vbdi = primatelj_vbdi;
        this.racprim = racprim;
        this.rbr = rbr;
        this.rbr_user = rbr_user;
        this.sifnam = sifnam;
        this.status = status;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.tip = tip;
        this.trans_rbr = trans_rbr;
        this.valuta = valuta;

    }

    /**
     * Reads the forty-two values in exactly the order writeToParcel wrote them. A mismatch shifts
     * every later value: for example, dropping the brdat read would make the datIzv read start
     * where the int was written, and every field after it would be misread.
     */
    protected OrderAnnouncementModel(Parcel in) {
        this.BICprim = in.readString();
        this.DrzPlat = in.readString();
        this.DrzPrim = in.readString();
        this.brdat = in.readInt();
        this.datIzv = in.readString();
        this.datum = in.readString();
        this.dtip = in.readString();
        this.ibanPr = in.readString();
        this.imeKrajnjiPrim = in.readString();
        this.imeStvarniDuz = in.readString();
        this.mpbo = in.readString();
        this.mpbz = in.readString();
        this.naziv = in.readString();
        this.pbo = in.readString();
        this.pbz = in.readString();
        this.platiitelj_racun = in.readString();
        this.platitelj1 = in.readString();
        this.platitelj2 = in.readString();
        this.platitelj3 = in.readString();
        this.poruka = in.readString();
        this.potvrda_datum = in.readString();
        this.potvrda_user = in.readString();
        this.primatelj1 = in.readString();
        this.primatelj2 = in.readString();
        this.primatelj3 = in.readString();
        this.primatelj_racun = in.readString();
        this.primatelj_vbdi = in.readString();
        this.racprim = in.readString();
        this.rbr = in.readInt();
        this.rbr_user = in.readInt();
        this.sifnam = in.readString();
        this.status = in.readInt();
        // The only readDouble, matching the writeDouble of svota at the same position.
        this.svota = in.readDouble();
        this.svrha1 = in.readString();
        this.svrha2 = in.readString();
        this.svrha3 = in.readString();
        this.tip = in.readString();
        this.trans_rbr = in.readInt();
        this.valuta = in.readString();
        // Restores ptt, brbgl and tipos, which the long constructor does not take.
        this.ptt = in.readString();
        this.brbgl = in.readString();
        this.tipos = in.readInt();

    }
}
