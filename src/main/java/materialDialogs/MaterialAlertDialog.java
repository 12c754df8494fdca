/*
 * Shows an alert dialog from a retained DialogFragment, carrying its title, message and two button
 * labels in the fragment's arguments Bundle. newInstance creates the fragment, stores the positive
 * listener through dispatchPositiveListener, clears the negative listener and enables cancelable.
 * It then stores the four strings under keys that decryptString builds at run time. onCreateDialog
 * rebuilds the same keys, reads the strings back and feeds the non-empty ones to an
 * AlertDialog.Builder. decryptString loads helper methods through ReflectiveLoader, caches them by
 * integer id and walks static tables to emit characters, while most methods also advance the
 * shared static counters modulo 128.
 */
package materialDialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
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
import androidx.fragment.app.DialogFragment;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectiveLoader;

@Deprecated
public class MaterialAlertDialog extends DialogFragment {
    /**
     * Read by decryptString only when the length helper returns -1 and byteTable is null, indexed
     * at startIndex plus indexKey masked with the long XOR constant.
     */
    private static short[] shortTable;
    /**
     * Source for decodeString, which subtracts its entries from a running value, starting three
     * entries past each unit of start.
     */
    private static final byte[] encodedBytes = {};
    private static final int keyLength;
    /**
     * Advanced only inside decryptString; each write stores a sum modulo 128, so the value stays
     * in 0..127 given its non-negative start.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Shared by static and instance methods; each write stores a sum modulo 128, and the parity of
     * those sums picks branches in several methods.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * XOR-ed with a long constant and narrowed to int to offset table indexes, and also passed raw
     * to the helper that yields tableIndex.
     */
    private static int indexKey;
    /**
     * Passed raw to the length helper and, masked with the same XOR constant, added to a table
     * entry when the length comes from a table.
     */
    private static int seedValue;
    /**
     * Preferred character source in decryptString when non-null; characters are read from it
     * walking backwards from a computed index.
     */
    private static byte[] byteTable;
    /**
     * Handed to the four-argument helper that prepares the DecoderState and returns the builder
     * for the first character.
     */
    private static int xorKey;
    /**
     * Read by the positive button callback at click time; when null the click only lets
     * AlertDialog close itself.
     */
    private DialogInterface.OnClickListener positiveListener;
    /**
     * Set to null by clearNegativeListener during newInstance and not assigned anywhere else in
     * this class, so the negative button only dismisses.
     */
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Applied twice: to the fragment in onCreateView and to the builder in onCreateDialog;
     * newInstance sets it to true.
     */
    private boolean cancelable;

    /**
     * The key, salt and hash parameters are not read; only args reaches applyPositiveListener,
     * which expects the dialog at index 0 and the listener at index 1.
     */
    public static Object dispatchPositiveListener(Object[] args, int key, int salt, int hash) {
        return applyPositiveListener(args);
    }

