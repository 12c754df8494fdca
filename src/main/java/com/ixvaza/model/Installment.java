/*
 * Describes one installment option: the number of installments, its type, promotion details, an
 * optional fixed cost per installment and an optional override of the total. The value -1 in
 * installmentsCost or totalAmount means "not set", and in that case the getters derive their
 * result from the total the caller passes in.
 */
package com.ixvaza.model;

import java.io.Serializable;

import o.BundleKeys;

public class Installment implements Serializable {

	private BundleKeys.InstallmentType type;
	private double percentage;
	private double installmentsCost;
	/**
	 * -1 means no override, and getTotalPrice then returns its argument.
	 */
	private double totalAmount = -1;
	private double promotionAmount;
	private int installment;
	private String promotionId;
	private String promotionName;
	private String name;
	


	public Installment(int installment, BundleKeys.InstallmentType type) {
		// -1 for installmentsCost makes getInstallmentsCostFor compute the cost from the total;
		// promotionAmount is stored as -1.
		this(installment, -1, -1, type);
	}

	public Installment(int installment, double installmentsCost, double promotionAmount, BundleKeys.InstallmentType type) {
		this.type = type;
		this.installment = installment;
		this.installmentsCost = installmentsCost;
		this.promotionAmount = promotionAmount;

	
	}


	public double getPromotionAmount() {
		return promotionAmount;
	}

	public int getInstallment() {
		return installment;
	}

    public void setInstallment(int value) {
    	installment = value;
	}

    public double getPercentage() {
		return percentage;
	}

    public void setPercentage(double value) {
    	percentage = value;
	}

    
    public BundleKeys.InstallmentType getType() {
		return type;
	}
    
    public void setType(BundleKeys.InstallmentType value) {
    	type = value;
	}

    
	public double getInstallmentsCostFor(double totalDue) {
		if (installmentsCost == -1) {
			// Divides the total by the installment count and rounds down to cents; for example,
			// 100 over 3 installments gives floor(3333.33) / 100 = 33.33.
			return Math.floor(totalDue / getInstallment() * 100) / 100;
		}else {
			return installmentsCost;
		}
	}
	
	public double getTotalPrice(double totalPrice) {
		// Only a value other than -1 given to setTotalAmount overrides the caller's total.
		return totalAmount == -1? totalPrice:totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotion) {
		this.promotionName = promotion;
	}

	public void setName(String installmentName) {
		this.name = installmentName;
	}
	
	public String getName() {
		return this.name;
	}

}
