/*
 * Carries one transaction record of 34 values (25 strings, 2 doubles and 7 ints) and lets it be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel writes the fields in one
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must always change together. Outside parcelling, instances
 * come either from the empty constructor plus setters or from the long constructor. Each getter
 * returns its field unchanged.
 */
package com.rensavel.kentbank.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionModel implements Parcelable {
    /**
     * Android looks up a public static field named exactly CREATOR to rebuild instances from a
     * Parcel, so renaming it or making it non-public breaks unparcelling.
     */
    public static final Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {
        @Override
        public TransactionModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the values in the order
            // writeToParcel wrote them.
            return new TransactionModel(in);
        }

        @Override
        public TransactionModel[] newArray(int size) {
            // Returns an array of the requested length in which every slot starts as null.
            return new TransactionModel[size];
        }
    };
    /**
     * All strings default to null. IBAN and IbanPl are separate fields with their own getters and
     * setters, so the letter case matters.
     */
    private String adresa, bic, dat_knj, dat_val, drzava, dugkonto, duznik_primatelj, mjesto, oper, opis_knj, partijap,
            pnbo, pnbz, potkonto, reklam, sifnam, stvarni, svrha_doznake, vbdi, platitelj1, platitelj2, platitelj3, IbanPl,
            krajnji, IBAN;
    /**
     * Both amounts default to 0.0 and travel through the Parcel as doubles.
     */
    private double isplata, uplata;
    private int blagajna, br, rbr, storno, val, veznibr, vrstaknj;

    /**
     * A Parcel carries no field names, so the reads must follow writeToParcel value for value.
     * Swapping the reads of blagajna and br would silently exchange those two ints. Putting a
     * readInt where a readString belongs would misread every later value.
     */
    protected TransactionModel(Parcel in) {
        IBAN = in.readString();
        adresa = in.readString();
        bic = in.readString();
        // This is the first int in the stream, after three strings, and its position must match
        // writeInt(blagajna) in writeToParcel.
        blagajna = in.readInt();
        br = in.readInt();
        dat_knj = in.readString();
        dat_val = in.readString();
        drzava = in.readString();
        dugkonto = in.readString();
        duznik_primatelj = in.readString();
        // isplata is read with readDouble to match the writeDouble call, so it comes back as the
        // same double that was written.
        isplata = in.readDouble();
        mjesto = in.readString();
        oper = in.readString();
        opis_knj = in.readString();
        partijap = in.readString();
        pnbo = in.readString();
        pnbz = in.readString();
        potkonto = in.readString();
        rbr = in.readInt();
        reklam = in.readString();
        sifnam = in.readString();
        storno = in.readInt();
        stvarni = in.readString();
        svrha_doznake = in.readString();
        uplata = in.readDouble();
        val = in.readInt();
        vbdi = in.readString();
        veznibr = in.readInt();
        vrstaknj = in.readInt();
        // These five strings come after vrstaknj because they follow the write order rather than
        // the order in which the fields are declared.
        platitelj1 = in.readString();
        platitelj2 = in.readString();
        platitelj3 = in.readString();
        IbanPl = in.readString();
        // krajnji is the last value in the stream, so anything appended to writeToParcel must be
        // read after it here.
        krajnji = in.readString();
    }

    public String getAdresa() {
        return adresa;
    }

    public String getBic() {
        return bic;
    }

    public int getBlagajna() {
        return blagajna;
    }

    public int getBr() {
        return br;
    }

    public String getDat_knj() {
        return dat_knj;
    }

    public String getDat_val() {
        return dat_val;
    }

    public String getDrzava() {
        return drzava;
    }

    public String getDugkonto() {
        return dugkonto;
    }

    public String getDuznik_primatelj() {
        return duznik_primatelj;
    }

    /**
     * Returns IBAN, which is a different value from the one getIbanPl returns.
     */
    public String getIBAN() {
        return IBAN;
    }

    public String getIbanPl() {
        return IbanPl;
    }

    public double getIsplata() {
        return isplata;
    }

    public String getKrajnji() {
        return krajnji;
    }

    public String getMjesto() {
        return mjesto;
    }

    public String getOper() {
        return oper;
    }

    public String getOpis_knj() {
        return opis_knj;
    }

    public String getPartijap() {
        return partijap;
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

    public String getPnbo() {
        return pnbo;
    }

    public String getPnbz() {
        return pnbz;
    }

    public String getPotkonto() {
        return potkonto;
    }

    public int getRbr() {
        return rbr;
    }

    public String getReklam() {
        return reklam;
    }

    public String getSifnam() {
        return sifnam;
    }

    public int getStorno() {
        return storno;
    }

    public String getStvarni() {
        return stvarni;
    }

    public String getSvrha_doznake() {
        return svrha_doznake;
    }

    public double getUplata() {
        return uplata;
    }

    public int getVal() {
        return val;
    }

    public String getVbdi() {
        return vbdi;
    }

    public int getVeznibr() {
        return veznibr;
    }

    public int getVrstaknj() {
        return vrstaknj;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setBlagajna(int blagajna) {
        this.blagajna = blagajna;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setDat_knj(String dat_knj) {
        this.dat_knj = dat_knj;
    }

    public void setDat_val(String dat_val) {
        this.dat_val = dat_val;
    }

    public void setDrzava(String drzava) {
        this.drzava = drzava;
    }

    public void setDugkonto(String dugkonto) {
        this.dugkonto = dugkonto;
    }

    public void setDuznik_primatelj(String duznik_primatelj) {
        this.duznik_primatelj = duznik_primatelj;
    }

    public void setIBAN(String IBAN) {
        this.IBAN = IBAN;
    }

    /**
     * The parameter is named ibanPl with a lower-case i, so it can assign the field IbanPl without
     * using this.
     */
    public void setIbanPl(String ibanPl) {
        IbanPl = ibanPl;
    }

    public void setIsplata(double isplata) {
        this.isplata = isplata;
    }

    public void setKrajnji(String krajnji) {
        this.krajnji = krajnji;
    }

    public void setMjesto(String mjesto) {
        this.mjesto = mjesto;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public void setOpis_knj(String opis_knj) {
        this.opis_knj = opis_knj;
    }

    public void setPartijap(String partijap) {
        this.partijap = partijap;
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

    public void setPnbo(String pnbo) {
        this.pnbo = pnbo;
    }

    public void setPnbz(String pnbz) {
        this.pnbz = pnbz;
    }

    public void setPotkonto(String potkonto) {
        this.potkonto = potkonto;
    }

    public void setRbr(int rbr) {
        this.rbr = rbr;
    }

    public void setReklam(String reklam) {
        this.reklam = reklam;
    }

    public void setSifnam(String sifnam) {
        this.sifnam = sifnam;
    }

    public void setStorno(int storno) {
        this.storno = storno;
    }

    public void setStvarni(String stvarni) {
        this.stvarni = stvarni;
    }

    public void setSvrha_doznake(String svrha_doznake) {
        this.svrha_doznake = svrha_doznake;
    }

    public void setUplata(double uplata) {
        this.uplata = uplata;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public void setVbdi(String vbdi) {
        this.vbdi = vbdi;
    }

    public void setVeznibr(int veznibr) {
        this.veznibr = veznibr;
    }

    public void setVrstaknj(int vrstaknj) {
        this.vrstaknj = vrstaknj;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Writes all 34 fields in a fixed order. The flag argument i is never read, so the output is
     * the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // IBAN goes first even though it is declared last among the strings, and the reading
        // constructor also starts with it.
        parcel.writeString(IBAN);
        parcel.writeString(adresa);
        parcel.writeString(bic);
        parcel.writeInt(blagajna);
        parcel.writeInt(br);
        parcel.writeString(dat_knj);
        parcel.writeString(dat_val);
        parcel.writeString(drzava);
        parcel.writeString(dugkonto);
        parcel.writeString(duznik_primatelj);
        // Written as a double, matching readDouble for isplata in the Parcel constructor.
        parcel.writeDouble(isplata);
        parcel.writeString(mjesto);
        parcel.writeString(oper);
        parcel.writeString(opis_knj);
        parcel.writeString(partijap);
        parcel.writeString(pnbo);
        parcel.writeString(pnbz);
        parcel.writeString(potkonto);
        parcel.writeInt(rbr);
        parcel.writeString(reklam);
        parcel.writeString(sifnam);
        parcel.writeInt(storno);
        parcel.writeString(stvarni);
        parcel.writeString(svrha_doznake);
        parcel.writeDouble(uplata);
        parcel.writeInt(val);
        parcel.writeString(vbdi);
        parcel.writeInt(veznibr);
        parcel.writeInt(vrstaknj);
        // These five strings trail the ints, mirroring the tail of the reading constructor.
        parcel.writeString(platitelj1);
        parcel.writeString(platitelj2);
        parcel.writeString(platitelj3);
        parcel.writeString(IbanPl);
        parcel.writeString(krajnji);
    }

    /**
     * Leaves all strings null, both doubles 0.0 and all ints 0, so the fields have to be filled
     * through the setters.
     */
    public TransactionModel() {
    }

    /**
     * Sets every field except krajnji, which stays null until setKrajnji is called. The parameters
     * follow the parcel order with that last value left out.
     */
    public TransactionModel(String IBAN, String adresa, String bic, int blagajna, int br, String dat_knj, String dat_val, String drzava, String dugkonto, String duznik_primatelj, double isplata, String mjesto, String oper, String opis_knj, String partijap, String pnbo, String pnbz, String potkonto, int rbr, String reklam, String sifnam, int storno, String stvarni, String svrha_doznake, double uplata, int val, String vbdi, int veznibr, int vrstaknj, String platitelj1, String platitelj2, String platitelj3, String IbanPl) {
        this.IBAN = IBAN;
        this.adresa = adresa;
        this.bic = bic;
        this.blagajna = blagajna;
        this.br = br;
        this.dat_knj = dat_knj;
        this.dat_val = dat_val;
        this.drzava = drzava;
        this.dugkonto = dugkonto;
        this.duznik_primatelj = duznik_primatelj;
        this.isplata = isplata;
        this.mjesto = mjesto;
        this.oper = oper;
        this.opis_knj = opis_knj;
        this.partijap = partijap;
        this.pnbo = pnbo;
        this.pnbz = pnbz;
        this.potkonto = potkonto;
        this.rbr = rbr;
        this.reklam = reklam;
        this.sifnam = sifnam;
        this.storno = storno;
        this.stvarni = stvarni;
        this.svrha_doznake = svrha_doznake;
        this.uplata = uplata;
        this.val = val;
        this.vbdi = vbdi;
        this.veznibr = veznibr;
        this.vrstaknj = vrstaknj;
        this.platitelj1 = platitelj1;
        this.platitelj2 = platitelj2;
        this.platitelj3 = platitelj3;
        this.IbanPl = IbanPl;
    }
}
