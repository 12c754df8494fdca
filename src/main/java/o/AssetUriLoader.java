/*
 * Loads data for asset URIs. It checks a URI's scheme and first path segment, cuts a fixed-length
 * prefix from the URI string to get the asset path, and passes that path with the AssetManager to
 * a fetcher made by a pluggable factory. Each nested factory both builds fetchers, for streams or
 * for file descriptors, and creates loaders bound to its own AssetManager. The scheme it compares
 * against is produced at run time by decodeString, whose round and index-advance steps are
 * reflective methods cached in a shared map. The static counters are updated on every call and are
 * shared by all instances.
 */
package o;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.lang.reflect.Method;
import protection.createKeyGenParamsJCE;

public final class AssetUriLoader<Data> implements InstallationIdResult<Uri, Data> {
    private final AssetManager assetManager;
    private final AssetFetcherFactory<Data> fetcherFactory;
    private static final byte[] scrambleTable = {};
    private static final int tableSeed = 67;
    /**
     * These four counters are static, so each call from any instance changes them. Each update
     * stores a sum modulo 128.
     */
    private static int stepIndex = 0;
    private static int stepCursor = 1;
    private static int guardIndex = 0;
    private static int guardStep = 1;
    /**
     * These keys feed the mixing terms of each cipher round in decodeString.
     */
    private static char keyA = '\ud1e8';
    private static char keyB = '\uac31';
    private static char keyC = '\u107f';
    private static char keyD = '\u8b57';

    /**
     * Turns an asset path into a fetcher for the loader's data type.
     */
    public interface AssetFetcherFactory<Data> {
        SingleDoOnSuccess<Data> buildFetcher(AssetManager assetManager, String str);
    }

    /**
     * Serves as both the loader factory and the fetcher factory. Its loaders use this factory's
     * AssetManager and this factory itself, and the argument to addByteArrays is ignored.
     * buildFetcher uses the AssetManager it is passed, not the field.
     */
    public static final class StreamFactory implements UndispatchedMarker<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        private final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final SingleDoOnSuccess<InputStream> buildFetcher(AssetManager assetManager, String str) {
            return new setInputConfiguration(assetManager, str);
        }

