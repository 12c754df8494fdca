/*
 * Holds a tip that is either a percentage or a fixed custom amount, kept in one value field whose
 * meaning depends on type. setPercentage and setCustomAmount set both the type and the value
 * together, and getTotal uses the type to choose how the value applies to a bill.
 */
package com.ixvaza.model;

import com.ixvaza.utils.NumberUtils;

import o.BundleKeys.TipType;

public class Tip {

	private int id;
	private String hash;
	private TipType type;
	private double value;

	public Tip(TipType type) {
		this(type, 0);
	}

	/**
	 * Any type other than CUSTOM_AMOUNT is stored as PERCENTAGE.
	 */
	public Tip(TipType type, double value) {
		if (type == TipType.CUSTOM_AMOUNT) {
			setCustomAmount(value);
		} else {
			setPercentage(value);
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public TipType getType() {
		return type;
	}

	public void setType(TipType type) {
		this.type = type;
	}

	public void setPercentage(double value) {
		setType(TipType.PERCENTAGE);
		this.value = value;
	}

	public void setCustomAmount(double value) {
		setType(TipType.CUSTOM_AMOUNT);
		this.value = value;
	}

	/**
	 * getCustomAmount and getPercentage both return the same field, whatever the type.
	 */
	public double getCustomAmount() {
		return value;
	}

	public double getPercentage() {
		return value;
	}

	/**
	 * The percentage is a fraction: an amount of 50 at 0.15 passes 7.5 to roundNumber, while a
	 * custom amount ignores the amount.
	 */
	public double getTotal(double amount) {
		double output = getType() == TipType.CUSTOM_AMOUNT ? getCustomAmount()
				: NumberUtils.roundNumber(amount * getPercentage());

		return output;

	}
}
