/*
 * Holds one payment template as a flat set of strings, ints and one double, and lets it cross
 * Android component boundaries through Parcelable. Four constructors fill it: a full one that sets
 * every field, two shorter ones that leave the later fields at Java defaults, and a protected one
 * that rebuilds an instance from a Parcel. writeToParcel and the Parcel constructor share an
 * implicit contract: both walk the fields in the same fixed sequence, so any field added, removed
 * or reordered in one must change identically in the other. Apart from getTipos, getters and
 * setters are plain field access.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateModel implements Parcelable{

    /**
     * Fields with no constructor argument stay at Java defaults, null for strings and 0 for ints
     * and the double, so a caller using a shorter constructor must expect nulls here.
     */
    private String BICprim;
    private String DrzPlat;
    private String DrzPrim;
    private String IBANpr;
    private String datizv;
    private String datum;
    private String dtip;
    private String imeKrajnjiPrim;
    private String imeStvarniDuz;
    /**
     * The only floating-point field; it is carried through the parcel with writeDouble and
     * readDouble, so its value is kept bit for bit.
     */
    private double iznos;
    private String naziv;
    private String pbo;
    private String pbo_m;
    private String pbz;
    private String pbz_m;
    private String platitelj1;
    private String platitelj2;
    private String platitelj3;
    private String primatelj;
    private String primatelj2;
    private String primatelj3;
    private String primatelj_racun;
    private String primatelj_vbdi;
    private int rbr;
    private int rbr_user;
    private String sifnam;
    private String svrha;
    private String svrha2;
    private String svrha3;
    private String tip;
    private String uplatitelj;
    private String valuta;
    private String ptt;
    private String brbgl;
    /**
     * Kept as a String even though getTipos and setTipos work in int, so the full constructor and
     * the parcel can hold any text here, including null.
     */
    private String tipos;
    /**
     * Capitalised field name; the setter assigns it without this because its parameter is spelled
     * in lower case.
     */
    private int Routtip;
    private int ino;
    private int instrument;
    private int matbr;
    private int nalogodovacbr;
    private int ntr;
    private int osnovica;
    private int sifrakoris;

    /**
     * These fields are set only by the full constructor, the Parcel constructor or their setters;
     * the two shorter constructors leave them null.
     */
    private String adresa56;
    private String adresabnk;
    private String drzavabnk;
    private String drzava56;
    private String bic56;
    private String mjestobnk;
    private String mjesto56;
    private String nazivbnk;
    private String naziv56;
    private String primjedba;

    /**
     * The parameter order here is not the field order nor the parcel order: strings and ints
     * alternate after Routtip, and adresabnk comes before adresa56, drzavabnk before drzava56.
     * Many neighbouring parameters are Strings, so passing two of them in swapped order still
     * compiles and silently stores each value in the other's field.
     */
    public TemplateModel(String BICprim, String DrzPlat, String DrzPrim, String IBANpr, String datizv, String datum, String dtip, String imeKrajnjiPrim, String imeStvarniDuz, double iznos, String naziv, String pbo, String pbo_m, String pbz, String pbz_m, String platitelj1, String platitelj2, String platitelj3, String primatelj, String primatelj2, String primatelj3, String primatelj_racun, String primatelj_vbdi, int rbr, int rbr_user, String sifnam, String svrha, String svrha2, String svrha3, String tip, String uplatitelj, String valuta, String ptt, String brbgl, String tipos, int Routtip, String adresabnk, String adresa56, String drzavabnk, String drzava56, String bic56, int ino, int instrument, int matbr, String mjestobnk, String mjesto56, int nalogodovacbr, String nazivbnk, String naziv56, int ntr, int osnovica, String primjedba, int sifrakoris) {
        this.BICprim = BICprim;
        this.DrzPlat = DrzPlat;
        this.DrzPrim = DrzPrim;
        this.IBANpr = IBANpr;
        this.datizv = datizv;
        this.datum = datum;
        this.dtip = dtip;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.iznos = iznos;
        this.naziv = naziv;
        this.pbo = pbo;
        this.pbo_m = pbo_m;
        this.pbz = pbz;
        this.pbz_m = pbz_m;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj = primatelj;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.primatelj_racun = primatelj_racun;
        this.primatelj_vbdi = primatelj_vbdi;
        this.rbr = rbr;
        this.rbr_user = rbr_user;
        this.sifnam = sifnam;
        this.svrha = svrha;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.tip = tip;
        this.uplatitelj = uplatitelj;
        this.valuta = valuta;
        this.ptt = ptt;
        this.brbgl = brbgl;
        this.tipos = tipos;
        // The assignment order follows the parameter list, not the declaration order, which is
        // harmless because each line names its target field.
        this.Routtip = Routtip;
        this.adresabnk = adresabnk;
        this.adresa56 = adresa56;
        this.drzavabnk = drzavabnk;
        this.drzava56 = drzava56;
        this.bic56 = bic56;
        this.ino = ino;
        this.instrument = instrument;
        this.matbr = matbr;
        this.mjestobnk = mjestobnk;
        this.mjesto56 = mjesto56;
        this.nalogodovacbr = nalogodovacbr;
        this.nazivbnk = nazivbnk;
        this.naziv56 = naziv56;
        this.ntr = ntr;
        this.osnovica = osnovica;
        this.primjedba = primjedba;
        this.sifrakoris = sifrakoris;
    }

    public String getAdresa56() {
        return adresa56;
    }

    public String getAdresabnk() {
        return adresabnk;
    }

    public String getBICprim() {
        return BICprim;
    }

    public String getBic56() {
        return bic56;
    }

    public String getBrbgl() {
        return brbgl;
    }

    public String getDatizv() {
        return datizv;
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

    public String getDrzava56() {
        return drzava56;
    }

    public String getDrzavabnk() {
        return drzavabnk;
    }

    public String getDtip() {
        return dtip;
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

    public int getIno() {
        return ino;
    }

    public int getInstrument() {
        return instrument;
    }

    public double getIznos() {
        return iznos;
    }

    public int getMatbr() {
        return matbr;
    }

    public String getMjesto56() {
        return mjesto56;
    }

    public String getMjestobnk() {
        return mjestobnk;
    }

    public int getNalogodovacbr() {
        return nalogodovacbr;
    }

    public String getNaziv() {
        return naziv;
    }

    public String getNaziv56() {
        return naziv56;
    }

    public String getNazivbnk() {
        return nazivbnk;
    }

    public int getNtr() {
        return ntr;
    }

    public int getOsnovica() {
        return osnovica;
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

    public String getPlatitelj1() {
        return platitelj1;
    }

    public String getPlatitelj2() {
        return platitelj2;
    }

    public String getPlatitelj3() {
        return platitelj3;
    }

    public String getPrimatelj() {
        return primatelj;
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

    public String getPrimjedba() {
        return primjedba;
    }

    public String getPtt() {
        return ptt;
    }

    public int getRbr() {
        return rbr;
    }

    public int getRbr_user() {
        return rbr_user;
    }

    public int getRouttip() {
        return Routtip;
    }

    public String getSifnam() {
        return sifnam;
    }

    public int getSifrakoris() {
        return sifrakoris;
    }

    public String getSvrha() {
        return svrha;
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
     * Turns the stored string into 1 or 2 and never returns anything else. For example, null gives
     * 1, "2" gives 2, and "3" or " 2" gives 1, because only exact equality with "1" or "2" is
     * tested.
     */
    public int getTipos() {
        // Checked first so that the equals calls below never run on null; an instance built by the
        // no-arg or a shorter constructor reaches this branch.
        if (tipos == null) {
            return 1;
        }else if(tipos.equals("1")){
            return 1;
        }else if (tipos.equals("2")){
            return 2;
        }
        // Any other text, including an empty string, falls back to 1.
        return 1;
    }

    public String getUplatitelj() {
        return uplatitelj;
    }

    public String getValuta() {
        return valuta;
    }

    public void setAdresa56(String adresa56) {
        this.adresa56 = adresa56;
    }

    public void setAdresabnk(String adresabnk) {
        this.adresabnk = adresabnk;
    }

    public void setBICprim(String BICprim) {
        this.BICprim = BICprim;
    }

    public void setBic56(String bic56) {
        this.bic56 = bic56;
    }

    public void setBrbgl(String brbgl) {
        this.brbgl = brbgl;
    }

    public void setDatizv(String datizv) {
        this.datizv = datizv;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    /**
     * No this is needed: the parameter drzPlat differs from the field DrzPlat in case, so the name
     * on the left resolves to the field.
     */
    public void setDrzPlat(String drzPlat) {
        DrzPlat = drzPlat;
    }

    public void setDrzPrim(String drzPrim) {
        DrzPrim = drzPrim;
    }

    public void setDrzava56(String drzava56) {
        this.drzava56 = drzava56;
    }

    public void setDrzavabnk(String drzavabnk) {
        this.drzavabnk = drzavabnk;
    }

    public void setDtip(String dtip) {
        this.dtip = dtip;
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

    public void setIno(int ino) {
        this.ino = ino;
    }

    public void setInstrument(int instrument) {
        this.instrument = instrument;
    }

    public void setIznos(double iznos) {
        this.iznos = iznos;
    }

    public void setMatbr(int matbr) {
        this.matbr = matbr;
    }

    public void setMjesto56(String mjesto56) {
        this.mjesto56 = mjesto56;
    }

    public void setMjestobnk(String mjestobnk) {
        this.mjestobnk = mjestobnk;
    }

    public void setNalogodovacbr(int nalogodovacbr) {
        this.nalogodovacbr = nalogodovacbr;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public void setNaziv56(String naziv56) {
        this.naziv56 = naziv56;
    }

    public void setNazivbnk(String nazivbnk) {
        this.nazivbnk = nazivbnk;
    }

    public void setNtr(int ntr) {
        this.ntr = ntr;
    }

    public void setOsnovica(int osnovica) {
        this.osnovica = osnovica;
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

    public void setPlatitelj1(String platitelj1) {
        this.platitelj1 = platitelj1;
    }

    public void setPlatitelj2(String platitelj2) {
        this.platitelj2 = platitelj2;
    }

    public void setPlatitelj3(String platitelj3) {
        this.platitelj3 = platitelj3;
    }

    public void setPrimatelj(String primatelj) {
        this.primatelj = primatelj;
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

    public void setPrimjedba(String primjedba) {
        this.primjedba = primjedba;
    }

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public void setRbr_user(int rbr_user) {
        this.rbr_user = rbr_user;
    }

    /**
     * Same pattern as setDrzPlat; routtip and Routtip are different identifiers.
     */
    public void setRouttip(int routtip) {
        Routtip = routtip;
    }

    public void setSifnam(String sifnam) {
        this.sifnam = sifnam;
    }

    public void setSifrakoris(int sifrakoris) {
        this.sifrakoris = sifrakoris;
    }

    public void setSvrha(String svrha) {
        this.svrha = svrha;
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

    /**
     * Stores the decimal text of the int, so setTipos(2) stores "2" and getTipos then returns 2,
     * while setTipos(5) stores "5" and getTipos returns 1.
     */
    public void setTipos(int tipos) {
        this.tipos = String.valueOf(tipos);
    }

    public void setUplatitelj(String uplatitelj) {
        this.uplatitelj = uplatitelj;
    }

    public void setValuta(String valuta) {
        this.valuta = valuta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BICprim);
        dest.writeString(this.DrzPlat);
        dest.writeString(this.DrzPrim);
        dest.writeString(this.IBANpr);
        dest.writeString(this.datizv);
        dest.writeString(this.datum);
        dest.writeString(this.dtip);
        dest.writeString(this.imeKrajnjiPrim);
        dest.writeString(this.imeStvarniDuz);
        // Written in the same place as its readDouble counterpart; changing its type to float on
        // one side only would misalign every later read.
        dest.writeDouble(this.iznos);
        dest.writeString(this.naziv);
        dest.writeString(this.pbo);
        dest.writeString(this.pbo_m);
        dest.writeString(this.pbz);
        dest.writeString(this.pbz_m);
        dest.writeString(this.platitelj1);
        dest.writeString(this.platitelj2);
        dest.writeString(this.platitelj3);
        dest.writeString(this.primatelj);
        dest.writeString(this.primatelj2);
        dest.writeString(this.primatelj3);
        dest.writeString(this.primatelj_racun);
        dest.writeString(this.primatelj_vbdi);
        dest.writeInt(this.rbr);
        dest.writeInt(this.rbr_user);
        dest.writeString(this.sifnam);
        dest.writeString(this.svrha);
        dest.writeString(this.svrha2);
        dest.writeString(this.svrha3);
        dest.writeString(this.tip);
        dest.writeString(this.uplatitelj);
        dest.writeString(this.valuta);
        dest.writeString(this.ptt);
        dest.writeString(this.brbgl);
        // Written as the raw string, not through getTipos, so a null or unusual value survives the
        // round trip unchanged.
        dest.writeString(this.tipos);
        // The eight ints are grouped here in this exact order, which differs from the order in the
        // full constructor; the reader uses the same grouping.
        dest.writeInt(this.Routtip);
        dest.writeInt(this.ino);
        dest.writeInt(this.instrument);
        dest.writeInt(this.matbr);
        dest.writeInt(this.nalogodovacbr);
        dest.writeInt(this.ntr);
        dest.writeInt(this.osnovica);
        dest.writeInt(this.sifrakoris);
        // The trailing strings come in pairs, adresa56 then adresabnk, drzava56 then drzavabnk,
        // the reverse of the full constructor's order; only the match with the reader matters.
        dest.writeString(this.adresa56);
        dest.writeString(this.adresabnk);
        dest.writeString(this.drzava56);
        dest.writeString(this.drzavabnk);
        dest.writeString(this.bic56);
        dest.writeString(this.mjestobnk);
        dest.writeString(this.mjesto56);
        dest.writeString(this.nazivbnk);
        dest.writeString(this.naziv56);
        // Last value written; any new field must be appended here and read back after primjedba in
        // the Parcel constructor to keep both sides aligned.
        dest.writeString(this.primjedba);
    }
    /**
     * Android looks up this public static field by name when unparcelling TemplateModel, so it
     * must keep this exact name and modifiers.
     */
    public static final Parcelable.Creator<TemplateModel> CREATOR = new Parcelable.Creator<TemplateModel>() {
        @Override
        public TemplateModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the values in the
            // order writeToParcel produced them.
            return new TemplateModel(source);
        }

        @Override
        public TemplateModel[] newArray(int size) {
            return new TemplateModel[size];
        }
    };

    /**
     * Leaves every string null and every number 0; getTipos on such an instance returns 1 through
     * its null check.
     */
    public TemplateModel() {
    }

    /**
     * Sets the first thirty-two fields only; ptt, brbgl, tipos, every int after rbr_user and all
     * the later address-style strings keep their defaults.
     */
    public TemplateModel(String BICprim, String DrzPlat, String DrzPrim, String IBANpr, String datizv, String datum, String dtip, String imeKrajnjiPrim, String imeStvarniDuz, double iznos, String naziv, String pbo, String pbo_m, String pbz, String pbz_m, String platitelj1, String platitelj2, String platitelj3, String primatelj, String primatelj2, String primatelj3, String primatelj_racun, String primatelj_vbdi, int rbr, int rbr_user, String sifnam, String svrha, String svrha2, String svrha3, String tip, String uplatitelj, String valuta) {
        this.BICprim = BICprim;
        this.DrzPlat = DrzPlat;
        this.DrzPrim = DrzPrim;
        this.IBANpr = IBANpr;
        this.datizv = datizv;
        this.datum = datum;
        this.dtip = dtip;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.iznos = iznos;
        this.naziv = naziv;
        this.pbo = pbo;
        this.pbo_m = pbo_m;
        this.pbz = pbz;
        this.pbz_m = pbz_m;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj = primatelj;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.primatelj_racun = primatelj_racun;
        this.primatelj_vbdi = primatelj_vbdi;
        this.rbr = rbr;
        this.rbr_user = rbr_user;
        this.sifnam = sifnam;
        this.svrha = svrha;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.tip = tip;
        this.uplatitelj = uplatitelj;
        this.valuta = valuta;
    }

    // the last two arguments are not used
    public TemplateModel(String BICprim, String DrzPlat, String DrzPrim, String IBANpr, String datizv, String datum, String dtip, String imeKrajnjiPrim, String imeStvarniDuz, double iznos, String naziv, String platitelj1, String platitelj2, String platitelj3, String primatelj, String primatelj2, String primatelj3, String primatelj_racun, String primatelj_vbdi, int rbr, int rbr_user, String sifnam, String svrha, String svrha2, String svrha3, String tip, String uplatitelj, String valuta, String unused1, String unused2) {
        // Its argument list has no pbo, pbo_m, pbz or pbz_m, and those fields are filled with
        // constants below; like the shorter constructor above, it leaves every later field at its
        // default.
        this.BICprim = BICprim;
        this.DrzPlat = DrzPlat;
        this.DrzPrim = DrzPrim;
        this.IBANpr = IBANpr;
        this.datizv = datizv;
        this.datum = datum;
        this.dtip = dtip;
        this.imeKrajnjiPrim = imeKrajnjiPrim;
        this.imeStvarniDuz = imeStvarniDuz;
        this.iznos = iznos;
        this.naziv = naziv;
        // pbo and pbz become empty strings rather than null, and pbo_m and pbz_m become "99", so
        // templates built here always carry these fixed values until a setter changes them.
        this.pbo = "";
        this.pbo_m = "99";
        this.pbz = "";
        this.pbz_m = "99";
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.primatelj = primatelj;
        this.primatelj2 = primatelj2;
        this.primatelj3 = primatelj3;
        this.primatelj_racun = primatelj_racun;
        this.primatelj_vbdi = primatelj_vbdi;
        this.rbr = rbr;
        this.rbr_user = rbr_user;
        this.sifnam = sifnam;
        this.svrha = svrha;
        this.svrha2 = svrha2;
        this.svrha3 = svrha3;
        this.tip = tip;
        this.uplatitelj = uplatitelj;
        this.valuta = valuta;
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; each readString returns null
     * where a null was written, so nulls from a partly filled instance survive the round trip.
     */
    protected TemplateModel(Parcel in) {
        this.BICprim = in.readString();
        this.DrzPlat = in.readString();
        this.DrzPrim = in.readString();
        this.IBANpr = in.readString();
        this.datizv = in.readString();
        this.datum = in.readString();
        this.dtip = in.readString();
        this.imeKrajnjiPrim = in.readString();
        this.imeStvarniDuz = in.readString();
        // The double sits between two strings in the stream, so its position here must match
        // writeDouble exactly or every later read shifts.
        this.iznos = in.readDouble();
        this.naziv = in.readString();
        this.pbo = in.readString();
        this.pbo_m = in.readString();
        this.pbz = in.readString();
        this.pbz_m = in.readString();
        this.platitelj1 = in.readString();
        this.platitelj2 = in.readString();
        this.platitelj3 = in.readString();
        this.primatelj = in.readString();
        this.primatelj2 = in.readString();
        this.primatelj3 = in.readString();
        this.primatelj_racun = in.readString();
        this.primatelj_vbdi = in.readString();
        this.rbr = in.readInt();
        this.rbr_user = in.readInt();
        this.sifnam = in.readString();
        this.svrha = in.readString();
        this.svrha2 = in.readString();
        this.svrha3 = in.readString();
        this.tip = in.readString();
        this.uplatitelj = in.readString();
        this.valuta = in.readString();
        this.ptt = in.readString();
        this.brbgl = in.readString();
        // tipos comes back as whatever string was written, so getTipos behaves the same before and
        // after the round trip.
        this.tipos = in.readString();
        this.Routtip = in.readInt();
        this.ino = in.readInt();
        this.instrument = in.readInt();
        this.matbr = in.readInt();
        this.nalogodovacbr = in.readInt();
        this.ntr = in.readInt();
        this.osnovica = in.readInt();
        this.sifrakoris = in.readInt();
        // The final ten strings are read in the order adresa56, adresabnk, drzava56, drzavabnk,
        // bic56, mjestobnk, mjesto56, nazivbnk, naziv56, primjedba, matching the writer.
        this.adresa56 = in.readString();
        this.adresabnk = in.readString();
        this.drzava56 = in.readString();
        this.drzavabnk = in.readString();
        this.bic56 = in.readString();
        this.mjestobnk = in.readString();
        this.mjesto56 = in.readString();
        this.nazivbnk = in.readString();
        this.naziv56 = in.readString();
        this.primjedba = in.readString();
    }
}
