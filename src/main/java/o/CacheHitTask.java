/*
 * Runs one step of a task chain. When a build flag is set, it gets a state array, checks it, and
 * then passes the held cache-hit value to SignatureSender before it signals completion. The state
 * comes from one of two places. While a stored timestamp is recent, it is read back from a static
 * field. Otherwise a loader found by reflection builds it, and that result and a fresh timestamp
 * are written back into the same static fields. Class, field and method names are rebuilt at run
 * time by three private decoders from static byte and char tables. Resolved methods are kept in
 * ClassResolver.methodCache under fixed integer keys, so each lookup runs once and is then reused.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import support.ClassResolver;
import support.CharIndex;

/**
 * Holds a cache-hit value and a context, both required non-null at construction. They are read
 * only on the success path of execute, when the pending send is made.
 */
public final class CacheHitTask extends ChainedOperation {
    /**
     * Source bytes for decodeShortName. Each step subtracts one entry from a running value.
     */
    private static final byte[] encodedNamesD = {};
    private static final int decodeKeyE;
    // Counters that only steer the obfuscated control flow.
    private static int flowCounter;
    private static int flowState;
    /**
     * Source bytes for decodeName. execute also reads fixed positions of it to build the length,
     * offset and seed arguments passed to decodeName.
     */
    private static final byte[] encodedNamesA;
    private static final int decodeKeyB;
    private static int branchState;
    private static int branchCounter;
    /**
     * Source for decodeChars. That method unpacks it into a local array and never writes the
     * result back, so every call unpacks the whole table again.
     */
    private static char[] encodedChars;
    /**
     * Its getCacheHit() value is what gets handed to SignatureSender once every check in execute
     * has passed.
     */
    private final ReaderSettings2 cacheHitResult;
    private final Context context;

    static {
        decodeKeyE = 92;
        flowCounter = 0;
        flowState = 1;
        encodedNamesA = new byte[]{};
        decodeKeyB = 244;
        branchState = 0;
        branchCounter = 1;
        encodedChars = new char[]{};
    }

    /**
     * Both checks run before any field is assigned, so a null argument leaves no half-built
     * instance in use.
     */
    public CacheHitTask(ReaderSettings2 cacheHit, Context context) {
        super();
        Checks.checkNotNull(cacheHit, "");
        Checks.checkNotNull(context, "");
        this.cacheHitResult = cacheHit;
        this.context = context;
    }

