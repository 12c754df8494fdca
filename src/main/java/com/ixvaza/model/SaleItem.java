/*
 * Base class for the lines of a sale. Each line stores one of the TYPE_ codes, a quantity that
 * starts at 1 and a deletion mark that starts false, and subclasses compute the totals and the
 * display text.
 */
package com.ixvaza.model;

public abstract class SaleItem {

	public static final int TYPE_PRODUCT = 1;

	public static final int TYPE_DISCOUNT = 2;

	public static final int TYPE_TAX = 3;

	public static final int TYPE_TIP = 4;

	private int quantity = 1;

	private int type;

	private boolean toDelete;

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public SaleItem(int type) {
		super();
		this.type = type;

		toDelete = false;
	}

	public abstract double getTotal(Sale sale);

	public abstract double getTotal(Sale sale, Boolean withTaxes);

	public abstract String getShowText();

	public boolean isToDelete() {
		return toDelete;
	}

	public void setToDelete(boolean toDelete) {
		this.toDelete = toDelete;
	}
}
