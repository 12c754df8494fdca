/*
 * Holds the views of the material_inventory layout and builds them in two steps: inflate creates
 * the view tree from that layout resource and passes its root to bind, which looks up each child
 * by id and wraps the two included layouts in their own binding objects. getRoot and getRootLayout
 * hand back the top-level FrameLayout. Each method also advances the static counters stateA and
 * stateB, which are shared by all calls. When a child is missing, bind throws a
 * NullPointerException whose message is a string built by decodeString followed by the missing
 * view's resource name.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.CustomViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which calls the private constructor after every lookup has
 * returned non-null, so every public field of a constructed binding is non-null.
 */
public final class MaterialInventoryBinding {
  /**
   * Top-level view of the layout; bind passes the same object here and as frameContainer.
   */
  private final FrameLayout rootView;

  public final FloatingActionButton addItemBtn;

  /**
   * Not a separate child: bind fills this with the root view cast to FrameLayout, so it is the
   * same object as rootView.
   */
  public final FrameLayout frameContainer;

  /**
   * Binding for the included no-results layout, created from the child with id
   * noResultFoundLayout.
   */
  public final ModernHistorySearchNoResultBinding noResultFoundLayout;

  public final CustomViewPager pager;

  public final TabLayout slidingTabs;

  /**
   * Binding for the included start-search layout, created from the child with id
   * startSearchLayout.
   */
  public final ModernHistoryOnStartSearchLayoutBinding startSearchLayout;

  private MaterialInventoryBinding(FrameLayout rootView,
      FloatingActionButton addItemBtn, FrameLayout frameContainer,
      ModernHistorySearchNoResultBinding noResultFoundLayout,
      CustomViewPager pager, TabLayout slidingTabs,
      ModernHistoryOnStartSearchLayoutBinding startSearchLayout) {
    this.rootView = rootView;
    this.addItemBtn = addItemBtn;
    this.frameContainer = frameContainer;
    this.noResultFoundLayout = noResultFoundLayout;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.startSearchLayout = startSearchLayout;
  }

