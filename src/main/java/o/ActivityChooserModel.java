/*
 * Tracks a list of chooser activities and a weighted history of past choices, reads that history
 * from an XML file in app-private storage, and writes it back on a background thread. Public
 * accessors synchronize on one lock, call ensureLoaded, then read either the activity list or the
 * history list. A choice made through setActivity becomes a HistoricalRecord that
 * addHistoricalRecord appends, trims to maxHistorySize and passes on to dispatch, which picks
 * readHistory or persistHistoryIfNeeded from the sum of its two selectors. Persisting copies the
 * records and hands them, with the file name, to HistoryPersistTask, which sets historyDirty after
 * each attempt so a later loadHistoryIfNeeded can act. Several strings, including the encoding
 * names given to the XML parser and serializer and the names of stream methods, are built at run
 * time by the decode helpers through methods fetched and cached via ReflectionCache.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import support.ReflectionCache;
import support.CharDecodeState;
import common.TableDecodeState;
import support.BlockDecodeState;

/**
 * Extends DataSetObservable, so notifyChanged, called after a reported history load or an added
 * record, reaches every registered observer.
 */
public class ActivityChooserModel extends DataSetObservable {
    /**
     * Tag for every Log.e call here, both when reading the history and when HistoryPersistTask
     * writes it.
     */
    static final String LOG_TAG = "ActivityChooserModel";
    private static int counterA = 0;
    private static int counterB = 1;
    private static final byte[] emptyBytes = new byte[]{
    };
    private static final int magicLength = 44;

    /**
     * Monitor that size, getActivity, getActivityIndex, getDefaultActivity, setActivity and
     * historicalSize hold while they load and read the lists; getLaunchIntent also enters it.
     */
    private java.lang.Object lock;
    /**
     * Candidate activities in display order; index 0 is what getDefaultActivity returns, and
     * setActivity reads both the chosen index and index 0.
     */
    private List<ActivityRecord> activities;

    /**
     * Choice history, oldest first: addHistoricalRecord appends at the end and trimHistory removes
     * from index 0. readHistory clears and refills this same list object in file order, so
     * anything holding the reference sees the new contents.
     */
    private List<HistoricalRecord> historicalRecords;

    private Intent launchIntent;
    /**
     * Set only in loadHistoryIfNeeded when it starts a read; persistHistoryIfNeeded throws
     * IllegalStateException while it is false, so no save can run before the history has been
     * marked loaded.
     */
    private boolean historyLoaded;

    /**
     * Upper bound trimHistory holds historicalRecords to; it is checked against the list size
     * after each load step and each added record.
     */
    private int maxHistorySize;

    /**
     * Marks the in-memory history as differing from what was last written; trimHistory sets it,
     * and persistHistoryIfNeeded clears it before scheduling a write and skips the write while it
     * is false.
     */
    private boolean pendingSave;

    /**
     * Package-private so HistoryPersistTask can set it after writing; loadHistoryIfNeeded only
     * considers reading the file while it is true and clears it when it does.
     */
    boolean historyDirty;

    /**
     * Used for openFileInput in readHistory and openFileOutput in the persist task, so the history
     * file lives in this context's private files directory.
     */
    Context context;


    /**
     * Name of the history file; null or empty blocks both saving and reloading, since
     * persistHistoryIfNeeded and loadHistoryIfNeeded test it with TextUtils.isEmpty before acting.
     */
    String historyFileName;

    /**
     * Runs any pending load and trim before counting, and the lock keeps that step and the read
     * together so the count matches the list observers were told about.
     */
    public final int size() {

        int count;
        synchronized(this.lock) {
            this.ensureLoaded();
            count = this.activities.size();
        }

        return count;
    }

    /**
     * Returns the ResolveInfo at index after loading; an index outside 0 to size() - 1 throws from
     * List.get.
     */
    public final android.content.pm.ResolveInfo getActivity(int index) {
        synchronized(this.lock) {
            this.ensureLoaded();
            return this.activities.get(index).resolveInfo;
        }
    }

    /**
     * Matches by reference with ==, not equals, so only the very ResolveInfo instance held in the
     * list is found; -1 means no entry holds it, which is also the result for an empty list.
     */
    public final int getActivityIndex(android.content.pm.ResolveInfo info) {

        List<ActivityRecord> records;
        synchronized(this.lock) {
            this.ensureLoaded();
            records = this.activities;
            int count = records.size();

            for(int index = 0; index < count; ++index) {
                if (records.get(index).resolveInfo == info) {
                    return index;
                }
            }

            return -1;
        }
    }

    public final Intent getLaunchIntent() {
        synchronized(this.lock) {
        }
        return null;
    }

    /**
     * Returns null rather than throwing when the list is empty; otherwise the first entry's
     * ResolveInfo.
     */
    public final ResolveInfo getDefaultActivity() {

        android.content.pm.ResolveInfo info;
        synchronized(this.lock) {
            this.ensureLoaded();
            if (this.activities.isEmpty()) {
                return null;
            }
            info = this.activities.get(0).resolveInfo;
        }

        return info;
    }

    /**
     * Records the activity at index as a new choice stamped with the current wall-clock time; it
     * does not reorder the activity list itself.
     */
    public final void setActivity(int index) {

        synchronized(this.lock) {
            this.ensureLoaded();
            // Both get calls throw on an empty list or an out-of-range index before any record is
            // built.
            ActivityRecord record = this.activities.get(index);
            ActivityRecord first = this.activities.get(0);
            float weight;
            // Weight is 5.0 whenever slot 0 holds a record and 1.0 only when that slot contains
            // null.
            if (first != null) {
                weight = 5.0F;
            } else {
                weight = 1.0F;
            }


            // The history keeps the component as package plus class name, the same form that
            // flattenToString writes and the string constructor of HistoricalRecord reads back.
            android.content.ComponentName name = new android.content.ComponentName(record.resolveInfo.activityInfo.packageName, record.resolveInfo.activityInfo.name);
            // Goes through addHistoricalRecord so trimming, the persist dispatch and observer
            // notification all happen while the lock is still held.
            this.addHistoricalRecord(new HistoricalRecord(name, System.currentTimeMillis(), weight));
        }
    }

    /**
     * Counts history entries after ensureLoaded has run any pending load and trim.
     */
    public final int historicalSize() {

        int count;
        synchronized(this.lock) {
            this.ensureLoaded();
            count = this.historicalRecords.size();
        }

        return count;
    }

