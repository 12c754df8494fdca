/*
 * Holds the data of one refund: amount and currency, the operation and payment-method ids,
 * authorization and security codes, card details, issuer scripts and two signature flags. It has
 * no logic, only getters and setters, and nothing is checked on set. Until a setter runs, the ints
 * and amount are 0, the booleans false and the references null.
 */
package com.ixvaza.model;

import o.SafeLabel;

import org.json.JSONObject;

public class Refund {

	private SafeLabel cardInformation;
	private int id;
	private double amount;
	private String currencyCode;
	private int operationId;
	private String authorizationCode;
	/**
	 * Kept as a raw JSONObject. issuerScriptsComplete below is a separate string field with its
	 * own accessors, and neither is derived from the other.
	 */
	private JSONObject issuerScripts;
	private String issuerScriptsComplete;
	private int paymentMethodId;
	private String securityCode;
	/**
	 * Only stored here. This class holds no rule linking it to hasSignatureResponse.
	 */
	private boolean showSignature;
	private boolean hasSignatureResponse;
	
	public boolean isHasSignatureResponse() {
		return hasSignatureResponse;
	}

	public void setHasSignatureResponse(boolean hasSignatureResponse) {
		this.hasSignatureResponse = hasSignatureResponse;
	}

	public boolean isShowSignature() {
		return showSignature;
	}

	public void setShowSignature(boolean showSignature) {
		this.showSignature = showSignature;
	}

	public JSONObject getIssuerScripts() {
		return issuerScripts;
	}

	/**
	 * The setter name is singular while the getter is plural, so reflection-based binders that
	 * match names will not pair them.
	 */
	public void setIssuerScript(JSONObject issuerScripts) {
		this.issuerScripts = issuerScripts;
	}


	public void setIssuerScriptComplete(String issuerScriptsComplete) {
		this.issuerScriptsComplete = issuerScriptsComplete;
	}

	public String getIssuerScriptsComplete() {
		return issuerScriptsComplete;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public int getPaymentMethodId() {
		return paymentMethodId;
	}

	public void setPaymentMethodId(int paymentMethodId) {
		this.paymentMethodId = paymentMethodId;
	}

	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public SafeLabel getCardInformation() {
		return cardInformation;
	}

	public void setCardInformation(SafeLabel cardInformation) {
		this.cardInformation = cardInformation;
	}

	public int getOperationId() {
		return operationId;
	}

	public void setOperationId(int operationId) {
		this.operationId = operationId;
	}

	/**
	 * The amount is a binary double, so decimal cent values may not be exact.
	 */
	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
}