  /**
   * Returns the same object as getRootLayout, typed as View for callers that only need a plain
   * view.
   */
  public final View getRoot() {
    int i = 2 % 2;
    // The sum is reduced modulo 128, so stateA stays within 0 to 127; with stateB at its initial 1
    // the sum is 122.
    int i2 = stateB + 121;
    stateA = i2 % 128;
    if (i2 % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  public final FrameLayout getRootLayout() {
    int i = 2 % 2;
    int i2 = stateB + 15;
    stateA = i2 % 128;
    if (i2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this.rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflated root gets no
   * layout parameters from a parent.
   */
  public static MaterialInventoryBinding inflate(LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = stateB + 79;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    MaterialInventoryBinding materialInventoryBinding = inflate(inflater, null, false);
    int i4 = stateB + 61;
    stateA = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 92 / 0;
    }
    return materialInventoryBinding;
  }

  public static MaterialInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    int i2 = stateA + 101;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    // Inflating with attach set to false makes LayoutInflater return the layout's own root instead
    // of the parent, so bind always receives the FrameLayout it expects; attaching is done by hand
    // below.
    View inflate = inflater.inflate(R.layout.material_inventory, parent, false);
    // When attachToParent is true, parent must be non-null or addView cannot be called on it.
    if (attachToParent) {
      int i4 = stateB + 29;
      stateA = i4 % 128;
      if (i4 % 2 != 0) {
        parent.addView(inflate);
        int i5 = 91 / 0;
      } else {
        parent.addView(inflate);
      }
    }
    MaterialInventoryBinding bind = bind(inflate);
    int i8 = stateB + 13;
    stateA = i8 % 128;
    int i9 = i8 % 2;
    return bind;
  }

  /**
   * Expects the root of material_inventory, a FrameLayout; any other root type fails the cast with
   * ClassCastException. Children are checked in the order addItemBtn, noResultFoundLayout, pager,
   * sliding_tabs, startSearchLayout, and the first one not found ends the lookup.
   */
  public static MaterialInventoryBinding bind(View rootView) {
    int i = 2 % 2;
    int i2 = stateA + 13;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    // i4 is reassigned to each id just before its lookup, so after a failed check it still holds
    // the id that was not found.
    int i4 = R.id.addItemBtn;
    FloatingActionButton findChildViewById = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i4);
    if (findChildViewById != null) {
      int i5 = stateA + 71;
      stateB = i5 % 128;
      if (i5 % 2 == 0) {
        FrameLayout frameLayout = (FrameLayout) rootView;
        ViewBindings.findChildViewById(rootView, R.id.noResultFoundLayout);
        ((Object) null).hashCode();
        throw null;
      }
      FrameLayout frameLayout2 = (FrameLayout) rootView;
      i4 = R.id.noResultFoundLayout;
      View noResultView = ViewBindings.findChildViewById(rootView, i4);
      if (noResultView != null) {
        // The included layout's root view is bound on its own, giving typed access to its
        // children.
        ModernHistorySearchNoResultBinding bind = ModernHistorySearchNoResultBinding.bind(noResultView);
        i4 = R.id.pager;
        CustomViewPager customViewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, i4);
        if (customViewPager != null) {
          i4 = R.id.sliding_tabs;
          TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, i4);
          if (tabLayout != null) {
            int i6 = stateB + 31;
            stateA = i6 % 128;
            int i7 = i6 % 2;
            i4 = R.id.startSearchLayout;
            View startSearchView = ViewBindings.findChildViewById(rootView, i4);
            if (startSearchView != null) {
              // frameLayout2 fills frameContainer, so frameContainer and rootView point to the
              // same FrameLayout.
              MaterialInventoryBinding materialInventoryBinding = new MaterialInventoryBinding((FrameLayout) rootView, findChildViewById, frameLayout2, bind, customViewPager, tabLayout, ModernHistoryOnStartSearchLayoutBinding.bind(startSearchView));
              int i8 = stateB + 25;
              stateA = i8 % 128;
              int i9 = i8 % 2;
              return materialInventoryBinding;
            }
          }
        }
      }
    }
    // i4 holds the id of the first view that could not be found
    String resourceName = rootView.getResources().getResourceName(i4);
    Object[] objArr = new Object[1];
    // decodeString returns its output through objArr[0]; the message is that string followed by
    // the full package:type/entry name that getResourceName gives for the missing id.
    decodeString((char) (24114 - (ViewConfiguration.getTouchSlop() >> 8)), new char[0], new char[0], -769610639 + TextUtils.indexOf("", '0', 0, 0), new char[0], objArr);
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  // Decodes an obfuscated string with helper methods resolved by reflection and cached.
  private static void decodeString(char key, char[] data, char[] key2, int size, char[] buffer, Object[] result) {
    // Any Throwable raised inside, including checked exceptions from reflection, leaves through
    // sneakyThrow unchanged and without a throws clause.
    try {
      int i = 2 % 2;
      DecodeState state = new DecodeState();
      int length = data.length;
      char[] cArr2 = new char[length];
      int length1 = key2.length;
      char[] cArr3 = new char[length1];
      // The inputs are copied so the caller's arrays are not changed by the updates below.
      System.arraycopy(data, 0, cArr2, 0, length);
      System.arraycopy(key2, 0, cArr3, 0, length1);
      cArr2[0] ^= key;
      cArr3[2] += (char) size;
      int length2 = buffer.length;
      char[] cArr4 = new char[length2];
      state.index = 0;
      int i2 = opSequenceB + 5;
      opSequenceA = i2 % 128;
      int i3 = i2 % 2;
      // Each pass writes one output char for buffer[state.index], so the output has the same
      // length as buffer.
      while (state.index < length2) {
        int i4 = opSequenceB + 105;
        opSequenceA = i4 % 128;
        int i5 = i4 % 2;
        try {
          Object[] args1 = {state};
          // Each helper method is looked up once under a fixed key in ReflectionCache.methodCache
          // and reused on later passes and later calls.
          Object method1 = ReflectionCache.methodCache.get(1264827685);
          if (method1 == null) {
            int i6 = 14 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class cls = (Class) ReflectionCache.loadClass(i6,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 970,
                (char) Color.alpha(0));
            byte b = (byte) 0;
            byte b1 = b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) b1, name);
            method1 = cls.getMethod((String) name[0], Object.class);
            ReflectionCache.methodCache.put(1264827685, method1);
          }
          // The returned int is used as an index into cArr3 in the steps below.
          int first = (Integer) ((Method) method1).invoke(null, args1);

          Object[] args2 = {state};
          Object method2 = ReflectionCache.methodCache.get(1116259111);
          if (method2 == null) {
            int i6 = TextUtils.lastIndexOf("", '0', 0) + 40;
            int i7 = Drawable.resolveOpacity(0, 0) + 524;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class cls = (Class) ReflectionCache.loadClass(i6, i7,
                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
            byte b = (byte) 0;
            byte b1 = b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) (b1 + 1), name);
            method2 = cls.getMethod((String) name[0], Object.class);
            ReflectionCache.methodCache.put(1116259111, method2);
          }
          // The returned int picks the slot in cArr2 and cArr3 that this pass reads and
          // overwrites.
          int second = (Integer) ((Method) method2).invoke(null, args2);

          int i6 = cArr2[state.index % 4] * 32718;
          char c1 = cArr3[first];
          Object[] args3 = new Object[3];
          args3[2] = (int) c1;
          args3[1] = i6;
          args3[0] = state;
          Object method3 = ReflectionCache.methodCache.get(-1432081152);
          if (method3 == null) {
            int i7 = 23 - (ViewConfiguration.getTouchSlop() >> 8);
            int i8 = 307 - (android.os.Process.myTid() >> 22);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class cls = (Class) ReflectionCache.loadClass(i7, i8,
                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
            byte b = (byte) 0;
            byte b1 = b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) (b1 + 2), name);
            method3 = cls.getMethod((String) name[0], Object.class, int.class, int.class);
            ReflectionCache.methodCache.put(-1432081152, method3);
          }
          ((Method) method3).invoke(null, args3);

