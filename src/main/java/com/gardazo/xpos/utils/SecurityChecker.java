/*
 * Decides whether the device looks rooted by finding the first existing system binary directory,
 * running a process with it and checking how often "root" appears in the output. It also checks
 * whether this app's package owns the top running task. An inner broadcast receiver keeps the
 * shared wifiEnabled flag in step with wifi state broadcasts. Names for several reflective calls
 * come from decryptString, which maps a static character table through a reflectively found
 * method, shifts codes by a reflectively computed key and stores the text in a one-element array.
 * Reflection failures are rethrown unchecked through sneakyThrow, with an invocation's cause
 * preferred over its wrapper.
 */
package com.gardazo.xpos.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.gardazo.xpos.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import support.ClassLookup;
import support.DecodeState;

public class SecurityChecker {

    /**
     * Filled lazily by getInstance; it is an instance field, so each SecurityChecker caches its
     * own object.
     */
    private SecurityChecker instance;
    /**
     * Written by WifiStateReceiver, which as an inner class updates the flag of the
     * SecurityChecker instance it belongs to.
     */
    private boolean wifiEnabled;
    /**
     * Only its low two bits are used: 117 & 3 is 1, which decryptString passes to decodeKey as
     * base, and 1 - 1 = 0 as start and count.
     */
    private static final int keySeed;
    private static final byte[] keyBytes;

    static {
        keyBytes = new byte[]{};
        keySeed = 117;
        // Runs after keyBytes and keySeed are set; keyOffset, cipherFlag, charTable and decodeFlag
        // are declared later without initializers, so the values initStatics assigns here are
        // kept.
        initStatics();
    }

    /**
     * After the first call on this object, every call returns the same cached SecurityChecker.
     */
    public SecurityChecker getInstance() {
        if (instance == null) {
            instance = new SecurityChecker();
        }
        return instance;
    }

    /**
     * Returns true only when the first existing directory in paths yields runCommand output
     * containing "root" at least twice; once one directory exists, later ones are not checked.
     */
    private boolean isDeviceRooted() {
        String[] paths = {"/system/xbin/", "/system/bin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
        try {
            for (String s : paths) {
                String path = s + "";
                if (new File(path).exists()) {
                    String[] argv = {"", "", path};
                    String isRooted = runCommand(argv);
                    LogUtils.debug("isRooted=" + isRooted);
                    // indexOf and lastIndexOf differ only when there are two or more matches. For
                    // "root root" they are 0 and 5, which gives true. A single "root" gives equal
                    // indexes and false.
                    return !TextUtils.isEmpty(isRooted) && isRooted.indexOf("root") != isRooted.lastIndexOf("root");
                }
            }
            // Reached when none of the listed directories exists.
            return false;
        } catch (Exception e) {
            try {
                byte[] nameBytes = {};
                // Passed to decryptString as its length argument, where it offsets each code
                // before the code indexes the character table.
                int offset = TextUtils.lastIndexOf("", '0', 0) + 128;
                Object[] name = new Object[1];
                decryptString(nameBytes, offset, null, null, name);
                // Calls a no-argument Throwable method, named by the decoded string, on the caught
                // exception; if that call succeeds, control falls through to return false.
                Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable t) {
                // Method.invoke wraps an exception from the called method in
                // InvocationTargetException, so its cause is rethrown in preference to the
                // wrapper.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
        }
        return false;
    }


    /**
     * Returns false when the task list is empty or after a SecurityException has been handled;
     * other exceptions propagate to the caller.
     */
    private boolean isAppForeground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) asks for at most one task, the most recent, so index 0 is the
            // only entry compared.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            return !tasks.isEmpty()
                    && tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } catch (SecurityException e) {
            try {
                byte[] nameBytes = {};
                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                Object[] name = new Object[1];
                decryptString(nameBytes, offset, null, null, name);
                Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
        }
        return false;
    }

