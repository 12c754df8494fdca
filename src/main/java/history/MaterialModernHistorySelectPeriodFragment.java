/*
 * Implements a screen for choosing a history period: today, last week, last month, or a custom
 * from/to range entered through a date picker. The initial period and dates come from saved
 * instance state first, then from the arguments built by newInstance. Four option views act as a
 * radio group whose click listeners update selectedPeriod and show or hide the custom date layout.
 * The from/to rows open DatePickerDialogFragment, and onDateSet writes the picked date into
 * whichever view pendingDateView points at. The toolbar button turns the selection into an Intent
 * with the same three keys and passes it to a PeriodSelectionListener activity.
 */
package history;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.mpossdk.R;
import com.ixvaza.view.DatePickerDialogFragment;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import o.ContextHelper;
import support.DecodeState;
import support.ServiceLocator;
import o.ImageUtils;
import common.LazyValue;
import support.ReflectionCache;
import o.ResourceLoader;
import o.RobotoTypefaceProvider;

public class MaterialModernHistorySelectPeriodFragment extends Fragment implements DatePickerDialogFragment.DatePickerCallback {
    /**
     * Resolved lazily through the service locator and only dereferenced in onResume, where it logs
     * a screen view each time the fragment resumes.
     */
    private final LazyValue<AnalyticsLogger> analyticsLogger = ServiceLocator.inject(AnalyticsLogger.class);
    private static final byte[] nameBytes = {};
    private static final int decodeSeed;
    private static char[] decodeTable;
    private static char decodeKey;
    /**
     * Check-mark icon shown at the end of the selected option. It is tinted once in onCreateView
     * and shared by all four option views.
     */
    Drawable checkDrawable;
    /**
     * Target of the next onDateSet. A from/to row click sets it just before showing the picker. It
     * is not saved in instance state, so after recreation it stays null until a row is tapped
     * again, and a date delivered then is dropped.
     */
    AppCompatTextView pendingDateView;
    AppCompatTextView dateFromView;
    LinearLayout customDateLayout;
    AppCompatTextView dateToView;
    /**
     * The current choice. Click listeners write it, onSaveInstanceState saves it, and the toolbar
     * button reads it. LAST_WEEK applies only when neither saved state nor arguments carry a
     * period.
     */
    MaterialHistorySelectPeriodActivity.Period selectedPeriod = MaterialHistorySelectPeriodActivity.Period.LAST_WEEK;

    /**
     * Simple SimpleDateFormat for set and parse dates.
     */
    private static SimpleDateFormat dateFormat;

    static {
        // Fixes the seed and fills decodeTable and decodeKey before any decode call can run.
        decodeSeed = 152;
        initDecodeTable();
        // The shared formatter both writes dates into the from/to views and parses them back in
        // parseDate, so text and Date stay in one format.
        dateFormat = new SimpleDateFormat("", new Locale(""));
    }

