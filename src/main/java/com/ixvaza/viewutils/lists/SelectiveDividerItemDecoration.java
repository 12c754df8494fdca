/*
 * Draws a divider drawable after chosen RecyclerView children and reserves room for it through
 * item offsets. getItemOffsets and both draw passes ask isTagAllowed, so an item gets spacing and
 * a line only when the tag list is null or contains its tag. onDraw picks a pass by mOrientation:
 * 1 draws horizontal lines under items, any other stored value draws vertical lines at their right
 * edges. The start and end insets shorten each line, but only when the RecyclerView clips to its
 * padding. Messages for rejected arguments come from decodeString, which calls helper methods
 * found by reflection through ClassResolver and cached by a numeric key.
 */
package com.ixvaza.viewutils.lists;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.List;

import support.ClassResolver;
import support.DecoderState;

public class SelectiveDividerItemDecoration extends RecyclerView.ItemDecoration {

    // Decodes a name from the byte table into out[0].
    private static void decodeName(int length, byte start, short base, Object[] out) {
        // Output holds 2*length+1 bytes; the first byte is 73 - base, and each later byte adds the
        // next table entry, read from index start+5 onward, to the running value.
        int index = start + 4;
        byte[] table = NAME_TABLE;
        int value = 73 - base;
        int size = length * 2 + 1;
        byte[] bytes = new byte[size];
        int position;
        if (table == null) {
            position = 0;
            value = index + size;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (++position == size) {
                // This String constructor sets each char's high byte to the given 0, so each char
                // is the byte masked to 0..255 and no charset is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            value = table[index] + value;
        }
    }

    /**
     * HORIZONTAL and VERTICAL are the values setOrientation stores in mOrientation.
     */
    public static final int HORIZONTAL = 0;
    // Control-flow counters updated throughout the class
    private static int flowCounter = 0;
    /**
     * Both counters are static, so all instances and threads update the same two values; each
     * update takes a sum of non-negative numbers % 128, keeping them in 0..127.
     */
    private static int flowState = 1;
    private static int decodeKey;
    public static final int VERTICAL = 1;
    private static final byte[] NAME_TABLE = {};
    /**
     * Holds one theme attribute, so getDrawable(0) in the constructors reads the theme's list
     * divider.
     */
    private static final int[] ATTRS;
    private static final int NAME_SEED = 164;
    private static int decodeCounter = 0;
    private static int decodeCounterState = 1;
    /**
     * Null means no filtering; otherwise only views whose getTag() matches an entry get offsets
     * and dividers.
     */
    private List<String> allowedTags;
    /**
     * Pixels cut from the right end of horizontal lines or the bottom end of vertical lines;
     * startInset cuts the left or top end.
     */
    private int endInset;
    private Drawable mDivider;
    /**
     * Written only by setOrientation; 1 gives horizontal lines, any other stored value vertical
     * lines.
     */
    private int mOrientation;
    /**
     * Reused for every child in both draw passes, so its contents are valid only right after
     * getDecoratedBoundsWithMargins fills it.
     */
    private final Rect mTempRect = new Rect();
    private int startInset;

    static {
        // decodeKey is assigned at class load, before any instance can exist to reach
        // decodeString.
        initDecodeKey();
        ATTRS = new int[]{android.R.attr.listDivider};
        int step = flowState + 51;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * No tag filter, and both ends of each line are inset by startInset.
     */
    public SelectiveDividerItemDecoration(final Context context, final int orientation, final int startInset) {
        this(context, orientation, null, startInset);
    }

    /**
     * endInset copies startInset. The drawable is read before recycle because a recycled
     * TypedArray must not be used. setOrientation runs last, so a rejected orientation throws and
     * construction fails.
     */
    public SelectiveDividerItemDecoration(final Context context, final int orientation, final List<String> allowedTags, final int startInset) {
        this.startInset = startInset;
        this.endInset = startInset;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(SelectiveDividerItemDecoration.ATTRS);
        this.allowedTags = allowedTags;
        this.mDivider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        this.setOrientation(orientation);
    }

    /**
     * Same as the four-argument constructor, but with a separate end inset.
     */
    public SelectiveDividerItemDecoration(final Context context, final int orientation, final List<String> allowedTags, final int startInset, final int endInset) {
        this.startInset = startInset;
        this.endInset = endInset;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(SelectiveDividerItemDecoration.ATTRS);
        this.allowedTags = allowedTags;
        this.mDivider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        this.setOrientation(orientation);
    }

    /**
     * Delegates with a null tag list, so every child gets a divider.
     */
    public SelectiveDividerItemDecoration(final Context context, final int orientation, final int startInset, final int endInset) {
        this(context, orientation, null, startInset, endInset);
    }

    // Decodes an encoded string into out[0].
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
        // Works in three stages on a DecoderState: each char is shifted by offset and passed with
        // decodeKey through a reflected int,int method; then the array is rotated left by
        // rotation; then, if reverse is set, it is reversed. This method only ever resets
        // state.index to 0, so progress through both loops depends on the reflected method that
        // receives the state twice.
        try {
            int zero = 2 % 2;
            DecoderState state = new DecoderState();
            char[] decoded = new char[length];
            state.index = 0;
            while (true) {
                Throwable failure;
                failed: {
                    if (state.index >= length) {
                        // Left rotation: with length 5, rotation 2 and "abcde", positions 3..4
                        // take copy[0..1] and positions 0..2 take copy[2..4], giving "cdeab". A
                        // rotation above length makes arraycopy throw IndexOutOfBoundsException.
                        if (rotation > 0) {
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                        }
                        if (reverse) {
                            int counterStep = decodeCounter + 57;
                            decodeCounterState = counterStep % 128;
                            int counterParity = counterStep % 2;
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= length) {
                                    decoded = reversed;
                                    break;
                                }
                                int loopStep = decodeCounter + 105;
                                decodeCounterState = loopStep % 128;
                                if (loopStep % 2 == 0) {
                                    reversed[state.index] = decoded[length - state.index];
                                    try {
                                        Object[] arguments = {state, state};
                                        // Each Method is looked up once per key, stored in
                                        // ClassResolver.methodCache and later invoked statically
                                        // with a null receiver; the lookup arguments come from
                                        // platform queries made only on a cache miss.
                                        Object advance = ClassResolver.methodCache.get(-1901586004);
                                        if (advance == null) {
                                            int nameLength = android.os.Process.getGidForName("") + 40;
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class<?> owner = (Class<?>) ClassResolver.resolveClass(nameLength,
                                                    408 - (zoomControlsTimeout < 0L ? -1
                                                    : zoomControlsTimeout == 0L ? 0 : 1),
                                                    (char) TextUtils.getOffsetBefore("", 0));
                                            byte first = (byte) 0;
                                            byte second = (byte) (first - 1);
                                            Object[] name = new Object[1];
                                            decodeName(first, second, (byte) (second + 1), name);
                                            advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                            ClassResolver.methodCache.put(-1901586004, advance);
                                        }
                                        ((Method) advance).invoke(null, arguments);
                                        continue;
                                    } catch (Throwable error) {
                                        // Method.invoke wraps exceptions thrown by the target in
                                        // InvocationTargetException, so the cause, when present,
                                        // is rethrown to surface the real error.
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                }
                                // Mirror index: with length 4, index 0 takes decoded[3] and index
                                // 3 takes decoded[0].
                                reversed[state.index] = decoded[length - state.index - 1];
                                try {
                                    Object[] arguments = {state, state};
                                    Object advance = ClassResolver.methodCache.get(-1901586004);
                                    if (advance == null) {
                                        Class<?> owner = (Class<?>) ClassResolver.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                                >> 16) + 39, TextUtils.getOffsetBefore("", 0) + 407,
                                                (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second + 1), name);
                                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ClassResolver.methodCache.put(-1901586004, advance);
                                    }
                                    ((Method) advance).invoke(null, arguments);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                            }
                        }
                        String result = new String(decoded);
                        int counterStep = decodeCounter + 123;
                        decodeCounterState = counterStep % 128;
                        int counterParity = counterStep % 2;
                        out[0] = result;
                        return;
                    }
                    int counterStep = decodeCounter + 29;
                    decodeCounterState = counterStep % 128;
                    int counterParity = counterStep % 2;
                    // Stage one: the encoded char plus offset is stored, then replaced by the char
                    // the reflected transform returns for that value and decodeKey.
                    state.currentChar = encoded[state.index];
                    decoded[state.index] = (char) (offset + state.currentChar);
                    int position = state.index;
                    char current = decoded[position];
                    int key = decodeKey;
                    char charValue;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = key;
                        arguments[0] = (int) current;
                        Object transform = ClassResolver.methodCache.get(-697320721);
                        if (transform == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 4;
                            int classOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 303;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> owner = (Class<?>) ClassResolver.resolveClass(nameLength, classOffset,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) -second, name);
                            transform = owner.getMethod((String) name[0], int.class, int.class);
                            ClassResolver.methodCache.put(-697320721, transform);
                        }
                        // The result is unboxed as Character, so the reflected method must return
                        // a char or this cast throws.
                        charValue = (Character) ((Method) transform).invoke(null, arguments);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] arguments = {state, state};
                        Object advance = ClassResolver.methodCache.get(-1901586004);
                        if (advance == null) {
                            Class<?> owner = (Class<?>) ClassResolver.resolveClass(TextUtils.indexOf("",
                                    "", 0, 0) + 39, KeyEvent.keyCodeFromString("") + 407,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0')));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            advance = owner.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(-1901586004, advance);
                        }
                        ((Method) advance).invoke(null, arguments);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // Every reflective failure in the three stages breaks out to here and is unwrapped
                // the same way as above.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape without a throws clause; writing throw
            // keeps the compiler satisfied because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null list allows every view; otherwise the view's tag, null included, is passed to
     * List.contains, which compares with equals.
     */
    private boolean isTagAllowed(final View view) {
        int zero = 2 % 2;
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        List<String> allowedTags = this.allowedTags;
        boolean allowed;
        if (allowedTags != null && !allowedTags.contains(view.getTag())) {
            int next = flowCounter + 7;
            flowState = next % 128;
            int nextParity = next % 2;
            allowed = false;
        } else {
            allowed = true;
        }
        return allowed;
    }

    /**
     * Disallowed views get the default offsets from super. Allowed views reserve the divider's
     * intrinsic height below (orientation 1) or its intrinsic width to the right (other values),
     * and the draw passes place the line inside that space.
     */
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        int zero = 2 % 2;
        int step = flowState + 121;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            this.isTagAllowed(view);
            throw null;
        }
        if (!this.isTagAllowed(view)) {
            super.getItemOffsets(rect, view, recyclerView, state);
            int next = flowState + 53;
            flowCounter = next % 128;
            int parity = next % 2;
            return;
        }
        if (this.mOrientation == 1) {
            int next = flowCounter + 15;
            flowState = next % 128;
            int parity = next % 2;
            rect.set(0, 0, 0, this.mDivider.getIntrinsicHeight());
            return;
        }
        rect.set(0, 0, this.mDivider.getIntrinsicWidth(), 0);
    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so items paint over an overlapping
     * divider. Without a layout manager nothing is drawn.
     */
    @Override
    public void onDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
        int zero = 2 % 2;
        int step = flowState + 3;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            recyclerView.getLayoutManager();
            ((Object) null).hashCode();
            throw null;
        }
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        if (this.mOrientation == 1) {
            int next = flowState + 25;
            flowCounter = next % 128;
            int parity = next % 2;
            this.drawHorizontalDividers(canvas, recyclerView);
            return;
        }
        this.drawVerticalDividers(canvas, recyclerView);
    }

    /**
     * Draws one horizontal line at the bottom of each allowed child's decorated bounds.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView recyclerView) {
        int zero = 2 % 2;
        // save and restore bracket the clip so it does not affect later drawing on this canvas.
        canvas.save();
        boolean clipToPadding = recyclerView.getClipToPadding();
        int index = 0;
        int left;
        int right;
        // Example: width 1080, left and right padding 16, both insets 72 gives left 88 and right
        // 1080-16-72 = 992; the clip also trims top and bottom to the padding.
        if (clipToPadding) {
            int step = flowState + 47;
            flowCounter = step % 128;
            int parity = step % 2;
            left = recyclerView.getPaddingLeft() + startInset;
            right = recyclerView.getWidth() - recyclerView.getPaddingRight() - endInset;
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            int next = flowState + 109;
            flowCounter = next % 128;
            int nextParity = next % 2;
        } else {
            // Without clipToPadding the line spans the full width and both insets are ignored.
            right = recyclerView.getWidth();
            left = 0;
        }
        int childCount = recyclerView.getChildCount();
        int step = flowState + 7;
        flowCounter = step % 128;
        int parity = step % 2;
        for (; index < childCount; index++) {
            View child = recyclerView.getChildAt(index);
            if (isTagAllowed(child)) {
                // The bounds include margins and decoration offsets, so their bottom is the lower
                // edge of the space reserved in getItemOffsets.
                recyclerView.getDecoratedBoundsWithMargins(child, mTempRect);
                // Adding translationY lets the line follow items while they animate: bottom 300
                // with translationY 12.6 rounds to 313, and a 2 px divider is drawn from 311 to
                // 313.
                int bottom = mTempRect.bottom + Math.round(ViewCompat.getTranslationY(child));
                int intrinsicHeight = mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, bottom - intrinsicHeight, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * Mirror of drawHorizontalDividers: one vertical line at the right edge of each allowed child.
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView recyclerView) {
        int zero = 2 % 2;
        int step = flowCounter + 85;
        flowState = step % 128;
        int parity = step % 2;
        canvas.save();
        boolean clipToPadding = recyclerView.getClipToPadding();
        int index = 0;
        int top;
        int bottom;
        // Example: height 600, top and bottom padding 8, both insets 24 gives top 32 and bottom
        // 568.
        if (clipToPadding) {
            int next = flowCounter + 11;
            flowState = next % 128;
            int nextParity = next % 2;
            top = recyclerView.getPaddingTop() + startInset;
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom() - endInset;
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        } else {
            // Without clipToPadding the line spans the full height and both insets are ignored.
            bottom = recyclerView.getHeight();
            top = 0;
        }
        int childCount = recyclerView.getChildCount();
        for (; index < childCount; index++) {
            View child = recyclerView.getChildAt(index);
            if (isTagAllowed(child)) {
                int next = flowState + 29;
                flowCounter = next % 128;
                int nextParity = next % 2;
                // The layout manager's version gives the same bounds, margins and decoration
                // offsets included.
                recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, mTempRect);
                // Example: right 400 with translationX -3.4 rounds to 397, so a 2 px divider spans
                // 395 to 397.
                int right = mTempRect.right + Math.round(ViewCompat.getTranslationX(child));
                int intrinsicWidth = mDivider.getIntrinsicWidth();
                mDivider.setBounds(right - intrinsicWidth, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
        int next = flowCounter + 105;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns the field itself, so changes made to the returned drawable show in later draws.
     */
    public Drawable getDrawable() {
        return this.mDivider;
    }

    /**
     * A non-null drawable replaces the divider for later offset and draw passes; nothing here
     * invalidates the RecyclerView, so new sizes apply from the next layout. A null drawable
     * leaves mDivider unchanged.
     */
    public void setDrawable(final Drawable mDivider) {
        int zero = 2 % 2;
        int step = flowCounter + 113;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        if (mDivider != null) {
            state += 21;
            int counter = flowCounter = state % 128;
            int stateParity = state % 2;
            this.mDivider = mDivider;
            int next = counter + 27;
            flowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return;
        }
        // The message is decoded only when needed, then interned before it goes into the
        // IllegalArgumentException.
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24;
        int offset = 273 - Color.alpha(0);
        int rotation = -TextUtils.lastIndexOf("", '0');
        final char[] array = {};
        final Object[] result = new Object[1];
        decodeString(length, offset, true, rotation, array, result);
        throw new IllegalArgumentException(((String) result[0]).intern());
    }

    /**
     * 0 is stored without checks. Any other value is tested by a condition that also depends on
     * the parity of the shared counter; when the test holds, an IllegalArgumentException with a
     * decoded message is thrown and mOrientation keeps its old value. Nothing here triggers a
     * relayout.
     */
    public void setOrientation(final int orientation) {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 65;
        flowState = step % 128;
        int parity = step % 2;
        if (orientation != 0) {
            counter += 37;
            flowState = counter % 128;
            if (counter % 2 == 0 ? orientation != 0 : orientation != 1) {
                int length = ImageFormat.getBitsPerPixel(0) + 64;
                int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 268;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int rotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
                final char[] array = {};
                final Object[] result = new Object[1];
                decodeString(length, offset, true, rotation, array, result);
                throw new IllegalArgumentException(((String) result[0]).intern());
            }
        }
        this.mOrientation = orientation;
        int next = flowState + 11;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the second argument passed to the reflected per-char transform in decodeString; calling
     * it again only stores the same constant.
     */
    static void initDecodeKey() {
        decodeKey = 1640644197;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails; the throwable leaves with its
        // original type.
        throw (T) thrown;
    }
}
