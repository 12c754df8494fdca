/*
 * Builds Typeface objects by driving the platform FontFamily class through reflection. The
 * constructor looks up its constructor and its add, freeze and abort methods, plus the Typeface
 * factory method. Each create call makes a new family, adds fonts from assets or buffers, freezes
 * it and wraps it in a Typeface, aborting on any add failure. If a lookup failed, the font-family
 * and resource paths defer to the parent class, while the font-info path builds from one file
 * descriptor. Two static helpers turn stored tables into strings, resolving each character step
 * through methods cached in ReflectionRegistry.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;
import support.ReflectionRegistry;
import support.DecodeCursor;

public class TypefaceFactory extends BaseTypefaceFactory {
    /**
     * Either all seven handles are set or all are null, because a failed lookup nulls every local
     * before assignment; canUseNativeApi checks only one of them as the signal.
     */
    protected final Class<?> fontFamilyClass;
    protected final Constructor<?> fontFamilyConstructor;
    protected final Method addFontFromAssetManagerMethod;
    protected final Method addFontFromBufferMethod;
    protected final Method freezeMethod;
    protected final Method abortCreationMethod;
    protected final Method createFromFamiliesWithDefaultMethod;

    public TypefaceFactory() {
        Class<?> fontFamilyClass;
        Constructor<?> fontFamilyConstructor;
        Method addFontFromAssetManagerMethod;
        Method addFontFromBufferMethod;
        Method freezeMethod;
        Method abortCreationMethod;
        Method createFromFamiliesWithDefaultMethod;
        // Lookups run in order and the first missing class or method jumps to the catch, so a
        // partial set of handles is never kept.
        try {
            fontFamilyClass = loadFontFamilyClass();
            fontFamilyConstructor = getFontFamilyConstructor(fontFamilyClass);
            addFontFromAssetManagerMethod = getAddFontFromAssetManagerMethod(fontFamilyClass);
            addFontFromBufferMethod = getAddFontFromBufferMethod(fontFamilyClass);
            freezeMethod = getFreezeMethod(fontFamilyClass);
            abortCreationMethod = getAbortCreationMethod(fontFamilyClass);
            createFromFamiliesWithDefaultMethod = getCreateFromFamiliesWithDefaultMethod(fontFamilyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceCompatApi26Impl", "Unable to collect necessary methods for class " + e.getClass().getName(), e);
            fontFamilyClass = null;
            fontFamilyConstructor = null;
            addFontFromAssetManagerMethod = null;
            addFontFromBufferMethod = null;
            freezeMethod = null;
            abortCreationMethod = null;
            createFromFamiliesWithDefaultMethod = null;
        }
        this.fontFamilyClass = fontFamilyClass;
        this.fontFamilyConstructor = fontFamilyConstructor;
        this.addFontFromAssetManagerMethod = addFontFromAssetManagerMethod;
        this.addFontFromBufferMethod = addFontFromBufferMethod;
        this.freezeMethod = freezeMethod;
        this.abortCreationMethod = abortCreationMethod;
        this.createFromFamiliesWithDefaultMethod = createFromFamiliesWithDefaultMethod;
    }

    /**
     * Logs the warning on every call while the handles are missing, so each create call on a
     * fallback device logs once.
     */
    private boolean canUseNativeApi() {
        if (addFontFromAssetManagerMethod == null) {
            Log.w("TypefaceCompatApi26Impl", "Unable to collect necessary private methods. Fallback to legacy implementation.");
        }
        return addFontFromAssetManagerMethod != null;
    }

    /**
     * Returns null instead of throwing when construction fails; every caller treats null as a
     * failed create and returns null itself.
     */
    private java.lang.Object newFontFamily() {
        try {
            return fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Passes 0 and false for the third and fourth platform arguments. ttcIndex selects a face
     * inside a collection file, and italic is 1 or 0, or -1 from createFromResources. Reflection
     * errors, including an exception thrown inside the platform method, give false.
     */
    private boolean addFontFromAssets(Context context, java.lang.Object fontFamily, String fileName, int ttcIndex,
                                      int weight, int italic, FontVariationAxis[] axes) {
        try {
            return (Boolean) addFontFromAssetManagerMethod.invoke(fontFamily,
                    context.getAssets(), fileName, 0, false, ttcIndex, weight, italic, axes);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * The variation-axes argument is passed as null, so buffer fonts get no variation settings,
     * unlike the asset path.
     */
    private boolean addFontFromBuffer(java.lang.Object family, ByteBuffer buffer, int ttcIndex, int weight, int style) {
        try {
            return (Boolean) addFontFromBufferMethod.invoke(family, buffer, ttcIndex, null, weight,
                    style);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * The factory method takes an array of FontFamily, so a one-element array of the runtime class
     * is built reflectively. -1 is passed for both int arguments, and any reflection error gives
     * null.
     */
    protected Typeface createTypeface(java.lang.Object fontFamily) {
        try {
            java.lang.Object array = Array.newInstance(fontFamilyClass, 1);
            Array.set(array, 0, fontFamily);
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, array, -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * A family must be frozen before createTypeface; a false result makes each caller return null.
     */
    private boolean freezeFontFamily(java.lang.Object fontFamily) {
        try {
            return (Boolean) freezeMethod.invoke(fontFamily);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Called after an add fails so the family's creation is abandoned; errors are swallowed
     * because the caller returns null either way.
     */
    private void abortFontFamily(java.lang.Object fontFamily) {
        try {
            abortCreationMethod.invoke(fontFamily);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    @Override
    public Typeface createFromFontFamily(Context context, FontResourcesParser.FamilyFilesEntry request,
                                         Resources resources, int style) {
        // Without the reflective handles the parent class's implementation handles the whole
        // request.
        if (!canUseNativeApi()) {
            return super.createFromFontFamily(context, request, resources, style);
        }
        java.lang.Object fontFamily = newFontFamily();
        if (fontFamily == null) {
            return null;
        }
        // Adds every file entry in order. If any one fails, the family is aborted, so the result
        // never holds only part of the requested files. Italic is mapped to 1 or 0 for the
        // platform call.
        for (FontResourcesParser.FontFileEntry file : request.getEntries()) {
            if (!addFontFromAssets(context, fontFamily, file.getFileName(), file.getTtcIndex(),
                    file.getWeight(), file.isItalic() ? 1 : 0,
                    FontVariationAxis.fromFontVariationSettings(file.getVariationSettings()))) {
                abortFontFamily(fontFamily);
                return null;
            }
        }
        if (!freezeFontFamily(fontFamily)) {
            return null;
        }
        return createTypeface(fontFamily);
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontProviderContract.FontInfo[] fonts, int style) {
        // An empty array returns null before any work, on both the native and fallback paths.
        if (fonts.length <= 0) {
            return null;
        }
        if (!canUseNativeApi()) {
            // The fallback keeps only one entry chosen for the style and builds the typeface from
            // its file, applying that entry's weight and italic flag.
            FontProviderContract.FontInfo font = findBestFontInfo(fonts, style);
            ContentResolver resolver = context.getContentResolver();
            // try-with-resources closes the descriptor once Typeface.Builder has read it; an
            // IOException from opening or closing gives null.
            try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(font.getUri(), "",
                    cancellationSignal)) {
                if (parcelFileDescriptor == null) {
                    return null;
                }
                return new Typeface.Builder(parcelFileDescriptor.getFileDescriptor())
                        .setWeight(font.getWeight())
                        .setItalic(font.isItalic())
                        .build();
            } catch (IOException e) {
                return null;
            }
        }
        // Buffers are keyed by URI; a font with no buffer in the map is skipped rather than
        // failing the whole call.
        Map<Uri, ByteBuffer> buffers = FontBufferReader.readFontBuffers(context, fonts, cancellationSignal);
        java.lang.Object fontFamily = newFontFamily();
        if (fontFamily == null) {
            return null;
        }
        // Records whether any font was added, so a family whose buffers are all missing is aborted
        // instead of frozen empty.
        boolean atLeastOneFont = false;
        for (FontProviderContract.FontInfo fontInfo : fonts) {
            ByteBuffer buffer = buffers.get(fontInfo.getUri());
            if (buffer == null) {
                continue;
            }
            if (!addFontFromBuffer(fontFamily, buffer, fontInfo.getTtcIndex(), fontInfo.getWeight(),
                    fontInfo.isItalic() ? 1 : 0)) {
                abortFontFamily(fontFamily);
                return null;
            }
            atLeastOneFont = true;
        }
        if (!atLeastOneFont) {
            abortFontFamily(fontFamily);
            return null;
        }
        if (!freezeFontFamily(fontFamily)) {
            return null;
        }
        Typeface typeface = createTypeface(fontFamily);
        if (typeface == null) {
            return null;
        }
        // Unlike the other two create paths, this one re-derives the result with the requested
        // style; for example, Typeface.BOLD is applied on top of the created family.
        return Typeface.create(typeface, style);
    }

    @Override
    public Typeface createFromResources(Context context, Resources resources, int id, String path,
                                        int style) {
        if (!canUseNativeApi()) {
            return super.createFromResources(context, resources, id, path, style);
        }
        java.lang.Object fontFamily = newFontFamily();
        if (fontFamily == null) {
            return null;
        }
        // A single asset at path is added with ttcIndex 0, -1 for weight and italic, and no axes;
        // id and resources are used only by the fallback.
        if (!addFontFromAssets(context, fontFamily, path, 0, -1, -1, null)) {
            abortFontFamily(fontFamily);
            return null;
        }
        if (!freezeFontFamily(fontFamily)) {
            return null;
        }
        return createTypeface(fontFamily);
    }

    /**
     * The lookups are protected so a subclass can supply different reflective signatures. Each one
     * throws on a missing member, which the constructor turns into the all-null state.
     */
    protected Class<?> loadFontFamilyClass() throws ClassNotFoundException {
        return Class.forName("android.graphics.FontFamily");
    }

    protected Constructor<?> getFontFamilyConstructor(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getConstructor();
    }

    protected Method getAddFontFromAssetManagerMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod(
                "addFontFromAssetManager",
                new Class[]{
                        AssetManager.class,
                        String.class,
                        int.class,
                        boolean.class,
                        int.class,
                        int.class,
                        int.class,
                        FontVariationAxis[].class
                });
    }

    protected Method getAddFontFromBufferMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod(
                "addFontFromBuffer",
                new Class[]{
                        ByteBuffer.class,
                        int.class,
                        FontVariationAxis[].class,
                        int.class,
                        int.class
                });
    }

    protected Method getFreezeMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod("freeze");
    }

    protected Method getAbortCreationMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        return fontFamilyClass.getMethod("abortCreation");
    }

    protected Method getCreateFromFamiliesWithDefaultMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        Class<?> typefaceClass = Typeface.class;
        // getDeclaredMethod finds the method whatever its access, and setAccessible lets invoke
        // reach it. The FontFamily members above are found with getMethod, which returns only
        // public ones. The parameter type is the class of a one-element FontFamily array, matching
        // the array built in createTypeface.
        Method m = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault",
                Array.newInstance(fontFamilyClass, 1).getClass(), int.class, int.class);
        m.setAccessible(true);
        return m;
    }

    private static final byte[] stringKeyBytes = {};

    private static final int stringKeySeed = 231;

    // Builds a method name from the key bytes for the reflective lookups below.
    private static void decodeString(byte lengthKey, int start, int seed, java.lang.Object[] out) {
        // The first output byte is seed plus 118. Each later byte adds the next key byte to the
        // running value, reading the key from index start*4+4 onward.
        int value = seed + 118;
        byte[] key = stringKeyBytes;
        int scaledLength = lengthKey * 4;
        int position = start * 4 + 4;
        // Output length is 1 - 4*lengthKey, so lengthKey must be zero or negative. For example,
        // lengthKey -2 gives 9 bytes, and the loop stops when index reaches 8.
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index = -1;
        if (key == null) {
            value = last + value;
            position++;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) with hibyte 0 makes each char from the byte's low 8
                // bits, so byte -1 becomes char 0xFF.
                out[0] = new String(bytes, 0);
                return;
            }
            value += key[position];
            position++;
        }
    }

    private static char[] cachedChars = new char[0];

    // Decodes a string from the character table; each step is resolved reflectively.
    private static void decodeChars(boolean reverse, int[] params, byte[] flags, java.lang.Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // params holds offset, length, shift and rotation in that order. offset plus length
            // must lie inside the source table, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = cachedChars;
            Throwable failure;
            decode:
            {
                // Each table char first passes through a one-argument static method. That method
                // is taken from ReflectionRegistry.methodCache by a fixed key, and resolved and
                // stored there only on a miss.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char value = source[i];
                        char result;
                        try {
                            java.lang.Object[] args = {(int) value};
                            java.lang.Object method = ReflectionRegistry.methodCache.get(-647888390);
                            if (method == null) {
                                Class owner = (Class) ReflectionRegistry.resolveClass(4
                                                - TextUtils.getOffsetBefore("", 0),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1435,
                                        (char) KeyEvent.getDeadChar(0, 0));
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeString((byte) 0, 0, (byte) 1, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionRegistry.methodCache.put(-647888390, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[i] = result;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // When flags is given, each char is combined with the previous decoded char
                // through one of two cached two-argument methods, chosen by whether its flag is 1.
                // The output therefore depends on order, and flags must be at least length long.
                if (flags != null) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionRegistry.methodCache.get(-2099486902);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) ReflectionRegistry.resolveClass(24
                                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            1335 - TextUtils.getOffsetAfter("", 0),
                                            (char) (android.os.Process.myTid() >> 22));
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeString((byte) 0, 0, (byte) 0, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionRegistry.methodCache.put(-2099486902, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = result;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionRegistry.methodCache.get(-195520454);
                                if (method == null) {
                                    int classKey = TextUtils.indexOf("", '0', 0, 0) + 5;
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionRegistry.resolveClass(classKey,
                                            1474 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                            (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)));
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeString((byte) 0, 0, (byte) 3, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionRegistry.methodCache.put(-195520454, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = result;
                        }
                        // The decoded char, not the input char, is carried into the next step, so
                        // each result chains from the one before it.
                        previous = decoded[cursor.index];
                        try {
                            // The cursor is passed twice to a third cached method. The loop relies
                            // on that call to advance cursor.index, since the loop never
                            // increments it.
                            java.lang.Object[] args = {cursor, cursor};
                            java.lang.Object method = ReflectionRegistry.methodCache.get(470937585);
                            if (method == null) {
                                int classKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                                long uptime = SystemClock.uptimeMillis();
                                Class owner = (Class) ReflectionRegistry.resolveClass(classKey,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1488,
                                        (char) TextUtils.getCapsMode("", 0, 0));
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeString((byte) 0, 0, (byte) 2, name);
                                method = owner.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionRegistry.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                // Rotates left by rotation; for example, length 5 and rotation 2 give split 3 and
                // turn abcde into cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so with length 5, rotation 2 and reverse set,
                // abcde ends as baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char; for example, shift 3 turns 'd' into 'a'.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflective calls wrap exceptions thrown inside the invoked method, so the cause is
            // rethrown when present and callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets any Throwable, checked or not, escape this method without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to the type variable is unchecked and erased, so a checked Throwable passes
     * through. The RuntimeException return type only lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        throw (T) thr;
    }
}
