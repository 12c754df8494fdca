package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialCommonMainLayoutAppbarBinding {
    private static final byte[] $$encryptedBytes = new byte[]{};
    private static byte[] $$dexFileBytes = new byte[]{};
    private static final int $$seedValue = 101;
    private static int $$payloadInsertIndex = 0;
    private static int $$keyOffset = 1;
    private static int $$baseKey = 0;
    private static int $$pvmMarker = 1;
    private static int $$bootMarker = 2109585799;
    private static int $$mask1 = 269037468;
    private static int $$mask2 = 946997225;
    private static short[] $$dexFileShorts;
    public final AppBarLayout appBarLayout;

    private final AppBarLayout rootView;

    public final View paymentButton;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private MaterialCommonMainLayoutAppbarBinding(
            AppBarLayout rootView,
            AppBarLayout appBarLayout,
            View paymentButton,
            com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.paymentButton = paymentButton;
        this.toolbar = toolbar;
    }

    public final AppBarLayout getRootLayout() {
        int parity = 2 % 2;
        int step = $$pvmMarker + 37;
        $$baseKey = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    public final View getRoot() {
        int parity = 2 % 2;
        int step = $$baseKey + 107;
        $$pvmMarker = step % 128;
        AppBarLayout root;
        if (step % 2 == 0) {
            root = getRootLayout();
            int trap = 80 / 0;
        } else {
            root = getRootLayout();
        }
        int next = $$baseKey + 105;
        $$pvmMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return root;
    }

    public static MaterialCommonMainLayoutAppbarBinding inflate(LayoutInflater inflater) {
        int parity = 2 % 2;
        int step = $$pvmMarker + 23;
        $$baseKey = step % 128;
        int stepParity = step % 2;
        MaterialCommonMainLayoutAppbarBinding binding = inflate(inflater, null, false);
        int next = $$baseKey + 21;
        $$pvmMarker = next % 128;
        int nextParity = next % 2;
        return binding;
    }

    public static MaterialCommonMainLayoutAppbarBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        int parity = 2 % 2;
        int step = $$baseKey + 99;
        $$pvmMarker = step % 128;
        int stepParity = step % 2;
        View root = inflater.inflate(R.layout.material_common_main_layout_appbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MaterialCommonMainLayoutAppbarBinding binding = bind(root);
        int next = $$baseKey + 59;
        $$pvmMarker = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static MaterialCommonMainLayoutAppbarBinding bind(View rootView) {
        int parity = 2 % 2;
        int step = $$pvmMarker + 3;
        $$baseKey = step % 128;
        if (step % 2 != 0) {
            AppBarLayout appBarLayout = (AppBarLayout) rootView;
            ViewBindings.findChildViewById(rootView, R.id.paymentButton);
            throw null;
        }
        AppBarLayout appBarLayout = (AppBarLayout) rootView;

        int id = R.id.paymentButton;
        View paymentButton = ViewBindings.findChildViewById(rootView, id);
        if (paymentButton != null) {
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = (com.google.android.material.appbar.MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                MaterialCommonMainLayoutAppbarBinding binding = new MaterialCommonMainLayoutAppbarBinding(appBarLayout, appBarLayout, paymentButton, toolbar);
                int next = $$baseKey + 89;
                $$pvmMarker = next % 128;
                int nextParity = next % 2;
                return binding;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        short seed = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42);
        int base = -93 - (KeyEvent.getMaxKeyCode() >> 16);
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyOffset = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) - 679159772;
        byte keyHigh = (byte) (49 - TextUtils.indexOf("", "", 0));
        int keyLow = -1840551495 + TextUtils.getOffsetAfter("", 0);
        Object[] decoded = new Object[1];
        $$decodeStringValue(seed, base, keyOffset, keyHigh, keyLow, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string and stores it in outRef[0].
    private static void $$decodeStringValue(short seedValue, int base, int keyOffset, byte keyHigh, int keyLow, Object[] outRef) {
        try {
            int parity = 2 % 2;
            DecodeState regState = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int mask1 = $$mask1;
            Throwable error;
            decode: {
                int len;
                try {
                    Object[] args = new Object[2];
                    args[1] = mask1;
                    args[0] = base;
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class target = (Class) ReflectionCache.resolveClass((elapsedRealtimeNanos < 0L
                                ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3, TextUtils.indexOf("", '0', 0) + 1637,
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 30707));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        $$decryptBytes(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    len = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                int lookupMissing;
                if (len == -1) {
                    lookupMissing = 1;
                } else {
                    lookupMissing = 0;
                }
                if (lookupMissing != 0) {
                    int step = $$keyOffset + 71;
                    $$payloadInsertIndex = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    byte[] payload = $$dexFileBytes;
                    if (payload != null) {
                        int length = payload.length;
                        byte[] decoded = new byte[length];
                        int pos = 0;
                        while (pos < length) {
                            int loopStep = $$keyOffset + 109;
                            $$payloadInsertIndex = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                byte encrypted = payload[pos];
                                byte plain;
                                try {
                                    Object[] args = {(int) encrypted};
                                    Object method = ReflectionCache.methods.get(-553899606);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class target = (Class) ReflectionCache.resolveClass(21
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1302,
                                                (char) (50760 - Color.alpha(0)));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        $$decryptBytes(first, second, (byte) (second + 2), name);
                                        method = target.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-553899606, method);
                                    }
                                    plain = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                decoded[pos] = plain;
                                continue;
                            }
                            byte encrypted = payload[pos];
                            byte plain;
                            try {
                                Object[] args = {(int) encrypted};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19;
                                    int classOffset = 1303 - View.getDefaultSize(0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class target = (Class) ReflectionCache.resolveClass(classId, classOffset,
                                            (char) (50760
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    $$decryptBytes(first, second, (byte) (second + 2), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                plain = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[pos] = plain;
                            pos++;
                        }
                        payload = decoded;
                    }
                    if (payload != null) {
                        byte[] dexBytes = $$dexFileBytes;
                        int bootMarker = $$bootMarker;
                        int lookupIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = bootMarker;
                            args[0] = keyLow;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                int classId = (KeyEvent.getMaxKeyCode() >> 16) + 4;
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) ReflectionCache.resolveClass(classId,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1636,
                                        (char) (30707 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                $$decryptBytes(first, second, (byte) second, name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            lookupIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        len = (byte) ((byte) (int) (dexBytes[lookupIndex] ^ 0x38ded71b10092fc0L)
                                + (int) ($$mask1 ^ 0x38ded71b10092fc0L));
                    } else {
                        len = (short) ((short) (int) ($$dexFileShorts[keyLow
                                + (int) ($$bootMarker ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) ($$mask1 ^ 0x38ded71b10092fc0L));
                    }
                }
                if (len > 0) {
                    int start = keyLow + len - 2
                            + (int) ($$bootMarker ^ 0x38ded71b10092fc0L);
                    int adjust;
                    if (lookupMissing != 0) {
                        int step = $$payloadInsertIndex + 57;
                        $$keyOffset = step % 128;
                        int stepParity = step % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    regState.index = start + adjust;
                    int mask2 = $$mask2;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mask2;
                        args[1] = keyOffset;
                        args[0] = regState;
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            int classId = 4 - Drawable.resolveOpacity(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class target = (Class) ReflectionCache.resolveClass(classId,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 988,
                                    (char) ExpandableListView.getPackedPositionGroup(0L));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            $$decryptBytes(first, second, (byte) (second + 1), name);
                            method = target.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    ((StringBuilder) result).append(regState.result);
                    regState.previous = (char) regState.result;
                    byte[] payload = $$dexFileBytes;
                    if (payload != null) {
                        int step = $$payloadInsertIndex + 17;
                        $$keyOffset = step % 128;
                        int stepParity = step % 2;
                        int length = payload.length;
                        byte[] decoded = new byte[length];
                        for (int pos = 0; pos < length; pos++) {
                            decoded[pos] = (byte) (int) (payload[pos] ^ 0x38ded71b10092fc0L);
                        }
                        payload = decoded;
                    }
                    int useBytes;
                    if (payload != null) {
                        int step = $$keyOffset + 47;
                        $$payloadInsertIndex = step % 128;
                        if (step % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    regState.position = 1;
                    while (regState.position < len) {
                        if (useBytes != 0) {
                            byte encrypted = (byte) (int) ($$dexFileBytes[regState.index--] ^ 0x38ded71b10092fc0L);
                            regState.result = (char) (regState.previous + ((byte) (encrypted + seedValue) ^ keyHigh));
                        } else {
                            short encrypted = (short) (int) ($$dexFileShorts[regState.index--]
                                    ^ 0x38ded71b10092fc0L);
                            regState.result = (char) (regState.previous + ((short) (encrypted + seedValue) ^ keyHigh));
                            int step = $$payloadInsertIndex + 55;
                            $$keyOffset = step % 128;
                            int stepParity = step % 2;
                        }
                        builder.append(regState.result);
                        regState.previous = (char) regState.result;
                        regState.position++;
                    }
                }
                outRef[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a short reflective member name from $$encryptedBytes into dataRef[0].
    private static void $$decryptBytes(short start, byte size, byte seed, Object[] dataRef) {
        byte[] source = $$encryptedBytes;
        int lastIndex = size * 4;
        int value = seed + 104;
        int offset = start + 4;
        byte[] chars = new byte[lastIndex + 1];
        int index;

        if (source == null) {
            index = 0;
            value = -offset + lastIndex;
        } else {
            index = 0;
        }

        while (true) {
            chars[index] = (byte) value;
            offset++;
            if (index == lastIndex) {
                dataRef[0] = new String(chars, 0);
                return;
            }
            byte delta = source[offset];
            index++;
            value = -delta + value;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
