package com.ixvaza.history.modernHistory;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;

import materialDialogs.MaterialInputAmountDialog;

import support.ServiceLocator;
import o.BackPressListener;
import support.PermissionRequester;
import o.RobotoTypefaceProvider;
import support.LazyProvider;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract, MaterialInputAmountDialog.OnAmountInputListener, MaterialAlertDialogFragment.OnClickListener, ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester.Callback {

    static int flowCounter;
    static int flowState;

    protected ModernHistoryDetailPresenter presenter;
    private HistoryOperation historyOperation;
    private LocationProvider locationProvider = (LocationProvider) ServiceLocator.get(LocationProvider.class);
    private final LazyProvider<AnalyticsLogger> analyticsLoggerProvider = ServiceLocator.lazy(AnalyticsLogger.class);
    private LazyProvider<AuthService> authServiceProvider = ServiceLocator.lazy(AuthService.class);

    private TextView timeText;
    private TextView authCodeText;
    private TextView referenceText;
    private TextView amountText;
    private TextView titleText;
    private TextView merchantText;
    private TextView dateText;
    private TextView statusText;
    private Button actionButton;
    private AppCompatTextView headerText;

    View tooltipContainer;
    private AppCompatTextView cardTypeLabel;
    private AppCompatImageView cardBrandIcon;
    private FrameLayout container;
    private View topMarginView;

    private void setupViews() {
        Typeface medium = RobotoTypefaceProvider.getTypeface(getActivity(), 2);
        Typeface bold = RobotoTypefaceProvider.getTypeface(getActivity(), 1);
        RobotoTypefaceProvider.getTypeface(getActivity(), 3);
        Typeface regular = RobotoTypefaceProvider.getTypeface(getActivity(), 4);

        this.amountText.setTypeface(regular);
        this.statusText.setTypeface(bold);
        this.dateText.setTypeface(bold);
        this.timeText.setTypeface(medium);
        this.authCodeText.setTypeface(medium);
        this.merchantText.setTypeface(regular);
        this.titleText.setTypeface(bold);
        this.referenceText.setTypeface(regular);
        this.actionButton.setTypeface(regular);

        this.cardTypeLabel.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getActivity().getApplicationContext()));

        String usedCardType = this.presenter.getHistoryOperation().getUsedCardType();
        boolean hasValidCardType = usedCardType != null && usedCardType.length() >= 2;

        String usedCardPrettyText = null;

        if (hasValidCardType && this.isSwipeOrFallback(usedCardType)) {
            this.cardBrandIcon.setImageResource(R.drawable.banda);
            Object[] decoded = new Object[1];
            decodeString(android.os.Process.getGidForName("") + 6, new char[]{}, decoded);
            usedCardPrettyText = ((String) decoded[0]).intern();
        } else if (hasValidCardType && this.isContactless(usedCardType)) {
            this.cardBrandIcon.setImageResource(R.drawable.contacless);
            Object[] decoded = new Object[1];
            decodeString(Color.argb(0, 0, 0, 0) + 12, new char[]{}, decoded);
            usedCardPrettyText = ((String) decoded[0]).intern();
        } else if (hasValidCardType && this.isEmv(usedCardType)) {
            this.cardBrandIcon.setImageResource(R.drawable.chip);
            Object[] decoded = new Object[1];
            decodeString(View.combineMeasuredStates(0, 0) + 4, new char[]{}, decoded);
            usedCardPrettyText = ((String) decoded[0]).intern();
        }

        if (usedCardPrettyText != null) {
            this.cardTypeLabel.setText(usedCardPrettyText);
            this.tooltipContainer.setAlpha(0.0f);
            this.tooltipContainer.setVisibility(View.VISIBLE);
            this.cardBrandIcon.setOnClickListener(new MaterialModernHistoryDetailFragment$3(this));
        } else {
            this.cardBrandIcon.setVisibility(View.GONE);
            this.tooltipContainer.setVisibility(View.GONE);
        }

        this.actionButton.setOnClickListener(new MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda1(this));
        if (this.getArguments().getBoolean(Constants.KEY_HISTORY_OPERATION_SEND_INVOICE, false)) {
            this.actionButton.performClick();
        }
        if (this.getArguments().getBoolean(Constants.KEY_HISTORY_SHOW_ANULATION, false)) {
            this.presenter.onAnnulate();
        }
        this.presenter.setHistoryOperation(this.historyOperation);
        this.presenter.initializeViews();
        this.getActivity().invalidateOptionsMenu();
    }

    private static Object showShareReceipt(Object[] objects) {
        MaterialModernHistoryDetailFragment mssModernHistoryDetailFragment = (MaterialModernHistoryDetailFragment) objects[0];
        AnalyticsLogger analyticsLogger = mssModernHistoryDetailFragment.analyticsLoggerProvider.get();

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] eventName = new Object[1];
        decodeKeyedString(13 - Color.green(0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 246, true, 8 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, eventName);
        String string = ((String) eventName[0]).intern();
        Bundle bundle = new Bundle();
        analyticsLogger.logEvent(new CustomEvent(string, bundle));

        FragmentManager fragmentManager = mssModernHistoryDetailFragment.getChildFragmentManager();
        Object[] tag = new Object[1];
        decodeString(32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, tag);
        // Show the share sheet only if it is not already on screen
        if (fragmentManager.findFragmentByTag(((String) tag[0]).intern()) == null) {
            DialogFragment dialogFragment = ShareReceiptBottomSheetDialogFragment.newInstance();
            fragmentManager = mssModernHistoryDetailFragment.getChildFragmentManager();
            Object[] showTag = new Object[1];
            decodeString(32 - TextUtils.getCapsMode("", 0, 0), new char[]{}, showTag);
            dialogFragment.show(fragmentManager, ((String) showTag[0]).intern());
        }
        return null;
    }

    private void setupTooltip(View view) {
        ImageView mssActionBarTooltip = (ImageView) view.findViewById(R.id.action_bar_tooltip);
        mssActionBarTooltip.setVisibility(View.VISIBLE);
        mssActionBarTooltip.setOnClickListener(new MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda8(this));
    }

    final void updateLayout() {
        this.setViewTopMarginAndGravity();
    }

    public boolean isSwipeOrFallback(String cardType) {
        Object[] swipe = new Object[1];
        decodeKeyedString(MotionEvent.axisFromString("") + 6, TextUtils.getTrimmedLength("") + 250, false, 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}, swipe);
        if (cardType.toLowerCase().equals(((String) swipe[0]).intern())) return true;

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] fallback = new Object[1];
        decodeKeyedString(KeyEvent.keyCodeFromString("") + 8, 241 - ExpandableListView.getPackedPositionChild(0L), true, 5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new char[]{}, fallback);
        if (cardType.toLowerCase().equals(((String) fallback[0]).intern())) return true;

        return false;
    }

    public boolean isContactless(String cardType) {
        Object[] first = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0) + 8, new char[]{}, first);
        if (cardType.toLowerCase().equals(((String) first[0]).intern())) return true;

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] second = new Object[1];
        decodeKeyedString(3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 244, true, 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, second);
        if (cardType.toLowerCase().equals(((String) second[0]).intern())) return true;

        return false;
    }

    public boolean isEmv(String cardType) {
        String lowerCardType = cardType.toLowerCase();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] emv = new Object[1];
        decodeString(3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new char[]{}, emv);
        return lowerCardType.equals(((String) emv[0]).intern());
    }

    @Override
    public void onSeeDocumentRequested() {
        this.presenter.downloadReceipt();
    }

    @Override
    public void onShowHtmlReceipt() {
        this.presenter.showHtmlReceipt();
    }

    @Override
    public void onSendReceiptByMailRequested() {
        this.presenter.onSendReceiptRequested();
    }

    @Override
    public void onSendReceiptBySmsRequested() {
        this.presenter.onSendReceiptBySmsRequested();
    }

    @Override
    public void onSendReceiptByWhatsappRequested() {
        this.presenter.onSendReceiptByWhatsaappRequested();
    }

    @Override
    public void onShareReceiptRequested() {
        this.presenter.onShareReceiptRequested();
    }

    @Override
    public void onInput(double amount) {
        if (amount > 0.0) {
            this.startRefund(amount);
        }
    }

    @Override
    public void onPrintReceiptRequested() {
        this.presenter.onPrintReceiptRequested(this);
    }

    @Override
    public void onShareToPrint() {
        this.presenter.onShareToPrint(this.requireContext());
    }
}
