package com.ixvaza.history.modernHistory;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.viewutils.extensions.IntentExtensionsKt;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Locale;

import materialDialogs.MaterialInputAmountDialog;

import o.BackPressListener;
import support.DecodeState;
import support.LazyValue;
import support.NullChecks;
import o.PermissionRequester2;
import support.ProfileInfo;
import support.ReflectionCache;
import support.ServiceLocator;
import support.ShiftState;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract,
        MaterialInputAmountDialog.MyCredentialsProvider, MaterialAlertDialogFragment.OnClickListener,
        ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener,
        BackPressListener, PermissionRequester2.OnResultListener {

    protected ModernHistoryDetailPresenter presenter;
    private Button actionButton;
    private LinearLayout detailsLayout;
    private LinearLayout summaryLayout;
    private FrameLayout container;
    private ImageButton mapButton;
    private AppCompatImageView iconView;
    private final LazyValue<AnalyticsLogger> analyticsLoggerProvider =
            ServiceLocator.inject(AnalyticsLogger.class);
    private LazyValue<AuthService> authServiceProvider = ServiceLocator.inject(AuthService.class);



    private static final byte[] emptyBytes = {};
    private static final int tableLength;
    private static int stepCounter;
    private static int stepIndex;
    static int sequenceIndex;
    static int sequenceCounter;

    @Override
    public void showMap() {
        int unusedParity = 2 % 2;
        mapButton.setVisibility(View.VISIBLE);
        mapButton.setOnClickListener(new View.OnClickListener() {
            private static int hashCachedA;
            private static final byte[] emptyBytes = {};
            private static final int tableLength;
            private static int stepCounter;
            private static int stepIndex;
            private static int slotIndexA;
            private static int slotIndexB;
            private static char[] keyChars;
            private static boolean reverseEnabled;
            private static int seedValue;
            private static boolean useByteKey;

            static {
                tableLength = 12;
                stepCounter = 0;
                stepIndex = 1;
                slotIndexB = 0;
                slotIndexA = 1;
                initHashCache();
                keyChars = new char[]{};
                reverseEnabled = true;
                seedValue = -5208621;
                useByteKey = true;
            }

            // Decodes a rotated, optionally reversed char sequence into out[0].
            private static void decodeShifted(int rotation, char[] source, int length, int delta, boolean reverse,
                    Object[] out) throws Throwable {
                ShiftState state = new ShiftState();
                char[] result = new char[length];
                state.index = 0;
                Throwable error;
                decode: while (true) {
                    if (state.index >= length) {
                        if (rotation > 0) {
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - state.rotation,
                                    state.rotation);
                            System.arraycopy(copy, state.rotation, result, 0,
                                    length - state.rotation);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                reversed[state.index] = result[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-1901586004);
                                    if (method == null) {
                                        int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                                        int second = (ViewConfiguration.getEdgeSlop() >> 16) + 407;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                        byte base = (byte) 1;
                                        byte index = (byte) (base - 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(base, index, (byte) index, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1901586004,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                            result = reversed;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    state.current = source[state.index];
                    result[state.index] = (char) (delta + state.current);
                    int position = state.index;
                    char c = result[position];
                    int seed = hashCachedA;
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "") + 4;
                            int second = KeyEvent.getDeadChar(0, 0) + 303;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte base = (byte) 0;
                            byte index = (byte) base;
                            Object[] name = new Object[1];
                            decodeBytes(base, index, (byte) index, name);
                            method = targetClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    result[position] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            int first = 39 - Gravity.getAbsoluteGravity(0, 0);
                            int second = 407 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                            byte base = (byte) 1;
                            byte index = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeBytes(base, index, (byte) index, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Decodes a string through the key table using one of the given keys into out[0].
            private static void decodeKeyed(int offset, byte[] byteKey, char[] charKey, int[] intKey, Object[] out)
                    throws Throwable {
                int unusedParity = 2 % 2;
                DecodeState state = new DecodeState();
                char[] table = keyChars;
                Throwable error;
                decode: {
                    if (table != null) {
                        int tableStep = stepCounter + 111;
                        stepIndex = tableStep % 128;
                        int size;
                        char[] mapped;
                        int position;
                        if (tableStep % 2 == 0) {
                            size = table.length;
                            mapped = new char[size];
                            position = 1;
                        } else {
                            size = table.length;
                            mapped = new char[size];
                            position = 0;
                        }
                        for (; position < size; position++) {
                            char c = table[position];
                            char mappedChar;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methodCache.get(398342046);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(10
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 74,
                                            (char) (31281 - TextUtils.lastIndexOf("", '0', 0))))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(398342046, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[position] = mappedChar;
                        }
                        table = mapped;
                    }
                    int seed = seedValue;
                    int shift;
                    try {
                        Object[] args = {seed};
                        Object method = ReflectionCache.methodCache.get(-648424628);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int first = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int second = 1435 - View.getDefaultSize(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                            byte base = (byte) (tableLength | 0x11);
                            byte index = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(base, index, (byte) index, name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-648424628, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    if (useByteKey) {
                        state.length = byteKey.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            result[state.index] = (char) (table[byteKey[state.length - 1
                                    - state.index] + offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 4, 1489 - TextUtils.getOffsetAfter("", 0),
                                            (char) (-1 - TextUtils.indexOf("", '0', 0)));
                                    byte base = (byte) emptyBytes[1];
                                    byte index = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(base, index, (byte) index, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (reverseEnabled) {
                        state.length = charKey.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            result[state.index] = (char) (table[charKey[state.length - 1
                                    - state.index] - offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(4 - Color.red(0),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 1489,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte base = (byte) emptyBytes[1];
                                    byte index = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(base, index, (byte) index, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        String decoded = new String(result);
                        int endStep = stepIndex + 63;
                        stepCounter = endStep % 128;
                        int endParity = endStep % 2;
                        out[0] = decoded;
                        return;
                    }
                    state.length = intKey.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[intKey[state.length - 1
                                - state.index] - offset] - shift);
                        state.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            @Override
            public void onClick(View view) {
                try {
                    int unusedParity = 2 % 2;
                    String label;
                    encoded: {
                        Exception error;
                        failed: {
                            ProfileInfo profile;
                            checked: {
                                try {
                                    profile = MaterialModernHistoryDetailFragment.this.loginData.account.profile;
                                    if (profile == null) {
                                        NullChecks.throwUninitialized("");
                                        profile = null;
                                        break checked;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                                int checkStep = slotIndexB + 75;
                                slotIndexA = checkStep % 128;
                                if (checkStep % 2 == 0) {
                                    try {
                                        throw null;
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                            }
                            try {
                                String name = profile.displayName;
                                int charsetOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                                byte[] charsetKey = {};
                                Object[] charset = new Object[1];
                                decodeKeyed(charsetOffset, charsetKey, null, null, charset);
                                label = URLEncoder.encode(name, ((String) charset[0]).intern());
                                break encoded;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int rotation = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char[] source = {};
                            int length = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int delta = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 200;
                            Object[] methodName = new Object[1];
                            decodeShifted(rotation, source, length, delta, true, methodName);
                            Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null)
                                    .invoke(error, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        int fallbackOffset = AndroidCharacter.getMirror('0') + 79;
                        byte[] fallbackKey = {};
                        Object[] fallback = new Object[1];
                        decodeKeyed(fallbackOffset, fallbackKey, null, null, fallback);
                        label = ((String) fallback[0]).intern();
                        int fallbackStep = slotIndexB + 19;
                        slotIndexA = fallbackStep % 128;
                        int fallbackParity = fallbackStep % 2;
                    }
                    Locale locale = Locale.ENGLISH;
                    Object[] args = {MaterialModernHistoryDetailFragment.this.presenter.getHistoryOperation().getLatitude(),
                            MaterialModernHistoryDetailFragment.this.presenter.getHistoryOperation().getLongitude(), label};
                    int formatOffset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    byte[] formatKey = {};
                    Object[] format = new Object[1];
                    decodeKeyed(formatOffset, formatKey, null, null, format);
                    String uriText = String.format(locale, ((String) format[0]).intern(), args);
                    int actionOffset = 127 - KeyEvent.normalizeMetaState(0);
                    byte[] actionKey = {};
                    Object[] action = new Object[1];
                    decodeKeyed(actionOffset, actionKey, null, null, action);
                    String intentAction = ((String) action[0]).intern();
                    Uri uri = Uri.parse(uriText);
                    IntentExtensionsKt.tryStartActivity(new Intent(intentAction, uri),
                            MaterialModernHistoryDetailFragment.this.requireContext(), true, R.string.action_view_map);
                    int endStep = slotIndexA + 91;
                    slotIndexB = endStep % 128;
                    if (endStep % 2 != 0) {
                        int crash = 52 / 0;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            static void initHashCache() {
                hashCachedA = 0x61cd66b2;
            }

            // Builds a string from the byte table into out[0].
            private static void decodeBytes(short base, byte index, short count, Object[] out) {
                int position = index * 3 + 4;
                int length = count * 2 + 1;
                int value = base + 72;
                byte[] data = emptyBytes;
                byte[] result = new byte[length];
                int written;
                if (data == null) {
                    int next = position;
                    next++;
                    value += -position;
                    position = next;
                    written = 0;
                } else {
                    written = 0;
                }
                while (true) {
                    int next = written + 1;
                    result[written] = (byte) value;
                    if (next == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte step = data[position];
                    position++;
                    value += -step;
                    written = next;
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = sequenceCounter + 75;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }
}
