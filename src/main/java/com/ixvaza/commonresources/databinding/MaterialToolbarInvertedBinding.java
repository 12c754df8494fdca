/*
 * Turns the material_toolbar_inverted layout into typed references. inflate creates the view, adds
 * it to a parent when asked, and passes it to bind. bind finds the centered image child and wraps
 * the root view, which serves as both rootToolbar and toolbar. Each public method also moves the
 * shared static counters flowCounter and flowState, kept in 0..127 by modulo 128. If the image
 * child is missing, bind builds its error message through
 * decodeString$IxvazaCommonResources_release, which calls methods resolved by reflection and
 * cached in ReflectionCache.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvaza.commonresources.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialToolbarInvertedBinding {
  // Byte table from which reflective method names are built.
  private static final byte[] stringTable = {};
  private static final int stringSeed;
  /**
   * decodeRound is written only inside the string decoder loop, and decodeStep is only read there;
   * the binding methods write flowCounter and flowState instead.
   */
  private static int decodeRound;
  private static int decodeStep;
  private static int flowCounter;
  private static int flowState;
  private static long decodeKey;

  /**
   * The root of the inflated layout; bind passes this same view for toolbar as well.
   */
  private final MaterialToolbar rootToolbar;

  public final ImageView centeredToolbarImage;

  /**
   * Same instance as rootToolbar, because bind passes the root view for both parameters.
   */
  public final MaterialToolbar toolbar;

  static {
    stringSeed = 88;
    decodeRound = 0;
    decodeStep = 1;
    flowCounter = 0;
    flowState = 1;
    decodeKey = -5762374409990111337L;
  }

  /**
   * Private, so bind is the only place that creates instances.
   */
  private MaterialToolbarInvertedBinding(final MaterialToolbar rootToolbar,
      final ImageView centeredToolbarImage, final MaterialToolbar toolbar) {
    this.rootToolbar = rootToolbar;
    this.centeredToolbarImage = centeredToolbarImage;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same toolbar as getRootToolbar, widened to View.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int step = flowCounter + 101;
    // Taking modulo 128 keeps flowState in 0..127; with flowCounter at its initial 0, step is 101
    // and flowState becomes 101.
    flowState = step % 128;
    if (step % 2 == 0) {
      this.getRootToolbar();
      ((Object) null).hashCode();
      throw null;
    }
    MaterialToolbar materialToolbar = this.getRootToolbar();
    int next = flowState + 7;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return materialToolbar;
  }

  /**
   * Reads the root field and updates flowCounter twice around the read.
   */
  public final MaterialToolbar getRootToolbar() {
    int i = 2 % 2;
    int state = MaterialToolbarInvertedBinding.flowState;
    int step = state + 65;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    MaterialToolbar rootToolbar = this.rootToolbar;
    state += 109;
    flowCounter = state % 128;
    if (state % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootToolbar;
  }

  /**
   * Delegates to the three-argument overload with no parent.
   */
  public static MaterialToolbarInvertedBinding inflate(LayoutInflater inflater) {
    int i = 2 % 2;
    int step = flowCounter + 81;
    flowState = step % 128;
    return inflate(inflater, null, step % 2 == 0);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand afterwards, so a non-null
   * parent still supplies layout params even when the view is not attached.
   */
  public static MaterialToolbarInvertedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int i = 2 % 2;
    int step = flowState + 111;
    flowCounter = step % 128;
    View view;
    // The labeled block lets either inflate branch skip addView when attachToParent is false.
    attach: {
      if (step % 2 != 0) {
        view = inflater.inflate(R.layout.material_toolbar_inverted, parent, false);
        if (!attachToParent) {
          break attach;
        }
      } else {
        view = inflater.inflate(R.layout.material_toolbar_inverted, parent, false);
        if (!attachToParent) {
          break attach;
        }
      }
      int next = flowState + 71;
      flowCounter = next % 128;
      if (next % 2 != 0) {
        parent.addView(view);
        int crash = 13 / 0;
      } else {
        parent.addView(view);
      }
    }
    // bind runs whether or not the view was added to the parent.
    MaterialToolbarInvertedBinding binding = bind(view);
    int last = flowCounter + 65;
    flowState = last % 128;
    if (last % 2 == 0) {
      int crash = 57 / 0;
    }
    return binding;
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString$IxvazaCommonResources_release(int seed, char[] value, Object[] out) {
    try {
      int i = 2 % 2;
      // The DecodeState instance holds index and offset, which both reflective calls below share.
      DecodeState state = new DecodeState();
      char[] chars = DecodeState.prepare(MaterialToolbarInvertedBinding.decodeKey ^ 0x6b41b274e570c68dL,
          value, seed);
      // The first four chars act as a key prefix. Decoding starts after them, and each later char
      // is XORed with prefix char index % 4 before the call.
      state.index = 4;
      while (state.index < chars.length) {
        int step = decodeStep + 83;
        decodeRound = step % 128;
        int parity = step % 2;
        state.offset = state.index - 4;
        int position = state.index;
        long mixed = chars[state.index] ^ chars[state.index % 4];
        long offset = state.offset;
        long key = MaterialToolbarInvertedBinding.decodeKey;
        Throwable error;
        failed: {
          char decodedChar;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = offset;
            args[0] = mixed;
            // Each reflective method is looked up by an integer key, resolved through loadClass
            // and getMethod only on a cache miss, and then stored for later calls.
            Object method = ReflectionCache.methods.get(-1235113930);
            if (method == null) {
              int classId = android.os.Process.getGidForName("") + 5;
              int nameOffset = Drawable.resolveOpacity(0, 0) + 1435;
              long threadTime = SystemClock.currentThreadTimeMillis();
              Class decoderClass = (Class) ReflectionCache.loadClass(classId, nameOffset,
                  (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeName(zero, zeroCopy, (byte) zeroCopy, name);
              method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
              ReflectionCache.methods.put(-1235113930, method);
            }
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          // The decoded char replaces the encoded one in place.
          chars[position] = decodedChar;
          try {
            // Nothing else in the loop changes state.index, so the loop only moves forward through
            // this call.
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(234402381);
            if (method == null) {
              int classId = View.getDefaultSize(0, 0) + 9;
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              long uptime = SystemClock.elapsedRealtime();
              method = ((Class) ReflectionCache.loadClass(classId,
                  (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 174,
                  (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 724)))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methods.put(234402381, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          int next = decodeStep + 47;
          decodeRound = next % 128;
          int nextParity = next % 2;
          continue;
        }
        // Method.invoke wraps thrown exceptions, so the underlying cause is rethrown when present.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The four prefix chars are left out of the result.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables leave without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  public static MaterialToolbarInvertedBinding bind(final View view) {
    int i = 2 % 2;
    int step = flowCounter + 19;
    flowState = step % 128;
    int parity = step % 2;
    int centered_toolbar_image = R.id.centered_toolbar_image;
    // Searches the children of view for the image id and returns null when none matches.
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, centered_toolbar_image);
    if (imageView != null) {
      // The cast requires the layout root to be a MaterialToolbar; any other root type raises
      // ClassCastException.
      MaterialToolbar materialToolbar = (MaterialToolbar) view;
      MaterialToolbarInvertedBinding binding = new MaterialToolbarInvertedBinding(materialToolbar, imageView,
          materialToolbar);
      int next = flowState + 59;
      flowCounter = next % 128;
      int nextParity = next % 2;
      return binding;
    }
    // The resource name of the missing id is appended to the message so the failing view can be
    // identified.
    String resourceName = view.getResources().getResourceName(centered_toolbar_image);
    int seed = TextUtils.indexOf("", '0') + 1;
    char[] cArr = {};
    Object[] objArr = new Object[1];
    decodeString$IxvazaCommonResources_release(seed, cArr, objArr);
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a method name from the byte table and stores it in out[0].
  private static void decodeName(byte count, short start, int base, Object[] out) {
    // The output length is 1 - 4 * count, so a count of 0 yields one byte and the loop returns
    // before reading the table.
    int length = 1 - count * 4;
    int index = start * 3 + 4;
    byte[] table = stringTable;
    // Each byte after the first is the previous value minus the next table entry, starting at
    // index start * 3 + 4.
    int value = 122 - base * 3;
    byte[] result = new byte[length];
    int written;
    if (table == null) {
      int next = index;
      next++;
      written = 0;
      value = -index + length;
      index = next;
    } else {
      written = 0;
    }
    while (true) {
      int next = written + 1;
      result[written] = (byte) value;
      if (next == length) {
        // This String constructor uses 0 as the high byte of every char, so each byte maps to one
        // char.
        out[0] = new String(result, 0);
        return;
      }
      byte delta = table[index];
      index++;
      written = next;
      value = -delta + value;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased at runtime, so the original throwable propagates unchanged;
    // the RuntimeException return type lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
