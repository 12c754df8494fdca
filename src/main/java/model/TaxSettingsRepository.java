/*
 * Keeps one shared TaxSettings object and reads and writes it through SharedPrefsFacade as JSON
 * under a literal key plus a second string argument, and finds a rule by tax id. Callers get the
 * instance from getInstance and must call init before update, clear or getTaxSettingForId: update
 * needs the context that init stores, and the lookup uses the settings field that update sets. The
 * second storage argument is built at runtime by decodeString. decodeString maps characters from a
 * static table through reflected methods cached in ReflectionCache, then can rotate, reverse and
 * shift them. decodeName builds the reflected method names from a byte table, and sneakyThrow
 * rethrows any throwable without a throws clause.
 */
package model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Iterator;

import o.BaseRule;
import o.CacheUpdater;
import o.Checks;
import support.IndexHolder;
import support.ReflectionCache;
import o.SharedPrefsFacade;
import o.RulePair;
import o.TaxSettings;
import o.TaxSettingProvider;

/**
 * Tax settings repository.
 */
public class TaxSettingsRepository implements TaxSettingProvider, CacheUpdater {

    /**
     * Current settings. init, update and clear replace it, and getTaxSettingForId reads it, so
     * before init it is null. The SerializedName annotation sets the Gson key used when this
     * repository object itself is serialized.
     */
    @SerializedName("taxesSettings")
    private TaxSettings taxesSettings;

    /**
     * Application context saved by init. update reads it through getContext, so calling update
     * before init passes a null context to SharedPrefsFacade.putJson.
     */
    private Context context;

    /**
     * Created lazily by getInstance and then shared by every caller in the process.
     */
    private static TaxSettingsRepository instance = null;

    /**
     * Returns the shared repository. The first call creates it, but nothing is loaded then, so the
     * caller still has to run init before using the settings.
     */
    public static TaxSettingsRepository getInstance() {
        int i = 2 % 2;
        int i1 = stateCounterD + 99;
        stateCounterC = i1 % 128;
        int i2 = i1 % 2;
        // Construction happens only on the first call. The constructor takes no context, which is
        // why init is a separate step.
        if (instance == null) {
            instance = new TaxSettingsRepository();
        }
        TaxSettingsRepository current = instance;
        int i3 = stateCounterD + 113;
        stateCounterC = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return current;
    }

    /**
     * Returns the application context stored by init, or null if init has not yet run.
     */
    public Context getContext() {
        int i = 2 % 2;
        int i1 = stateCounterC + 119;
        int i2 = stateCounterD = i1 % 128;
        int i3 = i1 % 2;
        Context context = this.context;
        int i4 = i2 + 5;
        stateCounterC = i4 % 128;
        int i5 = i4 % 2;
        return context;
    }

