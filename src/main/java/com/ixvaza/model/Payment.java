/*
 * Mutable record of one payment: amount due and paid, installments, card name, key and SafeLabel
 * details, payment type and method id, account type, and flags for tax refund, forced transaction
 * and PEI use. Most members are plain getter/setter pairs. The exceptions fill in defaults: an
 * unset account type reads as name "" and value 0, and a null hash reads as "". The last four card
 * characters are cut from the SafeLabel's hash.
 */
package com.ixvaza.model;

import java.util.AbstractMap;

import o.BundleKeys;
import o.SafeLabel;

public class Payment {

	private int id;
	private String invoiceNumber;
	private String cardName;
	/**
	 * Pairs an account type's name with its integer code; null means none was set, which
	 * hasAccountType reports and the two getters map to "" and 0.
	 */
	private AbstractMap.SimpleEntry<String, Integer> accountType;
	private String cardKey;
	private double total;
	private double totalPaid;
	private int installments;
	private SafeLabel cardInformation;
	private String hash;
    private BundleKeys.PaymentType paymentType;
	private int paymentMethodId;
	private boolean isTaxRefund;
	private boolean forceTransaction;
	/**
	 * Starts as an empty string rather than null, though setPeiToken stores whatever it is given,
	 * null included.
	 */
	private String peiToken = "";

	private boolean usesPei;
	private String pinBlockPaymentMethod;


	public Payment() {
	}

	public String getAccountTypeName(){
		return accountType == null ? "" : accountType.getKey();
	}

	public int getAccountTypeValue(){
		return accountType == null ? 0 : accountType.getValue();
	}

	public void setAccountType(AbstractMap.SimpleEntry<String, Integer> accountType) {
		this.accountType = accountType;
	}

	public boolean hasAccountType() {
		return accountType != null;
	}

	public void setPinBlockPaymentMethod(String paymentMethod) {
		this.pinBlockPaymentMethod = paymentMethod;
	}

	public String getPinBlockPaymentMethod() {
		return pinBlockPaymentMethod;
	}

	public boolean usesPei() {
		return usesPei;
	}

	public void setUsesPei(boolean usesPei) {
		this.usesPei = usesPei;
	}

	public void setPeiToken(String peiToken) {
		this.peiToken = peiToken;
	}

	public String getPeiToken() {
		return this.peiToken;
	}

	public boolean isForceTransaction() {
		return forceTransaction;
	}

	public void setForceTransaction(boolean forceTransaction) {
		this.forceTransaction = forceTransaction;
	}

	public boolean isTaxRefund() {
		return isTaxRefund;
	}

	public void setIsTaxRefund(boolean isTaxRefund) {
		this.isTaxRefund = isTaxRefund;
	}

	public int getPaymentMethodId() {
		return paymentMethodId;
	}

	public void setPaymentMethodId(int method) {
		this.paymentMethodId = method;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardKey() {
		return cardKey;
	}

	public void setCardKey(String cardKey) {
		this.cardKey = cardKey;
	}

	/**
	 * Returns the hash's final four characters, so "ABCD1234" gives "1234". A null hash or one
	 * shorter than four gives "". cardInformation itself is not null-checked, so
	 * setCardInformation must run first.
	 */
	public String getLast4Numbers(){
		return cardInformation.hash == null || cardInformation.hash.length() < 4 ? "" : cardInformation.hash.substring(cardInformation.hash.length() - 4);
	}

	public BundleKeys.PaymentType getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(BundleKeys.PaymentType paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * setHash may store null, but this getter turns it into an empty string.
	 */
	public String getHash(){
		return hash == null ? "" : hash;
	}

	public void setHash(String hash){
		this.hash = hash;
	}

	public SafeLabel getCardInformation() {
		return cardInformation;
	}

	public void setCardInformation(SafeLabel cardInformation) {
		this.cardInformation = cardInformation;
	}

	public int getInstallments() {
		return installments;
	}

	public void setInstallments(int installments) {
		this.installments = installments;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

}