    /**
     * Packs the period and both bounds into the arguments Bundle, under the same keys that
     * onSaveInstanceState, onCreate and onCreateView use. Null dates are allowed, and they leave
     * the date views empty.
     */
    public static MaterialModernHistorySelectPeriodFragment newInstance(MaterialHistorySelectPeriodActivity.Period period, Date dateFrom, Date dateTo) {
        Bundle parameters = new Bundle();
        parameters.putSerializable("com.ixvaza.history.selectPeriod", period);
        parameters.putSerializable("com.ixvaza.history.selectDateFrom", dateFrom);
        parameters.putSerializable("com.ixvaza.history.selectDateTo", dateTo);

        MaterialModernHistorySelectPeriodFragment fragment = new MaterialModernHistorySelectPeriodFragment();
        fragment.setArguments(parameters);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The period is always saved. The two dates are saved only for CUSTOM, where parseDate
        // turns the view text back into a Date, or null if the view is empty.
        outState.putSerializable("com.ixvaza.history.selectPeriod", selectedPeriod);

        if (selectedPeriod.equals(MaterialHistorySelectPeriodActivity.Period.CUSTOM)) {
            outState.putSerializable("com.ixvaza.history.selectDateFrom", parseDate(dateFromView));
            outState.putSerializable("com.ixvaza.history.selectDateTo", parseDate(dateToView));
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onCreateOptionsMenu is called and the toolbar button appears.
        setHasOptionsMenu(true);

        // Saved state takes precedence over arguments. getArguments() is dereferenced without a
        // null check, so the fragment must be created with newInstance.
        if (savedInstanceState != null && savedInstanceState.getSerializable("com.ixvaza.history.selectPeriod") != null)
            selectedPeriod = (MaterialHistorySelectPeriodActivity.Period) savedInstanceState.getSerializable("com.ixvaza.history.selectPeriod");
        else if (getArguments().getSerializable("com.ixvaza.history.selectPeriod") != null)
            selectedPeriod = (MaterialHistorySelectPeriodActivity.Period) getArguments().getSerializable("com.ixvaza.history.selectPeriod");
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.getValue().logEvent(new ScreenViewEvent("history_period", "MaterialModernHistorySelectPeriodFragment"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflates the layout without attaching it to the container. The fragment framework
        // attaches the returned view.
        View view = inflater.inflate(R.layout.modern_history_select_period, container, false);

        customDateLayout = (LinearLayout) view.findViewById(R.id.customDateLayout);
        // The custom range starts fully transparent and GONE. The CUSTOM listener fades it in, and
        // the other listeners fade it out.
        customDateLayout.setAlpha(0.0f);
        customDateLayout.setVisibility(View.GONE);

        checkDrawable = ResourceLoader.getDrawable(getResources(), R.drawable.ic_check_24, null);
        // Tints the check drawable with the primary color, which is also the text color a selected
        // option gets.
        ImageUtils.tintDrawable(checkDrawable, ResourceLoader.getColor(getResources(), R.color.primary, null));

        final AppCompatTextView todayView = (AppCompatTextView) view.findViewById(R.id.today);
        final AppCompatTextView lastWeekView = (AppCompatTextView) view.findViewById(R.id.last_week);
        final AppCompatTextView lastMonthView = (AppCompatTextView) view.findViewById(R.id.last_month);
        final AppCompatTextView customView = (AppCompatTextView) view.findViewById(R.id.custom);

        todayView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        lastWeekView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        lastMonthView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        customView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));

        todayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps on the option that is already selected. Otherwise it marks this
                // view with the check and primary color and resets the other three to black with
                // no drawable. Each of the four listeners follows this same pattern.
                if (!v.isSelected()) {
                    todayView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null);
                    todayView.setTextColor(ResourceLoader.getColor(getResources(), R.color.primary, null));
                    todayView.setSelected(true);

                    lastWeekView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    lastWeekView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    lastWeekView.setSelected(false);

                    lastMonthView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    lastMonthView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    lastMonthView.setSelected(false);

                    customView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    customView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    customView.setSelected(false);

                    // Fades the custom range out and sets it to GONE only when the animation ends,
                    // so it collapses after it becomes invisible.
                    customDateLayout.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            customDateLayout.setVisibility(View.GONE);
                            // The ViewPropertyAnimator is reused for this view. The CUSTOM fade-in
                            // sets no listener, so a listener left here would hide the layout
                            // again when the fade-in finishes.
                            customDateLayout.animate().setListener(null);
                        }
                    });

                    selectedPeriod = MaterialHistorySelectPeriodActivity.Period.TODAY;
                }
            }
        });

        lastWeekView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    lastWeekView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null);
                    lastWeekView.setTextColor(ResourceLoader.getColor(getResources(), R.color.primary, null));
                    lastWeekView.setSelected(true);

                    todayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    todayView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    todayView.setSelected(false);

                    lastMonthView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    lastMonthView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    lastMonthView.setSelected(false);

                    customView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    customView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    customView.setSelected(false);

                    customDateLayout.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            customDateLayout.setVisibility(View.GONE);
                            customDateLayout.animate().setListener(null);
                        }
                    });

                    selectedPeriod = MaterialHistorySelectPeriodActivity.Period.LAST_WEEK;
                }
            }
        });

        lastMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    lastMonthView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null);
                    lastMonthView.setTextColor(ResourceLoader.getColor(getResources(), R.color.primary, null));
                    lastMonthView.setSelected(true);

                    lastWeekView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    lastWeekView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    lastWeekView.setSelected(false);

                    todayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    todayView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    todayView.setSelected(false);

                    customView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    customView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    customView.setSelected(false);

                    customDateLayout.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            customDateLayout.setVisibility(View.GONE);
                            customDateLayout.animate().setListener(null);
                        }
                    });

                    selectedPeriod = MaterialHistorySelectPeriodActivity.Period.LASTH_MONTH;
                }
            }
        });

        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    customView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null);
                    customView.setTextColor(ResourceLoader.getColor(getResources(), R.color.primary, null));
                    customView.setSelected(true);

                    lastWeekView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    lastWeekView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    lastWeekView.setSelected(false);

                    lastMonthView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    lastMonthView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    lastMonthView.setSelected(false);

                    todayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    todayView.setTextColor(ResourceLoader.getColor(getResources(), R.color.z_black, null));
                    todayView.setSelected(false);

                    // Made visible before the alpha animation starts, otherwise the fade-in would
                    // run on a GONE view.
                    customDateLayout.setVisibility(View.VISIBLE);
                    customDateLayout.animate().alpha(1.0f);

                    selectedPeriod = MaterialHistorySelectPeriodActivity.Period.CUSTOM;
                }
            }
        });

        // Replays the stored period through performClick, so the initial selection gets the same
        // styling and custom layout visibility as a real tap. The listeners only touch the option
        // views and customDateLayout, so this can run before the date views are looked up.
        switch (selectedPeriod) {
            case TODAY:
                todayView.performClick();
                break;
            case LAST_WEEK:
                lastWeekView.performClick();
                break;
            case LASTH_MONTH:
                lastMonthView.performClick();
                break;
            case CUSTOM:
                customView.performClick();
                break;
        }

        final AppCompatTextView fromTitle = (AppCompatTextView) view.findViewById(R.id.date_from_title);
        dateFromView = (AppCompatTextView) view.findViewById(R.id.date_from);
        final AppCompatTextView toTitle = (AppCompatTextView) view.findViewById(R.id.date_to_title);
        dateToView = (AppCompatTextView) view.findViewById(R.id.date_to);

        fromTitle.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        dateFromView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        toTitle.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        dateToView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        View fromLayout = view.findViewById(R.id.from_layout);
        View toLayout = view.findViewById(R.id.to_layout);

        fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // Subtracts one day from now. The from picker cannot go past yesterday, or past
                // the current "to" date if that is earlier.
                c.add(Calendar.DAY_OF_WEEK, -1);

                // For example, if "to" is empty, maxTime becomes yesterday. If "to" is a week ago,
                // it stays a week ago because it is before yesterday.
                Date maxTime = parseDate(dateToView);
                if (maxTime == null || maxTime.after(c.getTime()))
                    maxTime = c.getTime();

                // Must be set before the dialog is shown, because onDateSet uses it to decide
                // which view receives the date.
                pendingDateView = dateFromView;

                DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(null, maxTime);
                dialogFragment.show(getChildFragmentManager(), "date picker");
            }
        });

        toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The to picker is bounded by now above and by the current "from" date below. The
                // lower bound is null when "from" is empty.
                Date maxTime = Calendar.getInstance().getTime();
                Date minTime = parseDate(dateFromView);

                pendingDateView = dateToView;

                DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(minTime, maxTime);
                dialogFragment.show(getChildFragmentManager(), "date picker");
            }
        });

        // Same precedence as the period in onCreate: saved state first, then arguments. If neither
        // carries a date, the view keeps its layout text.
        Date dateFrom = null;

        if (savedInstanceState != null && savedInstanceState.getSerializable("com.ixvaza.history.selectDateFrom") != null)
            dateFrom = (Date) savedInstanceState.getSerializable("com.ixvaza.history.selectDateFrom");
        else if (getArguments().getSerializable("com.ixvaza.history.selectDateFrom") != null)
            dateFrom = (Date) getArguments().getSerializable("com.ixvaza.history.selectDateFrom");

        if (dateFrom != null) {
            String date = dateFormat.format(dateFrom);
            dateFromView.setText(date);
        }

        Date dateTo = null;

        if (savedInstanceState != null && savedInstanceState.getSerializable("com.ixvaza.history.selectDateTo") != null)
            dateTo = (Date) savedInstanceState.getSerializable("com.ixvaza.history.selectDateTo");
        else if (getArguments().getSerializable("com.ixvaza.history.selectDateTo") != null)
            dateTo = (Date) getArguments().getSerializable("com.ixvaza.history.selectDateTo");

        if (dateTo != null) {
            String date = dateFormat.format(dateTo);
            dateToView.setText(date);
        }

        return view;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int length, char[] encoded, byte shift, Object[] result) {
        try {
            // Builds a String from the encoded chars and places it in result[0]. First it maps
            // every decodeTable entry and decodeKey through a reflected static char(int) method.
            // Then it rewrites the chars in pairs, using the table as a grid of rows that are key
            // columns wide. Finally it XORs every char with a fixed mask.
            DecodeState state = new DecodeState();
            char[] table = decodeTable;
            // Cache key for the char-mapping method in ReflectionCache.methods. It is looked up
            // once and reused for the table and for the key.
            Integer charMethodKey = -575367556;
            Throwable failure;
            decoding: {
                // A null table skips the mapping. Any reflective failure breaks out of the
                // labelled block with the Throwable in failure.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char decodedChar;
                        try {
                            Object[] arguments = {(int) tableChar};
                            Object method = ReflectionCache.methods.get(charMethodKey);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 18,
                                        ImageFormat.getBitsPerPixel(0) + 1286,
                                        (char) (TextUtils.indexOf("", "") + 7695));
                                byte start = (byte) 0;
                                byte step = (byte) (start + 1);
                                Object[] methodName = new Object[1];
                                decodeMethodName(start, step, (byte) (step - 1), methodName);
                                method = helperClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(charMethodKey, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }

                char rawKey = decodeKey;
                char key;
                try {
                    Object[] arguments = {(int) rawKey};
                    Object method = ReflectionCache.methods.get(charMethodKey);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 18,
                                1285 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (7694 - MotionEvent.axisFromString("")));
                        byte start = (byte) 0;
                        byte step = (byte) (start + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(start, step, (byte) (step - 1), methodName);
                        method = helperClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(charMethodKey, method);
                    }
                    key = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }

                // With an odd length, the last char has no partner. For example, length 5 gives
                // pairedLength 4, and char 4 is only shifted.
                char[] decoded = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // A length of 0 or 1 skips the pair loop. The XOR pass still runs over whatever
                // was written.
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.firstChar = encoded[state.index];
                        state.secondChar = encoded[state.index + 1];
                        // A pair of identical chars is only shifted. Every other pair goes through
                        // the grid, which reads row and column fields of state that only the
                        // reflected calls have received up to this point.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (char) (state.firstChar - shift);
                            decoded[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int computedColumn;
                            try {
                                Object[] arguments = {state, state, (int) key, state, state, (int) key, state, state,
                                        (int) key, state, state, (int) key, state};
                                Object method = ReflectionCache.methods.get(33825412);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(3 - MotionEvent.axisFromString(""),
                                            1612 - Color.green(0),
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 65419));
                                    byte start = (byte) 0;
                                    byte step = (byte) start;
                                    Object[] methodName = new Object[1];
                                    decodeMethodName(start, step, (byte) step, methodName);
                                    method = helperClass.getMethod((String) methodName[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // This branch depends on a reflected helper's result matching
                            // secondColumn. The first char's index comes from a second reflected
                            // call, and the second char's index is row times key plus column.
                            if (computedColumn == state.secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] arguments = {state, state, (int) key, (int) key, state, state, (int) key,
                                            (int) key, state, (int) key, state};
                                    Object method = ReflectionCache.methods.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                                                38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                decoded[state.index] = table[shiftedIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + key - 1) % key;
                                state.secondColumn = (state.secondColumn + key - 1) % key;
                                int firstIndex = state.firstRow * key + state.firstColumn;
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * key + state.secondColumn;
                                int secondIndex = state.secondRow * key + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Applied to every position, including the odd tail char and the shifted identical
                // pairs.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reached only through break decoding. It rethrows the wrapped cause of an
            // InvocationTargetException when there is one, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every Throwable leaves unchecked through sneakyThrow, so the method declares
            // nothing.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null for empty text. Otherwise it parses with the shared dateFormat, so the text
     * must be in the format that onDateSet and onCreateView wrote.
     */
    static Date parseDate(AppCompatTextView dateView) {
        try {
            if (!dateView.getText().toString().isEmpty()) {
                try {
                    return dateFormat.parse(dateView.getText().toString());
                } catch (ParseException e) {
                    // On a ParseException, a no-argument Throwable method, whose name comes from
                    // decodeString, is invoked on the exception, and null is returned as for empty
                    // text.
                    try {
                        int length = 15 - TextUtils.getOffsetAfter("", 0);
                        char[] encoded = {};
                        byte shift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1);
                        Object[] methodName = new Object[1];
                        decodeString(length, encoded, shift, methodName);
                        Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                        return null;
                    } catch (Throwable reflectionFailure) {
                        // Reflection wraps failures, so the cause is thrown when present. The
                        // outer catch then rethrows it unchecked.
                        Throwable cause = reflectionFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionFailure;
                    }
                }
            }

            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDateSet(Date date) {
        // Formats with the same dateFormat that parseDate reads, so a picked date round-trips
        // through the view text.
        String dateString = dateFormat.format(date);

        if (pendingDateView != null)
            pendingDateView.setText(dateString);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflated with no parent because only the inner Button is used, as the menu item's action
        // view.
        final View refundActionBarButton = getLayoutInflater().inflate(R.layout.actionbar_button, null);
        final Button refundButton = (Button) refundActionBarButton.findViewById(R.id.action_bar_button);

        refundButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        refundButton.setTextColor(ContextHelper.getColor(getContext(), R.color.toolbar_icons_color));

        refundButton.setText(getString(R.string.filter).toUpperCase());

        refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // The period is always returned. Dates are added only after the switch succeeds,
                // and for CUSTOM the click can end early without notifying the activity.
                returnIntent.putExtra("com.ixvaza.history.selectPeriod", selectedPeriod);

                Date dateFrom = null;
                Date dateTo = null;

                Calendar baseCalendar = Calendar.getInstance();

                // In this switch the local dateFrom holds the later bound and dateTo the earlier
                // one. The extras below swap them back.
                switch (selectedPeriod) {
                    case TODAY:
                        // TODAY returns the same instant as both bounds.
                        dateFrom = baseCalendar.getTime();
                        dateTo = baseCalendar.getTime();
                        break;
                    case LAST_WEEK:
                        dateFrom = baseCalendar.getTime();
                        // Adding to DAY_OF_WEEK moves the date back whole days. For example, a
                        // Wednesday at noon gives the previous Wednesday at noon, which becomes
                        // the earlier bound.
                        baseCalendar.add(Calendar.DAY_OF_WEEK, -7);
                        dateTo = baseCalendar.getTime();
                        break;
                    case LASTH_MONTH:
                        dateFrom = baseCalendar.getTime();
                        baseCalendar.add(Calendar.DAY_OF_WEEK, -30);
                        dateTo = baseCalendar.getTime();
                        break;
                    default:
                        // Reads the views crosswise, so that dateFrom holds the "to" date and
                        // dateTo holds the "from" date, matching the later/earlier roles above.
                        dateFrom = parseDate(dateToView);
                        dateTo = parseDate(dateFromView);
                        // Rejects an empty or unparseable field, or a "from" date after the "to"
                        // date. For example, from 10th and to 5th gives dateTo = 10th, which is
                        // after dateFrom = 5th, so a toast is shown and nothing is sent. Equal
                        // dates pass.
                        if (dateFrom == null || dateTo == null || dateTo.after(dateFrom)) {
                            Toast.makeText(getContext(), "El per\u00edodo elegido no es v\u00e1lido", Toast.LENGTH_SHORT).show();
                            return;
                        }
                }

                // Swapping back means selectDateFrom always carries the earlier bound and
                // selectDateTo the later one.
                returnIntent.putExtra("com.ixvaza.history.selectDateFrom", dateTo);
                returnIntent.putExtra("com.ixvaza.history.selectDateTo", dateFrom);

                // Delivered only when the hosting activity implements PeriodSelectionListener.
                // Otherwise the tap has no effect.
                if (getActivity() != null && getActivity() instanceof PeriodSelectionListener)
                    ((PeriodSelectionListener) getActivity()).onPeriodSelected(returnIntent);
            }
        });

        // The menu item's title comes from a string resource, but the item shows the button as its
        // action view when there is room.
        final MenuItem refundMenuItem = menu.add(0, R.id.action_refund, 0, getString(R.string.action_bar_button_refund));
        refundMenuItem.setActionView(refundButton);
        refundMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sets the state that decodeString reads. The static initializer calls it before dateFormat is
     * built.
     */
    static void initDecodeTable() {
        decodeKey = '\u50bc';
        decodeTable = new char[]{};
    }

    // Builds a reflective method name from nameBytes into result[0].
    private static void decodeMethodName(int count, byte offset, short position, Object[] result) {
        // With position 0 and offset 1, as every caller here passes, index starts at 3 and value
        // at 103.
        int index = 3 - position * 3;
        int value = 109 - offset * 6;
        byte[] source = nameBytes;
        // The result has count*3+1 bytes. With count 0, the loop writes one byte and returns
        // before it reads nameBytes.
        int last = count * 3;
        byte[] decoded = new byte[last + 1];
        int written = 0;
        // Without a source array, the first byte instead comes from index plus last.
        if (source == null) {
            value = index + last;
        }
        while (true) {
            decoded[written] = (byte) value;
            index++;
            if (written == last) {
                result[0] = new String(decoded, 0);
                return;
            }
            written++;
            // Each following byte adds the next nameBytes entry to the previous value, and index
            // advances after every write.
            value += source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unchanged without being
        // declared. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
        // to satisfy flow analysis, but the method never returns.
        throw (T) thrown;
    }

    /**
     * Implemented by the hosting activity to receive the Intent built by the toolbar button. It
     * carries the period and, after validation, the earlier and later bounds.
     */
    public interface PeriodSelectionListener {
        void onPeriodSelected(Intent period);
    }
}