    /**
     * Initialize the repository with application context and load the stored tax settings.
     *
     * @param context Application context.
     */
    public void init(Context context) {
        // The outer catch sends every throwable through sneakyThrow, including causes rethrown
        // from the reflective call below. This lets init declare no checked exceptions.
        try {
            // Locking on this stops two concurrent init calls from interleaving the context
            // assignment, the load and the default write.
            synchronized (this) {
                // Keeps the long-lived application context rather than the caller's context, so
                // holding it in a static singleton does not pin an activity.
                this.context = context.getApplicationContext();
                try {
                    // The anonymous TypeToken subclass captures TaxSettings as a runtime Type, and
                    // getJson receives that Type to deserialize the stored JSON.
                    Type type = new TypeToken<TaxSettings>() {
                    }.getType();
                    byte[] bArr = {};
                    int[] iArr = {};
                    Object[] objArr = new Object[1];
                    // decodeString puts a String into objArr[0], and getJson uses it as its third
                    // argument. intern() returns the canonical instance of that string.
                    decodeString(iArr, true, bArr, objArr);
                    TaxSettings taxSettings = (TaxSettings) SharedPrefsFacade.getJson("taxSettingsProvider.taxSettings", context, ((String) objArr[0]).intern(), type);
                    // When a stored value is found, passing it to update sets the field and writes
                    // it back. The return then skips the default settings below.
                    if (taxSettings != null) {
                        update(taxSettings);
                        return;
                    }
                } catch (Exception e) {
                    // A failed load is not propagated. A Throwable method whose name comes from
                    // decodeAltString is invoked on e by reflection, and control then falls
                    // through to the default settings.
                    try {
                        byte[] bArr2 = {};
                        int[] iArr2 = {};
                        Object[] objArr2 = new Object[1];
                        decodeAltString(false, iArr2, bArr2, objArr2);
                        Throwable.class.getMethod((String) objArr2[0], new Class[0]).invoke(e, new Object[0]);
                    } catch (Throwable th) {
                        // Method.invoke wraps any exception thrown by the invoked method, so the
                        // original cause is thrown when there is one. Otherwise the reflective
                        // failure itself is thrown.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // Reached when nothing was stored (getJson returned null) or when loading threw. A
                // fresh TaxSettings becomes the current value and is saved through update.
                update(new TaxSettings());
            }
        } catch (Throwable t) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(t);
        }
    }

    /**
     * Update taxes settings.
     *
     * @param taxesSettings Tax settings
     */
    @Override
    public void update(TaxSettings taxesSettings) {
        int i = 2 % 2;
        int i1 = stateCounterC + 55;
        stateCounterD = i1 % 128;
        int i2 = i1 % 2;
        // The field is assigned before the write, so later lookups already see the new settings
        // even if putJson then throws.
        this.taxesSettings = taxesSettings;
        // Comes from init. Before init this is null, and putJson receives it unchanged.
        Context context2 = getContext();
        byte[] bArr = {};
        int[] iArr = {};
        Object[] objArr = new Object[1];
        // decodeString gets the same arguments that init uses for its read, so this write goes
        // with that read under the same literal key.
        decodeString(iArr, true, bArr, objArr);
        SharedPrefsFacade.putJson("taxSettingsProvider.taxSettings", taxesSettings, context2, ((String) objArr[0]).intern());
        int i3 = stateCounterC + 25;
        stateCounterD = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * clear all settings. RESET TO DEFAULT.
     */
    @Override
    public void clear() {
        int i = 2 % 2;
        // Resets by saving a new default TaxSettings. Through update this replaces both the field
        // and the stored copy.
        update(new TaxSettings());
        int i1 = stateCounterD + 83;
        stateCounterC = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Return the tax setting whose tax id matches the given one.
     *
     * @param id - tax id to find
     * @return the matching setting, or null if there is none
     */
    @Override
    public BaseRule getTaxSettingForId(String id) {
        int i = 2 % 2;
        // Copies the field to a local. If init has not run the field is null, and the
        // getExtraRules call throws NullPointerException.
        TaxSettings taxesSettings = this.taxesSettings;
        // The id argument goes to Checks.notNullParameter before the scan starts.
        Checks.notNullParameter(id, "");
        // Scans the extra rules in iterator order and returns the first rule whose RulePair id
        // matches. Any later rules with the same id are never reached. An empty list, or no match,
        // ends in the null return.
        Iterator<BaseRule> iterator = taxesSettings.getExtraRules().iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            RulePair taxId = null;
            if (!hasNext) {
                return null;
            }
            int i1 = stateCounterC + 121;
            stateCounterD = i1 % 128;
            if (i1 % 2 == 0) {
                break;
            }
            BaseRule next = iterator.next();
            RulePair ruleTaxId = next.rule;
            // A rule without a RulePair goes to Checks.check, and taxId stays null in that case.
            if (ruleTaxId != null) {
                taxId = ruleTaxId;
            } else {
                Checks.check("");
            }
            // Both ids are compared as Object through Checks.equal. For example, a rule whose
            // RulePair id is "VAT" matches a request for "VAT", and that rule is returned.
            if (Checks.equal((Object) taxId.getId(), (Object) id)) {
                int i2 = stateCounterC + 11;
                stateCounterD = i2 % 128;
                int i3 = i2 % 2;
                return next;
            }
        }
        RulePair taxId = iterator.next().rule;
        throw null;
    }

    /**
     * Decodes a string from the primary character table into out[0].
     */
    private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] out) {
        // Steps in order: map the whole char table, copy a window of it, remap each char together
        // with the previous output char, rotate, reverse, then subtract the shift. params holds
        // offset, length, shift and rotation, and it needs at least four entries.
        try {
            int i = 2 % 2;
            IndexHolder indexHolder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = charTable;
            Throwable error;
            decode:
            {
                // Each table char goes through a reflected method with one int argument. The
                // Method is looked up once and kept in ReflectionCache under a fixed key, so later
                // calls skip class loading and name decoding.
                if (source != null) {
                    int i5 = stateCounterA + 79;
                    stateCounterB = i5 % 128;
                    int tableLength;
                    char[] mapped;
                    if (i5 % 2 == 0) {
                        tableLength = source.length;
                        mapped = new char[tableLength];
                    } else {
                        tableLength = source.length;
                        mapped = new char[tableLength];
                    }
                    for (int index = 0; index < tableLength; index++) {
                        int i7 = stateCounterA + 103;
                        stateCounterB = i7 % 128;
                        int i8 = i7 % 2;
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cache.get(-647888390);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                        >> 8) + 4, 1435 - View.getDefaultSize(0, 0), (char) View.resolveSize(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), nameOut);
                                // The method name comes from decodeName and the class from
                                // ReflectionCache.loadClass. The result is stored in the cache so
                                // this lookup runs only once per process.
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.cache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure stores the throwable and leaves the labeled block. The
                            // code after the block throws its cause when there is one, otherwise
                            // the throwable itself.
                            error = th;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset. offset + length must fit inside the
                // table, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(source, offset, chars, 0, length);
                // When flags are given, each char is remapped by one of two cached methods with
                // two int arguments, chosen by whether flags[i] == 1. Each call also receives the
                // previous output char, which starts at '\0', so every output char depends on all
                // earlier ones.
                if (flags != null) {
                    int i5 = stateCounterB + 45;
                    stateCounterA = i5 % 128;
                    int i6 = i5 % 2;
                    char[] decoded = new char[length];
                    indexHolder.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (indexHolder.index >= length) {
                            chars = decoded;
                            break;
                        }
                        int i7 = stateCounterB + 89;
                        stateCounterA = i7 % 128;
                        if (i7 % 2 != 0 ? flags[indexHolder.index] == 1 : flags[indexHolder.index] == 1) {
                            int index = indexHolder.index;
                            char c = chars[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(-2099486902);
                                if (method == null) {
                                    int i8 = 24 - (android.os.Process.myPid() >> 22);
                                    float minVolume = AudioTrack.getMinVolume();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(i8,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1335,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b1, (byte) b1, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.cache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = indexHolder.index;
                            char c = chars[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(-195520454);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            1473 - View.MeasureSpec.getSize(0),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 3);
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 3), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.cache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Here a failure is rethrown directly instead of leaving the
                                // labeled block. The caller still sees the same
                                // cause-or-throwable, through the outer sneakyThrow.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            decoded[index] = charValue;
                        }
                        // previous is read at the current index before the index moves on, so this
                        // step's output is fed into the next step.
                        previous = decoded[indexHolder.index];
                        try {
                            // Nothing else in this loop changes indexHolder.index. The loop
                            // therefore ends only when this reflected call, which receives
                            // indexHolder as both arguments, moves the index up to length.
                            Object[] args = {indexHolder, indexHolder};
                            Object method = ReflectionCache.cache.get(470937585);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) ReflectionCache.loadClass((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5,
                                        TextUtils.getOffsetAfter("", 0) + 1489, (char) TextUtils.getOffsetBefore("", 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 2), nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.cache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                    }
                }
                int next;
                // Rotates left by rotation places: copy[rotation..] moves to the front and
                // copy[0..rotation) goes to the end. For example, "abcde" with rotation 2 gives
                // "cdeab". rotation larger than length makes split negative, and arraycopy then
                // throws.
                if (rotation > 0) {
                    int i6 = stateCounterB + 63;
                    stateCounterA = i6 % 128;
                    int i7 = i6 % 2;
                    char[] copy = new char[length];
                    next = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    next = 0;
                }
                // Reversal runs after rotation. For example, "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        indexHolder.index = next;
                        if (indexHolder.index >= length) {
                            break;
                        }
                        int i6 = stateCounterA + 65;
                        stateCounterB = i6 % 128;
                        int i7 = i6 % 2;
                        reversed[indexHolder.index] = chars[length - indexHolder.index - 1];
                        next = indexHolder.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from each char. For example, shift 3 turns 'd' into 'a', and
                // a result below zero wraps through the char cast. A shift of zero or less leaves
                // the chars unchanged.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        indexHolder.index = position;
                        if (indexHolder.index >= length) {
                            break;
                        }
                        chars[indexHolder.index] = (char) (chars[indexHolder.index] - params[2]);
                        position = indexHolder.index + 1;
                    }
                }
                // The method returns void, so the String goes back through out[0] and callers cast
                // it.
                out[0] = new String(chars);
                return;
            }
            // Reached only through break decode. The cause of a reflective wrapper is thrown first
            // so that the underlying exception surfaces.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes a string from the secondary character table into out[0].
     */
    private static void decodeAltString(boolean reverse, int[] params, byte[] flags, Object[] out) {
        // Same steps as decodeString, but it reads altCharTable, updates no counters and takes
        // reverse as its first parameter. Every failure in its loops, including the second
        // remapping branch, leaves through the labeled block.
        try {
            IndexHolder indexHolder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = TaxSettingsRepository.altCharTable;
            Throwable error;
            decode:
            {
                if (source != null) {
                    int tableLength = source.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Shares the cache key with decodeString, so whichever method runs
                            // first resolves the Method and the other reuses it. The same holds
                            // for the other three keys below.
                            Object method = ReflectionCache.cache.get(-647888390);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                        >> 8) + 4, android.os.Process.getGidForName("") + 1436,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.cache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    indexHolder.index = 0;
                    char previous = '\0';
                    while (indexHolder.index < length) {
                        if (flags[indexHolder.index] == 1) {
                            int index = indexHolder.index;
                            char c = chars[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(-2099486902);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(24
                                            - Drawable.resolveOpacity(0, 0), 1334 - TextUtils.indexOf("", '0'),
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b1, (byte) b1, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.cache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = indexHolder.index;
                            char c = chars[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(-195520454);
                                if (method == null) {
                                    int i4 = 4 - Gravity.getAbsoluteGravity(0, 0);
                                    int i5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1473;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(i4, i5,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 3);
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 3), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.cache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        previous = decoded[indexHolder.index];
                        // As in decodeString, only this reflected call on indexHolder can move the
                        // index. The while condition depends on it to reach length.
                        try {
                            Object[] args = {indexHolder, indexHolder};
                            Object method = ReflectionCache.cache.get(470937585);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        1488 - TextUtils.indexOf("", '0'),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 2), nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.cache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                    }
                    // Here the remapped array replaces chars after the loop finishes, not inside
                    // it. Either way the later steps work on the remapped chars.
                    chars = decoded;
                }
                int next;
                if (rotation > 0) {
                    char[] copy = new char[length];
                    next = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    next = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        indexHolder.index = next;
                        if (indexHolder.index >= length) {
                            break;
                        }
                        reversed[indexHolder.index] = chars[length - indexHolder.index - 1];
                        next = indexHolder.index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        indexHolder.index = position;
                        if (indexHolder.index >= length) {
                            break;
                        }
                        // The shift is read from params[2] again rather than from the local, and
                        // the two are the same value.
                        chars[indexHolder.index] = (char) (chars[indexHolder.index] - params[2]);
                        position = indexHolder.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Table read by decodeName. Each entry is the amount subtracted to get the next output byte.
     */
    private static final byte[] nameBytes = {};

    private static final int nameSeed;

    /**
     * The four counters are updated modulo 128 by most methods here. Their parity picks branches
     * in getInstance, getTaxSettingForId and decodeString.
     */
    private static int stateCounterA;

    private static int stateCounterB;

    private static int stateCounterC;

    private static int stateCounterD;

    /**
     * Source table for decodeAltString, assigned by initAltCharTable during class initialization.
     */
    private static char[] altCharTable;

    /**
     * Source table for decodeString, assigned in the static block after initAltCharTable.
     */
    private static char[] charTable;

    static {
        // The static block runs once when the class loads, before any static method here, so the
        // counters and both tables are set before any decoding starts.
        nameSeed = 150;
        stateCounterA = 0;
        stateCounterB = 1;
        stateCounterC = 0;
        stateCounterD = 1;
        initAltCharTable();
        charTable = new char[]{};
    }

    /**
     * Package-private. Calling it again replaces altCharTable with a new array built from the same
     * literal.
     */
    static void initAltCharTable() {
        altCharTable = new char[]{};
    }

    /**
     * Builds a reflected member name from the name byte table into out[0].
     */
    private static void decodeName(byte count, int seed, byte start, Object[] out) {
        // Builds count * 3 + 1 bytes. The first is seed + 118, and each following byte is the
        // previous one minus the next table entry, read from index 4 - start * 4 onward. For
        // example, count 0 and seed 1 give a single byte with value 119.
        int position = 4 - start * 4;
        byte[] table = nameBytes;
        int current = seed + 118;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        decode:
        {
            int index;
            int step;
            if (table == null) {
                index = 0;
                step = last;
            } else {
                int slot = 0;
                result[slot] = (byte) current;
                index = slot + 1;
                // With count 0 the result is finished after the first byte, and the table is never
                // read.
                if (slot == last) {
                    break decode;
                }
                step = table[position];
            }
            while (true) {
                current += -step;
                position++;
                int slot = index;
                result[slot] = (byte) current;
                index = slot + 1;
                if (slot == last) {
                    break;
                }
                step = table[position];
            }
        }
        // String(byte[], int) with a high byte of 0 turns each byte into the char with the same
        // low eight bits. A byte that the cast made negative becomes a char from 128 to 255.
        out[0] = new String(result, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original throwable is thrown unchanged and
        // unchecked. Callers write throw sneakyThrow(t) only so the compiler sees that the path
        // ends.
        throw (T) thrown;
    }
}
