/*
 * Holds the state of a foreign payment order while the user moves through it: server lookup
 * responses, the codes chosen from them, a template, a reference and flow flags. Callers share one
 * object through getInstance, which creates it on the first call and returns that same object
 * afterwards; the public constructor can still make separate instances. Each lookup response
 * exposes an izbor list whose entries pair a numeric vrijednost with an opis text, and the label
 * getters search those lists to turn a stored code back into display text. Fields change only
 * through their setters, and reset clears just the template and timestamp.
 */
package com.rensavel.kentbank.utils;

import com.rensavel.kentbank.KentBank;
import com.rensavel.kentbank.models.ResponseBicSwiftForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseCurrencyDateForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseCurrencyTypesForeignOrderZapad;
import com.rensavel.kentbank.models.ResponseGetPayeeInfoForeignZapadModel;
import com.rensavel.kentbank.models.ResponseInoChargeForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseInoTaxForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponsePaymentOnCargoForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponsePaymentTypeForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseTransactionTypesForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseUserCountriesForeignOrderZapadModel;
import com.rensavel.kentbank.models.ResponseUserTypeInfoForeignOrderZapadModel;
import com.rensavel.kentbank.models.TemplateModel;

import java.util.ArrayList;

public class ForeignOrderSession {

	private static final boolean DEBUG = KentBank.debug;
	/**
	 * Static, so the shared session and everything it holds outlive any single screen; nothing
	 * shown sets it back to null.
	 */
	private static ForeignOrderSession instance;

	/**
	 * Lookup responses from the server. Each stays null until its setter is called, and the
	 * matching label getter returns null while its response is null.
	 */
	private ResponseCurrencyDateForeignOrderZapadModel currencyDates;
	private ResponseBicSwiftForeignOrderZapadModel bicSwift;
	private ResponseUserCountriesForeignOrderZapadModel userCountries;
	private ResponseCurrencyTypesForeignOrderZapad currencyTypes;
	private ResponseTransactionTypesForeignOrderZapadModel transactionTypes;
	private ResponseUserTypeInfoForeignOrderZapadModel userTypeInfo;
	private ResponsePaymentTypeForeignOrderZapadModel paymentType;
	private ResponseInoChargeForeignOrderZapadModel inoCharge;
	private ResponseInoTaxForeignOrderZapadModel inoTax;
	private ResponseGetPayeeInfoForeignZapadModel payeeInfo;
	private ResponsePaymentOnCargoForeignOrderZapadModel paymentOnCargo;

	/**
	 * Codes picked by the user. They are boxed Integer so that null can mean nothing chosen yet,
	 * unlike the primitive fields below, which start at 0 and false.
	 */
	private Integer typeCode;
    private Integer bankCode;
    private Integer countryCode;
	private Integer serviceCode;
	private Integer urgencyCode;
	private Integer payerCode;
    private Integer chargeCode;
    private Integer taxCode;
	private Integer purposeCode;
	private Integer routeCode;

	/**
	 * Zero after construction and again after reset.
	 */
	private long timestamp;
	/**
	 * Zero means unset, and getMode turns it into 1.
	 */
	private int mode;
	private int currentStep;
	private boolean dirty;
	private boolean confirmed;
	private TemplateModel template;
	private String reference;
	
	/**
	 * The capacity of 12 only pre-sizes the list and does not limit its length.
	 */
	private ArrayList<String> steps = new ArrayList<String>(12);
	
	public ForeignOrderSession() {
		/*
		 * Nothing to be done here.
		 */
	}
	
	public static ForeignOrderSession getInstance() {
		// The first call creates the session, and every later call returns that same object.
		if(instance == null) {
			instance = new ForeignOrderSession();
		}
		
		return instance;
	}

	public TemplateModel getTemplate() {
		return template;
	}

	public Integer getUrgencyCode() {
		return urgencyCode;
	}

