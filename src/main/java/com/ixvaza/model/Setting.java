/*
 * Holds settings read from JSON through Gson, where each annotated field takes the value of the
 * key named in its @SerializedName, and exposes them through plain getters and setters. The two
 * private fields at the end carry no annotation, so Gson keys them by their own field names.
 * Because the class is Serializable, the whole object, its lists included, can also be passed
 * through Java serialization. Two methods turn a position of 0 to 2 into one of the three discount
 * or tip options.
 */
package com.ixvaza.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization also needs Currency, Subsidiary and Tax to be Serializable, or writing a
 * Setting whose lists hold elements throws NotSerializableException.
 */
public class Setting implements Serializable {

  /**
   * The annotated fields have no access modifier, so any class in com.ixvaza.model can read and
   * write them directly, without going through the setters below.
   */
  @SerializedName("catalogMode")
  boolean catalogMode;

  @SerializedName("showClients")
  boolean showClients;

  @SerializedName("showStaff")
  boolean showStaff;

  @SerializedName("accountActive")
  boolean accountActive;

  /**
   * Primitive fields such as this one keep 0 or false when the key is missing from the JSON, so an
   * absent limit reads as zero rather than as unset.
   */
  @SerializedName("cardHolderVerificationLimit")
  double cardHolderVerificationLimit;

  @SerializedName("historyPaginationSize")
  int historyPaginationSize;

  @SerializedName("subsidiaryName")
  String subsidiaryName;

  @SerializedName("signatureLimitAmount")
  double signatureLimitAmount;

  @SerializedName("signatureLimitCurrencyCode")
  String signatureLimitCurrencyCode;

  /**
   * Starts as an empty list, so getCurrencies returns an empty list rather than null when the JSON
   * leaves this key out.
   */
  @SerializedName("currencies")
  ArrayList<Currency> currencies = new ArrayList<>();

  @SerializedName("language")
  String language;

  @SerializedName("helpUrlen")
  String helpUrlen;

  @SerializedName("helpUrles")
  String helpUrles;

  @SerializedName("termsUrlEn")
  String termsUrlEn;

  @SerializedName("termsUrlEs")
  String termsUrlEs;

  @SerializedName("registerUrl")
  String registerUrl;

  /**
   * Starts empty like currencies, unlike taxes, which stays null until the JSON or setTaxes
   * supplies a list.
   */
  @SerializedName("subsidiaries")
  ArrayList<Subsidiary> subsidiaries = new ArrayList<>();

  @SerializedName("tipAvailable")
  boolean tipAvailable;

  @SerializedName("predefinedTipIndex")
  int predefinedTipIndex;

  /**
   * The three discount options are read by position through getDiscountOptionsPercentageByIndex,
   * where index 0 maps to this field.
   */
  @SerializedName("discountOption1")
  double discountOption1;

  @SerializedName("discountOption2")
  double discountOption2;

  @SerializedName("discountOption3")
  double discountOption3;

  /**
   * The three tip options are read by position through getTipOptionsPercentageByIndex, where index
   * 0 maps to this field.
   */
  @SerializedName("tipOption1")
  double tipOption1;

  @SerializedName("tipOption2")
  double tipOption2;

  @SerializedName("tipOption3")
  double tipOption3;

  @SerializedName("obligatoryTipPercentage")
  double obligatoryTipPercentage;

  @SerializedName("discountAvailable")
  boolean discountAvailable;

  @SerializedName("predefinedDiscountIndex")
  int predefinedDiscountIndex;

  @SerializedName("installments")
  int installments;

  @SerializedName("signAvailable")
  boolean signAvailable;

  @SerializedName("maxTaxPercentage")
  double maxTaxPercentage;

  @SerializedName("feedbackUnreadMessages")
  int feedbackUnreadMessages;

  @SerializedName("service")
  double service;

  /**
   * This is a boxed Boolean, so it stays null when the key is absent, and unboxing that null, as
   * an if test on it does, throws NullPointerException.
   */
  @SerializedName("showAmountWithTaxes")
  Boolean showAmountWithTaxes;

  @SerializedName("askDocumentAfterPayment")
  boolean askDocumentAfterPayment;

  @SerializedName("askLastCardNumberDigitsAfterPayment")
  boolean askLastCardNumberDigitsAfterPayment;

  @SerializedName("globalMaxTipPercentage")
  double globalMaxTipPercentage;

  /**
   * Has no initialiser, so getTaxes returns null until the JSON provides the key or setTaxes is
   * called, and iterating the result without a null check can fail.
   */
  @SerializedName("taxes")
  ArrayList<Tax> taxes;

  @SerializedName("cashinFeeAmount")
  double cashinFeeAmount;

  @SerializedName("canRefillPrepaidCard")
  boolean canRefillPrepaidCard;

  /**
   * Has no annotation, yet Gson by default still maps private non-transient fields, using the
   * field name itself as the JSON key.
   */
  private boolean canRecharge;

