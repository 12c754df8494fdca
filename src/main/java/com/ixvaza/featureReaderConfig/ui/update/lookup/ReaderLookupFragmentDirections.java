/*
 * Builds navigation directions from a reader lookup screen. toReaderDetails creates a
 * ToReaderDetails action that carries a Device and a ReaderModel, and toLookUp hands off to
 * SelectReaderNavigationDirections. ToReaderDetails keeps both values in a HashMap under string
 * keys that decodeString rebuilds on every use from static character tables, reflective helpers
 * cached in MethodCache, and a final XOR pass. getArguments copies the map into a Bundle,
 * getActionId returns R.id.toReaderDetails, and equals, hashCode and toString read the values back
 * through getDevice and getReaderType. Four mutable static int counters are shared by every
 * instance; most methods add a constant to one counter, store the sum modulo 128 in another, and
 * some branch on the parity of that sum.
 */
package com.ixvaza.featureReaderConfig.ui.update.lookup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.SelectReaderNavigationDirections;
import com.ixvaza.reader.model.device.Device;
import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import support.DecodeState;
import support.MethodCache;

/**
 * Holder for the static factory methods that the lookup screen uses to build its outgoing
 * navigation actions.
 */
public class ReaderLookupFragmentDirections {
  /**
   * Private, so the class is never instantiated and is reached only through its static methods.
   */
  private ReaderLookupFragmentDirections() {
  }

  @NonNull
  public static ToReaderDetails toReaderDetails(@NonNull Device device,
      @NonNull ReaderModel readerType) {
    return new ToReaderDetails(device, readerType);
  }

  /**
   * Returns the action object built by SelectReaderNavigationDirections, so this screen reuses
   * that shared action and its argument handling instead of defining its own.
   */
  @NonNull
  public static SelectReaderNavigationDirections.ToLookUp toLookUp(@NonNull ReaderModel readerType) {
    return SelectReaderNavigationDirections.toLookUp(readerType);
  }

  /**
   * A NavDirections value pairs an action id with a Bundle of arguments. Instances are built only
   * through toReaderDetails, because the constructor is private.
   */
  public static class ToReaderDetails implements NavDirections {
    private static final int cipherSalt = 61;

    /**
     * seedIndex and nextSeedIndex are used only inside decodeString. Each write stores a
     * non-negative sum modulo 128, so both stay within 0..127.
     */
    private static int seedIndex = 0;

    private static int nextSeedIndex = 1;

    /**
     * stepCounter and stepFlag are static, so every instance and every call in the process updates
     * the same pair. Their values are always kept modulo 128.
     */
    private static int stepCounter = 0;

    private static int stepFlag = 1;