	public String getTransactionTypeLabel(int transactionTypeCode) {
		if(transactionTypes != null) {
			// Linear scan in list order in which the first entry whose vrijednost equals the code
			// wins. Null comes back when no entry matches or the types are not loaded. For
			// example, code 2 against entries 1, 2, 2 returns the opis of the first 2.
			for(int i = 0; i < transactionTypes.getIzbor().size(); i++) {
				if(transactionTypes.getIzbor().get(i).getVrijednost() == transactionTypeCode) {
					return transactionTypes.getIzbor().get(i).getOpis();
				}
			}
		}

		return null;
	}

	public ResponseTransactionTypesForeignOrderZapadModel getTransactionTypes() {
		return transactionTypes;
	}

	public Integer getChargeCode() {
		return chargeCode;
	}

	public ResponseUserTypeInfoForeignOrderZapadModel getUserTypeInfo() {
		return userTypeInfo;
	}

	public String getUserTypeLabel(int userTypeCode) {
		if(userTypeInfo != null) {
			// Same first-match lookup as getTransactionTypeLabel, over the user type entries.
			for(int i = 0; i < userTypeInfo.getIzbor().size(); i++) {
				if(userTypeInfo.getIzbor().get(i).getVrijednost() == userTypeCode) {
					return userTypeInfo.getIzbor().get(i).getOpis();
				}
			}
		}

		return null;
	}

	public Integer getTaxCode() {
		return taxCode;
	}

