/*
 * Loads the version configuration list. readConfig prefers the file kept by VersionConfigStorage
 * in internal storage, falls back to the bundled raw resource, and parses the text with Gson.
 * loadConfig wraps readConfig: on any exception it logs a message built through reflection and
 * returns an empty list. The public context is also used by the callbacks that save downloaded
 * config and record the check date. The private static helpers build a method name at runtime for
 * that log message.
 */
package o;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;
import support.DecodeState;
import support.ReflectionHelper;

public final class VersionConfigManager {
    private static final byte[] NAME_DATA = {};
    private static final int NAME_OFFSET;
    private static long decodeKey;
    public final Context context;
    public final long cacheDurationMillis;
    public final String versionConfigFileName;

    static {
        NAME_OFFSET = 159;
        decodeKey = 782730981636445586L;
    }

    public interface ConfigCallback {
        void onConfigLoaded(List<VersionConfigEntry> list);
    }

    /**
     * The file name is fixed, and the cache duration is 7 days, which is 604,800,000 ms.
     */
    public VersionConfigManager(Context context) {
        this.context = context;
        this.versionConfigFileName = "version_config.json";
        this.cacheDurationMillis = TimeUnit.DAYS.toMillis(7L);
    }

    /**
     * Builds a string from encoded chars. DecodeState.prepare derives a working array from the key
     * and the seed. From index 4 on, each char is replaced by the result of a reflectively found
     * method, given that char XORed with one of the first four chars, its offset and the key. The
     * first four chars are not part of the result.
     */
    private static void decodeString(int seed, char[] encoded, java.lang.Object[] result) {
        try {
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.prepare(decodeKey ^ 0x6b41b274e570c68dL, encoded, seed);
            state.index = 4;
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int index = state.index;
                long value = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = decodeKey;
                Throwable error;
                failure: {
                    char decoded;
                    try {
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // Resolved Method objects are cached in ReflectionHelper.cache under a
                        // fixed integer, so each reflective lookup happens once.
                        java.lang.Object method = ReflectionHelper.cache.get(-1235113930);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionHelper.resolveClass(4
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 1436,
                                    (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionHelper.cache.put(-1235113930, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break failure;
                    }
                    chars[index] = decoded;
                    try {
                        // state.index is never changed in this loop body, so the loop only
                        // progresses through this reflective call, which receives the state.
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = ReflectionHelper.cache.get(234402381);
                        if (method == null) {
                            method = ((Class) ReflectionHelper.resolveClass(9
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 174,
                                    (char) (TextUtils.lastIndexOf("", '0') + 726)))
                                    .getMethod("", java.lang.Object.class, java.lang.Object.class);
                            ReflectionHelper.cache.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                }
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // when present to surface the original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four leading chars, which only served as XOR inputs.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any Throwable, checked ones included, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    public final List<VersionConfigEntry> loadConfig() {
        try {
            List list;
            try {
                list = readConfig();
            } catch (Exception e) {
                String message;
                try {
                    // PointF.length(0, 0) is 0, so the comparison yields 0 and the seed is 1 - 0 =
                    // 1.
                    float length = PointF.length(0.0F, 0.0F);
                    int seed = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    char[] encoded = {};
                    java.lang.Object[] result = new java.lang.Object[1];
                    decodeString(seed, encoded, result);
                    // Invokes, on e, the no-argument Throwable method whose name decodeString
                    // produced, and uses its return value as the logged text.
                    message = (String) Throwable.class.getMethod((String) result[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Log.e("VersionConfigManager", new StringBuilder().append("Error while reading version config, error=").append(message).toString());
                // Falls back to an empty list, so callers such as the adapter's failure path
                // always get a list back.
                list = (List) EmptyListHolder.INSTANCE;
            }
            return list;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final List<VersionConfigEntry> readConfig() throws IOException {
        InputStream resources;
        try {
            // The stored file wins whenever it exists at the path VersionConfigStorage reports.
            if (new File(VersionConfigStorage.INSTANCE.getConfigFilePath(this.context)).exists()) {
                Log.i("VersionConfigManager", "Loading internal storage versionConfig");
                File file = new File(VersionConfigStorage.INSTANCE.getConfigFilePath(this.context));
                resources = new FileInputStream(file);
            } else {
                Log.i("VersionConfigManager", "Loading embedded versionConfig");
                resources = this.context.getResources().openRawResource(R.raw.version_config);
            }
        } catch (Exception unused) {
            resources = this.context.getResources().openRawResource(R.raw.version_config);
        }
        // Lines are joined without separators. JSON allows no raw line breaks inside strings, so
        // dropping them does not change the parsed value.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(resources));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                sb.append(readLine);
            } else {
                String sb2 = sb.toString();
                java.lang.reflect.Type type = new VersionConfigListType().getType();
                return (List) new Gson().fromJson(sb2, type);
            }
        }
    }

    /**
     * Builds a byte array of length*2+1 bytes. The first byte is first*2+122, and each later byte
     * adds the next NAME_DATA entry, starting at position 4 - second*3. With the call's zero
     * arguments the size is 1, so the loop writes one byte and returns before reading NAME_DATA.
     */
    private static void decodeName(int first, int second, short length, java.lang.Object[] out) {
        int value = first * 2 + 122;
        int position = 4 - second * 3;
        byte[] source = NAME_DATA;
        int size = length * 2 + 1;
        byte[] bytes = new byte[size];
        int index;
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + size;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with the same low byte and a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = source[position];
            position++;
            index = next;
            value += step;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from methods that do not declare
     * it. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
