/*
 * Turns one stored history operation into the DrdAdapter contract for a card refund. The
 * constructor keeps the operation, the login data and an amount, building the amount from the
 * operation's total and currency code when none is given. The user, setting, history and payment
 * method manager are built from the login data and context on first request and then reused. The
 * context is transient, so it is null after Java deserialization and setContext must be called
 * before anything that builds from it or creates an intent. Card details stored by
 * setCardInformation feed getContinueIntentForRetrievedData, which packs card and reader data into
 * a refund intent for the security code and document screen; getChangeReaderIntent records the
 * chosen reader and returns the payment flow manager's refund intent for one reader model.
 */
package com.ixvaza.payment.oldDataAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.Readers.securityCode.MaterialSecurityCodeAndDocumentActivity;

import com.ixvaza.model.Constants;
import com.ixvaza.model.Currency;
import com.ixvaza.model.History;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.PaymentMethodManager;
import com.ixvaza.model.Sale;
import com.ixvaza.model.Setting;
import com.ixvaza.model.User;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.utils.httpClient.RequestView;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;

import model.DefaultCurrencyProvider;

import support.CardData;
import support.CipherState;
import o.Currency2;
import kotlin.jvm.internal.Intrinsics;
import support.ReaderData;
import o.ReaderSettings;
import support.ReflectionHelper;
import o.SafeLabel;
import support.CardEncryption;

public class DrdRefundAdapter implements DrdAdapter, Serializable {
    /**
     * Byte table read by decodeStringSizingMethod, where each output byte after the first
     * subtracts the next table entry from a running value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 202;
    // Counters driving the string decoder's opaque branches.
    private static int cipherSeed = 0;
    private static int cipherStep = 1;
    // Counters driving the opaque branches of the adapter methods.
    private static int flowSeed = 0;
    private static int flowStep = 1;
    /**
     * Passed through the same reflected mapping as the alphabet; the mapped value is the row width
     * of the alphabet grid in decodeString, so a position is row times width plus column.
     */
    private static char cipherKey = '\u50bb';
    /**
     * Each character is passed through a reflected mapping before use as the cipher grid; when
     * this is null the mapping step is skipped and the null is used as the grid.
     */
    private static char[] cipherAlphabet = {};

    /**
     * Starts as the string decoded in the constructor and is replaced by
     * saveAndSetBoughtReaderName.
     */
    private String readerName;
    /**
     * Built on the first getSetting call and cached from then on.
     */
    private Setting setting;
    private MaterialLoginData loginData;
    /**
     * Built on the first getUser call from the login data's reader settings.
     */
    private User user;
    private PaymentMethodManager paymentMethodManager;
    /**
     * Built on the first getHistory call, holding only the adapter's own operation.
     */
    private History history;
    private HistoryOperation operation;

    /**
     * Transient, so it is lost on serialization; the owner must call setContext again before
     * anything that needs it.
     */
    private transient Context context;

    /**
     * getContinueIntentForRetrievedData reads its fields directly, so this must be set before that
     * call.
     */
    private SafeLabel cardInformation;

    /**
     * Carried into both the continue intent and the refund intent built by getChangeReaderIntent.
     */
    private MaterialMoney amount;

    public DrdRefundAdapter(HistoryOperation operation, MaterialLoginData loginData, MaterialMoney amount) {
        char[] encoded = {};
        byte offset = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 50);
        // The trimmed length of an empty string is 0, so five characters are decoded for the
        // reader name.
        int length = TextUtils.getTrimmedLength("") + 5;
        Object[] result = new Object[1];
        decodeString(encoded, offset, length, result);
        this.readerName = ((String) result[0]).intern();
        this.operation = operation;
        this.loginData = loginData;
        this.amount = amount;
        // Without an amount, the operation must be non-null, since its total and currency code are
        // read to build one through the default currency provider.
        if (amount == null) {
            this.amount = new MaterialMoney(operation.getTotal(),
                    DefaultCurrencyProvider.getInstance().getCurrencyFor(operation.getCurrencyCode()));
            int next = flowSeed + 117;
            flowStep = next % 128;
            if (next % 2 != 0) {
                int unused = 2 % 2;
            }
        }
        int next = flowStep + 19;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    @Override
    public void setContext(Context context) {
        int unused = 2 % 2;
        int next = flowStep + 11;
        flowSeed = next % 128;
        int parity = next % 2;
        // Stored for the later lazy builders and for the intents; objects already built keep the
        // context they were made with.
        this.context = context;
        if (parity != 0) {
            int crash = 79 / 0;
        }
    }

