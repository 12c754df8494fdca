/*
 * Abstract base for stock-control states, which answer on/off, gauge level and consumption for one
 * StockInformation record.
 */
package com.ixvaza.model.stockControl;

public abstract class StockControlState {

	/**
	 * The record this state reads and changes; each subclass constructor sets it.
	 */
	protected StockInformation information;

	abstract boolean isTurnedOn();

	abstract StockInformation.StockGauge gauge(int quantity);

	abstract void consume(int quantity);

}
