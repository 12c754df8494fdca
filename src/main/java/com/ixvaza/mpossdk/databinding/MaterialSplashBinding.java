/*
 * Holds typed references to the splash layout's views: a ConstraintLayout root, a guideline, two
 * image views and a version text view. inflate turns the layout resource into views and passes the
 * root to bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it cannot find. Every public method also advances the
 * shared static counters stateOffset and stateIndex. decryptString builds the error message prefix
 * by running packed int words through a 16-round block routine whose steps are loaded by
 * reflection and cached in ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialSplashBinding {
    /**
     * This is the view passed to bind itself, not a child; bind casts it to ConstraintLayout
     * before storing it.
     */
    private final ConstraintLayout rootView;

    /**
     * This field and the three view fields after it are never null once an instance exists,
     * because bind throws before calling the constructor if any lookup returns null.
     */
    public final Guideline guideline2;

    public final AppCompatImageView logo;

    public final AppCompatImageView poweredBy;

    public final AppCompatTextView textViewVersion;

    private MaterialSplashBinding(ConstraintLayout rootView,
            Guideline guideline2, AppCompatImageView logo,
            AppCompatImageView poweredBy,
            AppCompatTextView textViewVersion) {
        this.rootView = rootView;
        this.guideline2 = guideline2;
        this.logo = logo;
        this.poweredBy = poweredBy;
        this.textViewVersion = textViewVersion;
    }

    /**
     * Returns the same object as getRootLayout, typed as View. Both methods move the counters:
     * from the initial stateOffset 1, getRoot sets stateIndex to 124, getRootLayout then sets
     * stateIndex to 10 and stateOffset to 7, and getRoot ends with stateOffset 61. The returned
     * view does not depend on any of these values.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int next = stateOffset + 123;
        stateIndex = next % 128;
        int parity = next % 2;
        ConstraintLayout root = getRootLayout();
        int after = stateIndex + 51;
        stateOffset = after % 128;
        int afterParity = after % 2;
        return root;
    }

    public final ConstraintLayout getRootLayout() {
        int zero = 2 % 2;
        int next = stateOffset + 9;
        int index = stateIndex = next % 128;
        int parity = next % 2;
        ConstraintLayout rootView = this.rootView;
        int after = index + 125;
        stateOffset = after % 128;
        int afterParity = after % 2;
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, then delegates to the three-argument overload.
     */
    public static MaterialSplashBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = stateOffset + 69;
        stateIndex = next % 128;
        int parity = next % 2;
        MaterialSplashBinding binding = inflate(inflater, null, false);
        int after = stateIndex + 107;
        stateOffset = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    public static MaterialSplashBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int next = stateOffset + 87;
        stateIndex = next % 128;
        View root;
        if (next % 2 != 0) {
            root = inflater.inflate(R.layout.material_splash, parent, true);
        } else {
            root = inflater.inflate(R.layout.material_splash, parent, false);
        }
        // addView is called on parent here, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
            int after = stateIndex + 13;
            stateOffset = after % 128;
            if (after % 2 == 0) {
                int one = 2 / 2;
            }
        }
        return bind(root);
    }

    /**
     * Looks up the children in declaration order: guideline2, logo, powered_by, textViewVersion.
     * ViewBindings.findChildViewById returns null for an id that is not under rootView, and the
     * first such id ends the lookups.
     */
    public static MaterialSplashBinding bind(View rootView) {
        int zero = 2 % 2;
        int next = stateOffset + 123;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            Guideline guidelineView = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);
            ((Object) null).hashCode();
            throw null;
        }
        int id;
        // id is assigned before each lookup, so when a break leaves this block it still holds the
        // id of the view that was not found. The message built after the block relies on this.
        missingId: {
            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            int step = stateOffset + 53;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                AppCompatImageView poweredByView = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        R.id.powered_by);
                ((Object) null).hashCode();
                throw null;
            }

            id = R.id.powered_by;
            AppCompatImageView poweredBy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (poweredBy == null) {
                break missingId;
            }

            id = R.id.textViewVersion;
            AppCompatTextView textViewVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewVersion == null) {
                break missingId;
            }

            // The cast happens only after all four children are found, so a root of another type
            // fails here with ClassCastException.
            MaterialSplashBinding binding = new MaterialSplashBinding((ConstraintLayout) rootView, guideline2, logo,
                    poweredBy, textViewVersion);
            int after = stateOffset + 77;
            stateIndex = after % 128;
            int afterParity = after % 2;
            return binding;
        }
        // getResourceName turns the missing id into its full resource name, which is appended to
        // the decrypted prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // The prefix length is computed at run time from a platform configuration value, and
        // decryptString uses it to cut its output.
        int messageLength = 31 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int[] encodedMessage = {};
        Object[] decoded = new Object[1];
        // decryptString returns nothing and writes its result into decoded[0].
        decryptString(messageLength, encodedMessage, decoded);
        // intern returns the pooled copy of the prefix, and the resource name is appended to that
        // copy.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    /**
     * decryptString reads both its key words and its source words from this one field.
     */
    private static int[] dataWords;

    private static final int SEED_SALT;

    /**
     * stateHigh and stateLow are a second counter pair, changed only inside decryptString.
     */
    private static int stateHigh;

    // Counters updated on each call; their parity only chooses between branches.
    private static int stateOffset;

    private static int stateLow;

    /**
     * decodeLiteral reads this table as its step values.
     */
    private static final byte[] EMPTY_BYTES = {};

    static {
        // With stateOffset 1, a first bind call computes next = 124, which is even, so it goes on
        // to the lookups.
        SEED_SALT = 55;
        stateLow = 0;
        stateHigh = 1;
        stateIndex = 0;
        stateOffset = 1;
        dataWords = new int[]{};
    }

    /**
     * This field is declared after the static block but has no initializer of its own, so the
     * value 0 assigned there is kept.
     */
    private static int stateIndex;

    // Decrypts the packed cipher words block by block and stores the first charCount characters in keyHolder[0].
    private static void decryptString(int charCount, int[] cipherTextIntArrayWrapper, Object[] keyHolder) {
        try {
            int zero = 2 % 2;
            // CipherState carries the two 32-bit block halves in left and right and the current
            // index into the input array in position.
            CipherState decryptionLogic = new CipherState();

            char[] tempTextChars = new char[4];
            // The output buffer holds two chars per input int, because each int is split into its
            // high and low 16 bits.
            char[] tempCipherTextChars = new char[cipherTextIntArrayWrapper.length * 2];

            // Key words are mapped one by one through an int-to-int method loaded by reflection.
            // The null check only guards this transform; the later length read needs a non-null
            // array.
            int[] keyWords = MaterialSplashBinding.dataWords;
            Throwable failure;
            decrypt: {
                if (keyWords != null) {
                    int next = stateHigh + 123;
                    stateLow = next % 128;
                    int length;
                    int[] transformed;
                    int index;
                    if (next % 2 != 0) {
                        length = keyWords.length;
                        transformed = new int[length];
                        index = 1;
                    } else {
                        length = keyWords.length;
                        transformed = new int[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        int step = stateLow + 75;
                        stateHigh = step % 128;
                        int stepParity = step % 2;
                        int word = keyWords[index];
                        int intValue;
                        try {
                            Object[] args = {word};
                            // The Method is cached in ReflectionCache.methodCache under a fixed
                            // integer key, so class loading and name decoding run only on the
                            // first miss. Both transform loops use the same key, so whichever runs
                            // first fills the cache.
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class wordClass = (Class) ReflectionCache.loadClass((zoomControlsTimeout
                                        < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1612,
                                        (char) ((android.os.Process.myTid() >> 22) + 65419));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeLiteral(first, second, (byte) (second - 1), name);
                                method = wordClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            // The method is static, hence the null receiver; its Integer result is
                            // unboxed.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decrypt;
                        }
                        transformed[index] = intValue;
                    }
                    keyWords = transformed;
                }
                // The working key takes its length from the transformed key array but its contents
                // from the transformed source words. The source array must therefore be at least
                // that long, or arraycopy throws.
                int length = keyWords.length;
                int[] tempKeyInts = new int[length];
                // Source words go through the same reflective transform, starting at index 0.
                int[] sourceWords = MaterialSplashBinding.dataWords;
                if (sourceWords != null) {
                    int sourceLength = sourceWords.length;
                    int[] transformed = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int word = sourceWords[index];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                Class wordClass = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                        - 44, TextUtils.lastIndexOf("", '0') + 1613,
                                        (char) (65419 - Color.argb(0, 0, 0, 0)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeLiteral(first, second, (byte) (second - 1), name);
                                method = wordClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decrypt;
                        }
                        transformed[index] = intValue;
                    }
                    sourceWords = transformed;
                }
                System.arraycopy(sourceWords, 0, tempKeyInts, 0, length);
                decryptionLogic.position = 0;
                blocks: while (true) {
                    if (decryptionLogic.position < cipherTextIntArrayWrapper.length) {
                        int step = stateHigh + 73;
                        stateLow = step % 128;
                        int stepParity = step % 2;
                        // Each block reads ints position and position+1, splits each into high and
                        // low 16-bit chars, and rebuilds them into the 32-bit left and right
                        // halves.
                        tempTextChars[0] = (char) (cipherTextIntArrayWrapper[decryptionLogic.position] >> 16);
                        tempTextChars[1] = (char) cipherTextIntArrayWrapper[decryptionLogic.position];
                        tempTextChars[2] = (char) (cipherTextIntArrayWrapper[decryptionLogic.position + 1] >> 16);
                        tempTextChars[3] = (char) cipherTextIntArrayWrapper[decryptionLogic.position + 1];
                        decryptionLogic.left = (tempTextChars[0] << 16) + tempTextChars[1];
                        decryptionLogic.right = (tempTextChars[2] << 16) + tempTextChars[3];
                        // rotateKey is called on the same working key array before the rounds and
                        // again after each block's output is formed, so any change it makes
                        // carries into later blocks.
                        CipherState.rotateKey(tempKeyInts);

                        // Each round XORs left with that round's key word and passes it through
                        // roundFunction. A reflectively loaded method then combines that value
                        // with the state, and the halves shift so the old right becomes left and
                        // the result becomes right. Rounds use key words 0 to 15, and words 16 and
                        // 17 are used after the loop, so the working key needs at least 18
                        // entries.
                        for (int currentIndex = 0; currentIndex < 16; currentIndex++) {
                            decryptionLogic.left ^= tempKeyInts[currentIndex];
                            int tempInt = CipherState.roundFunction(decryptionLogic.left);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = decryptionLogic;
                                args[2] = decryptionLogic;
                                args[1] = tempInt;
                                args[0] = decryptionLogic;
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    int classId = KeyEvent.getDeadChar(0, 0) + 4;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class roundClass = (Class) ReflectionCache.loadClass(classId,
                                            1613 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 65419));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeLiteral(first, second, (byte) second, name);
                                    method = roundClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break blocks;
                            }
                            decryptionLogic.left = decryptionLogic.right;
                            decryptionLogic.right = roundResult;
                        }

                        // Swaps the halves back after the last round, then XORs right with key
                        // word 16 and left with key word 17.
                        int tempInt = decryptionLogic.left;
                        decryptionLogic.left = decryptionLogic.right;
                        decryptionLogic.right = tempInt;
                        decryptionLogic.right ^= tempKeyInts[16];
                        decryptionLogic.left ^= tempKeyInts[17];
                        int outLeft = decryptionLogic.left;
                        int outRight = decryptionLogic.right;

                        // Block n's four chars land at indexes 2*position through 2*position+3,
                        // which matches two output chars per input int.
                        tempTextChars[0] = (char) (decryptionLogic.left >>> 16);
                        tempTextChars[1] = (char) decryptionLogic.left;
                        tempTextChars[2] = (char) (decryptionLogic.right >>> 16);
                        tempTextChars[3] = (char) decryptionLogic.right;
                        CipherState.rotateKey(tempKeyInts);

                        tempCipherTextChars[decryptionLogic.position * 2] = tempTextChars[0];
                        tempCipherTextChars[decryptionLogic.position * 2 + 1] = tempTextChars[1];
                        tempCipherTextChars[decryptionLogic.position * 2 + 2] = tempTextChars[2];
                        tempCipherTextChars[decryptionLogic.position * 2 + 3] = tempTextChars[3];
                        try {
                            Object[] args = {decryptionLogic, decryptionLogic};
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                Class advanceClass = (Class) ReflectionCache.loadClass((android.os.Process.myPid()
                                        >> 22) + 30, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 905,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] name = new Object[1];
                                decodeLiteral(first, second, (byte) (second - 3), name);
                                method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            // Moves the block position forward.
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }

                    // This runs once position reaches the input length. Only the first charCount
                    // chars become the string, so charCount must not exceed twice the input
                    // length, or the String constructor throws.
                    keyHolder[0] = new String(tempCipherTextChars, 0, charCount);
                    return;
                }
            }
            // A reflective call wraps the exception it raises, so the cause is rethrown when
            // present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow, even though this method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short string from the EMPTY_BYTES table and stores it in keyHolder[0].
    private static void decodeLiteral(byte stringLength, byte offset, byte stringIndex, Object[] keyHolder) {
        // The result has 1 - 2*stringLength bytes, and the loop ends when position reaches
        // lastIndex. Every call in this class passes stringLength 0, so exactly one byte,
        // charValue, is written and the table is never read.
        int charValue = offset + 114;
        int stringByteNum = stringLength * 2;
        int keyNum = 4 - stringIndex * 3;
        byte[] table = EMPTY_BYTES;

        byte[] resultCharArray = new byte[1 - stringByteNum];
        int lastIndex = 0 - stringByteNum;
        int position;
        if (table == null) {
            charValue = lastIndex + keyNum;
            keyNum++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            resultCharArray[position] = (byte) charValue;
            if (position == lastIndex) {
                // new String(byte[], int) uses the int as the high byte of every char. With 0,
                // each char equals its byte taken as unsigned, from 0 to 255.
                keyHolder[0] = new String(resultCharArray, 0);
                return;
            }
            position++;
            charValue += table[keyNum];
            keyNum++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw sneakyThrow(x), so the compiler sees a throw
        // at the call site while the throwable leaves here unchanged.
        throw (T) thrown;
    }
}
