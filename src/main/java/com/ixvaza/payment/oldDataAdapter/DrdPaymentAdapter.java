/*
 * Bridges a checkout sale cart and merchant login data to the older payment model, and builds the
 * Intents that carry a card or cash payment to its next screen. The getters build User, Setting,
 * Sale, History and PaymentMethodManager on first call and cache them in fields, so later calls
 * return the same instance; several of them need context, so setContext must run before them. In
 * the card flow, setCardInformation must come before getContinueIntentForRetrievedData, which
 * parses a JSON list of payment method groups, picks the next activity and packs cart, login data,
 * card and reader data and the computed amount into the Intent. In the cash flow, makeCashPayment
 * serializes the user and cart, posts them through a Retrofit call, and on success builds a
 * receipt Intent that it hands to the listener. Key strings are produced at runtime by routines
 * that resolve methods by reflection and keep them in MethodCache, and every method also updates a
 * set of static counters shared by all instances.
 */
package com.ixvaza.payment.oldDataAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.Readers.securityCode.MaterialSecurityCodeAndDocumentActivity;
import checkout.model.paymentOptions.view.MaterialSelectPaymentOptionActivity;
import checkout.sendReceipt.SuccessAndSendReceiptActivity;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.deserializers.MaterialAfterCardPaymentMethodListDeserializer;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.model.Constants;
import com.ixvaza.model.Currency;
import com.ixvaza.model.History;
import com.ixvaza.model.PaymentMethodManager;
import com.ixvaza.model.Product;
import com.ixvaza.model.Sale;
import com.ixvaza.model.Setting;
import com.ixvaza.model.User;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.utils.httpClient.CommonRequestCallback;
import com.ixvaza.utils.httpClient.RequestView;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import model.MaterialMoneyHelper;

import internal.MaterialSaleCartEntry;
import support.CharDecodeState;
import support.BlockDecodeState;
import kotlin.jvm.internal.Intrinsics;
import o.SafeLabel;
import o.Currency2;
import o.ReaderSettings2;
import internal.FacturatorFactory;
import com.ixvaza.payments.services.installmentsPublic.models.CardData;
import o.MoneyConverter2;
import internal.PaymentMethodGroup;
import internal.FacturatorDelegate;
import support.ReaderData;
import support.CardEncryption;
import support.MethodCache;

import retrofit2.Call;

public class DrdPaymentAdapter implements Serializable, DrdAdapter {

    /**
     * Byte table read by decodeBytesByte and decodeBytesShort; each byte after the first is added
     * to a running value to form the next output byte of a reflective method name.
     */
    private static final byte[] keyBytes = {};
    private static final int seedSize = 192;
    // Rolling counters driving the string decoders.
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Card data from the reader; it stays null until setCardInformation runs, and
     * getContinueIntentForRetrievedData reads its fields directly, so that method needs it set
     * first.
     */
    private SafeLabel cardInformation;
    // Rolling counters driving the adapter's control flow.
    private static int stateFirst = 0;
    private static int stateSecond = 1;
    /**
     * Source characters for decodeChars; each one goes through a reflectively resolved method
     * before the requested slice is cut from the result.
     */
    private static char[] encodedChars = {};
    /**
     * Transient, so a deserialized adapter has no context until setContext is called again; the
     * lazy getters and the Intent builders all pass this field on.
     */
    private transient Context context;
    /**
     * Cart whose products map holds each entry with its quantity; getSale expands it, and the
     * facturator computes amounts from it.
     */
    private MaterialSaleCart saleCart;
    /**
     * Created once in the constructor from the flavor constant and the merchant; used for every
     * amount placed in an Intent.
     */
    private Facturator facturator;
    /**
     * Shared with callers by reference: saveAndSetBoughtReaderName and getChangeReaderIntent write
     * into its readerSettings, and getLoginData returns this same object.
     */
    private MaterialLoginData loginData;
    /**
     * Lazy caches: each of these stays null until its getter first runs, then holds the one
     * instance returned from then on.
     */
    private User user;
    private Setting setting;
    private Sale sale;
    private PaymentMethodManager paymentMethodManager;
    private History history;
    /**
     * Starts as the string decoded in the constructor and is replaced by
     * saveAndSetBoughtReaderName.
     */
    private String boughtReaderName;

    /**
     * loginData must be non-null, because its merchant is read to create the facturator before the
     * field is assigned; the facturator is built from the parameter, not the field.
     */
    public DrdPaymentAdapter(MaterialSaleCart saleCart, MaterialLoginData loginData) {
        int[] params = {};
        byte[] flags = {};
        Object[] out = new Object[1];
        // An empty params array has no element at index 0, so decodeChars fails with an index
        // error that is rethrown unchecked through sneakyThrow.
        decodeChars(params, true, flags, out);
        // intern returns the pooled canonical instance of the decoded string, so equal names share
        // one object.
        this.boughtReaderName = ((String) out[0]).intern();
        this.saleCart = saleCart;
        facturator = FacturatorFactory.create(SDKFlavorConstants.FACTURATOR,
                loginData.merchant, new FacturatorDelegate());
        this.loginData = loginData;
    }

