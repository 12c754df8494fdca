package com.ixvaza.dialogs.readingCardIssue;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.model.reader.ReaderModel;
import com.utils.ixvaza.viewModel.LiveEvent;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import support.BaseViewModel;
import support.LiveEvents;
import support.ResourceUtils;
import support.Signal;

public class CardReadingIssueViewModel extends BaseViewModel {
    private MutableLiveEvent<Signal> continueEvent = new MutableLiveEvent<>();
    private final ReaderModel readerModel;
    private final Resources resources;

    public CardReadingIssueViewModel(ReaderModel readerModel, Resources resources) {
        this.readerModel = readerModel;
        this.resources = resources;
    }

    public Drawable getReaderDrawable() {
        if (this.readerModel.equals(ReaderModel.GardazoQposBt) || this.readerModel.equals(ReaderModel.GardazoMagicPos)) {
            return ResourceUtils.getDrawable(this.resources, R.drawable.swipe_qpos_bt_example, (Resources.Theme) null);
        }
        return ResourceUtils.getDrawable(this.resources, R.drawable.swipe_qpos_mini_example, (Resources.Theme) null);
    }

    public void onContinueClicked() {
        MutableLiveEvent<Signal> mutableLiveEvent = this.continueEvent;
        LiveEvents.reset(mutableLiveEvent, "");
        mutableLiveEvent.postValue(Signal.INSTANCE);
    }

    public LiveEvent<Signal> getContinueEvent() {
        return this.continueEvent;
    }
}
