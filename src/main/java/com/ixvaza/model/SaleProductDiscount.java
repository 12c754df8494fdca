/*
 * Represents a discount attached to a single product line. Its total is the discount's fixed
 * custom amount, or the line's clear total times the discount percentage, rounded. The percentage
 * path needs saleProduct, which the one-argument constructor leaves null.
 */
package com.ixvaza.model;

import com.ixvaza.utils.NumberUtils;

import o.BundleKeys;

public class SaleProductDiscount {

	private Discount discount;

	private SaleProduct saleProduct;

	private String name;

	public SaleProductDiscount(Discount discount) {
		super();
		this.discount = discount;
	}

	public SaleProductDiscount(Discount discount, SaleProduct saleProduct) {
		this(discount);
		this.saleProduct = saleProduct;
	}

	public SaleProductDiscount(Discount discount, SaleProduct saleProduct, String name) {
		this(discount, saleProduct);
		this.name = name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public SaleProduct getSaleProduct() {
		return saleProduct;
	}

	public void setSaleProduct(SaleProduct saleProduct) {
		this.saleProduct = saleProduct;
	}

	public Discount getDiscount() {
		return discount;
	}

	public void setDiscount(Discount discount) {
		this.discount = discount;
	}

	public double getTotal() {

		if (getDiscount().getType() == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
			return getDiscount().getCustomAmount();
		}

		// Example: a clear total of 40 and a percentage of 0.1 give 4 after rounding by
		// NumberUtils.roundNumber.
		return NumberUtils.roundNumber(saleProduct.getClearTotal() * getDiscount().getPercentage());
	}

}