    /**
     * A negative label can be supplied but not a negative listener, and setRetainInstance(true)
     * keeps the same fragment across configuration changes, which onDestroyView relies on.
     */
    public static MaterialAlertDialog newInstance(String title, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener positiveListener) {
        MaterialAlertDialog materialAlertDialog = new MaterialAlertDialog();
        // The argument is ignored; this simply leaves negativeListener null.
        materialAlertDialog.clearNegativeListener(null);
        // Stores positiveListener on the new instance by the same path setPositiveListener uses;
        // the three numeric arguments do not affect the result.
        dispatchPositiveListener(new Object[]{materialAlertDialog, positiveListener}, -1430938915, 1430938915, System.identityHashCode(materialAlertDialog));
        materialAlertDialog.enableCancelable(true);
        // Each key is produced by decryptString from five computed arguments and interned.
        // onCreateDialog computes its own arguments for the same lookups, so both sides must yield
        // identical keys, or getString there falls back to the empty default.
        Bundle bundle = new Bundle();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short titleOffset = (short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int titleSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 43;
        int titleBuilderSeed = 427614519 - Gravity.getAbsoluteGravity(0, 0);
        byte titleMask = (byte) ((android.os.Process.myPid() >> 22) + 64);
        float minVolume = AudioTrack.getMinVolume();
        int titleStart = -1038575851 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decryptString(titleOffset, titleSeed, titleBuilderSeed, titleMask, titleStart, objArr);
        // A null title is stored as null; Bundle.getString with a default returns that default for
        // an explicit null too, so onCreateDialog sees "" and adds no title.
        bundle.putString(((String) objArr[0]).intern(), title);
        short messageOffset = (short) KeyEvent.normalizeMetaState(0);
        int messageSeed = -44 - View.MeasureSpec.getSize(0);
        int messageBuilderSeed = 427614512 - (ViewConfiguration.getLongPressTimeout() >> 16);
        byte messageMask = (byte) (12 - TextUtils.indexOf("", "", 0, 0));
        int messageStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1038575846;
        Object[] objArr2 = new Object[1];
        decryptString(messageOffset, messageSeed, messageBuilderSeed, messageMask, messageStart, objArr2);
        bundle.putString(((String) objArr2[0]).intern(), message);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short positiveOffset = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int positiveSeed = -44 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int positiveBuilderSeed = 427614514 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte positiveMask = (byte) (-40 - ImageFormat.getBitsPerPixel(0));
        float maxVolume = AudioTrack.getMaxVolume();
        int positiveStart = -1038575838 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] objArr3 = new Object[1];
        decryptString(positiveOffset, positiveSeed, positiveBuilderSeed, positiveMask, positiveStart, objArr3);
        bundle.putString(((String) objArr3[0]).intern(), positiveButton);
        short negativeOffset = (short) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int negativeSeed = TextUtils.lastIndexOf("", '0', 0) - 43;
        float length = PointF.length(0.0F, 0.0F);
        int negativeBuilderSeed = 427614502 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        byte negativeMask = (byte) (24 - TextUtils.lastIndexOf("", '0', 0, 0));
        int negativeStart = ImageFormat.getBitsPerPixel(0) - 1038575831;
        Object[] objArr4 = new Object[1];
        decryptString(negativeOffset, negativeSeed, negativeBuilderSeed, negativeMask, negativeStart, objArr4);
        bundle.putString(((String) objArr4[0]).intern(), negativeButton);
        // Arguments are attached here, before the caller adds the fragment; onCreateDialog reads
        // them back with getArguments().
        materialAlertDialog.setArguments(bundle);
        materialAlertDialog.setRetainInstance(true);
        // Only updates flowCounter; the returned fragment does not depend on this value.
        int next = flowToggle + 73;
        flowCounter = next % 128;
        return materialAlertDialog;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // No dialog exists if onCreateDialog has not run yet, so the dismiss message is only
        // touched when there is one.
        if (dialog != null) {
            int next = flowToggle + 85;
            flowCounter = next % 128;
            // For a retained fragment the dialog's dismiss message is cleared first, so tearing
            // down the view during a configuration change does not dismiss the fragment through
            // that message.
            if (getRetainInstance()) {
                dialog.setDismissMessage(null);
                int after = flowToggle + 119;
                flowCounter = after % 128;
            }
        }
        super.onDestroyView();
        int last = flowToggle + 35;
        flowCounter = last % 128;
    }

    /**
     * The enabled argument is not read; every call sets cancelable to true.
     */
    private void enableCancelable(boolean enabled) {
        int toggle = flowToggle;
        int next = toggle + 89;
        flowCounter = next % 128;
        // Both counter writes below use the same flowToggle snapshot taken before this assignment.
        this.cancelable = true;
        int after = toggle + 115;
        flowCounter = after % 128;
    }

