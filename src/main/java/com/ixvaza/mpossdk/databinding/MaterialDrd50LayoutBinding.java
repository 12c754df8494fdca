/*
 * Binds the views of the material_drd50_layout resource to typed fields, and either inflates that
 * layout or wraps a view that is already inflated. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up three children by resource id, and uses the root itself as
 * the layout field. If a child is missing, bind throws a NullPointerException whose message is a
 * decoded prefix plus the resource name of the missing id. Every public method also updates the
 * shared static counters, and decodeString and buildMethodName turn the static tables into text
 * through methods looked up by reflection.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import o.DERTaggedObject;

public final class MaterialDrd50LayoutBinding {
    /**
     * Source bytes for buildMethodName; each byte after the first is added to the running value to
     * form the next output byte.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only read in decodeString, where it is masked with 0xb to give a name seed; 86 & 0xb is 2.
     */
    private static final int keyOffset;
    // Opaque counters: each keeps its parity, so the branches they guard are never taken.
    private static int decodeEvenCounter;
    private static int decodeOddCounter;
    private static int evenCounter;
    private static int oddCounter;
    /**
     * Input characters for decodeString; every element is passed through a reflective conversion
     * before the requested slice is copied out.
     */
    private static char[] decodedChars;

    public final TextView audioText;

    public final ImageButton drd50Image;

    public final RelativeLayout drd50Layout;

    public final ImageView drdTick;

    /**
     * Root of the bound hierarchy, returned by getRoot and getRootLayout; bind stores the same
     * object in drd50Layout.
     */
    private final RelativeLayout rootView;

    static {
        keyOffset = 86;
        decodeEvenCounter = 0;
        decodeOddCounter = 1;
        evenCounter = 0;
        oddCounter = 1;
        decodedChars = new char[]{};
    }

    /**
     * Private so that instances come only from bind, which supplies the root view twice, once as
     * rootView and once as drd50Layout.
     */
    private MaterialDrd50LayoutBinding(RelativeLayout relativeLayout, TextView audioText, ImageButton drd50Image, RelativeLayout drd50Layout, ImageView drdTick) {
        this.rootView = relativeLayout;
        this.audioText = audioText;
        this.drd50Image = drd50Image;
        this.drd50Layout = drd50Layout;
        this.drdTick = drdTick;
    }

    /**
     * The view must be a RelativeLayout, or the cast below throws ClassCastException; each child
     * lookup must return non-null for the binding to be built.
     */
    public static MaterialDrd50LayoutBinding bind(View view) {
        int unused = 2 % 2;
        int step = oddCounter + 13;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            TextView textView = (TextView) DERTaggedObject.HB_(view, R.id.audio_text);
            throw null;
        }
        // id always holds the last id looked up, so the fall-through error below names the child
        // that was missing.
        int id = R.id.audio_text;
        TextView textView = (TextView) DERTaggedObject.HB_(view, id);
        if (textView != null) {
            int step2 = evenCounter + 1;
            oddCounter = step2 % 128;
            if (step2 % 2 == 0) {
                ImageButton imageButton = (ImageButton) DERTaggedObject.HB_(view, R.id.drd50Image);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.drd50Image;
            ImageButton imageButton = (ImageButton) DERTaggedObject.HB_(view, id);
            if (imageButton != null) {
                // The root is not looked up by id; the passed view itself becomes both the root
                // and the drd50Layout field.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.drd_tick;
                ImageView imageView = (ImageView) DERTaggedObject.HB_(view, id);
                if (imageView != null) {
                    MaterialDrd50LayoutBinding binding = new MaterialDrd50LayoutBinding(relativeLayout, textView, imageButton, relativeLayout, imageView);
                    int step3 = oddCounter + 23;
                    evenCounter = step3 % 128;
                    if (step3 % 2 != 0) {
                        int zero = 8 / 0;
                    }
                    return binding;
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id is appended to
        // the decoded text as the exception message.
        String resourceName = view.getResources().getResourceName(id);
        Object[] decoded = new Object[1];
        decodeString(new int[]{}, false, new byte[]{}, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
    }

    // Decodes a string from decodedChars; params hold offset, length, shift and rotation.
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] out) {
        try {
            int i = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // params must hold at least four entries, and offset plus length must lie inside
            // decodedChars, or the reads and the arraycopy below throw.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] charArray = decodedChars;
            if (charArray != null) {
                int size = charArray.length;
                char[] converted = new char[size];
                for (int pos = 0; pos < size; pos++) {
                    char c = charArray[pos];
                    char result;
                    try {
                        Object[] args = {(int) c};
                        // The method is looked up by reflection once and then cached.
                        Object method = ReflectionCache.methods.get(-647888390);
                        if (method == null) {
                            int classKey = TextUtils.getOffsetBefore("", 0) + 4;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cls = (Class) ReflectionCache.loadClass(classKey, 1436 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) (-1 - TextUtils.indexOf("", '0', 0)));
                            byte seed = (byte) (keyOffset & 0xb);
                            byte sizeKey = (byte) (seed - 2);
                            Object[] nameOut = new Object[1];
                            buildMethodName(seed, sizeKey, (byte) (sizeKey - 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-647888390, method);
                        }
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // failure.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    converted[pos] = result;
                }
                charArray = converted;
            }
            char[] chars = new char[length];
            // Only the slice of length characters starting at offset is kept for the later stages.
            System.arraycopy(charArray, offset, chars, 0, length);
            if (mask != null) {
                char[] masked = new char[length];
                holder.index = 0;
                int step = decodeOddCounter + 71;
                decodeEvenCounter = step % 128;
                int parity = step % 2;
                // Each output character is computed from the current input character and the
                // previous output character, so a change at one position alters every later one.
                char previous = 0;
                while (holder.index < length) {
                    // A mask value of exactly 1 selects one reflective method; any other value
                    // selects a second method with the same two int arguments.
                    if (mask[holder.index] == 1) {
                        int current = holder.index;
                        char c = chars[holder.index];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) c;
                            Object method = ReflectionCache.methods.get(-2099486902);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 24, MotionEvent.axisFromString("") + 1336, (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte seed = (byte) 3;
                                byte sizeKey = (byte) (seed - 3);
                                Object[] nameOut = new Object[1];
                                buildMethodName(seed, sizeKey, (byte) (sizeKey - 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methods.put(-2099486902, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                        masked[current] = result;
                    } else {
                        int current = holder.index;
                        char c = chars[holder.index];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) c;
                            Object method = ReflectionCache.methods.get(-195520454);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(4 - Drawable.resolveOpacity(0, 0), 1472 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (Color.rgb(0, 0, 0) + 16777216));
                                byte seed = (byte) 0;
                                byte sizeKey = (byte) seed;
                                Object[] nameOut = new Object[1];
                                buildMethodName(seed, sizeKey, (byte) (sizeKey - 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methods.put(-195520454, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                        masked[current] = result;
                    }
                    // The value just written becomes the chaining input for the next position.
                    previous = masked[holder.index];
                    try {
                        // Nothing else in this loop changes holder.index, so the loop ends only if
                        // this reflective call advances it.
                        Object[] args = {holder, holder};
                        Object method = ReflectionCache.methods.get(470937585);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(4 - Color.argb(0, 0, 0, 0), 1537 - AndroidCharacter.getMirror('0'), (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                            byte seed = (byte) 1;
                            byte sizeKey = (byte) (seed - 1);
                            Object[] nameOut = new Object[1];
                            buildMethodName(seed, sizeKey, (byte) (sizeKey - 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(470937585, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th4;
                    }
                }
                chars = masked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // This is a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
                // because copy[2..5) moves to the front and copy[0..2) moves to the end.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                int step = decodeEvenCounter + 17;
                decodeOddCounter = step % 128;
                char[] reversed = new char[length];
                for (holder.index = 0; holder.index < length; holder.index++) {
                    int step2 = decodeEvenCounter + 101;
                    decodeOddCounter = step2 % 128;
                    int parity = step2 % 2;
                    // Position i takes the character from length - 1 - i; with length 3, index 0
                    // reads index 2.
                    reversed[holder.index] = chars[(length - holder.index) - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                int step = decodeEvenCounter + 69;
                decodeOddCounter = step % 128;
                int parity = step % 2;
                for (holder.index = 0; holder.index < length; holder.index++) {
                    // Subtracts the shift from each code unit, so a shift of 3 turns 'd' into 'a';
                    // a result below zero wraps in the char cast.
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including any checked cause unwrapped
            // above, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as inflating with no parent and no attach, so the root gets no layout params from a
     * parent.
     */
    public static MaterialDrd50LayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = evenCounter + 35;
        oddCounter = step % 128;
        int parity = step % 2;
        MaterialDrd50LayoutBinding binding = inflate(layoutInflater, (ViewGroup) null, false);
        int step2 = evenCounter + 51;
        oddCounter = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static MaterialDrd50LayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int step = evenCounter + 119;
        oddCounter = step % 128;
        int parity = step % 2;
        // Always inflates with attachToParent false and adds the view by hand below, so bind
        // receives the inflated root itself and not the parent.
        View inflate = layoutInflater.inflate(R.layout.material_drd50_layout, viewGroup, false);
        if (z) {
            // With z true and viewGroup null this call throws NullPointerException; callers that
            // attach must pass a parent.
            viewGroup.addView(inflate);
            int step2 = evenCounter + 73;
            oddCounter = step2 % 128;
            if (step2 % 2 == 0) {
                int half = 5 / 2;
            }
        }
        return bind(inflate);
    }

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = evenCounter + 73;
        oddCounter = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int counter = evenCounter;
        int step = counter + 71;
        oddCounter = step % 128;
        RelativeLayout relativeLayout;
        if (step % 2 == 0) {
            relativeLayout = this.rootView;
            int zero = 59 / 0;
        } else {
            relativeLayout = this.rootView;
        }
        counter += 93;
        oddCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return relativeLayout;
    }

    // Builds a method name from encodedBytes.
    private static void buildMethodName(int seed, int sizeKey, int start, Object[] out) {
        int value = 121 - seed;
        byte[] bytes = encodedBytes;
        int index = start + 4;
        int scaled = sizeKey * 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (bytes == null) {
            pos = 0;
            // last is 0 - 4*sizeKey, so with sizeKey 0 this adds nothing to the starting value.
            value += last;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            result[pos] = (byte) value;
            if (pos == last) {
                // Uses the String constructor that takes a high byte; with 0 each byte maps to the
                // char of the same value from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            value += bytes[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
