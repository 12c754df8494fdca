/*
 * Displays clients in a RecyclerView, one row per client with full name and email, and can keep
 * one tapped row highlighted. setList replaces the backing list, and bindClient fills each row
 * from it. A click goes through onItemClicked, which may move the highlight through
 * updateSelection before it notifies the listener. The highlighted position can be written to a
 * Bundle by saveSelection and read back by restoreState. Both Bundle keys are strings built at run
 * time by decryptString, which gets its per-character work from methods looked up by reflection
 * and cached in ReflectionCache.
 */
package clients;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.model.Client;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.lists.FilterableAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.IndexHolder;
import o.BuyersLoader;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;

public class MaterialClientsListAdapter extends RecyclerView.Adapter implements FilterableAdapter {
    private final BuyersLoader inline;
    /**
     * When false, taps never change the highlight, but the listener is still called.
     */
    private final boolean selectionEnabled;

    public interface OnClientClickListener {
        void onClientClick(Client client);
    }

    private final OnClientClickListener listener;
    private Context context;
    private List<Client> clients;
    /**
     * Holds the adapter position of the highlighted row, or -1 when there is none.
     */
    private volatile int selectedPosition = -1;

    /**
     * Held only so callers can get it back through getFilter; the adapter never runs it itself.
     */
    private Filter filter;

    /**
     * The client list starts empty, so getItemCount is 0 until setList is called.
     */
    public MaterialClientsListAdapter(BuyersLoader inline, final Context context, boolean selectionEnabled, final OnClientClickListener listener) {
        this.inline = inline;
        this.context = context;
        this.listener = listener;
        this.selectionEnabled = selectionEnabled;
        this.clients = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClient((ClientViewHolder) holder, position);
    }

    /**
     * The selected state is set on every bind, not only when it changes, so a recycled view never
     * keeps a highlight from the row it showed before.
     */
    private void bindClient(ClientViewHolder holder, final int position) {
        final Client client = clients.get(position);
        holder.nameView.setTypeface(RobotoTypefaceProvider.getTypeface(context, 4));
        holder.emailView.setTypeface(RobotoTypefaceProvider.getTypeface(context, 1));
        holder.nameView.setText(client.getFullName());
        holder.emailView.setText(client.getEmail());
        holder.itemView.setSelected(selectedPosition == position);
        // The listener captures the position and client as they were at bind time; if the list
        // changes without a rebind, a click reports those old values.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, position, client));
    }

    /**
     * A click on the row that is already highlighted skips updateSelection but still reaches the
     * listener.
     */
    final void onItemClicked(ClientViewHolder holder, final int position, final Client client) {
        if (selectionEnabled && !holder.itemView.isSelected()) {
            updateSelection(position);
        }
        listener.onClientClick(client);
    }