    @Override
    public void setContext(Context context) {
        int seed = 2 % 2;
        int step = stateFirst + 33;
        int stepMod = step % 128;
        stateSecond = stepMod;
        int parity = step % 2;
        this.context = context;
        if (parity == 0) {
            throw null;
        }
        stepMod += 79;
        stateFirst = stepMod % 128;
        int nextParity = stepMod % 2;
    }

    @Override
    public PaymentMethodManager getPaymentMethodManager() {
        int seed = 2 % 2;
        if (this.paymentMethodManager == null) {
            this.paymentMethodManager = new PaymentMethodManager(context);
            int step = stateSecond + 55;
            stateFirst = step % 128;
            int parity = step % 2;
        }
        PaymentMethodManager manager = this.paymentMethodManager;
        int next = stateFirst + 45;
        stateSecond = next % 128;
        int nextParity = next % 2;
        return manager;
    }

    @Override
    public MaterialLoginData getLoginData() {
        int seed = 2 % 2;
        int step = stateSecond + 69;
        stateFirst = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return loginData;
    }

    @Override
    public User getUser() {
        int seed = 2 % 2;
        int step = stateFirst + 75;
        stateSecond = step % 128;
        int parity = step % 2;
        if (this.user == null) {
            this.user = new User();
            // Throws a NullPointerException if readerSettings or country is null, and the user
            // field is then already set to a half-filled User.
            this.user.setToken(loginData.readerSettings.token);
            this.user.setId(loginData.readerSettings.userId);
            this.user.setCountryCode(loginData.country.code);
            this.user.setManualEntry(false);
            int next = stateSecond + 101;
            stateFirst = next % 128;
            int nextParity = next % 2;
        }
        return this.user;
    }

    @Override
    public Setting getSetting() {
        int seed = 2 % 2;
        int step = stateSecond + 95;
        stateFirst = step % 128;
        int parity = step % 2;
        Currency2 nameSource = null;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (this.setting == null) {
            this.setting = new Setting();
            // Capacity of one, since only the default currency is added.
            ArrayList<Currency> currencies = new ArrayList<>(1);
            Currency currency = new Currency();
            // Each field re-reads defaultCurrency and checks it; Kotlin's
            // Intrinsics.throwUninitialized throws UninitializedPropertyAccessException, so the
            // null assignment after it never takes effect and a missing default currency stops the
            // build.
            Currency2 getoption = loginData.currencyConfig.defaultCurrency;
            if (getoption != null) {
                int next = stateSecond + 73;
                stateFirst = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            } else {
                Intrinsics.throwUninitialized("");
                getoption = null;
            }
            // Code, symbol, exchange rate and both localized names are copied field by field from
            // the same source currency.
            currency.setCode(getoption.isoCode);
            Currency2 getoption2 = loginData.currencyConfig.defaultCurrency;
            if (getoption2 == null) {
                Intrinsics.throwUninitialized("");
                getoption2 = null;
            }
            currency.setSymbol(getoption2.symbol);
            Currency2 getoption3 = loginData.currencyConfig.defaultCurrency;
            if (getoption3 != null) {
                int next = stateFirst + 49;
                stateSecond = next % 128;
                int nextParity = next % 2;
            } else {
                Intrinsics.throwUninitialized("");
                getoption3 = null;
            }
            currency.setExchangeRate(getoption3.exchangeRate);
            Currency2 getoption4 = loginData.currencyConfig.defaultCurrency;
            if (getoption4 == null) {
                Intrinsics.throwUninitialized("");
                getoption4 = null;
            }
            currency.setName_es(getoption4.nameEs);
            Currency2 getoption5 = loginData.currencyConfig.defaultCurrency;
            if (getoption5 != null) {
                nameSource = getoption5;
            } else {
                Intrinsics.throwUninitialized("");
            }
            currency.setName_en(nameSource.nameEn);
            currencies.add(currency);
            this.setting.setCurrencies(currencies);
            this.setting.setSignatureLimitAmount(0.0d);
            // The limit's currency code comes from the Currency just built, so it always matches
            // the single entry in the list.
            this.setting.setSignatureLimitCurrencyCode(currency.getCode());
        }
        return setting;
    }

    @Override
    public History getHistory() {
        int seed = 2 % 2;
        int step = stateSecond + 25;
        stateFirst = step % 128;
        lookup: {
            if (step % 2 != 0) {
                History current = this.history;
                int trap = 31 / 0;
                if (current != null) {
                    break lookup;
                }
            } else if (this.history != null) {
                break lookup;
            }
            this.history = new History(context);
        }
        History result = this.history;
        int next = stateSecond + 121;
        stateFirst = next % 128;
        int nextParity = next % 2;
        return result;
    }

