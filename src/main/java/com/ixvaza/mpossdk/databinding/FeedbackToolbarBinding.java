/*
 * Wraps an inflated toolbar layout so callers reach its root Toolbar, its title text view and its
 * title layout through fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, whose chain ends in bind, or pass an already inflated
 * view to bind directly. bind looks up each child by id and, when one is absent, throws a
 * NullPointerException whose message joins a decoded prefix with the resource name of the missing
 * id. Every public method also updates the shared static counters branchCounter and branchSeed, so
 * their values depend on the order and number of earlier calls across all instances.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DynamicLoader;
import runtime.LongCipherState;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only and creates no views itself; the constructor is private, so instances
 * come from bind.
 */
public final class FeedbackToolbarBinding {
  /**
   * Root of the inflated layout, returned by getRootToolbar and through it by getRoot.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, because bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final Toolbar feedbackMessageToolbar;

  /**
   * Child found under R.id.title; bind never builds an instance without it.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Child found under R.id.titleLayout, looked up only after title has been found.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View getRoot() {
    // getRoot reads the root through getRootToolbar, so one call updates the shared counters three
    // times: here, inside getRootToolbar, and in the step below.
    int next = branchSeed + 73;
    branchCounter = next % 128;
    Toolbar root = getRootToolbar();
    int step = branchSeed + 47;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      int crash = 9 / 0;
    }
    return root;
  }

  /**
   * Takes the views bind has already found and does no checks of its own.
   */
  private FeedbackToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar feedbackMessageToolbar, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.feedbackMessageToolbar = feedbackMessageToolbar;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public final Toolbar getRootToolbar() {
    int next = branchCounter + 53;
    // Chained assignment: the reduced sum goes both to branchSeed and to the local counter, which
    // then feeds the next branchCounter update; with branchCounter at 74, next is 127 and both
    // receive 127.
    int counter = branchSeed = next % 128;
    Toolbar root = this.rootView;
    int step = counter + 13;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  @NonNull
  public static FeedbackToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent.
    int next = branchCounter + 113;
    branchSeed = next % 128;
    FeedbackToolbarBinding binding = inflate(inflater, null, false);
    int step = branchSeed + 43;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      int crash = 20 / 0;
    }
    return binding;
  }

  // Decodes an obfuscated string through reflectively resolved helper methods.
  private static void decryptString(int seed, char[] chars, Object[] readValues) {
    try {
      // The state carries the key and the running index; the reflective helpers receive it as
      // their extra arguments.
      LongCipherState state = new LongCipherState();
      state.key = seed;
      int size = chars.length;
      long[] array = new long[size];
      state.index = 0;
      // The loop never advances state.index itself; it ends only because the second reflective
      // call, which receives state, moves the index on.
      while (state.index < chars.length) {
        int current = state.index;
        char c = chars[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          // Resolved Method objects are kept in DynamicLoader.methodCache under a fixed integer
          // key, so class loading and name decoding run only while that key has no entry.
          Object method = DynamicLoader.methodCache.get(-524510709);
          if (method == null) {
            int classArg = 4 - KeyEvent.normalizeMetaState(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float minVolume = AudioTrack.getMinVolume();
            Class loaded = (Class) DynamicLoader.loadClass(classArg,
                1440 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte b = (byte) -1;
            byte b1 = (byte) (b + 1);
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) b1, name);
            method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
            DynamicLoader.methodCache.put(-524510709, method);
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Each value is masked with xorKey combined with a fixed constant and stored at the index
        // captured before the calls, since the helper may already have moved state.index.
        array[current] = longValue ^ (xorKey ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {state, state};
          Object method = DynamicLoader.methodCache.get(-1484494165);
          if (method == null) {
            int classArg = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
            int offsetArg = 1599 - android.os.Process.getGidForName("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class loaded = (Class) DynamicLoader.loadClass(classArg, offsetArg,
                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
            byte b = (byte) -1;
            byte b1 = (byte) -b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) (b1 - 1), name);
            method = loaded.getMethod((String) name[0], Object.class, Object.class);
            DynamicLoader.methodCache.put(-1484494165, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        cursor = (cursorAlt + 83) % 128;
      }
      // Second pass narrows each long to a char, keeping its low 16 bits, and again relies on the
      // cached method to advance state.index.
      char[] array2 = new char[size];
      state.index = 0;
      while (state.index < chars.length) {
        int next = cursor + 101;
        cursorAlt = next % 128;
        if (next % 2 == 0) {
          array2[state.index] = (char) (int) array[state.index];
          try {
            Object[] args = {state, state};
            Object method = DynamicLoader.methodCache.get(-1484494165);
            if (method == null) {
              Class loaded = (Class) DynamicLoader.loadClass(TextUtils.indexOf("", '0', 0, 0) + 5,
                  1600 - ExpandableListView.getPackedPositionType(0L),
                  (char) (TextUtils.lastIndexOf("", '0') + 1));
              byte b = (byte) -1;
              byte b1 = (byte) -b;
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) (b1 - 1), name);
              method = loaded.getMethod((String) name[0], Object.class, Object.class);
              DynamicLoader.methodCache.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int crash = 35 / 0;
        } else {
          array2[state.index] = (char) (int) array[state.index];
          try {
            Object[] args = {state, state};
            Object method = DynamicLoader.methodCache.get(-1484494165);
            if (method == null) {
              int classArg = 4 - Color.green(0);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class loaded = (Class) DynamicLoader.loadClass(classArg,
                  1599 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                  (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
              byte b = (byte) -1;
              byte b1 = (byte) -b;
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) (b1 - 1), name);
              method = loaded.getMethod((String) name[0], Object.class, Object.class);
              DynamicLoader.methodCache.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
      }
      // The method returns void, so the decoded text goes out through the first slot of
      // readValues.
      readValues[0] = new String(array2);
    } catch (Throwable error) {
      // The throw keyword only satisfies the compiler; rethrowUnchecked itself throws and never
      // returns.
      throw rethrowUnchecked(error);
    }
  }

  @NonNull
  public static FeedbackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because it is then used for
    // addView.
    int next = branchSeed + 105;
    branchCounter = next % 128;
    // Passing parent lets the inflater build layout params for it while attachToRoot false keeps
    // the view detached until the explicit addView.
    View root = inflater.inflate(R.layout.feedback_toolbar, parent, false);
    if (attachToParent) {
      int step = branchCounter + 119;
      branchSeed = step % 128;
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackToolbarBinding bind(@NonNull View rootView) {
    int next = branchCounter + 103;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      Toolbar feedbackMessageToolbar = (Toolbar) rootView;
      AppCompatTextView title =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
      throw null;
    }
    // The root view itself is the toolbar, so bind fails with ClassCastException if given a view
    // of another type.
    Toolbar feedbackMessageToolbar = (Toolbar) rootView;
    int id;
    // id is set before each lookup, so after a break it names exactly the first missing child;
    // title is checked before titleLayout.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      int step = branchSeed + 97;
      branchCounter = step % 128;
      if (step % 2 != 0) {
        LinearLayout titleLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.titleLayout);
        ((Object) null).hashCode();
        throw null;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is passed twice, as rootView and as
      // feedbackMessageToolbar.
      return new FeedbackToolbarBinding(feedbackMessageToolbar, feedbackMessageToolbar, title,
          titleLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For any tap timeout below 65536 the shift gives 0 and seed stays 26561.
    int seed = 26561 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] decoded = new Object[1];
    decryptString(seed, new char[] {}, decoded);
    // Message is the decoded prefix, interned, followed directly by the resource name.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  private static final byte[] encryptedData = {};
  private static final int keyBase = 211;
  /**
   * cursor and cursorAlt are rewritten inside decryptString's loops, and the second loop's branch
   * depends on them.
   */
  private static int cursor = 0;
  private static int cursorAlt = 1;
  // Counters driving the opaque branch checks.
  private static int branchCounter = 0;
  private static int branchSeed = 1;
  /**
   * Combined with a fixed constant in decryptString to mask each value produced by the first
   * helper.
   */
  private static long xorKey = -6331360432067116912L;

  /**
   * Builds length*4+1 bytes: the first is shift*2+100, and each later one subtracts the next
   * source byte from the running value, starting at src[keyOffset+5]; with length 0, pos is 0, so
   * one byte is written and the method returns before reading src.
   */
  private static void decodeBytes(short keyOffset, int shift, int length, Object[] out) {
    int pos = length * 4;
    byte[] src = encryptedData;
    int index = keyOffset + 4;
    int current = shift * 2 + 100;
    byte[] result = new byte[pos + 1];
    int idx = -1;
    // When src is null, the start value becomes pos minus the original value.
    if (src == null) {
      current = -current + pos;
      idx = -1;
    }

    while (true) {
      idx++;
      result[idx] = (byte) current;
      index++;
      if (idx == pos) {
        // The two-argument String constructor uses 0 as every char's high byte, so each byte maps
        // to a char with that low byte.
        out[0] = new String(result, 0);
        return;
      }
      current = -src[index] + current;
    }
  }

  /**
   * T is inferred as an unchecked type at the call site, so any Throwable, checked or not, escapes
   * without a throws clause; the declared return type lets callers write throw
   * rethrowUnchecked(...).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
      throws T {
    throw (T) thrown;
  }
}
