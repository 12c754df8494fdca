package o;

import com.ixvaza.model.PaymentMethod;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentReaderDataSerializer;
import common.OperationDataSerializer;
import support.CardData;
import support.ReaderData;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.platformservices.location.LocationProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.HashMap;

import model.MaterialMoneyHelper;
import model.MaterialSignatureRequest;
import support.ClassResolver;
import support.KeyedDecodeState;
import support.CharDecodeState;
import kotlin.Unit;

/**
 * Implements the refund handler for one operation: each instance carries the context, history
 * operation, login data, amount and annulment flag given to its constructor, and each process call
 * starts one request with them.
 */
public final class RefundProcessor implements OperationHandlers.RefundHandler {
    /**
     * Byte deltas that decodeMethodName subtracts, one per character after the first, when a name
     * has more than one character.
     */
    private static final byte[] nameData = {};
    private static final int nameSeed;
    /**
     * Counters advanced inside decodeString; every update is reduced modulo 128, so starting from
     * 0 and 1 they stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Shared static counters that most methods here advance by a fixed step and reduce modulo 128,
     * keeping them in 0..127; for example, with flowParity still at its initial 1, process sets
     * flowCounter to (1 + 41) % 128 = 42.
     */
    private static int flowCounter;
    private static int flowParity;
    /**
     * Source characters for the outer decodeString, read at offset + index for each output
     * character.
     */
    private static char[] charData;
    /**
     * Passed, together with the index and the caller's key, into the reflected mixing call in
     * decodeString.
     */
    private static long charKey;
    /**
     * Card data of the refund in progress; it stays null until process stores it, and
     * needsSignature answers FALSE while it is null.
     */
    private CardData refundContext;
    /**
     * Resolved from ServiceLocator when the instance is created; requestLocationCall asks it for
     * the location that goes into the user data.
     */
    private LocationProvider locationProvider = ServiceLocator.get(LocationProvider.class);
    /**
     * Debug-level log context named after this class; needsSignature records the inputs and result
     * of its decision through it.
     */
    private LogContext logContext = ServiceLocator.inject(LogContextFactory.class)
            .getValue().getLogContext("RefundProcessor", LogLevel.Debug, null);
    /**
     * Used for string resources in createSignatureRequest and handed to ApiRequestHandler$2 with
     * the request.
     */
    private Context context;
    /**
     * Goes into OperationDataSerializer together with the login data and amount.
     */
    private HistoryOperation historyOperation;
    /**
     * Source of the reader settings, the default currency for the reply amount, and the user and
     * card serializers.
     */
    private MaterialLoginData loginData;
    /**
     * Amount sent in the operation data; the amount shown for a signature comes from the reply
     * instead.
     */
    private MaterialMoney money;
    /**
     * Chooses makeAnnulment over makeRefund and is passed into every signature request.
     */
    private boolean isAnnulment;

    static {
        // Fixed starting values: the counters start at 0, the parity fields at 1, and the keys and
        // tables used by the decoders are set here.
        nameSeed = 105;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        charData = new char[]{};
        charKey = 6833478540333741581L;
    }

    // Routes a packed call either to the signature check or to the location request.
    public static java.lang.Object dispatch(java.lang.Object[] args, int i, int i1, int i2) {
        // The result depends only on i and i1, never on i2. With i = 1782133615 and i1 =
        // -1782133614, as process passes, i | i1 is all ones and the bitwise terms sum to ~i + ~i1
        // = -3, so the total is 530 + 1058 - 1587 = 1 and requestLocationCall runs. With i1 = -i,
        // as needsSignatureOf passes, the total is 1058 plus 529 times an integer, which can never
        // equal 1, so needsSignatureCall runs.
        return i * 530 + 1058 + i1 * 530 + (~(~i2 | i) | ~(i | i1)) * 529 + (~(i | i2) | ~i1) * 529 != 1
                ? needsSignatureCall(args) : requestLocationCall(args);
    }

    /**
     * Only stores the operation inputs; nothing is sent until process is called.
     */
    public RefundProcessor(Context context, HistoryOperation historyOperation, MaterialLoginData loginData,
            MaterialMoney money, boolean isAnnulment) {
        this.context = context;
        this.historyOperation = historyOperation;
        this.loginData = loginData;
        this.money = money;
        this.isAnnulment = isAnnulment;
    }

