/*
 * Backs a sticky-header list of one staff user's operation history, built on SectioningAdapter.
 * setData, setOperations and reset store the data and call rebuildSections, which rebuilds the
 * ordered sections list: an optional summary, a permissions block when a staff user is set, then
 * one dated section per run of same-day operations. The library callbacks read that list by index
 * to get counts, headers and view types (0 summary, 1 operation, 2 progress, 3 permissions), then
 * create and bind the matching holders. A selected (section, item) pair can be saved to and
 * restored from a Bundle, and a trailing EmptySection can be attached or detached to show a
 * progress row.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import org.zakariya.stickyheaders.SectioningAdapter;

import com.ixvaza.history.modernHistory.HistoryListInterface;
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
import support.MethodCache;

import o.RobotoTypefaceProvider;
import o.StaffUser;

public final class StaffUserHistoryListAdapter extends SectioningAdapter {
    /**
     * Source bytes that decodeName walks with a running subtraction to build the method names
     * looked up by reflection.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED = 87;
    /**
     * Key words that decodeString passes through a reflected int-to-int mapping and then uses as
     * round keys, read fresh on every call.
     */
    private static int[] cipherKey = new int[]{};
    /**
     * True while an EmptySection is in sections. It guards attachEmptySection, detachEmptySection
     * and addSection so at most one is added.
     */
    private boolean attached;
    /**
     * Kept so detachEmptySection can find the same instance by index. Null whenever attached is
     * false.
     */
    private EmptySection emptySection;
    /**
     * Ordered model behind every SectioningAdapter callback. The section index the library passes
     * is a position in this list, so it must be rebuilt and notified together.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Flat operation list that rebuildSections groups by calendar day. Only adjacent operations on
     * the same day share a section, so callers should pass it sorted by date.
     */
    private ArrayList<HistoryOperation> operations = new ArrayList<>();
    private Context context;
    private OperationClickListener listener;
    private final boolean enabled;
    private HistorySummary summary;
    private HistoryListInterface.HistoryListPresenter presenter;
    /**
     * Row to draw as selected, with -1 meaning none. Only restoreSelection and reset change these
     * two fields, and bindOperationItem compares against both.
     */
    private volatile int selectedItem = -1;
    private volatile int selectedSection = -1;
    private StaffUser staffUser;

    /**
     * A null staffUser suppresses the permissions section, so bindPermissionItem is then never
     * reached. summary starts null until setData is called.
     */
    public StaffUserHistoryListAdapter(StaffUser staffUser, HistoryListInterface.HistoryListPresenter presenter, Context context, OperationClickListener listener) {
        super();
        this.presenter = presenter;
        this.context = context;
        this.listener = listener;
        this.enabled = false;
        this.staffUser = staffUser;
    }

    /**
     * Writes the two selection fields under keys produced by decodeString. restoreSelection must
     * produce the same key strings to read them back.
     */
    public void saveSelection(Bundle bundle) {
        int remainder = 2 % 2;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int keyLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 17;
        java.lang.Object[] key = new java.lang.Object[1];
        decodeString(keyLength, new int[]{}, key);
        bundle.putInt(((String) key[0]).intern(), this.selectedItem);
        keyLength = 24 - (android.os.Process.myTid() >> 22);
        key = new java.lang.Object[1];
        decodeString(keyLength, new int[]{}, key);
        bundle.putInt(((String) key[0]).intern(), this.selectedSection);
    }

    /**
     * Overwrites the selection only when both saved keys hold something other than -1. If either
     * is missing, the current selection stays as it was.
     */
    public void restoreSelection(Bundle bundle) {
        int remainder = 2 % 2;
        long nanos = SystemClock.elapsedRealtimeNanos();
        int keyLength = 18 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
        java.lang.Object[] key = new java.lang.Object[1];
        decodeString(keyLength, new int[]{}, key);
        // getInt returns the default -1 for an absent key, so "never saved" and "saved as no
        // selection" are treated alike.
        if (bundle.getInt(((String) key[0]).intern(), -1) != -1) {
            keyLength = 24 - (ViewConfiguration.getLongPressTimeout() >> 16);
            key = new java.lang.Object[1];
            decodeString(keyLength, new int[]{}, key);
            if (bundle.getInt(((String) key[0]).intern(), -1) != -1) {
                keyLength = TextUtils.lastIndexOf("", '0') + 18;
                key = new java.lang.Object[1];
                decodeString(keyLength, new int[]{}, key);
                this.selectedItem = bundle.getInt(((String) key[0]).intern(), -1);
                keyLength = 24 - TextUtils.getOffsetBefore("", 0);
                key = new java.lang.Object[1];
                decodeString(keyLength, new int[]{}, key);
                this.selectedSection = bundle.getInt(((String) key[0]).intern(), -1);
            }
        }
    }

    /**
     * Builds a lookup keyed by the decimal string of each operation id, in list order. If ids
     * repeat, for example 5, 7, 5, the later operation replaces the earlier one's value but keeps
     * the first key's position: {"5"→third, "7"→second}.
     */
    public LinkedHashMap<String, HistoryOperation> getOperationsById() {
        int remainder = 2 % 2;
        LinkedHashMap<String, HistoryOperation> map = new LinkedHashMap<>(this.operations.size());
        Iterator<HistoryOperation> iterator = this.operations.iterator();
        while (iterator.hasNext()) {
            HistoryOperation operation = iterator.next();
            map.put(Integer.toString(operation.getId()), operation);
        }
        return map;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later edits by the caller only appear
     * after another call that triggers rebuildSections.
     */
    public void setData(ArrayList<HistoryOperation> operations, HistorySummary summary) {
        int remainder = 2 % 2;
        this.summary = summary;
        this.operations = operations;
        this.rebuildSections();
    }

    /**
     * Same as setData but leaves the current summary in place, so the summary section survives the
     * rebuild.
     */
    public void setOperations(ArrayList<HistoryOperation> operations) {
        int remainder = 2 % 2;
        this.operations = operations;
        this.rebuildSections();
    }

    /**
     * Clears operations and selection but keeps summary and staffUser. The summary and permissions
     * sections therefore reappear after the rebuild.
     */
    public void reset() {
        int remainder = 2 % 2;
        this.operations = new ArrayList<>();
        this.selectedItem = -1;
        this.selectedSection = -1;
        this.rebuildSections();
    }

    /**
     * Runs on every data change and ends with a full notify. Section order is fixed: summary,
     * permissions, then date sections in list order.
     */
    private void rebuildSections() {
        int remainder = 2 % 2;
        this.sections.clear();
        if (this.summary != null) {
            this.sections.add(new SummarySection(this.summary));
        }

        if (this.staffUser != null) {
            this.sections.add(new PermissionSection());
        }

        StaffUserHistoryListAdapter.DateSection section = null;
        Date lastDate = null;
        Iterator iterator = this.operations.iterator();

        while (iterator.hasNext()) {
            HistoryOperation operation = (HistoryOperation) iterator.next();
            // Takes the first 10 characters of the date-time as a yyyy-mm-dd date. A shorter
            // string throws StringIndexOutOfBoundsException, and a bad date format makes
            // Date.valueOf throw IllegalArgumentException.
            Date date = Date.valueOf(operation.getDateTime().substring(0, 10));
            // lastDate starts null, so the first operation always opens a section. Operations on
            // days A, A, B, A yield three sections: A with 2, B with 1 and A with 1.
            if (!date.equals(lastDate)) {
                // A finished section is only added when the next day starts, which is why the last
                // one needs the flush after the loop.
                if (section != null) {
                    this.sections.add(section);
                }

                section = new StaffUserHistoryListAdapter.DateSection(date);
                lastDate = date;
            }

            if (section != null) {
                section.operations.add(operation);
            }
        }

        // Flushes the open section. With an empty operations list, no date section is created.
        if (section != null) {
            this.sections.add(section);
        }

        // Positions of every section may have shifted, so the whole list is rebound rather than
        // single insertions being reported.
        this.notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return this.sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int i) {
        int remainder = 2 % 2;
        if (((Section) this.sections.get(i)).isSummary()) {
            return 1;
        } else {
            return !((Section) this.sections.get(i)).isPermissions() && ((Section) this.sections.get(i)).hasHeader() ? ((Section) this.sections.get(i)).getOperations().size() : 1;
        }
    }

    @Override
    public boolean doesSectionHaveHeader(int i) {
        int remainder = 2 % 2;
        return ((Section) this.sections.get(i)).hasHeader();
    }

    @Override
    public boolean doesSectionHaveFooter(int i) {
        int remainder = 2 % 2;
        return false;
    }

    @Override
    public int getSectionItemUserType(int i, int j) {
        int remainder = 2 % 2;
        Section section = (Section) this.sections.get(i);
        if (section.isPermissions()) {
            return 3;
        } else if (section.isSummary()) {
            return 0;
        } else {
            return !section.hasHeader() ? 2 : 1;
        }
    }

    public void attachEmptySection() {
        int remainder = 2 % 2;
        if (!this.attached) {
            // addSection is called while attached is still false; setting the flag first would
            // make addSection skip the insert.
            this.addSection(this.emptySection = new StaffUserHistoryListAdapter.EmptySection());
            this.attached = true;
        }

    }

    public void detachEmptySection() {
        int remainder = 2 % 2;
        if (this.attached) {
            // Section types do not override equals, so indexOf finds this exact instance. It
            // returns -1 if a rebuild already removed it, in which case only the flags are reset.
            int idx = this.sections.indexOf(this.emptySection);
            if (idx >= 0) {
                this.sections.remove(idx);
                this.notifySectionRemoved(idx);
            }

            this.attached = false;
            this.emptySection = null;
        }

    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        int remainder = 2 % 2;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (itemType) {
            case 0:
                v = inflater.inflate(R.layout.modern_history_summary, parent, false);
                return new StaffUserHistoryListAdapter.SummaryViewHolder(v);
            case 1:
                v = inflater.inflate(R.layout.modern_history_list_item, parent, false);
                return new StaffUserHistoryListAdapter.OperationViewHolder(v);
            case 2:
                v = inflater.inflate(R.layout.modern_progress_wheel_loading_list, parent, false);
                return new StaffUserHistoryListAdapter.ProgressViewHolder(v);
            case 3:
                v = inflater.inflate(R.layout.material_staff_user_detail_data, parent, false);
                return new StaffUserHistoryListAdapter.PermissionViewHolder(v);
            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
        }
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        int remainder = 2 % 2;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.ghost_view, parent, false);
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int i) {
        int remainder = 2 % 2;
        return this.buildHeaderView(parent);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int section, int item, int itemType) {
        int remainder = 2 % 2;
        Section current = (Section) this.sections.get(section);
        switch (itemType) {
            case 0:
                this.bindSummary((StaffUserHistoryListAdapter.SummaryViewHolder) holder, (StaffUserHistoryListAdapter.SummarySection) current);
                break;
            case 1:
                this.bindOperationItem((StaffUserHistoryListAdapter.OperationViewHolder) holder, item, section);
                break;
            case 2:
                break;
            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
            // In a Java switch the default branch only catches values not listed, so type 3 still
            // reaches this case despite its position after default.
            case 3:
                PermissionViewHolder permissionViewHolder = (PermissionViewHolder) holder;
                this.bindPermissionItem(permissionViewHolder);
        }

    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int section, int i1) {
        int remainder = 2 % 2;
        Section current = (Section) this.sections.get(section);
        if (current.hasHeader()) {
            StaffUserHistoryListAdapter.DateHeaderViewHolder headerViewHolder = (StaffUserHistoryListAdapter.DateHeaderViewHolder) holder;
            Calendar c = Calendar.getInstance();
            c.setTime(((Section) this.sections.get(section)).getDate());
            String pattern;
            // Calendar field 1 is YEAR. Days from an earlier year get the first pattern, and days
            // from the current year get the second.
            if (c.get(1) < Calendar.getInstance().get(1)) {
                pattern = "";
            } else {
                pattern = "";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(pattern, new Locale(""));
            String formattedDate = sdf.format(current.getDate());
            headerViewHolder.dateText.setTypeface(RobotoTypefaceProvider.getBoldTypeface(this.context));
            headerViewHolder.dateText.setText(formattedDate);
        }

    }

    private DateHeaderViewHolder buildHeaderView(ViewGroup parent) {
        int remainder = 2 % 2;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.modern_history_list_header, parent, false);
        return new StaffUserHistoryListAdapter.DateHeaderViewHolder(v);
    }

    /**
     * Appends and reports a single insertion at the new last index. It does nothing while attached
     * is true, which is why attachEmptySection sets the flag only afterwards.
     */
    private void addSection(Section section) {
        int remainder = 2 % 2;
        if (!this.attached) {
            this.sections.add(section);
            this.notifySectionInserted(this.sections.size() - 1);
        }

    }

    /**
     * The currency symbol comes from the presenter's subsidiary, looked up by the summary's
     * currency code. totalTextView only gets a typeface here, so its text comes from the layout.
     */
    private void bindSummary(SummaryViewHolder holder, SummarySection section) {
        int remainder = 2 % 2;
        holder.totalAmountText.setTypeface(RobotoTypefaceProvider.getMediumTypeface(this.context));
        holder.totalTextView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.context));
        holder.operationsCountText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.context));
        String currencySymbol = this.presenter.getSubsidiary().findCurrency(section.summary.getCurrencyCode()).getInfo().getSymbol();
        String totalAmmount = NumberUtils.getStringWithCurrency(section.summary.getTotalAmount(), currencySymbol);
        holder.totalAmountText.setText(totalAmmount);
        // The count is formatted by NumberUtils and followed by a fixed literal suffix.
        String operationCount = NumberUtils.getString(section.summary.getOperationsCount()) + " transacciones";
        holder.operationsCountText.setText(operationCount);
    }

    /**
     * Reached only for the permissions section, which exists only when staffUser is non-null, so
     * staff cannot be null here.
     */
    private void bindPermissionItem(PermissionViewHolder holder) {
        int remainder = 2 % 2;
        StaffUser staff = this.staffUser;
        String sLastAccess;
        // A missing last-access time shows a dash. Otherwise the time is formatted with the
        // pattern from a string resource.
        if (staff.lastAccess == null) {
            holder.lastAccessView.setText("-");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(this.context.getString(R.string.date_format_staff_user_last_access));
            sLastAccess = sdf.format(staff.lastAccess);
            holder.lastAccessView.setText(sLastAccess);
        }

        // Each permission row is shown only when the user's permission set contains the matching
        // constant, and is removed from the layout otherwise.
        boolean hasPermission = staff.permissions.contains(StaffUser.Permission.OWN_HISTORY);
        StaffUserHistoryListAdapter.PermissionViewHolder.setPermissionVisible(holder.ownHistoryView, hasPermission);
        hasPermission = staff.permissions.contains(StaffUser.Permission.GENERAL_HISTORY);
        StaffUserHistoryListAdapter.PermissionViewHolder.setPermissionVisible(holder.generalHistoryView, hasPermission);
        hasPermission = staff.permissions.contains(StaffUser.Permission.REFUNDS);
        StaffUserHistoryListAdapter.PermissionViewHolder.setPermissionVisible(holder.refundsView, hasPermission);
        hasPermission = staff.permissions.contains(StaffUser.Permission.EDIT_CATALOG);
        StaffUserHistoryListAdapter.PermissionViewHolder.setPermissionVisible(holder.editCatalogView, hasPermission);
        hasPermission = staff.permissions.contains(StaffUser.Permission.CHECK_OTHER_USERS);
        StaffUserHistoryListAdapter.PermissionViewHolder.setPermissionVisible(holder.checkOtherUsersView, hasPermission);
        hasPermission = staff.permissions.contains(StaffUser.Permission.EDIT_CLIENTS);
        StaffUserHistoryListAdapter.PermissionViewHolder.setPermissionVisible(holder.editClientsView, hasPermission);
        hasPermission = staff.permissions.contains(StaffUser.Permission.MAKE_ANNULMENTS);
        StaffUserHistoryListAdapter.PermissionViewHolder.setPermissionVisible(holder.makeAnnulmentsView, hasPermission);
    }

    /**
     * The cast to DateSection holds because type 1 is only given to sections with headers. The
     * clicked operation is captured now, so the click handler uses the values from bind time.
     */
    private void bindOperationItem(OperationViewHolder holder, int item, int section) {
        int remainder = 2 % 2;
        HistoryOperation operation = (HistoryOperation) ((DateSection) this.sections.get(section)).operations.get(item);
        // A recycled holder may carry an old selected state, so the state is recomputed on every
        // bind. Both indices must match.
        holder.itemView.setSelected(this.selectedSection == section && this.selectedItem == item);
        holder.itemView.setOnClickListener(v -> this.notifyOperationClick(holder, item, section, operation));
        String currency = this.presenter.getSubsidiary().findCurrency(operation.getCurrencyCode()).getInfo().getSymbol();
        holder.amountText.setTypeface(RobotoTypefaceProvider.getMediumTypeface(this.context));
        holder.descriptionText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.context));
        holder.dateText.setTypeface(RobotoTypefaceProvider.getBoldTypeface(this.context));

        try {
            // Parses the stored date-time in the "yyyy-MM-dd HH:mm:ss" form and reformats it for
            // display. A string that does not parse shows "00:00" instead of failing the bind.
            DateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateOutputFormat = new SimpleDateFormat("");
            holder.dateText.setText(dateOutputFormat.format(dateInputFormat.parse(operation.getDateTime())));
        } catch (ParseException e) {
            holder.dateText.setText("00:00");
        } catch (Exception e) {
            throw e;
        }

        // Ordinary operations show their own non-empty text. Adjustment, commission and chargeback
        // operations fall through to the adjustment label. For example, an adjustment whose type
        // is CREDIT shows the credit label even if it has text.
        if (!operation.isAdjustOperation() && !operation.isComissionOperation() && !operation.isAChargeBackOperation() && operation.getTextToShow() != null && operation.getTextToShow().length() > 0) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(operation.getTextToShow());
        } else if (operation.getAdjustmentType() != null) {
            holder.descriptionText.setVisibility(View.VISIBLE);
            if (operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.DEBIT)) {
                holder.descriptionText.setText(R.string.debit_adjustment);
            } else if (operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.CREDIT)) {
                holder.descriptionText.setText(R.string.credit_adjustment);
            } else {
                // An adjustment type other than DEBIT or CREDIT, or no type at all, hides the
                // description.
                holder.descriptionText.setVisibility(View.GONE);
            }
        } else {
            holder.descriptionText.setVisibility(View.GONE);
        }

        // Picks the placeholder image: the generic drawable by default, or the cash drawable when
        // the payment method equals Constants.PAYMENT_METHOD_CASH. getPaymentMethod must be
        // non-null here.
        int drawableId = R.drawable.z_tc_generica;
        if (operation.getPaymentMethod().equals(Constants.PAYMENT_METHOD_CASH)) {
            drawableId = R.drawable.z_t_efectivo;
        }

        // Picasso shows the placeholder until the image at getImageUrl loads into the view.
        Picasso.get().load(operation.getImageUrl()).placeholder(drawableId).into(holder.operationImage);
        // Hidden first because holders are reused. Otherwise a badge from an earlier operation
        // would stay visible. Only one badge is shown, with priority canceled, then inverse, then
        // refunded.
        holder.cancellationImage.setVisibility(View.INVISIBLE);
        if (operation.isCanceled()) {
            holder.cancellationImage.setImageResource(R.drawable.z_badge_anulacion);
            holder.cancellationImage.setVisibility(View.VISIBLE);
        } else if (operation.isInverse()) {
            holder.cancellationImage.setImageResource(R.drawable.z_badge_devolucion);
            holder.cancellationImage.setVisibility(View.VISIBLE);
        } else if (operation.isHasRefund()) {
            holder.cancellationImage.setImageResource(R.drawable.z_badge_devolucion2);
            holder.cancellationImage.setVisibility(View.VISIBLE);
        }

        String amount = NumberUtils.getStringWithCurrency(operation.getTotal(), currency);
        // Inverse operations and debit adjustments get a leading minus. For example, a debit
        // adjustment of total 10 shows "-" followed by the currency-formatted 10.
        if (operation.isInverse() || operation.getAdjustmentType() != null && operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.DEBIT)) {
            amount = "-" + amount;
        }

        holder.amountText.setText(amount);
        // The color follows a separate priority: canceled or inverse uses the orange color, then a
        // debit adjustment uses the error color, otherwise black. So a canceled debit shows a
        // minus sign in orange.
        if (!operation.isInverse() && !operation.isCanceled()) {
            if (operation.getAdjustmentType() != null && operation.getAdjustmentType().equals(HistoryOperation.AdjustmentType.DEBIT)) {
                holder.amountText.setTextColor(ColorResolver.getColor(this.context.getResources(), R.color.error_color, null));
            } else {
                holder.amountText.setTextColor(ColorResolver.getColor(this.context.getResources(), R.color.z_black, null));
            }
        } else {
            holder.amountText.setTextColor(ColorResolver.getColor(this.context.getResources(), R.color.orange_credomatic, null));
        }

    }

    /**
     * Passes only the operation to the listener given in the constructor, which must be non-null
     * by the time rows are clicked.
     */
    public void notifyOperationClick(OperationViewHolder holder, int item, int section, HistoryOperation operation) {
        int remainder = 2 % 2;
        this.listener.onOperationClick(operation);
    }

    // Decodes an obfuscated string; the block transform and the key mapping are resolved by reflection.
    private static void decodeString(int length, int[] data, java.lang.Object[] out) {
        // Every failure, including checked exceptions from reflection, is rethrown unchecked
        // through sneakyThrow.
        try {
            int remainder = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // First pass: each cipherKey word is mapped through the reflected method. This mapped
            // array is used only to size roundKey.
            int[] key = cipherKey;
            Throwable error;
            decoding: {
                if (key != null) {
                    int keyLength = key.length;
                    int[] mappedKey = new int[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        int value = key[k];
                        int mapped;
                        try {
                            java.lang.Object[] args = {value};
                            // The Method is cached under a fixed id in MethodCache, so the class
                            // lookup and name decoding run only on the first use.
                            java.lang.Object method = MethodCache.CACHE.get(-1936319349);
                            if (method == null) {
                                Class type = (Class) MethodCache.findClass(View.resolveSizeAndState(0,
                                        0, 0) + 4, 1612 - View.MeasureSpec.getMode(0), (char) (Color.green(0) + 65419));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.CACHE.put(-1936319349, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        mappedKey[k] = mapped;
                    }
                    key = mappedKey;
                }
                int keyLength = key.length;
                int[] roundKey = new int[keyLength];
                // Second pass maps cipherKey again into sourceKey, and its first keyLength words
                // become the round keys. roundKey needs at least 18 entries because indices 16 and
                // 17 are read after the rounds.
                int[] sourceKey = cipherKey;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] mappedKey = new int[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        int value = sourceKey[k];
                        int mapped;
                        try {
                            java.lang.Object[] args = {value};
                            java.lang.Object method = MethodCache.CACHE.get(-1936319349);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) MethodCache.findClass(5
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        TextUtils.indexOf("", "", 0, 0) + 1612,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 65419));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.CACHE.put(-1936319349, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        mappedKey[k] = mapped;
                    }
                    sourceKey = mappedKey;
                }
                System.arraycopy(sourceKey, 0, roundKey, 0, keyLength);
                // Each block consumes two ints of data, split into four 16-bit chars, and produces
                // four output chars at twice the data index.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        // Rebuilds the two 32-bit halves from the four chars.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The round keys are transformed before each block and again after it, so
                        // each block runs on a freshly transformed key array.
                        BlockCipherState.transformKey(roundKey);
                        // Sixteen rounds: XOR the left half with the round key, mix it, get a new
                        // value from the reflected four-argument method, then move right into left
                        // and the result into right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKey[round];
                            int mixed = BlockCipherState.mix(state.left);
                            int result;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                java.lang.Object method = MethodCache.CACHE.get(1613117724);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) MethodCache.findClass((elapsedRealtimeNanos
                                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                                            Color.rgb(0, 0, 0) + 16778828,
                                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 65419));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(zero, minusOne, (byte) (minusOne + 4), name);
                                    method = type.getMethod((String) name[0], java.lang.Object.class, int.class,
                                            java.lang.Object.class, java.lang.Object.class);
                                    MethodCache.CACHE.put(1613117724, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // Undoes the last swap, then XORs both halves with roundKey[16] and
                        // roundKey[17] before splitting them back into chars.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKey[16];
                        state.left ^= roundKey[17];
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.transformKey(roundKey);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // Apart from the reset to 0, nothing in this loop changes state.index
                        // except this reflected call on state, so that call must advance it for
                        // the loop to end.
                        try {
                            java.lang.Object[] args = {state, state};
                            java.lang.Object method = MethodCache.CACHE.get(-1698675553);
                            if (method == null) {
                                int classIndex = TextUtils.lastIndexOf("", '0') + 31;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) MethodCache.findClass(classIndex,
                                        905 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                                method = type.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                MethodCache.CACHE.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed twice
                    // data.length.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps a thrown exception in its cause, so the cause is rethrown to
            // surface the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Builds a reflected method name from NAME_DATA.
    private static void decodeName(int count, int offset, byte seed, java.lang.Object[] out) {
        // Builds last + 1 bytes. The first is 117 - seed, and each later byte is the previous one
        // minus the next NAME_DATA byte, read from position offset + 5 onward.
        int last = count * 4;
        int position = offset + 4;
        byte[] source = NAME_DATA;
        int value = 117 - seed;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no source array the first value falls back to last - position. The index starts at
        // 0 either way.
        if (source == null) {
            index = 0;
            value = -position + last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each char equals its byte
                // read as unsigned (0–255).
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte current = source[position];
            index = next;
            value = -current + value;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable escapes undeclared. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Looks up its views once at creation. itemView is kept so bindOperationItem can set selection
     * and the click handler.
     */
    public final class OperationViewHolder extends ItemViewHolder {
        TextView amountText;
        TextView descriptionText;
        TextView dateText;
        AppCompatImageView operationImage;
        AppCompatImageView cancellationImage;
        View itemView;

        public OperationViewHolder(View convertView) {
            super(convertView);
            this.itemView = convertView;
            this.amountText = (AppCompatTextView) convertView.findViewById(R.id.amount);
            this.dateText = (AppCompatTextView) convertView.findViewById(R.id.date);
            this.descriptionText = (AppCompatTextView) convertView.findViewById(R.id.description);
            this.operationImage = (AppCompatImageView) convertView.findViewById(R.id.operationImage);
            this.cancellationImage = (AppCompatImageView) convertView.findViewById(R.id.cancellation);
        }
    }

    /**
     * Holds the single text view that onBindHeaderViewHolder fills with the section's formatted
     * day.
     */
    public final class DateHeaderViewHolder extends HeaderViewHolder {
        AppCompatTextView dateText;

        public DateHeaderViewHolder(View convertView) {
            super(convertView);
            this.dateText = (AppCompatTextView) convertView.findViewById(R.id.date);
        }
    }

    /**
     * One calendar day of operations, filled in list order by rebuildSections. It is the only
     * section kind with a header and a variable row count.
     */
    final class DateSection extends StaffUserHistoryListAdapter.Section {
        private Date date;
        ArrayList<HistoryOperation> operations = new ArrayList<>();

        public DateSection(Date date) {
            super();
            this.date = date;
        }

        final boolean hasHeader() {
            return true;
        }

        final boolean isSummary() {
            return false;
        }

        final boolean isPermissions() {
            return false;
        }

        final ArrayList<HistoryOperation> getOperations() {
            return this.operations;
        }

        final Date getDate() {
            return this.date;
        }
    }

    /**
     * Wraps the HistorySummary passed to setData. It has one row of type 0 and no header.
     */
    final class SummarySection extends StaffUserHistoryListAdapter.Section {
        HistorySummary summary;

        public SummarySection(HistorySummary summary) {
            super();
            this.summary = summary;
        }

        final boolean hasHeader() {
            return false;
        }

        final boolean isSummary() {
            return true;
        }

        final boolean isPermissions() {
            return false;
        }

        final ArrayList<HistoryOperation> getOperations() {
            return null;
        }

        final Date getDate() {
            return null;
        }
    }

    /**
     * Carries no data; bindPermissionItem reads the adapter's staffUser instead. It has one row of
     * type 3.
     */
    final class PermissionSection extends StaffUserHistoryListAdapter.Section {
        public PermissionSection() {
            super();
        }

        final boolean hasHeader() {
            return false;
        }

        final boolean isSummary() {
            return false;
        }

        final boolean isPermissions() {
            return true;
        }

        final ArrayList<HistoryOperation> getOperations() {
            return null;
        }

        final Date getDate() {
            return null;
        }
    }

    /**
     * Created only by attachEmptySection. Since it has no header and is neither summary nor
     * permissions, it maps to one progress row of type 2.
     */
    final class EmptySection extends StaffUserHistoryListAdapter.Section {
        private EmptySection() {
            super();
        }

        final boolean hasHeader() {
            return false;
        }

        final boolean isSummary() {
            return false;
        }

        final boolean isPermissions() {
            return false;
        }

        final ArrayList<HistoryOperation> getOperations() {
            return null;
        }

        final Date getDate() {
            return null;
        }
    }

    /**
     * The private constructor limits subclasses to the nested types. getOperations and getDate
     * return null except on DateSection, so callers use them only after hasHeader returns true.
     */
    abstract class Section {
        private Section() {
        }

        abstract boolean hasHeader();

        abstract boolean isSummary();

        abstract boolean isPermissions();

        abstract ArrayList<HistoryOperation> getOperations();

        abstract Date getDate();
    }

    /**
     * The progress row needs no binding. The spinner reference is kept from the inflated layout.
     */
    public final class ProgressViewHolder extends ItemViewHolder {
        private ProgressBar progressBar;

        public ProgressViewHolder(View convertView) {
            super(convertView);
            this.progressBar = (ProgressBar) convertView.findViewById(R.id.adapterProgressWheelMore);
        }
    }

    /**
     * Static because it needs no adapter state. Each permission has its own row, toggled by
     * setPermissionVisible.
     */
    public static final class PermissionViewHolder extends ItemViewHolder {
        TextView lastAccessView;
        TextView ownHistoryView;
        TextView generalHistoryView;
        TextView refundsView;
        TextView editCatalogView;
        TextView checkOtherUsersView;
        TextView editClientsView;
        TextView makeAnnulmentsView;

        public PermissionViewHolder(View convertView) {
            super(convertView);
            this.lastAccessView = (TextView) convertView.findViewById(R.id.tv_lastAccess);
            this.ownHistoryView = (TextView) convertView.findViewById(R.id.tv_permissionOwnHistory);
            this.generalHistoryView = (TextView) convertView.findViewById(R.id.tv_permissionGeneralHistory);
            this.refundsView = (TextView) convertView.findViewById(R.id.tv_permissionRefunds);
            this.editCatalogView = (TextView) convertView.findViewById(R.id.tv_permissionEditCatalog);
            this.checkOtherUsersView = (TextView) convertView.findViewById(R.id.tv_permissionCheckOtherUsers);
            this.editClientsView = (TextView) convertView.findViewById(R.id.tv_permissionEditClients);
            this.makeAnnulmentsView = (TextView) convertView.findViewById(R.id.tv_permissionMakeAnnulments);
        }

        /**
         * GONE rather than INVISIBLE, so denied permissions leave no gap. The Boolean is unboxed,
         * so a null argument would throw; callers pass primitive results.
         */
        static void setPermissionVisible(TextView view, Boolean visible) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Set through the constructor and called from notifyOperationClick with the tapped operation.
     */
    public interface OperationClickListener {
        void onOperationClick(HistoryOperation operation);
    }

    /**
     * totalTextView only gets a typeface when bound. The amount and count views get text from
     * bindSummary.
     */
    public final class SummaryViewHolder extends ItemViewHolder {
        TextView totalAmountText;
        TextView totalTextView;
        TextView operationsCountText;

        public SummaryViewHolder(View convertView) {
            super(convertView);
            this.totalAmountText = (TextView) convertView.findViewById(R.id.totalAmount);
            this.totalTextView = (TextView) convertView.findViewById(R.id.totalText);
            this.operationsCountText = (TextView) convertView.findViewById(R.id.operationsCount);
        }
    }
}
