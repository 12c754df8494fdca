/*
 * Lets callers decode a Bitmap and read an image's header type and orientation in the same way,
 * whether the bytes come from a file descriptor or from a stream. DescriptorImageSource goes
 * through a rewinder before every decode and gives the same rewinder to the header readers.
 * StreamImageSource wraps its stream in a pool-backed BufferedStream. Before each of its three
 * reads, it calls a no-argument InputStream method on that stream, whose name decodeString builds
 * at runtime. Both kinds pass the ImageHeaderParser list and the BufferPool on to
 * ImageHeaderUtils.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;
import support.ReflectionCache;
import support.DecodeCounter;

interface ImageSource {
    /**
     * Decodes with the caller's options; the two sources differ only in where the bytes come from.
     */
    Bitmap decode(BitmapFactory.Options options) throws IOException;

    void close();

    /**
     * Both sources ask every parser in the supplied list through ImageHeaderUtils, so the list
     * order is the order in which they are tried.
     */
    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    /**
     * Reads from a ParcelFileDescriptor that is wrapped once in a DescriptorRewinder and reused by
     * every call.
     */
    public static final class DescriptorImageSource implements ImageSource {
        private final BufferPool pool;
        private final List<ImageHeaderParser> parsers;
        private final DescriptorRewinder rewinder;

        /**
         * The pool and the parser list are null-checked here, but the descriptor is passed on to
         * the rewinder unchecked.
         */
        DescriptorImageSource(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, BufferPool bufferPool) {
            if (bufferPool == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.pool = bufferPool;
            if (list == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.parsers = list;
            this.rewinder = new DescriptorRewinder(parcelFileDescriptor);
        }

        @Override // o.ImageSource
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // Each call rewinds through the delegate and decodes from the FileDescriptor it
            // returns, with a null padding rect.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.delegate.rewind().getFileDescriptor(), null, options);
        }

        @Override // o.ImageSource
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // A new FileDescriptorTypeParser is built on each call, sharing the rewinder and the
            // pool.
            return ImageHeaderUtils.getTypeWithReader(this.parsers, new FileDescriptorTypeParser(this.rewinder, this.pool));
        }

        @Override // o.ImageSource
        public int getOrientation() throws IOException {
            return ImageHeaderUtils.getOrientationWithReader(this.parsers, new FileDescriptorOrientationParser(this.rewinder, this.pool));
        }

        /**
         * Nothing is closed here. Whoever supplied the ParcelFileDescriptor must close it.
         */
        @Override // o.ImageSource
        public void close() {
        }
    }

    /**
     * Reads from an InputStream buffered through the pool. The decode and both header queries all
     * read the one stream held in bufferedStream.
     */
    public static final class StreamImageSource implements ImageSource {
        private static final byte[] NAME_BYTES = {};
        private static final int BYTE_SEED;
        private static char[] encodedChars;
        /**
         * One of the four arguments given to the mixing helper that decodeString calls for each
         * character.
         */
        private static long charKey;
        private final BufferPool pool;
        private final List<ImageHeaderParser> parsers;
        /**
         * Shared by all three reads, so each read starts with the stream method that is invoked
         * reflectively first.
         */
        private final BufferedStream bufferedStream;

        static {
            BYTE_SEED = 91;
            encodedChars = new char[]{};
            charKey = 4987177829847928224L;
        }

        StreamImageSource(InputStream inputStream, List<ImageHeaderParser> list, BufferPool bufferPool) {
            if (bufferPool == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.pool = bufferPool;
            if (list == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.parsers = list;
            this.bufferedStream = new BufferedStream(inputStream, bufferPool);
        }

        @Override // o.ImageSource
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // Every throwable is rethrown through sneakyThrow. Checked exceptions from the
            // reflective calls reach the caller unwrapped, not packed in a RuntimeException.
            try {
                BufferedStream buffered = this.bufferedStream;
                BufferingInputStream source = buffered.stream;
                // Invokes a stream method whose name is decoded at runtime
                try {
                    // The key, table offset and length for decodeString are computed from
                    // framework calls each time this runs.
                    char key = (char) (TextUtils.indexOf("", "", 0) + 57890);
                    int offset = ViewConfiguration.getWindowTouchSlop() >> 8;
                    int length = View.resolveSize(0, 0) + 5;
                    java.lang.Object[] result = new java.lang.Object[1];
                    decodeString(key, offset, length, result);
                    // Null parameter types select a public no-argument InputStream method. It is
                    // invoked on the same buffering stream that decodeStream reads below, so its
                    // effect applies to that read.
                    InputStream.class.getMethod((String) result[0], null).invoke(source, null);
                } catch (Throwable e) {
                    // For an InvocationTargetException, the stream method's own exception is
                    // rethrown instead of the reflection wrapper. A throwable with no cause is
                    // rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // buffered.stream is the same object that the reflective call just acted on.
                return BitmapFactory.decodeStream(buffered.stream, null, options);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override // o.ImageSource
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            try {
                List<ImageHeaderParser> parserList = this.parsers;
                BufferedStream buffered = this.bufferedStream;
                BufferingInputStream source = buffered.stream;
                // Invokes a stream method whose name is decoded at runtime
                try {
                    // Same sequence as in decode, but the key, offset and length come from other
                    // framework calls.
                    char key = (char) (MotionEvent.axisFromString("") + 57891);
                    int offset = Color.green(0);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    // The sign of the packed position is subtracted from 5. A positive value gives
                    // length 4, and zero gives 5.
                    int length = 5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    java.lang.Object[] result = new java.lang.Object[1];
                    decodeString(key, offset, length, result);
                    InputStream.class.getMethod((String) result[0], null).invoke(source, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The header type is read from the same buffered stream, with the pool passed
                // along.
                return ImageHeaderUtils.getTypeFromStream(parserList, buffered.stream, this.pool);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override // o.ImageSource
        public int getOrientation() throws IOException {
            try {
                List<ImageHeaderParser> parserList = this.parsers;
                BufferedStream buffered = this.bufferedStream;
                BufferingInputStream source = buffered.stream;
                // Invokes a stream method whose name is decoded at runtime
                try {
                    char key = (char) (View.combineMeasuredStates(0, 0) + 57890);
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The sign of the timeout minus one. A positive timeout gives offset 0, and
                    // zero gives -1.
                    int offset = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1;
                    // Any fling velocity below 65536 shifts to 0, which leaves length 5.
                    int length = 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    java.lang.Object[] result = new java.lang.Object[1];
                    decodeString(key, offset, length, result);
                    InputStream.class.getMethod((String) result[0], null).invoke(source, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Orientation is read from the same buffered stream after the reflective call.
                return ImageHeaderUtils.getOrientationFromStream(parserList, buffered.stream, this.pool);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override // o.ImageSource
        public void close() {
            // The stream is locked so that the limit write does not interleave with other code
            // synchronized on it. The limit is set to the full buffer length, and the stream is
            // not closed.
            BufferingInputStream source = this.bufferedStream.stream;
            synchronized (source) {
                source.limit = source.buffer.length;
            }
        }

        // Builds a string from the encoded character table; each step runs through reflectively resolved helpers
        private static void decodeString(char key, int offset, int length, java.lang.Object[] result) {
            // There are two phases. The first fills values with one mixed long per output
            // character. The second narrows each value to a char and builds the result string. Any
            // failure breaks out to the shared handler at the end.
            try {
                // counter.position is the loop index, and this method never increments it. Both
                // loops end only because the helper invoked with (counter, counter) advances it.
                DecodeCounter counter = new DecodeCounter();
                long[] values = new long[length];
                counter.position = 0;
                Throwable error;
                while (true) {
                    // Entered once every position has a mixed value; from here the second phase
                    // runs.
                    if (counter.position >= length) {
                        char[] chars = new char[length];
                        counter.position = 0;
                        while (true) {
                            if (counter.position >= length) {
                                // The string is returned through the one-element array that serves
                                // as an out-parameter.
                                result[0] = new String(chars);
                                return;
                            }
                            // The cast keeps the low 16 bits. For example, a value of 0x10041
                            // becomes char 0x0041.
                            chars[counter.position] = (char) (int) values[counter.position];
                            try {
                                java.lang.Object[] args = {counter, counter};
                                // Helper methods are resolved once and kept in ReflectionCache
                                // under an int id. This id is also used in the first phase, so
                                // whichever lookup runs first fills the cache for both.
                                java.lang.Object method = ReflectionCache.cache.get(-688781509);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass(ImageFormat.getBitsPerPixel(0)
                                            + 18, 935 - TextUtils.indexOf("", "", 0),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 3);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeBytes(first, second, (byte) (second - 2), name);
                                    method = owner.getMethod((String) name[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ReflectionCache.cache.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // The error is kept and handled after the outer loop, where its
                                // cause is unwrapped.
                                error = e;
                                break;
                            }
                        }
                        break;
                    }
                    int index = counter.position;
                    // Requires offset + length to be within encodedChars. An out-of-range index is
                    // not caught here and leaves through the outer sneakyThrow.
                    char encoded = encodedChars[offset + counter.position];
                    long charValue;
                    try {
                        // The char is widened to int and boxed for a helper that takes one int,
                        // and its Long result is unboxed.
                        java.lang.Object[] args = {(int) encoded};
                        java.lang.Object method = ReflectionCache.cache.get(-1345157123);
                        if (method == null) {
                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class owner = (Class) ReflectionCache.findClass(54
                                    - (quartSec > 0.0 ? 1
                                    : quartSec == 0.0 ? 0 : -1),
                                    1048 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) Color.blue(0));
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(-1345157123, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = counter.position;
                    long keyValue = charKey;
                    long mixed;
                    try {
                        // Arguments are in the order charValue, position, charKey, key, which
                        // matches the long, long, long, int signature looked up below.
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = charValue;
                        java.lang.Object method = ReflectionCache.cache.get(755399885);
                        if (method == null) {
                            int classIndex = AndroidCharacter.getMirror('0') - 44;
                            int classOffset = 1620 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.findClass(classIndex, classOffset,
                                    (char) (1
                                    - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.cache.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Stored in the slot recorded at the start of this iteration.
                    values[index] = mixed;
                    try {
                        // The counter-advancing call that moves the first phase on to the next
                        // character.
                        java.lang.Object[] args = {counter, counter};
                        java.lang.Object method = ReflectionCache.cache.get(-688781509);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.findClass((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 17, ExpandableListView.getPackedPositionType(0L) + 935,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 3);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(first, second, (byte) (second - 2), name);
                            method = owner.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.cache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop continues only when the advance succeeded. A failure falls
                        // through to the break below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // The cause is unwrapped in the same way as in the public read methods.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builds a String from bytes. The first byte is 68 - base, and each later byte subtracts
         * the next NAME_BYTES entry from the previous value.
         */
        private static void decodeBytes(byte seed, int base, int count, java.lang.Object[] result) {
            int value = 68 - base;
            byte[] table = NAME_BYTES;
            // With seed -1, tableIndex starts at 3, and the first table read is at index 4, after
            // the increment.
            int tableIndex = seed + 4;
            // count must be zero or negative. A count of -k gives 1 + 4k bytes: for example, count
            // -1 gives an array of length 5, with last = 4.
            int scaled = count * 4;
            byte[] bytes = new byte[1 - scaled];
            int last = 0 - scaled;
            int index;
            if (table == null) {
                index = 0;
                value = tableIndex + -last;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                // The loop stops after writing index last, so the array is filled exactly.
                if (index == last) {
                    // The high-byte constructor uses 0 as every char's upper byte, so each byte
                    // maps to the char (byte & 0xff).
                    result[0] = new String(bytes, 0);
                    return;
                }
                tableIndex++;
                index++;
                value += -table[tableIndex];
            }
        }

        /**
         * Type erasure turns the cast to T into no check, so any Throwable leaves without a
         * checked-exception wrapper. The return type lets callers write throw sneakyThrow(t) so
         * the compiler sees the method end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
