/*
 * Implements the shared transport layer for a device link, and leaves the byte-level work (open,
 * close, read, write, sendString) to subclasses. Commands leave through sendCommand or
 * resetAndSend, which call write(). Each receive resets the shared reply state and starts a
 * ReceivePacketTask thread that calls read() once, stores a Packet and sets commandDone, while the
 * calling thread polls in 1 ms sleeps until that flag, a timeout, needQuit or cancelWait ends the
 * wait. receiveCommandWaitResult builds a small protocol on single receives: result 35 re-polls,
 * 85 is skipped, 54 starts a multi-part reply joined into one packet, and 84 carries LED updates
 * handled by setLedState. Firmware data loaded by setUpgradeData is walked record by record in
 * upgradeProcess, while the static counters flowState and flowStep are rewritten by most methods
 * and so are shared by every instance and thread.
 */
package com.gardazo.xpos;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Set;

import support.CipherState;
import support.DecodeState;
import support.IndexHolder;
import com.gardazo.xpos.LedController;
import support.MethodCache;

public abstract class Vpos {
    // Cipher tables and keys for the string decoders
    private static int indexKey;
    private static int offsetKey;
    private static byte[] cipherBytes;
    private static int builderKey;
    private static short[] cipherShorts;
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    private static int decodeStep;
    private static int decodeTurn;
    // Counters whose parity steers the branches below
    private static int flowState;
    private static int flowStep;
    private static char[] cipherChars;
    /**
     * Android context stored by setContext and handed back by getContext; no other method in this
     * class reads it.
     */
    private Context context;
    /**
     * When true, receiveCommand stops polling before its timeout and receiveCommandWaitResult
     * skips its re-poll and resend steps; it is set from outside through setCancelWait.
     */
    private boolean cancelWait;
    /**
     * When true, receiveCommand accepts a packet even if its CRC check fails;
     * receiveCommandWaitResult sets it back to false after it rebuilds a response from a hex
     * piece.
     */
    protected boolean isPlainText;
    /**
     * Payload size recorded by setUpgradeData; getUpgradeProgress divides upgradeIndex by it, so 0
     * means no upgrade payload has been loaded.
     */
    private int upgradeTotal;
    protected QPOSService qposService;
    protected DspFingerPrint fingerPrint;
    /**
     * Written on the receive thread through markCommandDone and polled by the waiting thread;
     * clear() rewrites it before each receive thread is started.
     */
    private boolean commandDone = false;
    /**
     * Result of the last CRC check: true after a failure and false after a packet is accepted, set
     * by receiveCommand and receivePacket.
     */
    private boolean receiveFlag = false;
    /**
     * Stop request checked by the polling loops; a timeout sets it so the loop and its receive
     * thread both wind down, and clear() or receiveCommandWaitResult sets it back to false.
     */
    private boolean needQuit = false;
    private int timeout = 10;
    /**
     * Last packet handed over by the receive thread through storePacket; receiveCommandWaitResult
     * also replaces it with the packet it builds from a multi-part reply.
     */
    private Packet packet = null;
    /**
     * Set true by upgradeProcess before it writes a type 17 record; sendCommand and the type 18
     * step set it back to false, and isUpdate reports it.
     */
    private boolean upgradeMode = false;
    private boolean receiver = true;
    private boolean autoMode = true;
    private int limit = 20;
    private boolean dataReady = false;
    /**
     * Extra seconds added to each receive timeout in receiveCommandWaitResult and the 54 transfer;
     * with waitTime 10 the first receive waits up to 15 seconds.
     */
    private int retryCount = 5;
    /**
     * Remembers the last Command passed to sendCommand; resetAndSend writes raw bytes and does not
     * change it.
     */
    private Command sentCommand = null;
    private boolean busy = false;
    private int mode = 0;
    private int level = 1;
    private boolean ready = true;
    protected boolean audioControl = true;
    /**
     * Raw bytes from the latest read() call, stored by readPacket on the receive thread; the two
     * upgrade receive methods return or slice this array rather than the parsed packet.
     */
    private byte[] receivedData = new byte[0];
    /**
     * Payload bytes not yet consumed; upgradeProcess subtracts each record's three header bytes
     * plus its payload and stops once this reaches exactly 0.
     */
    private int upgradeRemaining = 0;
    /**
     * Upgrade payload with its 32-byte header removed, read as a run of type/length/payload
     * records.
     */
    private byte[] upgradeData = new byte[0];
    /**
     * Offset of the next record in upgradeData; each record moves it forward by its payload length
     * plus 3.
     */
    private int upgradeIndex = 0;
    private int updateTime = 10;
    protected QPOSService.BTCONNTYPE connectType = QPOSService.BTCONNTYPE.AUTO;
    /**
     * Makes the firstPacketDelay pause happen once per upgrade run on non-Bluetooth links;
     * upgrade() clears it before starting.
     */
    private boolean delayDone = false;
    /**
     * Seconds to wait before the first type 17 record of an upgrade on a non-Bluetooth link.
     */
    private int firstPacketDelay = 0;

    static {
        nameSeed = 60;
        decodeStep = 0;
        decodeTurn = 1;
        flowState = 0;
        flowStep = 1;
        // Must finish before any decodeBuilder call, because that method reads the index, offset,
        // byte-table and builder keys this sets.
        initKeys();
        cipherChars = new char[]{'\u08d2', '\u0806'};
    }

