/*
 * Turns a list of HistoryOperation records into a sticky-header sectioned list: an optional
 * summary section comes first, followed by one section per calendar day, each with a date header
 * and one row per operation. setOperations and clear replace the operation list and call
 * refreshSections, which goes through dispatchRefresh to rebuildSections; that method rebuilds the
 * sections and notifies the base adapter. Every count, view-type and bind method looks sections up
 * by index, so the sections list is the single source the list reads from. The selection is an
 * item and section index pair, changed by row clicks and saved to or restored from a Bundle.
 * Display strings, Bundle keys and date patterns come from decodeString and decodeText, which each
 * write their result into a one-element array.
 */
package com.ixvaza.history.modernHistory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.NumberUtils;
import com.ixvaza.view.HistorySummary;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import support.BlockCipherState;
import support.ColorResolver;
import support.DecodeCursor;
import support.ReflectionHelper;
import o.RobotoTypefaceProvider;
import org.zakariya.stickyheaders.SectioningAdapter;

public class ModernHistoryListAdapter extends SectioningAdapter {
    private static final int byteMask = 240;
    /**
     * When true, decodeText reads its bytes argument. When false, decodeFromChars chooses between
     * the chars argument and the ints argument.
     */
    private static boolean decodeFromBytes;
    /**
     * Passed through a reflected method in decodeText to produce keyShift, which is subtracted
     * from every decoded character.
     */
    private static int magicKey;
    /**
     * Holds the byte deltas that buildKeyString adds up, one after another, to form member names
     * for reflective lookups.
     */
    private static final byte[] keyBytes = new byte[]{};
    /**
     * Lookup table that decodeText indexes with each source value. When it is non-null, every
     * entry is first mapped through a reflected method into a fresh copy.
     */
    private static char[] keyChars;
    /**
     * Key material for decodeString. Each entry is mapped through a reflected method and the
     * results are copied into the round keys.
     */
    private static int[] decodedIds;
    /**
     * Consulted only when decodeFromBytes is false. True selects the chars source and false
     * selects the ints source.
     */
    private static boolean decodeFromChars;
    // Counters that drive the obfuscated control flow
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    /**
     * Each update stores a non-negative sum taken modulo 128, so both counters stay within 0 to
     * 127.
     */
    private static int controlState = 0;
    private static int controlCounter = 1;
    /**
     * True while loadingSection sits in sections. addSection also reads this flag and appends
     * nothing while it is set.
     */
    private boolean loadingShown;
    /**
     * Kept so that hideLoadingIndicator can find this exact section by indexOf and remove it.
     */
    private ModernHistoryListAdapter.LoadingMoreSection loadingSection;

