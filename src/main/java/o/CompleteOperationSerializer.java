/*
 * Exchanges custom parameter segments with a device through a DeviceChannel in three steps. First
 * an access header announces the mode, segment and size. Then offset-addressed data frames carry
 * the bytes, and a closing mode frame ends the exchange. write and process both build the header
 * through dispatch and prepareAccess, then call writeChunks or readChunks, then sendMode, and stop
 * with false at the first reply that the ResponseHandler rejects. The instance fields carry
 * results between these steps: prepareAccess sets resultLength, which process reads for EMV
 * segments, and readChunks fills partialResult, which process hands to the handler.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import support.ReflectionCache;
import support.DecodeState;

// Reads and writes custom parameter segments of the device in chunks.
public final class CompleteOperationSerializer {
    private static final int tableSeed = 72;
    private static final byte[] encodedTable = new byte[]{};
    private static int opIndex = 0;
    private static int opCounter = 1;
    private static int iconCursor = 0;
    private static int emsCursor = 1;
    /**
     * XORed with a fixed constant to mask each value produced by the mixing helper in
     * decodeLiteral.
     */
    private static long keyMask = -5131066775384085629L;

    /**
     * prepareAccess and sendMode turn each segment into one hex byte after the mode byte: CUSTOM1
     * is "02", CUSTOM2 is "03" and EMV_CAPK is "01", while EMV_APP takes a decoded literal.
     */
    protected enum Segment {
        CUSTOM_PARAM_SEG_CUSTOM1,
        CUSTOM_PARAM_SEG_CUSTOM2,
        CUSTOM_PARAM_SEG_EMV_APP,
        CUSTOM_PARAM_SEG_EMV_CAPK;
    }

    /**
     * WRITE is sent as the byte "01"; READ takes its byte from a decoded literal.
     */
    enum AccessMode {
        READ,
        WRITE;
    }

    /**
     * Last access mode sent, updated by both prepareAccess and sendMode.
     */
    private AccessMode mode;
    /**
     * Size parsed from the reply to the access header; process resets it to 0 before each read.
     */
    private int resultLength = 0;
    /**
     * Hex text of all data read in the current readChunks call, passed to the handler on success.
     */
    private String partialResult = "";
    /**
     * Judges reply frames and receives read results; it is separate from the DeviceChannel
     * arguments that carry the frames.
     */
    private ResponseHandler channel;

    protected CompleteOperationSerializer(ResponseHandler channel) {
        this.mode = AccessMode.READ;
        this.channel = channel;
    }

    // Builds the name of a reflectively looked-up method from the byte table.
    private static void unpackLiteral(byte start, byte length, byte shift, Object[] out) {
        byte[] table = encodedTable;
        // The first output byte is start*2+100, and each later byte adds the next table entry to
        // the previous value, so the result has length*2+1 bytes.
        int value = start * 2 + 100;
        int lastIndex = length * 2;
        int position = 3 - shift * 4;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;

        if (null == table) {
            value += position;
            index = -1;
        }

        do {
            position += 1;
            bytes[++index] = (byte) value;

            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor puts 0 in the high byte of every
                // char.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
        } while (true);
    }

    // Decodes an encoded string literal with helper methods resolved by reflection.
    private static void decodeLiteral(int readKey, char[] encoded, Object[] params) {
        try {
            DecodeState state = new DecodeState();
            state.key = readKey;
            int limit = encoded.length;
            // The first pass stores each decoded value here, because the helper that computes it
            // also moves state along.
            long[] deltas = new long[limit];
            state.index = 0;
            opIndex = (opCounter + 5) % 128;

            // Only the reflective advance call changes state.index, so this loop ends only if that
            // helper keeps moving the index toward encoded.length.
            while (state.index < encoded.length) {
                int position = state.index;
                char encodedChar = encoded[state.index];
                // Method handles are cached in ReflectionCache.methodCache under fixed keys, so
                // each helper is looked up by name only once.
                Object mixMethod = ReflectionCache.methodCache.get(-524510709);
                if (mixMethod == null) {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777220,
                            1439 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                    byte seed = (byte) 0;
                    Object[] name = new Object[1];
                    unpackLiteral(seed, seed, seed, name);
                    mixMethod = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                    ReflectionCache.methodCache.put(-524510709, mixMethod);
                }
                // The helper receives the current char and the shared DecodeState in both object
                // slots, and returns a long.
                long mixed = (Long) ((Method) mixMethod).invoke(null, new Object[]{(int) encodedChar, state, state});
                deltas[position] = mixed ^ (keyMask ^ 0x59298fe33e296edfL);

                Object advanceMethod = ReflectionCache.methodCache.get(-1484494165);
                if (advanceMethod == null) {
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(3
                                    - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 1600,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8));
                    byte one = (byte) 1;
                    byte zero = (byte) (one - 1);
                    Object[] name = new Object[1];
                    unpackLiteral(one, zero, zero, name);
                    advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, new Object[]{state, state});
            }

            char[] decoded = new char[limit];
            state.index = 0;

            while (state.index < encoded.length) {
                // The cast keeps only the low 16 bits of each stored value as the output char.
                decoded[state.index] = (char) ((int) deltas[state.index]);
                Object advanceMethod = ReflectionCache.methodCache.get(-1484494165);
                if (advanceMethod == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass((pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1) + 4, 1600 - Color.alpha(0),
                            (char) Gravity.getAbsoluteGravity(0, 0));
                    byte one = (byte) 1;
                    byte zero = (byte) (one - 1);
                    Object[] name = new Object[1];
                    unpackLiteral(one, zero, zero, name);
                    advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                opCounter = (opIndex + 21) % 128;
            }

            params[0] = new String(decoded);
        } catch (Throwable e) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present and callers see the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    // Entry point used with an argument array; the ids are not evaluated.
    public static Object dispatch(final Object[] args, final int mid, final int idx, final int idy) {
        // args holds the serializer, DeviceChannel, AccessMode, Segment and a Number size, in that
        // order; the result is a Boolean that callers unbox.
        return prepareAccess(args);
    }

    // Sends the access header (mode, segment, size) and stores the size reported by the device.
    private static Object prepareAccess(Object[] args) {
        // The serializer is passed in explicitly because this method is static and must update
        // that instance's mode and resultLength.
        final CompleteOperationSerializer serializer = (CompleteOperationSerializer) args[0];
        final DeviceChannel channel = (DeviceChannel) args[1];
        final AccessMode accessMode = (AccessMode) args[2];
        final Segment segment = (Segment) args[3];
        final int size = ((Number) args[4]).intValue();
        int counter = iconCursor + 1;
        emsCursor = counter % 128;
        serializer.mode = accessMode;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String paramStr;
        if (accessMode == AccessMode.READ) {
            Object[] arr = new Object[1];
            decodeLiteral(Color.rgb(0, 0, 0) + 16828107, new char[]{'\u456c', '\u83a7'}, arr);
            paramStr = ((String) arr[0]).intern();
        } else {
            paramStr = "01";
        }
        // If the segment is null, no branch matches and only the mode byte comes before the size.
        if (segment == Segment.CUSTOM_PARAM_SEG_EMV_APP) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] arr = new Object[1];
            decodeLiteral((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 50891,
                    new char[]{'\u456c', '\u83a7'}, arr);
            paramStr = new StringBuilder().append(paramStr).append(((String) arr[0]).intern()).toString();
        } else if (segment == Segment.CUSTOM_PARAM_SEG_EMV_CAPK) {
            paramStr = new StringBuilder().append(paramStr).append("01").toString();
        } else if (segment == Segment.CUSTOM_PARAM_SEG_CUSTOM1) {
            emsCursor = (iconCursor + 97) % 128;
            paramStr = new StringBuilder().append(paramStr).append("02").toString();
        } else if (segment == Segment.CUSTOM_PARAM_SEG_CUSTOM2) {
            paramStr = new StringBuilder().append(paramStr).append("03").toString();
        }

        // The size follows as four big-endian bytes and then the fixed byte "10". For a write to
        // CUSTOM1 with size 300 (0x12C), the header text becomes "01" "02" "0000012C" "10", which
        // is "01020000012C10".
        paramStr = new StringBuilder().append(paramStr).append(HexUtil.bytesToHex(HexUtil.toByte(size >> 24))).toString();
        paramStr = new StringBuilder().append(paramStr).append(HexUtil.bytesToHex(HexUtil.toByte(size >> 16 & 255))).toString();
        paramStr = new StringBuilder().append(paramStr).append(HexUtil.bytesToHex(HexUtil.toByte(size >> 8 & 255))).toString();
        paramStr = new StringBuilder().append(paramStr).append(HexUtil.bytesToHex(HexUtil.toByte(size & 255))).toString();
        paramStr = new StringBuilder().append(paramStr).append("10").toString();
        // The header goes out as command 22/144, and the reply frame decides whether the access
        // may go ahead.
        channel.send(new CommonTypesProtoTrigger(22, 144, 10, HexUtil.hexToBytes(paramStr)));


        final Frame frame = channel.receive(10);

        if (!serializer.channel.isSuccess(frame)) {
            // A rejected reply returns false before resultLength is touched, so process sees the 0
            // it set beforehand.
            return false;
        }
        final byte[] value = frame.data(0, frame.dataLength());
        LogUtil.debug(new StringBuilder().append("save custom param: ").append(HexUtil.bytesToHex(value)).toString());
        // The device's reply data is read as an integer and kept for process, which uses it as the
        // read length for EMV segments.
        serializer.resultLength = HexUtil.bytesToInt(value);
        LogUtil.debug(new StringBuilder().append("config size: ").append(serializer.resultLength).toString());
        return true;
    }

    protected final boolean write(final DeviceChannel channel, final Segment segment, final int offset, final String chunk) {
        // chunk is hex text, so two digits make one byte; the header announces that byte count.
        final int chunkSize = chunk.length() / 2;
        final AccessMode writeMode = AccessMode.WRITE;

        if (!(Boolean) dispatch(new Object[]{this, channel, writeMode, segment, Integer.valueOf(chunkSize)}, -1309024906, 1309024906, chunkSize)) {
            emsCursor = (iconCursor + 79) % 128;
            return false;
        }
        // Data frames are sent only after the header is accepted, starting at the caller's offset.
        if (!writeChunks(channel, offset, chunk)) {
            int cursor = iconCursor;
            emsCursor = (cursor + 41) % 128;
            int next = cursor + 21;
            emsCursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return false;
        }
        // The closing mode frame is sent only after every data frame has been accepted.
        if (!sendMode(channel, writeMode, segment)) {
            int next = emsCursor + 1;
            iconCursor = next % 128;
            return next % 2 != 0;
        }
        return true;
    }

    protected final boolean process(final DeviceChannel channel, final Segment segment, final int offset, int chunkLength) {
        iconCursor = (emsCursor + 29) % 128;
        // Clearing the size first means a stale value from an earlier call can never stand in for
        // this read's length.
        resultLength = 0;
        final AccessMode readMode = AccessMode.READ;
        // The header announces the caller's chunkLength even for EMV segments, whose read length
        // is then replaced by the device's reply.
        final boolean accessGranted = (Boolean) dispatch(new Object[]{this, channel, readMode, segment, Integer.valueOf(chunkLength)}, -1309024906, 1309024906, chunkLength);
        if (!accessGranted) {
            int next = emsCursor + 69;
            iconCursor = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        // EMV segments read the size reported by the device instead of the requested one.
        if (segment != Segment.CUSTOM_PARAM_SEG_EMV_CAPK) {
            iconCursor = (emsCursor + 97) % 128;
            if (segment == Segment.CUSTOM_PARAM_SEG_EMV_APP) {
                chunkLength = resultLength;
            }
        } else {
            chunkLength = resultLength;
        }
        // For CUSTOM1 and CUSTOM2 the caller's chunkLength is read unchanged.
        final boolean readChunksResult = readChunks(channel, offset, chunkLength);
        if (!readChunksResult) {
            int next = iconCursor + 95;
            emsCursor = next % 128;
            if (next % 2 == 0) {
                int crash = 54 / 0;
            }
            return false;
        }
        // The closing frame repeats the mode and segment but carries no size.
        final boolean sendModeResult = sendMode(channel, readMode, segment);
        if (!sendModeResult) {
            return false;
        }
        // The handler gets the hex text that readChunks gathered, and only after the closing frame
        // succeeds.
        this.channel.onParamRead(sendModeResult, partialResult);

        return true;
    }

    /**
     * Sends the hex chunk in frames of at most 100 bytes. Each frame holds a 4-byte big-endian
     * offset, a 2-byte size and the data, sent as command 22/160. For example, 250 bytes at offset
     * 0 go out as 100 bytes at 0, 100 at 100 and 50 at 200.
     */
    private boolean writeChunks(final DeviceChannel channel, int offset, final String chunk) {
        final int chunkSize = chunk.length() / 2;
        LogUtil.debug(new StringBuilder().append("offset: ").append(offset).append(", size: ").append(chunkSize).toString());

        final byte[] chunkBytes = HexUtil.hexToBytes(chunk);

        int byteRead = 0;
        int writeSize = chunkSize;

        // An empty chunk skips the loop and returns true without sending any data frame.
        while (writeSize > 0) {
            String cmd = "";
            cmd = new StringBuilder().append(cmd).append(HexUtil.bytesToHex(HexUtil.toByte(offset >> 24))).toString();
            cmd = new StringBuilder().append(cmd).append(HexUtil.bytesToHex(HexUtil.toByte(offset >> 16 & 255))).toString();
            cmd = new StringBuilder().append(cmd).append(HexUtil.bytesToHex(HexUtil.toByte(offset >> 8 & 255))).toString();
            cmd = new StringBuilder().append(cmd).append(HexUtil.bytesToHex(HexUtil.toByte(offset & 255))).toString();
            int size = 100;
            if (writeSize <= 100) {
                emsCursor = (iconCursor + 9) % 128;
                size = writeSize;
            }
            cmd = new StringBuilder().append(cmd).append(HexUtil.bytesToHex(HexUtil.toByte(size >> 8 & 255))).toString();
            cmd = new StringBuilder().append(cmd).append(HexUtil.bytesToHex(HexUtil.toByte(size & 255))).toString();

            final byte[] data = new byte[size];
            // byteRead tracks the position in the local array, while offset tracks the device
            // address; both advance by the same size.
            System.arraycopy(chunkBytes, byteRead, data, 0, size);

            cmd = new StringBuilder().append(cmd).append(HexUtil.bytesToHex(data)).toString();

            channel.send(new CommonTypesProtoTrigger(22, 160, 10, HexUtil.hexToBytes(cmd)));


            // The loop stops at the first rejected frame, and frames already accepted are not
            // undone.
            final Frame tmp = channel.receive(10);

            if (!this.channel.isSuccess(tmp)) {
                int next = emsCursor + 15;
                iconCursor = next % 128;
                return next % 2 != 0;
            }

            writeSize -= size;
            offset += size;
            byteRead += size;
        }

        return true;
    }

    /**
     * Requests data in frames of at most 128 bytes with command 22/161, each carrying a 4-byte
     * offset and a 2-byte size. For example, 300 bytes from offset 16 are read as 128 at 16, 128
     * at 144 and 44 at 272. A length of zero or less sends nothing and returns true with an empty
     * result.
     */
    private boolean readChunks(final DeviceChannel channel, int offset, int chunkLength) {
        LogUtil.debug("start read custom param");

        LogUtil.debug(new StringBuilder().append("offset: ").append(offset).append(", size: ").append(chunkLength).toString());

        // Cleared first so that a repeated read does not append to the data from an earlier call.
        partialResult = "";

        while (chunkLength > 0) {
            String readParam = "";

            readParam = new StringBuilder().append(readParam).append(HexUtil.bytesToHex(HexUtil.toByte(offset >> 24))).toString();
            readParam = new StringBuilder().append(readParam).append(HexUtil.bytesToHex(HexUtil.toByte(offset >> 16 & 255))).toString();
            readParam = new StringBuilder().append(readParam).append(HexUtil.bytesToHex(HexUtil.toByte(offset >> 8 & 255))).toString();
            readParam = new StringBuilder().append(readParam).append(HexUtil.bytesToHex(HexUtil.toByte(offset & 255))).toString();

            final int size = chunkLength <= 128 ? chunkLength : 128;

            readParam = new StringBuilder().append(readParam).append(HexUtil.bytesToHex(HexUtil.toByte((size >> 8) & 255))).toString();
            readParam = new StringBuilder().append(readParam).append(HexUtil.bytesToHex(HexUtil.toByte(size & 255))).toString();

            channel.send(new CommonTypesProtoTrigger(22, 161, 10, HexUtil.hexToBytes(readParam)));

            final Frame tmp = channel.receive(10);

            if (!this.channel.isSuccess(tmp)) {
                iconCursor = (emsCursor + 33) % 128;
                return false;
            }

            chunkLength -= size;
            offset += size;
            // Only replies that pass isSuccess are appended, and in request order, so
            // partialResult follows the device layout from the starting offset.
            partialResult = new StringBuilder().append(partialResult).append(HexUtil
                    .bytesToHex(tmp.data(0,
                            tmp.dataLength()))).toString();
            iconCursor = (emsCursor + 107) % 128;
        }
        return true;
    }

    private boolean checkAccess(final DeviceChannel channel, final AccessMode mode, final Segment segment, final int size) {
        // Sends the access header through the same dispatch path as write and process, and unboxes
        // its Boolean.
        return (Boolean) dispatch(new Object[]{this, channel, mode, segment, Integer.valueOf(size)}, -1309024906, 1309024906, size);
    }

    /**
     * Sends the closing frame, made of the mode byte and the segment byte only, as command 22/145.
     * The result is whether the device accepts it; mode is updated even when the send fails.
     */
    private boolean sendMode(final DeviceChannel channel, final AccessMode accessMode, final Segment segment) {
        mode = accessMode;
        String paramStr;
        if (accessMode == AccessMode.READ) {
            Object[] arr = new Object[1];
            decodeLiteral(50891 - Color.green(0), new char[]{'\u456c', '\u83a7'}, arr);
            paramStr = new StringBuilder().append(((String) arr[0]).intern()).toString();
        } else {
            paramStr = new StringBuilder().append("01").toString();
        }

        if (segment == Segment.CUSTOM_PARAM_SEG_EMV_APP) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] arr = new Object[1];
            decodeLiteral((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 50892,
                    new char[]{'\u456c', '\u83a7'}, arr);
            StringBuilder val = new StringBuilder().append(paramStr).append(((String) arr[0]).intern());
            emsCursor = (iconCursor + 69) % 128;
            paramStr = val.toString();
        } else if (segment == Segment.CUSTOM_PARAM_SEG_EMV_CAPK) {
            paramStr = new StringBuilder().append(paramStr).append("01").toString();
        } else if (segment == Segment.CUSTOM_PARAM_SEG_CUSTOM1) {
            emsCursor = (iconCursor + 113) % 128;
            paramStr = new StringBuilder().append(paramStr).append("02").toString();
        } else if (segment == Segment.CUSTOM_PARAM_SEG_CUSTOM2) {
            paramStr = new StringBuilder().append(paramStr).append("03").toString();
        }

        channel.send(new CommonTypesProtoTrigger(22, 145, 10, HexUtil.hexToBytes(paramStr)));


        final Frame frame = channel.receive(10);

        return this.channel.isSuccess(frame);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, leaves without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(e) so
     * the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
