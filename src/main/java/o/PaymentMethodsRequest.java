/*
 * Sends a request for the payment methods available to one card payment, then hands the
 * asynchronous result to PaymentMethodsCallback. requestPaymentMethods takes a key value from the
 * card's track data only when its encryption type is DUKPT, and a card-type string from the reader
 * state. It sends these together with the issuer id, the first six card-number digits, the raw
 * amount string, the plain track value, the session token and the transaction type. The static
 * counters flowStep and flowState are shared by all instances and are updated both by
 * requestPaymentMethods and by getListener.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.InstallmentsInterface;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.ArrayList;

import model.MaterialMoneyHelper;
import common.SensitiveValue;
import support.CardData;
import support.CipherState;
import support.ReflectionCache;

/**
 * Requests the payment methods available for the card data of a payment.
 */
public final class PaymentMethodsRequest {
    /**
     * Read only by decodeName, which subtracts its entries from a running value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 82;
    /**
     * decodeStep and decodeState are changed only inside decodeString, and each update keeps them
     * in 0..127 through modulo 128.
     */
    private static int decodeStep = 0;

    private final Context context;
    private final MaterialMoney amount;
    private final CardData paymentContext;
    private final ReaderState readerState;
    private final String sessionToken;
    private final int issuerId;
    private final PaymentListener listener;
    private static int decodeState = 1;
    /**
     * Each update takes modulo 128, so these counters stay in 0..127, and their parity picks
     * branches.
     */
    private static int flowStep = 0;
    private static int flowState = 1;
    /**
     * XORed with a constant before it reaches CipherState.transform, and passed unchanged as the
     * third argument of the per-character reflective call in decodeString.
     */
    private static long cipherKey = 8689962455963402072L;


