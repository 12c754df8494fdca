/*
 * Represents a product line in a sale. Its clear total is the product's real price times the
 * quantity, getTotal subtracts the total of every attached per-product discount, and the tax-aware
 * variants add the tax for the whole quantity. Percentage discounts attached here read this line's
 * clear total back, so changing the quantity changes their amounts too.
 */
package com.ixvaza.model;

import java.util.ArrayList;
import java.util.List;

public class SaleProduct extends SaleItem {

	private Product product;
	private boolean temporaryPlaced;
	private List<SaleProductDiscount> saleProductDiscounts;

	public SaleProduct(Product product) {
		this(product, false);
	}

	public SaleProduct(Product product, boolean temporaryPlaced) {
		super(TYPE_PRODUCT);
		this.product = product;
		this.temporaryPlaced = temporaryPlaced;
		this.saleProductDiscounts = new ArrayList<SaleProductDiscount>();
	}

	@Override
	public String getShowText() {

		String text = this.getProduct().getName();

		// Only a custom-amount product has a null name replaced by an empty string; other products
		// return their name as it is, null included.
		if (this.getProduct().isCustomAmount() && (text == null || text.length() == 0)) {
			text = "";
		}

		return text;
	}

	public double getTotal(Sale sale, Boolean withTaxes) {
		// withTaxes is unboxed here, so passing null throws NullPointerException.
		if (withTaxes) {
			return getTotal(sale) + getTaxesTotalAmount();
		} else
			return getTotal(sale);
	}

	public double getClearTotal() {
		return this.getProduct().getRealPrice().doubleValue() * this.getQuantity();
	}

	@Override
	public double getTotal(Sale sale) {
		// Example: price 10 and quantity 3 give 30, and discounts of 5 and 3 leave 22. The sale
		// argument is not used.
		double clearTotal = getClearTotal();

		for (SaleProductDiscount saleProductDiscount : getSaleProductDiscounts()) {
			clearTotal -= saleProductDiscount.getTotal();
		}

		return clearTotal;
	}

	/**
	 * 
	 * @return Total taxes amount for total products
	 */
	public double getTaxesTotalAmount() {
		// The tax for one unit is taken on the price without taxes and then multiplied by the
		// quantity.
		return this.getProduct().getTaxAmount(this.getProduct().getRealPriceWithoutTaxes().doubleValue()) * this.getQuantity();
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public boolean isTemporaryPlaced() {
		return temporaryPlaced;
	}

	public void setTemporaryPlaced(boolean temporaryPlaced) {
		this.temporaryPlaced = temporaryPlaced;
	}

	public List<SaleProductDiscount> getSaleProductDiscounts() {
		return saleProductDiscounts;
	}

	public void setSaleProductDiscounts(List<SaleProductDiscount> saleProductDiscounts) {
		this.saleProductDiscounts = saleProductDiscounts;
	}

	public boolean hasTax() {
		return getTaxesTotalAmount() > 0;
	}

	public double getClearTotal(Boolean withTaxes) {
		if (withTaxes)
			return this.getProduct().getRealPrice().doubleValue() * this.getQuantity() + this.getTaxesTotalAmount();
		else
			return getClearTotal();
	}
}
