package com.ixvaza.history.modernHistory;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.system.services.sharePdf.PdfSharer;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.view.loading.LoadingPopUp;
import com.google.android.material.snackbar.Snackbar;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import materialDialogs.MaterialInputAmountDialog;

import o.InstallmentsFragment;
import o.isScaling;
import o.BackPressListener;
import support.PermissionRequester;
import o.ResultHandler;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract, MaterialInputAmountDialog.AmountInputListener, MaterialAlertDialogFragment.OnClickListener, ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester.RationaleListener {

    private static char separatorCharA;
    private static int cachedKeyA;
    private static int cachedKeyB;
    private static char separatorCharI;
    private static long cachedKeyLong;
    private static char cachedKeyChar;
    private static char separatorCharL;
    private static char separatorCharG;
    private static final byte[] emptyBytes = {};
    static int stateIndex;
    static int sequenceIndex;
    protected ModernHistoryDetailPresenter presenter;
    View rootView;
    private LinearLayout detailsContainer;
    private Button actionButton;
    private AppCompatImageView iconView;
    private FrameLayout snackbarContainer;
    private HashMap<String, HistoryOperation> operationsById;
    private MaterialLoginData loginData;
    private HistoryOperation selectedOperation;
    private LoadingPopUp loadingPopUp;
    private View anchorView;
    private Snackbar loadingSnackbar;
    private isScaling<ResultHandler> resultHandlerProvider = InstallmentsFragment.JCERSAPublicKey(ResultHandler.class);
    private LocationProvider locationProvider = (LocationProvider) InstallmentsFragment.createTranslationAppearAnimator(LocationProvider.class);
    private ActivityResultLauncher<ReceiptShareRequest> receiptShareLauncher = registerForActivityResult(receiptShareNavigation.getReceiptShareContract(), result -> advanceSequence());
    private isScaling<AuthService> authServiceProvider = InstallmentsFragment.JCERSAPublicKey(AuthService.class);
    private boolean receiptSharePending = false;

    @Override
    public void goToSendReceiptByWhatsapp(int paymentId) {
        int i = 2 % 2;
        receiptShareLauncher.launch(new ReceiptShareRequest(paymentId), null);
        TransitionHelper.fadeInFadeOut(getActivity());
        int i3 = sequenceIndex + 31;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onReceiptDownloaded(File file) {
        int i = 2 % 2;
        int i2 = stateIndex + 69;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (receiptSharePending || getActivity() == null) {
            receiptSharePending = false;
        } else {
            int i3 = stateIndex + 73;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            if (isAdded()) {
                if (getActivity() != null) {
                    PdfSharer.printPdfFile(file, getActivity());
                }
                return;
            } else {
                receiptSharePending = false;
            }
        }
        int i5 = stateIndex + 47;
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void shareReceipt(File file) {
        try {
            int i = 2 % 2;
            int i2 = sequenceIndex + 85;
            stateIndex = i2 % 128;
            try {
                if (i2 % 2 == 0) {
                    PdfSharer.sharePdfFile(file, getActivity());
                } else {
                    PdfSharer.sharePdfFile(file, getActivity());
                    throw null;
                }
            } catch (Exception e) {
                // The method invoked on the failure is looked up by its decoded name
                try {
                    char[] encoded = {};
                    int key = -410477072 - TextUtils.indexOf("", '0', 0, 0);
                    char[] alphabet = {};
                    char seed = (char) (35198 - TextUtils.indexOf("", '0'));
                    char[] mask = {};
                    Object[] methodName = new Object[1];
                    decryptCipherText(encoded, key, alphabet, seed, mask, methodName);
                    Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                FragmentActivity activity = getActivity();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int messageLength = 38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char[] encodedMessage = {};
                Object[] message = new Object[1];
                decodeText(messageLength, encodedMessage, message);
                Toast.makeText(activity, ((String) message[0]).intern(), 1).show();
                int i4 = sequenceIndex + 105;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 32 / 0;
                }
                return;
            }
            int i6 = stateIndex + 61;
            sequenceIndex = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 94 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onLoadingReceipt() {
        int i = 2 % 2;
        receiptSharePending = false;
        int messageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21;
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        decodeText(messageLength, encodedMessage, message);
        loadingSnackbar = Snackbar.make(snackbarContainer, ((String) message[0]).intern(), -2);
        int actionOffset = View.MeasureSpec.getMode(0) + 8;
        int actionKey = Color.rgb(0, 0, 0) + 16777455;
        int actionStart = TextUtils.getOffsetBefore("", 0) + 3;
        char[] encodedAction = {};
        Object[] action = new Object[1];
        decryptString(actionOffset, actionKey, true, actionStart, encodedAction, action);
        MaterialModernHistoryDetailFragment fragment = this;
        loadingSnackbar.setAction(((String) action[0]).intern(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialModernHistoryDetailFragment.getLoadingSnackbar(fragment).dismiss();
                MaterialModernHistoryDetailFragment.clearLoadingSnackbar(fragment);
                MaterialModernHistoryDetailFragment.updateReceiptSharePending(fragment);
            }
        });
        loadingSnackbar.setActionTextColor(ResourcesCompat.getColor(getResources(), R.color.z_white, null));
        loadingSnackbar.show();
        int i2 = stateIndex + 107;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onReceiptLoaded() {
        int i = 2 % 2;
        if (loadingSnackbar != null) {
            int i2 = stateIndex + 51;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
            loadingSnackbar.dismiss();
            int i4 = sequenceIndex + 113;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    @Override
    public void onBackPressed() {
        int i = 2 % 2;
        int i2 = stateIndex + 105;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            boolean showed = loadingPopUp.isShowed();
            int i3 = 84 / 0;
            if (showed) {
                return;
            }
        } else if (loadingPopUp.isShowed()) {
            return;
        }
        Intent intent = new Intent();
        getActivity().setResult(-1, intent);
        getActivity().finish();
        if (getResources().getBoolean(R.bool.isTablet)) {
            int i4 = sequenceIndex + 89;
            stateIndex = i4 % 128;
            if (i4 % 2 != 0) {
                TransitionHelper.outToDownTransition(getActivity());
                throw null;
            }
            TransitionHelper.outToDownTransition(getActivity());
            int i5 = sequenceIndex + 1;
            stateIndex = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        } else {
            TransitionHelper.backwardTransition(getActivity());
        }
    }

    @Override
    public void showRationale(List<String> permissions, Function0<Unit> onAllow, Function0<Unit> onDismiss) {
        int i = 2 % 2;
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING).setTitle(R.string.location_permission_title).setContentText(getString(com.ixvaza.commonresources.R.string.mandatory_location_permission_rationale)).addButton(com.ixvaza.commonresources.R.string.allow_access, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
            int i2 = 2 % 2;
            int i3 = stateIndex + 109;
            sequenceIndex = i3 % 128;
            if (i3 % 2 == 0) {
                onAllow.invoke();
                Unit unit = Unit.INSTANCE;
                throw null;
            }
            onAllow.invoke();
            return Unit.INSTANCE;
        }).build(requireContext()).show();
        int i4 = sequenceIndex + 103;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 72 / 0;
        }
    }

    private static Object getSelectedOperation(Object[] objArr) {
        MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceIndex + 27;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        HistoryOperation selectedOperation = fragment.selectedOperation;
        if (i3 != 0) {
            throw null;
        }
        return selectedOperation;
    }

    private static Object setOperationsById(Object[] objArr) {
        MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) objArr[0];
        HashMap<String, HistoryOperation> operationsMap = (HashMap<String, HistoryOperation>) objArr[1];
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 97;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        fragment.operationsById = operationsMap;
        int i5 = i2 + 7;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object getLoginData(Object[] objArr) {
        MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 7;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        MaterialLoginData data = fragment.loginData;
        int i5 = i2 + 25;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 46 / 0;
        }
        return data;
    }

    static void initCachedKeys() {
        cachedKeyLong = 8205551751029217665L;
        cachedKeyB = -1171367551;
        cachedKeyChar = (char) 53516;
    }

    static void initSeparators() {
        cachedKeyA = 1640644188;
        separatorCharA = (char) 26950;
        separatorCharL = (char) 61575;
        separatorCharI = (char) 42257;
        separatorCharG = (char) 41871;
    }

    @Override
    public void showSendReceiptDialog() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 17;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void showBistroDialog() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 103;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 71 / 0;
        }
    }

    @Override
    public void setMontoGravadoText(String str) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 97;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setInvoiceText(String str) {
        int i = 2 % 2;
        int i2 = stateIndex + 19;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onHistoryOperationRetrieved(HistoryOperation historyOperation) {
        int i = 2 % 2;
        int i2 = stateIndex + 57;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 91 / 0;
        }
    }

    final void refreshDetails() {
        dispatch(new Object[]{this}, -1379556617, 1379556623, System.identityHashCode(this));
    }

    private HistoryDetailListener getDetailListener() {
        return (HistoryDetailListener) dispatch(new Object[]{this}, -736736430, 736736431, System.identityHashCode(this));
    }

    @Override
    public void errorRetrievingOperation(String str) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 27;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void checkPINToRefund() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 65;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void checkPINToAnnulate() {
        int i = 2 % 2;
        int i2 = stateIndex + 49;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private void handleActivityResult(Intent intent, int requestCode) {
        dispatch(new Object[]{this, intent, Integer.valueOf(requestCode)}, 797486546, -797486546, requestCode);
    }

    static void advanceSequence() {
        int i = 2 % 2;
        int i2 = stateIndex + 91;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private void updateSequence(int increment) {
        dispatch(new Object[]{this, Integer.valueOf(increment)}, -1415697781, 1415697783, increment);
    }

    static void callPendingAction(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 93;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        fragment.performPendingAction();
        int i4 = sequenceIndex + 9;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    static void updateReceiptSharePending(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = stateIndex + 121;
        sequenceIndex = i2 % 128;
        fragment.receiptSharePending = i2 % 2 != 0;
    }

    static void clearLoadingSnackbar(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 119;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        fragment.loadingSnackbar = null;
        if (i3 != 0) {
            int i4 = 39 / 0;
        }
        int i5 = stateIndex + 17;
        sequenceIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    static void setSelectedOperation(MaterialModernHistoryDetailFragment fragment, HistoryOperation operation) {
        int i = 2 % 2;
        int counter = stateIndex;
        int i2 = counter + 55;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        fragment.selectedOperation = operation;
        int i4 = counter + 73;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void assignOperationsById(MaterialModernHistoryDetailFragment fragment, HashMap map) {
        dispatch(new Object[]{fragment, map}, 340995098, -340995093, (int) System.currentTimeMillis());
    }

    static View rootViewOf(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = stateIndex + 17;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        View view = fragment.rootView;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    static View getAnchorView(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 25;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        View view = fragment.anchorView;
        if (i3 != 0) {
            int i4 = 46 / 0;
        }
        return view;
    }

    static Snackbar getLoadingSnackbar(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 109;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Snackbar snackbar = fragment.loadingSnackbar;
        int i4 = stateIndex + 43;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 85 / 0;
        }
        return snackbar;
    }

    static MaterialLoginData loginDataOf(MaterialModernHistoryDetailFragment fragment) {
        return (MaterialLoginData) dispatch(new Object[]{fragment}, -1136994029, 1136994033, (int) System.currentTimeMillis());
    }

    static HistoryOperation selectedOperationOf(MaterialModernHistoryDetailFragment fragment) {
        return (HistoryOperation) dispatch(new Object[]{fragment}, 1545796374, -1545796367, (int) System.currentTimeMillis());
    }

    // Rebuilds a string from the byte table, one running value per character
    private static void decodeString(int offset, byte size, short start, Object[] result) {
        int scaledOffset = offset * 4;
        int value = 116 - start;
        byte[] table = emptyBytes;
        int index = 4 - size * 4;
        byte[] decoded = new byte[1 - scaledOffset];
        int last = 0 - scaledOffset;
        int pos = -1;
        if (table == null) {
            value = -value + last;
            index++;
            pos = -1;
        }
        while (true) {
            pos++;
            decoded[pos] = (byte) value;
            if (pos == last) {
                result[0] = new String(decoded, 0);
                return;
            }
            value = -table[index] + value;
            index++;
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface HistoryDetailListener {
        void onDetailsForOperationRequested(HistoryOperation operation, int index);

        void onHistoryChanged();
    }
}
