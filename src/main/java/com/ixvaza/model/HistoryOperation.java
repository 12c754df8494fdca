package com.ixvaza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import core.CardReader;
import core.PaymentOptionKind;
import core.ServicePaymentOperation;
import core.Tax;
import internal.HistoryProduct;
import o.CurrencyConversion;
import o.Publisher;
import o.Recharge;

/**
 * One operation of the sales history (sale, refund, void, adjustment, commission or chargeback) as
 * {@link HistoryOperationHelper} reads it from the server's JSON.
 */
public class HistoryOperation implements Serializable {

    /** The kind of an adjustment operation. */
    public enum AdjustmentType {
        DEBIT,
        CREDIT,
        ADJUSTMENT_GROSS,
        ADJUSTMENT_NT
    }

    private int id;
    private int operationId;
    private Integer userId;
    private int clientId;
    private int createdAt;
    private int originalSaleId;
    private int installments;
    private int paymentMethodId;
    private String hash;
    private String dateTime;
    private String latitude;
    private String longitude;
    private String localTimezone;
    private String pan;
    private String userName;
    private String cardHolderName;
    private String cardHolderDocument;
    private String cardHolderDocumentType;
    private String clientName;
    private String email;
    private String currencyCode;
    private String imageUrl;
    private String referenceNumber;
    private String ticketNumber;
    private String invoiceNumber;
    private String issuerName;
    private String authorizationCode;
    private String externalOperationId;
    private String externalReceipt;
    private String paymentMethod;
    private String paymentMethodName;
    private String promotionName;
    private String qrTagId;
    private String terminalID;
    private String usedCardType;
    private String trxId;
    private String ixvaza_code;
    private String textToShow;
    private String taxText;
    private double total;
    private double totalCash;
    private double cashbackAmount;
    private double discountAmount;
    private double ivaRefundAmount;
    private double subtotalAmount;
    private double taxAmount;
    private double taxRefundAmount;
    private double tipAmount;
    private double financedTotal;
    private Double installmentsCost;
    private double serviceAmount;
    private boolean canceled;
    private boolean close;
    private boolean adjustTipAvailable;
    private boolean canAnnulate;
    private boolean canRefund;
    private boolean canAnnulateWithoutCard;
    private boolean canRefundWithoutCard;
    private boolean hasCashback;
    private boolean hasRefund;
    private boolean hasTaxRefundAmount;
    private boolean hasTip;
    private boolean inverse;
    private boolean rechargeOperation;
    private boolean walletQrPayment;
    private boolean comissionOperation;
    private boolean aChargeBackOperation;
    private boolean tapToPhonePayment;
    private Annulation annulation;
    private ArrayList<Discount> appliedDiscounts = new ArrayList<>();
    private Publisher billInfo;
    private CurrencyConversion dcc;
    private LinkedHashMap<String, HistoryProduct> historySaleProducts;
    private PaymentOptionKind.Type paymentMethodType;
    private CardReader reader;
    private Recharge recharge;
    private RefundReason refundReason;
    private LinkedHashMap<String, HistoryOperation> refunds = new LinkedHashMap<>();
    private ServicePaymentOperation servicePaymentOperation;
    private ArrayList<Tax> taxes = new ArrayList<>();
    private boolean adjustOperation;
    private AdjustmentType adjustmentType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public int getOriginalSaleId() {
        return originalSaleId;
    }

