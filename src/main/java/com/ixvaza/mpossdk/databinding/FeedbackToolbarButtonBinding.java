/*
 * Wraps an inflated layout whose root is a LinearLayout, exposing its subtitle text view and arrow
 * image view as fields. Both inflate methods end in bind, which finds each child by id and, when
 * one is missing, throws a NullPointerException whose message joins a decoded prefix with the
 * missing id's resource name. Most public methods also update the shared static counters
 * branchCounter and branchSeed, so their values depend on earlier calls anywhere in the process.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharCipherState;
import support.DynamicLoader;
import androidx.viewbinding.ViewBindings;

public final class FeedbackToolbarButtonBinding {
  /**
   * Root LinearLayout, returned by getRootLayout and through it by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child found under R.id.subTitle, checked first in bind.
   */
  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Child found under R.id.subtitleArrow, looked up only after subTitle is found.
   */
  @NonNull
  public final AppCompatImageView subtitleArrow;

  @NonNull
  public final View getRoot() {
    // Returns the same object as getRootLayout, only typed as View.
    int next = branchSeed + 125;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  private FeedbackToolbarButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatImageView subtitleArrow) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.subtitleArrow = subtitleArrow;
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    // counter keeps the reduced sum and is reused for the later branchCounter update: with
    // branchCounter 0, next is 97, counter 97, and then 120 is stored.
    int next = branchCounter + 97;
    int counter = next % 128;
    branchSeed = counter;
    LinearLayout root;
    if (next % 2 == 0) {
      root = this.rootView;
      int crash = 27 / 0;
    } else {
      root = this.rootView;
    }
    counter += 23;
    branchCounter = counter % 128;
    if (counter % 2 != 0) {
      int crash = 66 / 0;
    }
    return root;
  }

  @NonNull
  public static FeedbackToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view comes back detached.
    int next = branchCounter + 5;
    branchSeed = next % 128;
    FeedbackToolbarButtonBinding binding = inflate(inflater, null, false);
    int step = branchCounter + 25;
    branchSeed = step % 128;
    return binding;
  }

  @NonNull
  public static FeedbackToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.feedback_toolbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int next = branchCounter + 15;
      branchSeed = next % 128;
    }
    FeedbackToolbarButtonBinding binding = bind(root);
    int step = branchSeed + 5;
    branchCounter = step % 128;
    return binding;
  }

  // Decodes an obfuscated string through reflectively resolved helper methods.
  private static void decryptString(int seed, char[] chars, Object[] readValues) {
    try {
      CharCipherState state = new CharCipherState();
      // prepareChars returns the working array; its first four chars serve as a repeating key for
      // the rest, which is why the loop starts at position 4.
      char[] array = CharCipherState.prepareChars(xorKey ^ 0x6b41b274e570c68dL, chars, seed);
      state.position = 4;
      while (state.position < array.length) {
        int next = cursor + 37;
        cursorAlt = next % 128;
        // offset is the zero-based index into the output text, handed to the helper with the
        // masked char and the key.
        state.offset = state.position - 4;
        int position = state.position;
        // XOR with one of the first four chars, picked by position mod 4: position 9 uses
        // array[1].
        long mixed = array[state.position] ^ array[state.position % 4];
        long offset = state.offset;
        long key = xorKey;
        char charValue;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = offset;
          args[0] = mixed;
          // The resolved Method is cached under a fixed key, so the lookup work runs only while
          // the cache has no entry for it.
          Object method = DynamicLoader.methodCache.get(-1235113930);
          if (method == null) {
            int classArg = MotionEvent.axisFromString("") + 5;
            int offsetArg = TextUtils.indexOf("", '0') + 1436;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Class loaded = (Class) DynamicLoader.loadClass(classArg, offsetArg,
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) b1, name);
            method = loaded.getMethod((String) name[0], long.class, long.class, long.class);
            DynamicLoader.methodCache.put(-1235113930, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Writes happen only at positions 4 and above, so the first four key chars are never
        // overwritten and stay valid for later positions.
        array[position] = charValue;
        try {
          // The loop never advances state.position itself; it moves on only through this call,
          // which receives state.
          Object[] args = {state, state};
          Object method = DynamicLoader.methodCache.get(234402381);
          if (method == null) {
            method = ((Class) DynamicLoader.loadClass(9 - (ViewConfiguration.getTapTimeout() >> 16),
                ExpandableListView.getPackedPositionChild(0L) + 175,
                (char) (725 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                .getMethod("", Object.class, Object.class);
            DynamicLoader.methodCache.put(234402381, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        cursor = (cursorAlt + 97) % 128;
      }
      // Skips the four key chars so only the decoded part reaches readValues.
      readValues[0] = new String(array, 4, array.length - 4);
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  @NonNull
  public static FeedbackToolbarButtonBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing child.
    int id;
    missingId: {
      id = R.id.subTitle;
      AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      int next = branchCounter + 39;
      branchSeed = next % 128;

      id = R.id.subtitleArrow;
      AppCompatImageView subtitleArrow =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleArrow == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type fails here
      // with ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      FeedbackToolbarButtonBinding binding =
          new FeedbackToolbarButtonBinding(rootView2, subTitle, subtitleArrow);
      int step = branchCounter + 71;
      branchSeed = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // seed is 1 when the thread time is above -1, 0 when it is exactly -1, and -1 below that.
    int seed = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
    Object[] decoded = new Object[1];
    decryptString(seed, new char[] {}, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  private static final byte[] encryptedData = {};
  private static final int keyBase = 46;
  private static int cursor = 0;
  private static int cursorAlt = 1;
  // Counters driving the opaque branch checks.
  private static int branchCounter = 0;
  private static int branchSeed = 1;
  /**
   * Combined with a constant before prepareChars, and passed unchanged as the key argument to the
   * per-char helper.
   */
  private static long xorKey = 9152796735282303876L;

  /**
   * Builds length*4+1 bytes: the first is shift*2+122, and each later one adds the next source
   * byte, read from keyOffset*2+4 onward; with length 0, only the first byte is written and src is
   * never read.
   */
  private static void decodeBytes(short keyOffset, short length, int shift, Object[] out) {
    byte[] src = encryptedData;
    int index = keyOffset * 2 + 4;
    int pos = length * 4;
    int current = shift * 2 + 122;
    byte[] result = new byte[pos + 1];
    int idx = 0;
    // With a null src, the start value becomes the original index plus pos, and index moves one
    // forward.
    if (src == null) {
      int previous = index;
      index++;
      current = previous + pos;
    }

    while (true) {
      result[idx] = (byte) current;
      if (idx == pos) {
        // High byte 0 makes each byte a char with that low byte.
        out[0] = new String(result, 0);
        return;
      }
      idx++;
      byte b = src[index];
      index++;
      current += b;
    }
  }

  /**
   * Generic cast lets any Throwable leave decryptString unchecked; callers throw the
   * never-returned result only to satisfy the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
      throws T {
    throw (T) thrown;
  }
}
