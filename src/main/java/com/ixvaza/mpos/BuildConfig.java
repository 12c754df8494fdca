package com.ixvaza.mpos;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME;

    public static final String FLAVOR;
    public static final String BUILD_TYPE;

    public static final String salesforceConfigOrganizationId = "";

    public static final String salesforceConfigLiveAgentPod  = "";

    public static final String salesforceConfigDeploymentId = "";

    public static final String salesforceConfigButtonId = "";

    private static long keyMask;

    private static final byte[] encodedData = {};

    private static final int stringKey = 104;

    private static int stateIndex = 0;
    private static int stateSeed = 1;

    private static int tempIndex = 0;


    private static int tempSeed = 1;

    static {
        addByteArrays();
        int packageKey = 55381 - TextUtils.getOffsetAfter("", 0);
        char[] packageChars = {};
        Object[] packageHolder = new Object[1];
        decodeStrings(packageKey, packageChars, packageHolder);
        LIBRARY_PACKAGE_NAME = ((String) packageHolder[0]).intern();
        int flavorKey = android.os.Process.getGidForName("") + 19404;
        char[] flavorChars = {};
        Object[] flavorHolder = new Object[1];
        decodeStrings(flavorKey, flavorChars, flavorHolder);
        FLAVOR = ((String) flavorHolder[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int buildTypeKey = 40238 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] buildTypeChars = {};
        Object[] buildTypeHolder = new Object[1];
        decodeStrings(buildTypeKey, buildTypeChars, buildTypeHolder);
        BUILD_TYPE = ((String) buildTypeHolder[0]).intern();
        int keys = tempSeed + 111;
        tempIndex = keys % 128;
        if (keys % 2 != 0) {
            int i4 = 11 / 0;
        }
    }

    // Decodes the given chars with the given key; per-char decoding and index advancing
    // are done by methods resolved through reflection and cached by id.
    private static void decodeStrings(int count, char[] output, Object[] resultHolder) {
        try {
            int i = 2 % 2;
            CipherState helper = new CipherState();
            helper.key = count;
            int length = output.length;
            long[] decodedLongs = new long[length];
            helper.index = 0;
            int keys = stateSeed + 115;
            stateIndex = keys % 128;
            int i2 = keys % 2;
            try {
                while (helper.index < output.length) {
                    int keys1 = stateSeed + 79;
                    stateIndex = keys1 % 128;
                    int i3 = keys1 % 2;
                    int position = helper.index;
                    char c = output[helper.index];
                    Object decodeMethod = ReflectionCache.methodCache.get(-524510709);
                    if (decodeMethod == null) {
                        int classId = TextUtils.getTrimmedLength("") + 4;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(classId,
                                1439 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) TextUtils.getOffsetAfter("", 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] nameHolder = new Object[1];
                        decodeBytes(b, b1, (byte) -b1, nameHolder);
                        decodeMethod = decoderClass.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, decodeMethod);
                    }
                    long longValue = (Long) ((Method) decodeMethod).invoke(null, (int) c, helper, helper);
                    decodedLongs[position] = longValue ^ (keyMask ^ 0x59298fe33e296edfL);
                    Object advanceMethod = ReflectionCache.methodCache.get(-1484494165);
                    if (advanceMethod == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> advancerClass = (Class<?>) ReflectionCache.resolveClass((packedPositionForGroup < 0L
                                ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1600,
                                (char) (-1 - MotionEvent.axisFromString("")));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 - 1), nameHolder);
                        advanceMethod = advancerClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, helper, helper);
                }

                char[] decodedChars = new char[length];
                helper.index = 0;
                int keys2 = stateIndex + 51;
                stateSeed = keys2 % 128;
                int i4 = keys2 % 2;
                while (helper.index < output.length) {
                    decodedChars[helper.index] = (char) decodedLongs[helper.index];
                    Object advanceMethod = ReflectionCache.methodCache.get(-1484494165);
                    if (advanceMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> advancerClass = (Class<?>) ReflectionCache.resolveClass(5
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                TextUtils.indexOf("", "") + 1600,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 - 1), nameHolder);
                        advanceMethod = advancerClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, helper, helper);
                }

                resultHolder[0] = new String(decodedChars);
            } catch (Throwable e) {
                // Reflection failures are reported by their underlying cause when there is one.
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

    static void addByteArrays() {
        keyMask = -2741463126258134058L;
    }

    private static void decodeBytes(int count, int b, short s, Object[] objArr) {
        byte[] bArr = encodedData;
        int i = s + 4;
        int i2 = 102 - b * 2;
        int length = count * 2;
        byte[] bArr2 = new byte[length + 1];
        int i3 = 0;
        if (bArr == null) {
            i2 = length + i2;
        }
        while (true) {
            i++;
            bArr2[i3] = (byte) i2;
            int i5 = i3 + 1;
            if (i3 == length) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i2 += bArr[i];
            i3 = i5;
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
