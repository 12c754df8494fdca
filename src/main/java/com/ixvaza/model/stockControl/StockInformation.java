package com.ixvaza.model.stockControl;

/** A product's stock: units available, the level below which stock counts as low, and whether it is controlled. */
public class StockInformation {

	public enum StockGauge {
		NORMAL,
		LOW,
		EMPTY
	}

	final String name;
	int available;
	final int lowStockThreshold;
	private final boolean stockControlTurnedOn;
	StockControlState state;

	public StockInformation(String name, int available, int lowStockThreshold, boolean stockControlTurnedOn) {
		this.name = name;
		this.available = available;
		this.lowStockThreshold = lowStockThreshold;
		this.stockControlTurnedOn = stockControlTurnedOn;
		this.state = stockControlTurnedOn ? new StockControlStateOn(this) : new StockControlStateOff(this);
	}

	/** A product whose stock is not controlled. */
	public StockInformation() {
		this(null, 0, 0, false);
	}

	public boolean isStockControlTurnedOn() {
		return stockControlTurnedOn;
	}

	public int getAvailable() {
		return available;
	}
}
