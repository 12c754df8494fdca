/*
 * Builds a single-stream SoundPool, loads a sound from a SonicAsset, and plays it on the main
 * thread after a delay read from the asset's config. loadSound must run first: it creates the
 * pool, registers a load-complete listener carrying both callbacks, and stores the sound id and
 * delay that playAfterDelay later reads. An IOException while loading is logged and reported
 * through onFailure; other throwables are rethrown unchecked through sneakyThrow. Private helpers
 * assemble strings from static tables and reflectively found methods cached in
 * ReflectionHelper.methodCache, and those strings name Throwable methods called on caught
 * exceptions.
 */
package o;

import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import support.IndexHolder;
import support.ReflectionHelper;
import kotlin.Unit;

/**
 * SonicSoundController
 * Manages loading and playing sound effects using SoundPool.
 * Handles delay and status logging.
 */
public final class SonicSoundController {
    /**
     * Created by loadSound and null before it runs.
     */
    SoundPool soundPool;
    /**
     * Milliseconds playAfterDelay waits before posting playback, taken from the config key
     * soundDelayInMillis.
     */
    private int soundDelayMillis;
    /**
     * Stays -1 until loadSound gets an id from the asset.
     */
    int soundId = -1;
    /**
     * Result of parseDelay on the asset's duration string, or 0 when that string is not a number.
     */
    long parsedDelay;
    boolean ready;
    boolean enabled;

    /**
     * Loads the sound and sets up playback within SoundPool.
     */
    public final void loadSound(
        SonicAsset buttons,
        Function0<Unit> onSuccess,
        Function0<Unit> onFailure
    ) {
        // The outer try lets any throwable, checked or not, leave through sneakyThrow without
        // being declared.
        try {
            AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();

            // setMaxStreams(1) allows only one concurrent stream in this pool.
            SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attributes)
                .build();

            this.soundPool = pool;

            // The listener is set before getSoundId is handed the pool; GardazoTransactionResult
            // receives this controller and both callbacks.
            pool.setOnLoadCompleteListener(new GardazoTransactionResult(this, onSuccess, onFailure));

            try {
                this.soundId = buttons.getSoundId(this.soundPool);
                this.soundDelayMillis = buttons.getConfig().getInt("soundDelayInMillis");

                Log.d("SonicSoundController", " soundId : " + this.soundId + ", sound delay : " + soundDelayMillis);
                this.parsedDelay = parseDelay(buttons);
            } catch (IOException e) {
                String message;
                try {
                    byte[] mask = {};
                    int[] params = {};
                    Object[] name = new Object[1];
                    decryptString(mask, params, false, name);
                    // The method name comes from decryptString with reverse set to false and is
                    // invoked with no arguments on the exception; the result is cast to String for
                    // the log line.
                    message = (String) Throwable.class.getMethod((String) name[0]).invoke(e);
                } catch (Throwable reflectionError) {
                    // A failed reflective call is unwrapped one level to its cause before being
                    // rethrown, and the outer catch then rethrows it unchecked.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                Log.e("SonicSoundController", "Error from sound controller : " + message);
                onFailure.invoke();
            }
        } catch (Throwable error) {
            // sneakyThrow throws by itself; writing throw in front only tells the compiler the
            // method ends here.
            throw sneakyThrow(error);
        }
    }

    /**
     * Schedules the playback task on the main thread after the configured delay.
     */
    public final void playAfterDelay(Function0<Unit> onStart, Function0<Unit> onEnd) {
        // The id is read only for this log line.
        int id = this.soundId;
        Log.v("SonicSoundController", " Sound id value is " + id);

        // A Handler on the main looper makes DelayedPlaybackTask run on the UI thread whatever
        // thread calls this; a delay of 0 still defers it to a later loop pass.
        Handler handler = new Handler(Looper.getMainLooper());
        // The task receives onEnd before onStart.
        handler.postDelayed(
            new DelayedPlaybackTask(this, onEnd, onStart),
            this.soundDelayMillis
        );
    }

