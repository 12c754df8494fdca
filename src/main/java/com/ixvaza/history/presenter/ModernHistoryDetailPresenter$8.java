/*
 * Handles the reply to a Retrofit call that returns a JSON object. If a successful reply's body
 * has a certain key, the handler reads an integer under a second key and tells the view that the
 * current history operation changed. It then asks the presenter to send a refund receipt with that
 * integer, the value 1 and the operation's total. A 401 sends the view to login; other failures
 * parse the error body for a nested message and fall back to a resource string if anything goes
 * wrong. Every JSON key is built at run time by decodeString from static tables, through static
 * helper methods found by reflection and cached in ReflectionCache.
 */
package com.ixvaza.history.presenter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ModernHistoryDetailPresenter$8 implements Callback<JsonObject> {
    private static short[] shortTable;
    private static final byte[] emptyBytes = {};
    private static final int byteKey;
    /**
     * indexA and indexB, like counter and counterNext, are advanced by fixed steps modulo 128, so
     * from their non-negative start values they stay in 0..127.
     */
    private static int indexA;
    private static int indexB;
    private static int counter;
    private static int counterNext;
    /**
     * keyC shifts table indexes and is passed to the position helper. keyD is passed to the length
     * helper and added to table values. keyE is passed to the append helper.
     */
    private static int keyC;
    private static int keyD;
    private static byte[] cipherBytes;
    private static int keyE;
    /**
     * The presenter whose view and pending-request state every outcome updates.
     */
    private ModernHistoryDetailPresenter presenter;

    ModernHistoryDetailPresenter$8(ModernHistoryDetailPresenter modernHistoryDetailPresenter) {
        this.presenter = modernHistoryDetailPresenter;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        int ignoredParity = 2 % 2;
        int next = counter + 123;
        counterNext = next % 128;
        if (next % 2 == 0) {
            response.isSuccessful();
            throw null;
        }
        handled: {
            // Both checks are needed, because a 2xx reply can still have a null body. That case
            // falls through to the status-code and error-body handling below.
            if (response.isSuccessful() && response.body() != null) {
                int bodyNext = counter + 111;
                counterNext = bodyNext % 128;
                int bodyParity = bodyNext % 2;
                JsonObject body = response.body();
                short shift = (short) (MotionEvent.axisFromString("") + 30);
                int lengthSeed = -26 - Gravity.getAbsoluteGravity(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] key;
                // Builds, into key[0], the name tested on the body; the arguments mix fixed
                // numbers with platform calls made on zero or empty inputs.
                decodeString(shift, lengthSeed, 1362926353 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (byte) TextUtils.getOffsetAfter("", 0), 711211743 - View.resolveSize(0, 0), key = new Object[1]);
                // intern() returns the canonical copy of the built key; has() compares by content,
                // so lookup behaves the same either way.
                if (body.has(((String) key[0]).intern())) {
                    int hitNext = counterNext + 39;
                    counter = hitNext % 128;
                    int hitParity = hitNext % 2;
                    JsonObject result = response.body();
                    short idShift = (short) (29 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    int idLengthSeed = ImageFormat.getBitsPerPixel(0) - 25;
                    int idStateSeed = 1362926354 - (ViewConfiguration.getScrollBarSize() >> 8);
                    byte idXor = (byte) KeyEvent.getDeadChar(0, 0);
                    int idOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 711211743;
                    Object[] idKey;
                    Object[] idKeyRef = idKey = new Object[1];
                    decodeString(idShift, idLengthSeed, idStateSeed, idXor, idOffset, idKey);
                    // getAsInt throws if the member is missing or not numeric. Nothing here
                    // catches that, so the exception leaves onResponse without reaching
                    // clearRequestPending.
                    int asInt = result.get(((String) idKeyRef[0]).intern()).getAsInt();
                    // The view learns of the change, by the current operation's id, before the
                    // receipt request starts.
                    ModernHistoryDetailPresenter.viewOf(this.presenter)
                            .onHistoryChanged(this.presenter.getHistoryOperation().getId());
                    ModernHistoryDetailPresenter presenter = this.presenter;
                    // Passes the integer read from the body, the fixed value 1 and the current
                    // operation's total, in that order.
                    presenter.onSendHistoryRefundReceiptRequested(asInt, 1,
                            presenter.getHistoryOperation().getTotal());
                    // Skips all error handling and goes straight to clearRequestPending.
                    break handled;
                }
            }
            // A 401 sends the view to login without stopping loading or showing an error.
            if (response.code() == 401) {
                ModernHistoryDetailPresenter.viewOf(this.presenter).goToLogin();
            } else {
                try {
                    // Loading stops before the error body is read, so it also stops when that body
                    // is absent or cannot be parsed.
                    ModernHistoryDetailPresenter.viewOf(this.presenter).stopLoading();
                    // With no error body there is nothing to show, and only clearRequestPending
                    // runs after this.
                    if (response.errorBody() == null) {
                        break handled;
                    }
                    // string() reads the whole error body in one go.
                    String errorText = response.errorBody().string();
                    // A body that is not JSON, is not an object, or lacks the keys below throws,
                    // and the catch then shows the generic message.
                    JsonObject asJsonObject = new JsonParser().parse(errorText).getAsJsonObject();
                    short errorShift = (short) (37 - TextUtils.indexOf("", "", 0));
                    int errorLengthSeed = -26 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int errorStateSeed = 1362926354 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    byte errorXor = (byte) (TextUtils.indexOf("", '0') + 1);
                    int errorOffset = 711211749 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] errorKey;
                    Object[] errorKeyRef = errorKey = new Object[1];
                    decodeString(errorShift, errorLengthSeed, errorStateSeed, errorXor, errorOffset, errorKey);
                    // The message is nested one level down: first an object under one built key,
                    // then a string under another inside it.
                    JsonObject error = asJsonObject.get(((String) errorKeyRef[0]).intern()).getAsJsonObject();
                    short messageShift = (short) (-99 - (android.os.Process.myPid() >> 22));
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int messageLengthSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 26;
                    int messageStateSeed = 1362926349 - Gravity.getAbsoluteGravity(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte messageXor = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int messageOffset = 711211757 - KeyEvent.getDeadChar(0, 0);
                    Object[] messageKey;
                    Object[] messageKeyRef = messageKey = new Object[1];
                    decodeString(messageShift, messageLengthSeed, messageStateSeed, messageXor, messageOffset, messageKey);
                    String asString = error.get(((String) messageKeyRef[0]).intern()).getAsString();
                    ModernHistoryDetailPresenter.viewOf(this.presenter).showError(asString);
                } catch (Exception e) {
                    // Whatever step inside the try failed, the user sees the same resource string,
                    // and the break still reaches clearRequestPending.
                    ModernHistoryDetailPresenter.viewOf(this.presenter).stopLoading();
                    ModernHistoryDetailPresenter.viewOf(this.presenter)
                            .showError(ModernHistoryDetailPresenter.getContext(this.presenter).getResources()
                            .getString(R.string.error_inesperado));
                    break handled;
                }
                int tailNext = counter + 69;
                counterNext = tailNext % 128;
                if (tailNext % 2 == 0) {
                    int quotient = 3 / 4;
                }
            }
        }
        // This runs after success, after a 401, after a missing error body, after a shown message
        // and after the catch. It does not run if an exception escapes the block.
        ModernHistoryDetailPresenter.clearRequestPending(this.presenter);
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<JsonObject> call, Throwable th) {
        int ignoredParity = 2 % 2;
        int next = counter + 103;
        counterNext = next % 128;
        if (next % 2 == 0) {
            ModernHistoryDetailPresenter.viewOf(this.presenter).stopLoading();
            ModernHistoryDetailPresenter.viewOf(this.presenter).showError(ModernHistoryDetailPresenter.getContext(this.presenter).getResources().getString(R.string.error_inesperado));
            ModernHistoryDetailPresenter.clearRequestPending(this.presenter);
            int quotient = 54 / 0;
        } else {
            // A transport or conversion failure: stop loading, show the resource message, then
            // clear the pending request, in the same order as the other branch.
            ModernHistoryDetailPresenter.viewOf(this.presenter).stopLoading();
            ModernHistoryDetailPresenter.viewOf(this.presenter).showError(ModernHistoryDetailPresenter.getContext(this.presenter).getResources().getString(R.string.error_inesperado));
            ModernHistoryDetailPresenter.clearRequestPending(this.presenter);
        }
        int tailNext = counterNext + 29;
        counter = tailNext % 128;
        if (tailNext % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant into out[0], resolving helper methods reflectively.
    private static void decodeString(short shift, int lengthSeed, int stateSeed, byte xorKey, int offset, Object[] out) {
        try {
            int ignoredParity = 2 % 2;
            // state carries values between steps and into the append helper: the read position
            // (keyE), the loop count (keyC), the current char (keyD) and the previous char
            // (presenter).
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int mask = ModernHistoryDetailPresenter$8.keyD;
            Throwable failure;
            attempt: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = mask;
                    args[0] = lengthSeed;
                    // Each helper Method is cached under a fixed integer key. The class lookup and
                    // name building run only when methodCache has no entry for that key.
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class decoderClass = (Class) ReflectionCache.resolveClass((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 3,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 1636,
                                (char) (30707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                        byte seed = (byte) 0;
                        byte step = (byte) (seed + 2);
                        Object[] name = new Object[1];
                        buildString(seed, step, (byte) (step - 2), name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    // Invoking with a null receiver requires a static method. Its Integer result
                    // is unboxed, so a null return would throw and be rethrown below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break attempt;
                }
                int lookup;
                // A length of -1 means the length must be read from the tables instead; lookup
                // records this choice for the start adjustment further down.
                if (length == -1) {
                    lookup = 1;
                } else {
                    lookup = 0;
                }
                if (lookup == 1) {
                    int next = indexA + 93;
                    indexB = next % 128;
                    int parity = next % 2;
                    byte[] bytes = cipherBytes;
                    // Each byte of cipherBytes goes through a one-argument helper into a fresh
                    // copy, leaving the static array as it was.
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-553899606);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.resolveClass(20
                                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            1302 - android.os.Process.getGidForName(""),
                                            (char) (Color.green(0) + 50760));
                                    byte seed = (byte) 0;
                                    byte step = (byte) seed;
                                    Object[] name = new Object[1];
                                    buildString(seed, step, (byte) step, name);
                                    method = decoderClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break attempt;
                            }
                            copy[index] = byteValue;
                        }
                        bytes = copy;
                    }
                    if (bytes != null) {
                        int nextIndex = indexB + 29;
                        indexA = nextIndex % 128;
                        int nextParity = nextIndex % 2;
                        byte[] table = cipherBytes;
                        int tableMask = ModernHistoryDetailPresenter$8.keyC;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableMask;
                            args[0] = offset;
                            Object method = ReflectionCache.methodCache.get(-1932739849);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.resolveClass(4
                                        - KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", '0', 0) + 1637,
                                        (char) (TextUtils.getTrimmedLength("") + 30707));
                                byte seed = (byte) 0;
                                byte step = (byte) (seed + 2);
                                Object[] name = new Object[1];
                                buildString(seed, step, (byte) (step - 2), name);
                                method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break attempt;
                        }
                        // The length is the table entry at the helper-computed position plus keyD,
                        // narrowed to a byte. It therefore lies in -128..127, and a non-positive
                        // result skips decoding. Only the low bits of each XOR with the long
                        // constant survive the narrowing casts.
                        length = (byte) ((byte) (int) (table[position] ^ 0x38ded71b10092fc0L)
                                + (int) (ModernHistoryDetailPresenter$8.keyD ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without a byte table, the length comes from shortTable at offset plus
                        // the masked keyC, narrowed to a short.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (ModernHistoryDetailPresenter$8.keyC
                                ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (ModernHistoryDetailPresenter$8.keyD ^ 0x38ded71b10092fc0L));
                    }
                }
                // A zero or negative length appends nothing, so out[0] becomes the empty string.
                if (length > 0) {
                    // The start index sits near the end of the span, because the loop below reads
                    // with keyE-- and walks backward.
                    int start = offset + length - 2 + (int) (ModernHistoryDetailPresenter$8.keyC
                            ^ 0x38ded71b10092fc0L);
                    int adjust;
                    // The extra step of 1 is possible only on the table-length path, and then only
                    // when the updated indexB is odd.
                    if (lookup != 0) {
                        int next = indexA + 11;
                        indexB = next % 128;
                        if (next % 2 != 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    state.keyE = start + adjust;
                    int stateKey = keyE;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stateKey;
                        args[1] = stateSeed;
                        args[0] = state;
                        // The append helper gets the state, stateSeed, keyE and the builder. It
                        // must return a StringBuilder, because the result is cast and appended to.
                        Object method = ReflectionCache.methodCache.get(1461278001);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classGroup = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4;
                            int classIndex = 988 - TextUtils.indexOf("", '0', 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.resolveClass(classGroup, classIndex,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte seed = (byte) 0;
                            byte step = (byte) (seed + 1);
                            Object[] name = new Object[1];
                            buildString(seed, step, (byte) (step - 1), name);
                            method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    ((StringBuilder) appended).append(state.keyD);
                    state.presenter = state.keyD;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int index = 0; index < count; index++) {
                            // This copy is XORed locally with no helper. Only its null-ness is
                            // used, through hasBytes, while the loop reads cipherBytes itself.
                            copy[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = copy;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    state.keyC = 1;
                    // keyC starts at 1 because the first character is already in the builder, so
                    // exactly length characters are produced in all.
                    while (state.keyC < length) {
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (cipherBytes[state.keyE--] ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus the masked step. For
                            // example, a previous char of 65 and a step of 2 give 67; the char
                            // cast wraps the sum into 0..65535.
                            state.keyD = (char) (state.presenter + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.keyE--] ^ 0x38ded71b10092fc0L);
                            state.keyD = (char) (state.presenter + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.keyD);
                        state.presenter = state.keyD;
                        state.keyC++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the helper's own exception. A throwable without a cause is
            // rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // sneakyThrow lets checked throwables escape a method that declares none.
            throw sneakyThrow(error);
        }
    }

    static {
        byteKey = 240;
        indexA = 0;
        indexB = 1;
        counter = 0;
        counterNext = 1;
        keyC = -980227359;
        keyD = 269037538;
        // cipherBytes starts as an empty array rather than null, so the null checks in
        // decodeString take their array branches.
        cipherBytes = new byte[]{};
        keyE = -1094038880;
    }

    // Builds the name of a reflectively resolved method into out[0].
    private static void buildString(byte lengthKey, int valueKey, short indexKey, Object[] out) {
        byte[] source = emptyBytes;
        int value = 106 - valueKey;
        // Every call in decodeString passes lengthKey 0, so length is 1 and chars holds a single
        // byte.
        int length = 1 - lengthKey * 4;
        int index = 4 - indexKey * 3;
        byte[] chars = new byte[length];
        int position;
        if (source == null) {
            value = length + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            // The first byte is written before any read from source. With a length of 1 the loop
            // returns here, so the empty source array is never indexed.
            chars[position] = (byte) value;
            if (nextPosition == length) {
                // new String(bytes, 0) puts 0 in each char's high byte, so each char takes the
                // byte's low 8 bits.
                out[0] = new String(chars, 0);
                return;
            }
            // A longer name would add the next source entry to the running value for each later
            // byte.
            value += source[index];
            index++;
            position = nextPosition;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
