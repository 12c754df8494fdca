package com.ixvaza.features.sale.customAmount;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.customAmount.databinding.CustomAmountsWithTaxesFragmentBindingImpl;
import com.ixvaza.features.sale.customAmount.databinding.CustomAmountsWithTaxesFragmentBindingLandImpl;
import com.ixvaza.features.sale.customAmount.databinding.CustomAmountsWithTaxesFragmentBindingSw720dpImpl;
import com.ixvaza.features.sale.customAmount.databinding.CustomProductInputWithFocusBindingImpl;
import com.ixvaza.features.sale.customAmount.databinding.NumpadViewBindingImpl;
import com.ixvaza.features.sale.customAmount.databinding.NumpadViewBindingSw720dpImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockCipherState;
import support.CharCursor;
import support.IndexCursor;
import support.LongCursor;
import support.ReflectionCache;
import support.StreamCursor;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static int charShift;
  private static boolean useCharInput;
  private static int[] blockKeys;
  private static char[] alphabet;
  private static boolean useByteInput;
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  private static int decodeState;
  private static int decodeStep;
  private static int flowState;
  private static int flowStep;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    NAME_SEED = 1;
    decodeState = 0;
    decodeStep = 1;
    flowState = 0;
    flowStep = 1;
    initDecodeKeys();
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_amounts_with_taxes_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_product_input_with_focus, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.numpad_view, 3);
    int i = flowState + 11;
    flowStep = i % 128;
    if (i % 2 == 0) {
      int i1 = 70 / 0;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int unused = 2 % 2;
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
        byte[] bytes = {};
        Object[] out = new Object[1];
        decodeChars(offset, bytes, null, null, out);
        String message = ((String) out[0]).intern();
        throw new RuntimeException(message);
      }
      int step = flowStep;
      int next = step + 33;
      flowState = next % 128;
      if (next % 2 != 0 ? localizedLayoutId == 1 : localizedLayoutId == 1) {
        int offset = ExpandableListView.getPackedPositionChild(0L) + 52;
        int[] blocks = {};
        Object[] out = new Object[1];
        decodeBlocks(offset, blocks, out);
        if (((String) out[0]).intern().equals(tag)) {
          return new CustomAmountsWithTaxesFragmentBindingSw720dpImpl(component, view);
        }
        int offset1 = View.getDefaultSize(0, 0) + 43;
        int[] blocks1 = {};
        Object[] out1 = new Object[1];
        decodeBlocks(offset1, blocks1, out1);
        if (((String) out1[0]).intern().equals(tag)) {
          return new CustomAmountsWithTaxesFragmentBindingImpl(component, view);
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 49;
        int[] blocks2 = {};
        Object[] out2 = new Object[1];
        decodeBlocks(offset2, blocks2, out2);
        if (((String) out2[0]).intern().equals(tag)) {
          return new CustomAmountsWithTaxesFragmentBindingLandImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        int offset3 = TextUtils.indexOf("", '0', 0) + 128;
        byte[] bytes = {};
        Object[] out3 = new Object[1];
        decodeChars(offset3, bytes, null, null, out3);
        String message = builder.append(((String) out3[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      int next1 = step + 23;
      flowState = next1 % 128;
      if (next1 % 2 != 0 ? localizedLayoutId == 3 : localizedLayoutId == 2) {
        int offset = Drawable.resolveOpacity(0, 0) + 40;
        int[] blocks = {};
        Object[] out = new Object[1];
        decodeBlocks(offset, blocks, out);
        if (((String) out[0]).intern().equals(tag)) {
          CustomProductInputWithFocusBindingImpl binding = new CustomProductInputWithFocusBindingImpl(component,
              view);
          int next2 = flowStep + 49;
          flowState = next2 % 128;
          int parity = next2 % 2;
          return binding;
        }
        StringBuilder builder = new StringBuilder();
        int offset1 = TextUtils.indexOf("", '0') + 67;
        int[] blocks1 = {};
        Object[] out1 = new Object[1];
        decodeBlocks(offset1, blocks1, out1);
        String message = builder.append(((String) out1[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      if (localizedLayoutId == 3) {
        step += 43;
        flowState = step % 128;
        l1: {
          if (step % 2 != 0) {
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 7) + 14;
            byte[] bytes = {};
            Object[] out = new Object[1];
            decodeChars(offset, bytes, null, null, out);
            if (!((String) out[0]).intern().equals(tag)) {
              break l1;
            }
          } else {
            int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte[] bytes = {};
            Object[] out = new Object[1];
            decodeChars(offset, bytes, null, null, out);
            if (!((String) out[0]).intern().equals(tag)) {
              break l1;
            }
          }
          return new NumpadViewBindingSw720dpImpl(component, view);
        }
        int offset = TextUtils.lastIndexOf("", '0') + 128;
        byte[] bytes = {};
        Object[] out = new Object[1];
        decodeChars(offset, bytes, null, null, out);
        if (((String) out[0]).intern().equals(tag)) {
          return new NumpadViewBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset1 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        byte[] bytes1 = {};
        Object[] out1 = new Object[1];
        decodeChars(offset1, bytes1, null, null, out1);
        String message = builder.append(((String) out1[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
    }
    int next = flowState + 99;
    flowStep = next % 128;
    int parity = next % 2;
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int unused = 2 % 2;
    if (views != null) {
      int step = flowStep;
      int next = step + 117;
      flowState = next % 128;
      int parity = next % 2;
      if (views.length != 0) {
        step += 51;
        flowState = step % 128;
        int parity1 = step % 2;
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          int next1 = flowState + 105;
          flowStep = next1 % 128;
          int parity2 = next1 % 2;
          if (views[0].getTag() == null) {
            float length = PointF.length(0.0F, 0.0F);
            int offset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            byte[] bytes = {};
            Object[] out = new Object[1];
            decodeChars(offset, bytes, null, null, out);
            String message = ((String) out[0]).intern();
            throw new RuntimeException(message);
          }
        }
      }
    }
    return null;
  }

  // Decodes a string from pairs of packed int blocks using the block keys.
  private static void decodeBlocks(int length, int[] blocks, Object[] out) {
    try {
      int unused = 2 % 2;
      BlockCipherState state = new BlockCipherState();
      char[] cs = new char[4];
      char[] cs1 = new char[blocks.length * 2];
      int[] keys = blockKeys;
      Throwable e;
      l1: {
        if (keys != null) {
          int keyCount = keys.length;
          int[] decodedKeys = new int[keyCount];
          int i2 = 0;
          while (i2 < keyCount) {
            int i3 = decodeStep + 109;
            decodeState = i3 % 128;
            if (i3 % 2 != 0) {
              int key = keys[i2];
              int intValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if (method == null) {
                  float length1 = PointF.length(0.0F, 0.0F);
                  Class cls = (Class) ReflectionCache.resolveClass((length1 > 0.0F
                      ? 1 : length1 == 0.0F ? 0 : -1) + 4, Color.alpha(0) + 1612,
                      (char) (65419 - Color.green(0)));
                  byte b = (byte) (NAME_SEED - 1);
                  Object[] nameOut = new Object[1];
                  decodeName((byte) 16, b, (byte) b, nameOut);
                  method = cls.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                e = t;
                break l1;
              }
              decodedKeys[i2] = intValue;
              i2 >>= 1;
              continue;
            }
            int key = keys[i2];
            int intValue;
            try {
              Object[] args = {key};
              Object method = ReflectionCache.methodCache.get(-1936319349);
              if (method == null) {
                Class cls = (Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0)
                    + 5, 1612 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (char) (65419 - View.MeasureSpec.getSize(0)));
                byte b = (byte) (NAME_SEED - 1);
                Object[] nameOut = new Object[1];
                decodeName((byte) 16, b, (byte) b, nameOut);
                method = cls.getMethod((String) nameOut[0], int.class);
                ReflectionCache.methodCache.put(-1936319349, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            decodedKeys[i2] = intValue;
            i2++;
          }
          keys = decodedKeys;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = blockKeys;
        if (sourceKeys != null) {
          int sourceCount = sourceKeys.length;
          int[] decodedKeys = new int[sourceCount];
          int i2 = 0;
          while (i2 < sourceCount) {
            int i3 = decodeState + 87;
            decodeStep = i3 % 128;
            if (i3 % 2 == 0) {
              int key = sourceKeys[i2];
              int intValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.resolveClass(-16777212
                      - Color.rgb(0, 0, 0), 1612 - KeyEvent.normalizeMetaState(0),
                      (char) (Color.blue(0) + 65419));
                  byte b = (byte) (NAME_SEED - 1);
                  Object[] nameOut = new Object[1];
                  decodeName((byte) 16, b, (byte) b, nameOut);
                  method = cls.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
              decodedKeys[i2] = intValue;
              i2 /= 0;
            } else {
              int key = sourceKeys[i2];
              int intValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if (method == null) {
                  int i5 = 4 - (android.os.Process.myPid() >> 22);
                  int i6 = KeyEvent.keyCodeFromString("") + 1612;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class cls = (Class) ReflectionCache.resolveClass(i5, i6,
                      (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 65418));
                  byte b = (byte) (NAME_SEED - 1);
                  Object[] nameOut = new Object[1];
                  decodeName((byte) 16, b, (byte) b, nameOut);
                  method = cls.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
              decodedKeys[i2] = intValue;
              i2++;
            }
          }
          sourceKeys = decodedKeys;
        }
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        state.position = 0;
        l3: while (true) {
          if (state.position < blocks.length) {
            cs[0] = (char) (blocks[state.position] >> 16);
            cs[1] = (char) blocks[state.position];
            cs[2] = (char) (blocks[state.position + 1] >> 16);
            cs[3] = (char) blocks[state.position + 1];
            state.left = (cs[0] << 16) + cs[1];
            state.right = (cs[2] << 16) + cs[3];
            BlockCipherState.scheduleKeys(roundKeys);
            for (int i2 = 0; i2 < 16; i2++) {
              state.left ^= roundKeys[i2];
              int roundValue = BlockCipherState.roundKey(state.left);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = roundValue;
                args[0] = state;
                Object method = ReflectionCache.methodCache.get(1613117724);
                if (method == null) {
                  int i3 = Color.blue(0) + 4;
                  int i4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1612;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class cls = (Class) ReflectionCache.resolveClass(i3, i4,
                      (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                      + 65418));
                  int seed = NAME_SEED;
                  byte b = (byte) (seed - 1);
                  Object[] nameOut = new Object[1];
                  decodeName((byte) (seed | 0xe), b, (byte) b, nameOut);
                  method = cls.getMethod((String) nameOut[0], Object.class, int.class,
                      Object.class, Object.class);
                  ReflectionCache.methodCache.put(1613117724, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                e = t;
                break l3;
              }
              state.left = state.right;
              state.right = intValue;
            }
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftBlock = state.left;
            int rightBlock = state.right;
            cs[0] = (char) (state.left >>> 16);
            cs[1] = (char) state.left;
            cs[2] = (char) (state.right >>> 16);
            cs[3] = (char) state.right;
            BlockCipherState.scheduleKeys(roundKeys);
            cs1[state.position * 2] = cs[0];
            cs1[state.position * 2 + 1] = cs[1];
            cs1[state.position * 2 + 2] = cs[2];
            cs1[state.position * 2 + 3] = cs[3];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methodCache.get(-1698675553);
              if (method == null) {
                int i3 = 30 - Color.argb(0, 0, 0, 0);
                int i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 906;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class cls = (Class) ReflectionCache.resolveClass(i3, i4,
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                byte b = (byte) (NAME_SEED - 1);
                Object[] nameOut = new Object[1];
                decodeName((byte) 18, b, (byte) b, nameOut);
                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1698675553, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable t) {
              e = t;
              break;
            }
          }
          out[0] = new String(cs1, 0, length);
          return;
        }
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    int unused = 2 % 2;
    int result = 0;
    if (tag == null) {
      int next = flowState + 21;
      flowStep = next % 128;
      if (next % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return 0;
    }
    Number number = (Integer) LayoutIdLookup.keys.get(tag);
    if (number != null) {
      int next = flowState + 69;
      flowStep = next % 128;
      int parity = next % 2;
      result = number.intValue();
    }
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    int unused = 2 % 2;
    int next = flowStep + 1;
    flowState = next % 128;
    int parity = next % 2;
    String name = BrIdLookup.keys.get(localId);
    if (parity != 0) {
      throw null;
    }
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int unused = 2 % 2;
    ArrayList<DataBinderMapper> list = new ArrayList<>(6);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    list.add(new com.ixvaza.core.views.saleNumpad.DataBinderMapperImpl());
    list.add(new com.ixvaza.features.sale.cart.DataBinderMapperImpl());
    list.add(new com.ixvaza.utils.DataBinderMapperImpl());
    list.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int next = flowState + 67;
    flowStep = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return list;
  }

  // Decodes a string from one of the byte, char or int inputs using the shared alphabet.
  private static void decodeChars(int offset, byte[] bytes, char[] chars, int[] ints, Object[] out) {
    try {
      int unused = 2 % 2;
      CharCursor cursor = new CharCursor();
      char[] table = DataBinderMapperImpl.alphabet;
      Throwable e;
      l1: {
        if (table != null) {
          int length = table.length;
          char[] decoded = new char[length];
          for (int i2 = 0; i2 < length; i2++) {
            char c = table[i2];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = ReflectionCache.methodCache.get(398342046);
              if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(Color.green(0) + 10,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 74,
                    (char) (ExpandableListView.getPackedPositionType(0L) + 31282)))
                    .getMethod("", int.class);
                ReflectionCache.methodCache.put(398342046, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              e = t;
              break l1;
            }
            decoded[i2] = charValue;
          }
          table = decoded;
        }
        int shiftSeed = charShift;
        int shift;
        try {
          Object[] args = {shiftSeed};
          Object method = ReflectionCache.methodCache.get(-648424628);
          if (method == null) {
            Class cls = (Class) ReflectionCache.resolveClass(4
                - (ViewConfiguration.getPressedStateDuration() >> 16),
                1435 - (KeyEvent.getMaxKeyCode() >> 16), (char) View.getDefaultSize(0, 0));
            byte b = (byte) (NAME_SEED + 1);
            byte b1 = (byte) (b - 2);
            Object[] nameOut = new Object[1];
            decodeName(b, b1, (byte) b1, nameOut);
            method = cls.getMethod((String) nameOut[0], int.class);
            ReflectionCache.methodCache.put(-648424628, method);
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          e = t;
          break l1;
        }
        if (useByteInput) {
          cursor.length = bytes.length;
          char[] result = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            result[cursor.index] = (char) (table[bytes[cursor.length - 1
                - cursor.index] + offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methodCache.get(-1829869348);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class cls = (Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L
                    ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3, Color.blue(0) + 1489,
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte b = (byte) (NAME_SEED - 1);
                byte b1 = (byte) b;
                Object[] nameOut = new Object[1];
                decodeName(b, b1, (byte) b1, nameOut);
                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              e = t;
              break l1;
            }
          }
          out[0] = new String(result);
          return;
        }
        if (useCharInput) {
          int i3 = decodeStep + 5;
          decodeState = i3 % 128;
          char[] result;
          if (i3 % 2 != 0) {
            cursor.length = chars.length;
            result = new char[cursor.length];
            cursor.index = 1;
          } else {
            cursor.length = chars.length;
            result = new char[cursor.length];
            cursor.index = 0;
          }
          while (cursor.index < cursor.length) {
            int i4 = decodeState + 89;
            decodeStep = i4 % 128;
            if (i4 % 2 == 0) {
              result[cursor.index] = (char) (table[chars[cursor.length % 1
                  >> cursor.index] << offset] * shift);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class cls = (Class) ReflectionCache.resolveClass(5
                      - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                      1488 - TextUtils.lastIndexOf("", '0', 0, 0),
                      (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                  byte b = (byte) (NAME_SEED - 1);
                  byte b1 = (byte) b;
                  Object[] nameOut = new Object[1];
                  decodeName(b, b1, (byte) b1, nameOut);
                  method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                e = t;
                break l1;
              }
            } else {
              result[cursor.index] = (char) (table[chars[cursor.length - 1
                  - cursor.index] - offset] - shift);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("")
                      + 5, Color.alpha(0) + 1489, (char) TextUtils.indexOf("", "", 0));
                  byte b = (byte) (NAME_SEED - 1);
                  byte b1 = (byte) b;
                  Object[] nameOut = new Object[1];
                  decodeName(b, b1, (byte) b1, nameOut);
                  method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                e = t;
                break l1;
              }
            }
            int i5 = decodeStep + 37;
            decodeState = i5 % 128;
            if (i5 % 2 != 0) {
              int i6 = 3 % 2;
            }
          }
          out[0] = new String(result);
          return;
        }
        cursor.length = ints.length;
        char[] result = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          result[cursor.index] = (char) (table[ints[cursor.length - 1
              - cursor.index] - offset] - shift);
          cursor.index++;
        }
        out[0] = new String(result);
        return;
      }
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static void initDecodeKeys() {
    alphabet = new char[]{};
    useCharInput = true;
    charShift = -5208620;
    useByteInput = true;
    blockKeys = new int[]{};
  }

  // Builds a reflective member name from the name bytes.
  private static void decodeName(short base, byte count, short start, Object[] out) {
    int last = count * 4;
    int value = base + 99;
    int position = 4 - start * 3;
    byte[] source = NAME_BYTES;
    byte[] result = new byte[last + 1];
    int index;
    if (source == null) {
      int nextPosition = position;
      index = 0;
      nextPosition++;
      value = position + -last;
      position = nextPosition;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        out[0] = new String(result, 0);
        return;
      }
      index++;
      byte delta = source[position];
      position++;
      value += -delta;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Maps binding resource ids to their names.
  static final class BrIdLookup {
    private static int intMask;
    private static char[] alphabet;
    private static long longMask;
    private static char charMask;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    static final SparseArray<String> keys;

    static {
      NAME_SEED = 91;
      decodeState = 0;
      decodeStep = 1;
      flowState = 0;
      flowStep = 1;
      initDecodeKeys();
      keys = new SparseArray<>(16);
      int[] is = {};
      byte[] bs = {};
      Object[] os = new Object[1];
      decodeIndexed(is, false, bs, os);
      keys.put(0, ((String) os[0]).intern());
      char[] cs = {};
      float maxVolume = AudioTrack.getMaxVolume();
      int i = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 534401500;
      char[] cs1 = {};
      char[] cs2 = {};
      char c = (char) (-1 - MotionEvent.axisFromString(""));
      Object[] os1 = new Object[1];
      decodeStream(cs, i, cs1, cs2, c, os1);
      keys.put(1, ((String) os1[0]).intern());
      char[] cs3 = {};
      int i1 = ViewConfiguration.getTouchSlop() >> 8;
      char[] cs4 = {};
      char[] cs5 = {};
      char c1 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 25602);
      Object[] os2;
      Object[] os3 = os2 = new Object[1];
      decodeStream(cs3, i1, cs4, cs5, c1, os2);
      keys.put(2, ((String) os3[0]).intern());
      int[] is1 = {};
      byte[] bs1 = {};
      Object[] os4 = new Object[1];
      decodeIndexed(is1, false, bs1, os4);
      keys.put(3, ((String) os4[0]).intern());
      Object[] os5;
      decodeStream(new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0, 0),
          new char[]{},
          new char[]{},
          (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), os5 = new Object[1]);
      keys.put(4, ((String) os5[0]).intern());
      int[] is2 = {};
      byte[] bs2 = {0, 1, 0, 0, 0, 0, 1};
      Object[] os6 = new Object[1];
      decodeIndexed(is2, true, bs2, os6);
      keys.put(5, ((String) os6[0]).intern());
      int[] is3 = {};
      byte[] bs3 = {};
      Object[] os7 = new Object[1];
      decodeIndexed(is3, true, bs3, os7);
      keys.put(6, ((String) os7[0]).intern());
      char[] cs6 = {};
      int red = Color.red(0);
      char[] cs7 = {};
      char[] cs8 = {};
      float scrollFriction = ViewConfiguration.getScrollFriction();
      char c2 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
      Object[] os8 = new Object[1];
      decodeStream(cs6, red, cs7, cs8, c2, os8);
      keys.put(7, ((String) os8[0]).intern());
      char[] cs9 = {};
      int i2 = -1 - ImageFormat.getBitsPerPixel(0);
      char[] cs10 = {};
      char[] cs11 = {};
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      char c3 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 25534);
      Object[] os9 = new Object[1];
      decodeStream(cs9, i2, cs10, cs11, c3, os9);
      keys.put(8, ((String) os9[0]).intern());
      int[] is4 = {};
      byte[] bs4 = {0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1};
      Object[] os10 = new Object[1];
      decodeIndexed(is4, false, bs4, os10);
      keys.put(9, ((String) os10[0]).intern());
      char[] cs12 = {};
      int trimmedLength = TextUtils.getTrimmedLength("");
      char[] cs13 = {};
      char[] cs14 = {};
      char c4 = (char) (46467 - Color.red(0));
      Object[] os11 = new Object[1];
      decodeStream(cs12, trimmedLength, cs13, cs14, c4, os11);
      keys.put(10, ((String) os11[0]).intern());
      int[] is5 = {};
      byte[] bs5 = {0, 0, 1, 1, 1};
      Object[] os12 = new Object[1];
      decodeIndexed(is5, false, bs5, os12);
      keys.put(11, ((String) os12[0]).intern());
      int[] is6 = {};
      byte[] bs6 = {};
      Object[] os13 = new Object[1];
      decodeIndexed(is6, true, bs6, os13);
      keys.put(12, ((String) os13[0]).intern());
      char[] cs15 = {};
      float scrollFriction1 = ViewConfiguration.getScrollFriction();
      int i3 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1;
      char[] cs16 = {};
      char[] cs17 = {};
      char c5 = (char) Color.red(0);
      Object[] os14 = new Object[1];
      decodeStream(cs15, i3, cs16, cs17, c5, os14);
      keys.put(13, ((String) os14[0]).intern());
      char[] cs18 = {};
      int i4 = Color.rgb(0, 0, 0) - 1009670536;
      char[] cs19 = {};
      char[] cs20 = {};
      char c6 = (char) (48298 - TextUtils.getOffsetBefore("", 0));
      Object[] os15 = new Object[1];
      decodeStream(cs18, i4, cs19, cs20, c6, os15);
      keys.put(14, ((String) os15[0]).intern());
      char[] cs21 = {};
      int i5 = 268494430 - TextUtils.indexOf("", '0');
      char[] cs22 = {};
      char[] cs23 = {};
      long uptimeMillis = SystemClock.uptimeMillis();
      char c7 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
      Object[] os16 = new Object[1];
      decodeStream(cs21, i5, cs22, cs23, c7, os16);
      keys.put(15, ((String) os16[0]).intern());
      int i6 = flowState + 107;
      flowStep = i6 % 128;
      if (i6 % 2 == 0) {
        throw null;
      }
    }

    // Decodes a string from a keyed character stream.
    private static void decodeStream(char[] state, int stateShift, char[] key, char[] data, char keyMask,
        Object[] out) {
      try {
        int unused = 2 % 2;
        StreamCursor cursor = new StreamCursor();
        int length = key.length;
        char[] cs3 = new char[length];
        int length1 = state.length;
        char[] cs4 = new char[length1];
        System.arraycopy(key, 0, cs3, 0, length);
        System.arraycopy(state, 0, cs4, 0, length1);
        cs3[0] ^= keyMask;
        cs4[2] += (char) stateShift;
        int length2 = data.length;
        char[] cs5 = new char[length2];
        cursor.index = 0;
        while (cursor.index < length2) {
          int i2 = decodeState + 113;
          decodeStep = i2 % 128;
          int i3 = i2 % 2;
          int intValue;
          try {
            Object[] args = {cursor};
            Object method = ReflectionCache.methodCache.get(1264827685);
            if (method == null) {
              Class cls = (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("",
                  '0') + 15, android.os.Process.getGidForName("") + 972,
                  (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] nameOut = new Object[1];
              decodeName(b, b1, (byte) b1, nameOut);
              method = cls.getMethod((String) nameOut[0], Object.class);
              ReflectionCache.methodCache.put(1264827685, method);
            }
            intValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int intValue1;
          try {
            Object[] args = {cursor};
            Object method = ReflectionCache.methodCache.get(1116259111);
            if (method == null) {
              Class cls = (Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0,
                  0) + 39, TextUtils.indexOf("", '0') + 525, (char) TextUtils.indexOf("", "", 0));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] nameOut = new Object[1];
              decodeName(b, b1, (byte) (b1 + 3), nameOut);
              method = cls.getMethod((String) nameOut[0], Object.class);
              ReflectionCache.methodCache.put(1116259111, method);
            }
            intValue1 = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int i4 = cs3[cursor.index % 4] * 32718;
          char c1 = cs4[intValue];
          try {
            Object[] args = new Object[3];
            args[2] = (int) c1;
            args[1] = i4;
            args[0] = cursor;
            Object method = ReflectionCache.methodCache.get(-1432081152);
            if (method == null) {
              int i5 = 22 - ImageFormat.getBitsPerPixel(0);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class cls = (Class) ReflectionCache.resolveClass(i5,
                  (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 308,
                  (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
              byte b = (byte) 0;
              byte b1 = (byte) NAME_BYTES[0];
              Object[] nameOut = new Object[1];
              decodeName(b, (byte) b, b1, nameOut);
              method = cls.getMethod((String) nameOut[0], Object.class, int.class, int.class);
              ReflectionCache.methodCache.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int i5 = cs3[intValue1] * 32718;
          char c2 = cs4[intValue];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) c2;
            args[0] = i5;
            Object method = ReflectionCache.methodCache.get(350408302);
            if (method == null) {
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method = ((Class) ReflectionCache.resolveClass((complexToFraction > 0.0F ? 1
                  : complexToFraction == 0.0F ? 0 : -1) + 33,
                  (ViewConfiguration.getDoubleTapTimeout() >> 16) + 131,
                  (char) (18515 - (ViewConfiguration.getTouchSlop() >> 8))))
                  .getMethod("", int.class, int.class);
              ReflectionCache.methodCache.put(350408302, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          cs4[intValue1] = charValue;
          cs3[intValue1] = cursor.current;
          int i6 = cursor.index;
          char c3 = data[cursor.index];
          cs5[i6] = (char) (int) (cs3[intValue1] ^ c3
              ^ (longMask ^ 0x71dff9d7ba2e5981L)
              ^ (int) (intMask ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (charMask ^ 0x71dff9d7ba2e5981L));
          cursor.index++;
        }
        String s = new String(cs5);
        int i2 = decodeState + 83;
        decodeStep = i2 % 128;
        int i3 = i2 % 2;
        out[0] = s;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Decodes a slice of the alphabet, optionally transformed, rotated, reversed and shifted.
    private static void decodeIndexed(int[] layout, boolean reverse, byte[] flags, Object[] out) {
      try {
        int unused = 2 % 2;
        IndexCursor cursor = new IndexCursor();
        int start = layout[0];
        int count = layout[1];
        int shift = layout[2];
        int rotation = layout[3];
        char[] table = alphabet;
        Throwable e;
        l1: {
          if (table != null) {
            int length = table.length;
            char[] cs = new char[length];
            for (int i5 = 0; i5 < length; i5++) {
              int i6 = decodeStep + 119;
              decodeState = i6 % 128;
              int i7 = i6 % 2;
              char c = table[i5];
              char charValue;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methodCache.get(-647888390);
                if (method == null) {
                  int i8 = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class cls = (Class) ReflectionCache.resolveClass(i8,
                      1434
                      - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                      (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] nameOut = new Object[1];
                  decodeName(b, b1, (byte) (b1 | 9), nameOut);
                  method = cls.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-647888390, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                e = t;
                break l1;
              }
              cs[i5] = charValue;
            }
            table = cs;
          }
          char[] cs = new char[count];
          System.arraycopy(table, start, cs, 0, count);
          if (flags != null) {
            int i5 = decodeStep + 91;
            decodeState = i5 % 128;
            char[] cs1;
            char c;
            if (i5 % 2 != 0) {
              cs1 = new char[count];
              cursor.index = 1;
              c = '\u0001';
            } else {
              cs1 = new char[count];
              cursor.index = 0;
              c = '\0';
            }
            while (cursor.index < count) {
              int i6 = decodeState + 87;
              decodeStep = i6 % 128;
              if (i6 % 2 == 0 ? flags[cursor.index] == 1 : flags[cursor.index] == 1) {
                int index = cursor.index;
                char c1 = cs[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) c;
                  args[0] = (int) c1;
                  Object method = ReflectionCache.methodCache.get(-2099486902);
                  if (method == null) {
                    int i7 = 24 - KeyEvent.normalizeMetaState(0);
                    int i8 = 1335 - KeyEvent.getDeadChar(0, 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class cls = (Class) ReflectionCache.resolveClass(i7, i8,
                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] nameOut = new Object[1];
                    decodeName(b, b1, (byte) (b1 | 8), nameOut);
                    method = cls.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methodCache.put(-2099486902, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
                cs1[index] = charValue;
              } else {
                int index = cursor.index;
                char c1 = cs[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) c;
                  args[0] = (int) c1;
                  Object method = ReflectionCache.methodCache.get(-195520454);
                  if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    Class cls = (Class) ReflectionCache.resolveClass((minVolume
                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                        1473 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] nameOut = new Object[1];
                    decodeName(b, b1, (byte) (b1 | 0xb), nameOut);
                    method = cls.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methodCache.put(-195520454, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  e = t;
                  break l1;
                }
                cs1[index] = charValue;
                int i7 = decodeState + 117;
                decodeStep = i7 % 128;
                int i8 = i7 % 2;
              }
              c = cs1[cursor.index];
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(470937585);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.resolveClass((ViewConfiguration.getWindowTouchSlop()
                      >> 8) + 4, View.MeasureSpec.getSize(0) + 1489, (char) Color.blue(0));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] nameOut = new Object[1];
                  decodeName(b, b1, (byte) (b1 | 0xa), nameOut);
                  method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
            }
            cs = cs1;
          }
          if (rotation > 0) {
            char[] cs1 = new char[count];
            System.arraycopy(cs, 0, cs1, 0, count);
            int i5 = count - rotation;
            System.arraycopy(cs1, 0, cs, i5, rotation);
            System.arraycopy(cs1, rotation, cs, 0, i5);
          }
          if (reverse) {
            int i5 = decodeStep + 45;
            decodeState = i5 % 128;
            char[] cs1;
            int i6;
            if (i5 % 2 != 0) {
              cs1 = new char[count];
              i6 = 0;
            } else {
              i6 = 0;
              cs1 = new char[count];
            }
            while (true) {
              cursor.index = i6;
              if (cursor.index >= count) {
                break;
              }
              cs1[cursor.index] = cs[count - cursor.index - 1];
              i6 = cursor.index + 1;
            }
            cs = cs1;
          }
          if (shift > 0) {
            int i5 = 0;
            while (true) {
              cursor.index = i5;
              if (cursor.index >= count) {
                break;
              }
              int i6 = decodeState + 79;
              decodeStep = i6 % 128;
              int i7 = i6 % 2;
              cs[cursor.index] = (char) (cs[cursor.index] - layout[2]);
              i5 = cursor.index + 1;
            }
          }
          out[0] = new String(cs);
          return;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    static void initDecodeKeys() {
      alphabet = new char[]{};
      longMask = 8205551751029217665L;
      intMask = -1171367551;
      charMask = '\u0bae';
    }

    // Builds a reflective member name from the name bytes.
    private static void decodeName(int base, byte count, int start, Object[] out) {
      int value = start + 110;
      int position = 3 - base * 4;
      byte[] source = NAME_BYTES;
      int length = count * 4 + 1;
      byte[] result = new byte[length];
      int index;
      if (source == null) {
        value += length;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        position++;
        int next = index + 1;
        result[index] = (byte) value;
        if (next == length) {
          out[0] = new String(result, 0);
          return;
        }
        value += source[position];
        index = next;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  // Maps layout names to layout resource ids.
  static final class LayoutIdLookup {
    private static long key;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    static final HashMap<String, Integer> keys;

    static {
      NAME_SEED = 7;
      decodeState = 0;
      decodeStep = 1;
      flowState = 0;
      flowStep = 1;
      initDecodeKeys();
      keys = new HashMap<>(6);
      int i = 9209 - Color.green(0);
      char[] cs = {};
      Object[] os = new Object[1];
      decodeLongs(i, cs, os);
      keys.put(((String) os[0]).intern(), R.layout.custom_amounts_with_taxes_fragment);
      int i1 = (ViewConfiguration.getEdgeSlop() >> 16) + 35507;
      char[] cs1 = {};
      Object[] os1 = new Object[1];
      decodeLongs(i1, cs1, os1);
      keys.put(((String) os1[0]).intern(), R.layout.custom_amounts_with_taxes_fragment);
      int i2 = ExpandableListView.getPackedPositionType(0L) + 9521;
      char[] cs2 = {};
      Object[] os2 = new Object[1];
      decodeLongs(i2, cs2, os2);
      keys.put(((String) os2[0]).intern(), R.layout.custom_amounts_with_taxes_fragment);
      int i3 = 13997 - View.MeasureSpec.getSize(0);
      char[] cs3 = {};
      Object[] os3 = new Object[1];
      decodeLongs(i3, cs3, os3);
      keys.put(((String) os3[0]).intern(), R.layout.custom_product_input_with_focus);
      int i4 = View.resolveSizeAndState(0, 0, 0) + 14419;
      char[] cs4 = {};
      Object[] os4 = new Object[1];
      decodeLongs(i4, cs4, os4);
      keys.put(((String) os4[0]).intern(), R.layout.numpad_view);
      int i5 = 24877 - (ViewConfiguration.getTapTimeout() >> 16);
      char[] cs5 = {};
      Object[] os5 = new Object[1];
      decodeLongs(i5, cs5, os5);
      keys.put(((String) os5[0]).intern(), R.layout.numpad_view);
      int i6 = flowStep + 83;
      flowState = i6 % 128;
      int i7 = i6 % 2;
    }

    // Decodes a string by mapping each char to a long value with the lookup key.
    private static void decodeLongs(int seed, char[] cs, Object[] out) {
      try {
        int unused = 2 % 2;
        LongCursor cursor = new LongCursor();
        cursor.seed = seed;
        int length = cs.length;
        long[] ls = new long[length];
        cursor.index = 0;
        int i1 = decodeState + 55;
        decodeStep = i1 % 128;
        int i2 = i1 % 2;
        while (true) {
          Throwable e;
          l2: {
            if (cursor.index >= cs.length) {
              char[] cs1 = new char[length];
              cursor.index = 0;
              int i3 = decodeState + 107;
              decodeStep = i3 % 128;
              int i4 = i3 % 2;
              while (true) {
                if (cursor.index >= cs.length) {
                  out[0] = new String(cs1);
                  return;
                }
                cs1[cursor.index] = (char) (int) ls[cursor.index];
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methodCache.get(-1484494165);
                  if (method == null) {
                    Class cls = (Class) ReflectionCache.resolveClass(View.resolveSize(0,
                        0) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1600,
                        (char) Color.blue(0));
                    byte b = (byte) (NAME_SEED >>> 2);
                    byte b1 = (byte) NAME_BYTES[0];
                    Object[] nameOut = new Object[1];
                    decodeName(b, b1, (byte) b1, nameOut);
                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  e = t;
                  break;
                }
              }
            } else {
              int i3 = decodeState + 107;
              decodeStep = i3 % 128;
              if (i3 % 2 == 0) {
                int index = cursor.index;
                char c = cs[cursor.index];
                long longValue;
                try {
                  Object[] args = new Object[3];
                  args[2] = cursor;
                  args[1] = cursor;
                  args[0] = (int) c;
                  Object method = ReflectionCache.methodCache.get(-524510709);
                  if (method == null) {
                    Class cls = (Class) ReflectionCache.resolveClass(4
                        - (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 1439,
                        (char) TextUtils.getCapsMode("", 0, 0));
                    byte b = (byte) NAME_BYTES[0];
                    byte b1 = (byte) b;
                    Object[] nameOut = new Object[1];
                    decodeName(b, b1, (byte) b1, nameOut);
                    method = cls.getMethod((String) nameOut[0], int.class, Object.class,
                        Object.class);
                    ReflectionCache.methodCache.put(-524510709, method);
                  }
                  longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  Throwable cause = t.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw t;
                }
                ls[index] = longValue
                    | key - 6424824549583974111L;
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methodCache.get(-1484494165);
                  if (method == null) {
                    Class cls = (Class) ReflectionCache.resolveClass(4
                        - (android.os.Process.myTid() >> 22),
                        1600 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte b = (byte) (NAME_SEED >>> 2);
                    byte b1 = (byte) NAME_BYTES[0];
                    Object[] nameOut = new Object[1];
                    decodeName(b, b1, (byte) b1, nameOut);
                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                  }
                  ((Method) method).invoke(null, args);
                  continue;
                } catch (Throwable t) {
                  Throwable cause = t.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw t;
                }
              }
              int index = cursor.index;
              char c = cs[cursor.index];
              long longValue;
              try {
                Object[] args = new Object[3];
                args[2] = cursor;
                args[1] = cursor;
                args[0] = (int) c;
                Object method = ReflectionCache.methodCache.get(-524510709);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.resolveClass(3
                      - ExpandableListView.getPackedPositionChild(0L),
                      ExpandableListView.getPackedPositionGroup(0L) + 1439,
                      (char) TextUtils.getOffsetAfter("", 0));
                  byte b = (byte) NAME_BYTES[0];
                  byte b1 = (byte) b;
                  Object[] nameOut = new Object[1];
                  decodeName(b, b1, (byte) b1, nameOut);
                  method = cls.getMethod((String) nameOut[0], int.class, Object.class,
                      Object.class);
                  ReflectionCache.methodCache.put(-524510709, method);
                }
                longValue = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                e = t;
                break l2;
              }
              ls[index] = longValue ^ (key ^ 0x59298fe33e296edfL);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1484494165);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.resolveClass(-16777212
                      - Color.rgb(0, 0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 1600,
                      (char) View.combineMeasuredStates(0, 0));
                  byte b = (byte) (NAME_SEED >>> 2);
                  byte b1 = (byte) NAME_BYTES[0];
                  Object[] nameOut = new Object[1];
                  decodeName(b, b1, (byte) b1, nameOut);
                  method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable t) {
                e = t;
              }
            }
          }
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    static void initDecodeKeys() {
      key = 2266582995804452071L;
    }

    // Builds a reflective member name from the name bytes.
    private static void decodeName(byte base, int count, byte start, Object[] out) {
      int value = base * 2 + 100;
      int position = 3 - count * 3;
      int length = 1 - start * 2;
      byte[] source = NAME_BYTES;
      byte[] result = new byte[length];
      int index;
      if (source == null) {
        value += position;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        position++;
        int next = index + 1;
        result[index] = (byte) value;
        if (next == length) {
          out[0] = new String(result, 0);
          return;
        }
        value += source[position];
        index = next;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
