/*
 * Holds the arguments for a recharge confirmation screen and rebuilds them from a Bundle.
 * fromBundle checks in turn that each key is present, that each custom type is Parcelable or
 * Serializable, and that required values are non-null, then copies them into the arguments map.
 * The getters, equals, hashCode and toString all read back from that map. Some keys are literal
 * strings, while others are produced at run time by decodeString, which passes each character
 * through two methods looked up by reflection and cached in ReflectionCache. Static counters
 * updated on most calls are shared by every instance.
 */
package app;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;

import androidx.navigation.NavArgs;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import support.ReflectionCache;
import support.DecodeState;

/**
 * Implements NavArgs so the navigation library can hand it to the destination; the constructor is
 * private, so instances come only from fromBundle.
 */
public class ConfirmRechargeFragmentArgs implements NavArgs {
    /**
     * Source bytes for decodeMethodName, which walks them by position and subtracts each one from
     * a running value.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Only its low two bits are used, as the offset passed to decodeMethodName when resolving the
     * per-character method.
     */
    private static final int NAME_SEED = 149;
    /**
     * This and the three counters below are each set to another counter plus a constant, modulo
     * 128, so they stay in 0 to 127; being static, they are shared by all instances and threads.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    private static int flowCounter = 0;
    private static int flowParity = 1;
    /**
     * XORed with a fixed mask and then with each value the per-character method returns; nothing
     * shown here reassigns it, so the combined mask is the same on every call.
     */
    private static long decodeKey = -1438495098923145531L;
    /**
     * Argument values keyed by argument name. It is a raw HashMap, so every getter casts on the
     * way out; fromBundle fills it and no other shown method writes to it.
     */
    private final HashMap arguments;

