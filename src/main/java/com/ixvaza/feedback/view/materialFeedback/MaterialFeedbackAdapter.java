/*
 * Shows a list of MaterialFeedback entries in a RecyclerView and tracks at most one selected row.
 * setFeedbacks swaps in the list and forces a full rebind; onCreateViewHolder inflates a row into
 * a FeedbackViewHolder, and onBindViewHolder styles it by read state, fills comment, title and
 * date, picks the positive or negative icon and installs a click handler. A tap runs through
 * changeSelection, dispatch and updateSelection, which moves selectedPosition and refreshes the
 * old and new rows before the listener is told. The Bundle key, locales, date patterns and date
 * cleanup text come from decryptString, which reads static key tables through helper methods found
 * by reflection. The static counters branchSeed and branchCounter are advanced by many methods and
 * shared by every instance.
 */
package com.ixvaza.feedback.view.materialFeedback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import support.DecryptState;
import o.RobotoTypefaceProvider;
import support.ReflectionCache;

/**
 * Adapter whose row views are always FeedbackViewHolder instances; it is declared with the raw
 * RecyclerView.Adapter type, so the bridging onBindViewHolder casts each holder back.
 */
public class MaterialFeedbackAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * When true, a tap first marks the row as selected and repeat taps on an already selected row
     * are ignored; when false, every tap goes straight to the listener without touching the
     * selection.
     */
    private final boolean animate;
    /**
     * Called on taps; no null check guards it, so it must be set before any row can be clicked.
     */
    private OnFeedbackClickListener listener;
    /**
     * Adapter position of the highlighted row, with -1 meaning none; it is written under the
     * adapter's lock in updateSelection and read without a lock while binding, hence volatile.
     */
    private volatile int selectedPosition = -1;


    public MaterialFeedbackAdapter(Context context, OnFeedbackClickListener listener, boolean animate){
        this.context = context;
        this.listener = listener;
        this.animate = animate;
    }

    public void onSaveInstanceState(Bundle outState) {
        // The counters are static, so their values depend on the order of calls across all
        // adapters; each update keeps them in 0..127 through the modulo.
        int step = branchSeed + 45;
        branchCounter = step % 128;
        //Store the selected position so onRestoreInstanceState can
        //restore it if the adapter is destroyed when device is rotated.
        short addend = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int lengthSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 90;
        int firstCharSeed = ImageFormat.getBitsPerPixel(0) - 712959702;
        byte xorKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int startIndex = 424958550 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] key = new Object[1];
        decryptString(addend, lengthSeed, firstCharSeed, xorKey, startIndex, key);
        // The position is stored under a decoded key string; onRestoreInstanceState only finds it
        // if it decodes the same key text.
        outState.putInt(((String) key[0]).intern(), selectedPosition);
        int next = branchSeed + 5;
        branchCounter = next % 128;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        int step = branchCounter + 107;
        branchSeed = step % 128;
        short addend = (short) ExpandableListView.getPackedPositionType(0L);
        int lengthSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) - 90;
        int firstCharSeed = TextUtils.indexOf("", "", 0) - 712959703;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] key = new Object[1];
        decryptString(addend, lengthSeed, firstCharSeed, (byte) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                View.resolveSizeAndState(0, 0, 0) + 424958551, key);
        // A missing key yields the default -1, which leaves selectedPosition untouched, so a fresh
        // Bundle keeps the adapter with no selection.
        int retrieveSelected = savedInstanceState.getInt(((String) key[0]).intern(), -1);
        if (retrieveSelected != -1) {
            int inner = branchSeed + 45;
            branchCounter = inner % 128;
            short restoreAddend = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int restoreLengthSeed = -91 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int restoreFirstCharSeed = -712959703 - TextUtils.getTrimmedLength("");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte restoreXorKey = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int restoreStartIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 424958551;
            Object[] restoreKey = new Object[1];
            decryptString(restoreAddend, restoreLengthSeed, restoreFirstCharSeed, restoreXorKey, restoreStartIndex, restoreKey);
            // The value is read a second time under a key decoded from separate arguments, and
            // that second read is what becomes selectedPosition; it also falls back to -1 when the
            // key is absent.
            selectedPosition = savedInstanceState.getInt(((String) restoreKey[0]).intern(), -1);
        }
    }

    /**
     * Returns the Context given to the constructor; binding uses it for colors, drawables and
     * Roboto typefaces.
     */
    private Context getContext(){
        int seed = branchSeed;
        int step = seed + 103;
        branchCounter = step % 128;
        Context current = context;
        int next = seed + 119;
        branchCounter = next % 128;
        return current;
    }

    /**
     * Receives the tapped feedback together with the position captured when its row was last
     * bound.
     */
    public interface OnFeedbackClickListener {
        void onFeedbackClicked(MaterialFeedback feedback, int position);
    }

    /**
     * Starts as an empty list, so getItemCount reports zero until setFeedbacks is called.
     */
    private ArrayList<MaterialFeedback> feedbacks = new ArrayList<>();

    public void setFeedbacks(ArrayList<MaterialFeedback> feedbacks) {
        int step = branchSeed + 39;
        branchCounter = step % 128;
        // The caller's list object is kept as is rather than copied, so later changes to it show
        // up only after the caller notifies the adapter; a null list would make getItemCount fail.
        this.feedbacks = feedbacks;
        // A full refresh is needed because the whole list may have changed size and content.
        notifyDataSetChanged();
        int next = branchSeed + 123;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private ArrayList<MaterialFeedback> getFeedbacks() {
        int step = branchCounter + 109;
        int seed = branchSeed = step % 128;
        ArrayList<MaterialFeedback> current = feedbacks;
        int next = seed + 61;
        branchCounter = next % 128;
        return current;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int step = branchCounter + 87;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            inflateViewHolder(parent, viewType);
            ((Object) null).hashCode();
            throw null;
        }
        // The holder returned here is what later reaches onBindViewHolder, which is why the cast
        // there holds.
        return inflateViewHolder(parent, viewType);
    }

    public FeedbackViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the layout params of the root view are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.material_feedback_list_item, parent, false);
        FeedbackViewHolder holder = new FeedbackViewHolder(view);
        int step = branchCounter + 65;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int step = branchSeed + 111;
        branchCounter = step % 128;
        // The static type FeedbackViewHolder selects the more specific overload below, so this
        // call does the binding and does not recurse.
        onBindViewHolder((FeedbackViewHolder) holder, position);
        int next = branchCounter + 49;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void onBindViewHolder(final FeedbackViewHolder holder, final int position) {
        // Position must be within 0..size-1 of the current list, which RecyclerView guarantees as
        // long as the list was changed only through setFeedbacks or with proper notifications.
        final MaterialFeedback feedback = getFeedbacks().get(position);
        // Read items get regular weight with a lighter comment and date; unread items are bold and
        // black in all three fields. Both branches set every field because holders are recycled
        // and may carry another item's styling.
        if(feedback.isRead()){
            holder.textViewComent.setTextColor(getContext().getResources().getColor(R.color.z_gray_ligth));
            holder.textViewComent.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            holder.textViewTitle.setTextColor(getContext().getResources().getColor(R.color.z_black));
            holder.textViewTitle.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            holder.textViewDate.setTextColor(getContext().getResources().getColor(R.color.z_gray_ligth));
            holder.textViewDate.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        } else{
            holder.textViewComent.setTextColor(getContext().getResources().getColor(R.color.z_black));
            holder.textViewComent.setTypeface(RobotoTypefaceProvider.getBoldTypeface(getContext()));
            holder.textViewTitle.setTextColor(getContext().getResources().getColor(R.color.z_black));
            holder.textViewTitle.setTypeface(RobotoTypefaceProvider.getBoldTypeface(getContext()));
            holder.textViewDate.setTextColor(getContext().getResources().getColor(R.color.z_black));
            holder.textViewDate.setTypeface(RobotoTypefaceProvider.getBoldTypeface(getContext()));
        }
        // An empty last message collapses the comment view; the other branch makes it visible
        // again so a recycled row that was hidden shows text when reused.
        if (feedback.getLastMessage().isEmpty()) {
            int step = branchCounter + 59;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                holder.textViewComent.setVisibility(123);
            } else {
                // Visibility 8 is View.GONE, so the comment takes no space and the title and date
                // move up in the layout.
                holder.textViewComent.setVisibility(8);
            }
            int next = branchSeed + 25;
            branchCounter = next % 128;
        } else {
            holder.textViewComent.setText(feedback.getLastMessage());
            holder.textViewComent.setVisibility(View.VISIBLE);
        }
        // Any Exception while formatting, including a null date reaching getTime, is caught below
        // and leaves the date blank.
        try {
            Date feedbackDate = feedback.getFeedbackDate();
            DateFormat dateFormat;
            // isToday compares the timestamp against the current day on the device clock, so a
            // date from yesterday evening takes the other pattern.
            if (DateUtils.isToday(feedbackDate.getTime())) {
                short localeAddend = (short) TextUtils.indexOf("", "");
                int localeLengthSeed = Color.rgb(0, 0, 0) + 16777111;
                int localeFirstCharSeed = (ViewConfiguration.getScrollBarSize() >> 8) - 712959749;
                float pointLength = PointF.length(0.0F, 0.0F);
                byte localeXorKey = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int localeStartIndex = android.os.Process.getGidForName("") + 424958542;
                Object[] localeName = new Object[1];
                decryptString(localeAddend, localeLengthSeed, localeFirstCharSeed, localeXorKey, localeStartIndex, localeName);
                // The decoded text is used as the language code of the Locale that the pattern
                // below formats with.
                Locale locale = new Locale(((String) localeName[0]).intern());
                short patternAddend = (short) Color.argb(0, 0, 0, 0);
                int patternLengthSeed = -102 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int patternFirstCharSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 712959745;
                byte patternXorKey = (byte) (android.os.Process.myPid() >> 22);
                int patternStartIndex = TextUtils.lastIndexOf("", '0') + 424958543;
                Object[] pattern = new Object[1];
                decryptString(patternAddend, patternLengthSeed, patternFirstCharSeed, patternXorKey, patternStartIndex, pattern);
                // Today's entries use their own pattern and locale, distinct from those for older
                // dates decoded in the else branch.
                dateFormat = new SimpleDateFormat(((String) pattern[0]).intern(), locale);
            } else {
                short localeAddend = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                int localeLengthSeed = (byte) KeyEvent.getModifierMetaStateMask() - 104;
                int localeFirstCharSeed = Color.argb(0, 0, 0, 0) - 712959749;
                byte localeXorKey = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                int localeStartIndex = 424958541 - KeyEvent.getDeadChar(0, 0);
                Object[] localeName = new Object[1];
                decryptString(localeAddend, localeLengthSeed, localeFirstCharSeed, localeXorKey, localeStartIndex, localeName);
                Locale locale = new Locale(((String) localeName[0]).intern());
                short patternAddend = (short) Drawable.resolveOpacity(0, 0);
                int patternLengthSeed = -101 - View.resolveSizeAndState(0, 0, 0);
                int patternFirstCharSeed = -712959718 - Color.red(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte patternXorKey = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                int patternStartIndex = ExpandableListView.getPackedPositionGroup(0L) + 424958546;
                Object[] pattern = new Object[1];
                decryptString(patternAddend, patternLengthSeed, patternFirstCharSeed, patternXorKey, patternStartIndex, pattern);
                dateFormat = new SimpleDateFormat(((String) pattern[0]).intern(), locale);
            }
            // SimpleDateFormat is created per bind, so no instance is shared between rows or
            // threads.
            String date = dateFormat.format(feedbackDate);
            short suffixAddend = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int suffixLengthSeed = -106 - View.MeasureSpec.getSize(0);
            float minVolume = AudioTrack.getMinVolume();
            int suffixFirstCharSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 712959772;
            byte suffixXorKey = (byte) KeyEvent.getDeadChar(0, 0);
            int suffixStartIndex = 424958551 - (android.os.Process.myPid() >> 22);
            Object[] suffix = new Object[1];
            decryptString(suffixAddend, suffixLengthSeed, suffixFirstCharSeed, suffixXorKey, suffixStartIndex, suffix);
            // Only dates containing the decoded marker are rewritten; other formatted dates are
            // shown unchanged.
            if(date.contains(((String) suffix[0]).intern())){
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                short removeAddend = (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int removeLengthSeed = Color.blue(0) - 106;
                float otherFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int removeFirstCharSeed = -712959772 - (otherFraction > 0.0F ? 1 : otherFraction == 0.0F ? 0 : -1);
                byte removeXorKey = (byte) TextUtils.indexOf("", "");
                int removeStartIndex = 424958551 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] removed = new Object[1];
                decryptString(removeAddend, removeLengthSeed, removeFirstCharSeed, removeXorKey, removeStartIndex, removed);
                // String.replace removes every occurrence of the decoded text, not just the first
                // one.
                date = date.replace(((String) removed[0]).intern(), "");
            }

            holder.textViewDate.setText(date);
            int step = branchCounter + 107;
            branchSeed = step % 128;
        } catch (Exception e) {
            // Clearing the text keeps a recycled row from showing the date of the item it
            // displayed before.
            holder.textViewDate.setText("");
        }
        // The title shows the feedback item text whether or not the date could be formatted.
        holder.textViewTitle.setText(feedback.getFeedbackItem());

        // Positive feedback gets the positivo drawable and anything else the negativo one; the
        // icon is set in both cases so recycled rows never keep the old icon.
        if (feedback.isPositive()) {
            holder.imageViewItem.setImageDrawable(getContext().getResources().getDrawable(R.drawable.positivo));
        } else {
            holder.imageViewItem.setImageDrawable(getContext().getResources().getDrawable(R.drawable.negativo));
        }
        // Kept so the anonymous listener can pass this adapter to the static helpers
        // changeSelection, isAnimate and getListener.
        final MaterialFeedbackAdapter adapter = this;
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With animation on, a tap on an unselected row first moves the selection and then
                // tells the listener; a tap on the row that is already selected does nothing. The
                // position used is the one captured at bind time.
                if (!holder.itemLayout.isSelected() && isAnimate(adapter)) {
                    changeSelection(adapter, position);
                    getListener(adapter).onFeedbackClicked(feedback, position);
                }else if (!isAnimate(adapter)){
                    getListener(adapter).onFeedbackClicked(feedback, position);
                }

            }
        });

    /*
     * Mark the item as selected when it matches the stored position.
     */
        boolean selected = false;
        // For example, after a tap on row 3, rows 3 and the previous selection are rebound; row 3
        // then matches here and every other row gets false.
        if (selectedPosition == position) {
            int step = branchCounter + 21;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                int remainder = 5 % 3;
            }
            selected = true;
        }
        // Setting false explicitly is required because a recycled holder may still be marked
        // selected from its previous row.
        holder.itemLayout.setSelected(selected);
    }

    /**
     * The key fields below are filled by initKeys from the static initializer before any string is
     * decoded.
     */
    private static int maxKey;
    private static int intKey;
    private static int flowableKey;
    private static byte[] byteKey;
    /**
     * Source table for unpackString; its values are subtracted one by one from a running byte
     * value.
     */
    private static final byte[] stringBytes = {};
    /**
     * Bit mask from which unpackString's base and offset arguments are derived in decryptString.
     */
    private static final int stringMask = 147;

    // Counters updated by the control-flow checks.
    private static int decodeCounter;
    /**
     * Companion to decodeCounter; both are advanced only inside decryptString and kept in 0..127.
     */
    private static int decodeSeed;
    /**
     * Shared with branchSeed by the adapter's public and accessor methods; see the counter update
     * in the static initializer for a traced start value.
     */
    private static int branchCounter;
    private static int branchSeed;


    /**
     * Non-static inner class, so each holder is tied to the adapter instance that created it.
     */
    public class FeedbackViewHolder extends RecyclerView.ViewHolder {

        private MaterialFeedbackAdapter adapter;
        public View itemLayout;
        public ImageView imageViewItem;
        public TextView textViewTitle;
        public TextView textViewComent;
        public TextView textViewDate;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            adapter = MaterialFeedbackAdapter.this;
            // itemLayout stays a plain View since it only needs click handling and the selected
            // state.
            itemLayout = itemView.findViewById(R.id.itemLayout);
            imageViewItem = (ImageView) itemView.findViewById(R.id.imageViewItem);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            textViewComent = (TextView) itemView.findViewById(R.id.textViewComent);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
        }
    }

    private void notifySelectionChanged(int position) {
        // Uses the same route as changeSelection: dispatch forwards only the array, so the
        // selection update is identical.
        dispatch(new Object[]{this, Integer.valueOf(position)}, 1086034276, -1086034276, position);
    }

    /**
     * Moves the selection to position and refreshes the affected rows through dispatch and
     * updateSelection; the two integer constants passed along are not read by dispatch.
     */
    static void changeSelection(MaterialFeedbackAdapter adapter, int position) {
        int step = branchSeed + 9;
        branchCounter = step % 128;
        dispatch(new Object[]{adapter, Integer.valueOf(position)}, 1086034276, -1086034276, position);
        int next = branchSeed + 21;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static accessor used by the click handler; it returns the listener field without checking it
     * for null.
     */
    static OnFeedbackClickListener getListener(MaterialFeedbackAdapter adapter) {
        int step = branchCounter + 29;
        branchSeed = step % 128;
        int parity = step % 2;
        OnFeedbackClickListener current = adapter.listener;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return current;
    }

    // Builds a method name from the packed string table.
    private static void unpackString(byte base, byte offset, short size, Object[] result) {
        // Generates bytes from a running value: the first byte is 106 - base, and each further
        // byte subtracts the next source byte read from index 4 - 2 * offset onward.
        byte[] source = stringBytes;
        int value = 106 - base;
        int span = size * 4;
        int readIndex = 3 - offset * 2;
        // The buffer holds 1 - 4 * size bytes, so size must be zero or negative; size 0 gives a
        // one-byte result and the loop stops after its first write.
        byte[] chars = new byte[1 - span];
        int lastIndex = 0 - span;
        int writeIndex = -1;
        if (source == null) {
            value = -value + lastIndex;
            writeIndex = -1;
        }
        while (true) {
            writeIndex++;
            readIndex++;
            chars[writeIndex] = (byte) value;
            if (writeIndex == lastIndex) {
                // The two-argument String constructor turns each byte into one char whose high
                // byte is zero.
                result[0] = new String(chars, 0);
                return;
            }
            value = -source[readIndex] + value;
        }
    }

    private static Object updateSelection(Object[] args) {
        // args holds the adapter at index 0 and the new position as any Number at index 1, as
        // built by changeSelection and notifySelectionChanged.
        MaterialFeedbackAdapter materialFeedbackAdapter = (MaterialFeedbackAdapter) args[0];
        int position = ((Number) args[1]).intValue();
        // Holding the adapter's monitor keeps the read of the old position and the write of the
        // new one together, so two concurrent taps cannot both see the same previous row.
        synchronized (materialFeedbackAdapter) {
            int previous = materialFeedbackAdapter.selectedPosition;
            materialFeedbackAdapter.selectedPosition = position;
            // With no previous selection (-1) only the new row is refreshed; otherwise the old row
            // is rebound too so its highlight is cleared.
            if (previous != -1) {
                materialFeedbackAdapter.notifyItemChanged(previous);
            }
            materialFeedbackAdapter.notifyItemChanged(materialFeedbackAdapter.selectedPosition);
        }
        return null;
    }

    // Decodes an obfuscated string from the key tables into result[0].
    private static void decryptString(short addend, int lengthSeed, int firstCharSeed, byte xorKey, int startIndex, Object[] result) {
        // Works in three stages: a helper computes the string length, a second helper produces the
        // first character, and a loop derives the remaining characters from the key tables. Each
        // helper Method is looked up once and cached in ReflectionCache.methodCache under a fixed
        // integer key.
        try {
            DecryptState decryptState = new DecryptState();
            StringBuilder stringBuilder = new StringBuilder();
            int lengthKey = maxKey;
            Throwable failure;
            // Any helper failure breaks out of this labelled block with failure set, which skips
            // the result assignment and goes to the rethrow below.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // The same cache key serves both the length lookup here and the index lookup
                    // further down, so whichever runs first loads the class and the other reuses
                    // the Method.
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        int classId = 3 - TextUtils.indexOf("", '0');
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class helperClass = (Class) ReflectionCache.loadClass(classId,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1635,
                                (char) (30707 - (android.os.Process.myPid() >> 22)));
                        byte nameBase = (byte) (stringMask & 0xe);
                        byte nameOffset = (byte) (nameBase - 2);
                        Object[] name = new Object[1];
                        unpackString(nameBase, nameOffset, (byte) nameOffset, name);
                        // The helper is a public method taking two ints; invoke with a null target
                        // below requires it to be static.
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int lengthFromKey;
                // A length of -1 means the length is not given directly and must be read from
                // byteKey or shortKey.
                if (length == -1) {
                    lengthFromKey = 1;
                } else {
                    lengthFromKey = 0;
                }
                if (lengthFromKey != 0) {
                    byte[] bytes = byteKey;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // Each byte of byteKey is run through a one-argument helper that returns a
                        // Byte; the resulting array only serves to mark the byte table as present.
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-553899606);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                            >> 16) + 20, Color.green(0) + 1303,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 50760));
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) nameBase;
                                    Object[] name = new Object[1];
                                    unpackString(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int step = decodeCounter + 111;
                        decodeSeed = step % 128;
                        byte[] keyBytes = byteKey;
                        int indexKey = intKey;
                        int keyIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = startIndex;
                            Object method = ReflectionCache.methodCache.get(-1932739849);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getTapTimeout() >> 16),
                                        1636 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (30707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                                byte nameBase = (byte) (stringMask & 0xe);
                                byte nameOffset = (byte) (nameBase - 2);
                                Object[] name = new Object[1];
                                unpackString(nameBase, nameOffset, (byte) nameOffset, name);
                                method = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, method);
                            }
                            keyIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Both XORs keep only the low bits of the long constant after the casts;
                        // the sum is cast to byte, so a length taken from byteKey lies in
                        // -128..127.
                        length = (byte) ((byte) (int) (keyBytes[keyIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (maxKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without byteKey, the length is read from shortKey at startIndex plus the
                        // masked intKey and then narrowed to short.
                        length = (short) ((short) (int) (shortKey[startIndex
                                + (int) (intKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (maxKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // Zero or negative lengths skip decoding entirely, so result[0] becomes the empty
                // string.
                if (length > 0) {
                    // The index starts at the far end of the key range and the loop below walks it
                    // downwards through index--.
                    int index = startIndex + length - 2
                            + (int) (intKey ^ 0x38ded71b10092fc0L);
                    int extra;
                    if (lengthFromKey != 0) {
                        int step = decodeSeed + 89;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    // decryptState carries the read position, the previous character, the current
                    // output and a counter across the helper call and the loop.
                    decryptState.index = index + extra;
                    int flowKey = flowableKey;
                    Object firstChar;
                    try {
                        Object[] args = new Object[4];
                        args[3] = stringBuilder;
                        args[2] = flowKey;
                        args[1] = firstCharSeed;
                        args[0] = decryptState;
                        Object method = ReflectionCache.methodCache.get(1461278001);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(Color.green(0) + 4,
                                    View.resolveSizeAndState(0, 0, 0) + 989,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                            byte nameBase = (byte) (stringMask & 5);
                            byte nameOffset = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            unpackString(nameBase, nameOffset, (byte) nameOffset, name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method);
                        }
                        // The four-argument helper receives the state, firstCharSeed, flowableKey
                        // and the builder; it returns the builder into which the first character
                        // is appended.
                        firstChar = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) firstChar).append(decryptState.output);
                    decryptState.previous = decryptState.output;
                    byte[] bytes = byteKey;
                    if (bytes != null) {
                        int step = decodeSeed + 55;
                        decodeCounter = step % 128;
                        int count;
                        byte[] decoded;
                        int position;
                        if (step % 2 != 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            position = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            position = 0;
                        }
                        for (; position < count; position++) {
                            int inner = decodeCounter + 51;
                            decodeSeed = inner % 128;
                            decoded[position] = (byte) (int) (bytes[position] ^ 0x38ded71b10092fc0L);
                        }
                        int done = decodeSeed + 123;
                        decodeCounter = done % 128;
                        bytes = decoded;
                    }
                    // Selects which table the loop below reads: byteKey when it exists, otherwise
                    // shortKey.
                    int hasBytes = bytes != null ? 1 : 0;
                    // The loop starts at 1 because the first character was already produced; for a
                    // length of 5 it appends 4 more, giving 5 characters.
                    decryptState.counter = 1;
                    while (decryptState.counter < length) {
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (byteKey[decryptState.index--] ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus ((key entry + addend) XOR
                            // xorKey), so every character depends on all earlier ones; with a
                            // previous char of 100, an entry plus addend of 3 and xorKey 0, the
                            // output is 103.
                            decryptState.output = (char) (decryptState.previous + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortKey[decryptState.index--] ^ 0x38ded71b10092fc0L);
                            decryptState.output = (char) (decryptState.previous + ((short) (value + addend) ^ xorKey));
                        }
                        stringBuilder.append(decryptState.output);
                        decryptState.previous = decryptState.output;
                        decryptState.counter++;
                    }
                }
                result[0] = stringBuilder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause surfaces the helper's own exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable, checked or not,
     * propagates without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fills the key fields read by decryptString; it must run before any decode, which the static
     * initializer ensures.
     */
    static void initKeys() {
        intKey = -157119885;
        maxKey = 269037483;
        byteKey = new byte[] {};
        flowableKey = 980928650;
    }

    private static short[] shortKey;

    static {
        // Counters start at fixed values so the first counter steps are reproducible.
        decodeCounter = 0;
        decodeSeed = 1;
        branchCounter = 0;
        branchSeed = 1;
        // Runs before any instance exists, so saving state or binding a row always finds the keys
        // set.
        initKeys();
        // The results of these framework calls are discarded.
        View.combineMeasuredStates(0, 0);
        KeyEvent.getDeadChar(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        // branchCounter is 0 here, so step is 77, branchSeed becomes 77 and, as 77 is odd, no
        // exception is thrown.
        int step = branchCounter + 77;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor through which the click handler reads the animate flag of the given adapter.
     */
    static boolean isAnimate(MaterialFeedbackAdapter materialFeedbackAdapter) {
        int step = branchCounter + 95;
        int seed = branchSeed = step % 128;
        boolean animate = materialFeedbackAdapter.animate;
        int next = seed + 33;
        branchCounter = next % 128;
        return animate;
    }

    /**
     * Only objectArray is used; token, negatedToken and value are accepted but ignored, and the
     * result is always null.
     */
    public static Object dispatch(Object[] objectArray,
                                  int token,
                                  int negatedToken,
                                  int value) {
        return updateSelection(objectArray);
    }

    @Override
    public int getItemCount() {
        int step = branchCounter + 47;
        branchSeed = step % 128;
        // The count comes from the list last passed to setFeedbacks, or zero for the initial empty
        // list.
        int size = getFeedbacks().size();
        int next = branchSeed + 125;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int failure = 84 / 0;
        }
        return size;
    }
}
