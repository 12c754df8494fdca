/*
 * Presents a user's operation history as pages for a list view, with an optional totals summary
 * for a date range or a history narrowed to one payment method. retrieveHistory either re-shows
 * the operations already held or asks HistoryApi for a summary and then runs loadHistory, which
 * hands the request to the subclass's fetchOperations. The callback appends each result to the
 * shared operations list and calls setHistory for page 0 or moreHistoryLoaded for later pages.
 * Context must be set before any request, because every callback reads resources from it. Some
 * constant strings are kept enciphered and rebuilt at call time by decryptString.
 */
package com.ixvaza.history.modernHistory;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.User;
import com.ixvaza.utils.httpClient.interfaces.HistoryApi;
import com.ixvaza.view.HistorySummary;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;

import history.MaterialHistorySelectPeriodActivity;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import o.CurrencyConfig;
import support.CipherState;
import support.MethodCache;
import o.ServiceLocator;

/**
 * Holds the selection state (period, dates, payment method) and the accumulated operations between
 * page loads; subclasses supply only fetchOperations.
 */
public abstract class HistoryListPresenter implements HistoryListInterface.HistoryListPresenter {

    // Byte table from which the names of the reflectively resolved cipher helpers are built
    private static final byte[] NAME_TABLE = {};
    /**
     * Key schedule read by decryptString. Each entry passes through a reflectively resolved method
     * before use, and the cipher reads indices 0 to 17 of the result.
     */
    private static int[] keySchedule = new int[]{};

    /**
     * Transient, like view, so it is not serialized with the presenter; setContext must run before
     * a HistoryListMvpApiCallback is built.
     */
    private transient Context context;
    private transient HistoryListInterface.HistoryListView view;
    private MaterialLoginData loginData;
    /**
     * Created once and never reassigned; pages are appended to it and it is cleared only on a page
     * 0 load.
     */
    private ArrayList<HistoryOperation> operations = new ArrayList<HistoryOperation>();
    /**
     * Starts as LAST_WEEK in the date-based constructors and as null in the payment-method
     * constructor.
     */
    private MaterialHistorySelectPeriodActivity.Period selectedPeriod;
    private Date dateFrom;
    private Date dateTo;
    /**
     * Set from a summary response or by loadMockSummary, and set to null when no summary is due;
     * it is passed to the view with each first page.
     */
    private HistorySummary summary;
    private boolean perfMetricValid = false;
    /**
     * Non-null only in presenters built with the payment-method constructor, and then passed to
     * fetchOperations on every load.
     */
    private String paymentMethod;

