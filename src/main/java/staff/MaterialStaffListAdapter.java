/*
 * Displays staff users in a RecyclerView, each row showing name and email, and reports taps to an
 * OnStaffClickListener. setList swaps in the backing list, and onCreateViewHolder and
 * onBindViewHolder inflate and fill rows. A row tap goes through onItemClick, dispatchItemClick
 * and handleItemClick before it reaches the listener. When selectable is true, a tap also moves
 * the single selection held in selectedPosition, which saveState and restoreState carry across a
 * Bundle under a key produced by decodeString. decodeString turns its char input into a String
 * through helper methods looked up by reflection and kept in MethodCache.
 */
package staff;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.lists.FilterableAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.DecryptState;
import support.MethodCache;
import o.RobotoTypefaceProvider;
import o.SubsidiaryQrSettingsTutorialFragmentBinding;
import o.StaffUser;

/**
 * Implements FilterableAdapter so callers can hand it a list and a Filter; the Filter is only
 * stored here and returned by getFilter, and the adapter never applies it itself.
 */
public class MaterialStaffListAdapter extends RecyclerView.Adapter<MaterialStaffListAdapter.StaffViewHolder> implements FilterableAdapter {

    // Bytes from which buildMethodName assembles reflective method names.
    private static final byte[] METHOD_NAME_BYTES = {};
    private static final int SEED;
    /**
     * Combined with a fixed constant and XORed into each long returned by the per-char reflective
     * call in decodeString.
     */
    private static long decodeKey;
    // Control-flow counters; their parity never changes, so the guarded throw branches are never taken.
    private static int decodeStateEven;
    private static int decodeStateOdd;
    private static int flowStateEven;
    private static int flowStateOdd;
    private Filter filter;
    private final OnStaffClickListener listener;
    private final boolean selectable;
    /**
     * Replaced wholesale by setList, which keeps the caller's list object itself, so later changes
     * to that list appear only after a notify call.
     */
    private List<StaffUser> staffList;
    private final SubsidiaryQrSettingsTutorialFragmentBinding listBinding;
    /**
     * Index of the selected row, or -1 for none; volatile and written under the adapter's lock in
     * setSelectedPosition, and also set directly by restoreState.
     */
    private volatile int selectedPosition = -1;
    /**
     * Used only in bindStaff, to fetch the typefaces for the two text views.
     */
    private Context context;

    public interface OnStaffClickListener {
        void onStaffClick(StaffUser staffUser);
    }

    /**
     * Starts with an empty list, so getItemCount returns 0 until setList is called.
     */
    public MaterialStaffListAdapter(SubsidiaryQrSettingsTutorialFragmentBinding binding, Context context, boolean selectable, OnStaffClickListener listener) {
        this.listBinding = binding;
        this.context = context;
        this.listener = listener;
        this.selectable = selectable;
        staffList = new ArrayList<>();
    }

