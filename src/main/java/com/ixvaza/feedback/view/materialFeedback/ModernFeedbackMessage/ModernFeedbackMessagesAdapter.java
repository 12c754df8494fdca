/*
 * Feeds a sticky-header list of one feedback record and its chat messages. An optional first
 * section holds a single detail item for the feedback, and each later section groups consecutive
 * messages dated on the same calendar day under a date header. setFeedback stores the record and
 * the message list, and rebuildSections regroups everything; addMessage appends one message to the
 * last day or opens a new day section. Items are typed by sender: buyer messages use the incoming
 * layout and all others the sent layout, and binding decides per message whether its time and the
 * buyer header show. The date patterns, locales, log texts and labels are built at run time by the
 * static decode helpers, which look up their character transforms by reflection and cache them in
 * ReflectionCache.
 */
package com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.model.FeedbackMessage;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.CustomTypefaceSpan;
import com.ixvaza.utils.NumberUtils;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import support.DecodeState;
import support.LongDecodeState;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import o.DimensionUtils;
import org.zakariya.stickyheaders.SectioningAdapter;
import support.ShiftDecodeState;

public class ModernFeedbackMessagesAdapter extends SectioningAdapter {

    /**
     * Set by initMaxEmsKey from the static block and passed as the second argument of the
     * per-character transform in decodeWithMaxEmsKey.
     */
    private static int maxEmsKey;
    /**
     * Byte deltas read by decodeMethodName. The array is final and non-null, so that method's null
     * branch never runs, and a call with count 0 reads no entry at all.
     */
    private static final byte[] methodNameBytes = {};
    /**
     * Second argument of the per-character transform in decodeWithShiftKey; assigned in the static
     * block before any decode can run.
     */
    private static int shiftKey;
    /**
     * Xored with a fixed constant and then with each transformed character in decodeWithLongKey.
     */
    private static long longKey;

    /**
     * Live section list the SectioningAdapter callbacks index into. A FeedbackSection can only sit
     * at index 0, and every later entry is a DateSection in message order; the casts in the
     * binding methods depend on this.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Attached only to the detail item's layout in bindDetailItem, so clicks on message rows never
     * reach it.
     */
    private View.OnClickListener clickListener;
    /**
     * Read by bindDetailItem, isContinuation and the incoming holder's constructor without a null
     * check, so it must be set through setFeedback before any of those run.
     */
    private MaterialFeedback feedback;
    /**
     * Source list for rebuildSections. addMessage changes only the sections, never this list, so a
     * later rebuild shows only what this list holds.
     */
    private ArrayList<FeedbackMessage> messages;
    private Context context;

    /**
     * No sections exist until setFeedback is called, so the list reports zero sections until then.
     */
    public ModernFeedbackMessagesAdapter(Context context, View.OnClickListener feedbackButtonClickListener) {
        this.context = context;
        this.clickListener = feedbackButtonClickListener;
    }

    public Context getContext() {
        return context;
    }

    /**
     * isMessageSection is how the adapter tells a DateSection (true) from a FeedbackSection
     * (false); each callback casts on that answer, so any new section kind must answer it to match
     * the cast it will receive.
     */
    interface Section {
        boolean isMessageSection();
    }

    /**
     * Colours and typefaces are set once at creation; bindDetailItem sets only the text, image and
     * click listener, so styling survives recycling.
     */
    public class FeedbackDetailItemViewHolder extends SectioningAdapter.ItemViewHolder {

        View itemLayout;
        ImageView imageView;
        TextView commentView;
        TextView titleView;

        public FeedbackDetailItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            imageView = (ImageView) itemView.findViewById(R.id.imageViewItem);
            commentView = (TextView) itemView.findViewById(R.id.textViewComent);
            titleView = (TextView) itemView.findViewById(R.id.textViewTitle);

            commentView.setTextColor(getContext().getResources().getColor(R.color.z_gray_ligth));
            commentView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

