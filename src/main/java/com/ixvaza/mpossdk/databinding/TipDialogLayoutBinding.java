/*
 * Binds the views of the tip dialog layout. inflate creates the layout view, adds it to a parent
 * if asked, and passes it to bind. bind looks up seven required children by id and stores them
 * with the root in final fields. If a child is missing, bind throws a NullPointerException whose
 * message ends with that child's resource name, after a prefix built by decryptString.
 * decryptString and buildMethodName find helper methods by reflection, keep them in
 * ReflectionCache.methodCache, and use them to turn stored character data into a String. Several
 * methods share the static counters and advance them modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.text.AmountEditText;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class TipDialogLayoutBinding {
    /**
     * Byte source for buildMethodName. It is read from index 4 - offsetSeed * 4, and each byte
     * read is added to a running sum.
     */
    private static final byte[] encryptedBytes = {};
    private static final int keyLength;
    private static int counterA;
    private static int counterB;
    /**
     * Each update sets one of stateA or stateB to (the other + a constant) % 128, so both stay in
     * 0..127. The parity of the sum before the modulo picks branches in inflate, bind, getRootView
     * and getRoot.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Passed through the same reflected int-to-char helper as the key characters. The resulting
     * char becomes gridSize, the row width used to turn a (row, column) pair into an index into
     * keyChars.
     */
    private static char maskChar;
    /**
     * Key characters. Each one is passed through a reflected helper before use. A null array skips
     * that step and leaves keyChars null.
     */
    private static char[] encryptedChars;

    /**
     * Holds the view given to bind, already cast to ConstraintLayout. getRootView and getRoot both
     * return it.
     */
    private final ConstraintLayout rootView;

    public final AmountEditText amountTip;

    public final AppCompatButton cancel;

    public final AppCompatTextView description;

    public final ScrollView dialogBody;

    public final AppCompatButton manualTipButton;

    public final RecyclerView optionsList;

    public final AppCompatButton ready;

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is detached and
     * the caller must place it.
     */
    public static TipDialogLayoutBinding inflate(LayoutInflater layoutInflater) {
        int status = 2 % 2;
        int next = stateB + 17;
        stateA = next % 128;
        int parity = next % 2;
        TipDialogLayoutBinding binding = inflate(layoutInflater, null, false);
        int after = stateB + 21;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Always inflates with attachToRoot false, so LayoutInflater returns the inflated view itself
     * rather than the parent. When viewGroup is non-null it still supplies layout params. When
     * attachToParent is true the view is added by hand, which needs a non-null viewGroup.
     */
    public static TipDialogLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int status = 2 % 2;
        View viewInflate = layoutInflater.inflate(R.layout.tip_dialog_layout, viewGroup, false);
        if (attachToParent) {
            int next = stateA + 69;
            stateB = next % 128;
            int parity = next % 2;
            viewGroup.addView(viewInflate);
            int after = stateB + 7;
            stateA = after % 128;
            int afterParity = after % 2;
        }
        return bind(viewInflate);
    }

    public static TipDialogLayoutBinding bind(View view) {
        int status = 2 % 2;
        int next = stateB + 41;
        stateA = next % 128;
        if (next % 2 != 0) {
            AmountEditText amountEditText = (AmountEditText) ViewBindings.findChildViewById(view, R.id.amountTip);
            throw null;
        }
        // id is reassigned before every lookup, so when a lookup returns null, control falls
        // through to the error path with id naming the first missing child. For example, if
        // amountTip and cancel exist but description does not, id is R.id.description and the
        // exception message ends with that resource's name.
        int id = R.id.amountTip;
        AmountEditText amountEditText = (AmountEditText) ViewBindings.findChildViewById(view, id);
        if (amountEditText != null) {
            id = R.id.cancel;
            AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (cancel != null) {
                id = R.id.description;
                AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (description != null) {
                    int step = stateA + 45;
                    stateB = step % 128;
                    if (step % 2 == 0) {
                        ScrollView dialogBody = (ScrollView) ViewBindings.findChildViewById(view, R.id.dialogBody);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    id = R.id.dialogBody;
                    ScrollView dialogBody = (ScrollView) ViewBindings.findChildViewById(view, id);
                    if (dialogBody != null) {
                        id = R.id.manualTipButton;
                        AppCompatButton manualTipButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                        if (manualTipButton != null) {
                            int step2 = stateA + 119;
                            stateB = step2 % 128;
                            int parity = step2 % 2;
                            id = R.id.optionsList;
                            RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (optionsList != null) {
                                int step3 = stateB + 89;
                                stateA = step3 % 128;
                                if (step3 % 2 != 0) {
                                    AppCompatButton ready = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.ready);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                id = R.id.ready;
                                AppCompatButton ready = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                if (ready != null) {
                                    // The root is cast here, so a layout whose top view is not a
                                    // ConstraintLayout fails with ClassCastException rather than
                                    // the missing-view exception.
                                    return new TipDialogLayoutBinding((ConstraintLayout) view, amountEditText, cancel, description, dialogBody, manualTipButton, optionsList, ready);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name. It throws
        // Resources.NotFoundException for an id that is not in the resources.
        String resourceName = view.getResources().getResourceName(id);
        Object[] decoded = new Object[1];
        // MeasureSpec.getMode(0) is 0, so keyOffset is 26. getKeyRepeatDelay() >> 16 is 0 for any
        // delay below 65536, giving a data length of 31.
        decryptString(new char[]{}, (byte) (View.MeasureSpec.getMode(0) + 26), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31, decoded);
        // The decoded prefix is interned and then the resource name is appended, so the message
        // reads prefix followed by the name.
        String strConcat = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(strConcat);
    }

    static {
        // Sets the counters and state to fixed starting values, so the parity sequence seen by the
        // first calls is the same on every process start.
        keyLength = 8;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        maskChar = '\u50bd';
        encryptedChars = new char[]{};
    }

    // Decodes encryptedData pairwise against a key grid; helper methods are resolved by reflection and cached.
    private static void decryptString(char[] encryptedData, byte keyOffset, int dataLength, Object[] outResult) {
        // Every failure in this body, including checked reflection exceptions, reaches the outer
        // catch and is rethrown unchecked through rethrow.
        try {
            int status = 2 % 2;
            CipherState helperObj = new CipherState();
            char[] keyChars = encryptedChars;
            if (keyChars != null) {
                int keyLen = keyChars.length;
                char[] decryptedKeyChars = new char[keyLen];
                int currentKeyCharIdx = 0;
                while (currentKeyCharIdx < keyLen) {
                    char keyChar = keyChars[currentKeyCharIdx];
                    char transformed;
                    try {
                        Object[] args = {(int) keyChar};
                        // The Method is cached under one key. The first call resolves it through
                        // loadClass and buildMethodName, and later calls skip reflection. The
                        // lookup for maskChar uses the same key and so shares this Method.
                        Object method = ReflectionCache.methodCache.get(-575367556);
                        if (method == null) {
                            int classSeed = 17 - TextUtils.indexOf("", '0');
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The friction sign plus 1284 gives 1285 for positive friction, and
                            // TextUtils.indexOf("", '0') returns -1, giving a class seed of 18.
                            // The gridSize lookup computes 18 and 1285 too: indexOf("", "") is 0,
                            // and thread priority + 20 lies in 0..39, which shifts to 0.
                            Class targetClass = (Class) ReflectionCache.loadClass(classSeed,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1284,
                                    (char) (7695 - TextUtils.getCapsMode("", 0, 0)));
                            byte seed = (byte) 0;
                            byte lengthSeed = seed;
                            Object[] nameResult = new Object[1];
                            buildMethodName(seed, lengthSeed, (byte) lengthSeed, nameResult);
                            method = targetClass.getMethod((String) nameResult[0], int.class);
                            ReflectionCache.methodCache.put(-575367556, method);
                        }
                        // invoke with a null receiver targets a static method. The boxed result is
                        // unboxed to char.
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable cause) {
                        // Unwraps the InvocationTargetException so the helper's own exception
                        // propagates. A throwable with no cause is rethrown as is.
                        Throwable cause2 = cause.getCause();
                        if (cause2 == null) {
                            throw cause;
                        }
                        throw cause2;
                    }
                    decryptedKeyChars[currentKeyCharIdx] = transformed;
                    currentKeyCharIdx++;
                    int step = counterB + 35;
                    counterA = step % 128;
                    int parity = step % 2;
                }
                // Only the local reference changes, so the static encryptedChars keeps its
                // original values for later calls.
                keyChars = decryptedKeyChars;
            }
            char maskValue = maskChar;
            char gridSize;
            try {
                Object[] args = {(int) maskValue};
                Object method = ReflectionCache.methodCache.get(-575367556);
                if (method == null) {
                    Class targetClass = (Class) ReflectionCache.loadClass(18 - TextUtils.indexOf("", ""),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1285,
                            (char) (7695 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                    byte seed = (byte) 0;
                    byte lengthSeed = seed;
                    Object[] nameResult = new Object[1];
                    buildMethodName(seed, lengthSeed, (byte) lengthSeed, nameResult);
                    method = targetClass.getMethod((String) nameResult[0], int.class);
                    ReflectionCache.methodCache.put(-575367556, method);
                }
                gridSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable cause3) {
                Throwable cause4 = cause3.getCause();
                if (cause4 == null) {
                    throw cause3;
                }
                throw cause4;
            }
            char[] result = new char[dataLength];
            int idxLimit;
            // An odd length leaves one character without a partner, and it is decoded alone by
            // subtracting keyOffset. With dataLength 5, idxLimit is 4: result[4] comes from
            // encryptedData[4] - 26 for keyOffset 26, and the pairs start at 0 and 2.
            if (dataLength % 2 != 0) {
                idxLimit = dataLength - 1;
                result[idxLimit] = (char) (encryptedData[idxLimit] - keyOffset);
            } else {
                idxLimit = dataLength;
            }
            // At least two characters are needed to form one pair. For lengths 0 and 1 only the
            // single-character step and the final XOR apply.
            if (idxLimit > 1) {
                helperObj.position = 0;
                while (helperObj.position < idxLimit) {
                    int step = counterB + 113;
                    counterA = step % 128;
                    int parity = step % 2;
                    // position and both characters live in helperObj, which is passed to the
                    // reflected calls below. This method never assigns the row and column fields
                    // it reads later, so it relies on those calls setting them.
                    helperObj.firstChar = encryptedData[helperObj.position];
                    helperObj.secondChar = encryptedData[helperObj.position + 1];
                    // An identical pair cannot be placed as two grid cells, so each character is
                    // simply shifted down by keyOffset.
                    if (helperObj.firstChar == helperObj.secondChar) {
                        result[helperObj.position] = (char) (helperObj.firstChar - keyOffset);
                        result[helperObj.position + 1] = (char) (helperObj.secondChar - keyOffset);
                    } else {
                        int indexMatch;
                        try {
                            // The 13 arguments alternate helperObj references with gridSize in the
                            // order of the getMethod signature below. The int the helper returns
                            // is compared against helperObj.secondColumn to choose a branch.
                            Object[] args = new Object[13];
                            args[12] = helperObj;
                            args[11] = (int) gridSize;
                            args[10] = helperObj;
                            args[9] = helperObj;
                            args[8] = (int) gridSize;
                            args[7] = helperObj;
                            args[6] = helperObj;
                            args[5] = (int) gridSize;
                            args[4] = helperObj;
                            args[3] = helperObj;
                            args[2] = (int) gridSize;
                            args[1] = helperObj;
                            args[0] = helperObj;
                            Object method = ReflectionCache.methodCache.get(33825412);
                            if (method == null) {
                                int classSeed = TextUtils.indexOf("", '0', 0, 0) + 5;
                                int classOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1612;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class targetClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 65418));
                                byte seed = (byte) 0;
                                byte lengthSeed = seed;
                                Object[] nameResult = new Object[1];
                                // startSeed here is lengthSeed + 1 = 1 instead of 0, so
                                // buildMethodName produces a single byte of 109 rather than the
                                // 103 used for the int-to-char helper.
                                buildMethodName(seed, lengthSeed, (byte) (lengthSeed + 1), nameResult);
                                method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionCache.methodCache.put(33825412, method);
                            }
                            indexMatch = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable cause5) {
                            Throwable cause6 = cause5.getCause();
                            if (cause6 == null) {
                                throw cause5;
                            }
                            throw cause6;
                        }
                        if (indexMatch == helperObj.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = helperObj;
                                args[9] = (int) gridSize;
                                args[8] = helperObj;
                                args[7] = (int) gridSize;
                                args[6] = (int) gridSize;
                                args[5] = helperObj;
                                args[4] = helperObj;
                                args[3] = (int) gridSize;
                                args[2] = (int) gridSize;
                                args[1] = helperObj;
                                args[0] = helperObj;
                                Object method = ReflectionCache.methodCache.get(1801869758);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the
                                    // first argument is 17. The other two work out to 38 and 12036
                                    // because getMode(0) and green(0) are both 0.
                                    method = ((Class) ReflectionCache.loadClass(-16777199 - Color.rgb(0, 0, 0),
                                            View.MeasureSpec.getMode(0) + 38, (char) (Color.green(0) + 12036)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methodCache.put(1801869758, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable cause7) {
                                Throwable cause8 = cause7.getCause();
                                if (cause8 == null) {
                                    throw cause7;
                                }
                                throw cause8;
                            }
                            // Row-major index. With gridSize 5, secondRow 2 and secondColumn 3,
                            // the index is 2 * 5 + 3 = 13.
                            int secondIndex = helperObj.secondRow * gridSize + helperObj.secondColumn;
                            result[helperObj.position] = keyChars[firstIndex];
                            result[helperObj.position + 1] = keyChars[secondIndex];
                        } else if (helperObj.firstRow == helperObj.secondRow) {
                            // Both columns step back one place, wrapping at the left edge. With
                            // gridSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2.
                            helperObj.firstColumn = (helperObj.firstColumn + gridSize - 1) % gridSize;
                            helperObj.secondColumn = (helperObj.secondColumn + gridSize - 1) % gridSize;
                            int firstIndex = helperObj.firstRow * gridSize + helperObj.firstColumn;
                            int secondIndex = helperObj.secondRow * gridSize + helperObj.secondColumn;
                            result[helperObj.position] = keyChars[firstIndex];
                            result[helperObj.position + 1] = keyChars[secondIndex];
                        } else {
                            // Different rows and columns: each character takes its own row and the
                            // other character's column. With gridSize 5, firstRow 1 and
                            // secondColumn 3, firstIndex is 8.
                            int firstIndex = helperObj.firstRow * gridSize + helperObj.secondColumn;
                            int secondIndex = helperObj.secondRow * gridSize + helperObj.firstColumn;
                            result[helperObj.position] = keyChars[firstIndex];
                            result[helperObj.position + 1] = keyChars[secondIndex];
                        }
                    }
                    // Advances by a whole pair. The loop stops at idxLimit, so the odd trailing
                    // character set earlier is not overwritten.
                    helperObj.position += 2;
                }
            }
            // The XOR covers the whole length, including the trailing odd character. Because XOR
            // undoes itself, the same constant reverses the stored masking.
            for (int idx = 0; idx < dataLength; idx++) {
                int step = counterB + 117;
                counterA = step % 128;
                int parity = step % 2;
                result[idx] ^= 0x359a;
            }
            outResult[0] = new String(result);
        } catch (Throwable undeclared) {
            // The result is thrown and never returned, so the compiler does not require a checked
            // exception to be declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflected method name from encryptedBytes.
    private static void buildMethodName(int offsetSeed, short lengthSeed, short startSeed, Object[] outResult) {
        byte[] bytesA = encryptedBytes;
        // lengthSeed 0 gives a one-byte name. Each extra unit of lengthSeed adds two bytes.
        int nameLen = lengthSeed * 2 + 1;
        int charSum = startSeed * 6 + 103;
        int index = 4 - offsetSeed * 4;
        byte[] nameBytes = new byte[nameLen];
        int i;
        // A null source folds the starting index into charSum and moves the index forward by one
        // before the loop.
        if (bytesA == null) {
            int nextIndex = index;
            nextIndex++;
            i = 0;
            charSum = index + charSum;
            index = nextIndex;
        } else {
            i = 0;
        }
        // Each output byte is a running sum: the first is charSum, and each later one adds the
        // next source byte. When nameLen is 1 the method returns after the first write without
        // reading bytesA.
        while (true) {
            int next = i + 1;
            nameBytes[i] = (byte) charSum;
            if (next == nameLen) {
                // The hibyte constructor with 0 makes each char equal to its byte & 0xFF, so a sum
                // of 103 becomes char code 103.
                outResult[0] = new String(nameBytes, 0);
                return;
            }
            byte value = bytesA[index];
            index++;
            i = next;
            charSum = value + charSum;
        }
    }

    /**
     * Stores the root and the seven children in argument order. bind passes them in the same
     * order, and no null checks are done here.
     */
    private TipDialogLayoutBinding(ConstraintLayout constraintLayout, AmountEditText amountEditText, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, ScrollView scrollView, AppCompatButton appCompatButton2, RecyclerView recyclerView, AppCompatButton appCompatButton3) {
        this.rootView = constraintLayout;
        this.amountTip = amountEditText;
        this.cancel = appCompatButton;
        this.description = appCompatTextView;
        this.dialogBody = scrollView;
        this.manualTipButton = appCompatButton2;
        this.optionsList = recyclerView;
        this.ready = appCompatButton3;
    }

    /**
     * Returns the root typed as ConstraintLayout for callers that need layout-specific methods.
     */
    public final ConstraintLayout getRootView() {
        int status = 2 % 2;
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Returns the same object as getRootView, widened to View.
     */
    public final View getRoot() {
        int status = 2 % 2;
        int next = stateA + 15;
        stateB = next % 128;
        if (next % 2 == 0) {
            getRootView();
            throw null;
        }
        ConstraintLayout layout = getRootView();
        int after = stateA + 79;
        stateB = after % 128;
        if (after % 2 == 0) {
            int trap = 5 / 0;
        }
        return layout;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
