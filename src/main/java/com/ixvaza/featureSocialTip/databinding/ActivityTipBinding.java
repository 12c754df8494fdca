/*
 * Wraps the views of the activity_tip layout: inflate builds the layout from a LayoutInflater and
 * passes it to bind, which finds the toolbar child and pairs it with the root, cast to
 * CoordinatorLayout, in a new instance. When the toolbar is absent, bind throws a
 * NullPointerException whose message is a string produced by decodeString followed by the missing
 * id's resource name. decodeString works through its input one char at a time, calling static
 * methods found by reflection and cached in ReflectionCache.methods, most of them named by
 * decodeName from encodedBytes. Static counters state, stateB, cursorA and cursorB are shared by
 * all instances and rewritten modulo 128 by most methods.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixvaza.featureSocialTip.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ActivityTipBinding {
  private static char xorKeyChar;

  /**
   * Read by decodeName as a table of byte deltas; each step adds the next entry to a running
   * value.
   */
  private static final byte[] encodedBytes;

  private static final int decodeSeed;

  private static int state;

  /**
   * xorKeyLong, xorKeyInt and xorKeyChar are each masked with the same long constant and XORed
   * into every output char of decodeString.
   */
  private static long xorKeyLong;

  private static int xorKeyInt;

  private static int cursorA;

  private static int cursorB;

  private static int stateB;

  /**
   * Found by R.id.toolbar in bind; bind never builds an instance without it.
   */
  public final MaterialToolbar toolbar;

  static {
    encodedBytes = new byte[]{};
    decodeSeed = 76;
    cursorA = 0;
    cursorB = 1;
    state = 0;
    stateB = 1;
    xorKeyLong = -6767549844154644234L;
    xorKeyInt = -1171367551;
    xorKeyChar = '\u5981';
  }

  /**
   * The inflated layout's top view, returned as a View by getRoot and as a CoordinatorLayout by
   * getRoot_2.
   */
  private final CoordinatorLayout root;

  /**
   * Returns the same object as getRoot_2, widened to View; the counter updates around the call do
   * not change the returned value.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int j = stateB;
    int k = j + 75;
    state = k % 128;
    int l = k % 2;
    CoordinatorLayout coordinatorLayout = getRoot_2();
    int i1 = j + 65;
    state = i1 % 128;
    int j1 = i1 % 2;
    return coordinatorLayout;
  }

  private ActivityTipBinding(CoordinatorLayout paramCoordinatorLayout, MaterialToolbar paramMaterialToolbar) {
    this.root = paramCoordinatorLayout;
    this.toolbar = paramMaterialToolbar;
  }

  public final CoordinatorLayout getRoot_2() {
    int i = 2 % 2;
    int j = stateB;
    int k = j + 65;
    state = k % 128;
    int m = k % 2;
    CoordinatorLayout coordinatorLayout = this.root;
    int n = j + 35;
    state = n % 128;
    int i1 = n % 2;
    return coordinatorLayout;
  }

  /**
   * Passes a null parent and false, so the inflated layout is not added to any parent before
   * binding.
   */
  public static ActivityTipBinding inflate(LayoutInflater paramLayoutInflater) {
    int i = 2 % 2;
    int k = stateB + 123;
    state = k % 128;
    int m = k % 2;
    ActivityTipBinding activityTipBinding = inflate(paramLayoutInflater, null, false);
    int n = state + 115;
    stateB = n % 128;
    if (n % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return activityTipBinding;
  }

  /**
   * The parity of stateB + 83 decides whether the attachToRoot argument given to
   * LayoutInflater.inflate is true or false.
   */
  public static ActivityTipBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    int i = 2 % 2;
    int k = stateB + 83;
    state = k % 128;
    View view;
    if (k % 2 != 0) {
      view = paramLayoutInflater.inflate(R.layout.activity_tip, paramViewGroup, true);
      if (!paramBoolean)
        return bind(view);
    } else {
      view = paramLayoutInflater.inflate(R.layout.activity_tip, paramViewGroup, false);
      if (!paramBoolean)
        return bind(view);
    }
    // Reached only when paramBoolean is true; the view is added to paramViewGroup before binding,
    // and a null paramViewGroup here ends in a NullPointerException.
    paramViewGroup.addView(view);
    int i2 = stateB + 125;
    state = i2 % 128;
    int i3 = i2 % 2;
    return bind(view);
  }

  public static ActivityTipBinding bind(View paramView) {
    int i = 2 % 2;
    int j = state + 1;
    stateB = j % 128;
    int k = j % 2;
    int id = R.id.toolbar;
    // Searches the children of paramView for the toolbar id and yields null when it is not found,
    // which leads to the failure path below.
    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(paramView, id);
    if (materialToolbar != null) {
      // The view passed in must be a CoordinatorLayout, or this cast throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) paramView;
      ActivityTipBinding activityTipBinding = new ActivityTipBinding(coordinatorLayout, materialToolbar);
      int m = state + 43;
      stateB = m % 128;
      int n = m % 2;
      return activityTipBinding;
    }
    // Gets the full resource name of the missing id, which is appended to the decoded message
    // text.
    String str1 = paramView.getResources().getResourceName(id);
    char c = (char) (-16729252 - Color.rgb(0, 0, 0));
    char[] arrayOfChar = {};
    char[] arrayOfChar1 = {};
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // The arguments to decodeString are computed at call time from platform calls instead of being
    // written as literals.
    int n = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 1167893745;
    char[] arrayOfChar2 = {};
    Object[] arrayOfObject = new Object[1];
    decodeString(c, arrayOfChar, arrayOfChar1, n, arrayOfChar2, arrayOfObject);
    // intern returns the pooled canonical instance of the decoded text.
    String str2 = ((String) arrayOfObject[0]).intern();
    throw new NullPointerException(str2.concat(str1));
  }

  // Decodes an obfuscated string and stores it in paramArrayOfObject[0].
  private static void decodeString(char paramChar, char[] paramArrayOfChar1, char[] paramArrayOfChar2, int paramInt, char[] paramArrayOfChar3, Object[] paramArrayOfObject) {
    try {
      int i = 2 % 2;
      // DecodeState carries the loop position and the lastChar value that the reflective calls
      // read and update.
      DecodeState decodeState = new DecodeState();
      int length = paramArrayOfChar1.length;
      char[] arrayOfChar1 = new char[length];
      int length1 = paramArrayOfChar2.length;
      char[] arrayOfChar2 = new char[length1];
      // Works on copies, so the caller's key arrays are never modified while the copies are
      // rewritten each round.
      System.arraycopy(paramArrayOfChar1, 0, arrayOfChar1, 0, length);
      System.arraycopy(paramArrayOfChar2, 0, arrayOfChar2, 0, length1);
      arrayOfChar1[0] ^= paramChar;
      arrayOfChar2[2] += (char) paramInt;
      int length2 = paramArrayOfChar3.length;
      char[] arrayOfChar3 = new char[length2];
      decodeState.position = 0;
      int j = cursorB + 69;
      cursorA = j % 128;
      int k = j % 2;
      // Produces one output char for each element of paramArrayOfChar3, using decodeState.position
      // as the shared index.
      while (decodeState.position < length2) {
        int m = cursorB + 49;
        cursorA = m % 128;
        int n = m % 2;
        int index;
        try {
          Object[] arrayOfObject = {decodeState};
          // Looks up a cached Method by int key; on a miss the class and method are resolved once
          // and stored, so later iterations and calls reuse them.
          Object method = ReflectionCache.methods.get(1264827685);
          if (method == null) {
            Class targetClass = (Class) ReflectionCache.resolveClass(14 - Color.red(0),
                View.resolveSizeAndState(0, 0, 0) + 971, (char) View.MeasureSpec.makeMeasureSpec(0, 0));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] arrayOfObject1 = new Object[1];
            decodeName(b, b1, (byte) (b1 + 2), arrayOfObject1);
            method = targetClass.getMethod((String) arrayOfObject1[0], Object.class);
            ReflectionCache.methods.put(1264827685, method);
          }
          // The returned Integer becomes the index into arrayOfChar2 read for this position.
          index = (Integer) ((Method) method).invoke(null, arrayOfObject);
        } catch (Throwable e) {
          // Method.invoke wraps exceptions from the target in InvocationTargetException;
          // unwrapping the cause rethrows the callee's own throwable instead of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int index1;
        try {
          Object[] arrayOfObject = {decodeState};
          Object method = ReflectionCache.methods.get(1116259111);
          if (method == null) {
            int i6 = Gravity.getAbsoluteGravity(0, 0) + 39;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Class targetClass = (Class) ReflectionCache.resolveClass(i6,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 525,
                (char) View.MeasureSpec.getSize(0));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] arrayOfObject1 = new Object[1];
            decodeName(b, b1, (byte) (b1 + 1), arrayOfObject1);
            method = targetClass.getMethod((String) arrayOfObject1[0], Object.class);
            ReflectionCache.methods.put(1116259111, method);
          }
          // The second index picks the slots of both key arrays that are read and overwritten
          // later in this iteration.
          index1 = (Integer) ((Method) method).invoke(null, arrayOfObject);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int i6 = arrayOfChar1[decodeState.position % 4] * 32718;
        char c1 = arrayOfChar2[index];
        Throwable e;
        // A failure in either of the next two reflective calls breaks out of this block to the
        // shared unwrap-and-rethrow after it.
        invokeFailed: {
          try {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[2] = (int) c1;
            arrayOfObject[1] = i6;
            arrayOfObject[0] = decodeState;
            Object method = ReflectionCache.methods.get(-1432081152);
            if (method == null) {
              int i7 = 23 - KeyEvent.normalizeMetaState(0);
              int i8 = (ViewConfiguration.getLongPressTimeout() >> 16) + 307;
              long uptimeMillis = SystemClock.uptimeMillis();
              Class targetClass = (Class) ReflectionCache.resolveClass(i7, i8,
                  (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] arrayOfObject1 = new Object[1];
              decodeName(b, b1, (byte) b1, arrayOfObject1);
              method = targetClass.getMethod((String) arrayOfObject1[0], Object.class, int.class, int.class);
              ReflectionCache.methods.put(-1432081152, method);
            }
            ((Method) method).invoke(null, arrayOfObject);
          } catch (Throwable e1) {
            e = e1;
            break invokeFailed;
          }
          int i7 = arrayOfChar1[index1] * 32718;
          char c2 = arrayOfChar2[index];
          char charValue;
          try {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[1] = (int) c2;
            arrayOfObject[0] = i7;
            Object method = ReflectionCache.methods.get(350408302);
            if (method == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              method = ((Class) ReflectionCache.resolveClass((packedPositionForGroup < 0L ? -1
                  : packedPositionForGroup == 0L ? 0 : 1) + 33,
                  (ViewConfiguration.getPressedStateDuration() >> 16) + 131,
                  (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18515)))
                  .getMethod("", int.class, int.class);
              ReflectionCache.methods.put(350408302, method);
            }
            charValue = (Character) ((Method) method).invoke(null, arrayOfObject);
          } catch (Throwable e1) {
            e = e1;
            break invokeFailed;
          }
          // Writes the new char into arrayOfChar2 and decodeState.lastChar into arrayOfChar1 at
          // index1, so later positions read the updated key arrays; this must follow both calls
          // above.
          arrayOfChar2[index1] = charValue;
          arrayOfChar1[index1] = decodeState.lastChar;
          int i8 = decodeState.position;
          char c3 = paramArrayOfChar3[decodeState.position];
          // The output char is the updated key char XORed with the input char and the three masked
          // static keys; casting to char keeps only the low 16 bits.
          arrayOfChar3[i8] = (char) (int) (arrayOfChar1[index1] ^ c3 ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
              ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
          // Advancing the position here moves the loop on to the next input char.
          decodeState.position++;
          continue;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The decoded text is handed back through the first slot of the out array instead of a
      // return value.
      paramArrayOfObject[0] = new String(arrayOfChar3);
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves through rethrow unchanged.
      throw rethrow(thrown);
    }
  }

  // Builds a reflective member name from encodedBytes and stores it in paramArrayOfObject[0].
  private static void decodeName(byte paramByte1, byte paramByte2, int paramInt, Object[] paramArrayOfObject) {
    // The output length is 1 - 3 * paramByte2, so paramByte2 = -1 gives 4 bytes; the read offset
    // and starting value are derived from paramByte1 and paramInt.
    byte[] arrayOfByte = encodedBytes;
    int i1 = 4 - paramByte1 * 4;
    int i2 = 1 - paramByte2 * 3;
    int i3 = 116 - paramInt * 3;
    byte[] arrayOfByte1 = new byte[i2];
    int i4;
    if (arrayOfByte == null) {
      i3 += i2;
      i1++;
      i4 = 0;
    } else {
      i4 = 0;
    }
    while (true) {
      int i5 = i4 + 1;
      arrayOfByte1[i4] = (byte) i3;
      if (i5 == i2) {
        // The String(byte[], int) constructor with a high byte of 0 turns each byte b into the
        // char b & 0xFF, so every char is between 0 and 255.
        paramArrayOfObject[0] = new String(arrayOfByte1, 0);
        return;
      }
      // Each later byte is the previous value plus the next encodedBytes entry, a running sum
      // truncated to a byte when stored.
      i3 += arrayOfByte[i1];
      i1++;
      i4 = i5;
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the original throwable propagates as
    // is; the RuntimeException return type only lets callers write throw rethrow(x).
    throw (T) thrown;
  }
}
