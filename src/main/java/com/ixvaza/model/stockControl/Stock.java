/*
 * Keeps a static registry of per-product stock records keyed by product id, and routes stock
 * queries and updates through each record's current StockControlState. Products are registered
 * with addProduct, which passes its settings to StockInformation, or with
 * addProductWithoutControl. Every later call finds the record through stockInformationFrom, which
 * throws a RuntimeException when the id is not registered. Sales, gauge queries and the zero or
 * under-zero checks go to StockInformation and its state, and turnStockControlOffFor swaps in an
 * off state that wraps the same record. Public methods also update the shared counters flowCounter
 * and flowToken, and clear empties the registry.
 */
package com.ixvaza.model.stockControl;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.model.Product;

import java.lang.reflect.Method;
import java.util.HashMap;

import support.DecodeState;
import support.RuntimeClasses;

public class Stock {
    /**
     * Assigned only by initDecodeKey during class initialization and mixed into every character
     * value that decodeString produces.
     */
    private static long decodeKey;
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    private static int decodeCounter;
    private static int decodeToken;
    /**
     * The flow counters are each set to a non-negative sum taken modulo 128, so they stay within
     * 0..127, and their parity chooses between branches.
     */
    private static int flowCounter;
    private static int flowToken;
    /**
     * Keyed by product.getId(), so products sharing an id share one record, and adding a second
     * one replaces the first.
     */
    private static HashMap<Integer, StockInformation> stockMap;

    static {
        methodNameSeed = 140;
        decodeCounter = 0;
        decodeToken = 1;
        flowCounter = 0;
        flowToken = 1;
        // Must run before any decodeString call, and the static initializer guarantees that order.
        initDecodeKey();
        stockMap = new HashMap<>();
        // Traced from the starting values: 0 + 43 = 43, so flowToken becomes 43 % 128 = 43.
        int i = flowCounter + 43;
        flowToken = i % 128;
        int i1 = i % 2;
    }

    public static StockInformation.StockGauge stockGauge(Product product, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 15;
        flowToken = i2 % 128;
        int i3 = i2 % 2;
        // The result depends on the record's current state: an off state gives NORMAL, and an on
        // state compares available minus i with zero and the low threshold, e.g. available 10,
        // threshold 3, i 8 gives 2, which is LOW.
        StockInformation.StockGauge gauge = stockInformationFrom(product).state.gauge(i);
        int i4 = flowToken + 5;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return gauge;
    }

