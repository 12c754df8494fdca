/*
 * Holds typed references to the views of the load_funds_fragment layout: a ScrollView root, one
 * plain view and thirteen text views. Each inflate overload inflates the layout, optionally adds
 * it to a parent, and hands the root to bind. bind looks each child up by id in a fixed order and
 * builds the binding only when every lookup succeeds. On the first missing view it throws a
 * NullPointerException whose message is a string produced by decryptString, with the missing
 * view's resource name appended. The static stateA/stateB and counterA/counterB fields are
 * rewritten along most paths, always as a non-negative sum modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so every instance comes from bind after all fourteen child
 * lookups have returned non-null views.
 */
public final class LoadFundsFragmentBinding {
  /**
   * Read only by decodeTableString. Every call site in this class passes a count of 0, so that
   * method returns before indexing into this table.
   */
  private static final byte[] encodedBytes = {};
  private static final int seedValue = 193;


  /**
   * Root of the inflated layout. bind casts the view it receives to ScrollView, so the layout root
   * must be a ScrollView.
   */
  private final ScrollView rootView;

  public final View line;

  public final AppCompatTextView s1;

  public final AppCompatTextView s1Detail;

  public final AppCompatTextView s2;

  public final AppCompatTextView s2Detail1;

  public final AppCompatTextView s2Detail2;

  public final AppCompatTextView s2Detail3;

  public final AppCompatTextView s2Detail4;

  public final AppCompatTextView s2Detail5;

  public final AppCompatTextView s2Detail6;

  public final AppCompatTextView s2Detail7;

  public final AppCompatTextView s3;

  public final AppCompatTextView s3Detail;

  public final AppCompatTextView title;

  // Opaque counters that are updated along the code paths.
  private static int counterA = 0;

  /**
   * counterA and counterB are written only by decryptString. Each write is a non-negative sum
   * modulo 128, so both stay in 0..127.
   */
  private static int counterB = 1;

  /**
   * stateA and stateB are advanced by getRoot, both inflate overloads and bind. Each write takes a
   * sum modulo 128, so both stay in 0..127.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  /**
   * Passed through the same reflected char method as keyChars. The returned char is used as the
   * grid width in every row*width+column index computed in decryptString.
   */
  private static char keyChar = '\u50bd';

  /**
   * Alphabet that decryptString maps entry by entry into fromIndex. The pair rules then read their
   * output characters from that array.
   */
  private static char[] keyChars = new char[]{};

  /**
   * Only bind calls this, and only after each argument has been checked non-null.
   */
  private LoadFundsFragmentBinding(@NonNull ScrollView rootView, @NonNull View line,
      @NonNull AppCompatTextView s1, @NonNull AppCompatTextView s1Detail,
      @NonNull AppCompatTextView s2, @NonNull AppCompatTextView s2Detail1,
      @NonNull AppCompatTextView s2Detail2, @NonNull AppCompatTextView s2Detail3,
      @NonNull AppCompatTextView s2Detail4, @NonNull AppCompatTextView s2Detail5,
      @NonNull AppCompatTextView s2Detail6, @NonNull AppCompatTextView s2Detail7,
      @NonNull AppCompatTextView s3, @NonNull AppCompatTextView s3Detail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.line = line;
    this.s1 = s1;
    this.s1Detail = s1Detail;
    this.s2 = s2;
    this.s2Detail1 = s2Detail1;
    this.s2Detail2 = s2Detail2;
    this.s2Detail3 = s2Detail3;
    this.s2Detail4 = s2Detail4;
    this.s2Detail5 = s2Detail5;
    this.s2Detail6 = s2Detail6;
    this.s2Detail7 = s2Detail7;
    this.s3 = s3;
    this.s3Detail = s3Detail;
    this.title = title;
  }

  /**
   * Returns the ScrollView stored at construction. The stateB updates around the read have no
   * effect on which view is returned.
   */
  @NonNull
  public final ScrollView getRoot() {
    int i = 2 % 2;
    int current = stateA;
    int i2 = current + 55;
    stateB = i2 % 128;
    ScrollView scrollView;
    if (i2 % 2 == 0) {
      scrollView = this.rootView;
      int i3 = 83 / 0;
    } else {
      scrollView = this.rootView;
    }
    current += 107;
    stateB = current % 128;
    int i4 = current % 2;
    return scrollView;
  }

