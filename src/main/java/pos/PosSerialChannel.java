/*
 * Provides the abstract base for a serial device channel. Subclasses supply raw reads, writes,
 * buffer clearing and closing, and this class frames commands, waits for replies, and pushes an
 * image to the device block by block. awaitResult calls waitForResponse, which starts a
 * PacketReceiver thread that fills responseBytes and pendingPacket and then sets responseReady
 * while the caller polls. The static checksumEnabled and sessionKey are shared by every instance,
 * and decide whether sendPacket and waitForResponse transform packet bodies with the 32-byte key.
 * upgradeProcess reads payload, totalLength, offset and blockSize, sends each block through
 * sendPacket, and checks each reply through waitForResponse.
 */
package pos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import support.ReflectionCache;
import support.DecodeCursor;
import support.PairDecodeState;

/**
 * Holds per-link protocol state in mutable fields that a receiver thread and the calling thread
 * share, so one request and wait should be in flight at a time.
 */
public abstract class PosSerialChannel {
    protected ChannelListener listener;
    /**
     * Source table that decodeName steps through to build names for cached method lookups.
     */
    private static final byte[] lookupBytes = {};
    /**
     * When true, sendPacket sends the output of decryptPacket instead of the raw frame, and
     * waitForResponse decodes each reply body with sessionKey before returning it.
     */
    private static boolean checksumEnabled;
    private static final int lookupKey = 109;
    /**
     * Passed as the second int argument to the cached mix method on every character that
     * decodeString processes; it is set once, by initSeed in the static initializer.
     */
    private static int decodeSeed;
    Context context;
    /**
     * A 32-byte buffer allocated once at class load; setSessionKey overwrites its contents in
     * place rather than replacing the array.
     */
    private static byte[] sessionKey;
    /**
     * Written true by PacketReceiver only after pendingPacket is stored, and polled by
     * waitForResponse as its exit condition.
     */
    private boolean responseReady = false;
    private boolean stopped = false;
    /**
     * Lets another caller abort waitForResponse or upgradeProcess, and waitForResponse also sets
     * it true itself when it times out.
     */
    boolean quitRequested = false;
    private int channelId = 10;
    private PacketFrame pendingPacket = null;
    boolean busy = false;
    boolean needReset = true;
    boolean connected = true;
    int sequence;
    int retryCount = 20;
    private boolean paused = false;
    /**
     * Seconds added to every timeout passed to awaitResult; for example, awaitResult(10) waits
     * through 15 × 1000 one-millisecond ticks.
     */
    private int timeoutOffset = 5;
    private CommandPacket pendingCommand = null;
    private boolean reservedFlag = false;
    private boolean spareFlag = false;
    int sentBytes = 0;
    int protocolVersion = 1;
    private boolean initialized = true;
    private byte[] responseBytes = new byte[0];
    /**
     * Upgrade image length; with blockSize it decides how many packets upgradeProcess sends and
     * when the transfer counts as complete.
     */
    int totalLength = 0;
    byte[] payload = new byte[0];
    /**
     * Index into payload of the next byte to send during an upgrade; upgradeProcess negates it
     * when a quit is requested, and replaces it with the device's reported value on a rejected
     * first packet.
     */
    int offset = 0;
    private int timeoutSeconds = 30;
    /**
     * Number of image bytes carried by each full upgrade packet after the first, which carries the
     * remainder.
     */
    private int blockSize = 96;
    private ChannelListener.Mode connectionMode = ChannelListener.Mode.AUTO;

    public abstract boolean isOpen();

    static {
        // Sets the seed before sessionKey is allocated, so decodeString has its seed from the
        // first use of the class.
        initSeed();
        sessionKey = new byte[32];
    }

    public abstract byte[] readBytes();

    public abstract void writeBytes(byte[] data);

    public abstract void clearBuffer();

    protected void onReceiveComplete() {
    }

    protected abstract String getAddress();

    protected abstract boolean isReady();

    protected abstract void onClose();

    protected abstract void sendCommand(String command);

    protected enum Status {
        SUCCESS,
        FAIL,
        LOWPOWER,
        PACKED_ERROR,
        AGAIN,
        USBRECONNECT
    }

