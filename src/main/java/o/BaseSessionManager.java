/*
 * Implements session accessors over a BaseManager base: getHandle, getKey and getConfig return the
 * SessionMetadata that resolveMetadata takes from the superclass handle, the list and set getters
 * return immutable empty collections, and getSlot, createSlot and query return null. A null
 * argument or result is reported through throwNullError, which picks a message and exception type
 * from an integer code. Many methods also step two shared static counters, sessionCursor and
 * sessionCounter, by fixed amounts modulo 128, and isActive and hasPendingWork return nothing but
 * the parity of that step. decryptString and decodeBytes rebuild strings from static tables
 * through reflective helpers cached in ReflectionCache.
 */
package o;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import support.ReflectionCache;
import support.DecryptState;

/**
 * Is itself a SessionMetadata, yet the metadata it hands out comes from the superclass handle, not
 * from this object.
 */
public abstract class BaseSessionManager extends BaseManager implements SessionMetadata {
    /**
     * Byte table read by decodeBytes: each output byte after the first is the previous one minus
     * the next entry here.
     */
    private static final byte[] ENCODED_DATA = {};
    /**
     * Read only by decryptString's first reflective lookup: 218 & 7 is 2, so decodeBytes gets 2,
     * 0, 0 there.
     */
    private static final int seed = 218;
    /**
     * counterA and counterB are stepped only in decryptString's reverse and shift branches and
     * never change the decoded text.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Static, so every instance and every accessor steps the same pair; each update keeps the
     * value in 0..127.
     */
    private static int sessionCursor = 0;
    private static int sessionCounter = 1;
    /**
     * Source char table for decryptString; each call maps a fresh copy, so this array itself is
     * never rewritten.
     */
    private static char[] encodedChars = {};
    /**
     * Set by the constructor without a null check and replaced by setTimer; getTimer is the point
     * where null is rejected.
     */
    private SessionTimer sessionTimer;

    /**
     * Returns getEngineSession(engineConfig) unchanged; the lines around it only advance the
     * shared counters.
     */
    @Override
    public SessionEngine resolveEngine(EngineConfig engineConfig) {
        int i = 2 % 2;
        int i2 = sessionCounter + 13;
        sessionCursor = i2 % 128;
        int i3 = i2 % 2;
        SessionMetadata engineSession = getEngineSession(engineConfig);
        if (i3 != 0) {
            int i4 = 46 / 0;
        }
        int i5 = sessionCursor + 77;
        sessionCounter = i5 % 128;
        if (i5 % 2 == 0) {
            java.lang.Object obj = null;
            obj.hashCode();
            throw null;
        }
        return engineSession;
    }