    /**
     * Starts the command and returns all of its standard output; if an exception is caught and its
     * handling completes, whatever text was read before the failure is returned.
     */
    private String runCommand(String[] command) {
        String s = "";
        ProcessBuilder processBuilder = new ProcessBuilder(command);
        Process process = null;
        try {
            process = processBuilder.start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                // readLine drops line terminators, so lines "a" and "b" become "ab"; a "root"
                // split across two lines would not match in isDeviceRooted.
                s += str;
            }
            InputStream inputStream = process.getInputStream();
            try {
                byte[] nameBytes = {};
                int offset = 127 - Color.alpha(0);
                Object[] name = new Object[1];
                decryptString(nameBytes, offset, null, null, name);
                // Invokes a no-argument InputStream method, named by the decoded string, on the
                // process output stream before the process is destroyed.
                InputStream.class.getMethod((String) name[0], (Class<?>[]) null).invoke(inputStream, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    // This rethrow sits inside the outer try, so an Exception thrown here is
                    // handled by the outer catch below; only a throwable that is not an Exception
                    // leaves the method.
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
            // Skipped when starting or reading throws, since control then jumps straight to the
            // outer catch.
            process.destroy();
        } catch (Exception e) {
            try {
                byte[] nameBytes = {};
                int offset = 127 - Gravity.getAbsoluteGravity(0, 0);
                Object[] name = new Object[1];
                decryptString(nameBytes, offset, null, null, name);
                Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
        }
        return s;
    }

    //monitor Wifi status
    final class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The key "wifi_state" and the values 1 and 3 match WifiManager's EXTRA_WIFI_STATE,
            // WIFI_STATE_DISABLED and WIFI_STATE_ENABLED. Any other state, such as enabling or
            // disabling in progress, leaves wifiEnabled unchanged.
            int wifiState = intent.getExtras().getInt("wifi_state");
            switch (wifiState) {
                case 1:
                    //wifi disabled
                    wifiEnabled = false;
                    LogUtils.info("wifi disable");
                    break;

                case 3:
                    //wifi enable
                    LogUtils.info("wifi enable");
                    if (!wifiEnabled) { // The wifi status has changed from disabled to enabled.
                        wifiEnabled = true;
                    }
                    break;
            }
        }

        /**
         * Private, so only SecurityChecker code can create the receiver, and each receiver is
         * bound to the enclosing instance whose flag it updates.
         */
        private WifiStateReceiver() {
        }
    }


    /**
     * Argument to the reflectively found key method in decryptString; the key that method returns
     * is subtracted from every decoded character.
     */
    private static int keyOffset;

    private static boolean cipherFlag;

    /**
     * Source characters for decryptString; each one is mapped through a reflective method, and
     * codes then index into the mapped copy.
     */
    private static char[] charTable;

    /**
     * When true, decryptString reads stringBytes; when false, it falls through to cipherFlag,
     * which chooses charCodes over intCodes.
     */
    private static boolean decodeFlag;

    /**
     * Package-private, so calling it again resets the four fields to these values.
     */
    static void initStatics() {
        charTable = new char[]{};
        cipherFlag = true;
        keyOffset = -5208820;
        decodeFlag = true;
    }