            titleView.setTextColor(getContext().getResources().getColor(R.color.z_black));
            titleView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        }
    }

    /**
     * date holds the parsed date of the first message that opened the section and is used for the
     * header text; messages keeps arrival order.
     */
    final class DateSection implements Section {
        Date date;
        ArrayList<FeedbackMessage> messages = new ArrayList<>();

        public DateSection(Date date) {
            this.date = date;
        }

        @Override
        public final boolean isMessageSection() {
            return true;
        }
    }

    /**
     * Returns the live list itself, which addMessage and rebuildSections change in place.
     */
    private ArrayList<Section> getSections() {
        return sections;
    }

    /**
     * Sits at index 0 when present, reports one item and no header; the binding code reads the
     * adapter's own feedback field rather than this copy.
     */
    final class FeedbackSection implements Section {
        private MaterialFeedback feedback;

        public FeedbackSection(MaterialFeedback feedback) {
            this.feedback = feedback;
        }

        @Override
        public final boolean isMessageSection() {
            return false;
        }
    }

    /**
     * Replaces both the record and the message list, then rebuilds all sections and notifies the
     * list. A null record drops the detail section, and a null list leaves only that section.
     */
    public void setFeedback(MaterialFeedback feedback,
                            ArrayList<FeedbackMessage> messages) {

        this.feedback = feedback;
        this.messages = messages;

        rebuildSections();
    }

    /**
     * Places one message without a full rebuild: it compares the message's day with the last
     * section's date and either appends to that section or opens a new one at the end. Any
     * throwable raised inside, checked ones included, leaves through sneakyThrow without being
     * declared.
     */
    public void addMessage(FeedbackMessage message) {
        try {
            // -1 when there are no sections, which the next line turns into a null section.
            final int sectionIdx = getSections().size() - 1;
            Section section = sectionIdx < 0 ? null : getSections().get(sectionIdx);
            // Without a date section yet (no sections, or only the feedback's), the message starts one
            Date lastDate = section != null && section.isMessageSection() ? ((DateSection) section).date : null;

            Object[] patternOut = new Object[1];
            // Builds the pattern used to parse the message's date string; the same parse result
            // decides the grouping in rebuildSections and the time label in bindTime, so these
            // patterns need to agree.
            decodeWithShiftKey(Color.rgb(0, 0, 0) + 16777235, 221 - (ViewConfiguration.getTouchSlop() >> 8), true,
                    TextUtils.indexOf("", '0', 0) + 19, new char[]{}, patternOut);
            String pattern = ((String) patternOut[0]).intern();
            Object[] languageOut = new Object[1];
            // Builds the language tag for the Locale of the parse format.
            decodeWithLongKey(48947 - ExpandableListView.getPackedPositionGroup(0L), new char[]{'\u7a20', '\uc505'},
                    languageOut);
            String language = ((String) languageOut[0]).intern();

            // A new format per call, so no SimpleDateFormat instance is shared between calls.
            DateFormat format = new SimpleDateFormat(pattern, new Locale(language));
            Date dateObj;

            try {
                dateObj = format.parse(message.getDate());

                // isSameDay returns false when lastDate is null, so the first dated message always
                // opens its own section.
                if (!isSameDay(dateObj, lastDate)) {

                    DateSection msgSection = new DateSection(dateObj);
                    msgSection.messages.add(message);
                    getSections().add(msgSection);

                    // The new section is the last one, so its index is size - 1 after the add.
                    notifySectionDataSetChanged(getSections().size() - 1);

                } else {
                    ((DateSection) section).messages.add(message);
                    // Reaching this branch means lastDate was non-null, which only happens when
                    // the last section is a DateSection, so the cast cannot fail here.
                    notifySectionDataSetChanged(sectionIdx);
                }
            } catch (ParseException e) {
                // On a parse failure the message goes into no section; only a log entry with the
                // raw date string is written.
                Object[] prefixOut = new Object[1];
                decodeWithShiftKey(Color.alpha(0) + 11, ImageFormat.getBitsPerPixel(0) + 229, true,
                        TextUtils.indexOf("", '0', 0) + 8, new char[]{}, prefixOut);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] tagOut = new Object[1];
                // Builds the log tag; the prefix built just above is joined to the unparsed date
                // text.
                decodeWithShiftKey((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16,
                        230 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), false,
                        16 - ExpandableListView.getPackedPositionType(0L), new char[]{}, tagOut);
                Log.e(((String) tagOut[0]).intern(), ((String) prefixOut[0]).intern() + message.getDate());

                // Invokes a no-argument Throwable method on the parse error, looked up by an encoded name
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Object[] nameOut = new Object[1];
                    decodeWithMaxEmsKey(false, ExpandableListView.getPackedPositionType(0L) + 1, new char[]{},
                            Color.rgb(0, 0, 0) + 16777231,
                            129 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            nameOut);
                    // getMethod with a null parameter list looks up a no-argument method, and
                    // invoke with a null argument list calls it on the caught ParseException.
                    Throwable.class.getMethod((String) nameOut[0], null).invoke(e, null);
                } catch (Throwable reflectionError) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception instead of the wrapper.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows unchanged; sneakyThrow's unchecked type lets checked throwables pass
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Regroups from scratch: the optional feedback section first, then one DateSection per run of
     * consecutive messages sharing a calendar day. Grouping follows list order, so an unsorted
     * list can yield several sections for the same day.
     */
    private void rebuildSections() {
        // Cleared first so a second setFeedback never leaves sections from the earlier record
        // behind.
        getSections().clear();

        if (feedback != null) {
            getSections().add(new FeedbackSection(feedback));
        }

        if (messages != null) {
            Object[] patternOut = new Object[1];
            // Builds the parse pattern for message date strings, created once per rebuild rather
            // than once per message.
            decodeWithShiftKey(19 - KeyEvent.keyCodeFromString(""), 220 - TextUtils.lastIndexOf("", '0', 0), true,
                    TextUtils.indexOf("", '0', 0) + 19, new char[]{}, patternOut);
            String pattern = ((String) patternOut[0]).intern();
            float length = PointF.length(0.0F, 0.0F);
            DateSection msgSection = null;
            Object[] languageOut = new Object[1];
            decodeWithLongKey(48947 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    new char[]{'\u7a20', '\uc505'}, languageOut);
            String language = ((String) languageOut[0]).intern();
            // One format reused for every message of this rebuild; it stays local to the method.
            DateFormat format = new SimpleDateFormat(pattern, new Locale(language));
            // Moves only when a new section opens, so each message is compared with the first date
            // of the current section, which has the same day anyway.
            Date lastDate = null;

            for (FeedbackMessage message : messages) {

                Date dateObj;
                try {
                    // Messages whose date string does not match the pattern are logged and
                    // skipped, and never shown.
                    dateObj = format.parse(message.getDate());
                } catch (ParseException e) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] prefixOut = new Object[1];
                    decodeWithShiftKey(TextUtils.getCapsMode("", 0, 0) + 11,
                            228 - (ViewConfiguration.getPressedStateDuration() >> 16), true,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                            new char[]{}, prefixOut);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] tagOut = new Object[1];
                    decodeWithShiftKey(16 - ExpandableListView.getPackedPositionType(0L),
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 230, false,
                            ExpandableListView.getPackedPositionGroup(0L) + 16, new char[]{}, tagOut);
                    Log.e(((String) tagOut[0]).intern(), ((String) prefixOut[0]).intern() + message.getDate());
                    continue;
                }

                // Example: messages dated 10 May 09:00, 10 May 18:00 and 11 May 08:00 give two
                // sections, the first holding two messages. A section is added to the list only
                // once the next day starts or the loop ends.
                if (!isSameDay(dateObj, lastDate)) {
                    if (msgSection != null) {
                        getSections().add(msgSection);
                    }

                    msgSection = new DateSection(dateObj);
                    lastDate = dateObj;
                }

                if (msgSection != null) {
                    msgSection.messages.add(message);
                }
            }

            // Adds the section still open after the loop; without this the last day would never
            // appear.
            if (msgSection != null) {
                getSections().add(msgSection);
            }
        }

        // One full refresh after all sections are rebuilt.
        notifyAllSectionsDataSetChanged();
    }

    private static boolean isSameDay(Date dateObj, Date otherDate) {
        // Routes through dispatchAction to compareDates and unboxes the answer as Boolean. The
        // result therefore has to come from the compareDates branch, since the other branch
        // returns null.
        return (Boolean) dispatchAction(new Object[]{dateObj, otherDate}, 1556786446, -1556786445,
                (int) System.currentTimeMillis());
    }

    // region SectionAdapter From here on

    @Override
    public int getNumberOfSections() {
        // One section per list entry, the feedback section included.
        return getSections().size();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // A FeedbackSection always has exactly one item, its detail row.
        Section sectionObj = getSections().get(section);
        if (sectionObj.isMessageSection())
            return ((DateSection) getSections().get(section)).messages.size();
        else
            return 1;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        // Only day sections carry a header, which is what lets onBindHeaderViewHolder cast to
        // DateSection.
        return sections.get(section).isMessageSection();

    }
    @Override
    public boolean doesSectionHaveFooter(int section) {
        // No section ever has a footer.
        return false;
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {

        // Item types: 0 for a message not sent by the buyer, 1 for a buyer message, 2 for the
        // detail row. onCreateItemViewHolder and onBindItemViewHolder switch on the same numbers,
        // so the three must change together.
        Section section = getSections().get(sectionIndex);

        if (section.isMessageSection()) {


            FeedbackMessage message = ((DateSection) getSections().get(sectionIndex))
                    .messages.get(itemIndex);

            if (message.getIsBuyerMessage())
                return 1;
            else
                return 0;
        } else
            return 2;
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return createHeaderHolder(parent, headerUserType);
    }

    /**
     * Public so a subclass or caller can build the same date header; it ignores the header type
     * because only one header kind exists.
     */
    public HeaderViewHolder createHeaderHolder(ViewGroup parent, int headerUserType) {
        return new HeaderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_section_header, parent, false));
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The library asks for ghost header views alongside real headers; this one is a plain
        // inflated layout with no binding.
        return new SectioningAdapter.GhostHeaderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ghost_view, parent, false));
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 gets the sent layout and type 1 the incoming layout, so buyer messages are shown
        // as incoming.
        switch (itemUserType) {
            case 0:
                return new ItemViewHolderSentMessage(
                        inflater.inflate(R.layout.message_sent_item, parent, false));
            case 1:
                return new ItemViewHolderIncommingMessage(
                        inflater.inflate(R.layout.message_incomming_item, parent, false));
            case 2:
                return new FeedbackDetailItemViewHolder(
                        inflater.inflate(R.layout.feedback_detail_item_view, parent, false));
            default:
                // Any other type throws, with the type number appended to a built message text.
                Object[] messageOut = new Object[1];
                decodeWithShiftKey(TextUtils.lastIndexOf("", '0', 0) + 24, 230 - TextUtils.indexOf("", '0'), false,
                        16 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, messageOut);
                throw new IllegalArgumentException(((String) messageOut[0]).intern() + itemUserType);
        }
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int sectionIndex, int headerUserType) {

        // The cast holds because doesSectionHaveHeader returns true only for DateSections.
        DateSection section = (DateSection) sections.get(sectionIndex);
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        Object[] patternOut = new Object[1];
        // Builds a display pattern for the header, separate from the pattern used to parse message
        // dates.
        decodeWithLongKey((ViewConfiguration.getScrollBarSize() >> 8) + 34687, new char[]{}, patternOut);
        String pattern = ((String) patternOut[0]).intern();
        Object[] languageOut = new Object[1];
        decodeWithLongKey(48947 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{'\u7a20', '\uc505'},
                languageOut);
        String language = ((String) languageOut[0]).intern();

        SimpleDateFormat formatter = new SimpleDateFormat(pattern, new Locale(language));
        // The header shows the date of the section's first message, formatted with the locale
        // built above.
        String dateString = formatter.format(section.date);

        headerHolder.headerText.setText(dateString);

    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int sectionIndex, int itemIndex, int itemUserType) {
        // Dispatches on the type numbers assigned in getSectionItemUserType.
        switch (itemUserType) {
            case 0:
                bindSentMessage(((ItemViewHolderSentMessage) holder), itemIndex, sectionIndex);
                return;
            case 1:

                // The same call bindIncomingMessage makes; dispatchAction reaches
                // bindIncomingMessageFromArgs whenever its selector expression does not equal 1.
                dispatchAction(new Object[] {this, (ItemViewHolderIncommingMessage) holder, Integer.valueOf(itemIndex), Integer.valueOf(sectionIndex)}, -496144435, 496144435, itemIndex);
                return;
            case 2:
                bindDetailItem(((FeedbackDetailItemViewHolder) holder));
                return;

            default:
                // Unknown types throw with the type number appended to a built message text.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] messageOut = new Object[1];
                decodeWithShiftKey(24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        View.resolveSize(0, 0) + 231, false, TextUtils.indexOf("", '0') + 17, new char[]{},
                        messageOut);
                throw new IllegalArgumentException(((String) messageOut[0]).intern() + itemUserType);
        }
    }

    /**
     * Fills the detail row from the adapter's feedback: rating text and icon chosen by isPositive,
     * a title holding the total with its currency symbol, and the click listener given to the
     * constructor.
     */
    private void bindDetailItem(FeedbackDetailItemViewHolder holder) {
        String rating;
        if (feedback.isPositive()) {
            Object[] ratingOut = new Object[1];
            // Rating text for a positive feedback; the else branch builds the text for the other
            // case.
            decodeWithLongKey(Color.argb(0, 0, 0, 0) + 10651, new char[]{}, ratingOut);
            rating = ((String) ratingOut[0]).intern();
        } else {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] ratingOut = new Object[1];
            decodeWithShiftKey(23 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    232 - View.MeasureSpec.makeMeasureSpec(0, 0), false,
                    11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new char[]{}, ratingOut);
            rating = ((String) ratingOut[0]).intern();
        }
        holder.commentView.setText(rating);

        Object[] titleOut = new Object[1];
        decodeWithLongKey(54577 - Color.green(0), new char[]{}, titleOut);
        // The total is formatted by NumberUtils with the currency's symbol and appended to a built
        // title prefix.
        holder.titleView.setText(((String) titleOut[0]).intern()
                + NumberUtils.getStringWithCurrency(feedback.getTotalAmount(),
                feedback.getCurrency().getSymbol()));

        if (feedback.isPositive()) {
            // Icon choice mirrors the rating text chosen above, both keyed on isPositive.
            holder.imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.positivo));
        } else {
            holder.imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.negativo));
        }

        // Set on every bind, so a recycled holder always carries this adapter's listener.
        holder.itemLayout.setOnClickListener(this.clickListener);
    }

    private void bindIncomingMessage(ItemViewHolderIncommingMessage holder, int itemIndex, int sectionIndex) {
        // Packs the adapter, holder and both indices into an array in the order
        // bindIncomingMessageFromArgs unpacks them.
        dispatchAction(new Object[]{this, holder, Integer.valueOf(itemIndex), Integer.valueOf(sectionIndex)},
                -496144435, 496144435, itemIndex);
    }

    /**
     * Argument layout: adapter, holder, item index, section index, with the indices unboxed
     * through Number. Returns null, and dispatchAction passes that back to the caller.
     */
    private static Object bindIncomingMessageFromArgs(Object[] args) {
        ModernFeedbackMessagesAdapter adapter = (ModernFeedbackMessagesAdapter) args[0];
        ItemViewHolderIncommingMessage holder = (ItemViewHolderIncommingMessage) args[1];
        int itemIndex = ((Number) args[2]).intValue();
        int sectionIndex = ((Number) args[3]).intValue();

        FeedbackMessage message = ((DateSection) adapter.getSections().get(sectionIndex)).messages.get(itemIndex);

        // Despite its name, isContinuation decides whether the buyer header above this message is
        // visible.
        boolean showsHeader = adapter.isContinuation(itemIndex, sectionIndex);
        holder.headerText.setVisibility(showsHeader ? View.VISIBLE : View.GONE);

        holder.messageText.setText(message.getMessage());

        // The time shows only on the last message of a run of buyer messages.
        if (adapter.isEndOfGroup(sectionIndex, itemIndex))
            bindTime(holder.dateText, message);
        else
            holder.dateText.setVisibility(View.GONE);
        // The null result is ignored by both callers.
        return null;
    }

    private boolean isEndOfGroup(int sectionIndex, int itemIndex) {
        // True for the section's last message or when the next message is not the buyer's.
        // Example: buyer, buyer, seller gives false for item 0 and true for item 1.
        if (itemIndex == ((DateSection) getSections().get(sectionIndex)).messages.size() - 1)
            return true;
        else
            return !((DateSection) getSections().get(sectionIndex))
                    .messages.get(itemIndex + 1).getIsBuyerMessage();
    }

    private boolean showsTail(int sectionIndex, int itemIndex) {
        // The mirror of isEndOfGroup for non-buyer messages: true for the last message or when the
        // next one is the buyer's, marking where a run of seller messages ends.
        if (itemIndex == ((DateSection) getSections().get(sectionIndex)).messages.size() - 1)
            return true;
        else
            return ((DateSection) getSections().get(sectionIndex))
                    .messages.get(itemIndex + 1).getIsBuyerMessage();
    }


    /**
     * Shows the header on the first buyer message of a run only if no non-buyer message follows
     * anywhere later in the conversation. Example, unread, one section of buyer, seller, buyer,
     * buyer: item 0 is hidden because a seller message follows, item 2 is shown, and item 3 is
     * hidden because item 2 is also a buyer message.
     */
    private boolean isContinuation(int itemIndex, int sectionIndex) {

        // A read feedback never shows the header on any message.
        if (feedback.isRead())
            return false;

        // Index 0 counts as a run start even when the previous day ended with a buyer message, so
        // each day's first buyer message of the trailing run can show a header.
        boolean showsHeader =
                (itemIndex == 0 || !((DateSection) getSections().get(sectionIndex))
                        .messages.get(itemIndex - 1).getIsBuyerMessage())
                        && !hasBuyerAfter(((DateSection) getSections().get(sectionIndex)), itemIndex);

        // Checks every later section from its first message (index -1); the casts hold because
        // only index 0 can be a FeedbackSection and later indices are greater. Stops at the first
        // section containing a non-buyer message.
        for (int sectionCount = sectionIndex + 1; sectionCount < getSections().size(); sectionCount++) {
            if (showsHeader)
                showsHeader = !hasBuyerAfter(((DateSection) getSections().get(sectionCount)), -1);
            else
                break;
        }

        return showsHeader;
    }

    private void bindSentMessage(ItemViewHolderSentMessage cell, int itemIndex, int sectionIndex) {
        // Non-buyer messages only; item type 0 routes here.
        FeedbackMessage message = ((DateSection) getSections().get(sectionIndex)).messages.get(itemIndex);

        cell.messageText.setText(message.getMessage());

        // The time shows only on the last message of a seller run, as decided by showsTail.
        if (showsTail(sectionIndex, itemIndex))
            bindTime(cell.dateText, message);
        else
            cell.dateText.setVisibility(View.GONE);
    }

    /**
     * Parses the message's date string with the full pattern, then formats it with a separate time
     * pattern. A date that fails to parse hides the label instead of showing raw text.
     */
    private static void bindTime(AppCompatTextView label, FeedbackMessage message) {
        // Made visible first because a recycled label may have been hidden by an earlier bind.
        label.setVisibility(View.VISIBLE);

        Object[] timePatternOut = new Object[1];
        // Builds the output time pattern and its locale.
        decodeWithLongKey(6996 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, timePatternOut);
        String timePattern = ((String) timePatternOut[0]).intern();
        Object[] timeLanguageOut = new Object[1];
        decodeWithLongKey(48947 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                new char[]{'\u7a20', '\uc505'}, timeLanguageOut);
        String timeLanguage = ((String) timeLanguageOut[0]).intern();
        DateFormat format2 = new SimpleDateFormat(timePattern, new Locale(timeLanguage));

        Object[] datePatternOut = new Object[1];
        // Builds the parse pattern for the stored date string; both formats are rebuilt on every
        // bind.
        decodeWithShiftKey((ViewConfiguration.getTapTimeout() >> 16) + 19,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 221, true,
                (ViewConfiguration.getTouchSlop() >> 8) + 18, new char[]{}, datePatternOut);
        String datePattern = ((String) datePatternOut[0]).intern();
        Object[] dateLanguageOut = new Object[1];
        decodeWithLongKey(View.combineMeasuredStates(0, 0) + 48947, new char[]{'\u7a20', '\uc505'}, dateLanguageOut);
        String dateLanguage = ((String) dateLanguageOut[0]).intern();
        DateFormat format = new SimpleDateFormat(datePattern, new Locale(dateLanguage));
        String formattedTime = null;

        try {
            Date date = format.parse(message.getDate());
            formattedTime = format2.format(date);
            label.setText(formattedTime);
        } catch (ParseException e) {
            label.setVisibility(View.GONE);
        }
    }

    // Returns true if any message after messageIndex was not sent by the buyer.
    private static boolean hasBuyerAfter(DateSection section, int messageIndex) {
        // Starting at messageIndex + 1 means -1 scans the whole section; an index at or past the
        // last message finds nothing and returns false.
        for (int j = messageIndex + 1; j < section.messages.size(); j++) {
            if (!section.messages.get(j).getIsBuyerMessage())
                return true;
        }
        return false;
    }

    // endregion

    public class ItemViewHolderSentMessage extends SectioningAdapter.ItemViewHolder {
        AppCompatTextView messageText;
        AppCompatTextView dateText;

        public ItemViewHolderSentMessage(View itemView) {
            super(itemView);

            // 24 passed through DimensionUtils.scaleByDensity and rounded to whole pixels, applied
            // to both sides with no vertical padding.
            int cellSides = Math.round(DimensionUtils.scaleByDensity(24,
                    getContext().getResources()));

            itemView.setPadding(cellSides, 0, cellSides, 0);

            dateText = ((AppCompatTextView) itemView.findViewById(R.id.date));
            messageText = ((AppCompatTextView) itemView.findViewById(R.id.message));

            // Typefaces are set once here, so binding only changes text and visibility.
            messageText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            dateText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        }

    }

    /**
     * Holds the date header label; filled in onBindHeaderViewHolder.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        AppCompatTextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            headerText = ((AppCompatTextView) itemView.findViewById(R.id.header));
        }
    }

    /**
     * Builds the buyer header once at creation from the adapter's current feedback; binding only
     * toggles its visibility, so the name shown is the one present when the holder was made.
     */
    public class ItemViewHolderIncommingMessage extends SectioningAdapter.ItemViewHolder {
        /**
         * Byte deltas read by decodeLookupName; final and non-null, so that method's null branch
         * never runs.
         */
        private static final byte[] lookupNameBytes = {};
        /**
         * Source characters for decodeFromTable, assigned in the static block below.
         */
        private static char[] encodedTable;
        AppCompatTextView headerText;
        AppCompatTextView messageText;
        AppCompatTextView dateText;

        static {
            encodedTable = new char[]{};
        }

        // Decodes a string from the encoded table: slice, optional chaining with a mask, rotation, reversal and offset.
        private static void decodeFromTable(int[] params, boolean reverse, byte[] mask, Object[] out) {
            try {
                DecodeState state = new DecodeState();
                // params layout: start index and length of the slice, an amount subtracted from
                // each character, and a left-rotation count. An empty params array fails on this
                // first read.
                int start = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = encodedTable;
                // Every table character is passed through a reflected int-to-char method before
                // slicing, so the whole table is transformed on each call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            // Keyed cache entry; the first call fills it with the looked-up method
                            // and later calls skip loadClass and getMethod.
                            Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class type = (Class) ReflectionCache.loadClass(5
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        1435 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                Object[] name = new Object[1];
                                decodeLookupName((short) 0, 0, (short) 2, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            // Static method, so the receiver passed to invoke is null.
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedTable[i] = value;
                    }
                    table = decodedTable;
                }
                char[] result = new char[length];
                // Needs start + length within the transformed table, or arraycopy throws.
                System.arraycopy(table, start, result, 0, length);
                // With a mask, each character is passed with the previously produced character to
                // one of two reflected two-int methods, chosen by whether its mask byte is 1.
                if (mask != null) {
                    char[] unmasked = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (state.index < length) {
                        if (mask[state.index] == 1) {
                            int index = state.index;
                            char c = result[state.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0)
                                            + 25, View.resolveSize(0, 0) + 1335,
                                            (char) ExpandableListView.getPackedPositionType(0L));
                                    Object[] name = new Object[1];
                                    decodeLookupName((short) 0, 0, (short) 3, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            unmasked[index] = value;
                        } else {
                            int index = state.index;
                            char c = result[state.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    int classIndex = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int classOffset = 1472 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    Object[] name = new Object[1];
                                    decodeLookupName((short) 0, 0, (short) 0, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            unmasked[index] = value;
                        }
                        // Feeds the just-produced character into the next step, so each output
                        // depends on the one before it.
                        previous = unmasked[state.index];
                        try {
                            // The loop relies on this reflected call to advance state.index, since
                            // nothing else in the loop changes it.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(4 - View.resolveSizeAndState(0, 0, 0),
                                        1489 - TextUtils.getOffsetBefore("", 0), (char) Color.red(0));
                                Object[] name = new Object[1];
                                decodeLookupName((short) 0, 0, (short) 1, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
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
                    result = unmasked;
                }
                // Rotates left by rotation places; for example length 5 and rotation 2 turn abcde
                // into cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                // Reversal runs after rotation, so swapping these two steps changes the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = result[length - state.index - 1];
                        state.index++;
                    }
                    result = reversed;
                }
                if (subtract > 0) {
                    state.index = 0;
                    while (state.index < length) {
                        // Subtracts the same amount as subtract, read again from params.
                        result[state.index] = (char) (result[state.index] - params[2]);
                        state.index++;
                    }
                }
                // out is a one-slot holder, since the method returns nothing.
                out[0] = new String(result);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Sets padding and typefaces, then builds the header text once: the buyer name followed by
         * a built suffix, each part with its own typeface span.
         */
        public ItemViewHolderIncommingMessage(View itemView) {
            super(itemView);

            int cellSides = Math.round(DimensionUtils.scaleByDensity(24,
                    getContext().getResources()));

            itemView.setPadding(cellSides, 0, cellSides, 0);
            headerText = ((AppCompatTextView) itemView.findViewById(R.id.header));
            messageText = ((AppCompatTextView) itemView.findViewById(R.id.message));
            dateText = ((AppCompatTextView) itemView.findViewById(R.id.date));
            messageText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            dateText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

            Object[] suffixOut = new Object[1];
            // Built reversed and without a mask.
            decodeFromTable(new int[]{}, true, null, suffixOut);
            String title = getFeedback(ModernFeedbackMessagesAdapter.this).getBuyerName()
                    + ((String) suffixOut[0]).intern();
            Spannable wordToSpan = new SpannableString(title);

            Object[] leftFamilyOut = new Object[1];
            decodeFromTable(new int[]{}, false, new byte[]{}, leftFamilyOut);
            String leftFamily = ((String) leftFamilyOut[0]).intern();
            Typeface fontleft = RobotoTypefaceProvider.getBoldTypeface(getContext());
            // Bold span covers exactly the buyer name.
            wordToSpan.setSpan(new CustomTypefaceSpan(leftFamily, fontleft), 0, getFeedback(ModernFeedbackMessagesAdapter.this).getBuyerName().length(), 0);

            Object[] rightFamilyOut = new Object[1];
            decodeFromTable(new int[]{}, false, new byte[]{}, rightFamilyOut);
            String rightFamily = ((String) rightFamilyOut[0]).intern();
            Typeface fontright = RobotoTypefaceProvider.getMediumTypeface(getContext());
            // Medium span starts one character after the name and ends 22 past it, so the suffix
            // must hold at least 22 characters or setSpan throws; the first suffix character gets
            // no span.
            wordToSpan.setSpan(new CustomTypefaceSpan(rightFamily, fontright), getFeedback(ModernFeedbackMessagesAdapter.this).getBuyerName().length() + 1, getFeedback(ModernFeedbackMessagesAdapter.this).getBuyerName().length() + 22, 0);
            headerText.setText(wordToSpan);
        }

        // Builds a lookup name from lookupNameBytes, one byte per character.
        private static void decodeLookupName(short start, int count, short base, Object[] out) {
            // Produces count * 2 + 1 bytes; count 0 yields a single byte and reads no table entry.
            int length = count * 2 + 1;
            int index = 4 - start * 4;
            // The first byte is 121 minus base, and each following byte adds the next table entry
            // starting at index 4 - start * 4.
            int value = 121 - base;
            byte[] bytes = lookupNameBytes;
            byte[] result = new byte[length];
            int position;
            if (bytes == null) {
                value = length + value;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                result[position] = (byte) value;
                if (next == length) {
                    // The hibyte constructor maps each byte to a char from 0 to 255, so a byte
                    // with the top bit set becomes a char above 127, not a negative value.
                    out[0] = new String(result, 0);
                    return;
                }
                value += bytes[index];
                index++;
                position = next;
            }
        }
    }

    static {
        // Runs during class initialization, before any static decode helper can be called, so all
        // three keys are in place for the first decode.
        initMaxEmsKey();
        shiftKey = 1640644182;
        longKey = 3930360829237728442L;
    }

    static void initMaxEmsKey() {
        // Kept in its own method but called only from the static block above.
        maxEmsKey = 1640644297;
    }

    /**
     * Static accessor the incoming holder uses to read the outer instance's feedback.
     */
    static MaterialFeedback getFeedback(ModernFeedbackMessagesAdapter modernFeedbackMessagesAdapter) {
        return modernFeedbackMessagesAdapter.feedback;
    }

    // Routes to compareDates or bindIncomingMessageFromArgs depending on the given selector values.
    public static Object dispatchAction(Object[] args, int action1, int action2, int action3) {
        // Sums a fixed mix of products and bitwise terms of the three selectors; a total of
        // exactly 1 calls compareDates, any other total calls bindIncomingMessageFromArgs.
        int inverted = ~action1;
        return action1 * -380 + action2 * 382 + (action2 | action3 | inverted) * -381
                + (~(action1 | action2) | (~(~action3 | action2) | ~(~action2 | inverted))) * 381
                + ~(inverted | action2) * 381 != 1 ? bindIncomingMessageFromArgs(args) : compareDates(args);
    }

    /**
     * Returns a Boolean boxed as Object for isSameDay. A null second date means no previous day,
     * so the answer is false; the first date must not be null.
     */
    private static Object compareDates(Object[] params) {
        Date dateObj = (Date) params[0];
        Date otherDate = (Date) params[1];
        if (otherDate == null) return false;

        // Calendar.getInstance uses the default time zone and locale, so the day boundary is
        // local: 23:30 and 00:10 of the next day fall into different sections.
        Calendar cal = Calendar.getInstance();

        cal.setTime(dateObj);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        cal.setTime(otherDate);
        // Day, month and year must all match, so the same day of another month or year differs.
        return (day == cal.get(Calendar.DAY_OF_MONTH) && month == cal.get(Calendar.MONTH)
                && year == cal.get(Calendar.YEAR));
    }

    // Decodes a string by xor-ing every character with a long key.
    private static void decodeWithLongKey(int key, char[] input, Object[] out) {
        try {
            LongDecodeState state = new LongDecodeState();
            // The key is stored in the state object that the reflected per-character method
            // receives.
            state.key = key;
            int length = input.length;
            // Characters are first widened to long values and narrowed only in the second loop.
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < input.length) {
                int index = state.index;
                char c = input[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        int classIndex = Color.green(0) + 4;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classIndex,
                                1440 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 2, name);
                        // Looks up a static method taking an int and two Objects and returning a
                        // long; the state is passed for both Object arguments.
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Mixes each value with longKey and a fixed constant; with an empty input the loop
                // never runs and the result is an empty string.
                decoded[index] = value ^ (longKey ^ 0x59298fe33e296edfL);
                try {
                    // The loop relies on this reflected call to advance state.index, since the
                    // loop body never changes it.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass((complexToFloat
                                > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                1600 - KeyEvent.getDeadChar(0, 0), (char) Gravity.getAbsoluteGravity(0, 0));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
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
            // Second pass keeps only the low 16 bits of each long as the final character.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < input.length) {
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    // Same cache key as the first loop, so whichever site fills it first decides
                    // the method both sites use.
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) ReflectionCache.loadClass(5
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (ViewConfiguration.getTouchSlop() >> 8) + 1600,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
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
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string by shifting every character and mixing it with shiftKey, then rotating and reversing.
    private static void decodeWithShiftKey(int length, int offset, boolean reverse, int rotation, char[] input,
                                           Object[] out) {
        try {
            ShiftDecodeState state = new ShiftDecodeState();
            // The output length is the length argument, not the input's length, so input must hold
            // at least length characters.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = input[state.index];
                // Adds offset to each input character before the keyed transform.
                result[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = result[index];
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = shiftKey;
                    args[0] = (int) c;
                    // This key is shared with decodeWithMaxEmsKey; whichever site runs first fills
                    // the entry, so every site sharing it must resolve the same method.
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16), 303 - View.getDefaultSize(0, 0),
                                (char) ExpandableListView.getPackedPositionGroup(0L));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0x1e, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = value;
                try {
                    // Advances state.index; the loop never increments it itself.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class type = (Class) ReflectionCache.loadClass(40
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                407 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (TextUtils.indexOf("", '0') + 1));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0x1d, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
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
            // Left rotation by rotation places, as in decodeFromTable: length 5 and rotation 2
            // turn abcde into cdeab.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        // Reversal loop also depends on this call to move state.index.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 39, 406 - TextUtils.indexOf("", '0'),
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, (short) 0, (short) 0x1d, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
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
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Same scheme as decodeWithShiftKey, mixing every character with maxEmsKey instead.
    private static void decodeWithMaxEmsKey(boolean reverse, int rotation, char[] input, int length, int offset,
                                            Object[] out) {
        // Same steps as decodeWithShiftKey with the arguments in a different order: reverse,
        // rotation, input, length, offset.
        try {
            ShiftDecodeState state = new ShiftDecodeState();
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = input[state.index];
                result[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = result[index];
                char value;
                try {
                    Object[] args = new Object[2];
                    // The only difference from decodeWithShiftKey is this key.
                    args[1] = maxEmsKey;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(5
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 303,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0x1e, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = value;
                try {
                    Object[] args = {state, state};
                    // Shares the step cache key with decodeWithShiftKey, so both use whichever
                    // method was cached first.
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass(38
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                407 - View.MeasureSpec.getSize(0), (char) (KeyEvent.getMaxKeyCode() >> 16));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0x1d, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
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
            // Rotation happens before reversal, matching decodeWithShiftKey.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                    + 39, 407 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) KeyEvent.keyCodeFromString(""));
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, (short) 0, (short) 0x1d, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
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
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a lookup name from methodNameBytes, one byte per character.
    private static void decodeMethodName(byte start, short count, short base, Object[] out) {
        // The first byte is 102 minus base, and each following byte is the previous one minus the
        // next table entry, starting at index 4 - start * 4.
        int value = 102 - base;
        int index = 4 - start * 4;
        byte[] bytes = methodNameBytes;
        // count * 3 + 1 bytes; count 0 gives one byte and stops before reading the table.
        int length = count * 3 + 1;
        byte[] result = new byte[length];
        build: {
            int delta;
            int position;
            // Taken only for a null table, which the final non-empty field never is.
            if (bytes == null) {
                delta = value;
                position = 0;
                value = index;
            } else {
                int first = 0;
                position = first + 1;
                result[first] = (byte) value;
                if (position == length) {
                    break build;
                }
                delta = bytes[index];
            }
            while (true) {
                index++;
                // Subtracts the delta read on the previous pass, so the table is read one step
                // ahead of the byte being written.
                value += -delta;
                int current = position;
                position = current + 1;
                result[current] = (byte) value;
                if (position == length) {
                    break;
                }
                delta = bytes[index];
            }
        }
        // The hibyte constructor maps each byte to a char from 0 to 255.
        out[0] = new String(result, 0);
    }

    /**
     * The unchecked cast to T erases at run time, so the original throwable is thrown unchanged
     * while callers see only RuntimeException. It never returns; the return type lets callers
     * write throw sneakyThrow(e) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