    /**
     * Returns resolveMetadata(), so a null or non-metadata superclass handle surfaces here;
     * returning it as SessionHandle relies on SessionMetadata being a subtype of SessionHandle.
     */
    @Override
    public SessionHandle getHandle() {
        int i = 2 % 2;
        int i2 = sessionCounter + 19;
        sessionCursor = i2 % 128;
        int i3 = i2 % 2;
        SessionMetadata resolveMetadata = resolveMetadata();
        int i4 = sessionCursor + 51;
        sessionCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 12 / 0;
        }
        return resolveMetadata;
    }

    /**
     * Same object as getHandle, returned as a SessionKey, so SessionMetadata must also be a
     * SessionKey subtype for this to compile.
     */
    @Override
    public SessionKey getKey() {
        int i = 2 % 2;
        int i2 = sessionCursor + 25;
        sessionCounter = i2 % 128;
        if (i2 % 2 == 0) {
            resolveMetadata();
            throw null;
        }
        return resolveMetadata();
    }

    /**
     * Same object again, as a SessionConfig; the two counter steps do not affect the result.
     */
    @Override
    public SessionConfig getConfig() {
        int i = 2 % 2;
        int i2 = sessionCounter + 79;
        sessionCursor = i2 % 128;
        int i3 = i2 % 2;
        SessionMetadata resolveMetadata = resolveMetadata();
        int i4 = sessionCursor + 45;
        sessionCounter = i4 % 128;
        int i5 = i4 % 2;
        return resolveMetadata;
    }

    /**
     * checkArguments runs inside the super(...) argument list, so the null checks finish before
     * BaseManager's constructor sees any value; the timer is not part of those checks.
     */
    public BaseSessionManager(SessionConfig sessionConfig, SessionParser sessionParser, SessionListener sessionListener, SessionTimer sessionTimer, SessionSuspender sessionSuspender) {
        super(checkArguments(sessionConfig, sessionParser, sessionListener, sessionSuspender), sessionParser, sessionListener, sessionSuspender);
        this.sessionTimer = sessionTimer;
    }

    // Runs the argument checks before the superclass constructor is entered.
    private static SessionConfig checkArguments(SessionConfig sessionConfig, SessionParser sessionParser, SessionListener sessionListener, SessionSuspender sessionSuspender) {
        // Code 0 falls to the default cases of throwNullError: an IllegalArgumentException naming
        // the parameter containingDeclaration.
        if (sessionConfig == null) {
            throwNullError(0);
            int i = 2 % 2;
        }
        // Code 1 names the parameter annotations.
        if (sessionParser == null) {
            throwNullError(1);
            int i2 = sessionCounter + 121;
            sessionCursor = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 2 % 2;
        }
        // Parity of sessionCounter + 115 picks the code: odd gives 5, an IllegalStateException
        // with the must-not-return-null message naming getOriginal; even gives 2, an
        // IllegalArgumentException whose parameter name comes from decryptString.
        if (sessionListener == null) {
            int i5 = sessionCounter + 115;
            sessionCursor = i5 % 128;
            if (i5 % 2 != 0) {
                throwNullError(5);
            } else {
                throwNullError(2);
            }
        }
        // Both branches pass 3, so the parity never changes the result: an
        // IllegalArgumentException naming the parameter source.
        if (sessionSuspender == null) {
            int i6 = sessionCounter + 59;
            sessionCursor = i6 % 128;
            if (i6 % 2 != 0) {
                throwNullError(3);
            } else {
                throwNullError(3);
            }
            int i7 = 2 % 2;
        }
        return sessionConfig;
    }

    /**
     * Returns the field as it stands; null gives code 4, an IllegalStateException naming getType.
     */
    @Override
    public final SessionTimer getTimer() {
        int i = 2 % 2;
        int i2 = sessionCounter + 37;
        sessionCursor = i2 % 128;
        if (i2 % 2 != 0) {
            java.lang.Object obj = null;
            obj.hashCode();
            throw null;
        }
        SessionTimer sessionTimer = this.sessionTimer;
        if (sessionTimer == null) {
            throwNullError(4);
            int i3 = sessionCursor + 39;
            sessionCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        return sessionTimer;
    }

    /**
     * Accepts null; a later getTimer or requireTimer then throws instead of returning it.
     */
    public final void setTimer(SessionTimer sessionTimer) {
        int i = 2 % 2;
        int i2 = sessionCursor;
        int i3 = i2 + 81;
        sessionCounter = i3 % 128;
        int i4 = i3 % 2;
        this.sessionTimer = sessionTimer;
        int i5 = i2 + 15;
        sessionCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Casts the superclass handle, so a handle of another type throws ClassCastException; null
     * gives code 5, an IllegalStateException naming getOriginal.
     */
    public SessionMetadata resolveMetadata() {
        int i = 2 % 2;
        int i2 = sessionCursor + 59;
        sessionCounter = i2 % 128;
        if (i2 % 2 == 0) {
            SessionMetadata sessionMetadata = (SessionMetadata) super.getHandle();
            java.lang.Object obj = null;
            obj.hashCode();
            throw null;
        }
        SessionMetadata sessionMetadata2 = (SessionMetadata) super.getHandle();
        if (sessionMetadata2 == null) {
            throwNullError(5);
            int i3 = sessionCounter + 99;
            sessionCursor = i3 % 128;
            int i4 = i3 % 2;
        }
        return sessionMetadata2;
    }

    /**
     * Collections.emptyList is immutable and shared, so callers that try to add to the result get
     * UnsupportedOperationException.
     */
    @Override
    public final List<SessionItem> getItems() {
        int i = 2 % 2;
        int i2 = sessionCounter + 75;
        sessionCursor = i2 % 128;
        int i3 = i2 % 2;
        List<SessionItem> emptyList = Collections.emptyList();
        if (emptyList == null) {
            int i4 = sessionCursor + 45;
            sessionCounter = i4 % 128;
            throwNullError(i4 % 2 == 0 ? 109 : 6);
        }
        int i5 = sessionCounter + 15;
        sessionCursor = i5 % 128;
        if (i5 % 2 != 0) {
            java.lang.Object obj = null;
            obj.hashCode();
            throw null;
        }
        return emptyList;
    }

    /**
     * Raw Set from Collections.emptySet, returned as a wildcard collection of keys; it is
     * immutable like the lists.
     */
    @Override
    public Collection<? extends SessionKey> getKeys() {
        int i = 2 % 2;
        int i2 = sessionCounter + 33;
        sessionCursor = i2 % 128;
        int i3 = i2 % 2;
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throwNullError(7);
            int i4 = sessionCursor + 55;
            sessionCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        return emptySet;
    }

    /**
     * Returns the shared immutable empty list; code 8 names getTypeParameters in the return-value
     * message.
     */
    @Override
    public List<SessionToken> getTokens() {
        int i = 2 % 2;
        int i2 = sessionCursor + 5;
        sessionCounter = i2 % 128;
        List<SessionToken> emptyList;
        if (i2 % 2 == 0) {
            emptyList = Collections.emptyList();
            int i3 = 30 / 0;
            if (emptyList != null) {
                return emptyList;
            }
        } else {
            emptyList = Collections.emptyList();
            if (emptyList != null) {
                return emptyList;
            }
        }
        throwNullError(8);
        int i4 = sessionCursor + 117;
        sessionCounter = i4 % 128;
        int i5 = i4 % 2;
        return emptyList;
    }

    /**
     * Same pattern as getTokens, with code 9 naming getContextReceiverParameters.
     */
    @Override
    public List<SessionSlot> getSlots() {
        int i = 2 % 2;
        int i2 = sessionCursor + 79;
        sessionCounter = i2 % 128;
        List<SessionSlot> emptyList;
        if (i2 % 2 == 0) {
            emptyList = Collections.emptyList();
            int i3 = 83 / 0;
            if (emptyList != null) {
                return emptyList;
            }
        } else {
            emptyList = Collections.emptyList();
            if (emptyList != null) {
                return emptyList;
            }
        }
        throwNullError(9);
        int i4 = sessionCursor + 109;
        sessionCounter = i4 % 128;
        int i5 = i4 % 2;
        return emptyList;
    }

    /**
     * Goes through getTimer, so a null timer is reported there first, as the code-4
     * IllegalStateException.
     */
    @Override
    public SessionTimer requireTimer() {
        int i = 2 % 2;
        SessionTimer timer = getTimer();
        if (timer == null) {
            int i2 = sessionCursor + 35;
            sessionCounter = i2 % 128;
            throwNullError(i2 % 2 == 0 ? 22 : 10);
            int i3 = sessionCounter + 67;
            sessionCursor = i3 % 128;
            int i4 = i3 % 2;
        }
        return timer;
    }

    // Rebuilds an obfuscated string from the shared char table and stores it in out[0].
    private static void decryptString(byte[] flags, int[] params, boolean reverse, java.lang.Object[] out) {
        // Runs in this order: map every table char, copy a slice, decode it with flags, rotate,
        // reverse, then shift; on success the text is in out[0].
        try {
            int i = 2 % 2;
            DecryptState decryptState = new DecryptState();
            // params must hold at least four ints laid out as offset, length, shift, rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            // Any reflective failure leaves this labelled block with failure set, so the
            // unwrap-and-rethrow after it runs instead of writing out[0].
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    // Each table char goes through a one-int static method found by reflection and
                    // cached under key -647888390, so the lookup happens only on the first miss.
                    for (int i2 = 0; i2 < sourceLength; i2++) {
                        char c = source[i2];
                        char charValue;
                        try {
                            java.lang.Object[] args = {(int) c};
                            java.lang.Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                // The three findClass arguments are computed from platform values
                                // at lookup time.
                                int i3 = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cls = (Class) ReflectionCache.findClass(i3,
                                        1436 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                byte b = (byte) (seed & 7);
                                byte b2 = (byte) (b - 2);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeBytes(b, b2, (byte) b2, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i2] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Takes chars offset to offset + length - 1 of the mapped table; a range past its
                // end throws ArrayIndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                // With flags, a flag of 1 picks one two-int helper and any other value picks
                // another; each gets the current char and the previously decoded char, so every
                // output char depends on the one before it, and flags must be at least length
                // long.
                if (flags != null) {
                    char[] decoded = new char[length];
                    decryptState.index = 0;
                    char previous = '\0';
                    while (decryptState.index < length) {
                        if (flags[decryptState.index] == 1) {
                            int index = decryptState.index;
                            char current = chars[decryptState.index];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    int i3 = View.combineMeasuredStates(0, 0) + 24;
                                    int i4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1335;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class cls = (Class) ReflectionCache.findClass(i3, i4,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte b = (byte) 3;
                                    byte b2 = (byte) (b - 3);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeBytes(b, b2, (byte) b2, name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = decryptState.index;
                            char current = chars[decryptState.index];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    int i3 = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class cls = (Class) ReflectionCache.findClass(i3,
                                            1474 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) Drawable.resolveOpacity(0, 0));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeBytes(b, b2, (byte) b2, name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // The first char is decoded against previous = 0; later ones chain on the
                        // char just written.
                        previous = decoded[decryptState.index];
                        // The reflective call advances decryptState.index.
                        try {
                            java.lang.Object[] args = {decryptState, decryptState};
                            java.lang.Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.findClass(4
                                        - ExpandableListView.getPackedPositionType(0L),
                                        Gravity.getAbsoluteGravity(0, 0) + 1489,
                                        (char) (TextUtils.indexOf("", '0') + 1));
                                byte b = (byte) 1;
                                byte b2 = (byte) (b - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeBytes(b, b2, (byte) b2, name);
                                method = cls.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                // Rotates left by rotation, which must not exceed length. Example: "abcde" with
                // rotation 2 has split 3; copy[0..1] goes to chars[3..4] and copy[2..4] to
                // chars[0..2], giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Index i takes the char at length - i - 1, so "abc" becomes "cba".
                if (reverse) {
                    int i2 = counterA + 89;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    char[] reversed = new char[length];
                    for (decryptState.index = 0; decryptState.index < length; decryptState.index++) {
                        reversed[decryptState.index] = chars[(length - decryptState.index) - 1];
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char, so with shift 3 a 'd' becomes 'a'; it runs
                // after the rotation and reversal.
                if (shift > 0) {
                    decryptState.index = 0;
                    int i2 = counterB + 119;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    while (decryptState.index < length) {
                        chars[decryptState.index] = (char) (chars[decryptState.index] - params[2]);
                        decryptState.index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a helper's exception in an InvocationTargetException, so one
            // level of cause is unwrapped before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables escape although decryptString declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Result is only the parity of sessionCursor + 69: from 0 the sum is 69, odd, so false, and
     * sessionCounter becomes 69.
     */
    @Override
    public boolean isActive() {
        int i = 2 % 2;
        int i2 = sessionCursor + 69;
        sessionCounter = i2 % 128;
        return i2 % 2 == 0;
    }

    /**
     * Returns true when sessionCounter + 63 is odd: from 1 the sum is 64, so false, and
     * sessionCursor becomes 64.
     */
    @Override
    public boolean hasPendingWork() {
        int i = 2 % 2;
        int i2 = sessionCounter + 63;
        sessionCursor = i2 % 128;
        return i2 % 2 != 0;
    }

    /**
     * Never reads query; when it returns normally, the result is null.
     */
    @Override
    public <V> V query(SessionKey.Query<V> query) {
        int i = 2 % 2;
        int i2 = sessionCursor + 99;
        int i3 = i2 % 128;
        sessionCounter = i3;
        if (i2 % 2 == 0) {
            java.lang.Object obj = null;
            obj.hashCode();
            throw null;
        }
        i3 += 47;
        sessionCursor = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Nothing is created or looked up; both counter steps start from the same read, so with
     * sessionCounter 10 the final sessionCursor is 47.
     */
    @Override
    public SessionSlot getSlot() {
        int i = 2 % 2;
        int i2 = sessionCounter;
        int i3 = i2 + 27;
        sessionCursor = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 37;
        sessionCursor = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    /**
     * Returns null like getSlot; both steps start from the same sessionCursor, so the second write
     * to sessionCounter replaces the first.
     */
    @Override
    public SessionSlot createSlot() {
        int i = 2 % 2;
        int i2 = sessionCursor;
        int i3 = i2 + 107;
        sessionCounter = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 117;
        sessionCounter = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    private static void throwNullError(int i) {
        int i2 = 2 % 2;
        int i3 = sessionCounter + 83;
        sessionCursor = i3 % 128;
        int i4 = i3 % 2;
        String str;
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                str = "@NotNull method %s.%s must not return null";
                break;
            default:
                str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        int size;
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                size = 2;
                break;
            default:
                size = 3;
                break;
        }
        // Two slots for class and method, or three for parameter, class and <init>, so
        // String.format fills exactly the placeholders of the chosen template.
        java.lang.Object[] args = new java.lang.Object[size];
        switch (i) {
            case 1:
                args[0] = "annotations";
                break;
            // The parameter name is rebuilt by decryptString and interned rather than held as a
            // literal.
            case 2: {
                java.lang.Object[] objArr = new java.lang.Object[1];
                decryptString(null, new int[]{}, true, objArr);
                args[0] = ((String) objArr[0]).intern();
                break;
            }
            case 3:
                args[0] = "source";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/VariableDescriptorImpl";
                break;
            // Codes such as 22 or 109, which requireTimer and getItems can pass, also land here
            // and report containingDeclaration.
            default:
                args[0] = "containingDeclaration";
                break;
        }
        // For return-value codes, args[1] is the method name; for parameter codes it is the class
        // path and args[0] the parameter.
        switch (i) {
            case 4: {
                args[1] = "getType";
                int i5 = sessionCursor + 107;
                sessionCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 5 % 3;
                }
                break;
            }
            case 5:
                args[1] = "getOriginal";
                break;
            case 6:
                args[1] = "getValueParameters";
                break;
            case 7:
                args[1] = "getOverriddenDescriptors";
                break;
            case 8:
                args[1] = "getTypeParameters";
                break;
            case 9:
                args[1] = "getContextReceiverParameters";
                break;
            case 10:
                args[1] = "getReturnType";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/VariableDescriptorImpl";
                break;
        }
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                break;
            default:
                args[2] = "<init>";
                break;
        }
        String format = String.format(str, args);
        RuntimeException exception;
        // IllegalStateException marks a bad return value and IllegalArgumentException a bad
        // argument, matching the two templates.
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                exception = new IllegalStateException(format);
                break;
            default:
                exception = new IllegalArgumentException(format);
                break;
        }
        throw exception;
    }

    // Builds a short ASCII string from ENCODED_DATA and stores it in out[0].
    private static void decodeBytes(byte valueSeed, byte sizeSeed, short indexSeed, java.lang.Object[] out) {
        // Output length is 1 - 2 * sizeSeed, so sizeSeed 0 yields a single byte and negative seeds
        // yield longer strings; a positive sizeSeed makes the array length negative.
        int size = sizeSeed * 2;
        // Table reads start just after 3 - 2 * indexSeed, since index is incremented before each
        // read.
        int index = 3 - indexSeed * 2;
        int value = 121 - valueSeed;
        byte[] data = ENCODED_DATA;
        byte[] result = new byte[1 - size];
        int last = 0 - size;
        int position;
        if (data == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        // Writes value and stops at position -size; with sizeSeed 0 that is right after the first
        // write, so the table is not read.
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor puts 0 in the high byte of each char, so every char is
                // the unsigned value of its byte.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = -data[index] + value;
            position = next;
        }
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into no check, so the Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
