/*
 * Holds typed references to the views of the payment_with_datecs layout, whose root is a
 * CoordinatorLayout. The single-argument inflate delegates to the three-argument one. That one
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind looks up
 * each required child by id in a fixed order and builds an instance only when every lookup
 * succeeds. When a child is missing, the exception message prefix comes from decryptString, which
 * resolves and caches helper methods through ReflectionCache and gets their names from
 * decodeConstant.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every view field of a
 * returned binding holds a non-null view.
 */
public final class PaymentWithDatecsBinding {
    /**
     * Byte table read by decodeConstant; after the first output byte, each entry read is added as
     * a delta to a running value.
     */
    private static final byte[] encodedData = {};
    private static final int encodedSeed;
    /**
     * Shared counters kept in 0..127, since each update adds a positive constant and stores the
     * result modulo 128. decryptString updates sequenceA and sequenceB, and the binding methods
     * update sequenceC and sequenceD.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceC;
    private static int sequenceD;
    /**
     * Passed as the second int argument to the character-transform method, for every character
     * decryptString produces.
     */
    private static int decryptKey;

    /**
     * Returned by getRootView and getRoot; bind passes the same CoordinatorLayout here and as
     * coordLayout.
     */
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout coordLayout;

    public final ImageView imageChipCard;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageViewPhone;

    public final ImageView imageViewReader;

    public final ImageView imageViewReaderBack;

    public final ImageView imageViewSwipeCard;

    public final LinearLayout lowBatteryLayout;

    public final FrameLayout mainFrame;

    public final LinearLayout secondaryMessage;

    public final LinearLayout simpleMessageLayout;

    public final TextView textViewLowBattery;

    public final TextView textViewLowBattery2;

    public final TextView textViewMessage;

    public final TextView textViewMessage2;

    public final TextView textViewMessage3;

    static {
        encodedSeed = 218;
        sequenceA = 0;
        sequenceB = 1;
        sequenceC = 0;
        sequenceD = 1;
        decryptKey = 1640644327;
    }

    /**
     * Takes views that are already resolved; bind is its only caller and has null-checked each
     * argument first.
     */
    private PaymentWithDatecsBinding(CoordinatorLayout rootView,
    CoordinatorLayout coordLayout, ImageView imageChipCard, ImageView imageView1,
    ImageView imageView2, ImageView imageView3, ImageView imageViewPhone,
    ImageView imageViewReader, ImageView imageViewReaderBack, ImageView imageViewSwipeCard,
    LinearLayout lowBatteryLayout, FrameLayout mainFrame, LinearLayout secondaryMessage,
    LinearLayout simpleMessageLayout, TextView textViewLowBattery,
    TextView textViewLowBattery2, TextView textViewMessage, TextView textViewMessage2,
    TextView textViewMessage3) {
    this.rootView = rootView;
        this.coordLayout = coordLayout;
        this.imageChipCard = imageChipCard;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageViewPhone = imageViewPhone;
        this.imageViewReader = imageViewReader;
        this.imageViewReaderBack = imageViewReaderBack;
        this.imageViewSwipeCard = imageViewSwipeCard;
        this.lowBatteryLayout = lowBatteryLayout;
        this.mainFrame = mainFrame;
        this.secondaryMessage = secondaryMessage;
        this.simpleMessageLayout = simpleMessageLayout;
        this.textViewLowBattery = textViewLowBattery;
        this.textViewLowBattery2 = textViewLowBattery2;
        this.textViewMessage = textViewMessage;
        this.textViewMessage2 = textViewMessage2;
        this.textViewMessage3 = textViewMessage3;
  }

