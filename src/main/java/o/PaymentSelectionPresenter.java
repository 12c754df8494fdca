/*
 * Drives a payment-method picker for a sale: it offers a credit and a debit card option, routes
 * the chosen option to the matching Display callback, and builds the subtotal, tip and total rows
 * when tips are enabled. The two public entry points go through the static dispatch router, which
 * picks a branch from its integer keys and unpacks the presenter and argument from an Object
 * array. The cancelled flag links selection, cancel and reset, and setAmountSource writes a tip
 * charge into the shared Facturator that the summary rows then read. Some option types are matched
 * against strings built at runtime by decryptString, which looks up and caches helper methods
 * through reflection.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrTransactionalWalletConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import model.MaterialMoneyHelper;
import support.ReflectionCache;
import support.DecryptState;
import support.PaymentOption;

public final class PaymentSelectionPresenter implements java.io.Serializable {
    /**
     * Short-valued table that decryptString reads when the length helper does not return -1; each
     * entry is XORed with the same 64-bit constant as the byte path.
     */
    private static short[] encryptedShorts;
    /**
     * Step table for decodeMethodName: each byte is added to the previous character to form the
     * next one.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * cursorA and cursorB are counters kept modulo 128 and updated by decryptString; only their
     * parity is ever tested.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * stateIndexA and stateIndexB are counters updated modulo 128 by nearly every method; in
     * several methods their parity decides which branch runs.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * keyOffset, keyBase and keyCharSeed are passed into the reflective helpers and mixed into the
     * table lookups in decryptString.
     */
    private static int keyOffset;
    private static int keyBase;
    /**
     * Byte table used by decryptString when the length helper returns -1; each byte is XORed with
     * a constant before use.
     */
    private static byte[] encryptedBytes;
    private static int keyCharSeed;
    /**
     * Stays null until setAmountSource is called, so getAmountSource returns null before that.
     */
    private AmountSource amountSource;
    private final MaterialSaleCart saleCart;
    private final Facturator facturator;
    private final ReaderSettings2 cacheHitResult;
    private final CurrencyConfig currencyConfig;
    /**
     * Marked transient, so a deserialized presenter has a null stream and needs setStream before
     * any method that calls the Display.
     */
    private transient PaymentSelectionContract.Display stream;
    /**
     * Set to true once a selected option has gone straight to startPayment; while true, cancel
     * does not call onCancel, and only reset clears it.
     */
    private boolean cancelled;

    static {
        nameSeed = 238;
        cursorA = 0;
        cursorB = 1;
        stateIndexA = 0;
        stateIndexB = 1;
        keyOffset = -1258877756;
        keyBase = 269037459;
        encryptedBytes = new byte[]{};
        keyCharSeed = -1738278470;
    }

    /**
     * The Facturator, cart and currency config passed here are shared with every later call, so
     * getMoney and the summary rows always reflect the facturator's current state.
     */
    public PaymentSelectionPresenter(MaterialSaleCart saleCart, CurrencyConfig currencyConfig,
            ReaderSettings2 cacheHitResult, Facturator facturator, PaymentSelectionContract.Display stream) {
        this.saleCart = saleCart;
        this.facturator = facturator;
        this.cacheHitResult = cacheHitResult;
        this.currencyConfig = currencyConfig;
        this.stream = stream;
        this.cancelled = false;
    }

    /**
     * The key pair passed here has to lead to the list-loader branch of dispatch, because that
     * branch casts args[1] to Context.
     */
    public final void loadPaymentMethods(Context context) {
        dispatch(new java.lang.Object[]{this, context}, -2039724533, 2039724534,
                System.identityHashCode(this));
    }

    /**
     * The key pair passed here has to lead to the selection branch of dispatch, because that
     * branch casts args[1] to PaymentOption; a different pair would cause a ClassCastException.
     */
    public final void selectPaymentMethod(PaymentOption option) {
        dispatch(new java.lang.Object[]{this, option}, -588868212, 588868212,
                System.identityHashCode(this));
    }

    // Runs the selection handler or the default list loader, chosen by the given keys.
    public static java.lang.Object dispatch(java.lang.Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        int notSecond = ~second;
        int either = notFirst | notSecond;
        int notHash = ~hash;
        java.lang.Object result;
        // A mixed bitwise and arithmetic expression over the three keys; any result other than 1
        // runs the selection handler, and 1 runs loadDefaultPaymentMethods.
        if (first * -496 + second * -496 + ~either * 497 + (~(either | hash) | ~(notSecond | notHash | first)) * 497
                + (~(first | notSecond | hash) | (~(second | notFirst) | ~(notFirst | notHash))) * 497 != 1) {
            PaymentSelectionPresenter presenter = (PaymentSelectionPresenter) args[0];
            PaymentOption option = (PaymentOption) args[1];
            int zero = 2 % 2;
            // The type is upper-cased before every comparison, so a lower-case type matches the
            // same way; a null paymentType throws a NullPointerException here.
            String code = option.paymentType.toUpperCase();
            code.hashCode();
            select: {
                // A non-empty type is checked against the runtime-built string and then by store
                // count; an empty type goes to the QR wallet path.
                if (!code.equals("")) {
                    int next = stateIndexA + 103;
                    stateIndexB = next % 128;
                    // Both parity branches hand decryptString a set of framework-derived arguments
                    // and compare the result in the same way, so either branch yields the same
                    // outcome for a given type.
                    if (next % 2 == 0) {
                        short delta = (short) TextUtils.getTrimmedLength("");
                        int lengthSeed = 75 / (android.os.Process.myPid() << 36);
                        int charSeed = ExpandableListView.getPackedPositionGroup(1L) * 2006264265;
                        byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() / 102);
                        int offsetSeed = 1526848764 >> Color.red(0);
                        java.lang.Object[] decoded = new java.lang.Object[1];
                        decryptString(delta, lengthSeed, charSeed, mask, offsetSeed, decoded);
                        // The comparison uses equals, so interning the decoded string does not
                        // affect the result.
                        if (code.equals(((String) decoded[0]).intern())) {
                            // Setting the flag before startPayment means a cancel right after this
                            // selection does nothing until reset is called.
                            presenter.cancelled = true;
                            presenter.stream.startPayment(option);
                            break select;
                        }
                    } else {
                        short delta = (short) TextUtils.getTrimmedLength("");
                        int lengthSeed = (android.os.Process.myPid() >> 22) - 84;
                        int charSeed = ExpandableListView.getPackedPositionGroup(0L) + 2006264265;
                        byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int offsetSeed = Color.red(0) + 1526848764;
                        java.lang.Object[] decoded = new java.lang.Object[1];
                        decryptString(delta, lengthSeed, charSeed, mask, offsetSeed, decoded);
                        if (code.equals(((String) decoded[0]).intern())) {
                            presenter.cancelled = true;
                            presenter.stream.startPayment(option);
                            break select;
                        }
                    }
                    // An option that carries stores goes to selectPaymentOption, presumably so one
                    // can be chosen; an option without stores is reported as selected. The two
                    // default card options have empty store lists, so they reach
                    // onPaymentOptionSelected unless their type matched above.
                    if (option.stores.size() > 0) {
                        int step = stateIndexB + 97;
                        stateIndexA = step % 128;
                        int parity = step % 2;
                        presenter.stream.selectPaymentOption(option);
                    } else {
                        presenter.stream.onPaymentOptionSelected(option);
                    }
                } else {
                    // Only the first configured QR wallet is used; with none configured the
                    // display shows an error and no payment starts.
                    List<QrTransactionalWalletConfig> qrWallets = presenter.currencyConfig.getQrTransactionalWalletConfigs();
                    if (!qrWallets.isEmpty()) {
                        presenter.stream.onQrWalletSelected(option, qrWallets.get(0));
                    } else {
                        presenter.stream.showQrError();
                    }
                }
            }
            result = null;
        } else {
            // This is the path that loadPaymentMethods needs, with args holding the presenter and
            // a Context.
            result = loadDefaultPaymentMethods(args);
        }
        return result;
    }

    private static java.lang.Object loadDefaultPaymentMethods(java.lang.Object[] args) {
        PaymentSelectionPresenter presenter = (PaymentSelectionPresenter) args[0];
        Context context = (Context) args[1];
        int zero = 2 % 2;
        // Builds a fixed list of two options, id 1 for credit cards and id 2 for debit cards, each
        // with a localized label, an image URL, an upper-case type and an empty store list.
        ArrayList<PaymentOption> options = new ArrayList<>();
        options.add(new PaymentOption(1,
                context.getString(com.ixvaza.mpossdk.R.string.sale_credit_card),
                "https://images.example/payments/card-credit.png", "CREDIT_CARD",
                new ArrayList<>()));
        options.add(new PaymentOption(2,
                context.getString(com.ixvaza.mpossdk.R.string.sale_debit_card),
                "https://images.example/payments/card-debit.png", "DEBIT_CARD",
                new ArrayList<>()));
        // The options are shown before the counter update, so the display always receives the
        // list.
        presenter.stream.showPaymentOptions(options);
        int next = stateIndexA + 33;
        stateIndexB = next % 128;
        if (next % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Call this to reattach a Display, for example after deserialization left stream null.
     */
    public final void setStream(PaymentSelectionContract.Display stream) {
        int zero = 2 % 2;
        int next = stateIndexA + 67;
        stateIndexB = next % 128;
        int parity = next % 2;
        this.stream = stream;
        if (parity == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Tells the display about the cancellation only while the cancelled flag is false. After an
     * option was sent to startPayment, the flag is true and this call has no effect.
     */
    public final void cancel() {
        int zero = 2 % 2;
        int next = stateIndexA + 21;
        int index = next % 128;
        stateIndexB = index;
        int parity = next % 2;
        if (!this.cancelled) {
            index += 67;
            stateIndexA = index % 128;
            int nextParity = index % 2;
            this.stream.onCancel();
        }
    }

    /**
     * Clears the cancelled flag so a later cancel calls onCancel again.
     */
    public final void reset() {
        int zero = 2 % 2;
        int index = stateIndexB;
        int next = index + 77;
        stateIndexA = next % 128;
        int parity = next % 2;
        this.cancelled = false;
        int step = index + 101;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Asks the facturator for the cart total on every call, so it includes whatever additional
     * charge setAmountSource last stored.
     */
    public final MaterialMoney getMoney() {
        int zero = 2 % 2;
        int next = stateIndexA + 95;
        stateIndexB = next % 128;
        int parity = next % 2;
        MaterialMoney money = this.facturator.calculateTotal(this.saleCart);
        int step = stateIndexB + 67;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return money;
    }

    /**
     * Returns an empty list when tips are disabled. When they are enabled it returns three rows in
     * order: subtotal, an interactive tip row and total. The last SimpleSummaryItem argument is 0
     * for the subtotal and 8 for the total.
     */
    public final ArrayList<java.lang.Object> buildSummaryItems(PaymentSelectionContract.Display stream,
            Context context) {
        int zero = 2 % 2;
        ArrayList<java.lang.Object> list = new ArrayList<>();
        if (this.currencyConfig.tipsEnabled) {
            list.add(new SimpleSummaryItem(context.getString(com.ixvaza.mpossdk.R.string.Subtotal),
                    MaterialMoneyHelper.asString(this.facturator.calculateSubtotal(this.saleCart)),
                    0));
            // The suggested tip is the subtotal's percentage at defaultTipRate, turned into a raw
            // double for the interactive row.
            double rawAmount = MaterialMoneyHelper.getRawAmount(this.facturator.calculateSubtotal(this.saleCart)
                    .percentage(this.currencyConfig.defaultTipRate));
            String tipLabel = context.getString(com.ixvaza.mpossdk.R.string.Propina);
            // The tip text shows the charge already stored in the facturator, not the suggested
            // amount computed above.
            String tipText = MaterialMoneyHelper.asString(this.facturator.getAdditionalCharges());
            TipConfig tipConfig = this.currencyConfig.tipConfig;
            if (tipConfig != null) {
                int next = stateIndexB + 61;
                stateIndexA = next % 128;
                int parity = next % 2;
            }
            ArrayList<AmountSourceB> tipOptions = this.currencyConfig.getAmountSources();
            Facturator facturator = this.facturator;
            MaterialSaleCart saleCart = this.saleCart;
            // The tip row gets the subtotal and the Display passed to this method, so it can
            // report the tip options from getAmountSources along with the tip config, which may be
            // null.
            list.add(new InteractiveAmountSummaryItem(tipLabel, tipText, rawAmount,
                    tipConfig, tipOptions,
                    facturator.calculateSubtotal(saleCart), stream));
            // The total is computed after the tip row is built and reflects the charges currently
            // set in the facturator.
            list.add(new SimpleSummaryItem(context.getString(com.ixvaza.mpossdk.R.string.Total),
                    MaterialMoneyHelper.asString(this.facturator.calculateTotal(this.saleCart)),
                    8));
            int next = stateIndexA + 15;
            stateIndexB = next % 128;
            int parity = next % 2;
        }
        return list;
    }

    public final Facturator getFacturator() {
        int zero = 2 % 2;
        int index = stateIndexA;
        int next = index + 71;
        stateIndexB = next % 128;
        int parity = next % 2;
        Facturator facturator = this.facturator;
        int step = index + 65;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return facturator;
    }

    /**
     * Returns the amount source stored by setAmountSource, or null if none has been set.
     */
    public final AmountSource getAmountSource() {
        int zero = 2 % 2;
        int index = stateIndexB;
        int next = index + 91;
        stateIndexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        AmountSource amountSource = this.amountSource;
        index += 67;
        stateIndexA = index % 128;
        int parity = index % 2;
        return amountSource;
    }

    /**
     * Keeps the chosen source and immediately applies it: the source turns the current subtotal
     * into an additional charge stored in the facturator. A null source throws a
     * NullPointerException at amountFor, after the field is already set.
     */
    public final void setAmountSource(AmountSource amountSource) {
        int zero = 2 % 2;
        int next = stateIndexB + 93;
        stateIndexA = next % 128;
        int parity = next % 2;
        this.amountSource = amountSource;
        // The charge is computed from the subtotal at this moment; if the cart changes later,
        // setAmountSource must be called again to recompute it.
        MaterialMoney subtotal = this.facturator.calculateSubtotal(this.saleCart);
        this.facturator.setAdditionalCharges(amountSource.amountFor(subtotal));
        int step = stateIndexB + 49;
        stateIndexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the result goes to out[0].
    private static void decryptString(short delta, int lengthSeed, int charSeed, byte mask, int offsetSeed,
            java.lang.Object[] out) {
        // Any failure, whether reflective or in the table lookups, ends in the outer catch and is
        // rethrown without being wrapped.
        try {
            int zero = 2 % 2;
            // The state object carries the table index, the previous and current characters and
            // the character count between this method and the reflective character helper.
            DecryptState state = new DecryptState();
            StringBuilder builder = new StringBuilder();
            int base = keyBase;
            Throwable failure;
            decode: {
                int length;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = base;
                    args[0] = lengthSeed;
                    // Each reflective helper is looked up once and cached in
                    // ReflectionCache.methods under a fixed int key. On a miss the class is loaded
                    // through ReflectionCache.loadClass, the method name is built by
                    // decodeMethodName, and the Method is stored for later calls.
                    java.lang.Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 4,
                                View.combineMeasuredStates(0, 0) + 1636,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30707));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeMethodName(first, second, (byte) (second - 2), name);
                        method = helper.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // The helper combines lengthSeed with keyBase to give the string length; the
                    // special value -1 switches to the table-based path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int bytesFlag;
                // bytesFlag records whether the length must be read from a table and whether the
                // start index gets one added.
                if (length == -1) {
                    int next = cursorA + 27;
                    cursorB = next % 128;
                    int parity = next % 2;
                    bytesFlag = 1;
                } else {
                    bytesFlag = 0;
                }
                if (bytesFlag != 0) {
                    // The byte table is copied through a per-byte reflective helper; the converted
                    // copy is only used for the null check before reading the length.
                    byte[] bytes = encryptedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        int index = 0;
                        while (index < count) {
                            byte value = bytes[index];
                            byte convertedValue;
                            try {
                                java.lang.Object[] args = {(int) value};
                                java.lang.Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    int nameLength = View.resolveSizeAndState(0, 0, 0) + 20;
                                    int classOffset = 1303 - Color.blue(0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class helper = (Class) ReflectionCache.loadClass(nameLength, classOffset,
                                            (char) (50760 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = helper.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = convertedValue;
                            index++;
                            int next = cursorA + 121;
                            cursorB = next % 128;
                            int parity = next % 2;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        byte[] source = encryptedBytes;
                        int offsetKey = keyOffset;
                        int position;
                        try {
                            java.lang.Object[] args = new java.lang.Object[2];
                            args[1] = offsetKey;
                            args[0] = offsetSeed;
                            java.lang.Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                        >> 16) + 4, 1636 - ExpandableListView.getPackedPositionType(0L),
                                        (char) (View.combineMeasuredStates(0, 0) + 30707));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeMethodName(first, second, (byte) (second - 2), name);
                                method = helper.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The length is read from the byte table at the position returned by the
                        // helper, XORed with the constant and shifted by the masked keyBase.
                        length = (byte) ((byte) (int) (source[position] ^ 0x38ded71b10092fc0L)
                                + (int) (keyBase ^ 0x38ded71b10092fc0L));
                    } else {
                        // When there is no byte table, the length comes from the short table at
                        // offsetSeed plus the masked keyOffset.
                        length = (short) ((short) (int) (encryptedShorts[offsetSeed
                                + (int) (keyOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (keyBase ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less appends nothing, so an empty string is returned.
                if (length > 0) {
                    int next = cursorA + 101;
                    int nextCursor = next % 128;
                    cursorB = nextCursor;
                    int start;
                    int extra;
                    offset: {
                        if (next % 2 == 0) {
                            start = (offsetSeed >>> length) + 3 << (int) (keyOffset | 0x38ded71b10092fc0L);
                            if (bytesFlag != 0) {
                                extra = 1;
                                break offset;
                            }
                        } else {
                            start = offsetSeed + length - 2 + (int) (keyOffset ^ 0x38ded71b10092fc0L);
                            if (bytesFlag != 0) {
                                extra = 1;
                                break offset;
                            }
                        }
                        nextCursor += 87;
                        cursorA = nextCursor % 128;
                        int parity = nextCursor % 2;
                        extra = 0;
                    }
                    // The start index comes from offsetSeed, the length and keyOffset, plus 1 on
                    // the table-length path.
                    state.index = start + extra;
                    int charKey = keyCharSeed;
                    java.lang.Object result;
                    try {
                        // The four-argument helper receives the shared state, charSeed,
                        // keyCharSeed and the builder. Its return value is cast to StringBuilder
                        // and the first character is appended to it.
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charSeed;
                        args[0] = state;
                        java.lang.Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            int nameLength = 4 - TextUtils.indexOf("", "", 0);
                            int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 989;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helper = (Class) ReflectionCache.loadClass(nameLength, classOffset,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName(first, second, (byte) (second - 1), name);
                            method = helper.getMethod((String) name[0], java.lang.Object.class, int.class,
                                    int.class, java.lang.Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        // Method.invoke wraps exceptions thrown by the helper in an
                        // InvocationTargetException, which is why the failure path below unwraps
                        // getCause.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encryptedBytes;
                    if (bytes != null) {
                        int step = cursorA + 57;
                        cursorB = step % 128;
                        int count;
                        byte[] converted;
                        if (step % 2 == 0) {
                            count = bytes.length;
                            converted = new byte[count];
                        } else {
                            count = bytes.length;
                            converted = new byte[count];
                        }
                        // This XOR copy only decides hasBytes; the loop below reads encryptedBytes
                        // directly, not the copy.
                        for (int i = 0; i < count; i++) {
                            converted[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = converted;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // The count starts at 1 because the first character is already in the builder.
                    // For a length of 3, the loop runs for counts 1 and 2 and appends two more
                    // characters, giving three in total.
                    while (state.count < length) {
                        int cursor = cursorA;
                        int step = cursor + 19;
                        cursorB = step % 128;
                        int parity = step % 2;
                        // Each new character is the previous one combined with a table entry,
                        // delta and mask. On most branches the index moves backward after each
                        // read, so the table is walked in reverse.
                        if (hasBytes != 0) {
                            cursor += 17;
                            cursorB = cursor % 128;
                            int value;
                            if (cursor % 2 == 0) {
                                byte encrypted = (byte) (int) (encryptedBytes[state.index = state.index]
                                        - 4097949222186856384L);
                                value = state.previous / ((byte) (encrypted % delta) ^ mask);
                            } else {
                                byte encrypted = (byte) (int) (encryptedBytes[state.index--]
                                        ^ 0x38ded71b10092fc0L);
                                value = state.previous + ((byte) (encrypted + delta) ^ mask);
                            }
                            state.current = (char) value;
                        } else {
                            short encrypted = (short) (int) (encryptedShorts[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (encrypted + delta) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                String decoded = builder.toString();
                int next = cursorB + 23;
                cursorA = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                // The decoded string is returned through out[0], because this method returns
                // nothing.
                out[0] = decoded;
                return;
            }
            // The underlying cause is thrown when there is one, so callers see the helper's own
            // exception rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method without being declared in a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table; the result goes to out[0].
    private static void decodeMethodName(short half, byte base, byte tableIndex, java.lang.Object[] out) {
        // The table is read from index tableIndex*2+4. Each output byte after the first is the
        // previous byte plus the next table step.
        int index = tableIndex * 2 + 4;
        byte[] table = nameBytes;
        // The first character comes from base, and the name has half*2+1 characters. Every call in
        // this class passes half as 0, so last is 0, a single character is produced, and the table
        // is never read.
        int value = 106 - base;
        int last = half * 2;
        byte[] chars = new byte[last + 1];
        int position = 0;
        if (table == null) {
            index++;
            value = last + value;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte step = table[index];
            index++;
            value += step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler lets any throwable escape. The
        // RuntimeException return type lets callers write throw rethrow(x) for flow analysis, but
        // the method never returns normally.
        throw (T) thrown;
    }
}
