/*
 * An abstract RecyclerView adapter that shows product items as a list or a grid and lets the user
 * enter a multi-select mode with a long press. Subclasses supply the items, their integer keys and
 * the binding of each row. This class chooses the layout, keeps checkbox state in step, routes
 * clicks, and saves or restores the mode flags and selected keys in a Bundle. Selection is stored
 * by item key rather than position. Bundle keys are built at runtime by decryptString, which
 * transforms char data through methods found by reflection and cached in ReflectionCache.
 */
package com.ixvaza.features.inventory.productViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.viewutils.lists.FilterableAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeState;
import support.ReflectionCache;

/**
 * FilterableAdapter is met only by holding a Filter set from outside; no filtering happens in this
 * class.
 */
public abstract class MaterialAbsSelectableListItemsAdapter extends RecyclerView.Adapter<MaterialAbsSelectableListItemsAdapter.ViewHolder> implements FilterableAdapter {
    /**
     * Assigned by the static initializer and read by decryptString, so it is set before any key is
     * produced.
     */
    private static long decodeKey;
    private static final byte[] NAME_DATA = {};

    private Context context;
    /**
     * True only when a long-click listener was passed in; without one, a long press never starts
     * selection mode.
     */
    private boolean longClickEnabled;
    private final OnProductListLongItemClick longClickListener;
    /**
     * True selects the list row layout and false the grid cell layout in onCreateViewHolder.
     */
    private boolean listView = true;
    private Filter filter;
    private OnProductListItemClick itemClickListener;
    /**
     * Maps an item key to true for each selected item. Deselecting removes the key instead of
     * storing false, so the map's size equals the number of selected items.
     */
    private HashMap<Integer, Boolean> selectedItems;
    private boolean selectionMode;

    static {
        // Runs at class load, before any instance can save or restore state.
        initDecodeKey();
    }

    /**
     * provides access to the view for a data item in a given position of the dataset
     */
    public class ViewHolder extends SelectableItemViewHolder {

        public final AppCompatTextView textViewName;
        public final AppCompatTextView textViewAmount;
        public final AppCompatTextView textViewDescription;
        public final CircleImageView imageView;
        public final AppCompatTextView counterImage;

        /**
         * findViewById returns null for any id the inflated layout lacks, so list and grid layouts
         * must both define these ids or binding code must check for null.
         */
        ViewHolder(View view) {
            super(view);
            textViewName = (AppCompatTextView) view.findViewById(R.id.textViewName);
            textViewAmount = (AppCompatTextView) view.findViewById(R.id.textViewAmount);
            textViewDescription = (AppCompatTextView) view.findViewById(R.id.textViewDescription);
            imageView = (CircleImageView) view.findViewById(R.id.imageView);
            counterImage = (AppCompatTextView) view.findViewById(R.id.counterImage);
        }
    }

    public MaterialAbsSelectableListItemsAdapter(Context context, HashMap<String, ?> data, OnProductListItemClick itemClickListener, OnProductListLongItemClick longClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.longClickListener = longClickListener;
        this.longClickEnabled = this.longClickListener != null;
        // setData is abstract and runs inside this constructor, before selectedItems exists and
        // before any subclass field initializers run, so overrides must not rely on either.
        setData(data);
        this.selectedItems = new HashMap<>();
    }

    /**
     * Persist view and data
     */
    public void onSaveInstanceState(Bundle outState) {

        // Each of the three keys is produced by decryptString from a count and char data, then
        // interned. onRestoreInstanceState must produce the same three keys for the values to
        // round-trip.
        int count = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        char[] encoded = new char[]{};
        Object[] obj = new Object[1];

        decryptString(count, encoded, obj);
        String key = ((String) obj[0]).intern();
        outState.putBoolean(key, listView);

        int count2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
        char[] encoded2 = new char[]{};
        Object[] obj2 = new Object[1];

        decryptString(count2, encoded2, obj2);
        String key2 = ((String) obj2[0]).intern();
        outState.putBoolean(key2, selectionMode);

        int count3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
        char[] encoded3 = new char[]{};
        Object[] obj3 = new Object[1];

        decryptString(count3, encoded3, obj3);
        String key3 = ((String) obj3[0]).intern();
        // putSerializable accepts the map because HashMap, Integer and Boolean are all
        // Serializable.
        outState.putSerializable(key3, selectedItems);
    }

