/*
 * Runs one card payment after a card is read. It settles which payment method and option to
 * charge, gets the device location, serializes user, card, cart, reader and method data, and sends
 * them through PaymentApi. Later it reports the operation outcome and builds the Intent for the
 * next screen. onCardRead and restoreFromBundle store the choice through bindReader, and
 * bindReader and sendWithExtraData both call requestLocation. The location comes back through
 * locationCallback, and sendWithLocation passes it to buildAndSend. PaymentProcessorCallback
 * writes responseJson and operationId back through the static assign methods, and
 * completeOperation, buildSignatureIntent and hasAuthenticationTypeMatch need those values set
 * first.
 */
package o;

import support.PaymentMethod;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.inputUserData.inputDocument.InputDocumentActivity;
import checkout.sendReceipt.SuccessAndSendReceiptActivity;

import com.telvavel.ixvaza.serializers.dataserializers.CompleteOperationSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.ExtraDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.MaterialPaymentMethodSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCardDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentReaderDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogElement;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.platformservices.location.LocationProvider;
import com.google.gson.JsonObject;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.MaterialMoneyHelper;

import signature.MaterialSignatureActivity;
import signature.MaterialSignatureViewData;
import support.ReflectionCache;
import support.CharCursor;
import support.IndexCursor;
import support.CardData;
import support.ReaderData;

public final class PaymentProcessor implements PaymentContract.Processor {

    /**
     * Byte data read by decodeMethodName while it builds reflective method names.
     */
    private static final byte[] METHOD_NAME_DATA = {};
    /**
     * Key mixed into every decode call, both in the unpack key and as the third argument of the
     * per-char reflective step.
     */
    private static long decodeKey = 4545085207677124440L;

    /**
     * Chosen payment option. It stays null until bindReader runs, because the constructor's Store
     * argument goes to the store field. onCardRead uses that null to decide whether a choice still
     * has to be made.
     */
    private Store paymentOption;
    /**
     * Chosen payment method, always set together with paymentOption in bindReader.
     */
    private PaymentMethod paymentMethod;
    /**
     * Package-private so that PaymentProcessorCallback can pass it to onPaymentSent and
     * onRejected; it is replaced on each onCardRead.
     */
    CardData cardData;
    /**
     * Set in onCardRead. startSignatureRequest reads its serialNumber, buildAndSend reads its
     * signatureCapable flag, and launchPaymentOptions puts it into the dialog bundle.
     */
    private ReaderData readerData;
    private LocationProvider locationProvider =
            ServiceLocator.get(LocationProvider.class);
    /**
     * Id of the sent operation. PaymentProcessorCallback assigns it on success and
     * completeOperation clears it, so a second completeOperation without a new success sends
     * nothing.
     */
    private Integer operationId;
    private MaterialSaleCart saleCart;
    private MaterialLoginData loginData;
    private MaterialMoney money;
    /**
     * Full success response. buildSignatureIntent and hasAuthenticationTypeMatch read fields from
     * it, so they fail with a NullPointerException if they run before a success has stored it.
     */
    private JsonObject responseJson;
    /**
     * Holds the constructor's Store argument. startSignatureRequest reads its kind as the entry
     * mode.
     */
    private PaymentOption store;
    private Context context;
    /**
     * Optional reference, copied into the result Intent only when it is non-null.
     */
    private String sdkExtRef;
    private PaymentHelper helper = new PaymentHelper();
    private Facturator facturator;
    /**
     * Logger obtained lazily from ServiceLocator, tagged "PaymentProcessor" at Debug level;
     * needSignatureDispatch opens its log context on it.
     */
    private LogContext logContext = ((LogContextFactory) ServiceLocator.lazy(LogContextFactory.class).getValue())
            .getLogContext("PaymentProcessor", LogLevel.Debug, null);

    public PaymentProcessor(Context context, MaterialSaleCart saleCart, MaterialLoginData loginData,
                            MaterialMoney money, Facturator facturator, Store paymentOption,
                            String sdkExtRef) {
        this.context = context;
        this.saleCart = saleCart;
        this.loginData = loginData;
        this.money = money;
        this.facturator = facturator;
        // The Store passed in must actually be a PaymentOption, otherwise this cast throws
        // ClassCastException.
        this.store = (PaymentOption) paymentOption;
        this.sdkExtRef = sdkExtRef;
    }

