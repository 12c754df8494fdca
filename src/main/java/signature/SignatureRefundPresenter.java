/*
 * Drives the signature step of a refund: the operation id and total go to
 * MaterialSignaturePresenter, and after signing the view finishes back to its caller with an OK
 * result carrying the raw amount and the operation id under keys built at runtime by decodeString.
 * decodeString maps each input char through a reflectively loaded method keyed by charKey, then
 * optionally rotates and reverses the result, caching looked-up methods in
 * ReflectionCache.methodCache. decodeName builds those method names from NAME_TABLE, and rethrow
 * lets any failure escape without a checked-exception declaration.
 */
package signature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.model.ixvaza.checkout.TransactionData;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import support.DecodeState;
import support.ServiceLocator;
import common.LazyValue;
import support.ReflectionCache;

public class SignatureRefundPresenter extends MaterialSignaturePresenter {
    /**
     * Deltas that decodeName adds onto its running byte value; since position is incremented
     * before each read, the first entry read is at start + 5.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_OFFSET;
    /**
     * Step counters shared by all instances: each step adds a constant to one counter and stores
     * the sum modulo 128 in another, so after an update they stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Only read in the code shown, so it stays 0 and every step sum built from it equals its
     * constant.
     */
    private static int flowSeed;
    private static int flowState;
    /**
     * Second argument to the per-character reflective method, identical for every character and
     * every call.
     */
    private static int charKey;
    private LazyValue<AuthService> authService = ServiceLocator.inject(AuthService.class);
    private boolean isAnnulment;

    static {
        NAME_OFFSET = 194;
        decodeCounter = 0;
        decodeToggle = 1;
        flowSeed = 0;
        flowState = 1;
        charKey = 1640644176;
    }

    /**
     * The id and total reach the base presenter, which exposes them to this class as mOperationId
     * and operationTotal; the annulment flag is captured here at construction.
     */
    public SignatureRefundPresenter(MaterialSignatureContract.View view,
                                    MaterialLoginData mLoginData,
                                    MaterialSignatureViewData viewData,
                                    Context context,
                                    TransactionData transactionData) {
        super(
                view,
                mLoginData,
                viewData,
                transactionData.getOperationId(),
                context,
                transactionData.getOperationTotal()
        );
        this.isAnnulment = transactionData.isAnnulment();
    }

    @Override
    protected void continueAfterSignature() {
        int zero = 2 % 2;
        Intent intent = new Intent();
        // The extra keys are stored encoded and decoded at runtime
        int totalKeyRotation = View.resolveSizeAndState(0, 0, 0) + 4;
        float maxVolume = AudioTrack.getMaxVolume();
        int totalKeyOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 230;
        char[] totalKeyChars = {};
        int totalKeyLength = 31 - android.os.Process.getGidForName("");
        Object[] totalKeyResult = new Object[1];
        decodeString(false, totalKeyRotation, totalKeyOffset, totalKeyChars, totalKeyLength, totalKeyResult);
        // The amount is converted with MaterialMoneyHelper.getRawAmount before storing, and the
        // decoded key is interned so equal keys share one String instance.
        intent.putExtra(((String) totalKeyResult[0]).intern(), MaterialMoneyHelper.getRawAmount(operationTotal));
        int idKeyRotation = TextUtils.indexOf("", '0', 0, 0) + 9;
        int idKeyOffset = -16776985 - Color.rgb(0, 0, 0);
        char[] idKeyChars = {};
        int idKeyLength = 43 - (android.os.Process.myPid() >> 22);
        Object[] idKeyResult = new Object[1];
        decodeString(false, idKeyRotation, idKeyOffset, idKeyChars, idKeyLength, idKeyResult);
        intent.putExtra(((String) idKeyResult[0]).intern(), mOperationId);
        // Rather than starting a new screen, the result is handed back to the calling screen as an
        // OK result carrying both extras.
        view.finishAndGoBackWithResultOk(intent);
        // With flowSeed at 0, step is 25 and flowState becomes 25.
        int step = flowSeed + 25;
        flowState = step % 128;
        int parity = step % 2;
    }

