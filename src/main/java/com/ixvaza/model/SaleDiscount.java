/*
 * Models a discount on the whole sale. Its total is either the discount's fixed custom amount or
 * the sale's clear total times the discount percentage, rounded, and the tax flag is ignored in
 * both cases.
 */
package com.ixvaza.model;

import com.ixvaza.utils.NumberUtils;

import o.BundleKeys;

public class SaleDiscount extends SaleItem {

	private Discount discount;

	public SaleDiscount(Discount discount) {
		super(TYPE_DISCOUNT);
		this.discount = discount;
	}

	@Override
	public double getTotal(Sale sale, Boolean withTaxes) {
		// there no taxes for this
		return getTotal(sale);
	}

	@Override
	public double getTotal(Sale sale) {

		if (getDiscount().getType() == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
			return getDiscount().getCustomAmount();
		}

		return NumberUtils.roundNumber(sale.getClearTotal() * getDiscount().getPercentage());
	}

	@Override
	public String getShowText() {
		return null;
	}

	public Discount getDiscount() {
		return discount;
	}

	public void setDiscount(Discount discount) {
		this.discount = discount;
	}

	/**
	 * Unlike getTotal, this reads getValue and divides non-custom values by 100, so a value of 15
	 * yields 0.15.
	 */
	public double discountToApply() {
		if (discount.getType() == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
			return discount.getValue();
		}
		return discount.getValue() / 100.0;
	}

	public BundleKeys.DiscountType getDiscountType() {
		return discount.getType();
	}
}
