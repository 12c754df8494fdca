/*
 * A LinearLayout that shows one tax input row per rule and reads the entered values back as tax
 * objects. It inflates its own layout and finds the row container when constructed. setUp stores
 * the rules, currency, metric type, existing taxes and material, then builds the rows and prefills
 * them. Every row is tagged with its rule's id; later lookups in fillAmounts, getTaxes and
 * showErrors find rows by that tag. The metric type picks amount or percentage inputs for all rows
 * at once, and setUp must run before getTaxes or showErrors, which iterate taxRules.
 */
package com.ixvaza.features.sale.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvaza.view.text.AmountEditText;
import com.ixvaza.view.text.PercentageEditText;
import com.ixvaza.viewutils.customviews.CustomTextInputLayout;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import model.MaterialMoneyHelper;

import o.BaseRule;
import o.Currency2;
import o.CurrencyBase;
import support.DecryptCursor;
import o.MaterialMoneyPayload;
import o.PercentageFee;
import o.ProportionalFee;
import support.ReflectionCache;
import core.TaxConfig.MetricType;

import utils.MigrationExtensionsKt;

public class InputTaxesView extends LinearLayout {

    /**
     * Byte deltas that decodeName adds one by one after it writes the first output byte.
     */
    private static final byte[] nameTable = {};
    /**
     * Char table that decrypt maps entry by entry through a reflected method, then indexes to
     * build each output char.
     */
    private static char[] charTable = new char[]{};
    /**
     * Chooses the chars input path in decrypt, which is checked only when useByteInput is false.
     */
    private static boolean useCharInput = true;
    /**
     * Passed through a reflected method to get the key that decrypt subtracts from each table
     * entry.
     */
    private static int decryptKey = -5208995;
    /**
     * When true, decrypt reads its bytes argument and ignores the chars and ints arguments.
     */
    private static boolean useByteInput = true;

    /**
     * Container that holds the tax rows; initTaxList assigns it.
     */
    private LinearLayout taxList;

    private Collection<BaseRule> taxRules;

    private Currency2 currency;

    /**
     * Decides, for every row, which layout, input id and input class is used; AMOUNT means
     * amounts, any other value means percentages.
     */
    private MetricType metricType;
    /**
     * Existing taxes, used only by fillAmounts to prefill rows.
     */
    private ArrayList<CurrencyBase> taxItems;
    /**
     * Base value passed to applyFee and getPercentageAsString when prefilling.
     */
    private MaterialMoney material;

    // Entry point that binds the tax list of the view passed as args[0].
    public static Object bindTaxList(Object[] args, int keyA, int keyB, int hash) {
        ((InputTaxesView) args[0]).initTaxList();
        // The int arguments are not read; the call only repeats the container lookup on the given
        // view.
        return null;
    }

