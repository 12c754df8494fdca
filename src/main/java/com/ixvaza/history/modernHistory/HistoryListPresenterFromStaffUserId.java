/*
 * Presenter that loads history for one staff user. It mirrors the buyer variant but calls
 * getOperationsFromStaffUserId. Each of the three constructors passes its other arguments to the
 * base HistoryListPresenter and stores the id. The base calls fetchOperations for each page
 * offset, and the id goes out as the last request parameter. Any set staff user id turns the
 * summary off.
 */
package com.ixvaza.history.modernHistory;

import android.content.Context;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.utils.httpClient.interfaces.HistoryApi;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.Date;
import java.util.LinkedHashMap;

public class HistoryListPresenterFromStaffUserId extends HistoryListPresenter { 

	/**
	 * Null means no staff filter, and only then can the base allow a summary.
	 */
	private Integer staffUserId;
    
	public HistoryListPresenterFromStaffUserId(MaterialLoginData materialLoginData, Context context, Integer staffUserId, HistoryListInterface.HistoryListView historyListView) {
		super(materialLoginData, context, historyListView);
		this.staffUserId = staffUserId;
	}

	public HistoryListPresenterFromStaffUserId(MaterialLoginData materialLoginData, Context context, Integer staffUserId, HistoryListInterface.HistoryListView historyListView, Date dateFrom, Date dateTo) {
		super(materialLoginData, context, historyListView, dateFrom, dateTo);
		this.staffUserId = staffUserId;
	}

	public HistoryListPresenterFromStaffUserId(MaterialLoginData materialLoginData, Context context, Integer staffUserId, String languageCode, HistoryListInterface.HistoryListView historyListView) {
		super(materialLoginData, context, languageCode, historyListView);
		this.staffUserId = staffUserId;
	}

	@Override
	protected final void fetchOperations(MaterialLoginData materialLoginData, String userLanguage, String dateFrom, String dateTo, int offset, HistoryListMvpApiCallback<LinkedHashMap<String, HistoryOperation>> callback) {
		// Creates the service again on every page request. It then enqueues the call, so results
		// and errors reach the view through the callback.
		ApiClientModule.getServiceGenerator().createService(HistoryApi.class).getOperationsFromStaffUserId(
				materialLoginData.credentials.getCacheHit(),
				userLanguage,
				dateFrom,
				dateTo,
				offset,
				staffUserId
		).enqueue(callback);
	}

	@Override
	public boolean mustRetrieveSummary() {
		// Example: a staffUserId of 7 makes this false even when the base would fetch a summary.
		return super.mustRetrieveSummary() && staffUserId == null;
	}
	
}
