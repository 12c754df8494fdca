/*
 * Shows cart items in a list. A LinkedHashMap from CartItem to quantity is the source of truth,
 * and every change to it rebuilds the items list from the map's key set through setList, which
 * also calls notifyDataSetChanged. Rows are bound by bindItem, which packs its arguments for
 * dispatchBind and bindHolder; bindHolder looks up the item and its quantity and hands them, with
 * the facturator and the current taxes, to a MaterialInventoryItemDiscountHolderInit. Static
 * counters shared by every instance are advanced on most calls. The untyped updateData builds its
 * message with decrypt, which calls helper methods found by reflection under names produced by
 * decodeName.
 */
package com.ixvaza.features.sale.cart.presentation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.features.inventory.productViews.MaterialInventoryItemDiscountHolderInit;
import com.model.geopagos.checkout.facturators.Facturator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import support.DecryptionState;
import o.Currency2;
import o.TaxRegistry;
import support.ReflectionCache;
import support.CartItem;

/**
 * Gets its click callbacks and the String-keyed item map from the superclass, while the quantity
 * map passed to the constructor stays in this class.
 */
public class MaterialCartListAdapter extends MaterialAbsSelectableListItemsAdapter {
    // Source bytes for method names resolved by reflection.
    private static final byte[] NAME_DATA = {};
    private static final int NAME_OFFSET;
    /**
     * decrypt reads this value on every step and writes the result into decryptState.
     */
    private static int decryptSeed;
    private static int decryptState;
    // Counters that drive the opaque branch predicates.
    private static int branchState;
    private static int branchSeed;
    /**
     * Mixed into every value that decrypt produces, so changing it changes every string that
     * decrypt returns.
     */
    private static long decryptKey;
    /**
     * Rows in display order. setList always replaces this with a fresh ArrayList copied from the
     * quantities key set, but removeItem edits it in place.
     */
    private ArrayList<CartItem> items;
    /**
     * Stays null until updateTaxes is called, and bindHolder passes whatever it holds at the
     * moment a row is bound.
     */
    private TaxRegistry taxes;
    private MaterialInventoryItemDiscountHolderInit discountHolderInit;
    /**
     * containsKey, get and remove look keys up by the CartItem's equals and hashCode, while
     * updateItemById matches entries by getId instead.
     */
    private LinkedHashMap<CartItem, Integer> quantities;
    /**
     * Final and set once in the constructor; bindHolder passes it to the row initializer for every
     * row.
     */
    private final Facturator facturator;

    static {
        NAME_OFFSET = 96;
        decryptSeed = 0;
        decryptState = 1;
        branchState = 0;
        branchSeed = 1;
        decryptKey = -3007246984003021637L;
    }

    /**
     * Ignores its three int arguments and forwards the array, which must hold the adapter, the
     * ViewHolder and a boxed position, in that order.
     */
    public static Object dispatchBind(Object[] args, int i, int i1, int i2) {
        return bindHolder(args);
    }

    /**
     * The argument order below matters: quantities must be assigned before setList, because the
     * first items list is copied from that map's key set.
     */
    public MaterialCartListAdapter(Context context, LinkedHashMap<CartItem, Integer> linkedHashMap, LinkedHashMap<String, CartItem> linkedHashMap2, MaterialAbsSelectableListItemsAdapter.OnProductListItemClick onProductListItemClick, MaterialAbsSelectableListItemsAdapter.OnProductListLongItemClick onProductListLongItemClick, ArrayList<Currency2> arrayList, Facturator facturator) {
        super(context, linkedHashMap2, onProductListItemClick, onProductListLongItemClick);
        this.discountHolderInit = new MaterialInventoryItemDiscountHolderInit(context, true, arrayList, 2, true);
        this.quantities = linkedHashMap;
        this.facturator = facturator;
        setList(new ArrayList(this.quantities.keySet()));
    }