    /**
     * Raw map from decoded key strings to the device and reader type. getArguments, the getters
     * and equals read it back with casts.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The device is checked first and throws before anything is stored. A null readerType throws
     * only after the device entry is already in the map, but the half-built instance is never
     * returned.
     */
    @SuppressWarnings("unchecked")
    private ToReaderDetails(@NonNull Device device, @NonNull ReaderModel readerType) {
      if (device != null) {
        char[] encoded = {};
        // The offset and length here are the same expressions deviceKey uses, so both decode to
        // the same key. View.resolveSizeAndState(0, 0, 0) yields 0, which makes the offset 9.
        byte offset = (byte) (9 - View.resolveSizeAndState(0, 0, 0));
        int length = 6 - TextUtils.getOffsetBefore("", 0);
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        // HashMap compares keys with equals, so later reads need only a decode that produces the
        // same characters. intern also makes repeated decodes share a single String instance.
        arguments.put(((String) decoded[0]).intern(), device);
        if (readerType != null) {
          // Advances the shared counters before the second key is decoded. The parity computed
          // here is not read again in this constructor.
          int step = ToReaderDetails.stepCounter + 81;
          ToReaderDetails.stepFlag = step % 128;
          int stepParity = step % 2;
          char[] encoded2 = {};
          // Same expressions as in readerTypeKey, so the reader type is stored under the key that
          // method returns.
          byte offset2 = (byte) (71 - (ViewConfiguration.getLongPressTimeout() >> 16));
          int length2 = KeyEvent.getDeadChar(0, 0) + 10;
          Object[] decoded2 = new Object[1];
          decodeString(encoded2, offset2, length2, decoded2);
          // Stores the reader type only after the device, so a fully built instance always holds
          // both entries.
          arguments.put(((String) decoded2[0]).intern(), readerType);
          int nextStep = ToReaderDetails.stepFlag + 109;
          ToReaderDetails.stepCounter = nextStep % 128;
          if (nextStep % 2 != 0) {
            int failure = 42 / 0;
          }
          // Returning here skips the null-readerType error path that follows.
          return;
        }
        char[] encoded2 = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the global action key timeout is subtracted from 20. A positive timeout
        // gives offset 19, and a zero timeout gives 20.
        byte offset2 = (byte) (20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int length2 = ExpandableListView.getPackedPositionType(0L) + 72;
        Object[] decoded2 = new Object[1];
        decodeString(encoded2, offset2, length2, decoded2);
        String message = ((String) decoded2[0]).intern();
        // Reached only when device is non-null and readerType is null. The message is decoded the
        // same way as the keys.
        throw new IllegalArgumentException(message);
      }
      // Reached when device is null. readerType is never inspected on this path.
      char[] encoded = {};
      byte offset = (byte) (86 - (ViewConfiguration.getPressedStateDuration() >> 16));
      int length = (ViewConfiguration.getEdgeSlop() >> 16) + 68;
      Object[] decoded = new Object[1];
      decodeString(encoded, offset, length, decoded);
      String message = ((String) decoded[0]).intern();
      throw new IllegalArgumentException(message);
    }

    /**
     * Replaces the device entry in place and returns this, so calls can be chained. A null value
     * throws IllegalArgumentException, and the map is left unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToReaderDetails setDevice(@NonNull Device value) {
      int parity = 2 % 2;
      int step = ToReaderDetails.stepCounter + 99;
      ToReaderDetails.stepFlag = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      if (value != null) {
        AbstractMap destination = this.arguments;
        char[] encoded = {};
        // Gravity.getAbsoluteGravity(0, 0) returns 0 and Color.blue(0) returns 0, so the offset is
        // 9 and the length 6, the same pair the constructor and deviceKey use for the device key.
        byte offset = (byte) (9 - Gravity.getAbsoluteGravity(0, 0));
        int length = 6 - Color.blue(0);
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        // put overwrites whatever the constructor or an earlier setDevice stored under this key.
        destination.put(((String) decoded[0]).intern(), value);
        int nextStep = ToReaderDetails.stepCounter + 103;
        ToReaderDetails.stepFlag = nextStep % 128;
        if (nextStep % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return this;
      }
      char[] encoded = {};
      float minVolume = AudioTrack.getMinVolume();
      // AudioTrack.getMinVolume() is 0.0, so its sign is 0 and the offset is 86. That is the same
      // offset the constructor uses for its null-device message.
      byte offset = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 86);
      int length = KeyEvent.keyCodeFromString("") + 68;
      Object[] decoded = new Object[1];
      decodeString(encoded, offset, length, decoded);
      String message = ((String) decoded[0]).intern();
      throw new IllegalArgumentException(message);
    }

    /**
     * Same contract as setDevice, applied to the reader type entry: it replaces the value, returns
     * this, and throws IllegalArgumentException on null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToReaderDetails setReaderType(@NonNull ReaderModel value) {
      int parity = 2 % 2;
      int step = ToReaderDetails.stepCounter + 83;
      ToReaderDetails.stepFlag = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      if (value != null) {
        AbstractMap destination = this.arguments;
        char[] encoded = {};
        byte offset = (byte) (TextUtils.indexOf("", '0', 0) + 72);
        int length = 10 - (Process.myPid() >> 22);
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        // Overwrites the reader type entry in place. The device entry is not touched.
        destination.put(((String) decoded[0]).intern(), value);
        int nextStep = ToReaderDetails.stepCounter + 5;
        ToReaderDetails.stepFlag = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
      }
      char[] encoded = {};
      // Reached only for a null value. The map is not modified before the exception is thrown.
      byte offset = (byte) (19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
      int length = (ViewConfiguration.getScrollBarSize() >> 8) + 72;
      Object[] decoded = new Object[1];
      decodeString(encoded, offset, length, decoded);
      String message = ((String) decoded[0]).intern();
      throw new IllegalArgumentException(message);
    }

    // The bundle keys that the constructor puts the device and the reader type under (hidden strings);
    // ReaderDetailsFragmentArgs reads the arguments back under them.
    @NonNull
    public static String deviceKey() {
      char[] encoded = {};
      byte offset = (byte) (9 - View.resolveSizeAndState(0, 0, 0));
      int length = 6 - TextUtils.getOffsetBefore("", 0);
      Object[] decoded = new Object[1];
      decodeString(encoded, offset, length, decoded);
      return ((String) decoded[0]).intern();
    }

    /**
     * Like deviceKey, this decodes its string again on every call instead of caching it. Each call
     * also runs the seed-counter updates inside decodeString.
     */
    @NonNull
    public static String readerTypeKey() {
      char[] encoded = {};
      byte offset = (byte) (71 - (ViewConfiguration.getLongPressTimeout() >> 16));
      int length = KeyEvent.getDeadChar(0, 0) + 10;
      Object[] decoded = new Object[1];
      decodeString(encoded, offset, length, decoded);
      return ((String) decoded[0]).intern();
    }

    /**
     * Builds a new Bundle on every call, so a caller can modify the result without touching the
     * stored arguments. Each value is written as Parcelable or Serializable based on its declared
     * class, not on its runtime object.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      int parity = 2 % 2;
      Bundle __outBundle = new Bundle();
      AbstractMap source1 = this.arguments;
      char[] encoded1 = {};
      byte offset1 = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 9);
      int length1 = TextUtils.indexOf("", "", 0) + 6;
      Object[] decoded1 = new Object[1];
      decodeString(encoded1, offset1, length1, decoded1);
      // The labeled block lets the Serializable path break out past the putParcelable call at its
      // end once the entry has been written.
      deviceArgument: {
        if (source1.containsKey(((String) decoded1[0]).intern())) {
          AbstractMap source2 = this.arguments;
          char[] encoded2 = {};
          byte offset2 = (byte) (9 - Drawable.resolveOpacity(0, 0));
          int length2 = (ViewConfiguration.getTapTimeout() >> 16) + 6;
          Object[] decoded2 = new Object[1];
          decodeString(encoded2, offset2, length2, decoded2);
          Device device = (Device) source2.get(((String) decoded2[0]).intern());
          // A class-level check. When Device is Parcelable, the whole inner branch is skipped and
          // the value goes straight to putParcelable.
          if (!Parcelable.class.isAssignableFrom(Device.class)) {
            int flag = ToReaderDetails.stepFlag;
            int step = flag + 23;
            ToReaderDetails.stepCounter = step % 128;
            int stepParity = step % 2;
            // A null device skips this branch and falls through to putParcelable. A null entry is
            // therefore written even when Device is neither Parcelable nor Serializable.
            if (device != null) {
              flag += 71;
              ToReaderDetails.stepCounter = flag % 128;
              if (flag % 2 != 0) {
                Serializable.class.isAssignableFrom(Device.class);
                ((Object) null).hashCode();
                throw null;
              }
              if (Serializable.class.isAssignableFrom(Device.class)) {
                char[] encoded3 = {};
                byte offset3 = (byte) (9 - (ViewConfiguration.getLongPressTimeout() >> 16));
                int length3 = 5 - ExpandableListView.getPackedPositionChild(0L);
                Object[] decoded3 = new Object[1];
                decodeString(encoded3, offset3, length3, decoded3);
                __outBundle.putSerializable(((String) decoded3[0]).intern(),
                    (Serializable) Serializable.class.cast(device));
                break deviceArgument;
              }
              // Reached when Device is neither Parcelable nor Serializable and the value is
              // non-null. The message starts with the class name, so the failing type is visible.
              StringBuilder sb = new StringBuilder().append(Device.class.getName());
              char[] encoded3 = {};
              byte offset3 = (byte) (4 - View.MeasureSpec.getSize(0));
              int length3 = 62 - TextUtils.getTrimmedLength("");
              Object[] decoded3 = new Object[1];
              decodeString(encoded3, offset3, length3, decoded3);
              StringBuilder sb20 = sb.append(((String) decoded3[0]).intern());
              throw new UnsupportedOperationException(sb20.toString());
            }
          }
          // Reached when Device is Parcelable or the stored device is null.
          // Parcelable.class.cast(null) returns null, so a null device becomes a null entry rather
          // than an error.
          char[] encoded3 = {};
          byte offset3 = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 9);
          int length3 = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
          Object[] decoded3 = new Object[1];
          decodeString(encoded3, offset3, length3, decoded3);
          __outBundle.putParcelable(((String) decoded3[0]).intern(), (Parcelable) Parcelable.class.cast(device));
        }
      }
      AbstractMap source46 = this.arguments;
      char[] encoded4 = {};
      byte offset4 = (byte) (71 - ExpandableListView.getPackedPositionGroup(0L));
      int length4 = View.getDefaultSize(0, 0) + 10;
      Object[] decoded4 = new Object[1];
      decodeString(encoded4, offset4, length4, decoded4);
      // The reader type goes through the same three outcomes as the device: Serializable, an
      // UnsupportedOperationException, or Parcelable. Here they are written as if/else instead of
      // a labeled block.
      if (source46.containsKey(((String) decoded4[0]).intern())) {
        int step52 = ToReaderDetails.stepFlag + 13;
        ToReaderDetails.stepCounter = step52 % 128;
        int stepParity53 = step52 % 2;
        AbstractMap source54 = this.arguments;
        char[] encoded5 = {};
        byte offset5 = (byte) (71 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int length5 = 10 - View.resolveSizeAndState(0, 0, 0);
        Object[] decoded5 = new Object[1];
        decodeString(encoded5, offset5, length5, decoded5);
        ReaderModel readerModel60 = (ReaderModel) source54.get(((String) decoded5[0]).intern());
        // The Serializable path is taken only when ReaderModel is not Parcelable and the value is
        // non-null. Every other case, including a null value, takes the else branch to
        // putParcelable.
        if (!Parcelable.class.isAssignableFrom(ReaderModel.class) && readerModel60 != null) {
          int step61 = ToReaderDetails.stepCounter + 85;
          ToReaderDetails.stepFlag = step61 % 128;
          if (step61 % 2 == 0) {
            Serializable.class.isAssignableFrom(ReaderModel.class);
            ((Object) null).hashCode();
            throw null;
          }
          // A non-Parcelable, non-Serializable ReaderModel cannot be placed in a Bundle, so this
          // fails with UnsupportedOperationException.
          if (!Serializable.class.isAssignableFrom(ReaderModel.class)) {
            StringBuilder sb = new StringBuilder().append(ReaderModel.class.getName());
            char[] encoded6 = {};
            byte offset6 = (byte) (4 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            int length6 = Color.green(0) + 62;
            Object[] decoded6 = new Object[1];
            decodeString(encoded6, offset6, length6, decoded6);
            StringBuilder sb70 = sb.append(((String) decoded6[0]).intern());
            throw new UnsupportedOperationException(sb70.toString());
          }
          int step71 = ToReaderDetails.stepCounter + 45;
          ToReaderDetails.stepFlag = step71 % 128;
          int stepParity72 = step71 % 2;
          char[] encoded6 = {};
          byte offset6 = (byte) (Color.red(0) + 71);
          long elapsedCpuTime = Process.getElapsedCpuTime();
          int length6 = 11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
          Object[] decoded6 = new Object[1];
          decodeString(encoded6, offset6, length6, decoded6);
          __outBundle.putSerializable(((String) decoded6[0]).intern(),
              (Serializable) Serializable.class.cast(readerModel60));
        } else {
          char[] encoded6 = {};
          byte offset6 = (byte) (71 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
          int length6 = View.MeasureSpec.getSize(0) + 10;
          Object[] decoded6 = new Object[1];
          decodeString(encoded6, offset6, length6, decoded6);
          __outBundle.putParcelable(((String) decoded6[0]).intern(),
              (Parcelable) Parcelable.class.cast(readerModel60));
        }
      }
      // A key missing from the map simply produces no entry in the Bundle. No default value is
      // written.
      return __outBundle;
    }

    /**
     * Navigation resolves the destination from this resource id. The arguments come from
     * getArguments.
     */
    @Override
    @IdRes
    public int getActionId() {
      int parity = 2 % 2;
      int step = ToReaderDetails.stepCounter + 41;
      ToReaderDetails.stepFlag = step % 128;
      int stepParity = step % 2;
      // The id is read before the parity check, so the value returned does not depend on the
      // counters.
      int toReaderDetails = R.id.toReaderDetails;
      if (stepParity == 0) {
        int failure = 88 / 0;
      }
      return toReaderDetails;
    }

    /**
     * Looks the device up in the map under a key decoded at call time. Which decode runs depends
     * on the parity of stepCounter + 41.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Device getDevice() {
      int parity = 2 % 2;
      int step = ToReaderDetails.stepCounter + 41;
      ToReaderDetails.stepFlag = step % 128;
      AbstractMap source;
      Object key;
      // The two branches differ only in the expressions they pass to decodeString. The map being
      // read is the same in both.
      if (step % 2 == 0) {
        source = this.arguments;
        char[] encoded = {};
        byte offset = (byte) (48 << ViewConfiguration.getJumpTapTimeout() - 96);
        int length = 19 / (ViewConfiguration.getScrollDefaultDelay() >>> 3);
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        key = decoded[0];
      } else {
        source = this.arguments;
        char[] encoded = {};
        // getJumpTapTimeout() >> 16 is 0 for any timeout under 65536 ms, which gives offset 9, the
        // value deviceKey starts from.
        byte offset = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 9);
        int length = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        key = decoded[0];
      }
      // The cast does not check for null. If no entry exists under the key, this returns null
      // despite the @NonNull annotation.
      Device device = (Device) source.get(((String) key).intern());
      int nextStep = ToReaderDetails.stepFlag + 17;
      ToReaderDetails.stepCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      return device;
    }

    /**
     * Mirrors getDevice for the reader type. Here the branch is chosen by the parity of stepFlag +
     * 21.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ReaderModel getReaderType() {
      int parity = 2 % 2;
      int step = ToReaderDetails.stepFlag + 21;
      ToReaderDetails.stepCounter = step % 128;
      AbstractMap source;
      Object key;
      if (step % 2 != 0) {
        source = this.arguments;
        char[] encoded = {};
        byte offset = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() + 163);
        int length = 72 << View.getDefaultSize(1, 0);
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        key = decoded[0];
      } else {
        source = this.arguments;
        char[] encoded = {};
        byte offset = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 71);
        int length = 10 - View.getDefaultSize(0, 0);
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        key = decoded[0];
      }
      // Returns null if the map holds no value under the decoded key.
      return (ReaderModel) source.get(((String) key).intern());
    }

    /**
     * Two directions are equal when they are the same class, hold the same set of keys, have equal
     * device and reader type values (null-safe), and share the same action id.
     */
    @Override
    public boolean equals(Object object) {
      int parity = 2 % 2;
      boolean same = true;
      if (this == object) {
        int step = ToReaderDetails.stepFlag + 19;
        ToReaderDetails.stepCounter = step % 128;
        return step % 2 != 0 ? false : same;
      }
      // getClass comparison instead of instanceof, so an instance of a subclass never equals a
      // ToReaderDetails.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      int step = ToReaderDetails.stepFlag + 33;
      ToReaderDetails.stepCounter = step % 128;
      int stepParity = step % 2;
      ToReaderDetails that = (ToReaderDetails) object;
      AbstractMap source6 = this.arguments;
      char[] encoded1 = {};
      long elapsedCpuTime = Process.getElapsedCpuTime();
      byte offset1 = (byte) (10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
      int length1 = 6 - (KeyEvent.getMaxKeyCode() >> 16);
      Object[] decoded1 = new Object[1];
      decodeString(encoded1, offset1, length1, decoded1);
      boolean hasDevice = source6.containsKey(((String) decoded1[0]).intern());
      AbstractMap source8 = that.arguments;
      char[] encoded2 = {};
      // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216. Adding 16777225 gives 9, the same
      // offset the device key is decoded from.
      byte offset2 = (byte) (Color.rgb(0, 0, 0) + 16777225);
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int length2 = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      Object[] decoded2 = new Object[1];
      decodeString(encoded2, offset2, length2, decoded2);
      // The key-presence check runs before the values are compared, so a missing entry and a
      // stored null are not treated as the same.
      if (hasDevice != source8.containsKey(((String) decoded2[0]).intern())) {
        int step14 = ToReaderDetails.stepCounter + 73;
        ToReaderDetails.stepFlag = step14 % 128;
        return step14 % 2 == 0;
      }
      // Null-safe comparison: if this device is null, the other must be null too. If it is
      // non-null, Device.equals decides.
      if (getDevice() != null) {
        int step15 = ToReaderDetails.stepCounter + 123;
        ToReaderDetails.stepFlag = step15 % 128;
        if (step15 % 2 == 0) {
          getDevice().equals(that.getDevice());
          ((Object) null).hashCode();
          throw null;
        }
        if (!getDevice().equals(that.getDevice())) {
          return false;
        }
      } else if (that.getDevice() != null) {
        return false;
      }
      AbstractMap source21 = this.arguments;
      char[] encoded3 = {};
      byte offset3 = (byte) (TextUtils.indexOf("", '0') + 72);
      int length3 = View.combineMeasuredStates(0, 0) + 10;
      Object[] decoded3 = new Object[1];
      decodeString(encoded3, offset3, length3, decoded3);
      // Same presence check as for the device, this time for the reader type key in both maps.
      boolean hasReaderType = source21.containsKey(((String) decoded3[0]).intern());
      AbstractMap source23 = that.arguments;
      char[] encoded4 = {};
      byte offset4 = (byte) (71 - Gravity.getAbsoluteGravity(0, 0));
      int length4 = 9 - TextUtils.indexOf("", '0', 0, 0);
      Object[] decoded4 = new Object[1];
      decodeString(encoded4, offset4, length4, decoded4);
      if (hasReaderType != source23.containsKey(((String) decoded4[0]).intern())) {
        return false;
      }
      // Same null-safe pattern for the reader type. Any mismatch returns false.
      if (getReaderType() != null ? !getReaderType().equals(that.getReaderType())
          : that.getReaderType() != null) {
        int step29 = ToReaderDetails.stepCounter + 11;
        ToReaderDetails.stepFlag = step29 % 128;
        if (step29 % 2 == 0) {
          throw null;
        }
        return false;
      }
      // Compared last, after both argument values have matched.
      if (getActionId() != that.getActionId()) {
        int step30 = ToReaderDetails.stepCounter + 23;
        ToReaderDetails.stepFlag = step30 % 128;
        if (step30 % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return false;
      }
      return true;
    }

    /**
     * Consistent with equals: device, reader type and action id feed the hash, so equal directions
     * produce equal hashes. Each getter call also advances the shared counters.
     */
    @Override
    public int hashCode() {
      int parity = 2 % 2;
      int step = ToReaderDetails.stepCounter + 1;
      ToReaderDetails.stepFlag = step % 128;
      int stepParity = step % 2;
      int fallback = 0;
      int deviceHash;
      if (getDevice() != null) {
        int step2 = ToReaderDetails.stepCounter + 21;
        ToReaderDetails.stepFlag = step2 % 128;
        if (step2 % 2 == 0) {
          getDevice().hashCode();
          throw null;
        }
        deviceHash = getDevice().hashCode();
      } else {
        deviceHash = 0;
      }
      // A missing or null reader type contributes 0, the value of fallback, just as a null device
      // contributes 0 above.
      int readerTypeHash = getReaderType() != null ? getReaderType().hashCode() : fallback;
      deviceHash += 31;
      // Adding 31 to deviceHash matches starting from 1 and multiplying by 31. Example: deviceHash
      // 1, readerTypeHash 2 and actionId 3 give (32 * 31 + 2) * 31 + 3 = 30817. Overflow wraps
      // silently in int arithmetic.
      int result = (deviceHash * 31 + readerTypeHash) * 31 + getActionId();
      int step4 = ToReaderDetails.stepFlag + 27;
      ToReaderDetails.stepCounter = step4 % 128;
      int stepParity4 = step4 % 2;
      return result;
    }

    /**
     * Joins decoded labels with the action id, the device and the reader type. The device and
     * reader type are appended through StringBuilder.append(Object), so a null value prints as the
     * text null.
     */
    @NonNull
    @Override
    public String toString() {
      int parity = 2 % 2;
      StringBuilder builder = new StringBuilder();
      char[] encoded1 = {};
      byte offset1 = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 91);
      int length1 = 24 - MotionEvent.axisFromString("");
      Object[] decoded1 = new Object[1];
      decodeString(encoded1, offset1, length1, decoded1);
      // The label text is decoded on every call. Nothing in toString is cached between calls.
      StringBuilder sb = builder.append(((String) decoded1[0]).intern()).append(getActionId());
      char[] encoded2 = {};
      byte offset2 = (byte) (View.MeasureSpec.getSize(0) + 79);
      int length2 = 9 - (Process.myTid() >> 22);
      Object[] decoded2 = new Object[1];
      decodeString(encoded2, offset2, length2, decoded2);
      StringBuilder sb11 = sb.append(((String) decoded2[0]).intern()).append(getDevice());
      char[] encoded3 = {};
      byte offset3 = (byte) (83 - View.combineMeasuredStates(0, 0));
      int length3 = 13 - (Process.myPid() >> 22);
      Object[] decoded3 = new Object[1];
      decodeString(encoded3, offset3, length3, decoded3);
      StringBuilder sb17 = sb11.append(((String) decoded3[0]).intern()).append(getReaderType());
      // Unlike the other encoded arrays, this one holds a single character. It supplies the
      // closing text of the result.
      char[] encoded4 = {'\u3614'};
      byte offset4 = (byte) (45 - View.resolveSize(0, 0));
      int length4 = -TextUtils.indexOf("", '0', 0, 0);
      Object[] decoded4 = new Object[1];
      decodeString(encoded4, offset4, length4, decoded4);
      String text = sb17.append(((String) decoded4[0]).intern()).toString();
      // The counter update happens after the string is built, so it cannot affect the returned
      // text.
      int step24 = ToReaderDetails.stepCounter + 53;
      ToReaderDetails.stepFlag = step24 % 128;
      int stepParity24 = step24 % 2;
      return text;
    }

    /**
     * Passed through the same reflective char conversion as the grid characters. The converted
     * value is used as the grid width in decodeString.
     */
    private static char xorKey = '\u50bf';

    /**
     * Static grid table. decodeString converts its characters into a local copy and never changes
     * this array, so every decode starts from the same table.
     */
    private static char[] keyChars = new char[] {};

    /**
     * Bytes that expandBytes adds, as running deltas, to build the method names it returns.
     */
    private static final byte[] cipherBytes = new byte[] {};

    // Builds a reflective method name from cipherBytes.
    private static void expandBytes(int indexSeed, byte valueSeed, short lengthSeed, Object[] result) {
      byte[] source = cipherBytes;
      int length = 1 - lengthSeed * 2;
      int sourceIndex = 4 - indexSeed * 3;
      int value = 109 - valueSeed * 6;
      byte[] byteData = new byte[length];
      int dataIndex;
      if (source == null) {
        value = sourceIndex + value;
        sourceIndex++;
        dataIndex = 0;
      } else {
        dataIndex = 0;
      }
      while (true) {
        int nextIndex = dataIndex + 1;
        byteData[dataIndex] = (byte) value;
        if (nextIndex == length) {
          // String(byte[], int hibyte) builds each char from the byte's low eight bits, with the
          // high byte set to 0 here.
          result[0] = new String(byteData, 0);
          return;
        }
        value += source[sourceIndex];
        sourceIndex++;
        dataIndex = nextIndex;
      }
    }

    // Decodes an obfuscated string constant pairwise through a character grid.
    private static void decodeString(char[] keyChars, byte cipherSalt, int algoSeed, Object[] result) {
      try {
        int parity = 2 % 2;
        // A new state object on each call holds the pair index and the row and column fields that
        // this method and the reflective helpers share. Separate calls therefore never share pair
        // state.
        DecodeState decodeState = new DecodeState();
        char[] table = ToReaderDetails.keyChars;
        Throwable failure;
        decode: {
          // The static table is a non-null array, so this block always runs. For an empty table
          // the loop body is skipped and mapped stays empty.
          if (table != null) {
            int step = seedIndex + 97;
            nextSeedIndex = step % 128;
            int stepParity = step % 2;
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            int position = 0;
            while (position < tableLength) {
              int loopStep = nextSeedIndex + 35;
              seedIndex = loopStep % 128;
              if (loopStep % 2 != 0) {
                char original = table[position];
                char converted;
                try {
                  Object[] invokeArgs = {(int) original};
                  // The conversion Method is cached in MethodCache under a fixed int id. Only the
                  // first lookup loads the class and resolves the method, whose name expandBytes
                  // builds and which takes one int parameter.
                  Object method = MethodCache.methods.get(-575367556);
                  if (method == null) {
                    int classSeed = 18 - (Process.myTid() >> 22);
                    float minVolume = AudioTrack.getMinVolume();
                    Class loaderClass = (Class) MethodCache.loadClass(classSeed,
                        1285 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (char) (7695 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                    byte nameSeed = (byte) 0;
                    byte nameValue = (byte) (nameSeed + 1);
                    Object[] name = new Object[1];
                    expandBytes(nameSeed, nameValue, (byte) (nameValue - 1), name);
                    method = loaderClass.getMethod((String) name[0], int.class);
                    MethodCache.methods.put(-575367556, method);
                  }
                  // A static method, so it is invoked on null. The boxed Character result is
                  // unboxed into converted.
                  converted = (Character) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                mapped[position] = converted;
                position >>>= 1;
                continue;
              }
              // Converts one grid character through the cached method and stores it in mapped at
              // the same position.
              char original = table[position];
              char converted;
              try {
                Object[] invokeArgs = {(int) original};
                Object method = MethodCache.methods.get(-575367556);
                if (method == null) {
                  Class loaderClass = (Class) MethodCache.loadClass(MotionEvent.axisFromString("") + 19,
                      TextUtils.indexOf("", "", 0, 0) + 1285,
                      (char) (7695 - (Process.myPid() >> 22)));
                  byte nameSeed = (byte) 0;
                  byte nameValue = (byte) (nameSeed + 1);
                  Object[] name = new Object[1];
                  expandBytes(nameSeed, nameValue, (byte) (nameValue - 1), name);
                  method = loaderClass.getMethod((String) name[0], int.class);
                  MethodCache.methods.put(-575367556, method);
                }
                converted = (Character) ((Method) method).invoke(null, invokeArgs);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              mapped[position] = converted;
              position++;
            }
            // From here on the converted copy serves as the lookup grid. The static table itself
            // is left as it was.
            table = mapped;
          }
          char key = ToReaderDetails.xorKey;
          char width;
          try {
            Object[] invokeArgs = {(int) key};
            Object method = MethodCache.methods.get(-575367556);
            if (method == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class loaderClass = (Class) MethodCache.loadClass(18
                  - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1285,
                  (char) (7695 - Color.alpha(0)));
              byte nameSeed = (byte) 0;
              byte nameValue = (byte) (nameSeed + 1);
              Object[] name = new Object[1];
              expandBytes(nameSeed, nameValue, (byte) (nameValue - 1), name);
              method = loaderClass.getMethod((String) name[0], int.class);
              MethodCache.methods.put(-575367556, method);
            }
            // The converted xorKey becomes the grid width, so a grid cell's index is row * width +
            // column.
            width = (Character) ((Method) method).invoke(null, invokeArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break decode;
          }
          // An odd length leaves a trailing character with no partner, which is decoded alone by
          // subtracting the salt. Example: algoSeed 7 gives pairedLength 6, pairs (0,1), (2,3) and
          // (4,5), and a lone index 6.
          char[] byteData = new char[algoSeed];
          int pairedLength;
          if (algoSeed % 2 != 0) {
            pairedLength = algoSeed - 1;
            byteData[pairedLength] = (char) (keyChars[pairedLength] - cipherSalt);
          } else {
            pairedLength = algoSeed;
          }
          // With a length of 0 or 1 there are no pairs, and only the lone-character step and the
          // XOR pass apply.
          if (pairedLength > 1) {
            int step = nextSeedIndex + 103;
            seedIndex = step % 128;
            int stepParity = step % 2;
            decodeState.index = 0;
            while (decodeState.index < pairedLength) {
              decodeState.firstChar = keyChars[decodeState.index];
              decodeState.secondChar = keyChars[decodeState.index + 1];
              // A pair of identical characters skips the grid entirely: both characters just have
              // the salt subtracted.
              if (decodeState.firstChar == decodeState.secondChar) {
                byteData[decodeState.index] = (char) (decodeState.firstChar - cipherSalt);
                byteData[decodeState.index + 1] = (char) (decodeState.secondChar - cipherSalt);
                int pairStep = nextSeedIndex + 95;
                seedIndex = pairStep % 128;
                int pairParity = pairStep % 2;
              } else {
                int column;
                try {
                  Object[] invokeArgs = new Object[13];
                  invokeArgs[12] = decodeState;
                  invokeArgs[11] = (int) width;
                  invokeArgs[10] = decodeState;
                  invokeArgs[9] = decodeState;
                  invokeArgs[8] = (int) width;
                  invokeArgs[7] = decodeState;
                  invokeArgs[6] = decodeState;
                  invokeArgs[5] = (int) width;
                  invokeArgs[4] = decodeState;
                  invokeArgs[3] = decodeState;
                  invokeArgs[2] = (int) width;
                  invokeArgs[1] = decodeState;
                  invokeArgs[0] = decodeState;
                  // The helper gets the shared state object and the width in several slots. It
                  // returns a column, which is compared with secondColumn, and the later branches
                  // also read the row and column fields of the state.
                  Object method = MethodCache.methods.get(33825412);
                  if (method == null) {
                    Class loaderClass = (Class) MethodCache.loadClass(4 - Color.alpha(0),
                        1612 - KeyEvent.getDeadChar(0, 0),
                        (char) (-16711797 - Color.rgb(0, 0, 0)));
                    byte nameSeed = (byte) 0;
                    byte nameValue = (byte) nameSeed;
                    Object[] name = new Object[1];
                    expandBytes(nameSeed, nameValue, (byte) nameValue, name);
                    method = loaderClass.getMethod((String) name[0], Object.class, Object.class,
                        int.class, Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class);
                    MethodCache.methods.put(33825412, method);
                  }
                  // The boxed Integer result is unboxed, so a null return would surface as a
                  // NullPointerException inside the try block.
                  column = (Integer) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                // When the returned column equals secondColumn, a second helper computes the first
                // cell. The second cell is computed directly, for example secondRow 2,
                // secondColumn 3 and width 5 give cell 13.
                if (column == decodeState.secondColumn) {
                  int firstCell;
                  try {
                    Object[] invokeArgs = new Object[11];
                    invokeArgs[10] = decodeState;
                    invokeArgs[9] = (int) width;
                    invokeArgs[8] = decodeState;
                    invokeArgs[7] = (int) width;
                    invokeArgs[6] = (int) width;
                    invokeArgs[5] = decodeState;
                    invokeArgs[4] = decodeState;
                    invokeArgs[3] = (int) width;
                    invokeArgs[2] = (int) width;
                    invokeArgs[1] = decodeState;
                    invokeArgs[0] = decodeState;
                    // Cached under its own id, separate from the conversion method and the column
                    // helper.
                    Object method = MethodCache.methods.get(1801869758);
                    if (method == null) {
                      method = ((Class) MethodCache.loadClass(17
                          - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                          38 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                          (char) (12036 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
                          .getMethod("", Object.class, Object.class, int.class, int.class,
                              Object.class, Object.class, int.class, int.class, Object.class,
                              int.class, Object.class);
                      MethodCache.methods.put(1801869758, method);
                    }
                    firstCell = (Integer) ((Method) method).invoke(null, invokeArgs);
                  } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                  }
                  int secondCell = decodeState.secondRow * width + decodeState.secondColumn;
                  // Both output characters come from the converted grid, not from the input
                  // characters.
                  byteData[decodeState.index] = table[firstCell];
                  byteData[decodeState.index + 1] = table[secondCell];
                } else if (decodeState.firstRow == decodeState.secondRow) {
                  // Same row: both columns move one step back, wrapping around.
                  decodeState.firstColumn = (decodeState.firstColumn + width - 1) % width;
                  // Adding width before taking the remainder keeps the result non-negative. With
                  // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, the last column.
                  decodeState.secondColumn = (decodeState.secondColumn + width - 1) % width;
                  int firstCell = decodeState.firstRow * width + decodeState.firstColumn;
                  int secondCell = decodeState.secondRow * width + decodeState.secondColumn;
                  byteData[decodeState.index] = table[firstCell];
                  byteData[decodeState.index + 1] = table[secondCell];
                } else {
                  // Different row and column: the columns are swapped.
                  int firstCell = decodeState.firstRow * width + decodeState.secondColumn;
                  // Example with width 5: first (row 1, column 0) and second (row 3, column 2)
                  // give cells 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                  int secondCell = decodeState.secondRow * width + decodeState.firstColumn;
                  byteData[decodeState.index] = table[firstCell];
                  byteData[decodeState.index + 1] = table[secondCell];
                }
              }
              // Steps to the next pair. The loop ends once index reaches pairedLength, so the odd
              // tail is never touched here.
              decodeState.index += 2;
            }
          }
          // The XOR runs over all algoSeed characters, including the odd tail and identical pairs.
          // It is applied after the grid step, so the grid works on un-XORed characters.
          for (int charIndex = 0; charIndex < algoSeed; charIndex++) {
            byteData[charIndex] ^= 0x359a;
          }
          result[0] = new String(byteData);
          return;
        }
        // Method.invoke wraps exceptions thrown by the invoked method in
        // InvocationTargetException. Rethrowing the cause surfaces the original exception instead
        // of the wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        // Every failure, checked or not, leaves this method through sneakyThrow, so no throws
        // clause is needed and the callers do not catch anything.
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Because of erasure the cast to T is not checked at runtime, so a checked Throwable passes
     * through undeclared. The RuntimeException return type lets callers write throw
     * sneakyThrow(...), which tells the compiler the path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
