/*
 * Keeps one queue of signature image uploaders that is shared across the process, saves it as JSON
 * in shared preferences, and sends the entries on background threads. getInstance builds the
 * sender on first use, loading the saved list or starting an empty one. submit passes its
 * arguments through dispatch to enqueueAndSend, which adds the item, saves the list and then
 * starts sendPending for the item's user. Each sendPending thread holds queueLock while it uploads
 * matching entries from a copy of the queue, removing only the ones that succeed. Changes to the
 * list itself are guarded by the list's own monitor, not by queueLock. The preference entry name
 * handed to SharedPrefsFacade is built at run time by decodeString.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.LinkedList;
import support.CipherState;
import support.ReflectionCache;

/**
 * Gestiona las imagenes de las firmas para que se suban una a la vez
 */
public final class SignatureSender {
    /**
     * Tag for every Log.i call in this class, including the ones made from the send thread.
     */
    private String logTag = "SignatureSender";

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static SignatureSender instance;
    /**
     * Byte table that decodeMethodName walks; each byte after the first adjusts the running
     * character value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * decodeString updates these counters as (decodeSeed + constant) % 128 inside its loops, so
     * decodeState always stays within 0..127.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Most methods here store (counter + constant) % 128 into these, and the parity of the sum
     * selects a branch in several of them.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * decodeString maps this array through a reflected method to get its round keys; it reads
     * indexes 0 through 17, so decoding a block needs at least 18 entries.
     */
    private static int[] keySchedule;
    /**
     * Pending uploads in arrival order; read and written only while synchronized on the list, and
     * written to preferences after every add or remove.
     */
    private final LinkedList<SignatureImageUploader> queue;
    /**
     * Held by a send pass for its whole run, so uploads from two passes never overlap; it is
     * separate from the queue monitor, so enqueue can still proceed while uploads are running.
     */
    private final java.lang.Object queueLock = new java.lang.Object();

    static {
        // Sets the decoder counters and key schedule when the class loads, before any instance or
        // decode call exists.
        nameKey = 40;
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        keySchedule = new int[]{};
    }

    /**
     * tag, mask and hash are ignored; args goes unchanged to enqueueAndSend, which expects
     * {SignatureSender, SignatureImageUploader, Context} in that order.
     */
    public static java.lang.Object dispatch(java.lang.Object[] args, int tag, int mask, int hash) {
        return enqueueAndSend(args);
    }