    /**
     * Stores the card data for the later signature and rejection handling, then hands the
     * serialized card data, reader data and callback to requestLocationCall through dispatch. The
     * request goes out only after the location callback fires, so this returns before any result
     * exists.
     */
    @Override
    public final void process(CardData refundContext, ReaderData refundData,
            OnlineFlow.Presenter.Callback listener) {
        int i = 2 % 2;
        this.refundContext = refundContext;
        // The pair 1782133615 and -1782133614 sums to 1, which makes dispatch pick
        // requestLocationCall; the identity hash in the last slot does not affect the choice.
        dispatch(new java.lang.Object[]{this,
                new com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer(refundContext,
                loginData), refundData, listener}, 1782133615, -1782133614, System.identityHashCode(this));
        int i1 = flowParity + 41;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    // Decodes an obfuscated string from charData into out[0].
    private static void decodeString(int offset, int length, char key, java.lang.Object[] out) {
        // Any failure inside the decoding, including one from a reflective call, ends up rethrown
        // unchecked through sneakyThrow at the bottom.
        try {
            int i2 = 2 % 2;
            // The state object carries the loop index and is passed to the reflected advance call,
            // which is what moves state.index forward.
            CharDecodeState state = new CharDecodeState();
            // The first pass fills codes with one mixed value per source character; the second
            // pass narrows each value to a char.
            long[] codes = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                // Once every source character has a code, the loop switches to building the output
                // string.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int i3 = decodeCounter + 119;
                    decodeParity = i3 % 128;
                    int i4 = i3 % 2;
                    while (true) {
                        // When every position has been narrowed, the string is complete and
                        // returned through out[0].
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int i5 = decodeCounter + 113;
                        decodeParity = i5 % 128;
                        int i6 = i5 % 2;
                        // The cast keeps only the low 16 bits of each code.
                        chars[state.index] = (char) (int) codes[state.index];
                        try {
                            java.lang.Object[] args = {state, state};
                            // Reflected methods are looked up once under an integer key and reused
                            // from ClassResolver.methodCache on later calls, here and in the first
                            // pass.
                            java.lang.Object method = ClassResolver.methodCache.get(-688781509);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // On a cache miss, the declaring class comes from
                                // ClassResolver.resolve and the method name from decodeMethodName;
                                // the lookup expects two Object parameters, matching the state
                                // passed twice.
                                Class resolved = (Class) ClassResolver.resolve((elapsedRealtime
                                        < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 935, (char) Color.red(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 3), nameOut);
                                method = resolved.getMethod((String) nameOut[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ClassResolver.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failed reflective call stops decoding; the throwable is unwrapped
                            // after the loop.
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i3 = decodeCounter + 107;
                decodeParity = i3 % 128;
                int i4 = i3 % 2;
                int i5 = state.index;
                // Reads the source character at offset plus the current index, so offset + length
                // must stay within charData.
                char c1 = charData[offset + state.index];
                long longValue;
                try {
                    // The character goes to a reflected static method taking one int, whose boxed
                    // Long result is unboxed below.
                    java.lang.Object[] args = {(int) c1};
                    java.lang.Object method = ClassResolver.methodCache.get(-1345157123);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolve(54 - View.resolveSize(0, 0),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 1047,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeMethodName(b, b1, (byte) -b1, nameOut);
                        method = resolved.getMethod((String) nameOut[0], int.class);
                        ClassResolver.methodCache.put(-1345157123, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The mixing call receives the converted value, the index, charKey and the
                // caller's key, in that order.
                long l = state.index;
                long l1 = charKey;
                long longValue1;
                try {
                    java.lang.Object[] args = new java.lang.Object[4];
                    args[3] = (int) key;
                    args[2] = l1;
                    args[1] = l;
                    args[0] = longValue;
                    java.lang.Object method = ClassResolver.methodCache.get(755399885);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class resolved = (Class) ClassResolver.resolve(5
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1620,
                                (char) View.resolveSize(0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeMethodName(b, b1, (byte) (b1 + 1), nameOut);
                        // Looked up with parameters long, long, long, int to match the four boxed
                        // arguments.
                        method = resolved.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ClassResolver.methodCache.put(755399885, method);
                    }
                    longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The mixed value is stored at this character's position.
                codes[i5] = longValue1;
                try {
                    // Nothing else in this loop increments state.index, so the first pass ends
                    // only because this call advances it.
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = ClassResolver.methodCache.get(-688781509);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolve(TextUtils.getTrimmedLength("")
                                + 17, TextUtils.indexOf("", "", 0, 0) + 935, (char) (TextUtils.indexOf("", '0') + 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeMethodName(b, b1, (byte) (b1 + 3), nameOut);
                        method = resolved.getMethod((String) nameOut[0], java.lang.Object.class, java.lang.Object.class);
                        ClassResolver.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // After a successful advance, the loop continues with the next character.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflection wraps errors thrown by the invoked method; when a cause is present it is
            // rethrown so callers see the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unpacks the array built by process as [processor, card serializer, reader data, callback]
     * and asks the location provider for a location. The lambda continues in onLocationReceived,
     * so the refund request is built and sent only after a location is delivered.
     */
    private static java.lang.Object requestLocationCall(java.lang.Object[] args) {
        RefundProcessor processor = (RefundProcessor) args[0];
        com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer serializer = (com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer) args[1];
        ReaderData refundData = (ReaderData) args[2];
        OnlineFlow.Presenter.Callback listener = (OnlineFlow.Presenter.Callback) args[3];
        int i = 2 % 2;
        // The lambda captures the serializer, reader data and callback, so the later request uses
        // exactly the values from process.
        processor.locationProvider.getLocation(location -> processor.onLocationReceived(serializer, refundData, listener, location));
        int i1 = flowParity + 101;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Bridges the location callback into submitRefund and returns null as the Kotlin Unit result.
     */
    final Unit onLocationReceived(com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer serializer,
            ReaderData refundData, OnlineFlow.Presenter.Callback listener, Location location) {
        int i = 2 % 2;
        int i1 = flowCounter + 49;
        flowParity = i1 % 128;
        int i2 = i1 % 2;
        submitRefund(serializer, refundData, listener, location);
        if (i2 == 0) {
            throw null;
        }
        int i3 = flowParity + 81;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Builds the four request bodies, sends one refund or annulment call, and installs the
     * listener that turns the reply into calls on resultListener.
     */
    private void submitRefund(com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer serializer,
            ReaderData refundData, OnlineFlow.Presenter.Callback resultListener,
            Location location) {
        int i = 2 % 2;
        // Reader settings from the login data, together with the reader's own capability, decide
        // whether signature capture is reported as supported.
        ReaderSettings paymentMethod = loginData.readerSettings;
        if (paymentMethod != null) {
            int i1 = flowCounter;
            int i2 = i1 + 85;
            flowParity = i2 % 128;
            int i3 = i2 % 2;
            int i4 = i1 + 105;
            flowParity = i4 % 128;
            int i5 = i4 % 2;
        } else {
            accessgetQposModuleFactoryp.addByteArrays("");
            paymentMethod = null;
        }
        accessgetQposModuleFactoryp.addByteArrays(refundData, "");
        accessgetQposModuleFactoryp.addByteArrays(paymentMethod, "");
        boolean readerSupported;
        // readerSupported is true only when the settings require a signature and the reader
        // reports it can capture one; a reader without signature capability gives false even when
        // the settings require a signature.
        if (paymentMethod.getRequiresSignature()
                && refundData.signatureCapable) {
            int i1 = flowCounter + 63;
            flowParity = i1 % 128;
            int i2 = i1 % 2;
            readerSupported = true;
        } else {
            readerSupported = false;
        }
        // The user data includes the location delivered by the provider.
        PaymentUserDataSerializer userSerializer = new PaymentUserDataSerializer(loginData, location);
        PaymentReaderDataSerializer readerSerializer = new PaymentReaderDataSerializer(refundData, readerSupported);
        // Selects the endpoint below: true sends makeAnnulment, false sends makeRefund.
        Boolean annulment = isAnnulment;
        OperationDataSerializer transactionSerializer = new OperationDataSerializer(loginData, this.historyOperation,
                money);
        // An empty header map goes with either call; both receive the same four serialized bodies,
        // and the call is enqueued with ApiRequestHandler$2 wrapping the listener below and the
        // context.
        HashMap<String, String> headers = new HashMap<>();
        Context context = this.context;
        // Locals captured by the anonymous listener, which reaches this instance's private state
        // through the static accessors further down.
        RefundProcessor refundProcessor = this;
        // Receives the backend outcome and maps it onto resultListener: success yields a result
        // intent, an error becomes onMessage, completion becomes onCancel, and a rejection with a
        // message becomes onEvent with the stored card data.
        common.PaymentFlow.Callbacks.AuthorizationListener refundListener = new common.PaymentFlow.Callbacks.AuthorizationListener() {
            // Byte deltas for this listener's own decodeMethodName.
            private static final byte[] nameData = {};
            private static final int nameSeed;
            // Counters for this listener's decodeString and callbacks, each update reduced modulo
            // 128.
            private static int decodeCounter;
            private static int decodeParity;
            private static int callCounter;
            private static int callParity;
            // Combined with a fixed constant and XORed into every code produced by this listener's
            // decodeString.
            private static long charKey;

            static {
                // Starting values for this listener's counters and key.
                nameSeed = 71;
                decodeCounter = 0;
                decodeParity = 1;
                callCounter = 0;
                callParity = 1;
                charKey = 3270960694490898581L;
            }

            // Forwards straight to handleMessage; the three int arguments do not affect the
            // result.
            public static java.lang.Object messageCall(java.lang.Object[] args, int i, int i1, int i2) {
                return handleMessage(args);
            }

            // Decodes an obfuscated string from the given chars into out[0].
            private static void decodeString(int key, char[] chars, java.lang.Object[] out) {
                try {
                    int i = 2 % 2;
                    // The caller's key is stored in the state so the reflected calls that receive
                    // the state can use it.
                    KeyedDecodeState state = new KeyedDecodeState();
                    state.key = key;
                    int length = chars.length;
                    long[] codes = new long[length];
                    state.index = 0;
                    int i1 = decodeCounter + 103;
                    decodeParity = i1 % 128;
                    int i2 = i1 % 2;
                    Throwable e;
                    while (true) {
                        // First pass: one code per input character.
                        if (state.index < chars.length) {
                            int index = state.index;
                            char c = chars[state.index];
                            long longValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[3];
                                args[2] = state;
                                args[1] = state;
                                // The reflected call gets the character as an int plus the state
                                // twice and returns a long.
                                args[0] = (int) c;
                                java.lang.Object method = ClassResolver.methodCache.get(-524510709);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatDelay()
                                            >> 16) + 4, TextUtils.indexOf("", '0', 0, 0) + 1440,
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeMethodName(b, b1, (byte) (b1 + 1), nameOut);
                                    method = resolved.getMethod((String) nameOut[0], int.class, java.lang.Object.class,
                                            java.lang.Object.class);
                                    ClassResolver.methodCache.put(-524510709, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            // The mask charKey ^ 0x59298fe33e296edf is the same for every
                            // character, so each code differs from the raw value by the same bits.
                            codes[index] = longValue
                                    ^ (charKey ^ 0x59298fe33e296edfL);
                            try {
                                // Advances the state; as in the outer decoder, nothing else moves
                                // state.index.
                                java.lang.Object[] args = {state, state};
                                java.lang.Object method = ClassResolver.methodCache.get(-1484494165);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class resolved = (Class) ClassResolver.resolve((uptimeMillis < 0L
                                            ? -1 : uptimeMillis == 0L ? 0 : 1) + 3, TextUtils.indexOf("", '0', 0) + 1601,
                                            (char) (-1 - android.os.Process.getGidForName("")));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeMethodName(b, b1, (byte) b1, nameOut);
                                    method = resolved.getMethod((String) nameOut[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ClassResolver.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i3 = decodeCounter + 45;
                            decodeParity = i3 % 128;
                            if (i3 % 2 == 0) {
                                int i4 = 2 % 3;
                            }
                            continue;
                        }
                        // Second pass: narrows each code to a char and advances the state through
                        // the same cached method.
                        char[] decoded = new char[length];
                        state.index = 0;
                        int i3 = decodeParity + 7;
                        decodeCounter = i3 % 128;
                        while (true) {
                            int i4 = i3 % 2;
                            if (state.index >= chars.length) {
                                // All positions are filled, so the string is returned through
                                // out[0].
                                out[0] = new String(decoded);
                                return;
                            }
                            decoded[state.index] = (char) (int) codes[state.index];
                            try {
                                java.lang.Object[] args = {state, state};
                                java.lang.Object method = ClassResolver.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolve(4
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            1600 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (char) View.MeasureSpec.getSize(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeMethodName(b, b1, (byte) b1, nameOut);
                                    method = resolved.getMethod((String) nameOut[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ClassResolver.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            i3 = decodeCounter + 93;
                            decodeParity = i3 % 128;
                        }
                        break;
                    }
                    // Unwraps the cause of a reflective failure so the original error is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    // Rethrown unchecked through the outer class's helper.
                    throw RefundProcessor.sneakyThrow(thrown);
                }
            }

            // Builds the result intent from a successful reply, adding either the plain operation
            // result or a signature request.
            @Override
            public final void onSuccess(JsonObject object, CodeBuilder codeBuilder) {
                int i6 = 2 % 2;
                int i7 = callCounter + 41;
                callParity = i7 % 128;
                int i8 = i7 % 2;
                // A null resultListener drops the reply without producing any result.
                if (resultListener != null) {
                    // The same intent object is delivered on every path, so extras added before a
                    // failure still reach the listener.
                    Intent intent = new Intent();
                    // Any Exception while parsing or building jumps out of this block to the final
                    // handleResultIntent, carrying whatever extras were already added.
                    failed: {
                        boolean signatureNeeded;
                        int number;
                        double totalAmount;
                        Currency2 currency;
                        Exception e1;
                        currencyResolved: {
                            try {
                                // The argument pair sums to zero, so dispatch calls
                                // needsSignatureCall, which evaluates needsSignature against this
                                // reply.
                                signatureNeeded = (Boolean) RefundProcessor.dispatch(new java.lang.Object[]{refundProcessor,
                                        object}, -1743838835, 1743838835, (int) System.currentTimeMillis());
                                int i9 = 36341 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char[] chars = {};
                                java.lang.Object[] out = new java.lang.Object[1];
                                decodeString(i9, chars, out);
                                // The operation number comes from a field whose name is built at
                                // runtime; Gson returns null for an absent key, so a missing field
                                // throws here and lands in the failure path.
                                number = object.get(((String) out[0]).intern()).getAsInt();
                                // totalAmount must be a numeric JSON value; it is the amount
                                // reported by the backend, not the constructor's money.
                                totalAmount = object.get("totalAmount").getAsDouble();
                                // The currency comes from the login's default configuration, not
                                // from the reply.
                                currency = RefundProcessor.loginDataOf(refundProcessor).currencyConfig.defaultCurrency;
                                // A non-null default skips the fallback, which leaves currency
                                // null.
                                if (currency != null) {
                                    break currencyResolved;
                                }
                                accessgetQposModuleFactoryp.addByteArrays("");
                            } catch (Exception e2) {
                                e1 = e2;
                                break failed;
                            }
                            int i9 = callParity + 85;
                            callCounter = i9 % 128;
                            int i10 = i9 % 2;
                            try {
                                currency = null;
                            } catch (Exception e2) {
                                e1 = e2;
                                break failed;
                            }
                        }
                        MaterialMoney money;
                        String cardHolderName;
                        String issuerImageUrl;
                        String last4Numbers;
                        String sdk;
                        sdkResolved: {
                            try {
                                // Combines the replied amount with the default currency, which may
                                // be null.
                                money = new MaterialMoney(totalAmount, currency);
                                // Without a signature, the intent carries the number, the amount
                                // and a false flag, and the listener is called at once.
                                if (!signatureNeeded) {
                                    int i9 = 2728 - android.os.Process.getGidForName("");
                                    char[] chars = {};
                                    java.lang.Object[] out = new java.lang.Object[1];
                                    decodeString(i9, chars, out);
                                    intent.putExtra(((String) out[0]).intern(), number);
                                    int i10 = 41579 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char[] chars1 = {};
                                    java.lang.Object[] out1 = new java.lang.Object[1];
                                    decodeString(i10, chars1, out1);
                                    intent.putExtra(((String) out1[0]).intern(), totalAmount);
                                    int i11 = 43396 - ImageFormat.getBitsPerPixel(0);
                                    char[] chars2 = {};
                                    java.lang.Object[] out2 = new java.lang.Object[1];
                                    decodeString(i11, chars2, out2);
                                    intent.putExtra(((String) out2[0]).intern(), false);
                                    resultListener.handleResultIntent(intent);
                                    return;
                                }
                                // With a signature, the card details come from the nested payment
                                // object, and each of the three fields must be present as a
                                // string.
                                JsonObject payment = object.get("payment").getAsJsonObject();
                                cardHolderName = payment.get("cardHolderName").getAsString();
                                issuerImageUrl = payment.get("issuerImageUrl").getAsString();
                                last4Numbers = payment.get("last4Numbers").getAsString();
                                // sdk stays null when the payment object has no such key.
                                if (!payment.has("sdk")) {
                                    sdk = null;
                                    break sdkResolved;
                                }
                            } catch (Exception e2) {
                                e1 = e2;
                                break failed;
                            }
                            int i9 = callParity + 57;
                            callCounter = i9 % 128;
                            int i10 = i9 % 2;
                            try {
                                sdk = object.get("sdk").getAsString();
                            } catch (Exception e2) {
                                e1 = e2;
                                break failed;
                            }
                        }
                        try {
                            // notAnnulment is the inverse of the processor's annulment flag, and
                            // confirmed is always TRUE for this request.
                            boolean notAnnulment = !RefundProcessor.isAnnulmentOf(refundProcessor);
                            MaterialSignatureRequest request = RefundProcessor.buildSignatureRequest(refundProcessor, number,
                                    notAnnulment, Boolean.TRUE, money, cardHolderName, issuerImageUrl, last4Numbers, sdk);
                            int i9 = (ViewConfiguration.getTouchSlop() >> 8) + 43397;
                            char[] chars = {};
                            java.lang.Object[] out = new java.lang.Object[1];
                            decodeString(i9, chars, out);
                            // Here the flag is true and the next extra carries the signature
                            // request built above.
                            intent.putExtra(((String) out[0]).intern(), true);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int i10 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9103;
                            char[] chars1 = {};
                            java.lang.Object[] out1 = new java.lang.Object[1];
                            decodeString(i10, chars1, out1);
                            intent.putExtra(((String) out1[0]).intern(), request);
                            resultListener.handleResultIntent(intent);
                        } catch (Exception e2) {
                            e1 = e2;
                            break failed;
                        }
                        int i9 = callCounter + 67;
                        callParity = i9 % 128;
                        if (i9 % 2 == 0) {
                            ((java.lang.Object) null).hashCode();
                            throw null;
                        }
                        return;
                    }
                    // Failure path: delivers the intent with any extras set before the exception.
                    resultListener.handleResultIntent(intent);
                }
            }

            // Forwards the error text and code builder unchanged to resultListener.onMessage.
            @Override
            public final void onError(String s, CodeBuilder codeBuilder) {
                int i6 = 2 % 2;
                int i7 = callCounter + 105;
                callParity = i7 % 128;
                int i8 = i7 % 2;
                resultListener.onMessage(s, codeBuilder);
                int i9 = callParity + 39;
                callCounter = i9 % 128;
                int i10 = i9 % 2;
            }

            // Completion is reported to resultListener as onCancel.
            @Override
            public final void onCompleted() {
                int i6 = 2 % 2;
                int i7 = callCounter + 113;
                callParity = i7 % 128;
                int i8 = i7 % 2;
                resultListener.onCancel();
                if (i8 == 0) {
                    int i9 = 13 / 0;
                }
            }

            // Reports the rejection text with the card data stored by process, read through
            // refundContextOf; both branches make the same call.
            @Override
            public final void onRejectedWithMessage(String s) {
                int i6 = 2 % 2;
                int i7 = callCounter + 55;
                callParity = i7 % 128;
                if (i7 % 2 == 0) {
                    resultListener.onEvent(s, RefundProcessor.refundContextOf(refundProcessor));
                    int i8 = 91 / 0;
                } else {
                    resultListener.onEvent(s, RefundProcessor.refundContextOf(refundProcessor));
                }
                int i8 = callCounter + 105;
                callParity = i8 % 128;
                if (i8 % 2 == 0) {
                    throw null;
                }
            }

            // Unpacks [listener, status text] and only advances the call counters; the status text
            // does not reach resultListener.
            private static java.lang.Object handleMessage(java.lang.Object[] args) {
                common.PaymentFlow.Callbacks.AuthorizationListener listener = (common.PaymentFlow.Callbacks.AuthorizationListener) args[0];
                String s = (String) args[1];
                int i = 2 % 2;
                int i1 = callParity + 113;
                callCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 30 / 0;
                }
                return null;
            }

            // Packs this listener and the status text for messageCall, which passes them on to
            // handleMessage.
            @Override
            public final void onStatus(String s) {
                messageCall(new java.lang.Object[]{this, s}, -1234013222, 1234013222,
                        System.identityHashCode(this));
            }

            // Makes no call to resultListener; only the shared counters change.
            @Override
            public final void onUnauthorized() {
                int i = 2 % 2;
                int i1 = callCounter + 89;
                callParity = i1 % 128;
                int i2 = i1 % 2;
            }

            // Makes no call to resultListener; only the shared counters change.
            @Override
            public final void onRejected() {
                int i = 2 % 2;
                int i1 = callCounter + 95;
                callParity = i1 % 128;
                if (i1 % 2 == 0) {
                    ((java.lang.Object) null).hashCode();
                    throw null;
                }
            }

            // The two strings do not reach resultListener; only the counters change.
            @Override
            public final void onDetails(String s, String s1) {
                int i = 2 % 2;
                int i1 = callParity + 9;
                callCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    ((java.lang.Object) null).hashCode();
                    throw null;
                }
            }

            // Makes no call to resultListener; only the shared counters change.
            @Override
            public final void onStarted() {
                int i = 2 % 2;
                int i1 = callCounter + 61;
                callParity = i1 % 128;
                int i2 = i1 % 2;
            }

            // Decodes a reflected method name into out[0].
            private static void decodeMethodName(byte b, short s, short s1, java.lang.Object[] out) {
                // The running value starts at 102 - 2*s1. Every call here passes b = 0, so bytes
                // has one element and the loop returns on its first pass, giving a single char
                // from that start value.
                int i = 102 - s1 * 2;
                byte[] data = nameData;
                int i1 = b * 4;
                int i2 = s * 3 + 4;
                byte[] bytes = new byte[i1 + 1];
                int i3;
                if (data == null) {
                    int i4 = i2;
                    i3 = 0;
                    i2++;
                    i += i4;
                } else {
                    i3 = 0;
                }
                while (true) {
                    bytes[i3] = (byte) i;
                    if (i3 == i1) {
                        // new String(bytes, 0) uses 0 as each char's high byte, so every byte maps
                        // to one char in 0..255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte b1 = data[i2];
                    i3++;
                    i2++;
                    i += b1;
                }
            }
        };
        (annulment.booleanValue()
                ? ApiClientModule.getServiceGenerator().createService(PaymentInterface.class)
                .makeAnnulment(userSerializer.serialize(), serializer.serialize(), transactionSerializer.serialize(),
                readerSerializer.serialize(), headers)
                : ApiClientModule.getServiceGenerator().createService(PaymentInterface.class)
                .makeRefund(userSerializer.serialize(), serializer.serialize(), transactionSerializer.serialize(),
                readerSerializer.serialize(), headers)).enqueue(new ApiRequestHandler$2(refundListener, context));
        int i1 = flowParity + 75;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Decides from the stored card data and the reply whether a signature is needed, logs the
     * inputs and the result, and returns FALSE when process has not stored any card data.
     */
    private Boolean needsSignature(JsonObject object) {
        int i = 2 % 2;
        CardData currentContext = refundContext;
        if (currentContext != null) {
            // The CVM result comes from the card's EMV application.
            boolean cvmRequiresSignature = currentContext.emvApplication.cvmRequiresSignature();
            boolean pinNotAsked;
            // Captured PIN data means a PIN was asked, so pinNotAsked is false.
            if (refundContext.pinData != null) {
                int i1 = flowParity + 31;
                flowCounter = i1 % 128;
                int i2 = i1 % 2;
                pinNotAsked = false;
            } else {
                int i1 = flowParity + 79;
                flowCounter = i1 % 128;
                int i2 = i1 % 2;
                // An inserted offline PIN also counts as a PIN; pinNotAsked can become true only
                // when neither exists.
                if (!refundContext.emvApplication.isPinOfflineInserted()) {
                    int i3 = flowParity + 87;
                    flowCounter = i3 % 128;
                    if (i3 % 2 == 0) {
                        pinNotAsked = true;
                    } else {
                        pinNotAsked = false;
                    }
                } else {
                    pinNotAsked = false;
                }
            }
            // Evaluated before the branches so it can be logged even when a PIN ruled out the
            // signature.
            boolean qpsAuthentication = isQpsAuthentication(object);
            boolean signatureNeeded;
            // A PIN of either kind rules out a signature. Otherwise, a CVM that requires a
            // signature forces one, and without that the result can be false only for a QPS
            // authentication: for example, no PIN, a CVM not requiring a signature and a non-QPS
            // type give true.
            if (pinNotAsked) {
                if (!cvmRequiresSignature) {
                    int i1 = flowCounter + 99;
                    flowParity = i1 % 128;
                    if (i1 % 2 != 0 && qpsAuthentication) {
                        signatureNeeded = false;
                    } else {
                        signatureNeeded = true;
                    }
                } else {
                    signatureNeeded = true;
                }
            } else {
                signatureNeeded = false;
            }
            // Effectively final copies for the logging lambdas.
            boolean pinNotAskedValue = pinNotAsked;
            boolean signatureNeededValue = signatureNeeded;
            // Logs EMV availability, the CVM flag, the PIN state, the QPS flag and the result
            // under a needSignature entry; the lambda reads refundContext, which is non-null on
            // this path.
            logContext.start("needSignature", element -> {
                int i4 = 2 % 2;
                element.withChild(element2 -> {
                    int i7 = 2 % 2;
                    int i8 = flowParity + 11;
                    flowCounter = i8 % 128;
                    int i9 = i8 % 2;
                    element2.log("cardData.isEmvDataAvailable?",
                            Boolean.valueOf(refundContext.emvApplication.isEmvDataAvailable()));
                    element2.log("cvmRequiresSignature?", Boolean.valueOf(cvmRequiresSignature));
                    element2.log("Pin not asked?", Boolean.valueOf(pinNotAskedValue));
                    element2.log("AuthenticationType QPS?", Boolean.valueOf(qpsAuthentication));
                    element2.log("Needs signature?", Boolean.valueOf(signatureNeededValue));
                    Unit terminated1 = Unit.INSTANCE;
                    int i10 = flowCounter + 33;
                    flowParity = i10 % 128;
                    int i11 = i10 % 2;
                    return terminated1;
                });
                Unit terminated = Unit.INSTANCE;
                int i5 = flowCounter + 83;
                flowParity = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 19 / 0;
                }
                return terminated;
            });
            Boolean result = signatureNeeded;
            int i1 = flowCounter + 119;
            flowParity = i1 % 128;
            if (i1 % 2 == 0) {
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            return result;
        }
        return Boolean.FALSE;
    }

    /**
     * Compares the reply's authenticationType case-insensitively with a three-character string
     * built by decodeString; a missing field yields FALSE.
     */
    private static Boolean isQpsAuthentication(JsonObject object) {
        int i = 2 % 2;
        // Gson returns null for an absent key, which selects the FALSE path below.
        JsonElement element = object.get("authenticationType");
        if (element != null) {
            String asString = element.getAsString();
            int i1 = ViewConfiguration.getScrollBarSize() >> 8;
            int i2 = 3 - Color.alpha(0);
            char c = (char) (11191 - KeyEvent.getDeadChar(0, 0));
            java.lang.Object[] out = new java.lang.Object[1];
            decodeString(i1, i2, c, out);
            Boolean b = asString.equalsIgnoreCase(((String) out[0]).intern());
            int i3 = flowParity + 3;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return b;
        }
        Boolean b = Boolean.FALSE;
        int i1 = flowCounter + 101;
        flowParity = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return b;
    }

    /**
     * Builds the signature screen data from string resources, the formatted money and the reply's
     * card details, then wraps it with the login data, card data and flags into a
     * MaterialSignatureRequest.
     */
    private MaterialSignatureRequest createSignatureRequest(Integer number, Boolean notAnnulment, Boolean confirmed,
            MaterialMoney money, String cardHolderName, String issuerImageUrl, String last4Numbers, String sdk) {
        int i = 2 % 2;
        String title = context.getString(com.ixvaza.mpossdk.R.string.client_signature);
        String amountText = MaterialMoneyHelper.asString(money);
        // The terms text and the amount line are each formatted with one annulment-specific
        // resource string as their single argument.
        String terms = String.format(context.getString(com.ixvaza.mpossdk.R.string.signature_refund_terms),
                context.getString(com.ixvaza.mpossdk.R.string.signature_annulment_action));
        String amountTo = context.getString(com.ixvaza.mpossdk.R.string.signature_refund_amount_to);
        java.lang.Object[] formatArgs = {context.getString(com.ixvaza.mpossdk.R.string.signature_annulment_verb)};
        signature.MaterialSignatureViewData data = new signature.MaterialSignatureViewData(title, amountText,
                cardHolderName, terms, issuerImageUrl, last4Numbers,
                String.format(amountTo, formatArgs), com.ixvaza.mpossdk.R.color.z_black);
        // The argument order is: login data, operation number, view data, money, this processor's
        // isAnnulment, notAnnulment, null, confirmed, stored card data, cardholder name and sdk;
        // number must be non-null, since it is unboxed.
        MaterialSignatureRequest request = new MaterialSignatureRequest(loginData, number.intValue(), data, money,
                isAnnulment, notAnnulment.booleanValue(), null, confirmed.booleanValue(), refundContext,
                cardHolderName, sdk);
        int i1 = flowCounter + 103;
        flowParity = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return request;
    }

    /**
     * Unpacks [processor, reply] and returns needsSignature's Boolean, which dispatch hands back
     * as an Object.
     */
    private static java.lang.Object needsSignatureCall(java.lang.Object[] args) {
        RefundProcessor processor = (RefundProcessor) args[0];
        JsonObject object = (JsonObject) args[1];
        int i = 2 % 2;
        int i1 = flowParity + 83;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            processor.needsSignature(object);
            throw null;
        }
        return processor.needsSignature(object);
    }

    /**
     * Performs the same dispatch as process, reaching requestLocationCall with the given
     * serializer, reader data and callback.
     */
    private void requestLocation(com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer serializer,
            ReaderData refundData, OnlineFlow.Presenter.Callback listener) {
        dispatch(new java.lang.Object[]{this, serializer, refundData, listener}, 1782133615, -1782133614,
                System.identityHashCode(this));
    }

    /**
     * Static route to needsSignature through dispatch; the pair of opposite-sign values sums to
     * zero, which selects needsSignatureCall.
     */
    static Boolean needsSignatureOf(RefundProcessor processor, JsonObject object) {
        return (Boolean) dispatch(new java.lang.Object[]{processor, object}, -1743838835, 1743838835,
                (int) System.currentTimeMillis());
    }

    /**
     * Static entry that the listener uses to reach the private createSignatureRequest with the
     * values from the reply.
     */
    static MaterialSignatureRequest buildSignatureRequest(RefundProcessor processor, Integer number,
            Boolean notAnnulment, Boolean confirmed, MaterialMoney money, String cardHolderName,
            String issuerImageUrl, String last4Numbers, String sdk) {
        int i = 2 % 2;
        int i1 = flowParity + 95;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            processor.createSignatureRequest(number, notAnnulment, confirmed, money, cardHolderName, issuerImageUrl,
                    last4Numbers, sdk);
            throw null;
        }
        return processor.createSignatureRequest(number, notAnnulment, confirmed, money, cardHolderName,
                issuerImageUrl, last4Numbers, sdk);
    }

    /**
     * Lets the listener read the login data, which it uses for the default currency.
     */
    static MaterialLoginData loginDataOf(RefundProcessor processor) {
        int i = 2 % 2;
        int i1 = flowCounter + 17;
        int i2 = i1 % 128;
        flowParity = i2;
        int i3 = i1 % 2;
        MaterialLoginData loginData = processor.loginData;
        if (i3 == 0) {
            int i4 = 94 / 0;
        }
        i2 += 5;
        flowCounter = i2 % 128;
        int i4 = i2 % 2;
        return loginData;
    }

    /**
     * Returns the annulment flag; the listener negates it for the signature request.
     */
    static boolean isAnnulmentOf(RefundProcessor processor) {
        int i = 2 % 2;
        int i1 = flowParity + 9;
        int i2 = flowCounter = i1 % 128;
        int i3 = i1 % 2;
        boolean isAnnulment = processor.isAnnulment;
        int i4 = i2 + 61;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return isAnnulment;
    }

    /**
     * Returns the card data stored by process, or null if process has not run.
     */
    static CardData refundContextOf(RefundProcessor processor) {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 + 57;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        CardData refundContext = processor.refundContext;
        if (i3 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        i1 += 51;
        flowParity = i1 % 128;
        int i4 = i1 % 2;
        return refundContext;
    }

    // Decodes a reflected method name into out[0].
    private static void decodeMethodName(int i, int i1, int i2, java.lang.Object[] out) {
        // Every call in this class passes i = 0, so bytes has 1 - 0 = 1 element, i6 is 0 and the
        // loop returns on its first pass with one char built from 68 - i2; with i = -1 the array
        // would hold 5 bytes.
        int i3 = i * 4;
        byte[] data = nameData;
        int i4 = i1 + 4;
        int i5 = 68 - i2;
        byte[] bytes = new byte[1 - i3];
        int i6 = 0 - i3;
        int i7;
        if (data == null) {
            i5 = -i5 + i6;
            i7 = 0;
        } else {
            i7 = 0;
        }
        while (true) {
            bytes[i7] = (byte) i5;
            i4++;
            if (i7 == i6) {
                out[0] = new String(bytes, 0);
                return;
            }
            i7++;
            // Each later byte subtracts the next nameData entry, starting at index i1 + 5.
            i5 = -data[i4] + i5;
        }
    }

    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
