/*
 * State for a record without stock control. It reports off, always gives the NORMAL gauge and
 * ignores consumption, so the available count stays unchanged.
 */
package com.ixvaza.model.stockControl;

public class StockControlStateOff extends StockControlState {

	StockControlStateOff(StockInformation information) {
		this.information = information;
	}
	
	
	@Override
	final boolean isTurnedOn() {
		return false;
	}

	@Override
	final StockInformation.StockGauge gauge(int quantity) {
		return StockInformation.StockGauge.NORMAL;
	}

	@Override
	final void consume(int quantity) {
	}

}
