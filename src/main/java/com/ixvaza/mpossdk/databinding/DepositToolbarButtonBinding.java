/*
 * Wraps the views of the deposit toolbar button layout: a ConstraintLayout root holding an image
 * view and a text view. Callers reach it through inflate or bind. inflate builds the layout and
 * hands its root to bind. bind looks up both child views by ID and either returns a new binding or
 * throws a NullPointerException naming the missing view. The error text is built at run time by
 * decryptString, which gets its per-character helper through reflection and caches the Method in
 * ReflectionRegistry. Static counters, kept modulo 128, are advanced by every public method and by
 * decryptString.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharXorOperation;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

/**
 * <p>This type is used to access views with IDs.</p>
 */
public final class DepositToolbarButtonBinding {
  /**
   * Byte table read by decodeString; each step subtracts the next entry from the running byte
   * value.
   */
  private static final byte[] encodedStrings = {};
  private static final int encodedStringsBase;
  private static int cipherCounter;
  private static int cipherCounterNext;
  /**
   * primaryCounter and secondaryCounter are rewritten by the public methods, each time reduced
   * modulo 128 so they stay in 0 to 127; cipherCounter and cipherCounterNext play the same role
   * inside decryptString.
   */
  private static int primaryCounter;
  private static int secondaryCounter;
  /**
   * Mixed with a constant for the first CharXorOperation.transform call, and passed unchanged to
   * each per-character decode call.
   */
  private static long cipherKey;