          int i7 = cArr2[second] * 32718;
          char c2 = cArr3[first];
          Object[] args4 = new Object[2];
          args4[1] = (int) c2;
          args4[0] = i7;
          Object method4 = ReflectionCache.methodCache.get(350408302);
          if (method4 == null) {
            method4 = ((Class) ReflectionCache.loadClass(33 - KeyEvent.getDeadChar(0, 0),
                Color.alpha(0) + 131,
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18515)))
                .getMethod("", int.class, int.class);
            ReflectionCache.methodCache.put(350408302, method4);
          }
          char charValue = (Character) ((Method) method4).invoke(null, args4);

          // Writing the new values back into the working arrays makes each later pass depend on
          // the earlier ones.
          cArr3[second] = charValue;
          cArr2[second] = state.current;
          int i8 = state.index;
          char c3 = buffer[state.index];
          // The output char is cArr2[second] XORed with the input char and with three values taken
          // from the mask fields; the final char cast keeps only the low 16 bits.
          cArr4[i8] = (char) (int) (cArr2[second] ^ c3
              ^ (maskLong ^ 0x71dff9d7ba2e5981L)
              ^ (int) (maskInt ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
          state.index++;
        } catch (Throwable th) {
          // Method.invoke wraps a failure of the called method in InvocationTargetException;
          // rethrowing the cause surfaces the original exception.
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // The method is void, so the string is handed back in result[0].
      String decoded = new String(cArr4);
      int i9 = opSequenceA + 73;
      opSequenceB = i9 % 128;
      if (i9 % 2 == 0) {
        int i10 = 64 / 0;
        result[0] = decoded;
        return;
      }
      result[0] = decoded;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a byte array of length 1 - 2 * lengthSeed. The first byte is valueSeed * 3 + 110, and
   * each later byte is the previous one minus the next entry of encodedBytes, reading from index 4
   * - 3 * offsetSeed onward. The result is stored in objArr[0].
   */
  private static void decodeBytes(int lengthSeed, byte offsetSeed, int valueSeed, Object[] objArr) {
    int index = 4 - offsetSeed * 3;
    byte[] bArr = encodedBytes;
    int value = valueSeed * 3 + 110;
    int doubled = lengthSeed * 2;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int pos = 0;
    // With no byte table, the start value is derived from index and last instead.
    if (bArr == null) {
      value = index + -last;
      index++;
    }
    while (true) {
      out[pos] = (byte) value;
      if (pos == last) {
        // String(byte[], int) uses the given int as the high byte of every char, here 0, so each
        // byte becomes one char.
        objArr[0] = new String(out, 0);
        return;
      }
      pos++;
      value += -bArr[index];
      index++;
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final byte[] encodedBytes = {};
  private static final int decodeBase;
  /**
   * Static counters kept modulo 128 by decodeString; static, so every call shares them.
   */
  private static int opSequenceA = 0;
  private static int opSequenceB = 1;
  /**
   * Static counters kept modulo 128 by the binding methods; shared by all instances and calls.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Each mask is XORed with the same 64-bit constant in decodeString before it is applied to an
   * output char.
   */
  private static long maskLong = 8205551751029217665L;
  private static int maskInt = -1171367551;
  private static char maskChar = '\u3d14';

  static {
    decodeBase = 26;
  }
}
