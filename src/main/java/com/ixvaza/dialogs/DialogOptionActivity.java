/*
 * Shows a dialog-styled screen with up to five option buttons, optional radio buttons, an optional
 * title, body text and cancel button, all set up from Intent extras in onCreate. Choosing an
 * option, by its button or its radio, finishes with RESULT_OK and an extra under
 * Constants.KEY_ACTION holding that button's integer tag; the cancel button finishes with
 * RESULT_CANCELED. The extra keys are static strings built once in the static initializer:
 * initCipherTables fills seeds and tables first, then decryptStringA or decryptStringB produces
 * each key. Both decoders call helper methods by reflection and cache each Method in
 * ReflectionCache.methodCache under a fixed int id.
 */
package com.ixvaza.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import o.StringDecodeState;

/**
 * Callers start this activity for a result and set extras under the KEY_ constants below, whose
 * values exist only once class initialization has run.
 */
public class DialogOptionActivity extends FragmentActivity {

    /**
     * Read only by the short-table branch of decryptStringA; initCipherTables does not assign it.
     */
    private static short[] cipherShorts;
    /**
     * Source of both the length-setting transform and the subkeys in decryptStringB; each entry
     * passes through a reflected int-to-int helper before use.
     */
    private static int[] cipherInts;
    /**
     * seedC feeds the length lookup and length sums, seedA the table-index lookup and start
     * offset, and seedB the first-character call in decryptStringA.
     */
    private static int seedC, seedA, seedB;
    /**
     * Byte table that decryptStringA reads backwards, one entry per output character after the
     * first.
     */
    private static byte[] cipherBytes;
    /**
     * Read by decodeLookupName only when a name longer than one byte is asked for.
     */
    private static final byte[] emptyByteTable = {};
    /**
     * Masked to derive name seeds in decryptStringA: 0xA3 & 0xe is 2 and 0xA3 & 5 is 1, and each
     * matching offset subtracts the same amount back to 0.
     */
    private static final int keyByte = 0xA3;

    // Control-flow counters; their parity never changes, so the branches they guard are never taken.
    private static int sequenceA;
    private static int sequenceB;
    private static int flowCounterA;
    private static int flowCounterB;

    /**
     * Final but assigned in the static initializer rather than as constants, so reading any of
     * them forces class initialization and all the decode calls to run first.
     */
    public static final String KEY_WITH_TITLE;
    public static final String KEY_WITH_TEXT;
    public static final String KEY_WITH_CANCEL;
    public static final String KEY_TITLE;
    public static final String KEY_TEXT;
    /**
     * Boolean extra, default false; when true all five radios are shown.
     */
    public static final String KEY_SHOW_RADIO;
    /**
     * Int color extras; only options 3 and 4 have one.
     */
    public static final String KEY_OPTION_TEXT_COLOR_4;
    public static final String KEY_OPTION_TEXT_COLOR_3;
    public static final String KEY_OPTION_TEXT_5;
    public static final String KEY_OPTION_TEXT_4;
    public static final String KEY_OPTION_TEXT_3;
    public static final String KEY_OPTION_TEXT_2;
    public static final String KEY_OPTION_TEXT_1;
    /**
     * Int extra, default -1; values 0 to 4 pick the radio that starts checked, anything else
     * checks none.
     */
    public static final String KEY_INDEX_RADIO_DEFAULT;
    public static final String KEY_CANCEL_TEXT;

    /**
     * Protected so subclasses can reach the option buttons; each needs a String tag holding an
     * integer, because the shared click listener returns that tag as the result.
     */
    protected Button optionButton1;
    protected Button optionButton2;
    protected Button optionButton3;
    protected Button optionButton4;
    protected Button optionButton5;
    private Button cancelButton;

    /**
     * Each radio forwards its click to the button with the same number, so radios never produce a
     * result of their own.
     */
    private RadioButton optionRadio1;
    private RadioButton optionRadio2;
    private RadioButton optionRadio3;
    private RadioButton optionRadio4;
    private RadioButton optionRadio5;

