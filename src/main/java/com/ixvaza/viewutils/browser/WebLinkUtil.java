/*
 * Opens a web address, preferring a Custom Tab and otherwise falling back to a plain Intent. Each
 * public method first asks CustomTabsClient for a Custom Tabs provider package and checks for API
 * 16 or higher. If both hold, it builds a CustomTabsIntent with the caller's enter and exit
 * animations and an opaque toolbar colour from R.color.primary, sets the URL as its data and
 * starts it. In the fallback, the Intent action is a string produced by decodeString, which calls
 * helper methods found through DecoderRegistry and caches them by int key. The decoder counters
 * are static, so every call reads and updates the same values.
 */
package com.ixvaza.viewutils.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixvaza.viewutils.R;
import com.ixvaza.viewutils.extensions.IntentExtensionsKt;

import java.lang.reflect.Method;

import support.CharDecoderState;
import support.DecoderRegistry;

public class WebLinkUtil {
    /**
     * Table read by decodeName: each byte after the first is the running value minus the entry at
     * the current position.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 115;
    /**
     * Step counters shared by all decodeString calls. Each update sets one to the other plus a
     * constant, modulo 128, so for non-negative values both stay in 0 to 127.
     */
    private static int decoderState = 0;
    private static int decoderCounter = 1;
    /**
     * XORed with a fixed constant, this key masks every value returned by the per-character helper
     * before it is stored in the mixed array.
     */
    private static long decoderKey = 4161368276389459100L;

