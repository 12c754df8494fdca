/*
 * Builds a framed message: a FrameBuffer sized for the payload receives a sequence byte, type,
 * flags and payload, and its last byte is set to the buffer's checksum. A class-wide counter
 * numbers frames. init stamps the counter and then increments it, while the three-argument
 * byte-array constructor reuses the previous number without advancing it.
 */
package o;

public final class MessageFrame {
    /**
     * Shared by all instances; only its low byte is stored, so 256 goes into the frame as 0.
     */
    static int counter = 0;
    FrameBuffer frame = null;

    // Byte 1 carries the sequence counter, bytes 2 and 3 the type and flags, the last byte a checksum.
    private void init(int type, int flags, byte[] payload) {
        this.frame = new FrameBuffer(payload.length);
        this.frame.bytes[1] = (byte) counter;
        this.frame.bytes[2] = (byte) type;
        this.frame.bytes[3] = (byte) flags;
        this.frame.setPayload(payload);
        FrameBuffer buffer = this.frame;
        // The checksum is taken only after the header and payload bytes are all set.
        byte checksum = buffer.checksum();
        byte[] bytes = buffer.bytes;
        bytes[bytes.length - 1] = checksum;
        counter++;
    }

    protected final byte getType() {
        byte[] bytes = this.frame.bytes;
        // Returns 0 when the buffer is too short to hold the type byte; getFlags does the same for
        // byte 3.
        if (2 < bytes.length) {
            return bytes[2];
        }
        return 0;
    }

    protected final byte getFlags() {
        byte[] bytes = this.frame.bytes;
        if (3 < bytes.length) {
            return bytes[3];
        }
        return 0;
    }

    /**
     * extra is ignored here and in the four-argument constructor.
     */
    public MessageFrame(int type, int flags, int extra) {
        init(type, flags, new byte[0]);
    }

    public MessageFrame(int type, int flags, int extra, byte[] payload) {
        init(type, flags, payload);
    }

    public MessageFrame() {
        init(0, 0, new byte[0]);
    }

    public MessageFrame(int type, int flags, byte[] payload) {
        this.frame = new FrameBuffer(payload.length);
        // Stamps counter - 1, the number the latest init used, and leaves counter unchanged; with
        // counter at 5 the frame carries 4.
        this.frame.bytes[1] = (byte) (counter - 1);
        this.frame.bytes[2] = (byte) type;
        this.frame.bytes[3] = (byte) flags;
        this.frame.setPayload(payload);
        FrameBuffer buffer = this.frame;
        byte checksum = buffer.checksum();
        byte[] bytes = buffer.bytes;
        bytes[bytes.length - 1] = checksum;
    }
}
