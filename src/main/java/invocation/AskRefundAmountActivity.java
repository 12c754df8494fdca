/*
 * Lets the user enter a refund amount for a recorded operation, capped at that operation's
 * refundable amount, and then starts the refund flow. onCreate reads the login data and the
 * operation from the launching Intent, attaches a text watcher, and prepares a continue button
 * that onCreateOptionsMenu later places in the toolbar. Each edit goes through notifyAmountChanged
 * to onAmountChanged, which reads the digits as hundredths, clamps the value to maxAmount and
 * rewrites the field, using the field's tag to skip its own rewrite. The continue button goes
 * through dispatch, launchRefund and startRefundFlow, which build a MaterialMoney, get an Intent
 * and a transition from MaterialPaymentFlowManager, set a decoded action on the Intent, start it
 * and finish. The static counters are shared by every instance and are updated by most of the
 * methods.
 */
package invocation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.utils.NumberUtils;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import model.DefaultCurrencyProvider;
import model.MaterialMoneyHelper;

import o.AuthenticationError;
import support.ClassLookup;
import o.Currency2;
import o.RobotoTypefaceProvider;

public class AskRefundAmountActivity extends AppCompatActivity {

    /**
     * Byte table that buildLookupName reads to build the names of methods looked up by reflection.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed = 114;
    /**
     * Counters used by decodeString; each step adds a constant, keeps the result mod 128, and
     * sometimes branches on its parity.
     */
    private static int opCounterA = 0;
    private static int opCounterB = 1;
    /**
     * Counters shared across instances; the lifecycle and helper methods update them in the same
     * add-then-mod-128 way.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed through a cached reflective int-to-char method in decodeString to give the width of
     * the lookup grid.
     */
    private static char keyChar = '\u50bd';
    /**
     * Source characters that decodeString converts one by one into the grid it indexes with row *
     * width + column.
     */
    private static char[] encodedChars = {};
    /**
     * Holds the amount text; its Integer tag shows whether the latest text was written by
     * onAmountChanged.
     */
    private EditText amountInput;
    private MaterialLoginData loginData;
    private HistoryOperation operation;
    /**
     * Refundable amount taken from the operation; it is the initial text and the upper clamp for
     * edits.
     */
    private double maxAmount = 0;
    /**
     * Created in onCreate and installed as a menu action view in onCreateOptionsMenu, which runs
     * after onCreate in the activity lifecycle.
     */
    private Button actionButton;