    /**
     * Both the old and the new row are rebound, so the old one loses its highlight and the new one
     * gains it; with the highlight on 2 and a tap on 5, rows 2 and 5 are redrawn.
     */
    private void updateSelection(int position) {
        // Locks on the adapter so that reading the old position and writing the new one happen as
        // one step.
        synchronized (this) {
            int previousSelection = selectedPosition;
            selectedPosition = position;
            if (previousSelection != -1) {
                notifyItemChanged(previousSelection);
            }
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @Override
    public void setList(final List<?> data) {
        // The cast is unchecked: the list must hold only Client objects, or bindClient fails at
        // run time. The list is kept by reference, and selectedPosition is left as it was.
        this.clients = (List<Client>) data;
        notifyDataSetChanged();
    }

    public final void restoreState(Bundle outState) {
        // Packs the adapter and the Bundle into an array; dispatch passes that array on to
        // restoreStateImpl.
        dispatch(new Object[]{this, outState}, -589469826, 589469826, System.identityHashCode(this));
    }

    public final void saveSelection(Bundle outState) {
        // These three values come from platform calls and are passed to decryptString as its start
        // index, length and key character.
        int offset = KeyEvent.getMaxKeyCode() >> 16;
        int field = 18 + (byte) KeyEvent.getModifierMetaStateMask();
        char c2 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr = new Object[1];
        decryptString(offset, field, c2, objArr);
        // Stores -1 when no row is highlighted, which restoreStateImpl treats as nothing to
        // restore.
        outState.putInt(((String) objArr[0]).intern(), this.selectedPosition);
    }

    @Override
    public void setFilter(final Filter filter) {
        this.filter = filter;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    private ClientViewHolder inflateViewHolder(ViewGroup viewGroup) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.material_client_item_list, viewGroup, false);
        return new ClientViewHolder(view);
    }

    /**
     * Caches the two text views once per row view, so binding does not search the view tree again.
     */
    final class ClientViewHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView nameView;
        final AppCompatTextView emailView;

        ClientViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.textViewName);
            emailView = view.findViewById(R.id.textViewEmail);
        }
    }

    private static final byte[] encodedData = {};

    @SuppressWarnings("all")
    private static long decryptKey;
    @SuppressWarnings("all")
    private static int sequenceA;
    @SuppressWarnings("all")
    private static int sequenceB;
    @SuppressWarnings("all")
    private static int counterA;
    @SuppressWarnings("all")
    private static int counterB;
    @SuppressWarnings("all")
    private static final int encodedDataOffset;
    @SuppressWarnings("all")
    private static char[] encodedChars;

    static {
        encodedDataOffset = 17;
        sequenceA = 0;
        sequenceB = 1;
        counterA = 0;
        counterB = 1;
        encodedChars =
                new char[]{};
        // Passed to the transform method for each character inside decryptString.
        decryptKey = 564796860079490564L;
    }

    // Entry point taking its arguments packed as {adapter, bundle}
    @SuppressWarnings("all")
    public static Object dispatch(Object[] parameters, int a, int b, int c) {
        // Only the packed array is forwarded; the three int arguments play no part in the result.
        return restoreStateImpl(parameters);
    }

    /**
     * Reads an int under the first built key; only when it is not -1 is selectedPosition set, from
     * the int stored under a second built key, which also defaults to -1.
     */
    private static Object restoreStateImpl(Object[] objArr) {
        MaterialClientsListAdapter materialClientsListAdapter = (MaterialClientsListAdapter) objArr[0];
        Bundle bundle = (Bundle) objArr[1];
        int gidForName = -1 - Process.getGidForName("");
        int indexOf = 17 + TextUtils.indexOf("", "", 0);
        char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] objArr2 = new Object[1];
        decryptString(gidForName, indexOf, c, objArr2);
        int i = bundle.getInt(((String) objArr2[0]).intern(), -1);
        if (i != -1) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
            int opacities = 17 + Drawable.resolveOpacity(0, 0);
            char c3 = (char) View.combineMeasuredStates(0, 0);
            Object[] objArr3 = new Object[1];
            decryptString(offset, opacities, c3, objArr3);
            materialClientsListAdapter.selectedPosition = bundle.getInt(((String) objArr3[0]).intern(), -1);
        }
        return null;
    }

    // Decodes an encoded string through reflectively loaded helper methods; the result is stored in objArr[0]
    private static void decryptString(int offset, int length, char key, Object[] objArr) {
        // Runs in two passes: the first fills jArr with one long per character, and the second
        // narrows each long to a char and builds the String.
        IndexHolder index = new IndexHolder();
        long[] jArr = new long[length];
        index.value = 0;
        try {
            // The loop moves forward only through the reflective increment call on index; there is
            // no other update of index.value inside it.
            while (index.value < length) {
                sequenceB = (sequenceA + 11) % 128;
                int i2 = index.value;
                char encoded = encodedChars[offset + index.value];
                // Each reflective method is looked up by an int key in ReflectionCache, so the
                // class load and getMethod happen only on the first miss.
                Object charMethod = ReflectionCache.methods.get(-1345157123);
                if (charMethod == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 54,
                            1047 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 1);
                    Object[] name = new Object[1];
                    decodeString(b, b1, (byte) -b1, name);
                    charMethod = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1345157123, charMethod);
                }
                // The encoded char goes through a static method that takes an int and returns a
                // long.
                long decoded = (Long) ((Method) charMethod).invoke(null, new Object[]{(int) encoded});
                Object transformMethod = ReflectionCache.methods.get(755399885);
                if (transformMethod == null) {
                    int i6 = 52 - AndroidCharacter.getMirror('0');
                    int i7 = 1620 - Color.green(0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(i6, i7,
                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 2);
                    Object[] name = new Object[1];
                    decodeString(b, b1, (byte) (b1 - 3), name);
                    transformMethod = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                    ReflectionCache.methods.put(755399885, transformMethod);
                }
                // The transform takes the long from the char method, the current index, decryptKey
                // and the key char, and its result is stored at that index.
                jArr[i2] = (Long) ((Method) transformMethod).invoke(null, new Object[]{decoded, (long) index.value, decryptKey, (int) key});
                Object incrementMethod = ReflectionCache.methods.get(-688781509);
                if (incrementMethod == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(18
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (Process.getThreadPriority(0) + 20 >> 6) + 935,
                            (char) TextUtils.indexOf("", ""));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] name = new Object[1];
                    decodeString(b, b1, (byte) (b1 - 1), name);
                    incrementMethod = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, incrementMethod);
                }
                ((Method) incrementMethod).invoke(null, new Object[]{index, index});
                sequenceA = (sequenceB + 87) % 128;
            }
            // The second pass needs the same increment method, so it reads the same cache entry
            // and loads it only when the entry is absent.
            char[] cArr = new char[length];
            index.value = 0;
            while (index.value < length) {
                // The cast to char keeps only the low 16 bits of each long.
                cArr[index.value] = (char) jArr[index.value];
                Object incrementMethod = ReflectionCache.methods.get(-688781509);
                if (incrementMethod == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i3 = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    int i4 = 935 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(i3, i4,
                            (char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) - 1));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] name = new Object[1];
                    decodeString(b, b1, (byte) (b1 - 1), name);
                    incrementMethod = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, incrementMethod);
                }
                ((Method) incrementMethod).invoke(null, new Object[]{index, index});
            }
            // The caller reads the result from objArr[0].
            objArr[0] = new String(cArr);
        } catch (Throwable th) {
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // there is one, and the throwable itself is rethrown when there is not.
            Throwable cause = th.getCause();
            if (cause == null) {
                throw sneakyThrow(th);
            }
            throw sneakyThrow(cause);
        }
    }

    /**
     * Builds a String of length*4+1 bytes. The first byte is n+66, and each later byte is the one
     * before it minus the next byte of encodedData, read from index m+5 onward.
     */
    private static void decodeString(byte length, short n, short m, Object[] objArr) {
        int index = m + 4;
        int i = length * 4;
        int i2 = n + 66;
        byte[] bArr = encodedData;
        // The buffer has one more byte than length*4, because the loop stops when i3 reaches i,
        // after it has written slot i.
        byte[] bArr2 = new byte[i + 1];
        int i3 = -1;
        if (bArr == null) {
            i2 += -index;
            i3 = -1;
        }
        while (true) {
            i3++;
            bArr2[i3] = (byte) i2;
            index++;
            if (i3 == i) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into one char,
                // with the high byte set to zero.
                objArr[0] = new String(bArr2, 0);
                return;
            } else {
                i2 += -bArr[index];
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so a checked Throwable can leave the method
        // without a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
