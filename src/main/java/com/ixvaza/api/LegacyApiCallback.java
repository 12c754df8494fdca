/*
 * Adapts Retrofit's Callback into three abstract hooks, onSuccess, onExpiredSession and onError,
 * with error text built by ApiError from the HTTP code, error body and the stored Resources. In
 * onFailure it first invokes a no-argument Throwable method on the failure, whose name is produced
 * at run time by decrypt, and only then reports a generic error. decrypt resolves its helper
 * methods by reflection through ReflectionCache, caching each under an integer key so later calls
 * skip the lookup, and takes method names from decodeName. Each decoding step returns its string
 * through a one-element Object array, and checked exceptions from these steps leave as unchecked
 * throws via sneakyThrow.
 */
package com.ixvaza.api;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply the three abstract hooks; exactly one of them runs per onResponse call, and
 * onFailure calls onError only if the reflective call before it succeeds.
 */
public abstract class LegacyApiCallback<T> implements Callback<T> {

    /**
     * Kept for ApiError so error messages can be resolved from app resources on every error path.
     */
    private Resources resources;

    public LegacyApiCallback(Resources resources){
        this.resources = resources;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit treats any 2xx code as successful; body() can be null here, for example on an
        // empty 204 reply, and is passed to onSuccess as is.
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            int responseCode = response.code();
            ResponseBody errorBody = response.errorBody();
            // A 401 goes to onExpiredSession so subclasses can handle a lapsed login separately;
            // every other non-2xx code goes to onError with a message built the same way.
            if (responseCode == 401) {
                String error = ApiError.getErrorMessage(responseCode,errorBody,resources);
                onExpiredSession(error);
            } else {
                String error = ApiError.getErrorMessage(responseCode,errorBody,resources);
                onError(error);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            try {
                // Invokes a no-arg Throwable method, resolved by an encoded name, on the failure
                byte shift = (byte) (ImageFormat.getBitsPerPixel(0) + 124);
                char[] encodedName = {};
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) yields 0, so the sign test adds nothing and length is
                // 15.
                int length = 15 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decrypt(shift, encodedName, length, result);
                // A null parameter-type array and a null argument array both mean a method taking
                // no arguments, invoked on t itself.
                Throwable.class.getMethod((String) result[0], (Class<?>[]) null).invoke(t, (Object[]) null);
            } catch (Throwable failure) {
                // Reflective invoke wraps the called method's exception in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error; in that case onError is never reached.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            onError(ApiError.getErrorMessage(resources));
        } catch (Throwable thrown) {
            // The generic sneakyThrow lets a checked Throwable escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onExpiredSession(String error);

    public abstract void onError(String error);
    private static final int xorSeed = 221;

    /**
     * Passed through a reflected helper in decrypt to obtain the table width used for row and
     * column arithmetic.
     */
    private static char separatorChar = '\u50bc';

    /**
     * Byte source that decodeName reads step values from.
     */
    private static final byte[] stringBytes = {};

    /**
     * Lookup table for decrypt; each char is mapped through a reflected helper before it is used.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Decodes {@code length} chars of {@code input} with a digraph table cipher and stores
     * the resulting string in {@code result[0]}.
     */
    private static void decrypt(byte shift, char[] input, int length, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] table = encodedChars;
            Integer cacheKey = -575367556;
            Throwable failure;
            // Any reflective failure inside this block breaks out with failure set, skipping the
            // output so result[0] stays unset, and is rethrown below with its cause unwrapped.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) tableChar};
                            // On first use the helper is located by loadClass and a name from
                            // decodeName, then stored under cacheKey so later chars reuse the same
                            // Method.
                            Object method = ReflectionCache.methodCache.get(cacheKey);
                            if (method == null) {
                                int nameOffset = View.resolveSizeAndState(0, 0, 0) + 18;
                                int nameLength = 1285 - Color.alpha(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class<?> holder = (Class<?>) ReflectionCache.loadClass(nameOffset, nameLength,
                                        (char) (7696
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] nameResult = new Object[1];
                                decodeName(first, second, second, nameResult);
                                method = holder.getMethod((String) nameResult[0], int.class);
                                ReflectionCache.methodCache.put(cacheKey, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decodedTable[index] = mapped;
                    }
                    table = decodedTable;
                }
                char key = separatorChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methodCache.get(cacheKey);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> holder = (Class<?>) ReflectionCache.loadClass(19
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1284,
                                (char) (7695 - KeyEvent.getDeadChar(0, 0)));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] nameResult = new Object[1];
                        decodeName(first, second, second, nameResult);
                        method = holder.getMethod((String) nameResult[0], int.class);
                        ReflectionCache.methodCache.put(cacheKey, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // Output has exactly length chars; input must hold at least that many.
                char[] output = new char[length];
                int pairedLength;
                // With an odd length such as 15, pairs cover indexes 0 to 13 and the lone char at
                // index 14 is decoded only by subtracting shift.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // A pair of identical chars is not looked up in the table; both are just
                        // shifted down.
                        if (state.first == state.second) {
                            output[state.index] = (char) (state.first - shift);
                            output[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                // The reflected helper receives the shared state and width and
                                // returns a column, which is compared with state.secondColumn to
                                // choose one of three cases.
                                Object[] args = {state, state, (int) width, state, state, (int) width, state,
                                        state, (int) width, state, state, (int) width, state};
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    Class<?> holder = (Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                            '0') + 5, TextUtils.lastIndexOf("", '0') + 1613,
                                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 65419));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] nameResult = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), nameResult);
                                    method = holder.getMethod((String) nameResult[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // Same-column case: the first output char comes from an index computed
                            // by another reflected helper, the second from the plain row-major
                            // position.
                            if (column == state.secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        int nameOffset = View.getDefaultSize(0, 0) + 17;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class<?>) ReflectionCache.loadClass(nameOffset,
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 37,
                                                (char) (ImageFormat.getBitsPerPixel(0) + 12037)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                // Row-major indexing: with width 5, row 2 and column 3 give index
                                // 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[shiftedIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Adding width before subtracting keeps the value non-negative, so
                                // with width 5 column 0 becomes (0 + 5 - 1) % 5 = 4 rather than
                                // -1.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Advances by whole pairs; pairedLength is even, so index + 1 never passes
                        // it.
                        state.index += 2;
                    }
                }
                // The XOR runs after pair decoding and covers every char, including the odd tail
                // from the shift-only step.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reached only through a break from the labelled block, so failure is always assigned
            // here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes a method name from {@link #stringBytes} and stores it in {@code result[0]}. */
    @SuppressWarnings("deprecation")
    private static void decodeName(short lengthSeed, byte valueSeed, int offsetSeed, Object[] result) {
        byte[] data = stringBytes;
        int value = valueSeed * 6 + 103;
        int lengthDelta = lengthSeed * 3;
        int position = 4 - offsetSeed * 2;
        // The output length is 1 - 3 * lengthSeed, so a lengthSeed of 0 gives one byte and any
        // positive seed gives a size below one.
        byte[] out = new byte[1 - lengthDelta];
        int last = 0 - lengthDelta;
        int count = 0;
        // Only runs when the byte source is null; it moves the start one step on and resets value
        // from position and last.
        if (data == null) {
            int next = position;
            next++;
            value = position + last;
            position = next;
        }
        while (true) {
            out[count] = (byte) value;
            // With lengthSeed 0, last is 0, so the first value is stored and returned without
            // reading data, as in every call made from decrypt.
            if (count == last) {
                // The deprecated high-byte constructor turns each byte into a char whose upper
                // eight bits are zero, which is why the deprecation warning is suppressed.
                result[0] = new String(out, 0);
                return;
            }
            count++;
            byte step = data[position];
            position++;
            value += step;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
