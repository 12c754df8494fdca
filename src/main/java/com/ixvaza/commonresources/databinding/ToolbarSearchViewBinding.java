/*
 * Binding for the toolbar_search_view layout, resolving ten views against a LinearLayout root.
 * Every inflate path inflates without attaching, adds the view to the parent only on request, and
 * then calls bind. Bind resolves each child by resource id through DERTaggedObject.HB_. When a
 * lookup yields null, bind throws a NullPointerException made of a text prefix from decodeString
 * plus the missing view's resource name. decodeString builds that text character by character
 * through reflectively loaded methods, which it caches in ReflectionCache.methodCache. Every
 * method also updates static counters modulo 128 without synchronization.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import o.DERTaggedObject;

public final class ToolbarSearchViewBinding {
  // Source bytes for the reflectively looked-up method name
  private static final byte[] METHOD_NAME_BYTES = {};
  private static final int BASE_VALUE = 111;

  // Control-flow counters
  private static int decodeCount = 0;
  /**
   * The % 128 updates in the methods below keep each counter between 0 and 127.
   */
  private static int decodeStep = 1;
  private static int flowCount = 0;
  private static int flowStep = 1;

  /**
   * decodeString XORs this key with a fixed constant before passing it to DecodeState.decode. It
   * passes the key unchanged as the third argument of each per-character reflective call.
   */
  private static long decodeKey = 6959838154732384156L;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchCloseBtn;

  @NonNull
  public final LinearLayout searchEditFrame;

  @NonNull
  public final ImageView searchGoBtn;

  @NonNull
  public final ImageView searchMagIcon;

  @NonNull
  public final LinearLayout searchPlate;

  @NonNull
  public final SearchView.SearchAutoComplete searchSrcText;

  @NonNull
  public final ImageView searchVoiceBtn;

  @NonNull
  public final LinearLayout submitArea;

  /**
   * Private, so instances come only from bind, after it has checked every view for null.
   */
  private ToolbarSearchViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchBar,
      @NonNull ImageView searchButton, @NonNull ImageView searchCloseBtn,
      @NonNull LinearLayout searchEditFrame, @NonNull ImageView searchGoBtn,
      @NonNull ImageView searchMagIcon, @NonNull LinearLayout searchPlate,
      @NonNull SearchView.SearchAutoComplete searchSrcText, @NonNull ImageView searchVoiceBtn,
      @NonNull LinearLayout submitArea) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEditFrame = searchEditFrame;
    this.searchGoBtn = searchGoBtn;
    this.searchMagIcon = searchMagIcon;
    this.searchPlate = searchPlate;
    this.searchSrcText = searchSrcText;
    this.searchVoiceBtn = searchVoiceBtn;
    this.submitArea = submitArea;
  }

  /**
   * Returns the same LinearLayout as getRootLayout, typed as View.
   */
  @NonNull
  public final View getRoot() {
    int ignored = 2 % 2;
    int step = flowCount + 67;
    flowStep = step % 128;
    int parity = step % 2;
    LinearLayout root = getRootLayout();
    int check = flowCount + 1;
    flowStep = check % 128;
    if (check % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Returns the root LinearLayout stored at construction. The counter updates around it do not
   * change the result.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    int ignored = 2 % 2;
    int count = flowCount;
    int step = count + 83;
    flowStep = step % 128;
    LinearLayout root;
    if (step % 2 == 0) {
      root = rootView;
      int failure = 53 / 0;
    } else {
      root = rootView;
    }
    count += 125;
    flowStep = count % 128;
    int parity = count % 2;
    return root;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    int ignored = 2 % 2;
    int step = flowStep + 43;
    flowCount = step % 128;
    int parity = step % 2;
    ToolbarSearchViewBinding binding = inflate(inflater, null, false);
    int next = flowStep + 101;
    flowCount = next % 128;
    int nextParity = next % 2;
    return binding;
  }

  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int ignored = 2 % 2;
    // Always inflates with attach set to false, so the parent only supplies layout params. The
    // view is added by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.toolbar_search_view, parent, false);
    if (attachToParent) {
      int step = flowCount + 1;
      flowStep = step % 128;
      int parity = step % 2;
      parent.addView(root);
      int next = flowStep + 107;
      flowCount = next % 128;
      int nextParity = next % 2;
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchViewBinding bind(@NonNull View rootView) {
    int ignored = 2 % 2;
    int id;
    // Each lookup stores its resource id in id before searching. A null result breaks out of this
    // labelled block with id naming the missing view.
    missingId: {
      // The root itself serves as searchBar, so searchBar and the private rootView are the same
      // object.
      LinearLayout searchBar = (LinearLayout) rootView;

      id = R.id.search_button;
      // The value returned for the id is cast to the expected view type, and a null result counts
      // as missing.
      ImageView searchButton = (ImageView) DERTaggedObject.HB_(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = (ImageView) DERTaggedObject.HB_(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      int closeStep = flowCount + 95;
      flowStep = closeStep % 128;
      int closeParity = closeStep % 2;

      id = R.id.search_edit_frame;
      LinearLayout searchEditFrame = (LinearLayout) DERTaggedObject.HB_(rootView, id);
      if (searchEditFrame == null) {
        break missingId;
      }

      id = R.id.search_go_btn;
      ImageView searchGoBtn = (ImageView) DERTaggedObject.HB_(rootView, id);
      if (searchGoBtn == null) {
        break missingId;
      }

      int goStep = flowStep + 25;
      flowCount = goStep % 128;
      if (goStep % 2 != 0) {
        ImageView searchMagIcon = (ImageView) DERTaggedObject.HB_(rootView, R.id.search_mag_icon);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.search_mag_icon;
      ImageView searchMagIcon = (ImageView) DERTaggedObject.HB_(rootView, id);
      if (searchMagIcon == null) {
        break missingId;
      }

      id = R.id.search_plate;
      LinearLayout searchPlate = (LinearLayout) DERTaggedObject.HB_(rootView, id);
      if (searchPlate == null) {
        break missingId;
      }

      id = R.id.search_src_text;
      SearchView.SearchAutoComplete searchSrcText =
          (SearchView.SearchAutoComplete) DERTaggedObject.HB_(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      int textStep = flowCount + 91;
      flowStep = textStep % 128;
      int textParity = textStep % 2;

      id = R.id.search_voice_btn;
      ImageView searchVoiceBtn = (ImageView) DERTaggedObject.HB_(rootView, id);
      if (searchVoiceBtn == null) {
        break missingId;
      }

      int voiceStep = flowStep + 49;
      flowCount = voiceStep % 128;
      if (voiceStep % 2 != 0) {
        LinearLayout submitArea = (LinearLayout) DERTaggedObject.HB_(rootView, R.id.submit_area);
        throw null;
      }

      id = R.id.submit_area;
      LinearLayout submitArea = (LinearLayout) DERTaggedObject.HB_(rootView, id);
      if (submitArea == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null.
      return new ToolbarSearchViewBinding((LinearLayout) rootView, searchBar, searchButton,
          searchCloseBtn, searchEditFrame, searchGoBtn, searchMagIcon, searchPlate, searchSrcText,
          searchVoiceBtn, submitArea);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int variant = -TextUtils.lastIndexOf("", '0', 0, 0);
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(variant, encoded, result);
    // The message is the decoded prefix followed directly by the resource name, with no separator.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string through reflectively loaded helpers; the result goes to result[0]
  private static void decodeString(int variant, char[] encoded, Object[] result) {
    // Any throwable raised while decoding, checked or not, is rethrown unchanged through rethrow.
    try {
      int ignored = 2 % 2;
      DecodeState state = new DecodeState();
      // DecodeState.decode returns the working array. Its first four chars serve as a key block
      // and are never rewritten.
      char[] chars = DecodeState.decode(ToolbarSearchViewBinding.decodeKey
          ^ 0x6b41b274e570c68dL, encoded, variant);
      state.position = 4;
      // The loop body never assigns state.position, so reaching the end depends on the second
      // reflective call changing it.
      while (state.position < chars.length) {
        int step = decodeStep + 99;
        decodeCount = step % 128;
        int parity = step % 2;
        // offset counts from zero at the first output character, four behind position.
        state.offset = state.position - 4;
        int index = state.position;
        // Each char is XORed with one of the four key-block chars chosen by position % 4. For
        // example, position 9 pairs with chars[1].
        long value = chars[state.position] ^ chars[state.position % 4];
        long offset = state.offset;
        long key = ToolbarSearchViewBinding.decodeKey;
        char charValue;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = offset;
          args[0] = value;
          // The method is looked up only while absent from the cache under this fixed key. Later
          // characters and later calls reuse the cached Method.
          Object method = ReflectionCache.methodCache.get(-1235113930);
          if (method == null) {
            int lookupLength = Drawable.resolveOpacity(0, 0) + 4;
            float minVolume = AudioTrack.getMinVolume();
            Class decoderClass = (Class) ReflectionCache.loadClass(lookupLength,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1435,
                (char) KeyEvent.getDeadChar(0, 0));
            byte zero = (byte) 0;
            byte zeroByte = (byte) zero;
            Object[] nameResult = new Object[1];
            decodeMethodName(zero, zeroByte, (byte) zeroByte, nameResult);
            // Takes three longs, matching the args order of value, offset and key.
            method = decoderClass.getMethod((String) nameResult[0], long.class, long.class, long.class);
            ReflectionCache.methodCache.put(-1235113930, method);
          }
          // The Character the method returns replaces the char at the current position.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps failures in InvocationTargetException, so unwrapping the cause
          // rethrows the exception the method actually raised.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[index] = charValue;
        try {
          // The second cached method receives the same state object as both arguments.
          Object[] args = {state, state};
          Object method = ReflectionCache.methodCache.get(234402381);
          if (method == null) {
            int lookupLength = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
            int lookupOffset = KeyEvent.keyCodeFromString("") + 174;
            float minVolume = AudioTrack.getMinVolume();
            method = ((Class) ReflectionCache.loadClass(lookupLength, lookupOffset,
                (char) (725 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.methodCache.put(234402381, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int loopStep = decodeStep + 89;
        decodeCount = loopStep % 128;
        if (loopStep % 2 != 0) {
          int ignoredRemainder = 2 % 4;
        }
      }
      // Drops the four key-block chars, so the result has chars.length - 4 characters.
      String decoded = new String(chars, 4, chars.length - 4);
      int endStep = decodeStep + 13;
      decodeCount = endStep % 128;
      if (endStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      result[0] = decoded;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds the reflectively used method name from METHOD_NAME_BYTES; the result goes to result[0]
  private static void decodeMethodName(short positionSeed, byte valueSeed, short lengthSeed,
      Object[] result) {
    // With all seeds zero, as its only caller passes, value starts at 122, position at 4 and
    // length at 0. The loop then writes only the starting byte and returns without reading
    // METHOD_NAME_BYTES.
    int value = 122 - valueSeed * 3;
    int position = 4 - positionSeed * 4;
    int length = lengthSeed * 2;
    byte[] source = METHOD_NAME_BYTES;
    // Holds length + 1 bytes. Each byte after the first is the previous one plus the next source
    // byte.
    byte[] out = new byte[length + 1];
    int count;
    if (source == null) {
      int next = position;
      next++;
      count = 0;
      value = position + length;
      position = next;
    } else {
      count = 0;
    }
    while (true) {
      out[count] = (byte) value;
      int next = count + 1;
      if (count == length) {
        // The hibyte constructor turns each byte into a char whose high byte is zero.
        result[0] = new String(out, 0);
        return;
      }
      byte delta = source[position];
      position++;
      count = next;
      value = delta + value;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to the type parameter lets a checked throwable leave without a throws
    // clause. Callers write throw rethrow(...) so the compiler treats that statement as ending the
    // path.
    throw (T) thrown;
  }
}