    /**
     * Builds a string from cipherChars into out[0]; keys holds {start, length, shift, rotation}.
     * The steps run in a fixed order: every table char goes through a cached one-argument helper,
     * the slice [start, start + length) is copied, an optional mask chains each char with the
     * previous output through one of two helpers, the slice is rotated left, optionally reversed,
     * and at the end each char is lowered by shift. A helper failure is unwrapped to its cause and
     * rethrown unchecked.
     */
    private static void decodeChars(int[] keys, boolean reverse, byte[] mask, Object[] out) {
        try {
            IndexHolder holder = new IndexHolder();
            int start = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] source = cipherChars;
            Throwable error;
            decode: {
                // A null table skips the per-char mapping and goes straight to the slice copy.
                if (source != null) {
                    int count = source.length;
                    char[] decoded = new char[count];
                    for (int i = 0; i < count; i++) {
                        int step = decodeStep + 15;
                        decodeTurn = step % 128;
                        char c = source[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            // Reflective lookups are cached by integer key in MethodCache.cache;
                            // only the first call for a key loads the class, decodes the method
                            // name with decodeName and resolves it, so later characters reuse the
                            // same Method object.
                            Object method = MethodCache.cache.get(-647888390);
                            if (method == null) {
                                int first = KeyEvent.normalizeMetaState(0) + 4;
                                int second = (ViewConfiguration.getScrollBarSize() >> 8) + 1435;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class loaded = (Class) MethodCache.loadClass(first, second,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(-647888390, method);
                            }
                            // The helper is static, so invoke gets a null receiver; its boxed
                            // Character result becomes the mapped char at this position.
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decoded[i] = value;
                    }
                    source = decoded;
                }
                char[] chars = new char[length];
                // Takes the slice that keys selects; if start + length runs past the end of the
                // table, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(source, start, chars, 0, length);
                if (mask != null) {
                    int step = decodeTurn + 29;
                    decodeStep = step % 128;
                    char[] masked;
                    char previous;
                    if (step % 2 != 0) {
                        masked = new char[length];
                        // Both branches start the chain at position 0 with '\0' as the previous
                        // output char.
                        previous = '\0';
                        holder.index = 0;
                    } else {
                        masked = new char[length];
                        holder.index = 0;
                        previous = '\0';
                    }
                    // The loop body does not increment holder.index itself; the position moves
                    // forward only through the helper called with the holder at the end of each
                    // pass.
                    while (holder.index < length) {
                        int turn = decodeTurn + 25;
                        decodeStep = turn % 128;
                        // mask value 1 sends position i through one two-argument helper and any
                        // other value through a second one; both get the current char and the
                        // previous output char.
                        if (turn % 2 != 0 ? mask[holder.index] == 1 : mask[holder.index] == 1) {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cache.get(-2099486902);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class loaded = (Class) MethodCache.loadClass((uptimeMillis
                                            < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23,
                                            1336 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    byte b = (byte) 3;
                                    byte b1 = (byte) (b - 3);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.cache.put(-2099486902, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            masked[position] = value;
                        } else {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cache.get(-195520454);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class loaded = (Class) MethodCache.loadClass(5
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1473,
                                            (char) Color.alpha(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.cache.put(-195520454, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            masked[position] = value;
                        }
                        // Links the next position to this output, so within a masked run a change
                        // to one char changes every char after it.
                        previous = masked[holder.index];
                        try {
                            // Passes the same IndexHolder as both arguments to the helper that
                            // moves the loop position on.
                            Object[] args = {holder, holder};
                            Object method = MethodCache.cache.get(470937585);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class loaded = (Class) MethodCache.loadClass((packedPosition
                                        < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5,
                                        1489 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) View.MeasureSpec.getMode(0));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                    }
                    chars = masked;
                }
                // Rotates left by rotation places: for length 5 and rotation 2, 'abcde' becomes
                // 'cdeab', because temp[0..2) goes to the end and temp[2..5) to the front. A
                // rotation larger than length would make a copy length negative and throw.
                if (rotation > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(temp, 0, chars, rest, rotation);
                    System.arraycopy(temp, rotation, chars, 0, rest);
                }
                // Reverses the slice after rotation, so the two steps stack; 'cdeab' from the
                // example above would end up as 'baedc'.
                if (reverse) {
                    int step = decodeTurn + 15;
                    decodeStep = step % 128;
                    char[] reversed = new char[length];
                    holder.index = 0;
                    int turn = decodeStep + 61;
                    decodeTurn = turn % 128;
                    while (holder.index < length) {
                        reversed[holder.index] = chars[length - holder.index - 1];
                        holder.index++;
                    }
                    chars = reversed;
                }
                // Lowers every char by keys[2]: with shift 3, 'd' (100) becomes 'a' (97). Char
                // arithmetic wraps, so a char of value 1 lowered by 3 becomes 65534.
                if (shift > 0) {
                    int i = 0;
                    while (true) {
                        holder.index = i;
                        if (holder.index >= length) {
                            break;
                        }
                        chars[holder.index] = (char) (chars[holder.index] - keys[2]);
                        i = holder.index + 1;
                    }
                }
                // The result goes back through the one-slot out array, the same out-parameter
                // pattern the other decoders here use.
                out[0] = new String(chars);
                return;
            }
            // Unwraps one level of cause so the caller sees the helper's own exception instead of
            // the reflective wrapper; a wrapper with no cause is thrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets a checked Throwable leave without a throws clause; it never
            // returns normally, and the throw keyword only satisfies flow analysis.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes into out[0] a string built one char at a time from cipherBytes or cipherShorts, read
     * backwards from a start index derived from position. A reflective helper over lengthKey and
     * offsetKey gives the char count; when it answers -1, the count is read from the table itself
     * instead. Another helper, given the DecodeState, seed, builderKey and the builder, produces
     * the first char, and each later char is the previous one plus ((entry + addend) ^ xorKey).
     */
    private static void decodeBuilder(int seed, byte xorKey, int position, short addend, int lengthKey, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int offset = Vpos.offsetKey;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = offset;
                    args[0] = lengthKey;
                    // Same cache key and helper as the fallback index lookup further down, so
                    // whichever runs first resolves and stores the Method for both.
                    Object method = MethodCache.cache.get(-1932739849);
                    if (method == null) {
                        Class loaded = (Class) MethodCache.loadClass(4
                                - Gravity.getAbsoluteGravity(0, 0), 1636 - View.resolveSize(0, 0),
                                (char) (30706 - (byte) KeyEvent.getModifierMetaStateMask()));
                        byte b1 = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 17, b1, (byte) b1, name);
                        method = loaded.getMethod((String) name[0], int.class, int.class);
                        MethodCache.cache.put(-1932739849, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                int fallback;
                // A helper answer of -1 picks the fallback; fallback is then 1, and that 1 is also
                // added to the start index below, which shifts reading by one entry.
                if (count == -1) {
                    fallback = 1;
                } else {
                    fallback = 0;
                }
                if (fallback != 0) {
                    byte[] bytes = Vpos.cipherBytes;
                    // With a byte table present, each entry is first mapped through a one-argument
                    // helper; the count below is still read from the original cipherBytes, not
                    // from this mapped copy.
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int i = 0; i < length; i++) {
                            byte b1 = bytes[i];
                            byte value;
                            try {
                                Object[] args = {(int) b1};
                                Object method = MethodCache.cache.get(-553899606);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20;
                                    int second = 1303 - (android.os.Process.myPid() >> 22);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class loaded = (Class) MethodCache.loadClass(first, second,
                                            (char) ((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 50759));
                                    byte b2 = (byte) (nameSeed >>> 2);
                                    byte b3 = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(b2, b3, (byte) b3, name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    MethodCache.cache.put(-553899606, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            decoded[i] = value;
                        }
                        bytes = decoded;
                    }
                    // The count comes from the table entry at a helper-derived index, XORed back
                    // with the shared 64-bit constant, truncated to a byte and offset by the
                    // decoded offsetKey; the short-table path adds the decoded indexKey to
                    // position to pick its entry.
                    if (bytes != null) {
                        byte[] original = Vpos.cipherBytes;
                        int key = indexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = position;
                            Object method = MethodCache.cache.get(-1932739849);
                            if (method == null) {
                                Class loaded = (Class) MethodCache.loadClass(4
                                        - View.MeasureSpec.getMode(0),
                                        1636 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (30707 - TextUtils.indexOf("", "", 0)));
                                byte b1 = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName((byte) 17, b1, (byte) b1, name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                MethodCache.cache.put(-1932739849, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (original[index]
                                ^ 0x38ded71b10092fc0L) + (int) (Vpos.offsetKey ^ 0x38ded71b10092fc0L));
                    } else {
                        count = (short) ((short) (int) (cipherShorts[position + (int) (indexKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (Vpos.offsetKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A count of zero or less leaves the builder empty, so out[0] becomes an empty
                // string.
                if (count > 0) {
                    // Start of the backward walk: position + count - 2, plus the decoded indexKey
                    // and the fallback flag; for count 4 and no fallback that is position + 2 plus
                    // the decoded key.
                    state.position = position + count - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L) + fallback;
                    int key = Vpos.builderKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = seed;
                        args[0] = state;
                        // The four-argument helper fills state.current with the first char; its
                        // return value is cast to StringBuilder and receives that char.
                        Object method = MethodCache.cache.get(1461278001);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class loaded = (Class) MethodCache.loadClass(5
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 988,
                                    (char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte b1 = (byte) (nameSeed & 0x50);
                            byte b2 = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(b1, b2, (byte) b2, name);
                            method = loaded.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            MethodCache.cache.put(1461278001, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // This XOR copy only decides between the byte table and the short table; the
                    // loop below reads cipherBytes directly and XORs each entry itself.
                    byte[] bytes = Vpos.cipherBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int i = 0; i < length; i++) {
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // Adds count - 1 more chars while state.position counts down. For example,
                    // with previous char 'A' (65), an entry of 3 after the XOR, addend 0 and
                    // xorKey 0, the next char is 65 + 3 = 'D'.
                    while (state.count < count) {
                        if (useBytes != 0) {
                            byte b1 = (byte) (int) (Vpos.cipherBytes[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (b1 + addend) ^ xorKey));
                        } else {
                            short s1 = (short) (int) (cipherShorts[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (s1 + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The result comes from builder, not from the object the first-char helper
                // returned.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Switches all four LEDs together. With show true it lights them only when every one is
     * hidden; with show false it turns them off only when every one is lit. Mixed states and a
     * null LED controller leave everything unchanged.
     */
    private void isShowAllLed(boolean show) {
        if (qposService.getLedController() != null) {
            boolean visible = true;
            LedController controller;
            if (show && qposService.getLedController().leds.isAllLedHide()) {
                controller = qposService.getLedController();
                int step = flowState + 7;
                flowStep = step % 128;
            } else {
                if (show) {
                    return;
                }
                int step = flowStep + 55;
                flowState = step % 128;
                if (!qposService.getLedController().leds.isAllLedShow()) {
                    return;
                }
                controller = qposService.getLedController();
                visible = false;
            }
            // visible is true on the light-all path and false on the clear-all path; the blue call
            // uses the controller saved above, and the other three fetch it again.
            controller.leds.showBlue(visible);
            qposService.getLedController().leds.showYellow(visible);
            qposService.getLedController().leds.showGreen(visible);
            qposService.getLedController().leds.showRed(visible);
        }
    }

    /**
     * Applies one LED report. color picks the LED by its two-char code ("01" blue, "02" red, "04"
     * yellow, "08" green). When status equals a decoded constant, the chosen LED is turned off;
     * otherwise it is turned on. An LED that is already lit is left alone. color must be non-null,
     * because its hashCode is taken before any check.
     */
    private void setLedState(String status, String color) {
        int[] keys = {};
        byte[] mask = {0, 0};
        Object[] out = new Object[1];
        decodeChars(keys, false, mask, out);
        // status is compared by content with the decoded string; a null status throws
        // NullPointerException here.
        boolean matches = status.equals(((String) out[0]).intern());
        color.hashCode();
        color.hashCode();
        if (matches) {
            // Hash codes filter the color before equals: "01" hashes to 48 * 31 + 49 = 1537, "02"
            // to 1538, "04" to 1540 and "08" to 1544; a color with no matching hash gets index -1.
            int hash = color.hashCode();
            int ledIndex;
            if (hash != 1537) {
                if (hash != 1538) {
                    if (hash != 1540) {
                        if (hash != 1544) {
                            if (hash == 1558 && color.equals("")) {
                                ledIndex = 4;
                            } else {
                                ledIndex = -1;
                            }
                        } else if (color.equals("08")) {
                            ledIndex = 3;
                        } else {
                            ledIndex = -1;
                        }
                    } else if (color.equals("04")) {
                        int step = flowStep + 43;
                        flowState = step % 128;
                        ledIndex = 2;
                    } else {
                        ledIndex = -1;
                    }
                } else if (color.equals("02")) {
                    ledIndex = 1;
                } else {
                    ledIndex = -1;
                }
            } else if (color.equals("01")) {
                int step = flowStep + 115;
                flowState = step % 128;
                ledIndex = 0;
            } else {
                ledIndex = -1;
            }
            // Turn-off branch: index 0 blue, 1 red, 2 yellow and 3 green switch one LED off, index
            // 4 clears all of them through isShowAllLed(false), and -1 changes nothing.
            if (ledIndex != 0) {
                if (ledIndex != 1) {
                    if (ledIndex != 2) {
                        if (ledIndex != 3) {
                            if (ledIndex != 4) {
                                return;
                            }
                            isShowAllLed(false);
                            return;
                        }
                        qposService.getLedController().leds.showGreen(false);
                        return;
                    }
                    qposService.getLedController().leds.showYellow(false);
                    return;
                }
                qposService.getLedController().leds.showRed(false);
                int step = flowStep + 95;
                flowState = step % 128;
                if (step % 2 != 0) {
                    int fault = 56 / 0;
                }
                return;
            }
            qposService.getLedController().leds.showBlue(false);
            return;
        }
        // Turn-on branch: the same hash-to-index mapping as above, this time used to light the
        // chosen LED.
        int hash = color.hashCode();
        int ledIndex;
        if (hash != 1537) {
            if (hash != 1538) {
                if (hash != 1540) {
                    if (hash != 1544) {
                        if (hash == 1558 && color.equals("")) {
                            ledIndex = 4;
                        } else {
                            ledIndex = -1;
                        }
                    } else if (color.equals("08")) {
                        int step = flowState + 31;
                        flowStep = step % 128;
                        ledIndex = 3;
                    } else {
                        ledIndex = -1;
                    }
                } else if (color.equals("04")) {
                    ledIndex = 2;
                } else {
                    ledIndex = -1;
                }
            } else if (color.equals("02")) {
                ledIndex = 1;
            } else {
                ledIndex = -1;
            }
        } else if (color.equals("01")) {
            ledIndex = 0;
        } else {
            ledIndex = -1;
        }
        if (ledIndex != 0) {
            if (ledIndex != 1) {
                if (ledIndex != 2) {
                    if (ledIndex != 3) {
                        if (ledIndex != 4) {
                            int step = flowState + 107;
                            flowStep = step % 128;
                            return;
                        }
                        // Index 4 only acts while every LED is hidden; otherwise the lights stay
                        // as they are.
                        if (qposService.getLedController().leds.isAllLedHide()) {
                            int step = flowStep + 13;
                            flowState = step % 128;
                            if (step % 2 != 0) {
                                isShowAllLed(false);
                            } else {
                                isShowAllLed(true);
                            }
                            return;
                        }
                    } else if (!qposService.getLedController().leds.isGreenLedShow()) {
                        qposService.getLedController().leds.showGreen(true);
                        return;
                    }
                } else if (!qposService.getLedController().leds.isYellowLedShow()) {
                    qposService.getLedController().leds.showYellow(true);
                    return;
                }
            } else if (!qposService.getLedController().leds.isRedLedShow()) {
                qposService.getLedController().leds.showRed(true);
                return;
            }
        } else {
            // Blue is the only color that calls onBlueLed, and it does so even when the blue LED
            // is already lit.
            qposService.onBlueLed();
            if (!qposService.getLedController().leds.isBlueLedShow()) {
                int step = flowStep + 37;
                flowState = step % 128;
                qposService.getLedController().leds.showBlue(true);
            }
        }
    }

    /**
     * The only writer of the keys decodeBuilder reads; the static initializer calls it once at
     * class load.
     */
    static void initKeys() {
        indexKey = -1152537574;
        offsetKey = 269037493;
        cipherBytes = new byte[]{};
        builderKey = -2023617317;
    }

    /**
     * Stores the flag that isReceiver reports; receiveCommandWaitResult sets it back to true on
     * its normal exit.
     */
    public void setReceiver(boolean receiver) {
        LogUtil.debug("setReceiver;;;;;;;;;;;;;;;;;; " + receiver);
        this.receiver = receiver;
        int step = flowStep + 89;
        flowState = step % 128;
    }

    protected void setBusy(boolean busy) {
        int step = flowState + 83;
        int state = flowStep = step % 128;
        this.busy = busy;
        int next = state + 73;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    protected void setReady(boolean ready) {
        int base = Vpos.flowStep;
        int step = base + 91;
        flowState = step % 128;
        this.ready = ready;
        int next = base + 1;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setOption(boolean b) {
        int step = flowStep + 107;
        flowState = step % 128;
    }

    protected void setAutoMode(boolean autoMode) {
        int base = Vpos.flowStep;
        int step = base + 29;
        flowState = step % 128;
        int parity = step % 2;
        this.autoMode = autoMode;
        if (parity != 0) {
            int fault = 26 / 0;
        }
        base += 125;
        flowState = base % 128;
        if (base % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Drops a fixed 32-byte header and keeps the rest as the upgrade payload, resetting progress.
     * For example, a 1056-byte image leaves 1024 bytes, upgradeTotal and upgradeRemaining both
     * 1024, and upgradeIndex 0. Input shorter than 32 bytes makes the array size negative and
     * throws.
     */
    public void setUpgradeData(byte[] data) {
        int length = data.length - 32;
        System.arraycopy(data, 32, upgradeData = new byte[length], 0, length);
        upgradeTotal = length;
        upgradeRemaining = length;
        LogUtil.debug("data len:" + upgradeRemaining);
        upgradeIndex = 0;
        int step = flowStep + 113;
        flowState = step % 128;
    }

    /**
     * Parses raw bytes into an ApduResponse without starting a receive thread. An empty Packet
     * gives null at once, a failed CRC gives null and sets receiveFlag, and a good CRC clears
     * receiveFlag. Unlike receiveCommand, this does not look at isPlainText.
     */
    protected ApduResponse receivePacket(byte[] cmd) {
        Packet p2 = new Packet(cmd);
        int length = p2.getBytes().length;
        ApduResponse ar = null;
        if (length == 0) {
            int step = flowStep + 99;
            int state = flowState = step % 128;
            int next = state + 13;
            flowStep = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        boolean f;
        if (p2.checkCrc()) {
            ar = new ApduResponse(p2);
            f = false;
        } else {
            LogUtil.debug("Vpos: read packet crc error");
            f = true;
        }
        // receiveFlag reflects only the CRC result of this call.
        setReceiveFlag(f);
        return ar;
    }

    public void setUpdateTime(int updateTime) {
        int step = flowStep + 71;
        int state = flowState = step % 128;
        this.updateTime = updateTime;
        int next = state + 9;
        flowStep = next % 128;
    }

    /**
     * Stored for getTimeout; the receive methods take their wait time as an argument instead.
     */
    public void setTimeout(int timeout) {
        int base = Vpos.flowStep;
        int step = base + 83;
        flowState = step % 128;
        this.timeout = timeout;
        int next = base + 93;
        flowState = next % 128;
        if (next % 2 != 0) {
            int fault = 1 / 0;
        }
    }

    protected void setOpenReceiver(boolean receiver2) {
        int step = flowState + 77;
        flowStep = step % 128;
    }

    protected void setAudioControl(boolean audioControl) {
        int step = flowStep + 69;
        int state = flowState = step % 128;
        this.audioControl = audioControl;
        int next = state + 39;
        flowStep = next % 128;
    }

    /**
     * Writes raw bytes without wrapping them in a Command, so sentCommand keeps its previous
     * value; dataReady is cleared first so readers do not take old data as the reply.
     */
    protected void resetAndSend(byte[] cmd) {
        int step = flowStep + 19;
        flowState = step % 128;
        int parity = step % 2;
        setDataReady(false);
        setUpgradeMode(parity != 0);
        sendBytes(cmd);
    }

    /**
     * Receives one logical reply and follows the device's intermediate result codes. Result 35
     * triggers a Command(34,0,0,15) re-poll per round, 85 is skipped with another receive, 54
     * starts a multi-part transfer joined into one packet, and 84 passes LED updates to
     * setLedState before receiving again; any other result is returned. The normal exit calls
     * waitOneTick and setReceiver(true). An exception is reported through a decoded Throwable
     * method, and the current response is then returned.
     */
    public ApduResponse receiveCommandWaitResult(int waitTime) {
        try {
            ApduResponse response;
            finished: {
                Exception error;
                failed: {
                    failedClear: {
                        try {
                            // retryCount adds headroom: waitTime 10 with retryCount 5 waits up to
                            // 15 seconds for the first reply.
                            response = receiveCommand(waitTime + retryCount);
                        } catch (Exception e1) {
                            error = e1;
                            break failedClear;
                        }
                        failedKeep: {
                            received: {
                                // A timeout on the first receive returns null at once; unless
                                // cancelWait is set, the receiver flag is updated before the
                                // return.
                                if (response == null) {
                                    int step = flowStep + 109;
                                    flowState = step % 128;
                                    skipReceiver: {
                                        try {
                                            LogUtil.debug("[Vpos] receiveCommandWaitResult time out");
                                            if (response != null) {
                                                break received;
                                            }
                                            if (cancelWait) {
                                                break skipReceiver;
                                            }
                                        } catch (Exception e1) {
                                            error = e1;
                                            break failedKeep;
                                        }
                                        int turn = flowStep + 85;
                                        flowState = turn % 128;
                                        int parity = turn % 2;
                                        try {
                                            if (parity != 0) {
                                                setReceiver(false);
                                            } else {
                                                setReceiver(true);
                                            }
                                        } catch (Exception e1) {
                                            error = e1;
                                            break failedKeep;
                                        }
                                        int next = flowStep + 125;
                                        flowState = next % 128;
                                    }
                                    try {
                                        waitOneTick();
                                        LogUtil.info("receiveCommandWaitResult(1)setReceiver(true);");
                                        return response;
                                    } catch (Exception e1) {
                                        error = e1;
                                        break failedKeep;
                                    }
                                }
                            }
                            int remaining;
                            try {
                                // Clears any quit request left by an earlier timeout, then sets a
                                // budget of (waitTime + retryCount) * 1000 ticks, for example
                                // 15000 for 10 + 5. The 35 re-poll rounds and the 84 piece loop
                                // share this budget.
                                setNeedQuit(false);
                                remaining = (waitTime + retryCount) * 1000;
                            } catch (Exception e1) {
                                error = e1;
                                break failedKeep;
                            }
                            waiting: while (true) {
                                signLoop: {
                                    try {
                                        // Result 35 keeps this loop polling; a null response or
                                        // cancelWait moves on to the 85/54/84 handling.
                                        if (response == null || response.getResult() != 35 || cancelWait) {
                                            break signLoop;
                                        }
                                    } catch (Exception e1) {
                                        error = e1;
                                        break;
                                    }
                                    int step = flowStep + 75;
                                    flowState = step % 128;
                                    int parity = step % 2;
                                    int nextTimeout;
                                    resend: {
                                        try {
                                            if (parity == 0) {
                                                // A stopped service sets needQuit, so this round
                                                // ends with a null response instead of another poll.
                                                if (qposService.isStopped()) {
                                                    setNeedQuit(true);
                                                }
                                                // Writes the service's own waiting value back to it.
                                                if (qposService.isWaiting()) {
                                                    qposService.setWaiting(true);
                                                } else {
                                                    qposService.setWaiting(false);
                                                }
                                                // Each round costs one tick plus a 1 ms sleep; once
                                                // the budget reaches zero the wait gives up with a
                                                // null response.
                                                remaining--;
                                                sleepMs(1);
                                                if (remaining != 0 && !isNeedQuit()) {
                                                    LogUtil.trace("11111111");
                                                    // Re-poll command; the receive that follows waits
                                                    // waitTime + 13 seconds plus retryCount.
                                                    sendCommand(new Command(34, 0, 0, 15));
                                                    nextTimeout = waitTime + 13;
                                                    break resend;
                                                }
                                                response = null;
                                                break signLoop;
                                            }
                                            qposService.isStopped();
                                        } catch (Exception e1) {
                                            error = e1;
                                            break;
                                        }
                                        try {
                                            ((Object) null).hashCode();
                                            throw null;
                                        } catch (Exception e1) {
                                            error = e1;
                                            break;
                                        }
                                    }
                                    retry: {
                                        awaited: {
                                            try {
                                                // A non-null reply goes back to the 35 check, so
                                                // another 35 starts another round.
                                                response = receiveCommand(nextTimeout + retryCount);
                                                if (response != null) {
                                                    break awaited;
                                                }
                                            } catch (Exception e1) {
                                                error = e1;
                                                break retry;
                                            }
                                            try {
                                                // A timeout while the service is stopped returns
                                                // null at once, without waitOneTick or setReceiver.
                                                if (qposService.isStopped()) {
                                                    return null;
                                                }
                                            } catch (Exception e1) {
                                                error = e1;
                                                break;
                                            }
                                        }
                                        if (response != null) {
                                            continue;
                                        }
                                        int turn = flowState + 43;
                                        flowStep = turn % 128;
                                        try {
                                            // With cancelWait set, the loop goes on with a null
                                            // response, which leads to the common return.
                                            if (cancelWait) {
                                                continue;
                                            }
                                            // Last try after a timeout: send Command(34,0,0,12)
                                            // and return whatever a short 2-second receive gives.
                                            sendCommand(new Command(34, 0, 0, 12));
                                        } catch (Exception e1) {
                                            error = e1;
                                            break;
                                        }
                                        try {
                                            return receiveCommand(2);
                                        } catch (Exception e1) {
                                            error = e1;
                                        }
                                    }
                                    response = null;
                                    break;
                                }
                                try {
                                    // Result 85 replies are passed over; each one is followed by a
                                    // new receive of waitTime + 13 + retryCount seconds.
                                    for (; response != null && response.getResult() == 85;
                                            response = receiveCommand(waitTime + 13 + retryCount)) {
                                        LogUtil.trace("this is 0x55");
                                        waitOneTick();
                                    }
                                } catch (Exception e1) {
                                    error = e1;
                                    break;
                                }
                                while (true) {
                                    ledCheck: {
                                        try {
                                            // Result 84 goes to the LED handling below; null or
                                            // any result other than 54 ends the call with the
                                            // current response.
                                            if (response != null && response.getResult() == 84) {
                                                break ledCheck;
                                            }
                                            if (response == null) {
                                                break finished;
                                            }
                                            if (response.getResult() != 54) {
                                                break finished;
                                            }
                                        } catch (Exception e1) {
                                            error = e1;
                                            break;
                                        }
                                        int step = flowStep + 29;
                                        flowState = step % 128;
                                        byte responseType;
                                        byte subRes;
                                        byte[] dolBf;
                                        int index;
                                        int attempts;
                                        try {
                                            // Multi-part reply: the first part's command and
                                            // sub-command label the rebuilt packet, and the full
                                            // bytes of every part are appended to a 20480-byte
                                            // buffer. A larger total throws and takes the
                                            // exception path.
                                            responseType = response.getCommand();
                                            subRes = response.getSubCommand();
                                            dolBf = new byte[20480];
                                            System.arraycopy(response.copyBytes(0, response.length()), 0, dolBf, 0,
                                                    response.length());
                                            index = response.length();
                                            // Allows up to 15000 rounds of 10 ms sleep, so at
                                            // least 150 seconds, before the transfer is abandoned.
                                            attempts = 15000;
                                        } catch (Exception e1) {
                                            error = e1;
                                            break;
                                        }
                                        while (true) {
                                            timedOut: {
                                                try {
                                                    // A part whose result is no longer 54 is the last
                                                    // one; its bytes were already appended when it
                                                    // arrived.
                                                    if (response.getResult() != 54) {
                                                        break;
                                                    }
                                                    attempts--;
                                                    sleepMs(10);
                                                    if (attempts == 0) {
                                                        break timedOut;
                                                    }
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break waiting;
                                                }
                                                int turn = flowState + 21;
                                                flowStep = turn % 128;
                                                try {
                                                    // A quit request abandons the transfer in the same
                                                    // way as running out of attempts, leaving a null
                                                    // response.
                                                    if (isNeedQuit()) {
                                                        break timedOut;
                                                    }
                                                    // Asks for the next part; a receive that times out
                                                    // ends the transfer with null.
                                                    sendCommand(new Command(54, 0, 0, 15));
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break waiting;
                                                }
                                                try {
                                                    response = receiveCommand(retryCount + 15);
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break failedClear;
                                                }
                                                try {
                                                    if (response == null) {
                                                        break;
                                                    }
                                                    System.arraycopy(response.copyBytes(0, response.length()), 0,
                                                            dolBf, index, response.length());
                                                    index += response.length();
                                                    continue;
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break waiting;
                                                }
                                            }
                                            response = null;
                                            break;
                                        }
                                        try {
                                            // Rebuilds one packet from the joined bytes: parts of
                                            // 30 and 12 bytes give 42 data bytes under head 36 and
                                            // count 15. An abandoned transfer returns null.
                                            if (response != null) {
                                                byte[] temp = new byte[index];
                                                System.arraycopy(dolBf, 0, temp, 0, index);
                                                (packet = new Packet(20480)).setHead((byte) 36);
                                                packet.setCommand(responseType);
                                                packet.setSubCommand(subRes);
                                                packet.setCount((byte) 15);
                                                packet.setData(temp);
                                                packet.pack();
                                                response = new ApduResponse(packet);
                                            }
                                            break finished;
                                        } catch (Exception e1) {
                                            error = e1;
                                            break;
                                        }
                                    }
                                    int ledStep = flowStep + 49;
                                    flowState = ledStep % 128;
                                    int ledParity = ledStep % 2;
                                    ledDone: {
                                        rawLed: {
                                            String[] str;
                                            plainLed: {
                                                boolean plain;
                                                try {
                                                    if (ledParity == 0) {
                                                        str = ByteUtils.byteArray2Hex(response.getData()).split("");
                                                        if (this.isPlainText) {
                                                            break plainLed;
                                                        }
                                                        break rawLed;
                                                    }
                                                    str = ByteUtils.byteArray2Hex(response.getData()).split("");
                                                    plain = this.isPlainText;
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break;
                                                }
                                                try {
                                                    int fault = 91 / 0;
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break;
                                                }
                                                try {
                                                    if (!plain) {
                                                        break rawLed;
                                                    }
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break;
                                                }
                                            }
                                            try {
                                                // Pieces are parsed only when isPlainText is set,
                                                // there are more than two pieces and the response
                                                // carries data; otherwise the first two bytes are
                                                // read directly further down.
                                                if (str.length <= 2 || response.getData().length <= 0) {
                                                    break rawLed;
                                                }
                                            } catch (Exception e1) {
                                                error = e1;
                                                break;
                                            }
                                            int turn = flowState + 111;
                                            flowStep = turn % 128;
                                            int turnParity = turn % 2;
                                            int count;
                                            int i;
                                            prefixed: {
                                                try {
                                                    if (turnParity != 0) {
                                                        if (ByteUtils.byteArray2Hex(response.getData()).startsWith("")) {
                                                            count = str.length;
                                                            i = 0;
                                                            break prefixed;
                                                        }
                                                        break rawLed;
                                                    }
                                                    ByteUtils.byteArray2Hex(response.getData()).startsWith("");
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break;
                                                }
                                                try {
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                } catch (Exception e1) {
                                                    error = e1;
                                                    break;
                                                }
                                            }
                                            while (true) {
                                                nextPart: {
                                                    String part;
                                                    try {
                                                        // Walks the pieces in order; pieces of 12 chars or
                                                        // fewer are skipped.
                                                        if (i >= count) {
                                                            break ledDone;
                                                        }
                                                        part = str[i];
                                                        if (part.length() <= 12) {
                                                            break nextPart;
                                                        }
                                                    } catch (Exception e1) {
                                                        error = e1;
                                                        break;
                                                    }
                                                    int partTurn = flowState + 79;
                                                    flowStep = partTurn % 128;
                                                    try {
                                                        // Hex chars 4 and 5 of a piece give its result byte.
                                                        // For an 84 piece, the color is the two chars that
                                                        // start six from the end and the status the two
                                                        // after them. A 16-char piece therefore gives the
                                                        // color from chars 10-11 and the status from 12-13,
                                                        // and leaves the last two unused.
                                                        response.setResult(ByteUtils.hex2ByteArray(part.substring(4, 6))[0]);
                                                        if (response.getResult() == 84) {
                                                            String ledColor = part.substring(part.length() - 6,
                                                                    part.length() - 4);
                                                            String ledStatus = part.substring(part.length() - 4,
                                                                    part.length() - 2);
                                                            LogUtil.trace("ledColor = " + ledColor + " ledStatus = "
                                                                    + ledStatus);
                                                            setLedState(ledStatus, ledColor);
                                                        } else {
                                                            // A non-84 piece replaces the response with a packet
                                                            // parsed from its hex; later receiveCommand calls
                                                            // then require a valid CRC again.
                                                            Packet p = new Packet(ByteUtils.hex2ByteArray("" + part));
                                                            response = new ApduResponse(p);
                                                            this.isPlainText = false;
                                                        }
                                                        // Each piece uses one tick of the shared budget;
                                                        // when the budget runs out, all LEDs are turned off
                                                        // and the call ends with null.
                                                        remaining--;
                                                        sleepMs(1);
                                                        if (remaining != 0) {
                                                            break nextPart;
                                                        }
                                                    } catch (Exception e1) {
                                                        error = e1;
                                                        break;
                                                    }
                                                    try {
                                                        isShowAllLed(false);
                                                        response = null;
                                                        break ledDone;
                                                    } catch (Exception e1) {
                                                        error = e1;
                                                        break failedClear;
                                                    }
                                                }
                                                i++;
                                            }
                                            break;
                                        }
                                        try {
                                            // Direct form: copyBytes(0, 1) gives the color code
                                            // and copyBytes(1, 1) the status, each converted to
                                            // hex text by ByteUtils before setLedState sees them.
                                            String result = ByteUtils.byteArray2Hex(response.copyBytes(0, 1));
                                            setLedState(ByteUtils.byteArray2Hex(response.copyBytes(1, 1)), result);
                                            LogUtil.trace("");
                                            waitOneTick();
                                            // Waits up to 50 seconds for the next report; the loop
                                            // then checks again for 84, 54 or a final reply.
                                            response = receiveCommand(50);
                                        } catch (Exception e1) {
                                            error = e1;
                                            break;
                                        }
                                    }
                                    try {
                                        // An 85 reply at this point is skipped with one more
                                        // receive before the loop checks the result again.
                                        if (response != null && response.getResult() == 85) {
                                            waitOneTick();
                                            response = receiveCommand(retryCount + 15);
                                        }
                                    } catch (Exception e1) {
                                        error = e1;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break failed;
                    }
                    // A failure inside the first receive discards the response; failures later on
                    // keep the last response.
                    response = null;
                }
                try {
                    // Reports the caught exception by calling a no-argument Throwable method whose
                    // name decodeBuilder produces; if that call throws, its cause is rethrown.
                    int seed = 1754586452 - android.os.Process.getGidForName("");
                    byte key = (byte) TextUtils.getCapsMode("", 0, 0);
                    int position = (KeyEvent.getMaxKeyCode() >> 16) + 1421573158;
                    short addend = (short) ExpandableListView.getPackedPositionType(0L);
                    int lengthKey = -118 - TextUtils.getOffsetAfter("", 0);
                    Object[] out = new Object[1];
                    decodeBuilder(seed, key, position, addend, lengthKey, out);
                    Throwable.class.getMethod((String) out[0], null).invoke(error, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                LogUtil.debug("Vpos: receiveCommandWaitResult Exception");
            }
            // The normal exit and the exit after a reported exception both end here.
            waitOneTick();
            setReceiver(true);
            LogUtil.info("receiveCommandWaitResult(2)");
            return response;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected void setDataReady(boolean dataReady) {
        int base = Vpos.flowStep;
        int step = base + 39;
        flowState = step % 128;
        this.dataReady = dataReady;
        int next = base + 61;
        flowState = next % 128;
    }

    protected void setUpgradeMode(boolean upgradeMode) {
        int base = Vpos.flowStep;
        int step = base + 37;
        flowState = step % 128;
        int parity = step % 2;
        this.upgradeMode = upgradeMode;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        base += 77;
        flowState = base % 128;
        if (base % 2 != 0) {
            throw null;
        }
    }

    public void setNeedQuit(boolean needQuit) {
        this.needQuit = needQuit;
        LogUtil.debug("setNeedQuit;;;;;;;;;;;;;;;;;; " + needQuit);
        int step = flowState + 107;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setReceiveFlag(boolean receiveFlag) {
        int state = flowState;
        int step = state + 121;
        flowStep = step % 128;
        this.receiveFlag = receiveFlag;
        int next = state + 111;
        flowStep = next % 128;
    }

    protected boolean isUpdate() {
        int base = Vpos.flowStep;
        int step = base + 57;
        flowState = step % 128;
        boolean upgradeMode = this.upgradeMode;
        int next = base + 23;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return upgradeMode;
    }

    /**
     * Must be set before a receive that reaches the 35 or LED handling, because those paths call
     * qposService without a null check.
     */
    public void setQposService(QPOSService qposService2) {
        int base = Vpos.flowStep;
        int step = base + 107;
        flowState = step % 128;
        int parity = step % 2;
        this.qposService = qposService2;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        base += 121;
        flowState = base % 128;
    }

    public int getUpdateTime() {
        int base = Vpos.flowStep;
        int step = base + 7;
        flowState = step % 128;
        int updateTime = this.updateTime;
        int next = base + 25;
        flowState = next % 128;
        return updateTime;
    }

    public int getTimeout() {
        int step = flowState + 55;
        int state = step % 128;
        flowStep = state;
        if (step % 2 == 0) {
            throw null;
        }
        int timeout = this.timeout;
        state += 55;
        flowState = state % 128;
        return timeout;
    }

    protected Set<BluetoothSocket> getConnectedSocketList() {
        int step = flowStep + 63;
        int state = flowState = step % 128;
        int next = state + 35;
        flowStep = next % 128;
        return null;
    }

    protected boolean getAudioControl() {
        int step = flowStep + 63;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return audioControl;
    }

    protected void setDeviceName(String deviceName) {
        int step = flowStep + 71;
        flowState = step % 128;
    }

    /**
     * Percent of the upgrade payload walked so far, with the fraction dropped: upgradeIndex 512 of
     * upgradeTotal 1024 gives 50. A zero total returns before any division.
     */
    protected int getUpgradeProgress() {
        int base = Vpos.flowStep;
        int step = base + 15;
        flowState = step % 128;
        int total = this.upgradeTotal;
        if (total == 0) {
            base += 5;
            flowState = base % 128;
            if (base % 2 != 0) {
                return 1;
            }
            return 0;
        }
        // Divides as float and truncates, so 1023 of 1024 reports 99 until the last byte is
        // consumed.
        return (int) ((float) upgradeIndex / total * 100.0F);
    }

    public boolean isReceiver() {
        int step = flowState + 53;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return receiver;
    }

    protected boolean isAutoMode() {
        int step = flowState + 121;
        int state = step % 128;
        flowStep = state;
        if (step % 2 == 0) {
            throw null;
        }
        boolean autoMode = this.autoMode;
        state += 105;
        flowState = state % 128;
        return autoMode;
    }

    protected boolean isBusy() {
        int step = flowStep + 39;
        int state = flowState = step % 128;
        boolean busy = this.busy;
        int next = state + 81;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int fault = 30 / 0;
        }
        return busy;
    }

    protected boolean isDataReady() {
        int step = flowStep + 61;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dataReady;
    }

    protected int getMode() {
        int step = flowStep + 5;
        int state = step % 128;
        flowState = state;
        int mode;
        if (step % 2 != 0) {
            mode = this.mode;
            int fault = 70 / 0;
        } else {
            mode = this.mode;
        }
        state += 69;
        flowStep = state % 128;
        return mode;
    }

    protected boolean isReady() {
        int step = flowState + 7;
        int state = step % 128;
        flowStep = state;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        boolean ready = this.ready;
        state += 41;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return ready;
    }

    protected int getLevel() {
        int base = Vpos.flowStep;
        int step = base + 31;
        flowState = step % 128;
        int level = this.level;
        int next = base + 17;
        flowState = next % 128;
        return level;
    }

    protected int getLimit() {
        int step = flowStep + 83;
        flowState = step % 128;
        int parity = step % 2;
        int limit = this.limit;
        if (parity != 0) {
            int fault = 82 / 0;
        }
        return limit;
    }

    public void setFingerPrint(DspFingerPrint fingerPrint) {
        int step = flowStep + 49;
        int state = flowState = step % 128;
        this.fingerPrint = fingerPrint;
        int next = state + 59;
        flowStep = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Waits for one raw read and returns count bytes from offset in receivedData, clipped at the
     * end of the data: 10 bytes with offset 4 and count 8 give 6 bytes. A timeout or quit request
     * stops the receive thread and returns an empty array. An offset past the data length makes
     * the clipped count negative and throws.
     */
    protected byte[] receiveUpgradeBytes(int timeout, int offset, int count) {
        try {
            byte[] d = new byte[0];
            clear();
            Thread r = new Thread(new ReceivePacketTask());
            r.start();
            // One budget tick per 1 ms sleep, so the wait lasts at least timeout seconds; sleep
            // overruns only make it longer.
            int ms = timeout * 1000;
            int step = flowStep + 1;
            flowState = step % 128;
            while (!commandDone) {
                int turn = flowStep + 115;
                flowState = turn % 128;
                ms--;
                sleepMs(1);
                if (ms != 0) {
                    int next = flowState + 115;
                    flowStep = next % 128;
                    if (!isNeedQuit()) {
                        continue;
                    }
                }
                LogUtil.debug("[Vpos] receiveUpgradeData: timeout");
                // Leaves needQuit set, interrupts the receive thread and joins it, so this call
                // returns only after that thread has ended.
                setNeedQuit(true);
                r.interrupt();
                try {
                    r.join();
                } catch (InterruptedException e) {
                    try {
                        int seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1754586453;
                        byte key = (byte) View.resolveSize(0, 0);
                        int position = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1421573158;
                        short addend = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                        int lengthKey = -118 - Color.blue(0);
                        Object[] out = new Object[1];
                        decodeBuilder(seed, key, position, addend, lengthKey, out);
                        Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                LogUtil.debug("[Vpos] receiveUpgradeData: timeout end");
                return d;
            }
            // commandDone is set on the receive thread only after readPacket has stored
            // receivedData.
            byte[] data = this.receivedData;
            if (offset + count > data.length) {
                count = data.length - offset;
            }
            d = new byte[count];
            System.arraycopy(data, offset, d, 0, count);
            return d;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public boolean isNeedQuit() {
        int step = flowStep + 87;
        int state = step % 128;
        flowState = state;
        boolean needQuit;
        if (step % 2 != 0) {
            needQuit = this.needQuit;
            int fault = 9 / 0;
        } else {
            needQuit = this.needQuit;
        }
        state += 121;
        flowStep = state % 128;
        return needQuit;
    }

    public boolean isReceiveFlag() {
        int base = Vpos.flowStep;
        int step = base + 85;
        flowState = step % 128;
        boolean receiveFlag = this.receiveFlag;
        int next = base + 15;
        flowState = next % 128;
        return receiveFlag;
    }

    public boolean checkAddress(String address) {
        int step = flowStep + 29;
        int state = flowState = step % 128;
        int next = state + 29;
        flowStep = next % 128;
        return false;
    }

    /**
     * Seconds; read only by the type 17 step of upgradeProcess.
     */
    void setFirstPacketDelay(int firstPacketDelay) {
        int base = Vpos.flowStep;
        int step = base + 65;
        flowState = step % 128;
        this.firstPacketDelay = firstPacketDelay;
        int next = base + 101;
        flowState = next % 128;
    }

    /**
     * Works like receiveUpgradeBytes but returns the whole receivedData array from the last read,
     * the field itself and not a copy; a timeout or quit returns an empty array.
     */
    public byte[] receiveUpgradeData(int timeout) {
        byte[] d = new byte[0];
        clear();
        Thread r = new Thread(new ReceivePacketTask());
        r.start();
        int ms = timeout * 1000;
        while (!commandDone) {
            int step = flowStep + 111;
            flowState = step % 128;
            ms--;
            sleepMs(1);
            if (ms != 0) {
                int turn = flowStep + 17;
                flowState = turn % 128;
                if (turn % 2 != 0) {
                    isNeedQuit();
                    throw null;
                }
                if (!isNeedQuit()) {
                    continue;
                }
            }
            LogUtil.debug("[Vpos] receiveUpgradeData: timeout");
            setNeedQuit(true);
            r.interrupt();
            try {
                // This join has no time limit, so the call waits until the receive thread finishes
                // its read.
                r.join();
            } catch (InterruptedException e) {

            } catch (Exception e) {
                throw e;
            }
            LogUtil.debug("[Vpos] receiveUpgradeData: timeout end");
            return d;
        }
        byte[] data = this.receivedData;
        int next = flowState + 1;
        flowStep = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return data;
    }

    protected void setMode(int mode) {
        int step = flowState + 103;
        int state = flowStep = step % 128;
        this.mode = mode;
        int next = state + 115;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    protected void setLevel(int level) {
        int step = flowState + 11;
        flowStep = step % 128;
        int parity = step % 2;
        this.level = level;
        if (parity == 0) {
            int fault = 1 / 0;
        }
    }

    protected void setLimit(int limit) {
        int base = Vpos.flowStep;
        int step = base + 7;
        flowState = step % 128;
        this.limit = limit;
        int next = base + 85;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    protected void waitOneTick() {
        int step = flowStep + 95;
        flowState = step % 128;
    }

    protected Context getContext() {
        int state = flowState;
        int step = state + 125;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        Context context = this.context;
        state += 25;
        flowStep = state % 128;
        return context;
    }

    protected boolean setContext(Context context1) {
        int base = Vpos.flowStep;
        int step = base + 103;
        flowState = step % 128;
        this.context = context1;
        int next = base + 95;
        flowState = next % 128;
        return true;
    }

    /**
     * Clears dataReady, leaves upgrade mode, remembers the command and writes its bytes through
     * the subclass; the reply is read separately with receiveCommand or receiveCommandWaitResult.
     */
    public void sendCommand(Command cmd) {
        int step = flowState + 81;
        flowStep = step % 128;
        setDataReady(false);
        setUpgradeMode(false);
        sentCommand = cmd;
        sendBytes(cmd.getBytes());
        int next = flowStep + 95;
        flowState = next % 128;
    }

    public void setConnectType(QPOSService.BTCONNTYPE connectType) {
        int base = Vpos.flowStep;
        int step = base + 69;
        flowState = step % 128;
        this.connectType = connectType;
        int next = base + 97;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Runs the whole upgrade from upgradeData. Once upgradeProcess returns, the link is closed,
     * sendString is called and upgrade mode is cleared before the result is handed back.
     */
    protected UPDATE_STATE upgrade(String address, boolean isBT) {
        int step = flowStep + 35;
        flowState = step % 128;
        UPDATE_STATE code = UPDATE_STATE.SUCCESS;
        // Allows the first type 17 record of this run to apply firstPacketDelay again.
        delayDone = false;
        code = upgradeProcess(null, 0, address, isBT);
        close();
        sendString("");
        setUpgradeMode(false);
        int next = flowStep + 117;
        flowState = next % 128;
        return code;
    }

    public void setCancelWait(boolean cancelWait) {
        LogUtil.debug("setCancelWait;;;;;;;;;;;;;;;;;; " + cancelWait);
        this.cancelWait = cancelWait;
        int step = flowStep + 53;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sleeps for delay milliseconds. An interruption is logged and reported through a decoded
     * Throwable method instead of being passed on, so the polling loops that call this keep
     * counting.
     */
    private static void sleepMs(int delay) {
        try {
            int step = flowStep + 37;
            flowState = step % 128;
            int parity = step % 2;
            InterruptedException interrupted;
            sleep: {
                try {
                    if (parity == 0) {
                        Thread.sleep(delay);
                        return;
                    }
                    Thread.sleep(delay);
                } catch (InterruptedException e1) {
                    interrupted = e1;
                    break sleep;
                }
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    throw null;
                } catch (InterruptedException e1) {
                    interrupted = e1;
                }
            }
            LogUtil.debug("Vpos sleepMs: " + interrupted.toString());
            try {
                int seed = 1754586453 - TextUtils.getTrimmedLength("");
                byte key = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int position = 1421573159 + MotionEvent.axisFromString("");
                short addend = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float length = PointF.length(0.0F, 0.0F);
                int lengthKey = -118 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeBuilder(seed, key, position, addend, lengthKey, out);
                Throwable.class.getMethod((String) out[0], null).invoke(interrupted, null);
                return;
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Receives one packet, with the timeout given in seconds. Holding this object's lock stops two
     * receives on one instance from sharing packet and commandDone. A new ReceivePacketTask does
     * the read while this thread counts 1 ms ticks. A timeout, needQuit or cancelWait returns null
     * after interrupting the thread and waiting up to 10 ms for it. A read with no content is
     * checked once more after 50 ms, and a CRC failure returns null unless isPlainText is set.
     */
    private ApduResponse receiveCommand(int timeout) {
        try {
            synchronized (this) {
                clear();
                ApduResponse ar = null;
                Thread receive = new Thread(new ReceivePacketTask());
                receive.start();
                // With timeout 0 the counter passes zero on the first tick and goes negative, so
                // only commandDone, needQuit or cancelWait can end the wait.
                int ms = timeout * 1000;
                while (!commandDone) {
                    ms--;
                    sleepMs(1);
                    if (ms != 0 && !isNeedQuit() && !cancelWait) {
                        continue;
                    }
                    LogUtil.debug("[Vpos] receiveCommand: timeout: " + isNeedQuit() + "" + ms);
                    // Leaves needQuit set so the receive thread and callers see the stop; the next
                    // clear() or receiveCommandWaitResult resets it.
                    setNeedQuit(true);
                    try {
                        receive.interrupt();
                        receive.join(10L);
                    } catch (Exception e) {
                        try {
                            int seed = 1754586453 - Color.green(0);
                            byte key = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int position = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1421573157;
                            short addend = (short) TextUtils.getOffsetAfter("", 0);
                            int lengthKey = -119 - TextUtils.indexOf("", '0', 0, 0);
                            Object[] out = new Object[1];
                            decodeBuilder(seed, key, position, addend, lengthKey, out);
                            Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                            return null;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    LogUtil.debug("--------------receiveCommand-----------");
                    return null;
                }
                Packet current = this.packet;
                // A null or empty packet is checked once more after a 50 ms pause before the call
                // gives up with null.
                if (current == null || current.getBytes().length == 0) {
                    LogUtil.debug("[Vpos] receiveCommand: Packet no content = "
                            + (this.packet == null ? 0 : this.packet.getBytes().length));
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        try {
                            int seed = 1754586453 - View.resolveSize(0, 0);
                            byte key = (byte) (TextUtils.indexOf("", '0') + 1);
                            int position = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1421573158;
                            short addend = (short) TextUtils.getOffsetAfter("", 0);
                            int lengthKey = (ViewConfiguration.getEdgeSlop() >> 16) - 118;
                            Object[] out = new Object[1];
                            decodeBuilder(seed, key, position, addend, lengthKey, out);
                            Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    Packet retried = this.packet;
                    if (retried == null || retried.getBytes().length == 0) {
                        Log.e("pos", "[Vpos] receiveCommand: Packet no content2 = " + this.packet + " "
                                + (this.packet == null ? 0 : this.packet.getBytes().length));
                        return null;
                    }
                }
                // isPlainText lets unchecked packets through; otherwise a bad CRC sets receiveFlag
                // and the method returns null.
                if (!this.packet.checkCrc() && !isPlainText) {
                    LogUtil.debug("Vpos: read packet crc error");
                    setReceiveFlag(true);
                } else {
                    ar = new ApduResponse(this.packet);
                    setReceiveFlag(false);
                }
                return ar;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Command and raw sends reach the subclass write() through here; upgradeProcess calls write()
     * directly.
     */
    private void sendBytes(byte[] data) {
        int step = flowStep + 79;
        flowState = step % 128;
        write(data);
        int next = flowStep + 125;
        flowState = next % 128;
    }

    /**
     * Rewrites needQuit, packet, receiveFlag, commandDone and receivedData. Callers run it before
     * they start a receive thread, so values left by an earlier read are not taken as the new
     * reply.
     */
    private void clear() {
        int step = flowState + 97;
        flowStep = step % 128;
        if (step % 2 == 0) {
            setNeedQuit(true);
            packet = null;
            setReceiveFlag(true);
            commandDone = true;
            receivedData = new byte[1];
        } else {
            setNeedQuit(false);
            packet = null;
            setReceiveFlag(false);
            commandDone = false;
            receivedData = new byte[0];
        }
    }

    /**
     * Runs on the receive thread: one read() through the subclass, the raw bytes kept in
     * receivedData, and a Packet built even from null or empty input so the caller can test its
     * length.
     */
    private Packet readPacket() {
        int step = flowState + 57;
        flowStep = step % 128;
        byte[] b = receivedData = read();
        if (b != null) {
            int turn = flowStep + 91;
            flowState = turn % 128;
        }
        if (b == null || b.length == 0) {
            LogUtil.debug("receivePacket====b == null");
            int turn = flowStep + 47;
            flowState = turn % 128;
        }
        Packet packet1 = new Packet(b);
        LogUtil.trace("" + packet1.getBytes().length);
        return packet1;
    }

    /**
     * Static accessor through which the inner task sets the private commandDone; returns the value
     * it stored.
     */
    static boolean markCommandDone(Vpos vpos, boolean done) {
        int state = flowState;
        int step = state + 47;
        flowStep = step % 128;
        vpos.commandDone = done;
        int next = state + 93;
        flowStep = next % 128;
        return done;
    }

    /**
     * Static accessor through which the inner task publishes its packet; returns the packet it
     * stored.
     */
    static Packet storePacket(Vpos vpos, Packet packet) {
        int step = flowStep + 17;
        flowState = step % 128;
        int parity = step % 2;
        vpos.packet = packet;
        if (parity != 0) {
            int fault = 31 / 0;
        }
        return packet;
    }

    /**
     * Walks upgradeData as records made of one type byte, two length bytes read with
     * ByteUtils.byteArray2Int, and that many payload bytes, until upgradeRemaining reaches 0. Type
     * 17 writes a block in upgrade mode and needs a reply whose byte 6 is 0, type 18 writes a
     * block and checks status byte 3, type 1 waits for any reply, type 2 sleeps, type 3 reopens
     * the link and type 4 closes it. The first failing step ends the walk with its UPDATE_STATE.
     */
    private UPDATE_STATE upgradeProcess(byte[] data, int index, String address, boolean isBT) {
        try {
            int seed = TextUtils.indexOf("", "") + 1754586453;
            byte key = (byte) (android.os.Process.myPid() >> 22);
            int position = 1421573158 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            short addend = (short) TextUtils.getOffsetBefore("", 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int lengthKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 118;
            Object[] out = new Object[1];
            // Decodes once the Throwable method name used below to report interruptions.
            decodeBuilder(seed, key, position, addend, lengthKey, out);
            String methodName = (String) out[0];
            LogUtil.log("Vpos UpgradeProcess address: " + address);
            int remaining;
            do {
                byte[] source = this.upgradeData;
                int start = this.upgradeIndex;
                byte type = source[start];
                // Record header: the type at start, then a two-byte length.
                int len = ByteUtils.byteArray2Int(new byte[]{source[start + 1], source[start + 2]});
                byte[] cmd = new byte[len];
                try {
                    // A length that runs past the end of upgradeData leaves cmd zero-filled,
                    // because the copy error is ignored.
                    System.arraycopy(this.upgradeData, this.upgradeIndex + 3, cmd, 0, len);
                } catch (Exception e1) {}
                LogUtil.debug("g_UpgPackDataIndex: " + this.upgradeIndex + "" + type + "" + len + ""
                        + ByteUtils.byteArray2Hex(cmd));
                int current = this.upgradeIndex;
                // Index and remaining move by header plus payload before the step runs, so a
                // length of 16 moves upgradeIndex forward by 19.
                len += 3;
                this.upgradeIndex = current + len;
                this.upgradeRemaining -= len;
                LogUtil.debug("");
                step: {
                    Throwable error;
                    failed: {
                        if (type != 17) {
                            if (type != 18) {
                                if (type != 1) {
                                    if (type != 2) {
                                        int state = flowState;
                                        int turn = state + 105;
                                        flowStep = turn % 128;
                                        if (turn % 2 == 0 ? type != 2 : type != 3) {
                                            // Type 4 closes the link and calls sendString; any
                                            // other unlisted type just moves on to the next
                                            // record.
                                            if (type == 4) {
                                                state += 93;
                                                flowStep = state % 128;
                                                LogUtil.debug("");
                                                close();
                                                sendString("");
                                            }
                                            break step;
                                        }
                                        // Reconnect step: pause 3 s on a non-Bluetooth link or 200
                                        // ms on Bluetooth, pass the address to sendString, reset
                                        // Bluetooth when isBT, then try openDevice up to three
                                        // times with 500 ms pauses and a Bluetooth reset before
                                        // each retry.
                                        LogUtil.debug("");
                                        reopenPause: {
                                            InterruptedException interrupted;
                                            if (!isBT) {
                                                int next = flowState + 59;
                                                flowStep = next % 128;
                                                try {
                                                    Thread.sleep(3000L);
                                                    break reopenPause;
                                                } catch (InterruptedException e2) {
                                                    interrupted = e2;
                                                }
                                            } else {
                                                try {
                                                    Thread.sleep(200L);
                                                    break reopenPause;
                                                } catch (InterruptedException e2) {
                                                    interrupted = e2;
                                                }
                                            }
                                            try {
                                                Throwable.class.getMethod(methodName, null).invoke(interrupted, null);
                                            } catch (Throwable e2) {
                                                error = e2;
                                                break failed;
                                            }
                                        }
                                        sendString(address);
                                        if (isBT) {
                                            int next = flowStep + 15;
                                            flowState = next % 128;
                                            if (next % 2 != 0) {
                                                qposService.resetBluetooth();
                                                int fault = 25 / 0;
                                            } else {
                                                qposService.resetBluetooth();
                                            }
                                        }
                                        boolean f = openDevice();
                                        LogUtil.debug("+++++++++++++++111111111: open f = " + f);
                                        if (!f) {
                                            try {
                                                Thread.sleep(500L);
                                            } catch (InterruptedException e1) {
                                                try {
                                                    Throwable.class.getMethod(methodName, null).invoke(e1, null);
                                                } catch (Throwable e2) {
                                                    error = e2;
                                                    break failed;
                                                }
                                            }
                                            if (isBT) {
                                                int next = flowStep + 93;
                                                flowState = next % 128;
                                                qposService.resetBluetooth();
                                            }
                                            boolean f2 = openDevice();
                                            LogUtil.debug("+++++++++++++++222222222: open f = " + f2);
                                            if (!f2) {
                                                int next = flowStep + 123;
                                                flowState = next % 128;
                                                try {
                                                    Thread.sleep(500L);
                                                } catch (InterruptedException e1) {
                                                    try {
                                                        Throwable.class.getMethod(methodName, null).invoke(e1, null);
                                                    } catch (Throwable e2) {
                                                        error = e2;
                                                        break failed;
                                                    }
                                                }
                                                if (isBT) {
                                                    qposService.resetBluetooth();
                                                    int after = flowStep + 29;
                                                    flowState = after % 128;
                                                }
                                                boolean f3 = openDevice();
                                                LogUtil.debug("+++++++++++++++33333333: open f = " + f3);
                                                // All three open attempts failed: Bluetooth links
                                                // end with USBRECONNECT and other links with FAIL.
                                                if (!f3) {
                                                    LogUtil.log("+++++++++++++++4444444: open f = " + f3);
                                                    if (isBT) {
                                                        int after = flowStep + 125;
                                                        flowState = after % 128;
                                                        int parity = after % 2;
                                                        UPDATE_STATE result = UPDATE_STATE.USBRECONNECT;
                                                        if (parity != 0) {
                                                            throw null;
                                                        }
                                                        return result;
                                                    }
                                                    return UPDATE_STATE.FAIL;
                                                }
                                            }
                                        }
                                        break step;
                                    }
                                    // Type 2 sleeps for the payload's integer value in seconds; a
                                    // value of 3 sleeps 3000 ms, and an interruption only cuts the
                                    // pause short.
                                    LogUtil.debug("\u4f11\u7720Thread.sleep(" + ByteUtils.byteArray2Int(cmd) + ")");
                                    try {
                                        Thread.sleep(ByteUtils.byteArray2Int(cmd) * 1000);
                                    } catch (InterruptedException e1) {}
                                    LogUtil.debug("");
                                    break step;
                                }
                                // Type 1 waits up to 5 seconds for any reply and ignores what it
                                // contains; only an exception fails the upgrade.
                                LogUtil.debug("\u5347\u7ea7Waitting Connection ...");
                                try {
                                    receiveUpgradeData(5);
                                    break step;
                                } catch (Exception e1) {
                                    return UPDATE_STATE.FAIL;
                                }
                            }
                            // Type 18 writes its block outside upgrade mode and waits up to 5
                            // seconds for a status reply.
                            LogUtil.debug("");
                            setUpgradeMode(false);
                            write(cmd);
                            byte status;
                            try {
                                byte[] receiveData = receiveUpgradeData(5);
                                LogUtil.debug(" 12Read: " + ByteUtils.byteArray2Hex(receiveData));
                                // An empty reply (a timeout) or status 36 at byte 3 lets the walk
                                // continue; other statuses end it with PACKED_ERROR or LOWPOWER,
                                // and a reply shorter than 4 bytes throws and ends in FAIL.
                                if (receiveData.length == 0) {
                                    break step;
                                }
                                status = receiveData[3];
                                if (status == 36) {
                                    break step;
                                }
                            } catch (Exception e2) {
                                LogUtil.log("");
                                return UPDATE_STATE.FAIL;
                            }
                            int turn = flowState + 119;
                            flowStep = turn % 128;
                            int parity = turn % 2;
                            try {
                                if (parity == 0 ? status == 110 : status == 39) {
                                    return UPDATE_STATE.PACKED_ERROR;
                                }
                                LogUtil.log("");
                                return UPDATE_STATE.LOWPOWER;
                            } catch (Exception e2) {
                            }
                            LogUtil.log("");
                            return UPDATE_STATE.FAIL;
                        }
                        // Type 17 enters upgrade mode, pauses 2 ms, and on non-Bluetooth links
                        // also waits firstPacketDelay seconds before the first such record of the
                        // run.
                        setUpgradeMode(true);
                        sendPause: {
                            InterruptedException interrupted;
                            if (isBT) {
                                try {
                                    Thread.sleep(2L);
                                    break sendPause;
                                } catch (InterruptedException e2) {
                                    interrupted = e2;
                                }
                            } else {
                                try {
                                    Thread.sleep(2L);
                                } catch (InterruptedException e2) {
                                    try {
                                        Throwable.class.getMethod(methodName, null).invoke(e2, null);
                                    } catch (Throwable e3) {
                                        error = e3;
                                        break failed;
                                    }
                                }
                                if (delayDone) {
                                    break sendPause;
                                }
                                int turn = flowState + 77;
                                flowStep = turn % 128;
                                try {
                                    delayDone = true;
                                    Thread.sleep(firstPacketDelay * 1000);
                                    break sendPause;
                                } catch (InterruptedException e2) {
                                    interrupted = e2;
                                }
                            }
                            try {
                                Throwable.class.getMethod(methodName, null).invoke(interrupted, null);
                            } catch (Throwable e2) {
                                error = e2;
                                break failed;
                            }
                        }
                        write(cmd);
                        try {
                            // Waits up to 50 seconds; success needs a non-empty reply whose byte 6
                            // is 0. An empty or short reply throws, either in this check or while
                            // its byte 6 is logged, and ends in FAIL.
                            byte[] receiveData = receiveUpgradeData(50);
                            LogUtil.debug(" 0x11Read: " + ByteUtils.byteArray2Hex(receiveData));
                            if (receiveData.length != 0 && receiveData[6] == 0) {
                                break step;
                            }
                            LogUtil.log("");
                            LogUtil.log("data legth:" + receiveData.length);
                            LogUtil.log("data [6]:" + receiveData[6]);
                            return UPDATE_STATE.FAIL;
                        } catch (Exception e1) {
                            LogUtil.info("" + e1.toString());
                            return UPDATE_STATE.FAIL;
                        }
                    }
                    // A failed interruption report ends up here and is rethrown as its cause.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The walk stops only when upgradeRemaining is exactly 0 after a record.
                remaining = this.upgradeRemaining;
            } while (remaining != 0);
            if (remaining == 0) {
                LogUtil.debug("\u5347\u7ea7Success!");
                return UPDATE_STATE.SUCCESS;
            }
            return UPDATE_STATE.FAIL;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Static bridge that the receive thread uses to call the private readPacket.
     */
    static Packet receivePacketOf(Vpos vpos) {
        int step = flowState + 89;
        flowStep = step % 128;
        int parity = step % 2;
        Packet packet1 = vpos.readPacket();
        if (parity == 0) {
            int fault = 25 / 0;
        }
        int next = flowState + 69;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int fault = 46 / 0;
        }
        return packet1;
    }

    /**
     * Fills out[0] with a string of count * 2 + 1 chars taken from nameTable. The first byte is
     * 121 - seed, and each next byte subtracts the next table entry, starting at index offset * 3
     * + 4. The String(bytes, 0) constructor uses 0 as the high byte, so each char keeps only its
     * byte's low 8 bits.
     */
    private static void decodeName(short seed, int offset, short count, Object[] out) {
        byte[] table = nameTable;
        int index = offset * 3 + 4;
        int value = 121 - seed;
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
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
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = -table[index] + value;
            index++;
        }
    }

    /**
     * Subclass hooks for the physical link. read() is called once per receive, on the
     * ReceivePacketTask thread; write() and sendString() run on the calling thread.
     */
    protected abstract boolean isOpen();

    protected abstract String getDeviceName();

    /**
     * Returns whether the link opened; the upgrade reconnect step tries it up to three times.
     */
    public abstract boolean openDevice();

    public abstract void close();

    protected abstract void destroy();

    /**
     * Receives the device address during an upgrade reconnect; close steps pass other strings
     * through it.
     */
    protected abstract void sendString(String address);

    public abstract byte[] read();

    public abstract void write(byte[] data);

    /**
     * T is erased at run time, so the cast checks nothing and the original Throwable, checked or
     * not, is thrown unchanged. The RuntimeException return type only lets callers write throw
     * rethrowUnchecked(x).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Results of upgrade(): SUCCESS once every record has been processed, FAIL, LOWPOWER and
     * PACKED_ERROR from a failed step or status reply, and USBRECONNECT when a Bluetooth reconnect
     * never opened.
     */
    protected enum UPDATE_STATE {
        SUCCESS,
        FAIL,
        LOWPOWER,
        PACKED_ERROR,
        AGAIN,
        USBRECONNECT
    }

    /**
     * Body of the receive thread: performs a single read through its enclosing Vpos instance and
     * publishes the result there.
     */
    class ReceivePacketTask implements Runnable {
        private static final byte[] taskNameTable = {};
        private static final int taskNameSeed;
        private static long longKey;
        private static int intKey;
        private static char charKey;

        static {
            taskNameSeed = 173;
            longKey = 8356406331845636507L;
            intKey = -1171367551;
            charKey = '\u5981';
        }

        /**
         * Decodes cipher into out[0] with a running state. Working copies of seed and table leave
         * the caller's arrays unchanged; seedCopy[0] is XORed with key and tableCopy[2] raised by
         * offset before the loop. For each position, two reflective helpers read indexes from the
         * CipherState, a third updates the state, and a fourth yields a char stored back into the
         * table. The output char XORs the updated seed entry, the cipher char and three fixed
         * keys.
         */
        private static void decodeTaskMessage(int offset, char key, char[] table, char[] cipher, char[] seed,
                Object[] out) throws Throwable {
            CipherState state = new CipherState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int length = cipher.length;
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                Throwable error;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = MethodCache.cache.get(1264827685);
                        if (method == null) {
                            Class loaded = (Class) MethodCache.loadClass(14
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    971 - TextUtils.indexOf("", "", 0, 0), (char) KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) taskNameTable[3];
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeTaskName(b, b1, (byte) b1, name);
                            method = loaded.getMethod((String) name[0], Object.class);
                            MethodCache.cache.put(1264827685, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = MethodCache.cache.get(1116259111);
                        if (method2 == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) MethodCache.loadClass(40
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionGroup(0L) + 524,
                                    (char) (android.os.Process.myPid() >> 22));
                            byte b = (byte) (taskNameSeed & 3);
                            byte b1 = (byte) taskNameTable[3];
                            Object[] name = new Object[1];
                            decodeTaskName(b, b1, (byte) b1, name);
                            method2 = loaded.getMethod((String) name[0], Object.class);
                            MethodCache.cache.put(1116259111, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    // The seed entry for this product is picked by state.index % 4, so it cycles
                    // through entries 0 to 3.
                    int mixed = seedCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodCache.cache.get(-1432081152);
                        if (method == null) {
                            Class loaded = (Class) MethodCache.loadClass(23
                                    - (android.os.Process.myTid() >> 22), Color.green(0) + 307,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte b = (byte) taskNameTable[3];
                            Object[] name = new Object[1];
                            decodeTaskName((byte) 2, b, (byte) b, name);
                            method = loaded.getMethod((String) name[0], Object.class, int.class, int.class);
                            MethodCache.cache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    int mixed2 = seedCopy[second] * 32718;
                    char tableChar2 = tableCopy[first];
                    char value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar2;
                        args[0] = mixed2;
                        Object method = MethodCache.cache.get(350408302);
                        if (method == null) {
                            int classKey = 33 - View.MeasureSpec.getMode(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) MethodCache.loadClass(classKey,
                                    132 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (18515 - View.combineMeasuredStates(0, 0))))
                                    .getMethod("", int.class, int.class);
                            MethodCache.cache.put(350408302, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    // Table and seed copies change in place, so each output char depends on every
                    // earlier position.
                    tableCopy[second] = value;
                    seedCopy[second] = (char) state.value;
                    int position = state.index;
                    char cipherChar = cipher[state.index];
                    result[position] = (char) (int) (seedCopy[second] ^ cipherChar ^ (longKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(result);
        }

        @Override
        public void run() {
            try {
                try {
                    Vpos vpos = Vpos.this;
                    Vpos.storePacket(vpos, Vpos.receivePacketOf(vpos));
                    Vpos.markCommandDone(Vpos.this, true);
                    LogUtil.trace("receivePacketOk111====" + true);
                    return;
                } catch (Exception e) {
                    try {
                        int offset = TextUtils.indexOf("", "", 0) - 1795881924;
                        float length = PointF.length(0.0F, 0.0F);
                        char key = (char) (25494 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        char[] table = {};
                        char[] cipher = {};
                        char[] seed = {};
                        Object[] out = new Object[1];
                        decodeTaskMessage(offset, key, table, cipher, seed, out);
                        Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    LogUtil.debug("Vpos: receivePacket Exception");
                    return;
                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Private, so only the enclosing class creates tasks; as an inner class, each task belongs
         * to one Vpos instance.
         */
        private ReceivePacketTask() {}

        /**
         * Builds out[0] from taskNameTable in the same way as decodeName but with additions: the
         * output has 1 - count * 2 bytes, starts at seed * 3 + 110, and adds each next table entry
         * from index 4 - offset * 4 onward.
         */
        private static void decodeTaskName(int seed, byte offset, byte count, Object[] out) {
            int value = seed * 3 + 110;
            int index = 3 - offset * 4;
            int doubled = count * 2;
            byte[] table = taskNameTable;
            byte[] bytes = new byte[1 - doubled];
            int last = 0 - doubled;
            int position;
            if (table == null) {
                value += index;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                bytes[position] = (byte) value;
                if (position == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                position++;
                value += table[index];
            }
        }

        /**
         * The same erasure-based rethrow as the outer class, called from run().
         */
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