    @Override
    protected void expireSession() {
        int zero = 2 % 2;
        // With flowSeed at 0, step is 85, which is odd, so the else branch runs and the session is
        // expired once through AuthService.
        int step = flowSeed + 85;
        flowState = step % 128;
        if (step % 2 == 0) {
            authService.getValue().expireSession();
            int trap = 70 / 0;
        } else {
            authService.getValue().expireSession();
        }
        // nextStep is 89, also odd, so the method returns normally after the expiry.
        int nextStep = flowSeed + 89;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an encoded string; the helper methods are resolved reflectively and cached
    private static void decodeString(boolean reverse, int rotation, int offset, char[] encoded, int length,
            Object[] out) {
        // Every failure inside, reflective ones included, ends in the outer catch and is rethrown
        // unchecked through rethrow, so callers see the original exception type.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            // decoded has length slots, filled one index per pass; the loop relies on the
            // reflective advance call to move state.index, since nothing else here increments it.
            char[] decoded = new char[length];
            state.index = 0;
            int step = decodeToggle + 105;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                int filler = 5 / 4;
            }
            Throwable failure;
            loop: while (true) {
                // Post-processing runs only once every index is filled; the only other way out of
                // the loop is a captured failure.
                if (state.index >= length) {
                    if (rotation > 0) {
                        int rotateStep = decodeCounter + 49;
                        decodeToggle = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        // Left rotation by the given count: the first rotation chars move to the
                        // end, so for length 5 and rotation 2, abcde becomes cdeab. A rotation
                        // above length makes arraycopy throw.
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation,
                                state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0,
                                length - state.rotation);
                    }
                    // When reverse is set, chars are copied back to front into a new array, and
                    // state is advanced through the same cached method after each copy.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        int reverseStep = decodeCounter + 59;
                        while (true) {
                            decodeToggle = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            if (state.index >= length) {
                                break;
                            }
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] advanceArgs = {state, state};
                                // The advance method shares this cache key with the forward loop,
                                // so whichever loop runs first loads the class, builds the name
                                // and stores the Method for all later calls.
                                Object advance = ReflectionCache.methodCache.get(-1901586004);
                                if (advance == null) {
                                    int classSelector = View.MeasureSpec.getMode(0) + 39;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.loadClass(classSelector,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 407,
                                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                                    byte nameCount = (byte) 0;
                                    byte nameBase = (byte) nameCount;
                                    Object[] methodName = new Object[1];
                                    decodeName(nameCount, nameBase, (byte) (nameBase - 1), methodName);
                                    // The helper must be a public method taking two Object
                                    // parameters; it is invoked statically with state as both
                                    // arguments.
                                    advance = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1901586004,
                                            advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break loop;
                            }
                            reverseStep = decodeCounter + 79;
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int charStep = decodeCounter + 7;
                decodeToggle = charStep % 128;
                int charParity = charStep % 2;
                state.currentChar = encoded[state.index];
                // Each encoded char is shifted by offset, and the narrowing cast wraps sums above
                // 65535; the result is then replaced by the Character returned from the int,int
                // method called with that value and charKey.
                decoded[state.index] = (char) (offset + state.currentChar);
                int position = state.index;
                char raw = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] decodeArgs = new Object[2];
                    decodeArgs[1] = key;
                    decodeArgs[0] = (int) raw;
                    // Looked up once under its own cache key, so later characters and calls skip
                    // the class load and name building.
                    Object decodeChar = ReflectionCache.methodCache.get(-697320721);
                    if (decodeChar == null) {
                        Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 4, TextUtils.indexOf("", "", 0, 0) + 303,
                                (char) ExpandableListView.getPackedPositionType(0L));
                        byte nameCount = (byte) 0;
                        byte nameBase = (byte) (nameCount + 1);
                        Object[] methodName = new Object[1];
                        decodeName(nameCount, nameBase, (byte) -nameBase, methodName);
                        decodeChar = owner.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, decodeChar);
                    }
                    charValue = (Character) ((Method) decodeChar).invoke(null, decodeArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.methodCache.get(-1901586004);
                    if (advance == null) {
                        Class owner = (Class) ReflectionCache.loadClass(39
                                - KeyEvent.normalizeMetaState(0), 407 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (TextUtils.lastIndexOf("", '0') + 1));
                        byte nameCount = (byte) 0;
                        byte nameBase = (byte) nameCount;
                        Object[] methodName = new Object[1];
                        decodeName(nameCount, nameBase, (byte) (nameBase - 1), methodName);
                        advance = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // continue goes back to the index check; a failure instead falls through to
                    // break with failure set.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when there is one, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count * 3 + 1 bytes: the first is 73 - base, and each later one adds the next
     * NAME_TABLE entry to the running value, truncated to a byte. new String(bytes, 0) uses the
     * high-byte constructor, so each char equals its byte masked to 0..255.
     */
    private static void decodeName(short count, int base, byte start, Object[] out) {
        int value = 73 - base;
        byte[] table = NAME_TABLE;
        int position = start + 4;
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        if (table == null) {
            value = position + last;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[position];
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates unwrapped;
     * declaring a RuntimeException return lets callers write throw rethrow(x) so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
