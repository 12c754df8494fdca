/*
 * Binds the views of the material settings layout to typed fields so callers can reach each child
 * without looking up ids themselves. The inflate overloads inflate the layout, optionally add it
 * to a parent, then hand the view to bind, which finds each child by id, builds the nested camera
 * binding and calls the private constructor. When a required child is absent, bind builds its
 * error text through decode and throws a NullPointerException that names the missing id. decode
 * and resolveMethodName produce strings through helper methods found by reflection and cached in
 * ReflectionCache. The static counters are shared, unsynchronized state rewritten by nearly every
 * method.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.commonresources.databinding.CircleWithCameraViewBinding;
import com.ixvaza.mpossdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per bound child, fixed at construction; instances come only from bind.
 */
public final class MaterialSettingsLayoutBinding {
    /**
     * Source table read by resolveMethodName, where each output byte after the first is the
     * previous one minus the next table entry.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 155;
    /**
     * decode rewrites this pair while it walks the characters; every store is a sum of
     * non-negative values taken % 128, so both stay within 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    /**
     * getRoot, getRootFrame, both inflate overloads and bind rewrite this pair, each time as a
     * small sum taken % 128.
     */
    private static int callCounter = 0;
    private static int callParity = 1;
    /**
     * XORed with a fixed constant to mask each long that the first helper returns in decode.
     */
    private static long decodeKey = 787832242574000511L;
    /**
     * Top-level inflated frame; bind passes the same object as mainFrame, so the two fields are
     * always identical.
     */
    private final FrameLayout rootView;
    /**
     * Binding of the included camera-circle layout, built by its own bind over the child found
     * under R.id.circleCamera.
     */
    public final CircleWithCameraViewBinding circleCamera;
    public final AppCompatTextView extraUserDetail;
    public final FrameLayout mainFrame;
    public final CircleImageView profileImage;
    public final AppCompatTextView settingsDescription;
    public final AppCompatTextView settingsEmail;
    public final AppCompatImageView settingsImage;
    public final FrameLayout settingsImageButton;
    public final AppCompatTextView settingsName;
    public final LinearLayout settingsOptions;

    /**
     * Returns the same frame as getRootFrame, widened to View, and updates the call counters
     * before and after.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int next = callCounter + 11;
        callParity = next % 128;
        FrameLayout root;
        if (next % 2 == 0) {
            root = getRootFrame();
            int crash = 76 / 0;
        } else {
            root = getRootFrame();
        }
        int after = callParity + 83;
        callCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 80 / 0;
        }
        return root;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decode(int seed, char[] chars, Object[] result) {
        try {
            int i = 2 % 2;
            // A single state object is handed to every helper call, so the helpers share its seed
            // and position. Neither loop moves state.position itself, so each pass ends only
            // because the second helper advances it.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            // One long per input character, filled in the first pass and narrowed to chars in the
            // second.
            long[] values = new long[length];
            state.position = 0;
            while (state.position < chars.length) {
                int position = state.position;
                char current = chars[state.position];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    // The helper Method is cached under a fixed key, so the class load and name
                    // resolution below run only when the cache has no entry for that key.
                    Object cached = ReflectionCache.methodCache.get(-524510709);
                    if (cached == null) {
                        int classKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class helperClass = (Class) ReflectionCache.loadClass(classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1438,
                                (char) KeyEvent.normalizeMetaState(0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // The method name comes from resolveMethodName with these fixed seeds
                        // rather than from a literal.
                        resolveMethodName(zero, minusOne, (byte) -minusOne, name);
                        cached = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, cached);
                    }
                    value = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps any exception the helper throws, so the cause is
                    // rethrown when present and the helper's own exception surfaces instead of the
                    // reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The returned value is unmasked with decodeKey before it is stored at the
                // position read before the call.
                values[position] = value ^ (decodeKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    // Second helper, called with the state twice and with its result ignored. It
                    // is the step that moves state.position to the next character.
                    Object cached = ReflectionCache.methodCache.get(-1484494165);
                    if (cached == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class helperClass = (Class) ReflectionCache.loadClass(4
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                Color.blue(0) + 1600, (char) Color.green(0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        resolveMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                        cached = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = decodeCounter + 19;
                decodeParity = next % 128;
                int parity = next % 2;
            }
            // Second pass narrows each long to its low 16 bits, so a stored value of 0x10041
            // becomes the char 0x0041.
            char[] decoded = new char[length];
            state.position = 0;
            int next = decodeParity + 21;
            decodeCounter = next % 128;
            int parity = next % 2;
            while (state.position < chars.length) {
                int step = decodeParity + 49;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                decoded[state.position] = (char) (int) values[state.position];
                try {
                    Object[] args = {state, state};
                    // Uses the same cache key as the advance helper in the first pass, so after
                    // that pass the lookup below normally hits the cache.
                    Object cached = ReflectionCache.methodCache.get(-1484494165);
                    if (cached == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                + 5, (android.os.Process.myPid() >> 22) + 1600,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        resolveMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                        cached = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result goes back through the one-slot array because the method returns void.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from reflection, leaves through rethrow
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Only bind calls this, after checking that every argument is non-null.
     */
    private MaterialSettingsLayoutBinding(FrameLayout rootView, CircleWithCameraViewBinding circleCamera,
            AppCompatTextView extraUserDetail, FrameLayout mainFrame, CircleImageView profileImage,
            AppCompatTextView settingsDescription, AppCompatTextView settingsEmail, AppCompatImageView settingsImage,
            FrameLayout settingsImageButton, AppCompatTextView settingsName, LinearLayout settingsOptions) {
        this.rootView = rootView;
        this.circleCamera = circleCamera;
        this.extraUserDetail = extraUserDetail;
        this.mainFrame = mainFrame;
        this.profileImage = profileImage;
        this.settingsDescription = settingsDescription;
        this.settingsEmail = settingsEmail;
        this.settingsImage = settingsImage;
        this.settingsImageButton = settingsImageButton;
        this.settingsName = settingsName;
        this.settingsOptions = settingsOptions;
    }

