/*
 * Holds one order record as a flat set of strings, ints, a double and a boolean, and carries a
 * Gson annotation so it can be filled from JSON. It can also be passed between Android components
 * as a Parcelable. Getters and setters read and write the fields directly. The one exception is
 * getSvota, which reformats the stored text each time it is read. writeToParcel and the Parcel
 * constructor must walk the same fixed field order, and CREATOR links that constructor to the
 * framework. The public constructors leave some fields at their Java defaults.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensavel.kentbank.utils.DateStringUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The same instance serves as the JSON target, the Parcelable payload and the object the getters
 * and setters expose. The only derived value is getSvota. Every other accessor returns or stores
 * the field as is, with no null checks or validation.
 */
public class OrderSignatureModel implements Parcelable {
    private String ImePr;
    /**
     * The annotation fixes the JSON key to "sifnam" for this field whatever naming policy Gson
     * uses. The other fields carry no annotation, so their keys follow the Gson instance's policy
     * applied to the field names exactly as written, including the capitalised ones.
     */
    @SerializedName("sifnam")
    private String SifNam;
    private String DrzPlat;
    private String DrzPrim;
    private String IbanPr;
    private String BICprim;
    /**
     * Kept as a double and parceled with writeDouble. Unlike svota, its getter returns it
     * unchanged.
     */
    private double IznosNak;
    private int dtip;
    private int br;
    private int barkode;
    private String imeKrajnjiPrim;
    /**
     * Stored as raw text exactly as it was set or parsed. Only getSvota normalises it, and
     * writeToParcel copies this raw text. So a parcel round trip keeps the original string, not
     * the reformatted one.
     */
    private String svota;
    private String pbo;
    private String ptt;
    private int finbrNak;
    private String statusOpis;
    private int potpis;
    private int status;
    private String datum;
    private String imeStvarniDuz;
    private String imePl;
    private int nakbr;
    private String racunPr;
    private String interno;
    private String kontoNak;
    private int bezNak;
    private int tipos;
    private String racunpl;
    private String brbgl;
    private int defnakbr;
    private int finbr;

    private String pbz;
    private String svrha1;
    private String platitelj1;
    private String platitelj2;
    private String platitelj3;
    private String primatelj1;
    private int pravo;
    private String primatelj2;
    private String primatelj3;
    private int valnak;
    private int mpbo;
    private String vbdiPr;
    private int vk;
    private int brprij;

    private int prioritet;
    private int reklam;
    private int tezina;
    private int valuta;
    private int xtez;
    private int naplata;
    private int mpbz;
    private String svrha2;
    private String svrha3;

    /**
     * Not passed to the all-fields constructor, so it starts false. It travels through a parcel as
     * a single byte.
     */
    private boolean selectable;

    public String getBICprim() {
        return BICprim;
    }

    public int getBarkode() {
        return barkode;
    }

    public int getBezNak() {
        return bezNak;
    }

    public int getBr() {
        return br;
    }

    public String getBrbgl() {
        return brbgl;
    }

    public int getBrprij() {
        return brprij;
    }

    public String getDatum() {
        return datum;
    }

    public int getDefnakbr() {
        return defnakbr;
    }

    public String getDrzPlat() {
        return DrzPlat;
    }

    public String getDrzPrim() {
        return DrzPrim;
    }

    public int getDtip() {
        return dtip;
    }

    public int getFinbr() {
        return finbr;
    }

    public int getFinbrNak() {
        return finbrNak;
    }

    public String getIbanPr() {
        return IbanPr;
    }

    public String getImeKrajnjiPrim() {
        return imeKrajnjiPrim;
    }

    public String getImePl() {
        return imePl;
    }

    public String getImePr() {
        return ImePr;
    }

    public String getImeStvarniDuz() {
        return imeStvarniDuz;
    }

    public String getInterno() {
        return interno;
    }

    public double getIznosNak() {
        return IznosNak;
    }

    public String getKontoNak() {
        return kontoNak;
    }

    public int getMpbo() {
        return mpbo;
    }

    public int getMpbz() {
        return mpbz;
    }

    public int getNakbr() {
        return nakbr;
    }

