/*
 * Holds typed references to the views of the material list items fragment layout, either inflating
 * that layout or binding an existing view tree to it. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. On the first missing child it throws a
 * NullPointerException whose message ends with that id's resource name. Every public method also
 * updates the shared static counters stateA and stateB. The private decode helpers build strings
 * through methods found by reflection and cached in ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.DecodeState;
import support.ReflectionCache;

public final class MaterialListItemsFragmentBinding {
    public final View emptyListLayout;
    public final LinearLayout filterButton;
    public final AppCompatTextView filterButtonText;
    public final RecyclerView itemsListView;
    public final Guideline leftGuideline;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final FrameLayout mainFragment;
    public final ConstraintLayout mainLayout;
    /**
     * Binding for the included no-results layout, built by its own bind from the noResultsLayout
     * child.
     */
    public final MaterialListNoResultsViewBinding noResultsLayout;
    public final Guideline rightGuideline;
    /**
     * Root of the inflated tree, read through getRoot or getRootView.
     */
    private final FrameLayout rootView;
    private static final byte[] encodedData = {};
    private static final int seedValue = 203;
    /**
     * Static counters shared by all instances; each update takes a non-negative sum modulo 128, so
     * they stay within 0 to 127.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed as the second int argument to the reflected per-character method in decodeString.
     */
    private static int hashSeed = 1640644176;

    /**
     * Returns the same root FrameLayout as getRootView, typed as View, and updates the counters
     * before and after the call.
     */
    public final View getRoot() {
        int stateToken = 2 % 2;
        int nextState = stateB + 115;
        stateA = nextState % 128;
        if (nextState % 2 != 0) {
            getRootView();
            throw null;
        }
        FrameLayout rootView = getRootView();
        int afterState = stateA + 113;
        stateB = afterState % 128;
        int parity = afterState % 2;
        return rootView;
    }

    /**
     * Only bind calls this, and only after each child lookup returned non-null; bind passes the
     * root view as both rootView and mainFragment.
     */
    private MaterialListItemsFragmentBinding(FrameLayout rootView, View emptyListLayout, LinearLayout filterButton, AppCompatTextView filterButtonText, RecyclerView itemsListView, Guideline leftGuideline, FrameLayout mainFragment, ConstraintLayout mainLayout, MaterialListNoResultsViewBinding noResultsLayout, Guideline rightGuideline) {
        this.rootView = rootView;
        this.emptyListLayout = emptyListLayout;
        this.filterButton = filterButton;
        this.filterButtonText = filterButtonText;
        this.itemsListView = itemsListView;
        this.leftGuideline = leftGuideline;
        this.mainFragment = mainFragment;
        this.mainLayout = mainLayout;
        this.noResultsLayout = noResultsLayout;
        this.rightGuideline = rightGuideline;
    }

    /**
     * Returns the stored root. stateA takes (stateB + 115) mod 128 and stateB then takes that
     * value plus 47, mod 128: for stateB 1, stateA becomes 116 and stateB becomes 163 mod 128,
     * which is 35.
     */
    public final FrameLayout getRootView() {
        FrameLayout rootView;
        int stateToken = 2 % 2;
        int nextState = stateB + 115;
        int wrapped = nextState % 128;
        stateA = wrapped;
        if (nextState % 2 != 0) {
            rootView = this.rootView;
            int unused = 44 / 0;
        } else {
            rootView = this.rootView;
        }
        wrapped += 47;
        stateB = wrapped % 128;
        int parity = wrapped % 2;
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, by delegating with a null root and false.
     */
    public static MaterialListItemsFragmentBinding inflate(LayoutInflater inflater) {
        int stateToken = 2 % 2;
        int nextState = stateB + 77;
        stateA = nextState % 128;
        int parity = nextState % 2;
        MaterialListItemsFragmentBinding binding = inflate(inflater, null, false);
        int afterState = stateA + 5;
        stateB = afterState % 128;
        int afterParity = afterState % 2;
        return binding;
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true the view is handed to
     * root.addView, so root must then be non-null or addView fails with a NullPointerException.
     */
    public static MaterialListItemsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        MaterialListItemsFragmentBinding binding;
        View view;
        int stateToken = 2 % 2;
        int stateValue = stateA;
        int nextState = stateValue + 109;
        stateB = nextState % 128;
        boolean shouldAttach;
        if (nextState % 2 == 0) {
            view = inflater.inflate(R.layout.material_list_items_fragment, root, true);
            shouldAttach = !attachToParent;
        } else {
            view = inflater.inflate(R.layout.material_list_items_fragment, root, false);
            shouldAttach = !attachToParent;
        }
        // shouldAttach holds the negation of attachToParent, so this block runs exactly when the
        // caller asked to attach.
        if (!shouldAttach) {
            root.addView(view);
            int afterState = stateA + 9;
            stateB = afterState % 128;
            int parity = afterState % 2;
        }
        binding = bind(view);
        int afterState = stateA + 83;
        stateB = afterState % 128;
        if (afterState % 2 != 0) {
            return binding;
        }
        int unused = 89 / 0;
        return binding;
    }

    // Decodes the chars in source through reflected helpers and stores the resulting string in output[0].
    private static void decodeString(int length, int indexA, boolean invertShift, int xorKey, char[] source, Object[] output) {
        try {
            int stateToken = 2 % 2;
            DecodeState helper = new DecodeState();
            char[] chars = new char[length];
            helper.index = 0;
            // helper.index is not incremented anywhere in this loop body, so it changes only
            // through the reflected call on helper below, and that call decides when the loop
            // ends.
            while (helper.index < length) {
                helper.currentChar = source[helper.index];
                // Each source char is shifted by indexA before the reflected transform; the char
                // cast keeps the sum to 16 bits.
                chars[helper.index] = (char) (indexA + helper.currentChar);
                int position = helper.index;
                char current = chars[position];
                int seed = hashSeed;
                char transformed;
                try {
                    Object[] methodArgs = new Object[2];
                    methodArgs[1] = seed;
                    methodArgs[0] = (int) current;
                    // The Method is looked up once and cached under a fixed int key, so later
                    // characters and later calls skip the reflection lookup.
                    Object cachedMethod = ReflectionCache.methodCache.get(-697320721);
                    if (cachedMethod == null) {
                        Class clazz = (Class) ReflectionCache.loadClass(Color.blue(0) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 303, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeBytes(b, b2, (byte) b2, nameOut);
                        // The method name comes from decodeBytes. It must resolve to a public
                        // static method taking two ints, because getMethod finds only public
                        // members and invoke is given a null receiver.
                        cachedMethod = clazz.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, cachedMethod);
                    }
                    transformed = (Character) ((Method) cachedMethod).invoke(null, methodArgs);
                } catch (Throwable throwable) {
                    // invoke wraps exceptions thrown by the target in InvocationTargetException;
                    // rethrowing the cause lets the target's own exception reach the outer
                    // handler.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                chars[position] = transformed;
                try {
                    // helper is passed as both arguments to a second reflected method with two
                    // Object parameters, found and cached the same way under its own key.
                    Object[] functionArgs = new Object[]{helper, helper};
                    Object methodObj = ReflectionCache.methodCache.get(-1901586004);
                    if (methodObj == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class clazz = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 38, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 407, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                        byte b = (byte) (seedValue & 5);
                        byte b2 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(b, b2, (byte) b2, nameOut);
                        methodObj = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, methodObj);
                    }
                    ((Method) methodObj).invoke(null, functionArgs);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // A positive xorKey rotates the chars left by that many places: for length 5 and key
            // 2, abcde becomes cdeab. A key larger than length gives arraycopy a negative length,
            // which throws IndexOutOfBoundsException and reaches sneakyThrow.
            if (xorKey > 0) {
                int temp = decodeIndexB;
                int nextIndex = temp + 61;
                decodeIndexA = nextIndex % 128;
                int mod1 = nextIndex % 2;
                helper.rotation = xorKey;
                char[] backup = new char[length];
                System.arraycopy(chars, 0, backup, 0, length);
                System.arraycopy(backup, 0, chars, length - helper.rotation, helper.rotation);
                System.arraycopy(backup, helper.rotation, chars, 0, length - helper.rotation);
            }
            // invertShift reverses the chars after any rotation, so cdeab becomes baedc; here too
            // helper.index changes only through the reflected call.
            if (invertShift) {
                int temp = decodeIndexA;
                int nextIndex = temp + 51;
                decodeIndexB = nextIndex % 128;
                int mod2 = nextIndex % 2;
                char[] reversed = new char[length];
                helper.index = 0;
                while (helper.index < length) {
                    reversed[helper.index] = chars[(length - helper.index) - 1];
                    try {
                        Object[] callArgs = new Object[]{helper, helper};
                        Object methodObj2 = ReflectionCache.methodCache.get(-1901586004);
                        if (methodObj2 == null) {
                            Class clazz2 = (Class) ReflectionCache.loadClass(39 - (ViewConfiguration.getWindowTouchSlop() >> 8), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 407, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte b = (byte) (seedValue & 5);
                            byte b2 = (byte) (b - 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b2, (byte) b2, nameOut);
                            methodObj2 = clazz2.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, methodObj2);
                        }
                        ((Method) methodObj2).invoke(null, callArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                chars = reversed;
            }
            output[0] = new String(chars);
        } catch (Throwable throwable) {
            // Any failure, checked ones included, propagates unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Looks up each required child of view by id through DERTaggedObject.HB_ and stops at the
     * first null result. The root itself is cast to FrameLayout, so a root of another type throws
     * ClassCastException.
     */
    public static MaterialListItemsFragmentBinding bind(View view) {
        int stateToken = 2 % 2;
        int stateVal = stateB;
        int nextState = stateVal + 41;
        stateA = nextState % 128;
        int parity = nextState % 2;
        // viewId is set before each lookup, so after a null result it still holds the id of the
        // missing child for the error below.
        int viewId = R.id.emptyListLayout;
        View emptyListLayout = DERTaggedObject.HB_(view, viewId);
        if (emptyListLayout != null) {
            int secondState = stateB + 13;
            stateA = secondState % 128;
            if (secondState % 2 != 0) {
                LinearLayout linearLayout = (LinearLayout) DERTaggedObject.HB_(view, R.id.filterButton);
                throw null;
            }
            viewId = R.id.filterButton;
            LinearLayout filterButton = (LinearLayout) DERTaggedObject.HB_(view, viewId);
            if (filterButton != null) {
                int thirdState = stateA + 25;
                stateB = thirdState % 128;
                if (thirdState % 2 == 0) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) DERTaggedObject.HB_(view, R.id.filterButtonText);
                    throw null;
                }
                viewId = R.id.filterButtonText;
                AppCompatTextView filterButtonText = (AppCompatTextView) DERTaggedObject.HB_(view, viewId);
                if (filterButtonText != null) {
                    viewId = R.id.itemsListView;
                    RecyclerView itemsListView = (RecyclerView) DERTaggedObject.HB_(view, viewId);
                    if (itemsListView != null) {
                        viewId = R.id.left_guideline;
                        Guideline leftGuideline = (Guideline) DERTaggedObject.HB_(view, viewId);
                        if (leftGuideline != null) {
                            // The root is not looked up by id: the passed view itself is the
                            // FrameLayout root and also serves as mainFragment.
                            FrameLayout rootView = (FrameLayout) view;
                            viewId = R.id.main_layout;
                            ConstraintLayout mainLayout = (ConstraintLayout) DERTaggedObject.HB_(view, viewId);
                            if (mainLayout != null) {
                                viewId = R.id.noResultsLayout;
                                View noResultsView = DERTaggedObject.HB_(view, viewId);
                                if (noResultsView != null) {
                                    // The noResultsLayout child is wrapped in its own binding
                                    // class rather than kept as a raw View.
                                    MaterialListNoResultsViewBinding noResultsBinding = MaterialListNoResultsViewBinding.bind(noResultsView);
                                    viewId = R.id.right_guideline;
                                    Guideline rightGuideline = (Guideline) DERTaggedObject.HB_(view, viewId);
                                    if (rightGuideline != null) {
                                        return new MaterialListItemsFragmentBinding(rootView, emptyListLayout, filterButton, filterButtonText, itemsListView, leftGuideline, rootView, mainLayout, noResultsBinding, rightGuideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // full resource name, which is appended to a decoded prefix and thrown as a
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(viewId);
        int lengthParam = (ViewConfiguration.getLongPressTimeout() >> 16) + 31;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int indexParam = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 219;
        int xorParam = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char[] sourceArray = new char[0];
        Object[] result = new Object[1];
        decodeString(lengthParam, indexParam, true, xorParam, sourceArray, result);
        // intern returns the pooled canonical instance of the decoded prefix before concatenation.
        String prefix = ((String) result[0]).intern();
        throw new NullPointerException(prefix.concat(resourceName));
    }

    // Builds a string from the encoded byte table and stores it in output[0].
    private static void decodeBytes(short offset, short k, int length, Object[] output) {
        // eIndex starts at 3 - 4k and is incremented before each table read, so the first entry
        // read is encodedData[4 - 4k].
        int eIndex = 3 - k * 4;
        byte[] array = encodedData;
        int shift = offset + 72;
        // The output length is 1 - 2*length, so callers pass zero or negative lengths: length 0
        // gives one byte and -1 gives three.
        int finalLength = 1 - length * 2;
        byte[] resultBytes = new byte[finalLength];
        int resultIndex;
        if (array == null) {
            shift += -eIndex;
            resultIndex = 0;
        } else {
            resultIndex = 0;
        }
        // Each output byte is the running value, and the next table entry is subtracted after each
        // write, so byte i equals the start value minus the sum of the first i entries read.
        while (true) {
            int nextIndex = resultIndex + 1;
            resultBytes[resultIndex] = (byte) shift;
            eIndex++;
            if (nextIndex == finalLength) {
                // new String(bytes, 0) is the high-byte constructor: each char is the byte's
                // unsigned value with a zero high byte.
                output[0] = new String(resultBytes, 0);
                return;
            }
            shift += -array[eIndex];
            resultIndex = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so nothing is converted at runtime. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t) so the compiler treats that
        // point as unreachable.
        throw (T) thrown;
    }
}