  /**
   * Also has no annotation and is keyed by its own name; it is kept as a raw String and nothing
   * here parses it.
   */
  private String retirementFunds;

  public String getRetirementFunds() {
    return retirementFunds;
  }

  public void setRetirementFunds(String retirementFunds) {
    this.retirementFunds = retirementFunds;
  }

  public double getCardHolderVerificationLimit() {
    return cardHolderVerificationLimit;
  }

  public void setCardHolderVerificationLimit(double cardHolderVerificationLimit) {
    this.cardHolderVerificationLimit = cardHolderVerificationLimit;
  }

  public String getRegisterUrl() {
    return registerUrl;
  }

  public void setRegisterUrl(String registerUrl) {
    this.registerUrl = registerUrl;
  }

  /**
   * The accessor uses a must prefix instead of is or get, so tools that look for bean-style
   * accessors will not find it, while Gson is unaffected because it reads fields directly.
   */
  public boolean mustAskDocumentAfterPayment() {
    return askDocumentAfterPayment;
  }

  public boolean mustAskLastCardNumberDigitsAfterPayment() {
    return askLastCardNumberDigitsAfterPayment;
  }

  public void setAskDocumentAfterPayment(boolean askDocumentAfterPayment) {
    this.askDocumentAfterPayment = askDocumentAfterPayment;
  }

  public void setAskLastCardNumberDigitsAfterPayment(boolean askLastCardNumberDigitsAfterPayment) {
    this.askLastCardNumberDigitsAfterPayment = askLastCardNumberDigitsAfterPayment;
  }

  public String getTermsUrlEn() {
    return termsUrlEn;
  }

  public void setTermsUrlEn(String termsUrlEn) {
    this.termsUrlEn = termsUrlEn;
  }

  public String getTermsUrlEs() {
    return termsUrlEs;
  }

  public void setTermsUrlEs(String termsUrlEs) {
    this.termsUrlEs = termsUrlEs;
  }

  public int getHistoryPaginationSize() {
    return historyPaginationSize;
  }

  public void setHistoryPaginationSize(int historyPaginationSize) {
    this.historyPaginationSize = historyPaginationSize;
  }

  public double getSignatureLimitAmount() {
    return signatureLimitAmount;
  }

  public void setSignatureLimitAmount(double signatureLimitAmount) {
    this.signatureLimitAmount = signatureLimitAmount;
  }

  public String getSignatureLimitCurrencyCode() {
    return signatureLimitCurrencyCode;
  }

  public void setSignatureLimitCurrencyCode(String signatureLimitCurrencyCode) {
    this.signatureLimitCurrencyCode = signatureLimitCurrencyCode;
  }

  public String getHelpUrlen() {
    return helpUrlen;
  }

  public void setHelpUrlen(String helpUrlen) {
    this.helpUrlen = helpUrlen;
  }

  public String getHelpUrles() {
    return helpUrles;
  }

  public void setHelpUrles(String helpUrles) {
    this.helpUrles = helpUrles;
  }

  public double getMaxTaxPercentage() {
    return maxTaxPercentage;
  }

  public void setMaxTaxPercentage(double maxTaxPercentage) {
    this.maxTaxPercentage = maxTaxPercentage;
  }

  public ArrayList<Subsidiary> getSubsidiaries() {
    return subsidiaries;
  }

  public void setSubsidiaries(ArrayList<Subsidiary> subsidiaries) {
    this.subsidiaries = subsidiaries;
  }

  public ArrayList<Currency> getCurrencies() {
    return currencies;
  }

