package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;
import support.IndexHolder;
import support.ReflectionCache;

final class JvmTypeFactory implements TypeFactory {
    private static char[] encodedChars;
    private static long charKey;
    private static final byte[] encodedBytes;
    private static final int byteMask;
    private static int stateA;
    private static int stateB;
    private static int flowKey;
    private static int flowValue;
    public static final JvmTypeFactory INSTANCE;

    static {
        encodedBytes = new byte[] {};
        byteMask = 221;
        stateA = 0;
        stateB = 1;
        flowKey = 0;
        flowValue = 1;
        initDecoderData();
        INSTANCE = new JvmTypeFactory();
        int step = flowKey + 111;
        flowValue = step % 128;
        if (step % 2 == 0) {
            int fault = 18 / 0;
        }
    }

    // Routes to the primitive or the boxing helper depending on the key arguments
    public static java.lang.Object dispatch(java.lang.Object[] args, int keyA, int keyB, int keyC) {
        int notA = ~keyA;
        int notC = ~keyC;
        return keyA * -563 + keyB * 565 + (~(~keyB | notC) | notA | ~(keyB | keyC)) * -564 + ~(keyC | (notA | keyB)) * 1128
                + (~(keyA | keyB) | ~(notA | notC)) * 564 != 1 ? primitiveTypeFromArgs(args) : boxTypeFromArgs(args);
    }