    @Override
    public Sale getSale() {
        int seed = 2 % 2;
        int step = stateFirst + 77;
        stateSecond = step % 128;
        int parity = step % 2;
        if (this.sale == null) {
            // Calling getSetting here also fills the setting field, which the loop below reads
            // directly when it creates each Product.
            this.sale = new Sale(context, getSetting().getCurrencies());
            // Entries come out in the LinkedHashMap's insertion order, so the Sale lists products
            // in the order they were added to the cart.
            LinkedHashMap<MaterialSaleCartEntry, Integer> digit = saleCart.products;
            Iterator<MaterialSaleCartEntry> it = digit.keySet().iterator();
            int next = stateSecond + 103;
            stateFirst = next % 128;
            int nextParity = next % 2;
            while (it.hasNext()) {
                MaterialSaleCartEntry cartEntry = it.next();
                // One Product is built per cart entry, and that same instance is added for every
                // unit; with a quantity of 3, addToSale receives the same object three times.
                Product product = new Product(setting.getCurrencies(), context);
                product.setCustomAmount(cartEntry.getCustomAmount());
                product.setId(cartEntry.id);
                product.setName(cartEntry.name);
                // The money value is turned into a raw number by MaterialMoneyHelper, and its
                // currency's ISO code is stored beside it.
                product.setPrice(MaterialMoneyHelper.getRawAmount(cartEntry.price));
                product.setCurrencyCode(cartEntry.price.currency.isoCode);
                product.setHash(cartEntry.hash);
                product.setCategoryId(cartEntry.categoryId);
                product.setDescription(cartEntry.description);
                product.setImageUrl(cartEntry.getImageUrl());
                product.setBackgroundColor(cartEntry.backgroundColor);
                int area = 0;
                // The quantity is read again from the map on every pass and unboxed, so a null
                // quantity throws a NullPointerException; a quantity of 0 adds nothing for that
                // entry.
                while (area < digit.get(cartEntry).intValue()) {
                    int loopStep = stateFirst + 71;
                    stateSecond = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        sale.addToSale(product);
                        area += 71;
                        continue;
                    }
                    sale.addToSale(product);
                    area++;
                }
            }
        }
        return sale;
    }

    // Decodes an obfuscated string taken from encodedChars into out[0].
    private static void decodeChars(int[] params, boolean reverse, byte[] flags, Object[] out) {
        try {
            int seed = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            // params must hold four values in this order: start offset in the decoded source,
            // output length, per-character shift and rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = DrdPaymentAdapter.encodedChars;
            Throwable failure;
            failed: {
                // First pass: every character of encodedChars is replaced by the result of a
                // reflective one-argument method, and that new array becomes the source to slice.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] decoded = new char[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        int step = counterA + 49;
                        counterB = step % 128;
                        int parity = step % 2;
                        char encoded = source[index];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            // The method is looked up in MethodCache by a fixed key; on a miss its
                            // class comes from MethodCache.loadClass with arguments computed from
                            // platform calls, its name from decodeBytesByte, and it is stored so
                            // later calls skip reflection.
                            Object method = MethodCache.methods.get(-647888390);
                            if (method == null) {
                                // TextUtils.lastIndexOf on an empty string finds nothing and
                                // returns -1, so this argument is 4.
                                int classArg = TextUtils.lastIndexOf("", '0') + 5;
                                int offsetArg = 1435 - Gravity.getAbsoluteGravity(0, 0);
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class decoderClass = (Class) MethodCache.loadClass(classArg, offsetArg,
                                        (char) (1
                                        - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)));
                                byte first = (byte) 1;
                                byte second = (byte) -first;
                                Object[] nameOut = new Object[1];
                                decodeBytesByte(first, second, (byte) (second + 1), nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                MethodCache.methods.put(-647888390, method);
                            }
                            // The method is static, so it is invoked with a null receiver, and the
                            // boxed Character result is unboxed into the output array.
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure leaves the labelled block; the code after it rethrows
                            // the wrapped cause when there is one, for example the exception held
                            // by an InvocationTargetException.
                            failure = e;
                            break failed;
                        }
                        decoded[index] = value;
                        index++;
                        int next = counterA + 41;
                        counterB = next % 128;
                        int nextParity = next % 2;
                    }
                    source = decoded;
                }
                // The slice runs from offset for length characters; a slice past the end of the
                // source throws from System.arraycopy.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Third pass, only when flags is non-null: each character is combined with the
                // previous output character by one of two reflective two-argument methods, and
                // flags at that index picks which one; previous starts at the null character.
                if (flags != null) {
                    char[] masked = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (state.index >= length) {
                            chars = masked;
                            break;
                        }
                        int step = counterB + 67;
                        counterA = step % 128;
                        int parity = step % 2;
                        // Flag value 1 picks one method; any other value picks the second method,
                        // whose failures are rethrown at once instead of through the label.
                        if (flags[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(-2099486902);
                                if (method == null) {
                                    int classArg = (KeyEvent.getMaxKeyCode() >> 16) + 24;
                                    float complexValue = TypedValue.complexToFloat(0);
                                    Class decoderClass = (Class) MethodCache.loadClass(classArg,
                                            (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1335,
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeBytesByte(first, second, (byte) (second + 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    MethodCache.methods.put(-2099486902, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            masked[position] = value;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(-195520454);
                                if (method == null) {
                                    int classArg = 4 - TextUtils.indexOf("", "", 0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class decoderClass = (Class) MethodCache.loadClass(classArg,
                                            1473 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            (char) (MotionEvent.axisFromString("") + 1));
                                    byte first = (byte) 3;
                                    byte second = (byte) (first - 4);
                                    Object[] nameOut = new Object[1];
                                    decodeBytesByte(first, second, (byte) (second + 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    MethodCache.methods.put(-195520454, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Rethrowing the cause here reaches the caller the same way the
                                // labelled path does, because the outer catch passes every
                                // throwable to sneakyThrow.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = value;
                        }
                        // previous holds the output character, not the input one, so each step
                        // chains on the character just produced.
                        previous = masked[state.index];
                        try {
                            // The third reflective method gets the state object twice; it is the
                            // only code in this loop that can change state.index, so the loop
                            // relies on it to move to the next character and finish.
                            Object[] args = {state, state};
                            Object method = MethodCache.methods.get(470937585);
                            if (method == null) {
                                int classArg = 4 - View.MeasureSpec.getSize(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class decoderClass = (Class) MethodCache.loadClass(classArg,
                                        1489 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) TextUtils.getOffsetAfter("", 0));
                                byte first = (byte) 2;
                                byte second = (byte) (first - 3);
                                Object[] nameOut = new Object[1];
                                decodeBytesByte(first, second, (byte) (second + 1), nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                }
                // Rotation moves the first rotation characters to the end. Example for the else
                // branch with length 5 and rotation 2: "abcde" is copied, split is 3, "ab" goes to
                // positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
                if (rotation > 0) {
                    int step = counterB + 81;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        char[] rotated = new char[length];
                        System.arraycopy(chars, 0, rotated, 1, length);
                        System.arraycopy(rotated, 0, chars, length + rotation, rotation);
                        System.arraycopy(rotated, rotation, chars, 1, length << rotation);
                    } else {
                        char[] rotated = new char[length];
                        System.arraycopy(chars, 0, rotated, 0, length);
                        int split = length - rotation;
                        System.arraycopy(rotated, 0, chars, split, rotation);
                        System.arraycopy(rotated, rotation, chars, 0, split);
                    }
                    int next = counterB + 59;
                    counterA = next % 128;
                    int nextParity = next % 2;
                }
                // Reversal writes chars[length - i - 1] to position i, so "abc" becomes "cba"; it
                // runs after rotation, so the two steps do not commute.
                if (reverse) {
                    char[] reversed = new char[length];
                    int position = 0;
                    while (true) {
                        state.index = position;
                        if (state.index >= length) {
                            break;
                        }
                        int step = counterA + 121;
                        counterB = step % 128;
                        if (step % 2 == 0) {
                            reversed[state.index] = chars[state.index * length - 1];
                            position = state.index - 1;
                            continue;
                        }
                        reversed[state.index] = chars[length - state.index - 1];
                        position = state.index + 1;
                    }
                    chars = reversed;
                }
                // Every character is lowered by the shift value; with shift 3, 'd' becomes 'a'.
                // Zero or negative shifts skip this pass.
                if (shift > 0) {
                    int step = counterA + 27;
                    counterB = step % 128;
                    int parity = step % 2;
                    state.index = 0;
                    while (state.index < length) {
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        state.index++;
                        int next = counterB + 13;
                        counterA = next % 128;
                        int nextParity = next % 2;
                    }
                }
                // The result goes back through out[0], which callers cast to String and usually
                // intern.
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void saveAndSetBoughtReaderName(String boughtReaderName) {
        int seed = 2 % 2;
        int step = stateSecond + 113;
        stateFirst = step % 128;
        int parity = step % 2;
        this.boughtReaderName = boughtReaderName;
        ReaderSettings2 readerSettings2 = loginData.readerSettings;
        ReaderModel readerModel = ReaderModel.GardazoQposBt;
        Intrinsics.checkNotNull(readerModel, "");
        readerSettings2.readerModel = readerModel;
        int next = stateFirst + 47;
        stateSecond = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public String boughtReaderName() {
        int seed = 2 % 2;
        int current = stateSecond;
        int step = current + 15;
        stateFirst = step % 128;
        int parity = step % 2;
        String name = boughtReaderName;
        int next = current + 81;
        stateFirst = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public SafeLabel getCardInformation() {
        int seed = 2 % 2;
        int index = stateFirst;
        int step = index + 89;
        stateSecond = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        SafeLabel information = this.cardInformation;
        index += 87;
        stateSecond = index % 128;
        int parity = index % 2;
        return information;
    }

    @Override
    public void setCardInformation(SafeLabel m) {
        int seed = 2 % 2;
        int step = stateSecond + 77;
        stateFirst = step % 128;
        int parity = step % 2;
        this.cardInformation = m;
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public Intent getContinueIntentForRetrievedData(String str) {
        int seed = 2 % 2;
        GsonBuilder builder = new GsonBuilder();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<PaymentMethodGroup>,
        // so Gson applies the registered deserializer to the whole list.
        Type listType = new TypeToken<ArrayList<PaymentMethodGroup>>() {
        }.getType();
        builder.registerTypeAdapter(listType, new MaterialAfterCardPaymentMethodListDeserializer());
        ArrayList list = (ArrayList) builder.create().fromJson(new JsonParser().parse(str), listType);
        Intent intent;
        // With exactly one option there is nothing to choose, so the flow goes straight to
        // security code and document entry with that option attached under a decoded key; zero or
        // several options lead to the option selection screen.
        if (((PaymentMethodGroup) list.get(0)).options.size() == 1) {
            intent = new Intent(context, MaterialSecurityCodeAndDocumentActivity.class);
            intent.putExtra(Constants.MATERIAL_KEY_IS_PAYMENT, true);
            int[] params = {};
            byte[] flags = {};
            Object[] out = new Object[1];
            decodeChars(params, false, flags, out);
            intent.putExtra(((String) out[0]).intern(),
                    ((PaymentMethodGroup) list.get(0)).options.get(0));
            int step = stateSecond + 31;
            stateFirst = step % 128;
            int parity = step % 2;
        } else {
            intent = new Intent(context, MaterialSelectPaymentOptionActivity.class);
        }
        // The label below is decoded on both paths and passed as the first CardData argument.
        int[] params = {};
        byte[] flags = {};
        Object[] out = new Object[1];
        decodeChars(params, false, flags, out);
        String label = ((String) out[0]).intern();
        String maskedPan = cardInformation.maskedPan;
        String cardHolder = cardInformation.cardHolder;
        String expirationDate = cardInformation.getExpirationDate();
        String cardBrand = cardInformation.cardBrand;
        String ksn = cardInformation.ksn;
        String encryptedData = cardInformation.encryptedData;
        // The key serial number and the encrypted payload travel together in one CardEncryption,
        // which is then placed inside CardData.
        CardEncryption encryption = new CardEncryption(ksn, encryptedData);
        CardData cardData = new CardData(label, maskedPan, cardHolder, expirationDate, cardBrand, encryption);
        String readerSerial = cardInformation.readerSerial;
        float batteryLevel = cardInformation.batteryLevel;
        ReaderModel readerModel = ReaderModel.GardazoQposBt;
        String readerSerial2 = cardInformation.readerSerial;
        // Reader data is built from the card's reader serial, used in both serial positions, with
        // 0.0, the fixed reader model, two false flags and two null values.
        ReaderData customReaderData = new ReaderData(readerSerial, 0.0, readerModel, readerSerial2, false, false,
                null, null);
        // The whole cart, login data and the parsed method list go with the Intent, so the next
        // screen does not need this adapter.
        intent.putExtra(Constants.SALE_CART_KEY, saleCart);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        intent.putExtra(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        intent.putExtra(Constants.KEY_PAYMENT_METHOD_LIST_KEY, list);
        intent.putExtra(Constants.KEY_READER_DATA, customReaderData);
        // The amount is computed by the facturator from the cart as it is at this call.
        intent.putExtra(Constants.KEY_AMOUNT, facturator.calculateAmount(saleCart));
        int next = stateFirst + 9;
        stateSecond = next % 128;
        int nextParity = next % 2;
        return intent;
    }

    @Override
    public Intent getChangeReaderIntent(ReaderModel readerModel, String str) {
        int seed = 2 % 2;
        int step = stateFirst + 37;
        stateSecond = step % 128;
        if (step % 2 != 0) {
            ReaderSettings2 readerSettings2 = loginData.readerSettings;
            Intrinsics.checkNotNull(readerModel, "");
            readerSettings2.readerModel = readerModel;
            if (!readerModel.equals(ReaderModel.GardazoQposBt)) {
                int next = stateSecond + 17;
                stateFirst = next % 128;
                int nextParity = next % 2;
                return null;
            }
            int next = stateSecond + 45;
            stateFirst = next % 128;
            int nextParity = next % 2;
            // The flow manager returns a pair; only its first element, the Intent, is used here.
            Intent intent = (Intent) MaterialPaymentFlowManager.getPaymentIntent(
                    loginData, saleCart, context, facturator, null
            ).first;
            intent.setFlags(33554432);
            return intent;
        }
        ReaderSettings2 readerSettings22 = loginData.readerSettings;
        Intrinsics.checkNotNull(readerModel, "");
        readerSettings22.readerModel = readerModel;
        readerModel.equals(ReaderModel.GardazoQposBt);
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public void makeCashPayment(RequestView requestView, final DrdAdapter.CashPaymentSuccessListener cashPaymentSuccessListener) {
        int seed = 2 % 2;
        MaterialLoginData currentLoginData = getLoginData();
        // The user serializer gets the login data and a null second argument; the cart serializer
        // gets a converter built from the flavor's money rounder, the cart, login data, the
        // facturator and true.
        PaymentUserDataSerializer userSerializer = new PaymentUserDataSerializer(currentLoginData, null);
        MoneyConverter2.Companion companion = MoneyConverter2.COMPANION;
        MoneyConverter2 moneyConverter = MoneyConverter2.Companion.fromRounder(SDKFlavorConstants.MONEY_ROUNDER);
        MaterialSaleCart cart = this.saleCart;
        MaterialLoginData cartLoginData = getLoginData();
        Facturator cartFacturator = facturator;
        PaymentCartSerializer cartSerializer = new PaymentCartSerializer(moneyConverter, cart, cartLoginData,
                cartFacturator, true);
        // The service interface is built from the shared service generator; only the user and cart
        // payloads carry data, and the four other maps are sent empty.
        Call<JsonObject> makePayment = ApiClientModule.getServiceGenerator()
                .createService(PaymentInterface.class)
                .makePayment(
                        userSerializer.serialize(),
                        new HashMap(),
                        new HashMap(),
                        cartSerializer.serialize(),
                        new HashMap(),
                        new HashMap()
                );
        // The anonymous callback overrides only onSuccess; what happens on failure is left to
        // CommonRequestCallback, which gets the request view and context.
        makePayment.enqueue(new CommonRequestCallback(requestView, context) {
            // Byte table used by decodeBytesShort, in the same way as the outer class's table.
            private static final byte[] keyBytes = {};
            private static final int seedSize;
            private static int counterA;
            private static int counterB;
            private static int stateA;
            private static int stateB;
            // Key table for decodeIntArray; it is passed through a reflective method before use
            // and must give at least 18 entries.
            private static int[] keyInts;

            static {
                seedSize = 177;
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                keyInts = new int[] {};
            }

            // Decodes an obfuscated string from the given int blocks into out[0].
            private static void decodeIntArray(int size, int[] ints, Object[] out) {
                int seed = 2 % 2;
                BlockDecodeState state = new BlockDecodeState();
                char[] chars = new char[4];
                char[] result = new char[ints.length * 2];
                // The key table goes through the reflective one-argument method entry by entry;
                // both parity branches resolve and call the same cached method, so they produce
                // the same array.
                int[] keys = keyInts;
                Throwable failure;
                failed: {
                    if (keys != null) {
                        int count = keys.length;
                        int[] decrypted = new int[count];
                        for (int i = 0; i < count; i++) {
                            int step = counterB + 79;
                            counterA = step % 128;
                            if (step % 2 != 0) {
                                int key = keys[i];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = MethodCache.methods.get(-1936319349);
                                    if (method == null) {
                                        Class decoderClass = (Class) MethodCache.loadClass(3
                                                - TextUtils.lastIndexOf("", '0', 0, 0),
                                                View.combineMeasuredStates(0, 0) + 1612,
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 65420));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 2);
                                        Object[] nameOut = new Object[1];
                                        decodeBytesShort(first, second, (byte) (second - 3), nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                                        MethodCache.methods.put(-1936319349, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                decrypted[i] = value;
                            } else {
                                int key = keys[i];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = MethodCache.methods.get(-1936319349);
                                    if (method == null) {
                                        Class decoderClass = (Class) MethodCache.loadClass(
                                                ExpandableListView.getPackedPositionGroup(0L) + 4,
                                                KeyEvent.normalizeMetaState(0) + 1612,
                                                (char) (TextUtils.indexOf("", "", 0) + 65419));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 2);
                                        Object[] nameOut = new Object[1];
                                        decodeBytesShort(first, second, (byte) (second - 3), nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                                        MethodCache.methods.put(-1936319349, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                decrypted[i] = value;
                            }
                        }
                        keys = decrypted;
                    }

                    // The lookup table takes the length of the mapped keys and is then filled from
                    // a second mapping of keyInts.
                    int len = keys.length;
                    int[] lookup = new int[len];

                    int[] source = keyInts;
                    if (source != null) {
                        int sourceLength = source.length;
                        int[] mapped = new int[sourceLength];
                        for (int i = 0; i < sourceLength; i++) {
                            int key = source[i];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.methods.get(-1936319349);
                                if (method == null) {
                                    Class decoderClass = (Class) MethodCache.loadClass(
                                            View.combineMeasuredStates(0, 0) + 4,
                                            1611 - TextUtils.indexOf("", '0'),
                                            (char) (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] nameOut = new Object[1];
                                    decodeBytesShort(first, second, (byte) (second - 3), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class);
                                    MethodCache.methods.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            mapped[i] = value;
                        }
                        int step = counterB + 123;
                        counterA = step % 128;
                        int parity = step % 2;
                        source = mapped;
                    }

                    // Decoding reads lookup entries 0 to 17, so fewer than 18 entries throws an
                    // index error.
                    System.arraycopy(source, 0, lookup, 0, len);

                    state.position = 0;
                    // Each pass decodes two ints, 64 bits, into four characters, so ints must have
                    // an even length or reading the second int of the last pair fails.
                    blocks: while (true) {
                        if (state.position < ints.length) {
                            int pivot = counterB + 77;
                            counterA = pivot % 128;
                            int pivotParity = pivot % 2;

                            // The high and low 16 bits of each int become two characters, and the
                            // two 32-bit halves of the block are rebuilt from them.
                            chars[0] = (char) (ints[state.position] >> 16);
                            chars[1] = (char) (ints[state.position]);
                            chars[2] = (char) (ints[state.position + 1] >> 16);
                            chars[3] = (char) (ints[state.position + 1]);
                            state.left = (chars[0] << 16) + chars[1];
                            state.right = (chars[2] << 16) + chars[3];

                            // swapKeys rearranges the lookup table once before and once after each
                            // block.
                            BlockDecodeState.swapKeys(lookup);

                            int round = 0;
                            // Sixteen rounds: the left half is XORed with the round key and passed
                            // through BlockDecodeState.round and a reflective mixing method, and
                            // the halves then trade places.
                            while (round < 16) {
                                state.left ^= lookup[round];

                                int k = BlockDecodeState.round(state.left);
                                int mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = k;
                                    args[0] = state;
                                    Object method = MethodCache.methods.get(1613117724);
                                    if (method == null) {
                                        Class decoderClass = (Class) MethodCache.loadClass(4
                                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1612,
                                                (char) (TextUtils.getOffsetBefore("", 0) + 65419));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 3);
                                        Object[] nameOut = new Object[1];
                                        decodeBytesShort(first, second, (byte) (second - 4), nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        MethodCache.methods.put(1613117724, method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }

                                state.left = state.right;
                                state.right = mixed;
                                round++;

                                int flag = counterB + 103;
                                counterA = flag % 128;
                                int flagParity = flag % 2;
                            }
                            // The last exchange is undone, and the two remaining key entries are
                            // XORed into the halves.
                            int tmp = state.left;
                            state.left = state.right;
                            state.right = tmp;

                            state.right ^= lookup[16];
                            state.left ^= lookup[17];

                            int leftCopy = state.left;
                            int rightCopy = state.right;

                            chars[0] = (char) (state.left >>> 16);
                            chars[1] = (char) (state.left);
                            chars[2] = (char) (state.right >>> 16);
                            chars[3] = (char) (state.right);

                            BlockDecodeState.swapKeys(lookup);

                            // The four characters are written at twice the block position; the
                            // reflective call after this is the only code in the loop that can
                            // advance state.position.
                            result[(state.position * 2)] = chars[0];
                            result[(state.position * 2) + 1] = chars[1];
                            result[(state.position * 2) + 2] = chars[2];
                            result[(state.position * 2) + 3] = chars[3];

                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.methods.get(-1698675553);
                                if (method == null) {
                                    int classArg = 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int offsetArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 905;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class decoderClass = (Class) MethodCache.loadClass(classArg, offsetArg,
                                            (char) (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeBytesShort(first, second, (byte) (second - 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodCache.methods.put(-1698675553, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }

                        // Only the first size characters are kept, so callers pick the key length
                        // no matter how many blocks were decoded.
                        out[0] = new String(result, 0, size);
                        return;
                    }
                }
                // A failure in any reflective step lands here, and its cause, when present, is
                // rethrown unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }

            @Override
            public final void onSuccess(Object response) {
                int seed = 2 % 2;
                int step = stateB + 47;
                stateA = step % 128;
                int parity = step % 2;
                sendSuccessIntent((JsonObject) response);
                int next = stateA + 53;
                stateB = next % 128;
                int nextParity = next % 2;
            }

            // Builds the receipt Intent from the adapter's state and the response, then hands it
            // to the listener, which decides when to start it.
            private void sendSuccessIntent(JsonObject jsonObject) {
                int seed = 2 % 2;
                Intent intent = new Intent(
                        DrdPaymentAdapter.accessContext(DrdPaymentAdapter.this),
                        SuccessAndSendReceiptActivity.class
                );
                intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, DrdPaymentAdapter.this.getLoginData());
                // The amount is recomputed from the cart through the static accessors rather than
                // taken from the response.
                intent.putExtra(Constants.KEY_MATERIAL_AMOUNT,
                        DrdPaymentAdapter.accessFacturator(DrdPaymentAdapter.this)
                        .calculateAmount(DrdPaymentAdapter.accessSaleCart(DrdPaymentAdapter.this)));
                // The key length is a platform value shifted right plus a constant; decodeIntArray
                // keeps that many characters.
                int size = 2 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int[] ints = {-725140376, 1144594711};
                Object[] out = new Object[1];
                decodeIntArray(size, ints, out);
                // JsonObject.get returns null for a missing key, so a response without this field
                // throws a NullPointerException when getAsInt is called.
                int operationId = jsonObject.get(((String) out[0]).intern()).getAsInt();
                intent.putExtra(Constants.KEY_OPERATION_ID, operationId);
                Bundle bundle = new Bundle();
                long uptimeMillis = SystemClock.uptimeMillis();
                int size2 = 33 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1));
                int[] ints2 = {};
                Object[] out2 = new Object[1];
                decodeIntArray(size2, ints2, out2);
                // getSale builds the Sale here if it was not built earlier, which needs the
                // context and the cart.
                bundle.putDouble(((String) out2[0]).intern(), DrdPaymentAdapter.this.getSale().getTotal());
                int size3 = 36 + (ViewConfiguration.getScrollBarSize() >> 8);
                int[] sizeArr = {};
                Object[] objArr = new Object[1];
                decodeIntArray(size3, sizeArr, objArr);
                // Several bundle entries are put with empty string values under their decoded
                // keys.
                bundle.putString(((String) objArr[0]).intern(), "");
                int size4 = 31 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int[] sizeArr2 = {};
                Object[] objArr2 = new Object[1];
                decodeIntArray(size4, sizeArr2, objArr2);
                bundle.putString(((String) objArr2[0]).intern(), "");
                int size5 = 38 + View.resolveSizeAndState(0, 0, 0);
                int[] sizeArr3 = {};
                Object[] objArr3 = new Object[1];
                decodeIntArray(size5, sizeArr3, objArr3);
                bundle.putString(((String) objArr3[0]).intern(), "");
                int size6 = 39 - Drawable.resolveOpacity(0, 0);
                int[] sizeArr4 = {};
                Object[] objArr4 = new Object[1];
                decodeIntArray(size6, sizeArr4, objArr4);
                String intern = ((String) objArr4[0]).intern();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int size7 = 3 + (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1));
                int[] sizeArr5 = {1683786067, 1257699381};
                Object[] objArr5 = new Object[1];
                decodeIntArray(size7, sizeArr5, objArr5);
                // The value for this key is decoded too, from its own pair of ints.
                bundle.putString(intern, ((String) objArr5[0]).intern());
                long uptimeMillis2 = SystemClock.uptimeMillis();
                int size8 = 35 + (uptimeMillis2 < 0 ? -1 : (uptimeMillis2 == 0 ? 0 : 1));
                int[] sizeArr6 = {};
                Object[] objArr6 = new Object[1];
                decodeIntArray(size8, sizeArr6, objArr6);
                // The operation id goes into the bundle as well as being a direct extra on the
                // Intent.
                bundle.putInt(((String) objArr6[0]).intern(), operationId);
                int size9 = 30 - View.MeasureSpec.getSize(0);
                int[] sizeArr7 = {};
                Object[] objArr7 = new Object[1];
                decodeIntArray(size9, sizeArr7, objArr7);
                // The bundle is attached under a decoded key before the listener receives the
                // Intent.
                intent.putExtra(((String) objArr7[0]).intern(), bundle);
                cashPaymentSuccessListener.onCashPaymentSuccess(intent);
                stateB = (stateA + 85) % 128;
                if ((stateA + 85) % 2 == 0) {
                    int trap = 84 / 0;
                }
            }

            // Builds a method name from keyBytes into out[0].
            private static void decodeBytesShort(short count, short offset, byte start, Object[] out) {
                // The running value starts at 117 minus offset, and each later byte adds
                // data[position], where position starts at start + 4 and is incremented before
                // every write.
                byte[] data = keyBytes;
                int value = 117 - offset;
                int scaled = count * 4;
                int position = start + 4;
                // The output holds 1 - 4 * count bytes; with count 0 that is one byte, and the
                // loop returns after writing it without reading data.
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int index = 0;
                if (data == null) {
                    value = last + value;
                }
                while (true) {
                    position++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        // new String(bytes, 0) uses the high-byte constructor, so each character
                        // is the unsigned byte value with a zero high byte.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    value += data[position];
                }
            }
        });
        int step = stateFirst + 113;
        stateSecond = step % 128;
        if (step % 2 == 0) {
            int trap = 27 / 0;
        }
    }

    @Override
    public void saveAndSetReaderPurchasedInfo() {
        int seed = 2 % 2;
        int step = stateSecond + 39;
        stateFirst = step % 128;
        int parity = step % 2;
    }

    @Override
    public boolean readerWorkedInfoSended() {
        int seed = 2 % 2;
        int baseCount = stateFirst;
        int step = baseCount + 29;
        stateSecond = step % 128;
        int parity = step % 2;
        int next = baseCount + 7;
        stateSecond = next % 128;
        int nextParity = next % 2;
        return true;
    }

    /**
     * Static accessors used by the payment callback's sendSuccessIntent to read the adapter's
     * facturator, context and cart.
     */
    static Facturator accessFacturator(DrdPaymentAdapter adapter) {
        int seed = 2 % 2;
        int current = stateFirst;
        int step = current + 59;
        stateSecond = step % 128;
        int parity = step % 2;
        Facturator result = adapter.facturator;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        current += 69;
        stateSecond = current % 128;
        if (current % 2 == 0) {
            int trap = 43 / 0;
        }
        return result;
    }

    static Context accessContext(DrdPaymentAdapter adapter) {
        int seed = 2 % 2;
        int current = stateSecond;
        int step = current + 13;
        stateFirst = step % 128;
        int parity = step % 2;
        Context result = adapter.context;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        current += 41;
        stateFirst = current % 128;
        if (current % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    static MaterialSaleCart accessSaleCart(DrdPaymentAdapter adapter) {
        int seed = 2 % 2;
        int step = stateSecond + 109;
        int current = stateFirst = step % 128;
        int parity = step % 2;
        MaterialSaleCart result = adapter.saleCart;
        int next = current + 41;
        stateSecond = next % 128;
        int nextParity = next % 2;
        return result;
    }

    // Builds a method name from keyBytes into out[0].
    private static void decodeBytesByte(byte start, short offset, short count, Object[] out) {
        // Reading starts at data[offset + 5], because position is incremented before every write;
        // the running value starts at start + 118.
        int position = offset + 4;
        byte[] data = keyBytes;
        // Callers pass count as second + 1; for example start 1 with offset -1 gives count 0 and
        // so a single-byte name, written before any data is read.
        int length = 1 - count * 2;
        int value = start + 118;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            value = length + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // The high-byte constructor turns each byte into one character with a zero high
                // byte.
                out[0] = new String(bytes, 0);
                return;
            }
            value += data[position];
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked and the original throwable goes on unchanged;
        // callers write throw sneakyThrow(e), so T is inferred as RuntimeException and nothing has
        // to be declared.
        throw (T) thrown;
    }
}