  /**
   * Delegates to the three-argument overload with a null parent and no attach, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static LoadFundsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = stateA + 25;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    LoadFundsFragmentBinding it = inflate(inflater, null, false);
    int i4 = stateA + 125;
    stateB = i4 % 128;
    int i5 = i4 % 2;
    return it;
  }

  /**
   * The layout is always inflated with attach false, even when a parent is given. Attaching is
   * done afterwards by addView, and only when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LoadFundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    int i2 = stateB + 25;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    View root = inflater.inflate(com.ixvaza.mpossdk.R.layout.load_funds_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int i4 = stateA + 101;
      stateB = i4 % 128;
      int i5 = i4 % 2;
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first failure. id always holds the last id
   * tried, so when a lookup returns null, control falls out of the nested ifs to the error path
   * with id naming that view. For example, if s2 is absent, lookups stop there and the message
   * ends with the resource name of R.id.s2.
   */
  @NonNull
  public static LoadFundsFragmentBinding bind(@NonNull View rootView) {
    int i = 2 % 2;
    int i2 = stateB + 113;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    int id = R.id.line;
    View line = ViewBindings.findChildViewById(rootView, id);
    if (line != null) {
      int i4 = stateB + 11;
      stateA = i4 % 128;
      int i5 = i4 % 2;
      id = R.id.s1;
      AppCompatTextView s1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (s1 != null) {
        int i6 = stateB + 37;
        stateA = i6 % 128;
        if (i6 % 2 != 0) {
          AppCompatTextView s1Detail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.s1Detail);
          ((Object) null).hashCode();
          throw null;
        }
        id = R.id.s1Detail;
        AppCompatTextView s1Detail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (s1Detail != null) {
          id = R.id.s2;
          AppCompatTextView s2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
          if (s2 != null) {
            int i7 = stateA + 123;
            stateB = i7 % 128;
            if (i7 % 2 == 0) {
              AppCompatTextView s2Detail1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.s2Detail1);
              throw null;
            }
            id = R.id.s2Detail1;
            AppCompatTextView s2Detail1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (s2Detail1 != null) {
              id = R.id.s2Detail2;
              AppCompatTextView s2Detail2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
              if (s2Detail2 != null) {
                id = R.id.s2Detail3;
                AppCompatTextView s2Detail3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (s2Detail3 != null) {
                  id = R.id.s2Detail4;
                  AppCompatTextView s2Detail4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                  if (s2Detail4 != null) {
                    int i8 = stateB + 41;
                    stateA = i8 % 128;
                    AppCompatTextView s2Detail5;
                    if (i8 % 2 != 0) {
                      id = R.id.s2Detail5;
                      s2Detail5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                      int i9 = 6 / 0;
                    } else {
                      id = R.id.s2Detail5;
                      s2Detail5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    }
                    if (s2Detail5 != null) {
                      id = R.id.s2Detail6;
                      AppCompatTextView s2Detail6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                      if (s2Detail6 != null) {
                        int i10 = stateB + 95;
                        stateA = i10 % 128;
                        int i11 = i10 % 2;
                        id = R.id.s2Detail7;
                        AppCompatTextView s2Detail7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (s2Detail7 != null) {
                          id = R.id.s3;
                          AppCompatTextView s3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                          if (s3 != null) {
                            id = R.id.s3Detail;
                            AppCompatTextView s3Detail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (s3Detail != null) {
                              int i12 = stateB + 19;
                              stateA = i12 % 128;
                              int i13 = i12 % 2;
                              id = R.id.title;
                              AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                              if (title != null) {
                                // The cast requires the view passed to bind to be a ScrollView.
                                // Any other root throws ClassCastException here, even when every
                                // child exists.
                                return new LoadFundsFragmentBinding((ScrollView) rootView, line, s1,
                                        s1Detail,
                                        s2, s2Detail1, s2Detail2, s2Detail3, s2Detail4, s2Detail5,
                                        s2Detail6, s2Detail7, s3, s3Detail, title);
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
    // Reached only after a null lookup. getResourceName turns the remembered id into its full
    // resource name for the message.
    String name = rootView.getResources().getResourceName(id);
    char[] encoded = new char[0];
    // View.MeasureSpec.getSize(0) returns 0, so keyIndex is 125, and that is the byte offset
    // passed to decryptString below.
    int keyIndex = 125 + (byte) View.MeasureSpec.getSize(0);
    int length = 31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    Object[] result = new Object[1];
    decryptString(encoded, (byte) keyIndex, length, result);
    // The decoded prefix is interned and joined with the resource name to form the exception
    // message.
    String message = ((String) result[0]).intern().concat(name);
    throw new NullPointerException(message);
  }

  // Decodes the encoded characters into a string stored in result[0].
  private static void decryptString(char[] encoded, byte offset, int length, Object[] result) {
    int i = 2 % 2;
    // Holds the current pair position, the two characters of the pair, and the row and column
    // fields that the pair rules below read.
    CipherState cipherState = new CipherState();
    try {
      char[] keyCharsCopy = keyChars;
      char[] fromIndex;
      // When keyChars is non-null, each entry is mapped through the cached reflected method into a
      // fresh fromIndex array of the same length. When it is null, fromIndex is null too.
      if (keyCharsCopy != null) {
        int i2 = counterB + 1;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
          fromIndex = new char[keyCharsCopy.length];
        } else {
          fromIndex = new char[keyCharsCopy.length];
        }
        for (int i3 = 0; i3 < fromIndex.length; i3++) {
          // Reflected Methods are cached in ReflectionCache.methodCache under fixed keys, so the
          // class load and method-name lookup run only when the cache misses.
          Object method = ReflectionCache.methodCache.get(-575367556);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                1285 - (ViewConfiguration.getTapTimeout() >> 16),
                (char) (Drawable.resolveOpacity(0, 0) + 7695));
            byte b1 = (byte) 0;
            byte b2 = (byte) b1;
            Object[] methodName = new Object[1];
            decodeTableString(b1, b2, (byte) b2, methodName);
            method = type.getMethod((String) methodName[0], int.class);
            ReflectionCache.methodCache.put(-575367556, method);
          }
          fromIndex[i3] = (Character) ((Method) method).invoke(null, Integer.valueOf(keyCharsCopy[i3]));
          int i5 = counterB + 1;
          counterA = i5 % 128;
          int i6 = i5 % 2;
        }
      } else {
        fromIndex = keyCharsCopy;
      }
      // Uses the same cache key as inside the loop, so the method loaded there is normally reused
      // here.
      Object charMethod = ReflectionCache.methodCache.get(-575367556);
      if (charMethod == null) {
        Class<?> type = (Class<?>) ReflectionCache.loadClass(
            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18,
            1284 - (byte) KeyEvent.getModifierMetaStateMask(),
            (char) (7694 - TextUtils.lastIndexOf("", '0', 0, 0)));
        byte b1 = (byte) 0;
        byte b2 = (byte) b1;
        Object[] methodName = new Object[1];
        decodeTableString(b1, b2, (byte) b2, methodName);
        charMethod = type.getMethod((String) methodName[0], int.class);
        ReflectionCache.methodCache.put(-575367556, charMethod);
      }
      char charCode = (Character) ((Method) charMethod).invoke(null, Integer.valueOf(keyChar));
      char[] buffer = new char[length];
      int k;
      // With an odd length the last character has no partner. It is decoded alone by subtracting
      // offset, and the pair loop then covers only the first length-1 characters. For example,
      // length 5 gives k = 4: pairs start at 0 and 2, and index 4 is handled here.
      if ((length % 2) != 0) {
        int i7 = counterB + 95;
        counterA = i7 % 128;
        int i8 = i7 % 2;
        k = length - 1;
        buffer[k] = (char) (encoded[k] - offset);
      } else {
        k = length;
      }
      if (k > 1) {
        cipherState.position = 0;
        while (true) {
          if (cipherState.position >= k) {
            break;
          }
          cipherState.firstChar = encoded[cipherState.position];
          cipherState.secondChar = encoded[cipherState.position + 1];
          // A pair of identical characters skips the table lookup; each character only has offset
          // subtracted.
          if (cipherState.firstChar == cipherState.secondChar) {
            buffer[cipherState.position] = (char) (cipherState.firstChar - offset);
            buffer[cipherState.position + 1] = (char) (cipherState.secondChar - offset);
          } else {
            Object indexMethod = ReflectionCache.methodCache.get(33825412);
            if (indexMethod == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              int classKey = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
              int classOffset = 1612 - View.MeasureSpec.getSize(0);
              float complexToFloat1 = TypedValue.complexToFloat(0);
              Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                  (char) ((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 65419));
              byte b1 = (byte) 0;
              byte b2 = (byte) b1;
              Object[] methodName = new Object[1];
              decodeTableString(b1, b2, (byte) (b2 + 1), methodName);
              indexMethod = type.getMethod((String) methodName[0], Object.class, Object.class,
                  int.class, Object.class, Object.class, int.class, Object.class,
                  Object.class, int.class, Object.class, Object.class, int.class,
                  Object.class);
              ReflectionCache.methodCache.put(33825412, indexMethod);
            }
            int indexOf = (Integer) ((Method) indexMethod).invoke(null, cipherState, cipherState, Integer.valueOf(charCode), cipherState, cipherState, Integer.valueOf(charCode), cipherState, cipherState, Integer.valueOf(charCode), cipherState, cipherState, Integer.valueOf(charCode), cipherState);
            // The reflected helper's result, compared with secondColumn, selects which of three
            // rules maps the pair. In this branch the outputs are fromIndex[indexOf2] and
            // fromIndex[secondRow*width+secondColumn].
            if (indexOf == cipherState.secondColumn) {
              int i10 = counterA + 57;
              counterB = i10 % 128;
              int i11 = i10 % 2;
              Object secondIndexMethod = ReflectionCache.methodCache.get(1801869758);
              if (secondIndexMethod == null) {
                secondIndexMethod = ((Class<?>) ReflectionCache.loadClass(
                    17 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    TextUtils.lastIndexOf("", '0', 0) + 39, (char) (12036 - Color.alpha(0))))
                    .getMethod("", Object.class, Object.class, int.class, int.class,
                    Object.class, Object.class, int.class, int.class, Object.class,
                    int.class, Object.class);
                ReflectionCache.methodCache.put(1801869758, secondIndexMethod);
              }
              int indexOf2 = (Integer) ((Method) secondIndexMethod).invoke(null, cipherState, cipherState, Integer.valueOf(charCode), Integer.valueOf(charCode), cipherState, cipherState, Integer.valueOf(charCode), Integer.valueOf(charCode), cipherState, Integer.valueOf(charCode), cipherState);
              int i12 = (cipherState.secondRow * charCode) + cipherState.secondColumn;
              buffer[cipherState.position] = fromIndex[indexOf2];
              buffer[cipherState.position + 1] = fromIndex[i12];
            } else {
              // Same row: both columns move one step left, wrapping around. Adding width-1 before
              // the modulo keeps the result non-negative; with width 5, column 0 becomes (0+4)%5 =
              // 4.
              if (cipherState.firstRow == cipherState.secondRow) {
                cipherState.firstColumn = (cipherState.firstColumn + charCode - 1) % charCode;
                cipherState.secondColumn = (cipherState.secondColumn + charCode - 1) % charCode;
                int i13 = (cipherState.firstRow * charCode) + cipherState.firstColumn;
                int i14 = (cipherState.secondRow * charCode) + cipherState.secondColumn;
                buffer[cipherState.position] = fromIndex[i13];
                buffer[cipherState.position + 1] = fromIndex[i14];
              } else {
                // Different rows: each character keeps its own row and takes the other character's
                // column.
                int i15 = (cipherState.firstRow * charCode) + cipherState.secondColumn;
                int i16 = (cipherState.secondRow * charCode) + cipherState.firstColumn;
                buffer[cipherState.position] = fromIndex[i15];
                buffer[cipherState.position + 1] = fromIndex[i16];
              }
            }
          }
          // Steps by two, so every pass handles one pair. Because k is even, position lands
          // exactly on k and the loop ends.
          cipherState.position += 2;
        }
      }
      // A final pass XORs every character, including an odd trailing one, with a fixed constant
      // before the string is built.
      for (int i17 = 0; i17 < length; i17++) {
        buffer[i17] = (char) (buffer[i17] ^ 13722);
        int i18 = counterB + 57;
        counterA = i18 % 128;
        int i19 = i18 % 2;
      }
      result[0] = new String(buffer);
    } catch (Throwable throwable) {
      // Method.invoke wraps failures in InvocationTargetException. Unwrapping the cause rethrows
      // the helper's own exception, or the original throwable when it has no cause.
      Throwable cause = throwable.getCause();
      if (cause == null) {
        throw rethrow(throwable);
      }
      throw rethrow(cause);
    }
  }

  // Builds a string from encodedBytes into result[0].
  private static void decodeTableString(short count, short start, int offset, Object[] result) {
    // Buffer length is 1 - 2*count, so count 0 gives a one-byte buffer, and the loop returns after
    // writing it without reading the table.
    int bufferLength = 1 - (count * 2);
    byte[] table = encodedBytes;
    // The first byte written is offset*6+103. Each later byte adds the next table entry, starting
    // at index 4-3*start, to a running sum.
    int cumulativeValue = ((offset * 6) + 103);
    int index = 4 - (start * 3);
    byte[] stringBuffer = new byte[bufferLength];
    int i = 0;
    if (table == null) {
      cumulativeValue += index;
      index++;
    }
    while (true) {
      int index2 = i + 1;
      stringBuffer[i] = (byte) cumulativeValue;
      if (index2 == bufferLength) {
        // The String(byte[], int) constructor with high byte 0 turns each byte into one char in
        // 0..255.
        result[0] = new String(stringBuffer, 0);
        return;
      } else {
        cumulativeValue += table[index];
        index++;
        i = index2;
      }
    }
  }

  // Throws the given throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site, so a checked Throwable passes without a
    // throws clause. The RuntimeException return type lets callers write throw rethrow(...) so the
    // compiler sees the path end.
    throw (T) thrown;
  }
}
