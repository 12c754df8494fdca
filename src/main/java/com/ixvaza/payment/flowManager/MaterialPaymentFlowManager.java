/*
 * Builds the Android intents that open payment, refund, annulment, checkout and security-code
 * screens, each paired with the TransitionHelper transition the caller should animate with.
 * Payment, refund and annulment intents come from a TransactionWithPosNavigation service looked up
 * once when the class loads, checkout builders from a PaymentMethodsNavigation service looked up
 * per call, and security-code screens are InputCvvActivity intents filled with extras here. Some
 * extra keys and messages are produced at runtime by decodeString, which needs decodeTable and
 * decodeKey set by initDecodeTable in the static block and reflective methods cached in
 * ReflectionHelper.methodCache. Most public methods also update the shared pathState and
 * pathCounter counters.
 */
package com.ixvaza.payment.flowManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.inputUserData.inputCvv.InputCvvActivity;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.payments.methods.model.PaymentMethodsRequest;
import com.ixvaza.payments.methods.navigation.PaymentMethodsNavigation;
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation;
import com.ixvaza.utils.TransitionHelper;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.lang.reflect.Method;

import o.AuthenticationError;
import support.CardData;
import o.InstallmentsFragment;
import o.IntentBuilder;
import support.PaymentMethod;
import support.ReaderData;
import support.ReflectionHelper;
import o.Store;

public class MaterialPaymentFlowManager {
    /**
     * Key character for decodeString; it is first passed through the same reflective char mapping
     * as the table, and the mapped value is then used as the grid width when turning row and
     * column into a table index.
     */
    private static char decodeKey;
    /**
     * Read by decodeString as rows of key characters; each call maps a local copy, so this field
     * keeps its initDecodeTable contents.
     */
    private static char[] decodeTable;
    /**
     * Byte deltas that decodeMethodName adds one by one after the first output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters updated on every call; they only steer branches that are never meant to run.
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Each assignment sets pathState to pathCounter plus an odd constant, or pathCounter to
     * pathState plus an odd constant, mod 128, which keeps parity; pathCounter starts odd and
     * pathState ends up even, so every parity test in the public methods falls through to the
     * normal return.
     */
    private static int pathState;
    private static int pathCounter;
    private static TransactionWithPosNavigation transactionNavigation;