    /**
     * The id, check and timestamp arguments are ignored; args[0] must be an
     * AskRefundAmountActivity, because launchRefund casts it.
     */
    public static Object dispatch(Object[] args, int id, int check, int timestamp) {
        return launchRefund(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int ignored = 2 % 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_refund_amount_layout);

        // Plays the zoom-in animation for this screen; 0 means no exit animation for the screen
        // being covered.
        overridePendingTransition(R.anim.zoom_in_dialog, 0);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // The Up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.dialog_refund_title));

        // The launching Intent must carry both extras; operation is read on the next line to
        // obtain maxAmount.
        this.loginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
        this.operation = (HistoryOperation) getIntent().getSerializableExtra(Constants.KEY_HISTORY_OPERATION);
        this.maxAmount = operation.getAmountForRefund();

        // Captured for the anonymous listeners, because inside them this refers to the listener
        // and not the activity.
        final AskRefundAmountActivity activity = this;
        this.amountInput = (EditText) findViewById(R.id.input);
        // afterTextChanged also fires for programmatic setText calls, including the one inside
        // onAmountChanged, which is why that method checks the tag.
        this.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                AskRefundAmountActivity.notifyAmountChanged(activity);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });

        // Inflated without a parent; it becomes a menu item's action view in onCreateOptionsMenu.
        View continueBtn = getLayoutInflater().inflate(R.layout.actionbar_button, null);
        this.actionButton = (Button) continueBtn.findViewById(R.id.action_bar_button);
        this.actionButton.setTypeface(RobotoTypefaceProvider.getTypeface(this, 4));
        this.actionButton.setText(getString(R.string.action_continue).toUpperCase());

        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is treated as hundredths, as the division by 100 shows, so a parsed
                // 1250 stands for 12.50.
                double amount = NumberUtils.getIntegerFromEditText(getAmountField(activity).getText().toString());
                if (amount > 0) {
                    // Repeats the positivity test and also rejects empty text; the refund starts
                    // only when both checks pass.
                    if (!getAmountField(activity).getText().toString().isEmpty() && (amount / 100d) > 0) {
                        // Goes through dispatch to launchRefund, and the return keeps the toast
                        // from showing.
                        AskRefundAmountActivity.dispatch(new Object[] { activity }, -414653736, 414653736, (int) System.currentTimeMillis());
                        return;
                    }
                }
                // An empty or non-positive amount shows a long toast asking for an amount greater
                // than zero, and the screen stays open.
                Toast.makeText(activity.getApplicationContext(), "Debes ingresar una cantidad mayor a 0", Toast.LENGTH_LONG).show();
            }
        });

        // Runs after the watcher is attached, so the initial setText inside it is already
        // reformatted by onAmountChanged.
        setupAmountViews();
        // Opens the keyboard on the amount field so the user can type right away.
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(this, this.amountInput);
        int counter = stateA + 119;
        stateB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Fills the amount field with maxAmount, shows the currency symbol, and writes a label with
     * the formatted maximum, all in one light typeface.
     */
    private void setupAmountViews() {
        int ignored = 2 % 2;
        Typeface sansLight = RobotoTypefaceProvider.getTypeface(this, 3);
        this.amountInput.setTypeface(sansLight);
        // The watcher is already attached, so this setText triggers onAmountChanged, which parses
        // and rewrites the text once.
        this.amountInput.setText(NumberUtils.getString(this.maxAmount));
        // Uses the same currency lookup as startRefundFlow, so the shown symbol matches the money
        // that is sent.
        Currency2 currency = DefaultCurrencyProvider.getInstance().getCurrencyFor(operation.getCurrencyCode());
        String symbol = currency.symbol;
        TextView labelCurrency = (TextView) findViewById(R.id.currency);
        labelCurrency.setTypeface(sansLight);
        labelCurrency.setText(symbol);
        TextView label = (TextView) findViewById(R.id.refundTop);
        label.setTypeface(sansLight);
        // The label reads as the max-amount string, a colon, then maxAmount formatted with its
        // currency by MaterialMoneyHelper.
        label.setText(getString(R.string.dialog_text_max_amount) + ": " + MaterialMoneyHelper.asString(new MaterialMoney(this.maxAmount, currency)));
        int counter = stateB + 25;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reformats the field after every edit: it parses the digits as hundredths, clamps the value
     * to maxAmount, writes it back and moves the caret to the end.
     */
    private void onAmountChanged() {
        int ignored = 2 % 2;
        int counter = stateB + 71;
        stateA = counter % 128;
        // A positive tag marks text set by this method; it is cleared once and not reformatted again
        checkTag: {
            if (counter % 2 != 0) {
                Integer tag = (Integer) this.amountInput.getTag();
                int fail = 59 / 0;
                if (tag == null) {
                    break checkTag;
                }
            } else if ((Integer) this.amountInput.getTag() == null) {
                break checkTag;
            }
            // A positive tag means onAmountChanged itself triggered this call with its own
            // setText; resetting the tag lets the next user edit through, and returning stops an
            // endless rewrite loop.
            if (((Integer) this.amountInput.getTag()).intValue() > 0) {
                this.amountInput.setTag(0);
                int next = stateB + 61;
                stateA = next % 128;
                int parity = next % 2;
                return;
            }
        }

        // If the text parses to 12501, the amount becomes 125.01; typing one more digit shifts the
        // earlier digits one place to the left.
        double amount = NumberUtils.getIntegerFromEditText(amountInput.getText().toString());
        // Zero or a negative value skips the division and is written back unchanged.
        if (amount > 0) {
            amount = (amount / 100d);
        }
        double limit = this.maxAmount;
        // Clamps to the refundable maximum; with maxAmount 80 and a parsed 125.01, the field
        // becomes the text for 80.
        if (amount > limit) {
            int next = stateB + 91;
            stateA = next % 128;
            int parity = next % 2;
            amount = limit;
        }

        // The tag is set before setText so that the nested afterTextChanged sees it and returns
        // early.
        this.amountInput.setTag(1);
        this.amountInput.setText(NumberUtils.getStringFromNumber(amount));
        // Puts the caret at the end so the next typed digit is appended to the hundredths.
        this.amountInput.setSelection(this.amountInput.getText().toString().length());
    }

    /**
     * The Up arrow acts like Back; any other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ignored = 2 % 2;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            int counter = stateA + 41;
            stateB = counter % 128;
            int parity = counter % 2;
            onBackPressed();
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        int counter = stateA + 107;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return handled;
    }

    /**
     * Adds one item, "refund", whose action view is the continue button from onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int ignored = 2 % 2;
        int counter = stateA + 1;
        stateB = counter % 128;
        // The item's order and show-as-action flag depend on the counter's parity: 1 is
        // MenuItem.SHOW_AS_ACTION_IF_ROOM and 0 is SHOW_AS_ACTION_NEVER.
        if (counter % 2 == 0) {
            menu.add(0, 0, 1, getString(R.string.action_bar_button_refund)).setActionView(this.actionButton).setShowAsAction(0);
        } else {
            menu.add(0, 0, 0, getString(R.string.action_bar_button_refund)).setActionView(this.actionButton).setShowAsAction(1);
        }
        boolean created = super.onCreateOptionsMenu(menu);
        int next = stateA + 107;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return created;
    }

    /**
     * Turns the entered amount into money in the operation's currency, gets the refund Intent and
     * transition, starts the Intent and closes this screen.
     */
    private void startRefundFlow() {
        try {
            int ignored = 2 % 2;
            // Reads the field again; after onAmountChanged the value is at most maxAmount.
            double amountEntered = (NumberUtils.getIntegerFromEditText(amountInput.getText().toString()) / 100d);

            Currency2 currency = DefaultCurrencyProvider.getInstance().getCurrencyFor(operation.getCurrencyCode());
            MaterialMoney amount = new MaterialMoney(amountEntered, currency);

            // The pair's first element is the Intent to start and its second is the
            // TransitionHelper.TRANSITION to play.
            Pair refundIntent = MaterialPaymentFlowManager.getRefundIntent(
                    loginData, operation, this.getApplicationContext(), amount);

            Intent intent = (Intent) refundIntent.first;
            // 33554432 is Intent.FLAG_ACTIVITY_FORWARD_RESULT, so a result from the started
            // activity goes back to whoever started this screen.
            intent.addFlags(33554432);
            char[] buf = {};
            // The decode delta comes from a code point of an app string resource, read through the
            // current Application, which is found by reflection on ActivityThread.
            byte delta = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0) - 34);
            // The decoded length is 39 plus the touch slop shifted right by 8 bits.
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 39;
            Object[] ret = new Object[1];
            decodeString(buf, delta, length, ret);
            // The decoded text is interned and becomes the Intent's action before the Intent is
            // started.
            intent.setAction(((String) ret[0]).intern());

            this.startActivity(intent);
            // The transition is applied after startActivity and before finish so that it affects
            // this switch of screens.
            TransitionHelper.doTransitionWith(this, (TransitionHelper.TRANSITION) refundIntent.second);
            finish();
            int counter = stateA + 51;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encoded character pair table into a string; method lookups go through reflection
    private static void decodeString(char[] data, byte delta, int length, Object[] out) {
        // First it builds a character grid from encodedChars and a width from keyChar, then it
        // decodes data two characters at a time, handles an odd final character, XORs every
        // character, and writes the String to out[0].
        try {
            int ignored = 2 % 2;
            AuthenticationError parseContextStart = new AuthenticationError();
            // Each encoded character is run through a static int-to-char method found by
            // reflection, and the results form the grid that later steps index.
            char[] ancestor = encodedChars;
            Throwable failure;
            decode: {
                if (ancestor != null) {
                    int counter = opCounterB + 57;
                    opCounterA = counter % 128;
                    int ancestorLength;
                    char[] decodedAncestor;
                    int index;
                    if (counter % 2 != 0) {
                        ancestorLength = ancestor.length;
                        decodedAncestor = new char[ancestorLength];
                        index = 1;
                    } else {
                        ancestorLength = ancestor.length;
                        decodedAncestor = new char[ancestorLength];
                        index = 0;
                    }
                    for (; index < ancestorLength; index++) {
                        char encoded = ancestor[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // The resolved Method is stored in ClassLookup.methodCache under a
                            // fixed key, so the class lookup and the name building happen only on
                            // a cache miss.
                            Object method = ClassLookup.methodCache.get(-575367556);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ClassLookup.resolveClass((fraction
                                        > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 18,
                                        1285 - (android.os.Process.myTid() >> 22),
                                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7695));
                                byte start = (byte) -1;
                                byte halfLength = (byte) (start + 1);
                                Object[] name = new Object[1];
                                buildLookupName(start, halfLength, (byte) (halfLength + 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ClassLookup.methodCache.put(-575367556, method);
                            }
                            // A failure in the lookup or the call breaks out to the shared rethrow
                            // at the end, which unwraps the cause.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedAncestor[index] = decoded;
                    }
                    ancestor = decodedAncestor;
                }
                // keyChar goes through the same cached method, and the result is the grid width
                // used in every row * width + column index.
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ClassLookup.methodCache.get(-575367556);
                    if (method == null) {
                        Class owner = (Class) ClassLookup.resolveClass(Color.blue(0) + 18,
                                (android.os.Process.myTid() >> 22) + 1285,
                                (char) (7695 - (ViewConfiguration.getEdgeSlop() >> 16)));
                        byte start = (byte) -1;
                        byte halfLength = (byte) (start + 1);
                        Object[] name = new Object[1];
                        buildLookupName(start, halfLength, (byte) (halfLength + 1), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ClassLookup.methodCache.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] result = new char[length];
                int limit;
                // In the branch that sets limit to length - 1, the last character is decoded alone
                // by subtracting delta, so the pair loop covers only the even prefix; a length of
                // 39 gives 19 pairs plus index 38.
                if (length % 2 != 0) {
                    int counter = opCounterA + 77;
                    opCounterB = counter % 128;
                    if (counter % 2 == 0) {
                        limit = length + 87;
                        result[limit] = (char) (data[limit] + delta);
                    } else {
                        limit = length - 1;
                        result[limit] = (char) (data[limit] - delta);
                    }
                } else {
                    // An even length is decoded entirely in pairs.
                    limit = length;
                }
                if (limit > 1) {
                    parseContextStart.position = 0;
                    // Each step handles two characters of data; position advances by 2 at the end
                    // of the loop body.
                    while (parseContextStart.position < limit) {
                        parseContextStart.firstChar = data[parseContextStart.position];
                        parseContextStart.secondChar = data[parseContextStart.position + 1];
                        // When both characters of a pair are equal, the subtract branch shifts
                        // each of them down by delta instead of using the grid.
                        if (parseContextStart.firstChar == parseContextStart.secondChar) {
                            int counter = opCounterB + 27;
                            opCounterA = counter % 128;
                            if (counter % 2 != 0) {
                                result[parseContextStart.position] = (char) (parseContextStart.firstChar / delta);
                                result[parseContextStart.position / 0] = (char) (parseContextStart.secondChar << delta);
                            } else {
                                result[parseContextStart.position] = (char) (parseContextStart.firstChar - delta);
                                result[parseContextStart.position + 1] = (char) (parseContextStart.secondChar - delta);
                            }
                        } else {
                            // The reflective call receives the shared context object and the
                            // width; the branches after it read row and column fields of that
                            // object that are not set in this method.
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = parseContextStart;
                                args[11] = (int) width;
                                args[10] = parseContextStart;
                                args[9] = parseContextStart;
                                args[8] = (int) width;
                                args[7] = parseContextStart;
                                args[6] = parseContextStart;
                                args[5] = (int) width;
                                args[4] = parseContextStart;
                                args[3] = parseContextStart;
                                args[2] = (int) width;
                                args[1] = parseContextStart;
                                args[0] = parseContextStart;
                                Object method = ClassLookup.methodCache.get(33825412);
                                if (method == null) {
                                    Class owner = (Class) ClassLookup.resolveClass(Color.alpha(0)
                                            + 4, 1612 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 65419));
                                    byte start = (byte) -1;
                                    byte halfLength = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    buildLookupName(start, halfLength, (byte) halfLength, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ClassLookup.methodCache.put(33825412, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Unlike the other reflective calls, a failure here is rethrown at
                                // once, with its cause unwrapped when one exists.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // If the returned column equals secondColumn, the first index comes
                            // from a second reflective call and the second from secondRow * width
                            // + secondColumn; for example, width 5, row 2 and column 3 give 13.
                            if (column == parseContextStart.secondColumn) {
                                int counter = opCounterA + 5;
                                opCounterB = counter % 128;
                                int parity = counter % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = parseContextStart;
                                    args[9] = (int) width;
                                    args[8] = parseContextStart;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = parseContextStart;
                                    args[4] = parseContextStart;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = parseContextStart;
                                    args[0] = parseContextStart;
                                    Object method = ClassLookup.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ClassLookup.resolveClass(16
                                                - ExpandableListView.getPackedPositionChild(0L),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38,
                                                (char) (12036 - TextUtils.getCapsMode("", 0, 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ClassLookup.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = parseContextStart.secondRow * width + parseContextStart.secondColumn;
                                result[parseContextStart.position] = ancestor[firstIndex];
                                result[parseContextStart.position + 1] = ancestor[secondIndex];
                            } else if (parseContextStart.firstRow == parseContextStart.secondRow) {
                                int counter = opCounterA + 5;
                                opCounterB = counter % 128;
                                int parity = counter % 2;
                                parseContextStart.firstColumn = (parseContextStart.firstColumn + width - 1) % width;
                                parseContextStart.secondColumn = (parseContextStart.secondColumn + width - 1) % width;
                                int firstIndex = parseContextStart.firstRow * width + parseContextStart.firstColumn;
                                int secondIndex = parseContextStart.secondRow * width + parseContextStart.secondColumn;
                                result[parseContextStart.position] = ancestor[firstIndex];
                                result[parseContextStart.position + 1] = ancestor[secondIndex];
                            } else {
                                int firstIndex = parseContextStart.firstRow * width + parseContextStart.secondColumn;
                                int secondIndex = parseContextStart.secondRow * width + parseContextStart.firstColumn;
                                result[parseContextStart.position] = ancestor[firstIndex];
                                result[parseContextStart.position + 1] = ancestor[secondIndex];
                            }
                        }
                        parseContextStart.position += 2;
                    }
                }
                // Every position of the result, up to length, is XORed with 0x359a as the final
                // step.
                for (int index = 0; index < length; index++) {
                    int counter = opCounterB + 53;
                    opCounterA = counter % 128;
                    int parity = counter % 2;
                    result[index] ^= 0x359a;
                }
                // The result goes out through out[0] because the method itself returns nothing.
                out[0] = new String(result);
                return;
            }
            // Reached only through break decode; the cause is unwrapped because Method.invoke
            // wraps exceptions in InvocationTargetException.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unpacks the activity from args[0], runs its refund flow, and returns null to dispatch.
     */
    private static Object launchRefund(Object[] args) {
        AskRefundAmountActivity askRefundAmountActivity = (AskRefundAmountActivity) args[0];
        int ignored = 2 % 2;
        int counter = stateB + 55;
        stateA = counter % 128;
        int parity = counter % 2;
        askRefundAmountActivity.startRefundFlow();
        int next = stateB + 23;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Updates the shared counters around the superclass call and adds no other behaviour.
     */
    @Override
    public void attachBaseContext(Context context) {
        int ignored = 2 % 2;
        int counter = stateB + 41;
        stateA = counter % 128;
        int parity = counter % 2;
        super.attachBaseContext(context);
        if (parity != 0) {
            throw null;
        }
        int next = stateB + 17;
        stateA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Calls super.onResume and updates the shared counters; it adds no other behaviour.
     */
    @Override
    public void onResume() {
        int ignored = 2 % 2;
        int counter = stateA + 11;
        stateB = counter % 128;
        int parity = counter % 2;
        super.onResume();
        int next = stateB + 113;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Calls super.onPause and updates the shared counters; it adds no other behaviour.
     */
    @Override
    public void onPause() {
        int ignored = 2 % 2;
        int counter = stateA + 37;
        stateB = counter % 128;
        int parity = counter % 2;
        super.onPause();
        int next = stateA + 63;
        stateB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Lets the anonymous text watcher reach the private onAmountChanged.
     */
    static void notifyAmountChanged(AskRefundAmountActivity activity) {
        int ignored = 2 % 2;
        int counter = stateB + 67;
        stateA = counter % 128;
        int parity = counter % 2;
        activity.onAmountChanged();
        if (parity != 0) {
            int fail = 92 / 0;
        }
    }

    /**
     * Starts the refund through dispatch in the same way the continue button does.
     */
    static void requestRefund(AskRefundAmountActivity activity) {
        dispatch(new Object[] { activity }, -414653736, 414653736, (int) System.currentTimeMillis());
    }

    /**
     * Gives the click listener access to the private amount field; both stateB updates start from
     * the same stateA value, which is read once into a local.
     */
    static EditText getAmountField(AskRefundAmountActivity askRefundAmountActivity) {
        int ignored = 2 % 2;
        int state = AskRefundAmountActivity.stateA;
        int counter = state + 5;
        stateB = counter % 128;
        int parity = counter % 2;
        EditText editText = askRefundAmountActivity.amountInput;
        int next = state + 59;
        stateB = next % 128;
        int nextParity = next % 2;
        return editText;
    }

    // Builds a reflective method name from the byte table
    private static void buildLookupName(byte start, byte halfLength, int offset, Object[] out) {
        byte[] table = decodeTable;
        // The name has halfLength * 2 + 1 bytes; callers pass a halfLength of 0, so a one-byte
        // name is built and the table is not read.
        int size = halfLength * 2 + 1;
        // The first byte is taken from offset, and each later byte adds the next table entry to
        // the running value.
        int value = 109 - offset * 6;
        int tableIndex = start + 4;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            index = 0;
            value = tableIndex + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // The loop ends after exactly size bytes are written; the table is read only between
            // bytes.
            if (++index == size) {
                // The deprecated String(byte[], int) constructor makes each byte a char whose high
                // byte is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            value += table[tableIndex];
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
