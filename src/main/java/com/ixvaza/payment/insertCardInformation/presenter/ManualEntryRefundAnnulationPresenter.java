/*
 * Reads manually typed card details from the view, encrypts each one with the reader's key, and
 * sends them to the payment service as either an annulment or a refund of a history operation.
 * makeAuthorization builds the card payload first and then waits for a location. enqueueRequest
 * then picks the endpoint from isAnnulment and turns the HTTP outcome into calls on an
 * AuthorizationListener. On success, deliverResult copies fields of the response into an Intent
 * and hands it to the view. A 401 expires the session, and other failures become error dialogs.
 * JSON keys and extra names come from static decoders that share lookup tables and a reflective
 * method cache.
 */
package com.ixvaza.payment.insertCardInformation.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.deserializers.ManualEntryCardDataSerializer;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.payment.insertCardInformation.InsertCardInformationContract;
import com.ixvaza.platformservices.location.LocationProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.HashMap;

import model.MaterialMoneyHelper;

import o.CodeBuilder;
import support.DecoderCursor;
import support.DecoderState;
import common.DependencyInjector;
import common.LazyValue;
import common.OperationDataSerializer;
import common.PaymentFlow;
import support.ReflectionCache;
import o.StringCipher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManualEntryRefundAnnulationPresenter implements InsertCardInformationContract.Presenter{
    // Tables and keys for the string decoders
    private static final byte[] NAME_BYTES = {};
    private static final byte[] RESPONSE_NAME_BYTES = {};
    private static char[] responseKeyTable = new char[]{};
    /**
     * keyMask, keyShift and keyChar are each XORed with the same 64-bit constant inside decode,
     * and the results are folded into every output character.
     */
    private static long keyMask = 8205551751029217665L;
    private static int keyShift = 358112150;
    private static char keyChar = '\u5981';

    /**
     * Resolved once in the constructor; its getLocation callback is what starts the network
     * request in makeAuthorization.
     */
    private LocationProvider locationProvider;
    private final HistoryOperation operation;
    private final MaterialMoney money;
    /**
     * Held lazily and read only through get() in logout, so the session service is obtained only
     * when a 401 arrives.
     */
    private transient LazyValue<AuthService> authService;
    /**
     * True sends the request to makeAnnulment, false to makeRefund; both receive the same three
     * payloads.
     */
    private final boolean isAnnulment;
    private final boolean isValid;

    /**
     * Can be replaced through setView. Callbacks and buildSerializer use whichever view is set
     * when they run, so a view must be present before makeAuthorization.
     */
    private transient InsertCardInformationContract.View view;
    /**
     * Written twice in deliverResult; the second read replaces the first, and the final value is
     * the one put in the Intent.
     */
    private int extraInt;
    /**
     * Supplies readerSettings.encryptionKey for buildSerializer and is passed to both the
     * user-data and operation-data serializers.
     */
    private final MaterialLoginData loginData;

    public ManualEntryRefundAnnulationPresenter(InsertCardInformationContract.View view,
                                                MaterialLoginData loginData,
                                                HistoryOperation operation,
                                                MaterialMoney money,
                                                         boolean isAnnulment,
                                                         boolean isValid) {
        // The auth service comes through inject as a LazyValue, while the location provider is
        // fetched directly with get and cast.
        this.authService = DependencyInjector.inject(AuthService.class);
        this.locationProvider = (LocationProvider) DependencyInjector.get(LocationProvider.class);
        this.view = view;
        this.loginData = loginData;
        this.operation = operation;
        this.money = money;
        this.isAnnulment = isAnnulment;
        this.isValid = isValid;
    }

    /**
     * Static entry that treats args[0] as the presenter and ignores the other arguments; anything
     * other than this class in args[0] fails with ClassCastException.
     */
    public static Object createCardData(Object[] args, int code, int mask, int identityHash) {
        return ((ManualEntryRefundAnnulationPresenter) args[0]).buildSerializer();
    }

    @Override
    public void setView(InsertCardInformationContract.View view) {
        this.view = view;
    }

    @Override
    public void makeAuthorization(Context context) {
        // The card fields are read and encrypted before the location request, so the payload
        // reflects what the view holds at call time, not when the location arrives.
        ManualEntryCardDataSerializer cardData = buildSerializer();
        locationProvider.getLocation((location -> {
            sendPaymentRequest(context, location, cardData);
            // The callback type expects a return value, so the lambda returns null after starting
            // the request.
            return null;
        }));
    }

    /**
     * Builds the user-data payload with the resolved location and the operation payload with the
     * stored operation and money, then passes them with the card data to enqueueRequest.
     */
    private void sendPaymentRequest(Context context, Location location, ManualEntryCardDataSerializer cardData) {
        enqueueRequest(context, cardData,
                new PaymentUserDataSerializer(loginData, location),
                new OperationDataSerializer(loginData, operation, money),
                new PaymentFlow.Callbacks.AuthorizationListener() {
                    @Override
                    public void onSuccess(JsonObject result, CodeBuilder details) {
                        // Only the success path forwards data, through deliverResult to the view.
                        deliverResult(result);
                    }

                    @Override
                    public void onRejectedWithMessage(String message) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStatus(String message) {

                    }

                    @Override
                    public void onRejected() {

                    }

                    @Override
                    public void onUnauthorized() {
                        // Reached only for an HTTP 401 from enqueueRequest.
                        logout();
                    }

                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onError(String message, CodeBuilder details) {
                        // Shows whatever message enqueueRequest passes: the server's error text or
                        // the generic error_inesperado string.
                        view.showDialogError(message);
                    }

                    @Override
                    public void onDetails(String first, String second) {

                    }
                });
    }

    /**
     * Reads the fields of a successful response whose keys come from decode, packs them into a new
     * Intent, and finishes the view with it.
     */
    private void deliverResult(JsonObject result) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The fourth argument is 1 minus the sign of elapsedRealtime. That clock counts from boot
        // and is positive, so the offset works out to 0.
        extraInt = result.get(decode((char) (android.os.Process.getGidForName("") + 13253), new char[]{}, new char[]{},
                1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), new char[]{}).intern()).getAsInt();
        Intent intent = new Intent();

                extraInt = result.get(decode((char) (Color.rgb(0, 0, 0) + 16790468), new char[]{}, new char[]{},
                        Drawable.resolveOpacity(0, 0), new char[]{'\u64ca', '\ua3ae'}).intern()).getAsInt();
                // The amount extra comes from the local money object through MaterialMoneyHelper,
                // not from the response.
                double rawAmount = MaterialMoneyHelper.getRawAmount(money);

                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                // Defaults to an empty string when the response lacks the key, so that extra is
                // always present.
                String textValue = "";
                if (result.has(decode((char) (ExpandableListView.getPackedPositionChild(0L) + 39590), new char[]{}, new char[]{},
                        (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 356647790, new char[]{}).intern())) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // The sign of getMaxVolume is added to a fixed base, the same arithmetic
                    // pattern used for the other key offsets in this method.
                    if (result.get(decode((char) (39589 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), new char[]{}, new char[]{},
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 356647790, new char[]{}).intern()) != null) {
                        textValue = result.get(decode((char) (39589 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), new char[]{}, new char[]{},
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 356647791, new char[]{}).intern()).getAsString();
                    }
                }

                // Defaults to 0 when the response does not contain the key.
                int numberValue = 0;
                if (result.has(decode((char) ((KeyEvent.getMaxKeyCode() >> 16) + 15100), new char[]{}, new char[]{},
                        1741262800 - Color.argb(0, 0, 0, 0), new char[]{}).intern())) {
                    numberValue = result.get(decode((char) (Color.blue(0) + 15100), new char[]{}, new char[]{},
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1741262801, new char[]{}).intern()).getAsInt();
                }

                // Four extras are written: the raw amount, the text value, the number value and
                // extraInt, each under a name produced by decode.
                intent.putExtra(decode((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 50013), new char[]{}, new char[]{},
                        TextUtils.getCapsMode("", 0, 0), new char[]{}).intern(), rawAmount);
                long uptimeMillis = SystemClock.uptimeMillis();
                intent.putExtra(decode((char) TextUtils.indexOf("", "", 0, 0), new char[]{}, new char[]{},
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, new char[]{}).intern(), textValue);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                intent.putExtra(decode((char) TextUtils.indexOf("", "", 0, 0), new char[]{}, new char[]{},
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1, new char[]{}).intern(), numberValue);
                intent.putExtra(decode((char) (53077 - TextUtils.indexOf("", "")), new char[]{}, new char[]{},
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1476181655, new char[]{}).intern(), extraInt);
        // The intent is passed to the view together with the constant 2400.
        view.finishWith(intent, 2400);
    }

    private void logout() {
        // Expires the session through the lazily resolved AuthService; no other cleanup happens
        // here.
        authService.get().expireSession();
    }

    private void enqueueRequest(Context context,
                                ManualEntryCardDataSerializer cardData,
                                PaymentUserDataSerializer userData,
                                OperationDataSerializer deviceData,
                                final PaymentFlow.Callbacks.AuthorizationListener listener) {

        Call<JsonObject> serviceCall;
        // Both branches serialize the three payloads the same way and pass two new empty maps;
        // only the service method differs.
        if(isAnnulment){
            serviceCall = ApiClientModule.getServiceGenerator().createService(PaymentInterface.class).makeAnnulment(userData.serialize(), cardData.serialize(), deviceData.serialize(), new HashMap<>(), new HashMap<>());
        }else{
            serviceCall = ApiClientModule.getServiceGenerator().createService(PaymentInterface.class).makeRefund(userData.serialize(), cardData.serialize(), deviceData.serialize(), new HashMap<>(), new HashMap<>());
        }
        // The call runs asynchronously, and every outcome reaches exactly one listener method from
        // onResponse or onFailure.
        serviceCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // isSuccessful covers 2xx codes; everything else goes to the error branch below.
                if (response.isSuccessful()) {
                    JsonObject result = response.body();
                    try {
                        // The code is taken from the first of two decoded keys that the result
                        // contains, upper-cased. If neither key is present it becomes an empty
                        // string.
                        String code = result.has(decodeResponseKey(new int[]{}, false, new byte[]{}).intern())
                                ? result.get(decodeResponseKey(new int[]{}, false, new byte[]{}).intern()).getAsString().toUpperCase()
                                : result.has(decodeResponseKey(new int[]{}, false, new byte[]{}).intern())
                                ? result.get(decodeResponseKey(new int[]{}, false, new byte[]{}).intern()).getAsString().toUpperCase()
                                : "";
                        listener.onSuccess(result, new CodeBuilder(code, decodeResponseKey(new int[]{}, false, new byte[]{0, 1, 1, 0, 1, 1, 1, 1}).intern()));
                    } catch (Exception exception) {
                        listener.onError(context.getString(R.string.error_inesperado), new CodeBuilder("", decodeResponseKey(new int[]{}, true, new byte[]{}).intern()));
                    }
                } else {
                    // A 401 goes to onUnauthorized, which expires the session rather than showing
                    // a dialog.
                    if (response.code() == 401) {
                        listener.onUnauthorized();
                    } else {
                        try {
                            // The error body is read as text and parsed as a JSON object; a
                            // failure to read or parse falls through to the outer catch.
                            String errorJSONData = response.errorBody().string();
                            JsonObject errorData = new JsonParser().parse(errorJSONData).getAsJsonObject();
                            JsonObject error = errorData.get(decodeResponseKey(new int[]{}, true, new byte[]{}).intern()).getAsJsonObject();

                            String errorMessage = error.get(decodeResponseKey(new int[]{}, true, new byte[]{1, 0, 0, 0, 0, 0, 0}).intern()).getAsString();
                            int errorCode;
                            try {
                                // The error code is read from a nested object under two decoded
                                // keys.
                                errorCode = errorData.get(decodeResponseKey(new int[]{}, true, new byte[]{}).intern()).getAsJsonObject().get(decodeResponseKey(new int[]{}, true, new byte[]{}).intern()).getAsInt();
                            } catch (NumberFormatException ex) {
                                errorCode = -1;
                            }

                            // Server code 723 forwards the message as a rejection, and 789 signals
                            // a plain rejection. Any other value, including -1, shows the server
                            // message as an error.
                            if (errorCode == 723) {
                                listener.onRejectedWithMessage((errorMessage));
                            } else if (errorCode == 789) {
                                listener.onRejected();
                            } else {
                                listener.onError(errorMessage, new CodeBuilder("", decodeResponseKey(new int[]{}, true, new byte[]{}).intern()));
                            }
                        } catch (Exception exception) {
                            listener.onError(context.getString(R.string.error_inesperado), new CodeBuilder("", decodeResponseKey(new int[]{}, true, new byte[]{}).intern()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures such as no network or a timeout always show the generic
                // unexpected-error string.
                listener.onError(context.getString(R.string.error_inesperado), new CodeBuilder("", decodeResponseKey(new int[]{}, true, new byte[]{}).intern()));
            }
        });
    }

    /**
     * Each of the three view values is encrypted separately with the same reader key before being
     * wrapped in the serializer.
     */
    private ManualEntryCardDataSerializer buildSerializer() {
        String cardNumber = StringCipher.encrypt(view.getCardNumber(), loginData.readerSettings.encryptionKey);
        String expiryDate = StringCipher.encrypt(view.getExpiryDate(), loginData.readerSettings.encryptionKey);
        String securityCode = StringCipher.encrypt(view.getSecurityCode(), loginData.readerSettings.encryptionKey);
        return new ManualEntryCardDataSerializer(cardNumber, expiryDate, securityCode);
    }

    // Rebuilds an encoded string; the mixing steps are looked up reflectively and cached in ReflectionCache.
    private static String decode(char seed, char[] keys, char[] table, int offset, char[] data) {
        // Works on copies of keys and table, so the caller's arrays are left unchanged.
        try {
            DecoderState state = new DecoderState();
            char[] keyCopy = new char[keys.length];
            char[] tableCopy = new char[table.length];
            System.arraycopy(keys, 0, keyCopy, 0, keys.length);
            System.arraycopy(table, 0, tableCopy, 0, table.length);
            // The seed is XORed into the first key, and the offset is added to the third table
            // entry, before any output character is produced.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            char[] result = new char[data.length];
            state.index = 0;
            while (state.index < data.length) {
                // Each reflective helper is resolved on first use and stored in
                // ReflectionCache.methods under a fixed integer id, so later characters and later
                // calls skip the class load.
                Object firstMethod = ReflectionCache.methods.get(1264827685);
                if (firstMethod == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14,
                            971 - View.resolveSizeAndState(0, 0, 0), (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                    firstMethod = type.getMethod(decodeName(0, (byte) 0, (byte) 2), Object.class);
                    ReflectionCache.methods.put(1264827685, firstMethod);
                }
                // The first helper derives the table index from the current decoder state.
                int tableIndex = (Integer) ((Method) firstMethod).invoke(null, state);

                Object secondMethod = ReflectionCache.methods.get(1116259111);
                if (secondMethod == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 39,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 523, (char) KeyEvent.getDeadChar(0, 0));
                    secondMethod = type.getMethod(decodeName(0, (byte) 0, (byte) 1), Object.class);
                    ReflectionCache.methods.put(1116259111, secondMethod);
                }
                // The second helper derives the key index from the same state.
                int keyIndex = (Integer) ((Method) secondMethod).invoke(null, state);

                // The key slot cycles through index % 4, so the key array must have at least four
                // entries.
                int keyMix = keyCopy[state.index % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                Object stepMethod = ReflectionCache.methods.get(-1432081152);
                if (stepMethod == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 24,
                            TextUtils.getTrimmedLength("") + 307, (char) (android.os.Process.myPid() >> 22));
                    stepMethod = type.getMethod(decodeName(0, (byte) 0, (byte) 0), Object.class, int.class, int.class);
                    ReflectionCache.methods.put(-1432081152, stepMethod);
                }
                ((Method) stepMethod).invoke(null, state, keyMix, (int) tableChar);

                int valueMix = keyCopy[keyIndex] * 32718;
                char valueChar = tableCopy[tableIndex];
                Object mixMethod = ReflectionCache.methods.get(350408302);
                if (mixMethod == null) {
                    mixMethod = ((Class<?>) ReflectionCache.loadClass(33 - (android.os.Process.myPid() >> 22),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 131,
                            (char) (18515 - (ViewConfiguration.getTapTimeout() >> 16))))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(350408302, mixMethod);
                }
                // The mix helper combines the scaled key with the table character into a new table
                // value.
                char mixed = (Character) ((Method) mixMethod).invoke(null, valueMix, (int) valueChar);

                // Writing back into both the table and the key makes each later character depend
                // on every earlier one, so characters cannot be decoded out of order.
                tableCopy[keyIndex] = mixed;
                keyCopy[keyIndex] = (char) state.lastChar;
                // The output character is the updated key XOR the input character XOR the three
                // masked constants.
                result[state.index] = (char) (int) (keyCopy[keyIndex] ^ data[state.index] ^ (keyMask ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (keyShift ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                state.index++;
            }
            return new String(result);
        } catch (Throwable e) {
            // Reflective calls wrap failures in InvocationTargetException, so the cause is
            // rethrown when present and the original throwable otherwise.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Builds a name by running differences: it starts at 116 minus three times shift and subtracts
     * successive NAME_BYTES entries. With start 0 the buffer holds one byte and end is 0, so the
     * loop returns right after writing the first value.
     */
    private static String decodeName(int start, byte step, byte shift) {
        int value = 116 - shift * 3;
        byte[] source = NAME_BYTES;
        int last = start * 3;
        int position = step * 4 + 4;
        byte[] bytes = new byte[1 - last];
        int end = 0 - last;
        int index = -1;
        // With a null source, the first value is lowered by the start position and the read
        // position moves forward by one.
        if (source == null) {
            int next = position;
            next++;
            index = -1;
            value = -position + value;
            position = next;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == end) {
                // The hibyte-0 String constructor widens each byte to a char with a zero high
                // byte.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            position++;
            value = -delta + value;
        }
    }

    // Rebuilds an encoded response key from the shared table: params are start, length, shift and rotation.
    private static String decodeResponseKey(int[] params, boolean reverse, byte[] flags) {
        try {
            // The cursor is shared with the reflective advance helper, which moves it forward
            // inside the flag loop.
            DecoderCursor cursor = new DecoderCursor();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = responseKeyTable;
            // Each table character is first passed through a cached reflective mapping before
            // slicing.
            if (source != null) {
                char[] mapped = new char[source.length];
                for (int i = 0; i < source.length; i++) {
                    char current = source[i];
                    Object mapMethod = ReflectionCache.methods.get(-647888390);
                    if (mapMethod == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(3 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1435,
                                (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                        mapMethod = type.getMethod(decodeResponseMethodName((short) 0, 0, (short) 2), int.class);
                        ReflectionCache.methods.put(-647888390, mapMethod);
                    }
                    mapped[i] = (Character) ((Method) mapMethod).invoke(null, (int) current);
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // Copies length characters starting at start, so start plus length must stay within
            // the table.
            System.arraycopy(source, start, chars, 0, length);
            // A null flags array skips the chaining step. Otherwise flags needs at least length
            // entries, and a 1 selects the first mix helper while any other value selects the
            // second.
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.position = 0;
                char previous = '\0';
                while (cursor.position < length) {
                    int position = cursor.position;
                    char current = chars[cursor.position];
                    Object mixMethod;
                    if (flags[cursor.position] == 1) {
                        mixMethod = ReflectionCache.methods.get(-2099486902);
                        if (mixMethod == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(24 - (android.os.Process.myTid() >> 22),
                                    1335 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) Color.blue(0));
                            mixMethod = type.getMethod(decodeResponseMethodName((short) 0, 0, (short) 3), int.class, int.class);
                            ReflectionCache.methods.put(-2099486902, mixMethod);
                        }
                    } else {
                        mixMethod = ReflectionCache.methods.get(-195520454);
                        if (mixMethod == null) {
                            int first = TextUtils.lastIndexOf("", '0') + 5;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(first,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1472,
                                    (char) (android.os.Process.myPid() >> 22));
                            mixMethod = type.getMethod(decodeResponseMethodName((short) 0, 0, (short) 0), int.class, int.class);
                            ReflectionCache.methods.put(-195520454, mixMethod);
                        }
                    }
                    // Each character is mixed with the previous output character, which starts at
                    // the null character, so the result chains left to right.
                    mixed[position] = (Character) ((Method) mixMethod).invoke(null, (int) current, (int) previous);
                    previous = mixed[cursor.position];
                    Object advanceMethod = ReflectionCache.methods.get(470937585);
                    if (advanceMethod == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(3 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1489,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        advanceMethod = type.getMethod(decodeResponseMethodName((short) 0, 0, (short) 1), Object.class, Object.class);
                        ReflectionCache.methods.put(470937585, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, cursor, cursor);
                }
                chars = mixed;
            }
            // Rotates left by rotation. For example, length 5 and rotation 2 turn abcde into
            // cdeab: copy[2..4] goes to the front and copy[0..1] to the end.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after rotation, so the order of these two steps changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                for (cursor.position = 0; cursor.position < length; cursor.position++) {
                    reversed[cursor.position] = chars[length - cursor.position - 1];
                }
                chars = reversed;
            }
            // Subtracts shift from every character last; a shift of 0 or less leaves the
            // characters unchanged.
            if (shift > 0) {
                for (cursor.position = 0; cursor.position < length; cursor.position++) {
                    chars[cursor.position] = (char) (chars[cursor.position] - shift);
                }
            }
            return new String(chars);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Same running-difference scheme as decodeName, starting at 121 minus shift over
     * RESPONSE_NAME_BYTES. With count 0 it writes one byte and returns before reading the source.
     */
    private static String decodeResponseMethodName(short start, int count, short shift) {
        int last = count * 3;
        byte[] source = RESPONSE_NAME_BYTES;
        int position = 3 - start * 2;
        int value = 121 - shift;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        // A null source replaces the starting value with the position minus last.
        if (source == null) {
            value = position + -last;
        }
        while (true) {
            // The position is incremented before each read, so with start 0 the first difference
            // would come from index 4.
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value += -source[position];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the unchecked cast lets checked exceptions pass without a
        // throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end their control flow.
        throw (T) thrown;
    }
}