    /**
     * Runs on a new thread for each waitForResponse call, blocks in readBytes, and hands the
     * result to the waiting thread through the outer fields.
     */
    final class PacketReceiver implements java.lang.Runnable {
        private PosSerialChannel channel = PosSerialChannel.this;
        private static final int receiverLookupKey = 10;
        private static final byte[] receiverLookupBytes = {};
        private static char marker = '\u50bc';
        private static char[] table = new char[0];

        private PacketReceiver() {
        }

        @Override
        public final void run() {
            try {
                // Stores the bytes and the frame before setting the ready flag, so the poller
                // never sees the flag set while the packet is still missing.
                channel.responseBytes = channel.readBytes();
                channel.pendingPacket = new PacketFrame(channel.responseBytes);
                channel.responseReady = true;
                return;
            } catch (Exception e) {
                // On a read failure it invokes a no-argument Throwable method, looked up by a
                // decoded name, on the exception, then logs. responseReady is left false, so the
                // waiting thread runs until its timeout or a quit.
                try {
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeReceiverString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 15, new char[0],
                            (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 92), nameOut);
                    Throwable.class.getMethod((String) nameOut[0]).invoke(e);
                } catch (Throwable thrown) {
                    // Method.invoke wraps failures of the invoked method in
                    // InvocationTargetException, so the cause is unwrapped and rethrown when it
                    // exists.
                    Throwable cause = thrown.getCause();
                    throw rethrow(cause != null ? cause : thrown);
                }
                PosLog.log("MPos: receivePacket Exception");
                return;
            }
        }

