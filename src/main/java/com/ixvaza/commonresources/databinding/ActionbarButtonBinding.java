/*
 * Wraps the inflated actionbar_button layout, whose root view is itself a Button, and exposes that
 * Button both as the root and as the actionBarButton field. Callers go through inflate, which
 * inflates the layout and hands the view to bind, and bind is the only place instances are built.
 * Each public method also advances two static counters, flowSeed and flowCounter: it adds a
 * constant to one, stores the sum modulo 128 in the other, and branches on the sum's parity. When
 * bind gets a null view, it builds its exception message through decodeString. decodeString
 * resolves helper methods by reflection, caches them in MethodCache, and rebuilds characters in
 * pairs from a grid-shaped table.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.MethodCache;

public final class ActionbarButtonBinding {
  /**
   * Source read by decodeMethodName, where each byte is subtracted from the running value to form
   * the next name character.
   */
  private static final byte[] nameBytes = {};
  /**
   * Feeds one method-name lookup through nameSeed & 7. With 33, that gives 33 & 7 = 1, so the call
   * passes index 1 and offset 0.
   */
  private static final int nameSeed;
  /**
   * These counters are static, so every call from every instance updates the same values. Each
   * update keeps them in 0..127 through % 128.
   */
  private static int decodeCounter;
  private static int decodeSeed;
  private static int flowCounter;
  private static int flowSeed;
  /**
   * Neither value is used raw: each char goes through the cached reflective char method before it
   * serves as grid width or lookup table.
   */
  private static char encodedWidth;
  private static char[] encodedTable;

  /**
   * When built by bind, this is the same Button object as actionBarButton.
   */
  private final Button rootView;

  public final Button actionBarButton;

  static {
    nameSeed = 33;
    decodeCounter = 0;
    decodeSeed = 1;
    flowCounter = 0;
    flowSeed = 1;
    encodedWidth = '\u50bb';
    encodedTable = new char[]{};
  }

  /**
   * Fetches the root through getRootButton and returns it widened to View.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int next = flowSeed + 83;
    flowCounter = next % 128;
    Button button;
    if (next % 2 != 0) {
      button = getRootButton();
      int i4 = 71 / 0;
    } else {
      button = getRootButton();
    }
    int after = flowSeed + 29;
    flowCounter = after % 128;
    int afterParity = after % 2;
    return button;
  }

  /**
   * Private, so instances come only from bind, which passes the same Button for both parameters.
   */
  private ActionbarButtonBinding(Button button, Button button2) {
    this.rootView = button;
    this.actionBarButton = button2;
  }

  public final Button getRootButton() {
    int i = 2 % 2;
    int next = flowCounter + 65;
    int state = next % 128;
    flowSeed = state;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    Button button = this.rootView;
    state += 55;
    flowCounter = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return button;
  }

  /**
   * Inflates with no parent and without attaching, so the inflated view gets no layout params from
   * a parent.
   */
  public static ActionbarButtonBinding inflate(LayoutInflater layoutInflater) {
    int i = 2 % 2;
    int next = flowSeed + 71;
    flowCounter = next % 128;
    int parity = next % 2;
    ActionbarButtonBinding inflate = inflate(layoutInflater, null, false);
    int after = flowSeed + 13;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return inflate;
  }

  /**
   * Inflates with attachToParent false in both branches and adds the view itself when asked.
   * viewGroup must therefore be non-null whenever attachToParent is true. When it is false,
   * viewGroup only supplies layout params.
   */
  public static ActionbarButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean attachToParent) {
    int i = 2 % 2;
    int next = flowCounter + 87;
    flowSeed = next % 128;
    View inflate;
    if (next % 2 == 0) {
      inflate = layoutInflater.inflate(R.layout.actionbar_button, viewGroup, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      inflate = layoutInflater.inflate(R.layout.actionbar_button, viewGroup, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    // Reached only when attachToParent is true.
    viewGroup.addView(inflate);
    int after = flowCounter + 31;
    flowSeed = after % 128;
    int afterParity = after % 2;
    return bind(inflate);
  }

  /**
   * Casts the view straight to Button, so a view of any other type fails with ClassCastException.
   * Because the layout's root is the Button, that one object fills both fields.
   */
  public static ActionbarButtonBinding bind(View view) {
    int i = 2 % 2;
    int next = flowCounter + 7;
    flowSeed = next % 128;
    int parity = next % 2;
    if (view != null) {
      Button button = (Button) view;
      ActionbarButtonBinding actionbarButtonBinding = new ActionbarButtonBinding(button, button);
      int after = flowCounter + 85;
      flowSeed = after % 128;
      int afterParity = after % 2;
      return actionbarButtonBinding;
    }
    // For a null view, decodeString builds the message from encoded, a key and a length. The
    // interned result becomes the NullPointerException message.
    char[] encoded = {};
    byte key = (byte) (124 - (byte) KeyEvent.getModifierMetaStateMask());
    int length = 7 - TextUtils.lastIndexOf("", '0');
    Object[] result = new Object[1];
    decodeString(encoded, key, length, result);
    String message = ((String) result[0]).intern();
    throw new NullPointerException(message);
  }

  // Decodes a string with a pair cipher whose table and width are resolved through reflection.
  private static void decodeString(char[] encoded, byte key, int length, Object[] result) {
    // Every failure inside, including checked reflection exceptions, ends in the outer catch and
    // is rethrown unchecked through sneakyThrow.
    try {
      int i = 2 % 2;
      DecodeState state = new DecodeState();
      char[] table = encodedTable;
      Throwable failure;
      // Any reflective step that fails stores its Throwable in failure and breaks out of this
      // block, which skips decoding and falls through to the rethrow below. Only the successful
      // path returns from inside.
      failed: {
        // Each table char is replaced by what the reflective char method returns. A null table
        // skips this step.
        if (table != null) {
          int next = decodeSeed + 57;
          decodeCounter = next % 128;
          int parity = next % 2;
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            char entry = table[index];
            char decodedEntry;
            try {
              Object[] args = {(int) entry};
              // The method is cached under a fixed int key, so class loading and getMethod run
              // only on first use. The width step below uses the same key and so gets the same
              // method.
              Object method = MethodCache.cache.get(-575367556);
              if (method == null) {
                int classId = 17 - TextUtils.indexOf("", '0', 0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class holder = (Class) MethodCache.loadClass(classId,
                    1285 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        + 7694));
                byte nameIndex = (byte) 0;
                byte nameOffset = (byte) nameIndex;
                Object[] name = new Object[1];
                decodeMethodName(nameIndex, nameOffset, (byte) nameOffset, name);
                method = holder.getMethod((String) name[0], int.class);
                MethodCache.cache.put(-575367556, method);
              }
              decodedEntry = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break failed;
            }
            decodedTable[index] = decodedEntry;
          }
          table = decodedTable;
        }
        char rawWidth = ActionbarButtonBinding.encodedWidth;
        char width;
        try {
          Object[] args = {(int) rawWidth};
          Object method = MethodCache.cache.get(-575367556);
          if (method == null) {
            Class holder = (Class) MethodCache.loadClass(18
                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                1285 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
            byte nameIndex = (byte) 0;
            byte nameOffset = (byte) nameIndex;
            Object[] name = new Object[1];
            decodeMethodName(nameIndex, nameOffset, (byte) nameOffset, name);
            method = holder.getMethod((String) name[0], int.class);
            MethodCache.cache.put(-575367556, method);
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break failed;
        }
        // An odd length leaves one char without a partner. That char is decoded alone by
        // subtracting key, and the pairs cover only the even prefix: for example, length 7 gives
        // pairLength 6 and output[6] = encoded[6] - key.
        char[] output = new char[length];
        int pairLength;
        if (length % 2 != 0) {
          pairLength = length - 1;
          output[pairLength] = (char) (encoded[pairLength] - key);
        } else {
          pairLength = length;
        }
        if (pairLength > 1) {
          int next = decodeCounter + 79;
          decodeSeed = next % 128;
          int parity = next % 2;
          state.index = 0;
          // Walks the even prefix two chars at a time. state carries the pair's chars, rows and
          // columns between the reflective helpers.
          while (state.index < pairLength) {
            int step = decodeCounter + 31;
            decodeSeed = step % 128;
            pair: {
              if (step % 2 == 0) {
                state.first = encoded[state.index];
                state.second = encoded[state.index];
                if (state.first == state.second) {
                  output[state.index] = (char) (state.first - key);
                  output[state.index + 1] = (char) (state.second - key);
                  break pair;
                }
              } else {
                state.first = encoded[state.index];
                state.second = encoded[state.index + 1];
                // Equal chars in a pair skip the table and are each decoded by subtracting key.
                if (state.first == state.second) {
                  output[state.index] = (char) (state.first - key);
                  output[state.index + 1] = (char) (state.second - key);
                  break pair;
                }
              }
              int column;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                // This helper gets state and width and returns a column that is compared against
                // state.secondColumn. After it runs, state's row and column fields drive the table
                // lookups below.
                Object method = MethodCache.cache.get(33825412);
                if (method == null) {
                  int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
                  float distance = PointF.length(0.0F, 0.0F);
                  Class holder = (Class) MethodCache.loadClass(classId,
                      (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1612,
                      (char) (View.getDefaultSize(0, 0) + 65419));
                  // nameSeed & 7 gives index 1, so nameOffset is 0 for this name lookup.
                  byte nameIndex = (byte) (nameSeed & 7);
                  byte nameOffset = (byte) (nameIndex - 1);
                  Object[] name = new Object[1];
                  decodeMethodName(nameIndex, nameOffset, (byte) nameOffset, name);
                  method = holder.getMethod((String) name[0], Object.class, Object.class,
                      int.class, Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class);
                  MethodCache.cache.put(33825412, method);
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              // firstIndex comes from a second cached helper. The second char uses row * width +
              // column: for example, width 5, row 2 and column 3 give table[13].
              if (column == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodCache.cache.get(1801869758);
                  if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) MethodCache.loadClass(18
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        KeyEvent.getDeadChar(0, 0) + 38,
                        (char) (View.getDefaultSize(0, 0) + 12036)))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class);
                    MethodCache.cache.put(1801869758, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                output[state.index] = table[firstIndex];
                output[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                int rowStep = decodeSeed + 117;
                decodeCounter = rowStep % 128;
                int rowParity = rowStep % 2;
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                output[state.index] = table[firstIndex];
                output[state.index + 1] = table[secondIndex];
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                output[state.index] = table[firstIndex];
                output[state.index + 1] = table[secondIndex];
              }
            }
            state.index += 2;
          }
        }
        int tail = decodeSeed + 65;
        decodeCounter = tail % 128;
        int tailParity = tail % 2;
        // The XOR runs over every output char after pair decoding, the odd tail char included.
        for (int index = 0; index < length; index++) {
          output[index] ^= 0x359a;
        }
        result[0] = new String(output);
        return;
      }
      // Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause is
      // rethrown when one is present instead of the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a name of 1 - offset * 3 bytes. It first writes value, then subtracts the next source
   * byte for each further char. Every call here passes offset 0, so the loop stops after writing
   * one byte and never reads source. new String(bytes, 0) turns each byte into a char whose high
   * byte is 0.
   */
  private static void decodeMethodName(int index, byte offset, int start, Object[] result) {
    int count = offset * 3;
    int position = 3 - start * 2;
    int value = index * 6 + 103;
    byte[] source = nameBytes;
    byte[] output = new byte[1 - count];
    int last = 0 - count;
    int outIndex = -1;
    // last is 0 - count, which is 0 at offset 0, so this adjustment then adds nothing.
    if (source == null) {
      value += -last;
    }
    while (true) {
      outIndex++;
      position++;
      output[outIndex] = (byte) value;
      if (outIndex == last) {
        result[0] = new String(output, 0);
        return;
      }
      value += -source[position];
    }
  }

  /**
   * The generic cast is erased, so any Throwable, checked or not, leaves this method undeclared.
   * Returning RuntimeException lets callers write throw sneakyThrow(...), so the compiler sees
   * that the path ends.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