    /**
     * Restore view and data
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        int count = Gravity.getAbsoluteGravity(0, 0) + 1;
        char[] encoded = new char[]{};
        Object[] obj5 = new Object[1];

        decryptString(count, encoded, obj5);
        String key = ((String) obj5[0]).intern();
        // Falls back to list mode when the key is absent.
        listView = savedInstanceState.getBoolean(key, true);

        int count2 = Color.alpha(0) + 1;
        char[] encoded2 = new char[]{};
        Object[] obj6 = new Object[1];

        decryptString(count2, encoded2, obj6);
        String key2 = ((String) obj6[0]).intern();
        // Falls back to normal, non-selecting mode when the key is absent.
        selectionMode = savedInstanceState.getBoolean(key2, false);

        int count3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
        char[] encoded3 = new char[]{};
        Object[] obj7 = new Object[1];
        decryptString(count3, encoded3, obj7);
        String key3 = ((String) obj7[0]).intern();
        // Replaces the selection map wholesale with an unchecked cast of whatever was stored under
        // this key.
        selectedItems = (HashMap<Integer, Boolean>) savedInstanceState.getSerializable(key3);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // The layout is read each time a holder is created, so only holders created after a toggle
        // use the other layout.
        if (listView) {
            layoutId = R.layout.material_inventory_list_item;
        } else {
            layoutId = R.layout.material_inventory_grid_item;
        }
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The subclass fills the row content first; the checkbox and container state are set after
        // it.
        bindItem(holder, position);

        final int itemId = getItemKey(position);

        // The containsKey check stops a null Boolean from being unboxed. Outside selection mode,
        // checked is always false.
        boolean checked = selectionMode && (selectedItems.containsKey(itemId) && selectedItems.get(itemId));

        // Both branches set visibility, the container flag and the checked state, because a
        // recycled holder may still carry another item's state.
        if (selectionMode) {
            holder.getCheckBox().setVisibility(View.VISIBLE);
            if (holder.getContainer() != null) {
                holder.getContainer().setSelecting(true);
            }
            holder.getCheckBox().setChecked(checked);
        } else {
            holder.getCheckBox().setVisibility(View.GONE);
            if (holder.getContainer() != null) {
                holder.getContainer().setSelecting(false);
            }
            holder.getCheckBox().setChecked(false);
        }

        // The lambdas capture itemId and position from this bind; every bind installs fresh
        // listeners.
        holder.itemView.setOnClickListener((view) ->
                onItemClick(itemId, holder, position));

        holder.itemView.setOnLongClickListener((view) ->
                onItemLongClick(holder, itemId));
    }

    /**
     * Funcion disparada cuando se hace click sobre el item.
     *
     * @param position Posicion del item
     */
    final void onItemClick(int itemId, ViewHolder holder, int position) {
        // Outside selection mode a click only forwards the item to the listener.
        if (!selectionMode) {
            itemClickListener.onClick(getItems().get(position), selectionMode);
        } else {
            boolean checked = (selectedItems.containsKey(itemId) && selectedItems.get(itemId).booleanValue());
            // The map is updated from the state read before performClick toggles the checkbox. For
            // example, an item stored as key→true is removed, and an absent key is added as true.
            holder.getCheckBox().performClick();
            if (!checked) {
                selectedItems.put(itemId, true);
            } else {
                selectedItems.remove(itemId);
            }
            // Called in selection mode as well, with the flag true, so the listener can react to
            // the new count from getCheckedItemsCount.
            itemClickListener.onClick(getItems().get(position), selectionMode);
        }
    }

    /**
     * Funcion disparada cuando se hace click largo sobre el item.
     */
    final boolean onItemLongClick(ViewHolder holder, int itemId) {
        // A long press selects the pressed item, records its key, switches to selection mode and
        // notifies the listener. While already selecting, it returns false so the press is not
        // consumed. This method does not rebind other rows.
        if (longClickEnabled && !selectionMode) {
            holder.getCheckBox().performClick();
            selectedItems.put(itemId, true);
            selectionMode = true;
            longClickListener.onClick();
            return true;
        }
        return false;
    }

