/*
 * State for a controlled record. gauge compares the units left after a requested quantity with
 * zero and with the record's lowStockThreshold, and consume subtracts sold quantities directly
 * from the record's available field with no lower bound.
 */
package com.ixvaza.model.stockControl;

public class StockControlStateOn extends StockControlState {

	
	StockControlStateOn(StockInformation information) {
		this.information = information;
	}
	
	@Override
	final boolean isTurnedOn() {
		return true;
	}

	@Override
	final StockInformation.StockGauge gauge(int quantity) {
		if (information.isStockControlTurnedOn()) {
			// For example, available 4 and quantity 4 leaves 0, which is EMPTY; a result of zero
			// or below is checked before the low threshold.
			if (information.getAvailable() - quantity <= 0) {
				return StockInformation.StockGauge.EMPTY;
			}
			// The threshold is inclusive: available 10, threshold 3 and quantity 7 leave 3, which
			// is LOW.
			if((information.getAvailable() - quantity) <= information.lowStockThreshold)
				return StockInformation.StockGauge.LOW;
		}
		return StockInformation.StockGauge.NORMAL;
	}

	@Override
	final void consume(int quantity) {
		// The available count can go negative when the quantity exceeds it, e.g. 2 - 5 = -3.
		information.available -= quantity;
	}

}
