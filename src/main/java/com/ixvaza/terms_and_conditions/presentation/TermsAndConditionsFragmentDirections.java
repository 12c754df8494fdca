/*
 * Provides the Navigation-component directions for the terms-and-conditions action. A static
 * factory builds a ToTermsAndConditions that keeps one required string argument in a HashMap,
 * under a key that decodeString produces at run time. getArguments copies that value into a
 * Bundle, getActionId returns R.id.toTermsAndConditions, and equals, hashCode and toString are
 * built from the action id and the stored URL. decodeString builds each string from a char array
 * through reflected helper methods, then may rotate and reverse it, and decodeBytes produces the
 * names of those helper methods. Static counters and a method cache are shared by every instance
 * and call.
 */
package com.ixvaza.terms_and_conditions.presentation;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.terms_and_conditions.R;

import java.lang.reflect.Method;
import java.util.HashMap;

import support.DecodeState;
import support.ReflectionCache;
import androidx.navigation.NavDirections;

/**
 * Holds only static factories, and the private constructor keeps it from being instantiated.
 */
public class TermsAndConditionsFragmentDirections {
  private TermsAndConditionsFragmentDirections() {
  }

  /**
   * Creates the directions for tycUrl; a null value makes the constructor throw
   * IllegalArgumentException before anything is stored.
   */
  public static ToTermsAndConditions toTermsAndConditions(String tycUrl) {
    return new ToTermsAndConditions(tycUrl);
  }

  /**
   * Directions object for one navigation action; its single argument lives in the arguments map,
   * and setTycUrl changes it in place.
   */
  public static class ToTermsAndConditions implements NavDirections {
    /**
     * Byte table that decodeBytes reads, starting at an index computed from its first parameter.
     */
    private static final byte[] encodedData = {};

    private static final int keyOffset = 248;

    /**
     * decodeTick and decodeTock are rewritten by decodeString as it runs, and each is kept in
     * 0..127 by the % 128 steps.
     */
    private static int decodeTick = 0;

    private static int decodeTock = 1;

    /**
     * callTick and callTock are rewritten by the public methods in the same way, and they are
     * shared by all instances.
     */
    private static int callTick = 0;

    private static int callTock = 1;

    /**
     * Passed as the second int argument to the reflected per-character call in decodeString.
     */
    private static int seed = 1640644247;

    /**
     * Raw map holding the URL under a decoded key; getArguments and equals test whether the key is
     * present, not whether its value is non-null.
     */
    private final HashMap arguments = new HashMap();

