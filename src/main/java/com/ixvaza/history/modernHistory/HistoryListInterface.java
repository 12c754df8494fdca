/*
 * Contract between the history screen and the object that loads its data. The view receives the
 * results: a full list with its summary, a loading signal for an offset, an appended page, an
 * error message or an expired session. The presenter takes the view and a Context, loads by offset
 * and period, and reports the chosen dates, user, language and summary policy. Because the
 * presenter extends Serializable, Java serialization of an implementation works only if all of its
 * fields allow it.
 */
package com.ixvaza.history.modernHistory;

import android.content.Context;

import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.User;
import com.ixvaza.view.HistorySummary;

import history.MaterialHistorySelectPeriodActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import o.CurrencyConfig;

public interface HistoryListInterface {
	
    public interface HistoryListView {
	    public void setHistory(ArrayList<HistoryOperation> history, HistorySummary historySummary);
	    public void showLoadingHistory(int offset);
        /**
         * Gets a further page to add to the list already shown, while setHistory gets a full list
         * with its summary.
         */
        public void moreHistoryLoaded(ArrayList<HistoryOperation> moreHistory, boolean keepHistoryQuoteMode);
        public void showRequestError(String message);
        public void onExpiredSession();
    }

    public interface HistoryListPresenter extends Serializable {
    	
        public void setHistoryListView(HistoryListView historyListView);
        public void setContext(Context context);
        /**
         * keepHistoryQuoteMode has the same name as the flag on moreHistoryLoaded, so it can be
         * handed back to the view when the page arrives.
         */
        public void retrieveHistory(int offset, boolean keepHistoryQuoteMode);
        /**
         * The period comes with explicit from and to dates, which getDateFrom and getDateTo report
         * back.
         */
        public void selectedPeriodIs(MaterialHistorySelectPeriodActivity.Period selectedPeriod, Date from, Date to);
		public MaterialHistorySelectPeriodActivity.Period getSelectedPeriod();
		public String getUserCountryCode();
		public CurrencyConfig getSubsidiary();
		public User getUser();
		public String getUserLanguage();
		public boolean isShowingSearchResults();
		public boolean mustRetrieveSummary();
		public Date getDateTo();
		public Date getDateFrom();
    }
}
