/*
 * Text watcher that reformats a MaterialMoneyEditText after each edit, using the view's tag as a
 * flag so the setText inside formatAmount does not start a second formatting pass. When formatting
 * throws, decodeString builds a method name character by character, with the per-character work
 * done by static methods found through reflection and cached in a shared map by integer key, and
 * that method is then called on the exception. Every failure, checked or not, leaves through
 * sneakyThrow, so afterTextChanged needs no throws clause.
 */
package viewUtils;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ReportFragment;
import o.setAttestKeyAlias;

final class MaterialMoneyEditText$1 implements TextWatcher {
    private static final byte[] ENCODED_BYTES = {};
    private static final int ENCODED_SEED;
    /**
     * Source table for decodeString: character i of a result is read from index offset plus i.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the four-argument mixing call for every character.
     */
    private static long decodeKey;
    /**
     * The view this watcher formats and whose tag it uses as a re-entry flag.
     */
    private MaterialMoneyEditText editText;

    static {
        ENCODED_SEED = 169;
        encodedChars = new char[]{};
        decodeKey = -3488346122893147878L;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    MaterialMoneyEditText$1(MaterialMoneyEditText materialMoneyEditText) {
        this.editText = materialMoneyEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            // A null or non-positive tag marks an ordinary edit that should be formatted; a
            // positive tag marks the edit made by formatAmount's own setText, so the flag is
            // cleared instead.
            if ((Integer) this.editText.getTag() == null || ((Integer) this.editText.getTag()).intValue() <= 0) {
                // Blank or whitespace-only text is left as it is and the tag is not changed.
                if (this.editText.getText().toString().trim().length() > 0) {
                    // Set before formatting so the nested afterTextChanged caused by
                    // formatAmount's setText takes the else branch and resets the tag to 0; if
                    // formatAmount throws before its setText, the tag stays 1 and the next edit
                    // only resets it.
                    this.editText.setTag(1);
                    try {
                        MaterialMoneyEditText.formatAmount(this.editText);
                    } catch (Exception e) {
                        // Calls a no-argument method of Throwable, whose name is decoded at runtime, on the exception
                        try {
                            // These three platform-derived values become the seed, table offset
                            // and length passed to decodeString.
                            char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            int offset = android.os.Process.myPid() >> 22;
                            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
                            Object[] name = new Object[1];
                            decodeString(seed, offset, length, name);
                            // A lookup or invoke failure lands in the catch below, where an
                            // InvocationTargetException carries the invoked method's own exception
                            // as its cause.
                            Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                        } catch (Throwable failure) {
                            // Rethrowing the cause surfaces the invoked method's own exception
                            // rather than the reflective wrapper; a failure without a cause is
                            // rethrown itself.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                }
            } else {
                this.editText.setTag(0);
            }
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones rethrown above, goes through sneakyThrow;
            // its return value is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from encodedChars using helper methods looked up by reflection and cached
    private static void decodeString(char seed, int offset, int length, Object[] out) {
        try {
            // state.CipherOutputStream is the character index for both passes, and the same object
            // is handed to the two-argument reflective call.
            ReportFragment state = new ReportFragment();
            // The first pass fills decoded with one long per character; the second narrows each to
            // a char.
            long[] decoded = new long[length];
            state.CipherOutputStream = 0;
            Throwable error;
            while (true) {
                // Once every index is filled, the index is reset to 0 and the second pass starts.
                if (state.CipherOutputStream >= length) {
                    char[] chars = new char[length];
                    state.CipherOutputStream = 0;
                    while (true) {
                        if (state.CipherOutputStream >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[state.CipherOutputStream] = (char) (int) decoded[state.CipherOutputStream];
                        try {
                            Object[] args = {state, state};
                            // Key -688781509 caches the two-Object method; both passes use this
                            // key, so whichever resolves it first stores it for the other and for
                            // later calls.
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                            if (method == null) {
                                Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(16
                                        - TextUtils.lastIndexOf("", '0'), 934 - TextUtils.indexOf("", '0'),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                // Caching means the class lookup and name building run only while
                                // the key is absent from the map.
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // A failure in the second pass leaves both loops and is rethrown after
                            // them.
                            error = failure;
                            break;
                        }
                    }
                    // Reached only through the break above, so error is set whenever control
                    // arrives at the rethrow.
                    break;
                }
                int index = state.CipherOutputStream;
                // Reads the char at offset plus the current index; the single-int method cached
                // under key -1345157123 turns it into a long.
                char encoded = encodedChars[offset + state.CipherOutputStream];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric((fraction > 0.0F
                                ? 1 : fraction == 0.0F ? 0 : -1) + 54,
                                1046 - ExpandableListView.getPackedPositionChild(0L),
                                (char) TextUtils.getOffsetAfter("", 0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = targetClass.getMethod((String) name[0], int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break;
                }
                // The four-argument call, cached under key 755399885, mixes that long with the
                // index, decodeKey and the seed, and its result becomes the value for this
                // position.
                long position = state.CipherOutputStream;
                long keyValue = decodeKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = value;
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885);
                    if (method == null) {
                        int classIndex = 4 - View.MeasureSpec.getMode(0);
                        int classOffset = 1620 - Color.green(0);
                        float floatValue = TypedValue.complexToFloat(0);
                        Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(classIndex, classOffset,
                                (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 2), name);
                        method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break;
                }
                // No shown line increments state.CipherOutputStream; the two-argument call below
                // is the only step in each iteration that receives state, so progress through both
                // loops depends on it.
                decoded[index] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(18
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                View.combineMeasuredStates(0, 0) + 935, (char) (-16777216 - Color.rgb(0, 0, 0)));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) second, name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success moves on to the next index; a failure falls through to the break and
                    // the rethrow below.
                    continue;
                } catch (Throwable failure) {
                    error = failure;
                }
                break;
            }
            // Unwraps an InvocationTargetException so the helper method's own exception
            // propagates; a lookup failure with no cause is rethrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflective method name from ENCODED_BYTES
    private static void decodeMethodName(int first, int second, int third, Object[] out) {
        // With the shown calls first is -1, second 0 and third 0, 1 or 2, so value starts at 66,
        // 67 or 68, index at 3 and last at 0.
        int value = third + 66;
        int index = first + 4;
        byte[] data = ENCODED_BYTES;
        int doubled = second * 2;
        // The result length is 1 minus twice second, so second 0 gives a one-byte name.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (data == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            // The byte is written before the end check, so with last 0 the loop returns after one
            // byte without reading data.
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte String constructor with 0 maps each byte to the char with its
                // unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -data[index];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is thrown as it is; the declared
        // RuntimeException return lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