    static {
        sequenceA = 0;
        sequenceB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        // Must run before the decodes below, which read the seeds and tables it assigns; before it
        // the seeds are zero and the tables null.
        initCipherTables();

        // Each decryptStringA call takes five seeds built from a constant plus a platform call
        // that is fixed for these arguments; getLongPressTimeout() >> 16 is 0 for any timeout
        // under 65536 ms, giving shift1 = -55.
        short shift1 = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 55);
        int lengthSeed1 = View.MeasureSpec.getMode(0) - 33;
        int stateSeed1 = -1957303560 - Color.blue(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // (x > 0 ? 1 : x == 0 ? 0 : -1) is the sign of x, so only whether the volume is positive,
        // zero or negative moves the mask.
        byte mask1 = (byte) (-46 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        // myPid() >> 22 is 0 for any pid below 2^22, leaving 588834955.
        int indexSeed1 = (android.os.Process.myPid() >> 22) + 588834955;
        Object[] out1 = new Object[1];
        // The decoder returns void and hands its String back through this one-element array.
        decryptStringA(shift1, lengthSeed1, stateSeed1, mask1, indexSeed1, out1);
        // intern() makes each key the pooled instance of its text.
        KEY_WITH_TITLE = ((String) out1[0]).intern();

        short shift2 = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 86);
        float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int lengthSeed2 = (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1) - 34;
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so stateSeed2 is
        // -1957303560, equal to stateSeed1.
        int stateSeed2 = -1957303561 - TextUtils.lastIndexOf("", '0', 0);
        double degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte mask2 = (byte) (-18 - (degrees1 > 0.0 ? 1 : degrees1 == 0.0 ? 0 : -1));
        int indexSeed2 = ExpandableListView.getPackedPositionType(0L) + 588834971;
        Object[] out2 = new Object[1];
        decryptStringA(shift2, lengthSeed2, stateSeed2, mask2, indexSeed2, out2);
        KEY_WITH_TEXT = ((String) out2[0]).intern();

        // decryptStringB receives only the output length and the block words; lastIndexOf returns
        // -1 here, so KEY_WITH_CANCEL asks for 18 characters.
        int length3 = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
        int[] data3 = {};
        Object[] out3 = new Object[1];
        decryptStringB(length3, data3, out3);
        KEY_WITH_CANCEL = ((String) out3[0]).intern();

        // getFadingEdgeLength() >> 16 is 0 for any length under 65536, so 12 characters are asked
        // for.
        int length4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
        int[] data4 = {};
        Object[] out4 = new Object[1];
        decryptStringB(length4, data4, out4);
        KEY_TITLE = ((String) out4[0]).intern();

        short shift5 = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 53);
        int lengthSeed5 = TextUtils.lastIndexOf("", '0', 0) - 38;
        // getTrimmedLength of an empty string is 0, so stateSeed5 is -1957303560.
        int stateSeed5 = TextUtils.getTrimmedLength("") - 1957303560;
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts time since boot and is positive, so its sign is 1 and the
        // mask is -115.
        byte mask5 = (byte) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) - 116);
        int indexSeed5 = 588834985 - TextUtils.indexOf("", '0');
        Object[] out5 = new Object[1];
        decryptStringA(shift5, lengthSeed5, stateSeed5, mask5, indexSeed5, out5);
        KEY_TEXT = ((String) out5[0]).intern();

        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        short shift6 = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 117);
        int lengthSeed6 = -33 - View.combineMeasuredStates(0, 0);
        int stateSeed6 = TextUtils.getOffsetAfter("", 0) - 1957303560;
        byte mask6 = (byte) (-5 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so indexSeed6 is 605612273
        // - 16777216 = 588835057.
        int indexSeed6 = Color.rgb(0, 0, 0) + 605612273;
        Object[] out6 = new Object[1];
        decryptStringA(shift6, lengthSeed6, stateSeed6, mask6, indexSeed6, out6);
        KEY_SHOW_RADIO = ((String) out6[0]).intern();

        // normalizeMetaState(0) is 0, asking for 24 characters.
        int length7 = KeyEvent.normalizeMetaState(0) + 24;
        int[] data7 = {};
        Object[] out7 = new Object[1];
        decryptStringB(length7, data7, out7);
        KEY_OPTION_TEXT_COLOR_4 = ((String) out7[0]).intern();

        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short shift8 = (short) (-28 - (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1));
        int lengthSeed8 = TextUtils.indexOf("", '0', 0, 0) - 25;
        // getOffsetBefore at offset 0 returns 0, so stateSeed8 is -1957303545.
        int stateSeed8 = -1957303545 - TextUtils.getOffsetBefore("", 0);
        byte mask8 = (byte) (-13 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int indexSeed8 = 588835033 - TextUtils.indexOf("", '0');
        Object[] out8 = new Object[1];
        decryptStringA(shift8, lengthSeed8, stateSeed8, mask8, indexSeed8, out8);
        KEY_OPTION_TEXT_COLOR_3 = ((String) out8[0]).intern();

        int length9 = TextUtils.lastIndexOf("", '0', 0) + 21;
        int[] data9 = {};
        Object[] out9 = new Object[1];
        decryptStringB(length9, data9, out9);
        KEY_OPTION_TEXT_5 = ((String) out9[0]).intern();

        // A measure spec of 0 is UNSPECIFIED with size 0, so resolveSize returns 0 and the length
        // is 20.
        int length10 = View.resolveSize(0, 0) + 20;
        int[] data10 = {};
        Object[] out10 = new Object[1];
        decryptStringB(length10, data10, out10);
        KEY_OPTION_TEXT_4 = ((String) out10[0]).intern();

        float maxVolume2 = AudioTrack.getMaxVolume();
        short shift11 = (short) ((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 22);
        int lengthSeed11 = -30 - View.MeasureSpec.getSize(0);
        int stateSeed11 = -1957303561 - TextUtils.lastIndexOf("", '0', 0);
        // indexOf with an empty needle returns its start, 0, so mask11 is -51.
        byte mask11 = (byte) (TextUtils.indexOf("", "", 0, 0) - 51);
        int indexSeed11 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 588835015;
        Object[] out11 = new Object[1];
        decryptStringA(shift11, lengthSeed11, stateSeed11, mask11, indexSeed11, out11);
        KEY_OPTION_TEXT_3 = ((String) out11[0]).intern();

        float fraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short shift12 = (short) ((fraction3 > 0.0F ? 1 : fraction3 == 0.0F ? 0 : -1) - 106);
        int lengthSeed12 = -30 - View.resolveSize(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int stateSeed12 = -1957303559 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        byte mask12 = (byte) (53 - (ViewConfiguration.getPressedStateDuration() >> 16));
        int indexSeed12 = (ViewConfiguration.getPressedStateDuration() >> 16) + 588834996;
        Object[] out12 = new Object[1];
        decryptStringA(shift12, lengthSeed12, stateSeed12, mask12, indexSeed12, out12);
        KEY_OPTION_TEXT_2 = ((String) out12[0]).intern();

        // Color.argb(0, 0, 0, 0) is 0, so the length is 20.
        int length13 = 20 - Color.argb(0, 0, 0, 0);
        int[] data13 = {};
        Object[] out13 = new Object[1];
        decryptStringB(length13, data13, out13);
        KEY_OPTION_TEXT_1 = ((String) out13[0]).intern();

        int length14 = 26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int[] data14 = {};
        Object[] out14 = new Object[1];
        decryptStringB(length14, data14, out14);
        KEY_INDEX_RADIO_DEFAULT = ((String) out14[0]).intern();

        double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, whose sign is 0, so the length is 18.
        int length15 = (degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1) + 18;
        int[] data15 = {};
        Object[] out15 = new Object[1];
        decryptStringB(length15, data15, out15);
        KEY_CANCEL_TEXT = ((String) out15[0]).intern();

        int counter = flowCounterB + 25;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 4 / 0;
        }
    }

    /**
     * Builds the dialog from the launching Intent: each element is shown, hidden or relabeled by
     * its extra, and only then are the click listeners attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int unused = 2 % 2;
        super.onCreate(savedInstanceState);

        // Every findViewById below expects this layout to hold these ids with these widget types;
        // a missing id gives a NullPointerException at the first setter call, a wrong type a
        // ClassCastException.
        setContentView(R.layout.dialog_option_activity);

        // Sets the enter animation here; exit animations are set right after each finish call
        // instead.
        overridePendingTransition(R.anim.zoom_in_dialog, 0);
        // Style 3 goes to the five option buttons and style 1 to the cancel button, title and body
        // text.
        Typeface typefaceTranscoder = RobotoTypefaceProvider.getTypeface(this, 3);
        Typeface typefaceRoboto = RobotoTypefaceProvider.getTypeface(this, 1);
        optionButton1 = (Button) findViewById(R.id.button1);
        optionButton1.setTypeface(typefaceTranscoder);
        optionRadio1 = (RadioButton) findViewById(R.id.radioButton1);

        optionButton2 = (Button) findViewById(R.id.button2);
        optionButton2.setTypeface(typefaceTranscoder);
        optionRadio2 = (RadioButton) findViewById(R.id.radioButton2);

        optionButton3 = (Button) findViewById(R.id.button3);
        optionButton3.setTypeface(typefaceTranscoder);
        optionRadio3 = (RadioButton) findViewById(R.id.radioButton3);

        optionButton4 = (Button) findViewById(R.id.button4);
        optionButton4.setTypeface(typefaceTranscoder);
        optionRadio4 = (RadioButton) findViewById(R.id.radioButton4);

        optionButton5 = (Button) findViewById(R.id.button5);
        optionButton5.setTypeface(typefaceTranscoder);
        optionRadio5 = (RadioButton) findViewById(R.id.radioButton5);

        cancelButton = (Button) findViewById(R.id.buttonCancel);
        cancelButton.setTypeface(typefaceRoboto);
        // Cancels without any result extra; overridePendingTransition must follow finish so the
        // zoom-out replaces the default exit animation.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unqualified, this resolves to the enclosing activity's setResult.
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(0, R.anim.zoom_out_dialog);
            }
        });

        Intent mIntent = getIntent();

        // The title bar is hidden only when the extra is explicitly false; a missing extra keeps
        // it visible.
        if (!mIntent.getBooleanExtra(KEY_WITH_TITLE, true)) {
            LinearLayout title = (LinearLayout) findViewById(R.id.dialogTitle);
            title.setVisibility(View.GONE);
        }

        // Body text needs both the flag set to true and a non-empty KEY_TEXT; if either is missing
        // the TextView is hidden.
        if (mIntent.getBooleanExtra(KEY_WITH_TEXT, false)) {
            TextView textView = (TextView) findViewById(R.id.textViewText);
            textView.setTypeface(typefaceRoboto);

            String text = getIntent().getStringExtra(KEY_TEXT);
            if (text == null || text.isEmpty()) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
            }
        } else {
            TextView textView = (TextView) findViewById(R.id.textViewText);
            textView.setVisibility(View.GONE);
        }

        // With no title string the layout's own title text stays, and the bar can still be
        // visible.
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (title != null && title.length() > 0) {
            TextView t = (TextView) findViewById(R.id.textViewTitle);
            t.setTypeface(typefaceRoboto);
            t.setText(title);
        }

        // Hiding the cancel button also hides its whole container row.
        if (!mIntent.getBooleanExtra(KEY_WITH_CANCEL, true)) {
            cancelButton.setVisibility(View.GONE);
            LinearLayout layout = (LinearLayout) findViewById(R.id.buttonLayout);
            layout.setVisibility(View.GONE);
        }

        // A missing or empty label keeps the layout's default cancel text.
        String cancelText = getIntent().getStringExtra(KEY_CANCEL_TEXT);
        if (cancelText != null && cancelText.length() > 0) {
            cancelButton.setText(cancelText);
        }

        String option1 = getIntent().getStringExtra(KEY_OPTION_TEXT_1);
        if (option1 != null) {
            int counter = flowCounterB + 19;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                option1.length();
                throw null;
            }
        }
        // A missing or empty label hides the whole option row, so callers show fewer options by
        // leaving labels out; the button's tag, not its position among the visible rows, decides
        // the result index.
        if (option1 == null || option1.length() <= 0) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.optionLayout1);
            layout.setVisibility(View.GONE);
        } else {
            optionButton1.setText(option1);
        }
        // Options 2 to 5 follow the same rule as option 1.
        String option2 = getIntent().getStringExtra(KEY_OPTION_TEXT_2);
        if (option2 == null || option2.length() <= 0) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.optionLayout2);
            layout.setVisibility(View.GONE);
        } else {
            optionButton2.setText(option2);
        }
        String option3 = getIntent().getStringExtra(KEY_OPTION_TEXT_3);
        if (option3 == null || option3.length() <= 0) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.optionLayout3);
            layout.setVisibility(View.GONE);
        } else {
            int counter = flowCounterA + 71;
            flowCounterB = counter % 128;
            int parity = counter % 2;
            optionButton3.setText(option3);

            // Only options 3 and 4 accept a color; -1 is the default meaning keep the layout's
            // color, so opaque white, which is also -1 as 0xFFFFFFFF, is treated as no color.
            int color = getIntent().getIntExtra(KEY_OPTION_TEXT_COLOR_3, -1);
            if (color != -1) {
                int colorCounter = flowCounterB + 53;
                flowCounterA = colorCounter % 128;
                int colorParity = colorCounter % 2;
                optionButton3.setTextColor(color);
            }
        }
        String option4 = getIntent().getStringExtra(KEY_OPTION_TEXT_4);
        if (option4 == null || option4.length() <= 0) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.optionLayout4);
            layout.setVisibility(View.GONE);
        } else {
            optionButton4.setText(option4);

            // Same color rule as option 3.
            int color = getIntent().getIntExtra(KEY_OPTION_TEXT_COLOR_4, -1);
            if (color != -1) {
                optionButton4.setTextColor(color);
            }
        }
        String option5 = getIntent().getStringExtra(KEY_OPTION_TEXT_5);
        if (option5 != null) {
            int counter = flowCounterB + 43;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                option5.length();
                int never = 69 / 0;
            }
        }
        if (option5 == null || option5.length() <= 0) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.optionLayout5);
            layout.setVisibility(View.GONE);
        } else {
            optionButton5.setText(option5);
        }
        // Read before the visibility check but used only when the radios are shown.
        int indexRadioDefault = getIntent().getIntExtra(KEY_INDEX_RADIO_DEFAULT, -1);

        // Radios stay hidden unless KEY_SHOW_RADIO is true; they are hidden one by one, including
        // those on rows already gone.
        if (!getIntent().getBooleanExtra(KEY_SHOW_RADIO, false)) {
            optionRadio1.setVisibility(View.GONE);
            optionRadio2.setVisibility(View.GONE);
            optionRadio3.setVisibility(View.GONE);
            optionRadio4.setVisibility(View.GONE);
            optionRadio5.setVisibility(View.GONE);
        } else {
            int counter = flowCounterA + 91;
            flowCounterB = counter % 128;
            int parity = counter % 2;
            optionRadio1.setVisibility(View.VISIBLE);
            optionRadio2.setVisibility(View.VISIBLE);
            optionRadio3.setVisibility(View.VISIBLE);
            optionRadio4.setVisibility(View.VISIBLE);
            optionRadio5.setVisibility(View.VISIBLE);
            // Index 0 to 4 checks the matching radio; -1 or any out-of-range value leaves all five
            // unchecked.
            if (indexRadioDefault == 0) {
                int indexCounter = flowCounterB + 69;
                flowCounterA = indexCounter % 128;
                if (indexCounter % 2 != 0) {
                    optionRadio1.setChecked(false);
                } else {
                    optionRadio1.setChecked(true);
                }
            }
            if (indexRadioDefault == 1) {
                optionRadio2.setChecked(true);
                int indexCounter = flowCounterB + 49;
                flowCounterA = indexCounter % 128;
                int indexParity = indexCounter % 2;
            }
            if (indexRadioDefault == 2) {
                optionRadio3.setChecked(true);
            }
            if (indexRadioDefault == 3) {
                int indexCounter = flowCounterA + 113;
                flowCounterB = indexCounter % 128;
                int indexParity = indexCounter % 2;
                optionRadio4.setChecked(true);
            }
            if (indexRadioDefault == 4) {
                int indexCounter = flowCounterB + 107;
                flowCounterA = indexCounter % 128;
                optionRadio5.setChecked(true);
            }
        }
        // Kept for the anonymous listener below, inside which this refers to the listener.
        final Activity activity = this;

        // Shared by all five buttons: the clicked view's tag is parsed as a decimal int, so a
        // missing or non-numeric tag throws NumberFormatException and a non-String tag throws
        // ClassCastException.
        View.OnClickListener buttonOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int index = Integer.parseInt((String) v.getTag());
                Intent mIntent = new Intent();
                // The result carries only the index; the caller maps it back to its own option.
                mIntent.putExtra(Constants.KEY_ACTION, index);
                setResult(Activity.RESULT_OK, mIntent);
                // finish comes before overridePendingTransition so the exit animation applies to
                // this closing.
                activity.finish();
                activity.overridePendingTransition(0, R.anim.zoom_out_dialog);
            }
        };

        optionButton1.setOnClickListener(buttonOnClickListener);
        optionButton2.setOnClickListener(buttonOnClickListener);
        optionButton3.setOnClickListener(buttonOnClickListener);
        optionButton4.setOnClickListener(buttonOnClickListener);
        optionButton5.setOnClickListener(buttonOnClickListener);

        // A radio click replays its button's click, so both paths set the same result and finish
        // the activity.
        optionRadio1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionButton1.performClick();
            }
        });

        optionRadio2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionButton2.performClick();
            }
        });

        optionRadio3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionButton3.performClick();
            }
        });

        optionRadio4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionButton4.performClick();
            }
        });

        optionRadio5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionButton5.performClick();
            }
        });

    }

    /**
     * Decodes a key string from 32-bit words in key: each pair of words is one 64-bit block run
     * through 16 Feistel rounds with subkeys from cipherInts, and each block yields four chars.
     * The first len chars go into outputResult[0]. A reflective failure is stored, the labeled
     * block is left, and afterwards the failure is rethrown, unwrapped to its cause when it has
     * one, as an unchecked throw.
     */
    private static void decryptStringB(int len, int[] key, Object[] outputResult) {
        try {
            int unused = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            // Scratch for one block's four 16-bit halves.
            char[] outChars = new char[4];
            // Two chars per input word; each block also reads key[index + 1], so key.length must
            // be even.
            char[] result = new char[key.length * 2];
            int[] ks = cipherInts;
            Throwable failure;
            decode: {
                // Each table entry is passed through a reflected int-to-int helper before use; a
                // null table is kept as is.
                if (ks != null) {
                    int count = ks.length;
                    int[] decodedKeys = new int[count];
                    int k = 0;
                    while (k < count) {
                        int value = ks[k];
                        int decodedValue;
                        try {
                            Object[] args = {value};
                            // The Method is looked up once and cached under a fixed id, so later
                            // calls skip loadClass and getMethod.
                            Object cached = ReflectionCache.methodCache.get(-1936319349);
                            if (cached == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(
                                        ExpandableListView.getPackedPositionChild(0L) + 5,
                                        1611 - TextUtils.indexOf("", '0', 0, 0), (char) (Color.blue(0) + 65419));
                                byte nameSeed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeLookupName((byte) 11, nameSeed, (byte) nameSeed, name);
                                cached = helperClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, cached);
                            }
                            decodedValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedKeys[k] = decodedValue;
                        k++;
                        int counter = sequenceB + 107;
                        sequenceA = counter % 128;
                        if (counter % 2 != 0) {
                            int never = 4 % 3;
                        }
                    }
                    ks = decodedKeys;
                }
                // keyCount comes from the first transformed table, and subkeys copies that many
                // entries from a second transform of cipherInts; rounds and whitening read
                // subkeys[0] to subkeys[17], so at least 18 entries are needed.
                int keyCount = ks.length;
                int[] subkeys = new int[keyCount];
                int[] source = cipherInts;
                if (source != null) {
                    int counter = sequenceA + 47;
                    sequenceB = counter % 128;
                    int parity = counter % 2;
                    int count = source.length;
                    int[] decodedSource = new int[count];
                    int k = 0;
                    while (k < count) {
                        int loopCounter = sequenceA + 93;
                        sequenceB = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        int value = source[k];
                        int decodedValue;
                        try {
                            Object[] args = {value};
                            Object cached = ReflectionCache.methodCache.get(-1936319349);
                            if (cached == null) {
                                int classSeed = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int classOffset = TextUtils.lastIndexOf("", '0') + 1613;
                                float minVolume = AudioTrack.getMinVolume();
                                Class helperClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (char) (65419 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
                                byte nameSeed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeLookupName((byte) 11, nameSeed, (byte) nameSeed, name);
                                cached = helperClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, cached);
                            }
                            decodedValue = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedSource[k] = decodedValue;
                        k++;
                        int storeCounter = sequenceA + 113;
                        sequenceB = storeCounter % 128;
                        if (storeCounter % 2 == 0) {
                            int never = 5 / 3;
                        }
                    }
                    source = decodedSource;
                }
                // Working on a copy leaves the table untouched while reverseSubkeys reorders the
                // copy in place.
                System.arraycopy(source, 0, subkeys, 0, keyCount);
                // Output goes to result[index * 2] onward, four chars for each block of two words.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < key.length) {
                        int counter = sequenceB + 49;
                        sequenceA = counter % 128;
                        int parity = counter % 2;
                        // Splits the two words into 16-bit halves and joins them again; left holds
                        // the first word and right the second.
                        outChars[0] = (char) (key[state.index] >> 16);
                        outChars[1] = (char) key[state.index];
                        outChars[2] = (char) (key[state.index + 1] >> 16);
                        outChars[3] = (char) key[state.index + 1];
                        state.left = (outChars[0] << 16) + outChars[1];
                        state.right = (outChars[2] << 16) + outChars[3];
                        // Applied to the subkey copy before the rounds and again once the block is
                        // done; the rounds and whitening read the copy in the order this leaves.
                        BlockCipherState.reverseSubkeys(subkeys);
                        // Each round XORs left with its subkey and mixes it through roundFunction;
                        // the reflected helper turns that into the new right half while the old
                        // right half moves to left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= subkeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object cached = ReflectionCache.methodCache.get(1613117724);
                                if (cached == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(
                                            ExpandableListView.getPackedPositionChild(0L) + 5,
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1612,
                                            (char) (65419 - TextUtils.indexOf("", "", 0, 0)));
                                    byte nameSeed = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeLookupName((byte) 10, nameSeed, (byte) nameSeed, name);
                                    cached = helperClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, cached);
                                }
                                next = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                        }
                        // Undoes the last round's swap before the output whitening.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;

                        // Final whitening
                        state.right ^= subkeys[16];
                        state.left ^= subkeys[17];

                        // Unsigned shifts split each half into two chars, high 16 bits first.
                        int hi = state.left;
                        int lo = state.right;

                        outChars[0] = (char) (hi >>> 16);
                        outChars[1] = (char) hi;
                        outChars[2] = (char) (lo >>> 16);
                        outChars[3] = (char) lo;

                        BlockCipherState.reverseSubkeys(subkeys);

                        // With index at 2n, block n fills result[4n] to result[4n + 3].
                        result[(state.index * 2)] = outChars[0];
                        result[(state.index * 2) + 1] = outChars[1];
                        result[(state.index * 2) + 2] = outChars[2];
                        result[(state.index * 2) + 3] = outChars[3];

                        try {
                            Object[] args = {state, state};
                            Object cached = ReflectionCache.methodCache.get(-1698675553);
                            if (cached == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class helperClass = (Class) ReflectionCache.loadClass(
                                        30 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        905 - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getOffsetAfter("", 0));
                                byte nameSeed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeLookupName((byte) 13, nameSeed, (byte) nameSeed, name);
                                cached = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, cached);
                            }
                            // Advances state.index to the next block
                            ((Method) cached).invoke(null, args);
                            // Goes back to the loop test with the advanced index; the loop ends
                            // only when index reaches key.length or a call fails.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break blocks;
                        }
                    }
                    // Trims to len chars, so len may not exceed key.length * 2.
                    outputResult[0] = new String(result, 0, len);
                    return;
                }
            }
            // Reached only through break decode or break blocks; Method.invoke wraps a helper's
            // exception in InvocationTargetException, so the cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked exceptions leave a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decodes one string: a reflected (int, int) helper maps lengthSeed and seedC to a length,
     * where -1 means the length is read from a table instead. A second reflected helper then sets
     * up the first char, which is appended from state.current, and each later char is the previous
     * char plus ((table value + charShift) ^ xorMask), the table being read backwards from
     * state.position. A length of zero or less gives an empty string.
     */
    private static void decryptStringA(short charShift, int lengthSeed, int stateSeed, byte xorMask, int indexSeed,
            Object[] result) {
        try {
            int unused = 2 % 2;
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = seedC;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // The same cache id -1932739849 serves both (int, int) lookups in this method,
                    // so whichever runs first stores the Method the other reuses.
                    Object cached = ReflectionCache.methodCache.get(-1932739849);
                    if (cached == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(3 - TextUtils.indexOf("", '0', 0, 0),
                                (android.os.Process.myPid() >> 22) + 1636,
                                (char) (30707 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)));
                        byte nameSeed = (byte) 0;
                        byte nameOffset = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeLookupName(nameSeed, nameOffset, (byte) nameOffset, name);
                        cached = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, cached);
                    }
                    length = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                // -1 selects the table-length path; fromTable also shifts state.position by one
                // below.
                if (length == -1) {
                    int counter = sequenceB + 25;
                    sequenceA = counter % 128;
                    int parity = counter % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int counter = sequenceB + 33;
                    sequenceA = counter % 128;
                    int parity = counter % 2;
                    // Each byte goes through a reflected int-to-byte helper; the transformed copy
                    // only decides whether a byte table exists, since the reads below use
                    // cipherBytes directly.
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int k = 0; k < count; k++) {
                            byte value = bytes[k];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object cached = ReflectionCache.methodCache.get(-553899606);
                                if (cached == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helperClass = (Class) ReflectionCache.loadClass(
                                            20 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", "", 0, 0) + 1303,
                                            (char) (50760 - (android.os.Process.myPid() >> 22)));
                                    // keyByte & 0xe is 2 and the offset is 0, so decodeLookupName
                                    // returns a one-character name.
                                    byte nameSeed = (byte) (keyByte & 0xe);
                                    byte nameOffset = (byte) (nameSeed - 2);
                                    Object[] name = new Object[1];
                                    decodeLookupName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    cached = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, cached);
                                }
                                decodedValue = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[k] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int tableCounter = sequenceB + 103;
                        sequenceA = tableCounter % 128;
                        int tableParity = tableCounter % 2;
                        byte[] table = cipherBytes;
                        int indexKey = seedA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = indexSeed;
                            Object cached = ReflectionCache.methodCache.get(-1932739849);
                            if (cached == null) {
                                int classSeed = 4 - TextUtils.getOffsetBefore("", 0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class helperClass = (Class) ReflectionCache.loadClass(classSeed,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1635,
                                        (char) (AndroidCharacter.getMirror('0') + 30659));
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeLookupName(nameSeed, nameOffset, (byte) nameOffset, name);
                                cached = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // XOR with a long followed by narrowing keeps only the constant's low 8
                        // bits; the table byte and the seedC term are added and the sum narrowed
                        // again, so this length is at most 127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (seedC ^ 0x38ded71b10092fc0L));
                    } else {
                        // Short-table version of the same sum, narrowed to 16 bits and indexed by
                        // indexSeed plus the transformed seedA.
                        length = (short) ((short) (int) (cipherShorts[indexSeed
                                + (int) (seedA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (seedC ^ 0x38ded71b10092fc0L));
                    }
                }
                if (length > 0) {
                    int counter = sequenceA + 119;
                    sequenceB = counter % 128;
                    int parity = counter % 2;
                    // The loop reads position down through length - 1 entries, so with base =
                    // indexSeed + transformed seedA + fromTable it covers base + length - 2 down
                    // to base; length 4 reads base + 2, base + 1 and base.
                    state.position = indexSeed + length - 2 + (int) (seedA ^ 0x38ded71b10092fc0L) + fromTable;
                    int stateKey = seedB;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stateKey;
                        args[1] = stateSeed;
                        args[0] = state;
                        // The helper gets state, stateSeed, seedB and the builder; the cast return
                        // value gets state.current appended, yet builder is what is returned, so
                        // the helper has to hand back that same builder.
                        Object cached = ReflectionCache.methodCache.get(1461278001);
                        if (cached == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    Drawable.resolveOpacity(0, 0) + 989, (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte nameSeed = (byte) (keyByte & 5);
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeLookupName(nameSeed, nameOffset, (byte) nameOffset, name);
                            cached = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, cached);
                        }
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous starts the running sum for the next char.
                    state.previous = state.current;
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        int copyCounter = sequenceB + 75;
                        sequenceA = copyCounter % 128;
                        int count;
                        byte[] decoded;
                        int k;
                        if (copyCounter % 2 != 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            k = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            k = 0;
                        }
                        while (k < count) {
                            // This copy is only tested for null below; the per-char loop reads
                            // cipherBytes again and XORs each byte itself.
                            decoded[k] = (byte) (int) (bytes[k] ^ 0x38ded71b10092fc0L);
                            k++;
                            int loopCounter = sequenceB + 111;
                            sequenceA = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                        }
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        useBytes = 1;
                    } else {
                        int nullCounter = sequenceB + 1;
                        sequenceA = nullCounter % 128;
                        int nullParity = nullCounter % 2;
                        useBytes = 0;
                    }
                    // count starts at 1 because the first char is already in the builder, so the
                    // loop adds length - 1 more.
                    state.count = 1;
                    int loopStart = sequenceA + 77;
                    sequenceB = loopStart % 128;
                    int loopStartParity = loopStart % 2;
                    while (state.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (cipherBytes[state.position--] ^ 0x38ded71b10092fc0L);
                            // Each char builds on the one before it, so a previous char of 100 and
                            // a masked term of 3 give 103, and a wrong first char shifts every
                            // later one; char arithmetic wraps at 16 bits.
                            state.current = (char) (state.previous + ((byte) (value + charShift) ^ xorMask));
                        } else {
                            short value = (short) (int) (cipherShorts[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + charShift) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // An empty builder is returned when length is 0 or less.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a method name for the reflected lookups: the first byte is seed + 104 and each later
     * byte subtracts the next emptyByteTable entry from the one before. The length is 1 - size *
     * 4; every call here passes size 0, so the name has one byte and the table is never read,
     * while a positive size would give a negative length and NegativeArraySizeException. new
     * String(bytes, 0) uses 0 as each char's high byte, so chars equal the byte values 0 to 255.
     */
    private static void decodeLookupName(int seed, int offset, byte size, Object[] result) {
        byte[] table = emptyByteTable;
        int tableIndex = 4 - offset * 3;
        int length = 1 - size * 4;
        int value = seed + 104;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            value = length + -tableIndex;
            tableIndex++;
            written = 0;
        } else {
            written = 0;
        }

        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            // Checked right after each write, so a length of 1 returns before any table read.
            if (next == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            value += -table[tableIndex];
            tableIndex++;
            written = next;
        }
    }

    /**
     * Assigns the seeds and the byte and int tables the decoders read; called first in the static
     * initializer, and a later call would reassign them. cipherShorts is not touched.
     */
    static void initCipherTables() {
        seedA = -856803147;
        seedC = 269037554;
        cipherBytes = new byte[]{};
        seedB = 1688418988;
        cipherInts = new int[]{};
    }

    /**
     * Hands the new context to the superclass; the updates around it only touch the shared static
     * counters.
     */
    @Override
    public void attachBaseContext(Context ___newBase) {
        int unused = 2 % 2;
        int counter = flowCounterB + 83;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        super.attachBaseContext(___newBase);
        int afterCounter = flowCounterB + 97;
        flowCounterA = afterCounter % 128;
        int afterParity = afterCounter % 2;
    }

    /**
     * Delegates to the superclass between updates of the shared static counters.
     */
    @Override
    public void onResume() {
        int unused = 2 % 2;
        int counter = flowCounterB + 125;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        super.onResume();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int afterCounter = flowCounterB + 49;
        flowCounterA = afterCounter % 128;
        int afterParity = afterCounter % 2;
    }

    /**
     * Delegates to the superclass between updates of the shared static counters.
     */
    @Override
    public void onPause() {
        int unused = 2 % 2;
        int counter = flowCounterA + 97;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        super.onPause();
        if (parity == 0) {
            throw null;
        }
        int afterCounter = flowCounterB + 63;
        flowCounterA = afterCounter % 128;
        if (afterCounter % 2 != 0) {
            int never = 49 / 0;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, propagates
     * unchanged; the RuntimeException return type lets callers write throw rethrowUnchecked(x) so
     * the compiler sees that path end, though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