  public void setCurrencies(ArrayList<Currency> currencies) {
    this.currencies = currencies;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getSubsidiaryName() {
    return subsidiaryName;
  }

  public void setSubsidiaryName(String subsidiaryName) {
    this.subsidiaryName = subsidiaryName;
  }

  public boolean isCatalogMode() {
    return catalogMode;
  }

  public void setCatalogMode(boolean catalogMode) {
    this.catalogMode = catalogMode;
  }

  public boolean isShowClients() {
    return showClients;
  }

  public void setShowClients(boolean showClients) {
    this.showClients = showClients;
  }

  public boolean isShowStaff() {
    return showStaff;
  }

  public void setShowStaff(boolean showStaff) {
    this.showStaff = showStaff;
  }

  public boolean isAccountActive() {
    return accountActive;
  }

  public void setAccountActive(boolean accountActive) {
    this.accountActive = accountActive;
  }

  public boolean isTipAvailable() {
    return tipAvailable;
  }

  public void setTipAvailable(boolean tipAvailable) {
    this.tipAvailable = tipAvailable;
  }

  public int getPredefinedTipIndex() {
    return predefinedTipIndex;
  }

  public void setPredefinedTipIndex(int predefinedTipIndex) {
    this.predefinedTipIndex = predefinedTipIndex;
  }

  public double getObligatoryTipPercentage() {
    return obligatoryTipPercentage;
  }

  public void setObligatoryTipPercentage(double obligatoryTipPercentage) {
    this.obligatoryTipPercentage = obligatoryTipPercentage;
  }

  public boolean isDiscountAvailable() {
    return discountAvailable;
  }

  public void setDiscountAvailable(boolean discountAvailable) {
    this.discountAvailable = discountAvailable;
  }

  public int getPredefinedDiscountIndex() {
    return predefinedDiscountIndex;
  }

  public void setPredefinedDiscountIndex(int predefinedDiscountIndex) {
    this.predefinedDiscountIndex = predefinedDiscountIndex;
  }

  public boolean isSignAvailable() {
    return signAvailable;
  }

  public void setSignAvailable(boolean signAvailable) {
    this.signAvailable = signAvailable;
  }

  public int getInstallments() {
    return installments;
  }

  public void setInstallments(int installments) {
    this.installments = installments;
  }

  public double getDiscountOption1() {
    return discountOption1;
  }

  public void setDiscountOption1(double discountOption1) {
    this.discountOption1 = discountOption1;
  }

  public double getDiscountOption2() {
    return discountOption2;
  }

  public void setDiscountOption2(double discountOption2) {
    this.discountOption2 = discountOption2;
  }

  public double getDiscountOption3() {
    return discountOption3;
  }

  public void setDiscountOption3(double discountOption3) {
    this.discountOption3 = discountOption3;
  }

  public double getTipOption1() {
    return tipOption1;
  }

  public void setTipOption1(double tipOption1) {
    this.tipOption1 = tipOption1;
  }

  public double getTipOption2() {
    return tipOption2;
  }

  public void setTipOption2(double tipOption2) {
    this.tipOption2 = tipOption2;
  }

  public double getTipOption3() {
    return tipOption3;
  }

  public void setTipOption3(double tipOption3) {
    this.tipOption3 = tipOption3;
  }

  public void setFeedbackUnreadMessages(int feedbackUnreadMessages) {
    this.feedbackUnreadMessages = feedbackUnreadMessages;
  }

  public int getFeedbackUnreadMessages() {
    return feedbackUnreadMessages;
  }

  /**
   * Maps 0, 1 and 2 to the first, second and third discount option. Any other index, negative ones
   * included, falls through to 0, so an out-of-range index cannot be told apart from an option set
   * to zero. Example: index 2 returns discountOption3 and index 3 returns 0.
   */
  public double getDiscountOptionsPercentageByIndex(int index) {
    switch (index) {
      case 0:
        return this.getDiscountOption1();
      case 1:
        return this.getDiscountOption2();
      case 2:
        return this.getDiscountOption3();
    }
    return 0;
  }

  /**
   * Uses the same positional mapping for the tip options, returning 0 for any index outside 0 to
   * 2, so index 1 gives tipOption2 and index 5 gives 0.
   */
  public double getTipOptionsPercentageByIndex(int index) {
    switch (index) {
      case 0:
        return this.getTipOption1();
      case 1:
        return this.getTipOption2();
      case 2:
        return this.getTipOption3();
    }
    return 0;
  }

  public void setService(double service) {
    this.service = service;
  }

  public double getService() {
    return this.service;
  }

  /**
   * Returns the boxed value as it is, so callers get null when the setting was never sent or set.
   */
  public Boolean getShowAmountWithTaxes() {
    return showAmountWithTaxes;
  }

  public void setShowAmountWithTaxes(Boolean showAmountWithTaxes) {
    this.showAmountWithTaxes = showAmountWithTaxes;
  }

  public void setTaxes(ArrayList<Tax> taxes) {
    this.taxes = taxes;
  }

  public ArrayList<Tax> getTaxes() {
    return taxes;
  }

  public void setGlobalMaxTipPercentage(double globalMaxTipPercentage) {
    this.globalMaxTipPercentage = globalMaxTipPercentage;
  }

  public double getGlobalMaxTipPercentage() {
    return globalMaxTipPercentage;
  }

  public void setCashinFeeAmount(double cashinFeeAmount) {
    this.cashinFeeAmount = cashinFeeAmount;
  }

  public double getCashinFeeAmount() {
    return cashinFeeAmount;
  }

  public void setCanRefillPrepaidCard(boolean canRefillPrepaidCard) {
    this.canRefillPrepaidCard = canRefillPrepaidCard;
  }

  /**
   * This method shares its name with the field canRefillPrepaidCard, which Java allows because
   * methods and fields live in separate namespaces; the JSON key stays canRefillPrepaidCard.
   */
  public boolean canRefillPrepaidCard() {
    return this.canRefillPrepaidCard;
  }

  public void setCanRecharge(boolean canRecharge) {
    this.canRecharge = canRecharge;
  }

  /**
   * Like canRefillPrepaidCard, this shares its name with its field, and the value comes only from
   * Gson's name-based mapping or from setCanRecharge.
   */
  public boolean canRecharge() {
    return this.canRecharge;
  }

}