        @Override
        public final InstallationIdResult<Uri, InputStream> addByteArrays(LocationRepositoryCacheCompanionKeys locationRepositoryCacheCompanionKeys) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    /**
     * Same double role as StreamFactory, but its fetchers produce ParcelFileDescriptor data.
     */
    public static final class FileDescriptorFactory implements UndispatchedMarker<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final SingleDoOnSuccess<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String str) {
            return new ProvincesInterfaceCompanionResourceV2(assetManager, str);
        }

        @Override
        public final InstallationIdResult<Uri, ParcelFileDescriptor> addByteArrays(LocationRepositoryCacheCompanionKeys locationRepositoryCacheCompanionKeys) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = assetFetcherFactory;
    }

    /**
     * The width, height and options arguments are ignored; the load data depends only on the URI.
     */
    @Override
    public final InstallationIdResult.createTranslationAppearAnimator<Data> isValidPerfMetric(Uri uri, int i, int i2, clearStartTimeEpoch clearstarttimeepoch) {
        int i3 = guardStep + 43;
        guardIndex = i3 % 128;
        InstallationIdResult.createTranslationAppearAnimator<Data> buildLoadDataForUri = buildLoadDataForUri(uri);
        int i4 = guardStep + 61;
        guardIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return buildLoadDataForUri;
    }

    /**
     * Reports whether this loader handles the URI. The answer comes from isAssetUri.
     */
    @Override
    public final boolean createTranslationAppearAnimator(Uri uri) {
        int i1 = guardStep + 121;
        guardIndex = i1 % 128;
        if (i1 % 2 != 0) {
            isAssetUri(uri);
            throw null;
        }
        boolean isAssetUri = isAssetUri(uri);
        int i = guardStep + 101;
        guardIndex = i % 128;
        if (i % 2 != 0) {
            int length = 38 / 0;
        }
        return isAssetUri;
    }

    private InstallationIdResult.createTranslationAppearAnimator<Data> buildLoadDataForUri(Uri uri) {
        // Drops the first 22 characters of the full URI string and uses the rest as the asset
        // path. A string shorter than 22 characters throws StringIndexOutOfBoundsException,
        // because this method does not check the URI itself.
        String assetPath = uri.toString().substring(22);
        // Pairs a key object wrapping the URI with the fetcher for the derived path.
        InstallationIdResult.createTranslationAppearAnimator<Data> createtranslationappearanimator = new InstallationIdResult.createTranslationAppearAnimator<>(new FlowKt__TransformKtrunningReduce11emit1(uri), this.fetcherFactory.buildFetcher(this.assetManager, assetPath));
        int i = guardStep + 59;
        guardIndex = i % 128;
        return createtranslationappearanimator;
    }

    /**
     * Returns true only when the scheme equals the decoded string and the first path segment is
     * exactly android_asset. An empty segment list or a null scheme yields false.
     */
    private static boolean isAssetUri(Uri uri) {
        // Color.red(0) is 0, so decodeString is asked for four characters.
        int length = 4 - Color.red(0);
        char[] encoded = {};
        boolean z = true;
        java.lang.Object[] decoded = new java.lang.Object[1];
        decodeString(length, encoded, decoded);
        // A null scheme does not throw here, because equals is called on the decoded string.
        if (((String) decoded[0]).intern().equals(uri.getScheme())) {
            int i = guardStep + 47;
            guardIndex = i % 128;
            if (!uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
                int i2 = guardStep + 55;
                guardIndex = i2 % 128;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        int i3 = guardIndex + 107;
        guardStep = i3 % 128;
        if (i3 % 2 == 0) {
            int quotient = 97 / 0;
        }
        return z;
    }

    // Deciphers char pairs in 16 rounds; the round function and the index advance are methods looked up by reflection.
    private static void decodeString(int length, char[] encoded, java.lang.Object[] out) {
        // Any failure, including an unwrapped reflective cause, leaves through rethrow unchanged
        // and unwrapped.
        try {
            // The cursor's addByteArrays field is the index of the current pair. The loop depends
            // on the reflective advance call at the end of each pass to move it forward.
            createKeyGenParamsJCE cursor = new createKeyGenParamsJCE();
            char[] decoded = new char[encoded.length];
            cursor.addByteArrays = 0;
            char[] pair = new char[2];
            int i = stepIndex + 103;
            stepCursor = i % 128;
            while (cursor.addByteArrays < encoded.length) {
                pair[0] = encoded[cursor.addByteArrays];
                pair[1] = encoded[cursor.addByteArrays + 1];
                int i2 = stepCursor + 17;
                stepIndex = i2 % 128;
                // The sum starts at 58224 and drops by 40503 after each round. For example, it is
                // 17721 after the first round and -22782 after the second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Addition binds tighter than xor, so this is (first + sum) xor ((first << 4)
                    // + k). Here k is the low 16 bits of keyB xor the long constant, taken by the
                    // char cast.
                    int mixed = first + sum ^ (first << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                    int shifted = first >>> 5;
                    char roundKey = keyC;
                    char result;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // The round method is cached in a shared map under a fixed int key.
                        // Reflection therefore runs only on the first lookup, and both halves of
                        // every round reuse the same Method.
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                        if (method == null) {
                            // The platform calls in these arguments evaluate to 0 here, giving 13,
                            // 1501 and a zero char.
                            Class roundClass = (Class) setAttestKeyAlias.isValidPerfMetric(Color.green(0) + 13,
                                    View.getDefaultSize(0, 0) + 1501, (char) Drawable.resolveOpacity(0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            java.lang.Object[] methodName = new java.lang.Object[1];
                            decodeLiteral(zero, zeroCopy, (byte) zeroCopy, methodName);
                            method = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620, method);
                        }
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The first half-round replaces the second char. The second half-round then
                    // mixes the new second char into the first char, with keyD and keyA in place
                    // of keyB and keyC.
                    pair[1] = result;
                    char low = pair[0];
                    int mixed2 = result + sum ^ (result << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                    int shifted2 = result >>> 5;
                    char roundKey2 = keyA;
                    char result2;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = (int) roundKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) low;
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                        if (method == null) {
                            // These expressions are built so that they produce the same lookup
                            // arguments and cache key as the first half-round.
                            Class roundClass = (Class) setAttestKeyAlias.isValidPerfMetric(13
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    1501 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            java.lang.Object[] methodName = new java.lang.Object[1];
                            decodeLiteral(zero, zeroCopy, (byte) zeroCopy, methodName);
                            method = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620, method);
                        }
                        result2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = result2;
                    sum -= 40503;
                }
                // After all 16 rounds, the pair is written to the same positions it was read from.
                decoded[cursor.addByteArrays] = pair[0];
                decoded[cursor.addByteArrays + 1] = pair[1];
                try {
                    // The advance method receives the cursor as both of its arguments.
                    java.lang.Object[] args = {cursor, cursor};
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(632818852);
                    if (method == null) {
                        Class advanceClass = (Class) setAttestKeyAlias.isValidPerfMetric(57
                                - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                1543 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        java.lang.Object[] methodName = new java.lang.Object[1];
                        // The third seed is one higher than in the round lookups, so a different
                        // method name is built.
                        decodeLiteral(zero, zeroCopy, (byte) (zeroCopy + 1), methodName);
                        method = advanceClass.getMethod((String) methodName[0], java.lang.Object.class,
                                java.lang.Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(632818852, method);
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
            // Only the first length decoded chars become the result.
            String s = new String(decoded, 0, length);
            int i3 = stepIndex + 125;
            stepCursor = i3 % 128;
            out[0] = s;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds 1 - 4*lengthSeed bytes. The first byte comes from 111 - 4*valueSeed, and each later
     * byte subtracts the next table entry, starting at 3*indexSeed + 4. Both callers pass a
     * lengthSeed of 0, so the array has one byte and the loop returns after writing it, without
     * reading the table.
     */
    private static void decodeLiteral(byte lengthSeed, byte indexSeed, int valueSeed, java.lang.Object[] out) {
        int scaledLength = lengthSeed * 4;
        int index = indexSeed * 3 + 4;
        int value = 111 - valueSeed * 4;
        byte[] table = scrambleTable;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        if (table == null) {
            value = -value + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = -table[index] + value;
            index++;
            position = next;
        }
    }

    /**
     * The cast to a type variable is erased, so any Throwable, checked or not, is thrown without
     * being declared. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