	public boolean isDirty() {
		return dirty;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public void setPayerCode(Integer payerCode) {
		this.payerCode = payerCode;
	}

	public void setBicSwift(ResponseBicSwiftForeignOrderZapadModel bicSwift) {
		this.bicSwift = bicSwift;
	}

	public void setUserCountries(ResponseUserCountriesForeignOrderZapadModel userCountries) {
		this.userCountries = userCountries;
	}

	public void setCurrencyDates(ResponseCurrencyDateForeignOrderZapadModel currencyDates) {
		this.currencyDates = currencyDates;
	}

	public void setCurrencyTypes(ResponseCurrencyTypesForeignOrderZapad currencyTypes) {
		this.currencyTypes = currencyTypes;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public void setInoCharge(ResponseInoChargeForeignOrderZapadModel inoCharge) {
		this.inoCharge = inoCharge;
	}

	public void setBankCode(Integer bankCode) {
		this.bankCode = bankCode;
	}

	public void setInoTax(ResponseInoTaxForeignOrderZapadModel inoTax) {
		this.inoTax = inoTax;
	}

	public void setRouteCode(Integer routeCode) {
		this.routeCode = routeCode;
	}

	public void setInfo(String info) {

	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void reset() {
		// Clears only the template and timestamp. Lookup responses, selected codes, mode and the
		// dirty and confirmed flags keep their values, so a caller that needs a fresh order must
		// reset those through their setters.
		template = null;
		timestamp = 0L;
	}
	
	public void setPayeeInfo(ResponseGetPayeeInfoForeignZapadModel payeeInfo) {
		this.payeeInfo = payeeInfo;
	}

	public String getBicSwiftLabel(int bicSwiftCode) {
		if(bicSwift != null) {
			// Same first-match lookup, over the BIC/SWIFT entries.
			for(int i = 0; i < bicSwift.getIzbor().size(); i++) {
				if(bicSwift.getIzbor().get(i).getVrijednost() == bicSwiftCode) {
					return bicSwift.getIzbor().get(i).getOpis();
				}
			}
		}

		return null;
	}

	public Integer getPayerCode() {
		return payerCode;
	}

	public void setPaymentOnCargo(ResponsePaymentOnCargoForeignOrderZapadModel paymentOnCargo) {
		this.paymentOnCargo = paymentOnCargo;
	}

	public ResponseBicSwiftForeignOrderZapadModel getBicSwift() {
		return bicSwift;
	}

	public void setCountryCode(Integer countryCode) {
		this.countryCode = countryCode;
	}

	public ResponseUserCountriesForeignOrderZapadModel getUserCountries() {
		return userCountries;
	}

	public String getUserCountryLabel(int countryCode) {
		if(userCountries != null) {
			// Same first-match lookup, over the country entries.
			for(int i = 0; i < userCountries.getIzbor().size(); i++) {
				if(userCountries.getIzbor().get(i).getVrijednost() == countryCode) {
					return userCountries.getIzbor().get(i).getOpis();
				}
			}
		}

		return null;
	}

	public void setPaymentType(ResponsePaymentTypeForeignOrderZapadModel paymentType) {
		this.paymentType = paymentType;
	}

	public ResponseCurrencyDateForeignOrderZapadModel getCurrencyDates() {
		return currencyDates;
	}

	public ResponseCurrencyTypesForeignOrderZapad getCurrencyTypes() {
		return currencyTypes;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public int getCurrentStep() {
		return currentStep;
	}

	public void setServiceCode(Integer serviceCode) {
		this.serviceCode = serviceCode;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setPurposeCode(Integer purposeCode) {
		this.purposeCode = purposeCode;
	}

	public String getReference() {
		return reference;
	}

	public void setTypeCode(Integer typeCode) {
		this.typeCode = typeCode;
	}

	public ResponseInoChargeForeignOrderZapadModel getInoCharge() {
		return inoCharge;
	}

	public void setTemplate(TemplateModel template) {
		this.template = template;
	}

	public Integer getBankCode() {
		return bankCode;
	}

	public void setUrgencyCode(Integer urgencyCode) {
		this.urgencyCode = urgencyCode;
	}

	public String getInoChargeLabel(int chargeCode) {
		if(inoCharge != null) {
			// Same first-match lookup, over the charge entries.
			for(int i = 0; i < inoCharge.getIzbor().size(); i++) {
				if(inoCharge.getIzbor().get(i).getVrijednost() == chargeCode) {
					return inoCharge.getIzbor().get(i).getOpis();
				}
			}
		}

		return null;
	}

	public void setTransactionTypes(ResponseTransactionTypesForeignOrderZapadModel transactionTypes) {
		this.transactionTypes = transactionTypes;
	}

	public ResponseInoTaxForeignOrderZapadModel getInoTax() {
		return inoTax;
	}

	public void setChargeCode(Integer chargeCode) {
		this.chargeCode = chargeCode;
	}

	public void setUserTypeInfo(ResponseUserTypeInfoForeignOrderZapadModel userTypeInfo) {
		this.userTypeInfo = userTypeInfo;
	}

	public Integer getRouteCode() {
		return routeCode;
	}

	public void setTaxCode(Integer taxCode) {
		this.taxCode = taxCode;
	}

	public void setTitle(String title) {
	}

	public void setSubtitle(String subtitle) {
	}

	public void setEnabled(boolean enabled) {
	}

	public void setNote(String note) {
	}

	public void setFooter(String footer) {
	}

	public int getMode() {
		// Unset mode defaults to 1
		if(mode == 0) {
			// The default is written back to the field, so after setMode(0) the next read again
			// reports 1.
			mode = 1;
		}

		return mode;
	}

	public ResponseGetPayeeInfoForeignZapadModel getPayeeInfo() {
		return payeeInfo;
	}

	public ResponsePaymentOnCargoForeignOrderZapadModel getPaymentOnCargo() {
		return paymentOnCargo;
	}

	public Integer getCountryCode() {
		return countryCode;
	}

	public ResponsePaymentTypeForeignOrderZapadModel getPaymentType() {
		return paymentType;
	}

	public String getPaymentTypeLabel(int paymentTypeCode) {
		if(paymentType != null) {
			// Same first-match lookup, over the payment type entries.
			for(int i = 0; i < paymentType.getIzbor().size(); i++) {
				if(paymentType.getIzbor().get(i).getVrijednost() == paymentTypeCode) {
					return paymentType.getIzbor().get(i).getOpis();
				}
			}
		}

		return null;
	}

	public Integer getServiceCode() {
		return serviceCode;
	}

	public Integer getPurposeCode() {
		return purposeCode;
	}

	public Integer getTypeCode() {
		return typeCode;
	}
}
