/*
 * Creates the navigation action from the custom-tip screen to the tip screen and packages its
 * optional money argument for androidx Navigation. The action keeps the argument in a map under a
 * key string that decodeString builds at runtime. getArguments turns that map into a Bundle, and
 * getActionId supplies the destination action. decodeString builds each string from the shared
 * character table: it maps characters through static methods found by reflection and cached in
 * MethodResolver.methodCache, then slices, masks, rotates, reverses and shifts the result.
 * decodeName builds the names for those lookups, and sneakyThrow rethrows any failure without
 * wrapping it.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.ixvaza.featureSocialTip.R;
import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;

import support.IndexHolder;
import o.MethodResolver;
import androidx.navigation.NavDirections;

public class CustomTipFragmentDirections {
  /**
   * Not instantiable; callers get actions only through the static factory below.
   */
  private CustomTipFragmentDirections() {
  }

  /**
   * The returned action has no argument set, so getArguments will still write the key with a null
   * value.
   */
  public static ActionCustomTipFragmentToTipFragment actionCustomTipFragmentToTipFragment() {
    return new ActionCustomTipFragmentToTipFragment();
  }

  public static class ActionCustomTipFragmentToTipFragment implements NavDirections {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE = 197;
    private static char[] encodedChars = new char[]{};

    /**
     * Raw map of argument values by key. Whether the key is present is tracked apart from its
     * value: a key set to null and a key never set read the same through the getter but differ in
     * equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionCustomTipFragmentToTipFragment() {
    }

    /**
     * Stores the value, null included, and returns this so calls can be chained. Every method
     * rebuilds the key with the same decodeString inputs so that all of them address the same map
     * entry.
     */
    public ActionCustomTipFragmentToTipFragment setCustomTipAmount(MaterialMoney customTipAmount) {
      Object[] key = new Object[1];
      decodeString(new int[]{}, true, new byte[]{}, key);
      this.arguments.put(((String) key[0]).intern(), customTipAmount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Object[] key = new Object[1];
      decodeString(new int[]{}, true, new byte[]{}, key);
      String argumentKey = ((String) key[0]).intern();
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey(argumentKey)) {
        MaterialMoney customTipAmount = (MaterialMoney) arguments.get(argumentKey);
        // The Parcelable test is on the class, not the instance, so the branch is fixed for
        // MaterialMoney. A null value always takes the putParcelable path.
        if (Parcelable.class.isAssignableFrom(MaterialMoney.class) || customTipAmount == null) {
          __outBundle.putParcelable(argumentKey, (Parcelable) Parcelable.class.cast(customTipAmount));
        } else if (Serializable.class.isAssignableFrom(MaterialMoney.class)) {
          __outBundle.putSerializable(argumentKey, (Serializable) Serializable.class.cast(customTipAmount));
        } else {
          Object[] message = new Object[1];
          decodeString(new int[]{}, false, new byte[]{}, message);
          // The decoded message is appended to the class name, so the error names the type that
          // could not be stored.
          throw new UnsupportedOperationException(MaterialMoney.class.getName() + ((String) message[0]).intern());
        }
      } else {
        // An action whose argument was never set still writes the key with a null value, so the
        // receiving side always finds the key.
        __outBundle.putSerializable(argumentKey, null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_CustomTipFragment_to_TipFragment;
    }

    public MaterialMoney getCustomTipAmount() {
      Object[] key = new Object[1];
      decodeString(new int[]{}, true, new byte[]{}, key);
      // Returns null both when the argument was never set and when it was set to null.
      return (MaterialMoney) arguments.get(((String) key[0]).intern());
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCustomTipFragmentToTipFragment that = (ActionCustomTipFragmentToTipFragment) object;
      Object[] key = new Object[1];
      decodeString(new int[]{}, true, new byte[]{}, key);
      Object[] otherKey = new Object[1];
      decodeString(new int[]{}, true, new byte[]{}, otherKey);
      // Two separately decoded copies of the same key compare whether each action has the argument
      // present, independent of its value.
      if (arguments.containsKey(((String) key[0]).intern()) != that.arguments.containsKey(((String) otherKey[0]).intern())) {
        return false;
      }
      // Null-safe value comparison: two null amounts are equal, and a null amount never equals a
      // non-null one.
      if (getCustomTipAmount() != null ? !getCustomTipAmount().equals(that.getCustomTipAmount()) : that.getCustomTipAmount() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals except key presence, which equals is stricter about. For
      // example, a null amount and action id A give 31*(31*1+0)+A = 961+A.
      result = 31 * result + (getCustomTipAmount() != null ? getCustomTipAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      Object[] prefix = new Object[1];
      decodeString(new int[]{}, true, new byte[]{}, prefix);
      Object[] separator = new Object[1];
      // The mask here has a 1 at some positions, so those characters go through the first of the
      // two per-character transforms in decodeString.
      decodeString(new int[]{}, true, new byte[]{0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0, 1}, separator);
      Object[] suffix = new Object[1];
      decodeString(new int[]{}, true, new byte[]{1}, suffix);
      // Prints as prefix, action id, separator, amount, suffix; a null amount is printed as "null"
      // by string concatenation.
      return ((String) prefix[0]).intern() + getActionId()
          + ((String) separator[0]).intern() + getCustomTipAmount()
          + ((String) suffix[0]).intern();
    }

    // Decodes an obfuscated string from the shared character table; the result is stored in out[0].
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] out) {
      // Any throwable raised anywhere in the decoding reaches the outer catch and is rethrown
      // unchanged through sneakyThrow.
      try {
        IndexHolder holder = new IndexHolder();
        // params holds, in order, the slice offset into the table, the slice length, the shift
        // subtracted from each character, and the rotation amount.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = encodedChars;
        Throwable failure;
        decode: {
          // Each table character is first passed through a one-argument static method. That method
          // is resolved once and cached, so later calls skip class loading and name decoding.
          if (source != null) {
            int sourceLength = source.length;
            char[] mapped = new char[sourceLength];
            for (int i = 0; i < sourceLength; i++) {
              char charValue;
              try {
                Object[] args = {(int) source[i]};
                Object method = MethodResolver.methodCache.get(-647888390);
                if (method == null) {
                  Class resolved = (Class) MethodResolver.loadClass(4 - TextUtils.indexOf("", "", 0, 0),
                      1435 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                      (char) (-1 - TextUtils.indexOf("", '0', 0)));
                  byte nameStart = (byte) (NAME_BASE & 3);
                  byte nameStep = (byte) (nameStart - 1);
                  Object[] name = new Object[1];
                  decodeName(nameStart, nameStep, (byte) nameStep, name);
                  method = resolved.getMethod((String) name[0], int.class);
                  MethodResolver.methodCache.put(-647888390, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                // Leaving the labeled block skips the assignment to out[0] and goes to the rethrow
                // code after it.
                break decode;
              }
              mapped[i] = charValue;
            }
            source = mapped;
          }
          char[] result = new char[length];
          // offset plus length must lie within the mapped table, or arraycopy throws.
          System.arraycopy(source, offset, result, 0, length);
          // For each position, a mask value of 1 selects one two-argument method and any other
          // value selects another. Both methods take the current character and the previous output
          // character, so mask must be at least length entries long.
          if (mask != null) {
            char[] masked = new char[length];
            holder.index = 0;
            char previous = '\0';
            while (holder.index < length) {
              int position = holder.index;
              char current = result[holder.index];
              char charValue;
              if (mask[holder.index] == 1) {
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodResolver.methodCache.get(-2099486902);
                  if (method == null) {
                    Class resolved = (Class) MethodResolver.loadClass(23 - TextUtils.lastIndexOf("", '0', 0),
                        1335 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) Gravity.getAbsoluteGravity(0, 0));
                    byte nameStart = (byte) 0;
                    byte nameStep = (byte) nameStart;
                    Object[] name = new Object[1];
                    decodeName(nameStart, nameStep, (byte) nameStep, name);
                    method = resolved.getMethod((String) name[0], int.class, int.class);
                    MethodResolver.methodCache.put(-2099486902, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
              } else {
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodResolver.methodCache.get(-195520454);
                  if (method == null) {
                    Class resolved = (Class) MethodResolver.loadClass(4 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        Drawable.resolveOpacity(0, 0) + 1473,
                        (char) (Color.rgb(0, 0, 0) + 16777216));
                    byte nameStart = (byte) 3;
                    byte nameStep = (byte) (nameStart - 3);
                    Object[] name = new Object[1];
                    decodeName(nameStart, nameStep, (byte) nameStep, name);
                    method = resolved.getMethod((String) name[0], int.class, int.class);
                    MethodResolver.methodCache.put(-195520454, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
              }
              masked[position] = charValue;
              // The character just produced becomes the previous input for the next position,
              // which chains every output character to the one before it.
              previous = masked[holder.index];
              try {
                // The loop never increments holder.index itself; it advances only through this
                // call, which receives the holder.
                Object[] args = {holder, holder};
                Object method = MethodResolver.methodCache.get(470937585);
                if (method == null) {
                  Class resolved = (Class) MethodResolver.loadClass(4 - (ViewConfiguration.getTouchSlop() >> 8),
                      1489 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      (char) Color.blue(0));
                  byte nameStart = (byte) 2;
                  byte nameStep = (byte) (nameStart - 2);
                  Object[] name = new Object[1];
                  decodeName(nameStart, nameStep, (byte) nameStep, name);
                  method = resolved.getMethod((String) name[0], Object.class, Object.class);
                  MethodResolver.methodCache.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            result = masked;
          }
          // Rotates left by rotation. For example, length 5 and rotation 2 give rest 3, so "abcde"
          // becomes "cdeab".
          if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, result, rest, rotation);
            System.arraycopy(copy, rotation, result, 0, rest);
          }
          // Reverses the slice in place order: position i takes the character from length-1-i.
          if (reverse) {
            char[] reversed = new char[length];
            holder.index = 0;
            while (holder.index < length) {
              reversed[holder.index] = result[length - holder.index - 1];
              holder.index++;
            }
            result = reversed;
          }
          // Subtracts shift from each character code, so 'd' with shift 3 becomes 'a'.
          if (shift > 0) {
            holder.index = 0;
            while (holder.index < length) {
              result[holder.index] = (char) (result[holder.index] - shift);
              holder.index++;
            }
          }
          out[0] = new String(result);
          return;
        }
        // Reflective invoke wraps the target's exception, so its cause is rethrown when present to
        // surface the underlying error.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Builds the name of a reflectively resolved method from NAME_BYTES.
    private static void decodeName(int start, byte step, int count, Object[] out) {
      // The first output byte is start+118; each following byte subtracts the next NAME_BYTES
      // entry from the running value. Reading begins at index 4-step*3, and count*3+1 bytes are
      // produced in all.
      int value = start + 118;
      int index = 4 - step * 3;
      byte[] data = NAME_BYTES;
      int last = count * 3;
      byte[] bytes = new byte[last + 1];
      int position = 0;
      if (data == null) {
        value = last + -index;
        index++;
      }
      while (true) {
        bytes[position] = (byte) value;
        int next = position + 1;
        if (position == last) {
          // The String(byte[], int) constructor takes each byte as the low 8 bits of a character
          // with 0 as the high byte.
          out[0] = new String(bytes, 0);
          return;
        }
        value += -data[index];
        index++;
        position = next;
      }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