    /**
     * The one- and two-argument constructors chain down to the three-argument one with style 0, so
     * initView runs once per construction.
     */
    public InputTaxesView( Context context) { this(context, null);}

    
    public InputTaxesView( Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public InputTaxesView( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    
    /**
     * This constructor does not chain to the others, so it calls initView itself.
     */
    public InputTaxesView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    private void initView() {
        // Inflating with this as root adds the layout's children directly to this view; that must
        // happen before initTaxList so findViewById can see the container.
        inflate(this.getContext(), R.layout.input_taxes_view, this);
        this.initTaxList();
    }


    private void initTaxList() {
        // Only repeats the lookup; it neither clears nor rebuilds the rows.
        taxList = (LinearLayout) this.findViewById(R.id.inputTaxList);
    }

    /**
     * Each call appends rows for the given rules to taxList; nothing here removes rows added by an
     * earlier call.
     */
    public void setUp(Collection<BaseRule> taxRules, Currency2 currency, MetricType metricType, ArrayList<CurrencyBase> taxes, MaterialMoney material) {
        this.taxRules = taxRules;
        this.currency = currency;
        this.metricType = metricType;
        this.taxItems = taxes;
        this.material = material;
        // Rows are built after every field is assigned, because buildTaxRows and fillAmounts read
        // all of them.
        this.buildTaxRows();
    }

    private void buildTaxRows() {

        Object[] serviceName = new Object[1];
        // decrypt writes the system-service name into serviceName[0], and getSystemService uses it
        // to get the inflater.
        decrypt(127, new byte[]{}, null, null, serviceName);
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(((String) serviceName[0]).intern());
        // The collection's iteration order sets the order of the rows on screen.
        for (final BaseRule rule : this.taxRules) {
            View childView;

            AppCompatEditText tax;
            if (metricType.equals(MetricType.AMOUNT)) {

                // attachToRoot is false, so the row takes layout params from taxList but is added
                // only after it is set up below.
                childView = inflater.inflate(R.layout.sale_cart_add_taxes_amount_child_layout, taxList, false);
                 tax = (AppCompatEditText) childView.findViewById(R.id.taxAmountInput);
                ((AmountEditText) tax).setCurrency(currency);
            } else {
                childView = inflater.inflate(R.layout.sale_cart_add_taxes_percentage_child_layout, taxList, false);
                tax = (AppCompatEditText) childView.findViewById(R.id.taxPercentageInput);
                // Only ProportionalFee rules cap the percentage; other rules keep the input's own
                // limit.
                if (rule instanceof ProportionalFee) {
                    ((PercentageEditText) tax).setMaxPercentage(((ProportionalFee) rule).maxPercentage);
                }
            }
            // The rule id tag is the only link between a rule and its row. findViewWithTag returns
            // the first match, so rules that share an id resolve to the same row.
            childView.setTag(rule.rule.getId());
            final CustomTextInputLayout layout = (CustomTextInputLayout) childView.findViewById(R.id.taxInputLayout);
            // Same reference as layout; the listener below reads both.
            final CustomTextInputLayout finalLayout = layout;

            layout.setHelperText( rule.description);
            Object[] separator = new Object[1];
            // The hint is the rule name, then the decoded separator, then the currency symbol,
            // then the decoded suffix.
            decrypt(127, new byte[]{-114, -115}, null, null, separator);
            Object[] suffix = new Object[1];
            decrypt(127, new byte[]{-113}, null, null, suffix);
            layout.setHint(MigrationExtensionsKt.getName(rule) + ((String) separator[0]).intern() + currency.symbol
                    + ((String) suffix[0]).intern());
            tax.addTextChangedListener(new TextWatcher() {

                @Override

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }


                @Override

                public final void afterTextChanged(Editable s) {

                    // An error is cleared only while one is shown, which also restores the helper
                    // text set above. Typing after showErrors therefore removes the message.
                    if (layout.isErrorEnabled()) {
                        finalLayout.setErrorEnabled(false);
                        finalLayout.setError(null);
                        finalLayout.setHelperText(rule.description);
                    }
                }

            });

            taxList.addView(childView);

        }
        // Runs after every row exists, so the tag lookups in fillAmounts can find them.
        this.fillAmounts();

    }

    // Decodes an encoded string constant and stores it in out[0].
    private static void decrypt(int offset, byte[] bytes, char[] chars, int[] ints, Object[] out) {
        try {
            // Holds the index and length. The reflected advancing method receives the cursor, and
            // the loop conditions read it.
            DecryptCursor cursor = new DecryptCursor();
            char[] table = charTable;
            Throwable error;
            decode: {
                // The mapped copy replaces the table only inside this call; charTable itself is
                // left as it is.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int position = 0; position < length; position++) {
                        char mappedChar;
                        try {
                            Object[] args = {(int) table[position]};
                            // ReflectionCache.methods caches each Method under an int key, so
                            // loadClass and getMethod run only on a cache miss.
                            Object method = ReflectionCache.methods.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(10, 74, (char) 31282)).getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // Leaving the labeled block skips to the code after it, which rethrows
                            // the stored error.
                            break decode;
                        }
                        mapped[position] = mappedChar;
                    }
                    table = mapped;
                }
                int key;
                try {
                    Object[] args = {decryptKey};
                    Object method = ReflectionCache.methods.get(-648424628);
                    if (method == null) {
                        Class keyClass = (Class) ReflectionCache.loadClass(4, 1435, (char) 0);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, 1, (byte) 0, name);
                        method = keyClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-648424628, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // Output is built from the input in reverse: for length 2, result[0] comes from
                // bytes[1] and result[1] from bytes[0]. Each char is table[b + offset] minus the
                // key. In this path the cursor advances only through the reflected call, not
                // through an explicit increment.
                if (useByteInput) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class cursorClass = (Class) ReflectionCache.loadClass(4, 1489, (char) 0);
                                Object[] name = new Object[1];
                                decodeName((byte) 0, 0, (byte) 0, name);
                                method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useCharInput) {
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Unlike the bytes path, this path subtracts offset from the input value
                        // before indexing the table.
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class cursorClass = (Class) ReflectionCache.loadClass(4, 1489, (char) 0);
                                Object[] name = new Object[1];
                                decodeName((byte) 0, 0, (byte) 0, name);
                                method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                cursor.length = ints.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - key);
                    // In the ints path the index is advanced directly, without a reflected call.
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps failures in InvocationTargetException, so the cause, when
            // present, is rethrown to surface the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void fillAmounts() {

        // With no rules or no existing taxes, the rows keep their empty inputs.
        if (this.taxRules == null || this.taxRules.isEmpty() || this.taxItems == null || this.taxItems.isEmpty())
            return;
        for (CurrencyBase tax : this.taxItems) {

            // Each tax's rule id must match a row built from taxRules; otherwise parentView is
            // null.
            final View parentView = this.findViewWithTag(tax.rule.rule.getId());
            // In amount mode the row shows the fee applied to material; in percentage mode it
            // shows the tax's percentage of material.
            if (metricType.equals(MetricType.AMOUNT)){
                ((AppCompatEditText) parentView.findViewById(R.id.taxAmountInput)).setText(MaterialMoneyHelper.asString(tax.applyFee(material)));
            }else {
                ((AppCompatEditText) parentView.findViewById(R.id.taxPercentageInput)).setText(MigrationExtensionsKt.getPercentageAsString(tax, material));
            }
        }
    }

