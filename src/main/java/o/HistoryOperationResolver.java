/*
 * Resolves an incoming Intent to a history operation before handing control to the IntentResolver
 * base resolution. handleIntent must run first: it stores the intent through dispatch and
 * setIntent, and resolve rejects a missing intent. When the intent's action equals a decoded
 * action string, resolve reads an integer operation id extra and requests that operation from
 * HistoryApi through Retrofit. It stores the result, or null on error or expired session, and only
 * then runs the base resolve from the callback. Any other action goes straight to the base
 * resolve, and buildIntent always throws, so this resolver works only from a stored intent.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.utils.httpClient.interfaces.HistoryApi;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import support.IndexHolder;
import support.DynamicLoader;

public final class HistoryOperationResolver extends IntentResolver {
    /**
     * Byte table read by decodeName, where each byte is added to a running value to form the next
     * output byte.
     */
    private static final byte[] nameData = {};
    private static final int nameKey;
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Character table that decodeString converts and then slices by start and length; the field
     * itself is never replaced by decoding.
     */
    private static char[] encodedChars;
    /**
     * Intent stored by handleIntent; resolve requires it to be non-null.
     */
    private Intent intent;
    /**
     * Operation found by the latest history lookup, or null after an error or expired session.
     */
    private HistoryOperation operation;

    static {
        nameKey = 48;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
    }

    // Entry point that stores the intent passed in args[1] on the resolver in args[0].
    public static java.lang.Object dispatch(java.lang.Object[] args, int key, int negatedKey, int hash) {
        return setIntent(args);
    }

    /**
     * Lets the anonymous callback replace the stored operation; the counter arithmetic around the
     * assignment does not change what is stored.
     */
    public static final void setOperation(HistoryOperationResolver resolver, HistoryOperation operation) {
        int i = 2 % 2;
        int counter = HistoryOperationResolver.flowCounter;
        int step = counter + 85;
        flowState = step % 128;
        int parity = step % 2;
        resolver.operation = operation;
        int next = counter + 3;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    public static final void resolveWithSuper(HistoryOperationResolver resolver, MaterialLoginData data) {
        int i = 2 % 2;
        int step = flowCounter + 9;
        flowState = step % 128;
        int parity = step % 2;
        // Calls the base resolve through superResolve so this class's override, and with it
        // another network lookup, is not re-entered.
        resolver.superResolve(data);
        if (parity == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes all three arguments unchanged to IntentResolver.
     */
    public HistoryOperationResolver(boolean flag, Class<?> cls, String str) {
        super(flag, cls, str);
    }

    /**
     * Unpacks the resolver and intent from the array built by handleIntent and stores the intent
     * on that resolver; the return value is null.
     */
    private static java.lang.Object setIntent(java.lang.Object[] args) {
        HistoryOperationResolver resolver = (HistoryOperationResolver) args[0];
        Intent intent = (Intent) args[1];
        int i = 2 % 2;
        int step = flowCounter + 31;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        resolver.intent = intent;
        if (parity == 0) {
            throw null;
        }
        state += 33;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int fault = 23 / 0;
        }
        return null;
    }

    @Override
    protected final Intent buildIntent(MaterialLoginData data) {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder().append("An operation is not implemented: ")
                .append("Not yet implemented");
        throw new NotImplementedException(builder.toString());
    }

    @Override
    protected final void resolve(MaterialLoginData data) {
        int i = 2 % 2;
        int step = flowCounter + 13;
        flowState = step % 128;
        int parity = step % 2;
        Intent intent = this.intent;
        // Fails when handleIntent has not yet stored an intent.
        Checks.checkNotNull(intent);
        int[] actionParams = {};
        byte[] actionMask = {};
        java.lang.Object[] actionResult = new java.lang.Object[1];
        // Produces the action string that the incoming intent's action is compared with below.
        decodeString(actionParams, true, actionMask, actionResult);
        // Only a matching action starts the remote lookup; any other action falls through to the
        // base resolve at the end.
        if (Checks.areEqual((java.lang.Object) ((String) actionResult[0]).intern(),
                (java.lang.Object) intent.getAction())) {
            Intent current = this.intent;
            Checks.checkNotNull(current);
            int[] keyParams = {};
            byte[] keyMask = {};
            java.lang.Object[] keyResult = new java.lang.Object[1];
            // Produces the extra key under which the operation id travels.
            decodeString(keyParams, false, keyMask, keyResult);
            // A missing extra yields id 0, which is still sent to the API.
            int operationId = current.getIntExtra(((String) keyResult[0]).intern(), 0);
            HistoryApi api = ApiClientModule.getServiceGenerator().createService(HistoryApi.class);
            Resources resources = null;
            LoginDetails details;
            Integer detailsId;
            // The details id is null when data or its details are missing, and the request is sent
            // anyway with that null id.
            if (data != null && (details = data.details) != null) {
                detailsId = details.id;
            } else {
                int next = flowCounter + 111;
                flowState = next % 128;
                int nextParity = next % 2;
                detailsId = null;
            }
            Call<LinkedHashMap<String, HistoryOperation>> call = api.getOperation(detailsId, operationId);
            Context context = this.context;
            // The callback gets the context's Resources when a context is set, otherwise null.
            Resources callbackResources = context != null ? context.getResources() : resources;
            HistoryOperationResolver resolver = this;
            // The request runs asynchronously: resolve returns at once, and the base resolve runs
            // later from whichever callback fires.
            call.enqueue((Callback) new LegacyApiCallback(callbackResources) {
                @Override
                public final void onSuccess(java.lang.Object response) {
                    // The response maps string keys to operations, so the int id is turned back
                    // into text for the lookup. For example, id 42 reads key "42", and an absent
                    // key stores null.
                    AbstractMap map = (LinkedHashMap) response;
                    Checks.checkNotNullParameter(map, "");
                    HistoryOperationResolver.setOperation(resolver,
                            (HistoryOperation) map.get(String.valueOf(operationId)));
                    HistoryOperationResolver.resolveWithSuper(resolver, data);
                }

                @Override
                public final void onError(String message) {
                    Checks.checkNotNullParameter(message, "");
                    // Errors still complete resolution, with the operation cleared to null.
                    HistoryOperationResolver.setOperation(resolver, null);
                    HistoryOperationResolver.resolveWithSuper(resolver, data);
                }

                @Override
                public final void onExpiredSession(String message) {
                    Checks.checkNotNullParameter(message, "");
                    // An expired session is handled like an error: the operation is cleared and
                    // resolution continues.
                    HistoryOperationResolver.setOperation(resolver, null);
                    HistoryOperationResolver.resolveWithSuper(resolver, data);
                }
            });
            // Returning here keeps the base resolve from also running synchronously, so it runs
            // exactly once, from the callback.
            return;
        }
        // Non-matching actions resolve immediately without any network call.
        super.resolve(data);
    }

    // Decodes a string from the encoded character table using reflectively loaded helpers.
    private static void decodeString(int[] params, boolean reverse, byte[] mask, java.lang.Object[] out) {
        try {
            int i = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // params holds start, length, shift and rotation in that order; fewer than four
            // entries throws before any decoding.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = HistoryOperationResolver.encodedChars;
            // When the table exists, each character is passed through a one-argument static method
            // found by reflection. The converted copy then replaces the local table for this call
            // only.
            if (chars != null) {
                int size = chars.length;
                char[] converted = new char[size];
                for (int index = 0; index < size; index++) {
                    char c = chars[index];
                    char charValue;
                    try {
                        java.lang.Object[] callArgs = {(int) c};
                        // Method objects are kept in DynamicLoader.methodCache under a fixed int
                        // key, so later calls reuse them without repeating the class load and name
                        // decoding.
                        java.lang.Object method = DynamicLoader.methodCache.get(-647888390);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass(4
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    TextUtils.getCapsMode("", 0, 0) + 1435,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte keyByte = (byte) 2;
                            byte lowByte = (byte) (keyByte - 2);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(keyByte, lowByte, (byte) lowByte, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            DynamicLoader.methodCache.put(-647888390, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        // Reflective invocation wraps failures in InvocationTargetException;
                        // rethrowing the cause surfaces the underlying exception instead of the
                        // wrapper.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    converted[index] = charValue;
                }
                int tableStep = decodeState + 3;
                decodeCounter = tableStep % 128;
                int tableParity = tableStep % 2;
                chars = converted;
            }
            char[] cs = new char[length];
            // Takes length characters starting at start; a range outside the table throws
            // IndexOutOfBoundsException.
            System.arraycopy(chars, start, cs, 0, length);
            // With a mask, each character is replaced by a two-argument method of the source char
            // and the previously decoded char. One method is used where the mask byte is 1 and
            // another elsewhere, so each output depends on the one before it.
            if (mask != null) {
                int maskStep = decodeState + 5;
                decodeCounter = maskStep % 128;
                char[] decoded;
                char previous;
                if (maskStep % 2 != 0) {
                    decoded = new char[length];
                    // The chain starts from '\0' for the first position.
                    previous = '\0';
                    holder.index = 0;
                } else {
                    decoded = new char[length];
                    holder.index = 0;
                    previous = '\0';
                }
                // holder.index is advanced only inside the reflective call that receives holder as
                // both arguments; if that call did not move the index, this loop would not end.
                while (holder.index < length) {
                    Throwable error;
                    // Any reflective failure breaks out of this labeled block to the shared
                    // unwrap-and-rethrow after it.
                    decode: {
                        if (mask[holder.index] == 1) {
                            int charStep = decodeState + 33;
                            decodeCounter = charStep % 128;
                            if (charStep % 2 != 0) {
                                int position = holder.index;
                                char source = cs[holder.index];
                                char charValue;
                                try {
                                    java.lang.Object[] callArgs = new java.lang.Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) source;
                                    java.lang.Object method = DynamicLoader.methodCache.get(-2099486902);
                                    if (method == null) {
                                        Class loaded = (Class) DynamicLoader.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                                >> 16) + 24, 1334 - TextUtils.indexOf("", '0'),
                                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        byte keyByte = (byte) 3;
                                        byte lowByte = (byte) (keyByte - 3);
                                        java.lang.Object[] name = new java.lang.Object[1];
                                        decodeName(keyByte, lowByte, (byte) lowByte, name);
                                        method = loaded.getMethod((String) name[0], int.class, int.class);
                                        DynamicLoader.methodCache.put(-2099486902, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded[position] = charValue;
                                ((java.lang.Object) null).hashCode();
                                throw null;
                            }
                            int position = holder.index;
                            char source = cs[holder.index];
                            char charValue;
                            try {
                                java.lang.Object[] callArgs = new java.lang.Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) source;
                                java.lang.Object method = DynamicLoader.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass(24
                                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            1335 - View.MeasureSpec.getSize(0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                                    byte keyByte = (byte) 3;
                                    byte lowByte = (byte) (keyByte - 3);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(keyByte, lowByte, (byte) lowByte, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicLoader.methodCache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = holder.index;
                            char source = cs[holder.index];
                            char charValue;
                            try {
                                java.lang.Object[] callArgs = new java.lang.Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) source;
                                java.lang.Object method = DynamicLoader.methodCache.get(-195520454);
                                if (method == null) {
                                    int classKey = KeyEvent.normalizeMetaState(0) + 4;
                                    int classId = Color.rgb(0, 0, 0) + 16778689;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class loaded = (Class) DynamicLoader.loadClass(classKey, classId,
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                    byte keyByte = (byte) 0;
                                    byte lowByte = (byte) keyByte;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(keyByte, lowByte, (byte) lowByte, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicLoader.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The character just decoded becomes the chain input for the next
                        // position.
                        previous = decoded[holder.index];
                        try {
                            java.lang.Object[] callArgs = {holder, holder};
                            java.lang.Object method = DynamicLoader.methodCache.get(470937585);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(3
                                        - TextUtils.indexOf("", '0'),
                                        1489 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1));
                                byte keyByte = (byte) 1;
                                byte lowByte = (byte) (keyByte - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(keyByte, lowByte, (byte) lowByte, name);
                                method = loaded.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                DynamicLoader.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        int loopStep = decodeCounter + 119;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        continue;
                    }
                    // Same unwrapping as above: the underlying cause is thrown when one exists,
                    // otherwise the throwable itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The masked result replaces the working array for the remaining steps.
                cs = decoded;
            }
            // Rotates left by rotation, moving the first rotation chars to the end. Example:
            // length 5, rotation 2, copy "abcde", split 3, gives "cdeab". A rotation larger than
            // length makes split negative and arraycopy throws.
            if (rotation > 0) {
                int rotateStep = decodeState + 67;
                decodeCounter = rotateStep % 128;
                int rotateParity = rotateStep % 2;
                char[] copy = new char[length];
                System.arraycopy(cs, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, cs, split, rotation);
                System.arraycopy(copy, rotation, cs, 0, split);
                int afterStep = decodeState + 25;
                decodeCounter = afterStep % 128;
                int afterParity = afterStep % 2;
            }
            // Reverses the whole array, so "cdeab" becomes "baedc".
            if (reverse) {
                int reverseStep = decodeState + 81;
                decodeCounter = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                char[] reversed = new char[length];
                int position = 0;
                while (true) {
                    holder.index = position;
                    if (holder.index >= length) {
                        break;
                    }
                    reversed[holder.index] = cs[length - holder.index - 1];
                    position = holder.index + 1;
                }
                cs = reversed;
            }
            // Subtracts params[2], the shift, from every char code; for example, a shift of 3
            // turns 'd' into 'a'.
            if (shift > 0) {
                int position = 0;
                while (true) {
                    holder.index = position;
                    if (holder.index >= length) {
                        break;
                    }
                    cs[holder.index] = (char) (cs[holder.index] - params[2]);
                    position = holder.index + 1;
                }
            }
            // The result is returned through out[0] because the method itself is void.
            out[0] = new String(cs);
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective calls leave this method unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Packs this resolver and the intent into the array that dispatch hands to setIntent;
        // dispatch reads only the array.
        dispatch(new java.lang.Object[]{this, intent}, 1865271737, -1865271737, System.identityHashCode(this));
    }

    // Builds a reflective method name from the byte table.
    private static void decodeName(int base, byte lengthKey, short offsetKey, java.lang.Object[] out) {
        // value starts at 121 minus base, reading starts at position 4 - 3 × offsetKey, and the
        // output holds 1 - 4 × lengthKey bytes.
        int value = 121 - base;
        int position = 4 - offsetKey * 3;
        byte[] data = nameData;
        int size = 1 - lengthKey * 4;
        byte[] bytes = new byte[size];
        int count;
        if (data == null) {
            value = size + position;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        // Writes value as the next byte, then adds the next table byte to value, until size bytes
        // exist; with size 1 the table is never read.
        while (true) {
            int next = count + 1;
            bytes[count] = (byte) value;
            if (next == size) {
                // The hibyte constructor with 0 maps each byte to the char with the same unsigned
                // value.
                out[0] = new String(bytes, 0);
                return;
            }
            value += data[position];
            position++;
            count = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables pass without a throws clause, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Gives the static helpers access to the base resolve, skipping this class's override so no
     * second lookup starts.
     */
    private void superResolve(MaterialLoginData data) {
        super.resolve(data);
    }
}