    public static void addProduct(Product product, String str, int i, int i2, boolean z) {
        int i3 = 2 % 2;
        // put replaces any existing record for this id, discarding its state and counts.
        stockMap.put(product.getId(), new StockInformation(str, i, i2, z));
        int i4 = flowToken + 63;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    public static void addProductWithoutControl(Product product) {
        int i = 2 % 2;
        // Uses StockInformation's no-argument constructor and replaces any existing record with
        // the same id.
        stockMap.put(product.getId(), new StockInformation());
        int i1 = flowCounter + 19;
        flowToken = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static void turnStockControlOffFor(Product product) {
        int i = 2 % 2;
        // Throws a RuntimeException if the product was never added.
        StockInformation stockInformationFrom = stockInformationFrom(product);
        // The new off state wraps the same record, so the available count is kept, but later
        // consume calls do nothing and gauge reports NORMAL.
        stockInformationFrom.state = new StockControlStateOff(stockInformationFrom);
        int i1 = flowToken + 43;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    public static void productSold(Product product, int i) {
        int i1 = 2 % 2;
        int i2 = flowCounter + 75;
        flowToken = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // Only a positive quantity reaches the state; zero or a negative quantity falls through to
        // the exception below.
        if (i > 0) {
            // Under the on state, available drops by i, e.g. 5 available and i = 2 leaves 3; under
            // the off state nothing changes.
            stockInformationFrom(product).state.consume(i);
            int i3 = flowCounter + 103;
            flowToken = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        // The exception message comes from decodeString with this computed key, and it is thrown
        // for any quantity of zero or less.
        int i3 = 5197 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i3, cs, os);
        String s = ((String) os[0]).intern();
        throw new RuntimeException(s);
    }

    public static StockInformation stockInformationFrom(Product product) {
        int i = 2 % 2;
        int i1 = flowCounter + 91;
        flowToken = i1 % 128;
        int i2 = i1 % 2;
        // The lookup reads the map twice, once through contains (which also moves the counters)
        // and then through get.
        if (contains(product)) {
            int i3 = flowToken + 9;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return stockMap.get(product.getId());
        }
        // An unregistered product throws instead of returning null; the message joins decoded
        // text, the product name, more decoded text and the id.
        StringBuilder sb = new StringBuilder();
        int i3 = TextUtils.indexOf("", '0') + 17160;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i3, cs, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern()).append(product.getName());
        float complexToFloat = TypedValue.complexToFloat(0);
        int i4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19709;
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeString(i4, cs1, os1);
        StringBuilder sb2 = sb1.append(((String) os1[0]).intern()).append(String.valueOf(product.getId()));
        throw new RuntimeException(sb2.toString());
    }

    public static boolean contains(Product product) {
        int i = 2 % 2;
        int i1 = flowCounter + 105;
        flowToken = i1 % 128;
        if (i1 % 2 == 0) {
            stockMap.containsKey(product.getId());
            throw null;
        }
        // The membership test is by id only, so any product object with a registered id is found.
        boolean containsKey = stockMap.containsKey(product.getId());
        int i2 = flowToken + 41;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return containsKey;
    }

    // Decodes an encoded string through reflectively resolved helper methods; the result goes to os[0].
    private static void decodeString(int key, char[] cs, Object[] os) {
        // Makes two passes over cs that share one DecodeState. The first pass fills ls with one
        // long per character, and the second narrows each long to a char. This method never
        // advances state.index itself; it relies on the second reflected helper, called with the
        // state, to move it forward.
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = cs.length;
            // ls has one slot per input character; an empty cs skips both passes and yields an
            // empty string without any reflective lookup.
            long[] ls = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                if (state.index < cs.length) {
                    int i1 = decodeCounter + 5;
                    decodeToken = i1 % 128;
                    if (i1 % 2 == 0) {
                        int position = state.index;
                        char c = cs[state.index];
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = state;
                            os1[1] = state;
                            os1[0] = (int) c;
                            // Resolved methods are cached in RuntimeClasses.methodCache under
                            // fixed keys, so the class load and the name building run only on the
                            // first miss for each key.
                            Object o1 = RuntimeClasses.methodCache.get(-524510709);
                            if (o1 == null) {
                                Class resolvedClass = (Class) RuntimeClasses.loadClass((ViewConfiguration.getTapTimeout()
                                        >> 16) + 4, (byte) KeyEvent.getModifierMetaStateMask() + 1440,
                                        (char) TextUtils.indexOf("", "", 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = resolvedClass.getMethod((String) os2[0], int.class, Object.class, Object.class);
                                RuntimeClasses.methodCache.put(-524510709, o1);
                            }
                            // The first helper takes the character code and the state and returns
                            // a long.
                            longValue = (Long) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            // Any failure leaves the loops carrying the throwable, which is
                            // rethrown after the loops.
                            e = e1;
                            break;
                        }
                        // In this branch the helper's result is combined with decodeKey by OR with
                        // a remainder; the other branch uses XOR, and the decodeCounter parity
                        // picks which branch runs.
                        ls[position] = longValue | decodeKey % 6424824549583974111L;
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = RuntimeClasses.methodCache.get(-1484494165);
                            if (o1 == null) {
                                Class resolvedClass = (Class) RuntimeClasses.loadClass(Gravity.getAbsoluteGravity(0,
                                        0) + 4, 1600 - TextUtils.getOffsetBefore("", 0), (char) Color.alpha(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), os2);
                                o1 = resolvedClass.getMethod((String) os2[0], Object.class, Object.class);
                                RuntimeClasses.methodCache.put(-1484494165, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    } else {
                        int position = state.index;
                        char c = cs[state.index];
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = state;
                            os1[1] = state;
                            os1[0] = (int) c;
                            Object o1 = RuntimeClasses.methodCache.get(-524510709);
                            if (o1 == null) {
                                int i2 = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int i3 = (ViewConfiguration.getTouchSlop() >> 8) + 1439;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class resolvedClass = (Class) RuntimeClasses.loadClass(i2, i3,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = resolvedClass.getMethod((String) os2[0], int.class, Object.class, Object.class);
                                RuntimeClasses.methodCache.put(-524510709, o1);
                            }
                            longValue = (Long) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        // XOR form of the combination with decodeKey.
                        ls[position] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = RuntimeClasses.methodCache.get(-1484494165);
                            if (o1 == null) {
                                int i2 = 3 - android.os.Process.getGidForName("");
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class resolvedClass = (Class) RuntimeClasses.loadClass(i2,
                                        1601 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) TextUtils.getTrimmedLength(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), os2);
                                o1 = resolvedClass.getMethod((String) os2[0], Object.class, Object.class);
                                RuntimeClasses.methodCache.put(-1484494165, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    int i2 = decodeToken + 101;
                    decodeCounter = i2 % 128;
                    int i3 = i2 % 2;
                    continue;
                }
                // Second pass: each long is cast to a char, which keeps its low 16 bits.
                char[] cs1 = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= cs.length) {
                        // The decoded text is handed back through os[0], not as a return value.
                        os[0] = new String(cs1);
                        return;
                    }
                    int i1 = decodeCounter + 47;
                    decodeToken = i1 % 128;
                    if (i1 % 2 == 0) {
                        cs1[state.index] = (char) (int) ls[state.index];
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = RuntimeClasses.methodCache.get(-1484494165);
                            if (o1 == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class resolvedClass = (Class) RuntimeClasses.loadClass((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                                        1600 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), os2);
                                o1 = resolvedClass.getMethod((String) os2[0], Object.class, Object.class);
                                RuntimeClasses.methodCache.put(-1484494165, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        throw null;
                    }
                    cs1[state.index] = (char) (int) ls[state.index];
                    try {
                        Object[] os1 = {state, state};
                        Object o1 = RuntimeClasses.methodCache.get(-1484494165);
                        if (o1 == null) {
                            Class resolvedClass = (Class) RuntimeClasses.loadClass(4
                                    - (android.os.Process.myPid() >> 22), 1600 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 1), os2);
                            o1 = resolvedClass.getMethod((String) os2[0], Object.class, Object.class);
                            RuntimeClasses.methodCache.put(-1484494165, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the cause is unwrapped to surface the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables without declaring them; writing it as a
            // throw lets the compiler see that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isUnderStockControl(Product product) {
        int i = 2 % 2;
        int i1 = flowCounter + 87;
        flowToken = i1 % 128;
        int i2 = i1 % 2;
        // Throws for an unregistered product before any state is read.
        StockInformation information = stockInformationFrom(product);
        if (i2 == 0) {
            information.isStockControlTurnedOn();
            ((Object) null).hashCode();
            throw null;
        }
        // The result comes from StockInformation, not from the map entry's presence.
        boolean stockControlTurnedOn = information.isStockControlTurnedOn();
        int i3 = flowCounter + 9;
        flowToken = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return stockControlTurnedOn;
    }

    public static boolean availableUnitsIsZero(Product product, int i) {
        int i1 = 2 % 2;
        int i2 = flowToken + 101;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        StockInformation information = stockInformationFrom(product);
        if (i3 != 0) {
            information.isStockControlTurnedOn();
            ((Object) null).hashCode();
            throw null;
        }
        boolean stockControlTurnedOn = information.isStockControlTurnedOn();
        boolean z = true;
        // This needs control to be on and available to equal the requested quantity exactly, e.g.
        // available 5 and i 5 gives 0.
        if (stockControlTurnedOn && information.getAvailable() - i == 0) {
            int i4 = flowToken + 57;
            flowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                return z;
            }
        }
        return false;
    }

    public static boolean availableUnitsIsUnderZero(Product product, int i) {
        int i1 = 2 % 2;
        int i2 = flowToken + 87;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean z = false;
        StockInformation information = stockInformationFrom(product);
        if (i3 != 0) {
            boolean stockControlTurnedOn = information.isStockControlTurnedOn();
            int i4 = 22 / 0;
            if (!stockControlTurnedOn) {
                return z;
            }
        } else if (!information.isStockControlTurnedOn()) {
            return z;
        }
        int i4 = flowToken + 69;
        flowCounter = i4 % 128;
        // In the subtraction form, available 3 and i 5 gives -2 ≤ 0, so the result is true; an
        // exact zero also counts, so this overlaps availableUnitsIsZero.
        if (i4 % 2 != 0 ? information.getAvailable() * i <= 0 : information.getAvailable() - i <= 0) {
            z = true;
        }
        return z;
    }

    public static void clear() {
        int i = 2 % 2;
        int i1 = flowToken + 43;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Removes every record, so later lookups throw until products are added again.
        stockMap.clear();
        if (i2 != 0) {
            throw null;
        }
    }

    static void initDecodeKey() {
        // The only assignment of decodeKey.
        decodeKey = 679486524885657283L;
    }

    // Builds the name of a reflectively invoked helper method; the result goes to os[0].
    private static void decodeMethodName(short s, short s1, int i, Object[] os) {
        // The output length is 1 - 3*s, and the loop stops once i5 reaches -3*s. With s = 0, as
        // every caller passes, it writes a single byte taken from i3 and returns before reading
        // the table.
        int i1 = s1 * 4 + 4;
        int i2 = s * 3;
        int i3 = i * 2 + 100;
        byte[] bs = methodNameBytes;
        byte[] bs1 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5;
        if (bs == null) {
            int i6 = i1;
            i5 = 0;
            i1++;
            i3 = i6 + i4;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i3;
            if (i5 == i4) {
                // Uses the String(byte[], int hibyte) constructor, so each byte becomes a char
                // with a zero high byte.
                os[0] = new String(bs1, 0);
                return;
            }
            i5++;
            byte b = bs[i1];
            i1++;
            i3 += b;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
