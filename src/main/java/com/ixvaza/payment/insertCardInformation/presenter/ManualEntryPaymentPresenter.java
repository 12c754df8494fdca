/*
 * Runs a manual card-entry payment. When asked to authorize, it waits for a device location,
 * encrypts the card number, expiry date and security code typed into the view, and sends them with
 * user, cart and payment-method data to a Retrofit payment service. The asynchronous reply is
 * sorted into success, session expiry (HTTP 401), a server rejection code or an error message, and
 * an AuthorizationListener routes each outcome to the view or to the auth service. On success the
 * JSON reply becomes an Intent for either a receipt screen or a signature screen, carrying
 * operation data as extras and a Bundle. Response keys, extra keys and some values are rebuilt at
 * run time by static decoder routines, which look up helper methods reflectively and cache them in
 * DynamicLoader.methodCache.
 */
package com.ixvaza.payment.insertCardInformation.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.sendReceipt.SuccessAndSendReceiptActivity;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.deserializers.ManualEntryCardDataSerializer;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.DataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentMethodSerializerBuilder;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.payment.insertCardInformation.InsertCardInformationContract;
import com.ixvaza.platformservices.location.LocationProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import support.BlockCipherState;
import support.CharCipherState;
import o.Currency2;
import common.PaymentFlow;
import support.DynamicLoader;
import o.InstallmentsFragment;
import kotlin.Lazy;
import o.MoneyConverter2;
import o.CodeBuilder;
import o.Store;
import o.StringCipher;
import model.DefaultCurrencyProvider;
import support.StringDecoderState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import signature.MaterialSignatureActivity;
import signature.MaterialSignatureViewData;

/**
 * The view is held only by reference and card fields are read from it at submission time, so the
 * view must still be attached and filled in when the location callback fires.
 */
public class ManualEntryPaymentPresenter implements InsertCardInformationContract.Presenter {

    // Keys and tables used to decode the string constants of this class.
    private static short[] stringShortTable;
    /**
     * Byte source for decodeName: each name byte after the first is the previous one minus the
     * next byte read from this array.
     */
    private static final byte[] nameBytes = {};
    /**
     * Mixed into decodeString's table index and its starting read position through an XOR with a
     * long mask, of which only the low 32 bits survive the int cast.
     */
    private static int stringOffsetKey = -887812513;
    /**
     * Paired with lengthSeed in the reflective call that yields a string length in decodeString,
     * and added to a per-string length when the length comes from a table.
     */
    private static int stringLengthKey = 269037506;
    /**
     * decodeString walks this table backwards; when it is non-null it takes precedence over
     * stringShortTable as the source of per-character deltas.
     */
    private static byte[] stringByteTable = new byte[]{};
    /**
     * Passed with charSeed to the reflective call that produces the first character of each
     * decodeString result.
     */
    private static int stringCharKey = 250130781;
    /**
     * Passed with each offset-shifted character to the reflective call that produces the final
     * character in decodeChars.
     */
    private static int charShiftKey = 1640644324;

    /**
     * Replaced by setView. The listener reads it through getView at the moment a callback fires,
     * so results reach whichever view is attached then.
     */
    private transient InsertCardInformationContract.View view;
    /**
     * Supplies the encryption key for card fields, the user data for the request and the default
     * currency for the result amount, and is forwarded as an extra to the next screen.
     */
    private final MaterialLoginData loginData;
    private final MaterialSaleCart saleCart;
    /**
     * Used only to build the cart serializer.
     */
    private final Facturator facturator;
    /**
     * Selects the payment option for the method serializer and also formats the plan text shown on
     * the signature screen through name(money).
     */
    private final Store store;
    /**
     * Resolved lazily, so the AuthService is first obtained when a 401 reply triggers
     * expireSession.
     */
    private transient Lazy<AuthService> authServiceProvider = InstallmentsFragment.inject(AuthService.class);
    /**
     * Asked for a location before every authorization; the payment request is built and sent from
     * inside its callback.
     */
    private LocationProvider locationProvider = InstallmentsFragment.get(LocationProvider.class);

    /**
     * Stores the collaborators exactly as given, with no null checks, so a missing loginData or
     * store shows up only later, during submission or result handling.
     */
    public ManualEntryPaymentPresenter(InsertCardInformationContract.View view,
                                       MaterialLoginData loginData,
                                       MaterialSaleCart saleCart,
                                       Facturator facturator,
                                       Store store)

    {
        this.loginData = loginData;
        this.saleCart = saleCart;
        this.facturator = facturator;
        this.store = store;
        this.view = view;
    }


    @Override
    public void setView(InsertCardInformationContract.View view) {
        // Only the reference changes. A request already in flight reports to the new view, because
        // the listener looks the view up when it is called.
        this.view = view;
    }


    /**
     * Authorization runs in two asynchronous stages, the location lookup and then the network
     * call, and this method returns before either finishes.
     */
    @Override
    public void makeAuthorization(final Context context) {
        locationProvider.getLocation(location -> {
            // The location is passed as received into the user-data serializer.
            submitPayment(context, location);
            // The callback type requires a return value; nothing is handed back to the provider.
            return null;
        });
    }