    /**
     * Casts args[0] to the dialog and args[1] to the listener, so a wrong order or type fails with
     * ClassCastException before anything is stored.
     */
    private static Object applyPositiveListener(Object[] args) {
        MaterialAlertDialog dialog = (MaterialAlertDialog) args[0];
        DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) args[1];
        int toggle = flowToggle;
        int next = toggle + 91;
        flowCounter = next % 128;
        int parity = next % 2;
        // The listener is stored before any counter check below, so it is in place by the time the
        // method leaves.
        dialog.positiveListener = listener;
        if (parity != 0) {
            int crash = 34 / 0;
        }
        toggle += 11;
        flowCounter = toggle % 128;
        if (toggle % 2 != 0) {
            int crash = 79 / 0;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int next = flowCounter + 123;
        flowToggle = next % 128;
        // Sets the DialogFragment's own cancelable flag before the base view is built; the builder
        // in onCreateDialog receives the same value.
        setCancelable(this.cancelable);
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        int after = flowToggle + 39;
        flowCounter = after % 128;
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Precondition: the fragment was made by newInstance, so getArguments() holds the bundle;
        // each lookup returns "" when its key is absent or mapped to null.
        Bundle arguments = getArguments();
        short titleOffset = (short) (android.os.Process.myTid() >> 22);
        int titleSeed = Color.rgb(0, 0, 0) + 16777172;
        int titleBuilderSeed = 427614519 - View.resolveSize(0, 0);
        byte titleMask = (byte) (View.MeasureSpec.getMode(0) + 64);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] objArr = new Object[1];
        decryptString(titleOffset, titleSeed, titleBuilderSeed, titleMask, -1038575851 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), objArr);
        // The key comes from decryptString with arguments computed independently of newInstance,
        // and it must equal the key used there for the stored title to be found.
        String title = arguments.getString(((String) objArr[0]).intern(), "");
        Bundle messageArgs = getArguments();
        short messageOffset = (short) (-1 - ImageFormat.getBitsPerPixel(0));
        int messageSeed = -45 - ExpandableListView.getPackedPositionChild(0L);
        int messageBuilderSeed = 427614511 - TextUtils.lastIndexOf("", '0');
        byte messageMask = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 12);
        int messageStart = -1038575846 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] objArr2 = new Object[1];
        decryptString(messageOffset, messageSeed, messageBuilderSeed, messageMask, messageStart, objArr2);
        String message = messageArgs.getString(((String) objArr2[0]).intern(), "");
        Bundle positiveArgs = getArguments();
        short positiveOffset = (short) (ViewConfiguration.getTapTimeout() >> 16);
        int positiveSeed = android.os.Process.getGidForName("") - 43;
        int positiveBuilderSeed = TextUtils.indexOf("", "", 0) + 427614514;
        byte positiveMask = (byte) (-40 - TextUtils.indexOf("", '0', 0, 0));
        int positiveStart = -1038575839 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objArr3 = new Object[1];
        decryptString(positiveOffset, positiveSeed, positiveBuilderSeed, positiveMask, positiveStart, objArr3);
        String positiveText = positiveArgs.getString(((String) objArr3[0]).intern(), "");
        Bundle negativeArgs = getArguments();
        float length = PointF.length(0.0F, 0.0F);
        short negativeOffset = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int negativeSeed = TextUtils.getTrimmedLength("") - 44;
        int negativeBuilderSeed = 427614502 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        byte negativeMask = (byte) (25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int negativeStart = -1038575832 - View.MeasureSpec.getMode(0);
        Object[] objArr4 = new Object[1];
        decryptString(negativeOffset, negativeSeed, negativeBuilderSeed, negativeMask, negativeStart, objArr4);
        String negativeText = negativeArgs.getString(((String) objArr4[0]).intern(), "");
        // Uses getContext() and the MaterialDialogTheme style, so this must run while the fragment
        // is attached, as DialogFragment does when it shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MaterialDialogTheme);
        builder.setCancelable(this.cancelable);
        // Empty strings are skipped, so a missing or empty title, message or label leaves that
        // part out of the dialog entirely.
        if (!title.isEmpty()) {
            int next = flowCounter + 63;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                builder.setTitle(title);
                throw null;
            }
            builder.setTitle(title);
        }
        if (!message.isEmpty()) {
            int next = flowCounter + 59;
            flowToggle = next % 128;
            builder.setMessage(message);
        }
        if (!positiveText.isEmpty()) {
            // The callback reads positiveListener when clicked, not when built, so a listener
            // stored after the dialog exists still receives the click with its DialogInterface and
            // button id.
            builder.setPositiveButton(positiveText, (dialogInterface, which) -> {
                int next = flowToggle + 97;
                flowCounter = next % 128;
                DialogInterface.OnClickListener onClickListener = this.positiveListener;
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, which);
                    int after = flowCounter + 67;
                    flowToggle = after % 128;
                }
            });
        }
        if (!negativeText.isEmpty()) {
            // Like the positive callback, negativeListener is looked up at click time; with it
            // null the click has no effect beyond AlertDialog's own dismissal.
            builder.setNegativeButton(negativeText, (dialogInterface, which) -> {
                int next = flowCounter + 27;
                flowToggle = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                DialogInterface.OnClickListener onClickListener = this.negativeListener;
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, which);
                }
                int after = flowToggle + 13;
                flowCounter = after % 128;
            });
            int next = flowCounter + 93;
            flowToggle = next % 128;
        }
        // The builder's cancelable, title, message and buttons are fixed once create() returns.
        return builder.create();
    }

    @Override
    public void dismiss() {
        int next = flowCounter + 87;
        flowToggle = next % 128;
        dismissAllowingStateLoss();
        int after = flowToggle + 51;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The argument is not read; negativeListener becomes null on every call.
     */
    private void clearNegativeListener(DialogInterface.OnClickListener onClickListener) {
        int counter = MaterialAlertDialog.flowCounter;
        int next = counter + 107;
        flowToggle = next % 128;
        this.negativeListener = null;
        int after = counter + 87;
        flowToggle = after % 128;
    }

    /**
     * Stores onClickListener as this instance's positive listener by the same path newInstance
     * uses.
     */
    private void setPositiveListener(DialogInterface.OnClickListener onClickListener) {
        dispatchPositiveListener(new Object[]{this, onClickListener}, -1430938915, 1430938915, System.identityHashCode(this));
    }

    // Builds a byte-wise string from encodedBytes and stores it in objArr[0].
    private static void decodeString(int seed, short start, int size, Object[] objArr) {
        // Position starts at start*3+4 and the output has size*3+1 bytes. For example, start 0 and
        // size 0 give a one-byte result holding (byte)(seed+104), returned before any source entry
        // is read.
        int current = seed + 104;
        int position = start * 3 + 4;
        int length = size * 3 + 1;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[length];
        int index = 0;
        // With a null source the first subtraction uses position itself instead of an array entry.
        if (source == null) {
            current += -position;
            position++;
        }
        // Each pass writes the running value, then subtracts the next source entry, so every byte
        // depends on all earlier ones; new String(bytes, 0) sets each char's high byte to 0.
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) current;
            if (nextIndex == length) {
                objArr[0] = new String(bytes, 0);
                return;
            } else {
                current += -source[position];
                position++;
                index = nextIndex;
            }
        }
    }

    // Decodes an obfuscated string with reflectively loaded helpers and stores it in result[0].
    private static void decryptString(short charOffset, int lengthSeed, int builderSeed, byte charMask, int startIndex, Object[] result) {
        // Every throwable from the steps below, checked or not, reaches the outer catch and leaves
        // through rethrowUnchecked.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            // seedValue is read once here for the length helper; the table-based length below
            // rereads the field.
            int seed = MaterialAlertDialog.seedValue;
            Throwable failure;
            // The labelled block lets any reflective failure break out to the unwrapping code
            // after it, while a successful decode returns from inside.
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = seed;
                    lengthArgs[0] = lengthSeed;
                    // Helpers are cached in ReflectiveLoader.methodCache by integer id, so the
                    // class load and name decode run only on the first miss; this same id is
                    // reused for the index lookup below.
                    Object method = ReflectiveLoader.methodCache.get(-1932739849);
                    if (method == null) {
                        int classId = 4 - Drawable.resolveOpacity(0, 0);
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class loadedClass = (Class) ReflectiveLoader.loadClass(classId,
                                (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 1636,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30706));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameHolder = new Object[1];
                        decodeString(first, second, (byte) second, nameHolder);
                        method = loadedClass.getMethod((String) nameHolder[0], int.class, int.class);
                        ReflectiveLoader.methodCache.put(-1932739849, method);
                    }
                    // Called as a static method with lengthSeed and seed; a result of -1 sends the
                    // length lookup to the tables below.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                // fromTable remembers that choice, because it also decides the extra index step
                // later.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int next = decodeCounter + 39;
                    decodeToggle = next % 128;
                    // Each entry passes through a one-argument helper loaded and cached like the
                    // length helper; a failure for any entry aborts the whole decode.
                    byte[] table = MaterialAlertDialog.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = ReflectiveLoader.methodCache.get(-553899606);
                                if (method == null) {
                                    Class loadedClass = (Class) ReflectiveLoader.loadClass(19
                                            - (byte) KeyEvent.getModifierMetaStateMask(),
                                            android.os.Process.getGidForName("") + 1304,
                                            (char) (MotionEvent.axisFromString("") + 50761));
                                    byte first = (byte) 2;
                                    byte second = (byte) (first - 2);
                                    Object[] nameHolder = new Object[1];
                                    decodeString(first, second, (byte) second, nameHolder);
                                    method = loadedClass.getMethod((String) nameHolder[0], int.class);
                                    ReflectiveLoader.methodCache.put(-553899606, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        table = decoded;
                    }
                    // With byteTable present, tableIndex comes from the two-argument helper
                    // applied to startIndex and indexKey; otherwise shortTable is read at
                    // startIndex plus masked indexKey.
                    if (table != null) {
                        int toggleNext = decodeToggle + 17;
                        decodeCounter = toggleNext % 128;
                        byte[] sourceTable = MaterialAlertDialog.byteTable;
                        int key = indexKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = key;
                            indexArgs[0] = startIndex;
                            Object method = ReflectiveLoader.methodCache.get(-1932739849);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectiveLoader.loadClass(4
                                        - TextUtils.getCapsMode("", 0, 0), 1635 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (KeyEvent.normalizeMetaState(0) + 30707));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameHolder = new Object[1];
                                decodeString(first, second, (byte) second, nameHolder);
                                method = loadedClass.getMethod((String) nameHolder[0], int.class, int.class);
                                ReflectiveLoader.methodCache.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The entry and seedValue are each masked with the long constant before
                        // adding, and the byte cast keeps the length in -128..127, so a sum past
                        // 127 wraps negative and the check below then skips decoding.
                        length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialAlertDialog.seedValue ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialAlertDialog.seedValue ^ 0x38ded71b10092fc0L));
                    }
                }
                // A zero or negative length leaves the builder empty, and the result is the empty
                // string.
                if (length > 0) {
                    // Reading starts at the far end of the span and moves backwards, so position
                    // already includes length - 2 and the masked indexKey.
                    int position = startIndex + length - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L);
                    int extra;
                    // extra is 1 only on the table path when the counter sum is odd; the
                    // direct-length path never adds it.
                    if (fromTable != 0) {
                        int next = decodeCounter + 25;
                        decodeToggle = next % 128;
                        if (next % 2 != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        int next = decodeCounter + 35;
                        decodeToggle = next % 128;
                        extra = 0;
                    }
                    state.index = position + extra;
                    int key = MaterialAlertDialog.xorKey;
                    Object appended;
                    // The helper receives state, builderSeed, xorKey and the builder; its return
                    // value is cast to StringBuilder and receives state.current as the first
                    // character.
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = key;
                        appendArgs[1] = builderSeed;
                        appendArgs[0] = state;
                        Object method = ReflectiveLoader.methodCache.get(1461278001);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectiveLoader.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 4, 989 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (-1 - TextUtils.indexOf("", '0')));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] nameHolder = new Object[1];
                            decodeString(first, second, (byte) second, nameHolder);
                            method = loadedClass.getMethod((String) nameHolder[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectiveLoader.methodCache.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = MaterialAlertDialog.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int next = decodeCounter + 99;
                            decodeToggle = next % 128;
                            if (next % 2 == 0) {
                                decoded[index] = (byte) (int) (table[index] / 4097949222186856384L);
                                index >>>= 1;
                                continue;
                            }
                            decoded[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                            index++;
                        }
                        table = decoded;
                    }
                    // hasTable fixes which table supplies every remaining character of this
                    // string.
                    int hasTable;
                    if (table != null) {
                        int next = decodeToggle + 83;
                        decodeCounter = next % 128;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // Characters 2..length come from this loop, each being the previous char plus
                    // ((entry + charOffset) ^ charMask), with the index stepping down by one. For
                    // example, previous 65, entry plus offset 3 and mask 2 give 65 + (3 ^ 2) = 66.
                    state.count = 1;
                    while (state.count < length) {
                        int next = decodeCounter + 29;
                        decodeToggle = next % 128;
                        if (next % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (hasTable != 0) {
                            byte value = (byte) (int) (MaterialAlertDialog.byteTable[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (value + charOffset) ^ charMask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + charOffset) ^ charMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // result[0] receives the string; every caller casts it to String and interns it
                // before use as a key.
                String decodedString = builder.toString();
                int next = decodeCounter + 31;
                decodeToggle = next % 128;
                result[0] = decodedString;
                return;
            }
            // Reflection failures are unwrapped before being rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw keyword only satisfies the
            // compiler's flow analysis.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so a checked Throwable passes through without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Fixes the starting counters and the keys that decryptString reads; changing any of them
        // changes every key it produces, including those the stored arguments are filed under.
        keyLength = 220;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        indexKey = 770590507;
        seedValue = 269037547;
        byteTable = new byte[]{};
        xorKey = -158715651;
    }
}