        /**
         * Builds a string of len characters from input in pairs over a character grid whose width
         * is mark. Equal pairs only subtract key, while unequal pairs are placed by a cached
         * matching method and then replaced by same-column, same-row or rectangle rules. Every
         * output character is finally XORed with a fixed mask.
         */
        private static void decodeReceiverString(int len, char[] input, byte key, java.lang.Object[] result) {
            PairDecodeState state = new PairDecodeState();
            char[] digitTable = table;
            Integer charMapKey = -575367556;
            try {
                // Maps each table character through a cached static int-to-char method, resolved
                // once and stored under charMapKey, before the table is used for lookups.
                if (digitTable != null) {
                    int tableLength = digitTable.length;
                    char[] mappedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        java.lang.Object[] mapArgs = {(int) digitTable[i]};
                        // Resolved methods are cached by key
                        java.lang.Object mapMethod = ReflectionCache.methods.get(charMapKey);
                        if (mapMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> mapClass = (Class<?>) ReflectionCache.loadClass(17 - Long.signum(packedPosition),
                                    1284 - MotionEvent.axisFromString(""), (char) (7695 - TextUtils.indexOf("", "")));
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeReceiverName((byte) 0, (short) 0, 0, nameOut);
                            mapMethod = mapClass.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(charMapKey, mapMethod);
                        }
                        mappedTable[i] = (Character) ((Method) mapMethod).invoke(null, mapArgs);
                    }
                    digitTable = mappedTable;
                }
                java.lang.Object[] markArgs = {(int) marker};
                // Reuses the cache key charMapKey, so the method resolved for the table also maps
                // marker into the grid width mark.
                java.lang.Object markMethod = ReflectionCache.methods.get(charMapKey);
                if (markMethod == null) {
                    Class<?> markClass = (Class<?>) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 18,
                            TextUtils.getTrimmedLength("") + 1285, (char) (7695 - TextUtils.indexOf("", "", 0, 0)));
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeReceiverName((byte) 0, (short) 0, 0, nameOut);
                    markMethod = markClass.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(charMapKey, markMethod);
                }
                char mark = (Character) ((Method) markMethod).invoke(null, markArgs);
                char[] output = new char[len];
                int start;
                // An odd length leaves one unpaired final character, which is only shifted down by
                // key; for example, len 7 fills index 6 directly and pairs indices 0 to 5.
                if (len % 2 != 0) {
                    start = len - 1;
                    output[start] = (char) (input[start] - key);
                } else {
                    start = len;
                }
                if (start > 1) {
                    state.index = 0;
                    while (state.index < start) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // A pair of identical characters cannot be placed by row and column, so
                        // each is simply shifted down by key.
                        if (state.first == state.second) {
                            output[state.index] = (char) (state.first - key);
                            output[state.index + 1] = (char) (state.second - key);
                        } else {
                            java.lang.Object[] matchArgs = {state, state, (int) mark, state, state, (int) mark, state,
                                    state, (int) mark, state, state, (int) mark, state};
                            // The matching method receives state several times and fills its row
                            // and column fields for both characters; its return value is compared
                            // with secondColumn to detect a shared column.
                            java.lang.Object matchMethod = ReflectionCache.methods.get(33825412);
                            if (matchMethod == null) {
                                int classIndex = 4 - TextUtils.getCapsMode("", 0, 0);
                                int classOffset = Drawable.resolveOpacity(0, 0) + 1612;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> matchClass = (Class<?>) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (65420 - Long.signum(uptimeMillis)));
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeReceiverName((byte) 0, (short) 1, 0, nameOut);
                                matchMethod = matchClass.getMethod((String) nameOut[0], java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class);
                                ReflectionCache.methods.put(33825412, matchMethod);
                            }
                            int matchedColumn = (Integer) ((Method) matchMethod).invoke(null, matchArgs);
                            // Same column: the first index comes from another cached method, and
                            // the second is computed as row × mark + column.
                            if (matchedColumn == state.secondColumn) {
                                java.lang.Object[] indexArgs = {state, state, (int) mark, (int) mark, state, state,
                                        (int) mark, (int) mark, state, (int) mark, state};
                                java.lang.Object indexMethod = ReflectionCache.methods.get(1801869758);
                                if (indexMethod == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int classIndex = 18 - Long.signum(elapsedRealtime);
                                    int classOffset = 38 - TextUtils.indexOf("", "", 0, 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    indexMethod = ((Class<?>) ReflectionCache.loadClass(classIndex, classOffset,
                                            (char) (Long.signum(elapsedCpuTime) + 12035)))
                                            .getMethod("", java.lang.Object.class, java.lang.Object.class,
                                            int.class, int.class, java.lang.Object.class, java.lang.Object.class,
                                            int.class, int.class, java.lang.Object.class, int.class,
                                            java.lang.Object.class);
                                    ReflectionCache.methods.put(1801869758, indexMethod);
                                }
                                int firstIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                int secondIndex = (mark * state.secondRow) + state.secondColumn;
                                output[state.index] = digitTable[firstIndex];
                                output[state.index + 1] = digitTable[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = ((state.firstColumn + mark) - 1) % mark;
                                state.secondColumn = ((state.secondColumn + mark) - 1) % mark;
                                output[state.index] = digitTable[(state.firstRow * mark) + state.firstColumn];
                                output[state.index + 1] = digitTable[(mark * state.secondRow) + state.secondColumn];
                            } else {
                                output[state.index] = digitTable[(state.firstRow * mark) + state.secondColumn];
                                output[state.index + 1] = digitTable[(mark * state.secondRow) + state.firstColumn];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR mask is applied after all pair handling, including to the unpaired odd
                // character.
                for (int i2 = 0; i2 < len; i2++) {
                    output[i2] ^= 0x359a;
                }
                result[0] = new String(output);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                throw rethrow(cause != null ? cause : thrown);
            }
        }

        /**
         * Produces a name by starting from seed × 6 + 103 and adding successive
         * receiverLookupBytes deltas. With start 0 the array has one slot, so the loop stores only
         * the initial value and returns before reading source. The two-argument String constructor
         * gives each byte a zero high byte.
         */
        private static void decodeReceiverName(byte start, short seed, int shift, java.lang.Object[] out) {
            int position = 3 - shift * 4;
            byte[] source = receiverLookupBytes;
            int startOffset = start * 4;
            int value = seed * 6 + 103;
            byte[] nameBytes = new byte[1 - startOffset];
            int last = 0 - startOffset;
            int written = 0;
            if (source == null) {
                value = last + position;
            }
            while (true) {
                position++;
                nameBytes[written] = (byte) value;
                int next = written + 1;
                if (written == last) {
                    out[0] = new String(nameBytes, 0);
                    return;
                }
                value += source[position];
                written = next;
            }
        }
    }

    /**
     * Reports the busy flag, which upgradeProcess sets true and which sendPacket and startUpgrade
     * clear.
     */
    protected final boolean isBusy() {
        return this.busy;
    }

    public final void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    /**
     * Waits up to timeoutOffset + i seconds for one reply. On timeout it sets needReset, calls
     * onReceiveComplete and returns null. Otherwise it clears quitRequested, runs the same
     * completion hook, sets needReset again and logs the reply bytes.
     */
    public final PacketResult awaitResult(int i) {
        PacketResult responseData = null;
        try {
            responseData = waitForResponse(this.timeoutOffset + i);
            if (responseData == null) {
                PosLog.log("[MPos] receiveCommandWaitResult time out");
                if (responseData == null) {
                    this.needReset = true;
                    onReceiveComplete();
                    PosLog.debug("receiveCommandWaitResult(1)setReceiver(true);");
                    return responseData;
                }
            }
            this.quitRequested = false;
        } catch (Exception e) {
            // A failure while waiting falls through, after the reflective call and the log, to the
            // shared completion steps below.
            try {
                java.lang.Object[] nameOut = new java.lang.Object[1];
                decodeString(11 - TextUtils.indexOf("", '0'), 15 - KeyEvent.normalizeMetaState(0), false,
                        new char[0], (ViewConfiguration.getKeyRepeatDelay() >> 16) + 286, nameOut);
                Throwable.class.getMethod((String) nameOut[0]).invoke(e);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                throw rethrow(cause != null ? cause : thrown);
            }
            PosLog.log("MPos: receiveCommandWaitResult Exception");
        }
        onReceiveComplete();
        this.needReset = true;
        PosLog.log("[MPos] receiveCommandWaitResult");
        PosLog.log("" + PacketCodec.bytesToString(responseData.frame.bytes));
        return responseData;
    }

    /**
     * Resets all reply state before starting the receiver, so a stale packet or ready flag from an
     * earlier call cannot end this wait early.
     */
    private PacketResult waitForResponse(int i) {
        this.quitRequested = false;
        this.pendingPacket = null;
        this.responseReady = false;
        this.responseBytes = new byte[0];
        PacketReceiver receiverinstance = new PacketReceiver();
        Thread thread = new Thread(receiverinstance);
        thread.start();
        // Counts one tick per outer pass, each with one 1 ms sleep, so the wait is at least i
        // seconds; i = 30 allows 30000 passes.
        int remainingTicks = i * 1000;
        while (!this.responseReady) {
            remainingTicks--;
            // The inner loop runs exactly once per pass: j starts at 1, drops to 0, sleeps, then
            // drops to −1 and breaks.
            long j = 1;
            while (true) {
                j--;
                if (j < 0) {
                    break;
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    PosLog.log("MPos sleepMs: " + e.toString());
                    try {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeString(12 - (android.os.Process.myPid() >> 22),
                                14 - ExpandableListView.getPackedPositionChild(0L), false, new char[0],
                                286 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), nameOut);
                        Throwable.class.getMethod((String) nameOut[0]).invoke(e);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        throw rethrow(cause != null ? cause : thrown);
                    }
                }
            }
            // On timeout or a quit from another caller, it marks quit, interrupts the receiver and
            // joins it before returning null.
            if (remainingTicks == 0 || (this.quitRequested)) {
                this.quitRequested = true;
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    try {
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeString(Color.rgb(0, 0, 0) + 16777228, KeyEvent.normalizeMetaState(0) + 15, false,
                                new char[0], 286 - TextUtils.getOffsetAfter("", 0), nameOut);
                        Throwable.class.getMethod((String) nameOut[0]).invoke(e);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        throw rethrow(cause != null ? cause : thrown);
                    }
                }
                return null;
            }
        }
        // An empty or missing frame is reported as no reply.
        if (this.pendingPacket == null || this.pendingPacket.bytes.length == 0) {
            return null;
        }
        this.pendingPacket.checksum();
        byte[] packetBytes = this.pendingPacket.bytes;
        byte lastByte = packetBytes[packetBytes.length - 1];
        // Without checksumEnabled the received frame is returned as read; otherwise the body
        // starting at byte 6 is decoded with sessionKey.
        if (!checksumEnabled) {
            return new PacketResult(this.pendingPacket);
        }
        PacketFrame additional = this.pendingPacket;
        byte[] key = sessionKey;
        byte[] body = new byte[additional.bodyLength];
        System.arraycopy(additional.bytes, 6, body, 0, body.length);
        byte[] decoded = PacketCodec.decode(key, body);
        if (decoded == null || decoded.length < 2) {
            return null;
        }
        // Little-endian length prefix
        int length = (decoded[1] << 8) + (decoded[0] & 0xff);
        // The prefix must fit inside the decoded data after its own two bytes, or the reply is
        // dropped.
        if (length < 0 || length > decoded.length - 2) {
            return null;
        }
        byte[] content = new byte[length];
        System.arraycopy(decoded, 2, content, 0, content.length);
        // Rebuilds a plain frame of the decoded length, copying header bytes 1 to 3 from the
        // received frame, with 0 for any the frame is too short to hold.
        PacketFrame payload2 = new PacketFrame(length);
        payload2.bytes[1] = additional.bytes[1];
        payload2.bytes[2] = 2 < additional.bytes.length ? additional.bytes[2] : 0;
        payload2.bytes[3] = 3 < additional.bytes.length ? additional.bytes[3] : 0;
        PacketFrame payload3 = payload2;
        byte[] cipherData = content;
        payload3.setBody(cipherData);
        payload3.finish();
        PacketResult response = new PacketResult(payload3);
        return response;
    }

    /**
     * Sends the image in two stages: first a packet carrying the remainder, then full blocks of
     * blockSize bytes. For example, totalLength 1000 with blockSize 96 gives a 40-byte first
     * packet and 10 blocks of 96. Each command is type 52, code 103, on channelId, and success
     * means offset ends equal to totalLength.
     */
    private Status upgradeProcess(String address) {
        PosLog.info("MPos UpgradeProcess address: " + address);
        int BLOCKSIZE = this.blockSize;
        int sendpacketnum = this.totalLength / BLOCKSIZE;
        int lastSendLength = this.totalLength % BLOCKSIZE;
        this.quitRequested = false;
        this.busy = true;
        // Command layout for n data bytes: 4,4,0; a 4-byte offset at 3; a 2-byte length at 7; the
        // data at 9; 4,0; a 4-byte length at n+11; 4,0; a 4-byte total at n+17; 21 + n bytes in
        // all.
        byte[] cmd = new byte[21 + lastSendLength];
        cmd[0] = 4;
        cmd[1] = 4;
        cmd[2] = 0;
        byte[] temp = PacketCodec.intToBytes(this.offset);
        System.arraycopy(temp, 0, cmd, 3, 4);
        temp = PacketCodec.intToBytes(lastSendLength);
        System.arraycopy(temp, 0, cmd, 7, 2);
        System.arraycopy(this.payload, this.offset, cmd, 7 + 2, lastSendLength);
        cmd[lastSendLength + 9] = 4;
        cmd[lastSendLength + 10] = 0;
        temp = PacketCodec.intToBytes(lastSendLength);
        System.arraycopy(temp, 0, cmd, lastSendLength + 11, 4);
        cmd[lastSendLength + 15] = 4;
        cmd[lastSendLength + 16] = 0;
        temp = PacketCodec.intToBytes(this.totalLength);
        System.arraycopy(temp, 0, cmd, lastSendLength + 17, 4);
        sendPacket(new CommandPacket(52, 103, this.channelId, cmd));
        PacketResult report = waitForResponse(30);
        // A nonzero int in reply bytes 3 to 6 is taken as the device's offset and ends the upgrade
        // with FAIL.
        if (PacketCodec.bytesToInt(report.getBytes(3, 4)) != 0) {
            this.offset = PacketCodec.bytesToInt(report.getBytes(3, 4));
            return Status.FAIL;
        }
        this.offset += lastSendLength;
        do {
            // A quit requested during the transfer stops it and stores a negative offset, which
            // cannot equal totalLength, so the result is FAIL.
            if (this.quitRequested) {
                this.offset = -this.offset;
                PosLog.info("MPos UpgradeProcess isNeedQuit: " + this.quitRequested);
                break;
            }
            try {
                cmd = new byte[21 + this.blockSize];
                cmd[0] = 4;
                cmd[1] = 4;
                cmd[2] = 0;
                temp = PacketCodec.intToBytes(this.offset);
                System.arraycopy(temp, 0, cmd, 3, 4);
                temp = PacketCodec.intToBytes(this.blockSize);
                System.arraycopy(temp, 0, cmd, 7, 2);
                System.arraycopy(this.payload, this.offset, cmd, 7 + 2, this.blockSize);
                cmd[this.blockSize + 9] = 4;
                cmd[this.blockSize + 10] = 0;
                temp = PacketCodec.intToBytes(this.blockSize);
                System.arraycopy(temp, 0, cmd, this.blockSize + 11, 4);
                cmd[this.blockSize + 15] = 4;
                cmd[this.blockSize + 16] = 0;
                temp = PacketCodec.intToBytes(this.totalLength);
                System.arraycopy(temp, 0, cmd, this.blockSize + 17, 4);
                lastSendLength = this.blockSize;
            } catch (Exception e) {
                lastSendLength = this.blockSize;
                if (e instanceof java.lang.ArrayIndexOutOfBoundsException) {
                    PosLog.info("ArrayIndexOutOfBounds-> V:" + PacketCodec.bytesToString(cmd));
                }
            }
            this.offset += lastSendLength;
            sendpacketnum--;
            sendPacket(new CommandPacket(52, 103, this.channelId, cmd));
            // The reply is checked after every block except the last, whose reply is not awaited
            // here.
            if (sendpacketnum != 0 && PacketCodec.bytesToInt(waitForResponse(30).getBytes(3, 4)) != 0) {
                return Status.FAIL;
            }
        } while (sendpacketnum > 0);
        this.busy = false;
        if (this.totalLength == this.offset) {
            PosLog.info("\u5347\u7ea7Success!");
            return Status.SUCCESS;
        }
        return Status.FAIL;
    }

    /**
     * Stores the command as pendingCommand and clears busy before writing. The frame is written
     * transformed or raw depending on the static checksumEnabled.
     */
    public final void sendPacket(CommandPacket packet) {
        this.busy = false;
        this.pendingCommand = packet;
        if (checksumEnabled) {
            writeBytes(decryptPacket(packet).frame.bytes);
        } else {
            writeBytes(packet.frame.bytes);
        }
    }

    /**
     * After the transfer, whatever its result, it clears the read buffer, sends an empty command
     * and clears busy.
     */
    protected final Status startUpgrade(String address) {
        Status upgradeResult = upgradeProcess(address);
        clearBuffer();
        sendCommand("");
        this.busy = false;
        return upgradeResult;
    }

    /**
     * Accepts a frame only when its computed checksum equals its last byte; an empty frame or a
     * mismatch gives null.
     */
    protected static PacketResult parseResponse(byte[] data) {
        PacketFrame additional = new PacketFrame(data);
        if (additional.bytes.length == 0) {
            return null;
        }
        byte b = additional.checksum();
        byte[] cipherData = additional.bytes;
        if (b == cipherData[cipherData.length - 1]) {
            return new PacketResult(additional);
        }
        PosLog.log("MPos: read packet crc error");
        return null;
    }

    private static CommandPacket decryptPacket(CommandPacket packet) {
        try {
            byte[] rcv = packet.frame.bytes;
            // Reads a little-endian body length from bytes 4 and 5 and adds 2 to include the
            // length field itself; bytes 0x0A, 0x00 copy 12 bytes starting at index 4.
            int length = (rcv[5] << 8) + (rcv[4] & 255) + 2;
            byte[] cipherData = new byte[length];
            System.arraycopy(rcv, 4, cipherData, 0, cipherData.length);
            // Encodes the length and body with sessionKey, then wraps the result in a new command
            // with the original type and code.
            byte[] decodeData = PacketCodec.encode(sessionKey, cipherData);
            return new CommandPacket(packet.getType(), packet.getCode(), decodeData);
        } catch (Exception e) {
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                java.lang.Object[] nameOut = new java.lang.Object[1];
                decodeString(12 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        TextUtils.getOffsetAfter("", 0) + 15, false, new char[0],
                        287 - Long.signum(elapsedRealtimeNanos), nameOut);
                Throwable.class.getMethod((String) nameOut[0]).invoke(e);
                // Returns null after handing the exception to the reflective call.
                return null;
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                throw rethrow(cause != null ? cause : thrown);
            }
        }
    }

    protected static void setChecksumEnabled(boolean enabled) {
        checksumEnabled = enabled;
    }

    static void initSeed() {
        decodeSeed = 1640644199;
    }

    /**
     * Copies exactly 32 bytes into the existing key array; a shorter array throws an
     * ArrayIndexOutOfBoundsException and a null one throws a NullPointerException.
     */
    protected static void setSessionKey(byte[] keyInfo) {
        System.arraycopy(keyInfo, 0, sessionKey, 0, 32);
    }

    /**
     * Builds length characters by adding offset to each input character and passing it, with
     * decodeSeed, through a cached two-int method. The result is then optionally rotated left by
     * rotation and optionally reversed.
     */
    private static void decodeString(int rotation, int length, boolean reverse, char[] input, int offset,
            java.lang.Object[] result) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] decodedChars = new char[length];
            cursor.index = 0;
            // Only the cached advance method moves cursor.index, so the loop relies on that call
            // to progress.
            while (cursor.index < length) {
                cursor.current = input[cursor.index];
                decodedChars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char encoded = decodedChars[position];
                java.lang.Object[] mixArgs = new java.lang.Object[2];
                mixArgs[1] = decodeSeed;
                mixArgs[0] = (int) encoded;
                // Resolved methods are cached by key
                java.lang.Object mixMethod = ReflectionCache.methods.get(-697320721);
                if (mixMethod == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int classIndex = 5 - Long.signum(zoomControlsTimeout);
                    int classOffset = 351 - AndroidCharacter.getMirror('0');
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class<?> mixClass = (Class<?>) ReflectionCache.loadClass(classIndex, classOffset,
                            (char) (1 - Long.signum(uptimeMillis)));
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeName((byte) 0, (byte) 0, (byte) 0, nameOut);
                    mixMethod = mixClass.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(-697320721, mixMethod);
                }
                decodedChars[position] = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                // Advances the cursor
                java.lang.Object[] advanceArgs = {cursor, cursor};
                java.lang.Object advanceMethod = ReflectionCache.methods.get(-1901586004);
                if (advanceMethod == null) {
                    Class<?> advanceClass = (Class<?>) ReflectionCache.loadClass(38 - TextUtils.lastIndexOf("", '0', 0),
                            -16776809 - Color.rgb(0, 0, 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeName((byte) 0, (byte) 1, (byte) 0, nameOut);
                    advanceMethod = advanceClass.getMethod((String) nameOut[0], java.lang.Object.class,
                            java.lang.Object.class);
                    ReflectionCache.methods.put(-1901586004, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            // Rotates left by shift: for example, length 5 with rotation 2 turns abcde into cdeab.
            // rotation must not exceed length, or the array copies throw.
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] tempChars = new char[length];
                System.arraycopy(decodedChars, 0, tempChars, 0, length);
                System.arraycopy(tempChars, 0, decodedChars, length - cursor.shift, cursor.shift);
                System.arraycopy(tempChars, cursor.shift, decodedChars, 0, length - cursor.shift);
            }
            // Reverses into a new array after any rotation, stepping the index with the same
            // cached advance method.
            if (reverse) {
                char[] tmp = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    tmp[cursor.index] = decodedChars[length - cursor.index - 1];
                    java.lang.Object[] advanceArgs = {cursor, cursor};
                    java.lang.Object advanceMethod = ReflectionCache.methods.get(-1901586004);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class<?>) ReflectionCache.loadClass(View.resolveSize(0, 0) + 39,
                                406 - TextUtils.lastIndexOf("", '0'), (char) (android.os.Process.myPid() >> 22));
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeName((byte) 0, (byte) 1, (byte) 0, nameOut);
                        advanceMethod = advanceClass.getMethod((String) nameOut[0], java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methods.put(-1901586004, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                }
                decodedChars = tmp;
            }
            result[0] = new String(decodedChars);
        } catch (Throwable thrown) {
            // Unwraps the cause of an invocation failure and rethrows it without a checked
            // declaration.
            Throwable cause = thrown.getCause();
            throw rethrow(cause != null ? cause : thrown);
        }
    }

    /**
     * Builds a name of count × 3 + 1 bytes, starting at seed + 72 and subtracting successive
     * lookupBytes entries. With count 0 only the initial value is written, and the loop returns
     * before reading source.
     */
    private static void decodeName(byte start, byte seed, short count, java.lang.Object[] result) {
        byte[] source = lookupBytes;
        int value = seed + 72;
        int position = 4 - start * 4;
        int size = count * 3 + 1;
        byte[] nameBytes = new byte[size];
        int written = 0;
        if (source == null) {
            value = -value + size;
            position++;
        }
        while (true) {
            int next = written + 1;
            nameBytes[written] = (byte) value;
            if (next == size) {
                result[0] = new String(nameBytes, 0);
                return;
            }
            value = -source[position] + value;
            position++;
            written = next;
        }
    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