    public void changeViewMode() {
        // The subclass decides whether toggling is allowed; the full notify makes RecyclerView
        // rebind its rows.
        if (canToggleViewMode()) {
            listView = !listView;
            notifyDataSetChanged();
        }
    }

    // Return the size of data
    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    /**
     * Get a boolean that indicates if list is showing using listView mode or gridView mode
     *
     * @return is listView mode
     */
    public boolean getIsListView() {
        return listView;
    }

    /**
     * Counting keys equals counting selected items, because only true values are ever stored.
     */
    public int getCheckedItemsCount() {
        return selectedItems.size();
    }

    /**
     * Clears the mode and selection without notifying; call refresh so visible rows hide their
     * checkboxes.
     */
    public void hideSelectionMode() {
        this.selectionMode = false;
        this.selectedItems = new HashMap<>();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public ArrayList<Integer> getSelectedIds() {
        // Returns a copy, so changing it does not change the selection. Its order follows HashMap
        // iteration, not list order.
        return new ArrayList<>(selectedItems.keySet());
    }

    protected abstract boolean canToggleViewMode();

    protected abstract void bindItem(ViewHolder holder, int holderPosition);

    protected abstract List<?> getItems();

    protected abstract void setData(HashMap<String, ?> data);

    /**
     * Selection is stored by this key, so keys must be stable and unique; items sharing a key
     * share their selected state.
     */
    protected abstract int getItemKey(int position);

    public abstract void updateData(Object data);

    public abstract void setList(List<?> list);

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Called only from the static block.
     */
    static void initDecodeKey() {
        decodeKey = -1093052074204578406L;
    }

    // Decodes an encoded string and stores the result in out[0]
    private static void decryptString(int count, char[] encoded, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.prepare(decodeKey ^ 0x6b41b274e570c68dL, encoded, count);
            // Chars 0–3 act as a rotating mask. Each char from index 4 on is XORed with
            // chars[index % 4] (index 6 uses chars[2]). The result goes, with its offset from
            // index 4 and decodeKey, to the cached method, which returns the new char.
            state.index = 4;
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = decodeKey;
                char decoded;
                try {
                    Object[] args = {mixed, offset, key};
                    // The Method is cached under a fixed int key, so the class lookup and
                    // getMethod run only on first use.
                    Object method = ReflectionCache.methods.get(-1235113930);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 4, AndroidCharacter.getMirror('0') + 1387,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte nameOffset = (byte) -1;
                        byte nameLength = (byte) (nameOffset + 1);
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameLength, nameLength, name);
                        method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1235113930, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the called method; rethrowing the cause
                    // surfaces the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    // The loop never changes state.index itself, so its progress rests on this
                    // call.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(234402381);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long uptime = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass((fraction > 0.0F ? 1
                                : fraction == 0.0F ? 0 : -1) + 9,
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 173,
                                (char) (724 - ImageFormat.getBitsPerPixel(0))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(234402381, method);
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
            // The four mask chars are dropped; only chars from index 4 on form the result.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable e) {
            // Lets any Throwable, checked or not, leave without a throws clause.
            throw rethrow(e);
        }
    }

    // Builds the reflective method name used by decryptString
    private static void decodeName(byte offset, byte length, byte seed, Object[] out) {
        // Builds length*2+1 bytes as a running sum. The first byte is a value derived from seed,
        // and each later byte adds the next byte of data. index starts at offset+4 and is
        // incremented before each read.
        int index = offset + 4;
        int size = length * 2 + 1;
        byte[] data = NAME_DATA;
        int value = seed * 3 + 122;
        byte[] result = new byte[size];
        int pos;
        if (data == null) {
            pos = 0;
            value = index + value;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            index++;
            result[pos] = (byte) value;
            if (next == size) {
                // This String constructor uses 0 as every char's high byte and each result byte as
                // the low byte.
                out[0] = new String(result, 0);
                return;
            }
            byte current = data[index];
            pos = next;
            value = current + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw.
        throw (T) thrown;
    }

    public interface OnProductListItemClick {
        /**
         * selectable carries the adapter's selectionMode at the moment of the click.
         */
        void onClick(Object item, boolean selectable);
    }

    public interface OnProductListLongItemClick {
        /**
         * Fired once, when a long press starts selection mode.
         */
        void onClick();
    }

}