  /**
   * Top-level view of the inflated layout, returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView transferringAsset;

  public final AppCompatTextView transferringCount;

  static {
    encodedStringsBase = 166;
    cipherCounter = 0;
    cipherCounterNext = 1;
    primaryCounter = 0;
    secondaryCounter = 1;
    cipherKey = -1813973605162498918L;
  }

  /**
   * Returns the same root as getRootLayout, typed as a plain View.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int i2 = secondaryCounter + 51;
    primaryCounter = i2 % 128;
    if (i2 % 2 != 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  private DepositToolbarButtonBinding(final ConstraintLayout rootView,
      final AppCompatImageView transferringAsset,
      final AppCompatTextView transferringCount) {
    this.rootView = rootView;
    this.transferringAsset = transferringAsset;
    this.transferringCount = transferringCount;
  }

  public final ConstraintLayout getRootLayout() {
    int i = 2 % 2;
    int next = primaryCounter + 5;
    int current = secondaryCounter = next % 128;
    int i2 = next % 2;
    ConstraintLayout layout = rootView;
    int after = current + 117;
    primaryCounter = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return layout;
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  public static DepositToolbarButtonBinding inflate(final LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = secondaryCounter + 49;
    primaryCounter = i2 % 128;
    int i3 = i2 % 2;
    return inflate(inflater, null, false);
  }

  public static DepositToolbarButtonBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    int i = 2 % 2;
    int next = primaryCounter + 37;
    secondaryCounter = next % 128;
    int i2 = next % 2;
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root; attaching is then done by hand with addView. A true flag with a null
    // parent throws NullPointerException at addView.
    final View root = inflater.inflate(R.layout.deposit_toolbar_button, parent, false);
    if (attachToParent) {
      int attachNext = primaryCounter + 7;
      secondaryCounter = attachNext % 128;
      int i3 = attachNext % 2;
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes the decoded text of src into objArr[0]. The transform output keeps four leading chars
   * as a key block. Each later char at position p is XORed with the char at p modulo 4 and passed,
   * with p minus 4 and cipherKey, to a reflected static decoder whose char result replaces it. The
   * result drops the four key chars. Any failure, checked or not, leaves through rethrow.
   */
  private static void decryptString(int seed, char[] src, Object[] objArr) {
    try {
      int i = 2 % 2;
      CharXorOperation state = new CharXorOperation();
      char[] chars = CharXorOperation.transform(cipherKey ^ 0x6b41b274e570c68dL, src, seed);
      state.index = 4;
      while (state.index < chars.length) {
        state.offset = state.index - 4;
        int position = state.index;
        // For example, at index 6 the char is XORed with chars[2].
        long mixed = chars[state.index] ^ chars[state.index % 4];
        long offset = state.offset;
        long key = cipherKey;
        char decoded;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = offset;
          args[0] = mixed;
          // The decoder Method is resolved once, with its name built by decodeString, then reused
          // from the cache under this integer key.
          Object method = ReflectionRegistry.methodCache.get(-1235113930);
          if (method == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Class decoderClass = (Class) ReflectionRegistry.loadClass(4
                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                1435 - View.resolveSizeAndState(0, 0, 0), (char) Gravity.getAbsoluteGravity(0, 0));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] nameHolder = new Object[1];
            decodeString(b, b1, (byte) b1, nameHolder);
            method = decoderClass.getMethod((String) nameHolder[0], long.class, long.class, long.class);
            ReflectionRegistry.methodCache.put(-1235113930, method);
          }
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = decoded;
        try {
          // Both arguments are the shared state object. The loop depends on this call to move
          // state.index forward, because nothing else in the loop body changes it.
          Object[] args = {state, state};
          Object method = ReflectionRegistry.methodCache.get(234402381);
          if (method == null) {
            int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = ((Class) ReflectionRegistry.loadClass(classId,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 173,
                (char) (725 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                .getMethod("", Object.class, Object.class);
            ReflectionRegistry.methodCache.put(234402381, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int loopNext = cipherCounter + 111;
        cipherCounterNext = loopNext % 128;
        int i3 = loopNext % 2;
      }
      // Skips the four key chars at the front.
      String result = new String(chars, 4, chars.length - 4);
      int endNext = cipherCounterNext + 3;
      cipherCounter = endNext % 128;
      if (endNext % 2 != 0) {
        throw null;
      }
      objArr[0] = result;
    } catch (Throwable undeclared) {
      // rethrow lets any Throwable escape, even though this method declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Looks up both child views under rootView. id is reassigned before each lookup, so when a
   * lookup returns null, id names the view that was not found. In that case the labelled block is
   * left early and control falls to the error path. The root is cast to ConstraintLayout, so any
   * other root type gives ClassCastException.
   */
  public static DepositToolbarButtonBinding bind(final View rootView) {
    int i = 2 % 2;
    int i2 = primaryCounter + 61;
    secondaryCounter = i2 % 128;
    int id;
    missingId: {
      AppCompatImageView transferringAsset;
      if (i2 % 2 == 0) {
        id = R.id.transferringAsset;
        transferringAsset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        int i5 = 71 / 0;
        if (transferringAsset == null) {
          break missingId;
        }
      } else {
        id = R.id.transferringAsset;
        transferringAsset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (transferringAsset == null) {
          break missingId;
        }
      }
      id = R.id.transferringCount;
      AppCompatTextView transferringCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (transferringCount != null) {
        DepositToolbarButtonBinding binding = new DepositToolbarButtonBinding((ConstraintLayout) rootView, transferringAsset, transferringCount);
        int i3 = primaryCounter + 85;
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
        return binding;
      }
    }
    // Appends the missing view's full resource name to a prefix decoded at run time; the result is
    // the NullPointerException message.
    String resourceName = rootView.getResources().getResourceName(id);
    int seed = -(byte) KeyEvent.getModifierMetaStateMask();
    char[] encrypted = {};
    Object[] objArr = new Object[1];
    decryptString(seed, encrypted, objArr);
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  /**
   * Produces halfLength*2+1 bytes. The first byte is valueSeed*3+122, and each next one subtracts
   * encodedStrings[index] from the previous value. index starts at 3-indexSeed*2 and is
   * incremented before each read. For example, halfLength 2 with indexSeed 0 gives 5 bytes and
   * reads table entries 4 to 7.
   */
  private static void decodeString(int halfLength, short indexSeed, int valueSeed, Object[] objArr) {
    int index = 3 - indexSeed * 2;
    int value = valueSeed * 3 + 122;
    byte[] table = encodedStrings;
    int length = halfLength * 2 + 1;
    byte[] out = new byte[length];
    int pos;
    if (table == null) {
      value = -value + length;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int nextPos = pos + 1;
      out[pos] = (byte) value;
      if (nextPos == length) {
        // With hibyte 0, each byte b becomes the char b & 0xff.
        objArr[0] = new String(out, 0);
        return;
      }
      index++;
      value = -table[index] + value;
      pos = nextPos;
    }
  }

  /**
   * Throws t unchanged. The unchecked cast to the inferred type E hides checked exceptions from
   * the compiler, and the RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <E extends Throwable> RuntimeException rethrow(final Throwable t) throws E {
    throw (E) t;
  }
}
