/*
 * Feeds a sticky-header list of deposits. addItems merges new DepositItem objects into a
 * deduplicated, sorted master list, and regroupItems splits that list into one Section per year
 * and month. Besides the date sections, the adapter can hold a message section at index 0, filled
 * from setMessages, and a loading section at the end; each is inserted and removed with
 * section-level notifications. Rows are drawn by view type (0 loading wheel, 1 deposit row, 2
 * message line), and the selection is a section/item index pair that changes on click, with
 * saveState and restoreState carrying it through a Bundle. Several overrides route through
 * dispatch, which picks a static worker from the sum of its first two int arguments.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.databinding.DepositTaxMessageBinding;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import model.MaterialMoneyHelper;
import support.DecoderState;
import support.ClassResolver;
import org.zakariya.stickyheaders.SectioningAdapter;

public final class DepositHistoryAdapter extends SectioningAdapter {
    /**
     * Counters stepped only inside decodeString, apart from sSeqA and sSeqB.
     */
    private static int sCursor = 0;
    private static int sLimit = 1;

    static {
        sCursor = 0;
        sLimit = 1;
        // The seed passed with each character to the reflected helper in decodeString.
        sHashSeed = 1640644182;
        KEY_SEED = 146;
    }

    /**
     * Master list of every deposit added so far, with no equal duplicates and resorted after each
     * merge; regroupItems rebuilds the sections from it.
     */
    private ArrayList<DepositItem> items;
    private Context context;
    private OnItemClickListener listener;
    /**
     * The message section while shown; it is always inserted at index 0 of sections. Null when
     * hidden.
     */
    private Section messageSection;
    /**
     * Sections in display order, indexed by the section numbers the base adapter passes in;
     * regroupItems clears and refills it.
     */
    private ArrayList<Section> sections;

    /**
     * Row index of the selection inside selectedSection, or -1 for none; it means something only
     * together with selectedSection.
     */
    private volatile int selectedItem;
    /**
     * When false, clicks still reach the listener but never move the selection.
     */
    private boolean selectable;
    /**
     * The loading section while shown; it is always appended as the last section. Null when
     * hidden.
     */
    private Section loadingSection;
    /**
     * Lines shown by the message section, one row per string.
     */
    private List<String> messages;
    /**
     * Read by shouldShowFooter, which is what doesSectionHaveHeader answers with.
     */
    private boolean footerEnabled;
    /**
     * Index into sections of the selected row, or -1 for none; written together with selectedItem
     * under the lock in updateSelection.
     */
    private volatile int selectedSection;

    private static final int KEY_SEED;
    // Rolling counters; the parity of each update picks one of two equivalent branches.
    private static int sSeqA = 0;
    private static int sSeqB = 1;
    /**
     * Byte table that decodeName subtracts from; with a count of 0 its loop returns before any
     * entry is read.
     */
    private static final byte[] EMPTY_BYTES = {};

    private static int sHashSeed;

    /**
     * Stores the selection as two ints under keys produced by decodeString. A -1 pair is stored as
     * well, and restoreState treats -1 as absent.
     */
    public final void saveState(Bundle bundle) {
        int ignored = 2 % 2;
        int seq = sSeqB + 81;
        sSeqA = seq % 128;
        int parity = seq % 2;
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
        int offset = 236 - View.getDefaultSize(0, 0);
        int rotation = KeyEvent.keyCodeFromString("") + 11;
        java.lang.Object[] itemKey = new java.lang.Object[1];
        // decodeString is void and hands its String back through the one-element array.
        decodeString(length, offset, true, rotation, new char[]{}, itemKey);
        bundle.putInt(((String) itemKey[0]).intern(), selectedItem);
        float complexToFloat = TypedValue.complexToFloat(0);
        int sectionLength = 24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int sectionOffset = View.resolveSize(0, 0) + 236;
        int sectionRotation = 14 - Color.red(0);
        java.lang.Object[] sectionKey = new java.lang.Object[1];
        decodeString(sectionLength, sectionOffset, true, sectionRotation, new char[]{}, sectionKey);
        bundle.putInt(((String) sectionKey[0]).intern(), selectedSection);
        int seq2 = sSeqA + 21;
        sSeqB = seq2 % 128;
        if (seq2 % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads back the pair written by saveState. The fields change only when the first key and then
     * a second key both hold something other than -1; otherwise the current selection stays. The
     * keys are rebuilt with decodeString on each call rather than kept in fields.
     */
    public final void restoreState(Bundle bundle) {
        int ignored = 2 % 2;
        int seq = sSeqB + 5;
        sSeqA = seq % 128;
        int parity = seq % 2;
        int length = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int offset = 236 - KeyEvent.keyCodeFromString("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        java.lang.Object[] itemKey = new java.lang.Object[1];
        decodeString(length, offset, true, 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                new char[]{}, itemKey);
        // getInt with default -1 makes a missing key and a saved "no selection" look the same, so
        // either one leaves the selection untouched.
        if (bundle.getInt(((String) itemKey[0]).intern(), -1) != -1) {
            int seq2 = sSeqA + 117;
            sSeqB = seq2 % 128;
            if (seq2 % 2 == 0) {
                int keyLength = 104 - (android.os.Process.getThreadPriority(0) - 89) % 93;
                int keyOffset = 26469 << (KeyEvent.getMaxKeyCode() >>> 32);
                int keyRotation = 65 - ViewConfiguration.getMinimumFlingVelocity() % 127;
                java.lang.Object[] key = new java.lang.Object[1];
                decodeString(keyLength, keyOffset, false, keyRotation, new char[]{}, key);
                // A missing second value ends the restore before either field is written, so the
                // two fields are never restored one without the other.
                if (bundle.getInt(((String) key[0]).intern(), -1) == -1) {
                    return;
                }
            } else {
                int keyLength = 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int keyOffset = 236 - (KeyEvent.getMaxKeyCode() >> 16);
                int keyRotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
                java.lang.Object[] key = new java.lang.Object[1];
                decodeString(keyLength, keyOffset, true, keyRotation, new char[]{}, key);
                // Same early return as the other branch: both values must be present before
                // anything is assigned.
                if (bundle.getInt(((String) key[0]).intern(), -1) == -1) {
                    return;
                }
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int itemLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16;
            int itemOffset = -16776980 - Color.rgb(0, 0, 0);
            int itemRotation = 11 - ExpandableListView.getPackedPositionGroup(0L);
            java.lang.Object[] savedItemKey = new java.lang.Object[1];
            decodeString(itemLength, itemOffset, true, itemRotation, new char[]{}, savedItemKey);
            // These writes skip the lock that updateSelection takes and send no notification; rows
            // bound afterwards read the restored pair directly in onBindItemViewHolder.
            selectedItem = bundle.getInt(((String) savedItemKey[0]).intern(), -1);
            int sectionLength = 24 - KeyEvent.getDeadChar(0, 0);
            int sectionOffset = ExpandableListView.getPackedPositionChild(0L) + 237;
            int sectionRotation = TextUtils.indexOf("", "", 0) + 14;
            java.lang.Object[] sectionKey = new java.lang.Object[1];
            decodeString(sectionLength, sectionOffset, true, sectionRotation, new char[]{}, sectionKey);
            selectedSection = bundle.getInt(((String) sectionKey[0]).intern(), -1);
        }
    }

    /**
     * Replaces the message lines wholesale and redraws the whole list; the message section itself
     * only appears after setMessageVisible(true). The strings are copied into the adapter's own
     * list, so later changes to the caller's list are not seen.
     */
    public final void setMessages(List<String> list) {
        int ignored = 2 % 2;
        int seq = sSeqA + 123;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            messages.clear();
            messages.addAll(list);
            notifyDataSetChanged();
            int crash = 32 / 0;
        } else {
            messages.clear();
            messages.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Row count per section: a loading section always has one row (the wheel), a message section
     * has one row per string in messages, and a date section has one row per item it grouped.
     */
    @Override
    public final int getNumberOfItemsInSection(int section) {
        int ignored = 2 % 2;
        int seq = sSeqA + 121;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            boolean loading = sections.get(section).isLoading;
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        if (sections.get(section).isLoading) {
            int seq2 = sSeqB + 33;
            sSeqA = seq2 % 128;
            int parity = seq2 % 2;
            return 1;
        }
        if (sections.get(section).isMessage) {
            int seq2 = sSeqB + 21;
            sSeqA = seq2 % 128;
            if (seq2 % 2 != 0) {
                messages.size();
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            return messages.size();
        }
        return sections.get(section).items.size();
    }

    /**
     * Titles a date section in bold from the date of the section's first item; the year of that
     * date picks the pattern.
     */
    @Override
    public final void onBindHeaderViewHolder(HeaderViewHolder holder, int section, int viewType) {
        int ignored = 2 % 2;
        int seq = sSeqA + 39;
        sSeqB = seq % 128;
        SectionHeaderHolder headerHolder;
        String pattern;
        if (seq % 2 == 0) {
            headerHolder = (SectionHeaderHolder) holder;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sections.get(section).date);
            if (calendar.get(1) >= Calendar.getInstance().get(0)) {
                pattern = "MMMM";
            } else {
                pattern = "";
            }
        } else {
            headerHolder = (SectionHeaderHolder) holder;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sections.get(section).date);
            // Calendar field 1 is YEAR: a section dated this year or later gets the full
            // month-name pattern "MMMM", and an older one gets the other pattern.
            if (calendar.get(1) >= Calendar.getInstance().get(1)) {
                pattern = "MMMM";
            } else {
                pattern = "";
            }
        }

        String title = new SimpleDateFormat(pattern, new Locale("")).format(sections.get(section).date);
        headerHolder.titleView.setTypeface(RobotoTypefaceProvider.getBoldTypeface(context));
        headerHolder.titleView.setText(title);
        int seq2 = sSeqA + 41;
        sSeqB = seq2 % 128;
        int parity = seq2 % 2;
    }

    /**
     * Removes the loading section if one is tracked. The index check matters because regroupItems
     * clears sections without resetting loadingSection, so the tracked section may no longer be in
     * the list; then only the field is reset, which lets showLoading add a fresh one.
     */
    public final void hideLoading() {
        int ignored = 2 % 2;
        Section loading = loadingSection;
        if (loading != null) {
            int seq = sSeqB + 69;
            sSeqA = seq % 128;
            int parity = seq % 2;
            int index = sections.indexOf(loading);
            if (index >= 0) {
                sections.remove(index);
                notifySectionRemoved(index);
            }
            loadingSection = null;
        }
        int seq = sSeqA + 99;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Merges a page of deposits. Each item already in items (by equals) is skipped, so
     * re-delivered data cannot create duplicate rows, and only when at least one item was new is
     * the list resorted and every section rebuilt. Example: with items {A, B}, the list {B, C}
     * adds C, then sorts and regroups; the list {A} changes nothing and sends no notification.
     */
    public final void addItems(List<DepositItem> list) {
        int ignored = 2 % 2;
        Iterator<DepositItem> iterator = list.iterator();
        int seq = sSeqB + 111;
        sSeqA = seq % 128;
        int parity = seq % 2;
        boolean added = false;
        while (iterator.hasNext()) {
            DepositItem item = iterator.next();
            // contains is a linear scan, so merging n items into m existing ones costs up to n·m
            // equals calls.
            if (items.contains(item)) {
                continue;
            }
            int seq2 = sSeqB + 73;
            sSeqA = seq2 % 128;
            int parity2 = seq2 % 2;
            items.add(item);
            added = true;
        }

        if (added) {
            // PrefetchPositionComparator sets the final order. regroupItems opens a new section at
            // every change of period, so same-month items must end up adjacent to share one
            // section.
            Collections.sort(items, new PrefetchPositionComparator());
            regroupItems();
        }
    }

    /**
     * Maps a section to the view type onCreateItemViewHolder inflates for its rows: 0 for the
     * loading wheel, 2 for a message line, 1 for a deposit row.
     */
    @Override
    public final int getSectionItemUserType(int section, int item) {
        int ignored = 2 % 2;
        if (sections.get(section).isLoading) {
            int seq = sSeqB + 37;
            sSeqA = seq % 128;
            if (seq % 2 != 0) {
                int crash = 98 / 0;
            }
            return 0;
        }
        if (!sections.get(section).isMessage) {
            // Loading sections already returned above, so this always yields 1.
            return !sections.get(section).isLoading ? 1 : 0;
        }
        int seq = sSeqB + 77;
        sSeqA = seq % 128;
        int parity = seq % 2;
        return 2;
    }

    /**
     * The first two dispatch arguments sum to 1, which selects getNumberOfSections and returns
     * sections.size().
     */
    @Override
    public final int getNumberOfSections() {
        return ((Integer) dispatch(new java.lang.Object[]{this}, -811614939, 811614940,
                System.identityHashCode(this))).intValue();
    }

    /**
     * The arguments sum to 2, selecting the static setMessageVisible with this adapter and the
     * flag.
     */
    public final void setMessageVisible(boolean visible) {
        dispatch(new java.lang.Object[]{this, visible}, 1898517566, -1898517564, System.identityHashCode(this));
    }

    /**
     * Fills a recycled row for its view type. Loading rows need no data, message rows show
     * messages.get(item), and deposit rows show the date, amount, selection state and a status
     * icon.
     */
    @Override
    public final void onBindItemViewHolder(ItemViewHolder holder, int section, int item, int type) {
        int ignored = 2 % 2;
        if (type == 0) {
            return;
        }
        if (type == 2) {
            ((DepositTaxViewHolder) holder).messageView.setText(messages.get(item));
            int seq = sSeqB + 49;
            sSeqA = seq % 128;
            if (seq % 2 != 0) {
                int crash = 87 / 0;
            }
            return;
        }
        DepositItem depositItem = sections.get(section).items.get(item);
        DepositItemViewHolder itemHolder = (DepositItemViewHolder) holder;
        View itemView = itemHolder.itemView;
        boolean selected;
        // A row counts as selected only when both indices match, so the same item index in another
        // section stays unselected.
        if (selectedSection == section && selectedItem == item) {
            int seq = sSeqB + 91;
            sSeqA = seq % 128;
            int parity = seq % 2;
            selected = true;
        } else {
            selected = false;
        }
        // Set on every bind because holders are recycled; skipping the false case would leave a
        // stale highlight on a reused view.
        itemView.setSelected(selected);
        String date = new SimpleDateFormat("", new Locale("")).format(depositItem.date);
        itemHolder.dateView.setText(date);
        itemHolder.dateView.setTypeface(RobotoTypefaceProvider.getBoldTypeface(context));
        String amount = MaterialMoneyHelper.asString(depositItem.amount);
        itemHolder.amountView.setText(amount);
        itemHolder.amountView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(context));
        // Visibility 0 is VISIBLE and 4 is INVISIBLE. Pending deposits show processing_icon. A
        // state that is neither processed nor rejected hides the icon but keeps its space, so the
        // row layout does not shift. The remaining states show failed_icon.
        if (depositItem.state.isPending()) {
            itemHolder.statusIcon.setImageDrawable(DrawableLoader.loadDrawable(context.getResources(),
                    com.ixvaza.mpossdk.R.drawable.processing_icon, null));
            itemHolder.statusIcon.setVisibility(0);
        } else if (!depositItem.state.isProcessed() && !depositItem.state.isRejected()) {
            int seq = sSeqB + 99;
            sSeqA = seq % 128;
            int parity = seq % 2;
            itemHolder.statusIcon.setVisibility(4);
        } else {
            itemHolder.statusIcon.setImageDrawable(DrawableLoader.loadDrawable(context.getResources(),
                    com.ixvaza.mpossdk.R.drawable.failed_icon, null));
            itemHolder.statusIcon.setVisibility(0);
        }
        // Replaced on every bind so a recycled view never reports its previous deposit; the lambda
        // captures section, item and depositItem as they were at this bind.
        itemHolder.itemView.setOnClickListener(v -> onItemClicked(itemHolder, item, section, depositItem));
    }

    /**
     * Inflates the row view for a type from getSectionItemUserType. Type 0 gives a
     * LoadingViewHolder on modern_progress_wheel_loading_list, type 2 a DepositTaxViewHolder from
     * DepositTaxMessageBinding, and any other type a DepositItemViewHolder on deposit_list_item.
     * Views are inflated with attachToRoot false because the list attaches them itself.
     */
    @Override
    public final SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        int ignored = 2 % 2;
        int seq = sSeqA + 15;
        sSeqB = seq % 128;
        int parity = seq % 2;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType != 0) {
            if (viewType != 2) {
                DepositItemViewHolder itemHolder = new DepositItemViewHolder(
                        inflater.inflate(com.ixvaza.mpossdk.R.layout.deposit_list_item, viewGroup, false));
                int seq2 = sSeqA + 47;
                sSeqB = seq2 % 128;
                if (seq2 % 2 == 0) {
                    ((java.lang.Object) null).hashCode();
                    throw null;
                }
                return itemHolder;
            }
            DepositTaxMessageBinding binding = DepositTaxMessageBinding.inflate(inflater, viewGroup, false);
            return new DepositTaxViewHolder(binding);
        }
        return new LoadingViewHolder(
                inflater.inflate(com.ixvaza.mpossdk.R.layout.modern_progress_wheel_loading_list, viewGroup, false));
    }

    /**
     * Every header type gets the same holder, built by createHeaderHolder.
     */
    @Override
    public final SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        int ignored = 2 % 2;
        int seq = sSeqB + 57;
        sSeqA = seq % 128;
        if (seq % 2 != 0) {
            createHeaderHolder(viewGroup);
            throw null;
        }
        return createHeaderHolder(viewGroup);
    }

    /**
     * Ghost headers are the placeholder views the sticky-header base class asks for; they are
     * inflated from ghost_view and carry no state.
     */
    @Override
    public final SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup viewGroup) {
        int ignored = 2 % 2;
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(com.ixvaza.mpossdk.R.layout.ghost_view, viewGroup, false);
        SectioningAdapter.GhostHeaderViewHolder ghostHolder = new SectioningAdapter.GhostHeaderViewHolder(view);
        int seq = sSeqA + 25;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return ghostHolder;
    }

    /**
     * Starts with no selection (-1, -1) and empty sections, items and messages; nothing shows
     * until addItems is called. listener must be non-null because onItemClicked calls it on every
     * click.
     */
    public DepositHistoryAdapter(Context context, boolean selectable, boolean footerEnabled, OnItemClickListener listener) {
        this.selectedItem = -1;
        this.selectedSection = -1;
        this.sections = new ArrayList<>();
        this.items = new ArrayList<>();
        this.messages = new ArrayList<>();
        this.selectable = selectable;
        this.listener = listener;
        this.context = context;
        this.footerEnabled = footerEnabled;
    }

    /**
     * Appends a loading section at the end only if none is tracked and at least one section
     * exists. An empty list therefore never shows a lone spinner, and repeated calls do not add a
     * second one.
     */
    public final void showLoading() {
        int ignored = 2 % 2;
        if (loadingSection == null) {
            int seq = sSeqB + 67;
            sSeqA = seq % 128;
            int parity = seq % 2;
            if (!sections.isEmpty()) {
                Section loading = loadingSection = new Section(true, false);
                sections.add(loading);
                // After the add, the new section sits at index size - 1.
                notifySectionInserted(sections.size() - 1);
            }
        }

        int seq = sSeqA + 11;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            int crash = 51 / 0;
        }
    }

    // Rebuilds the sections from the sorted items, opening a new section whenever an item's period changes.
    private void regroupItems() {
        int ignored = 2 % 2;
        // Clearing also drops any message or loading section from the list, while messageSection
        // and loadingSection keep their references.
        sections.clear();
        Iterator<DepositItem> iterator = items.iterator();
        Section section = null;
        Date sectionDate = null;
        while (iterator.hasNext()) {
            // The placeholder values of sectionYear and sectionMonth are never compared while
            // sectionDate is null, because the first test in the condition below already opens a
            // section.
            int sectionYear = 1;
            int seq = sSeqB + 1;
            sSeqA = seq % 128;
            int parity = seq % 2;
            int sectionMonth = 0;
            DepositItem item;
            Calendar calendar;
            int itemPeriod;
            int itemYear;
            if (parity != 0) {
                item = iterator.next();
                calendar = Calendar.getInstance();
                calendar.setTime(item.date);
                itemPeriod = calendar.get(3);
                itemYear = calendar.get(1);
                if (sectionDate == null) {
                    int seq2 = sSeqA + 23;
                    sSeqB = seq2 % 128;
                    int parity2 = seq2 % 2;
                } else {
                    // The section's period is recomputed each pass from the date of its first
                    // item, reusing the item's Calendar.
                    calendar.setTime(sectionDate);
                    sectionMonth = calendar.get(2);
                    sectionYear = calendar.get(1);
                }
            } else {
                item = iterator.next();
                calendar = Calendar.getInstance();
                calendar.setTime(item.date);
                // Calendar field 2 is MONTH and field 1 is YEAR, read in the default time zone of
                // Calendar.getInstance().
                itemPeriod = calendar.get(2);
                itemYear = calendar.get(1);
                if (sectionDate == null) {
                    sectionYear = 0;
                    int seq2 = sSeqA + 23;
                    sSeqB = seq2 % 128;
                    int parity2 = seq2 % 2;
                } else {
                    calendar.setTime(sectionDate);
                    sectionMonth = calendar.get(2);
                    sectionYear = calendar.get(1);
                }
            }
            // Example: items dated 14 Mar, 2 Mar and 27 Feb of one year give a March section with
            // two items and a February section with one. A March item from another year opens its
            // own section despite the same month.
            if (sectionDate == null || itemYear != sectionYear || itemPeriod != sectionMonth) {
                if (section != null) {
                    // A finished section is added only when the next one starts, so the last one
                    // needs the add after the loop.
                    sections.add(section);
                }
                sectionDate = item.date;
                section = new Section(sectionDate);
                int seq3 = sSeqB + 35;
                sSeqA = seq3 % 128;
                int parity3 = seq3 % 2;
            }
            section.items.add(item);
        }

        // An empty items list leaves section null and sections empty.
        if (section != null) {
            int seq = sSeqA + 109;
            sSeqB = seq % 128;
            int parity = seq % 2;
            sections.add(section);
            int seq2 = sSeqB + 93;
            sSeqA = seq2 % 128;
            int parity2 = seq2 % 2;
        }

        // A full refresh, because section boundaries can shift anywhere in the list.
        notifyAllSectionsDataSetChanged();
    }

    /**
     * The first two arguments sum to 3, which routes to shouldShowFooter. A header is therefore
     * shown only for date sections, and only when footerEnabled was set. The section index passed
     * as the third argument has no effect on the choice.
     */
    @Override
    public final boolean doesSectionHaveHeader(int section) {
        return (Boolean) dispatch(new java.lang.Object[]{this, section}, -946410043, 946410046, section);
    }

    /**
     * No section ever gets a footer.
     */
    @Override
    public final boolean doesSectionHaveFooter(int section) {
        int ignored = 2 % 2;
        int seqB = sSeqB;
        int seq = seqB + 33;
        sSeqA = seq % 128;
        int parity = seq % 2;
        int seq2 = seqB + 73;
        sSeqA = seq2 % 128;
        if (seq2 % 2 != 0) {
            int crash = 37 / 0;
        }
        return false;
    }

    // Builds a reflected method name from EMPTY_BYTES into result[0].
    private static void decodeName(byte count, int start, int seed, java.lang.Object[] result) {
        // The first byte is 73 minus seed, and each following byte subtracts the next table entry.
        // length is count * 3 + 1, so a count of 0 writes one byte and returns before the table is
        // read.
        int value = 73 - seed;
        int index = 3 - start * 3;
        int length = count * 3 + 1;
        byte[] table = EMPTY_BYTES;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value += -length;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // This String constructor uses 0 as the high byte of each char, so each byte
                // becomes one char.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
            position = next;
        }
    }

    // Decodes an obfuscated string constant into result[0] using reflectively resolved helpers.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] source,
            java.lang.Object[] result) {
        // Builds length chars: each one is offset plus the matching source char, mapped through a
        // reflected int-int helper with sHashSeed. Afterwards a positive rotation rotates the
        // buffer left and reverse flips it, and the String lands in result[0]. Resolved Method
        // objects go into ClassResolver.methodCache under fixed int keys, so each reflective
        // lookup happens once.
        try {
            int ignored = 2 % 2;
            DecoderState state = new DecoderState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // Reached once every position has been filled.
                if (state.index >= length) {
                    if (rotation > 0) {
                        int seq = sLimit + 25;
                        sCursor = seq % 128;
                        int parity = seq % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Left rotation by shift: with length 5 and shift 2, "abcde" becomes
                        // "cdeab", as copy[2..4] moves to the front and copy[0..1] to the end. A
                        // shift larger than length makes arraycopy throw.
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // Nothing in this loop body advances state.index; the reflected call
                        // receives state, and the loop ends only when that call moves the index.
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                java.lang.Object[] args = {state, state};
                                java.lang.Object method = ClassResolver.methodCache.get(-1901586004);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ClassResolver.resolveClass(
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 39,
                                            TextUtils.lastIndexOf("", '0') + 408,
                                            (char) TextUtils.getTrimmedLength(""));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ClassResolver.methodCache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    String decoded = new String(chars);
                    int seq = sLimit + 23;
                    sCursor = seq % 128;
                    if (seq % 2 != 0) {
                        throw null;
                    }
                    result[0] = decoded;
                    return;
                }
                int seq = sLimit + 51;
                sCursor = seq % 128;
                int parity = seq % 2;
                state.current = source[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = chars[position];
                int seed = sHashSeed;
                char decodedChar;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    java.lang.Object method = ClassResolver.methodCache.get(-697320721);
                    if (method == null) {
                        Class<?> type = (Class<?>) ClassResolver.resolveClass(
                                4 - (ViewConfiguration.getEdgeSlop() >> 16), View.getDefaultSize(0, 0) + 303,
                                (char) (TextUtils.indexOf("", '0', 0) + 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ClassResolver.methodCache.put(-697320721, method);
                    }
                    // The helper takes the char code and sHashSeed and returns the final char,
                    // boxed as a Character.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                chars[position] = decodedChar;
                // As in the reverse loop, this call is what moves state.index forward before
                // continue re-checks it.
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = ClassResolver.methodCache.get(-1901586004);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> type = (Class<?>) ClassResolver.resolveClass(
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 38,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 406,
                                (char) View.MeasureSpec.getMode(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        ClassResolver.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps the helper's own exception in InvocationTargetException, so the
            // cause is thrown when present to surface the real error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any Throwable unchecked, so this method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Picks one of the static implementations from a value mixed out of the three int arguments.
    public static java.lang.Object dispatch(java.lang.Object[] args, int first, int second, int third) {
        // The bitwise terms cancel bit by bit to first minus second, and third drops out, so
        // selector equals first + second. A sum of 1 selects getNumberOfSections, 2
        // setMessageVisible, 3 shouldShowFooter, and anything else compareItems. Example:
        // -811614939 and 811614940 sum to 1. The args layout must match the worker chosen.
        int inverted = ~first;
        int selector = first * 273 + second * -271 + (~(~second | inverted | ~third) | ~(first | second | third)) * -272
                + (~(inverted | third) | ~(inverted | second)) * -272
                + (~(first | third) | second) * 272;
        return selector != 1
                ? selector != 2 ? selector != 3 ? compareItems(args) : shouldShowFooter(args) : setMessageVisible(args)
                : getNumberOfSections(args);
    }

    /**
     * The arguments sum to 0, so this routes to compareItems; the current time passed as the third
     * argument does not change the choice.
     */
    static int compareByDate(DepositItem first, DepositItem second) {
        return ((Integer) dispatch(new java.lang.Object[]{first, second}, -1485146894, 1485146894,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Orders newest first by returning second.date compared with first.date. Example: first dated
     * 1 Jan and second dated 1 Feb give a positive result, so the February item sorts ahead.
     */
    private static java.lang.Object compareItems(java.lang.Object[] args) {
        DepositItem first = (DepositItem) args[0];
        DepositItem second = (DepositItem) args[1];
        int ignored = 2 % 2;
        int seq = sSeqA + 5;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            second.date.compareTo(first.date);
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        int comparison = second.date.compareTo(first.date);
        int seq2 = sSeqB + 87;
        sSeqA = seq2 % 128;
        int parity = seq2 % 2;
        return comparison;
    }

    /**
     * Header views inflate success_depostis_header without being attached.
     */
    private static SectionHeaderHolder createHeaderHolder(ViewGroup viewGroup) {
        int ignored = 2 % 2;
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(com.ixvaza.mpossdk.R.layout.success_depostis_header, viewGroup, false);
        SectionHeaderHolder headerHolder = new SectionHeaderHolder(view);
        int seq = sSeqA + 57;
        sSeqB = seq % 128;
        if (seq % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return headerHolder;
    }

    /**
     * A click on an unselected row moves the selection there when selectable is set, while a click
     * on the already selected row changes nothing. item and section are the values captured by the
     * bind that installed the click listener.
     */
    public final void onItemClicked(DepositItemViewHolder holder, int item, int section, DepositItem depositItem) {
        int ignored = 2 % 2;
        int seq = sSeqB + 95;
        sSeqA = seq % 128;
        int parity = seq % 2;
        if (!holder.itemView.isSelected()) {
            int seq2 = sSeqA + 115;
            sSeqB = seq2 % 128;
            if (seq2 % 2 == 0) {
                throw null;
            }
            if (selectable) {
                View itemView = holder.itemView;
                updateSelection(item, section);
            }
        }

        // The listener hears about the click whether or not the selection moved.
        listener.onItemClick(depositItem);
        int seq3 = sSeqB + 81;
        sSeqA = seq3 % 128;
        int parity3 = seq3 % 2;
    }

    /**
     * Swaps in the new pair under the adapter's lock, then redraws the previous row (if there was
     * one, with -1 meaning none) and the new row, so only those two rebind. Example: moving from
     * (0, 2) to (1, 0) notifies (0, 2), then (1, 0).
     */
    private void updateSelection(int item, int section) {
        synchronized (this) {
            int previousItem = this.selectedItem;
            int previousSection = selectedSection;
            this.selectedItem = item;
            selectedSection = section;
            if (previousItem != -1 && previousSection != -1) {
                notifySectionItemChanged(previousSection, previousItem);
            }
            notifySectionItemChanged(selectedSection, this.selectedItem);
        }
    }

    /**
     * Receives the deposit behind every clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(DepositItem depositItem);
    }

    /**
     * Showing inserts a new message section at index 0 only when none is tracked and sections is
     * non-empty, so an empty list gets no message and repeated calls add nothing. Hiding removes
     * the tracked section if it is still in the list and always clears the field.
     */
    private static java.lang.Object setMessageVisible(java.lang.Object[] args) {
        DepositHistoryAdapter adapter = (DepositHistoryAdapter) args[0];
        boolean visible = (Boolean) args[1];
        int ignored = 2 % 2;
        int seqA = sSeqA;
        int seq = seqA + 7;
        int next = seq % 128;
        sSeqB = next;
        int parity = seq % 2;
        if (!visible) {
            Section message = adapter.messageSection;
            if (message != null) {
                next += 123;
                sSeqA = next % 128;
                removal: {
                    int index;
                    if (next % 2 != 0) {
                        index = adapter.sections.indexOf(message);
                        int crash = 54 / 0;
                        if (index < 0) {
                            break removal;
                        }
                    } else {
                        index = adapter.sections.indexOf(message);
                        if (index < 0) {
                            break removal;
                        }
                    }
                    int seq2 = sSeqB + 107;
                    sSeqA = seq2 % 128;
                    if (seq2 % 2 != 0) {
                        adapter.sections.remove(adapter.messageSection);
                        // The index used for the notification was found before the removal, so it
                        // points at where the section used to be.
                        adapter.notifySectionRemoved(index);
                        throw null;
                    }
                    adapter.sections.remove(adapter.messageSection);
                    adapter.notifySectionRemoved(index);
                }
                adapter.messageSection = null;
            }
        } else {
            seqA += 45;
            sSeqB = seqA % 128;
            if (seqA % 2 == 0) {
                Section message = adapter.messageSection;
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            if (adapter.messageSection == null && !adapter.sections.isEmpty()) {
                Section message = adapter.messageSection = new Section(false, true);
                adapter.sections.add(0, message);
                adapter.notifySectionInserted(0);
            }
        }

        return null;
    }

    /**
     * Returns sections.size() boxed, counting message and loading sections as well as date
     * sections.
     */
    private static java.lang.Object getNumberOfSections(java.lang.Object[] args) {
        DepositHistoryAdapter adapter = (DepositHistoryAdapter) args[0];
        int ignored = 2 % 2;
        int seq = sSeqB + 1;
        sSeqA = seq % 128;
        int parity = seq % 2;
        AbstractCollection<Section> sections = adapter.sections;
        if (parity != 0) {
            sections.size();
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        int size = sections.size();
        int seq2 = sSeqB + 21;
        sSeqA = seq2 % 128;
        int parity2 = seq2 % 2;
        return size;
    }

    /**
     * True only for a date section (neither loading nor message) while footerEnabled is set.
     * args[1] is read as a Number because dispatch receives the section index boxed.
     */
    private static java.lang.Object shouldShowFooter(java.lang.Object[] args) {
        boolean result = false;
        DepositHistoryAdapter adapter = (DepositHistoryAdapter) args[0];
        int index = ((Number) args[1]).intValue();
        int ignored = 2 % 2;
        Section section = adapter.sections.get(index);
        if (!section.isLoading) {
            int seq = sSeqB + 45;
            sSeqA = seq % 128;
            if (seq % 2 != 0) {
                boolean message = section.isMessage;
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            if (!section.isMessage) {
                int seq2 = sSeqB + 27;
                sSeqA = seq2 % 128;
                int parity = seq2 % 2;
                if (adapter.footerEnabled) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves without
     * being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