    /**
     * Defaults to the last seven days ending now; for example, built at 14:00 on day 10 of a
     * month, dateFrom is 14:00 on day 3.
     */
    public HistoryListPresenter(MaterialLoginData loginData, Context context, HistoryListInterface.HistoryListView view) {
        this.loginData = loginData;
        setContext(context);
        setHistoryListView(view);
        selectedPeriod = MaterialHistorySelectPeriodActivity.Period.LAST_WEEK;

        Calendar calendar = Calendar.getInstance();
        this.dateTo = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, -7); // Last week
        this.dateFrom = calendar.getTime();
    }

    /**
     * Uses the given dates as they are, while the period label still reads LAST_WEEK; the calendar
     * moved back here is never read.
     */
    public HistoryListPresenter(MaterialLoginData loginData, Context context, HistoryListInterface.HistoryListView view, Date dateFrom, Date dateTo) {
        this.loginData = loginData;
        setContext(context);
        setHistoryListView(view);
        selectedPeriod = MaterialHistorySelectPeriodActivity.Period.LAST_WEEK;

        Calendar calendar = Calendar.getInstance();
        this.dateTo = dateTo;
        calendar.add(Calendar.DAY_OF_MONTH, -7); // Last week
        this.dateFrom = dateFrom;

    }

    /**
     * Leaves the period and both dates null, so mustRetrieveSummary returns false and loadHistory
     * sends null bounds.
     */
    public HistoryListPresenter(MaterialLoginData loginData, Context context, String selectedPaymentMethodId, HistoryListInterface.HistoryListView view) {
        this.loginData = loginData;
        setContext(context);
        setHistoryListView(view);

        // History for single payment method
        paymentMethod = selectedPaymentMethodId;
    }

    @Override
    public boolean isShowingSearchResults() {
        // True exactly when the payment-method constructor supplied a non-null id.
        return paymentMethod != null;
    }

    /**
     * Package-level accessor used by the callbacks and the mock loaders, so they all reach the
     * view currently set.
     */
    final HistoryListInterface.HistoryListView getView() {
        return view;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setHistoryListView(HistoryListInterface.HistoryListView view) {
        this.view = view;
    }

    /**
     * Returns the live list, not a copy, so callers share the one list that loads append to.
     */
    final ArrayList<HistoryOperation> getOperations() {
        return operations;
    }

    @Override
    public String getUserCountryCode() {
        // The default locale: the account's language and country once a screen has set them through LanguageHelper, else the device's.
        return java.util.Locale.getDefault().getCountry();
    }

    @Override
    public String getUserLanguage() {
        // Reads the JVM default locale on each call, not the login data.
        return java.util.Locale.getDefault().getLanguage();
    }

    @Override
    public CurrencyConfig getSubsidiary() {
        // Throws NullPointerException if the presenter was built with null login data.
        return loginData.currencyConfig;
    }

    @Override
    public User getUser() {
        // Never returns a user: it deciphers a message and always throws IllegalStateException
        // with it.
        Object[] message = new Object[1];
        decryptString(72 - (ViewConfiguration.getFadingEdgeLength() >> 16), new int[]{}, message);
        throw new IllegalStateException(((String) message[0]).intern());
    }

    @Override
    public MaterialHistorySelectPeriodActivity.Period getSelectedPeriod() {
        return selectedPeriod;
    }

    @Override
    public void selectedPeriodIs(MaterialHistorySelectPeriodActivity.Period period, Date from, Date to) {

        // Equal dates pass; only a start strictly after the end is rejected, and a null from
        // throws NullPointerException here.
        if (from.after(to)) {
            Object[] message = new Object[1];
            decryptString(24 - Color.red(0), new int[]{}, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
        // The three fields change together only after validation, so a rejected call leaves the
        // previous selection intact.
        this.selectedPeriod = period;
        this.dateFrom = from;
        this.dateTo = to;
    }

    @Override
    public Date getDateFrom() {
        return dateFrom;
    }

    @Override
    public Date getDateTo() {
        return dateTo;
    }

    /**
     * Works in two steps when a summary is due: the summary request must succeed before
     * loadHistory runs. If it fails, the callback's onError shows the error and no page is
     * requested.
     */
    @Override
    public void retrieveHistory(int page, boolean refresh) {

        // Reuse the operations already loaded unless a refresh is requested
        if (!refresh && getOperations() != null && !getOperations().isEmpty()) {
            // Returns early without showing the loading state, so a repeated call on a filled list
            // causes no network traffic.
            getView().setHistory(getOperations(), summary);
            return; // Already loaded
        }

        // Show loading
        getView().showLoadingHistory(page);

        // Date format
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The date pattern is deciphered on each call and is used for both summary bounds.
        Object[] pattern = new Object[1];
        decryptString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10, new int[]{}, pattern);
        final SimpleDateFormat dateFormat = new SimpleDateFormat(((String) pattern[0]).intern());

        // A new HistoryApi service is built from the shared service generator on every retrieval.
        final HistoryApi historyApi = ApiClientModule.getServiceGenerator().createService(HistoryApi.class);
        // Check if we must load summary
        if (mustRetrieveSummary()) {
            // The anonymous callback is built on this thread, so its constructor reads context
            // resources before the request is queued.
            historyApi.getSummary(dateFormat.format(getDateFrom()), dateFormat.format(getDateTo()))
                    .enqueue(new HistoryListMvpApiCallback<HistorySummary>() {
                @Override
                public void onSuccess(HistorySummary summary) {
                    HistoryListPresenter.this.summary = summary;
                    loadHistory(page);
                }
            });
        } else {
            // Clears any summary from an earlier date range so the view is not shown stale totals.
            this.summary = null;
            loadHistory(page);
        }
    }

    // Loads a fixed demo summary after a short delay, then the history page
    final void loadMockSummary(int page) {
        // Blocks the calling thread for 800 ms before building the summary.
        SystemClock.sleep(800L);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] currency = new Object[1];
        decryptString(3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), new int[]{-1684799952, 180388929}, currency);
        // Fixed demo totals: 2500.0 and 455, with a currency code deciphered just above.
        summary = new HistorySummary(2500.0, ((String) currency[0]).intern(), 455);
        loadHistory(page);
    }

    @Override
    public boolean mustRetrieveSummary() {
        // All three conditions are needed; for example, a payment-method presenter has null dates
        // and never requests a summary.
        return isDateFilterEnabled() && getDateFrom() != null && getDateTo() != null;
    }

    /**
     * Each call fetches one page. Page 0 starts a fresh list and any other page appends to the
     * current one.
     */
    private void loadHistory(final int page) {
        //Clear the current operations when reloading
        if (page == 0) {
            // Without this, a refresh would show the new first page after the old rows.
            getOperations().clear();
        }

        Object[] pattern = new Object[1];
        decryptString((ViewConfiguration.getTapTimeout() >> 16) + 10, new int[]{}, pattern);
        SimpleDateFormat dateFormat = new SimpleDateFormat(((String) pattern[0]).intern());
        // A bound is sent only when the configuration enables date filtering and that date is set;
        // otherwise fetchOperations receives null for it.
        final String from = isDateFilterEnabled() && getDateFrom() != null ? dateFormat.format(getDateFrom()) : null;
        final String to = isDateFilterEnabled() && getDateTo() != null ? dateFormat.format(getDateTo()) : null;

        final boolean wasPerfMetricValid = perfMetricValid;
        // The subclass performs the request; loginData and paymentMethod are passed on unchanged
        // and page keeps the caller's number.
        fetchOperations(loginData, from, to, paymentMethod, page, new HistoryListMvpApiCallback<LinkedHashMap<String, HistoryOperation>>() {
            @Override
            public void onSuccess(LinkedHashMap<String, HistoryOperation> operationsMap) {
                // LinkedHashMap values keep insertion order, so operations are appended in the
                // order the map was filled.
                ArrayList<HistoryOperation> historyOps = new ArrayList(operationsMap.values());
                getOperations().addAll(historyOps);
                //Calling when the first load of operations to be set
                if (page == 0) {
                    // Page 0 passes the summary held at this point, which retrieveHistory set
                    // before calling loadHistory.
                    getView().setHistory(getOperations(), summary);
                    return;
                }
                // The flag is true when this page returned at least one operation. For example, an
                // empty page 3 reports false, and the view can stop asking for more.
                getView().moreHistoryLoaded(getOperations(), !operationsMap.isEmpty());
            }
        });
    }

    // Fills the list with demo cash and card operations after a short delay
    final void loadMockHistory(int page) {
        // Blocks the calling thread for 800 ms, then builds ten demo operations per page.
        SystemClock.sleep(800L);
        ArrayList<HistoryOperation> mockOperations = new ArrayList<>();
        if (page == 0) {
            getOperations().clear();
        }
        // Pages cover ten ids each: page 0 gives ids 1 to 10, and page 1 gives ids 11 to 20.
        int start = page * 10;
        // The loop steps over odd ids only, and each pass adds two entries. On page 1, ids 11, 13,
        // 15, 17 and 19 become cash operations, and 12 to 20 even become card operations.
        for (int id = start + 1; id <= start + 10; id += 2) {
            HistoryOperation cashOperation = new HistoryOperation();
            cashOperation.setId(id);
            Calendar cashCalendar = Calendar.getInstance();
            // Both entries of a pair are dated id days before now, so id 11 and id 12 share a date
            // eleven days back.
            int daysAgo = -id;
            cashCalendar.add(Calendar.DAY_OF_MONTH, daysAgo);
            Object[] cashPattern = new Object[1];
            decryptString(ExpandableListView.getPackedPositionType(0L) + 19, new int[]{}, cashPattern);
            cashOperation.setDateTime(new SimpleDateFormat(((String) cashPattern[0]).intern()).format(cashCalendar.getTime()));
            // The pair shares the total, taken from the odd id; for example, cash 13 and card 14
            // both total 13.0.
            double total = id;
            cashOperation.setTotal(total);
            Object[] cashCurrency = new Object[1];
            decryptString(2 - TextUtils.lastIndexOf("", '0', 0), new int[]{-1684799952, 180388929}, cashCurrency);
            cashOperation.setCurrencyCode(((String) cashCurrency[0]).intern());
            cashOperation.setPaymentMethod(Constants.PAYMENT_METHOD_CASH);
            mockOperations.add(cashOperation);

            HistoryOperation cardOperation = new HistoryOperation();
            cardOperation.setId(id + 1);
            Calendar cardCalendar = Calendar.getInstance();
            cardCalendar.add(Calendar.DAY_OF_MONTH, daysAgo);
            Object[] cardPattern = new Object[1];
            decryptString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19, new int[]{}, cardPattern);
            cardOperation.setDateTime(new SimpleDateFormat(((String) cardPattern[0]).intern()).format(cardCalendar.getTime()));
            cardOperation.setTotal(total);
            Object[] cardCurrency = new Object[1];
            decryptString(TextUtils.lastIndexOf("", '0') + 4, new int[]{-1684799952, 180388929}, cardCurrency);
            cardOperation.setCurrencyCode(((String) cardCurrency[0]).intern());
            cardOperation.setPaymentMethod(Constants.PAYMENT_METHOD_CARD);
            mockOperations.add(cardOperation);
        }
        // Appended once after the loop, so the view never sees a half-built page.
        getOperations().addAll(mockOperations);
        if (page == 0) {
            getView().setHistory(getOperations(), summary);
            return;
        }
        // Reports more pages while page is below 5, so page 4 says more remain and page 5 says
        // none.
        getView().moreHistoryLoaded(getOperations(), page < 5);
    }

    // Whether the history configuration filters operations by the selected dates
    private static boolean isDateFilterEnabled() {
        // Looked up through ServiceLocator on every call, so a change to the history configuration
        // applies from the next load.
        return ((AppConfiguration) ServiceLocator.provider(AppConfiguration.class).get())
                .getHistoryConfiguration().getValue();
    }

    // Deciphers an embedded string; block cipher steps are resolved reflectively and cached
    private static void decryptString(int length, int[] data, Object[] out) {
        // Produces a string from pairs of ints in data, taking the first length chars of the
        // output. Key translation runs twice: once to check the schedule is present and once to
        // fill roundKeys. Each pair is treated as a 64-bit block and run through 16 rounds; the
        // result is written as four chars.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // Each key is mapped through a static int method found by reflection. It is stored in
            // MethodCache.cache under a fixed key, and later calls reuse it while it stays cached.
            int[] keys = keySchedule;
            if (keys != null) {
                int count = keys.length;
                int[] translated = new int[count];
                for (int k = 0; k < count; k++) {
                    int key = keys[k];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = MethodCache.cache.get(-1936319349);
                        if (method == null) {
                            Class<?> owner = (Class<?>) MethodCache.loadClass(4 - TextUtils.indexOf("", ""),
                                    ExpandableListView.getPackedPositionType(0L) + 1612,
                                    (char) (65419 - (KeyEvent.getMaxKeyCode() >> 16)));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, 1, (byte) -1, name);
                            method = owner.getMethod((String) name[0], int.class);
                            MethodCache.cache.put(-1936319349, method);
                        }
                        // Invocation exceptions are unwrapped so the method's own exception
                        // propagates, not the reflective wrapper.
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    translated[k] = value;
                }
                keys = translated;
            }
            // roundKeys is sized from the translated schedule; the second translation below fills
            // it.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = keySchedule;
            if (source != null) {
                int count = source.length;
                int[] translated = new int[count];
                for (int k = 0; k < count; k++) {
                    int key = source[k];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = MethodCache.cache.get(-1936319349);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> owner = (Class<?>) MethodCache.loadClass(classIndex,
                                    1612 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (65419 - View.resolveSize(0, 0)));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, 1, (byte) -1, name);
                            method = owner.getMethod((String) name[0], int.class);
                            MethodCache.cache.put(-1936319349, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    translated[k] = value;
                }
                source = translated;
            }
            // Copies the translated keys so the reversals below act on this call's array and not
            // on keySchedule.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            // Each pass consumes two ints, so data must hold an even count; every block writes
            // four chars at index times two.
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The key order is reversed before the rounds and restored after them, so every
                // block sees the same order.
                CipherState.reverseKeys(roundKeys);
                // One Feistel round per pass: the left half is XORed with a round key and mixed, a
                // reflected round function combines it with the state, and the halves swap.
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.mix(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = MethodCache.cache.get(1613117724);
                        if (method == null) {
                            Class<?> owner = (Class<?>) MethodCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 4,
                                    1612 - View.MeasureSpec.getMode(0),
                                    (char) (65418 - TextUtils.indexOf("", '0', 0, 0)));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, 0, (byte) -1, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            MethodCache.cache.put(1613117724, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Shifting right into left and storing the new value in right is the swap that
                    // ends each round.
                    state.left = state.right;
                    state.right = value;
                }
                // Undoes the last round's swap before whitening, as the Feistel structure needs.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                // Round keys 16 and 17 are applied once per block after all 16 rounds.
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                // Restores the key order from before this block so the next block starts from the
                // same state.
                CipherState.reverseKeys(roundKeys);
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                // A further reflected method receives the state after each block; the loop index
                // it reads lives in the same state object.
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.cache.get(-1698675553);
                    if (method == null) {
                        int classIndex = 30 - Color.alpha(0);
                        int classOffset = Color.green(0) + 905;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class<?> owner = (Class<?>) MethodCache.loadClass(classIndex, classOffset,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, 3, (byte) -1, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(-1698675553, method);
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
            // Only the first length chars are kept, so trailing chars of the last block are
            // dropped.
            out[0] = new String(chars, 0, length);
        } catch (Throwable e) {
            // Any failure, checked or not, is rethrown as is without being declared.
            throw sneakyThrow(e);
        }
    }

    // Builds a method name from the byte table
    private static void decodeName(byte start, int seed, byte position, Object[] out) {
        // Every call here passes start 0, so the buffer holds one byte. The loop returns on its
        // first pass after writing seed plus 114, and the table is never indexed.
        int scaled = start * 3;
        byte[] table = NAME_TABLE;
        int value = seed + 114;
        int index = position + 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        if (table == null) {
            value = index + -last;
        }
        // For a larger scaled start the loop would keep writing, each time subtracting the next
        // table byte from the running value.
        while (true) {
            written++;
            bytes[written] = (byte) value;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[index];
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Subclasses run the operations request. They must call the callback's onSuccess with a map of
     * operations, or its onError or onExpiredSession.
     */
    protected abstract void fetchOperations(MaterialLoginData loginData, String from, String to, String paymentMethod, int page, HistoryListMvpApiCallback<LinkedHashMap<String, HistoryOperation>> callback);

    /**
     * An inner class, so each callback is bound to the presenter that created it and sends errors
     * to that presenter's current view.
     */
    protected abstract class HistoryListMvpApiCallback<T> extends LegacyApiCallback<T> {

        private HistoryListPresenter presenter;

        /**
         * Reads context resources at construction, so a null context fails here, before any
         * request is sent.
         */
        public HistoryListMvpApiCallback() {
            super(context.getResources());
            presenter = HistoryListPresenter.this;
        }

        @Override
        public void onError(String errorMessage) {
            // Shows the message through the view, and no operations are added.
            presenter.getView().showRequestError(errorMessage);
        }

        @Override
        public void onExpiredSession(String errorMessage) {
            // The message is dropped; the view receives only the expiry signal.
            presenter.getView().onExpiredSession();
        }
    }
}