    // Decodes a string from encodedChars through reflectively resolved helper methods
    private static void decodeDescriptor(int offset, int length, char key, java.lang.Object[] out) {
        try {
            int zero = 2 % 2;
            IndexHolder index = new IndexHolder();
            long[] decoded = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                if (index.value < length) {
                    int position = index.value;
                    char encoded = encodedChars[offset + index.value];
                    long mixed;
                    try {
                        java.lang.Object[] callArgs = {(int) encoded};
                        java.lang.Object method = ReflectionCache.methods.get(-1345157123);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.resolveClass(54
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    1047 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (android.os.Process.myPid() >> 22));
                            byte nameLength = (byte) 0;
                            byte nameBase = (byte) (nameLength + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeString(nameLength, nameBase, (byte) (nameBase - 1), name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1345157123, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long currentIndex = index.value;
                    long keyValue = charKey;
                    long result;
                    try {
                        java.lang.Object[] callArgs = new java.lang.Object[4];
                        callArgs[3] = (int) key;
                        callArgs[2] = keyValue;
                        callArgs[1] = currentIndex;
                        callArgs[0] = mixed;
                        java.lang.Object method = ReflectionCache.methods.get(755399885);
                        if (method == null) {
                            int classIndex = 4 - Color.blue(0);
                            int classOffset = 1620 - TextUtils.indexOf("", "");
                            float minVolume = AudioTrack.getMinVolume();
                            Class helperClass = (Class) ReflectionCache.resolveClass(classIndex, classOffset,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte nameLength = (byte) 0;
                            byte nameBase = (byte) (nameLength + 2);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeString(nameLength, nameBase, (byte) (nameBase - 2), name);
                            method = helperClass.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, method);
                        }
                        result = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[position] = result;
                    try {
                        java.lang.Object[] callArgs = {index, index};
                        java.lang.Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class helperClass = (Class) ReflectionCache.resolveClass((elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16, 935 - Drawable.resolveOpacity(0, 0),
                                    (char) KeyEvent.normalizeMetaState(0));
                            byte nameLength = (byte) 0;
                            byte nameBase = (byte) nameLength;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeString(nameLength, nameBase, (byte) nameBase, name);
                            method = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int step = stateB + 59;
                    stateA = step % 128;
                    int parity = step % 2;
                    continue;
                }
                char[] chars = new char[length];
                index.value = 0;
                int step = stateA + 81;
                stateB = step % 128;
                int parity = step % 2;
                while (true) {
                    if (index.value >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int loopStep = stateB + 79;
                    stateA = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        chars[index.value] = (char) (int) decoded[index.value];
                        try {
                            java.lang.Object[] callArgs = {index, index};
                            java.lang.Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", '0', 0) + 18;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class helperClass = (Class) ReflectionCache.resolveClass(classIndex,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 935,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte nameLength = (byte) 0;
                                byte nameBase = (byte) nameLength;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeString(nameLength, nameBase, (byte) nameBase, name);
                                method = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        throw null;
                    }
                    chars[index.value] = (char) (int) decoded[index.value];
                    try {
                        java.lang.Object[] callArgs = {index, index};
                        java.lang.Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 17, Drawable.resolveOpacity(0, 0) + 935,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)));
                            byte nameLength = (byte) 0;
                            byte nameBase = (byte) nameLength;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeString(nameLength, nameBase, (byte) nameBase, name);
                            method = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
                break;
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

    private JvmTypeFactory() {
    }

    private static java.lang.Object boxTypeFromArgs(java.lang.Object[] args) {
        JvmTypeFactory factory = (JvmTypeFactory) args[0];
        java.lang.Object type = args[1];
        int zero = 2 % 2;
        int step = flowValue + 77;
        flowKey = step % 128;
        int parity = step % 2;
        DescriptorType boxed = wrapPrimitive((DescriptorType) type);
        int nextStep = flowKey + 99;
        flowValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 21 / 0;
        }
        return boxed;
    }

    @Override
    public final java.lang.Object createObjectType(String internalName) {
        int zero = 2 % 2;
        int step = flowKey + 107;
        flowValue = step % 128;
        if (step % 2 == 0) {
            objectType(internalName);
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return objectType(internalName);
    }

    @Override
    public final String toDescriptorString(java.lang.Object type) {
        int zero = 2 % 2;
        int step = flowKey + 55;
        flowValue = step % 128;
        int parity = step % 2;
        String descriptor = toDescriptor((DescriptorType) type);
        int nextStep = flowValue + 17;
        flowKey = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return descriptor;
    }

    @Override
    public final java.lang.Object getJavaLangClassType() {
        int zero = 2 % 2;
        int step = flowKey + 35;
        flowValue = step % 128;
        int parity = step % 2;
        DescriptorType type = javaLangClassType();
        int nextStep = flowKey + 37;
        flowValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 49 / 0;
        }
        return type;
    }

    @Override
    public final java.lang.Object createPrimitiveType(PrimitiveKind kind) {
        int zero = 2 % 2;
        int step = flowKey + 73;
        flowValue = step % 128;
        if (step % 2 == 0) {
            DescriptorType type = (DescriptorType) dispatch(new java.lang.Object[]{kind}, -822615689,
                    822615689, (int) System.currentTimeMillis());
            throw null;
        }
        DescriptorType type = (DescriptorType) dispatch(new java.lang.Object[]{kind}, -822615689,
                822615689, (int) System.currentTimeMillis());
        int nextStep = flowValue + 61;
        flowKey = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return type;
    }

    @Override
    public final java.lang.Object createFromString(String descriptor) {
        int zero = 2 % 2;
        int step = flowKey + 15;
        flowValue = step % 128;
        int parity = step % 2;
        DescriptorType type = parseDescriptor(descriptor);
        int nextStep = flowKey + 87;
        flowValue = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    // Replaces a primitive type by the object type of its wrapper class
    private static DescriptorType wrapPrimitive(DescriptorType type) {
        int zero = 2 % 2;
        NullChecks.checkParameter(type, "");
        if (type instanceof DescriptorType.PrimitiveType) {
            int step = flowValue + 111;
            flowKey = step % 128;
            int parity = step % 2;
            DescriptorType.PrimitiveType primitiveType = (DescriptorType.PrimitiveType) type;
            if (primitiveType.primitive != null) {
                String internalName = InternalClassName.fromFqName(primitiveType.primitive.getWrapperFqName()).internalName;
                if (internalName == null) {
                    InternalClassName.reportNull(8);
                }
                NullChecks.checkValue((java.lang.Object) internalName, "");
                type = objectType(internalName);
                int nextStep = flowKey + 89;
                flowValue = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
        return type;
    }

    private DescriptorType parseDescriptor(String descriptor) {
        int zero = 2 % 2;
        NullChecks.checkParameter(descriptor, "");
        CharSequence sequence = (CharSequence) descriptor;
        char first = descriptor.charAt(0);
        JvmPrimitive[] primitives = JvmPrimitive.values();
        int count = primitives.length;
        int position = 0;
        JvmPrimitive match;
        while (true) {
            if (position >= count) {
                match = null;
                break;
            }
            match = primitives[position];
            if (match.getDesc().charAt(0) == first) {
                break;
            }
            int current = flowValue;
            int step = current + 47;
            flowKey = step % 128;
            int parity = step % 2;
            int nextStep = current + 21;
            flowKey = nextStep % 128;
            int nextParity = nextStep % 2;
            position++;
        }
        if (match != null) {
            return new DescriptorType.PrimitiveType(match);
        }
        DescriptorType type;
        if (first == 'V') {
            type = new DescriptorType.PrimitiveType(null);
        } else if (first == '[') {
            String element = descriptor.substring(1);
            NullChecks.checkValue((java.lang.Object) element, "");
            type = new DescriptorType.ArrayType(parseDescriptor(element));
        } else {
            if (first == 'L') {
                StringChecks.endsWith(sequence, ';', false);
            }
            String internalName = descriptor.substring(1, descriptor.length() - 1);
            NullChecks.checkValue((java.lang.Object) internalName, "");
            type = new DescriptorType.ObjectType(internalName);
        }
        int step = flowValue + 103;
        flowKey = step % 128;
        int parity = step % 2;
        return type;
    }

    private static java.lang.Object primitiveTypeFromArgs(java.lang.Object[] args) {
        PrimitiveKind kind = (PrimitiveKind) args[0];
        int zero = 2 % 2;
        int step = flowKey + 11;
        flowValue = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(kind, "");
        DescriptorType type;
        switch (kind) {
            case BOOLEAN:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.booleanType();
                    break;
                }
            case CHAR:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.charType();
                    break;
                }
            case BYTE:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.byteType();
                    break;
                }
            case SHORT:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.shortType();
                    break;
                }
            case INT:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.intType();
                    break;
                }
            case FLOAT:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.floatType();
                    break;
                }
            case LONG:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.longType();
                    break;
                }
            case DOUBLE:
                {
                    DescriptorType.Companion companion = DescriptorType.Companion;
                    type = (DescriptorType) DescriptorType.doubleType();
                    int doubleStep = flowKey + 53;
                    flowValue = doubleStep % 128;
                    int doubleParity = doubleStep % 2;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        int nextStep = flowKey + 103;
        flowValue = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    private static DescriptorType.ObjectType objectType(String internalName) {
        int zero = 2 % 2;
        NullChecks.checkParameter(internalName, "");
        DescriptorType.ObjectType type = new DescriptorType.ObjectType(internalName);
        int step = flowValue + 93;
        flowKey = step % 128;
        if (step % 2 != 0) {
            int fault = 37 / 0;
        }
        return type;
    }

    public final String toDescriptor(DescriptorType type) {
        int zero = 2 % 2;
        NullChecks.checkParameter(type, "");
        String descriptor;
        if (type instanceof DescriptorType.ArrayType) {
            descriptor = new StringBuilder().append('[')
                    .append(toDescriptor(((DescriptorType.ArrayType) type).elementType))
                    .toString();
        } else if (type instanceof DescriptorType.PrimitiveType) {
            JvmPrimitive primitive = ((DescriptorType.PrimitiveType) type).primitive;
            if (primitive != null) {
                int step = flowKey + 125;
                flowValue = step % 128;
                int parity = step % 2;
                descriptor = primitive.getDesc();
                if (descriptor != null) {
                    return descriptor;
                }
            }
            float length = PointF.length(0.0F, 0.0F);
            int offset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            int count = -ImageFormat.getBitsPerPixel(0);
            char key = (char) (45537 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            java.lang.Object[] decoded = new java.lang.Object[1];
            decodeDescriptor(offset, count, key, decoded);
            descriptor = ((String) decoded[0]).intern();
            int step = flowValue + 111;
            flowKey = step % 128;
            int parity = step % 2;
        } else {
            if (!(type instanceof DescriptorType.ObjectType)) {
                throw new NoWhenBranchMatchedException();
            }
            descriptor = new StringBuilder().append('L')
                    .append(((DescriptorType.ObjectType) type).internalName).append(';')
                    .toString();
        }
        return descriptor;
    }

    private static DescriptorType javaLangClassType() {
        int zero = 2 % 2;
        int step = flowKey + 91;
        flowValue = step % 128;
        int parity = step % 2;
        DescriptorType type = objectType("java/lang/Class");
        int nextStep = flowValue + 109;
        flowKey = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    static void initDecoderData() {
        encodedChars = new char[]{'\ub2fe'};
        charKey = 8668580960597538613L;
    }

    private static DescriptorType primitiveTypeOf(PrimitiveKind kind) {
        return (DescriptorType) dispatch(new java.lang.Object[]{kind}, -822615689, 822615689,
                (int) System.currentTimeMillis());
    }

    @Override
    public final java.lang.Object boxType(java.lang.Object type) {
        return dispatch(new java.lang.Object[]{this, type}, 422112642, -422112641,
                System.identityHashCode(this));
    }

    private static void decodeString(short length, short base, byte start, java.lang.Object[] out) {
        int index = 4 - start * 4;
        byte[] data = encodedBytes;
        int value = base + 66;
        int last = length * 2;
        byte[] result = new byte[last + 1];
        int position;
        if (data == null) {
            value = last + index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value += delta;
            position = nextPosition;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
