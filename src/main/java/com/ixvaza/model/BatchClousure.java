/*
 * Holds one batch close record as a serializable bean whose fields are reached only through plain
 * getters and setters, with no validation or derived values. BatchRequestResponse fills a list of
 * these with Gson from its "data" array. No field here carries @SerializedName, so each JSON key
 * must match a field name exactly, and a missing key leaves Java's default of 0, false or null.
 */
package com.ixvaza.model;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object
 * with no custom hooks.
 */
public class BatchClousure implements Serializable {


    /**
     * Left at 0 when the source JSON omits "id", so 0 cannot tell a missing id from a real one.
     */
    private int id;
    /**
     * Read through isClose rather than getClose, following the boolean getter convention; defaults
     * to false.
     */
    private boolean close;
    /**
     * Kept apart from dateTime: neither setter updates the other, so the two can disagree.
     */
    private int timeStamp;
    /**
     * These four amounts are stored as given with no rounding. Adding them can leave binary
     * fractions, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private double taxAmount;
    private double taxRefundAmount;
    private double tipAmount;
    /**
     * Plain text code; nothing here checks it against any currency list.
     */
    private String currencyCode;
    private String terminalId;
    private String authorizationCode;
    private String userEmail;
    private String userName;
    private String name;
    private String imageUrl;
    private String imageUrlSmall;
    /**
     * Set independently of id; nothing relates the two numbers.
     */
    private int closeNumber;
    private String paymentMethodName;
    private int internalTrace;
    /**
     * A count that callers supply; it is never derived from other fields.
     */
    private int transactionQuantity;
    private String dateTime;
    /**
     * Held as a String rather than a number, so any leading zeros or separators in the source
     * value survive.
     */
    private String joinedNumber;


    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public int getTransactionQuantity() {
        return transactionQuantity;

    }

    public void setTransactionQuantity(int transactionQuantity) {
        this.transactionQuantity = transactionQuantity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDateTime(String dateTime) {

        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTaxRefundAmount() {
        return taxRefundAmount;
    }

    public void setTaxRefundAmount(double taxRefundAmount) {
        this.taxRefundAmount = taxRefundAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    /**
     * Returns the raw flag; no setter or getter here changes it as a side effect.
     */
    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public int getInternalTrace() {
        return internalTrace;
    }

    public void setInternalTrace(int internalTrace) {
        this.internalTrace = internalTrace;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJoinedNumber() {
        return joinedNumber;
    }

    public void setJoinedNumber(String joinedNumber) {
        this.joinedNumber = joinedNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public int getCloseNumber() {
        return closeNumber;
    }

    public void setCloseNumber(int closeNumber) {
        this.closeNumber = closeNumber;
    }




}