    static {
        nameSeed = 78;
        decodeCounter = 0;
        decodeState = 1;
        pathState = 0;
        pathCounter = 1;
        initDecodeTable();
        // Resolved once at class load; every payment, refund and annulment intent below is built
        // through this single instance.
        transactionNavigation = (TransactionWithPosNavigation) InstallmentsFragment.getService(TransactionWithPosNavigation.class);
        // pathCounter is 1 here, so step is 110, pathState becomes 110 and the even step skips the
        // throw.
        int step = pathCounter + 109;
        pathState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Asks the POS navigation for a payment builder from cart, login data, facturator and store,
     * builds it against context and pairs it with a FORWARD transition.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getPaymentIntent(MaterialLoginData loginData, MaterialSaleCart saleCart, Context context, Facturator facturator, final Store store)
    {
        int unused = 2 % 2;
        Pair<Intent, TransitionHelper.TRANSITION> pair = new Pair<>(transactionNavigation.getPaymentIntent(saleCart,loginData,facturator,store).build(context), TransitionHelper.TRANSITION.FORWARD);
        // pathCounter is odd, so step is even and the division by zero is skipped.
        int step = pathCounter + 95;
        pathState = step % 128;
        if (step % 2 != 0) {
            int failing = 63 / 0;
        }
        return pair;
    }

    /**
     * Builds the refund screen intent for an earlier operation and the amount to give back, with a
     * FORWARD transition.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getRefundIntent(MaterialLoginData materialLoginData, HistoryOperation historyOperation, Context context, MaterialMoney amount) {
        int unused = 2 % 2;
        Pair<Intent, TransitionHelper.TRANSITION> pair = new Pair<>(transactionNavigation.getRefundIntent(historyOperation,materialLoginData,amount).build(context), TransitionHelper.TRANSITION.FORWARD);
        int step = pathState + 99;
        pathCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return pair;
    }

    /**
     * Same shape as getRefundIntent but uses the annulment builder, which takes no amount; its
     * parity value is computed and not tested.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getAnnulationIntent(MaterialLoginData materialLoginData, HistoryOperation historyOperation, Context context) {
        int unused = 2 % 2;
        Pair<Intent, TransitionHelper.TRANSITION> pair = new Pair<>(transactionNavigation.getAnnulmentPosIntent(historyOperation,materialLoginData).build(context), TransitionHelper.TRANSITION.FORWARD);
        int step = pathCounter + 45;
        pathState = step % 128;
        int parity = step % 2;
        return pair;
    }

    /**
     * Never returns a pair: it decodes a message with decodeString and throws
     * IllegalStateException with it.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getReaderDemoIntent(MaterialLoginData materialLoginData, Context context) {
        int unused = 2 % 2;
        char[] encoded = {};
        byte offset = (byte) (View.combineMeasuredStates(0, 0) + 49);
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21;
        Object[] out = new Object[1];
        decodeString(encoded, offset, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Opens InputCvvActivity in payment mode with the chosen payment method, the caller's params
     * and the store.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getAfterPaymentOptionSelectionSecurityCodeDocumentIntent(PaymentMethod paymentWithDocument, final Store store, Context currentContext, Bundle params) {
        int unused = 2 % 2;
        Intent intent = new Intent(currentContext, InputCvvActivity.class);
        intent.putExtra(Constants.MATERIAL_KEY_IS_PAYMENT, true);
        intent.putExtra(Constants.KEY_PAYMENT_METHOD_KEY, paymentWithDocument);
        // putExtras merges params after the two earlier extras, so a params entry with the same
        // key replaces them.
        intent.putExtras(params);
        char[] encoded = {};
        byte offset = (byte) (TextUtils.lastIndexOf("", '0', 0) + 41);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 24;
        Object[] out = new Object[1];
        decodeString(encoded, offset, length, out);
        // The key for the store extra comes from decodeString instead of Constants; it is added
        // after params, so it wins over any params entry with that key, and InputCvvActivity must
        // read it under the same decoded key.
        intent.putExtra(((String) out[0]).intern(), store);
        Pair<Intent, TransitionHelper.TRANSITION> pair = new Pair<Intent, TransitionHelper.TRANSITION>(intent, TransitionHelper.TRANSITION.FORWARD);
        int step = pathCounter + 43;
        pathState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pair;
    }

    /**
     * Opens InputCvvActivity for a refund or an annulment, passing card, reader, login, operation
     * and amount so the screen can finish the reversal without further lookups.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getRefundSecurityCodeDocumentIntent(Context currentContext, final CardData cardData, boolean isRefund, MaterialLoginData materialLoginData, ReaderData readerData, HistoryOperation operation, MaterialMoney amount) {
        int unused = 2 % 2;
        Intent intent = new Intent(currentContext, InputCvvActivity.class);
        intent.putExtra(Constants.MATERIAL_KEY_IS_REFUND, isRefund);
        // The annulment flag is the negation of isRefund, so exactly one of the two modes is set.
        intent.putExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, !isRefund);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        intent.putExtra(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        intent.putExtra(Constants.KEY_READER_DATA, readerData);
        intent.putExtra(Constants.KEY_HISTORY_OPERATION, operation);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, amount);
        // Uses FADE rather than FORWARD, unlike the other intents here.
        Pair<Intent, TransitionHelper.TRANSITION> pair = new Pair<Intent, TransitionHelper.TRANSITION>(intent, TransitionHelper.TRANSITION.FADE);
        int step = pathCounter + 79;
        pathState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pair;
    }

    public static Pair<Intent, TransitionHelper.TRANSITION> getSaleScreenCheckoutIntent(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, Context fromActivity){
        int unused = 2 % 2;
        // Builds the checkout builder against fromActivity; use getSaleScreenCheckoutIntentBuilder
        // directly to add extras before building.
        Pair<Intent, TransitionHelper.TRANSITION> pair = new Pair<>(getSaleScreenCheckoutIntentBuilder(loginData,saleCart,facturator).build(fromActivity), TransitionHelper.TRANSITION.FORWARD);
        int step = pathState + 43;
        pathCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return pair;
    }

    /**
     * Returns an unbuilt builder for the payment-methods screen, created from a request holding
     * the cart and facturator; loginData is accepted but not passed on.
     */
    public static IntentBuilder getSaleScreenCheckoutIntentBuilder(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator){
        int unused = 2 % 2;
        // Looked up on each call rather than cached like transactionNavigation.
        PaymentMethodsNavigation paymentMethodsNavigation = (PaymentMethodsNavigation) InstallmentsFragment.getService(PaymentMethodsNavigation.class);
        PaymentMethodsRequest request = new PaymentMethodsRequest(saleCart,facturator);
        ActivityIntentBuilder intentBuilder = paymentMethodsNavigation.getPaymentsMethodsIntent(request);
        int step = pathCounter + 57;
        pathState = step % 128;
        int parity = step % 2;
        return intentBuilder;
    }

    /**
     * Delegates to getRefundIntent; pathState is even, so step is odd and the branch that also
     * dereferences null is skipped.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getRefundScreenIntent(MaterialLoginData materialLoginData, HistoryOperation operation, Context context, MaterialMoney amount){
        int unused = 2 % 2;
        int step = pathState + 119;
        pathCounter = step % 128;
        if (step % 2 == 0) {
            getRefundIntent(materialLoginData, operation, context, amount);
            ((Object) null).hashCode();
            throw null;
        }
        return getRefundIntent(materialLoginData, operation, context,amount);
    }

    /**
     * Delegates to getAnnulationIntent; pathCounter is odd, so step is even and the throwing
     * branch is skipped.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> getAnnulmentScreenIntent(MaterialLoginData materialLoginData, HistoryOperation operation, Context context){
        int unused = 2 % 2;
        int step = pathCounter + 101;
        pathState = step % 128;
        if (step % 2 != 0) {
            getAnnulationIntent(materialLoginData, operation, context);
            throw null;
        }
        return getAnnulationIntent(materialLoginData, operation, context);
    }

    // Decodes an obfuscated character sequence of the given length and stores the result in out[0].
    private static void decodeString(char[] encoded, byte offset, int length, Object[] out)
    {
        // Every failure, including ones caught inside the decode block, ends in rethrow so checked
        // throwables escape without being declared.
        try {
            int unused = 2 % 2;
            AuthenticationError state = new AuthenticationError();
            char[] table = decodeTable;
            Throwable failure;
            decode: {
                // Maps each table character through a reflectively found char method into a fresh
                // array before decoding.
                if ( table != null )
                {
                    int tableLength = table.length;
                    char[] mappedTable = new char[ tableLength ];
                    restart: while (true) {
                        for ( int k = 0; k < tableLength; k++ ) {
                            // decodeCounter is never assigned after the static block, so step is
                            // always 109 and odd; the branch below is skipped and each character
                            // goes through the second mapping path.
                            int step = decodeCounter + 109;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                char source = table[ k ];
                                char mapped;
                                try {
                                    Object[] args = {(int) source};
                                    // The reflective method is looked up once under this cache key
                                    // and reused by every later call and by the key mapping below.
                                    Object method = ReflectionHelper.methodCache.get(-575367556);
                                    if (method == null) {
                                        Class target = (Class) ReflectionHelper.resolveClass(18 - View.combineMeasuredStates(0, 0),
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1285,
                                                (char) (7695 - Drawable.resolveOpacity(0, 0)));
                                        byte zero = (byte) 0;
                                        byte nameIndex = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, nameIndex, (byte) (nameIndex + 1), name);
                                        method = target.getMethod((String) name[0], int.class);
                                        ReflectionHelper.methodCache.put(-575367556, method);
                                    }
                                    mapped = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    // Leaves the labelled block with failure set, skipping
                                    // straight to the unwrapping after it.
                                    break decode;
                                }
                                mappedTable[ k ] = mapped;
                                continue restart;
                            }
                            char source = table[ k ];
                            char mapped;
                            try {
                                Object[] args = {(int) source};
                                Object method = ReflectionHelper.methodCache.get(-575367556);
                                if (method == null) {
                                    Class target = (Class) ReflectionHelper.resolveClass(18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            Color.rgb(0, 0, 0) + 16778501,
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7695));
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, nameIndex, (byte) (nameIndex + 1), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-575367556, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mappedTable[ k ] = mapped;
                        }
                        // Only the local reference changes, so the mapping is redone on every
                        // call.
                        table = mappedTable;
                        break;
                    }
                }

                // The key goes through the same cached char method as the table.
                char rawKey = decodeKey;
                char key;
                try {
                    Object[] args = {(int) rawKey};
                    Object method = ReflectionHelper.methodCache.get(-575367556);
                    if (method == null) {
                        Class target = (Class) ReflectionHelper.resolveClass(AndroidCharacter.getMirror('0') - 30,
                                Color.green(0) + 1285,
                                (char) (7695 - ExpandableListView.getPackedPositionGroup(0L)));
                        byte zero = (byte) 0;
                        byte nameIndex = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, nameIndex, (byte) (nameIndex + 1), name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-575367556, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }

                char[] result = new char[ length ];
                int j;
                // An odd trailing character is decoded alone by subtracting offset: for length 5,
                // result[4] comes from encoded[4] and pairs cover indexes 0 to 3.
                if ( (length % 2) != 0 )
                {
                    j = length - 1;
                    result[ j ] = (char)(encoded[ j ] - offset);
                }
                else
                {
                    j = length;
                }

                // Characters are decoded in pairs; a length of 1 leaves j at 0, so only the
                // trailing character is produced.
                if ( j > 1 )
                {
                    state.index = 0;
                    while ( state.index < j )
                    {
                        state.charA = encoded[ state.index ];
                        state.charB = encoded[ state.index + 1 ];

                        // A pair of equal characters is not looked up in the table; both are
                        // shifted back by offset.
                        if ( state.charA == state.charB ) {
                            result[ state.index ] = (char)( state.charA - offset );
                            result[ state.index + 1 ] = (char)( state.charB - offset );
                        } else {
                            int firstRow;
                            try {
                                // The helper receives state and the mapped key; its returned value
                                // is compared with state.rowIndex to choose one of the three
                                // mappings below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) key;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) key;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) key;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionHelper.methodCache.get(33825412);
                                if (method == null) {
                                    Class target = (Class) ReflectionHelper.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 5,
                                            (byte) KeyEvent.getModifierMetaStateMask() + 1613,
                                            (char) (TextUtils.lastIndexOf("", '0') + 65420));
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, nameIndex, (byte) nameIndex, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(33825412, method);
                                }
                                firstRow = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }

                            if (firstRow == state.rowIndex) {
                                int step = decodeCounter + 89;
                                decodeState = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) key;
                                    args[8] = state;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionHelper.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionHelper.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 17,
                                                38 - View.resolveSizeAndState(0, 0, 0),
                                                (char) (12036 - (android.os.Process.myTid() >> 22))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionHelper.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Table positions are row times key plus column: with key 5,
                                // rowStep 2 and rowIndex 3 the index is 2*5+3 = 13.
                                int secondIndex = (state.rowStep * key) + state.rowIndex;
                                result[ state.index ] = table[ firstIndex ];
                                result[ state.index + 1 ] = table[ secondIndex ];
                                int nextStep = decodeCounter + 25;
                                decodeState = nextStep % 128;
                                int nextParity = nextStep % 2;
                            } else if (state.colStep == state.rowStep) {
                                int step = decodeCounter + 95;
                                decodeState = step % 128;
                                int parity = step % 2;
                                // When colStep equals rowStep, both columns move back one with
                                // wrap-around: with key 5, column 0 becomes (0+5-1)%5 = 4.
                                state.colIndex = (((state.colIndex + key) - 1) % key);
                                state.rowIndex = (((state.rowIndex + key) - 1) % key);
                                int firstIndex = (state.colStep * key) + state.colIndex;
                                int secondIndex = (state.rowStep * key) + state.rowIndex;
                                result[ state.index ] = table[ firstIndex ];
                                result[ state.index + 1 ] = table[ secondIndex ];
                            } else {
                                // Otherwise the two characters swap columns while keeping their
                                // own rows.
                                int firstIndex = (state.colStep * key) + state.rowIndex;
                                int secondIndex = (state.rowStep * key) + state.colIndex;
                                result[ state.index ] = table[ firstIndex ];
                                result[ state.index + 1 ] = table[ secondIndex ];
                            }
                        }

                        state.index += 2;
                    }
                }

                // Every output character, including offset-shifted ones, is XORed with 0x359a as
                // the last step.
                for ( int k = 0; k < length; k++ ) {
                    result[ k ] ^= 0x359a;
                }

                out[ 0 ] = new String( result );
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // its cause is rethrown when present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // The call never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Must run before any decodeString call; the static block calls it before other static state
     * is used.
     */
    static void initDecodeTable() {
        decodeKey = '\u50be';
        decodeTable = new char[]{};
    }

    // Builds a reflective method name from nameBytes into out[0].
    private static void decodeMethodName(short first, int second, int third, Object[] out)
    {
        // Output length is 1 - 3*second, so callers passing second as 0 get a single byte and the
        // loop returns before nameBytes is read.
        int size = 1 - second * 3;
        byte[] bytes = nameBytes;
        int value = 109 - third * 6;
        int position = 4 - first * 3;
        byte[] buffer = new byte[ size ];
        int i;
        if ( bytes == null )
        {
            int nextPosition = position;
            nextPosition++;
            i = 0;
            value = position + value;
            position = nextPosition;
        }
        else
        {
            i = 0;
        }

        while ( true )
        {
            int next = i + 1;
            buffer[ i ] = (byte) value;

            if ( next == size )
            {
                // The hibyte constructor zero-fills the high byte, so each byte becomes one char
                // from 0 to 255.
                out[ 0 ] = new String( buffer, 0 );
                return;
            }

            // Each further byte is the previous value plus the next delta from nameBytes, starting
            // at index position.
            byte delta = bytes[ position ];
            position++;
            i = next;
            value += delta;
        }
    }

    /**
     * Generic sneaky-throw: the unchecked cast to T lets any Throwable leave without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