    static {
        // Runs first in the static initializer because both decoders read the tables and flags
        // that initStatics assigns.
        initStatics();
        TextUtils.indexOf("", "");
        MotionEvent.axisFromString("");
        int counter = controlCounter + 111;
        controlState = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Supplies the subsidiary whose findCurrency lookup gives the currency symbol for summary and
     * operation amounts.
     */
    private HistoryListInterface.HistoryListPresenter presenter;
    private Context context;
    /**
     * Set only by the two-argument setOperations. While it is non-null, rebuildSections puts a
     * SummarySection at index 0.
     */
    private HistorySummary summary;
    /**
     * Index of the selected row inside selectedSection, where -1 means no selection. It is written
     * together with selectedSection inside the synchronized block of updateSelectedItem.
     */
    private volatile int selectedItem = -1;
    private volatile int selectedSection = -1;
    /**
     * List order is display order. Index 0 is the summary when one exists, followed by the date
     * sections and possibly a trailing loading section.
     */
    private ArrayList<ModernHistoryListAdapter.Section> sections = new ArrayList<>();
    /**
     * Operations from the same day must be adjacent. rebuildSections opens a new section at every
     * date change, so the order A, B, A gives three sections instead of two.
     */
    private ArrayList<HistoryOperation> operations = new ArrayList<>();
    /**
     * Receives every row click, whether or not the selection changed.
     */
    private ModernHistoryListAdapter.OnHistoryOperationClickListener listener;
    /**
     * When false, row clicks still reach the listener but the stored selection never changes.
     */
    private final boolean selectionEnabled;

    /**
     * Only stores its collaborators. sections and operations start empty, so the list reports zero
     * sections until setOperations is called.
     */
    public ModernHistoryListAdapter(HistoryListInterface.HistoryListPresenter presenter, Context context, boolean selectionEnabled, ModernHistoryListAdapter.OnHistoryOperationClickListener listener) {
        this.presenter = presenter;
        this.context = context;
        this.listener = listener;
        this.selectionEnabled = selectionEnabled;
    }

    /**
     * Only args[0] is used and it must be the adapter. The three int arguments are ignored and the
     * result is always null.
     */
    public static Object dispatchRefresh(Object[] args, int first, int second, int third) {
        return rebuildSections(args);
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        int zero = 2 % 2;
        int counter = controlState + 13;
        controlCounter = counter % 128;
        if (counter % 2 == 0) {
            createHeaderViewHolder(parent, viewType);
            ((Object) null).hashCode();
            throw null;
        }
        return createHeaderViewHolder(parent, viewType);
    }

    /**
     * Writes selectedItem and selectedSection under two keys produced by decodeText and
     * decodeString. onRestoreInstanceState reads them back through the same decoders, so the two
     * sides must derive the same key strings.
     */
    public void onSaveInstanceState(Bundle instance) {
        int zero = 2 % 2;
        int counter = controlState + 17;
        controlCounter = counter % 128;
        int parity = counter % 2;
        byte[] encoded = new byte[]{};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed position adds -1, 0 or 1 to 127. A positive position gives 128,
        // for example.
        int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 127;
        Object[] result = new Object[1];
        decodeText(encoded, offset, null, null, result);
        instance.putInt(((String) result[0]).intern(), this.selectedItem);
        // View.combineMeasuredStates(0, 0) ORs two zeros, so the length is exactly 24 characters.
        int length = View.combineMeasuredStates(0, 0) + 24;
        int[] encodedInts = new int[]{};
        Object[] result2 = new Object[1];
        decodeString(length, encodedInts, result2);
        instance.putInt(((String) result2[0]).intern(), this.selectedSection);
        int counter2 = controlState + 7;
        controlCounter = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Restores the selection only when both keys hold a value other than -1. Otherwise the current
     * selection stays as it is, which matches a saved state with no selection.
     */
    public void onRestoreInstanceState(Bundle inState) {
        int zero = 2 % 2;
        byte[] encoded = new byte[]{};
        int offset = AndroidCharacter.getMirror('0') + 79;
        Object[] result = new Object[1];
        decodeText(encoded, offset, null, null, result);
        if (inState.getInt(((String) result[0]).intern(), -1) != -1) {
            int counter = controlCounter + 11;
            controlState = counter % 128;
            if (counter % 2 != 0) {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The shift amount is the sign of comparing the timeout with 1, so the requested
                // length depends on the timeout value.
                int length = 21 << (timeout < 1L ? -1 : timeout == 1L ? 0 : 1);
                int[] encodedInts = new int[]{};
                Object[] keyResult = new Object[1];
                decodeString(length, encodedInts, keyResult);
                if (inState.getInt(((String) keyResult[0]).intern(), -1) == -1) {
                    return;
                }
            } else {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The length is 23 plus the sign of the timeout, so any positive timeout gives 24,
                // the same length the save path requests.
                int length = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 23;
                int[] encodedInts = new int[]{};
                Object[] keyResult = new Object[1];
                decodeString(length, encodedInts, keyResult);
                if (inState.getInt(((String) keyResult[0]).intern(), -1) == -1) {
                    return;
                }
            }

            byte[] itemKey = new byte[]{};
            // The touch slop shifted right by 8 is 0 for any slop below 256, so the offset is then
            // 127.
            int itemOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
            Object[] itemResult = new Object[1];
            decodeText(itemKey, itemOffset, null, null, itemResult);
            this.selectedItem = inState.getInt(((String) itemResult[0]).intern(), -1);
            // Color.alpha(0) is 0, so 24 characters are decoded, matching the section key written
            // on save.
            int sectionLength = Color.alpha(0) + 24;
            int[] sectionKey = new int[]{};
            Object[] sectionResult = new Object[1];
            decodeString(sectionLength, sectionKey, sectionResult);
            this.selectedSection = inState.getInt(((String) sectionResult[0]).intern(), -1);
            int counter2 = controlState + 99;
            controlCounter = counter2 % 128;
            int parity = counter2 % 2;
        }
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        int zero = 2 % 2;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ghost_view, parent, false);
        SectioningAdapter.GhostHeaderViewHolder holder = new SectioningAdapter.GhostHeaderViewHolder(v);
        int counter = controlState + 29;
        controlCounter = counter % 128;
        int parity = counter % 2;
        return holder;
    }

    /**
     * Returns the adapter's own list. Changing it from outside does not rebuild the sections until
     * a later setOperations or clear.
     */
    public ArrayList<HistoryOperation> getOperations() {
        int zero = 2 % 2;
        int counter = controlCounter + 115;
        controlState = counter % 128;
        int parity = counter % 2;
        ArrayList<HistoryOperation> operations = this.operations;
        if (parity != 0) {
            int crash = 72 / 0;
        }
        return operations;
    }

    /**
     * Builds a map keyed by each operation's id as a decimal string, in list order. With ids 7, 3,
     * 7 the keys are "7" and "3", and "7" maps to the second operation, because re-putting a key
     * in a LinkedHashMap keeps its first position.
     */
    public LinkedHashMap<String, HistoryOperation> getMapOperations() {
        int zero = 2 % 2;
        // Sizing the map from the list length avoids rehashing when the ids are distinct.
        LinkedHashMap<String, HistoryOperation> map = new LinkedHashMap<>(this.operations.size());
        Iterator<HistoryOperation> iterator = this.operations.iterator();
        while (iterator.hasNext()) {
            int counter = controlState + 33;
            controlCounter = counter % 128;
            if (counter % 2 == 0) {
                HistoryOperation operation = iterator.next();
                map.put(Integer.toString(operation.getId()), operation);
                ((Object) null).hashCode();
                throw null;
            }
            HistoryOperation operation = iterator.next();
            map.put(Integer.toString(operation.getId()), operation);
            int counter2 = controlState + 65;
            controlCounter = counter2 % 128;
            int parity = counter2 % 2;
        }
        return map;
    }

    /**
     * Replaces both the operations and the summary, then rebuilds. An empty list is rejected with
     * IllegalArgumentException before any field changes, so the previous contents stay on screen.
     * A null list fails at isEmpty.
     */
    public void setOperations(ArrayList<HistoryOperation> operations, HistorySummary summary) {
        int zero = 2 % 2;
        int counter = controlCounter + 89;
        controlState = counter % 128;
        int parity = counter % 2;
        if (!operations.isEmpty()) {
            // The summary is assigned before refreshSections so that the rebuild puts its section
            // first.
            this.summary = summary;
            this.operations = operations;
            this.refreshSections();
            int counter2 = controlState + 11;
            controlCounter = counter2 % 128;
            int parity2 = counter2 % 2;
            return;
        }
        int length = 32 - TextUtils.lastIndexOf("", '0', 0);
        int[] encoded = new int[]{};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Replaces only the operations and keeps the summary from the last two-argument call. An empty
     * list is rejected the same way, with no state change.
     */
    public void setOperations(ArrayList<HistoryOperation> operations) {
        int zero = 2 % 2;
        int counter = controlCounter + 109;
        controlState = counter % 128;
        int parity = counter % 2;
        if (!operations.isEmpty()) {
            int counter2 = controlCounter + 123;
            controlState = counter2 % 128;
            if (counter2 % 2 != 0) {
                this.operations = operations;
                this.refreshSections();
                ((Object) null).hashCode();
                throw null;
            }
            this.operations = operations;
            this.refreshSections();
            return;
        }
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // The length is 34 minus the sign of the CPU time, giving 33 characters whenever the CPU
        // time is positive.
        int length = 34 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        int[] encoded = new int[]{};
        Object[] result = new Object[1];
        decodeString(length, encoded, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * The only way to empty the list, because both setOperations overloads reject empty input. The
     * summary field is left alone, so a previously set summary section still appears after the
     * rebuild.
     */
    public void clear() {
        int zero = 2 % 2;
        this.operations = new ArrayList<>();
        this.selectedItem = -1;
        this.selectedSection = -1;
        this.refreshSections();
        int counter = controlCounter + 25;
        controlState = counter % 128;
        int parity = counter % 2;
    }

    private void refreshSections() {
        // Passes the adapter as args[0]. dispatchRefresh ignores the three int arguments.
        dispatchRefresh(new Object[]{this}, -1146222835, 1146222835, System.identityHashCode(this));
    }

    // Groups the operations into one section per day, after the optional summary section
    private static Object rebuildSections(Object[] args) {
        // Example: operations dated day A, day A, day B with a summary set give [Summary, A with 2
        // items, B with 1 item].
        ModernHistoryListAdapter adapter = (ModernHistoryListAdapter) args[0];
        int zero = 2 % 2;
        // Clears first so that the rebuild replaces the previous sections instead of appending to
        // them.
        adapter.sections.clear();
        HistorySummary summary = adapter.summary;
        if (summary != null) {
            adapter.sections.add(adapter.new SummarySection(summary));
            int counter = controlState + 107;
            controlCounter = counter % 128;
            int parity = counter % 2;
        }

        Iterator<HistoryOperation> iterator = adapter.operations.iterator();
        int counter = controlCounter + 31;
        controlState = counter % 128;
        int parity = counter % 2;
        ModernHistoryListAdapter.DateSection section = null;
        Date currentDate = null;
        while (iterator.hasNext()) {
            HistoryOperation operation = iterator.next();
            // Takes the first 10 characters of the date-time as a yyyy-mm-dd date. A shorter
            // string throws StringIndexOutOfBoundsException, and a prefix Date.valueOf cannot
            // parse throws IllegalArgumentException.
            Date operationDate = Date.valueOf(operation.getDateTime().substring(0, 10));
            // currentDate starts as null and equals(null) is false, so the first operation always
            // opens a section. Equal dates keep adding to the open section.
            if (!operationDate.equals(currentDate)) {
                int counter2 = controlState + 3;
                controlCounter = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int crash = 79 / 0;
                    if (section != null) {
                        adapter.sections.add(section);
                    }
                } else if (section != null) {
                    // The finished section is committed only when a new date appears. The last
                    // open section is committed after the loop.
                    adapter.sections.add(section);
                }
                section = adapter.new DateSection(operationDate);
                currentDate = operationDate;
            }
            if (section != null) {
                section.items.add(operation);
            }
        }

        if (section != null) {
            int counter2 = controlCounter + 65;
            controlState = counter2 % 128;
            int parity2 = counter2 % 2;
            // Commits the last open day. section stays null only when there are no operations.
            adapter.sections.add(section);
        }

        // Issues a full refresh because the section count and every section's contents may have
        // changed.
        adapter.notifyAllSectionsDataSetChanged();
        return null;
    }

    @Override
    public int getNumberOfSections() {
        int zero = 2 % 2;
        int counter = controlState + 1;
        controlCounter = counter % 128;
        if (counter % 2 == 0) {
            this.sections.size();
            throw null;
        }
        int size = this.sections.size();
        int counter2 = controlCounter + 125;
        controlState = counter2 % 128;
        int parity = counter2 % 2;
        return size;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        int zero = 2 % 2;
        int counter = controlState + 119;
        controlCounter = counter % 128;
        int parity = counter % 2;
        if (this.sections.get(section).isSummary()) {
            int counter2 = controlCounter + 91;
            controlState = counter2 % 128;
            int parity2 = counter2 % 2;
            return 1;
        }
        if (this.sections.get(section).hasHeader()) {
            int counter2 = controlState + 79;
            controlCounter = counter2 % 128;
            int parity2 = counter2 % 2;
            return this.sections.get(section).getItems().size();
        }
        return 1;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        int zero = 2 % 2;
        int counter = controlCounter + 125;
        controlState = counter % 128;
        if (counter % 2 != 0) {
            this.sections.get(section).hasHeader();
            throw null;
        }
        boolean hasHeader = this.sections.get(section).hasHeader();
        int counter2 = controlCounter + 87;
        controlState = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return hasHeader;
    }

    @Override
    public boolean doesSectionHaveFooter(int section) {
        int zero = 2 % 2;
        int counter = controlState + 41;
        int next = controlCounter = counter % 128;
        int parity = counter % 2;
        int counter2 = next + 97;
        controlState = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        int zero = 2 % 2;
        int counter = controlState + 99;
        controlCounter = counter % 128;
        if (counter % 2 == 0) {
            this.sections.get(sectionIndex).isSummary();
            ((Object) null).hashCode();
            throw null;
        }
        ModernHistoryListAdapter.Section section = this.sections.get(sectionIndex);
        if (section.isSummary()) {
            return 0;
        }
        if (section.hasHeader()) {
            int counter2 = controlCounter + 37;
            controlState = counter2 % 128;
            if (counter2 % 2 != 0) {
                return 0;
            }
            return 1;
        }
        int counter2 = controlCounter + 13;
        controlState = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return 2;
    }

    /**
     * Appends a LoadingMoreSection to the end of the list. Repeated calls while it is shown do
     * nothing.
     */
    public void showLoadingIndicator() {
        int zero = 2 % 2;
        int counter = controlState + 87;
        controlCounter = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (!this.loadingShown) {
            this.loadingSection = new ModernHistoryListAdapter.LoadingMoreSection();
            this.addSection(this.loadingSection);
            // The flag is set only after addSection because addSection skips its insert while
            // loadingShown is true.
            this.loadingShown = true;
            int counter2 = controlCounter + 65;
            controlState = counter2 % 128;
            int parity = counter2 % 2;
        }
    }

    /**
     * Removes the loading section if it is still in the list and clears the flag and the reference
     * either way.
     */
    public void hideLoadingIndicator() {
        int zero = 2 % 2;
        if (this.loadingShown) {
            int counter = controlCounter + 15;
            controlState = counter % 128;
            if (counter % 2 != 0) {
                this.sections.indexOf(this.loadingSection);
                throw null;
            }

            int index = this.sections.indexOf(this.loadingSection);
            // indexOf can return -1 if sections were rebuilt after the indicator was shown,
            // because rebuildSections clears the list. In that case no removal or notification
            // happens.
            if (index >= 0) {
                this.sections.remove(index);
                this.notifySectionRemoved(index);
            }

            this.loadingShown = false;
            this.loadingSection = null;
            int counter2 = controlState + 83;
            controlCounter = counter2 % 128;
            int parity = counter2 % 2;
        }
    }

    /**
     * Appends the section at the end and reports the insertion at index size - 1. It is skipped
     * without notice while the loading indicator is shown.
     */
    public void addSection(ModernHistoryListAdapter.Section section) {
        int zero = 2 % 2;
        int counter = controlCounter + 95;
        controlState = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        if (!this.loadingShown) {
            this.sections.add(section);
            this.notifySectionInserted(this.sections.size() - 1);
            int counter2 = controlState + 25;
            controlCounter = counter2 % 128;
            int parity = counter2 % 2;
        }
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        int zero = 2 % 2;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType != 0) {
            if (viewType != 1) {
                int counter = controlCounter + 73;
                controlState = counter % 128;
                if (counter % 2 != 0 ? viewType == 4 : viewType == 2) {
                    ModernHistoryListAdapter.LoadingIndicatorItemViewHolder holder = new ModernHistoryListAdapter.LoadingIndicatorItemViewHolder(inflater.inflate(R.layout.modern_progress_wheel_loading_list, parent, false));
                    int counter2 = controlState + 87;
                    controlCounter = counter2 % 128;
                    if (counter2 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return holder;
                }
                StringBuilder builder = new StringBuilder();
                long realtime = SystemClock.elapsedRealtimeNanos();
                // The length is 22 plus the sign of the elapsed realtime, so 23 characters when
                // the clock is positive.
                int length = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 22;
                int[] encoded = new int[]{};
                Object[] result = new Object[1];
                decodeString(length, encoded, result);
                StringBuilder message = builder.append(((String) result[0]).intern()).append(viewType);
                throw new IllegalArgumentException(message.toString());
            }
            return new ModernHistoryListAdapter.ItemViewHolderOperation(inflater.inflate(R.layout.modern_history_list_item, parent, false));
        }
        ModernHistoryListAdapter.ItemViewHolderSummary holder = new ModernHistoryListAdapter.ItemViewHolderSummary(inflater.inflate(R.layout.modern_history_summary, parent, false));
        int counter = controlCounter + 35;
        controlState = counter % 128;
        int parity = counter % 2;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int sectionIndex, int itemIndex, int type) {
        int zero = 2 % 2;
        int counter = controlState + 47;
        controlCounter = counter % 128;
        if (counter % 2 == 0) {
            ModernHistoryListAdapter.Section current = this.sections.get(sectionIndex);
            ((Object) null).hashCode();
            throw null;
        }
        ModernHistoryListAdapter.Section current = this.sections.get(sectionIndex);
        if (type != 0) {
            int counter2 = controlState + 65;
            int next = counter2 % 128;
            controlCounter = next;
            int parity = counter2 % 2;
            if (type == 1) {
                this.bindOperation((ModernHistoryListAdapter.ItemViewHolderOperation) holder, itemIndex, sectionIndex);
                int counter3 = controlCounter + 53;
                controlState = counter3 % 128;
                int parity3 = counter3 % 2;
                return;
            }
            next += 89;
            controlState = next % 128;
            int parity2 = next % 2;
            if (type != 2) {
                StringBuilder builder = new StringBuilder();
                int length = 22 - TextUtils.indexOf("", '0');
                int[] encoded = new int[]{};
                Object[] result = new Object[1];
                decodeString(length, encoded, result);
                StringBuilder message = builder.append(((String) result[0]).intern()).append(type);
                throw new IllegalArgumentException(message.toString());
            }
        } else {
            // The cast holds because getSectionItemUserType returns 0 only for summary sections.
            this.bindSummary((ModernHistoryListAdapter.ItemViewHolderSummary) holder, (ModernHistoryListAdapter.SummarySection) current);
        }
    }

    /**
     * Used for every header. Only dateText is looked up, and onBindHeaderViewHolder fills it.
     */
    public ModernHistoryListAdapter.HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        int zero = 2 % 2;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modern_history_list_header, parent, false);
        ModernHistoryListAdapter.HeaderViewHolder holder = new ModernHistoryListAdapter.HeaderViewHolder(view);
        int counter = controlState + 29;
        controlCounter = counter % 128;
        int parity = counter % 2;
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int sectionIndex, int type) {
        int zero = 2 % 2;
        ModernHistoryListAdapter.Section section = this.sections.get(sectionIndex);
        if (section.hasHeader()) {
            ModernHistoryListAdapter.HeaderViewHolder headerHolder = (ModernHistoryListAdapter.HeaderViewHolder) holder;
            // Calendar.getInstance uses the default time zone, so the year comparison follows the
            // device's zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.sections.get(sectionIndex).getDate());
            String pattern;
            // Field 1 of Calendar is YEAR, so this compares the section's year with the current
            // year.
            if (calendar.get(1) < Calendar.getInstance().get(1)) {
                int counter = controlState + 5;
                controlCounter = counter % 128;
                if (counter % 2 == 0) {
                    byte[] encoded = new byte[]{};
                    long uptime = SystemClock.uptimeMillis();
                    int offset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 24515;
                    Object[] result = new Object[1];
                    decodeText(encoded, offset, null, null, result);
                    pattern = ((String) result[0]).intern();
                } else {
                    byte[] encoded = new byte[]{};
                    long uptime = SystemClock.uptimeMillis();
                    int offset = 128 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decodeText(encoded, offset, null, null, result);
                    pattern = ((String) result[0]).intern();
                }
            } else {
                int length = TextUtils.indexOf("", "") + 12;
                int[] encoded = new int[]{};
                Object[] result = new Object[1];
                decodeString(length, encoded, result);
                pattern = ((String) result[0]).intern();
            }

            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of 0 is 0, so the sign term is 0 and 2 characters are decoded as
            // the language.
            int languageLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2;
            int[] languageKey = new int[]{-1344134750, -885962887};
            Object[] languageResult = new Object[1];
            decodeString(languageLength, languageKey, languageResult);
            String language = ((String) languageResult[0]).intern();
            // The decoded string is used as the Locale language, so header month and day names
            // follow it rather than the device locale.
            Locale locale = new Locale(language);
            String formatted = new SimpleDateFormat(pattern, locale).format(section.getDate());
            // Headers are recycled, so the bold typeface is set again on every bind.
            headerHolder.dateText.setTypeface(RobotoTypefaceProvider.getBoldTypeface(this.context));
            headerHolder.dateText.setText(formatted);
            int counter = controlState + 45;
            controlCounter = counter % 128;
            int parity = counter % 2;
        }
    }

    /**
     * Swaps in the new item and section pair under the adapter lock so that the two fields change
     * together. It then redraws the old row, if any, and the new row. For example, going from
     * section 1 item 2 to section 3 item 0 notifies (1, 2) and then (3, 0).
     */
    private void updateSelectedItem(int item, int section) {
        synchronized (this) {
            int previousItem = this.selectedItem;
            int previousSection = this.selectedSection;
            this.selectedItem = item;
            this.selectedSection = section;
            // A pair with -1 in either part means nothing was selected, so there is no old row to
            // redraw.
            if (previousItem != -1 && previousSection != -1) {
                this.notifySectionItemChanged(previousSection, previousItem);
            }

            this.notifySectionItemChanged(this.selectedSection, this.selectedItem);
        }
    }

    /**
     * Fills the summary row with the total amount and its currency symbol, plus the operation
     * count followed by a decoded suffix.
     */
    private void bindSummary(ModernHistoryListAdapter.ItemViewHolderSummary holder, ModernHistoryListAdapter.SummarySection section) {
        int zero = 2 % 2;
        holder.totalAmountText.setTypeface(RobotoTypefaceProvider.getMediumTypeface(this.context));
        holder.totalText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.context));
        holder.operationsCountText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.context));
        // Looks up the symbol by the summary's currency code through the presenter's subsidiary.
        // It fails if any step of the chain returns null.
        String currencySymbol = this.presenter.getSubsidiary().findCurrency(section.summary.getCurrencyCode()).getInfo().getSymbol();
        String totalAmount = NumberUtils.getStringWithCurrency(section.summary.getTotalAmount(), currencySymbol);
        holder.totalAmountText.setText(totalAmount);
        StringBuilder builder = new StringBuilder().append(NumberUtils.getString(section.summary.getOperationsCount()));
        byte[] encoded = new byte[]{};
        // Uses the same offset as the selected-item key in onRestoreInstanceState, 127 for any
        // touch slop below 256.
        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
        Object[] result = new Object[1];
        decodeText(encoded, offset, null, null, result);
        String countText = builder.append(((String) result[0]).intern()).toString();
        holder.operationsCountText.setText(countText);
        int counter = controlState + 69;
        controlCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Binds one operation row. The cast to DateSection holds because type-1 rows occur only in
     * date sections. The click listener is replaced on every bind, so it always captures the row's
     * current indices.
     */
    private void bindOperation(final ModernHistoryListAdapter.ItemViewHolderOperation holder, final int itemIndex, final int sectionIndex) {
        int zero = 2 % 2;
        final HistoryOperation operation = ((ModernHistoryListAdapter.DateSection) this.sections.get(sectionIndex)).items.get(itemIndex);
        // Recycled rows get their selected state from the stored pair, so only the row matching
        // both indices shows as selected.
        holder.itemView.setSelected(this.selectedSection == sectionIndex && this.selectedItem == itemIndex);
        final ModernHistoryListAdapter adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An already-selected row, or an adapter with selection disabled, skips the
                // selection update. The listener below is still called in both cases.
                if (!holder.itemView.isSelected() && ModernHistoryListAdapter.isSelectionEnabled(adapter)) {
                    ModernHistoryListAdapter.notifySelectionChanged(adapter, itemIndex, sectionIndex);
                }
                ModernHistoryListAdapter.getClickListener(adapter).onClick(operation);
            }
        });
        // The currency symbol comes from the operation's own currency code, so rows in different
        // currencies can show different symbols.
        String currencySymbol = this.presenter.getSubsidiary().findCurrency(operation.getCurrencyCode()).getInfo().getSymbol();
        holder.amountText.setTypeface(RobotoTypefaceProvider.getMediumTypeface(this.context));
        holder.descriptionText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.context));
        holder.dateText.setTypeface(RobotoTypefaceProvider.getBoldTypeface(this.context));

        // Reformats the stored date-time string from one decoded pattern to another. If parsing
        // fails, a decoded fallback text is shown instead of the raw string.
        try {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of 0 is 0, so 19 characters are decoded for the input pattern.
            int inputLength = 19 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int[] inputKey = new int[]{};
            Object[] inputResult = new Object[1];
            decodeString(inputLength, inputKey, inputResult);
            DateFormat inputFormat = new SimpleDateFormat(((String) inputResult[0]).intern());
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // A positive CPU time makes the output pattern length 5.
            int outputLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 4;
            int[] outputKey = new int[]{};
            Object[] outputResult = new Object[1];
            decodeString(outputLength, outputKey, outputResult);
            // SimpleDateFormat here uses the default locale. Any ParseException from parse is
            // handled by the catch below.
            String formatted = new SimpleDateFormat(((String) outputResult[0]).intern()).format(inputFormat.parse(operation.getDateTime()));
            holder.dateText.setText(formatted);
        } catch (ParseException e) {
            TextView dateText = holder.dateText;
            byte[] encoded = new byte[]{};
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
            Object[] result = new Object[1];
            decodeText(encoded, offset, null, null, result);
            dateText.setText(((String) result[0]).intern());
        }

        // The block leaves descriptionText visible with either the operation's own text or an
        // adjustment label, or it hides the text.
        describe:
        {
            // The operation's own text is used only for operations that are not adjustments,
            // commissions or chargebacks, and only when the text is non-empty. Everything else
            // falls through to the adjustment-type checks.
            if (!operation.isAdjustOperation() && !operation.isComissionOperation() && !operation.isAChargeBackOperation() && operation.getTextToShow() != null) {
                int counter = controlState + 123;
                controlCounter = counter % 128;
                int parity = counter % 2;
                if (operation.getTextToShow().length() > 0) {
                    int counter2 = controlState + 81;
                    controlCounter = counter2 % 128;
                    int parity2 = counter2 % 2;
                    // Visibility 0 is View.VISIBLE. It is set explicitly because a recycled row
                    // may have been hidden by an earlier bind.
                    holder.descriptionText.setVisibility(0);
                    holder.descriptionText.setText(operation.getTextToShow());
                    break describe;
                }
            }
            // A null adjustment type, or a type other than DEBIT or CREDIT, hides the description.
            // Visibility 8 is View.GONE.
            if (operation.getAdjustmentType() != null) {
                holder.descriptionText.setVisibility(0);
                if (operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.DEBIT)) {
                    holder.descriptionText.setText(R.string.debit_adjustment);
                } else if (operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.CREDIT)) {
                    int counter = controlState + 69;
                    controlCounter = counter % 128;
                    if (counter % 2 == 0) {
                        holder.descriptionText.setText(R.string.credit_adjustment);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    holder.descriptionText.setText(R.string.credit_adjustment);
                } else {
                    holder.descriptionText.setVisibility(8);
                }
            } else {
                holder.descriptionText.setVisibility(8);
            }
        }

        int genericIcon = R.drawable.z_tc_generica;
        // Cash operations use the cash drawable as the placeholder, and all other payment methods
        // use the generic card drawable.
        int placeholder = operation.getPaymentMethod().equals(Constants.PAYMENT_METHOD_CASH) ? R.drawable.z_t_efectivo : genericIcon;
        // QR operations that have a reader show the reader's icon. All other operations load their
        // own image URL.
        String imageUrl = Constants.PAYMENT_METHOD_QR.equals(operation.getUsedCardType()) && operation.getReader() != null ? operation.getReader().icon : operation.getImageUrl();
        // Picasso shows the placeholder until the image arrives.
        Picasso.get().load(imageUrl).placeholder(placeholder).into(holder.operationImage);
        // The badge is first set to View.INVISIBLE (4) so that a recycled row does not keep a
        // previous badge. The checks then apply in priority order: canceled, then inverse, then
        // refunded.
        holder.cancellationImage.setVisibility(4);
        if (operation.isCanceled()) {
            int counter = controlCounter + 77;
            controlState = counter % 128;
            if (counter % 2 != 0) {
                holder.cancellationImage.setImageResource(R.drawable.z_badge_anulacion);
                holder.cancellationImage.setVisibility(1);
            } else {
                holder.cancellationImage.setImageResource(R.drawable.z_badge_anulacion);
                holder.cancellationImage.setVisibility(0);
            }
        } else if (operation.isInverse()) {
            int counter = controlState + 35;
            controlCounter = counter % 128;
            int parity = counter % 2;
            holder.cancellationImage.setImageResource(R.drawable.z_badge_devolucion);
            holder.cancellationImage.setVisibility(0);
        } else if (operation.isHasRefund()) {
            int counter = controlCounter + 91;
            controlState = counter % 128;
            int parity = counter % 2;
            holder.cancellationImage.setImageResource(R.drawable.z_badge_devolucion2);
            holder.cancellationImage.setVisibility(0);
        }

        // The formatted total is prefixed with a decoded string for inverse operations and DEBIT
        // adjustments.
        String amount = NumberUtils.getStringWithCurrency(operation.getTotal(), currencySymbol);
        if (operation.isInverse() || operation.getAdjustmentType() != null && operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.DEBIT)) {
            StringBuilder builder = new StringBuilder();
            byte[] encoded = new byte[]{-125};
            int offset = ExpandableListView.getPackedPositionType(0L) + 127;
            Object[] result = new Object[1];
            decodeText(encoded, offset, null, null, result);
            amount = builder.append(((String) result[0]).intern()).append(amount).toString();
        }

        holder.amountText.setText(amount);
        // Color priority: inverse or canceled operations get orange_credomatic, DEBIT adjustments
        // get error_color, and everything else gets z_black.
        if (!operation.isInverse() && !operation.isCanceled()) {
            if (operation.getAdjustmentType() != null && operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.DEBIT)) {
                holder.amountText.setTextColor(ColorResolver.getColor(this.context.getResources(), R.color.error_color, null));
                return;
            }
            holder.amountText.setTextColor(ColorResolver.getColor(this.context.getResources(), R.color.z_black, null));
            return;
        }
        holder.amountText.setTextColor(ColorResolver.getColor(this.context.getResources(), R.color.orange_credomatic, null));
    }

    // Decodes an obfuscated string of resultLength chars from the encoded ints into out[0]
    private static void decodeString(int resultLength, int[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // The buffer holds two chars per input int.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = decodedIds;
            Throwable error;
            decode:
            {
                // Maps each id through a method found reflectively and cached under a fixed key,
                // so the lookup happens once per process. A failure stops decoding and is rethrown
                // at the end.
                if (keys != null) {
                    int counter = decodeState + 7;
                    decodeCounter = counter % 128;
                    int keyCount;
                    int[] transformed;
                    if (counter % 2 == 0) {
                        keyCount = keys.length;
                        transformed = new int[keyCount];
                    } else {
                        keyCount = keys.length;
                        transformed = new int[keyCount];
                    }
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionHelper.methodCache.get(-1936319349);
                            if (method == null) {
                                long realtime = SystemClock.elapsedRealtimeNanos();
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class loaded = (Class) ReflectionHelper.loadClass(5
                                        - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                        1613 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 65419));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildKeyString(first, second, (byte) (second + 2), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        transformed[index] = value;
                    }
                    int counter2 = decodeCounter + 23;
                    decodeState = counter2 % 128;
                    int parity = counter2 % 2;
                    keys = transformed;
                }
                // roundKeys is sized from the mapped keys and filled from a second mapped copy of
                // decodedIds. The rounds read entries 0 to 17, so at least 18 entries are needed.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = decodedIds;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] converted = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int key = source[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionHelper.methodCache.get(-1936319349);
                            if (method == null) {
                                Class loaded = (Class) ReflectionHelper.loadClass(View.resolveSize(0,
                                        0) + 4, 1612 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 65419));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildKeyString(first, second, (byte) (second + 2), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        converted[index] = value;
                    }
                    source = converted;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // The loop stops only when state.index reaches encoded.length. No line here
                // changes the index except the reflected call at the end of each block, which
                // receives the state.
                while (true) {
                    if (state.index < encoded.length) {
                        int counter = decodeCounter + 95;
                        decodeState = counter % 128;
                        int parity = counter % 2;
                        // Splits two ints into four 16-bit chars and joins them back into two
                        // 32-bit halves. For example, 0x12345678 gives the chars 0x1234 and
                        // 0x5678, and left becomes (0x1234 << 16) + 0x5678, which is 0x12345678
                        // again.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reverseKey is applied to the same array before and after each block,
                        // around the 16 rounds.
                        BlockCipherState.reverseKey(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs the left half with its round key, mixes it with
                            // roundFunction, combines the result through the reflected method, and
                            // rotates the halves so the old right half becomes the new left.
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionHelper.methodCache.get(1613117724);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class loaded = (Class) ReflectionHelper.loadClass(4
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            1612 - TextUtils.indexOf("", "", 0, 0),
                                            (char) (TextUtils.indexOf("", "") + 65419));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    buildKeyString(first, second, (byte) (second + 3), name);
                                    method = loaded.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Reflection wraps the callee's exception, so its cause is thrown
                                // when present.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the rotation from the last round, then XORs in round keys 16 and
                        // 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // The final halves are split back into four chars using unsigned shifts,
                        // so the sign bit does not spread into the high char.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.reverseKey(roundKeys);
                        // The block is written at state.index * 2, which lines up with the two
                        // chars produced per input int.
                        decoded[state.index * 2] = block[0];
                        decoded[state.index * 2 + 1] = block[1];
                        decoded[state.index * 2 + 2] = block[2];
                        decoded[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(-1698675553);
                            if (method == null) {
                                int classId = 30 - TextUtils.indexOf("", "", 0, 0);
                                int classOffset = 905 - (android.os.Process.myPid() >> 22);
                                float complexValue = TypedValue.complexToFloat(0);
                                Class loaded = (Class) ReflectionHelper.loadClass(classId, classOffset,
                                        (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                buildKeyString(first, second, (byte) second, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first resultLength chars are kept, so resultLength must not exceed
                    // twice the input length.
                    out[0] = new String(decoded, 0, resultLength);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables from reflection escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string from one of the given sources into out[0]
    private static void decodeText(byte[] bytes, int offset, char[] chars, int[] ints, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = ModernHistoryListAdapter.keyChars;
            Throwable error;
            decode:
            {
                // Maps each table char through a reflected method, cached under a fixed key, into
                // a fresh array. A failure ends decoding and the error is rethrown below.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; index < length; index++) {
                        int counter = decodeCounter + 23;
                        decodeState = counter % 128;
                        int parity = counter % 2;
                        char entry = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionHelper.methodCache.get(398342046);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionHelper.loadClass(10
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        75
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 31283)))
                                        .getMethod("", int.class);
                                ReflectionHelper.methodCache.put(398342046, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                // keyShift is computed once per call from magicKey and applies to every output
                // char.
                int key = ModernHistoryListAdapter.magicKey;
                int keyShift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionHelper.methodCache.get(-648424628);
                    if (method == null) {
                        long realtime = SystemClock.elapsedRealtimeNanos();
                        Class loaded = (Class) ReflectionHelper.loadClass(5
                                - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                View.resolveSize(0, 0) + 1435, (char) (-1 - TextUtils.indexOf("", '0')));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        buildKeyString(first, second, (byte) (second | 0x10), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-648424628, method);
                    }
                    keyShift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                // With the flags that initStatics sets, decodeFromBytes is true, so this branch is
                // skipped and the bytes path further down runs.
                if (!decodeFromBytes) {
                    if (decodeFromChars) {
                        int counter = decodeCounter + 97;
                        decodeState = counter % 128;
                        char[] decoded;
                        if (counter % 2 != 0) {
                            cursor.length = chars.length;
                            decoded = new char[cursor.length];
                            cursor.index = 1;
                        } else {
                            cursor.length = chars.length;
                            decoded = new char[cursor.length];
                            cursor.index = 0;
                        }
                        while (true) {
                            if (cursor.index >= cursor.length) {
                                out[0] = new String(decoded);
                                return;
                            }
                            int step = decodeCounter + 81;
                            decodeState = step % 128;
                            if (step % 2 != 0) {
                                decoded[cursor.index] = (char) (table[chars[cursor.length % 1
                                        << cursor.index] << offset] - keyShift);
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionHelper.methodCache.get(-1829869348);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionHelper.loadClass(4
                                                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                1489 - TextUtils.indexOf("", ""),
                                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        buildKeyString(first, second, (byte) (second | 0x12), name);
                                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionHelper.methodCache.put(-1829869348, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            }
                            decoded[cursor.index] = (char) (table[chars[cursor.length - 1
                                    - cursor.index] - offset] - keyShift);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionHelper.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionHelper.loadClass(3
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            1489 - TextUtils.indexOf("", "", 0, 0),
                                            (char) (android.os.Process.myTid() >> 22));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    buildKeyString(first, second, (byte) (second | 0x12), name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        }
                    }
                    // The ints path advances its own index and subtracts offset from each source
                    // value instead of adding it.
                    cursor.length = ints.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[ints[cursor.length - 1
                                - cursor.index] - offset] - keyShift);
                        cursor.index++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The bytes path adds offset to each signed byte before indexing the table. Moving
                // the cursor is left to the reflected call that receives it.
                int counter = decodeState + 27;
                decodeCounter = counter % 128;
                char[] decoded;
                if (counter % 2 == 0) {
                    cursor.length = bytes.length;
                    decoded = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = bytes.length;
                    decoded = new char[cursor.length];
                    cursor.index = 0;
                }
                while (true) {
                    if (cursor.index >= cursor.length) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int step = decodeState + 103;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    decoded[cursor.index] = (char) (table[bytes[cursor.length - 1
                            - cursor.index] + offset] - keyShift);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionHelper.methodCache.get(-1829869348);
                        if (method == null) {
                            Class loaded = (Class) ReflectionHelper.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 4, Color.rgb(0, 0, 0) + 16778705, (char) TextUtils.getTrimmedLength(""));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            buildKeyString(first, second, (byte) (second | 0x12), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-1829869348, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                }
            }
            // Failures from reflected calls are unwrapped to their cause before being rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the key tables and flags that both decoders read. Both flags become true, but
     * decodeText checks decodeFromBytes first, so its bytes source is the one used.
     */
    static void initStatics() {
        decodeFromBytes = true;
        magicKey = -5208619;
        decodedIds = new int[]{};
        keyChars = new char[]{};
        decodeFromChars = true;
    }

    /**
     * Static entry point used by the anonymous click listener to forward a new selection to
     * updateSelectedItem.
     */
    static void notifySelectionChanged(ModernHistoryListAdapter instance, int item, int section) {
        int zero = 2 % 2;
        int counter = controlState + 99;
        controlCounter = counter % 128;
        int parity = counter % 2;
        instance.updateSelectedItem(item, section);
        int counter2 = controlCounter + 19;
        controlState = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Static accessor that lets the click listener read the selectionEnabled flag.
     */
    static boolean isSelectionEnabled(ModernHistoryListAdapter instance) {
        int zero = 2 % 2;
        int counter = controlState + 45;
        int next = counter % 128;
        controlCounter = next;
        int parity = counter % 2;
        boolean enabled = instance.selectionEnabled;
        if (parity == 0) {
            int crash = 89 / 0;
        }
        next += 93;
        controlState = next % 128;
        if (next % 2 != 0) {
            int crash = 20 / 0;
        }
        return enabled;
    }

    /**
     * Static accessor that lets the click listener reach the listener given to the constructor.
     */
    static ModernHistoryListAdapter.OnHistoryOperationClickListener getClickListener(ModernHistoryListAdapter instance) {
        int zero = 2 % 2;
        int current = controlCounter;
        int counter = current + 47;
        controlState = counter % 128;
        int parity = counter % 2;
        ModernHistoryListAdapter.OnHistoryOperationClickListener listener = instance.listener;
        int counter2 = current + 67;
        controlState = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return listener;
    }

    // Builds a member name from keyBytes into out[0]
    private static void buildKeyString(short length, byte start, int seed, Object[] out) {
        // The result has length * 4 + 1 bytes. The first byte is 117 - seed, and each later byte
        // adds the next keyBytes delta, starting at position start * 3 + 4.
        int end = length * 4;
        byte[] source = keyBytes;
        int value = 117 - seed;
        int position = start * 3 + 4;
        byte[] result = new byte[end + 1];
        int index = -1;
        if (source == null) {
            value += position++;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == end) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // directly to one char.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original Throwable as is. The RuntimeException return type
        // lets callers write throw rethrow(t), so the compiler treats the call as ending the
        // method.
        throw (T) thrown;
    }

    /**
     * Holder for the type-2 loading row. It only finds the progress wheel, and no bind step
     * changes it.
     */
    public class LoadingIndicatorItemViewHolder extends SectioningAdapter.ItemViewHolder {
        private ModernHistoryListAdapter adapter;
        private ProgressBar progressBar;

        public LoadingIndicatorItemViewHolder(View view) {
            super(view);
            this.adapter = ModernHistoryListAdapter.this;
            this.progressBar = (ProgressBar) view.findViewById(R.id.adapterProgressWheelMore);
        }
    }

    /**
     * Holder for date headers. onBindHeaderViewHolder sets dateText's typeface and formatted text.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        private ModernHistoryListAdapter adapter;
        AppCompatTextView dateText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.adapter = ModernHistoryListAdapter.this;
            this.dateText = (AppCompatTextView) itemView.findViewById(R.id.date);
        }
    }

    /**
     * Holder for the type-0 summary row, whose three text views are filled by bindSummary.
     */
    public class ItemViewHolderSummary extends SectioningAdapter.ItemViewHolder {
        private ModernHistoryListAdapter adapter;
        AppCompatTextView operationsCountText;
        AppCompatTextView totalAmountText;
        AppCompatTextView totalText;

        public ItemViewHolderSummary(View itemView) {
            super(itemView);
            this.adapter = ModernHistoryListAdapter.this;
            this.totalAmountText = (AppCompatTextView) itemView.findViewById(R.id.totalAmount);
            this.totalText = (AppCompatTextView) itemView.findViewById(R.id.totalText);
            this.operationsCountText = (AppCompatTextView) itemView.findViewById(R.id.operationsCount);
        }
    }

    /**
     * Holder for type-1 operation rows. Its itemView field shadows the base holder's field and is
     * assigned the same view, and bindOperation sets selection and clicks through it.
     */
    public class ItemViewHolderOperation extends SectioningAdapter.ItemViewHolder {
        private ModernHistoryListAdapter adapter;
        View itemView;
        AppCompatTextView amountText;
        AppCompatTextView dateText;
        AppCompatTextView descriptionText;
        AppCompatImageView operationImage;
        AppCompatImageView cancellationImage;

        public ItemViewHolderOperation(View view) {
            super(view);
            this.adapter = ModernHistoryListAdapter.this;
            this.itemView = view;
            this.amountText = (AppCompatTextView) view.findViewById(R.id.amount);
            this.dateText = (AppCompatTextView) view.findViewById(R.id.date);
            this.descriptionText = (AppCompatTextView) view.findViewById(R.id.description);
            this.operationImage = (AppCompatImageView) view.findViewById(R.id.operationImage);
            this.cancellationImage = (AppCompatImageView) view.findViewById(R.id.cancellation);
        }
    }

    /**
     * Common contract for entries in sections. Callers check isSummary or hasHeader before calling
     * getItems or getDate, because only DateSection returns non-null values from those two.
     */
    abstract class Section {
        private ModernHistoryListAdapter owner;

        private Section() {
            this.owner = ModernHistoryListAdapter.this;
        }

        abstract ArrayList<HistoryOperation> getItems();

        abstract boolean hasHeader();

        abstract Date getDate();

        abstract boolean isSummary();
    }

    /**
     * One calendar day of operations. rebuildSections appends to items in list order, and the date
     * drives the header text.
     */
    final class DateSection extends ModernHistoryListAdapter.Section {
        private ModernHistoryListAdapter adapter;
        ArrayList<HistoryOperation> items;
        private Date date;

        public DateSection(Date date) {
            super();
            this.items = new ArrayList<>();
            this.adapter = ModernHistoryListAdapter.this;
            this.date = date;
        }

        @Override
        final Date getDate() {
            return this.date;
        }

        @Override
        final ArrayList<HistoryOperation> getItems() {
            return this.items;
        }

        @Override
        final boolean hasHeader() {
            return true;
        }

        @Override
        final boolean isSummary() {
            return false;
        }
    }

    /**
     * The single summary row. getItems and getDate return null, so code must check isSummary
     * first, as getNumberOfItemsInSection and getSectionItemUserType do.
     */
    final class SummarySection extends ModernHistoryListAdapter.Section {
        private ModernHistoryListAdapter adapter;
        HistorySummary summary;

        public SummarySection(HistorySummary summary) {
            super();
            this.adapter = ModernHistoryListAdapter.this;
            this.summary = summary;
        }

        @Override
        final boolean isSummary() {
            return true;
        }

        @Override
        final boolean hasHeader() {
            return false;
        }

        @Override
        final ArrayList<HistoryOperation> getItems() {
            return null;
        }

        @Override
        final Date getDate() {
            return null;
        }
    }

    /**
     * Trailing placeholder added by showLoadingIndicator. It counts as one row of type 2 and has
     * no header, items or date.
     */
    final class LoadingMoreSection extends ModernHistoryListAdapter.Section {
        private ModernHistoryListAdapter adapter;

        private LoadingMoreSection() {
            this.adapter = ModernHistoryListAdapter.this;
        }

        @Override
        final boolean isSummary() {
            return false;
        }

        @Override
        final ArrayList<HistoryOperation> getItems() {
            return null;
        }

        @Override
        final boolean hasHeader() {
            return false;
        }

        @Override
        final Date getDate() {
            return null;
        }
    }

    /**
     * Called from every operation row click with that row's operation, after any selection change.
     */
    public interface OnHistoryOperationClickListener {
        void onClick(HistoryOperation operation);
    }
}