    // Picks the handler from the selector computed out of the two keys.
    public static Object dispatch(Object[] params, int x, int y, int z) {
        int notX = ~x;
        // The selector mixes x, y and z with bitwise terms. Callers pass two fixed keys and use
        // this instance's identity hash as z.
        int dispatchId = x * 273 + y * -271 + (~(~y | notX | ~z) | ~(x | y | z)) * -272
                + (~(notX | z) | ~(notX | y)) * -272 + (~(x | z) | y) * 272;

        // The cases map to needSignatureDispatch, sendWithLocation and
        // launchPaymentOptionsDispatch, and any other selector falls to logSignatureDetails. Each
        // handler casts params by position, so the array layout must match the handler that is
        // reached.
        switch (dispatchId) {
            case 1:
                return needSignatureDispatch(params);
            case 2:
                return sendWithLocation(params);
            case 3:
                return launchPaymentOptionsDispatch(params);

            default:
                return logSignatureDetails(params);
        }
    }

    // Decodes an obfuscated string through reflectively loaded helpers.
    private static void decode(int seed, char[] encoded, Object[] out) {
        try {
            CharCursor cursor = new CharCursor();
            // Unpacks the encoded chars with a key derived from decodeKey. The first four unpacked
            // chars act only as a rolling mask and are left out of the result.
            char[] chars = CharCursor.unpack(decodeKey ^ 0x6b41b274e570c68dL, encoded, seed);
            // Decoding starts after the four mask chars, and offset holds the position in the
            // output, which is the index minus four.
            cursor.index = 4;
            while (cursor.index < chars.length) {
                cursor.offset = cursor.index - 4;
                int index = cursor.index;
                // Each char is XORed with one of the four mask chars, picked by index modulo 4,
                // before the reflective step; for example, index 6 is mixed with chars[2].
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long offset = cursor.offset;
                long key = decodeKey;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // Method handles are cached in ReflectionCache.METHODS under a fixed int key,
                    // so the class lookup and the name building happen only on the first miss.
                    Object method = ReflectionCache.METHODS.get(-1235113930);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(3
                                - ExpandableListView.getPackedPositionChild(0L), View.getDefaultSize(0, 0) + 1435,
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.METHODS.put(-1235113930, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invocation wraps the target's exception, so the cause is rethrown
                    // when present and callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = decodedChar;
                try {
                    // This second reflective call receives the cursor twice. The loop has no
                    // increment of its own, so it ends only if this call moves cursor.index
                    // forward.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.METHODS.get(234402381);
                    if (method == null) {
                        int classSeed = View.MeasureSpec.getMode(0) + 9;
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class<?>) ReflectionCache.resolveClass(classSeed,
                                174 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (char) (ExpandableListView.getPackedPositionType(0L) + 725)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.METHODS.put(234402381, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result skips the four mask chars. The unpacked array must therefore hold at
            // least four chars, or this constructor throws.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCardRead(CardData cardData, ReaderData readerData,
                                 CardFlow.Contract.Callback callback) {
        // Card and reader are stored before the branch because both paths read them later.
        this.cardData = cardData;
        this.readerData = readerData;

        // When an option and a method were already chosen, for example through restoreFromBundle,
        // the method lookup is skipped and the flow goes straight to location and sending.
        if (this.paymentOption != null && this.paymentMethod != null) {
            bindReader(callback, this.paymentOption, this.paymentMethod);
            return;
        }
        // Otherwise the payment methods available for this card are fetched, and the request's
        // listener continues into launchPaymentOptions.
        startSignatureRequest(callback);
    }

    @Override
    public final void sendWithExtraData(CardFlow.Contract.Callback callback) {
        // Goes to location and sending without setting paymentOption or paymentMethod, so it
        // relies on an earlier bindReader. The extra data carries Boolean.TRUE in its third slot.
        this.requestLocation(callback, new ExtraDataSerializer(null, null, Boolean.TRUE, null, null, null, null));
    }

    private void requestLocation(final CardFlow.Contract.Callback callback, final ExtraDataSerializer extraData) {
        // The location result goes to locationCallback together with this processor, the flow
        // callback and the extra data, which is null on the bindReader path.
        locationProvider.getLocation(new locationCallback(this, callback, extraData));
    }

    /**
     * Handler for the layout processor, callback, extra data, Location, which is the array that
     * processCard builds. It sends with the option chosen at that moment.
     */
    private static Object sendWithLocation(Object[] params) {
        var _this = (PaymentProcessor) params[0];
        var callback = (CardFlow.Contract.Callback) params[1];
        var extraData = (ExtraDataSerializer) params[2];
        var location = (Location) params[3];

        var paymentOption = _this.paymentOption;

        var card = _this.paymentMethod;

        _this.buildAndSend(paymentOption, callback, location, extraData);
        return null;
    }

    private void bindReader(
            final CardFlow.Contract.Callback callback,
            Store store, PaymentMethod paymentMethod
    ) {

        // Both choices are stored before the location request, because buildAndSend and
        // buildSignatureIntent read paymentOption later.
        paymentOption = store;
        this.paymentMethod = paymentMethod;

        // Extra data is null on this path, unlike on sendWithExtraData.
        requestLocation(callback, null);
    }

    private void startSignatureRequest(CardFlow.Contract.Callback callback) {
        // The commerce id comes from the login reader settings and the entry mode from store.kind.
        // readerData must already be set by onCardRead, or reading serialNumber throws
        // NullPointerException.
        final int commerceId = getLoginData().readerSettings.getId();
        final MaterialMoney amount = getMoney();
        final ReaderState entryMode = store.kind;
        final String readerId = readerData.serialNumber;
        final Context context = getContext();

        // The request reports back through an anonymous listener that sends each outcome into the
        // card flow.
        new PaymentMethodsRequest(
                commerceId,
                amount,
                this.cardData,
                entryMode,
                readerId,
                context,
                new PaymentMethodsRequest.PaymentListener() {
                    // Byte data read by decodeListenerMethodName.
                    private static final byte[] LISTENER_METHOD_NAME_DATA = {};
                    // Key that decodeText mixes into each value after the reflective step.
                    private static long textKey = 540818021448488512L;

                    // Decodes an obfuscated string through reflectively loaded helpers.
                    private static void decodeText(int seed, char[] encoded, Object[] out) {
                        try {
                            IndexCursor cursor = new IndexCursor();
                            cursor.seed = seed;
                            int length = encoded.length;
                            // The first pass fills one long per encoded char and the second pass
                            // narrows them to chars; both passes walk the same indices.
                            long[] values = new long[length];
                            cursor.current = 0;
                            while (cursor.current < encoded.length) {
                                int index = cursor.current;
                                char encodedChar = encoded[cursor.current];
                                long value;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = cursor;
                                    args[1] = cursor;
                                    // The encoded char is passed as an int, with the cursor in
                                    // both object slots.
                                    args[0] = (int) encodedChar;
                                    // Same caching scheme as in decode: the class and method name
                                    // are resolved only when the cache misses for this key.
                                    Object method = ReflectionCache.METHODS.get(-524510709);
                                    if (method == null) {
                                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(4
                                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                                Color.argb(0, 0, 0, 0) + 1439, (char) Color.argb(0, 0, 0, 0));
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeListenerMethodName(zero, same, (byte) (same - 1), name);
                                        method = type.getMethod((String) name[0], int.class, Object.class,
                                                Object.class);
                                        ReflectionCache.METHODS.put(-524510709, method);
                                    }
                                    value = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // Each reflective result is XORed with a key derived from textKey
                                // before it is stored.
                                values[index] = value ^ (textKey ^ 0x59298fe33e296edfL);
                                try {
                                    // Advances the cursor. The loop has no increment of its own,
                                    // so it ends only if this call moves cursor.current.
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.METHODS.get(-1484494165);
                                    if (method == null) {
                                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(Color.alpha(0) + 4,
                                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1600,
                                                (char) ExpandableListView.getPackedPositionGroup(0L));
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        Object[] name = new Object[1];
                                        decodeListenerMethodName(zero, one, (byte) -one, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.METHODS.put(-1484494165, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            char[] chars = new char[length];
                            // The cursor is reset for the second pass, which uses the same
                            // advancing call under the same cache key.
                            cursor.current = 0;
                            while (cursor.current < encoded.length) {
                                // Narrowing keeps the low 16 bits of each long.
                                chars[cursor.current] = (char) (int) values[cursor.current];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.METHODS.get(-1484494165);
                                    if (method == null) {
                                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(TextUtils.lastIndexOf("",
                                                '0', 0) + 5, KeyEvent.keyCodeFromString("") + 1600,
                                                (char) TextUtils.indexOf("", "", 0, 0));
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        Object[] name = new Object[1];
                                        decodeListenerMethodName(zero, one, (byte) -one, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.METHODS.put(-1484494165, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            out[0] = new String(chars);
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    // Builds a reflective method name from the encoded byte data.
                    private static void decodeListenerMethodName(short count, int base, short start, Object[] out) {
                        // Every caller here passes count 0, so scaled and last are 0 and the array
                        // holds one byte. The loop writes the start value and returns before it
                        // reads data.
                        int scaled = count * 3;
                        byte[] data = LISTENER_METHOD_NAME_DATA;
                        int value = base * 2 + 100;
                        int dataIndex = start + 4;
                        byte[] bytes = new byte[1 - scaled];
                        int last = 0 - scaled;
                        int index = 0;
                        if (data == null) {
                            value += dataIndex;
                        }
                        while (true) {
                            bytes[index] = (byte) value;
                            if (index == last) {
                                // String(byte[], int hibyte) puts each byte in the low eight bits
                                // and hibyte in the high eight bits, so with 0 every char falls in
                                // the range 0 to 255.
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            dataIndex++;
                            index++;
                            value = data[dataIndex] + value;
                        }
                    }

                    @Override
                    public void onPaymentMethods(ArrayList<PaymentMethodItem> paymentMethodList) {
                        // Picking among the returned methods, or showing a dialog, is left to
                        // launchPaymentOptions.
                        launchPaymentOptions(paymentMethodList, callback);
                    }

                    @Override
                    public void onError(String message) {
                        // The error is reported with a CodeBuilder whose second argument is a
                        // decoded string.
                        int seed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 41201;
                        char[] encoded = {};
                        Object[] decoded = new Object[1];
                        decodeText(seed, encoded, decoded);
                        callback.onError(message, new CodeBuilder("", ((String) decoded[0]).intern()));
                    }

                    @Override
                    public void onSessionExpired() {
                        // An expired session ends the flow as a cancel rather than an error.
                        callback.onCancel();
                    }
                }
        ).requestPaymentMethods();
    }

    private void buildAndSend(final Store paymentOption, final CardFlow.Contract.Callback callback, final Location location,
                              final ExtraDataSerializer extraData) {
        ReaderData readerData = this.readerData;
        ReaderSettings digitalSignatureData = loginData.readerSettings;

        // A signature is flagged only when the commerce settings require one and the reader can
        // capture it; for example, required true with signatureCapable false gives false.
        boolean needSign = digitalSignatureData.getRequiresSignature();

        if (needSign) {
            needSign = readerData.signatureCapable;
        }

        // The user data includes the location that requestLocation obtained.
        PaymentUserDataSerializer paymentUserDataSerializer = new PaymentUserDataSerializer(this.loginData, location);
        PaymentCardDataSerializer paymentCardDataSerializer = new PaymentCardDataSerializer(cardData, loginData);
        // Cart totals use the SDK flavor's money rounder and the facturator, and the last flag is
        // passed as false.
        PaymentCartSerializer paymentCartSerializer = new PaymentCartSerializer(
                MoneyConverter2.Companion.fromRounder(SDKFlavorConstants.MONEY_ROUNDER),
                this.saleCart, this.loginData, this.facturator, false);
        PaymentReaderDataSerializer paymentReaderDataSerializer = new PaymentReaderDataSerializer(this.readerData, needSign);
        MaterialPaymentMethodSerializer paymentMethodSerializer = new MaterialPaymentMethodSerializer(paymentOption);

        // The result comes back through PaymentProcessorCallback, which stores the response and
        // the operation id on this processor.
        PaymentApi.sendPayment(
                paymentUserDataSerializer,
                paymentCardDataSerializer,
                paymentCartSerializer,
                paymentReaderDataSerializer,
                paymentMethodSerializer,
                extraData,
                this.context,
                new PaymentProcessorCallback(this, callback)
        );
    }

    private void launchPaymentOptions(ArrayList<? extends PaymentMethod> paymentMethodList,
                                      CardFlow.Contract.Callback callback) {
        Bundle data = new Bundle();

        // Exactly one method with exactly one option needs no choice. It is picked at once and
        // written under the keys that restoreFromBundle reads. One method with two options, or two
        // methods, goes to the dialog instead.
        if (paymentMethodList.size() == 1 && paymentMethodList.get(0).paymentOptions.size() == 1) {
            Store store = paymentMethodList.get(0).paymentOptions.get(0);
            data.putSerializable(Constants.KEY_PAYMENT_OPTION, store);
            data.putSerializable(Constants.KEY_PAYMENT_METHOD_KEY, paymentMethodList.get(0));
            restoreFromBundle(callback, data);
            return;
        }

        // Otherwise the dialog bundle gets everything needed to show the choices.
        data.putBoolean(Constants.KEY_USE_OWN_TOOLBAR, true);
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decode(-ImageFormat.getBitsPerPixel(0), encoded, decoded);
        // A flag under a decoded key is set to false.
        data.putBoolean(((String) decoded[0]).intern(), false);
        data.putSerializable(Constants.KEY_READER_DATA, readerData);
        data.putSerializable(Constants.SALE_CART_KEY, getSaleCart());
        data.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        data.putSerializable(Constants.KEY_PAYMENT_METHOD_LIST_KEY, paymentMethodList);
        data.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        // The amount shown is the facturator's total for the cart, not the money field.
        data.putSerializable(Constants.KEY_AMOUNT, facturator.calculateTotal(saleCart));
        callback.navigateTo(PaymentScreen.SelectPaymentOptionDialogFragment, data);
    }

    @Override
    public final void restoreFromBundle(CardFlow.Contract.Callback callback, Bundle args) {
        // Reads the keys that the single-choice path of launchPaymentOptions writes. A missing key
        // yields null, which bindReader stores as it is.
        paymentOption = (Store) args.getSerializable(Constants.KEY_PAYMENT_OPTION);
        Store store = paymentOption;
        PaymentMethod paymentMethod = (PaymentMethod) args.getSerializable(Constants.KEY_PAYMENT_METHOD_KEY);

        bindReader(callback, store, paymentMethod);
    }

    @Override
    public final void completeOperation(boolean approved, final CardData cardData, String message,
                                        final CardFlow.Contract.Listener listener) {
        final Number operationId = this.operationId;
        final MaterialLoginData loginData = this.loginData;
        final Context context = this.context;
        // The next-screen Intent is wrapped in a Function0, so it is built only if the listener
        // invokes it, after responseJson has been set.
        final Function0<Intent> function = () -> buildSignatureIntent();
        // A null or empty message is replaced with the transaction_reverted string resource.
        if (message == null || message.isEmpty()) {
            message = context.getString(R.string.transaction_reverted);
        }

        // A completion is sent only if a successful payment has assigned operationId.
        if (operationId != null) {
            Log.e("paymentProcessor", "approved " + approved);
            PaymentUserDataSerializer paymentUserDataSerializer = new PaymentUserDataSerializer(loginData, null);
            CompleteOperationSerializer completeOperationSerializer = new CompleteOperationSerializer(cardData, operationId.intValue(), approved);

            PaymentApi.sendCompletion(paymentUserDataSerializer, completeOperationSerializer, context,
                    new OperationCompletionListener(listener, approved, function, message));
        }
        // Cleared whether or not a request was sent, so a repeated call sends nothing until the
        // next success.
        this.operationId = null;
    }

    private Intent buildSignatureIntent() {
        char[] operationKey = {};
        Object[] decodedOperationKey = new Object[1];
        decode(TextUtils.getOffsetBefore("", 0) + 1, operationKey, decodedOperationKey);
        // Operation id and amount are read from responseJson under decoded keys. A missing key
        // makes get return null and the getAs call throw.
        int operationContract = this.responseJson.get(((String) decodedOperationKey[0]).intern()).getAsInt();

        char[] amountKey = {};
        Object[] decodedAmountKey = new Object[1];
        decode(1 - (ViewConfiguration.getEdgeSlop() >> 16), amountKey, decodedAmountKey);
        // The amount is built in the login's default currency.
        MaterialMoney money = new MaterialMoney(this.responseJson.get(((String) decodedAmountKey[0]).intern()).getAsDouble(),
                loginData.currencyConfig.defaultCurrency);
        String amountFormatted = MaterialMoneyHelper.asString(money);
        String clientName = this.responseJson.get("cardHolderName").getAsString();
        String issuerImageUrl = this.responseJson.get("issuerImageUrl").getAsString();

        String cardNumber = this.responseJson.get("").getAsString();
        // paymentOption must have been set by bindReader before this runs.
        String count = paymentOption.name(money);

        if (this.responseJson.has("authorizationCode")) {
            this.responseJson.get("authorizationCode").getAsString();
        }

        Intent intent;

        // Signature screens are used when hasSignatureRequired reports true. A commerce that
        // requires a document gets InputDocumentActivity, otherwise MaterialSignatureActivity, and
        // both receive the view data under key_signature_model. Without a signature the flow goes
        // to SuccessAndSendReceiptActivity.
        if (hasSignatureRequired()) {
            MaterialSignatureViewData signatureData = new MaterialSignatureViewData(
                    context.getString(R.string.client_signature),
                    amountFormatted,
                    clientName,
                    context.getString(R.string.signature_terms),
                    issuerImageUrl,
                    cardNumber.substring(cardNumber.length() - 4),
                    count,
                    R.color.z_black);
            if (this.loginData.readerSettings.requiresDocument) {
                intent = new Intent(this.context, InputDocumentActivity.class);
            } else {
                intent = new Intent(this.context, MaterialSignatureActivity.class);
            }

            intent.putExtra("key_signature_model", signatureData);
        } else {
            intent = new Intent(this.context, SuccessAndSendReceiptActivity.class);
        }

        char[] extraKey = {};
        Object[] decodedExtraKey = new Object[1];
        // This extra and the ones below are added to every target Intent.
        decode(Gravity.getAbsoluteGravity(0, 0) + 1, extraKey, decodedExtraKey);
        intent.putExtra(((String) decodedExtraKey[0]).intern(), true);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, money);
        intent.putExtra(Constants.KEY_OPERATION_ID, operationContract);
        intent.putExtra(Constants.MATERIAL_CARD_DATA_KEY, cardData);

        if (sdkExtRef != null) {
            intent.putExtra(BundleKeys.KEY_SDK_EXT_REF, sdkExtRef);
        }

        return intent;
    }

    private static Object needSignatureDispatch(Object[] params) {
        var _this = (PaymentProcessor) params[0];
        // Reads the EMV application, so cardData must hold one.
        boolean cvmRequiresSignature = _this.cardData.emvApplication.cvmRequiresSignature();
        boolean pinNotAsked;
        // The PIN counts as asked when online PIN data exists or an offline PIN was entered.
        if (_this.cardData.pinData != null) {
            pinNotAsked = false;
        } else {
            pinNotAsked = !_this.cardData.emvApplication.isPinOfflineInserted();
        }

        boolean isAuthenticationTypeQps = _this.hasAuthenticationTypeMatch();

        // A signature is needed only when no PIN was used, and then only if the CVM asks for one
        // or the authentication type did not match. Examples: no PIN, CVM false, match true gives
        // false; no PIN, CVM false, match false gives true; any PIN gives false.
        boolean isSignatureRequired = pinNotAsked && (cvmRequiresSignature || !isAuthenticationTypeQps);
        // Logging runs inside a "needSignature" log context, and the lambda attaches a
        // SignatureLogDetails child that carries the four values.
        _this.logContext.start("needSignature",
                logElement -> _this.recordSignatureState(cvmRequiresSignature, pinNotAsked, isAuthenticationTypeQps,
                        isSignatureRequired, logElement)
        );

        return isSignatureRequired;
    }

    /**
     * Adds the log detail child and returns Unit so that it can serve as the Kotlin lambda result.
     */
    final Unit recordSignatureState(boolean cvmRequiresSignature, boolean pinNotAsked, boolean isAuthenticationTypeQps,
                                         boolean needSignature, LogElement logElement) {
        logElement.withChild(new SignatureLogDetails(this, cvmRequiresSignature, pinNotAsked,
                isAuthenticationTypeQps, needSignature));
        return Unit.INSTANCE;
    }

    /**
     * Expects the processor, four Booleans and a LogElement in that order, which is the layout
     * logNeedSignature builds.
     */
    private static Object logSignatureDetails(Object[] params) {
        var _this = (PaymentProcessor) params[0];
        boolean cvmRequiresSignature = (Boolean) params[1];
        boolean pinNotAsked = (Boolean) params[2];
        boolean isAuthenticationTypeQps = (Boolean) params[3];
        boolean needSignature = (Boolean) params[4];
        var logElement = (LogElement) params[5];
        logElement.log("cardData.isEmvDataAvailable?",
                Boolean.valueOf(_this.cardData.emvApplication.isEmvDataAvailable()));
        logElement.log("cvmRequiresSignature?", Boolean.valueOf(cvmRequiresSignature));
        // Logged as "asked", the inverse of pinNotAsked.
        logElement.log("Pin asked?", Boolean.valueOf(!pinNotAsked));
        logElement.log("AuthenticationType QPS?", Boolean.valueOf(isAuthenticationTypeQps));
        logElement.log("Needs signature?", Boolean.valueOf(needSignature));
        return Unit.INSTANCE;
    }

    /**
     * Returns false when the response has no authenticationType. Otherwise it compares that value
     * with a decoded string, ignoring case.
     */
    private boolean hasAuthenticationTypeMatch() {
        String authenticationType = null;

        if (responseJson.has("authenticationType")) {
            authenticationType = responseJson.get("authenticationType").getAsString();
        }

        if (authenticationType == null) {
            return false;
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // The decode seed is the sign of the zoom controls timeout: -1, 0 or 1.
        decode(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, encoded, decoded);
        return authenticationType.equalsIgnoreCase(((String) decoded[0]).intern());
    }

    private MaterialLoginData getLoginData() {
        return this.loginData;
    }

    private MaterialSaleCart getSaleCart() {
        return this.saleCart;
    }

    private MaterialMoney getMoney() {
        return this.money;
    }

    private Context getContext() {
        return this.context;
    }

    /**
     * Handler for the layout processor, method list, callback.
     */
    private static Object launchPaymentOptionsDispatch(Object[] params) {
        var _this = (PaymentProcessor) params[0];
        @SuppressWarnings("unchecked")
        var paymentMethodList = (ArrayList<? extends PaymentMethod>) params[1];
        var callback = (CardFlow.Contract.Callback) params[2];
        _this.launchPaymentOptions(paymentMethodList, callback);
        return null;
    }

    /**
     * Boxes the four flags, with the processor before them and the log element after them, and
     * passes two fixed keys plus the identity hash to dispatch.
     */
    final Unit logNeedSignature(boolean cvmRequiresSignature, boolean pinNotAsked,
                                     boolean isAuthenticationTypeQps, boolean needSignature,
                                     LogElement logElement) {
        return (Unit) dispatch(new Object[]{this, Boolean.valueOf(cvmRequiresSignature),
                Boolean.valueOf(pinNotAsked), Boolean.valueOf(isAuthenticationTypeQps), Boolean.valueOf(needSignature),
                logElement}, 274638635, -274638635, System.identityHashCode(this));
    }

    /**
     * Packs the four-element layout that sendWithLocation reads.
     */
    final Unit processCard(CardFlow.Contract.Callback callback,
                                ExtraDataSerializer extraDataSerializer, Location location) {
        return (Unit) dispatch(new Object[]{this, callback, extraDataSerializer, location}, -138461405,
                138461407, System.identityHashCode(this));
    }

    /**
     * Packs only the processor, the layout that needSignatureDispatch reads, and unboxes the
     * result as a Boolean.
     */
    private boolean hasSignatureRequired() {
        return (Boolean) dispatch(new Object[]{this}, 553298799, -553298798, System.identityHashCode(this));
    }

    /**
     * Static setters that let PaymentProcessorCallback record the success response and the
     * operation id in private fields.
     */
    static void assignJson(PaymentProcessor processor, JsonObject responseJson) {
        processor.responseJson = responseJson;
    }

    static void assignOperationId(PaymentProcessor processor, Integer operationId) {
        processor.operationId = operationId;
    }

    // Builds a reflective method name from the encoded byte data.
    private static void decodeMethodName(short count, short start, byte base, Object[] out) {
        // The only caller passes count 0, so last is 0 and the array has one slot. The loop writes
        // the start value and returns before it reads data; a larger count would subtract count*4
        // further data bytes, one per slot.
        byte[] data = METHOD_NAME_DATA;
        int value = 122 - base * 2;
        int dataIndex = start + 4;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (data == null) {
            value = dataIndex + -value;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            dataIndex++;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[dataIndex];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
