package com.ixvaza.history.modernHistory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.utils.httpClient.GenericCallback;
import com.ixvaza.utils.httpClient.interfaces.HistoryApi;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.model.ixvaza.model.MaterialLoginData;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import materialDialogs.MaterialInputAmountDialog;

import o.BackCallback;
import o.BackPressListener;
import o.ChunkState;
import o.DecodeState;
import o.Lazy;
import o.PermissionRequester2;
import o.ReflectionCache;
import o.ServiceLocator;

import okhttp3.ResponseBody;

public class MaterialModernHistoryDetailFragment extends Fragment
        implements HistoryDetailContract, MaterialInputAmountDialog.AmountListener,
        MaterialAlertDialogFragment.OnClickListener,
        ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener,
        PermissionRequester2.Listener {

    // Keys used by the string decoders.
    private static int shiftKey;
    private static int xorKeyInt;
    private static long xorKeyLong;
    private static char xorKeyChar;
    // Counters updated by the string decoders.
    private static int decoderCounter;
    private static int decoderCounterPeer;
    // Counters updated throughout the class to drive its branch checks.
    static int controlCounter;
    static int controlCounterPeer;

    private final Lazy<AnalyticsLogger> analyticsLogger = ServiceLocator.resolve(AnalyticsLogger.class);
    private Lazy<AuthService> authService = ServiceLocator.resolve(AuthService.class);

    protected ModernHistoryDetailPresenter presenter;
    private View contentView;
    private View loadingView;
    private boolean isTwoPane;
    private MaterialLoginData loginData;

    // Decodes a shifted, optionally rotated and reversed char sequence into out[0].
    private static void decodeShifted(int length, int charOffset, boolean reverse, int rotation, char[] input,
            Object[] out) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation,
                                state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0,
                                length - state.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = decoderCounter + 55;
                            decoderCounterPeer = step % 128;
                            int parity = step % 2;
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1901586004);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(38
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 407,
                                            (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)));
                                    byte keyByte = (byte) 0;
                                    byte keyByteCopy = (byte) keyByte;
                                    Object[] name = new Object[1];
                                    decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 0x2b), name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int step = decoderCounter + 19;
                decoderCounterPeer = step % 128;
                int parity = step % 2;
                state.current = input[state.index];
                decoded[state.index] = (char) (charOffset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = shiftKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
                        float minVolume = AudioTrack.getMinVolume();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classIndex,
                                303 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte keyByte = (byte) 0;
                        byte keyByteCopy = (byte) keyByte;
                        Object[] name = new Object[1];
                        decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 0x2c), name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class decoderClass = (Class) ReflectionCache.loadClass(39
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                407 - (ViewConfiguration.getEdgeSlop() >> 16), (char) View.resolveSize(0, 0));
                        byte keyByte = (byte) 0;
                        byte keyByteCopy = (byte) keyByte;
                        Object[] name = new Object[1];
                        decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 0x2b), name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an XOR-mixed char sequence into out[0].
    private static void decodeMixed(char[] table, int tableDelta, char[] input, char keyMask, char[] key,
            Object[] out) {
        try {
            ChunkState state = new ChunkState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableDelta;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                Throwable error;
                round: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.loadClass((complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14,
                                    971 - View.combineMeasuredStates(0, 0), (char) (TextUtils.lastIndexOf("", '0') + 1));
                            byte keyByte = (byte) 0;
                            byte keyByteCopy = (byte) keyByte;
                            Object[] name = new Object[1];
                            decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 6), name);
                            method = decoderClass.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        Object keyMethod = ReflectionCache.methodCache.get(1116259111);
                        if (keyMethod == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                    '0') + 40, TextUtils.getTrimmedLength("") + 524,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte keyByte = (byte) 0;
                            byte keyByteCopy = (byte) keyByte;
                            Object[] name = new Object[1];
                            decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy + 3), name);
                            keyMethod = decoderClass.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break round;
                    }
                    int mixedKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixedKey;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.loadClass(23
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    307 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) View.MeasureSpec.getSize(0));
                            byte keyByte = (byte) 0;
                            byte keyByteCopy = (byte) keyByte;
                            Object[] name = new Object[1];
                            decodeMethodName(keyByte, keyByteCopy, (byte) keyByteCopy, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break round;
                    }
                    int mixedValue = keyCopy[keyIndex] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = mixedValue;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 15,
                                    131 - TextUtils.getOffsetAfter("", 0),
                                    (char) (18514 - android.os.Process.getGidForName(""))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break round;
                    }
                    tableCopy[keyIndex] = charValue;
                    keyCopy[keyIndex] = state.keyChar;
                    int position = state.index;
                    char inputChar = input[state.index];
                    output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L) ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static MaterialModernHistoryDetailFragment newInstance(HistoryOperation historyOperation, HashMap<String, HistoryOperation> history, MaterialLoginData loginData, Boolean isTwoPane) {
        int ignored = 2 % 2;
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_HISTORY_OPERATION, historyOperation);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putSerializable(Constants.KEY_HISTORY, history);
        args.putBoolean(Constants.KEY_TWO_PANE, isTwoPane);

        MaterialModernHistoryDetailFragment fragment = new MaterialModernHistoryDetailFragment();
        fragment.setArguments(args);
        int step = controlCounter + 89;
        controlCounterPeer = step % 128;
        int parity = step % 2;
        return fragment;
    }

    public static MaterialModernHistoryDetailFragment newInstance(MaterialLoginData loginData, Boolean isTwoPane, int id) {
        int ignored = 2 % 2;
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putInt(Constants.KEY_HISTORY_OPERATION_ID, id);
        args.putBoolean(Constants.KEY_TWO_PANE, isTwoPane);
        int keyLength = (android.os.Process.myTid() >> 22) + 23;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(keyLength, encoded, decoded);
        args.putBoolean(((String) decoded[0]).intern(), true);

        MaterialModernHistoryDetailFragment fragment = new MaterialModernHistoryDetailFragment();
        fragment.setArguments(args);
        int step = controlCounterPeer + 9;
        controlCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int ignored = 2 % 2;
        int step = controlCounterPeer + 73;
        controlCounter = step % 128;
        boolean hasOptionsMenu;
        if (step % 2 != 0) {
            super.onCreate(savedInstanceState);
            hasOptionsMenu = false;
        } else {
            super.onCreate(savedInstanceState);
            hasOptionsMenu = true;
        }
        setHasOptionsMenu(hasOptionsMenu);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int ignored = 2 % 2;
        super.onViewCreated(view, savedInstanceState);
        ActivityExtensionsKt.setStatusBarColor(requireActivity());

        BackCallback callback = new BackCallback(true) {
            @Override
            public final void handleBack() {
                presenter.onBackRequested();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        int step = controlCounter + 3;
        controlCounterPeer = step % 128;
        int parity = step % 2;
    }

    @Override
    public void goBack() {
        int ignored = 2 % 2;
        int step = controlCounterPeer + 121;
        controlCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            throw null;
        }
        if (getActivity() != null) {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);

            getActivity().finish();

            if (!getResources().getBoolean(R.bool.isTablet)) {
                TransitionHelper.backwardTransition(getActivity());
            } else {
                TransitionHelper.outToDownTransition(getActivity());
                int nextStep = controlCounter + 29;
                controlCounterPeer = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int trap = 46 / 0;
                }
            }

        }
    }

    private void loadOperation(int operationId) {
        int ignored = 2 % 2;
        loadingView.setAlpha(0.0F);

        startLoading();

        ApiClientModule.getServiceGenerator().createService(HistoryApi.class).getOperation(Integer.valueOf(loginData.accessToken.userId), operationId).enqueue(new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                LinkedHashMap<String, HistoryOperation> historyMap = (LinkedHashMap<String, HistoryOperation>) object;

                if (isAdded() && !isDetached() && getActivity() != null) {
                    if (historyMap.isEmpty()) {
                        getActivity().finish();
                    } else {
                        setupTwoPane(historyMap);
                        setInitialHistoryOperation(historyMap.get(String.valueOf(operationId)));
                        createPresenter(getHistoryOperation());
                        finishLoading();

                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            Map<String, String> eventProperties = new HashMap<>();
                            eventProperties.put("unique_id", getHistoryOperation().getIxvaza_code());

                            analyticsLogger.getValue().logEvent("login_from_in_app_event_detail", eventProperties);
                        }, 500L);

                    }
                }
            }

            @Override
            public void onError(int errorCode, ResponseBody errorBody) {
                if (isAdded() && !isDetached() && getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAdded() && !isDetached() && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        int step = controlCounter + 17;
        controlCounterPeer = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    protected final void createPresenter(HistoryOperation historyOperation) {
        int ignored = 2 % 2;
        presenter = new ModernHistoryDetailPresenter(this, getContext(), historyOperation, loginData.accessToken, loginData.operationId, loginData.context);
        int step = controlCounter + 9;
        controlCounterPeer = step % 128;
        int parity = step % 2;
    }
}
