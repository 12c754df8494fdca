/*
 * Binds the views of the main layout into final fields, either by inflating the layout or from an
 * existing root view. The root is a FrameLayout holding a dropdown anchor view, a content frame, a
 * DrawerMenu and a left-drawer LinearLayout. inflate obtains the root from a LayoutInflater,
 * optionally adds it to a parent, and hands it to bind. bind looks up each child id in a fixed
 * order and stops at the first one missing. On a miss, bind builds its error message with
 * decodeChars, whose char-mapping helpers are found by reflection and cached in
 * ReflectionCache.methodCache. The static counters and stateIndexA/B are shared by all instances
 * and rewritten on many call paths.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.common.view.DrawerMenu;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialCommonMainLayoutBinding {
  /**
   * Byte source read by decodeBytes as successive deltas added to its running value.
   */
  private static final byte[] emptyBytes = {};
  private static final int xorKey;
  /**
   * Rolling counters, each rewritten as a nonnegative sum reduced modulo 128, so they stay within
   * 0..127.
   */
  private static int counterA;
  private static int counterB;
  private static int stateIndexA;
  private static int stateIndexB;
  /**
   * Passed through the reflective char-mapping method to obtain key, the row width of the
   * substitution table in decodeChars.
   */
  private static char sentinelChar;
  /**
   * Substitution table for decodeChars; every entry is passed through the same reflective mapping
   * before it is indexed.
   */
  private static char[] charTable;

  /**
   * The view given to bind, cast to FrameLayout; both getRoot and getRootFrame return it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View anchorDropdown;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerMenu drawerLayout;

  @NonNull
  public final LinearLayout leftDrawer;

  /**
   * Private, so instances come only from bind, which reaches this call only after all four lookups
   * return non-null views.
   */
  private MaterialCommonMainLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View anchorDropdown, @NonNull FrameLayout contentFrame,
      @NonNull DrawerMenu drawerLayout, @NonNull LinearLayout leftDrawer) {
    this.rootView = rootView;
    this.anchorDropdown = anchorDropdown;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
  }

  @NonNull
  public View getRoot() {
    int nameIndexB = 2 % 2;
    int i = (stateIndexB + 51) % 128;
    stateIndexA = i;
    int i2 = i % 2;
    FrameLayout rootFrame = getRootFrame();
    int i3 = (stateIndexB + 71) % 128;
    stateIndexA = i3;
    if (i3 % 2 == 0) {
      return rootFrame;
    }
    throw null;
  }

  @NonNull
  public FrameLayout getRootFrame() {
    int nameIndexB = 2 % 2;
    int i = (stateIndexB + 59) % 128;
    stateIndexA = i;
    int i2 = i % 2;
    FrameLayout frameLayout = this.rootView;
    if (i2 != 0) {
      int i3 = 87 / 0;
    }
    return frameLayout;
  }

  @NonNull
  public static MaterialCommonMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    int nameIndexB = 2 % 2;
    int i = (stateIndexA + 7) % 128;
    stateIndexB = i;
    int i2 = i % 2;
    MaterialCommonMainLayoutBinding inflate = inflate(inflater, null, false);
    int i3 = (stateIndexA + 91) % 128;
    stateIndexB = i3;
    int i4 = i3 % 2;
    return inflate;
  }

  @NonNull
  public static MaterialCommonMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int nameIndexB = 2 % 2;
    View view = null;
    int i = (stateIndexA + 45) % 128;
    stateIndexB = i;
    if (i % 2 == 0) {
      view = inflater.inflate(R.layout.material_common_main_layout, parent, true);
      if (attachToParent) {
        parent.addView(view);
      }
    } else {
      // Inflating with attachToRoot false and then calling addView attaches the root only on
      // request; when attachToParent is true, parent must be non-null.
      View inflate = inflater.inflate(R.layout.material_common_main_layout, parent, false);
      if (attachToParent) {
        parent.addView(inflate);
      }
      view = inflate;
    }
    MaterialCommonMainLayoutBinding bind = bind(view);
    int i2 = (stateIndexB + 113) % 128;
    stateIndexA = i2;
    if (i2 % 2 != 0) {
      throw null;
    }
    return bind;
  }

  @NonNull
  public static MaterialCommonMainLayoutBinding bind(@NonNull View rootView) {
    int nameIndexB = 2 % 2;
    // i always holds the id being looked up, so after any failed lookup it names the first missing
    // view.
    int i = R.id.anchor_dropdown;
    View anchorView = ViewBindings.findChildViewById(rootView, i);
    if (anchorView != null) {
      i = R.id.content_frame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
      if (frameLayout != null) {
        i = R.id.drawer_layout;
        DrawerMenu drawerMenu = (DrawerMenu) ViewBindings.findChildViewById(rootView, i);
        if (drawerMenu != null) {
          int i2 = (stateIndexA + 23) % 128;
          stateIndexB = i2;
          if (i2 % 2 == 0) {
            int i3 = R.id.left_drawer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i3);
            throw null;
          }
          i = R.id.left_drawer;
          LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
          if (linearLayout2 != null) {
            MaterialCommonMainLayoutBinding materialCommonMainLayoutBinding = new MaterialCommonMainLayoutBinding((FrameLayout) rootView, anchorView, frameLayout, drawerMenu, linearLayout2);
            int i4 = (stateIndexB + 7) % 128;
            stateIndexA = i4;
            int i5 = i4 % 2;
            return materialCommonMainLayoutBinding;
          }
        }
      }
    }
    // getResourceName returns the full resource name of the missing id, which ends up in the
    // exception text.
    String resourceName = rootView.getResources().getResourceName(i);
    char[] encoded = {};
    // getPackedPositionGroup(0L) and Color.red(0) both return 0, so offset is 26 and length is 31.
    byte offset = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 26);
    int length = Color.red(0) + 31;
    Object[] out = new Object[1];
    decodeChars(encoded, offset, length, out);
    // The message is the decoded prefix followed by the resource name.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  static {
    xorKey = 229;
    counterA = 0;
    counterB = 1;
    stateIndexA = 0;
    stateIndexB = 1;
    sentinelChar = 20669;
    charTable = new char[]{};
  }

  // Decodes a pair-substituted char sequence and stores the resulting string in out[0].
  private static void decodeChars(char[] encoded, byte offset, int length, Object[] out) {
    int parity = 2 % 2;
    CipherState state = new CipherState();
    char[] table = charTable;
    // When a table exists, a mapped copy is built one char at a time, and the original charTable
    // array is left unchanged.
    if (table != null) {
      int i2 = counterA + 59;
      counterB = i2 % 128;
      int tableLength;
      char[] decodedTable;
      if (i2 % 2 == 0) {
        tableLength = table.length;
        decodedTable = new char[tableLength];
      } else {
        tableLength = table.length;
        decodedTable = new char[tableLength];
      }
      for (int i3 = 0; i3 < tableLength; i3++) {
        char tableChar = table[i3];
        char decoded;
        try {
          Object[] args = {(int) tableChar};
          // The Method is resolved once, on a cache miss, and then stored under the same key.
          // Later calls reuse it without reflective lookup.
          Object method = ReflectionCache.methodCache.get(-575367556);
          if (method == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class<?> owner = (Class<?>) ReflectionCache.loadClass(18
                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1285,
                (char) (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            Object[] nameOut = new Object[1];
            decodeBytes(first, second, (byte) (second - 1), nameOut);
            method = owner.getMethod((String) nameOut[0], int.class);
            ReflectionCache.methodCache.put(-575367556, method);
          }
          // A null receiver means a static method is invoked. Its boxed Character result is
          // unboxed into decoded.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflective failures arrive wrapped; rethrowCause unwraps them so the underlying
          // exception propagates.
          throw rethrowCause(e);
        }
        decodedTable[i3] = decoded;
      }
      table = decodedTable;
    }
    // key is the table's row width: every cell index below is row * key + column.
    char sentinel = sentinelChar;
    char key;
    try {
      Object[] args = {(int) sentinel};
      Object method = ReflectionCache.methodCache.get(-575367556);
      if (method == null) {
        float friction = ViewConfiguration.getScrollFriction();
        Class<?> owner = (Class<?>) ReflectionCache.loadClass((friction > 0.0F ? 1
            : friction == 0.0F ? 0 : -1) + 17, 1285 - (KeyEvent.getMaxKeyCode() >> 16),
            (char) (7694 - MotionEvent.axisFromString("")));
        byte first = (byte) 0;
        byte second = (byte) (first + 1);
        Object[] nameOut = new Object[1];
        decodeBytes(first, second, (byte) (second - 1), nameOut);
        method = owner.getMethod((String) nameOut[0], int.class);
        ReflectionCache.methodCache.put(-575367556, method);
      }
      key = (Character) ((Method) method).invoke(null, args);
    } catch (Throwable e) {
      throw rethrowCause(e);
    }
    // With an odd length, the last char is only shifted by offset and the pair loop covers length
    // - 1 chars; for example, length 5 gives pairLength 4, and result[4] = encoded[4] - offset.
    char[] result = new char[length];
    int pairLength;
    if (length % 2 != 0) {
      int i3 = counterB + 109;
      counterA = i3 % 128;
      int i4 = i3 % 2;
      pairLength = length - 1;
      result[pairLength] = (char) (encoded[pairLength] - offset);
    } else {
      pairLength = length;
    }
    if (pairLength > 1) {
      state.index = 0;
      int i3 = counterA + 37;
      counterB = i3 % 128;
      int i4 = i3 % 2;
      // Chars are processed two at a time, starting at even indices.
      while (state.index < pairLength) {
        state.first = encoded[state.index];
        state.second = encoded[state.index + 1];
        // A pair of identical chars skips the table and only subtracts offset from both.
        if (state.first == state.second) {
          result[state.index] = (char) (state.first - offset);
          result[state.index + 1] = (char) (state.second - offset);
        } else {
          int columnProbe;
          try {
            Object[] args = new Object[13];
            args[12] = state;
            args[11] = (int) key;
            args[10] = state;
            args[9] = state;
            args[8] = (int) key;
            args[7] = state;
            args[6] = state;
            args[5] = (int) key;
            args[4] = state;
            args[3] = state;
            args[2] = (int) key;
            args[1] = state;
            args[0] = state;
            Object method = ReflectionCache.methodCache.get(33825412);
            if (method == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 5,
                  1612 - TextUtils.indexOf("", ""),
                  (char) (65419 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] nameOut = new Object[1];
              decodeBytes(first, second, (byte) second, nameOut);
              method = owner.getMethod((String) nameOut[0], Object.class, Object.class,
                  int.class, Object.class, Object.class, int.class, Object.class,
                  Object.class, int.class, Object.class, Object.class, int.class,
                  Object.class);
              ReflectionCache.methodCache.put(33825412, method);
            }
            // The returned value is compared with state.secondColumn to choose one of three
            // substitution cases.
            columnProbe = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            throw rethrowCause(e);
          }
          // When the probe matches the second column, the first cell comes from a further
          // reflective call and the second cell is computed directly from the second row and
          // column.
          if (columnProbe == state.secondColumn) {
            int firstCell;
            try {
              Object[] args = new Object[11];
              args[10] = state;
              args[9] = (int) key;
              args[8] = state;
              args[7] = (int) key;
              args[6] = (int) key;
              args[5] = state;
              args[4] = state;
              args[3] = (int) key;
              args[2] = (int) key;
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.methodCache.get(1801869758);
              if (method == null) {
                int classSeed = (android.os.Process.myPid() >> 22) + 17;
                int classOffset = Drawable.resolveOpacity(0, 0) + 38;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                method = ((Class<?>) ReflectionCache.loadClass(classSeed, classOffset,
                    (char) ((globalActionKeyTimeout < 0L ? -1
                    : globalActionKeyTimeout == 0L ? 0 : 1) + 12035)))
                    .getMethod("", Object.class, Object.class, int.class, int.class,
                    Object.class, Object.class, int.class, int.class, Object.class,
                    int.class, Object.class);
                ReflectionCache.methodCache.put(1801869758, method);
              }
              firstCell = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              throw rethrowCause(e);
            }
            int secondCell = state.secondRow * key + state.secondColumn;
            result[state.index] = table[firstCell];
            result[state.index + 1] = table[secondCell];
          } else if (state.firstRow == state.secondRow) {
            int i5 = counterA + 9;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            state.firstColumn = (state.firstColumn + key - 1) % key;
            state.secondColumn = (state.secondColumn + key - 1) % key;
            int firstCell = state.firstRow * key + state.firstColumn;
            int secondCell = state.secondRow * key + state.secondColumn;
            result[state.index] = table[firstCell];
            result[state.index + 1] = table[secondCell];
          } else {
            int firstCell = state.firstRow * key + state.secondColumn;
            int secondCell = state.secondRow * key + state.firstColumn;
            result[state.index] = table[firstCell];
            result[state.index + 1] = table[secondCell];
          }
        }
        state.index += 2;
      }
    }
    // Every char, including an odd tail char, is XORed with a fixed mask only after substitution.
    int i19 = 0;
    while (i19 < length) {
      result[i19] ^= 0x359a;
      i19++;
      int i20 = counterB + 61;
      counterA = i20 % 128;
      int i21 = i20 % 2;
    }
    out[0] = new String(result);
  }

  // Builds a string from accumulated byte deltas and stores it in out[0].
  private static void decodeBytes(byte start, short base, byte lengthSeed, Object[] out) {
    // The result holds 1 - 3*lengthSeed bytes, and the loop returns once position reaches
    // -3*lengthSeed, so every slot is written exactly once. Both call sites pass lengthSeed 0, so
    // one byte is written and source is never read.
    int i = 3 - (start * 2);
    int i2 = base * 6;
    int i3 = 109 - i2;
    int i4 = lengthSeed * 3;
    int i5 = 1 - i4;
    byte[] source = emptyBytes;
    byte[] result = new byte[i5];
    int i6 = (0 - i4);
    int position = 0;
    int i7 = i3;
    if (source == null) {
      i7 = i + i6;
    }
    while (true) {
      result[position] = (byte) i7;
      if (position == i6) {
        // The deprecated hibyte String constructor turns each byte into a char whose high byte is
        // 0.
        out[0] = new String(result, 0);
        return;
      }
      i++;
      i7 = source[i] + i7;
      position++;
    }
  }

  // Rethrows the cause of a reflective call failure, or the failure itself.
  private static RuntimeException rethrowCause(Throwable thrown) {
    // Declared to return RuntimeException so that callers can write throw rethrowCause(e); it
    // never returns normally.
    Throwable cause = thrown.getCause();
    if (cause != null) {
      throw rethrow(cause);
    }
    throw rethrow(thrown);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