    /**
     * Builds the four request parts and hands them to processOnline with a listener that ties the
     * outcomes back to this presenter. Card data is read from the view here, after the location
     * arrives, not when makeAuthorization was called.
     */
    private void submitPayment(final Context context, Location location) {
        // Goes through the static builder with this presenter as args[0], so the card number,
        // expiry date and security code are encrypted before they leave the view.
        ManualEntryCardDataSerializer cardDataSerializer = (ManualEntryCardDataSerializer) buildCardSerializer(
                new Object[]{this}, 2102237879, -2102237879, System.identityHashCode(this));
        // Combines the login data with the location just received.
        PaymentUserDataSerializer userSerializer = new PaymentUserDataSerializer(loginData, location);
        // The cart and method serializers both use a converter made from
        // SDKFlavorConstants.MONEY_ROUNDER, so amounts in the two parts are rounded the same way.
        // The final false is passed through unchanged.
        PaymentCartSerializer cartSerializer = new PaymentCartSerializer(
                MoneyConverter2.Companion.fromRounder(SDKFlavorConstants.MONEY_ROUNDER),
                saleCart,
                loginData,
                facturator,
                false

        );
        // Declared as DataSerializer so that processOnline can treat all four parts alike.
        // Currencies come from the shared DefaultCurrencyProvider, not from loginData.
        final DataSerializer methodSerializer = new PaymentMethodSerializerBuilder()
                .currencies(DefaultCurrencyProvider.getInstance().getCurrencies())
                .setPaymentOption(this.store)
                .moneyRounder(MoneyConverter2.Companion.fromRounder(SDKFlavorConstants.MONEY_ROUNDER))
                .build();

        // Only four of the ten callbacks act: a 401 expires the session, code 723 asks the view to
        // confirm a forced transaction, errors show a dialog and success opens the next screen.
        // The rest, including onRejected for code 789, do nothing.
        PaymentFlow.Callbacks.AuthorizationListener callback = new PaymentFlow.Callbacks.AuthorizationListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onRejected() {

            }

            @Override
            public void onUnauthorized() {
                // Invoked from the Retrofit callback when the HTTP status is 401; no error body is
                // read in that case.
                ManualEntryPaymentPresenter.this.expireSession();
            }

            @Override
            public void onRejectedWithMessage(String s) {
                // The server's message is shown so the user can decide whether to force the
                // transaction.
                getView(ManualEntryPaymentPresenter.this).confirmForceTransaction(s);
            }

            @Override
            public void onDetails(String s, String str) {
            }

            @Override
            public void onStatus(String s) {

            }

            @Override
            public void onError(String s, CodeBuilder result) {
                // The message is either the server's error text or R.string.error_inesperado. The
                // CodeBuilder is ignored here.
                getView(ManualEntryPaymentPresenter.this).showDialogError(s);
            }

            @Override
            public void onSuccess(JsonObject obj, CodeBuilder result) {
                // Runs inside the try block of onResponse, so any exception while building the
                // result Intent is caught there and reported through onError with the generic
                // message.
                showPaymentResult(context, obj);
            }

            @Override
            public void onCompleted() {

            }
        };

