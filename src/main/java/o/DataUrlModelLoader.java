/*
 * Loads images from data URLs. handles accepts any model whose string form begins with data:image,
 * and buildLoadData keys the load on the model and gives its string to a fetcher. The fetcher
 * decodes the string only when loadData runs and hands the data back to the same decoder in
 * cleanup. The factory's decoder turns a base64 data URL into an in-memory InputStream. Its close
 * builds a method name at run time and invokes that no-argument method on the stream by
 * reflection.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import support.ReflectiveLookup;

public final class DataUrlModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    /**
     * Shared by every fetcher this loader builds; it both decodes the URL and releases the decoded
     * data.
     */
    private final DataUrlDecoder<Data> decoderFactory;

    public DataUrlModelLoader(DataUrlDecoder<Data> dataDecoder) {
        this.decoderFactory = dataDecoder;
    }

    public interface DataUrlDecoder<Data> {
        void close(Data data) throws IOException;

        /**
         * Signals a malformed URL with IllegalArgumentException, which the fetcher turns into a
         * load failure rather than letting it propagate.
         */
        Data decode(String str) throws IllegalArgumentException;

        Class<Data> getDataClass();
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new DataUrlFetcher<>(model.toString(), this.decoderFactory));
    }

    @Override
    public final boolean handles(Model model) {
        // Only the prefix is checked, case-sensitively; whether the URL is base64 and has a comma
        // is left to decode, which then fails the load.
        return model.toString().startsWith("data:image");
    }

    /**
     * Builds loaders whose data is an InputStream; every loader from one factory shares the single
     * decoder below.
     */
    public static final class Factory<Model> implements ModelLoaderFactory<Model, InputStream> {
        private final DataUrlDecoder<InputStream> decoder = new DataUrlDecoder<InputStream>() {
            private static final byte[] encodedName = {};
            private static final int nameSeed;
            private static char keyA;
            private static char keyB;
            private static char keyC;
            private static char keyD;

            static {
                // The static block sets a constant of 31, whose low bit is passed to buildName as
                // the seed on each method lookup.
                nameSeed = 31;
                keyA = '\ua7ae';
                keyB = '\u7f36';
                keyC = '\ue1dc';
                keyD = '\u3a62';
            }

            // Decodes an obfuscated string two chars at a time through reflectively resolved helpers.
            private static void decryptString(int length, char[] input, java.lang.Object[] out) throws Throwable {
                // The loop never changes cursor.position itself; it only moves if the reflective
                // call made on the cursor after each pair changes it.
                DecryptionCursor cursor = new DecryptionCursor();
                // Output matches the input's length, but only the first length chars become the
                // result, so length must not exceed input.length.
                char[] output = new char[input.length];
                cursor.position = 0;
                char[] block = new char[2];
                while (cursor.position < input.length) {
                    block[0] = input[cursor.position];
                    // Input is consumed in pairs, so its length must be even.
                    block[1] = input[cursor.position + 1];
                    // Per-pair schedule: sum starts at 58224 and drops by 40503 after each of the
                    // 16 rounds, in int arithmetic.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        failed: {
                            // Each round first rewrites block[1] from block[0], then block[0] from
                            // the new block[1], both through the same four-int static method.
                            if (round < 16) {
                                char high = block[1];
                                char low = block[0];
                                // Java precedence groups this as (low + sum) ^ ((low << 4) + k),
                                // where k is the low 16 bits of the key char XORed with the long
                                // constant.
                                int mixed = low + sum ^ (low << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                                int shifted = low >>> 5;
                                char key = keyC;
                                char result;
                                try {
                                    java.lang.Object[] args = new java.lang.Object[4];
                                    args[3] = (int) key;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) high;
                                    // The resolved Method is cached under a fixed int key, so the
                                    // class load and name lookup run only on the first miss; both
                                    // halves of a round use the same key.
                                    java.lang.Object method = ReflectiveLookup.methodCache.get(-1727891620);
                                    if (method == null) {
                                        int index = ExpandableListView.getPackedPositionChild(0L) + 14;
                                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1501;
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class targetClass = (Class) ReflectiveLookup.loadClass(index, offset,
                                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1));
                                        byte first = (byte) (nameSeed & 1);
                                        byte second = (byte) (first - 1);
                                        java.lang.Object[] nameHolder = new java.lang.Object[1];
                                        buildName(first, second, (byte) second, nameHolder);
                                        method = targetClass.getMethod((String) nameHolder[0], int.class, int.class,
                                                int.class, int.class);
                                        ReflectiveLookup.methodCache.put(-1727891620, method);
                                    }
                                    result = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                block[1] = result;
                                char other = block[0];
                                int mixedNext = result + sum ^ (result << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                                int shiftedNext = result >>> 5;
                                char keyNext = keyA;
                                char resultNext;
                                try {
                                    java.lang.Object[] args = new java.lang.Object[4];
                                    args[3] = (int) keyNext;
                                    args[2] = shiftedNext;
                                    args[1] = mixedNext;
                                    args[0] = (int) other;
                                    java.lang.Object method = ReflectiveLookup.methodCache.get(-1727891620);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectiveLookup.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 13,
                                                1500 - TextUtils.indexOf("", '0'),
                                                (char) ExpandableListView.getPackedPositionType(0L));
                                        byte first = (byte) (nameSeed & 1);
                                        byte second = (byte) (first - 1);
                                        java.lang.Object[] nameHolder = new java.lang.Object[1];
                                        buildName(first, second, (byte) second, nameHolder);
                                        method = targetClass.getMethod((String) nameHolder[0], int.class, int.class,
                                                int.class, int.class);
                                        ReflectiveLookup.methodCache.put(-1727891620, method);
                                    }
                                    resultNext = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                block[0] = resultNext;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After 16 rounds the transformed pair is stored at the same positions
                            // it was read from.
                            output[cursor.position] = block[0];
                            output[cursor.position + 1] = block[1];
                            try {
                                java.lang.Object[] args = {cursor, cursor};
                                // A second method, cached under its own key, is called once per
                                // pair with the cursor as both arguments.
                                java.lang.Object method = ReflectiveLookup.methodCache.get(632818852);
                                if (method == null) {
                                    int index = 57 - (ViewConfiguration.getTapTimeout() >> 16);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class targetClass = (Class) ReflectiveLookup.loadClass(index,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1544,
                                            (char) (android.os.Process.myPid() >> 22));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    java.lang.Object[] nameHolder = new java.lang.Object[1];
                                    buildName(first, second, (byte) second, nameHolder);
                                    method = targetClass.getMethod((String) nameHolder[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ReflectiveLookup.methodCache.put(632818852, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Success leaves the inner loop for the next pair; only failures
                                // fall through to the rethrow.
                                break;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // the underlying cause is thrown when present, otherwise the caught
                        // throwable itself.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                out[0] = new String(output, 0, length);
            }

            // Builds a name from the encoded bytes.
            private static void buildName(int seed, short length, short start, java.lang.Object[] out) {
                int index = 3 - start * 3;
                byte[] data = encodedName;
                // The result has length*3 + 1 bytes, so length 0 yields a single byte and reads
                // nothing from encodedName.
                int end = length * 3;
                // The first byte is seed*4 + 107, truncated to a byte when stored.
                int value = seed * 4 + 107;
                byte[] bytes = new byte[end + 1];
                int position;
                if (data == null) {
                    value = -value + index;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (position == end) {
                        // The String(byte[], int) constructor uses the int as each char's high
                        // byte, so 0 maps every byte to a char in 0 to 255.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    position++;
                    // Each following byte is the previous value minus the next encodedName entry.
                    value = -data[index] + value;
                }
            }

            @Override
            public final Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public final InputStream decode(String str) {
                // Rejects anything without the data:image prefix, matching handles.
                if (!str.startsWith("data:image")) {
                    throw new IllegalArgumentException("Not a valid image data URL.");
                }
                // Only the first comma splits header from payload, and the header must end with
                // ;base64.
                int indexOf = str.indexOf(',');
                if (indexOf != -1) {
                    if (str.substring(0, indexOf).endsWith(";base64")) {
                        // Flag 0 is Base64.DEFAULT. The whole payload is decoded into memory at
                        // once, so data:image/png;base64,AAAA yields a stream of three zero bytes.
                        // Malformed base64 makes Base64.decode throw IllegalArgumentException,
                        // which the fetcher reports as a load failure.
                        return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
                    }
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }
                throw new IllegalArgumentException("Missing comma in data URL.");
            }

            @Override
            public final void close(InputStream inputStream) throws IOException {
                try {
                    try {
                        // The name length is 5 adjusted by the sign of a platform call's result.
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5;
                        char[] encrypted = {};
                        java.lang.Object[] nameHolder = new java.lang.Object[1];
                        decryptString(length, encrypted, nameHolder);
                        // The name is looked up as a public no-argument method of InputStream; the
                        // null parameter array and null argument array both mean no parameters.
                        InputStream.class.getMethod((String) nameHolder[0], null).invoke(inputStream, null);
                        return;
                    } catch (Throwable e) {
                        // An InvocationTargetException is unwrapped so the stream's own exception
                        // surfaces; anything else propagates as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable undeclared) {
                    // Every throwable goes through sneakyThrow, so checked exceptions other than
                    // IOException leave close neither declared nor wrapped.
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased, so the original object is thrown unchanged; the
                // RuntimeException return type only lets callers write throw.
                throw (T) thrown;
            }
        };

        @Override
        public final ModelLoader<Model, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each call wraps the same decoder instance; the multi-factory argument is not used.
            return new DataUrlModelLoader<>(this.decoder);
        }
    }

    /**
     * Holds one URL string and the decoded data; data stays null until loadData decodes
     * successfully.
     */
    static final class DataUrlFetcher<Data> implements DataFetcher<Data> {
        private final DataUrlDecoder<Data> decoder;
        private Data data;
        private final String url;

        /**
         * Nothing to stop, since decoding runs to completion inside loadData on the calling
         * thread.
         */
        @Override
        public final void cancel() {
        }

        DataUrlFetcher(String str, DataUrlDecoder<Data> dataDecoder) {
            this.url = str;
            this.decoder = dataDecoder;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            try {
                // Data is stored before the callback so cleanup can release it; only
                // IllegalArgumentException is turned into onLoadFailed, others propagate.
                Data decoded = this.decoder.decode(this.url);
                this.data = decoded;
                callback.onDataReady(decoded);
            } catch (IllegalArgumentException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public final void cleanup() {
            try {
                // close receives whatever loadData stored, null if decoding failed or never ran;
                // an IOException from it is swallowed.
                this.decoder.close(this.data);
            } catch (IOException ignored) {
            }
        }

        @Override
        public final Class<Data> getDataClass() {
            return this.decoder.getDataClass();
        }

        @Override
        public final DataSource getDataSource() {
            // LOCAL because the bytes come from the URL string itself, not from a fetch.
            return DataSource.LOCAL;
        }
    }
}
