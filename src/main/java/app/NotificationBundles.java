/*
 * Turns notification actions and remote inputs into Bundles, and reads a Notification's extras
 * Bundle by reflection. The extras lookup caches the reflected field under a lock. It records
 * failure in a flag, so after one failure every later call returns null at once. Some Bundle keys
 * are built at run time by decodeString, which resolves helper methods through ReflectionCache,
 * caches them by integer id and masks each value with a static key. The key is set in the static
 * initializer. Static counters are rewritten modulo 128 along many paths and are shared by all
 * methods.
 */
package app;

import android.app.Notification;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import support.ReflectionCache;
import support.DecodeState;

class NotificationBundles {

   /**
    * Reflective handle to Notification.extras, set once on the first successful lookup and read or
    * written only while holding lock1.
    */
   private static Field notificationExtrasField = null;
  /**
   * Mask used by decodeString; assigned by initKey during static initialization, before any
   * decoding can run.
   */
  private static long key;
  /**
   * Once true, getNotificationExtrasInternal returns null without trying again.
   */
  private static boolean extrasUnavailable;
    /**
     * Guards notificationExtrasField and extrasUnavailable together.
     */
    private static final java.lang.Object lock1;
   private static final byte[] encodedData;
  private static final int encodedLength;
   /**
    * Shared counters that methods overwrite modulo 128; the parity checks elsewhere read them.
    */
   private static int callCounterA;
    private static int callCounterB;
    private  static  int cursorA;
    private static int cursorB;
    private final static java.lang.Object lock2;

    static {
        encodedData = new byte[] {};
        encodedLength = 132;
        callCounterA = 0;
        callCounterB = 1;
        cursorA = 0;
        cursorB = 1;
        {
            // The key must be in place before anything calls decodeString, which reads it.
            initKey();
        }
       lock1 = new java.lang.Object();
       lock2 = new java.lang.Object();
      // With cursorB at 1 the counter is 94, so cursorA becomes 94, the parity is even and
      // initialization completes.
      int counter = cursorB + 93;
      cursorA = counter % 128;
      if ((counter % 2 != 0)) {
          throw null;
      }
    }

     /**
      * Passes args straight to getNotificationExtrasInternal, which expects a Notification at
      * index 0.
      */
     public static java.lang.Object invokeGetExtras(java.lang.Object[] args, int code, int negatedCode, int timestamp) {
        return getNotificationExtrasInternal(args);
    }