    private SignatureSender(Context context) {
        SignatureSender self = this;
        // The anonymous TypeToken keeps the full generic type, so the JSON reader can build
        // SignatureImageUploader elements; erasure would lose this with a plain LinkedList.class.
        java.lang.reflect.Type type = new TypeToken<LinkedList<SignatureImageUploader>>() {
        }.getType();
        LinkedList stored = null;
        // Any exception while decoding the entry name or reading preferences leaves stored null,
        // so a missing or unreadable save falls back to an empty queue instead of failing
        // construction.
        load: {
            try {
                // Number of characters decodeString keeps from its decoded buffer for the
                // preference entry name.
                int length = TextUtils.indexOf("", '0', 0, 0) + 16;
                int[] encoded = {};
                java.lang.Object[] out = new java.lang.Object[1];
                // decodeString writes its result into out[0]; the interned string is then used as
                // the entry name for getJson.
                decodeString(length, encoded, out);
                stored = (LinkedList) SharedPrefsFacade.getJson("com.ixvaza.persist.signature", context,
                        ((String) out[0]).intern(), type);
            } catch (Exception e) {
                break load;
            }
            int zero = 2 % 2;
        }
        // Covers both a missing entry and a failed read, so queue is never null afterwards.
        if (stored == null) {
            stored = new LinkedList<>();
            int step = branchSeed + 107;
            branchState = step % 128;
            if (step % 2 == 0) {
                int zero = 2 % 2;
            }
        }
        this.queue = stored;
        int step = branchSeed + 73;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Only the first call uses its context, to load the saved queue; later calls ignore the
     * argument and return the existing sender.
     */
    public static SignatureSender getInstance(Context context) {
        int zero = 2 % 2;
        int step = branchSeed + 91;
        branchState = step % 128;
        int parity = step % 2;
        if (instance == null) {
            instance = new SignatureSender(context);
        }
        SignatureSender current = instance;
        int exitStep = branchSeed + 59;
        branchState = exitStep % 128;
        int exitParity = exitStep % 2;
        return current;
    }

    /**
     * Hands this sender, the image and the context to SendSignatureTask on a new thread and
     * returns without waiting for it.
     */
    public final void sendAsync(final SignatureImageUploader signatureImage, final Context context) {
        int zero = 2 % 2;
        new Thread(new SendSignatureTask(this, signatureImage, context)).start();
        int step = branchSeed + 123;
        branchState = step % 128;
        if (step % 2 != 0) {
            int fault = 12 / 0;
        }
    }

    /**
     * Unpacks the array built by submit by position; a different order or type fails with
     * ClassCastException here.
     */
    private static java.lang.Object enqueueAndSend(java.lang.Object[] objArr) {
        SignatureSender signatureSender = (SignatureSender) objArr[0];
        SignatureImageUploader signatureImageUploader = (SignatureImageUploader) objArr[1];
        Context context = (Context) objArr[2];
        int zero = 2 % 2;
        int step = branchSeed + 59;
        branchState = step % 128;
        if (step % 2 == 0) {
            Log.i(signatureSender.logTag, "pido lock para encolar");
            // Enqueue runs first, so the new item is in the list and already saved when the send
            // thread takes its copy; the item survives even if that upload fails.
            signatureSender.enqueue(signatureImageUploader, context);
            // Sends every pending entry for this item's user, not only the item just added.
            signatureSender.sendPending(context, signatureImageUploader.userId);
            int exitStep = branchState + 3;
            branchSeed = exitStep % 128;
            int exitParity = exitStep % 2;
            return null;
        }
        Log.i(signatureSender.logTag, "pido lock para encolar");
        signatureSender.enqueue(signatureImageUploader, context);
        signatureSender.sendPending(context, signatureImageUploader.userId);
        ((java.lang.Object) null).hashCode();
        throw null;
    }

    /**
     * Starts one background pass and returns at once. For example, with the queue [A(user 1),
     * B(user 2), C(user 1)] and userId 1, A and C are uploaded; if A succeeds and C fails, the
     * queue becomes [B, C].
     */
    public final void sendPending(final Context context, final int userId) {
        int zero = 2 % 2;
        new Thread(new Runnable() {
            public final void run() {
                Log.i(SignatureSender.this.logTag, "pido lock para enviar");
                // A second pass started while one is running waits here, then works from a fresh
                // copy that no longer holds the entries the first pass removed.
                synchronized (SignatureSender.this.queueLock) {
                    Log.i(SignatureSender.this.logTag, "tengo lock para enviar");
                    // Walks a copy, so dequeue can change the live list during the loop without a
                    // ConcurrentModificationException; items enqueued after the copy wait for a
                    // later pass.
                    for (SignatureImageUploader next : SignatureSender.this.snapshot()) {
                        if (next.userId == userId) {
                            Log.i(SignatureSender.this.logTag, "comenzando envío");
                            // The upload runs on this thread while queueLock is held; a true
                            // result means the entry was sent.
                            if (next.uploadSignature()) {
                                Log.i(SignatureSender.this.logTag, "enviado. Pido lock para modificar cola");
                                SignatureSender.this.dequeue(next, context);
                            } else {
                                // A failed entry stays queued and saved; this method does not
                                // retry it, but the next sendPending for the same user does.
                                Log.i(SignatureSender.this.logTag, "envió fallido, no se remueve");
                            }
                        }
                    }
                    Log.i(SignatureSender.this.logTag, "Suelto el lock");
                }
            }
        }).start();
        int step = branchState + 101;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Copies the list while holding its monitor, so the copy reflects the list between two
     * complete adds or removes.
     */
    private LinkedList<SignatureImageUploader> snapshot() {
        LinkedList linkedList;
        synchronized (this.queue) {
            linkedList = new LinkedList<>(this.queue);
        }
        return linkedList;
    }

    // Decodes an obfuscated string block by block, resolving the cipher steps reflectively.
    private static void decodeString(int charCount, int[] encoded, java.lang.Object[] out) {
        // First maps keySchedule, entry by entry, through a reflected int-to-int method to get the
        // round keys. Each pair of ints in encoded is one 64-bit block, which goes through 16
        // rounds and two final key XORs and becomes four chars. Reflected methods are looked up
        // once per integer key and kept in ReflectionCache, so resolveClass and decodeMethodName
        // run only on the first lookup for each key.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] source = keySchedule;
            Throwable error;
            decode: {
                if (source != null) {
                    int count = source.length;
                    int[] mapped = new int[count];
                    int k = 0;
                    // Each entry is passed through the same cached static method; any lookup or
                    // invoke failure is kept in error and ends decoding.
                    while (k < count) {
                        int step = decodeSeed + 75;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            int key = source[k];
                            int value;
                            try {
                                java.lang.Object[] args = {key};
                                java.lang.Object method = ReflectionCache.methods.get(-1936319349);
                                if (method == null) {
                                    int nameLength = Color.green(0) + 4;
                                    int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1612;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class owner = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                                            (char) (65420 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                    byte b = (byte) 2;
                                    byte first = (byte) (b - 2);
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeMethodName(b, first, (byte) (first - 1), nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            mapped[k] = value;
                            continue;
                        }
                        int key = source[k];
                        int value;
                        try {
                            java.lang.Object[] args = {key};
                            java.lang.Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int nameLength = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int nameOffset = 1612 - View.MeasureSpec.getMode(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 65418));
                                byte b = (byte) 2;
                                byte first = (byte) (b - 2);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeMethodName(b, first, (byte) (first - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        mapped[k] = value;
                        k++;
                    }
                    source = mapped;
                }
                // roundKeys has one slot for each mapped schedule entry, and the arraycopy below
                // fills all of them.
                int count = source.length;
                int[] roundKeys = new int[count];
                int[] keys = keySchedule;
                if (keys != null) {
                    int step = decodeSeed + 49;
                    decodeState = step % 128;
                    int keyCount;
                    int[] mappedKeys;
                    int k;
                    if (step % 2 != 0) {
                        keyCount = keys.length;
                        mappedKeys = new int[keyCount];
                        k = 1;
                    } else {
                        keyCount = keys.length;
                        mappedKeys = new int[keyCount];
                        k = 0;
                    }
                    while (k < keyCount) {
                        int key = keys[k];
                        int value;
                        try {
                            java.lang.Object[] args = {key};
                            java.lang.Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                int nameLength = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int nameOffset = 1612 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 65418));
                                byte b = (byte) 2;
                                byte first = (byte) (b - 2);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeMethodName(b, first, (byte) (first - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        mappedKeys[k] = value;
                        k++;
                        int loopStep = decodeSeed + 57;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    keys = mappedKeys;
                }
                // Copies count entries, so keys must be at least as long as the mapped source
                // array.
                System.arraycopy(keys, 0, roundKeys, 0, count);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        // Splits the two ints into four 16-bit halves and joins them again: the
                        // pair (0x00410042, 0x00430044) gives left 0x00410042 and right
                        // 0x00430044, because the char casts keep exactly 16 bits each.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.permuteKeys(roundKeys);
                        // Each round XORs left with roundKeys[round], passes it through
                        // CipherState.feistel, gets the new right half from a reflected call and
                        // shifts the old right into left; rounds use keys 0 through 15.
                        for (int round = 0; round < 16; round++) {
                            int step = decodeSeed + 113;
                            decodeState = step % 128;
                            int parity = step % 2;
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.feistel(state.left);
                            int value;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                java.lang.Object method = ReflectionCache.methods.get(1613117724);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0,
                                            0) + 4, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1612,
                                            (char) (65419 - (ViewConfiguration.getTouchSlop() >> 8)));
                                    byte b = (byte) 3;
                                    byte first = (byte) (b - 3);
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeMethodName(b, first, (byte) (first - 1), nameOut);
                                    method = owner.getMethod((String) nameOut[0], java.lang.Object.class, int.class,
                                            java.lang.Object.class, java.lang.Object.class);
                                    ReflectionCache.methods.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swaps the halves back, then XORs them with keys 16 and 17, the last two
                        // keys the block uses.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.permuteKeys(roundKeys);
                        // The four output chars of a block go at index*2 through index*2+3 in
                        // chars.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // Made once per block with state; nothing else in this loop changes
                            // state.index, so the loop ends only through this call or an error.
                            java.lang.Object[] args = {state, state};
                            java.lang.Object method = ReflectionCache.methods.get(-1698675553);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(30
                                        - View.resolveSize(0, 0), View.resolveSizeAndState(0, 0, 0) + 905,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte b = (byte) 0;
                                byte first = (byte) b;
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeMethodName(b, first, (byte) (first - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Keeps only the first charCount characters of the decoded buffer.
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            // Errors from Method.invoke arrive wrapped, so the underlying cause is rethrown when
            // there is one and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds and saves under the same monitor, so the stored JSON always matches a list state
     * reached in order; adding the same uploader twice stores it twice.
     */
    private void enqueue(SignatureImageUploader signatureImage, Context context) {
        synchronized (this.queue) {
            Log.i(this.logTag, "encolando");
            this.queue.add(signatureImage);
            persistQueue(context);
            Log.i(this.logTag, "encolado, suelto el lock");
        }
    }

    private void dequeue(SignatureImageUploader signatureImage, Context context) {
        synchronized (this.queue) {
            // Removes the first element equal to the argument; if none is present the list is
            // unchanged but is still saved again.
            this.queue.remove(signatureImage);
            persistQueue(context);
            Log.i(this.logTag, "removido de la cola. Suelto lock");
        }
    }

    /**
     * Both callers hold the queue monitor, so the list cannot change while it is being written
     * out; the whole list is written every time.
     */
    private void persistQueue(Context context) {
        int zero = 2 % 2;
        int step = branchSeed + 117;
        branchState = step % 128;
        int parity = step % 2;
        LinkedList<SignatureImageUploader> list = this.queue;
        // Number of characters decodeString keeps for the entry name.
        int length = Color.green(0) + 15;
        int[] encoded = {};
        java.lang.Object[] out = new java.lang.Object[1];
        decodeString(length, encoded, out);
        // Uses the same first argument as the constructor's getJson, and overwrites that entry
        // with the current list.
        SharedPrefsFacade.putJson("com.ixvaza.persist.signature", list, context, ((String) out[0]).intern());
        int exitStep = branchState + 107;
        branchSeed = exitStep % 128;
        if (exitStep % 2 == 0) {
            int fault = 93 / 0;
        }
    }

    /**
     * Packs the arguments in the order enqueueAndSend unpacks them; the two tags and the identity
     * hash are not used by dispatch.
     */
    final void submit(SignatureImageUploader signatureImage, Context context) {
        dispatch(new java.lang.Object[]{this, signatureImage, context}, 1333848347, -1333848347,
                System.identityHashCode(this));
    }

    // Builds a reflective method name from the encoded byte table.
    private static void decodeMethodName(short base, byte scale, int start, java.lang.Object[] out) {
        // The result holds 1 - 3*scale bytes: the first is 117 - base, and each later one
        // subtracts the next table byte, starting at start + 5. For example, a scale of -2 gives 7
        // bytes and stops after index 6. String(byte[], int hibyte) turns each byte into a char
        // whose high byte comes from hibyte.
        byte[] bytes = nameBytes;
        int pos = start + 4;
        int value = 117 - base;
        int span = scale * 3;
        byte[] result = new byte[1 - span];
        int last = 0 - span;
        int index;
        if (bytes == null) {
            value = pos + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            value += -bytes[pos];
            index = nextIndex;
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as it is; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
