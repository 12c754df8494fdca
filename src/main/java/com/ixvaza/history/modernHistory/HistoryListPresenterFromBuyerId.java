/*
 * Presenter that loads history for one buyer. All three constructors pass their other arguments to
 * the base HistoryListPresenter and store the buyer id. The base calls fetchOperations for each
 * page, and the request goes out through HistoryApi with the id as its last parameter. The summary
 * is also suppressed whenever a buyer id is set.
 */
package com.ixvaza.history.modernHistory;

import android.content.Context;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.utils.httpClient.interfaces.HistoryApi;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.Date;
import java.util.LinkedHashMap;

public class HistoryListPresenterFromBuyerId extends HistoryListPresenter {

    /**
     * May be null: it is then still sent in the request, and mustRetrieveSummary defers to the
     * base.
     */
    private Integer buyerId;
    
	public HistoryListPresenterFromBuyerId(MaterialLoginData materialLoginData, Context context, Integer buyerId, HistoryListInterface.HistoryListView historyListView) {
		super(materialLoginData, context, historyListView);
		this.buyerId = buyerId;
	}

	public HistoryListPresenterFromBuyerId(MaterialLoginData materialLoginData, Context context, Integer buyerId, String languageCode, HistoryListInterface.HistoryListView historyListView) {
		super(materialLoginData, context, languageCode, historyListView);
		this.buyerId = buyerId;
	}
	
	public HistoryListPresenterFromBuyerId(MaterialLoginData materialLoginData, Context context, Integer buyerId, HistoryListInterface.HistoryListView historyListView, Date dateFrom, Date dateTo) {
		super(materialLoginData, context, historyListView, dateFrom, dateTo);
		this.buyerId = buyerId;
	}

	/**
	 * Creates the HistoryApi service on each call and enqueues the request, so the callback
	 * receives the response. The credentials' getCacheHit value, language, date strings and offset
	 * are passed through unchanged. The method is final, so no subclass can change which endpoint
	 * is used.
	 */
	@Override
	protected final void fetchOperations(MaterialLoginData materialLoginData, String userLanguage, String dateFrom, String dateTo, int offset, HistoryListMvpApiCallback<LinkedHashMap<String, HistoryOperation>> callback) {
		ApiClientModule.getServiceGenerator().createService(HistoryApi.class).getOperationsFromBuyerId(
				materialLoginData.credentials.getCacheHit(),
				userLanguage,
				dateFrom,
				dateTo,
				offset,
				buyerId
		).enqueue(callback);
	}
	/**
	 * True only if the base says true and no buyer is set. With buyerId 42 it is false whatever
	 * the base returns, and with null it equals the base result.
	 */
	@Override
	public boolean mustRetrieveSummary() {
		return super.mustRetrieveSummary() && buyerId == null;
	}
}
