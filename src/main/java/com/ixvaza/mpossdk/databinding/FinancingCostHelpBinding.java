/*
 * Holds typed references to the views of the financing_cost_help layout and builds them from an
 * inflated or existing view. The inflate overloads inflate the layout, add it to a parent only on
 * request, and hand the view to bind. bind looks up each child id in a fixed order and either
 * returns a new binding or throws a NullPointerException whose message joins a string built by
 * decodeChars with the name of the first id not found. decodeChars and decodeString share the
 * static tables and keys, and every public method also rewrites the static counters counterA and
 * counterB.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only as built by bind, so every public view field below refers to a view that
 * bind found under the root.
 */
public final class FinancingCostHelpBinding {
  /**
   * Read by decodeChars when byteTable is null, indexed by decodeState.index as it counts down.
   */
  private static short[] shortTable;
  /**
   * Source bytes for decodeString: after the first output byte, each one adds the next entry to a
   * running total.
   */
  private static final byte[] encodedBytes = {};
  /**
   * Masked with 0xe or 5 to form the arguments decodeChars passes to decodeString.
   */
  private static final int encodedSeed;
  /**
   * stateA and stateB are rewritten modulo 128 inside decodeChars and pick branches by their
   * parity.
   */
  private static int stateA;
  private static int stateB;
  /**
   * Rewritten modulo 128 by getRoot, getRootLayout, inflate and bind; they do not affect which
   * views are bound.
   */
  private static int counterA;
  private static int counterB;
  /**
   * keyA and keyB are XORed with the same long constant before they are used as index offsets or
   * addends in decodeChars.
   */
  private static int keyA;
  private static int keyB;
  /**
   * When non-null, decodeChars reads its per-character values from this table instead of
   * shortTable.
   */
  private static byte[] byteTable;
  /**
   * Passed as the third argument of the reflective call that decodeChars makes once per message.
   */
  private static int hashSeed;