    /**
     * Returns the frame passed to the constructor, typed as FrameLayout.
     */
    public final FrameLayout getRootFrame() {
        int i = 2 % 2;
        int next = callCounter + 61;
        callParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout parameters from
     * any container.
     */
    public static MaterialSettingsLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int next = callCounter + 27;
        callParity = next % 128;
        int parity = next % 2;
        MaterialSettingsLayoutBinding binding = inflate(inflater, null, false);
        int after = callCounter + 91;
        callParity = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static MaterialSettingsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int i = 2 % 2;
        // The inflater is never asked to attach; the parent still supplies layout parameters, and
        // adding the view is done explicitly below. When attachToParent is true, parent must be
        // non-null or addView throws.
        View view = inflater.inflate(R.layout.material_settings_layout, parent, false);
        if (attachToParent) {
            int next = callParity + 5;
            callCounter = next % 128;
            if (next % 2 != 0) {
                parent.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(view);
        }
        // Binding happens after the view is attached, over the same view instance.
        MaterialSettingsLayoutBinding binding = bind(view);
        int after = callParity + 99;
        callCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Checks the children in a fixed order, and id always holds the id last looked up. On any
     * failure, id therefore names the first missing child; if settings_email is absent, the
     * message ends with that id's resource name. The root itself must be a FrameLayout, or the
     * cast to mainFrame throws ClassCastException.
     */
    public static MaterialSettingsLayoutBinding bind(View view) {
        int i = 2 % 2;
        int id = R.id.circleCamera;
        View circleCameraView = ViewBindings.findChildViewById(view, id);
        if (circleCameraView != null) {
            // The nested binding runs its own lookups on the found child, so a failure inside it
            // comes from that binding rather than from this method.
            CircleWithCameraViewBinding circleCamera = CircleWithCameraViewBinding.bind(circleCameraView);
            id = R.id.extraUserDetail;
            AppCompatTextView extraUserDetail = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (extraUserDetail != null) {
                FrameLayout mainFrame = (FrameLayout) view;
                id = R.id.profileImage;
                CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
                if (profileImage != null) {
                    int next = callCounter + 1;
                    callParity = next % 128;
                    int parity = next % 2;
                    id = R.id.settings_description;
                    AppCompatTextView settingsDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (settingsDescription != null) {
                        id = R.id.settings_email;
                        AppCompatTextView settingsEmail = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (settingsEmail != null) {
                            id = R.id.settings_image;
                            AppCompatImageView settingsImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (settingsImage != null) {
                                id = R.id.settings_image_button;
                                FrameLayout settingsImageButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (settingsImageButton != null) {
                                    int step = callParity + 15;
                                    callCounter = step % 128;
                                    if (step % 2 != 0) {
                                        AppCompatTextView settingsName = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.settings_name);
                                        throw null;
                                    }
                                    id = R.id.settings_name;
                                    AppCompatTextView settingsName = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            id);
                                    if (settingsName != null) {
                                        id = R.id.settings_options;
                                        LinearLayout settingsOptions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (settingsOptions != null) {
                                            return new MaterialSettingsLayoutBinding(mainFrame, circleCamera,
                                                    extraUserDetail, mainFrame, profileImage, settingsDescription,
                                                    settingsEmail, settingsImage, settingsImageButton, settingsName,
                                                    settingsOptions);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Android returns names in the form package:type/entry, which is appended to the decoded
        // prefix.
        String resourceName = view.getResources().getResourceName(id);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int seed = 41628 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decode(seed, encoded, decoded);
        // The decoded prefix is interned before the missing id's name is appended.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflective method name from the encoded byte table.
    private static void resolveMethodName(short lengthSeed, byte offsetSeed, int valueSeed, Object[] result) {
        // The output array has lengthSeed * 3 + 1 bytes, so a lengthSeed of 0 gives a one-byte
        // name.
        int lastIndex = lengthSeed * 3;
        byte[] source = NAME_BYTES;
        int sourceIndex = offsetSeed + 4;
        // First output byte, derived from valueSeed alone; later bytes come from the table
        // starting at offsetSeed + 5.
        int value = 102 - valueSeed * 2;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;
        if (source == null) {
            index = -1;
            value = -sourceIndex + value;
        }
        while (true) {
            sourceIndex++;
            index++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), so every char
                // lies in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            // The next value is the previous value minus the table entry at the already-advanced
            // sourceIndex.
            value = -source[sourceIndex] + value;
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so checked exceptions pass out without
     * being declared or wrapped. The RuntimeException return type only lets callers write throw
     * rethrow(e) to satisfy flow analysis; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