    @Override
    public PaymentMethodManager getPaymentMethodManager() {
        int unused = 2 % 2;
        int next = flowSeed + 13;
        flowStep = next % 128;
        int parity = next % 2;
        // Created once with whatever context is stored at that time; a later setContext does not
        // rebuild it.
        if (this.paymentMethodManager == null) {
            this.paymentMethodManager = new PaymentMethodManager(this.context);
        }
        PaymentMethodManager paymentMethodManager = this.paymentMethodManager;
        int after = flowSeed + 101;
        flowStep = after % 128;
        int afterParity = after % 2;
        return paymentMethodManager;
    }

    @Override
    public MaterialLoginData getLoginData() {
        int unused = 2 % 2;
        int step = flowStep;
        int next = step + 3;
        flowSeed = next % 128;
        int parity = next % 2;
        // Returns the instance passed to the constructor, not a copy, so changes made through it,
        // such as the selected reader, are visible here.
        MaterialLoginData materialLoginData = this.loginData;
        int after = step + 51;
        flowSeed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return materialLoginData;
    }

    @Override
    public User getUser() {
        int unused = 2 % 2;
        int next = flowStep + 113;
        flowSeed = next % 128;
        // The labelled block lets a cached user skip construction and fall through to the shared
        // return.
        check: {
            if (next % 2 != 0) {
                User current = this.user;
                int crash = 97 / 0;
                if (current != null) {
                    break check;
                }
            } else if (this.user != null) {
                break check;
            }
            // The user is derived from the reader settings inside the login data, so loginData and
            // its readerSettings must be non-null; manual entry is always turned off.
            this.user = new User();
            this.user.setToken(loginData.readerSettings.token);
            this.user.setId(loginData.readerSettings.getId());
            this.user.setCountryCode(loginData.readerSettings.countryCode);
            this.user.setManualEntry(false);
        }
        User result = this.user;
        int after = flowSeed + 121;
        flowStep = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public Setting getSetting() {
        int unused = 2 % 2;
        int next = flowSeed + 1;
        flowStep = next % 128;
        int parity = next % 2;
        // On first call the setting is filled with a one-currency list drawn from the login data's
        // default currency.
        if (this.setting == null) {
            this.setting = new Setting();
            ArrayList<Currency> arrayList = new ArrayList<>(1);
            Currency currency = new Currency();
            Currency2 codeCurrency = loginData.currencyConfig.defaultCurrency;
            Currency2 nameEnCurrency = null;
            if (codeCurrency != null) {
                int step = flowSeed + 79;
                flowStep = step % 128;
                int stepParity = step % 2;
            } else {
                // The Kotlin runtime helper throws, so the null assignment after it never runs; a
                // missing default currency ends the build with that exception instead of an NPE.
                Intrinsics.throwUninitializedPropertyAccessException("");
                codeCurrency = null;
            }
            // The default currency is read again before each of the five properties and each read
            // is checked separately, so every property comes from the same field.
            currency.setCode(codeCurrency.isoCode);
            Currency2 symbolCurrency = loginData.currencyConfig.defaultCurrency;
            if (symbolCurrency == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                symbolCurrency = null;
            }
            currency.setSymbol(symbolCurrency.symbol);
            Currency2 rateCurrency = loginData.currencyConfig.defaultCurrency;
            if (rateCurrency == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                rateCurrency = null;
            }
            currency.setExchangeRate(rateCurrency.exchangeRate);
            Currency2 nameEsCurrency = loginData.currencyConfig.defaultCurrency;
            if (nameEsCurrency == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                nameEsCurrency = null;
            }
            currency.setName_es(nameEsCurrency.nameEs);
            Currency2 loadedCurrency = loginData.currencyConfig.defaultCurrency;
            if (loadedCurrency != null) {
                int step = flowStep + 103;
                flowSeed = step % 128;
                if (step % 2 != 0) {
                    int crash = 11 / 0;
                }
                nameEnCurrency = loadedCurrency;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("");
            }
            currency.setName_en(nameEnCurrency.nameEn);
            arrayList.add(currency);
            this.setting.setCurrencies(arrayList);
            // The signature limit is zero, and its currency code matches the only currency in the
            // list.
            this.setting.setSignatureLimitAmount(0.0d);
            this.setting.setSignatureLimitCurrencyCode(currency.getCode());
        }
        return this.setting;
    }

    @Override
    public History getHistory() {
        int unused = 2 % 2;
        int next = flowSeed + 27;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // The history is created once and seeded with this adapter's operation, so repeated calls
        // do not add the operation twice.
        if (this.history == null) {
            this.history = new History(this.context);
            this.history.addHistoryOperation(this.operation);
        }
        History result = this.history;
        int after = flowSeed + 41;
        flowStep = after % 128;
        if (after % 2 == 0) {
            int crash = 93 / 0;
        }
        return result;
    }

    @Override
    public Sale getSale() {
        int unused = 2 % 2;
        // A new Sale is created on each call and is not cached; it calls getSetting, so the
        // setting is built here if it was not built before.
        Sale sale = new Sale(this.context, getSetting().getCurrencies());
        int next = flowStep + 97;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sale;
    }

    @Override
    public void saveAndSetBoughtReaderName(String name) {
        int unused = 2 % 2;
        int next = flowSeed + 57;
        flowStep = next % 128;
        int parity = next % 2;
        // Only the name is taken from the argument; the selected reader in the login data's
        // settings is always set to GardazoQposBt, whatever name is given.
        this.readerName = name;
        ReaderSettings readerSettings = this.loginData.readerSettings;
        ReaderModel model = ReaderModel.GardazoQposBt;
        // The Kotlin null check throws if the enum constant were null, before the settings are
        // changed.
        Intrinsics.checkNotNullExpressionValue(model, "");
        readerSettings.selectedReader = model;
        int after = flowSeed + 99;
        flowStep = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public String boughtReaderName() {
        int unused = 2 % 2;
        int seed = flowSeed;
        int next = seed + 125;
        flowStep = next % 128;
        int parity = next % 2;
        // Returns the name set by the last saveAndSetBoughtReaderName call, or the name decoded in
        // the constructor if there was none.
        String name = this.readerName;
        int after = seed + 51;
        flowStep = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public void setCardInformation(SafeLabel cardInformation) {
        int unused = 2 % 2;
        int step = flowStep;
        int next = step + 11;
        flowSeed = next % 128;
        int parity = next % 2;
        // Overwrites any earlier card information; a null here makes the next
        // getContinueIntentForRetrievedData call fail on the first field read.
        this.cardInformation = cardInformation;
        int after = step + 45;
        flowSeed = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public SafeLabel getCardInformation() {
        int unused = 2 % 2;
        int next = flowSeed + 95;
        int step = flowStep = next % 128;
        int parity = next % 2;
        // Returns the stored reference as set, null if setCardInformation was never called.
        SafeLabel safeLabel = this.cardInformation;
        int after = step + 53;
        flowSeed = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return safeLabel;
    }

    @Override
    public void makeCashPayment(RequestView requestView, DrdAdapter.CashPaymentSuccessListener cashPaymentSuccessListener) {
        int unused = 2 % 2;
        int next = flowSeed + 81;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Intent getContinueIntentForRetrievedData(String str) {
        int unused = 2 % 2;
        char[] encoded = {};
        byte offset = (byte) (90 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        // TextUtils.lastIndexOf returns -1 when the character is not found, and the empty string
        // holds none, so the length is 5.
        int length = 4 - TextUtils.lastIndexOf("", '0', 0);
        Object[] result = new Object[1];
        decodeString(encoded, offset, length, result);
        String lastPart = ((String) result[0]).intern();
        // All card fields come from cardInformation, which must be set; a null there fails here
        // with a NullPointerException.
        String cardNumber = this.cardInformation.cardNumber;
        String cardToken = this.cardInformation.cardToken;
        String cardExpiration = this.cardInformation.getCardExpiration();
        String cardHolderName = this.cardInformation.cardHolderName;
        String email = this.cardInformation.email;
        String extraInfo = this.cardInformation.extraInfo;
        // Email and extra info travel together as one CardEncryption pair inside the card data.
        CardEncryption textPair = new CardEncryption(email, extraInfo);
        CardData cardDataModel = new CardData(lastPart, cardNumber, cardToken, cardExpiration, cardHolderName, textPair);
        String cardHolderDocument = this.cardInformation.cardHolderDocument;
        float cardAmount = this.cardInformation.amount;
        ReaderModel model = ReaderModel.GardazoQposBt;
        String holderDocument = this.cardInformation.cardHolderDocument;
        // The reader data uses the cardholder document in both document slots, a zero amount, the
        // fixed reader model, two false flags and two nulls; the refund amount travels separately
        // as the adapter's amount.
        ReaderData readerDataModel = new ReaderData(cardHolderDocument, 0.0d, model, holderDocument, false, false, null, null);
        Context currentContext = this.context;
        // The target screen receives the refund flag, the login data, card and reader data, the
        // history operation and the amount, each under its Constants key.
        Intent intent = new Intent(currentContext, MaterialSecurityCodeAndDocumentActivity.class);
        intent.putExtra(Constants.MATERIAL_KEY_IS_REFUND, true);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getLoginData());
        intent.putExtra(Constants.MATERIAL_CARD_DATA_KEY, cardDataModel);
        intent.putExtra(Constants.KEY_READER_DATA, readerDataModel);
        intent.putExtra(Constants.KEY_HISTORY_OPERATION, this.operation);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, this.amount);
        int next = flowStep + 93;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intent;
    }

    @Override
    public Intent getChangeReaderIntent(ReaderModel readerModel, String str) {
        int unused = 2 % 2;
        int next = flowSeed + 3;
        flowStep = next % 128;
        int parity = next % 2;
        // The chosen model is stored in the reader settings before it is checked, so an
        // unsupported model still replaces the selection even though null is then returned.
        ReaderSettings readerSettings = this.loginData.readerSettings;
        Intrinsics.checkNotNullExpressionValue(readerModel, "");
        readerSettings.selectedReader = readerModel;
        // Only GardazoQposBt yields an intent; any other model returns null.
        if (readerModel.equals(ReaderModel.GardazoQposBt)) {
            int step = flowSeed + 29;
            flowStep = step % 128;
            int stepParity = step % 2;
            // The flow manager returns a pair, and only its first element, the intent, is used
            // here.
            Intent first = (Intent) MaterialPaymentFlowManager.getRefundIntent(this.loginData, this.operation,
                    this.context, this.amount).first;
            // Intent.FLAG_ACTIVITY_FORWARD_RESULT
            first.setFlags(33554432);
            return first;
        }
        return null;
    }

    // Decodes an obfuscated string: a pair cipher over an alphabet mapped through reflected methods,
    // followed by a fixed XOR.
    private static void decodeString(char[] encoded, byte offset, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // The state carries the current pair index, the two pair characters and their rows and
            // columns between the reflected helpers and the loop below.
            CipherState state = new CipherState();
            char[] alphabet = cipherAlphabet;
            Throwable failure;
            decode: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] mapped = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char c = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The reflected mapping method is looked up once and cached in
                            // ReflectionHelper.methodCache under a fixed key; later calls,
                            // including the key mapping below, reuse it.
                            Object method = ReflectionHelper.methodCache.get(-575367556);
                            if (method == null) {
                                Class type = (Class) ReflectionHelper.loadClass(18
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                        1285 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                Object[] name = new Object[1];
                                decodeStringSizingMethod(one, zero, (byte) zero, name);
                                // The method name comes from decodeStringSizingMethod, and the
                                // method takes one int and is invoked statically with a null
                                // receiver, returning a Character.
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-575367556, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    int next = cipherSeed + 53;
                    cipherStep = next % 128;
                    if (next % 2 == 0) {
                        int unusedParity = 4 % 2;
                    }
                    alphabet = mapped;
                }
                // The key goes through the same cached mapping; its result is the grid width used
                // in every position calculation below.
                char key = cipherKey;
                char keyValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionHelper.methodCache.get(-575367556);
                    if (method == null) {
                        Class type = (Class) ReflectionHelper.loadClass(18 - Color.argb(0, 0, 0, 0),
                                TextUtils.indexOf("", "") + 1285,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 7695));
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        Object[] name = new Object[1];
                        decodeStringSizingMethod(one, zero, (byte) zero, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-575367556, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // An odd length leaves the last character without a partner, so it is only shifted
                // by the offset; for length 5 the pairs start at 0 and 2 and the last character
                // sits at 4.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // With fewer than two pair characters the pair loop is skipped and only the XOR
                // step runs.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Two equal characters in a pair are each shifted by the offset instead of
                        // being looked up in the grid.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - offset);
                            decoded[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int resolvedColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                // A second reflected method, cached under its own key, receives
                                // the state and key value and returns a column that is compared
                                // with the state's second column.
                                Object method = ReflectionHelper.methodCache.get(33825412);
                                if (method == null) {
                                    int classIndex = 4 - (android.os.Process.myTid() >> 22);
                                    int classOffset = TextUtils.indexOf("", "", 0) + 1612;
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionHelper.loadClass(classIndex, classOffset,
                                            (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 65419));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeStringSizingMethod(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(33825412, method);
                                }
                                resolvedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // When the returned column matches, a third reflected method gives the
                            // grid index of the first output character, while the second uses its
                            // own row and column.
                            if (resolvedColumn == state.secondColumn) {
                                int resolvedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionHelper.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionHelper.loadClass(TextUtils.indexOf("", "", 0)
                                                + 17, (android.os.Process.myPid() >> 22) + 38,
                                                (char) (Gravity.getAbsoluteGravity(0, 0) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionHelper.methodCache.put(1801869758, method);
                                    }
                                    resolvedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                int secondPosition = state.secondRow * keyValue + state.secondColumn;
                                decoded[state.index] = alphabet[resolvedIndex];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                int next = cipherSeed + 9;
                                cipherStep = next % 128;
                                int parity = next % 2;
                                state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                                state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                                int firstPosition = state.firstRow * keyValue + state.firstColumn;
                                int secondPosition = state.secondRow * keyValue + state.secondColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            } else {
                                int firstPosition = state.firstRow * keyValue + state.secondColumn;
                                int secondPosition = state.secondRow * keyValue + state.firstColumn;
                                decoded[state.index] = alphabet[firstPosition];
                                decoded[state.index + 1] = alphabet[secondPosition];
                            }
                        }
                        // Pairs do not overlap, so the index moves two characters at a time.
                        state.index += 2;
                    }
                }
                // The XOR is applied to all length characters, including the odd tail and the
                // pairs of equal characters.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to show the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow so checked exceptions leave this method without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void saveAndSetReaderPurchasedInfo() {
        // Only the shared counters change; nothing about the reader purchase is stored.
        int unused = 2 % 2;
        int next = flowSeed + 81;
        flowStep = next % 128;
        int parity = next % 2;
    }

    @Override
    public boolean readerWorkedInfoSended() {
        int unused = 2 % 2;
        int next = flowSeed + 125;
        int step = flowStep = next % 128;
        int parity = next % 2;
        int after = step + 13;
        flowSeed = after % 128;
        int afterParity = after % 2;
        // Always reports true, whatever was sent before.
        return true;
    }

    private static void decodeStringSizingMethod(byte first, int length, int offset, Object[] result) {
        // The output is length * 2 + 1 bytes; the first is 109 minus six times the first argument,
        // and each later byte subtracts the next table entry from the previous value.
        int value = 109 - first * 6;
        byte[] bytes = NAME_BYTES;
        // The table index starts at 3 minus twice the offset argument and moves forward one entry
        // before each byte is written.
        int index = 3 - offset * 2;
        int last = length * 2;
        byte[] out = new byte[last + 1];
        int position;
        if (bytes == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor with a high byte of 0 turns each byte into a
                // character with the same low eight bits.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value = -bytes[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so a checked throwable passes without a
        // throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the path ending.
        throw (T) thrown;
    }
}
