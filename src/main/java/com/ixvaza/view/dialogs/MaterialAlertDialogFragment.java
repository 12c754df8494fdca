/*
 * Shows a modal alert dialog whose title, message, positive text, negative text and tag travel in
 * the fragment's argument Bundle. newInstance fills that Bundle and onCreateDialog reads it back,
 * and both get every Bundle key at runtime from decodeString, fed with the same fixed numbers on
 * each side. The dialog is built with AlertDialog.Builder; each button forwards the stored tag to
 * an OnClickListener that getListener looks up when the button is clicked. The cancelable flag is
 * kept in a field, applied in onCreateView, passed to the builder, and read back from
 * DialogFragment when state is restored. decodeString relies on the static keys set by initKeys,
 * so initKeys runs first in the static block.
 */
package com.ixvaza.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;

import java.lang.reflect.Method;

import support.ReflectionCache;
import o.StringDecodeState;

/**
 * Must be created through newInstance: onCreateDialog calls getArguments() without a null check,
 * so a fragment built with the bare constructor has no Bundle to read.
 */
public class MaterialAlertDialogFragment extends DialogFragmentAllowingStateloss {
    /**
     * Per-character entries read by decodeString when byteTable is null; each entry is XORed with
     * the shared long constant before use.
     */
    private static short[] shortTable;
    /**
     * charKey, builderKey and indexKey are set by initKeys and only read by decodeString, which
     * passes them to reflective helpers or XORs them with the same long constant.
     */
    private static int charKey;
    private static int builderKey;
    private static int indexKey;
    /**
     * When this is non-null, decodeString reads from it instead of shortTable.
     */
    private static byte[] byteTable;
    /**
     * Per-step increments that decodeAscii adds to its running byte after writing each character.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * Each pair of counters is advanced with an added constant and reduced modulo 128, so both
     * values stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterShadow;
    private static int callCounter;
    private static int callCounterShadow;
    /**
     * Filled once in the static block; each holds the interned result of one decodeString call.
     */
    public static final String TITLE;
    public static final String TAG;
    public static final String OK_TEXT;
    public static final String MESSAGE;
    public static final String CANCEL_TEXT;
    /**
     * Stored by setDialogCancelable, pushed to DialogFragment in onCreateView and to the builder
     * in onCreateDialog.
     */
    private boolean cancelable;
    /**
     * Holds the value stored under the tag argument key. onCreateDialog reads it without a
     * default, so it is null when that key is missing, and both button callbacks pass it on
     * unchanged.
     */
    private String cancelText;