    /**
     * Builds a new list from what is currently entered and leaves out empty rows. For example, two
     * percentage rows holding 5.0 and 0.0 produce a list with one PercentageFee, for the first
     * rule.
     */
    public ArrayList<CurrencyBase> getTaxes() {
        ArrayList<CurrencyBase> carts = new ArrayList<>();

        for (BaseRule rule : taxRules) {
            final View parentView = this.findViewWithTag(rule.rule.getId());
            if(!metricType.equals(MetricType.AMOUNT)) {
                PercentageEditText percentageInput = (PercentageEditText) parentView.findViewById(R.id.taxPercentageInput);
                
                // Zero and negative percentages are left out.
                if (percentageInput.getPercentage() > 0.0)
                    carts.add(new PercentageFee(rule, percentageInput.getPercentage()));
            }else {
                AmountEditText amountInput = (AmountEditText) parentView.findViewById(R.id.taxAmountInput);

                // A zero amount is left out, and amount rows become MaterialMoneyPayload entries.
                if (!MaterialMoney.isZero(amountInput.getAmount().amount)) {
                    carts.add(new MaterialMoneyPayload(rule, amountInput.getAmount()));
                }

            }

        }
        return carts;
    }

    /**
     * Puts the rule's description as the error on every row whose value is non-zero, using the
     * same test as getTaxes, and leaves empty rows untouched.
     */
    public void showErrors() {
        for (BaseRule rule : taxRules) {

            final View parentView = this.findViewWithTag(rule.rule.getId());
            CustomTextInputLayout layout = (CustomTextInputLayout) parentView.findViewById(R.id.taxInputLayout);
            if (metricType.equals(MetricType.AMOUNT)) {
                if (!MaterialMoney.isZero(((AmountEditText) parentView.findViewById(R.id.taxAmountInput)).getAmount().amount)) {
                    showError(rule, layout);
                }
            }else {
                double percentage = ((PercentageEditText) parentView.findViewById(R.id.taxPercentageInput)).getPercentage();

                if (percentage > 0.0) {
                    showError(rule, layout);
                }
            }
        }
    }

    /**
     * The description becomes the error text; afterTextChanged switches the row back to helper
     * text on the next edit.
     */
    private static void showError(BaseRule rule, CustomTextInputLayout layout) {
        layout.setErrorEnabled(true);
        layout.setError( rule.description);
    }

    private void refresh(){
        
        // Only finds the container again; existing rows and field values stay.
        this.initTaxList();
    }

    // Builds a short method name from the name table.
    private static void decodeName(byte seed, int value, byte lengthSeed, Object[] out) {
        byte[] table = nameTable;
        int current = value * 2 + 99;
        int position = seed * 4 + 4;
        // With lengthSeed 0 the length is 1, so the loop writes the first byte and returns before
        // it reads the table.
        int length = 1 - lengthSeed * 2;
        byte[] result = new byte[length];
        int count;
        // Without a table, position advances by one and is added to the starting byte.
        if (table == null) {
            int next = position;
            next++;
            count = 0;
            current = position + current;
            position = next;
        } else {
            count = 0;
        }
        while (true) {
            int written = count + 1;
            result[count] = (byte) current;
            if (written == length) {
                // The deprecated String(byte[], int) constructor sets each char's high byte to the
                // given value, here 0, so each byte maps to one char.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            position++;
            count = written;
            current = delta + current;
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown without being declared.
     * The RuntimeException return type lets callers write throw rethrow(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