    // Builds a string from one of the three code arrays, mapped through the character table.
    private static void decryptString(byte[] stringBytes, int length, char[] charCodes, int[] intCodes, Object[] result) {
        // Carries the loop length and position into the reflective step helper used by the first
        // two decode loops.
        DecodeState state = new DecodeState();
        char[] table = charTable;
        // A null table skips mapping and is used unchanged below.
        if (table != null) {
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
                char current = table[index];
                char mappedChar;
                try {
                    Object[] args = {(int) current};
                    // Resolved once and cached in ClassLookup.methodCache under this id; later
                    // calls reuse the cached Method and skip the class lookup.
                    Object method = ClassLookup.methodCache.get(398342046);
                    if (method == null) {
                        method = ((Class) ClassLookup.classFor(Color.argb(0, 0, 0, 0) + 10,
                                74 - (android.os.Process.myPid() >> 22),
                                (char) (31282 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                .getMethod("", int.class);
                        ClassLookup.methodCache.put(398342046, method);
                    }
                    // Invoked with a null receiver, so the method is static; it takes the code as
                    // an int and returns a Character that replaces the table entry.
                    mappedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(t);
                }
                mapped[index] = mappedChar;
            }
            // Later lookups use the mapped copy, while charTable itself keeps its original
            // characters.
            table = mapped;
        }

        int key;
        try {
            Object[] args = {keyOffset};
            Object method = ClassLookup.methodCache.get(-648424628);
            if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Class lookupClass = (Class) ClassLookup.classFor(3
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        (ViewConfiguration.getTapTimeout() >> 16) + 1435,
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                byte first = (byte) 0;
                byte second = first;
                Object[] name = new Object[1];
                decodeKey(first, second, second, name);
                method = lookupClass.getMethod((String) name[0], int.class);
                ClassLookup.methodCache.put(-648424628, method);
            }
            // The Method is cached, but the key is computed again on every call.
            key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(t);
        }

        // initStatics sets this flag to true, so the null charCodes and intCodes passed by this
        // class's callers are never read.
        if (decodeFlag) {
            state.length = stringBytes.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                // Codes are read back to front and offset by adding length. With three codes,
                // position 0 takes stringBytes[2] + length as the table index and then subtracts
                // key.
                decoded[state.index] = (char) (table[stringBytes[state.length - 1 - state.index] + length] - key);
                // Steps the decode state through a reflectively resolved helper.
                try {
                    // The loop body never changes state.index, so the loop ends only if this
                    // helper advances it.
                    Object[] args = {state, state};
                    Object method = ClassLookup.methodCache.get(-1829869348);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int classId = 3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        int nameId = 1489 - KeyEvent.getDeadChar(0, 0);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class lookupClass = (Class) ClassLookup.classFor(classId, nameId,
                                (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)));
                        // keySeed & 3 is 1, so decodeKey gets base 1 and start and count 0, which
                        // produces a single-character name.
                        byte first = (byte) (keySeed & 3);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeKey(first, second, second, name);
                        method = lookupClass.getMethod((String) name[0], Object.class, Object.class);
                        ClassLookup.methodCache.put(-1829869348, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(t);
                }
            }
            result[0] = new String(decoded);
            return;
        }

        // Reached only when decodeFlag is false; it uses the same reversed read but subtracts
        // length from each code.
        if (cipherFlag) {
            state.length = charCodes.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                decoded[state.index] = (char) (table[charCodes[state.length - 1 - state.index] - length] - key);
                try {
                    Object[] args = {state, state};
                    // Shares its cache id with the first loop's helper, so whichever branch
                    // resolves it first supplies the Method for both.
                    Object method = ClassLookup.methodCache.get(-1829869348);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionType(0L) + 4;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class lookupClass = (Class) ClassLookup.classFor(classId,
                                1489 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) TextUtils.getCapsMode("", 0, 0));
                        byte first = (byte) (keySeed & 3);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeKey(first, second, second, name);
                        method = lookupClass.getMethod((String) name[0], Object.class, Object.class);
                        ClassLookup.methodCache.put(-1829869348, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(t);
                }
            }
            result[0] = new String(decoded);
            return;
        }

        // Used when both flags are false: indexes with intCodes minus length and advances the
        // index itself.
        state.length = intCodes.length;
        char[] decoded = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
            decoded[state.index] = (char) (table[intCodes[state.length - 1 - state.index] - length] - key);
            ++state.index;
        }
        result[0] = new String(decoded);
    }

    private void placeholder() {
    }

    /**
     * Builds count * 4 + 1 bytes. The first byte is value, and each later byte is the previous
     * value minus source[position]; position starts at 4 - 2 * start because it is incremented
     * before each read. With count 0 the size is 1, so the loop returns before reading source.
     */
    private static void decodeKey(short base, short start, int count, Object[] result) {
        int value = 101 - base * 2;
        int position = 3 - start * 2;
        int size = count * 4 + 1;
        byte[] source = keyBytes;
        byte[] decoded = new byte[size];
        int index;
        if (source == null) {
            // With no source, the starting value is reflected around size.
            value = -value + size;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            position++;
            int next = index + 1;
            decoded[index] = (byte) value;
            if (next == size) {
                // String(bytes, 0) uses 0 as the high byte, so each byte becomes a char from 0 to
                // 255.
                result[0] = new String(decoded, 0);
                return;
            }
            value = -source[position] + value;
            index = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