    static {
        nameKey = 142;
        decodeCounter = 0;
        decodeCounterShadow = 1;
        callCounter = 0;
        callCounterShadow = 1;
        // Must run before the first decodeString call below, since decodeString reads charKey,
        // indexKey, builderKey and byteTable.
        initKeys();
        // Each of the five decode arguments is a fixed constant adjusted by an Android utility
        // call on empty or zero input. Together the shift, length seed, builder seed, mask and
        // offset select one string.
        short titleShift = (short) (TextUtils.indexOf("", '0', 0, 0) + 113);
        int titleLength = -99 - ExpandableListView.getPackedPositionType(0L);
        int titleSeed = 676235696 - TextUtils.indexOf("", "", 0, 0);
        byte titleMask = (byte) Drawable.resolveOpacity(0, 0);
        int titleOffset = 58137923 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] titleOut;
        // decodeString is void and returns its String through slot 0 of this one-element array.
        Object[] titleResult = titleOut = new Object[1];
        decodeString(titleShift, titleLength, titleSeed, titleMask, titleOffset, titleOut);
        // intern() makes each constant share the canonical String instance for its text.
        TITLE = ((String) titleResult[0]).intern();
        short tagShift = (short) (View.resolveSizeAndState(0, 0, 0) - 61);
        int tagLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 99;
        int tagSeed = 676235696 - TextUtils.getTrimmedLength("");
        byte tagMask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        int tagOffset = 58137953 - KeyEvent.getDeadChar(0, 0);
        Object[] tagOut;
        Object[] tagResult = tagOut = new Object[1];
        decodeString(tagShift, tagLength, tagSeed, tagMask, tagOffset, tagOut);
        TAG = ((String) tagResult[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short okShift = (short) (120 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        float complexToFloat = TypedValue.complexToFloat(0);
        int okLength = -99 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int okSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 676235691;
        byte okMask = (byte) (android.os.Process.myPid() >> 22);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int okOffset = 58137934 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] okOut = new Object[1];
        decodeString(okShift, okLength, okSeed, okMask, okOffset, okOut);
        OK_TEXT = ((String) okOut[0]).intern();
        short messageShift = (short) ((android.os.Process.myPid() >> 22) - 19);
        int messageLength = Color.red(0) - 99;
        int messageSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 676235689;
        byte messageMask = (byte) (android.os.Process.getGidForName("") + 1);
        int messageOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 58137928;
        Object[] messageOut = new Object[1];
        decodeString(messageShift, messageLength, messageSeed, messageMask, messageOffset, messageOut);
        MESSAGE = ((String) messageOut[0]).intern();
        short cancelShift = (short) (Color.alpha(0) - 72);
        int cancelLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 99;
        int cancelSeed = 676235678 - (byte) KeyEvent.getModifierMetaStateMask();
        byte cancelMask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
        int cancelOffset = 58137942 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] cancelOut;
        Object[] cancelResult = cancelOut = new Object[1];
        decodeString(cancelShift, cancelLength, cancelSeed, cancelMask, cancelOffset, cancelOut);
        CANCEL_TEXT = ((String) cancelResult[0]).intern();
        int step = callCounterShadow + 45;
        callCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Convenience overload that always passes cancelable = true. Both arms of the conditional make
     * the same call, so the counter parity does not change the result.
     */
    public static MaterialAlertDialogFragment newInstance(String title, String message, String positiveText,
            String negativeText, String tag) {
        int zero = 2 % 2;
        int step = callCounter + 67;
        callCounterShadow = step % 128;
        return step % 2 == 0 ? newInstance(title, message, positiveText, negativeText, true, tag)
                : newInstance(title, message, positiveText, negativeText, true, tag);
    }

    public static MaterialAlertDialogFragment newInstance(String title, String message, String positiveText,
            String negativeText, boolean cancelable, String tag) {
        int zero = 2 % 2;
        // Cancelability is stored on the instance before the arguments are set; it is not part of
        // the Bundle.
        MaterialAlertDialogFragment fragment = new MaterialAlertDialogFragment();
        fragment.setDialogCancelable(cancelable);
        // Five string entries are stored, each under a key that decodeString produces at runtime.
        Bundle bundle = new Bundle();
        // The title key uses the same seed (676235696) and offset (58137923) as the TITLE decode
        // in the static block and as the title lookup in onCreateDialog.
        float titleDistance = PointF.length(0.0F, 0.0F);
        short titleShift = (short) ((titleDistance > 0.0F ? 1 : titleDistance == 0.0F ? 0 : -1) + 112);
        int titleLength = -99 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int titleSeed = KeyEvent.getDeadChar(0, 0) + 676235696;
        byte titleMask = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
        int titleOffset = 58137923 - ExpandableListView.getPackedPositionType(0L);
        Object[] titleOut = new Object[1];
        decodeString(titleShift, titleLength, titleSeed, titleMask, titleOffset, titleOut);
        // A null or empty title is stored as given. onCreateDialog later skips the title for an
        // empty value.
        bundle.putString(((String) titleOut[0]).intern(), title);
        // The message key is built from seed 676235689 and offset 58137928, matching the message
        // lookup in onCreateDialog.
        short messageShift = (short) ((android.os.Process.myPid() >> 22) - 19);
        int messageLength = View.resolveSizeAndState(0, 0, 0) - 99;
        int messageSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 676235689;
        byte messageMask = (byte) TextUtils.getCapsMode("", 0, 0);
        float messageDistance = PointF.length(0.0F, 0.0F);
        int messageOffset = 58137928 - (messageDistance > 0.0F ? 1 : messageDistance == 0.0F ? 0 : -1);
        Object[] messageOut = new Object[1];
        decodeString(messageShift, messageLength, messageSeed, messageMask, messageOffset, messageOut);
        bundle.putString(((String) messageOut[0]).intern(), message);
        // The positive-button key is built from seed 676235690 and base offset 58137935, the
        // numbers the positive lookup in onCreateDialog also starts from.
        short positiveShift = (short) (KeyEvent.normalizeMetaState(0) + 120);
        int positiveLength = -100 - TextUtils.indexOf("", '0');
        int positiveSeed = 676235690 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte positiveMask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
        int positiveOffset = 58137935 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] positiveOut = new Object[1];
        decodeString(positiveShift, positiveLength, positiveSeed, positiveMask, positiveOffset, positiveOut);
        bundle.putString(((String) positiveOut[0]).intern(), positiveText);
        // The negative-button key pairs seed base 676235678 with offset 58137942, as the negative
        // lookup does.
        short negativeShift = (short) (-72 - TextUtils.getCapsMode("", 0, 0));
        int negativeLength = ExpandableListView.getPackedPositionChild(0L) - 98;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int negativeSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 676235678;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte negativeMask = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int negativeOffset = 58137942 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] negativeOut = new Object[1];
        decodeString(negativeShift, negativeLength, negativeSeed, negativeMask, negativeOffset, negativeOut);
        bundle.putString(((String) negativeOut[0]).intern(), negativeText);
        // The tag key uses offset 58137953, the same base as TAG and as the tag lookup that fills
        // cancelText.
        short tagShift = (short) (-61 - Color.red(0));
        int tagLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 99;
        int tagSeed = 676235696 - View.resolveSize(0, 0);
        byte tagMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int tagOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 58137953;
        Object[] tagOut;
        Object[] tagResult = tagOut = new Object[1];
        decodeString(tagShift, tagLength, tagSeed, tagMask, tagOffset, tagOut);
        bundle.putString(((String) tagResult[0]).intern(), tag);
        // Arguments have to be attached before the fragment is added to a FragmentManager, so this
        // happens inside the factory.
        fragment.setArguments(bundle);
        int step = callCounter + 73;
        callCounterShadow = step % 128;
        int parity = step % 2;
        return fragment;
    }

    /**
     * Only records the flag. DialogFragment.setCancelable is called later, in onCreateView, once
     * the fragment is attached.
     */
    private void setDialogCancelable(boolean cancelable) {
        int zero = 2 % 2;
        int step = callCounterShadow + 13;
        int current = callCounter = step % 128;
        int parity = step % 2;
        this.cancelable = cancelable;
        int nextStep = current + 105;
        callCounterShadow = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On a fresh start the value from newInstance is kept, and only a restore overwrites it.
        if (bundle != null) {
            // DialogFragment restores its cancelable flag from the saved state; the field takes it back.
            cancelable = isCancelable();
        }
    }

    /**
     * Calls setCancelable each time the view is created, so the stored flag reaches DialogFragment
     * before the dialog is shown.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int zero = 2 % 2;
        int step = callCounter + 107;
        callCounterShadow = step % 128;
        if (step % 2 == 0) {
            setCancelable(cancelable);
            super.onCreateView(layoutInflater, viewGroup, bundle);
            throw null;
        }
        // setCancelable is called before super.onCreateView, so the flag is in place while the
        // base class sets up its dialog.
        setCancelable(cancelable);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Reads the five arguments back using the same decode parameters as newInstance. Title,
     * message and button texts fall back to an empty string when missing.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        int zero = 2 % 2;
        // Requires the Bundle set by newInstance; without it this call returns null and the next
        // getString call fails.
        Bundle titleArguments = getArguments();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short titleShift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 111);
        int titleLength = TextUtils.lastIndexOf("", '0') - 98;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int titleSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 676235697;
        byte titleMask = (byte) (android.os.Process.myPid() >> 22);
        int titleOffset = 58137923 - KeyEvent.keyCodeFromString("");
        Object[] titleOut = new Object[1];
        decodeString(titleShift, titleLength, titleSeed, titleMask, titleOffset, titleOut);
        // A stored null still reads back as null, since the default applies only when the key is
        // absent.
        String title = titleArguments.getString(((String) titleOut[0]).intern(), "");
        Bundle messageArguments = getArguments();
        short messageShift = (short) (MotionEvent.axisFromString("") - 18);
        int messageLength = -99 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int messageSeed = Gravity.getAbsoluteGravity(0, 0) + 676235689;
        byte messageMask = (byte) ExpandableListView.getPackedPositionGroup(0L);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int messageOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 58137928;
        Object[] messageOut = new Object[1];
        decodeString(messageShift, messageLength, messageSeed, messageMask, messageOffset, messageOut);
        String message = messageArguments.getString(((String) messageOut[0]).intern(), "");
        Bundle positiveArguments = getArguments();
        short positiveShift = (short) (120 - Gravity.getAbsoluteGravity(0, 0));
        int positiveLength = View.MeasureSpec.makeMeasureSpec(0, 0) - 99;
        int positiveSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 676235691;
        byte positiveMask = (byte) ExpandableListView.getPackedPositionGroup(0L);
        int positiveOffset = TextUtils.indexOf("", "", 0, 0) + 58137935;
        Object[] positiveOut = new Object[1];
        decodeString(positiveShift, positiveLength, positiveSeed, positiveMask, positiveOffset, positiveOut);
        String positiveText = positiveArguments.getString(((String) positiveOut[0]).intern(), "");
        Bundle negativeArguments = getArguments();
        short negativeShift = (short) (-72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int negativeLength = -99 - Color.alpha(0);
        int negativeSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 676235679;
        byte negativeMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int negativeOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 58137942;
        Object[] negativeOut = new Object[1];
        decodeString(negativeShift, negativeLength, negativeSeed, negativeMask, negativeOffset, negativeOut);
        String negativeText = negativeArguments.getString(((String) negativeOut[0]).intern(), "");
        Bundle tagArguments = getArguments();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        short tagShift = (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 61);
        int tagLength = TextUtils.indexOf("", '0', 0) - 98;
        int tagSeed = 676235696 - KeyEvent.keyCodeFromString("");
        byte tagMask = (byte) View.resolveSizeAndState(0, 0, 0);
        int tagOffset = View.resolveSizeAndState(0, 0, 0) + 58137953;
        Object[] tagOut = new Object[1];
        decodeString(tagShift, tagLength, tagSeed, tagMask, tagOffset, tagOut);
        // getString is called without a default, so cancelText is null when no tag was stored.
        this.cancelText = tagArguments.getString(((String) tagOut[0]).intern());
        // The dialog uses the application's DialogTheme style and the fragment's current Context.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        // With false, the back key and outside touches do not dismiss the dialog.
        dialogBuilder.setCancelable(cancelable);
        // An empty title leaves the dialog with no title area at all, not an empty one.
        if (!title.isEmpty()) {
            dialogBuilder.setTitle(title);
        }
        if (!message.isEmpty()) {
            dialogBuilder.setMessage(message);
            int step = callCounterShadow + 81;
            callCounter = step % 128;
            int parity = step % 2;
        }
        // A button is added only when its text is non-empty. If both texts are empty, the dialog
        // has no buttons and can only be closed by cancelling, when that is allowed.
        if (!positiveText.isEmpty()) {
            // Captures the fragment so the listener can reach it through the static accessors.
            MaterialAlertDialogFragment fragment = this;
            dialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // The listener is looked up at click time rather than when the dialog is
                    // built, so after recreation it resolves to the current parent, target or
                    // activity. If none implements OnClickListener, the click only dismisses the
                    // dialog, which AlertDialog does by default.
                    if (MaterialAlertDialogFragment.listenerOf(fragment) != null) {
                        MaterialAlertDialogFragment.listenerOf(fragment)
                                .onPositive(MaterialAlertDialogFragment.cancelTextOf(fragment));
                    }
                }
            });
        }
        if (!negativeText.isEmpty()) {
            // Mirrors the positive button but calls onNegative.
            MaterialAlertDialogFragment fragment = this;
            dialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (MaterialAlertDialogFragment.listenerOf(fragment) != null) {
                        MaterialAlertDialogFragment.listenerOf(fragment)
                                .onNegative(MaterialAlertDialogFragment.cancelTextOf(fragment));
                    }
                }
            });
            int step = callCounter + 11;
            callCounterShadow = step % 128;
            int parity = step % 2;
        }
        // Every builder setting above must be in place before create(), since the returned dialog
        // is fixed at that point.
        return dialogBuilder.create();
    }

    // Looks for a listener on the parent fragment, then the target fragment, then the activity.
    private OnClickListener getListener() {
        int zero = 2 % 2;
        int step = callCounterShadow + 35;
        callCounter = step % 128;
        int parity = step % 2;
        OnClickListener listener;
        // The parent fragment wins even when the target fragment or the activity also implements
        // the interface.
        if (getParentFragment() instanceof OnClickListener) {
            int branchStep = callCounterShadow + 83;
            callCounter = branchStep % 128;
            int branchParity = branchStep % 2;
            listener = (OnClickListener) getParentFragment();
        } else if (getTargetFragment() instanceof OnClickListener) {
            int branchStep = callCounterShadow + 1;
            callCounter = branchStep % 128;
            int branchParity = branchStep % 2;
            listener = (OnClickListener) getTargetFragment();
        } else if (getActivity() instanceof OnClickListener) {
            int branchStep = callCounterShadow + 23;
            callCounter = branchStep % 128;
            if (branchStep % 2 != 0) {
                OnClickListener activity = (OnClickListener) getActivity();
                ((Object) null).hashCode();
                throw null;
            }
            listener = (OnClickListener) getActivity();
            int exitStep = callCounter + 101;
            callCounterShadow = exitStep % 128;
            int exitParity = exitStep % 2;
        } else {
            // Returns null when none of the three candidates implements the interface; both button
            // callbacks check for this.
            listener = null;
        }
        return listener;
    }

    // Decodes an encoded string constant and stores it in out[0].
    private static void decodeString(short shift, int lengthSeed, int builderSeed, byte mask, int offset,
            Object[] out) {
        try {
            int zero = 2 % 2;
            // Holds the decoding position, loop index and current and previous characters, shared
            // with the reflective helper called further down.
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            int charKeyValue = MaterialAlertDialogFragment.charKey;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = charKeyValue;
                args[0] = lengthSeed;
                // Reflective methods are cached in ReflectionCache.methods under fixed int keys.
                // Only the first call loads the class and builds the method name with decodeAscii,
                // and later calls reuse the cached Method.
                Object method = ReflectionCache.methods.get(-1932739849);
                if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int classId = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
                    int classOffset = 1635 - TextUtils.indexOf("", '0', 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class targetClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30706));
                    byte nameSeed = (byte) 0;
                    byte nameSeedCopy = (byte) nameSeed;
                    Object[] nameOut = new Object[1];
                    decodeAscii(nameSeed, nameSeedCopy, (byte) nameSeedCopy, nameOut);
                    method = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(-1932739849, method);
                }
                // A static method is invoked with a null receiver. Its Integer result, computed
                // from lengthSeed and charKey, is the character count.
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int tableFlag;
            // The count -1 is the only value that selects the table-based recount below. tableFlag
            // also adds 1 to the start position later.
            if (count == -1) {
                int step = decodeCounter + 7;
                decodeCounterShadow = step % 128;
                int parity = step % 2;
                tableFlag = 1;
            } else {
                tableFlag = 0;
            }
            Throwable failure;
            decode: {
                // True only when tableFlag is 1, so any other count skips straight to the length
                // check.
                if ((tableFlag ^ 1) != 1) {
                    byte[] table = MaterialAlertDialogFragment.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        int index = 0;
                        // Builds a decoded copy of byteTable one byte at a time, using a
                        // single-int reflective method cached under its own key.
                        while (index < length) {
                            int step = decodeCounterShadow + 95;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                byte value = table[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(-553899606);
                                    if (method == null) {
                                        int classId = Color.red(0) + 20;
                                        int classOffset = TextUtils.indexOf("", "", 0, 0) + 1303;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class targetClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                                (char) (50759 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1)));
                                        byte nameSeed = (byte) 0;
                                        byte nameSeedCopy = (byte) nameSeed;
                                        Object[] nameOut = new Object[1];
                                        decodeAscii(nameSeed, nameSeedCopy, (byte) (nameSeedCopy + 2), nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], int.class);
                                        ReflectionCache.methods.put(-553899606, method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                decoded[index] = decodedByte;
                                continue;
                            }
                            byte value = table[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                                            >> 8) + 20, MotionEvent.axisFromString("") + 1304,
                                            (char) (50760 - TextUtils.getOffsetBefore("", 0)));
                                    byte nameSeed = (byte) 0;
                                    byte nameSeedCopy = (byte) nameSeed;
                                    Object[] nameOut = new Object[1];
                                    decodeAscii(nameSeed, nameSeedCopy, (byte) (nameSeedCopy + 2), nameOut);
                                    method = targetClass.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            decoded[index] = decodedByte;
                            index++;
                        }
                        // The decoded copy only decides whether the next branch reads byteTable.
                        // That branch re-reads the original static array through sourceTable.
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] sourceTable = MaterialAlertDialogFragment.byteTable;
                        int indexKeyValue = MaterialAlertDialogFragment.indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = offset;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int classId = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4;
                                int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1636;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class targetClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 30706));
                                byte nameSeed = (byte) 0;
                                byte nameSeedCopy = (byte) nameSeed;
                                Object[] nameOut = new Object[1];
                                decodeAscii(nameSeed, nameSeedCopy, (byte) nameSeedCopy, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            // The helper maps offset and indexKey to the entry that supplies the
                            // new count.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        // The count becomes a table byte XORed with the long constant, plus the
                        // XORed charKey, truncated to a byte, so it falls in -128..127.
                        count = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialAlertDialogFragment.charKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without a byte table, the count comes from shortTable at offset plus the
                        // XORed indexKey, truncated to a short.
                        count = (short) ((short) (int) (shortTable[offset
                                + (int) (MaterialAlertDialogFragment.indexKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialAlertDialogFragment.charKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A count of zero or less skips all character work, and out[0] then receives an
                // empty string.
                if (count > 0) {
                    // The start index combines offset, count, the XORed indexKey and tableFlag.
                    // Characters are then read from this index downward.
                    state.position = offset + count - 2
                            + (int) (MaterialAlertDialogFragment.indexKey ^ 0x38ded71b10092fc0L) + tableFlag;
                    int builderKeyValue = builderKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKeyValue;
                        args[1] = builderSeed;
                        args[0] = state;
                        // The four-argument helper receives the state, builderSeed, builderKey and
                        // the builder. state.current is then appended to the StringBuilder it
                        // returns.
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            int classId = ExpandableListView.getPackedPositionGroup(0L) + 4;
                            int classOffset = TextUtils.getTrimmedLength("") + 989;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte nameSeed = (byte) 0;
                            byte nameSeedCopy = (byte) nameSeed;
                            Object[] nameOut = new Object[1];
                            decodeAscii(nameSeed, nameSeedCopy, (byte) (nameSeedCopy + 1), nameOut);
                            method = targetClass.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each character is derived from the one before it, so previous must be
                    // updated before the loop starts.
                    state.previous = state.current;
                    byte[] table = MaterialAlertDialogFragment.byteTable;
                    if (table != null) {
                        int step = decodeCounter + 65;
                        decodeCounterShadow = step % 128;
                        int parity = step % 2;
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int loopStep = decodeCounterShadow + 83;
                            decodeCounter = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                decoded[index] = (byte) (int) (table[index] + 4097949222186856384L);
                                continue;
                            }
                            decoded[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                            index++;
                        }
                        table = decoded;
                    }
                    // Decides once, before the loop, whether characters come from byteTable or
                    // shortTable.
                    int hasTable = table != null ? 1 : 0;
                    state.index = 1;
                    // The loop starts at index 1 and adds count - 1 more characters. For example,
                    // a count of 4 runs it three times.
                    while (state.index < count) {
                        int loopStep = decodeCounter + 11;
                        decodeCounterShadow = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            throw null;
                        }
                        if (hasTable != 0) {
                            byte value = (byte) (int) (MaterialAlertDialogFragment.byteTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus ((entry + shift) ^ mask).
                            // For example, previous 100, entry 5, shift 2 and mask 1 give (7 ^ 1)
                            // = 6, so the new character is 106.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short shortValue = (short) (int) (shortTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (shortValue + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.index++;
                    }
                }
                // Only reached when decoding finishes without a failure, and the result goes to
                // the caller's array.
                out[0] = builder.toString();
                return;
            }
            // Failures from the labelled block arrive here. A wrapped cause is preferred, so
            // callers see the original exception type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the keys and table decodeString reads. The static block calls it before its first
     * decode.
     */
    static void initKeys() {
        indexKey = -327037571;
        charKey = 269037474;
        byteTable = new byte[]{};
        builderKey = -944219900;
    }

    /**
     * Static accessor the anonymous button listeners use. It runs the full lookup on every call,
     * and each call advances the shared counters.
     */
    static OnClickListener listenerOf(MaterialAlertDialogFragment fragment) {
        int zero = 2 % 2;
        int step = callCounter + 123;
        callCounterShadow = step % 128;
        int parity = step % 2;
        OnClickListener listener = fragment.getListener();
        int exitStep = callCounterShadow + 73;
        callCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return listener;
    }

    /**
     * Gives the button listeners the tag value, which may be null.
     */
    static String cancelTextOf(MaterialAlertDialogFragment fragment) {
        int zero = 2 % 2;
        int step = callCounter + 97;
        callCounterShadow = step % 128;
        int parity = step % 2;
        String text = fragment.cancelText;
        if (parity == 0) {
            int crash = 82 / 0;
        }
        return text;
    }

    // Builds a short ASCII name used for reflective method lookup.
    private static void decodeAscii(byte start, short lengthSeed, short base, Object[] out) {
        // The output length is 1 - 3 * lengthSeed, so callers pass zero or negative seeds to get
        // at least one character.
        int span = lengthSeed * 3;
        int position = 3 - start * 4;
        byte[] source = nameBytes;
        // The first byte is base plus 104; every later byte adds the next nameBytes entry to the
        // running value.
        int current = base + 104;
        byte[] chars = new byte[1 - span];
        int last = 0 - span;
        int index = -1;
        // When the table is null, the starting position is added to the running value instead.
        if (source == null) {
            current = position + current;
            index = -1;
        }
        while (true) {
            index++;
            chars[index] = (byte) current;
            position++;
            // Stops once index reaches -span, the last slot. When lengthSeed is 0 this happens
            // after the first write, before nameBytes is read.
            if (index == last) {
                // The deprecated String(byte[], int) constructor uses the given value as every
                // character's high byte, so each byte is zero-extended into a char.
                out[0] = new String(chars, 0);
                return;
            }
            current += source[position];
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is rethrown
     * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by a parent fragment, target fragment or activity to receive button clicks. Both
     * methods get the tag argument, which may be null.
     */
    public interface OnClickListener {
        void onNegative(String tag);

        void onPositive(String tag);
    }
}