    /**
     * Completes the listener only on success. On any failure the exception propagates and
     * onComplete is never called, so the chain does not advance.
     */
    @Override
    public final void execute(TaskChain.Completion listener) {
        try {
            int zero = 2 % 2;
            int next = branchCounter + 19;
            branchState = next % 128;
            int parity = next % 2;
            // The listener is checked before the flag, so a null listener is rejected even when
            // the flag is off and nothing else would run.
            Checks.checkNotNull(listener, "");
            // With the flag off, control skips straight to the plain onComplete at the end. None
            // of the reflective work, checks or sending happens.
            if (com.ixvaza.config.SDKFlavorConstants.HAS_PENDING_SIGNATURE_QUEUE) {
                Throwable failure;
                // The labelled blocks route control. Breaking refresh goes to the rebuild path.
                // Breaking loaded skips it once state is set. Breaking failed carries a Throwable
                // to the unwrap-and-rethrow code after the block.
                failed: {
                    byte[] names;
                    java.lang.Object[] state;
                    loaded: {
                        refresh: {
                            try {
                                // Reads a static long stamp field from a reflectively resolved
                                // class. Its name is decoded from the same three arguments used at
                                // the write near the end of the rebuild path, so both sides touch
                                // the same field.
                                Class stampHolder = (Class) ClassResolver.loadClass(12
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 277,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                names = encodedNamesA;
                                // These three values are taken from fixed positions of
                                // encodedNamesA. They are repeated exactly where the stamp is
                                // written back, and the two must stay in step.
                                byte stampNameLength = (byte) (names[42] - 1);
                                byte stampNameOffset = (byte) -names[46];
                                byte stampNameSeed = (byte) names[24];
                                java.lang.Object[] stampFieldName = new java.lang.Object[1];
                                decodeName(stampNameLength, stampNameOffset, stampNameSeed, stampFieldName);
                                long stamp = stampHolder.getField((String) stampFieldName[0]).getLong(null);
                                // A stamp of -1 sends control straight to the rebuild path,
                                // without reading the current value.
                                if (stamp == -1L) {
                                    break refresh;
                                }
                                byte[] sourceMask = {};
                                int[] sourceKeys = {};
                                java.lang.Object[] sourceClassName = new java.lang.Object[1];
                                decodeChars(sourceMask, sourceKeys, false, sourceClassName);
                                Class<?> stampSource = Class.forName((String) sourceClassName[0]);
                                byte[] sourceMethodMask = {};
                                int[] sourceMethodKeys = {};
                                java.lang.Object[] sourceMethodName = new java.lang.Object[1];
                                decodeChars(sourceMethodMask, sourceMethodKeys, true, sourceMethodName);
                                // The stored state is reused only while the current value is at
                                // most stamp + 1989. For example, with stamp 10000, a current
                                // value of 11989 keeps the stored state, but 11990 makes 11989 <
                                // 11990 true and forces a rebuild.
                                if (stamp + 1989L < ((Long) stampSource.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue()) {
                                    break refresh;
                                }
                            } catch (Exception e) {
                                // Any failure while reading or comparing the stamp surfaces as a
                                // RuntimeException with no cause. It is thrown outside the failed
                                // block, so the cause unwrapping below does not apply to it.
                                throw new RuntimeException();
                            }
                            // Reuse path. The stored state object is read from a static field
                            // whose name is decoded with the same arguments used where the rebuild
                            // path writes it.
                            Class stateHolder = (Class) ClassResolver.loadClass(60
                                    - AndroidCharacter.getMirror('0'), 276 - MotionEvent.axisFromString(""),
                                    (char) KeyEvent.normalizeMetaState(0));
                            byte stateNameLength = names[50];
                            byte stateNameOffset = (byte) names[24];
                            java.lang.Object[] stateFieldName = new java.lang.Object[1];
                            decodeName((byte) stateNameLength, stateNameOffset, (byte) stateNameLength, stateFieldName);
                            java.lang.Object cachedState = stateHolder.getField((String) stateFieldName[0]).get(null);
                            try {
                                java.lang.Object[] keyArgs = new java.lang.Object[2];
                                keyArgs[1] = 0;
                                // The key is derived from a fixed int and 0. The same fixed int is
                                // passed to the loader on the rebuild path, so stored and freshly
                                // loaded state are keyed the same way.
                                keyArgs[0] = 1340061645;
                                // Cache pattern used throughout: look up by id, resolve
                                // reflectively on a miss, then store. Id -935715273 is shared with
                                // the seed-key call further down, so whichever runs first fills it
                                // for the other.
                                java.lang.Object keyMethod = ClassResolver.methodCache.get(-935715273);
                                if (keyMethod == null) {
                                    Class keyClass = (Class) ClassResolver.loadClass(12
                                            - View.getDefaultSize(0, 0), 277 - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) View.MeasureSpec.getSize(0));
                                    byte keyNameLength = (byte) -names[25];
                                    byte keyNameOffset = (byte) names[58];
                                    byte keyNameSeed = (byte) names[46];
                                    java.lang.Object[] keyMethodName = new java.lang.Object[1];
                                    decodeName(keyNameLength, keyNameOffset, keyNameSeed, keyMethodName);
                                    keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                                    ClassResolver.methodCache.put(-935715273,
                                            keyMethod);
                                }
                                int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                                java.lang.Object[] unpackArgs = new java.lang.Object[2];
                                unpackArgs[1] = key;
                                unpackArgs[0] = cachedState;
                                // The unpack method takes the state plus a key. Here its return
                                // value replaces the stored object as the state that the checks
                                // below read.
                                java.lang.Object unpackMethod = ClassResolver.methodCache.get(-1734613528);
                                if (unpackMethod == null) {
                                    unpackMethod = ((Class) ClassResolver.loadClass(18
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1847,
                                            (char) (17141 - (ViewConfiguration.getTapTimeout() >> 16))))
                                            .getMethod("isValidPerfMetric", java.lang.Object[].class, int.class);
                                    ClassResolver.methodCache.put(-1734613528,
                                            unpackMethod);
                                }
                                // Success here skips the rebuild block entirely. The stored state
                                // is not written again and the stamp is not refreshed.
                                state = (java.lang.Object[]) ((Method) unpackMethod).invoke(null, unpackArgs);
                                break loaded;
                            } catch (Throwable e) {
                                // Method.invoke failures and anything thrown while resolving go to
                                // the shared unwrap code rather than being thrown here.
                                failure = e;
                                break failed;
                            }
                        }
                        // Rebuild path. A Context is obtained from a static no-argument method of
                        // a class named at run time, and the result may be null.
                        byte[] contextMask = {};
                        int[] contextKeys = {};
                        java.lang.Object[] contextClassName = new java.lang.Object[1];
                        decodeChars(contextMask, contextKeys, false, contextClassName);
                        Class<?> contextClass = Class.forName((String) contextClassName[0]);
                        byte[] getterMask = {};
                        int[] getterKeys = {};
                        java.lang.Object[] getterName = new java.lang.Object[1];
                        decodeChars(getterMask, getterKeys, false, getterName);
                        Context appContext = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, null);
                        // When a context is returned, its application context is used instead, so
                        // the loader is not handed a shorter-lived context.
                        if (appContext != null) {
                            appContext = appContext.getApplicationContext();
                            int step = branchCounter + 75;
                            branchState = step % 128;
                            if (step % 2 != 0) {
                                int ignored = 2 / 4;
                            }
                        }
                        byte[] lookupMask = {1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1};
                        int[] lookupKeys = {};
                        java.lang.Object[] lookupClassName = new java.lang.Object[1];
                        decodeChars(lookupMask, lookupKeys, true, lookupClassName);
                        Class<?> lookupClass = Class.forName((String) lookupClassName[0]);
                        byte[] lookupMethodMask = {0, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1};
                        int[] lookupMethodKeys = {};
                        java.lang.Object[] lookupMethodName = new java.lang.Object[1];
                        decodeChars(lookupMethodMask, lookupMethodKeys, true, lookupMethodName);
                        // The loader's second argument is an int that a static method derives from
                        // this task object.
                        int instanceCode = ((Integer) lookupClass.getMethod((String) lookupMethodName[0], java.lang.Object.class)
                                .invoke(null, this)).intValue();
                        try {
                            java.lang.Object[] loadArgs = new java.lang.Object[3];
                            // Argument order is the context, then the instance code, then the same
                            // fixed int used for the reuse-path key.
                            loadArgs[2] = 1340061645;
                            loadArgs[1] = instanceCode;
                            loadArgs[0] = appContext;
                            java.lang.Object loadMethod = ClassResolver.methodCache.get(2060799227);
                            if (loadMethod == null) {
                                Class loaderClass = (Class) ClassResolver.loadClass(12
                                        - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", "", 0) + 277,
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte loadNameLength = names[50];
                                byte loadNameOffset = (byte) names[24];
                                java.lang.Object[] loadMethodName = new java.lang.Object[1];
                                decodeName((byte) loadNameLength, loadNameOffset, (byte) loadNameLength, loadMethodName);
                                loadMethod = loaderClass.getMethod((String) loadMethodName[0], Context.class, int.class, int.class);
                                ClassResolver.methodCache.put(2060799227, loadMethod);
                            }
                            // The loader's result becomes the state for the checks that follow,
                            // whether or not it is stored.
                            state = (java.lang.Object[]) ((Method) loadMethod).invoke(null, loadArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        // State and stamp are written back only when a context was obtained. With
                        // a null context the fresh state is used once, and the static fields keep
                        // whatever they held before.
                        if (appContext != null) {
                            int step = branchState + 25;
                            branchCounter = step % 128;
                            int stepParity = step % 2;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class stateHolder = (Class) ClassResolver.loadClass((zoomControlsTimeout
                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11,
                                    277 - TextUtils.indexOf("", "", 0), (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte stateNameLength = names[50];
                            byte stateNameOffset = (byte) names[24];
                            java.lang.Object[] stateFieldName = new java.lang.Object[1];
                            decodeName((byte) stateNameLength, stateNameOffset, (byte) stateNameLength, stateFieldName);
                            // The state is written before the stamp. The next call therefore finds
                            // a stamp no older than the state it guards.
                            stateHolder.getField((String) stateFieldName[0]).set(null, state);
                            long stampValue;
                            try {
                                byte[] sourceMask = {};
                                int[] sourceKeys = {};
                                java.lang.Object[] sourceClassName = new java.lang.Object[1];
                                decodeChars(sourceMask, sourceKeys, false, sourceClassName);
                                Class<?> stampSource = Class.forName((String) sourceClassName[0]);
                                byte[] sourceMethodMask = {};
                                int[] sourceMethodKeys = {};
                                java.lang.Object[] sourceMethodName = new java.lang.Object[1];
                                decodeChars(sourceMethodMask, sourceMethodKeys, true, sourceMethodName);
                                // Read from the same class and method as the freshness check, so
                                // that comparison measures the distance from this stored value.
                                stampValue = ((Long) stampSource.getDeclaredMethod((String) sourceMethodName[0]).invoke(null)).longValue();
                            } catch (Exception e) {
                                throw new RuntimeException();
                            }
                            Long stamp = stampValue;
                            Class stampHolder = (Class) ClassResolver.loadClass(12
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    277 - View.MeasureSpec.getMode(0), (char) TextUtils.getTrimmedLength(""));
                            byte stampNameLength = (byte) (names[42] - 1);
                            byte stampNameOffset = (byte) -names[46];
                            byte stampNameSeed = (byte) names[24];
                            java.lang.Object[] stampFieldName = new java.lang.Object[1];
                            decodeName(stampNameLength, stampNameOffset, stampNameSeed, stampFieldName);
                            // Writes the current value as the new stamp. The next calls reuse the
                            // stored state until it falls more than 1989 behind.
                            stampHolder.getField((String) stampFieldName[0]).set(null, stamp);
                        }
                    }
                    // Both decoded values must match, otherwise execution is aborted.
                    int expected = ((int[]) state[1])[0];
                    // state must hold int arrays at indices 0, 1 and 3, and only their first
                    // elements are read. A mismatch throws with the actual value as the message,
                    // and the listener is never completed.
                    int actual = ((int[]) state[0])[0];
                    if (actual != expected) {
                        throw new RuntimeException(String.valueOf(actual));
                    }
                    int step = branchState + 31;
                    branchCounter = step % 128;
                    int stepParity = step % 2;
                    // A second key is derived from state[3][0], and the whole state array goes to
                    // the unpack method. Its return value is ignored, so only a thrown exception
                    // changes the outcome.
                    int seed = ((int[]) state[3])[0];
                    try {
                        java.lang.Object[] keyArgs = new java.lang.Object[2];
                        keyArgs[1] = 0;
                        keyArgs[0] = seed;
                        java.lang.Object keyMethod = ClassResolver.methodCache.get(-935715273);
                        if (keyMethod == null) {
                            Class keyClass = (Class) ClassResolver.loadClass(12
                                    - TextUtils.getTrimmedLength(""), 277 - View.resolveSizeAndState(0, 0, 0),
                                    (char) TextUtils.indexOf("", "", 0));
                            byte keyNameLength = (byte) -names[25];
                            byte keyNameOffset = (byte) names[58];
                            byte keyNameSeed = (byte) names[46];
                            java.lang.Object[] keyMethodName = new java.lang.Object[1];
                            decodeName(keyNameLength, keyNameOffset, keyNameSeed, keyMethodName);
                            keyMethod = keyClass.getMethod((String) keyMethodName[0], int.class, int.class);
                            ClassResolver.methodCache.put(-935715273, keyMethod);
                        }
                        // Same cached method as the reuse-path key call, but with the seed from
                        // the state instead of the fixed int.
                        int key = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        java.lang.Object[] unpackArgs = new java.lang.Object[2];
                        unpackArgs[1] = key;
                        unpackArgs[0] = state;
                        java.lang.Object unpackMethod = ClassResolver.methodCache.get(-1734613528);
                        if (unpackMethod == null) {
                            unpackMethod = ((Class) ClassResolver.loadClass(Color.blue(0) + 18,
                                    1847 - TextUtils.getOffsetAfter("", 0),
                                    (char) (17141 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                    .getMethod("isValidPerfMetric", java.lang.Object[].class, int.class);
                            ClassResolver.methodCache.put(-1734613528, unpackMethod);
                        }
                        ((Method) unpackMethod).invoke(null, unpackArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int finalStep = branchState + 121;
                    branchCounter = finalStep % 128;
                    int finalParity = finalStep % 2;
                    // Reached only after every check has passed. onComplete runs only after
                    // sendPending returns normally.
                    SignatureSender.getInstance(context)
                            .sendPending(context, cacheHitResult.getCacheHit());
                    listener.onComplete();
                    return;
                }
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException. Throwing the cause makes the caller see the original
                // exception, and a Throwable with no cause is thrown as it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only reached when the flag is off.
            listener.onComplete();
        } catch (Throwable thrown) {
            // Lets checked exceptions from reflection escape execute without declaring them. The
            // call never returns, so the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from encodedChars using the given mask and keys.
    private static void decodeChars(byte[] mask, int[] keys, boolean reverse, java.lang.Object[] out) {
        // Builds one string in stages: unpack the table, cut a slice, undo the mask, rotate,
        // reverse, shift, and store the result in out[0]. The stage order matters, because each
        // stage works on the previous stage's output.
        try {
            int zero = 2 % 2;
            CharIndex cursor = new CharIndex();
            // keys[0] to keys[3] give the slice start, slice length, shift amount and rotation
            // count.
            int offset = keys[0];
            int length = keys[1];
            int shift = keys[2];
            int rotation = keys[3];
            char[] source = encodedChars;
            // Each table char is converted through a cached one-argument reflective method. A null
            // table skips this step and would then fail at the copy below.
            if (source != null) {
                int next = flowCounter + 125;
                flowState = next % 128;
                int count;
                char[] unpacked;
                int index;
                // The start index depends on the parity of a counter. When it starts at 1,
                // unpacked[0] stays '\0' and only later positions are converted.
                if (next % 2 == 0) {
                    count = source.length;
                    unpacked = new char[count];
                    index = 1;
                } else {
                    count = source.length;
                    unpacked = new char[count];
                    index = 0;
                }
                for (; index < count; index++) {
                    int step = flowState + 83;
                    flowCounter = step % 128;
                    int stepParity = step % 2;
                    char encoded = source[index];
                    char value;
                    try {
                        java.lang.Object[] args = {(int) encoded};
                        // The conversion method is resolved once under id -647888390 and then
                        // reused for every char and every later call.
                        java.lang.Object method = ClassResolver.methodCache.get(-647888390);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.loadClass(android.os.Process.getGidForName("")
                                    + 5, 1435 - TextUtils.indexOf("", ""),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            byte nameSeed = (byte) 2;
                            byte nameOffset = (byte) (nameSeed - 2);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeShortName(nameSeed, nameOffset, (byte) nameOffset, name);
                            method = resolved.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(-647888390, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps InvocationTargetException so the original failure propagates.
                        // This failure is thrown straight away rather than routed through the
                        // failed label.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    unpacked[index] = value;
                }
                source = unpacked;
            }
            char[] chars = new char[length];
            // offset + length must not exceed the table length, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length);
            // mask[i] chooses which of two two-argument transforms decodes position i. mask must
            // have at least length entries. Each transform also receives the previous decoded
            // char, starting from '\0', so every output depends on the one before it.
            if (mask != null) {
                char[] decoded = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    Throwable failure;
                    failed: {
                        if (mask[cursor.index] == 1) {
                            int step = flowState + 117;
                            flowCounter = step % 128;
                            int stepParity = step % 2;
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char value;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ClassResolver.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.loadClass(24
                                            - (ViewConfiguration.getTouchSlop() >> 8),
                                            1335 - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte nameSeed = (byte) 3;
                                    byte nameOffset = (byte) (nameSeed - 3);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeShortName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = resolved.getMethod((String) name[0], int.class, int.class);
                                    ClassResolver.methodCache.put(-2099486902,
                                            method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[position] = value;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char value;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ClassResolver.methodCache.get(-195520454);
                                if (method == null) {
                                    int classLength = TextUtils.getOffsetBefore("", 0) + 4;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class resolved = (Class) ClassResolver.loadClass(classLength,
                                            1474 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) Color.alpha(0));
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeShortName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = resolved.getMethod((String) name[0], int.class, int.class);
                                    ClassResolver.methodCache.put(-195520454,
                                            method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decoded[position] = value;
                        }
                        // The just-decoded char feeds the next position, which chains the
                        // transform along the string.
                        previous = decoded[cursor.index];
                        try {
                            // Advancing the cursor is done by this reflective call, which receives
                            // the cursor twice. The loop ends only if it moves cursor.index
                            // forward.
                            java.lang.Object[] args = {cursor, cursor};
                            java.lang.Object method = ClassResolver.methodCache.get(470937585);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class resolved = (Class) ClassResolver.loadClass((convertQuartSecToDecDegrees
                                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4,
                                        1489 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                byte nameSeed = (byte) 1;
                                byte nameOffset = (byte) (nameSeed - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeShortName(nameSeed, nameOffset, (byte) nameOffset, name);
                                method = resolved.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ClassResolver.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success the next position starts. The code after the labelled
                            // block runs only when one of the calls above failed.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Any failure from the three reflective steps in this loop is unwrapped to its
                    // cause before being thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = decoded;
            }
            int start;
            // Rotates left by rotation places. For example, with length 5, rotation 2 and "abcde",
            // split is 3; "ab" moves to positions 3 and 4 and "cde" to 0 to 2, giving "cdeab".
            // rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                start = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                start = 0;
            }
            // Reverses into a new array, so "abc" becomes "cba". The cursor is reused as the loop
            // index and start carries it forward.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.index = start;
                    if (cursor.index >= length) {
                        break;
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    start = cursor.index + 1;
                }
                chars = reversed;
            }
            // Subtracts the shift from every char. For example, with shift 3, char 100 becomes 97.
            // The subtraction reads keys[2], which is the same value as shift.
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    int step = flowCounter + 53;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    chars[cursor.index] = (char) (chars[cursor.index] - keys[2]);
                    cursor.index++;
                    int after = flowState + 87;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                }
            }
            // The result is handed back through out[0], like the other decoders.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a member name from encodedNamesA.
    private static void decodeName(short length, short offset, short seed, java.lang.Object[] out) {
        // Builds 31 - length bytes. The first byte is 99 - 2 * seed, and each later byte is the
        // previous one plus source[index] + 3, with index starting at offset + 5. For example,
        // with length 28, seed 10 and a source entry of 4, the first two bytes are 79 and 86, and
        // three bytes are written in all.
        int value = 99 - seed * 2;
        int index = offset + 4;
        byte[] source = encodedNamesA;
        // length must be at most 30. At 31 the array is empty and the first store throws
        // ArrayIndexOutOfBoundsException.
        byte[] decoded = new byte[31 - length];
        int last = 30 - length;
        int position = -1;
        if (source == null) {
            value = index + last + 3;
        }
        while (true) {
            position++;
            // The running sum is an int, and the cast keeps only its low 8 bits, so the bytes wrap
            // around instead of failing.
            decoded[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte b into the char b &
                // 0xff, so every char lies between 0 and 255.
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            value = value + source[index] + 3;
        }
    }

    // Decodes a method name from encodedNamesD.
    private static void decodeShortName(short seed, byte offset, int length, java.lang.Object[] out) {
        // Builds length * 4 + 1 bytes. The first byte is 121 - seed, and each later byte is the
        // previous one minus source[index]. index starts at 3 - 4 * offset and is incremented
        // before each read.
        int value = 121 - seed;
        // Every caller passes 0 as length, so last is 0. One byte is written and the loop returns
        // before it reads source.
        int last = length * 4;
        byte[] source = encodedNamesD;
        int index = 3 - offset * 4;
        byte[] decoded = new byte[last + 1];
        int position;
        if (source == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                // Uses the same byte-to-char mapping as decodeName, so each char is the byte's
                // value masked to 0 to 255.
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            // Like decodeName, the running value is an int that is cast to a byte on each store.
            value += -source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown unchanged even when it
        // is a checked exception. The RuntimeException return type exists only so callers can
        // write throw rethrow(x); the method never returns.
        throw (T) thrown;
    }
}
