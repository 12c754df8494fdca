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
        this.resultMap = linkedHashMap;
    }

    @Override // com.ixvaza.api.LegacyApiCallback
    public final void onSuccess(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        this.resultMap.putAll(linkedHashMap);
        ModernHistoryDetailPresenter.access$13100(this.presenter).goToOriginalSale();
        ModernHistoryDetailPresenter.access$13100(this.presenter).stopLoading();
        ModernHistoryDetailPresenter.access$13900(this.presenter);
    }

    @Override // com.ixvaza.api.LegacyApiCallback
    public final void onError(String str) {
        ModernHistoryDetailPresenter.access$13100(this.presenter).stopLoading();
        ModernHistoryDetailPresenter.access$13100(this.presenter).showError(str);
        ModernHistoryDetailPresenter.access$13900(this.presenter);
    }

    @Override // com.ixvaza.api.LegacyApiCallback
    public final void onExpiredSession(String str) {
        ModernHistoryDetailPresenter.access$13100(this.presenter).goToLogin();
    }
}