        // Parts are passed in the order user, card, cart, method; processOnline reorders them for
        // the service call.
        processOnline(userSerializer, cardDataSerializer, cartSerializer, methodSerializer, context, callback);
    }


    /**
     * Serializes every part on the calling thread, queues one asynchronous call and classifies the
     * reply. A successful HTTP status goes to onSuccess, 401 to onUnauthorized, any other status
     * is parsed for an error code and message, and a transport failure goes to onError.
     */
    public void processOnline(DataSerializer userSerializer,
                              final DataSerializer cardSerializer,
                              final DataSerializer cartSerializer,
                              final DataSerializer methodSerializer,
                              final Context context,
                              final PaymentFlow.Callbacks.AuthorizationListener callback) {

        // makePayment takes user, card, method and cart in that order, which differs from this
        // method's parameter order, so keep these arguments in step with the PaymentInterface
        // signature.
        ApiClientModule.getServiceGenerator()
                .createService(PaymentInterface.class)
                .makePayment(userSerializer.serialize(), cardSerializer.serialize(), methodSerializer.serialize(), cartSerializer.serialize())
                .enqueue(new Callback<JsonObject>() {
                    // Keys and name bytes used to decode the response keys.
                    private static final byte[] responseNameBytes = {};
                    // Each entry is run through a reflective int transform before use. decodeBlock
                    // indexes the result up to position 17 (16 rounds plus two final XORs), so it
                    // must have at least 18 entries.
                    private static int[] blockKeys = {};

                    // Decodes an obfuscated response key into out[0].
                    private static void decodeBlock(int length, int[] data, Object[] out) {
                        // Decodes data two ints at a time with a 16-round Feistel network keyed by
                        // blockKeys, writing four chars per pair and then cutting the text to
                        // length characters. A failure in any reflective step leaves the labelled
                        // block and is rethrown, unwrapped from its cause when there is one.
                        BlockCipherState state = new BlockCipherState();
                        // Holds one 64-bit block as four 16-bit chars: the high and low halves of
                        // data[i], then those of data[i+1].
                        char[] block = new char[4];
                        // Two chars are produced per int, and ints are read in pairs, so data
                        // needs an even length.
                        char[] chars = new char[data.length * 2];
                        int[] keys = blockKeys;
                        Throwable error;
                        decoding: {
                            // The first pass transforms every key through the cached reflective
                            // method. Its result only fixes count, the number of round keys.
                            if (keys != null) {
                                int count = keys.length;
                                int[] decodedKeys = new int[count];
                                for (int i = 0; i < count; i++) {
                                    int key = keys[i];
                                    int intValue;
                                    try {
                                        Object[] args = {key};
                                        // Each reflective helper is looked up once and cached
                                        // under a fixed int key, so later calls skip loadClass and
                                        // getMethod.
                                        Object method = DynamicLoader.methodCache.get(-1936319349);
                                        if (method == null) {
                                            // All three loader arguments are computed from
                                            // platform calls given zero or empty inputs.
                                            Class type = (Class) DynamicLoader.loadClass(4
                                                    - (ViewConfiguration.getTouchSlop() >> 8),
                                                    TextUtils.getOffsetAfter("", 0) + 1612,
                                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 65419));
                                            byte b = (byte) -1;
                                            byte b1 = (byte) (b + 1);
                                            Object[] name = new Object[1];
                                            decodeCallbackName(b, b1, (byte) (b1 + 2), name);
                                            method = type.getMethod((String) name[0], int.class);
                                            DynamicLoader.methodCache.put(-1936319349, method);
                                        }
                                        // The helper is static, so invoke gets a null receiver. A
                                        // failure is caught and routed to the rethrow at the end
                                        // of the method.
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decoding;
                                    }
                                    decodedKeys[i] = intValue;
                                }
                                keys = decodedKeys;
                            }
                            int count = keys.length;
                            int[] roundKeys = new int[count];
                            // The second pass transforms blockKeys again and supplies the actual
                            // values copied into roundKeys.
                            int[] sourceKeys = blockKeys;
                            if (sourceKeys != null) {
                                int sourceCount = sourceKeys.length;
                                int[] decodedKeys = new int[sourceCount];
                                for (int i = 0; i < sourceCount; i++) {
                                    int key = sourceKeys[i];
                                    int intValue;
                                    try {
                                        Object[] args = {key};
                                        Object method = DynamicLoader.methodCache.get(-1936319349);
                                        if (method == null) {
                                            int classIndex = 4 - ExpandableListView.getPackedPositionGroup(0L);
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            Class type = (Class) DynamicLoader.loadClass(classIndex,
                                                    1613 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                    (char) (65418 - MotionEvent.axisFromString("")));
                                            byte b = (byte) -1;
                                            byte b1 = (byte) (b + 1);
                                            Object[] name = new Object[1];
                                            decodeCallbackName(b, b1, (byte) (b1 + 2), name);
                                            method = type.getMethod((String) name[0], int.class);
                                            DynamicLoader.methodCache.put(-1936319349, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decoding;
                                    }
                                    decodedKeys[i] = intValue;
                                }
                                sourceKeys = decodedKeys;
                            }
                            // Copies count keys. count comes from the first pass, so both passes
                            // must see the same array length.
                            System.arraycopy(sourceKeys, 0, roundKeys, 0, count);
                            state.index = 0;
                            // state.index is never changed in this method; the loop ends only
                            // because the reflective call at the bottom, which receives state,
                            // moves it on.
                            while (state.index < data.length) {
                                block[0] = (char) (data[state.index] >> 16);
                                block[1] = (char) data[state.index];
                                block[2] = (char) (data[state.index + 1] >> 16);
                                block[3] = (char) data[state.index + 1];
                                // Reassembles two 32-bit halves from 16-bit chars; for example,
                                // block[0] = 0x0001 and block[1] = 0x0002 give left = 0x00010002.
                                state.left = (block[0] << 16) + block[1];
                                state.right = (block[2] << 16) + block[3];
                                // Runs the rounds with the key order reversed. The second reversal
                                // after the block restores the original order, so every block
                                // starts from the same key layout.
                                BlockCipherState.reverseKeys(roundKeys);
                                // Each round XORs the left half with its round key, mixes it,
                                // combines the mix with the right half in the reflective call, and
                                // then swaps the halves.
                                for (int round = 0; round < 16; round++) {
                                    state.left ^= roundKeys[round];
                                    int mixed = BlockCipherState.roundFunction(state.left);
                                    int intValue;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object method = DynamicLoader.methodCache.get(1613117724);
                                        if (method == null) {
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            int classIndex = 3 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1);
                                            int classOffset = View.resolveSizeAndState(0, 0, 0) + 1612;
                                            float minVolume = AudioTrack.getMinVolume();
                                            Class type = (Class) DynamicLoader.loadClass(classIndex, classOffset,
                                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 65419));
                                            byte b = (byte) -1;
                                            byte b1 = (byte) (b + 1);
                                            Object[] name = new Object[1];
                                            decodeCallbackName(b, b1, (byte) (b1 + 3), name);
                                            method = type.getMethod((String) name[0], Object.class, int.class,
                                                    Object.class, Object.class);
                                            DynamicLoader.methodCache.put(1613117724, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decoding;
                                    }
                                    state.left = state.right;
                                    // The reflective result becomes the new right half, and the
                                    // old right half moves to the left.
                                    state.right = intValue;
                                }
                                // Undoes the last round's swap before the two final XORs with
                                // roundKeys[16] and roundKeys[17].
                                int left = state.left;
                                state.left = state.right;
                                state.right = left;
                                state.right ^= roundKeys[16];
                                state.left ^= roundKeys[17];
                                // Splits each 32-bit half back into two 16-bit chars, high half
                                // first.
                                block[0] = (char) (state.left >>> 16);
                                block[1] = (char) state.left;
                                block[2] = (char) (state.right >>> 16);
                                block[3] = (char) state.right;
                                BlockCipherState.reverseKeys(roundKeys);
                                // The output position is twice the input index, so each int pair
                                // fills four consecutive chars.
                                chars[state.index * 2] = block[0];
                                chars[state.index * 2 + 1] = block[1];
                                chars[state.index * 2 + 2] = block[2];
                                chars[state.index * 2 + 3] = block[3];
                                try {
                                    Object[] args = {state, state};
                                    Object method = DynamicLoader.methodCache.get(-1698675553);
                                    if (method == null) {
                                        Class type = (Class) DynamicLoader.loadClass(30
                                                - KeyEvent.keyCodeFromString(""), 905 - Color.green(0),
                                                (char) Color.argb(0, 0, 0, 0));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeCallbackName(b, b1, (byte) b1, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        DynamicLoader.methodCache.put(-1698675553, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                            }
                            // Only the first length characters are kept, so any chars beyond
                            // length from the final block are dropped.
                            out[0] = new String(chars, 0, length);
                            return;
                        }
                        // Reflection wraps a failure of the invoked method in
                        // InvocationTargetException, so throwing its cause surfaces the original
                        // exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(error);
                    }

                    // Sorts the reply by HTTP status. Body and error-body parsing are each
                    // wrapped, so a malformed reply ends in onError with the generic message
                    // instead of escaping the callback.
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // A null body makes the has call below throw, which the catch turns
                            // into the generic error.
                            JsonObject responseObj = response.body();
                            String state;
                            try {
                                Object[] statusKey = new Object[1];
                                decodeBlock(23 - Color.argb(0, 0, 0, 0), new int[]{}, statusKey);
                                // The state comes from the first of two candidate keys that is
                                // present, upper-cased. If neither key exists, the state stays
                                // empty.
                                if (responseObj.has(((String) statusKey[0]).intern())) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Object[] key = new Object[1];
                                    decodeBlock(23 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            new int[]{}, key);
                                    state = responseObj.get(((String) key[0]).intern()).getAsString().toUpperCase();
                                } else {
                                    Object[] fallbackKey = new Object[1];
                                    decodeBlock(View.resolveSize(0, 0) + 7, new int[]{}, fallbackKey);
                                    if (responseObj.has(((String) fallbackKey[0]).intern())) {
                                        Object[] key = new Object[1];
                                        decodeBlock(KeyEvent.normalizeMetaState(0) + 7, new int[]{}, key);
                                        state = responseObj.get(((String) key[0]).intern()).getAsString().toUpperCase();
                                    } else {
                                        state = "";
                                    }
                                }
                                Object[] code = new Object[1];
                                decodeBlock(8 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new int[]{}, code);
                                // onSuccess is called only after the state and code are decoded,
                                // and showPaymentResult then runs synchronously inside this try.
                                callback.onSuccess(responseObj, new CodeBuilder(state, ((String) code[0]).intern()));
                            } catch (Exception ex) {
                                // Any exception here, including one thrown while building the
                                // result screen, is reported with R.string.error_inesperado rather
                                // than the server's text.
                                String message = context.getString(R.string.error_inesperado);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Object[] code = new Object[1];
                                decodeBlock((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7, new int[]{}, code);
                                callback.onError(message, new CodeBuilder("", ((String) code[0]).intern()));
                            }
                        } else if (response.code() == 401) {
                            // Session expiry: the body is not read and the listener expires the
                            // session.
                            callback.onUnauthorized();
                        } else {
                            try {
                                // string() reads and consumes the response body, so it can be read
                                // only once.
                                String jsonError = response.errorBody().string();
                                // Expects a JSON object at the top level; an array or unparsable
                                // text throws and is handled by the outer catch.
                                JsonObject errJSON = new JsonParser().parse(jsonError).getAsJsonObject();
                                Object[] errorKey = new Object[1];
                                decodeBlock(View.MeasureSpec.makeMeasureSpec(0, 0) + 8, new int[]{}, errorKey);
                                // The message comes from a nested object. Gson's get returns null
                                // for a missing key, so an absent key throws a
                                // NullPointerException that the outer catch handles.
                                JsonObject errorObj = errJSON.get(((String) errorKey[0]).intern()).getAsJsonObject();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Object[] messageKey = new Object[1];
                                decodeBlock((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                                        new int[]{}, messageKey);
                                String msg = errorObj.get(((String) messageKey[0]).intern()).getAsString();
                                // -1 is kept when the code is not numeric. It matches neither
                                // special code, so the reply falls through to onError with the
                                // server message.
                                int msgCode = -1;
                                // Only NumberFormatException is absorbed here. A missing code
                                // object still throws to the outer catch, which replaces the
                                // server message with the generic one.
                                try {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Object[] codeParentKey = new Object[1];
                                    decodeBlock((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7,
                                            new int[]{}, codeParentKey);
                                    JsonObject codeObj = errJSON.get(((String) codeParentKey[0]).intern()).getAsJsonObject();
                                    Object[] codeKey = new Object[1];
                                    decodeBlock(3 - ImageFormat.getBitsPerPixel(0), new int[]{-523133080, -1132298240}, codeKey);
                                    msgCode = codeObj.get(((String) codeKey[0]).intern()).getAsInt();
                                } catch (NumberFormatException ex) {
                                }
                                // Code 723 asks the view to confirm a forced transaction using the
                                // server message, 789 ends silently through onRejected, and any
                                // other code shows the message as an error.
                                if (msgCode == 723) {
                                    callback.onRejectedWithMessage(msg);
                                } else if (msgCode == 789) {
                                    callback.onRejected();
                                } else {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Object[] code = new Object[1];
                                    decodeBlock(8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new int[]{}, code);
                                    callback.onError(msg, new CodeBuilder("", ((String) code[0]).intern()));
                                }
                            } catch (Exception ex) {
                                String message = context.getString(R.string.error_inesperado);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Object[] code = new Object[1];
                                decodeBlock(8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), new int[]{}, code);
                                callback.onError(message, new CodeBuilder("", ((String) code[0]).intern()));

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Transport failures such as a lost connection or a timeout end here; the
                        // throwable itself is not shown to the user.
                        String message = context.getString(R.string.error_inesperado);
                        Object[] code = new Object[1];
                        decodeBlock(TextUtils.indexOf("", "") + 8, new int[]{}, code);
                        callback.onError(message, new CodeBuilder("", ((String) code[0]).intern()));
                    }

                    // Decodes the name of a reflectively called method into out[0].
                    private static void decodeCallbackName(short start, int length, short seed, Object[] out) {
                        // Builds count + 1 bytes, with count three times length, as a running sum.
                        // The first byte is 117 - seed, and each later one adds the
                        // responseNameBytes entry at the next index, starting from start + 5.
                        int count = length * 3;
                        int index = start + 4;
                        int value = 117 - seed;
                        byte[] data = responseNameBytes;
                        byte[] result = new byte[count + 1];
                        int position = -1;
                        if (data == null) {
                            position = -1;
                            value = index + count;
                        }
                        while (true) {
                            position++;
                            index++;
                            result[position] = (byte) value;
                            if (position == count) {
                                // String(byte[], int) with a high byte of 0 maps each byte to the
                                // char with the same low eight bits, so a byte of -1 becomes char
                                // 255, not a negative value.
                                out[0] = new String(result, 0);
                                return;
                            }
                            value = data[index] + value;
                        }
                    }
                });
    }

    /**
     * Delegates to the lazily injected AuthService; the listener's onUnauthorized is the caller.
     */
    protected final void expireSession() {
        authServiceProvider.getValue().expireSession();
    }

    /**
     * <p>Builds a {@link ManualEntryCardDataSerializer} from the card data entered in the
     * {@link InsertCardInformationContract.View}, each value encrypted with the key of the login data.
     *
     * <p>The presenter is passed as the first element of {@code args}.</p>
     *
     * @return ManualEntryCardDataSerializer
     */
    public static Object buildCardSerializer(Object[] args, int check, int negatedCheck, int identityHash) {
        // A ClassCastException results if args[0] is not a presenter.
        ManualEntryPaymentPresenter presenter = (ManualEntryPaymentPresenter) args[0];
        // The view's values are read at this moment, so the serializer captures whatever the
        // fields hold at submission. The same encryption key is fetched for each of the three
        // fields.
        String encryptedCardNumber = StringCipher.encrypt(presenter.view.getCardNumber(), presenter.loginData.readerSettings.getEncryptionKey());
        String encryptedExpiryDate = StringCipher.encrypt(presenter.view.getExpiryDate(), presenter.loginData.readerSettings.getEncryptionKey());
        String encryptedSecurityCode = StringCipher.encrypt(presenter.view.getSecurityCode(), presenter.loginData.readerSettings.getEncryptionKey());


        // The constructor takes number, expiry and code in that order.
        return new ManualEntryCardDataSerializer(encryptedCardNumber, encryptedExpiryDate, encryptedSecurityCode);
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeChars(boolean reverse, int rotation, int offset, char[] data, int length, Object[] out) {
        // Rebuilds a string of length chars from data. Each char is shifted by offset and passed
        // with charShiftKey to a reflective transform, then the array is optionally rotated left
        // and optionally reversed. Any throwable escapes unchecked through rethrow.
        try {
            CharCipherState state = new CharCipherState();
            char[] chars = new char[length];
            state.index = 0;
            // As in decodeBlock, the index advances only through the reflective call that receives
            // state.
            while (state.index < length) {
                state.current = data[state.index];
                // offset is added before the transform; a stored 10 with offset 150 becomes 160.
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char value = chars[index];
                int key = charShiftKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = DynamicLoader.methodCache.get(-697320721);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) DynamicLoader.loadClass((elapsedRealtimeNanos < 0L
                                ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3, Color.argb(0, 0, 0, 0) + 303,
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 | 0x22), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        DynamicLoader.methodCache.put(-697320721, method);
                    }
                    // The helper returns a boxed Character, which overwrites the shifted value in
                    // place.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = DynamicLoader.methodCache.get(-1901586004);
                    if (method == null) {
                        Class type = (Class) DynamicLoader.loadClass(87
                                - AndroidCharacter.getMirror('0'),
                                407 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (48 - AndroidCharacter.getMirror('0')));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 | 0x21), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-1901586004, method);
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
            // Left rotation: the first rotation chars move to the end, so for length 5 and
            // rotation 2, a b c d e becomes c d e a b. A rotation larger than length sends the
            // copies out of range.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            // Reversal is applied after rotation, and the two steps do not commute, so their order
            // must stay as written.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // Fills from the end of chars; this loop also advances only through the
                    // reflective call below.
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = DynamicLoader.methodCache.get(-1901586004);
                        if (method == null) {
                            int classIndex = 39 - TextUtils.indexOf("", "");
                            int classOffset = TextUtils.indexOf("", '0', 0, 0) + 408;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class type = (Class) DynamicLoader.loadClass(classIndex, classOffset,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 | 0x21), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1901586004, method);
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
                chars = reversed;
            }
            // Callers read the result from out[0] and intern it before use.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeString(short shift, int lengthSeed, int charSeed, byte mask, int offset, Object[] out) {
        // Rebuilds a string stored as deltas. A reflective call derives the length, another
        // produces the first character, and each further character is the previous one plus
        // ((table value + shift) XOR mask), read backwards from stringByteTable or, when that is
        // null, from stringShortTable.
        try {
            StringDecoderState state = new StringDecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ManualEntryPaymentPresenter.stringLengthKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = lengthSeed;
                Object method = DynamicLoader.methodCache.get(-1932739849);
                if (method == null) {
                    int classIndex = View.MeasureSpec.getSize(0) + 4;
                    int classOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1636;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class type = (Class) DynamicLoader.loadClass(classIndex, classOffset,
                            (char) (30707 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] name = new Object[1];
                    decodeName(b1, b2, (byte) (b2 + 2), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    DynamicLoader.methodCache.put(-1932739849, method);
                }
                // A result of -1 means the length is stored in a table rather than derived from
                // lengthSeed.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            Throwable error;
            decoding: {
                // On the table path the byte table is transformed entry by entry through a
                // reflective call. The transformed copy only decides whether a table exists; the
                // length is then read from the untransformed stringByteTable at a reflectively
                // computed index.
                if (fromTable != 0) {
                    byte[] table = ManualEntryPaymentPresenter.stringByteTable;
                    if (table != null) {
                        int count = table.length;
                        byte[] decoded = new byte[count];
                        int index = 0;
                        while (index < count) {
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = DynamicLoader.methodCache.get(-553899606);
                                if (method == null) {
                                    Class type = (Class) DynamicLoader.loadClass(View.resolveSizeAndState(0,
                                            0, 0) + 20, 1303 - Color.green(0),
                                            (char) (TextUtils.indexOf("", '0') + 50761));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] name = new Object[1];
                                    decodeName(b2, b3, (byte) b3, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    DynamicLoader.methodCache.put(-553899606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decoded[index] = byteValue;
                            index++;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] sourceTable = ManualEntryPaymentPresenter.stringByteTable;
                        int offsetKey = stringOffsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offset;
                            Object method = DynamicLoader.methodCache.get(-1932739849);
                            if (method == null) {
                                Class type = (Class) DynamicLoader.loadClass(Gravity.getAbsoluteGravity(0,
                                        0) + 4, ExpandableListView.getPackedPositionGroup(0L) + 1636,
                                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 30707));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] name = new Object[1];
                                decodeName(b1, b2, (byte) (b2 + 2), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                DynamicLoader.methodCache.put(-1932739849, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        // Both terms are cast to byte, and so is their sum, so the length is the
                        // low eight bits of the masked table entry plus the masked length key, and
                        // can be at most 127.
                        length = (byte) ((byte) (int) (sourceTable[index] ^ 0x38ded71b10092fc0L)
                                + (int) (ManualEntryPaymentPresenter.stringLengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without a byte table, the length is read from stringShortTable and kept
                        // to 16 bits.
                        length = (short) ((short) (int) (stringShortTable[offset
                                + (int) (stringOffsetKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (ManualEntryPaymentPresenter.stringLengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A non-positive length skips decoding, and out[0] receives the still-empty
                // builder.
                if (length > 0) {
                    // Reading starts at the slot of the last stored delta and moves backwards, one
                    // slot further on the table path. For offset 10 and length 4 the start is 12
                    // plus the masked offset key, plus 1 on the table path.
                    state.position = offset + length - 2
                            + (int) (stringOffsetKey ^ 0x38ded71b10092fc0L)
                            + (fromTable != 1 ? 0 : 1);
                    int charKey = ManualEntryPaymentPresenter.stringCharKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = state;
                        Object method = DynamicLoader.methodCache.get(1461278001);
                        if (method == null) {
                            Class type = (Class) DynamicLoader.loadClass(4
                                    - TextUtils.indexOf("", ""),
                                    989 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] name = new Object[1];
                            decodeName(b1, b2, (byte) (b2 + 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            DynamicLoader.methodCache.put(1461278001, method);
                        }
                        // After this call, state.current is appended to the returned builder as
                        // the first character, and it seeds the delta chain.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // The masked copy is made only to test that the table exists; the loop below
                    // masks each entry again as it reads it.
                    byte[] table = ManualEntryPaymentPresenter.stringByteTable;
                    if (table != null) {
                        int count = table.length;
                        byte[] decoded = new byte[count];
                        for (int i = 0; i < count; i++) {
                            decoded[i] = (byte) (int) (table[i] ^ 0x38ded71b10092fc0L);
                        }
                        table = decoded;
                    }
                    // The delta source depends only on whether stringByteTable is null, not on the
                    // fromTable flag used for the length.
                    int useTable = table != null ? 1 : 0;
                    state.count = 1;
                    while (state.count < length) {
                        if (useTable != 0) {
                            byte value = (byte) (int) (ManualEntryPaymentPresenter.stringByteTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            // Delta step: with previous 100, stored 3, shift 1 and mask 0 the
                            // result is 100 + (4 ^ 0) = 104. The byte cast lets deltas be
                            // negative.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (stringShortTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Unwraps reflection's wrapper exception so the caller sees the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Turns a successful JSON reply into the next screen's Intent. It reads the operation id,
     * amount and detail strings, picks a receipt screen when a status field matches an expected
     * decoded value and a signature screen otherwise, then attaches common extras and a Bundle and
     * hands the Intent to the view. Every key read here must be present except the two first
     * checked with has; a missing one throws, and the caller reports the generic error.
     */
    private void showPaymentResult(final Context context, JsonObject responseObj) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] operationIdKey = new Object[1];
        // Each key is rebuilt on demand from its own fixed arguments; the platform calls only feed
        // those arguments.
        decodeString((short) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                -3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                View.getDefaultSize(0, 0) - 518102580,
                (byte) ((android.os.Process.myPid() >> 22) + 50),
                618913377 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                operationIdKey);
        // Read as an int; a value that is not an integer throws and ends in the generic error.
        final int operationId = responseObj.get(((String) operationIdKey[0]).intern()).getAsInt();
        // The amount is taken in the login's default currency, not in any currency named in the
        // reply.
        Currency2 currency = loginData.currencyConfig.getDefaultCurrency();
        Object[] amountKey = new Object[1];
        decodeChars(false, 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                161 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{},
                5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), amountKey);
        double amount = responseObj.get(((String) amountKey[0]).intern()).getAsDouble();
        // This one MaterialMoney supplies the formatted amount, the plan text, the amount extra
        // and the raw amount in the Bundle.
        MaterialMoney money = new MaterialMoney(amount, currency);
        final String formattedAmount = MaterialMoneyHelper.asString(money);

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] operationDetailKey = new Object[1];
        decodeString((short) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                -4 - ImageFormat.getBitsPerPixel(0),
                KeyEvent.keyCodeFromString("") - 518102586,
                (byte) (-42 - TextUtils.indexOf("", "")),
                618913380 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                operationDetailKey);
        final String operationDetail = responseObj.get(((String) operationDetailKey[0]).intern()).getAsString();

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] holderDetailKey = new Object[1];
        decodeChars(true, 10 - (android.os.Process.myPid() >> 22),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 155, new char[]{},
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14, holderDetailKey);
        final String holderDetail = responseObj.get(((String) holderDetailKey[0]).intern()).getAsString();

        Object[] cardNumberKey = new Object[1];
        decodeChars(false, KeyEvent.normalizeMetaState(0) + 3, 158 - Color.blue(0), new char[]{},
                3 - Color.blue(0), cardNumberKey);
        final String cardNumber = responseObj.get(((String) cardNumberKey[0]).intern()).getAsString();
        // Store formats the plan text from the same money value as the amount.
        final String formattedPlan = store.name(money);

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] optionalCheckKey = new Object[1];
        decodeString((short) Color.blue(0),
                -3 - (ViewConfiguration.getTouchSlop() >> 8),
                -518102587 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 39),
                618913393 - View.MeasureSpec.getMode(0),
                optionalCheckKey);
        // Defaults to an empty string when its key is absent, so the Bundle always gets this
        // entry.
        String optionalDetail;
        if (responseObj.has(((String) optionalCheckKey[0]).intern())) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] optionalKey = new Object[1];
            decodeString((short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                    -4 - MotionEvent.axisFromString(""),
                    -518102588 - Color.green(0),
                    (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 39),
                    ImageFormat.getBitsPerPixel(0) + 618913394,
                    optionalKey);
            optionalDetail = responseObj.get(((String) optionalKey[0]).intern()).getAsString();
        } else {
            optionalDetail = "";
        }

        Object[] statusCheckKey = new Object[1];
        decodeChars(false, 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 158, new char[]{},
                17 - TextUtils.lastIndexOf("", '0', 0, 0), statusCheckKey);
        // Stays null unless the status check below matches, and null selects the signature path.
        Intent intent = null;
        if (responseObj.has(((String) statusCheckKey[0]).intern())) {
            Object[] statusKey = new Object[1];
            decodeChars(false, (ViewConfiguration.getTouchSlop() >> 8) + 2, Color.alpha(0) + 158, new char[]{},
                    18 - TextUtils.indexOf("", "", 0), statusKey);
            String status = responseObj.get(((String) statusKey[0]).intern()).getAsString();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            Object[] expectedStatus = new Object[1];
            decodeString((short) Gravity.getAbsoluteGravity(0, 0),
                    -2 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 518102573,
                    (byte) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 104),
                    View.resolveSize(0, 0) + 618913410,
                    expectedStatus);
            // Exact, case-sensitive comparison. Any other status, or a missing status field, leads
            // to signature capture.
            if (status.equals(((String) expectedStatus[0]).intern())) {
                intent = new Intent(context, SuccessAndSendReceiptActivity.class);
            }
        }
        if (intent == null) {
            String terms = context.getString(R.string.signature_terms);
            Object[] headingOut = new Object[1];
            decodeChars(true, 4 - KeyEvent.normalizeMetaState(0), 146 - View.combineMeasuredStates(0, 0), new char[]{},
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17, headingOut);
            String heading = ((String) headingOut[0]).intern();
            // The last four characters of the returned card number; a value shorter than four
            // characters throws StringIndexOutOfBoundsException, which the caller reports as the
            // generic error.
            String lastDigits = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            // Positional arguments: heading, amount, operation detail, terms, holder detail, last
            // digits, plan text and a colour resource.
            MaterialSignatureViewData viewData = new MaterialSignatureViewData(
                    heading,
                    formattedAmount,
                    operationDetail,
                    terms,
                    holderDetail,
                    lastDigits,
                    formattedPlan,
                    R.color.z_black
            );
            // The signature screen replaces the null Intent, so from here on both paths share the
            // code below.
            intent = new Intent(context, MaterialSignatureActivity.class);
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] viewDataKey = new Object[1];
            decodeString((short) Color.alpha(0),
                    -4 - TextUtils.indexOf("", '0', 0),
                    View.resolveSize(0, 0) - 518102578,
                    (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 57),
                    618913412 - TextUtils.indexOf("", '0'),
                    viewDataKey);
            // The view-data extra is added only on the signature path.
            intent.putExtra(((String) viewDataKey[0]).intern(), viewData);
        }
        // These three extras are added on both paths.
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, money);
        intent.putExtra(Constants.KEY_OPERATION_ID, operationId);

        // The Bundle repeats operation data under separately decoded keys and is attached as one
        // more extra.
        Bundle bundle = new Bundle();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] amountExtraKey = new Object[1];
        decodeChars(false, 14 - TextUtils.lastIndexOf("", '0'),
                154 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), new char[]{},
                32 - KeyEvent.getDeadChar(0, 0), amountExtraKey);
        // Stores the raw amount of the MaterialMoney built above, not the double string from the
        // reply.
        bundle.putDouble(((String) amountExtraKey[0]).intern(), MaterialMoneyHelper.getRawAmount(money));

        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] operationDetailExtraKey = new Object[1];
        decodeString((short) Color.red(0),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 3,
                -518102586 - (ViewConfiguration.getEdgeSlop() >> 16),
                (byte) (TextUtils.lastIndexOf("", '0') - 63),
                618913432 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                operationDetailExtraKey);
        bundle.putString(((String) operationDetailExtraKey[0]).intern(), operationDetail);

        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        Object[] cardNumberExtraKey = new Object[1];
        decodeString((short) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1),
                ExpandableListView.getPackedPositionChild(0L) - 2,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 518102586,
                (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 58),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 618913468,
                cardNumberExtraKey);
        bundle.putString(((String) cardNumberExtraKey[0]).intern(), cardNumber);

        Object[] optionalExtraKey = new Object[1];
        decodeString((short) (ViewConfiguration.getWindowTouchSlop() >> 8),
                -3 - TextUtils.getCapsMode("", 0, 0),
                -518102586 - Drawable.resolveOpacity(0, 0),
                (byte) (-34 - Color.blue(0)),
                618913498 - TextUtils.lastIndexOf("", '0', 0),
                optionalExtraKey);
        bundle.putString(((String) optionalExtraKey[0]).intern(), optionalDetail);

        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        Object[] fixedExtraKey = new Object[1];
        decodeString((short) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1),
                -4 - TextUtils.indexOf("", '0', 0, 0),
                -518102586 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (byte) (TextUtils.lastIndexOf("", '0') + 16),
                618913537 - TextUtils.indexOf("", "", 0),
                fixedExtraKey);
        String fixedKey = ((String) fixedExtraKey[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] fixedExtraValue = new Object[1];
        decodeChars(false, KeyEvent.normalizeMetaState(0) + 3,
                154 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), new char[]{},
                4 - Gravity.getAbsoluteGravity(0, 0), fixedExtraValue);
        // Both the key and the value of this entry are decoded constants, so the entry does not
        // depend on the reply.
        bundle.putString(fixedKey, ((String) fixedExtraValue[0]).intern());

        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        Object[] operationIdExtraKey = new Object[1];
        decodeChars(true, 16 - Color.blue(0),
                (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 154, new char[]{},
                TextUtils.getCapsMode("", 0, 0) + 36, operationIdExtraKey);
        // The operation id is stored both as a top-level extra and inside the Bundle.
        bundle.putInt(((String) operationIdExtraKey[0]).intern(), operationId);

        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        Object[] bundleKey = new Object[1];
        decodeChars(true, 23 - (android.os.Process.myPid() >> 22),
                (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) + 154, new char[]{},
                31 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1), bundleKey);
        intent.putExtra(((String) bundleKey[0]).intern(), bundle);

        // The view decides how to start the Intent; this presenter never starts an Activity
        // itself.
        this.view.continueFlowWithIntent(intent);
    }

    private ManualEntryCardDataSerializer createCardSerializer() {
        // Makes the same call as submitPayment, wrapped as an instance helper.
        return (ManualEntryCardDataSerializer) buildCardSerializer(new Object[]{this}, 2102237879,
                -2102237879, System.identityHashCode(this));
    }

    static InsertCardInformationContract.View getView(ManualEntryPaymentPresenter presenter) {
        // Static accessor the anonymous listener uses to read the current view field.
        return presenter.view;
    }

    // Decodes the name of a reflectively called method into out[0].
    private static void decodeName(int length, int start, short seed, Object[] out) {
        // Builds count + 1 bytes, with count twice length. The first byte is 106 - seed, and each
        // later one subtracts the nameBytes entry at the next index, starting from 4 - 4 * start.
        byte[] data = nameBytes;
        int count = length * 2;
        int index = 3 - start * 4;
        int value = 106 - seed;
        byte[] result = new byte[count + 1];
        int position = -1;
        if (data == null) {
            value = -value + count;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == count) {
                // As in decodeCallbackName, high byte 0 maps each byte to a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = -data[index] + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }
}
