/*
 * Supplies data for the card-reading issue dialog's binding: a reader image picked by reader
 * model, and a one-shot continue event that the fragment observes to dismiss itself.
 */
package com.ixvaza.dialogs.readingCardIssue;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.model.reader.ReaderModel;
import com.utils.ixvaza.viewModel.LiveEvent;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import support.BaseViewModel;
import support.ResourceUtils;

public class CardReadingIssueViewModel extends BaseViewModel {
    private MutableLiveEvent<Unit> continueEvent = new MutableLiveEvent<>();
    private final ReaderModel readerModel;
    private final Resources resources;

    public CardReadingIssueViewModel(ReaderModel readerModel, Resources resources) {
        this.readerModel = readerModel;
        this.resources = resources;
    }

    /**
     * readerModel must not be null, because equals is called on it. GardazoQposBt and
     * GardazoMagicPos get the swipe_qpos_bt_example image, and every other model gets
     * swipe_qpos_mini_example.
     */
    public Drawable getReaderDrawable() {
        if (this.readerModel.equals(ReaderModel.GardazoQposBt) || this.readerModel.equals(ReaderModel.GardazoMagicPos)) {
            return ResourceUtils.getDrawable(this.resources, R.drawable.swipe_qpos_bt_example, (Resources.Theme) null);
        }
        return ResourceUtils.getDrawable(this.resources, R.drawable.swipe_qpos_mini_example, (Resources.Theme) null);
    }

    public void onContinueClicked() {
        MutableLiveEvent<Unit> mutableLiveEvent = this.continueEvent;
        Intrinsics.checkNotNullExpressionValue(mutableLiveEvent, "");
        // Unit.INSTANCE is a bare signal; the fragment ignores the value and just dismisses.
        mutableLiveEvent.postValue(Unit.INSTANCE);
    }

    public LiveEvent<Unit> getContinueEvent() {
        return this.continueEvent;
    }
}