    /**
     * Casts its arguments back out of the array that bindItem built. A position outside the items
     * list throws IndexOutOfBoundsException when the item is fetched.
     */
    private static Object bindHolder(Object[] args) {
        MaterialCartListAdapter adapter = (MaterialCartListAdapter) args[0];
        MaterialAbsSelectableListItemsAdapter.ViewHolder holder = (MaterialAbsSelectableListItemsAdapter.ViewHolder) args[1];
        int position = ((Number) args[2]).intValue();
        int i = 2 % 2;
        int i1 = branchSeed + 1;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            CartItem item = (CartItem) adapter.getItems().get(position);
            Integer quantity = adapter.quantities.get(item);
            throw null;
        }
        CartItem item = (CartItem) adapter.getItems().get(position);
        Number quantity = (Integer) adapter.quantities.get(item);
        // If the item has no entry in the quantity map, the holder is left untouched and the
        // method returns null.
        if (quantity != null) {
            int i2 = branchState + 61;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                adapter.discountHolderInit.initViewHolder(item, adapter.facturator,
                        adapter.taxes, holder, quantity.intValue());
                throw null;
            }
            // The quantity is unboxed here. For example, an item stored with 3 is bound with
            // quantity 3 together with the current taxes.
            adapter.discountHolderInit.initViewHolder(item, adapter.facturator,
                    adapter.taxes, holder, quantity.intValue());
        }
        return null;
    }

    // Decodes an encoded string into out[0] through helper methods resolved by reflection.
    private static void decrypt(int key, char[] chars, Object[] out) {
        // Every Throwable, including the cause unwrapped from a reflective call, is handed to
        // sneakyThrow at the end, so checked exceptions escape without a throws clause.
        try {
            int i = 2 % 2;
            // Both the key and the cursor live in the shared state object, which is passed to each
            // reflective helper, so the helpers can read and change them.
            DecryptionState state = new DecryptionState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                Throwable error;
                failed: {
                    // The first phase runs once per input char and fills values. When the cursor
                    // reaches the end, the second phase turns those values into chars and stores
                    // the string in out[0].
                    if (state.index >= chars.length) {
                        char[] result = new char[length];
                        state.index = 0;
                        while (state.index < chars.length) {
                            int i1 = decryptSeed + 65;
                            decryptState = i1 % 128;
                            int i2 = i1 % 2;
                            // The cast to char keeps only the low 16 bits of each long.
                            result[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] callArgs = {state, state};
                                // Each reflective Method is looked up once and then cached in
                                // ReflectionCache.cache under a fixed int key. Later calls skip
                                // loadClass, decodeName and getMethod.
                                Object method = ReflectionCache.cache.get(-1484494165);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(Color.red(0) + 4,
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1600,
                                            (char) Color.red(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            int i3 = decryptSeed + 97;
                            decryptState = i3 % 128;
                            int i4 = i3 % 2;
                        }
                        // Reached only after the second phase has converted every value, so the
                        // string has the same length as the input array.
                        out[0] = new String(result);
                        return;
                    }
                    int i1 = decryptSeed + 111;
                    decryptState = i1 % 128;
                    // Both branches ask the three-argument helper for a long computed from the
                    // char code and the state. They differ only in how decryptKey is mixed into
                    // that long.
                    if (i1 % 2 != 0) {
                        int index = state.index;
                        char c = chars[state.index];
                        long longValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = state;
                            callArgs[1] = state;
                            callArgs[0] = (int) c;
                            Object method = ReflectionCache.cache.get(-524510709);
                            if (method == null) {
                                int i2 = 3 - TextUtils.lastIndexOf("", '0');
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class cls = (Class) ReflectionCache.loadClass(i2,
                                        1440 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) View.resolveSizeAndState(0, 0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) -b1, name);
                                method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(-524510709, method);
                            }
                            // Method.invoke wraps an exception thrown by the helper in
                            // InvocationTargetException. The handler below rethrows the wrapped
                            // cause, so the caller sees the helper's own exception.
                            longValue = (Long) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // Combines by XOR with a constant derived from decryptKey.
                        values[index] = longValue ^ (decryptKey ^ 0x59298fe33e296edfL);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.cache.get(-1484494165);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                        + 5, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1600,
                                        (char) (TextUtils.lastIndexOf("", '0') + 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // No other line in the first phase moves state.index, so the loop
                            // depends on this two-argument helper to advance the cursor; without
                            // that it would never end.
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    int index = state.index;
                    char c = chars[state.index];
                    long longValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = state;
                        callArgs[1] = state;
                        callArgs[0] = (int) c;
                        Object method = ReflectionCache.cache.get(-524510709);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 4, MotionEvent.axisFromString("") + 1440,
                                    (char) ExpandableListView.getPackedPositionType(0L));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) -b1, name);
                            method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    // Because + binds tighter than | in Java, the constant is added to decryptKey
                    // first, and the sum is then ORed into the helper's result.
                    values[index] = longValue | decryptKey + 6424824549583974111L;
                    try {
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.cache.get(-1484494165);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 4, View.MeasureSpec.getMode(0) + 1600,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 1), name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                // Reached by the breaks out of the labelled block: an exception from invoke is
                // unwrapped to its cause when there is one, otherwise it is rethrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the list field itself, not a copy, so changes a caller makes show up in the rows.
     */
    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final List<CartItem> getItems() {
        int i = 2 % 2;
        int i1 = branchSeed + 123;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return this.items;
    }

    /**
     * The item's id serves as the row key. For a position outside the list, the get throws
     * IndexOutOfBoundsException.
     */
    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final int getItemKey(int i) {
        int i2 = 2 % 2;
        int i3 = branchSeed + 5;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        int id = this.items.get(i).getId();
        int i5 = branchSeed + 109;
        branchState = i5 % 128;
        int i6 = i5 % 2;
        return id;
    }

    /**
     * Casts the element it reads from the list to CartItem.
     */
    public CartItem getItemForPosition(int i) {
        int i2 = 2 % 2;
        int i3 = branchState + 59;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        Object item = this.items.get(i);
        if (i4 == 0) {
            CartItem cartItem = (CartItem) item;
            ((Object) null).hashCode();
            throw null;
        }
        return (CartItem) item;
    }

    /**
     * The untyped overload never stores data. It builds a message with decrypt, interns it and
     * throws IllegalStateException, so callers have to use the LinkedHashMap overload.
     */
    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public void updateData(Object data) {
        int i = 2 % 2;
        int key = 17623 - View.MeasureSpec.getSize(0);
        char[] chars = {};
        Object[] out = new Object[1];
        decrypt(key, chars, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Adopts the caller's map as it is, without copying it. Later changes the caller makes to that
     * map are seen on the next rebuild or bind, but they do not notify the list.
     */
    public void updateData(LinkedHashMap<CartItem, Integer> linkedHashMap) {
        int i = 2 % 2;
        this.quantities = linkedHashMap;
        setList(new ArrayList(this.quantities.keySet()));
        int i2 = branchSeed + 95;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Increments the item's count: an absent item is stored with 1, and an item at 2 goes to 3. In
     * an insertion-ordered map, putting an existing key keeps its position.
     */
    public void addItem(CartItem cartItem) {
        int i = 2 % 2;
        int i2 = branchSeed + 13;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        int intValue;
        if (!this.quantities.containsKey(cartItem)) {
            intValue = 0;
        } else {
            int i4 = branchSeed + 45;
            branchState = i4 % 128;
            int i5 = i4 % 2;
            intValue = this.quantities.get(cartItem).intValue();
            int i6 = branchState + 17;
            branchSeed = i6 % 128;
            int i7 = i6 % 2;
        }
        this.quantities.put(cartItem, Integer.valueOf(intValue + 1));
        setList(new ArrayList(this.quantities.keySet()));
    }

    /**
     * Finds the entry whose getId equals the given item's id, replaces it with the given item and
     * the new quantity, and rebuilds the list. If no id matches, nothing changes and setList is
     * not called.
     */
    public void updateItemById(CartItem cartItem, int i) {
        int i2 = 2 % 2;
        int i3 = branchState + 11;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            this.quantities.keySet().iterator();
            throw null;
        }
        for (CartItem next : this.quantities.keySet()) {
            if (next.getId() != cartItem.getId()) {
                continue;
            }
            // In an insertion-ordered map, removing and then putting moves the entry to the end.
            // For example, keys [A, B, C] with B replaced by B2 become [A, C, B2].
            this.quantities.remove(next);
            this.quantities.put(cartItem, i);
            setList(new ArrayList(this.quantities.keySet()));
            int i7 = branchSeed + 91;
            branchState = i7 % 128;
            int i8 = i7 % 2;
            // Leaving the loop right after the map has been changed is needed: taking one more
            // step of the key-set iterator after remove and put would throw
            // ConcurrentModificationException.
            break;
        }
    }

    /**
     * Does nothing unless the item is both a key in the map and present in the items list.
     */
    public void removeItem(CartItem cartItem) {
        int i = 2 % 2;
        if (this.quantities.containsKey(cartItem)) {
            int i2 = branchState + 109;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            if (this.items.contains(cartItem)) {
                int i4 = branchState + 121;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                this.quantities.remove(cartItem);
                // The index must be read before the item is removed, since it is lost afterwards.
                // For example, removing B from [A, B, C] notifies removal at 1 and then a change
                // from 1 onward.
                int indexOf = this.items.indexOf(cartItem);
                this.items.remove(cartItem);
                notifyItemRemoved(indexOf);
                notifyItemRangeChanged(indexOf, getItemCount());
                int i6 = branchSeed + 17;
                branchState = i6 % 128;
                int i7 = i6 % 2;
            }
        }
    }

    /**
     * The list is cast to ArrayList, so passing any other List implementation throws
     * ClassCastException. The list itself is kept as the items field, not copied.
     */
    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public void setList(List<?> list) {
        int i = 2 % 2;
        int i2 = branchState + 95;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            this.items = (ArrayList) list;
            notifyDataSetChanged();
            int i3 = 33 / 0;
        } else {
            this.items = (ArrayList) list;
            notifyDataSetChanged();
        }
        int i5 = branchState + 115;
        branchSeed = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Rebuilding the list is what calls notifyDataSetChanged, so the rows are bound again with the
     * new taxes.
     */
    public void updateTaxes(TaxRegistry taxCalculator) {
        int i = 2 % 2;
        this.taxes = taxCalculator;
        setList(new ArrayList(this.quantities.keySet()));
        int i2 = branchSeed + 63;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Ignores the map it receives; the cart is only fed through the constructor, the LinkedHashMap
     * overload of updateData and the item methods.
     */
    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final void setData(HashMap<String, ?> hashMap) {
        int i = 2 % 2;
        int i2 = branchSeed + 39;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Packs the adapter, the holder and the boxed position into the array layout that bindHolder
     * reads back. The int arguments are not used further down.
     */
    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final void bindItem(MaterialAbsSelectableListItemsAdapter.ViewHolder viewHolder, int i) {
        dispatchBind(new Object[]{this, viewHolder, Integer.valueOf(i)}, -963091711, 963091711, i);
    }

    /**
     * Reports false, so this adapter does not offer a switch between view modes.
     */
    @Override // com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter
    public final boolean canToggleViewMode() {
        int i = 2 % 2;
        int state = branchState;
        int i1 = state + 69;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
        int i3 = state + 33;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 83 / 0;
        }
        return false;
    }

    /**
     * Builds a name of count * 2 + 1 bytes. The first byte is 102 - seed * 2, and each later byte
     * adds the next NAME_DATA entry to the one before it, starting after index start + 4.
     */
    private static void decodeName(short count, byte start, int seed, Object[] out) {
        byte[] data = NAME_DATA;
        int i1 = start + 4;
        int i2 = 102 - seed * 2;
        int i3 = count * 2;
        byte[] bytes = new byte[i3 + 1];
        int i4;
        if (data == null) {
            i4 = 0;
            i2 = i1 + i3;
        } else {
            i4 = 0;
        }
        while (true) {
            bytes[i4] = (byte) i2;
            if (i4 == i3) {
                // The String(byte[], int hibyte) constructor turns each byte into one char whose
                // high byte is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            i1++;
            i4++;
            i2 = data[i1] + i2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at runtime, so the original
        // throwable leaves unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
