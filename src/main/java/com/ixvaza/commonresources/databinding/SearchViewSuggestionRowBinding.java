/*
 * Binds the views of the search suggestion row layout. `inflate` builds the view tree with a
 * `LayoutInflater` and passes it to `bind`, which looks up five child views by id and stores them,
 * together with the `RelativeLayout` root, in a holder with final fields. If an id is not found,
 * `bind` builds a message through `decodeString` and throws a `NullPointerException` that ends
 * with the resource name. `decodeString` runs a 16-round block routine over pairs of ints, with
 * keys and helpers fetched by reflection and cached in `ReflectionCache`; `decodeMethodName`
 * supplies the names of those helper methods. The static counters are shared by all instances and
 * updated as the binding and decoding methods run.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class SearchViewSuggestionRowBinding {
  /**
   * Bytes read by decodeMethodName: each byte it reads is added to a running value to make the
   * next output byte.
   */
  private static final byte[] methodNameData = {};
  private static final int methodNameBase;

  // Counters driving the decoder's opaque branches.
  private static int decodeCounter;
  private static int decodeCursor;

  // Counters driving the binding methods' opaque branches.
  private static int branchCounter;
  private static int branchCursor;

  /**
   * Key table that decodeString resolves, entry by entry, into its subkeys; the block routine
   * indexes subkeys up to 17, so decoding needs at least 18 entries.
   */
  private static int[] cipherKey;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five child views are filled only by bind, which throws before construction if any one is
   * missing, so none of them is null in a built instance.
   */
  @NonNull
  public final ImageView editQuery;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  static {
    // Starting values for the counters; each sum is reduced modulo 128, so the counters stay in
    // 0..127.
    methodNameBase = 56;
    decodeCounter = 0;
    decodeCursor = 1;
    branchCounter = 0;
    branchCursor = 1;
    cipherKey = new int[]{};
  }

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SearchViewSuggestionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editQuery, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.editQuery = editQuery;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public View getRoot() {
    int zero = 2 % 2;
    int step = branchCursor + 27;
    branchCounter = step % 128;
    int parity = step % 2;
    RelativeLayout root = getRootLayout();
    int stepAfter = branchCursor + 111;
    branchCounter = stepAfter % 128;
    int parityAfter = stepAfter % 2;
    return root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    int zero = 2 % 2;
    int step = branchCounter + 5;
    branchCursor = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static SearchViewSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    int zero = 2 % 2;
    int step = branchCursor + 89;
    branchCounter = step % 128;
    return inflate(inflater, null, step % 2 != 0);
  }

  @NonNull
  public static SearchViewSuggestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int zero = 2 % 2;
    int step = branchCursor + 83;
    branchCounter = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.search_view_suggestion_row, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.search_view_suggestion_row, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    int stepAfter = branchCounter + 11;
    branchCursor = stepAfter % 128;
    int parity = stepAfter % 2;
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SearchViewSuggestionRowBinding bind(@NonNull View rootView) {
    int zero = 2 % 2;
    int id;
    // Any break out of this labeled block skips construction and goes straight to the exception
    // below.
    missingId: {
      id = R.id.edit_query;
      ImageView editQuery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = android.R.id.icon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      int step = branchCursor + 21;
      branchCounter = step % 128;
      int parity = step % 2;
      id = android.R.id.icon2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      int secondStep = branchCursor + 77;
      branchCounter = secondStep % 128;
      int secondParity = secondStep % 2;
      id = android.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind accepts only a row whose root is that type.
      SearchViewSuggestionRowBinding binding = new SearchViewSuggestionRowBinding(
          (RelativeLayout) rootView, editQuery, icon1, icon2, text1, text2);
      int finalStep = branchCursor + 121;
      branchCounter = finalStep % 128;
      int finalParity = finalStep % 2;
      return binding;
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    int messageLength = 31 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    int[] messageData = {};
    Object[] message = new Object[1];
    // Fills message[0] with the text that is placed in front of the resource name.
    decodeString(messageLength, messageData, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an encrypted string of the given length into out[0].
  private static void decodeString(int length, int[] data, Object[] out) {
    // Every throwable, checked or not, is passed through sneakyThrow, so this method declares no
    // exceptions.
    try {
      int zero = 2 % 2;
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Two chars are produced per int of data, because each int carries two 16-bit halves.
      char[] chars = new char[data.length * 2];
      int[] keys = cipherKey;
      Throwable failure;
      failed: {
        // When cipherKey is set, each key is passed through a static int-to-int method. That
        // method is fetched by reflection once, cached under a fixed id, and reused on later
        // calls.
        if (keys != null) {
          int step = decodeCursor + 9;
          decodeCounter = step % 128;
          int parity = step % 2;
          int keyCount = keys.length;
          int[] resolvedKeys = new int[keyCount];
          for (int k = 0; k < keyCount; k++) {
            int key = keys[k];
            int resolved;
            try {
              Object[] args = {key};
              Object method = ReflectionCache.cache.get(-1936319349);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop()
                    >> 16) + 4, 1612 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65419));
                byte nameSeed = (byte) 2;
                byte nameOffset = (byte) (nameSeed - 3);
                Object[] name = new Object[1];
                decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                method = targetClass.getMethod((String) name[0], int.class);
                ReflectionCache.cache.put(-1936319349, method);
              }
              resolved = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Keeps the throwable and leaves the block, so the shared rethrow after it can
              // unwrap the cause.
              failure = thrown;
              break failed;
            }
            resolvedKeys[k] = resolved;
          }
          keys = resolvedKeys;
        }
        int keyCount = keys.length;
        int[] subkeys = new int[keyCount];
        // cipherKey is resolved a second time into keyTable. Both branches call the same cached
        // method; the even branch sends a failure to the shared rethrow, while the odd branch
        // unwraps and rethrows at once.
        int[] keyTable = cipherKey;
        if (keyTable != null) {
          int tableLength = keyTable.length;
          int[] resolvedTable = new int[tableLength];
          int k = 0;
          while (k < tableLength) {
            int step = decodeCounter + 123;
            decodeCursor = step % 128;
            if (step % 2 == 0) {
              int key = keyTable[k];
              int resolved;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.cache.get(-1936319349);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                      0, 0) + 4, 1612 - (ViewConfiguration.getPressedStateDuration() >> 16),
                      (char) (ExpandableListView.getPackedPositionChild(0L) + 65420));
                  byte nameSeed = (byte) 2;
                  byte nameOffset = (byte) (nameSeed - 3);
                  Object[] name = new Object[1];
                  decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                  method = targetClass.getMethod((String) name[0], int.class);
                  ReflectionCache.cache.put(-1936319349, method);
                }
                resolved = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              resolvedTable[k] = resolved;
            } else {
              int key = keyTable[k];
              int resolved;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.cache.get(-1936319349);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                      - 44, 1611 - ExpandableListView.getPackedPositionChild(0L),
                      (char) (65419 - TextUtils.getCapsMode("", 0, 0)));
                  byte nameSeed = (byte) 2;
                  byte nameOffset = (byte) (nameSeed - 3);
                  Object[] name = new Object[1];
                  decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                  method = targetClass.getMethod((String) name[0], int.class);
                  ReflectionCache.cache.put(-1936319349, method);
                }
                resolved = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              resolvedTable[k] = resolved;
              k++;
            }
          }
          keyTable = resolvedTable;
        }
        // keyCount comes from the first resolution and keyTable from the second; both are built
        // from cipherKey, so their lengths match.
        System.arraycopy(keyTable, 0, subkeys, 0, keyCount);
        state.index = 0;
        while (true) {
          // Once state.index reaches the end of data, only the first length chars are kept as the
          // result.
          if (state.index >= data.length) {
            out[0] = new String(chars, 0, length);
            return;
          }
          int step = decodeCursor + 21;
          decodeCounter = step % 128;
          int parity = step % 2;
          // Splits two ints into four 16-bit chars and rejoins them as two 32-bit halves; for
          // example, 0x00410042 becomes chars 0x0041 and 0x0042 and then left = 0x00410042.
          // Reading data[index + 1] means data is consumed in pairs.
          block[0] = (char) (data[state.index] >> 16);
          block[1] = (char) data[state.index];
          block[2] = (char) (data[state.index + 1] >> 16);
          block[3] = (char) data[state.index + 1];
          state.left = (block[0] << 16) + block[1];
          state.right = (block[2] << 16) + block[3];
          // mixKeys is applied to subkeys before each block is processed and again after it.
          CipherState.mixKeys(subkeys);
          int round = 0;
          // Each round XORs left with subkeys[round], applies roundFunction, and combines the
          // result with state through the reflective helper; then the old right becomes left and
          // the helper's result becomes right.
          while (round < 16) {
            state.left ^= subkeys[round];
            int mixed = CipherState.roundFunction(state.left);
            int result;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              Object method = ReflectionCache.cache.get(1613117724);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                    0) + 4, 1612 - Color.alpha(0),
                    (char) (ExpandableListView.getPackedPositionType(0L) + 65419));
                byte nameSeed = (byte) 3;
                byte nameOffset = (byte) (nameSeed - 4);
                Object[] name = new Object[1];
                decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                method = targetClass.getMethod((String) name[0], Object.class, int.class, Object.class,
                    Object.class);
                ReflectionCache.cache.put(1613117724, method);
              }
              result = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            state.left = state.right;
            state.right = result;
            round++;
            int roundStep = decodeCounter + 51;
            decodeCursor = roundStep % 128;
            if (roundStep % 2 == 0) {
              int two = 4 / 2;
            }
          }
          // Undoes the swap from the last round, then XORs the halves with subkeys[16] and
          // subkeys[17].
          int swap = state.left;
          state.left = state.right;
          state.right = swap;
          state.right ^= subkeys[16];
          state.left ^= subkeys[17];
          int leftHalf = state.left;
          int rightHalf = state.right;
          // Unsigned shifts split each half into a high char and a low char without sign fill.
          block[0] = (char) (state.left >>> 16);
          block[1] = (char) state.left;
          block[2] = (char) (state.right >>> 16);
          block[3] = (char) state.right;
          CipherState.mixKeys(subkeys);
          // Each block writes four consecutive chars, starting at index * 2.
          chars[state.index * 2] = block[0];
          chars[state.index * 2 + 1] = block[1];
          chars[state.index * 2 + 2] = block[2];
          chars[state.index * 2 + 3] = block[3];
          // A reflective call that takes the state twice after each block; if it fails, control
          // breaks to the shared rethrow.
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.cache.get(-1698675553);
            if (method == null) {
              Class targetClass = (Class) ReflectionCache.loadClass(29
                  - TextUtils.lastIndexOf("", '0', 0, 0), (android.os.Process.myTid() >> 22) + 905,
                  (char) Color.argb(0, 0, 0, 0));
              byte nameSeed = (byte) 0;
              byte nameOffset = (byte) (nameSeed - 1);
              Object[] name = new Object[1];
              decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
              method = targetClass.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.cache.put(-1698675553, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          int nextStep = decodeCursor + 91;
          decodeCounter = nextStep % 128;
          if (nextStep % 2 != 0) {
            int two = 5 % 3;
          }
        }
      }
      // Reflective invoke wraps the target's exception, so the cause is rethrown when present and
      // the throwable itself otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes a reflectively looked-up method name into out[0].
  private static void decodeMethodName(short seed, short offset, short count, Object[] out) {
    // The output holds count * 3 + 1 bytes. The first byte is 117 - seed, plus index when source
    // is null, and each following byte is the previous value plus source[index], with index
    // starting just after offset + 4.
    int index = offset + 4;
    int lastIndex = count * 3;
    byte[] source = methodNameData;
    int value = 117 - seed;
    byte[] bytes = new byte[lastIndex + 1];
    int position;
    if (source == null) {
      value += index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      bytes[position] = (byte) value;
      if (position == lastIndex) {
        // The hibyte constructor sets the high byte of every char to 0, so each byte maps to one
        // char in the range 0..255.
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      value = source[index] + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable passes through unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
