/*
 * Shows a bottom sheet of receipt sharing methods and forwards the chosen one to a listener.
 * onCreateView filters the configured methods by reader type and receipt config, maps them to
 * display items and builds the adapter. onViewCreated then subscribes to the adapter's selection
 * events, which reach startFlow. It depends on onCreateView having set adapter first. startFlow
 * calls the matching listener method and dismisses the sheet.
 */
package com.ixvaza.bottomSheetsDailogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.history.modernHistory.sendReceipt.HistoryMethodMapper;
import com.ixvaza.history.modernHistory.sendReceipt.HistoryMethodsAdapter;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payments.receipt.sharingmethods.SharingMethodsFilter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import o.EmptyResult;
import support.ReadOnlyLiveDataHolder;
import common.LazyValue;
import o.ReaderSettings;
import o.ReceiptConfig;
import o.RobotoTypefaceProvider;
import o.ServiceLocator;
import support.SharingConfiguration;
import o.SmsCapability;
import o.VersionInfo;
import o.Mapper;
import support.EventObserver;
import o.Event2;
import o.VersionSet;

public class ShareReceiptBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Resolved lazily through ServiceLocator; get() is first called in onCreateView.
     */
    private final LazyValue<SharingConfiguration> sessionProvider = ServiceLocator.provide(SharingConfiguration.class);
    /**
     * Created in onCreateView and read in onViewCreated, so it is null before the view exists.
     */
    private HistoryMethodsAdapter adapter;

    public static ShareReceiptBottomSheetDialogFragment newInstance() {
        Bundle args = new Bundle();
        ShareReceiptBottomSheetDialogFragment fragment = new ShareReceiptBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootLayout = inflater.inflate(R.layout.share_receipt_bottom_sheet, container, false);
        ((TextView) rootLayout.findViewById(R.id.title)).setTypeface(RobotoTypefaceProvider.getMediumTypeface(requireContext()));

        RecyclerView rvMethods = rootLayout.findViewById(R.id.shareReceiptBsd_rv_methods);

        LazyValue<ReceiptConfig> receiptConfigProvider = ServiceLocator.provide(ReceiptConfig.class);
        LazyValue<ReaderSettings> readerSettingsProvider = ServiceLocator.provide(ReaderSettings.class);

        // Only methods passing the filter for this reader type and receipt config are shown, in
        // the order the filter returns them.
        List<VersionSet> methods = SharingMethodsFilter.INSTANCE.filter(sessionProvider.get().sharingMethods,
                readerSettingsProvider.get().getReaderType(),
                receiptConfigProvider.get());

        Mapper<VersionSet, VersionInfo> mapper = new HistoryMethodMapper();

        List<VersionInfo> items = mapper.map(methods);

        adapter = new HistoryMethodsAdapter(items);

        rvMethods.setAdapter(adapter);
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expands the sheet once it is laid out and dismisses it when it collapses.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0(this));

        // The fragment itself is the lifecycle owner, so the observer follows the fragment's
        // lifecycle rather than the view's.
        ReadOnlyLiveDataHolder sharingMethodSelected = new ReadOnlyLiveDataHolder<>(adapter.getSharingMethodSelected());
        Function1 onMethodSelected = new ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda1(this);
        sharingMethodSelected.events.observe(this,
                (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(onMethodSelected, event));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // On tablets, once the dialog is shown, its window wraps its content in width and fills
        // the screen in height.
        if(getResources().getBoolean(R.bool.isTablet))
            dialog.setOnShowListener(dialog1 -> dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return dialog;
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws after state
     * has been saved, for example when a callback fires late.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    /**
     * With no listener, nothing is called and the sheet stays open. An SMS choice on a device
     * where SmsCapability.canSend is false, or an unmatched method, still dismisses. The
     * EmptyResult return satisfies the Function1 adapter.
     */
    EmptyResult startFlow(VersionSet sharingMethod) {
        final OnShareReceiptRequestedListener listener = getListener();
        if (listener != null) {
            if (sharingMethod.equals(VersionSet.Share.INSTANCE)) {
                listener.onShareReceiptRequested();
            } else if (sharingMethod.equals(VersionSet.Email.INSTANCE)) {
                listener.onSendReceiptByMailRequested();
            } else if (sharingMethod.equals(VersionSet.Pdf.INSTANCE)) {
                listener.onSeeDocumentRequested();
            } else if (sharingMethod.equals(VersionSet.WhatsApp.INSTANCE)) {
                listener.onSendReceiptByWhatsappRequested();
            } else if (sharingMethod.equals(VersionSet.Sms.INSTANCE)) {
                if (SmsCapability.canSend(requireContext())) {
                    listener.onSendReceiptBySmsRequested();
                }
            }else if (sharingMethod.equals(VersionSet.ViewDocument.INSTANCE)) {
                listener.onShowHtmlReceipt();
            }else if (sharingMethod.equals(VersionSet.PrintReceipt.INSTANCE)) {
                listener.onPrintReceiptRequested();
            }
            dismiss();
        }
        return EmptyResult.INSTANCE;
    }

    @Nullable
    final OnShareReceiptRequestedListener getListener() {
        if (getParentFragment() instanceof OnShareReceiptRequestedListener) {
            return (OnShareReceiptRequestedListener) getParentFragment();
        }
        if (getTargetFragment() instanceof OnShareReceiptRequestedListener) {
            return (OnShareReceiptRequestedListener) getTargetFragment();
        }
        if (getActivity() instanceof OnShareReceiptRequestedListener) {
            return (OnShareReceiptRequestedListener) getActivity();
        }
        return null;
    }

    /**
     * One callback per sharing method that startFlow recognises.
     */
    public interface OnShareReceiptRequestedListener {
        void onShareReceiptRequested();
        void onSendReceiptByMailRequested();
        void onSeeDocumentRequested();
        void onSendReceiptByWhatsappRequested();
        void onSendReceiptBySmsRequested();
        void onShowHtmlReceipt();
        void onPrintReceiptRequested();
    }
}
