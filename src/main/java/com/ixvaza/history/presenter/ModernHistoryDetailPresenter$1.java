/*
 * Handles a legacy API request whose result is merged into a map supplied by the caller. On
 * success it merges the returned entries, sends the view to the original sale, stops loading and
 * calls clearRequestPending. On error it stops loading, shows the message and calls
 * clearRequestPending. An expired session only sends the view to login.
 */
package com.ixvaza.history.presenter;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;

import java.util.LinkedHashMap;

final class ModernHistoryDetailPresenter$1 extends LegacyApiCallback {
    private ModernHistoryDetailPresenter presenter;
    private LinkedHashMap resultMap;

    ModernHistoryDetailPresenter$1(ModernHistoryDetailPresenter modernHistoryDetailPresenter, Resources resources, LinkedHashMap linkedHashMap) {
        super(resources);
        this.presenter = modernHistoryDetailPresenter;
        // The caller's map is stored by reference, so the caller sees entries added in onSuccess.
        this.resultMap = linkedHashMap;
    }

    @Override // com.ixvaza.api.LegacyApiCallback
    public final void onSuccess(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        // putAll keeps existing entries and overwrites any with an equal key.
        this.resultMap.putAll(linkedHashMap);
        ModernHistoryDetailPresenter.viewOf(this.presenter).goToOriginalSale();
        ModernHistoryDetailPresenter.viewOf(this.presenter).stopLoading();
        ModernHistoryDetailPresenter.clearRequestPending(this.presenter);
    }

    @Override // com.ixvaza.api.LegacyApiCallback
    public final void onError(String str) {
        ModernHistoryDetailPresenter.viewOf(this.presenter).stopLoading();
        ModernHistoryDetailPresenter.viewOf(this.presenter).showError(str);
        ModernHistoryDetailPresenter.clearRequestPending(this.presenter);
    }

    @Override // com.ixvaza.api.LegacyApiCallback
    public final void onExpiredSession(String str) {
        // Unlike the other two outcomes, this path neither stops loading nor calls
        // clearRequestPending.
        ModernHistoryDetailPresenter.viewOf(this.presenter).goToLogin();
    }
}
