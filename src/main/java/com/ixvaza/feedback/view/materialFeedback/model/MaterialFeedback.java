/*
 * Holds one feedback entry for a sale operation: buyer identity and contact, item text, date,
 * amount with currency, whether it was positive, the latest message and counts of read and unread
 * messages. Every field is set by the constructor, and only the read flag and the unread count can
 * change afterwards, through messageReaded and setFeedbackUnreadMessages.
 */
package com.ixvaza.feedback.view.materialFeedback.model;

import com.ixvaza.model.Currency;

import java.io.Serializable;
import java.util.Date;

public class MaterialFeedback implements Serializable {
    private int feedbackId;
    private boolean read;
    private int operationId;
    private String feedbackItem;
    private Date feedbackDate;
    private int buyerId;
    private String buyerName;
    private boolean positive;
    private String lastMessage;
    private double totalAmount;
    private Currency currency;
    private String buyerEmail;
    private int feedbackUnreadMessages;

    /**
     * Parameter names differ from the fields they fill: feedback goes to feedbackItem,
     * buyerMaterialName to buyerName, buyerEMail to buyerEmail and commentOfOperation to
     * lastMessage.
     */
    public MaterialFeedback(int feedback_id, boolean positive, boolean read, String feedback, Date feedbackDate, int operationId, int buyerId, String buyerMaterialName, String buyerEMail, String commentOfOperation, double totalAmount, Currency currency, int feedbackUnreadMessages) {
        this.feedbackId = feedback_id;
        this.read = read;
        this.feedbackItem = feedback;
        this.feedbackDate = feedbackDate;
        this.operationId = operationId;
        this.buyerId = buyerId;
        this.buyerName = buyerMaterialName;
        this.positive = positive;
        this.lastMessage = commentOfOperation;
        this.totalAmount = totalAmount;
        this.currency = currency;
        this.buyerEmail = buyerEMail;
        this.feedbackUnreadMessages = feedbackUnreadMessages;
    }

    public int getFeedbackUnreadMessages() {
        return feedbackUnreadMessages;
    }

    public void setFeedbackUnreadMessages(int feedbackUnreadMessages) {
        this.feedbackUnreadMessages = feedbackUnreadMessages;
    }

    /**
     * Only ever sets read to true; no method here clears it again.
     */
    public void messageReaded() {
        this.read = true;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public boolean isRead() {
        return read;
    }

    public String getFeedbackItem() {
        return feedbackItem;
    }

    /**
     * Returns the stored Date object itself, so changing it through this reference also changes
     * this feedback.
     */
    public Date getFeedbackDate() {
        return feedbackDate;
    }

    public int getOperationId() {
        return operationId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    /**
     * Boxes the primitive field, so the result is never null even though the return type is
     * Boolean.
     */
    public Boolean isPositive() {
        return positive;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

}
