/*
 * Decides whether a Uri can be loaded and builds the load data for it. canHandle checks the Uri's
 * scheme against a fixed set of three schemes, and buildLoadData pairs a UriKey for the Uri with a
 * fetcher made by the FetcherFactory given to the constructor. Each of the three nested factories
 * holds a ContentResolver, uses it to build a stream, ParcelFileDescriptor or AssetFileDescriptor
 * fetcher, and builds a provider with itself as that provider's factory. The static initializer
 * fills the scheme set, taking one entry from decodeString, which maps character pairs through a
 * grid with reflectively loaded helpers and then applies an XOR mask. The static counters are
 * shared by every instance and every call.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import support.ReflectionCache;

/**
 * The same class serves all three factories below; they differ only in the type of fetcher their
 * FetcherFactory side builds.
 */
public final class InstallIdProvider<Data> implements InstallationIdResult {
    /**
     * Deltas added by decodeMethodName, one for each output character after the first.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Counters stepped on every call; their parity selects the guarded branches.
    private static int callCount;
    private static int callState;
    private static int decodeCount;
    private static int decodeState;
    /**
     * Filled once in the static initializer and wrapped as unmodifiable, so isAllowedScheme only
     * ever reads it.
     */
    private static final Set<String> ALLOWED_SCHEMES;
    /**
     * Seed that decodeString passes through a reflective helper to get the grid width used for all
     * row and column arithmetic.
     */
    private static char gridSize;
    /**
     * Read by decodeString on each call and mapped into a fresh copy, so the array stored here is
     * left as it is.
     */
    private static char[] gridTable;
    /**
     * Supplied by the constructor; createLoadData asks it for a new fetcher for each Uri.
     */
    private final FetcherFactory<Data> fetcherFactory;