    // Decodes a string with helper methods that are resolved by reflection and cached.
    private static void decodeString(int seed, char[] chars, java.lang.Object[] out) {
        try {
            int i = 2 % 2;
            // State shared with the reflected helpers: seed is input, and index is the cursor that
            // the helpers move; both loops end only once it passes the last char.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            int counter = callCounterB + 81;
            callCounterA = counter % 128;
            // First pass: for each char, the helper cached under id -524510709 turns it into a
            // long, and the helper under id -1484494165 moves state.index on.
            while (true) {
                int parity = counter % 2;
                if (state.index < chars.length) {
                    int index = state.index;
                    char c = chars[state.index];
                    long value;
                    try {
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Methods are cached in ReflectionCache.methodCache by integer id, so
                        // loading the class and resolving the name happen only on the first miss.
                        java.lang.Object method = ReflectionCache.methodCache.get(-524510709);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 3, TextUtils.indexOf("", '0', 0, 0) + 1440,
                                    (char) (android.os.Process.myTid() >> 22));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(first, second, (byte) (second + 1), name);
                            method = target.getMethod((String) name[0], int.class, java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(-524510709, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException; the cause,
                        // when present, is rethrown so callers see the helper's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Every stored value is XORed with the same mask, key combined with a fixed
                    // constant.
                    values[index] = value ^ (key ^ 0x59298fe33e296edfL);
                    try {
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(4
                                    - TextUtils.getCapsMode("", 0, 0),
                                    1600 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (android.os.Process.myPid() >> 22));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = target.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    counter = callCounterA + 97;
                    callCounterB = counter % 128;
                    continue;
                }
                // Second pass narrows each stored long to a char, again letting the cached helper
                // move state.index.
                char[] result = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    result[state.index] = (char) (int) values[state.index];
                    try {
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class target = (Class) ReflectionCache.loadClass(5
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    1601 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (android.os.Process.getGidForName("") + 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = target.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The method returns void, so the decoded String goes back through out[0].
                out[0] = new String(result);
                return;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions escape without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Maps each non-null Bundle to its list index, keeping the gaps left by nulls. For example,
     * [a, null, b] gives {0: a, 2: b}. An empty or all-null list returns null.
     */
    public static SparseArray<Bundle> toSparseArray(List<Bundle> bundles) {
        int i = 2 % 2;
        int size = bundles.size();
        SparseArray<Bundle> array = null;
        for (int index = 0; index < size; index++) {
            Bundle bundle = bundles.get(index);
            if (bundle != null) {
                // Created on the first non-null bundle, so all-null input allocates nothing.
                if (array == null) {
                    array = new SparseArray<>();
                    int counter = cursorB + 119;
                    cursorA = counter % 128;
                    int parity = counter % 2;
                }
                array.put(index, bundle);
                int counter = cursorA + 75;
                cursorB = counter % 128;
                int parity = counter % 2;
            }
        }
        return array;
    }

    /**
     * Reads the extras field of the Notification at o[0], storing and returning a new empty Bundle
     * when the field holds null. It returns null only when the lookup has failed.
     */
    private static java.lang.Object getNotificationExtrasInternal(java.lang.Object[] o) {
        Notification nt = (Notification) o[0];
        // The lock keeps the one-time field lookup and the failure flag consistent across threads.
        synchronized (lock1) {
            if (extrasUnavailable) {
                return null;
            }
            try {
                if (notificationExtrasField == null) {
                    Field field = Notification.class.getDeclaredField("extras");
                    // A field of the wrong type is treated as a permanent failure, like a missing
                    // one.
                    if (!Bundle.class.isAssignableFrom(field.getType())) {

                        Log.e("NotificationCompat", "Notification.extras field is not of type Bundle");
                        extrasUnavailable = true;
                        return null;
                    }
                    // setAccessible lets the later get and set succeed even if the field is not
                    // public.
                    field.setAccessible(true);
                    notificationExtrasField = field;
                }

                Bundle nte = (Bundle) notificationExtrasField.get(nt);

                if (nte == null) {
                    nte = new Bundle();
                    notificationExtrasField.set(nt, nte);
                }

                return nte;
            } catch (IllegalAccessException e) {
                Log.e("NotificationCompat", "Unable to access notification extras", e);
            } catch (NoSuchFieldException e) {
                Log.e("NotificationCompat", "Unable to access notification extras", e);
            }

            // Either caught exception ends here, and the flag turns off all later attempts.
            extrasUnavailable = true;
            return null;
        }
    }

    /**
     * Adds the action to builder, with icon id 0 when there is no icon. Returns a copy of the
     * action's extras plus its remote inputs, data-only remote inputs and generated-replies flag.
     */
    public static Bundle buildAction(Notification.Builder builder, NotificationModel.ActionCompat action) {
        int i = 2 % 2;
        int counter = cursorB + 89;
        cursorA = counter % 128;
        if (counter % 2 != 0) {
            action.getIcon();
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        androidx.core.graphics.drawable.IconCompat icon = action.getIcon();
        builder.addAction(icon != null ? icon.addByteArrays() : 0, action.getTitle(),
                action.getActionIntent());
        // Building a new Bundle copies the entries, so the action's own extras stay unchanged.
        Bundle extras = new Bundle(action.getExtras());
        if (action.getRemoteInputs() != null) {
            extras.putParcelableArray("android.support.remoteInputs", toBundleArray(action.getRemoteInputs()));
        }
        if (action.getDataOnlyRemoteInputs() != null) {
            int next = cursorB + 123;
            cursorA = next % 128;
            int parity = next % 2;
            extras.putParcelableArray("android.support.dataRemoteInputs",
                    toBundleArray(action.getDataOnlyRemoteInputs()));
        }
        extras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        return extras;
    }

    /**
     * Flattens one action into a Bundle holding icon id, title, intent, extras with the
     * generated-replies flag, remote inputs, UI flag and semantic action. The icon and title keys
     * come from decodeString, not literals.
     */
    static Bundle buildActionBundle(NotificationModel.ActionCompat action) {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        androidx.core.graphics.drawable.IconCompat icon = action.getIcon();
        int iconId;
        if (icon != null) {
            int counter = cursorA + 77;
            cursorB = counter % 128;
            if (counter % 2 == 0) {
                icon.addByteArrays();
                throw null;
            }
            iconId = icon.addByteArrays();
        } else {
            int counter = cursorA + 87;
            cursorB = counter % 128;
            int parity = counter % 2;
            iconId = 0;
        }
        // The seed is computed from platform calls at run time; intern makes repeated keys share
        // one String instance.
        int firstSeed = (byte) KeyEvent.getModifierMetaStateMask() + 64272;
        char[] firstChars = {};
        java.lang.Object[] firstDecoded = new java.lang.Object[1];
        decodeString(firstSeed, firstChars, firstDecoded);
        bundle.putInt(((String) firstDecoded[0]).intern(), iconId);
        int secondSeed = View.getDefaultSize(0, 0) + 18637;
        char[] secondChars = {};
        java.lang.Object[] secondDecoded = new java.lang.Object[1];
        decodeString(secondSeed, secondChars, secondDecoded);
        bundle.putCharSequence(((String) secondDecoded[0]).intern(), action.getTitle());
        bundle.putParcelable("actionIntent", action.getActionIntent());
        // Unlike buildAction, null extras are handled by starting from an empty Bundle.
        Bundle extras;
        if (action.getExtras() != null) {
            extras = new Bundle(action.getExtras());
        } else {
            extras = new Bundle();
        }
        extras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        bundle.putBundle("extras", extras);
        // toBundleArray returns null for null remote inputs, so this key may map to null.
        bundle.putParcelableArray("remoteInputs", toBundleArray(action.getRemoteInputs()));
        bundle.putBoolean("showsUserInterface", action.getShowsUserInterface());
        bundle.putInt("semanticAction", action.getSemanticAction());
        return bundle;
    }

    /**
     * Turns one RemoteInputCompat into a Bundle; the label's key is decoded at run time.
     */
    private static Bundle toBundle(RemoteInputCompat remoteInput) {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        bundle.putString("resultKey", remoteInput.resultKey);
        int seed = 17747 - (ViewConfiguration.getScrollBarSize() >> 8);
        char[] chars = {};
        java.lang.Object[] decoded = new java.lang.Object[1];
        decodeString(seed, chars, decoded);
        bundle.putCharSequence(((String) decoded[0]).intern(), remoteInput.label);
        bundle.putCharSequenceArray("choices", remoteInput.choices);
        bundle.putBoolean("allowFreeFormInput", remoteInput.allowFreeFormInput);
        bundle.putBundle("extras", remoteInput.extras);
        Set<String> allowedDataTypes = remoteInput.allowedDataTypes;
        // allowedDataTypes is stored only when non-empty, copied into an ArrayList because Bundle
        // stores string lists, not sets.
        if (allowedDataTypes != null && !allowedDataTypes.isEmpty()) {
            ArrayList<String> types = new ArrayList<>(allowedDataTypes.size());
            Iterator<String> iterator = allowedDataTypes.iterator();
            while (iterator.hasNext()) {
                int counter = cursorB + 125;
                cursorA = counter % 128;
                int parity = counter % 2;
                types.add(iterator.next());
                int next = cursorB + 115;
                cursorA = next % 128;
                int nextParity = next % 2;
            }
            bundle.putStringArrayList("allowedDataTypes", types);
        }
        return bundle;
    }

    /**
     * Converts remote inputs in order into an array of the same length; null input gives null.
     */
    private static Bundle[] toBundleArray(RemoteInputCompat[] remoteInputs) {
        int i = 2 % 2;
        int counter = cursorA + 29;
        cursorB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        if (remoteInputs == null) {
            return null;
        }
        Bundle[] bundles = new Bundle[remoteInputs.length];
        for (int index = 0; index < remoteInputs.length; index++) {
            int next = cursorA + 5;
            cursorB = next % 128;
            int parity = next % 2;
            bundles[index] = toBundle(remoteInputs[index]);
        }
        return bundles;
    }

    /**
     * Runs from the static initializer before the lock objects are created; decodeString depends
     * on this value.
     */
    static void initKey() {
        key = 3801964917382892349L;
    }

    /**
     * Public entry point: wraps the notification in an array and goes through invokeGetExtras, so
     * it returns null once the extras lookup has failed.
     */
    public static Bundle getNotificationExtras(Notification notification) {
        return (Bundle) invokeGetExtras(new java.lang.Object[]{notification}, 582634457, -582634457,
                (int) System.currentTimeMillis());
    }

    // Builds a string from the byte table, adding each entry to the running value.
    private static void decodeBytes(int length, int start, byte offset, java.lang.Object[] objs) {
        int scaledStart = start * 4;
        int position = 3 - length * 4;
        byte[] data = encodedData;
        int value = 102 - offset * 2;
        // The array holds 1 - 4*start bytes and the loop stops when index reaches -4*start; with
        // start 0 it writes one byte and returns.
        byte[] result = new byte[1 - scaledStart];
        int last = 0 - scaledStart;
        int index;
        if (data == null) {
            index = 0;
            value = position + last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The two-argument String constructor uses 0 as the high byte, so each byte
                // becomes one char from 0 to 255.
                objs[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value = data[position] + value;
        }
    }

    /**
     * The cast to an inferred unchecked type throws any Throwable unchanged, checked ones
     * included; the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