  /**
   * Returned by getRootLayout and, widened to View, by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnExit;

  public final TextView helpline1;

  public final TextView helpline2;

  public final TextView helpline3;

  public final TextView helpline4;

  public final TextView listBullet1;

  public final TextView listBullet2;

  public final TextView listBullet3;

  public final TextView listBullet4;

  public final View listDivider;

  public final TextView title;

  static {
    // Starting values for the keys, counters and tables that decodeChars and the public methods
    // read and rewrite.
    encodedSeed = 195;
    stateA = 0;
    stateB = 1;
    counterA = 0;
    counterB = 1;
    keyA = 739393679;
    keyB = 269037502;
    byteTable = new byte[]{};
    hashSeed = -1392013005;
  }

  /**
   * Private, so bind is the one place in this class that creates a binding, after checking each
   * view.
   */
  private FinancingCostHelpBinding(ConstraintLayout rootView, ImageButton btnExit,
      TextView helpline1, TextView helpline2, TextView helpline3,
      TextView helpline4, TextView listBullet1, TextView listBullet2,
      TextView listBullet3, TextView listBullet4, View listDivider,
      TextView title) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.helpline1 = helpline1;
    this.helpline2 = helpline2;
    this.helpline3 = helpline3;
    this.helpline4 = helpline4;
    this.listBullet1 = listBullet1;
    this.listBullet2 = listBullet2;
    this.listBullet3 = listBullet3;
    this.listBullet4 = listBullet4;
    this.listDivider = listDivider;
    this.title = title;
  }

  /**
   * Gets its result from getRootLayout; the counter arithmetic around the call only writes the
   * shared static counters.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int i1 = counterB + 19;
    counterA = i1 % 128;
    ConstraintLayout root;
    if (i1 % 2 != 0) {
      root = getRootLayout();
      int i2 = 62 / 0;
    } else {
      root = getRootLayout();
    }
    int i2 = counterB + 47;
    counterA = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return root;
  }

  /**
   * Returns the root ConstraintLayout that bind cast from the view it was given.
   */
  public final ConstraintLayout getRootLayout() {
    int i = 2 % 2;
    int i1 = counterB + 3;
    int i2 = i1 % 128;
    counterA = i2;
    ConstraintLayout constraintLayout;
    if (i1 % 2 != 0) {
      constraintLayout = this.rootView;
      int i3 = 80 / 0;
    } else {
      constraintLayout = this.rootView;
    }
    i2 += 29;
    counterB = i2 % 128;
    if (i2 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not added to
   * any view group.
   */
  public static FinancingCostHelpBinding inflate(LayoutInflater inflater) {
    int i = 2 % 2;
    int i1 = counterA + 33;
    counterB = i1 % 128;
    int i2 = i1 % 2;
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false and then added by hand when attachToParent is
   * true; in that case parent must be non-null or addView throws a NullPointerException.
   */
  public static FinancingCostHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    int i1 = counterB + 19;
    counterA = i1 % 128;
    View inflate;
    if (i1 % 2 != 0) {
      inflate = inflater.inflate(R.layout.financing_cost_help, parent, false);
      if (attachToParent) {
        parent.addView(inflate);
      }
    } else {
      inflate = inflater.inflate(R.layout.financing_cost_help, parent, false);
      if (attachToParent) {
        parent.addView(inflate);
      }
    }
    // The inflated view goes through the same checks as a view passed straight to bind.
    FinancingCostHelpBinding bind = bind(inflate);
    int i2 = counterA + 47;
    counterB = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 66 / 0;
    }
    return bind;
  }

  /**
   * Checks ids in the order btnExit, helpline_1 to helpline_4, listBullet_1 to listBullet_4,
   * list_divider and title, storing each in id before the lookup. A failed check leaves the
   * missing id there: if helpline_3 is absent, id equals R.id.helpline_3 and the exception message
   * ends with that resource's name.
   */
  public static FinancingCostHelpBinding bind(View rootView) {
    int i = 2 % 2;
    int i1 = counterB + 125;
    counterA = i1 % 128;
    int id;
    // Each break out of this block, or a null from a nested check, falls through to the exception
    // code below.
    missingView: {
      ImageButton imageButton;
      if (i1 % 2 != 0) {
        id = R.id.btnExit;
        imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        int i2 = 97 / 0;
        if (imageButton == null) {
          break missingView;
        }
      } else {
        id = R.id.btnExit;
        imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imageButton == null) {
          break missingView;
        }
      }
      id = R.id.helpline_1;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        int i2 = counterB + 9;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        id = R.id.helpline_2;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView2 != null) {
          id = R.id.helpline_3;
          TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textView3 != null) {
            id = R.id.helpline_4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 != null) {
              id = R.id.listBullet_1;
              TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (textView5 != null) {
                id = R.id.listBullet_2;
                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView6 != null) {
                  int i4 = counterA + 77;
                  counterB = i4 % 128;
                  int i5 = i4 % 2;
                  id = R.id.listBullet_3;
                  TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (textView7 != null) {
                    id = R.id.listBullet_4;
                    TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView8 != null) {
                      int i6 = counterA + 73;
                      counterB = i6 % 128;
                      View divider;
                      if (i6 % 2 == 0) {
                        id = R.id.list_divider;
                        divider = ViewBindings.findChildViewById(rootView, id);
                        int i7 = 6 / 0;
                        if (divider == null) {
                          break missingView;
                        }
                      } else {
                        id = R.id.list_divider;
                        divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider == null) {
                          break missingView;
                        }
                      }
                      id = R.id.title;
                      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (textView9 != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws a
                        // ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        FinancingCostHelpBinding financingCostHelpBinding = new FinancingCostHelpBinding(layout,
                            imageButton, textView, textView2, textView3, textView4, textView5, textView6,
                            textView7, textView8, divider, textView9);
                        int i7 = counterA + 11;
                        counterB = i7 % 128;
                        int i8 = i7 % 2;
                        return financingCostHelpBinding;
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
    // Resource name in the package:type/entry form that Android returns for the id whose lookup
    // failed.
    String resourceName = rootView.getResources().getResourceName(id);
    // These five values come from runtime calls and are passed unchanged as the s, i, i1, b and i2
    // arguments of decodeChars.
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    short s = (short) (1 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)));
    int i2 = -127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    int i3 = TextUtils.indexOf("", "", 0) + 1123107162;
    float minVolume = AudioTrack.getMinVolume();
    byte b = (byte) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
    int i4 = View.resolveSizeAndState(0, 0, 0) - 1008430927;
    Object[] decoded = new Object[1];
    decodeChars(s, i2, i3, b, i4, decoded);
    // The decoded text is interned and prefixed to the resource name to make the exception
    // message.
    String concat = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(concat);
  }

  // Decodes an obfuscated message into result[0].
  private static void decodeChars(short s, int i, int i1, byte b, int i2, Object[] result) {
    // Any Throwable raised below, checked or not, leaves through rethrow without being wrapped.
    try {
      int i3 = 2 % 2;
      DecodeState decodeState = new DecodeState();
      StringBuilder sb = new StringBuilder();
      // This local copy shadows the static keyB for the first reflective call; later steps read
      // the static field by its qualified name.
      int keyB = FinancingCostHelpBinding.keyB;
      Throwable failure;
      invokeFailed: {
        int intValue;
        try {
          Object[] args = new Object[2];
          args[1] = keyB;
          args[0] = i;
          // The Method is resolved once through findClass and decodeString, then cached under this
          // integer key and reused by later calls.
          Object method = ReflectionCache.methodCache.get(-1932739849);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            float minVolume = AudioTrack.getMinVolume();
            Class cls = (Class) ReflectionCache.findClass((elapsedRealtimeNanos < 0L
                ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 3,
                1636 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)),
                (char) (30707 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
            byte b1 = (byte) (encodedSeed & 0xe);
            byte b2 = (byte) (b1 - 2);
            Object[] methodName = new Object[1];
            decodeString(b1, b2, (byte) b2, methodName);
            method = cls.getMethod((String) methodName[0], int.class, int.class);
            ReflectionCache.methodCache.put(-1932739849, method);
          }
          intValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          failure = th;
          break invokeFailed;
        }
        int i4;
        if (intValue == -1) {
          int i5 = stateA + 5;
          stateB = i5 % 128;
          int i6 = i5 % 2;
          i4 = 1;
        } else {
          i4 = 0;
        }
        if (i4 != 0) {
          // A per-byte copy of byteTable is made through another cached reflective method; the
          // copy replaces only the local table, and the static field keeps its contents.
          byte[] table = FinancingCostHelpBinding.byteTable;
          if (table != null) {
            int i5 = stateA + 47;
            stateB = i5 % 128;
            int length;
            byte[] bytes;
            int i6;
            // The parity of stateA + 47 decides whether the copy loop starts at index 0 or 1.
            if (i5 % 2 == 0) {
              length = table.length;
              bytes = new byte[length];
              i6 = 1;
            } else {
              length = table.length;
              bytes = new byte[length];
              i6 = 0;
            }
            while (i6 < length) {
              byte b1 = table[i6];
              byte byteValue;
              try {
                Object[] args = {(int) b1};
                Object method = ReflectionCache.methodCache.get(-553899606);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.findClass((ViewConfiguration.getJumpTapTimeout()
                      >> 16) + 20, View.MeasureSpec.getSize(0) + 1303,
                      (char) (50759 - TextUtils.lastIndexOf("", '0')));
                  byte b2 = (byte) 0;
                  byte b3 = (byte) b2;
                  Object[] methodName = new Object[1];
                  decodeString(b2, b3, (byte) b3, methodName);
                  method = cls.getMethod((String) methodName[0], int.class);
                  ReflectionCache.methodCache.put(-553899606, method);
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                failure = th;
                break invokeFailed;
              }
              bytes[i6] = byteValue;
              i6++;
              int i7 = stateB + 17;
              stateA = i7 % 128;
              if (i7 % 2 != 0) {
                int i8 = 4 / 2;
              }
            }
            table = bytes;
          }
          // On this path the character count is replaced by a table entry plus a value derived
          // from keyB.
          if (table != null) {
            byte[] currentTable = FinancingCostHelpBinding.byteTable;
            int i5 = keyA;
            int tableIndex;
            try {
              Object[] args = new Object[2];
              args[1] = i5;
              args[0] = i2;
              Object method = ReflectionCache.methodCache.get(-1932739849);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class cls = (Class) ReflectionCache.findClass((zoomControlsTimeout
                    < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 3, Color.red(0) + 1636,
                    (char) (30707 - Gravity.getAbsoluteGravity(0, 0)));
                byte b1 = (byte) (encodedSeed & 0xe);
                byte b2 = (byte) (b1 - 2);
                Object[] methodName = new Object[1];
                decodeString(b1, b2, (byte) b2, methodName);
                method = cls.getMethod((String) methodName[0], int.class, int.class);
                ReflectionCache.methodCache.put(-1932739849, method);
              }
              tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              failure = th;
              break invokeFailed;
            }
            // tableIndex comes from the cached two-int method called with i2 and keyA, and selects
            // the entry read from the static byteTable.
            intValue = (byte) ((byte) (int) (currentTable[tableIndex] ^ 0x38ded71b10092fc0L)
                + (int) (FinancingCostHelpBinding.keyB ^ 0x38ded71b10092fc0L));
          } else {
            intValue = (short) ((short) (int) (shortTable[i2
                + (int) (keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                + (int) (FinancingCostHelpBinding.keyB ^ 0x38ded71b10092fc0L));
          }
        }
        // A count of zero or less skips all appending, so result[0] receives the builder with
        // nothing added.
        if (intValue > 0) {
          // The index starts from i2, the count, the keyA-derived offset and i4, then moves down
          // one entry per emitted character.
          decodeState.index = i2 + intValue - 2 + (int) (keyA ^ 0x38ded71b10092fc0L) + i4;
          int hashSeed = FinancingCostHelpBinding.hashSeed;
          Object builder;
          try {
            // The returned object is used as the StringBuilder that receives decodeState.current
            // as the first character.
            Object[] args = new Object[4];
            args[3] = sb;
            args[2] = hashSeed;
            args[1] = i1;
            args[0] = decodeState;
            Object method = ReflectionCache.methodCache.get(1461278001);
            if (method == null) {
              int i5 = Color.rgb(0, 0, 0) + 16777220;
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class cls = (Class) ReflectionCache.findClass(i5,
                  990 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)),
                  (char) TextUtils.indexOf("", ""));
              byte b1 = (byte) (encodedSeed & 5);
              byte b2 = (byte) (b1 - 1);
              Object[] methodName = new Object[1];
              decodeString(b1, b2, (byte) b2, methodName);
              method = cls.getMethod((String) methodName[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methodCache.put(1461278001, method);
            }
            builder = ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            failure = th;
            break invokeFailed;
          }
          ((StringBuilder) builder).append(decodeState.current);
          decodeState.previous = decodeState.current;
          // This XOR copy is checked only for being non-null; the loop below reads the static
          // byteTable directly.
          byte[] table = FinancingCostHelpBinding.byteTable;
          if (table != null) {
            int length = table.length;
            byte[] bytes = new byte[length];
            int i5 = 0;
            while (i5 < length) {
              int i6 = stateA + 5;
              stateB = i6 % 128;
              if (i6 % 2 == 0) {
                bytes[i5] = (byte) (int) (table[i5] ^ 0x38ded71b10092fc0L);
                i5 <<= 1;
                continue;
              }
              bytes[i5] = (byte) (int) (table[i5] ^ 0x38ded71b10092fc0L);
              i5++;
            }
            table = bytes;
          }
          int i5;
          if (table != null) {
            int i6 = stateB + 99;
            stateA = i6 % 128;
            int i7 = i6 % 2;
            i5 = 1;
          } else {
            i5 = 0;
          }
          // The loop adds count - 1 more characters, each being the previous character plus
          // ((entry + s) ^ b); for example, a previous char of 65 and a step of 1 give 66.
          decodeState.counter = 1;
          while (decodeState.counter < intValue) {
            if (i5 != 0) {
              int i6 = stateB + 19;
              stateA = i6 % 128;
              int i7 = i6 % 2;
              byte b1 = (byte) (int) (FinancingCostHelpBinding.byteTable[decodeState.index--]
                  ^ 0x38ded71b10092fc0L);
              decodeState.current = (char) (decodeState.previous + ((byte) (b1 + s) ^ b));
            } else {
              short s1 = (short) (int) (shortTable[decodeState.index--] ^ 0x38ded71b10092fc0L);
              decodeState.current = (char) (decodeState.previous + ((short) (s1 + s) ^ b));
            }
            sb.append(decodeState.current);
            decodeState.previous = decodeState.current;
            decodeState.counter++;
          }
        }
        // The built text is handed back through the array, because the method returns nothing.
        result[0] = sb.toString();
        return;
      }
      // Method.invoke wraps exceptions thrown by the target, so the underlying cause is rethrown
      // when there is one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Builds a string of 1 - 4 * i bytes; the first byte is 106 - b and each later byte adds
   * encodedBytes at an offset that starts at 3 - 3 * b2 and rises by one per byte. With i = -1,
   * for example, five bytes are produced. new String(bytes, 0) maps each byte to a char with high
   * byte 0.
   */
  private static void decodeString(byte b, int i, byte b2, Object[] result) {
    int length = 1 - i * 4;
    int value = 106 - b;
    byte[] bytes = encodedBytes;
    int offset = 3 - b2 * 3;
    byte[] decoded = new byte[length];
    int index;
    if (bytes == null) {
      value += offset;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      decoded[index] = (byte) value;
      if (next == length) {
        result[0] = new String(decoded, 0);
        return;
      }
      offset++;
      value = bytes[offset] + value;
      index = next;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the Throwable is thrown as it is, and the
    // RuntimeException return type lets callers write throw rethrow(th).
    throw (T) thrown;
  }
}
