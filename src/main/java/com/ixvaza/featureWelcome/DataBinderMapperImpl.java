package com.ixvaza.featureWelcome;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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

import com.ixvaza.featureWelcome.databinding.WelcomeLayoutBindingImpl;
import com.ixvaza.featureWelcome.databinding.WelcomeLayoutBindingSw720dpImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockDecodeState;
import support.CharDecodeState;
import support.ReflectionCache;
import o.StringDecodeState;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WELCOMELAYOUT = 1;

  private static char[] keyChars;

  private static final byte[] decodeBytes = {};

  private static final int decodeSeed;

  private static int decoderCounter;

  private static int decoderParity;

  private static int flowCounter;

  private static int flowParity;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    decodeSeed = 222;
    decoderCounter = 0;
    decoderParity = 1;
    flowCounter = 0;
    flowParity = 1;
    initKeyChars();
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_layout, LAYOUT_WELCOMELAYOUT);
    int step = flowCounter + 73;
    flowParity = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int remainder = 2 % 2;
    int step = flowCounter + 61;
    flowParity = step % 128;
    int parity = step % 2;
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      int step1 = flowCounter + 79;
      flowParity = step1 % 128;
      if (step1 % 2 == 0) {
        view.getTag();
        throw null;
      }
      Object tag = view.getTag();
      if (tag == null) {
        int[] key = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        decodeString(key, false, mask, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      if (localizedLayoutId == LAYOUT_WELCOMELAYOUT) {
        int step2 = flowParity + 49;
        flowCounter = step2 % 128;
        // The tag selects between the sw720dp variant and the default layout.
        matchWide: {
          if (step2 % 2 != 0) {
            int[] key = {};
            byte[] mask = {};
            Object[] result = new Object[1];
            decodeString(key, false, mask, result);
            if (!((String) result[0]).intern().equals(tag)) {
              break matchWide;
            }
          } else {
            int[] key = {};
            byte[] mask = {};
            Object[] result = new Object[1];
            decodeString(key, true, mask, result);
            if (!((String) result[0]).intern().equals(tag)) {
              break matchWide;
            }
          }
          return new WelcomeLayoutBindingSw720dpImpl(component, view);
        }
        int[] key = {};
        byte[] mask = {0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1};
        Object[] result = new Object[1];
        decodeString(key, false, mask, result);
        if (((String) result[0]).intern().equals(tag)) {
          return new WelcomeLayoutBindingImpl(component, view);
        }
        StringBuilder sb = new StringBuilder();
        int[] key1 = {};
        byte[] mask1 = {};
        Object[] result1 = new Object[1];
        decodeString(key1, true, mask1, result1);
        String message = sb.append(((String) result1[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int remainder = 2 % 2;
    int step = flowParity + 103;
    int counter = step % 128;
    flowCounter = counter;
    int parity = step % 2;
    if (views != null && views.length != 0) {
      counter += 85;
      flowParity = counter % 128;
      if (counter % 2 == 0) {
        INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        throw null;
      }
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        int step1 = flowParity + 125;
        flowCounter = step1 % 128;
        if (step1 % 2 != 0 ? views[1].getTag() == null : views[0].getTag() == null) {
          int[] key = {};
          byte[] mask = {};
          Object[] result = new Object[1];
          decodeString(key, false, mask, result);
          String message = ((String) result[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int remainder = 2 % 2;
    int layoutId = 0;
    if (tag == null) {
      int counter = flowCounter;
      int step = counter + 11;
      flowParity = step % 128;
      int fallback = (step % 2 != 0 ? 1 : layoutId) ^ 1;
      counter += 29;
      flowParity = counter % 128;
      int parity = counter % 2;
      return fallback;
    }
    Number number = (Integer) LayoutIdTable.layoutIdMap.get(tag);
    if (number != null) {
      int step = flowCounter + 47;
      flowParity = step % 128;
      int parity = step % 2;
      layoutId = number.intValue();
    }
    return layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    int remainder = 2 % 2;
    int step = flowParity + 13;
    flowCounter = step % 128;
    int parity = step % 2;
    String name = StringTable.names.get(localId);
    int step1 = flowCounter + 87;
    flowParity = step1 % 128;
    if (step1 % 2 == 0) {
      throw null;
    }
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int remainder = 2 % 2;
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(7);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureSelfManagmentPublic.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.mpossdk.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = flowParity + 75;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return arrayList;
  }

  // Decodes a string from the shared key characters; the result is stored in result[0].
  private static void decodeString(int[] key, boolean reverse, byte[] mask, Object[] result) {
    try {
      int remainder = 2 % 2;
      CharDecodeState state = new CharDecodeState();
      int offset = key[0];
      int length = key[1];
      int shift = key[2];
      int rotation = key[3];
      char[] chars = keyChars;
      Throwable failure;
      decode: {
        if (chars != null) {
          int count = chars.length;
          char[] mapped = new char[count];
          for (int index = 0; index < count; index++) {
            char value = chars[index];
            char charValue;
            try {
              Object[] args = {(int) value};
              Object method = ReflectionCache.methodCache.get(-647888390);
              if (method == null) {
                int nameLength = TextUtils.lastIndexOf("", '0') + 5;
                int classOffset = 1435 - TextUtils.indexOf("", "", 0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, classOffset,
                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                byte nameBase = (byte) 0;
                byte nameIndex = (byte) (nameBase + 2);
                Object[] methodName = new Object[1];
                decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 2), methodName);
                method = decoderClass.getMethod((String) methodName[0], int.class);
                ReflectionCache.methodCache.put(-647888390, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = charValue;
          }
          chars = mapped;
        }
        char[] decoded = new char[length];
        System.arraycopy(chars, offset, decoded, 0, length);
        if (mask != null) {
          int step = decoderParity + 107;
          decoderCounter = step % 128;
          char[] masked;
          char previous;
          if (step % 2 != 0) {
            masked = new char[length];
            state.index = 0;
            previous = '\u0001';
          } else {
            masked = new char[length];
            state.index = 0;
            previous = '\0';
          }
          while (state.index < length) {
            if (mask[state.index] == 1) {
              int position = state.index;
              char current = decoded[state.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(-2099486902);
                if (method == null) {
                  Class decoderClass = (Class) ReflectionCache.loadClass(24
                      - View.resolveSize(0, 0), 1334 - TextUtils.indexOf("", '0', 0),
                      (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                  byte nameBase = (byte) 0;
                  byte nameIndex = (byte) (nameBase + 3);
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 3), methodName);
                  method = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                  ReflectionCache.methodCache.put(-2099486902, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              masked[position] = charValue;
            } else {
              int position = state.index;
              char current = decoded[state.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(-195520454);
                if (method == null) {
                  int nameLength = 3 - android.os.Process.getGidForName("");
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class decoderClass = (Class) ReflectionCache.loadClass(nameLength,
                      1474 - (currentThreadTimeMillis < -1L ? -1
                      : currentThreadTimeMillis == -1L ? 0 : 1), (char) Color.green(0));
                  byte nameBase = (byte) 0;
                  byte nameIndex = (byte) nameBase;
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, nameIndex, (byte) nameIndex, methodName);
                  method = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                  ReflectionCache.methodCache.put(-195520454, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              masked[position] = charValue;
            }
            previous = masked[state.index];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methodCache.get(470937585);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                Class decoderClass = (Class) ReflectionCache.loadClass((complexToFloat
                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                    1488 - TextUtils.lastIndexOf("", '0'),
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                byte nameBase = (byte) 0;
                byte nameIndex = (byte) (nameBase + 1);
                Object[] methodName = new Object[1];
                decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 1), methodName);
                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(470937585, method);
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
          decoded = masked;
        }
        if (rotation > 0) {
          char[] copy = new char[length];
          System.arraycopy(decoded, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, decoded, split, rotation);
          System.arraycopy(copy, rotation, decoded, 0, split);
          int step = decoderCounter + 27;
          decoderParity = step % 128;
          int parity = step % 2;
        }
        if (reverse) {
          char[] reversed = new char[length];
          int next = 0;
          while (true) {
            state.index = next;
            if (state.index >= length) {
              break;
            }
            int step = decoderCounter + 101;
            decoderParity = step % 128;
            if (step % 2 == 0) {
              reversed[state.index] = decoded[length % state.index];
              next = state.index;
              continue;
            }
            reversed[state.index] = decoded[length - state.index - 1];
            next = state.index + 1;
          }
          decoded = reversed;
        }
        if (shift > 0) {
          state.index = 0;
          int step = decoderCounter + 99;
          decoderParity = step % 128;
          int parity = step % 2;
          while (state.index < length) {
            decoded[state.index] = (char) (decoded[state.index] - key[2]);
            state.index++;
          }
        }
        result[0] = new String(decoded);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initKeyChars() {
    keyChars = new char[]{};
  }

  // Builds a reflected method name from the seed bytes.
  private static void decodeMethodName(byte nameBase, int nameIndex, int offset, Object[] result) {
    int value = 121 - nameIndex;
    int last = nameBase * 2;
    int position = 4 - offset * 2;
    byte[] source = decodeBytes;
    byte[] name = new byte[last + 1];
    int index = 0;
    if (source == null) {
      value += -last;
      position++;
    }
    while (true) {
      name[index] = (byte) value;
      if (index == last) {
        result[0] = new String(name, 0);
        return;
      }
      byte delta = source[position];
      index++;
      value += -delta;
      position++;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static final class LayoutIdTable {
    private static boolean useByteIndices;

    private static boolean useCharIndices;

    private static int charOffset;

    private static char[] charTable;

    private static final byte[] decodeBytes = {};

    private static final int decodeSeed;

    private static int decoderCounter;

    private static int decoderParity;

    private static int flowCounter;

    private static int flowParity;

    static final HashMap<String, Integer> layoutIdMap;

    static {
      decodeSeed = 183;
      decoderCounter = 0;
      decoderParity = 1;
      flowCounter = 0;
      flowParity = 1;
      initTables();
      layoutIdMap = new HashMap<>(2);
      int base0 = Color.rgb(0, 0, 0) + 16777343;
      byte[] indices0 = {};
      Object[] result0 = new Object[1];
      decodeIndexed(base0, indices0, null, null, result0);
      layoutIdMap.put(((String) result0[0]).intern(), R.layout.welcome_layout);
      int base1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
      byte[] indices1 = {};
      Object[] result1 = new Object[1];
      decodeIndexed(base1, indices1, null, null, result1);
      layoutIdMap.put(((String) result1[0]).intern(), R.layout.welcome_layout);
      int step = flowParity + 95;
      flowCounter = step % 128;
      int parity = step % 2;
    }

    // Decodes a string by indexing into the char table; the result is stored in result[0].
    private static void decodeIndexed(int base, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] result) {
      try {
        int remainder = 2 % 2;
        StringDecodeState state = new StringDecodeState();
        char[] table = charTable;
        Throwable failure;
        decode: {
          if (table != null) {
            int count = table.length;
            char[] mapped = new char[count];
            for (int index = 0; index < count; index++) {
              char value = table[index];
              char charValue;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.methodCache.get(398342046);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(10
                      - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 74,
                      (char) (31281 - (byte) KeyEvent.getModifierMetaStateMask())))
                      .getMethod("", int.class);
                  ReflectionCache.methodCache.put(398342046, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mapped[index] = charValue;
            }
            table = mapped;
          }
          int offset = charOffset;
          int charShift;
          try {
            Object[] args = {offset};
            Object method = ReflectionCache.methodCache.get(-648424628);
            if (method == null) {
              Class decoderClass = (Class) ReflectionCache.loadClass(4
                  - Color.argb(0, 0, 0, 0), 1435 - View.MeasureSpec.getSize(0),
                  (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
              byte nameBase = (byte) 0;
              byte nameIndex = (byte) nameBase;
              Object[] methodName = new Object[1];
              decodeMethodName(nameBase, nameIndex, (byte) nameIndex, methodName);
              method = decoderClass.getMethod((String) methodName[0], int.class);
              ReflectionCache.methodCache.put(-648424628, method);
            }
            charShift = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          if (useByteIndices) {
            int step = decoderParity + 109;
            decoderCounter = step % 128;
            char[] decoded;
            if (step % 2 != 0) {
              state.length = byteIndices.length;
              decoded = new char[state.length];
              state.index = 1;
            } else {
              state.length = byteIndices.length;
              decoded = new char[state.length];
              state.index = 0;
            }
            while (state.index < state.length) {
              decoded[state.index] = (char) (table[byteIndices[state.length - 1
                  - state.index] + base] - charShift);
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  Class decoderClass = (Class) ReflectionCache.loadClass(4
                      - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                      (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1489,
                      (char) View.resolveSize(0, 0));
                  byte nameBase = (byte) 0;
                  byte nameIndex = (byte) (nameBase + 1);
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 1), methodName);
                  method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            String value = new String(decoded);
            int step1 = decoderParity + 21;
            decoderCounter = step1 % 128;
            int parity = step1 % 2;
            result[0] = value;
            return;
          }
          if (useCharIndices) {
            int step = decoderParity + 9;
            decoderCounter = step % 128;
            int parity = step % 2;
            state.length = charIndices.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
              decoded[state.index] = (char) (table[charIndices[state.length - 1
                  - state.index] - base] - charShift);
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  Class decoderClass = (Class) ReflectionCache.loadClass(4
                      - (ViewConfiguration.getTouchSlop() >> 8),
                      TextUtils.indexOf("", "", 0, 0) + 1489, (char) Color.green(0));
                  byte nameBase = (byte) 0;
                  byte nameIndex = (byte) (nameBase + 1);
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 1), methodName);
                  method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            result[0] = new String(decoded);
            return;
          }
          state.length = intIndices.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            decoded[state.index] = (char) (table[intIndices[state.length - 1
                - state.index] - base] - charShift);
            state.index++;
          }
          result[0] = new String(decoded);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    static void initTables() {
      charTable = new char[]{};
      useCharIndices = true;
      charOffset = -5209018;
      useByteIndices = true;
    }

    // Builds a reflected method name from the seed bytes.
    private static void decodeMethodName(byte nameBase, short nameIndex, short offset, Object[] result) {
      int position = nameBase * 3 + 4;
      int value = 101 - nameIndex * 2;
      int span = offset * 4;
      byte[] source = decodeBytes;
      byte[] name = new byte[1 - span];
      int last = 0 - span;
      int index;
      if (source == null) {
        int nextPosition = position;
        nextPosition++;
        index = 0;
        value = -position + last;
        position = nextPosition;
      } else {
        index = 0;
      }
      while (true) {
        name[index] = (byte) value;
        if (index == last) {
          result[0] = new String(name, 0);
          return;
        }
        index++;
        byte delta = source[position];
        position++;
        value = -delta + value;
      }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  static final class StringTable {
    private static int[] blockKey;

    private static char[] charTable;

    private static int charOffset;

    private static boolean useByteIndices;

    private static boolean useCharIndices;

    private static final byte[] decodeBytes = {};

    private static final int decodeSeed;

    private static int decoderCounter;

    private static int decoderParity;

    private static int flowCounter;

    private static int flowParity;

    static final SparseArray<String> names;

    static {
      decodeSeed = 25;
      decoderCounter = 0;
      decoderParity = 1;
      flowCounter = 0;
      flowParity = 1;
      initTables();
      names = new SparseArray<>(58);
      int length0 = 4 - View.getDefaultSize(0, 0);
      int[] blocks0 = {-1717457163, 1048913820};
      Object[] result0 = new Object[1];
      decodeBlocks(length0, blocks0, result0);
      names.put(0, ((String) result0[0]).intern());
      byte[] indices1 = {};
      int base1 = TextUtils.lastIndexOf("", '0') + 128;
      Object[] result1 = new Object[1];
      decodeIndexed(indices1, base1, null, null, result1);
      names.put(1, ((String) result1[0]).intern());
      int length2 = 5 - MotionEvent.axisFromString("");
      int[] blocks2 = {};
      Object[] result2 = new Object[1];
      decodeBlocks(length2, blocks2, result2);
      names.put(2, ((String) result2[0]).intern());
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int length3 = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      int[] blocks3 = {};
      Object[] result3 = new Object[1];
      decodeBlocks(length3, blocks3, result3);
      names.put(3, ((String) result3[0]).intern());
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int length4 = 14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      int[] blocks4 = {};
      Object[] result4 = new Object[1];
      decodeBlocks(length4, blocks4, result4);
      names.put(4, ((String) result4[0]).intern());
      byte[] indices5 = {};
      int base5 = Color.rgb(0, 0, 0) + 16777343;
      Object[] result5 = new Object[1];
      decodeIndexed(indices5, base5, null, null, result5);
      names.put(5, ((String) result5[0]).intern());
      byte[] indices6 = {};
      int base6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
      Object[] result6 = new Object[1];
      decodeIndexed(indices6, base6, null, null, result6);
      names.put(6, ((String) result6[0]).intern());
      float maxVolume = AudioTrack.getMaxVolume();
      int length7 = 13 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      int[] blocks7 = {};
      Object[] result7 = new Object[1];
      decodeBlocks(length7, blocks7, result7);
      names.put(7, ((String) result7[0]).intern());
      int length8 = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      int[] blocks8 = {};
      Object[] result8 = new Object[1];
      decodeBlocks(length8, blocks8, result8);
      names.put(8, ((String) result8[0]).intern());
      byte[] indices9 = {};
      int base9 = 127 - (KeyEvent.getMaxKeyCode() >> 16);
      Object[] result9 = new Object[1];
      decodeIndexed(indices9, base9, null, null, result9);
      names.put(9, ((String) result9[0]).intern());
      int length10 = 5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      int[] blocks10 = {};
      Object[] result10 = new Object[1];
      decodeBlocks(length10, blocks10, result10);
      names.put(10, ((String) result10[0]).intern());
      int length11 = TextUtils.indexOf("", '0', 0, 0) + 8;
      int[] blocks11 = {};
      Object[] result11 = new Object[1];
      decodeBlocks(length11, blocks11, result11);
      names.put(11, ((String) result11[0]).intern());
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int length12 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16;
      int[] blocks12 = {};
      Object[] result12 = new Object[1];
      decodeBlocks(length12, blocks12, result12);
      names.put(12, ((String) result12[0]).intern());
      byte[] indices13 = {};
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int base13 = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      Object[] result13 = new Object[1];
      decodeIndexed(indices13, base13, null, null, result13);
      names.put(13, ((String) result13[0]).intern());
      int length14 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
      int[] blocks14 = {};
      Object[] result14 = new Object[1];
      decodeBlocks(length14, blocks14, result14);
      names.put(14, ((String) result14[0]).intern());
      byte[] indices15 = {};
      int base15 = AndroidCharacter.getMirror('0') + 79;
      Object[] result15 = new Object[1];
      decodeIndexed(indices15, base15, null, null, result15);
      names.put(15, ((String) result15[0]).intern());
      float maxVolume1 = AudioTrack.getMaxVolume();
      int length16 = 11 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
      int[] blocks16 = {};
      Object[] result16 = new Object[1];
      decodeBlocks(length16, blocks16, result16);
      names.put(16, ((String) result16[0]).intern());
      byte[] indices17 = {};
      int base17 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
      Object[] result17 = new Object[1];
      decodeIndexed(indices17, base17, null, null, result17);
      names.put(17, ((String) result17[0]).intern());
      byte[] indices18 = {};
      int base18 = Gravity.getAbsoluteGravity(0, 0) + 127;
      Object[] result18 = new Object[1];
      decodeIndexed(indices18, base18, null, null, result18);
      names.put(18, ((String) result18[0]).intern());
      int length19 = 13 - TextUtils.indexOf("", "", 0, 0);
      int[] blocks19 = {};
      Object[] result19 = new Object[1];
      decodeBlocks(length19, blocks19, result19);
      names.put(19, ((String) result19[0]).intern());
      byte[] indices20 = {};
      long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
      int base20 = 128 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
      Object[] result20 = new Object[1];
      decodeIndexed(indices20, base20, null, null, result20);
      names.put(20, ((String) result20[0]).intern());
      byte[] indices21 = {};
      int base21 = TextUtils.indexOf("", "", 0, 0) + 127;
      Object[] result21 = new Object[1];
      decodeIndexed(indices21, base21, null, null, result21);
      names.put(21, ((String) result21[0]).intern());
      int length22 = (byte) KeyEvent.getModifierMetaStateMask() + 11;
      int[] blocks22 = {};
      Object[] result22 = new Object[1];
      decodeBlocks(length22, blocks22, result22);
      names.put(22, ((String) result22[0]).intern());
      byte[] indices23 = {};
      int base23 = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      Object[] result23 = new Object[1];
      decodeIndexed(indices23, base23, null, null, result23);
      names.put(23, ((String) result23[0]).intern());
      byte[] indices24 = {};
      int base24 = (android.os.Process.myPid() >> 22) + 127;
      Object[] result24 = new Object[1];
      decodeIndexed(indices24, base24, null, null, result24);
      names.put(24, ((String) result24[0]).intern());
      byte[] indices25 = {};
      int base25 = View.MeasureSpec.getSize(0) + 127;
      Object[] result25 = new Object[1];
      decodeIndexed(indices25, base25, null, null, result25);
      names.put(25, ((String) result25[0]).intern());
      long uptimeMillis = SystemClock.uptimeMillis();
      int length26 = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
      int[] blocks26 = {};
      Object[] result26 = new Object[1];
      decodeBlocks(length26, blocks26, result26);
      names.put(26, ((String) result26[0]).intern());
      int length27 = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
      int[] blocks27 = {};
      Object[] result27 = new Object[1];
      decodeBlocks(length27, blocks27, result27);
      names.put(27, ((String) result27[0]).intern());
      int length28 = TextUtils.getOffsetAfter("", 0) + 10;
      int[] blocks28 = {};
      Object[] result28 = new Object[1];
      decodeBlocks(length28, blocks28, result28);
      names.put(28, ((String) result28[0]).intern());
      byte[] indices29 = {};
      float pointLength = PointF.length(0.0F, 0.0F);
      int base29 = 127 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
      Object[] result29 = new Object[1];
      decodeIndexed(indices29, base29, null, null, result29);
      names.put(29, ((String) result29[0]).intern());
      int length30 = 9 - Gravity.getAbsoluteGravity(0, 0);
      int[] blocks30 = {};
      Object[] result30 = new Object[1];
      decodeBlocks(length30, blocks30, result30);
      names.put(30, ((String) result30[0]).intern());
      int length31 = (android.os.Process.myPid() >> 22) + 4;
      int[] blocks31 = {-1735300982, 1224926396};
      Object[] result31 = new Object[1];
      decodeBlocks(length31, blocks31, result31);
      names.put(31, ((String) result31[0]).intern());
      int length32 = TextUtils.getOffsetAfter("", 0) + 5;
      int[] blocks32 = {-431911322, 377294135, 1425084845, 2080913742};
      Object[] result32 = new Object[1];
      decodeBlocks(length32, blocks32, result32);
      names.put(32, ((String) result32[0]).intern());
      int length33 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
      int[] blocks33 = {};
      Object[] result33 = new Object[1];
      decodeBlocks(length33, blocks33, result33);
      names.put(33, ((String) result33[0]).intern());
      int length34 = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int[] blocks34 = {};
      Object[] result34 = new Object[1];
      decodeBlocks(length34, blocks34, result34);
      names.put(34, ((String) result34[0]).intern());
      byte[] indices35 = {};
      int base35 = TextUtils.getOffsetBefore("", 0) + 127;
      Object[] result35 = new Object[1];
      decodeIndexed(indices35, base35, null, null, result35);
      names.put(35, ((String) result35[0]).intern());
      byte[] indices36 = {};
      int base36 = KeyEvent.getDeadChar(0, 0) + 127;
      Object[] result36 = new Object[1];
      decodeIndexed(indices36, base36, null, null, result36);
      names.put(36, ((String) result36[0]).intern());
      byte[] indices37 = {};
      int base37 = Drawable.resolveOpacity(0, 0) + 127;
      Object[] result37 = new Object[1];
      decodeIndexed(indices37, base37, null, null, result37);
      names.put(37, ((String) result37[0]).intern());
      byte[] indices38 = {};
      int base38 = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
      Object[] result38 = new Object[1];
      decodeIndexed(indices38, base38, null, null, result38);
      names.put(38, ((String) result38[0]).intern());
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      int length39 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
      int[] blocks39 = {};
      Object[] result39 = new Object[1];
      decodeBlocks(length39, blocks39, result39);
      names.put(39, ((String) result39[0]).intern());
      byte[] indices40 = {};
      double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int base40 = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 127;
      Object[] result40 = new Object[1];
      decodeIndexed(indices40, base40, null, null, result40);
      names.put(40, ((String) result40[0]).intern());
      int length41 = View.getDefaultSize(0, 0) + 13;
      int[] blocks41 = {};
      Object[] result41 = new Object[1];
      decodeBlocks(length41, blocks41, result41);
      names.put(41, ((String) result41[0]).intern());
      byte[] indices42 = {};
      float maxVolume2 = AudioTrack.getMaxVolume();
      int base42 = (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 126;
      Object[] result42 = new Object[1];
      decodeIndexed(indices42, base42, null, null, result42);
      names.put(42, ((String) result42[0]).intern());
      byte[] indices43 = {};
      int base43 = TextUtils.lastIndexOf("", '0') + 128;
      Object[] result43 = new Object[1];
      decodeIndexed(indices43, base43, null, null, result43);
      names.put(43, ((String) result43[0]).intern());
      long uptimeMillis1 = SystemClock.uptimeMillis();
      int length44 = 16 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
      int[] blocks44 = {};
      Object[] result44 = new Object[1];
      decodeBlocks(length44, blocks44, result44);
      names.put(44, ((String) result44[0]).intern());
      int length45 = 8 - Color.green(0);
      int[] blocks45 = {};
      Object[] result45 = new Object[1];
      decodeBlocks(length45, blocks45, result45);
      names.put(45, ((String) result45[0]).intern());
      int length46 = ExpandableListView.getPackedPositionGroup(0L) + 10;
      int[] blocks46 = {};
      Object[] result46 = new Object[1];
      decodeBlocks(length46, blocks46, result46);
      names.put(46, ((String) result46[0]).intern());
      int length47 = android.os.Process.getGidForName("") + 15;
      int[] blocks47 = {};
      Object[] result47 = new Object[1];
      decodeBlocks(length47, blocks47, result47);
      names.put(47, ((String) result47[0]).intern());
      byte[] indices48 = {};
      int base48 = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
      Object[] result48 = new Object[1];
      decodeIndexed(indices48, base48, null, null, result48);
      names.put(48, ((String) result48[0]).intern());
      byte[] indices49 = {};
      int base49 = (byte) KeyEvent.getModifierMetaStateMask() + 128;
      Object[] result49 = new Object[1];
      decodeIndexed(indices49, base49, null, null, result49);
      names.put(49, ((String) result49[0]).intern());
      byte[] indices50 = {};
      int base50 = 127 - Gravity.getAbsoluteGravity(0, 0);
      Object[] result50 = new Object[1];
      decodeIndexed(indices50, base50, null, null, result50);
      names.put(50, ((String) result50[0]).intern());
      float pointLength1 = PointF.length(0.0F, 0.0F);
      int length51 = 12 - (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1);
      int[] blocks51 = {};
      Object[] result51 = new Object[1];
      decodeBlocks(length51, blocks51, result51);
      names.put(51, ((String) result51[0]).intern());
      byte[] indices52 = {};
      float maxVolume3 = AudioTrack.getMaxVolume();
      int base52 = (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) + 126;
      Object[] result52 = new Object[1];
      decodeIndexed(indices52, base52, null, null, result52);
      names.put(52, ((String) result52[0]).intern());
      int length53 = 5 - Color.blue(0);
      int[] blocks53 = {};
      Object[] result53 = new Object[1];
      decodeBlocks(length53, blocks53, result53);
      names.put(53, ((String) result53[0]).intern());
      int length54 = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      int[] blocks54 = {};
      Object[] result54 = new Object[1];
      decodeBlocks(length54, blocks54, result54);
      names.put(54, ((String) result54[0]).intern());
      int length55 = Color.argb(0, 0, 0, 0) + 10;
      int[] blocks55 = {};
      Object[] result55 = new Object[1];
      decodeBlocks(length55, blocks55, result55);
      names.put(55, ((String) result55[0]).intern());
      int length56 = 8 - TextUtils.lastIndexOf("", '0');
      int[] blocks56 = {};
      Object[] result56 = new Object[1];
      decodeBlocks(length56, blocks56, result56);
      names.put(56, ((String) result56[0]).intern());
      int length57 = MotionEvent.axisFromString("") + 10;
      int[] blocks57 = {};
      Object[] result57 = new Object[1];
      decodeBlocks(length57, blocks57, result57);
      names.put(57, ((String) result57[0]).intern());
      int step = flowCounter + 51;
      flowParity = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }

    // Decodes 64-bit blocks with a 16-round key schedule; the first length chars go to result[0].
    private static void decodeBlocks(int length, int[] blocks, Object[] result) {
      try {
        int remainder = 2 % 2;
        BlockDecodeState state = new BlockDecodeState();
        char[] halves = new char[4];
        char[] decoded = new char[blocks.length * 2];
        int[] keys = blockKey;
        Throwable failure;
        decode: {
          if (keys != null) {
            int step = decoderCounter + 11;
            decoderParity = step % 128;
            int count;
            int[] mapped;
            if (step % 2 == 0) {
              count = keys.length;
              mapped = new int[count];
            } else {
              count = keys.length;
              mapped = new int[count];
            }
            int index = 0;
            while (index < count) {
              int step1 = decoderParity + 93;
              decoderCounter = step1 % 128;
              if (step1 % 2 != 0) {
                int value = keys[index];
                int intValue;
                try {
                  Object[] args = {value};
                  Object method = ReflectionCache.methodCache.get(-1936319349);
                  if (method == null) {
                    Class decoderClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                        + 4, 1612 - TextUtils.getOffsetAfter("", 0),
                        (char) (Color.argb(0, 0, 0, 0) + 65419));
                    byte nameBase = (byte) 0;
                    byte nameIndex = (byte) (nameBase + 2);
                    Object[] methodName = new Object[1];
                    decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 2), methodName);
                    method = decoderClass.getMethod((String) methodName[0], int.class);
                    ReflectionCache.methodCache.put(-1936319349, method);
                  }
                  intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                mapped[index] = intValue;
                index >>= 1;
                continue;
              }
              int value = keys[index];
              int intValue;
              try {
                Object[] args = {value};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if (method == null) {
                  Class decoderClass = (Class) ReflectionCache.loadClass(4
                      - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                      1612 - (ViewConfiguration.getLongPressTimeout() >> 16),
                      (char) (65419 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                  byte nameBase = (byte) 0;
                  byte nameIndex = (byte) (nameBase + 2);
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 2), methodName);
                  method = decoderClass.getMethod((String) methodName[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mapped[index] = intValue;
              index++;
            }
            keys = mapped;
          }
          int keyCount = keys.length;
          int[] schedule = new int[keyCount];
          int[] source = blockKey;
          if (source != null) {
            int step = decoderParity + 27;
            decoderCounter = step % 128;
            int[] mapped;
            int index;
            int count;
            if (step % 2 != 0) {
              count = source.length;
              mapped = new int[count];
              index = 1;
            } else {
              count = source.length;
              mapped = new int[count];
              index = 0;
            }
            for (; index < count; index++) {
              int value = source[index];
              int intValue;
              try {
                Object[] args = {value};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if (method == null) {
                  int nameLength = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  int classOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1612;
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, classOffset,
                      (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 65418));
                  byte nameBase = (byte) 0;
                  byte nameIndex = (byte) (nameBase + 2);
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 2), methodName);
                  method = decoderClass.getMethod((String) methodName[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mapped[index] = intValue;
            }
            source = mapped;
          }
          System.arraycopy(source, 0, schedule, 0, keyCount);
          state.position = 0;
          rounds: while (true) {
            if (state.position < blocks.length) {
              halves[0] = (char) (blocks[state.position] >> 16);
              halves[1] = (char) blocks[state.position];
              halves[2] = (char) (blocks[state.position + 1] >> 16);
              halves[3] = (char) blocks[state.position + 1];
              state.left = (halves[0] << 16) + halves[1];
              state.right = (halves[2] << 16) + halves[3];
              BlockDecodeState.permuteKeys(schedule);
              for (int round = 0; round < 16; round++) {
                state.left ^= schedule[round];
                int mixed = BlockDecodeState.roundFunction(state.left);
                int intValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = ReflectionCache.methodCache.get(1613117724);
                  if (method == null) {
                    Class decoderClass = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                        + 5, (ViewConfiguration.getTapTimeout() >> 16) + 1612,
                        (char) (65418 - ExpandableListView.getPackedPositionChild(0L)));
                    byte nameBase = (byte) 0;
                    byte nameIndex = (byte) (nameBase + 3);
                    Object[] methodName = new Object[1];
                    decodeMethodName(nameBase, nameIndex, (byte) (nameIndex - 3), methodName);
                    method = decoderClass.getMethod((String) methodName[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionCache.methodCache.put(1613117724, method);
                  }
                  intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break rounds;
                }
                state.left = state.right;
                state.right = intValue;
              }
              int left = state.left;
              state.left = state.right;
              state.right = left;
              state.right ^= schedule[16];
              state.left ^= schedule[17];
              int leftOut = state.left;
              int rightOut = state.right;
              halves[0] = (char) (state.left >>> 16);
              halves[1] = (char) state.left;
              halves[2] = (char) (state.right >>> 16);
              halves[3] = (char) state.right;
              BlockDecodeState.permuteKeys(schedule);
              decoded[state.position * 2] = halves[0];
              decoded[state.position * 2 + 1] = halves[1];
              decoded[state.position * 2 + 2] = halves[2];
              decoded[state.position * 2 + 3] = halves[3];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(-1698675553);
                if (method == null) {
                  int nameLength = 29 - TextUtils.lastIndexOf("", '0');
                  int classOffset = 905 - TextUtils.indexOf("", "");
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, classOffset,
                      (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                  byte nameBase = (byte) 0;
                  byte nameIndex = (byte) nameBase;
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, nameIndex, (byte) nameIndex, methodName);
                  method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1698675553, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                failure = e;
                break;
              }
            }
            result[0] = new String(decoded, 0, length);
            return;
          }
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Decodes a string by indexing into the char table; the result is stored in result[0].
    private static void decodeIndexed(byte[] byteIndices, int base, char[] charIndices, int[] intIndices, Object[] result) {
      try {
        int remainder = 2 % 2;
        StringDecodeState state = new StringDecodeState();
        char[] table = charTable;
        Throwable failure;
        decode: {
          if (table != null) {
            int step = decoderCounter + 51;
            decoderParity = step % 128;
            int count;
            char[] mapped;
            int index;
            if (step % 2 == 0) {
              count = table.length;
              mapped = new char[count];
              index = 1;
            } else {
              count = table.length;
              mapped = new char[count];
              index = 0;
            }
            while (index < count) {
              int step1 = decoderCounter + 35;
              decoderParity = step1 % 128;
              if (step1 % 2 == 0) {
                char value = table[index];
                char charValue;
                try {
                  Object[] args = {(int) value};
                  Object method = ReflectionCache.methodCache.get(398342046);
                  if (method == null) {
                    int nameLength = 10 - (android.os.Process.myPid() >> 22);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(nameLength,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 74,
                        (char) (31282 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                        .getMethod("", int.class);
                    ReflectionCache.methodCache.put(398342046, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                mapped[index] = charValue;
                continue;
              }
              char value = table[index];
              char charValue;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.methodCache.get(398342046);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                      : uptimeMillis == 0L ? 0 : 1) + 9, 74 - TextUtils.getOffsetBefore("", 0),
                      (char) (View.resolveSize(0, 0) + 31282))).getMethod("", int.class);
                  ReflectionCache.methodCache.put(398342046, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              mapped[index] = charValue;
              index++;
            }
            table = mapped;
          }
          int offset = charOffset;
          int charShift;
          try {
            Object[] args = {offset};
            Object method = ReflectionCache.methodCache.get(-648424628);
            if (method == null) {
              Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                  0) + 4, 1435 - TextUtils.getOffsetBefore("", 0),
                  (char) (ImageFormat.getBitsPerPixel(0) + 1));
              byte nameBase = (byte) 0;
              Object[] methodName = new Object[1];
              decodeMethodName(nameBase, (byte) (nameBase | 0x10), nameBase, methodName);
              method = decoderClass.getMethod((String) methodName[0], int.class);
              ReflectionCache.methodCache.put(-648424628, method);
            }
            charShift = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          if (useByteIndices) {
            int step = decoderCounter + 87;
            decoderParity = step % 128;
            int parity = step % 2;
            state.length = byteIndices.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            int step1 = decoderCounter + 105;
            decoderParity = step1 % 128;
            int parity1 = step1 % 2;
            while (state.index < state.length) {
              decoded[state.index] = (char) (table[byteIndices[state.length - 1
                  - state.index] + base] - charShift);
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class decoderClass = (Class) ReflectionCache.loadClass((uptimeMillis
                      < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3,
                      (ViewConfiguration.getLongPressTimeout() >> 16) + 1489,
                      (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                  byte nameBase = (byte) 0;
                  Object[] methodName = new Object[1];
                  decodeMethodName(nameBase, (byte) (nameBase | 0x12), nameBase, methodName);
                  method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            String value = new String(decoded);
            int step2 = decoderCounter + 45;
            decoderParity = step2 % 128;
            if (step2 % 2 == 0) {
              int quotient = 97 / 0;
              result[0] = value;
              return;
            }
            result[0] = value;
            return;
          }
          if (useCharIndices) {
            state.length = charIndices.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
              int step = decoderCounter + 67;
              decoderParity = step % 128;
              if (step % 2 == 0) {
                decoded[state.index] = (char) (table[charIndices[state.length
                    >> 1 >>> state.index] >> base] / charShift);
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.methodCache.get(-1829869348);
                  if (method == null) {
                    Class decoderClass = (Class) ReflectionCache.loadClass(4
                        - View.resolveSizeAndState(0, 0, 0), Color.argb(0, 0, 0, 0) + 1489,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte nameBase = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeMethodName(nameBase, (byte) (nameBase | 0x12), nameBase, methodName);
                    method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1829869348, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
              } else {
                decoded[state.index] = (char) (table[charIndices[state.length - 1
                    - state.index] - base] - charShift);
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.methodCache.get(-1829869348);
                  if (method == null) {
                    Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
                        + 4, 1488 - android.os.Process.getGidForName(""),
                        (char) (TextUtils.indexOf("", '0') + 1));
                    byte nameBase = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeMethodName(nameBase, (byte) (nameBase | 0x12), nameBase, methodName);
                    method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1829869348, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
              }
            }
            result[0] = new String(decoded);
            return;
          }
          state.length = intIndices.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            int step = decoderCounter + 45;
            decoderParity = step % 128;
            int nextIndex;
            if (step % 2 == 0) {
              decoded[state.index] = (char) (table[intIndices[state.length
                  % state.index] - base] % charShift);
              nextIndex = state.index;
            } else {
              decoded[state.index] = (char) (table[intIndices[state.length - 1
                  - state.index] - base] - charShift);
              nextIndex = state.index + 1;
            }
            state.index = nextIndex;
          }
          result[0] = new String(decoded);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    static void initTables() {
      blockKey = new int[]{};
      charTable = new char[]{};
      useCharIndices = true;
      charOffset = -5208748;
      useByteIndices = true;
    }

    // Builds a reflected method name from the seed bytes.
    private static void decodeMethodName(byte nameBase, short nameIndex, short offset, Object[] result) {
      byte[] source = decodeBytes;
      int count = nameBase * 2 + 1;
      int value = 117 - nameIndex;
      int position = offset * 3 + 4;
      byte[] name = new byte[count];
      int index = 0;
      if (source == null) {
        value += count;
        position++;
      }
      while (true) {
        name[index] = (byte) value;
        if (++index == count) {
          result[0] = new String(name, 0);
          return;
        }
        value += source[position];
        position++;
      }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