    public void setOriginalSaleId(int originalSaleId) {
        this.originalSaleId = originalSaleId;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocalTimezone() {
        return localTimezone;
    }

    public void setLocalTimezone(String localTimezone) {
        this.localTimezone = localTimezone;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardHolderDocument() {
        return cardHolderDocument;
    }

    public void setCardHolderDocument(String cardHolderDocument) {
        this.cardHolderDocument = cardHolderDocument;
    }

    public String getCardHolderDocumentType() {
        return cardHolderDocumentType;
    }

    public void setCardHolderDocumentType(String cardHolderDocumentType) {
        this.cardHolderDocumentType = cardHolderDocumentType;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getExternalOperationId() {
        return externalOperationId;
    }

    public void setExternalOperationId(String externalOperationId) {
        this.externalOperationId = externalOperationId;
    }

    public String getExternalReceipt() {
        return externalReceipt;
    }

    public void setExternalReceipt(String externalReceipt) {
        this.externalReceipt = externalReceipt;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getQrTagId() {
        return qrTagId;
    }

    public void setQrTagId(String qrTagId) {
        this.qrTagId = qrTagId;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getUsedCardType() {
        return usedCardType;
    }

    public void setUsedCardType(String usedCardType) {
        this.usedCardType = usedCardType;
    }

    public String getTrxId() {
        return trxId;
    }

    public String getIxvaza_code() {
        return ixvaza_code;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public String getTextToShow() {
        return textToShow;
    }

    public void setTextToShow(String textToShow) {
        this.textToShow = textToShow;
    }

    public String getTaxText() {
        return taxText;
    }

    public void setTaxText(String taxText) {
        this.taxText = taxText;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    public double getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(double cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getIvaRefundAmount() {
        return ivaRefundAmount;
    }

    public void setIvaRefundAmount(double ivaRefundAmount) {
        this.ivaRefundAmount = ivaRefundAmount;
    }

    public double getSubtotalAmount() {
        return subtotalAmount;
    }

    public void setSubtotalAmount(double subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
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

    public double getFinancedTotal() {
        return financedTotal;
    }

    public void setFinancedTotal(double financedTotal) {
        this.financedTotal = financedTotal;
    }

    public Double getInstallmentsCost() {
        return installmentsCost;
    }

    public void setInstallmentsCost(double installmentsCost) {
        this.installmentsCost = installmentsCost;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public boolean isAdjustTipAvailable() {
        return adjustTipAvailable;
    }

    public void setAdjustTipAvailable(boolean adjustTipAvailable) {
        this.adjustTipAvailable = adjustTipAvailable;
    }

    public boolean isCanAnnulate() {
        return canAnnulate;
    }

    public void setCanAnnulate(boolean canAnnulate) {
        this.canAnnulate = canAnnulate;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    public boolean isCanAnnulateWithoutCard() {
        return canAnnulateWithoutCard;
    }

    public void setCanAnnulateWithoutCard(boolean canAnnulateWithoutCard) {
        this.canAnnulateWithoutCard = canAnnulateWithoutCard;
    }

    public boolean isCanRefundWithoutCard() {
        return canRefundWithoutCard;
    }

    public void setCanRefundWithoutCard(boolean canRefundWithoutCard) {
        this.canRefundWithoutCard = canRefundWithoutCard;
    }

    public boolean hasCashback() {
        return hasCashback;
    }

    public void setHasCashback(boolean hasCashback) {
        this.hasCashback = hasCashback;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(boolean hasRefund) {
        this.hasRefund = hasRefund;
    }

    public boolean isHasTaxRefundAmount() {
        return hasTaxRefundAmount;
    }

    public void setHasTaxRefundAmount(boolean hasTaxRefundAmount) {
        this.hasTaxRefundAmount = hasTaxRefundAmount;
    }

    public boolean isHasTip() {
        return hasTip;
    }

    public void setHasTip(boolean hasTip) {
        this.hasTip = hasTip;
    }

    public boolean isInverse() {
        return inverse;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public boolean isRechargeOperation() {
        return rechargeOperation;
    }

    public void setIsRechargeOperation(boolean rechargeOperation) {
        this.rechargeOperation = rechargeOperation;
    }

    public boolean isWalletQrPayment() {
        return walletQrPayment;
    }

    public void setWalletQrPayment(boolean walletQrPayment) {
        this.walletQrPayment = walletQrPayment;
    }

    public boolean isComissionOperation() {
        return comissionOperation;
    }

    public void setComissionOperation(boolean comissionOperation) {
        this.comissionOperation = comissionOperation;
    }

    public boolean isAChargeBackOperation() {
        return aChargeBackOperation;
    }

    public void setAChargeBackOperation(boolean aChargeBackOperation) {
        this.aChargeBackOperation = aChargeBackOperation;
    }

    public boolean isTapToPhonePayment() {
        return tapToPhonePayment;
    }

    public void setTapToPhonePayment(boolean tapToPhonePayment) {
        this.tapToPhonePayment = tapToPhonePayment;
    }

    public Annulation getAnnulation() {
        return annulation;
    }

    public void setAnnulation(Annulation annulation) {
        this.annulation = annulation;
    }

    public ArrayList<Discount> getAppliedDiscounts() {
        return appliedDiscounts;
    }

    public void setAppliedDiscounts(ArrayList<Discount> appliedDiscounts) {
        this.appliedDiscounts = appliedDiscounts;
    }

    public Publisher getBillInfo() {
        return billInfo;
    }

    public void setBillInfo(Publisher billInfo) {
        this.billInfo = billInfo;
    }

    public CurrencyConversion getDcc() {
        return dcc;
    }

    public void setDcc(CurrencyConversion dcc) {
        this.dcc = dcc;
    }

    public LinkedHashMap<String, HistoryProduct> getHistorySaleProducts() {
        return historySaleProducts;
    }

    public void setHistorySaleProducts(LinkedHashMap<String, HistoryProduct> historySaleProducts) {
        this.historySaleProducts = historySaleProducts;
    }

    public PaymentOptionKind.Type getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(PaymentOptionKind.Type paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public CardReader getReader() {
        return reader;
    }

    public void setReader(CardReader reader) {
        this.reader = reader;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }

    public RefundReason getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(RefundReason refundReason) {
        this.refundReason = refundReason;
    }

    public LinkedHashMap<String, HistoryOperation> getRefunds() {
        return refunds;
    }

    public void setRefunds(LinkedHashMap<String, HistoryOperation> refunds) {
        this.refunds = refunds;
    }

    public ServicePaymentOperation getServicePaymentOperation() {
        return servicePaymentOperation;
    }

    public void setServicePaymentOperation(ServicePaymentOperation servicePaymentOperation) {
        this.servicePaymentOperation = servicePaymentOperation;
    }

    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<Tax> taxes) {
        this.taxes = taxes;
    }

    public boolean isAdjustOperation() {
        return adjustOperation;
    }

    public AdjustmentType getAdjustmentType() {
        return adjustmentType;
    }

    public void setAdjustOperation(boolean adjustOperation, AdjustmentType adjustmentType) {
        this.adjustOperation = adjustOperation;
        this.adjustmentType = adjustmentType;
    }

    public double getSubTotal() {
        return subtotalAmount;
    }

    public boolean isServicePaymentOperation() {
        return servicePaymentOperation != null;
    }

    public boolean hasDiscounts() {
        return appliedDiscounts != null && !appliedDiscounts.isEmpty();
    }

    /** Whether a VAT refund applies to this operation. */
    public boolean isTaxReturnApply() {
        return ivaRefundAmount > 0;
    }

    /** The last four digits of the card number, or the whole number when it is shorter. */
    public String getLastNumbers() {
        if (pan == null || pan.length() <= 4) {
            return pan;
        }
        return pan.substring(pan.length() - 4);
    }

    /** What is left to refund: the total less the refunds already made and not canceled. */
    public double getAmountForRefund() {
        double amount = total;
        if (refunds != null) {
            for (HistoryOperation refund : refunds.values()) {
                if (!refund.isCanceled()) {
                    amount -= refund.getTotal();
                }
            }
        }
        return Math.max(amount, 0);
    }
}
