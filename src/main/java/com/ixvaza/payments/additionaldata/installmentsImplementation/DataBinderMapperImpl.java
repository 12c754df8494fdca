package com.ixvaza.payments.additionaldata.installmentsImplementation;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsActivityBindingImpl;
import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsFragmentBindingImpl;
import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsWInterestItemBindingImpl;
import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsWoInterestItemBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeStateOne;
import support.DecodeStateTwo;
import support.CipherHelper;
import support.ReflectionCache;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int i2 = 2 % 2;
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(5);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int i3 = stateIndex + 43;
    nextState = i3 % 128;
    int i4 = i3 % 2;
    return arrayList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View root, int layoutId) {
    int i2 = 2 % 2;
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = root.getTag();
      if (tag == null) {
        float maxVolume = AudioTrack.getMaxVolume();
        char[] cArr = new char[0];
        Object[] objArr = new Object[1];
        decodeString(45480 + ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))), cArr, objArr);
        throw new RuntimeException(((String) objArr[0]).intern());
      }
      int i3 = nextState + 29;
      stateIndex = i3 % 128;
      if (i3 % 2 != 0 ? localizedLayoutId == 1 : localizedLayoutId == 1) {
        char[] cArr2 = new char[0];
        Object[] objArr3 = new Object[1];
        decodeString(21341 + (ViewConfiguration.getDoubleTapTimeout() >> 16), cArr2, objArr3);
        if (((String) objArr3[0]).intern().equals(tag)) {
          return new InstallmentsActivityBindingImpl(dataBindingComponent, root);
        }
        StringBuilder append = new StringBuilder();
        Object[] objArr4 = new Object[1];
        decodeString(TextUtils.getCapsMode("", 0, 0) + 25969, new char[0], objArr4);
        throw new IllegalArgumentException(append.append(((String) objArr4[0]).intern()).append(tag).toString());
      }
      if (localizedLayoutId == 2) {
        char[] cArr3 = new char[0];
        Object[] objArr6 = new Object[1];
        decodeString(View.MeasureSpec.getMode(0) + 4673, cArr3, objArr6);
        if (((String) objArr6[0]).intern().equals(tag)) {
          return new InstallmentsFragmentBindingImpl(dataBindingComponent, root);
        }
        StringBuilder append3 = new StringBuilder();
        Object[] objArr7 = new Object[1];
        decodeString(31699 - KeyEvent.normalizeMetaState(0), new char[0], objArr7);
        throw new IllegalArgumentException(append3.append(((String) objArr7[0]).intern()).append(tag).toString());
      }
      if (localizedLayoutId == 3) {
        char[] cArr3 = new char[0];
        Object[] objArr9 = new Object[1];
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 6421, cArr3, objArr9);
        if (((String) objArr9[0]).intern().equals(tag)) {
          return new InstallmentsWInterestItemBindingImpl(dataBindingComponent, root);
        }
        StringBuilder append4 = new StringBuilder();
        Object[] objArr10 = new Object[1];
        decodeString(32251 - TextUtils.getTrimmedLength(""), new char[0], objArr10);
        throw new IllegalArgumentException(append4.append(((String) objArr10[0]).intern()).append(tag).toString());
      }
      if (localizedLayoutId == 4) {
        char[] cArr4 = new char[0];
        Object[] objArr12 = new Object[1];
        decodeString(TextUtils.indexOf("", "") + 58771, cArr4, objArr12);
        if (((String) objArr12[0]).intern().equals(tag)) {
          InstallmentsWoInterestItemBindingImpl binding = new InstallmentsWoInterestItemBindingImpl(dataBindingComponent, root);
          int i4 = nextState + 125;
          stateIndex = i4 % 128;
          int i5 = i4 % 2;
          return binding;
        }
        StringBuilder append5 = new StringBuilder();
        Object[] objArr13 = new Object[1];
        decodeString(38693 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[0], objArr13);
        throw new IllegalArgumentException(append5.append(((String) objArr13[0]).intern()).append(tag).toString());
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int n) {
    int i2 = 2 % 2;
    if (view != null) {
      int i3 = stateIndex + 99;
      nextState = i3 % 128;
      int i4 = i3 % 2;
      if (view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(n) > 0) {
        int i5 = stateIndex + 69;
        nextState = i5 % 128;
        int i6 = i5 % 2;
        if (view[0].getTag() == null) {
          int i7 = 45481 - KeyEvent.normalizeMetaState(0);
          char[] cArr = new char[0];
          Object[] objArr = new Object[1];
          decodeString(i7, cArr, objArr);
          throw new RuntimeException(((String) objArr[0]).intern());
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String str) {
    int i2 = 2 % 2;
    int i3 = stateIndex + 31;
    nextState = i3 % 128;
    int i4 = i3 % 2;
    int layoutId = 0;
    if (i4 == 0) {
      if (str == null) {
        return 0;
      }
      layoutId = 1;
    } else if (str == null) {
      return 0;
    }
    Integer num = LayoutIds.layoutIdMap.get(str);
    if (num != null) {
      layoutId = num.intValue();
      int i5 = stateIndex + 23;
      nextState = i5 % 128;
      int i6 = i5 % 2;
    }
    return layoutId;
  }

  @Override
  public String convertBrIdToString(int i) {
    int i2 = 2 % 2;
    int i3 = stateIndex + 53;
    nextState = i3 % 128;
    if (i3 % 2 == 0) {
      String str = BrIdNames.names.get(i);
      throw null;
    }
    String str = BrIdNames.names.get(i);
    int i5 = stateIndex + 65;
    nextState = i5 % 128;
    int i6 = i5 % 2;
    return str;
  }

  private static final byte[] encodedBytes = {};

  private static long seed;

  private static final int keyMask;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  private static int stateA;

  private static int stateB;

  private static int stateIndex;

  private static int nextState;

  static {
    keyMask = 249;
    stateA = 0;
    stateB = 1;
    stateIndex = 0;
    nextState = 1;
    initSeed();
    SparseIntArray sparseIntArray = new SparseIntArray(4);
    INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
    sparseIntArray.put(R.layout.installments_activity, 1);
    sparseIntArray.put(R.layout.installments_fragment, 2);
    sparseIntArray.put(R.layout.installments_w_interest_item, 3);
    sparseIntArray.put(R.layout.installments_wo_interest_item, 4);
    int i8 = stateIndex + 27;
    nextState = i8 % 128;
    if (i8 % 2 == 0) {
      int i9 = 77 / 0;
    }
  }

  // Decodes an encoded string through reflectively resolved helpers and stores it in result[0].
  private static void decodeString(int key, char[] chars, Object[] result) {
    try {
      int i = 2 % 2;
      DecodeStateOne state = new DecodeStateOne();
      state.key = key;
      int length = chars.length;
      long[] values = new long[length];
      state.index = 0;
      int i1 = stateB + 91;
      stateA = i1 % 128;
      int i2 = i1 % 2;
      Throwable error;
      while (true) {
        if (state.index >= chars.length) {
          char[] decoded = new char[length];
          state.index = 0;
          int i3 = stateA + 71;
          stateB = i3 % 128;
          int i4 = i3 % 2;
          while (true) {
            if (state.index >= chars.length) {
              result[0] = new String(decoded);
              return;
            }
            int i5 = stateB + 87;
            stateA = i5 % 128;
            if (i5 % 2 != 0) {
              decoded[state.index] = (char) (int) values[state.index];
              try {
                Object[] args = {state, state};
                Object cached = ReflectionCache.methodCache.get(-1484494165);
                if (cached == null) {
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class loadClass = (Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4,
                      TextUtils.lastIndexOf("", '0', 0, 0) + 1601,
                      (char) (ViewConfiguration.getTouchSlop() >> 8));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) b1, name);
                  cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1484494165, cached);
                }
                ((Method) cached).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break;
              }
              int i6 = 20 / 0;
              continue;
            }
            decoded[state.index] = (char) (int) values[state.index];
            try {
              Object[] args = {state, state};
              Object cached = ReflectionCache.methodCache.get(-1484494165);
              if (cached == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i6 = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int i7 = MotionEvent.axisFromString("") + 1601;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class loadClass = (Class) ReflectionCache.loadClass(i6, i7,
                    (char) ((currentThreadTimeMillis < -1L ? -1
                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeBytes(b, b1, (byte) b1, name);
                cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1484494165, cached);
              }
              ((Method) cached).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break;
            }
          }
          break;
        }
        int position = state.index;
        char c = chars[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          Object cached = ReflectionCache.methodCache.get(-524510709);
          if (cached == null) {
            Class loadClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 4,
                1438 - android.os.Process.getGidForName(""),
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) (b1 - 1), name);
            cached = loadClass.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.methodCache.put(-524510709, cached);
          }
          longValue = (Long) ((Method) cached).invoke(null, args);
        } catch (Throwable e1) {
          error = e1;
          break;
        }
        values[position] = longValue ^ (seed ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {state, state};
          Object cached = ReflectionCache.methodCache.get(-1484494165);
          if (cached == null) {
            int i3 = View.resolveSize(0, 0) + 4;
            int i4 = View.combineMeasuredStates(0, 0) + 1600;
            float minVolume = AudioTrack.getMinVolume();
            Class loadClass = (Class) ReflectionCache.loadClass(i3, i4,
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) b1, name);
            cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(-1484494165, cached);
          }
          ((Method) cached).invoke(null, args);
          continue;
        } catch (Throwable e1) {
          error = e1;
        }
        break;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  static void initSeed() {
    seed = 4071474914500520403L;
  }

  private static void decodeBytes(int offset, int base, byte count, Object[] result) {
    int index = offset * 2 + 4;
    int value = 102 - base * 2;
    int length = count * 2 + 1;
    byte[] source = encodedBytes;
    byte[] out = new byte[length];
    int position;
    if (source == null) {
      int previous = index;
      index++;
      value = previous + length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      out[position] = (byte) value;
      if (next == length) {
        result[0] = new String(out, 0);
        return;
      }
      byte delta = source[index];
      index++;
      value += delta;
      position = next;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

  static final class BrIdNames {
    private static final int keyMask;

    private static int stateA;

    private static int stateB;

    private static int stateIndex;

    private static int nextState;

    private static long mask;

    private static final byte[] encodedBytes = {};

    private static char[] emptyChars;

    static final SparseArray<String> names;

    BrIdNames() {
    }

    static {
      keyMask = 253;
      stateA = 0;
      stateB = 1;
      stateIndex = 0;
      nextState = 1;
      initTables();
      names = new SparseArray<>(13);
      int[] is = {};
      byte[] bs = {};
      Object[] os = new Object[1];
      decodeString(is, true, bs, os);
      names.put(0, ((String) os[0]).intern());
      int[] is1 = {};
      byte[] bs1 = {0, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0};
      Object[] os1 = new Object[1];
      decodeString(is1, true, bs1, os1);
      names.put(1, ((String) os1[0]).intern());
      int[] is2 = {};
      byte[] bs2 = {};
      Object[] os2 = new Object[1];
      decodeString(is2, false, bs2, os2);
      names.put(2, ((String) os2[0]).intern());
      int[] is3 = {};
      byte[] bs3 = {};
      Object[] os3 = new Object[1];
      decodeString(is3, false, bs3, os3);
      names.put(3, ((String) os3[0]).intern());
      int[] is4 = {};
      byte[] bs4 = {};
      Object[] os4 = new Object[1];
      decodeString(is4, true, bs4, os4);
      names.put(4, ((String) os4[0]).intern());
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int i = 55002 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      char[] cs = {};
      Object[] os5 = new Object[1];
      decodeChars(i, cs, os5);
      names.put(5, ((String) os5[0]).intern());
      int i1 = 55486 - android.os.Process.getGidForName("");
      char[] cs1 = {};
      Object[] os6 = new Object[1];
      decodeChars(i1, cs1, os6);
      names.put(6, ((String) os6[0]).intern());
      int i2 = TextUtils.indexOf("", "") + 59497;
      char[] cs2 = {};
      Object[] os7 = new Object[1];
      decodeChars(i2, cs2, os7);
      names.put(7, ((String) os7[0]).intern());
      int i3 = 46723 - (android.os.Process.myTid() >> 22);
      char[] cs3 = {};
      Object[] os8 = new Object[1];
      decodeChars(i3, cs3, os8);
      names.put(8, ((String) os8[0]).intern());
      int i4 = View.resolveSizeAndState(0, 0, 0) + 33563;
      char[] cs4 = {};
      Object[] os9 = new Object[1];
      decodeChars(i4, cs4, os9);
      names.put(9, ((String) os9[0]).intern());
      int[] is5 = {};
      byte[] bs5 = {};
      Object[] os10 = new Object[1];
      decodeString(is5, true, bs5, os10);
      names.put(10, ((String) os10[0]).intern());
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int i5 = 22808 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      char[] cs5 = {};
      Object[] os11 = new Object[1];
      decodeChars(i5, cs5, os11);
      names.put(11, ((String) os11[0]).intern());
      int i6 = 6547 - TextUtils.getTrimmedLength("");
      char[] cs6 = {};
      Object[] os12 = new Object[1];
      decodeChars(i6, cs6, os12);
      names.put(12, ((String) os12[0]).intern());
      int i7 = stateIndex + 29;
      nextState = i7 % 128;
      int i8 = i7 % 2;
    }

    static void initTables() {
      emptyChars = new char[]{};
      mask = -1446715264857933196L;
    }

    // Decodes an encoded string through reflectively resolved helpers and stores it in result[0].
    private static void decodeChars(int key, char[] chars, Object[] result) {
      try {
        int i = 2 % 2;
        DecodeStateOne decodeStateOne = new DecodeStateOne();
        decodeStateOne.key = key;
        int length = chars.length;
        long[] values = new long[length];
        decodeStateOne.index = 0;
        int i1 = stateB + 125;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
          int i2 = 4 / 2;
        }
        while (true) {
          Throwable error;
          failed: {
            if (decodeStateOne.index >= chars.length) {
              char[] decoded = new char[length];
              decodeStateOne.index = 0;
              while (decodeStateOne.index < chars.length) {
                decoded[decodeStateOne.index] = (char) (int) values[decodeStateOne.index];
                try {
                  Object[] args = {decodeStateOne, decodeStateOne};
                  Object cached = ReflectionCache.methodCache.get(-1484494165);
                  if (cached == null) {
                    Class loadClass = (Class) ReflectionCache.loadClass(4 - (ViewConfiguration.getEdgeSlop() >> 16),
                        1599 - ImageFormat.getBitsPerPixel(0),
                        (char) TextUtils.getOffsetAfter("", 0));
                    byte b = (byte) 2;
                    byte b1 = (byte) (b - 2);
                    Object[] name = new Object[1];
                    decodeBytes(b, b1, (byte) (b1 - 1), name);
                    cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, cached);
                  }
                  ((Method) cached).invoke(null, args);
                } catch (Throwable e1) {
                  error = e1;
                  break failed;
                }
                int i2 = stateB + 85;
                stateA = i2 % 128;
                int i3 = i2 % 2;
              }
              String str = new String(decoded);
              int i2 = stateB + 13;
              stateA = i2 % 128;
              int i3 = i2 % 2;
              result[0] = str;
              return;
            }
            int i2 = stateA + 27;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
              int position = decodeStateOne.index;
              char c = chars[decodeStateOne.index];
              long longValue;
              try {
                Object[] args = new Object[3];
                args[2] = decodeStateOne;
                args[1] = decodeStateOne;
                args[0] = (int) c;
                Object cached = ReflectionCache.methodCache.get(-524510709);
                if (cached == null) {
                  int i3 = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                  int i4 = AndroidCharacter.getMirror('0') + 1391;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class loadClass = (Class) ReflectionCache.loadClass(i3, i4,
                      (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) (b1 - 1), name);
                  cached = loadClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                  ReflectionCache.methodCache.put(-524510709, cached);
                }
                longValue = (Long) ((Method) cached).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              values[position] = longValue * (mask & 0x59298fe33e296edfL);
              try {
                Object[] args = {decodeStateOne, decodeStateOne};
                Object cached = ReflectionCache.methodCache.get(-1484494165);
                if (cached == null) {
                  int i3 = 4 - ExpandableListView.getPackedPositionType(0L);
                  int i4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1600;
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class loadClass = (Class) ReflectionCache.loadClass(i3, i4,
                      (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                  byte b = (byte) 2;
                  byte b1 = (byte) (b - 2);
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) (b1 - 1), name);
                  cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1484494165, cached);
                }
                ((Method) cached).invoke(null, args);
                continue;
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
            }
            int position = decodeStateOne.index;
            char c = chars[decodeStateOne.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = decodeStateOne;
              args[1] = decodeStateOne;
              args[0] = (int) c;
              Object cached = ReflectionCache.methodCache.get(-524510709);
              if (cached == null) {
                Class loadClass = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 4,
                    KeyEvent.normalizeMetaState(0) + 1439,
                    (char) TextUtils.getCapsMode("", 0, 0));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeBytes(b, b1, (byte) (b1 - 1), name);
                cached = loadClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.methodCache.put(-524510709, cached);
              }
              longValue = (Long) ((Method) cached).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break failed;
            }
            values[position] = longValue ^ (mask ^ 0x59298fe33e296edfL);
            try {
              Object[] args = {decodeStateOne, decodeStateOne};
              Object cached = ReflectionCache.methodCache.get(-1484494165);
              if (cached == null) {
                Class loadClass = (Class) ReflectionCache.loadClass(4 - View.combineMeasuredStates(0, 0),
                    1600 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                byte b = (byte) 2;
                byte b1 = (byte) (b - 2);
                Object[] name = new Object[1];
                decodeBytes(b, b1, (byte) (b1 - 1), name);
                cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1484494165, cached);
              }
              ((Method) cached).invoke(null, args);
              continue;
            } catch (Throwable e1) {
              error = e1;
            }
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      } catch (Throwable th3) {
        throw rethrow(th3);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
    }

    private static void decodeBytes(int offset, byte count, byte start, Object[] result) {
      int value = offset + 100;
      int doubled = count * 2;
      int index = start + 4;
      byte[] source = encodedBytes;
      byte[] out = new byte[1 - doubled];
      int last = 0 - doubled;
      int position;
      if (source == null) {
        position = 0;
        value = index + -last;
      } else {
        position = 0;
      }
      while (true) {
        out[position] = (byte) value;
        index++;
        if (position == last) {
          result[0] = new String(out, 0);
          return;
        }
        byte delta = source[index];
        position++;
        value += -delta;
      }
    }

    // Decodes a slice of the character table into result[0]; params holds start, length, shift and rotation.
    private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] result) {
      try {
        int i2 = 2 % 2;
        DecodeStateTwo decodeStateTwo = new DecodeStateTwo();
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = emptyChars;
        Throwable error;
        failed: {
          if (table != null) {
            int tableLength = table.length;
            char[] converted = new char[tableLength];
            for (int i8 = 0; i8 < tableLength; i8++) {
              char c = table[i8];
              char charValue;
              try {
                Object[] args = {(int) c};
                Object cached = ReflectionCache.methodCache.get(-647888390);
                if (cached == null) {
                  int indexOf = TextUtils.indexOf("", "", 0) + 4;
                  int lastIndexOf = 1434 - TextUtils.indexOf("", '0', 0, 0);
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  Class loadClass = (Class) ReflectionCache.loadClass(indexOf, lastIndexOf,
                      (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                  byte b = (byte) 0;
                  Object[] name = new Object[1];
                  decodeBytes((byte) 19, b, (byte) (b - 1), name);
                  cached = loadClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-647888390, cached);
                }
                charValue = (Character) ((Method) cached).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break failed;
              }
              converted[i8] = charValue;
            }
            table = converted;
          }
          char[] chars = new char[length];
          System.arraycopy(table, start, chars, 0, length);
          if (flags != null) {
            int i10 = stateB + 57;
            stateA = i10 % 128;
            char[] mixed;
            char previous;
            if (i10 % 2 != 0) {
              mixed = new char[length];
              decodeStateTwo.index = 1;
              previous = '\u0001';
            } else {
              mixed = new char[length];
              decodeStateTwo.index = 0;
              previous = '\0';
            }
            while (decodeStateTwo.index < length) {
              if (flags[decodeStateTwo.index] == 1) {
                int position = decodeStateTwo.index;
                char current = chars[decodeStateTwo.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object cached = ReflectionCache.methodCache.get(-2099486902);
                  if (cached == null) {
                    Class loadClass = (Class) ReflectionCache.loadClass(23 - TextUtils.lastIndexOf("", '0'),
                        1335 - Color.green(0),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte b = (byte) 0;
                    Object[] name = new Object[1];
                    decodeBytes((byte) 18, b, (byte) (b - 1), name);
                    cached = loadClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methodCache.put(-2099486902, cached);
                  }
                  charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e1) {
                  error = e1;
                  break failed;
                }
                mixed[position] = charValue;
              } else {
                int position = decodeStateTwo.index;
                char current = chars[decodeStateTwo.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object cached = ReflectionCache.methodCache.get(-195520454);
                  if (cached == null) {
                    Class loadClass = (Class) ReflectionCache.loadClass(4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        KeyEvent.normalizeMetaState(0) + 1473,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    byte b = (byte) (keyMask & 0x17);
                    byte b1 = (byte) 0;
                    Object[] name = new Object[1];
                    decodeBytes(b, b1, (byte) (b1 - 1), name);
                    cached = loadClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methodCache.put(-195520454, cached);
                  }
                  charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e1) {
                  error = e1;
                  break failed;
                }
                mixed[position] = charValue;
              }
              previous = mixed[decodeStateTwo.index];
              try {
                Object[] args = {decodeStateTwo, decodeStateTwo};
                Object cached = ReflectionCache.methodCache.get(470937585);
                if (cached == null) {
                  Class loadClass = (Class) ReflectionCache.loadClass(4 - KeyEvent.getDeadChar(0, 0),
                      (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1489,
                      (char) (KeyEvent.getMaxKeyCode() >> 16));
                  byte b = (byte) (keyMask & 0x16);
                  byte b1 = (byte) 0;
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) (b1 - 1), name);
                  cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(470937585, cached);
                }
                ((Method) cached).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break failed;
              }
            }
            chars = mixed;
          }
          int next;
          if (rotation > 0) {
            char[] copy = new char[length];
            next = 0;
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
          } else {
            next = 0;
          }
          if (reverse) {
            char[] reversed = new char[length];
            while (true) {
              decodeStateTwo.index = next;
              if (decodeStateTwo.index >= length) {
                break;
              }
              reversed[decodeStateTwo.index] = chars[length - decodeStateTwo.index - 1];
              next = decodeStateTwo.index + 1;
            }
            chars = reversed;
          }
          if (shift > 0) {
            int i16 = stateB + 85;
            stateA = i16 % 128;
            int i17 = i16 % 2;
            decodeStateTwo.index = 0;
            while (decodeStateTwo.index < length) {
              int i23 = stateB + 25;
              stateA = i23 % 128;
              int i24 = i23 % 2;
              chars[decodeStateTwo.index] = (char) (chars[decodeStateTwo.index] - params[2]);
              decodeStateTwo.index++;
              int i25 = stateB + 61;
              stateA = i25 % 128;
              int i26 = i25 % 2;
            }
          }
          result[0] = new String(chars);
          return;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable th5) {
        throw rethrow(th5);
      }
    }
  }

  static final class LayoutIds {
    private static char keyC;

    private static final byte[] encodedBytes = {};

    private static char keyD;

    private static final int keyMask;

    private static int stateA;

    private static int stateB;

    private static int stateIndex;

    private static int nextState;

    static final HashMap<String, Integer> layoutIdMap;

    private static char keyB;

    private static char keyA;

    LayoutIds() {
    }

    static void initKeys() {
      keyC = '\u1ec6';
      keyD = '\u9ade';
      keyA = '\u4234';
      keyB = '\u7a3f';
    }

    private static void decodeBytes(short s, int i, byte b, Object[] objArr) {
      int value = b * 4 + 107;
      int last = i * 4;
      int index = 4 - s * 2;
      byte[] source = encodedBytes;
      byte[] out = new byte[last + 1];
      int position;
      if (source == null) {
        int next = index;
        next++;
        position = 0;
        value = index + value;
        index = next;
      } else {
        position = 0;
      }
      while (true) {
        out[position] = (byte) value;
        if (position == last) {
          objArr[0] = new String(out, 0);
          return;
        }
        position++;
        byte delta = source[index];
        index++;
        value = delta + value;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
    }

    // Decodes pairs of characters in 16 rounds through reflectively resolved helpers; keeps the first `length` characters.
    private static void decodeString(int length, char[] cArr, Object[] objArr) {
      try {
        int i2 = 2 % 2;
        CipherHelper cipherHelper = new CipherHelper();
        char[] cArr2 = new char[cArr.length];
        cipherHelper.index = 0;
        char[] pair = new char[2];
        while (cipherHelper.index < cArr.length) {
          int i10 = stateA + 69;
          stateB = i10 % 128;
          int round;
          if (i10 % 2 == 0) {
            pair[0] = cArr[cipherHelper.index];
            pair[1] = cArr[cipherHelper.index % 1];
            round = 1;
          } else {
            pair[0] = cArr[cipherHelper.index];
            pair[1] = cArr[cipherHelper.index + 1];
            round = 0;
          }
          int i13 = 58224;
          while (true) {
            Throwable error;
            failed: {
              if (round < 16) {
                int i14 = stateA + 63;
                stateB = i14 % 128;
                int i15 = i14 % 2;
                char second = pair[1];
                char first = pair[0];
                int mixed = first + i13 ^ (first << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                int shifted = first >>> 5;
                char key = keyA;
                char charValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = shifted;
                  args[1] = mixed;
                  args[0] = (int) second;
                  Object cached = ReflectionCache.methodCache.get(-1727891620);
                  if (cached == null) {
                    int i9 = KeyEvent.getDeadChar(0, 0) + 13;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class loadClass = (Class) ReflectionCache.loadClass(i9,
                        1501 - (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] name = new Object[1];
                    decodeBytes(b, b1, (byte) (b1 + 1), name);
                    cached = loadClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                    ReflectionCache.methodCache.put(-1727891620, cached);
                  }
                  charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e1) {
                  error = e1;
                  break failed;
                }
                pair[1] = charValue;
                char current = pair[0];
                int mixed2 = charValue + i13 ^ (charValue << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                int shifted2 = charValue >>> 5;
                char key2 = keyC;
                char charValue1;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) key2;
                  args[2] = shifted2;
                  args[1] = mixed2;
                  args[0] = (int) current;
                  Object cached = ReflectionCache.methodCache.get(-1727891620);
                  if (cached == null) {
                    int i11 = Color.rgb(0, 0, 0) + 16777229;
                    int i12 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1501;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class loadClass = (Class) ReflectionCache.loadClass(i11, i12,
                        (char) (1 - (currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1)));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] name = new Object[1];
                    decodeBytes(b, b1, (byte) (b1 + 1), name);
                    cached = loadClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                    ReflectionCache.methodCache.put(-1727891620, cached);
                  }
                  charValue1 = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e1) {
                  error = e1;
                  break failed;
                }
                pair[0] = charValue1;
                i13 -= 40503;
                round++;
                continue;
              }
              cArr2[cipherHelper.index] = pair[0];
              cArr2[cipherHelper.index + 1] = pair[1];
              try {
                Object[] args = {cipherHelper, cipherHelper};
                Object cached = ReflectionCache.methodCache.get(632818852);
                if (cached == null) {
                  float maxVolume = AudioTrack.getMaxVolume();
                  int i5 = 58 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                  int i6 = 1542 - TextUtils.indexOf("", '0', 0);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class loadClass = (Class) ReflectionCache.loadClass(i5, i6,
                      (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) b1, name);
                  cached = loadClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(632818852, cached);
                }
                ((Method) cached).invoke(null, args);
                break;
              } catch (Throwable e1) {
                error = e1;
              }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        objArr[0] = new String(cArr2, 0, length);
      } catch (Throwable th) {
        throw rethrow(th);
      }
    }

    static {
      keyMask = 165;
      stateA = 0;
      stateB = 1;
      nextState = 0;
      stateIndex = 1;
      initKeys();
      HashMap<String, Integer> hashMap = new HashMap<String, Integer>(4);
      layoutIdMap = hashMap;
      int i = -16777186 - Color.rgb(0, 0, 0);
      char[] cs = {};
      Object[] os = new Object[1];
      decodeString(i, cs, os);
      hashMap.put(((String) os[0]).intern(), R.layout.installments_activity);
      int i1 = View.resolveSize(0, 0) + 30;
      char[] cs1 = {};
      Object[] os1 = new Object[1];
      decodeString(i1, cs1, os1);
      hashMap.put(((String) os1[0]).intern(), R.layout.installments_fragment);
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int i2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 38;
      char[] cs2 = {};
      Object[] os2 = new Object[1];
      decodeString(i2, cs2, os2);
      hashMap.put(((String) os2[0]).intern(), R.layout.installments_w_interest_item);
      int i3 = 38 - (android.os.Process.myPid() >> 22);
      char[] cs3 = {};
      Object[] os3 = new Object[1];
      decodeString(i3, cs3, os3);
      hashMap.put(((String) os3[0]).intern(), R.layout.installments_wo_interest_item);
      int i5 = nextState + 113;
      stateIndex = i5 % 128;
      int i6 = i5 % 2;
    }
  }
}