    /**
     * The tab is started through ContextCompat.startActivity so the builder's start-animation
     * bundle is applied. With no Custom Tabs provider, or below API 16, the work passes to
     * openWebSiteExternal.
     */
    public static void openWebSite(String webSite, Context context, int enterAnimationFrom, int enterAnimationTo, int exitAnimationFrom, int exitAnimationTo) {
        if( CustomTabsClient.getPackageName(context, null) != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            // OR-ing with 0xff000000 sets the alpha byte to full, so a colour such as 0x00336699
            // becomes the opaque 0xff336699 for the toolbar.
            intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.primary) | 0xff000000).build());
            intentBuilder.setStartAnimations(context, enterAnimationFrom, enterAnimationTo);
            intentBuilder.setExitAnimations(context, exitAnimationFrom, exitAnimationTo);
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            // The URL is set only after build(), on the Intent that the CustomTabsIntent holds.
            customTabsIntent.intent.setData(Uri.parse(webSite));
            ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle);

        } else {
            openWebSiteExternal(webSite, context, enterAnimationFrom, enterAnimationTo, exitAnimationFrom, exitAnimationTo);
        }

    }

    /**
     * Fires a plain Intent for the URL outside any Custom Tab and starts it through
     * tryStartActivity from the intent extensions, not through a direct startActivity call.
     */
    public static void openWebSiteExternal(String webSite, Context context, int enterAnimationFrom, int enterAnimationTo, int exitAnimationFrom, int exitAnimationTo){
        Object[] decoded = new Object[1];
        // The key is a constant offset by a framework value. decodeString puts the action string
        // in decoded[0], and it is interned before use.
        decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 29147, new char[]{}, decoded);
        String action = ((String) decoded[0]).intern();
        IntentExtensionsKt.tryStartActivity(new Intent(action, Uri.parse(webSite)), context);
    }

    /**
     * Same tab setup as openWebSite, but started from the Fragment with startActivityForResult and
     * the start animations. The result comes back to that Fragment under RequestCode. Every
     * framework call here goes through the Fragment's Context.
     */
    public static void openWebSiteForResult(String webSite, Fragment context, int RequestCode, int enterAnimationFrom, int enterAnimationTo, int exitAnimationFrom, int exitAnimationTo) {
        if( CustomTabsClient.getPackageName(context.getContext(), null) != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            intentBuilder.setStartAnimations(context.getContext(), enterAnimationFrom, enterAnimationTo);
            intentBuilder.setExitAnimations(context.getContext(), exitAnimationFrom, exitAnimationTo);
            intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context.getContext(), R.color.primary) | 0xff000000).build());
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            Intent launchIntent = customTabsIntent.intent;
            launchIntent.setData(Uri.parse(webSite));
            context.startActivityForResult(launchIntent, RequestCode, customTabsIntent.startAnimationBundle);

        } else {
            // Fallback without a Custom Tab: the decoded action builds a plain Intent, still
            // started for a result under the same RequestCode, but without an animation bundle.
            Object[] decoded = new Object[1];
            decodeString(29147 - View.resolveSize(0, 0), new char[]{}, decoded);
            String action = ((String) decoded[0]).intern();
            context.startActivityForResult(new Intent(action, Uri.parse(webSite)), RequestCode);
        }

    }

    /**
     * Activity counterpart of the Fragment overload: the same tab setup, with the result delivered
     * to this Activity under RequestCode.
     */
    public static void openWebSiteForResult(String webSite, Activity context, int RequestCode, int enterAnimationFrom, int enterAnimationTo, int exitAnimationFrom, int exitAnimationTo) {
        if( CustomTabsClient.getPackageName(context, null) != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            intentBuilder.setStartAnimations(context, enterAnimationFrom, enterAnimationTo);
            intentBuilder.setExitAnimations(context, exitAnimationFrom, exitAnimationTo);
            intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.primary) | 0xff000000).build());
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            Intent launchIntent = customTabsIntent.intent;
            launchIntent.setData(Uri.parse(webSite));
            context.startActivityForResult(launchIntent, RequestCode, customTabsIntent.startAnimationBundle);

        } else {
            Object[] decoded = new Object[1];
            // Same decoded action as the other fallbacks, with a key built around the same
            // constant.
            decodeString(TextUtils.getOffsetBefore("", 0) + 29147, new char[]{}, decoded);
            String action = ((String) decoded[0]).intern();
            context.startActivityForResult(new Intent(action, Uri.parse(webSite)), RequestCode);
        }

    }

    // Decodes an obfuscated string through reflectively resolved helper methods; the result is stored in out[0].
    private static void decodeString(int key, char[] data, Object[] out) {
        // Works in two passes over data. The first turns each char into a long in mixed, and the
        // second narrows each long back to a char. state carries the key and the shared index
        // between the helper calls.
        try {
            CharDecoderState state = new CharDecoderState();
            state.key = key;
            int length = data.length;
            long[] mixed = new long[length];
            state.index = 0;
            // Advances the shared counters once per call, before any character is handled.
            int step = decoderCounter + 109;
            decoderState = step % 128;
            while (true) {
                Throwable failure;
                decode: {
                    // Once the first pass has covered every char, the second pass resets the index
                    // to zero and fills chars.
                    if (state.index >= data.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        while (state.index < data.length) {
                            int flow = decoderState + 29;
                            decoderCounter = flow % 128;
                            if (flow % 2 == 0) {
                                chars[state.index] = (char) (int) mixed[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // Helpers are looked up once and kept in
                                    // DecoderRegistry.methodCache under an int key. Later
                                    // characters and later calls then skip loadClass and the name
                                    // lookup.
                                    Object method = DecoderRegistry.methodCache.get(-1484494165);
                                    if (method == null) {
                                        Class decoderClass = (Class) DecoderRegistry.loadClass(Color.blue(0)
                                                + 4, 1600 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                (char) KeyEvent.getDeadChar(0, 0));
                                        byte nameSeed = (byte) (NAME_SEED & 5);
                                        byte nameLength = (byte) (nameSeed - 1);
                                        Object[] name = new Object[1];
                                        decodeName(nameSeed, nameLength, (byte) nameLength, name);
                                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                        DecoderRegistry.methodCache.put(-1484494165, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Each long is narrowed to a char, which keeps its low 16 bits. The
                            // index-advancing helper runs after the copy.
                            chars[state.index] = (char) (int) mixed[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = DecoderRegistry.methodCache.get(-1484494165);
                                if (method == null) {
                                    int classId = Color.blue(0) + 4;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class decoderClass = (Class) DecoderRegistry.loadClass(classId,
                                            1601 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                                    byte nameSeed = (byte) (NAME_SEED & 5);
                                    byte nameLength = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameLength, (byte) nameLength, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    DecoderRegistry.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflective invoke wraps the helper's exception, so the cause is
                                // thrown when present and the wrapper itself otherwise.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // The finished chars become the result returned through out[0], where
                        // every caller reads it.
                        out[0] = new String(chars);
                        return;
                    }
                    int flow = decoderCounter + 51;
                    decoderState = flow % 128;
                    // The helper calls below receive state and may move its index, so the target
                    // slot is fixed before them.
                    int position = state.index;
                    char symbol = data[state.index];
                    long mixedValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The char is boxed as an Integer to match the int first parameter of the
                        // helper, resolved with the signature (int, Object, Object). The helper
                        // returns a boxed Long.
                        args[0] = (int) symbol;
                        Object method = DecoderRegistry.methodCache.get(-524510709);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classId = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3;
                            int classOffset = 1439 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            double quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class decoderClass = (Class) DecoderRegistry.loadClass(classId, classOffset,
                                    (char) (quartSeconds > 0.0 ? 1
                                    : quartSeconds == 0.0 ? 0 : -1));
                            byte nameSeed = (byte) 0;
                            byte nameLength = (byte) nameSeed;
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameLength, (byte) nameLength, name);
                            method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            DecoderRegistry.methodCache.put(-524510709, method);
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // Each helper result is XORed with decoderKey XOR a constant, so every
                    // character gets the same mask.
                    mixed[position] = mixedValue
                            ^ (decoderKey ^ 0x59298fe33e296edfL);
                    try {
                        // Advances the index with the two-Object helper, then continues back to
                        // the bound check for the next char.
                        Object[] args = {state, state};
                        Object method = DecoderRegistry.methodCache.get(-1484494165);
                        if (method == null) {
                            Class decoderClass = (Class) DecoderRegistry.loadClass(3
                                    - MotionEvent.axisFromString(""), TextUtils.lastIndexOf("", '0') + 1601,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte nameSeed = (byte) (NAME_SEED & 5);
                            byte nameLength = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameLength, (byte) nameLength, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            DecoderRegistry.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Failures from the first pass arrive here through break decode and are unwrapped
                // the same way as in the second pass.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // Everything thrown, checked or not, leaves through rethrow, so the method needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively looked-up method from the encoded byte table.
    private static void decodeName(byte seed, int length, short offset, Object[] out) {
        // The result holds 1 - 2 * length bytes and the loop stops at index -2 * length, so only a
        // length of 0 or below gives a usable array. The callers pass 0 (NAME_SEED & 5 is 1, minus
        // 1, or a plain 0), which yields a single byte and returns before source is read.
        int doubled = length * 2;
        byte[] source = NAME_BYTES;
        // The first byte comes from seed * 2 + 100, and reading of source would start at offset *
        // 3 + 4.
        int value = seed * 2 + 100;
        int position = offset * 3 + 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + -last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) with high byte 0 turns each byte into the char with those
                // low 8 bits, so the name holds only characters 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            // Each later byte is the previous value minus the next table entry. The byte cast
            // above keeps only the low 8 bits.
            int delta = -source[position];
            position++;
            value += delta;
        }
    }

    /**
     * Relies on type erasure: the cast to T is unchecked and does nothing at run time, so any
     * Throwable, checked ones included, is thrown unchanged. The RuntimeException return type lets
     * callers write throw rethrow(...), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