    /**
     * Runs the history reader when both selectors add up to one, the history persister otherwise.
     */
    public static java.lang.Object dispatch(java.lang.Object[] args, int first, int second, int salt) {
        // The terms reduce algebraically to first + second for any salt, because salt only splits
        // one term into two halves that add back together. Example: -336951931 + 336951932 = 1
        // picks readHistory, while 1107959650 + -1107959650 = 0 picks persistHistoryIfNeeded. Both
        // targets get args unchanged, with the model at args[0], and both return null.
        int low = ~(~first | second);
        int notSecond = ~second;
        return first * 450 + second * -448 + (~(notSecond | first | salt) | low) * 449 + low * -1347
                + (~(first | (notSecond | ~salt)) | low) * 449 != 1
                ? persistHistoryIfNeeded(args) : readHistory(args);
    }

    /**
     * Schedules a background write of the history for the model in args[0] and returns null.
     */
    private static java.lang.Object persistHistoryIfNeeded(java.lang.Object[] args) {
        ActivityChooserModel model = (ActivityChooserModel) args[0];
        int zero = 2 % 2;
        // Guard ensures a write never replaces the file before loadHistoryIfNeeded has marked the
        // history loaded.
        if (!model.historyLoaded) {
            throw new IllegalStateException("No preceding call to #readHistoricalData");
        }
        int next = stepB + 119;
        int nextIndex = next % 128;
        stepA = nextIndex;
        int nextParity = next % 2;
        // Nothing changed since the last write, so no task is started.
        if (!model.pendingSave) {
            nextIndex += 45;
            stepB = nextIndex % 128;
            if (nextIndex % 2 == 0) {
                throw null;
            }
            return null;
        }
        // Cleared before the task starts, so a second call before the next change returns early
        // instead of queuing another write.
        model.pendingSave = false;
        // TextUtils.isEmpty is true for null as well, so a model without a file name keeps its
        // history only in memory.
        if (!TextUtils.isEmpty(model.historyFileName)) {
            // The records are copied into a new ArrayList because HistoryPersistTask removes
            // entries from the list it receives; the copy also keeps later edits to
            // historicalRecords out of the write. THREAD_POOL_EXECUTOR runs the task on the shared
            // pool rather than the serial default executor.
            model.new HistoryPersistTask()
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList<>(model.historicalRecords),
                    model.historyFileName);
        }
        int after = stepB + 109;
        stepA = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Called first by each public accessor under the lock: it may start a file read, then caps the
     * list, and notifies observers only when the load step reports a change.
     */
    private void ensureLoaded() {
        int zero = 2 % 2;
        int next = stepB + 65;
        stepA = next % 128;
        int nextParity = next % 2;
        boolean changed = this.loadHistoryIfNeeded();
        // Trimming runs even when no load happened, so a lowered maxHistorySize takes effect on
        // the next accessor call.
        this.trimHistory();
        if (changed) {
            this.notifyChanged();
        }
        int after = stepB + 15;
        stepA = after % 128;
        if (after % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Replaces historicalRecords with the entries parsed from historyFileName and returns null. A
     * missing file leaves the list untouched; XML or I/O errors are logged and keep the entries
     * parsed so far. Any other throwable, such as a failure parsing a time or weight attribute,
     * leaves after a no-argument method has been invoked on the stream.
     */
    private static java.lang.Object readHistory(java.lang.Object[] args) {
        try {
            ActivityChooserModel model = (ActivityChooserModel) args[0];
            int zero = 2 % 2;
            int next = stepB + 77;
            stepA = next % 128;
            int nextParity = next % 2;

            FileInputStream stream;
            try {
                if (nextParity != 0) {
                    // FileNotFoundException means no history file exists yet; returning here skips
                    // parsing and the stream handling below.
                    stream = model.context.openFileInput(model.historyFileName);
                } else {
                    stream = model.context.openFileInput(model.historyFileName);
                }
            } catch (FileNotFoundException e) {
                return null;
            }

            try {
                try {
                    // The string decoded just below is interned and passed to setInput as the
                    // input encoding.
                    XmlPullParser parser = Xml.newPullParser();
                    double convert = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int key;
                    int type;
                    if (nextParity != 0) {
                        key = 21749 << (convert > 1.0 ? 1 : convert == 1.0 ? 0 : -1);
                        type = 1;
                    } else {
                        key = (convert > 0.0 ? 1 : convert == 0.0 ? 0 : -1) + 31663;
                        type = 0;
                    }
                    char[] encoding = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeCharString(key, encoding, out);
                    parser.setInput(stream, ((String) out[0]).intern());

                    // Skip ahead to the first start tag or the end of the document.
                    while (type != 1 && type != 2) {
                        int skip = stepA + 59;
                        stepB = skip % 128;
                        if (skip % 2 == 0) {
                            parser.next();
                            throw null;
                        }
                        type = parser.next();
                    }

                    // After the skip loop getName gives the start tag's name, or null at the end
                    // of the document, so an empty file fails this check too.
                    if (!"historical-records".equals(parser.getName())) {
                        throw new XmlPullParserException("Share records file does not start with historical-records tag.");
                    }
                    List<HistoricalRecord> records = model.historicalRecords;
                    // Cleared only after the root tag checks out, so a file with the wrong root
                    // leaves the old history in place.
                    records.clear();

                    int after = stepA + 109;
                    stepB = after % 128;
                    if (after % 2 == 0) {
                        int junk = 5 / 3;
                    }
                    readRecords:
                    while (true) {
                        int event;
                        do {
                            event = parser.next();
                            // Event 1 is XmlPullParser.END_DOCUMENT and ends parsing; event 3,
                            // END_TAG, is skipped, including the closing historical-records tag.
                            if (event == 1) {
                                break readRecords;
                            }
                        } while (event == 3);

                        int textStep = stepA + 39;
                        int textIndex = textStep % 128;
                        stepB = textIndex;
                        int textParity = textStep % 2;
                        // Event 4 is TEXT, such as whitespace between elements, and is skipped;
                        // any other event must be a historical-record start tag.
                        if (event != 4) {
                            textIndex += 71;
                            stepA = textIndex % 128;
                            boolean isRecord;
                            if (textIndex % 2 != 0) {
                                isRecord = "historical-record".equals(parser.getName());
                                int junk = 51 / 0;
                            } else {
                                isRecord = "historical-record".equals(parser.getName());
                            }
                            if (!isRecord) {
                                throw new XmlPullParserException("Share records file not well-formed.");
                            }

                            // The activity attribute holds a flattened ComponentName;
                            // unflattenFromString yields null for text without a slash, so such an
                            // entry keeps a null componentName.
                            String activity = parser.getAttributeValue(null, "activity");
                            // A missing or non-numeric time throws NumberFormatException and a
                            // missing weight throws NullPointerException; neither is caught by the
                            // XML or I/O handlers below.
                            long time = Long.parseLong(parser.getAttributeValue(null, "time"));
                            float weight = Float.parseFloat(parser.getAttributeValue(null, "weight"));
                            records.add(new HistoricalRecord(activity, time, weight));
                        }
                    }
                } catch (XmlPullParserException e) {
                    // Parse errors are logged with the file name and not rethrown, so execution
                    // continues to the stream call after the try block.
                    Log.e(LOG_TAG, "Error reading historical recrod file: " + model.historyFileName, e);
                } catch (IOException e) {
                    Log.e(LOG_TAG, "Error reading historical recrod file: " + model.historyFileName, e);
                }
            } catch (Throwable e) {
                if (stream != null) {
                    try {
                        // The name of the no-argument InputStream method to invoke is built by
                        // decodeTableString from these run-time arguments.
                        byte mask = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 88);
                        int start = -638897259 - TextUtils.indexOf("", "");
                        short shift = (short) (ViewConfiguration.getTouchSlop() >> 8);
                        int lengthSeed = -100 - ExpandableListView.getPackedPositionType(0L);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int step = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1662818875;
                        java.lang.Object[] out = new java.lang.Object[1];
                        decodeTableString(mask, start, shift, lengthSeed, step, out);
                        // The call goes through reflection; the catch below unwraps the cause so
                        // an IOException from the stream is dropped, while any other throwable
                        // propagates in place of the original one.
                        InputStream.class.getMethod((String) out[0], (Class[]) null).invoke(stream, (java.lang.Object[]) null);
                    } catch (Throwable closeError) {
                        try {
                            Throwable cause = closeError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw closeError;
                        } catch (IOException ignored) {
                        }
                    }
                }

                throw e;
            }

            if (stream == null) {
                return null;
            }
            // On the normal path the same decoded no-argument method is invoked on the stream; an
            // IOException it raises is swallowed and the method still returns null.
            try {
                byte mask = (byte) (88 - View.resolveSizeAndState(0, 0, 0));
                int start = TextUtils.indexOf("", '0') - 638897258;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                short shift = (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int lengthSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) - 100;
                float maxVolume = AudioTrack.getMaxVolume();
                int step = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1662818875;
                java.lang.Object[] out = new java.lang.Object[1];
                decodeTableString(mask, start, shift, lengthSeed, step, out);
                InputStream.class.getMethod((String) out[0], (Class[]) null).invoke(stream, (java.lang.Object[]) null);
                return null;
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (IOException closeError) {
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls leave a method that
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns whether observers should be told of a change. It acts only when historyDirty and
     * pendingSave are both set and a file name exists: it then clears historyDirty, marks the
     * history loaded and dispatches with selectors summing to 1, which runs readHistory on the
     * calling thread. Every other case returns false without touching the history fields.
     */
    private boolean loadHistoryIfNeeded() {
        int zero = 2 % 2;

        boolean dirty = historyDirty;

        if (dirty) {
            int next = stepB + 21;
            stepA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (pendingSave && !TextUtils.isEmpty(historyFileName)) {
                int check = stepB + 51;
                stepA = check % 128;
                if (check % 2 != 0) {
                    // The flags change before the read, so a throw from readHistory still leaves
                    // the history marked loaded and no longer dirty.
                    this.historyDirty = false;
                    this.historyLoaded = true;
                    dispatch(new java.lang.Object[]{this}, -336951931, 336951931 + 1, System.identityHashCode(this));
                    return false;
                } else {
                    this.historyDirty = false;
                    this.historyLoaded = true;
                    dispatch(new java.lang.Object[]{this}, -336951931, 336951931 + 1, System.identityHashCode(this));
                    return true;
                }
            }
        }
        int next = stepB + 43;
        stepA = next % 128;
        if (next % 2 != 0) {
            int junk = 37 / 0;
        }
        return false;
    }

    /**
     * Appends a record and, when the list reports it was added, trims, schedules a save through
     * dispatch and notifies observers; returns whether anything was added.
     */
    private boolean addHistoricalRecord(HistoricalRecord record) {
        int two = 2;
        boolean result = false;
        int zero = two % two;

        int next = stepA + 97;
        stepB = next % 128;
        int nextParity = next % two;

        boolean added = this.historicalRecords.add(record);
        if (added) {
            result = true;
            int after = stepA + 51;
            stepB = after % 128;
            int afterParity = after % two;
            if (afterParity == 0) {
                this.pendingSave = false;
                // Trimming before the dispatch means the copy handed to the writer already fits
                // maxHistorySize, and trimHistory sets pendingSave whenever it drops entries.
                this.trimHistory();
                // Selectors 1107959650 and -1107959650 sum to 0, so dispatch runs
                // persistHistoryIfNeeded, which throws IllegalStateException if the history was
                // never marked loaded.
                dispatch(new java.lang.Object[]{this}, 1107959650, -1107959650, System.identityHashCode(this));
            } else {
                this.pendingSave = true;
                this.trimHistory();
                dispatch(new java.lang.Object[]{this}, 1107959650, -1107959650, System.identityHashCode(this));
            }

            // Observers are notified after the save is scheduled, whether or not a write was
            // actually started.
            this.notifyChanged();
        }

        return result;
    }

    /**
     * Drops the oldest entries until the list holds at most maxHistorySize. Example: 53 records
     * and a limit of 50 give excess 3, so index 0 is removed three times and the three oldest
     * choices go.
     */
    private void trimHistory() {
        int zero = 2 % 2;


        int excess;
        int next = stepB + 37;
        stepA = next % 128;
        if (next % 2 != 0) {
            excess = this.historicalRecords.size() >> this.maxHistorySize;
            if (excess <= 0) {
                return;
            }
        } else {
            // A list at or below the limit returns here without touching pendingSave.
            excess = this.historicalRecords.size() - this.maxHistorySize;
            if (excess <= 0) {
                return;
            }
        }
        // Any removal makes the saved file stale, so the next persistHistoryIfNeeded call writes.
        this.pendingSave = true;
        int after = stepA + 109;
        stepB = after % 128;
        int afterParity = after % 2;
        for(int removed = 0; removed < excess; ++removed) {
            int step = stepB + 119;
            stepA = step % 128;
            int stepParity = step % 2;

            // Removing index 0 shifts the rest down, so each pass takes the current oldest entry.
            HistoricalRecord dropped = this.historicalRecords.remove(0);

        }

    }

    /**
     * Sets the offsets, byte table and seed that decodeTableString reads; the static initializer
     * calls it before any decoding can run.
     */
    static void initTables() {
        tableOffset = 907928491;
        lengthOffset = 269037481;
        byteTable = new byte[]{};
        charSeed = 1930802525;
    }

    /**
     * Sets xorKey, which decodeCharString mixes with a fixed constant to form its XOR mask.
     */
    static void initKeys() {
        xorKey = 8187471695026676397L;
    }

    /**
     * Builds a string from count * 3 + 1 bytes: the first is base + 100, and each following byte
     * adds the next delta from emptyBytes, read from position 4 - offset * 3 onward. When count is
     * 0 the loop stores only the first byte and returns without reading the table.
     */
    private static void decodeAsciiString(short base, int count, byte offset, java.lang.Object[] out) {
        int last = count * 3;
        int position = 4 - offset * 3;
        int current = base + 100;
        byte[] table = emptyBytes;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            ++position;
            current = last + current;
        } else {
            index = 0;
        }

        while(true) {
            bytes[index] = (byte) current;
            if (index == last) {
                // String(byte[], int) is the deprecated constructor that uses its second argument
                // as the high byte of every char, so each byte becomes one char whose high byte is
                // zero.
                out[0] = new java.lang.String(bytes, 0);
                return;
            }

            ++index;
            byte delta = table[position];
            ++position;
            current += delta;
        }
    }

    /**
     * Dispatches with selectors summing to 1, so it runs readHistory for this model on the calling
     * thread.
     */
    private void scheduleLoad() {
        dispatch(new java.lang.Object[]{this}, -336951931, 336951932, System.identityHashCode(this));
    }

    /**
     * Dispatches with selectors summing to 0, so it runs persistHistoryIfNeeded.
     */
    private void scheduleSave() {
        dispatch(new java.lang.Object[]{this}, 1107959650, -1107959650, System.identityHashCode(this));
    }

    /**
     * Turns value into a string in two passes over one CharDecodeState: the first maps each char
     * through a cached reflective method and XORs the result with a key-derived mask into a long
     * array, the second narrows each long to a char. out[0] receives a string with exactly as many
     * chars as value.
     */
    private static void decodeCharString(int key, char[] value, java.lang.Object[] out) {
        try {
            int zero = 2 % 2;

            CharDecodeState state = new CharDecodeState();
            state.key = key;
            int length = value.length;
            long[] longs = new long[length];
            state.charIndex = 0;

            // state.charIndex alone controls this loop, and the only call that receives state
            // after the read is the second reflective method, so the loop relies on it to move the
            // index forward.
            while (state.charIndex < value.length) {
                int index = state.charIndex;
                char c = value[state.charIndex];
                long decoded;
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Reflective methods are cached in ReflectionCache.methods under fixed integer
                    // keys; on a miss the class comes from ReflectionCache.loadClass and the
                    // method name from decodeAsciiString, and the method is stored for later
                    // calls.
                    java.lang.Object method = ReflectionCache.methods.get(-524510709);
                    if (method == null) {
                        int classIndex = Color.red(0) + 4;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class cls = (Class) ReflectionCache.loadClass(classIndex,
                                1440 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) TextUtils.indexOf("", "", 0, 0));
                        byte base = (byte) 0;
                        byte count = (byte) base;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeAsciiString(base, count, (byte) count, name);
                        method = cls.getMethod((String) name[0], int.class, java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methods.put(-524510709, method);
                    }
                    // The catch below unwraps InvocationTargetException so the target's own
                    // throwable, not the reflection wrapper, reaches the caller.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is the same for every char, so each stored long differs from the
                // reflective result only by one fixed XOR.
                longs[index] = decoded ^ (xorKey ^ 0x59298fe33e296edfL);
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = ReflectionCache.methods.get(-1484494165);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                1600 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) Color.blue(0));
                        byte base = (byte) 2;
                        byte count = (byte) (base - 2);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeAsciiString(base, count, (byte) count, name);
                        method = cls.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        ReflectionCache.methods.put(-1484494165, method);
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

            char[] chars = new char[length];
            state.charIndex = 0;

            int step = counterB + 117;
            counterA = step % 128;
            int stepParity = step % 2;

            // The second pass starts again at index 0 and depends on the same advancing call as
            // the first.
            while (state.charIndex < value.length) {
                int loopStep = counterB + 41;
                counterA = loopStep % 128;
                int loopParity = loopStep % 2;
                // The cast keeps only the low 16 bits of each long.
                chars[state.charIndex] = (char) (int) longs[state.charIndex];
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = ReflectionCache.methods.get(-1484494165);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cls = (Class) ReflectionCache.loadClass(5
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                1600 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) View.MeasureSpec.getSize(0));
                        byte base = (byte) 2;
                        byte count = (byte) (base - 2);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeAsciiString(base, count, (byte) count, name);
                        method = cls.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        ReflectionCache.methods.put(-1484494165, method);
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

            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string into out[0] from byteTable or shortTable. A reflective method turns
     * lengthSeed into a length; -1 means the length is read from the table instead, and fromTable
     * then also shifts the start position by one. When the length is positive, a first char comes
     * from another reflective call and each further char is the previous char plus a masked,
     * shifted table entry read backwards from state.position.
     */
    private static void decodeTableString(byte mask, int start, short shift, int lengthSeed, int step,
            java.lang.Object[] out) {
        try {
            TableDecodeState state = new TableDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ActivityChooserModel.lengthOffset;
            int length;
            try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = lengthKey;
                args[0] = lengthSeed;
                java.lang.Object method = ReflectionCache.methods.get(-1932739849);
                if (method == null) {
                    int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                    int classOffset = 1636 - TextUtils.getOffsetAfter("", 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class cls = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30706));
                    byte base = (byte) emptyBytes.length;
                    byte count = (byte) (base - 4);
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeAsciiString(base, count, (byte) count, name);
                    method = cls.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1932739849, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // fromTable is 1 only when the reflective call returned -1.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        byte raw = table[i];
                        byte value;
                        try {
                            java.lang.Object[] args = {(int) raw};
                            java.lang.Object method = ReflectionCache.methods.get(-553899606);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(Color.red(0) + 20,
                                        1303 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) ((android.os.Process.myTid() >> 22) + 50760));
                                byte count = (byte) 0;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeAsciiString((byte) 6, count, (byte) count, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-553899606, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = value;
                    }
                    table = decoded;
                }
                if (table != null) {
                    byte[] source = byteTable;
                    int offsetKey = ActivityChooserModel.tableOffset;
                    int index;
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = offsetKey;
                        args[0] = start;
                        java.lang.Object method = ReflectionCache.methods.get(-1932739849);
                        if (method == null) {
                            int classIndex = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int classOffset = (android.os.Process.myPid() >> 22) + 1636;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                    (char) (30708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                            byte base = (byte) emptyBytes.length;
                            byte count = (byte) (base - 4);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeAsciiString(base, count, (byte) count, name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-1932739849, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (source[index] ^ 0x38ded71b10092fc0L)
                            + (int) (ActivityChooserModel.lengthOffset ^ 0x38ded71b10092fc0L));
                } else {
                    length = (short) ((short) (int) (shortTable[start
                            + (int) (ActivityChooserModel.tableOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                            + (int) (ActivityChooserModel.lengthOffset ^ 0x38ded71b10092fc0L));
                }
            }
            // A length of zero or less skips all char building and leaves the builder empty.
            if (length > 0) {
                // Start of the backward walk: start + length - 2, plus the decoded tableOffset,
                // plus fromTable; position then drops by one per char after the first.
                state.position = start + length - 2
                        + (int) (ActivityChooserModel.tableOffset ^ 0x38ded71b10092fc0L) + fromTable;
                int seed = charSeed;
                java.lang.Object result;
                try {
                    java.lang.Object[] args = new java.lang.Object[4];
                    args[3] = builder;
                    args[2] = seed;
                    args[1] = step;
                    args[0] = state;
                    java.lang.Object method = ReflectionCache.methods.get(1461278001);
                    if (method == null) {
                        int classIndex = 4 - TextUtils.getOffsetAfter("", 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cls = (Class) ReflectionCache.loadClass(classIndex,
                                989 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (MotionEvent.axisFromString("") + 1));
                        byte base = (byte) 5;
                        byte count = (byte) (base - 5);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeAsciiString(base, count, (byte) count, name);
                        method = cls.getMethod((String) name[0], java.lang.Object.class, int.class,
                                int.class, java.lang.Object.class);
                        ReflectionCache.methods.put(1461278001, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                // The first char is whatever the reflective call left in state.current, appended
                // to the builder it returned; it becomes the base for the running deltas.
                state.previous = state.current;
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        decoded[i] = (byte) (int) (table[i] ^ 0x38ded71b10092fc0L);
                    }
                    table = decoded;
                }
                // useBytes picks byteTable when it exists and shortTable otherwise; the per-char
                // step differs only in reading a byte or a short.
                int useBytes = table != null ? 1 : 0;
                state.tableIndex = 1;
                while (state.tableIndex < length) {
                    if (useBytes != 0) {
                        byte raw = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                        // Each char is a delta on the previous one: raw + shift narrowed to a
                        // byte, XORed with mask, then added to previous. Example: previous 100,
                        // raw 3, shift 2 and mask 1 give 5, then 5 ^ 1 = 4, so the new char is
                        // 104.
                        state.current = (char) (state.previous + ((byte) (raw + shift) ^ mask));
                    } else {
                        short raw = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                        state.current = (char) (state.previous + ((short) (raw + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.tableIndex++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrows any throwable without wrapping. The cast to the type variable T is unchecked and
     * erased, so checked exceptions pass the compiler, and the RuntimeException return type lets
     * callers write throw rethrow(e) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Combined with a fixed constant in decodeCharString to form the XOR mask; set in initKeys.
     */
    private static long xorKey;
    /**
     * Passed as the seed argument of the reflective first-char call in decodeTableString; set in
     * initTables.
     */
    private static int charSeed;
    private static int stepB;
    private static int stepA;
    /**
     * XORed with a constant and added into decodeTableString's index arithmetic; set in
     * initTables.
     */
    private static int tableOffset;
    /**
     * Passed with lengthSeed to the length lookup and added to lengths read from the tables.
     */
    private static int lengthOffset;
    /**
     * When non-null, decodeTableString reads chars from it; otherwise it reads from shortTable.
     */
    private static byte[] byteTable;
    private static short[] shortTable;

    static {
        // Runs once when the class initializes, so the decode tables and key are set before any
        // static method of this class executes.
        stepA = 0;
        stepB = 1;
        initTables();
        initKeys();
        new HashMap<>();
        int next = stepA + 3;
        stepB = next % 128;
        if (next % 2 == 0) {
            int junk = 67 / 0;
        }
    }

    /**
     * Pairs a ResolveInfo with a weight; compareTo, equals and hashCode all look only at the
     * weight.
     */
    public static final class ActivityRecord implements Comparable {
        public float weight;
        public ResolveInfo resolveInfo;

        @Override
        public final int compareTo(java.lang.Object other) {
            // Sorts heavier records first: for non-negative floats the raw bits grow with the
            // value, so other minus this is positive when other is heavier. Example: this 1.0 and
            // other 5.0 give a positive result, placing this after other.
            return Float.floatToIntBits(((ActivityRecord) other).weight) - Float.floatToIntBits(this.weight);
        }

        @Override
        public final int hashCode() {
            // Consistent with equals, which compares the same weight bits, so two NaN weights hash
            // and compare alike.
            return Float.floatToIntBits(this.weight) + 31;
        }

        @Override
        public final boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if (this.getClass() != other.getClass()) {
                return false;
            }
            ActivityRecord record = (ActivityRecord) other;
            // Records with different resolveInfo but the same weight count as equal.
            return Float.floatToIntBits(this.weight) == Float.floatToIntBits(record.weight);
        }

        @Override
        public final java.lang.String toString() {
            // Calls resolveInfo.toString, so a record with a null resolveInfo throws
            // NullPointerException here.
            return new StringBuilder()
                    .append("[")
                    .append("resolveInfo:")
                    .append(this.resolveInfo.toString())
                    .append("; weight:")
                    .append(new java.math.BigDecimal(0.0))
                    .append("]")
                    .toString();
        }
    }

    /**
     * Immutable entry for one choice: which component, when in wall-clock milliseconds, and with
     * what weight; equals and hashCode cover all three fields.
     */
    public static final class HistoricalRecord {
        public final long time;
        public final float weight;
        public final ComponentName componentName;

        public HistoricalRecord(java.lang.String activity, long time, float weight) {
            // The activity string is the flattened form written by saveHistory;
            // unflattenFromString returns null for a string without a slash, leaving componentName
            // null.
            this(ComponentName.unflattenFromString(activity), time, weight);
        }

        public HistoricalRecord(ComponentName componentName, long time, float weight) {
            this.componentName = componentName;
            this.time = time;
            this.weight = weight;
        }

        @Override
        public final int hashCode() {
            int hash;
            // A null component hashes as 0, matching equals, which treats two null components as
            // equal.
            if (this.componentName == null) {
                hash = 0;
            } else {
                hash = this.componentName.hashCode();
            }
            long time = this.time;
            hash += 31;
            // Standard 31-multiplier combination. Example: null component, time 0 and weight 0.0
            // give 31, then 31 * 31 + 0 = 961, then 961 * 31 + 0 = 29791.
            return (hash * 31 + (int) (time ^ time >>> 32)) * 31 + Float.floatToIntBits(this.weight);
        }

        @Override
        public final boolean equals(java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (other == null) {
                return false;
            }
            if (this.getClass() != other.getClass()) {
                return false;
            }
            HistoricalRecord record = (HistoricalRecord) other;

            // A null component equals only another null component.
            if (this.componentName == null) {
                if (record.componentName != null) {
                    return false;
                }
            } else if (!this.componentName.equals(record.componentName)) {
                return false;
            }

            if (this.time != record.time) {
                return false;
            }
            // Weights compare by raw bits, so 0.0 and -0.0 differ while two NaNs match.
            return Float.floatToIntBits(this.weight) == Float.floatToIntBits(record.weight);
        }

        @Override
        public final java.lang.String toString() {
            // Output reads "[; activity:...; time:...; weight:...]"; BigDecimal of the weight
            // prints its exact binary value, so a weight of 5.0 prints as 5.
            StringBuilder builder = (new StringBuilder())
                    .append("[")
                    .append("; activity:")
                    .append(this.componentName)
                    .append("; time:")
                    .append(this.time)
                    .append("; weight:")
                    .append(new BigDecimal((double) this.weight))
                    .append("]");
            return builder.toString();
        }
    }


    /**
     * Writes a snapshot of history records to a private file off the main thread. As an inner
     * class it reaches the outer model's context and sets its historyDirty after each write
     * attempt. params[0] is the record list, which it empties, and params[1] the file name.
     */
    final class HistoryPersistTask extends AsyncTask {
        /**
         * Round keys for the two decoders: decodeKeyedB uses keyChar1 to keyChar4 and decodeKeyedA
         * uses keyChar5 to keyChar8; all are set during class initialization.
         */
        private static char keyChar1;
        private static char keyChar2;
        private static char keyChar3;
        private static char keyChar4;
        private static char keyChar5;
        private static char keyChar6;
        private static char keyChar7;
        private static char keyChar8;

        private static final byte[] keyBytes = new byte[]{
    };


        private static int taskCounterA;
        private static int taskCounterB;
        private static int taskStepA;
        private static int taskStepB;
        private static final int keyLength;

        static {
            // Class initialization sets the counters and all eight key chars before either decoder
            // can run.
            keyLength = 103;
            taskCounterA = 0;
            taskCounterB = 1;
            taskStepA = 0;
            taskStepB = 1;
            initKeyChars();
            keyChar5 = (char) 19396;
            keyChar6 = (char) 49190;
            keyChar7 = (char) 28748;
            keyChar8 = (char) 63458;
        }
        /**
         * Sets the four key chars that only decodeKeyedB reads.
         */
        static void initKeyChars() {
            keyChar1 = (char) 18419;
            keyChar2 = (char) 15508;
            keyChar3 = (char) 1263;
            keyChar4 = (char) 40461;
        }

        /**
         * Runs on the executor thread chosen in persistHistoryIfNeeded and hands all work to
         * saveHistory, whose result is always null.
         */
        @Override
        public final java.lang.Object doInBackground(java.lang.Object... params) {
            int zero = 2 % 2;

            int next = taskStepB + 95;
            taskStepA = next % 128;
            if (next % 2 != 0) {
                this.saveHistory(params);
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            return this.saveHistory(params);
        }

        private Void saveHistory(java.lang.Object... params) {
            try {
                int zero = 2 % 2;
                List records = (List) params[0];
                java.lang.String fileName = (java.lang.String) params[1];

                FileOutputStream stream;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, so the file is created or truncated for this
                    // app only. On failure the error is logged and the method returns before
                    // historyDirty is touched.
                    stream = ActivityChooserModel.this.context.openFileOutput(fileName, 0);
                } catch (FileNotFoundException e) {
                    Log.e(LOG_TAG, "Error writing historical record file: " + fileName, e);
                    return null;
                }

                XmlSerializer serializer = Xml.newSerializer();

                try {
                    try {
                        serializer.setOutput(stream, null);
                        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1,
                        // so length is 5 and decodeKeyedA keeps the first five of the six decoded
                        // chars.
                        int length = 4 - TextUtils.lastIndexOf("", '0', 0);

                        char[] encoded = new char[6];
                        encoded[0] = '\u3222';
                        encoded[1] = '\ub74a';
                        encoded[2] = '\uaa41';
                        encoded[3] = '\ufbfc';
                        encoded[4] = '\u91cb';
                        encoded[5] = '\u3bbf';

                        java.lang.Object[] out = new java.lang.Object[1];
                        decodeKeyedA(length, encoded, out);
                        // The decoded string becomes the encoding named in the XML declaration,
                        // and Boolean.TRUE marks the document standalone.
                        serializer.startDocument(((String) out[0]).intern(), Boolean.TRUE);
                        serializer.startTag(null, "historical-records");
                        int size = records.size();

                        // size is read once before the loop and each pass removes the head of the
                        // list, so the list ends empty and records are written oldest first.
                        for (int i = 0; i < size; ++i) {
                            HistoricalRecord record = (HistoricalRecord) records.remove(0);
                            serializer.startTag(null, "historical-record");
                            // A record with a null componentName makes flattenToString throw
                            // NullPointerException, which is not among the caught types and goes
                            // through the handler below.
                            serializer.attribute(null, "activity", record.componentName.flattenToString());
                            serializer.attribute(null, "time", String.valueOf(record.time));
                            serializer.attribute(null, "weight", String.valueOf(record.weight));
                            serializer.endTag(null, "historical-record");
                        }

                        serializer.endTag(null, "historical-records");
                        serializer.endDocument();
                    } catch (IllegalArgumentException e) {
                        // These three failures are logged and not rethrown, so the method
                        // continues to the normal stream call and returns null.
                        Log.e(LOG_TAG, "Error writing historical record file: " + ActivityChooserModel.this.historyFileName, e);
                    } catch (IllegalStateException e) {
                        Log.e(LOG_TAG, "Error writing historical record file: " + ActivityChooserModel.this.historyFileName, e);
                    } catch (IOException e) {
                        Log.e(LOG_TAG, "Error writing historical record file: " + ActivityChooserModel.this.historyFileName, e);
                    }
                } catch (Throwable e) {
                    // historyDirty is set on the failure path as well as the normal one, so
                    // loadHistoryIfNeeded sees every finished write attempt.
                    ActivityChooserModel.this.historyDirty = true;
                    if (stream != null) {
                        int next = taskStepA + 69;
                        int nextIndex = taskStepB = next % 128;
                        int nextParity = next % 2;
                        int after = nextIndex + 125;
                        taskStepA = after % 128;
                        try {
                            int length;
                            if (after % 2 != 0) {
                                length = 4 >>> TextUtils.lastIndexOf("", 'm');
                            } else {
                                length = 4 - TextUtils.lastIndexOf("", '0');
                            }
                            char[] encoded = new char[6];
                            encoded[0] = '\u0f2e';
                            encoded[1] = '\ud85b';
                            encoded[2] = '\u7b8c';
                            encoded[3] = '\u1f50';
                            encoded[4] = '\u1fad';
                            encoded[5] = '\u1b5b';
                            java.lang.Object[] out = new java.lang.Object[1];
                            decodeKeyedB(length, encoded, out);
                            // A no-argument OutputStream method whose name decodeKeyedB builds is
                            // invoked on the stream; an IOException from it is ignored and the
                            // original throwable is rethrown.
                            OutputStream.class.getMethod((String) out[0], (Class[]) null).invoke(stream, (java.lang.Object[]) null);
                        } catch (Throwable closeError) {
                            try {
                                Throwable cause = closeError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw closeError;
                            } catch (IOException ignored) {
                            }
                        }
                    }

                    throw e;
                }

                // Set before the stream call, so even a failure in that call leaves the model
                // marked dirty.
                ActivityChooserModel.this.historyDirty = true;
                if (stream == null) {
                    return null;
                }
                int next = taskStepB + 79;
                taskStepA = next % 128;
                int nextParity = next % 2;
                try {
                    // View.combineMeasuredStates(0, 0) is 0 | 0 = 0, so length is 5, as on the
                    // failure path above.
                    int length = 5 - View.combineMeasuredStates(0, 0);
                    char[] encoded = new char[6];
                    encoded[0] = '\u0f2e';
                    encoded[1] = '\ud85b';
                    encoded[2] = '\u7b8c';
                    encoded[3] = '\u1f50';
                    encoded[4] = '\u1fad';
                    encoded[5] = '\u1b5b';
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeKeyedB(length, encoded, out);
                    // Same reflective no-argument call as above; an IOException it raises is
                    // swallowed, and any other throwable escapes through rethrow.
                    OutputStream.class.getMethod((String) out[0], (Class[]) null).invoke(stream, (java.lang.Object[]) null);
                    return null;
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (IOException ignored) {
                    }
                }
                return null;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Decodes value two chars at a time: each pair goes through 16 rounds in which the low
         * char, a running sum and keyChar6 and keyChar7 give a new high char through a cached
         * reflective method, then the new high char with keyChar8 and keyChar5 gives a new low
         * char. sum restarts at 58224 for every pair and drops by 40503 per round, reaching 58224
         * - 648048 = -589824 after 16 rounds. value.length must be even, since each pair reads
         * blockIndex + 1.
         */
        private static void decodeKeyedA(int length, char[] value, java.lang.Object[] out) {
            try {
                int zero = 2 % 2;
                BlockDecodeState state = new BlockDecodeState();
                char[] result = new char[value.length];
                state.blockIndex = 0;
                char[] pair = new char[2];

                while (state.blockIndex < value.length) {
                    int step = taskCounterB + 71;
                    taskCounterA = step % 128;
                    int stepParity = step % 2;
                    int sum = 58224;
                    if (stepParity != 0) {
                        pair[0] = value[state.blockIndex];
                        pair[1] = value[state.blockIndex];
                    } else {
                        pair[0] = value[state.blockIndex];
                        pair[1] = value[state.blockIndex + 1];
                    }

                    for (int round = 0; round < 16; round++) {
                        int roundStep = taskCounterB + 87;
                        taskCounterA = roundStep % 128;
                        int roundParity = roundStep % 2;

                        char high = pair[1];
                        char low = pair[0];
                        // In Java + binds tighter than ^, so this is (low + sum) XOR ((low << 4) +
                        // key), where key is keyChar6 XORed with a constant and narrowed to 16
                        // bits.
                        int mixed = low + sum ^ (low << 4) + (char) (int) (keyChar6 ^ 0x82521d3608fd4743L);
                        int shifted = low >>> 5;
                        char roundKey = keyChar7;

                        char newHigh;
                        try {
                            java.lang.Object[] args = new java.lang.Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            java.lang.Object method = ReflectionCache.methods.get(-1727891620);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(12
                                        - TextUtils.indexOf("", '0', 0), Color.blue(0) + 1501, (char) Color.blue(0));
                                byte base = (byte) 0;
                                byte count = (byte) (base + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeByteTable(base, count, (byte) (count - 1), name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class,
                                        int.class);
                                ReflectionCache.methods.put(-1727891620, method);
                            }
                            // The reflective result is a Character, unboxed into the new high half
                            // of the pair.
                            newHigh = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        pair[1] = newHigh;
                        char lowValue = pair[0];
                        // Same mixing as for the high half, but driven by the freshly computed
                        // high char, so the two halves must be updated in this order.
                        int mixedHigh = newHigh + sum
                                ^ (newHigh << 4) + (char) (int) (keyChar8 ^ 0x82521d3608fd4743L);
                        int shiftedHigh = newHigh >>> 5;
                        char lowKey = keyChar5;

                        char newLow;
                        try {
                            java.lang.Object[] args = new java.lang.Object[4];
                            args[3] = (int) lowKey;
                            args[2] = shiftedHigh;
                            args[1] = mixedHigh;
                            args[0] = (int) lowValue;
                            java.lang.Object method = ReflectionCache.methods.get(-1727891620);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 13,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1501,
                                        (char) (TextUtils.lastIndexOf("", '0') + 1));
                                byte base = (byte) 0;
                                byte count = (byte) (base + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeByteTable(base, count, (byte) (count - 1), name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class,
                                        int.class);
                                ReflectionCache.methods.put(-1727891620, method);
                            }
                            newLow = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        pair[0] = newLow;
                        // sum changes only after both halves are updated, so each round uses one
                        // sum value for both steps.
                        sum -= 40503;

                        int endStep = taskCounterB + 45;
                        taskCounterA = endStep % 128;
                        int endParity = endStep % 2;
                    }

                    // After 16 rounds the pair is stored at the block's two positions; the
                    // reflective call below receives state and the loop relies on it to move
                    // blockIndex to the next pair.
                    result[state.blockIndex] = pair[0];
                    result[state.blockIndex + 1] = pair[1];
                    try {
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = ReflectionCache.methods.get(632818852);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.loadClass(57
                                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", '0') + 1544, (char) Color.alpha(0));
                            byte base = (byte) 0;
                            byte count = (byte) base;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeByteTable(base, count, (byte) count, name);
                            method = cls.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methods.put(632818852, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    int blockStep = taskCounterB + 97;
                    taskCounterA = blockStep % 128;
                    if (blockStep % 2 != 0) {
                        int junk = 3 % 4;
                    }
                }

                // length may be less than value.length; if it were larger, new String(result, 0,
                // length) would throw StringIndexOutOfBoundsException.
                out[0] = new String(result, 0, length);
            } catch (Throwable undeclared) {
                throw ActivityChooserModel.rethrow(undeclared);
            }
        }

        /**
         * Same 16-round pair scheme as decodeKeyedA, using keyChar1 and keyChar4 for the new high
         * char and keyChar3 and keyChar2 for the new low char, and always pairing
         * value[blockIndex] with value[blockIndex + 1].
         */
        private static void decodeKeyedB(int length, char[] value, java.lang.Object[] out) {
            try {
                BlockDecodeState state = new BlockDecodeState();
                char[] result = new char[value.length];
                state.blockIndex = 0;
                char[] pair = new char[2];

                while (state.blockIndex < value.length) {
                    pair[0] = value[state.blockIndex];
                    pair[1] = value[state.blockIndex + 1];
                    int sum = 58224;

                    for (int round = 0; round < 16; round++) {
                        char high = pair[1];
                        char low = pair[0];
                        // As in decodeKeyedA, this is (low + sum) XOR ((low << 4) + key), with key
                        // taken from keyChar1.
                        int mixed = low + sum ^ (low << 4) + (char) (int) (keyChar1 ^ 0x82521d3608fd4743L);
                        int shifted = low >>> 5;
                        char roundKey = keyChar4;

                        char newHigh;
                        try {
                            java.lang.Object[] args = new java.lang.Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            java.lang.Object method = ReflectionCache.methods.get(-1727891620);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(13
                                        - View.combineMeasuredStates(0, 0),
                                        ExpandableListView.getPackedPositionGroup(0L) + 1501,
                                        (char) TextUtils.getOffsetAfter("", 0));
                                byte base = (byte) 0;
                                byte count = (byte) (base + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeByteTable(base, count, (byte) (count - 1), name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class,
                                        int.class);
                                ReflectionCache.methods.put(-1727891620, method);
                            }
                            newHigh = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        pair[1] = newHigh;
                        char lowValue = pair[0];
                        int mixedHigh = newHigh + sum
                                ^ (newHigh << 4) + (char) (int) (keyChar3 ^ 0x82521d3608fd4743L);
                        int shiftedHigh = newHigh >>> 5;
                        char lowKey = keyChar2;

                        char newLow;
                        try {
                            java.lang.Object[] args = new java.lang.Object[4];
                            args[3] = (int) lowKey;
                            args[2] = shiftedHigh;
                            args[1] = mixedHigh;
                            args[0] = (int) lowValue;
                            java.lang.Object method = ReflectionCache.methods.get(-1727891620);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 14, 1501 - TextUtils.indexOf("", ""),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte base = (byte) 0;
                                byte count = (byte) (base + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeByteTable(base, count, (byte) (count - 1), name);
                                method = cls.getMethod((String) name[0], int.class, int.class, int.class,
                                        int.class);
                                ReflectionCache.methods.put(-1727891620, method);
                            }
                            newLow = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        pair[0] = newLow;
                        // One sum per round for both halves, restarting at 58224 for the next
                        // pair.
                        sum -= 40503;
                    }

                    result[state.blockIndex] = pair[0];
                    result[state.blockIndex + 1] = pair[1];
                    try {
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = ReflectionCache.methods.get(632818852);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.loadClass((zoomControlsTimeout
                                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 56,
                                    1542 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                            byte base = (byte) 0;
                            byte count = (byte) base;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeByteTable(base, count, (byte) count, name);
                            method = cls.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methods.put(632818852, method);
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

                // The decoded chars are cut to length, which must not exceed value.length.
                out[0] = new String(result, 0, length);
            } catch (Throwable undeclared) {
                throw ActivityChooserModel.rethrow(undeclared);
            }
        }

        /**
         * Same unchecked rethrow idiom as ActivityChooserModel.rethrow; the decoders in this class
         * call the outer one.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }


        /**
         * Builds a string of 1 - base * 3 bytes: the first is count * 4 + 107 and each later one
         * subtracts the next keyBytes delta, read from offset * 3 + 4 onward. Every caller passes
         * base 0, so the length is 1 and the fill block exits right after the first byte without
         * reading the table.
         */
        private static void decodeByteTable(short base, byte count, short offset, java.lang.Object[] out) {
            int current = count * 4 + 107;
            int position = offset * 3 + 4;
            byte[] table = keyBytes;
            int length = 1 - base * 3;
            byte[] bytes = new byte[length];
            fill: {
                int index;
                int delta;
                if (table == null) {
                    index = 0;
                    delta = length;
                } else {
                    index = 1;
                    bytes[0] = (byte) current;
                    if (index == length) {
                        break fill;
                    }
                    delta = table[position];
                }

                while (true) {
                    current += -delta;
                    position++;
                    bytes[index++] = (byte) current;
                    if (index == length) {
                        break;
                    }
                    delta = table[position];
                }
            }
            // The deprecated hibyte constructor with 0 turns each byte into one char with a zero
            // high byte.
            out[0] = new java.lang.String(bytes, 0);
        }

    }
}