    /**
     * Parses the value reported by the buttons as a long; 0 when it is not a number.
     */
    private static long parseDelay(SonicAsset buttons) {
        // A duration of "250" gives 250, while "abc" or null makes parseLong throw and leaves
        // delay at 0.
        try {
            String delayStr = buttons.getDuration();
            long delay = 0;

            try {
                delay = Long.parseLong(delayStr);
            } catch (Exception e) {
                // On a parse failure a Throwable method named by decryptString with reverse set to
                // true is invoked on the exception and its result dropped; delay stays 0 unless
                // that reflective call throws.
                try {
                    byte[] mask = {};
                    int[] params = {};
                    Object[] name = new Object[1];
                    decryptString(mask, params, true, name);
                    Throwable.class.getMethod((String) name[0]).invoke(e);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }

            return delay;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static char[] charTable = {};

    private static final byte[] keyTable = {};

    private static final int seed = 0x65;

    /**
     * Decodes a string from the character table; the result is used as a reflective method name.
     */
    private static void decryptString(byte[] mask, int[] params, boolean reverse, Object[] out) {
        // Works on params as {start, length, shift, rotation}: every table char is mapped through
        // an int-to-char method, the slice [start, start+length) is copied, each char passes
        // through one of two two-argument methods picked by mask, then the text is rotated,
        // optionally reversed, shifted down, and written to out[0].
        try {
            // Mutable index shared with the reflective step helper; inside the mask loop, that
            // helper is the only code that advances it.
            IndexHolder i = new IndexHolder();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];

            char[] table = charTable;
            if (table != null) {
                int tableLen = table.length;
                char[] buffer = new char[tableLen];
                for (int pos = 0; pos < tableLen; pos++) {
                    Object[] args = {(int) table[pos]};
                    // On a cache hit the stored Method is reused; on a miss the class is resolved,
                    // the name built, and the Method stored under the same key.
                    Object method = ReflectionHelper.methodCache.get(-647888390);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> owner = (Class<?>) ReflectionHelper.resolveClass(
                            TextUtils.indexOf("", '0') + 5,
                            Color.rgb(0, 0, 0) + 16778651,
                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
                        );
                        byte k1 = (byte) (seed & 3);
                        byte k2 = (byte) (k1 - 1);
                        Object[] name = new Object[1];
                        buildMethodName(k1, k2, k2, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-647888390, method);
                    }
                    // Invoked statically with the char as an int; the returned Character is
                    // unboxed into the buffer.
                    buffer[pos] = (Character) ((Method) method).invoke(null, args);
                }
                // Only the local reference changes, so charTable is not modified and each call
                // maps from the same source.
                table = buffer;
            }

            // If start+length runs past the table, arraycopy throws, and the catch below rethrows
            // that.
            char[] fragment = new char[length];
            System.arraycopy(table, start, fragment, 0, length);

            // mask[j] equal to 1 picks the first method for position j, and any other value picks
            // the second; mask must hold at least length entries.
            if (mask != null) {
                char[] temp = new char[length];
                i.index = 0;
                // previous starts at '\0' and then holds the last output char, so each position
                // depends on the one before it.
                char previous = '\0';
                while (i.index < length) {
                    if (mask[i.index] == 1) {
                        int pos = i.index;
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) fragment[i.index];
                        Object method = ReflectionHelper.methodCache.get(-2099486902);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> owner = (Class<?>) ReflectionHelper.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 24,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1335,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)
                            );
                            byte k1 = (byte) 0;
                            byte k2 = (byte) k1;
                            Object[] name = new Object[1];
                            buildMethodName(k1, k2, k2, name);
                            method = owner.getMethod((String) name[0], int.class, int.class);
                            ReflectionHelper.methodCache.put(-2099486902, method);
                        }
                        temp[pos] = (Character) ((Method) method).invoke(null, args);
                    } else {
                        int pos = i.index;
                        Object[] args = new Object[2];
                        args[1] = (int) previous;
                        args[0] = (int) fragment[i.index];
                        Object method = ReflectionHelper.methodCache.get(-195520454);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionHelper.resolveClass(
                                Color.argb(0, 0, 0, 0) + 4,
                                1473 - (android.os.Process.myTid() >> 22),
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)
                            );
                            byte k1 = (byte) 3;
                            byte k2 = (byte) (k1 - 3);
                            Object[] name = new Object[1];
                            buildMethodName(k1, k2, k2, name);
                            method = owner.getMethod((String) name[0], int.class, int.class);
                            ReflectionHelper.methodCache.put(-195520454, method);
                        }
                        temp[pos] = (Character) ((Method) method).invoke(null, args);
                    }
                    previous = temp[i.index];

                    // advances i.index
                    Object[] args = {i, i};
                    Object method = ReflectionHelper.methodCache.get(470937585);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> owner = (Class<?>) ReflectionHelper.resolveClass(
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3,
                            TextUtils.indexOf("", "", 0) + 1489,
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0)
                        );
                        byte k1 = (byte) 2;
                        byte k2 = (byte) (k1 - 2);
                        Object[] name = new Object[1];
                        buildMethodName(k1, k2, k2, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(470937585, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                fragment = temp;
            }

            // Rotates left by rotation: length 5, rotation 2 turns "abcde" into "cdeab".
            if (rotation > 0) {
                char[] temp = new char[length];
                System.arraycopy(fragment, 0, temp, 0, length);
                System.arraycopy(temp, 0, fragment, length - rotation, rotation);
                System.arraycopy(temp, rotation, fragment, 0, length - rotation);
            }

            if (reverse) {
                char[] temp = new char[length];
                for (i.index = 0; i.index < length; i.index++) {
                    temp[i.index] = fragment[length - i.index - 1];
                }
                fragment = temp;
            }

            // Subtracts params[2] from each char code; 'd' with shift 3 becomes 'a', and results
            // wrap as 16-bit chars.
            if (shift > 0) {
                for (i.index = 0; i.index < length; i.index++) {
                    int index = i.index;
                    fragment[index] -= params[2];
                }
            }

            out[0] = new String(fragment);
        } catch (Throwable error) {
            // Reflective failures are unwrapped one level to their cause before the unchecked
            // rethrow.
            Throwable cause = error.getCause();
            throw sneakyThrow(cause != null ? cause : error);
        }
    }

    /**
     * Builds a string from the key table, one byte per step.
     */
    private static void buildMethodName(byte k1, short k2, int k3, Object[] result) {
        // val starts at k1+118, and each byte after the first adds the next keyTable entry, read
        // from index 4-3*k3; the output has 1-2*k2 bytes, so k2 = -1 gives val, val+src[idx],
        // val+src[idx]+src[idx+1].
        int idx = 4 - k3 * 3;
        byte[] src = keyTable;
        int val = k1 + 118;
        byte[] target = new byte[1 - k2 * 2];
        int pos = 0;
        if (src == null) {
            val += target.length;
            idx++;
        }
        while (true) {
            target[pos] = (byte) val;
            int nextPos = pos + 1;
            if (nextPos == target.length) break;
            val += src[idx];
            idx++;
            pos = nextPos;
        }
        // The hibyte constructor with 0 maps each byte b to the char b & 0xFF, with no charset
        // involved.
        result[0] = new String(target, 0);
    }

    /**
     * The cast to T is erased, so the throwable is rethrown unchanged and unwrapped; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