  /**
   * Returns the same CoordinatorLayout as getRootView, which is the root view that bind received.
   */
  public final View getRoot() {
                int i = 2 % 2;
            int i2 = sequenceD + 117;
            sequenceC = i2 % 128;
            if (i2 % 2 != 0) {
                CoordinatorLayout rootView = getRootView();
                int i3 = 7 / 0;
                return rootView;
            }
            CoordinatorLayout rootView2 = getRootView();
            int i4 = sequenceC + 117;
            sequenceD = i4 % 128;
            int i5 = i4 % 2;
            return rootView2;
    }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * same as calling inflate(inflater, null, false).
   */
  public static PaymentWithDatecsBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i2 = sequenceC + 21;
        sequenceD = i2 % 128;
        int i3 = i2 % 2;
        PaymentWithDatecsBinding inflate = inflate(inflater, null, false);
        int i4 = sequenceD + 3;
        sequenceC = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return inflate;
    }

  public static PaymentWithDatecsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i2 = sequenceD + 75;
        sequenceC = i2 % 128;
        LayoutInflater layoutInflater = inflater;
        // On the normal path the layout is inflated with attachToRoot false, so the inflated root
        // itself is returned and handed to bind; attaching is done separately below.
        View inflate = i2 % 2 != 0 ? layoutInflater.inflate(R.layout.payment_with_datecs, parent, true) : layoutInflater.inflate(R.layout.payment_with_datecs, parent, false);
        // When attachToParent is false, parent may be null; the inflater then only uses it, if
        // present, to build layout params.
        if (!attachToParent) {
            return bind(inflate);
        }
        // Reached only when attachToParent is true, so parent must be non-null here; addView
        // appends the root as the parent's last child before bind looks up children.
        parent.addView(inflate);
        int i3 = sequenceD + 77;
        sequenceC = i3 % 128;
        int i4 = i3 % 2;
        return bind(inflate);
    }

  /**
   * Looks up the children in the order of the if-chain, and the first failed lookup skips all
   * later ones. Control then falls out of the chain to the error path, with id holding the missing
   * view's id. Example: if imageView2 is absent, imageChipCard and imageView1 were found, id
   * equals R.id.imageView2, and the exception names that resource.
   */
  public static PaymentWithDatecsBinding bind(View rootView) {
        int i = 2 % 2;
        int i2 = sequenceD + 71;
        sequenceC = i2 % 128;
        int i3 = i2 % 2;
        // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException
        // before any child lookup.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.imageChipCard;
        // findChildViewById searches the root's descendants and yields null when no view has this
        // id; a view that has the id but another type fails the cast instead.
        ImageView imageChipCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageChipCard != null) {
            int i4 = sequenceC + 25;
            sequenceD = i4 % 128;
            if (i4 % 2 == 0) {
                ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView1);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            id = R.id.imageView1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 != null) {
                id = R.id.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    int i5 = sequenceD + 33;
                    sequenceC = i5 % 128;
                    if (i5 % 2 != 0) {
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
                        Object obj2 = null;
                        obj2.hashCode();
                        throw null;
                    }
                    id = R.id.imageView3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView3 != null) {
                        id = R.id.imageViewPhone;
                        ImageView imageViewPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageViewPhone != null) {
                            id = R.id.imageViewReader;
                            ImageView imageViewReader = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageViewReader != null) {
                                int i6 = sequenceC + 49;
                                sequenceD = i6 % 128;
                                if (i6 % 2 == 0) {
                                    ImageView imageViewReaderBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewReaderBack);
                                    Object obj3 = null;
                                    obj3.hashCode();
                                    throw null;
                                }
                                id = R.id.imageViewReaderBack;
                                ImageView imageViewReaderBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageViewReaderBack != null) {
                                    id = R.id.imageViewSwipeCard;
                                    ImageView imageViewSwipeCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageViewSwipeCard != null) {
                                        id = R.id.lowBatteryLayout;
                                        LinearLayout lowBatteryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (lowBatteryLayout != null) {
                                            int i7 = sequenceD + 1;
                                            sequenceC = i7 % 128;
                                            int i8 = i7 % 2;
                                            id = R.id.mainFrame;
                                            FrameLayout mainFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (mainFrame != null) {
                                                int i9 = sequenceC + 73;
                                                sequenceD = i9 % 128;
                                                int i10 = i9 % 2;
                                                id = R.id.secondaryMessage;
                                                LinearLayout secondaryMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (secondaryMessage != null) {
                                                    id = R.id.simpleMessageLayout;
                                                    LinearLayout simpleMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (simpleMessageLayout != null) {
                                                        id = R.id.textViewLowBattery;
                                                        TextView textViewLowBattery = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewLowBattery != null) {
                                                            int i11 = sequenceC + 29;
                                                            sequenceD = i11 % 128;
                                                            int i12 = i11 % 2;
                                                            id = R.id.textViewLowBattery2;
                                                            TextView textViewLowBattery2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textViewLowBattery2 != null) {
                                                                id = R.id.textViewMessage;
                                                                TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textViewMessage != null) {
                                                                    int i13 = sequenceD + 5;
                                                                    sequenceC = i13 % 128;
                                                                    if (i13 % 2 != 0) {
                                                                        TextView textViewMessage2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewMessage2);
                                                                        Object obj4 = null;
                                                                        obj4.hashCode();
                                                                        throw null;
                                                                    }
                                                                    id = R.id.textViewMessage2;
                                                                    TextView textViewMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textViewMessage2 != null) {
                                                                        id = R.id.textViewMessage3;
                                                                        TextView textViewMessage3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textViewMessage3 != null) {
                                                                            // The root is passed twice: once for the private
                                                                            // rootView and once for the public coordLayout
                                                                            // field.
                                                                            return new PaymentWithDatecsBinding(coordinatorLayout, coordinatorLayout, imageChipCard, imageView1, imageView2, imageView3, imageViewPhone, imageViewReader, imageViewReaderBack, imageViewSwipeCard, lowBatteryLayout, mainFrame, secondaryMessage, simpleMessageLayout, textViewLowBattery, textViewLowBattery2, textViewMessage, textViewMessage2, textViewMessage3);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, and throws
        // Resources.NotFoundException if these resources don't know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        Object[] objArr = new Object[1];
        // decryptString writes its String result into objArr[0]; its arguments are computed from
        // platform calls at run time.
        decryptString(31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 146 - KeyEvent.normalizeMetaState(0), false, View.combineMeasuredStates(0, 0) + 10, new char[0], objArr);
        // The decoded prefix is interned and joined with the resource name to form the message of
        // the thrown NullPointerException.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Builds a String of length chars in three passes. First, each input char plus offset goes
     * through a cached transform method. Next, the array is rotated left by rotation positions
     * when rotation is positive. Last, it is reversed when reverse is true. The result goes into
     * result[0]; any failure, reflective ones included, is rethrown unwrapped through rethrow.
     */
    private static void decryptString(int length, int offset, boolean reverse, int rotation, char[] input, Object[] result) {
        try {
            int i4 = 2 % 2;
            // CipherState carries the loop index and the shift between passes; the reflective
            // advance method receives it as both of its arguments.
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            // Nothing in this loop body increments state.index directly; the only step that can
            // move it is the reflective advance method below, which is given state, so the loop
            // ends once that call has raised index to length.
            while (state.index < length) {
                int i5 = sequenceB + 99;
                sequenceA = i5 % 128;
                int i6 = i5 % 2;
                // input must hold at least length chars, or this read throws
                // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                state.current = input[state.index];
                // The offset is added before the transform; for example, input 'A' (65) with
                // offset 2 gives 'C' (67) as the transform's first argument.
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = chars[index];
                int key = decryptKey;
                char charValue;
                // Transforms the character through a reflectively resolved, cached method
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Looks up the transform in a process-wide cache keyed by a fixed int, so
                    // reflection runs only when no entry has been stored yet.
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        // The owner class and method name are resolved from values computed at run
                        // time. getMethod only finds public methods, and the null receiver in
                        // invoke needs the method to be static with (int, int) parameters.
                        int classId = AndroidCharacter.getMirror('0') - 44;
                        int classOffset = 303 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classId, classOffset,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeConstant(b, b1, (byte) b1, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        // Storing the Method lets later characters, and later calls, skip
                        // resolution entirely.
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    // The transform's boxed Character result is unboxed into charValue, which
                    // replaces the offset char computed above.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // rethrowing getCause surfaces the callee's own exception. Failures without a
                    // cause, such as a missing method, are rethrown as they are.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Overwrites the intermediate offset char with the transformed one at the same
                // index.
                chars[index] = charValue;
                // Advances the cipher state through a reflectively resolved, cached method
                try {
                    Object[] args = {state, state};
                    // Shares its cache key with the lookup in the reverse pass, so whichever pass
                    // resolves the advance method first supplies it to the other.
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(87
                                - AndroidCharacter.getMirror('0'), 407 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (-1 - android.os.Process.getGidForName("")));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeConstant(b, b1, (byte) b1, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by shift: with length 5, shift 2 and chars "abcde", the first copy puts
            // "ab" at positions 3 and 4, and the second puts "cde" at 0 to 2, giving "cdeab".
            // shift must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation;
                char[] cArr3 = new char[length];
                // A full copy is taken first because the two moves below read positions they would
                // otherwise overwrite in chars.
                System.arraycopy(chars, 0, cArr3, 0, length);
                System.arraycopy(cArr3, 0, chars, length - state.shift, state.shift);
                System.arraycopy(cArr3, state.shift, chars, 0, length - state.shift);
            }
            // Reversal writes into a fresh array, so chars is read unchanged throughout; for
            // example, "cdeab" becomes "baedc".
            if (reverse) {
                int i8 = sequenceA + 81;
                sequenceB = i8 % 128;
                int i9 = i8 % 2;
                char[] cArr4 = new char[length];
                state.index = 0;
                // state.index was reset to 0 just above and, as in the first loop, only the
                // advance method call can move it forward.
                while (state.index < length) {
                    // Position i takes the char mirrored from the end; with length 5, index 0
                    // reads chars[4] and index 4 reads chars[0].
                    cArr4[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(39
                                    - Drawable.resolveOpacity(0, 0), 407 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeConstant(b, b1, (byte) b1, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int i10 = sequenceA + 105;
                    sequenceB = i10 % 128;
                    int i11 = i10 % 2;
                }
                chars = cArr4;
            }
            String decoded = new String(chars);
            int i12 = sequenceB + 65;
            sequenceA = i12 % 128;
            int i13 = i12 % 2;
            // The caller reads the decoded text from result[0]; nothing is returned directly.
            result[0] = decoded;
        } catch (Throwable th) {
            // Checked and unchecked throwables both leave this method as the same object, not
            // wrapped in another exception.
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so the
     * original object is thrown as is. The RuntimeException return type only lets callers write
     * throw rethrow(th), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Produces a String of size * 3 + 1 chars into objArr[0]. The first byte is seed + 72, and
     * each later byte adds the next encodedData entry to a running value, reading from index 4 -
     * start * 3. Example: size 1 and start 0 give length 4, and entries 4, 5 and 6 are read.
     */
    private static void decodeConstant(int seed, byte start, byte size, Object[] objArr) {
        int value = seed + 72;
        byte[] data = encodedData;
        // Length grows in steps of three per size unit and is never below 1, so at least the
        // seed-derived byte is always written.
        int length = size * 3 + 1;
        int pos = 4 - start * 3;
        byte[] out = new byte[length];
        int count;
        if (data == null) {
            count = 0;
            value += length;
            pos++;
        } else {
            count = 0;
        }
        while (true) {
            // Stored as a byte, so a running value above 127 wraps into the signed byte range; the
            // later decoding treats it as unsigned.
            out[count] = (byte) value;
            // The check comes before the next read, so exactly length - 1 deltas are consumed and
            // no entry past pos + length - 2 is touched.
            if (++count == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char b & 0xFF, so no charset is involved.
                objArr[0] = new String(out, 0);
                return;
            }
            // Each delta is applied after the previous byte is written, so it shapes the following
            // char, not the one just stored.
            value += data[pos];
            pos++;
        }
    }

    /**
     * Returns the root passed to the constructor, which bind sets to the root view it was given or
     * that was inflated.
     */
    public final CoordinatorLayout getRootView() {
        int i = 2 % 2;
        int i2 = sequenceD + 99;
        sequenceC = i2 % 128;
        if (i2 % 2 == 0) {
            return this.rootView;
        }
        Object obj = null;
        obj.hashCode();
        return this.rootView;
    }
}