    /**
     * Nothing is checked here; paymentContext, its trackData and cardNumber, and context are
     * dereferenced only when requestPaymentMethods runs.
     */
    public PaymentMethodsRequest(int issuerId, MaterialMoney amount, CardData paymentContext, ReaderState readerState, String sessionToken, Context context, PaymentListener listener) {
        this.issuerId = issuerId;
        this.amount = amount;
        this.paymentContext = paymentContext;
        this.readerState = readerState;
        this.sessionToken = sessionToken;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Asynchronously requests the payment methods available for the card, amount and key data of this request
     * and reports the outcome to the listener.
     */
    public final void requestPaymentMethods() {
        int zero = 2 % 2;
        // A new service instance is created on every call.
        InstallmentsInterface installmentsInterface = ApiClientModule.getServiceGenerator().createService(InstallmentsInterface.class);
        String publicKey;
        // Only DUKPT-typed track data yields a key value; any other type sends an empty public
        // key.
        SensitiveValue.EncryptionType keyKind = paymentContext.trackData.getEncryptionType();
        SensitiveValue.EncryptionType dukpt = SensitiveValue.EncryptionType.DUKPT;
        if (keyKind == dukpt) {
            // For example, with flowStep 120 the step is 133, so flowState becomes 5; then 5 + 105
            // = 110 becomes flowStep.
            int step = flowStep + 13;
            flowState = step % 128;
            int stepParity = step % 2;
            int nextStep = flowState + 105;
            flowStep = nextStep % 128;
            if (nextStep % 2 != 0) {
                SensitiveValue keyConfig = this.paymentContext.trackData;
                SensitiveValue.EncryptionType currentKind = keyConfig.getEncryptionType();
                SensitiveValue.EncryptionType expectedKind = SensitiveValue.EncryptionType.DUKPT;
                ((Object) null).hashCode();
                throw null;
            }
            SensitiveValue keyConfig = this.paymentContext.trackData;
            // The type is read again, and if it is not DUKPT the method stops with
            // IllegalStateException before anything is sent.
            if (keyConfig.getEncryptionType() == dukpt) {
                publicKey = keyConfig.getDukptValue();
                ArgumentGuard.check(publicKey);
                int keyStep = flowState + 97;
                flowStep = keyStep % 128;
                int keyParity = keyStep % 2;
            } else {
                throw new IllegalStateException("");
            }
        } else {
            publicKey = "";
        }
        String str = "";
        ReaderState readerState = this.readerState;
        // Debit and Credit reader states each set the card-type string, and any other reader state
        // sends it empty.
        if (readerState instanceof ReaderState.Card.Debit) {
            int pairedStep = flowState + 5;
            flowStep = pairedStep % 128;
            if (pairedStep % 2 != 0) {
                // The sign of the zoom-controls timeout, mapped to -1, 0 or 1, becomes
                // decodeString's flag; both branches pass the same empty char array.
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] decoded = new Object[1];
                decodeString(timeout < 0L ? -1 : (timeout == 0L ? 0 : 1), new char[]{}, decoded);
                // intern() returns the pooled canonical instance of the decoded string.
                str = ((String) decoded[0]).intern();
            } else {
                long timeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] decoded = new Object[1];
                decodeString(timeout < 0L ? -1 : (timeout == 0L ? 0 : 1), new char[0], decoded);
                str = ((String) decoded[0]).intern();
            }
            int doneStep = flowState + 31;
            flowStep = doneStep % 128;
            int doneParity = doneStep % 2;
        } else if (readerState instanceof ReaderState.Card.Credit) {
            Object[] decoded = new Object[1];
            decodeString(Drawable.resolveOpacity(0, 0) + 1, new char[0], decoded);
            str = ((String) decoded[0]).intern();
        }
        // substring(0, 6) throws StringIndexOutOfBoundsException for a card number shorter than
        // six characters, before anything is queued; the result arrives later in
        // PaymentMethodsCallback, which holds this request to reach its listener.
        installmentsInterface.getAvailablePaymentMethodsForCardData(this.issuerId, this.paymentContext.cardNumber.substring(0, 6), str, MaterialMoneyHelper.rawAmountAsString(this.amount), this.paymentContext.trackData.getPlainValue(), publicKey, this.sessionToken, this.paymentContext.transactionType).enqueue(new PaymentMethodsCallback(this, this.context.getResources()));
    }

    /**
     * Static accessor for PaymentMethodsCallback; besides returning the listener it advances
     * flowState from flowStep.
     */
    static PaymentListener getListener(PaymentMethodsRequest paymentMethodsRequest) {
        int zero = 2 % 2;
        int step = flowStep;
        int nextStep = step + 23;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
        PaymentListener paymentListener = paymentMethodsRequest.listener;
        if (parity == 0) {
            int failure = 34 / 0;
        }
        int afterStep = step + 5;
        flowState = afterStep % 128;
        if (afterStep % 2 == 0) {
            int failure = 86 / 0;
        }
        return paymentListener;
    }

    /**
     * PaymentMethodsCallback calls onPaymentMethods with the list on success, onError with the
     * message on failure, and onSessionExpired when the session has ended.
     */
    public interface PaymentListener {
        void onError(String str);

        void onPaymentMethods(ArrayList<PaymentMethodItem> arrayList);

        void onSessionExpired();
    }

    // Decodes an obfuscated string; the characters are transformed through reflectively loaded helpers.
    private static void decodeString(int flag, char[] data, Object[] result) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // CipherState.transform yields the working array; its first four characters form a
            // prefix, and each later character is XORed with chars[position % 4] before the
            // reflective call.
            char[] chars = CipherState.transform(cipherKey ^ 0x6b41b274e570c68dL, data, flag);
            // Starting at index 4 keeps the prefix intact; for a six-character array, positions 4
            // and 5 are processed with offsets 0 and 1, and the result is those last two
            // characters.
            state.position = 4;
            int step = decodeStep + 103;
            decodeState = step % 128;
            int stepParity = step % 2;
            while (state.position < chars.length) {
                state.offset = state.position - 4;
                int position = state.position;
                long value = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = cipherKey;
                Throwable error;
                attempt:
                {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // The Method is resolved once and cached in ReflectionCache.methods under
                        // a fixed key, so later characters and later calls skip the lookup.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(-16777212
                                    - Color.rgb(0, 0, 0), 1434 - TextUtils.indexOf("", '0'),
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            // With arguments 0, -1 and 0 decodeName gets length 1 and returns
                            // after one byte, before it reads any entry of NAME_BYTES.
                            decodeName(first, second, (byte) (second + 1), name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break attempt;
                    }
                    chars[position] = decodedChar;
                    try {
                        // Nothing else in the loop changes state.position, so the loop ends only
                        // if this helper advances it.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(234402381);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8)
                                    + 9, (ViewConfiguration.getWindowTouchSlop() >> 8) + 174,
                                    (char) (725 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // A failure in either reflective call is rethrown as its cause when it has one,
                // which unwraps InvocationTargetException into the helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four prefix characters.
            String decoded = new String(chars, 4, chars.length - 4);
            int endStep = decodeState + 121;
            decodeStep = endStep % 128;
            int endParity = endStep % 2;
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including checked throwables, without wrapping, so
            // callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from the offsets in NAME_BYTES.
    private static void decodeName(int lengthSeed, int startIndex, short valueSeed, Object[] result) {
        // length = 1 - 2 * lengthSeed and the read index starts at startIndex + 4; the first byte
        // is value itself, and each later byte subtracts the next NAME_BYTES entry from it.
        int value = 122 - valueSeed * 3;
        byte[] source = NAME_BYTES;
        int length = 1 - lengthSeed * 2;
        int index = startIndex + 4;
        byte[] bytes = new byte[length];
        int count;
        if (source == null) {
            count = 0;
            value = -index + length;
        } else {
            count = 0;
        }
        while (true) {
            index++;
            int next = count + 1;
            bytes[count] = (byte) value;
            // The length check comes before the array read, so a length of 1 needs no entry from
            // NAME_BYTES.
            if (next == length) {
                // new String(bytes, 0) uses the high-byte constructor, so each byte becomes a char
                // whose upper byte is zero.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            count = next;
            value = -delta + value;
        }
    }

    /**
     * The cast to the type variable is unchecked and erased, so checked throwables pass without a
     * throws clause, and the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