    private ToTermsAndConditions(String tycUrl) {
      // Null is rejected before storing, so every constructed instance has the key present.
      if (tycUrl == null) {
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] decoded = new Object[1];
        decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 68, 162 - View.MeasureSpec.getMode(0), false, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 33, new char[]{}, decoded);
        // decodeString leaves the message in decoded[0], and intern() returns the pooled copy of
        // that string.
        throw new IllegalArgumentException(((String) decoded[0]).intern());
      }
      float complexToFloat = TypedValue.complexToFloat(0);
      Object[] decoded = new Object[1];
      decodeString(-16777210 - Color.rgb(0, 0, 0), Color.green(0) + 178, false, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5, new char[]{}, decoded);
      // Each method decodes its own key, so getTycUrl, getArguments and equals reach this entry
      // only when their decodeString calls yield this same string.
      this.arguments.put(((String) decoded[0]).intern(), tycUrl);
      int next = callTick + 101;
      callTock = next % 128;
      if (next % 2 == 0) {
        int unused = 23 / 0;
      }
    }

    /**
     * Replaces the URL on this same instance and returns this, so calls can be chained; null is
     * rejected as in the constructor.
     */
    public ToTermsAndConditions setTycUrl(String tycUrl) {
      int i = 2 % 2;
      if (tycUrl == null) {
        Object[] decoded = new Object[1];
        decodeString(68 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", '0') + 163, false, 33 - KeyEvent.normalizeMetaState(0), new char[]{}, decoded);
        throw new IllegalArgumentException(((String) decoded[0]).intern());
      }
      int step = callTock + 57;
      callTick = step % 128;
      int parity = step % 2;
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      Object[] decoded = new Object[1];
      decodeString(6 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 179 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), false, Color.alpha(0) + 5, new char[]{}, decoded);
      this.arguments.put(((String) decoded[0]).intern(), tycUrl);
      int next = callTick + 51;
      callTock = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return this;
    }

    /**
     * Builds a new Bundle on each call, and it stays empty when the map lacks the key.
     */
    @Override
    public Bundle getArguments() {
      int i = 2 % 2;
      Bundle __result = new Bundle();
      float scrollFriction = ViewConfiguration.getScrollFriction();
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      Object[] decoded = new Object[1];
      decodeString(7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 178, false, 6 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), new char[]{}, decoded);
      if (this.arguments.containsKey(((String) decoded[0]).intern())) {
        int step = callTick + 55;
        callTock = step % 128;
        int parity = step % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] keyDecoded = new Object[1];
        decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 6, 178 - View.getDefaultSize(0, 0), false, 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), new char[]{}, keyDecoded);
        // The Bundle key is decoded apart from the map key, so the string used in the Bundle may
        // differ from the one used in the map.
        String tycUrl = (String) this.arguments.get(((String) keyDecoded[0]).intern());
        Object[] bundleKey = new Object[1];
        decodeString(6 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", '0') + 179, false, 4 - ImageFormat.getBitsPerPixel(0), new char[]{}, bundleKey);
        __result.putString(((String) bundleKey[0]).intern(), tycUrl);
      }
      int next = callTick + 55;
      callTock = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return __result;
    }

    /**
     * Returns the generated resource id of the navigation action, the same for every instance.
     */
    @Override
    public int getActionId() {
      int i = 2 % 2;
      int next = callTock + 21;
      callTick = next % 128;
      int parity = next % 2;
      int actionId = R.id.toTermsAndConditions;
      if (parity != 0) {
        int unused = 21 / 0;
      }
      return actionId;
    }

    /**
     * Picks one of two decodeString calls by the parity of the updated counter, then returns the
     * stored URL, or null when the decoded key is absent.
     */
    public String getTycUrl() {
      int i = 2 % 2;
      int next = callTock + 85;
      callTick = next % 128;
      Object[] decoded = new Object[1];
      if (next % 2 != 0) {
        decodeString(64 << ViewConfiguration.getTapTimeout() - 110, 3885 % View.MeasureSpec.getSize(1), true, 4 >>> android.os.Process.myTid() * 126, new char[]{}, decoded);
      } else {
        decodeString((ViewConfiguration.getTapTimeout() >> 16) + 6, 178 - View.MeasureSpec.getSize(0), false, 5 - (android.os.Process.myTid() >> 22), new char[]{}, decoded);
      }
      return (String) this.arguments.get(((String) decoded[0]).intern());
    }

    /**
     * Two instances are equal when they are of the same class, both have or both lack the key,
     * their URLs match, and their action ids match.
     */
    @Override
    public boolean equals(Object object) {
      int i = 2 % 2;
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        int step = callTick + 77;
        callTock = step % 128;
        int parity = step % 2;
        ToTermsAndConditions that = (ToTermsAndConditions) object;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] decoded = new Object[1];
        decodeString(5 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 178, false, (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 5, new char[]{}, decoded);
        boolean containsKey = this.arguments.containsKey(((String) decoded[0]).intern());
        Object[] otherDecoded = new Object[1];
        decodeString(5 - TextUtils.indexOf("", '0'), 178 - Color.red(0), false, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5, new char[]{}, otherDecoded);
        if (containsKey != that.arguments.containsKey(((String) otherDecoded[0]).intern())) {
          return false;
        }
        // The comparison is null-safe: two null URLs count as equal, and a null URL never equals a
        // non-null one.
        if (getTycUrl() != null ? !getTycUrl().equals(that.getTycUrl()) : that.getTycUrl() != null) {
          int next = callTick + 39;
          callTock = next % 128;
          if (next % 2 == 0) {
            int unused = 92 / 0;
          }
          return false;
        }
        if (getActionId() != that.getActionId()) {
          int next = callTock + 79;
          callTick = next % 128;
          return next % 2 != 0;
        }
        return true;
      }
      return false;
    }

    /**
     * Computes (h + 31) * 31 + actionId, where h is the URL's hash or 0 when the URL is null. For
     * example, a null URL with action id 5 gives 31 * 31 + 5 = 966, and instances that equals
     * treats as equal hash alike.
     */
    @Override
    public int hashCode() {
      int i = 2 % 2;
      int next = callTick + 47;
      callTock = next % 128;
      if (next % 2 == 0) {
        getTycUrl();
        ((Object) null).hashCode();
        throw null;
      }
      int result;
      if (getTycUrl() != null) {
        result = getTycUrl().hashCode();
        int step = callTock + 43;
        callTick = step % 128;
        int parity = step % 2;
      } else {
        result = 0;
      }
      result += 31;
      return result * 31 + getActionId();
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int dataSize, int keyIdx, boolean reverse, int domainIdx, char[] encoded, Object[] out) {
      // Each Throwable is caught at the bottom and passed to rethrowUnchecked, so checked
      // exceptions from reflection escape without a throws clause.
      try {
        int i = 2 % 2;
        DecodeState state = new DecodeState();
        // The output buffer has exactly dataSize chars, and the loop below fills it one index at a
        // time.
        char[] decoded = new char[dataSize];
        state.shift = 0;
        Throwable failure;
        decodeLoop:
        while (true) {
          // Once dataSize chars are produced, post-processing runs in order: first the rotation,
          // then the optional reversal.
          if (state.shift >= dataSize) {
            if (domainIdx > 0) {
              state.rotation = domainIdx;
              char[] copy = new char[dataSize];
              System.arraycopy(decoded, 0, copy, 0, dataSize);
              // The two copies rotate left by domainIdx. For example, with dataSize 5 and rotation
              // 2, abcde becomes cdeab.
              System.arraycopy(copy, 0, decoded, dataSize - state.rotation, state.rotation);
              System.arraycopy(copy, state.rotation, decoded, 0, dataSize - state.rotation);
            }
            // The reversed buffer is filled from the end of decoded. Nothing in this loop but the
            // reflected call changes state.shift, so the loop ends only through that call.
            if (reverse) {
              int reverseStep = decodeTock + 109;
              decodeTick = reverseStep % 128;
              int reverseParity = reverseStep % 2;
              char[] reversed = new char[dataSize];
              state.shift = 0;
              while (state.shift < dataSize) {
                int charStep = decodeTick + 9;
                decodeTock = charStep % 128;
                int charParity = charStep % 2;
                reversed[state.shift] = decoded[dataSize - state.shift - 1];
                try {
                  Object[] args = {state, state};
                  // The method is looked up once, through loadClass and the name from decodeBytes,
                  // and is then reused from methodCache under a fixed int key.
                  Object method = ReflectionCache.methodCache.get(-1901586004);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(39 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 407, (char) TextUtils.getCapsMode("", 0, 0));
                    Object[] name = new Object[1];
                    decodeBytes((byte) 0, (byte) 0, (byte) 1, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1901586004, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                  // Any failure leaves both loops at once, and the code after the loop rethrows
                  // it.
                  failure = th;
                  break decodeLoop;
                }
              }
              decoded = reversed;
            }
            // The final chars are wrapped in a new String, which callers then intern.
            out[0] = new String(decoded);
            return;
          }
          int step = decodeTock + 121;
          decodeTick = step % 128;
          int parity = step % 2;
          // Each step offsets encoded[shift] by keyIdx, then replaces it with the Character
          // returned by a reflected (int, int) method called with that value and seed.
          state.result = encoded[state.shift];
          decoded[state.shift] = (char) (keyIdx + state.result);
          int index = state.shift;
          char current = decoded[index];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = seed;
            args[0] = (int) current;
            Object method = ReflectionCache.methodCache.get(-697320721);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              Class owner = (Class) ReflectionCache.loadClass(4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 303 - TextUtils.getOffsetAfter("", 0), (char) View.MeasureSpec.getSize(0));
              Object[] name = new Object[1];
              decodeBytes((byte) 0, (byte) 0, (byte) 0, name);
              method = owner.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methodCache.put(-697320721, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            failure = th;
            break;
          }
          decoded[index] = charValue;
          try {
            Object[] args = {state, state};
            // The same cached (Object, Object) method is applied to state after every char. It
            // must advance state.shift, or the outer loop never reaches dataSize.
            Object method = ReflectionCache.methodCache.get(-1901586004);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              Class owner = (Class) ReflectionCache.loadClass(40 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), TextUtils.indexOf("", '0') + 408, (char) (android.os.Process.getGidForName("") + 1));
              Object[] name = new Object[1];
              decodeBytes((byte) 0, (byte) 0, (byte) 1, name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
            // The loop continues only after that call succeeds; a failure falls through to the
            // break.
            continue;
          } catch (Throwable th) {
            failure = th;
          }
          break;
        }
        // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause, when
        // present, is rethrown as the real error.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    /**
     * Builds the text from a decoded prefix, the action id, a decoded separator, the URL and a
     * one-char decoded suffix. StringBuilder appends "null" when the URL is absent.
     */
    @Override
    public String toString() {
      int i = 2 % 2;
      StringBuilder sb = new StringBuilder();
      Object[] prefix = new Object[1];
      decodeString(30 - KeyEvent.keyCodeFromString(""), 168 - ExpandableListView.getPackedPositionChild(0L), false, 17 - Color.argb(0, 0, 0, 0), new char[]{}, prefix);
      StringBuilder append = sb.append(((String) prefix[0]).intern()).append(getActionId());
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      Object[] separator = new Object[1];
      decodeString(10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 167, true, (ViewConfiguration.getWindowTouchSlop() >> 8) + 2, new char[]{}, separator);
      StringBuilder withUrl = append.append(((String) separator[0]).intern()).append(getTycUrl());
      int suffixSize = 1 - (ViewConfiguration.getTapTimeout() >> 16);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      Object[] suffix = new Object[1];
      decodeString(suffixSize, 196 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), false, View.resolveSizeAndState(0, 0, 0) + 1, new char[]{'\0'}, suffix);
      String text = withUrl.append(((String) suffix[0]).intern()).toString();
      int next = callTock + 51;
      callTick = next % 128;
      int parity = next % 2;
      return text;
    }

    // Builds a reflected method name from encodedData into out[0].
    private static void decodeBytes(short __dataSize, byte keyIdx, short domainIdx, Object[] out) {
      // dataPos starts at __dataSize * 3 + 4, and value starts at domainIdx + 72.
      int dataPos = __dataSize * 3 + 4;
      byte[] data = encodedData;
      int value = domainIdx + 72;
      int last = keyIdx * 3;
      // keyIdx * 3 + 1 bytes are produced, since the loop returns when idx reaches last.
      byte[] bytes = new byte[last + 1];
      int idx;
      // With no table, value is lowered by last and the read position moves one step forward
      // before the loop.
      if (data == null) {
        idx = 0;
        value += -last;
        dataPos++;
      } else {
        idx = 0;
      }
      while (true) {
        bytes[idx] = (byte) value;
        if (idx == last) {
          // This String constructor takes a high byte, and with 0 each char equals its byte masked
          // to 0..255.
          out[0] = new String(bytes, 0);
          return;
        }
        idx++;
        // Each byte after the first is the previous value minus the next table byte, narrowed to a
        // byte when stored.
        value += -data[dataPos];
        dataPos++;
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable leaves the method unchanged and nothing
      // is returned; callers write throw rethrowUnchecked(...) so the call site reads as a throw.
      throw (T) thrown;
    }
  }
}