    /**
     * Stores selectedPosition in the bundle, -1 included when nothing is selected, under the
     * interned string that decodeString yields; restoreState reads the value back through
     * decodeString as well.
     */
    public final void saveState(Bundle bundle) {
        int i = 2 % 2;
        int i1 = flowStateOdd + 61;
        flowStateEven = i1 % 128;
        int i2 = i1 % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object key;
        if (i2 != 0) {
            char[] data = {};
            Object[] out = new Object[1];
            decodeString(28645 >> (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1), data, out);
            key = out[0];
        } else {
            char[] data = {};
            Object[] out = new Object[1];
            decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15426, data, out);
            key = out[0];
        }
        bundle.putInt(((String) key).intern(), selectedPosition);
        int i3 = flowStateEven + 111;
        flowStateOdd = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Leaves selectedPosition unchanged when the stored value is -1 or the key is absent, since
     * getInt falls back to -1 here; otherwise it copies the stored index in. It does not notify
     * the adapter, so rows that are already bound keep their old selected state until they are
     * rebound.
     */
    public final void restoreState(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i1 = flowStateOdd + 49;
        flowStateEven = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 21547 - ExpandableListView.getPackedPositionGroup(1L);
            char[] data = {};
            Object[] out = new Object[1];
            decodeString(i2, data, out);
            if (savedInstanceState.getInt(((String) out[0]).intern(), -1) == -1) {
                return;
            }
        } else {
            int i2 = ExpandableListView.getPackedPositionGroup(0L) + 15427;
            char[] data = {};
            Object[] out = new Object[1];
            decodeString(i2, data, out);
            if (savedInstanceState.getInt(((String) out[0]).intern(), -1) == -1) {
                return;
            }
        }
        int i2 = flowStateEven + 125;
        flowStateOdd = i2 % 128;
        Object key;
        if (i2 % 2 == 0) {
            int i3 = 8958 % View.MeasureSpec.getMode(1);
            char[] data = {};
            Object[] out = new Object[1];
            decodeString(i3, data, out);
            key = out[0];
        } else {
            int i3 = View.MeasureSpec.getMode(0) + 15427;
            char[] data = {};
            Object[] out = new Object[1];
            decodeString(i3, data, out);
            key = out[0];
        }
        selectedPosition = savedInstanceState.getInt(((String) key).intern(), -1);
    }

    @Override
    public void setList(List<?> models) {
        int i = 2 % 2;
        int i1 = flowStateEven + 109;
        flowStateOdd = i1 % 128;
        int i2 = i1 % 2;
        // Unchecked cast: the elements are taken to be StaffUser, and a wrong element type fails
        // only later, when bindStaff assigns staffList.get(position).
        staffList = (List<StaffUser>) models;
        // Full refresh because any row may differ; rebinding also renews each row's selected flag
        // and click lambda.
        notifyDataSetChanged();
        int i3 = flowStateEven + 9;
        flowStateOdd = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void setFilter(Filter filter) {
        int i = 2 % 2;
        int i1 = flowStateOdd + 3;
        flowStateEven = i1 % 128;
        int i2 = i1 % 2;
        // Only stored; the adapter never calls the Filter itself.
        this.filter = filter;
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public Filter getFilter() {
        int i = 2 % 2;
        int oddState = flowStateOdd;
        int i1 = oddState + 19;
        flowStateEven = i1 % 128;
        int i2 = i1 % 2;
        Filter filter = this.filter;
        int i3 = oddState + 51;
        flowStateEven = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 79 / 0;
        }
        return filter;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself, while passing
     * parent still lets the row's layout params resolve against it.
     */
    private StaffViewHolder inflateViewHolder(ViewGroup parent) {
        int i = 2 % 2;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_user_client_item_list, parent, false);
        StaffViewHolder holder = new StaffViewHolder(view);
        int i1 = flowStateEven + 107;
        flowStateOdd = i1 % 128;
        int i2 = i1 % 2;
        return holder;
    }

    /**
     * Refreshes the previously selected row (skipped when it was -1) and then the new one, so only
     * one row shows as selected. Example: the selection moves from 2 to 5, so rows 2 and 5 are
     * rebound and bindStaff sets selected false on 2 and true on 5. The lock keeps the read and
     * the write of selectedPosition together.
     */
    private void setSelectedPosition(int position) {
        synchronized (this) {
            int previousSelected = selectedPosition;
            selectedPosition = position;
            if (previousSelected != -1) {
                notifyItemChanged(previousSelected);
            }
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Fills the row from staffList at position and marks itemView selected exactly when position
     * equals selectedPosition.
     */
    private void bindStaff(StaffViewHolder holder, int position) {
        int i = 2 % 2;
        int i1 = flowStateOdd + 115;
        flowStateEven = i1 % 128;
        int i2 = i1 % 2;
        StaffUser staffUser = staffList.get(position);
        holder.nameView.setTypeface(RobotoTypefaceProvider.getTypeface(context, 4));
        holder.emailView.setTypeface(RobotoTypefaceProvider.getTypeface(context, 1));
        holder.nameView.setText(staffUser.getName());
        holder.emailView.setText(staffUser.email);
        holder.itemView.setSelected(selectedPosition == position);
        // The lambda captures the position and StaffUser current at bind time; a later rebind,
        // such as the one setList triggers, replaces it with fresh values.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, position, staffUser));
    }

    /**
     * Packs its arguments in the order handleItemClick unpacks them: adapter, holder, position,
     * staffUser.
     */
    final void onItemClick(StaffViewHolder holder, int position, StaffUser staffUser) {
        dispatchItemClick(new Object[]{this, holder, Integer.valueOf(position), staffUser}, 1127096402, -1127096402, position);
    }

    /**
     * The three int arguments are not read; the call goes straight to handleItemClick and returns
     * its null result.
     */
    public static Object dispatchItemClick(Object[] args, int i, int i1, int i2) {
        return handleItemClick(args);
    }

    /**
     * When the adapter is selectable and the tapped row is not already selected, moves the
     * selection to that row; tapping the selected row leaves the selection as it is. Afterwards it
     * calls the listener whether or not the selection moved.
     */
    private static Object handleItemClick(Object[] args) {
        MaterialStaffListAdapter adapter = (MaterialStaffListAdapter) args[0];
        RecyclerView.ViewHolder holder = (StaffViewHolder) args[1];
        int position = ((Number) args[2]).intValue();
        StaffUser staffUser = (StaffUser) args[3];
        int i = 2 % 2;
        int evenState = flowStateEven;
        int i1 = evenState + 57;
        flowStateOdd = i1 % 128;
        if (i1 % 2 == 0) {
            boolean selectable = adapter.selectable;
            ((Object) null).hashCode();
            throw null;
        }
        if (adapter.selectable) {
            evenState += 43;
            flowStateOdd = evenState % 128;
            if (evenState % 2 == 0) {
                boolean selected = holder.itemView.isSelected();
                int i2 = 97 / 0;
                if (!selected) {
                    View view = holder.itemView;
                    adapter.setSelectedPosition(position);
                }
            } else if (!holder.itemView.isSelected()) {
                View view = holder.itemView;
                adapter.setSelectedPosition(position);
            }
        }
        adapter.listener.onStaffClick(staffUser);
        return null;
    }

    // Builds a method name for the reflective lookups in decodeString.
    private static void buildMethodName(int i, int i1, byte b, Object[] out) {
        // Produces 1 - 2*i1 bytes: the first is 102 - 2*b, and each later byte adds the next
        // METHOD_NAME_BYTES entry, read from index 4 - 4*i onward, to the previous byte. Example:
        // with i1 = -1 there are three bytes, the start value followed by two running sums.
        int i2 = 3 - i * 4;
        int i3 = 102 - b * 2;
        byte[] bytes = METHOD_NAME_BYTES;
        int i4 = i1 * 2;
        byte[] result = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6 = -1;
        if (bytes == null) {
            i6 = -1;
            i3 = i2 + i5;
        }
        while (true) {
            i6++;
            i2++;
            result[i6] = (byte) i3;
            if (i6 == i5) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // each byte maps to exactly one char.
                out[0] = new String(result, 0);
                return;
            }
            i3 = bytes[i2] + i3;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int key, char[] data, Object[] out) {
        // Makes two passes over data. The first pass calls an (int, Object, Object) helper with
        // each char and the shared DecryptState, XORs the returned long with decodeKey and a
        // constant, and then calls an (Object, Object) helper. The second pass narrows each long
        // to a char and calls that same (Object, Object) helper. Both loops depend on that helper
        // moving state.index forward, and the finished string goes into out[0].
        try {
            int i = 2 % 2;
            DecryptState state = new DecryptState();
            state.key = key;
            int length = data.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index < data.length) {
                    int i1 = decodeStateEven + 121;
                    decodeStateOdd = i1 % 128;
                    int i2 = i1 % 2;
                    int index = state.index;
                    char c = data[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Each helper is resolved once per int id and then reused from
                        // MethodCache, which skips the class loading and name building on later
                        // calls.
                        Object method = MethodCache.cache.get(-524510709);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class decoderClass = (Class) MethodCache.loadClass(5
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    1439 - TextUtils.getTrimmedLength(""), (char) TextUtils.indexOf("", "", 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildMethodName(b, b1, (byte) (b1 + 1), name);
                            method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            MethodCache.cache.put(-524510709, method);
                        }
                        // The helper is static, so invoke receives null as its receiver.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decoded[index] = value ^ (decodeKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.cache.get(-1484494165);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int i3 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
                            int i4 = Color.green(0) + 1600;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class decoderClass = (Class) MethodCache.loadClass(i3, i4,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildMethodName(b, b1, (byte) b1, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    int i3 = decodeStateOdd + 15;
                    decodeStateEven = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 3 % 4;
                    }
                    continue;
                }
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= data.length) {
                        out[0] = new String(chars);
                        return;
                    }
                    // The cast keeps only the low 16 bits of each decoded long.
                    chars[state.index] = (char) (int) decoded[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.cache.get(-1484494165);
                        if (method == null) {
                            int i1 = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int i2 = 1600 - (ViewConfiguration.getTapTimeout() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            Class decoderClass = (Class) MethodCache.loadClass(i1, i2,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildMethodName(b, b1, (byte) b1, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.cache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                }
                break;
            }
            // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
            // rethrown when there is one, to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any Throwable, checked ones included, without a throws clause;
            // its RuntimeException return type only lets the call follow throw.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Size of the current staffList: 0 before setList is called or after it is given an empty
     * list.
     */
    @Override
    public int getItemCount() {
        int i = 2 % 2;
        int i1 = flowStateEven + 73;
        flowStateOdd = i1 % 128;
        if (i1 % 2 == 0) {
            staffList.size();
            throw null;
        }
        int size = staffList.size();
        int i2 = flowStateEven + 119;
        flowStateOdd = i2 % 128;
        int i3 = i2 % 2;
        return size;
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; it looks up the
     * two TextViews once so that binding avoids repeated findViewById calls.
     */
    final class StaffViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView emailView;

        StaffViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.textViewName);
            this.emailView = itemView.findViewById(R.id.textViewEmail);
        }
    }

    static {
        SEED = 55;
        decodeStateEven = 0;
        decodeStateOdd = 1;
        flowStateEven = 0;
        flowStateOdd = 1;
        decodeKey = -4349087078108422788L;
    }

    /**
     * viewType is ignored, so all rows share one layout.
     */
    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i = 2 % 2;
        int i1 = flowStateEven + 107;
        flowStateOdd = i1 % 128;
        if (i1 % 2 == 0) {
            inflateViewHolder(parent);
            ((Object) null).hashCode();
            throw null;
        }
        return inflateViewHolder(parent);
    }

    /**
     * Delegates to bindStaff, which reads staffList and selectedPosition at the moment of the
     * bind.
     */
    @Override
    public void onBindViewHolder(StaffViewHolder holder, int position) {
        int i = 2 % 2;
        int i1 = flowStateOdd + 113;
        flowStateEven = i1 % 128;
        int i2 = i1 % 2;
        bindStaff(holder, position);
        if (i2 != 0) {
            throw null;
        }
        int i3 = flowStateEven + 111;
        flowStateOdd = i3 % 128;
        int i4 = i3 % 2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