    private ConfirmRechargeFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Fails fast: each argument throws IllegalArgumentException if its key is absent or a required
     * value is null, and UnsupportedOperationException if its class is neither Parcelable nor
     * Serializable. On success the returned instance holds all five arguments.
     */
    public static ConfirmRechargeFragmentArgs fromBundle(Bundle bundle) {
        int unused = 2 % 2;
        ConfirmRechargeFragmentArgs confirmRechargeFragmentArgs = new ConfirmRechargeFragmentArgs();
        // Parcelable and Serializable values are unmarshalled with the bundle's class loader, so
        // the app's loader must be set before any get, or the app's own model classes could not be
        // found.
        bundle.setClassLoader(ConfirmRechargeFragmentArgs.class.getClassLoader());
        // The platform call yields a fixed seed: '0' has no mirror, so getMirror returns 48 and
        // 64349 − 48 = 64301, the same account-id seed used at the next read and in equals.
        int accountIdSeed = 64349 - AndroidCharacter.getMirror('0');
        char[] accountIdChars = {};
        java.lang.Object[] accountIdKey = new java.lang.Object[1];
        decodeString(accountIdSeed, accountIdChars, accountIdKey);
        // Keys from decodeString are interned before use; a lookup still matches by String.equals,
        // so interning only makes the instance canonical.
        if (!bundle.containsKey(((String) accountIdKey[0]).intern())) {
            throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
        }
        int accountIdReadSeed = ExpandableListView.getPackedPositionGroup(0L) + 64301;
        char[] accountIdReadChars = {};
        java.lang.Object[] accountIdReadKey = new java.lang.Object[1];
        decodeString(accountIdReadSeed, accountIdReadChars, accountIdReadKey);
        // The key is already known to be present here, so a null result means a null value was
        // stored, which the next check rejects.
        String string = bundle.getString(((String) accountIdReadKey[0]).intern());
        if (string == null) {
            throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
        }
        // Both branches below store the account id and then test for the amount key. A missing key
        // breaks out of the labeled block to the missing-amount exception after it.
        int flow = flowCounter + 113;
        flowParity = flow % 128;
        readAmount: {
            if (flow % 2 == 0) {
                HashMap hashMap = confirmRechargeFragmentArgs.arguments;
                // makeMeasureSpec(0, 0) is 0, so the shift leaves the seed at 64301, the
                // account-id seed.
                int putSeed = 64301 << View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] putChars = {};
                java.lang.Object[] putKey = new java.lang.Object[1];
                decodeString(putSeed, putChars, putKey);
                hashMap.put(((String) putKey[0]).intern(), string);
                float minVolume = AudioTrack.getMinVolume();
                int amountSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) * 42677;
                char[] amountChars = {};
                java.lang.Object[] amountKey = new java.lang.Object[1];
                decodeString(amountSeed, amountChars, amountKey);
                if (!bundle.containsKey(((String) amountKey[0]).intern())) {
                    break readAmount;
                }
            } else {
                HashMap hashMap = confirmRechargeFragmentArgs.arguments;
                int putSeed = 64301 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] putChars = {};
                java.lang.Object[] putKey = new java.lang.Object[1];
                decodeString(putSeed, putChars, putKey);
                hashMap.put(((String) putKey[0]).intern(), string);
                float minVolume = AudioTrack.getMinVolume();
                int amountSeed = 42677 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char[] amountChars = {};
                java.lang.Object[] amountKey = new java.lang.Object[1];
                decodeString(amountSeed, amountChars, amountKey);
                if (!bundle.containsKey(((String) amountKey[0]).intern())) {
                    break readAmount;
                }
            }
            // The class check runs before the value is read, so a type that cannot travel in a
            // Bundle fails with a message naming the class instead of a later cast error.
            if (!Parcelable.class.isAssignableFrom(MaterialMoney.class)
                    && !Serializable.class.isAssignableFrom(MaterialMoney.class)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(MaterialMoney.class.getName());
                sb2.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb2.toString());
            }
            int amountReadSeed = 42676 - android.os.Process.getGidForName("");
            char[] amountReadChars = {};
            java.lang.Object[] amountReadKey = new java.lang.Object[1];
            decodeString(amountReadSeed, amountReadChars, amountReadKey);
            // Bundle.get returns a plain Object, so the cast here assumes the stored value really
            // is a MaterialMoney.
            MaterialMoney materialMoney = (MaterialMoney) bundle.get(((String) amountReadKey[0]).intern());
            if (materialMoney == null) {
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
            HashMap amountArguments = confirmRechargeFragmentArgs.arguments;
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive once the device has booted, so the sign adds 1 and the seed
            // is 42677, the same amount seed that getAmount derives.
            int amountPutSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 42676;
            char[] amountPutChars = {};
            java.lang.Object[] amountPutKey = new java.lang.Object[1];
            decodeString(amountPutSeed, amountPutChars, amountPutKey);
            amountArguments.put(((String) amountPutKey[0]).intern(), materialMoney);
            // From here on the keys are literal strings and need no decoding.
            if (!bundle.containsKey("company")) {
                throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
            }
            int companyFlow = flowParity + 47;
            flowCounter = companyFlow % 128;
            if (companyFlow % 2 != 0) {
                Parcelable.class.isAssignableFrom(RechargeCompany.class);
                throw null;
            }
            if (!Parcelable.class.isAssignableFrom(RechargeCompany.class)
                    && !Serializable.class.isAssignableFrom(RechargeCompany.class)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(RechargeCompany.class.getName());
                sb3.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb3.toString());
            }
            RechargeCompany rechargeCompany = (RechargeCompany) bundle.get("company");
            if (rechargeCompany == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            // company is stored only after the presence, type and null checks have all passed, so
            // the map never holds a null company.
            confirmRechargeFragmentArgs.arguments.put("company", rechargeCompany);
            if (!bundle.containsKey("loginData")) {
                throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
            }
            // If MaterialLoginData is Parcelable the whole block is skipped; otherwise it must be
            // Serializable or the exception below is thrown.
            checkLoginDataType: {
                if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class)) {
                    int loginFlow = flowParity + 65;
                    flowCounter = loginFlow % 128;
                    if (loginFlow % 2 != 0) {
                        boolean assignableFrom = Serializable.class.isAssignableFrom(MaterialLoginData.class);
                        int zeroDivision = 94 / 0;
                        if (assignableFrom) {
                            break checkLoginDataType;
                        }
                    } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        break checkLoginDataType;
                    }
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(MaterialLoginData.class.getName());
                    sb4.append(" must implement Parcelable or Serializable or must be an Enum.");
                    throw new UnsupportedOperationException(sb4.toString());
                }
            }
            // As with company, the value is read only after the key is known to exist, so null
            // here means an explicit null.
            MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
            if (materialLoginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            confirmRechargeFragmentArgs.arguments.put("loginData", materialLoginData);
            if (!bundle.containsKey("transportCardData")) {
                throw new IllegalArgumentException("Required argument \"transportCardData\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(TransportCardData.class)
                    && !Serializable.class.isAssignableFrom(TransportCardData.class)) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(TransportCardData.class.getName());
                sb5.append(" must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(sb5.toString());
            }
            // Unlike the other arguments there is no null check, so a present but null
            // transportCardData is stored and later read back as null.
            TransportCardData transportCardData = (TransportCardData) bundle.get("transportCardData");
            confirmRechargeFragmentArgs.arguments.put("transportCardData", transportCardData);
            int returnFlow = flowCounter + 29;
            flowParity = returnFlow % 128;
            int returnParity = returnFlow % 2;
            return confirmRechargeFragmentArgs;
        }
        // Reached only through a break from the labeled block, that is, when the amount key is
        // absent.
        throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }

    /**
     * Decodes an obfuscated argument key; the per-character transform is resolved
     * reflectively and cached.
     */
    private static void decodeString(int seed, char[] chars, java.lang.Object[] out) {
        // Every failure, including an exception thrown inside a reflected method, ends in the
        // outer catch and leaves through rethrow unchanged in type.
        try {
            int unused = 2 % 2;
            // One DecodeState carries the seed and the running index for both passes and is handed
            // to every reflected call.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            // First pass fills this buffer with one long per input character, and the second pass
            // narrows each long to a char.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                // The loop never changes state.index itself, so it relies on the reflected call
                // made after each character to move it forward.
                if (state.index < chars.length) {
                    int position = state.index;
                    char c = chars[state.index];
                    long longValue;
                    try {
                        // The per-character method takes the character as an int, then the state
                        // object twice, and returns a boxed Long.
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Cache miss path: the class and method name are resolved once, and the
                        // Method is stored under the same key so later calls skip reflection.
                        java.lang.Object method = ReflectionCache.methods.get(-524510709);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // With default settings the scroll friction is positive, so 5 − 1
                            // gives 4; indexOf("", "") is 0, giving 1439; axisFromString("") is
                            // −1, so the char argument is 0.
                            Class resolved = (Class) ReflectionCache.loadClass(5
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    1439 - TextUtils.indexOf("", ""), (char) (MotionEvent.axisFromString("") + 1));
                            byte offset = (byte) (NAME_SEED & 3);
                            byte start = (byte) -offset;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName(offset, start, (byte) (start + 1), name);
                            method = resolved.getMethod((String) name[0], int.class, java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methods.put(-524510709, method);
                        }
                        // Static method, so the receiver is null; the Long result is unboxed into
                        // a primitive long.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Failures are recorded and the loop left, so the cause can be unwrapped
                        // once below.
                        failure = e;
                        break;
                    }
                    // The combined mask (decodeKey ^ constant) is the same for every character, so
                    // only the returned value varies per position.
                    decoded[position] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                    try {
                        // The second method takes the state twice and returns nothing used; per
                        // the loop condition it is what advances state.index.
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            // getSize(0) is 0 and argb(0,0,0,0) is 0, so the arguments are 4, 1600
                            // and char 0, the same triple each lookup under this cache key passes.
                            Class resolved = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                    + 4, 1600 - Color.argb(0, 0, 0, 0), (char) TextUtils.getTrimmedLength(""));
                            byte offset = (byte) 0;
                            byte start = (byte) (offset - 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName(offset, start, (byte) (start + 1), name);
                            method = resolved.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int counter = decodeCounter + 69;
                    decodeParity = counter % 128;
                    int parity = counter % 2;
                    continue;
                }
                // Second pass restarts the index at 0 and copies each decoded long into the
                // result, keeping only its low 16 bits.
                char[] result = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= chars.length) {
                        String s = new String(result);
                        int counter = decodeCounter + 67;
                        decodeParity = counter % 128;
                        int parity = counter % 2;
                        // out[0] is written only on this success path; on failure it is left unset
                        // and the exception propagates.
                        out[0] = s;
                        return;
                    }
                    int counter = decodeParity + 89;
                    decodeCounter = counter % 128;
                    if (counter % 2 != 0) {
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            java.lang.Object[] args = {state, state};
                            java.lang.Object method = ReflectionCache.methods.get(-1484494165);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and
                                // the class arguments are again 4, 1600 and char 0.
                                Class resolved = (Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees
                                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4,
                                        1600 - Color.argb(0, 0, 0, 0), (char) Color.alpha(0));
                                byte offset = (byte) 0;
                                byte start = (byte) (offset - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeMethodName(offset, start, (byte) (start + 1), name);
                                method = resolved.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        throw null;
                    }
                    result[state.index] = (char) (int) decoded[state.index];
                    try {
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            // getAbsoluteGravity(0, 0) is 0, positive CPU time adds 1 to 1599, and
                            // the maximum key code is far below 65536, so the shift gives char 0:
                            // again 4, 1600, 0.
                            int classSeed = 4 - Gravity.getAbsoluteGravity(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class resolved = (Class) ReflectionCache.loadClass(classSeed,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1599,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte offset = (byte) 0;
                            byte start = (byte) (offset - 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName(offset, start, (byte) (start + 1), name);
                            method = resolved.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                // Reached only when a catch above broke out of the inner loop, carrying its
                // throwable into failure.
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    public String getAccountId() {
        int unused = 2 % 2;
        int flow = flowCounter + 47;
        flowParity = flow % 128;
        int parity = flow % 2;
        HashMap hashMap = this.arguments;
        // The double-tap timeout is far below 65536, so the shift gives 0 and the seed is the
        // account-id seed 64301.
        int seed = 64301 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char[] chars = {};
        java.lang.Object[] key = new java.lang.Object[1];
        decodeString(seed, chars, key);
        // Returns the value stored by fromBundle; it is never null for an instance built there,
        // since null was rejected.
        String str = (String) hashMap.get(((String) key[0]).intern());
        int flowAfter = flowParity + 73;
        flowCounter = flowAfter % 128;
        int parityAfter = flowAfter % 2;
        return str;
    }

    public MaterialMoney getAmount() {
        int unused = 2 % 2;
        int flow = flowParity + 75;
        flowCounter = flow % 128;
        int parity = flow % 2;
        HashMap hashMap = this.arguments;
        // indexOf("", '0') finds nothing and returns −1, so the seed is 42677, matching the amount
        // key stored in fromBundle.
        int seed = TextUtils.indexOf("", '0') + 42678;
        char[] chars = {};
        java.lang.Object[] key = new java.lang.Object[1];
        decodeString(seed, chars, key);
        MaterialMoney materialMoney = (MaterialMoney) hashMap.get(((String) key[0]).intern());
        int flowAfter = flowParity + 63;
        flowCounter = flowAfter % 128;
        int parityAfter = flowAfter % 2;
        return materialMoney;
    }

    public RechargeCompany getCompany() {
        int unused = 2 % 2;
        int flow = flowParity + 11;
        flowCounter = flow % 128;
        int parity = flow % 2;
        // company is looked up by its literal key, so no decoding is needed.
        RechargeCompany rechargeCompany = (RechargeCompany) this.arguments.get("company");
        int flowAfter = flowParity + 67;
        flowCounter = flowAfter % 128;
        if (flowAfter % 2 != 0) {
            throw null;
        }
        return rechargeCompany;
    }

    public MaterialLoginData getLoginData() {
        int unused = 2 % 2;
        int flow = flowCounter + 119;
        flowParity = flow % 128;
        int parity = flow % 2;
        // Returns whatever fromBundle stored, which was checked to be non-null.
        MaterialLoginData materialLoginData = (MaterialLoginData) this.arguments.get("loginData");
        int flowAfter = flowParity + 9;
        flowCounter = flowAfter % 128;
        if (flowAfter % 2 != 0) {
            int zeroDivision = 0 / 0;
        }
        return materialLoginData;
    }

    public TransportCardData getTransportCardData() {
        int unused = 2 % 2;
        int flow = flowCounter + 21;
        flowParity = flow % 128;
        if (flow % 2 == 0) {
            TransportCardData transportCardData = (TransportCardData) this.arguments.get("transportCardData");
            throw null;
        }
        // May return null, since fromBundle stores a null transportCardData without complaint.
        return (TransportCardData) this.arguments.get("transportCardData");
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        int unused = 2 % 2;
        // Identity short-circuits before any key decoding or map lookups.
        if (this == obj) {
            return true;
        }
        // Uses exact class equality rather than instanceof, so a subclass instance never equals
        // this one.
        if (obj != null && getClass() == obj.getClass()) {
            int flow = flowParity + 19;
            flowCounter = flow % 128;
            int parity = flow % 2;
            ConfirmRechargeFragmentArgs confirmRechargeFragmentArgs = (ConfirmRechargeFragmentArgs) obj;
            HashMap hashMap = this.arguments;
            // indexOf("", "") is 0, so this is the account-id seed 64301 again.
            int accountIdSeed = 64301 - TextUtils.indexOf("", "");
            char[] accountIdChars = {};
            java.lang.Object[] accountIdKey = new java.lang.Object[1];
            decodeString(accountIdSeed, accountIdChars, accountIdKey);
            // Each field is compared in two steps: first whether both maps hold the key at all,
            // then whether the values are equal.
            boolean containsKey = hashMap.containsKey(((String) accountIdKey[0]).intern());
            HashMap otherHashMap = confirmRechargeFragmentArgs.arguments;
            // Thread priorities lie between −20 and 19, so adding 20 gives 0 to 39, and shifting
            // right by 6 always gives 0; the seed is 64301.
            int otherAccountIdSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 64301;
            char[] otherAccountIdChars = {};
            java.lang.Object[] otherAccountIdKey = new java.lang.Object[1];
            decodeString(otherAccountIdSeed, otherAccountIdChars, otherAccountIdKey);
            if (containsKey != otherHashMap.containsKey(((String) otherAccountIdKey[0]).intern())) {
                int mismatchFlow = flowCounter + 15;
                flowParity = mismatchFlow % 128;
                int mismatchParity = mismatchFlow % 2;
                return false;
            }
            // Null-safe comparison: two nulls count as equal, and one null against a non-null
            // value does not.
            if (getAccountId() != null ? !getAccountId().equals(confirmRechargeFragmentArgs.getAccountId())
                    : confirmRechargeFragmentArgs.getAccountId() != null) {
                return false;
            }
            HashMap amountHashMap = this.arguments;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the seed is 42677,
            // the amount key.
            int amountSeed = 42677 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            char[] amountChars = {};
            java.lang.Object[] amountKey = new java.lang.Object[1];
            decodeString(amountSeed, amountChars, amountKey);
            boolean containsAmount = amountHashMap.containsKey(((String) amountKey[0]).intern());
            HashMap otherAmountHashMap = confirmRechargeFragmentArgs.arguments;
            // Color.red(0) is 0, giving the same amount seed, 42677.
            int otherAmountSeed = 42677 - Color.red(0);
            char[] otherAmountChars = {};
            java.lang.Object[] otherAmountKey = new java.lang.Object[1];
            decodeString(otherAmountSeed, otherAmountChars, otherAmountKey);
            if (containsAmount != otherAmountHashMap.containsKey(((String) otherAmountKey[0]).intern())) {
                return false;
            }
            if (getAmount() != null ? !getAmount().equals(confirmRechargeFragmentArgs.getAmount())
                    : confirmRechargeFragmentArgs.getAmount() != null) {
                return false;
            }
            // The remaining keys are literal strings, so presence is checked directly on both
            // maps.
            if (this.arguments.containsKey("company") != confirmRechargeFragmentArgs.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() != null ? !getCompany().equals(confirmRechargeFragmentArgs.getCompany())
                    : confirmRechargeFragmentArgs.getCompany() != null) {
                return false;
            }
            if (this.arguments.containsKey("loginData") != confirmRechargeFragmentArgs.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() != null ? !getLoginData().equals(confirmRechargeFragmentArgs.getLoginData())
                    : confirmRechargeFragmentArgs.getLoginData() != null) {
                return false;
            }
            if (this.arguments.containsKey("transportCardData") != confirmRechargeFragmentArgs.arguments.containsKey("transportCardData")) {
                int transportMismatchFlow = flowParity + 77;
                flowCounter = transportMismatchFlow % 128;
                int transportMismatchParity = transportMismatchFlow % 2;
                return false;
            }
            // transportCardData is compared last, and its result decides the return value, since
            // every other field already matched.
            if (getTransportCardData() != null) {
                int transportFlow = flowCounter + 61;
                flowParity = transportFlow % 128;
                if (transportFlow % 2 == 0) {
                    getTransportCardData().equals(confirmRechargeFragmentArgs.getTransportCardData());
                    ((java.lang.Object) null).hashCode();
                    throw null;
                }
                if (getTransportCardData().equals(confirmRechargeFragmentArgs.getTransportCardData())) {
                    return true;
                }
                int differentFlow = flowParity + 19;
                flowCounter = differentFlow % 128;
                int differentParity = differentFlow % 2;
            } else if (confirmRechargeFragmentArgs.getTransportCardData() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /** Decodes a reflected method name from {@link #NAME_BYTES}. */
    private static void decodeMethodName(int offset, byte start, short size, java.lang.Object[] out) {
        // The running value starts at 102 − 2·offset and, for each later position, has the next
        // source byte subtracted from it.
        int value = 102 - offset * 2;
        int count = size * 2;
        int position = start + 4;
        byte[] source = NAME_BYTES;
        // The result holds 1 − 2·size bytes; with size 0 that is one byte, and last is 0, so the
        // loop stores one value and returns before reading the source.
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index;
        // A null source shifts the start value by the start position; otherwise the value is used
        // unchanged.
        if (source == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor takes a high byte for every char; with 0, each char is
                // just the unsigned value of its byte.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            // The position is advanced before the read, so the first byte read is at start + 5.
            byte next = source[position];
            index++;
            value += -next;
        }
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int flow = flowParity + 121;
        flowCounter = flow % 128;
        int parity = flow % 2;
        int hashCode5 = 0;
        int hashCode;
        // Both arms run the same null test, so the parity does not change the result.
        if (parity != 0 ? getAccountId() != null : getAccountId() != null) {
            hashCode = getAccountId().hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode2;
        if (getAmount() != null) {
            hashCode2 = getAmount().hashCode();
            int amountFlow = flowParity + 61;
            flowCounter = amountFlow % 128;
            int amountParity = amountFlow % 2;
        } else {
            hashCode2 = 0;
        }
        int hashCode3;
        if (getCompany() != null) {
            int companyFlow = flowParity + 7;
            flowCounter = companyFlow % 128;
            int companyParity = companyFlow % 2;
            hashCode3 = getCompany().hashCode();
        } else {
            hashCode3 = 0;
        }
        int hashCode4;
        if (getLoginData() != null) {
            hashCode4 = getLoginData().hashCode();
            int loginFlow = flowParity + 77;
            flowCounter = loginFlow % 128;
            int loginParity = loginFlow % 2;
        } else {
            hashCode4 = 0;
        }
        if (getTransportCardData() != null) {
            int transportFlow = flowCounter + 63;
            flowParity = transportFlow % 128;
            int transportParity = transportFlow % 2;
            hashCode5 = getTransportCardData().hashCode();
        }
        // Adding 31 to the first term gives the usual 31·result + h chain starting from 1. With
        // every field null: 31 × 31 × 31 × 31 × 31 = 28629151.
        hashCode += 31;
        // int arithmetic may overflow and wrap around, which is acceptable for a hash; equal
        // instances still get equal results, because both methods read the same five values.
        return (((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        // Each getter is called once; null values print as "null" through string concatenation.
        String str = "ConfirmRechargeFragmentArgs{accountId=" + getAccountId() + ", amount=" + getAmount() + ", company=" + getCompany() + ", loginData=" + getLoginData() + ", transportCardData=" + getTransportCardData() + "}";
        int flow = flowCounter + 15;
        flowParity = flow % 128;
        int parity = flow % 2;
        return str;
    }

    /** Rethrows a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so any Throwable, checked or not, propagates
        // unchanged without a throws clause; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