    static {
        NAME_SEED = 56;
        decodeCount = 0;
        decodeState = 1;
        callCount = 0;
        callState = 1;
        // Must run before decodeString below, because decodeString reads gridTable and gridSize.
        initDecodeGrid();
        char[] encoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The offset is 113 plus the sign of the global action key timeout, so it is 114 when the
        // timeout is positive and 113 when it is zero.
        byte offset = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 113);
        // With size 0 and an unspecified measure spec 0, getDefaultSize returns 0, so the length
        // is 4.
        int length = View.getDefaultSize(0, 0) + 4;
        String[] schemes = new String[3];
        java.lang.Object[] decoded = new java.lang.Object[1];
        decodeString(encoded, offset, length, decoded);
        // The decoded string is interned and becomes the first scheme; the other two are the
        // Android resource scheme and content.
        schemes[0] = ((String) decoded[0]).intern();
        schemes[1] = ContentResolver.SCHEME_ANDROID_RESOURCE;
        schemes[2] = "content";
        ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(schemes)));
        // callCount was just set to 0, so the step is 7, which is odd, and the branch below is
        // skipped during class initialisation.
        int initStep = callCount + 7;
        callState = initStep % 128;
        if (initStep % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Strategy handed to the provider; each nested factory implements it by building a fetcher
     * over its own ContentResolver.
     */
    public interface FetcherFactory<Data> {
        SingleDoOnSuccess<Data> buildFetcher(Uri uri);
    }

    // Builds a method name from the byte table, one running sum per character.
    private static void decodeMethodName(byte indexSeed, short valueSeed, short lengthSeed, java.lang.Object[] result) {
        // With the arguments that decodeString passes, indexSeed 0 and lengthSeed 0, the output is
        // one byte long and reading would start at index 4.
        int scaledLength = lengthSeed * 4;
        int value = 109 - valueSeed * 6;
        byte[] source = NAME_BYTES;
        int sourceIndex = 4 - indexSeed * 4;
        byte[] bytes = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int index;
        // Taken only when the byte table is absent; the first value then comes from the index
        // arithmetic instead of from valueSeed.
        if (source == null) {
            int nextIndex = sourceIndex;
            index = 0;
            nextIndex++;
            value = sourceIndex + lastIndex;
            sourceIndex = nextIndex;
        } else {
            index = 0;
        }
        // Each pass stores the running value as a byte and stops once index lastIndex is written,
        // so a one-byte name returns before source is read.
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The two-argument byte constructor sets each char's high byte to 0, so every byte
                // becomes one char.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = source[sourceIndex];
            sourceIndex++;
            value += delta;
        }
    }

    /**
     * A Uri without a scheme gives null, and contains(null) is false because the set holds no null
     * entry.
     */
    private static boolean isAllowedScheme(Uri uri) {
        int unused = 2 % 2;
        int entryStep = callCount + 5;
        callState = entryStep % 128;
        if (entryStep % 2 == 0) {
            ALLOWED_SCHEMES.contains(uri.getScheme());
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        boolean contains = ALLOWED_SCHEMES.contains(uri.getScheme());
        int exitStep = callState + 103;
        callCount = exitStep % 128;
        int exitParity = exitStep % 2;
        return contains;
    }

    /**
     * Sets the width seed and the grid table that decodeString reads on each call.
     */
    static void initDecodeGrid() {
        gridSize = '\u50ba';
        gridTable = new char[]{};
    }

    /**
     * Rethrows any Throwable unchecked; the cast to the type variable T is erased at runtime, so
     * checked exceptions leave decodeString without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes a string by character pairs over a character grid, then unmasks each character.
    private static void decodeString(char[] encoded, byte offset, int length, java.lang.Object[] result) {
        // Every failure, including reflective invocation errors unwrapped to their cause, leaves
        // through rethrow at the end.
        try {
            int unused = 2 % 2;
            AuthenticationError state = new AuthenticationError();
            char[] table = gridTable;
            Throwable failure;
            decode: {
                // Each table character is passed through the cached helper under key -575367556,
                // and the mapped copy replaces the local table for this call only.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char mappedEntry;
                        try {
                            java.lang.Object[] args = {(int) entry};
                            // Looked up in ReflectionCache.methodCache first, so loading the class
                            // and building the method name happen only on a cache miss, and later
                            // calls reuse the stored Method.
                            java.lang.Object method = ReflectionCache.methodCache.get(-575367556);
                            if (method == null) {
                                // For a touch slop below 256 the shift gives 0, so classId is 18.
                                int classId = 18 - (ViewConfiguration.getTouchSlop() >> 8);
                                int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1285;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class mapperClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7695));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) (nameStart + 1);
                                java.lang.Object[] methodName = new java.lang.Object[1];
                                decodeMethodName(nameStart, nameEnd, (byte) (nameEnd - 1), methodName);
                                method = mapperClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, method);
                            }
                            mappedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[i] = mappedEntry;
                    }
                    table = mapped;
                }
                // The same helper that maps table characters also maps gridSize to the grid width.
                char size = gridSize;
                char gridWidth;
                try {
                    java.lang.Object[] args = {(int) size};
                    java.lang.Object method = ReflectionCache.methodCache.get(-575367556);
                    if (method == null) {
                        int classId = 18 - View.resolveSizeAndState(0, 0, 0);
                        int classOffset = 1285 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        Class mapperClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                (char) (7695 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart + 1);
                        java.lang.Object[] methodName = new java.lang.Object[1];
                        decodeMethodName(nameStart, nameEnd, (byte) (nameEnd - 1), methodName);
                        method = mapperClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The output always has exactly length characters, whatever the grid decides for
                // each pair.
                char[] decodedChars = new char[length];
                int pairEnd;
                // For an odd length the last character has no partner and is only shifted back by
                // offset; for example, length 5 decodes pairs 0-1 and 2-3, then index 4 alone.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decodedChars[pairEnd] = (char) (encoded[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // Pairs are decoded only when at least one full pair exists; state carries the
                // position and the row and column fields read in the cases below.
                if (pairEnd > 1) {
                    int startStep = decodeState + 65;
                    decodeCount = startStep % 128;
                    int startParity = startStep % 2;
                    state.position = 0;
                    int resetStep = decodeCount + 117;
                    decodeState = resetStep % 128;
                    int resetParity = resetStep % 2;
                    while (state.position < pairEnd) {
                        // The loop reads position and position + 1, so pairEnd must be even, which
                        // the odd-length step above ensures.
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // Two equal characters skip the grid, and each is just shifted back by
                        // offset.
                        if (state.firstChar == state.secondChar) {
                            decodedChars[state.position] = (char) (state.firstChar - offset);
                            decodedChars[state.position + 1] = (char) (state.secondChar - offset);
                        } else {
                            // Otherwise a reflective helper receives state and the grid width, and
                            // its result together with state's row and column fields chooses one
                            // of the three cases below.
                            int locateResult;
                            try {
                                java.lang.Object[] args = new java.lang.Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                java.lang.Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    int classId = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    int classOffset = MotionEvent.axisFromString("") + 1613;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class locatorClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 65418));
                                    byte nameStart = (byte) 0;
                                    byte nameEnd = (byte) nameStart;
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    decodeMethodName(nameStart, nameEnd, (byte) nameEnd, methodName);
                                    method = locatorClass.getMethod((String) methodName[0], java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                locateResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the result equals secondColumn, a second helper supplies the
                            // first table index, and the second index is secondRow * width +
                            // secondColumn.
                            if (locateResult == state.secondColumn) {
                                int firstIndex;
                                try {
                                    java.lang.Object[] args = new java.lang.Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    java.lang.Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1
                                                : scrollFriction == 0.0F ? 0 : -1) + 16, Color.green(0) + 38,
                                                (char) (ExpandableListView.getPackedPositionType(0L) + 12036)))
                                                .getMethod("", java.lang.Object.class, java.lang.Object.class,
                                                int.class, int.class, java.lang.Object.class, java.lang.Object.class,
                                                int.class, int.class, java.lang.Object.class, int.class,
                                                java.lang.Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                decodedChars[state.position] = table[firstIndex];
                                decodedChars[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeCount + 27;
                                decodeState = rowStep % 128;
                                int rowParity = rowStep % 2;
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                decodedChars[state.position] = table[firstIndex];
                                decodedChars[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                                int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                                decodedChars[state.position] = table[firstIndex];
                                decodedChars[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Every pair advances by two, whether it was copied directly or mapped
                        // through the grid.
                        state.position += 2;
                        int loopStep = decodeCount + 109;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                }
                // The XOR mask covers every position, including an unpaired last character and
                // pairs that skipped the grid.
                for (int i = 0; i < length; i++) {
                    decodedChars[i] ^= 0x359a;
                }
                result[0] = new String(decodedChars);
                return;
            }
            // Reached only through break decode; a wrapped reflective exception is replaced by its
            // cause before it is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow always throws, so this throw never completes with a value.
            throw rethrow(error);
        }
    }

    /**
     * The model is cast to Uri, so a non-Uri model raises ClassCastException; the answer itself
     * comes only from the scheme check.
     */
    @Override
    public final boolean canHandle(java.lang.Object model) {
        int unused = 2 % 2;
        int entryStep = callState + 121;
        callCount = entryStep % 128;
        int entryParity = entryStep % 2;
        boolean isAllowedScheme = isAllowedScheme((Uri) model);
        int exitStep = callCount + 115;
        callState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 91 / 0;
        }
        return isAllowedScheme;
    }

    /**
     * Width, height and options are not read, so the result depends only on the Uri.
     */
    @Override
    public final LoadData buildLoadData(java.lang.Object model, int width, int height, LoadOptions options) {
        int unused = 2 % 2;
        int entryStep = callState + 47;
        callCount = entryStep % 128;
        int entryParity = entryStep % 2;
        LoadData<Data> loadData = createLoadData((Uri) model);
        int exitStep = callState + 81;
        callCount = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 65 / 0;
        }
        return loadData;
    }

    public InstallIdProvider(FetcherFactory<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    /**
     * Builds a new fetcher on every call and uses the two-argument LoadData constructor, so the
     * list of alternate keys is empty.
     */
    private LoadData<Data> createLoadData(Uri uri) {
        int unused = 2 % 2;
        LoadData loadData = new LoadData(new UriKey(uri), this.fetcherFactory.buildFetcher(uri));
        int exitStep = callState + 73;
        callCount = exitStep % 128;
        int exitParity = exitStep % 2;
        return loadData;
    }

    /**
     * Builds stream fetchers over its resolver; build does not read its argument and returns a
     * provider that uses this factory.
     */
    public static final class InputStreamFactory implements UndispatchedMarker<Uri, InputStream>, FetcherFactory<InputStream> {
        private final ContentResolver resolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override // o.InstallIdProvider.FetcherFactory
        public final SingleDoOnSuccess<InputStream> buildFetcher(Uri uri) {
            return new StreamFetcher(this.resolver, uri);
        }

        @Override // o.UndispatchedMarker
        public final InstallationIdResult<Uri, InputStream> build(LocationRepositoryCacheCompanionKeys installmentsRepositoryAdapterKeyParams) {
            return new InstallIdProvider(this);
        }
    }

    /**
     * Same shape as InputStreamFactory, but builds ParcelFileDescriptor fetchers.
     */
    public static final class ParcelFileDescriptorFactory implements UndispatchedMarker<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override // o.InstallIdProvider.FetcherFactory
        public final SingleDoOnSuccess<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new ParcelFileDescriptorFetcher(this.resolver, uri);
        }

        @Override // o.UndispatchedMarker
        public final InstallationIdResult<Uri, ParcelFileDescriptor> build(LocationRepositoryCacheCompanionKeys installmentsRepositoryAdapterKeyParams) {
            return new InstallIdProvider(this);
        }
    }

    /**
     * Same shape again, building AssetFileDescriptor fetchers over the resolver.
     */
    public static final class AssetFileDescriptorFactory implements UndispatchedMarker<Uri, AssetFileDescriptor>, FetcherFactory<AssetFileDescriptor> {
        private final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.resolver = contentResolver;
        }

        @Override // o.InstallIdProvider.FetcherFactory
        public final SingleDoOnSuccess<AssetFileDescriptor> buildFetcher(Uri uri) {
            return new AssetFileDescriptorFetcher(this.resolver, uri);
        }

        @Override // o.UndispatchedMarker
        public final InstallationIdResult<Uri, AssetFileDescriptor> build(LocationRepositoryCacheCompanionKeys installmentsRepositoryAdapterKeyParams) {
            return new InstallIdProvider(this);
        }
    }
}