    public int getNaplata() {
        return naplata;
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

    public int getPotpis() {
        return potpis;
    }

    public int getPravo() {
        return pravo;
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

    public int getPrioritet() {
        return prioritet;
    }

    public String getPtt() {
        return ptt;
    }

    public String getRacunPr() {
        return racunPr;
    }

    public String getRacunpl() {
        return racunpl;
    }

    public int getReklam() {
        return reklam;
    }

    public String getSifNam() {
        return SifNam;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusOpis() {
        return statusOpis;
    }

    /**
     * Passes the stored text through removeTrailingZeros, parses the result with
     * Double.parseDouble and prints it again with String.valueOf. Whatever removeTrailingZeros
     * returns must be a plain number using a dot as the decimal point. Null makes parseDouble
     * throw NullPointerException, and text such as "150,50" throws NumberFormatException.
     * Double.toString always prints at least one fractional digit: "150.50" ends as "150.5" and
     * "150" as "150.0". It switches to exponent form from 10^7 upward, so "12000000" comes back as
     * "1.2E7".
     */
    public String getSvota() {
        return String.valueOf(Double.parseDouble(DateStringUtils.removeTrailingZeros(svota)));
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

    public int getTezina() {
        return tezina;
    }

    public int getTipos() {
        return tipos;
    }

    public int getValnak() {
        return valnak;
    }

    public int getValuta() {
        return valuta;
    }

    public String getVbdiPr() {
        return vbdiPr;
    }

    public int getVk() {
        return vk;
    }

    public int getXtez() {
        return xtez;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setBICprim(String BICprim) {
        this.BICprim = BICprim;
    }

    public void setBarkode(int barkode) {
        this.barkode = barkode;
    }

    public void setBezNak(int bezNak) {
        this.bezNak = bezNak;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setBrbgl(String brbgl) {
        this.brbgl = brbgl;
    }

    public void setBrprij(int brprij) {
        this.brprij = brprij;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setDefnakbr(int defnakbr) {
        this.defnakbr = defnakbr;
    }

    /**
     * The parameter differs from the field only in case. The unqualified assignment therefore
     * already targets the field, and the same holds for the other setters of capitalised fields.
     */
    public void setDrzPlat(String drzPlat) {
        DrzPlat = drzPlat;
    }

    public void setDrzPrim(String drzPrim) {
        DrzPrim = drzPrim;
    }

    public void setDtip(int dtip) {
        this.dtip = dtip;
    }

    public void setFinbr(int finbr) {
        this.finbr = finbr;
    }

    public void setFinbrNak(int finbrNak) {
        this.finbrNak = finbrNak;
    }

    public void setIbanPr(String ibanPr) {
        IbanPr = ibanPr;
    }

    public void setImeKrajnjiPrim(String imeKrajnjiPrim) {
        this.imeKrajnjiPrim = imeKrajnjiPrim;
    }

    public void setImePl(String imePl) {
        this.imePl = imePl;
    }

    public void setImePr(String imePr) {
        ImePr = imePr;
    }

    public void setImeStvarniDuz(String imeStvarniDuz) {
        this.imeStvarniDuz = imeStvarniDuz;
    }

    public void setInterno(String interno) {
        this.interno = interno;
    }

    public void setIznosNak(double iznosNak) {
        IznosNak = iznosNak;
    }

    public void setKontoNak(String kontoNak) {
        this.kontoNak = kontoNak;
    }

    public void setMpbo(int mpbo) {
        this.mpbo = mpbo;
    }

    public void setMpbz(int mpbz) {
        this.mpbz = mpbz;
    }

    public void setNakbr(int nakbr) {
        this.nakbr = nakbr;
    }

    public void setNaplata(int naplata) {
        this.naplata = naplata;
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

    public void setPotpis(int potpis) {
        this.potpis = potpis;
    }

    public void setPravo(int pravo) {
        this.pravo = pravo;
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

    public void setPrioritet(int prioritet) {
        this.prioritet = prioritet;
    }

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRacunPr(String racunPr) {
        this.racunPr = racunPr;
    }

    public void setRacunpl(String racunpl) {
        this.racunpl = racunpl;
    }

    public void setReklam(int reklam) {
        this.reklam = reklam;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSifNam(String sifNam) {
        SifNam = sifNam;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusOpis(String statusOpis) {
        this.statusOpis = statusOpis;
    }

    public void setSvota(String svota) {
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

    public void setTezina(int tezina) {
        this.tezina = tezina;
    }

    public void setTipos(int tipos) {
        this.tipos = tipos;
    }

    public void setValnak(int valnak) {
        this.valnak = valnak;
    }

    public void setValuta(int valuta) {
        this.valuta = valuta;
    }

    public void setVbdiPr(String vbdiPr) {
        this.vbdiPr = vbdiPr;
    }

    public void setVk(int vk) {
        this.vk = vk;
    }

    public void setXtez(int xtez) {
        this.xtez = xtez;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence, and the Parcel constructor reads them back in that
     * same sequence. Parcel values carry no names, so adding, removing or reordering a write
     * without the matching read shifts every later field. For example, ints would then be read as
     * strings. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BICprim);
        dest.writeString(this.DrzPlat);
        dest.writeString(this.DrzPrim);
        dest.writeString(this.IbanPr);
        dest.writeString(this.ImePr);
        // The only double in the stream, so its position must match readDouble exactly. Otherwise
        // the bytes around it are read as the wrong types.
        dest.writeDouble(this.IznosNak);
        dest.writeString(this.SifNam);
        dest.writeInt(this.barkode);
        dest.writeInt(this.bezNak);
        dest.writeInt(this.br);
        dest.writeInt(this.brprij);
        dest.writeString(this.datum);
        dest.writeInt(this.defnakbr);
        dest.writeInt(this.dtip);
        dest.writeInt(this.finbr);
        dest.writeInt(this.finbrNak);
        dest.writeString(this.imeKrajnjiPrim);
        dest.writeString(this.imePl);
        dest.writeString(this.imeStvarniDuz);
        dest.writeString(this.interno);
        dest.writeString(this.kontoNak);
        dest.writeInt(this.mpbo);
        dest.writeInt(this.mpbz);
        dest.writeInt(this.nakbr);
        dest.writeInt(this.naplata);
        dest.writeString(this.pbo);
        dest.writeString(this.pbz);
        dest.writeString(this.platitelj1);
        dest.writeString(this.platitelj2);
        dest.writeString(this.platitelj3);
        dest.writeInt(this.potpis);
        dest.writeInt(this.pravo);
        dest.writeString(this.primatelj1);
        dest.writeString(this.primatelj2);
        dest.writeString(this.primatelj3);
        dest.writeInt(this.prioritet);
        dest.writeString(this.racunPr);
        dest.writeString(this.racunpl);
        dest.writeInt(this.reklam);
        dest.writeInt(this.status);
        dest.writeString(this.statusOpis);
        dest.writeString(this.svota);
        dest.writeString(this.svrha1);
        dest.writeString(this.svrha2);
        dest.writeString(this.svrha3);
        dest.writeInt(this.tezina);
        dest.writeInt(this.valuta);
        // Unlike the declaration order, valnak is written between valuta and vbdiPr. The reader
        // must keep this same position.
        dest.writeInt(this.valnak);
        dest.writeString(this.vbdiPr);
        dest.writeInt(this.vk);
        dest.writeInt(this.xtez);
        // Parcel has no boolean write here, so the flag is encoded as 1 or 0 and decoded as
        // non-zero means true.
        dest.writeByte(this.selectable ? (byte) 1 : (byte) 0);
        // These last three fields come after the selectable byte. Any new field should be appended
        // at the end on both the write and the read side together.
        dest.writeString(this.ptt);
        dest.writeString(this.brbgl);
        dest.writeInt(this.tipos);
    }

    /**
     * Creates an instance with every field null, 0 or false. Setters or Gson's field-by-field
     * population then fill it in.
     */
    public OrderSignatureModel() {
    }

    /**
     * Sets fields from positional arguments. Many neighbouring parameters share the type String or
     * int, so swapped arguments compile without error. valnak, ptt, brbgl, tipos and selectable
     * are not parameters, so they stay 0, null, 0 and false until their setters are called.
     */
    public OrderSignatureModel(String BICprim, String drzPlat, String drzPrim, String ibanPr, String imePr, double iznosNak,
                               String sifNam, int barkode, int bezNak, int br, int brprij, String datum, int defnakbr,
                               int dtip, int finbr, int finbrNak, String imeKrajnjiPrim, String imePl, String imeStvarniDuz,
                               String interno, String kontoNak, int mpbo, int mpbz, int nakbr, int naplata, String pbo,
                               String pbz, String platitelj1, String platitelj2, String platitelj3, int potpis, int pravo,
                               String primatelj1, String primatelj2, String primatelj3, int prioritet, String racunPr,
                               String racunpl, int reklam, int status, String statusOpis, String svota, String svrha1,
                               String svrha2, String svrha3, int tezina, int valuta, String vbdiPr, int vk, int xtez) {
        this.BICprim = BICprim;
        this.DrzPlat = drzPlat;
        this.DrzPrim = drzPrim;
        this.IbanPr = ibanPr;
        this.ImePr = imePr;
        this.IznosNak = iznosNak;
        this.SifNam = sifNam;
        this.barkode = barkode;
        this.bezNak = bezNak;
        this.br = br;
        this.brprij = brprij;
        this.datum = datum;
        this.defnakbr = defnakbr;
        this.dtip = dtip;
        this.finbr = finbr;
        this.finbrNak = finbrNak;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imePl = imePl;
        this.imeStvarniDuz = imeStvarniDuz;
        this.interno = interno;
        this.kontoNak = kontoNak;
        this.mpbo = mpbo;
        this.mpbz = mpbz;
        this.nakbr = nakbr;
        this.naplata = naplata;
        this.pbo = pbo;
        this.pbz = pbz;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.potpis = potpis;
        this.pravo = pravo;
        this.primatelj1 = primatelj1;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.prioritet = prioritet;
        this.racunPr = racunPr;
        this.racunpl = racunpl;
        this.reklam = reklam;
        this.status = status;
        this.statusOpis = statusOpis;
        this.svota = svota;
        this.svrha1 = svrha1;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.tezina = tezina;
        this.valuta = valuta;
        this.vbdiPr = vbdiPr;
        this.vk = vk;
        this.xtez = xtez;
    }

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it. It
     * is protected and reached through CREATOR, not called directly. It does not check the stream,
     * so a parcel written by a different field order gives wrong values or fails partway through.
     */
    protected OrderSignatureModel(Parcel in) {
        this.BICprim = in.readString();
        this.DrzPlat = in.readString();
        this.DrzPrim = in.readString();
        this.IbanPr = in.readString();
        this.ImePr = in.readString();
        this.IznosNak = in.readDouble();
        this.SifNam = in.readString();
        this.barkode = in.readInt();
        this.bezNak = in.readInt();
        this.br = in.readInt();
        this.brprij = in.readInt();
        this.datum = in.readString();
        this.defnakbr = in.readInt();
        this.dtip = in.readInt();
        this.finbr = in.readInt();
        this.finbrNak = in.readInt();
        this.imeKrajnjiPrim = in.readString();
        this.imePl = in.readString();
        this.imeStvarniDuz = in.readString();
        this.interno = in.readString();
        this.kontoNak = in.readString();
        this.mpbo = in.readInt();
        this.mpbz = in.readInt();
        this.nakbr = in.readInt();
        this.naplata = in.readInt();
        this.pbo = in.readString();
        this.pbz = in.readString();
        this.platitelj1 = in.readString();
        this.platitelj2 = in.readString();
        this.platitelj3 = in.readString();
        this.potpis = in.readInt();
        this.pravo = in.readInt();
        this.primatelj1 = in.readString();
        this.primatelj2 = in.readString();
        this.primatelj3 = in.readString();
        this.prioritet = in.readInt();
        this.racunPr = in.readString();
        this.racunpl = in.readString();
        this.reklam = in.readInt();
        this.status = in.readInt();
        this.statusOpis = in.readString();
        this.svota = in.readString();
        this.svrha1 = in.readString();
        this.svrha2 = in.readString();
        this.svrha3 = in.readString();
        this.tezina = in.readInt();
        this.valuta = in.readInt();
        // valnak is read here, after valuta, to mirror its position in writeToParcel.
        this.valnak = in.readInt();
        this.vbdiPr = in.readString();
        this.vk = in.readInt();
        this.xtez = in.readInt();
        // Any non-zero byte counts as true, matching the 1 written for true.
        this.selectable = in.readByte() != 0;
        this.ptt = in.readString();
        this.brbgl = in.readString();
        this.tipos = in.readInt();
    }

    /**
     * The framework looks up this public static field by the name CREATOR to rebuild instances.
     * Renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<OrderSignatureModel> CREATOR = new Creator<OrderSignatureModel>() {
        @Override
        public OrderSignatureModel createFromParcel(Parcel source) {
            return new OrderSignatureModel(source);
        }

        @Override
        public OrderSignatureModel[] newArray(int size) {
            return new OrderSignatureModel[size];
        }
    };
}
