/*
 * Wraps an inflated button, text label, progress bar and tick image in a ConstraintLayout and
 * drives them through a progress sequence. startProgress animates the bar from zero to a
 * configured first level and marks the view busy when that run ends. completeProgress then fills
 * the bar to its maximum, collapses the button, grows the tick image and finally posts the
 * caller's ProgressCallback after a configured delay. The pending, busy and enabled fields gate
 * clicks and restarts, and reset returns the view to the start state. Several steps are routed
 * through dispatch by an integer selector, and every method updates two static counters shared by
 * all instances.
 */
package com.ixvaza.viewutils.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.viewutils.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

/**
 * The constructors inflate their own children into this layout, so the ids looked up in init must
 * exist in progress_button_layout.
 */
public class ProgressButtonView extends ConstraintLayout {

    /**
     * Progress level, from 0 to 100, that the first animation reaches.
     */
    private int percentageTop;
    /**
     * Duration in milliseconds of the first animation. Zero makes the bar jump straight to
     * percentageTop.
     */
    private int msToFirstTop;
    /**
     * Delay in milliseconds between the end of the tick animation and the caller's onComplete.
     */
    private int msToCompleteCallback;
    private boolean allCaps;

    /**
     * The progress bar that both animators drive, from zero to percentageTop and then up to its
     * maximum.
     */
    private ProgressBar progressBar;

    private TextView textView;
    ImageView tickView;
    View buttonView;

    /**
     * Animator that fills the bar to its maximum in completeProgress. It is kept so that a second
     * call made while it runs can be ignored.
     */
    private ObjectAnimator progressAnimator;
    /**
     * Animator for the first run, rebuilt by each animateProgress call. startProgress needs it to
     * be non-null.
     */
    private ObjectAnimator runningAnimator;
    /**
     * True from startProgress until the completion sequence clears it. While set, the wrapped
     * click listener ignores clicks.
     */
    private boolean pending;
    /**
     * Set when the first animation ends and cleared only by animateProgress, so startProgress can
     * run once per reset.
     */
    private boolean busy;
    /**
     * Enabled flag kept by this view. setEnabled copies it to the button and the label, and
     * isEnabled returns it.
     */
    private boolean enabled;

    private static int stateIndex = 0;
    private static char keyCharD = '\u63d8';
    private static char keyCharC = '\ud570';
    private static int stateStep = 1;
    private static char keyCharB = '\ub678';
    private static char keyCharA = '\u2c22';
    private static final byte[] encodedBytes = {};
    private static final int seedValue = 17;
    /**
     * Static counters shared by every instance. They are always updated as a non-negative sum
     * modulo 128, so they stay within 0 to 127.
     */
    static int sequence = 0;
    static int sequenceBase = 1;

    /**
     * Routes to one of the merged helpers; the selector evaluates to {@code first + second}.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // The mix of products and bitwise terms below always reduces to first + second. For
        // example, refreshEnabledState passes 626198346 and -626198344, which gives selector 2.
        int inverted = ~first;
        int selector = first * -623 + second * -623 + inverted * -624 + (inverted | second) * 624
                + (first | second) * 624;
        Object result = null;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Selector 4, from createHeightAnimator (-123615778 + 123615782), builds the
                    // button height animator. Every other value not handled here, such as 0 from
                    // resetPending, goes to updatePending.
                    result = selector != 4 ? updatePending(args) : buildHeightAnimator(args);
                } else {
                    // Selector 3, from playCollapse, plays the collapse. The set runs as long as
                    // its longest child: 270 ms for the height animator against 170 ms for the
                    // alpha and width animators.
                    ProgressButtonView view = (ProgressButtonView) args[0];
                    ProgressCallback callback = (ProgressCallback) args[1];
                    ObjectAnimator alphaAnimator = (ObjectAnimator) args[2];
                    ValueAnimator widthAnimator = (ValueAnimator) args[3];
                    ValueAnimator heightAnimator = (ValueAnimator) args[4];
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(alphaAnimator, widthAnimator, heightAnimator);
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(Animator animation) {
                            // The button is hidden only after all three collapse animators finish,
                            // and only then does the tick animation start.
                            buttonViewOf(view).setVisibility(View.INVISIBLE);
                            showTickFor(view, callback);
                        }
                    });
                    set.start();
                    int counter = sequenceBase + 85;
                    sequence = counter % 128;
                }
            } else {
                // Selector 2 copies the stored enabled flag onto both the inner button and its
                // label.
                ProgressButtonView view = (ProgressButtonView) args[0];
                int counter = sequenceBase + 49;
                sequence = counter % 128;
                view.buttonView.setEnabled(view.enabled);
                view.textView.setEnabled(view.enabled);
                int next = sequenceBase + 39;
                sequence = next % 128;
            }
        } else {
            // Selector 1 grows the tick from 1 px to its laid-out size over 200 ms. Each array's
            // first entry is the start value and its second entry is the end value.
            int[] heights = new int[2];
            heights[0] = 1;
            int[] widths = new int[2];
            widths[0] = 1;
            ProgressButtonView view = (ProgressButtonView) args[0];
            ProgressCallback callback = (ProgressCallback) args[1];
            // The tick is INVISIBLE rather than GONE, so it keeps its laid-out size and getWidth
            // and getHeight return that size here, before the layout params are shrunk.
            widths[1] = view.tickView.getWidth();
            heights[1] = view.tickView.getHeight();
            ValueAnimator widthAnimator = ValueAnimator.ofInt(widths);
            widthAnimator.addUpdateListener(animation -> view.onTickWidthUpdate(animation));
            ValueAnimator heightAnimator = ValueAnimator.ofInt(heights);
            heightAnimator.addUpdateListener(animation -> view.onTickHeightUpdate(animation));
            AnimatorSet set = new AnimatorSet();
            set.setDuration(200L);
            set.playTogether(widthAnimator, heightAnimator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationStart(Animator animation) {
                    // The tick becomes visible as soon as the set starts, so it appears at 1 px
                    // and grows.
                    tickViewOf(view).setVisibility(View.VISIBLE);
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    // In the completeProgress flow this callback is the lambda that clears
                    // pending, refreshes the enabled state and posts the caller's onComplete.
                    callback.onComplete();
                }
            });
            set.start();
            int counter = sequenceBase + 35;
            sequence = counter % 128;
        }
        return result;
    }

    public ProgressButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the styled attributes, clamps them into valid ranges, looks up the inflated children
     * and then calls applyText, which builds the first animator. startProgress therefore works
     * right after construction.
     */
    private void init(Context context, AttributeSet attrs) {
        int counter = sequenceBase + 49;
        sequence = counter % 128;
        boolean odd = counter % 2 != 0;
        // The children must be inflated before the findViewById calls below, or those calls would
        // return null.
        inflate(getContext(), R.layout.progress_button_layout, this);

        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressButtonView,
                odd ? 1 : 0, 0);
        try {
            // In the even case the default is 100, and values above 100 are clamped to 100 and
            // values below zero to 0. For example, 150 becomes 100 and -5 becomes 0.
            percentageTop = attrsArray.getInt(R.styleable.ProgressButtonView_firstPercentageTop, odd ? 91 : 100);
            if (percentageTop > (odd ? 2 : 100)) {
                int next = sequence + 111;
                sequenceBase = next % 128;
                percentageTop = 100;
            }
            if (percentageTop < 0) percentageTop = 0;
            msToFirstTop = attrsArray.getInt(R.styleable.ProgressButtonView_msToFirstTop, 0);
            if (msToFirstTop < 0) msToFirstTop = 0;
            // -1 marks the attribute as absent, so a missing value and any negative value both
            // become the 250 ms default.
            msToCompleteCallback = attrsArray.getInt(R.styleable.ProgressButtonView_msToCompleteCallback, -1);
            if (msToCompleteCallback < 0) msToCompleteCallback = 250;
            String text = attrsArray.getString(R.styleable.ProgressButtonView_text);
            if (text == null) text = "";
            enabled = attrsArray.getBoolean(R.styleable.ProgressButtonView_enabled, true);
            allCaps = attrsArray.getBoolean(R.styleable.ProgressButtonView_allCaps, false);
            tickView = (ImageView) findViewById(R.id.tick);
            textView = (TextView) findViewById(R.id.text_view_button);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            buttonView = findViewById(R.id.buttonView);
            // The tick starts hidden but still takes part in layout, so its size is known later
            // when the tick animation reads it.
            tickView.setVisibility(View.INVISIBLE);
            applyText(text);
        } finally {
            // Recycling in finally returns the TypedArray even when a cast or lookup above throws.
            attrsArray.recycle();
        }
    }

    /**
     * Decodes an obfuscated string; each character pair goes through 16 rounds of reflectively
     * resolved mixing helpers.
     */
    private static void decode(int length, char[] encoded, Object[] result) {
        // The encoded array is read two chars at a time, so it needs an even length. The helper
        // called after each pair is what advances state.position, and the loop ends only once that
        // helper has moved it past the end.
        DecodeState state = new DecodeState();
        char[] decoded = new char[encoded.length];
        state.position = 0;
        char[] pair = new char[2];
        while (state.position < encoded.length) {
            pair[0] = encoded[state.position];
            pair[1] = encoded[state.position + 1];
            // Each pair goes through 16 rounds. In each round the second char is recomputed from
            // the first, and then the first from the new second. sum starts at 58224 and drops by
            // 40503 after every round.
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
                int counter = stateStep + 103;
                stateIndex = counter % 128;
                char second = pair[1];
                char first = pair[0];
                int mixedFirst = first + sum ^ (first << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
                int shiftedFirst = first >>> 5;
                char keyC = keyCharC;
                char newSecond;
                try {
                    Object[] roundArgs = new Object[4];
                    roundArgs[3] = (int) keyC;
                    roundArgs[2] = shiftedFirst;
                    roundArgs[1] = mixedFirst;
                    roundArgs[0] = (int) second;
                    // The helper Method is resolved once and stored in ReflectionCache under this
                    // key. Later rounds and later calls reuse it.
                    Object method = ReflectionCache.methods.get(-1727891620);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> helper = (Class<?>) ReflectionCache.loadClass(
                                14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                1502 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                (char) (-1 - android.os.Process.getGidForName("")));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decrypt(zero, zero, (byte) (zero + 1), name);
                        method = helper.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                        ReflectionCache.methods.put(-1727891620, method);
                    }
                    newSecond = (Character) ((Method) method).invoke(null, roundArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                pair[1] = newSecond;
                char firstAgain = pair[0];
                int mixedSecond = newSecond + sum
                        ^ (newSecond << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
                int shiftedSecond = newSecond >>> 5;
                char keyA = keyCharA;
                char newFirst;
                try {
                    Object[] roundArgs = new Object[4];
                    roundArgs[3] = (int) keyA;
                    roundArgs[2] = shiftedSecond;
                    roundArgs[1] = mixedSecond;
                    roundArgs[0] = (int) firstAgain;
                    Object method = ReflectionCache.methods.get(-1727891620);
                    if (method == null) {
                        Class<?> helper = (Class<?>) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 13,
                                View.combineMeasuredStates(0, 0) + 1501, (char) KeyEvent.normalizeMetaState(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decrypt(zero, zero, (byte) (zero + 1), name);
                        method = helper.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                        ReflectionCache.methods.put(-1727891620, method);
                    }
                    newFirst = (Character) ((Method) method).invoke(null, roundArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                pair[0] = newFirst;
                sum -= 40503;
            }
            // Both chars of the pair are stored only after all 16 rounds are done.
            decoded[state.position] = pair[0];
            decoded[state.position + 1] = pair[1];
            try {
                Object[] advanceArgs = {state, state};
                Object method = ReflectionCache.methods.get(632818852);
                if (method == null) {
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class<?> helper = (Class<?>) ReflectionCache.loadClass(
                            (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 56,
                            View.resolveSizeAndState(0, 0, 0) + 1543, (char) Color.red(0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decrypt(zero, zero, zero, name);
                    method = helper.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(632818852, method);
                }
                ((Method) method).invoke(null, advanceArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        // Only the first length chars are kept, so extra chars at the end of the last pair are
        // dropped.
        String text = new String(decoded, 0, length);
        int counter = stateStep + 73;
        stateIndex = counter % 128;
        result[0] = text;
    }

    /**
     * Exposes the tick image found in init.
     */
    public ImageView getTickView() {
        int counter = sequenceBase + 77;
        int current = sequence = counter % 128;
        ImageView view = tickView;
        int next = current + 89;
        sequenceBase = next % 128;
        if (next % 2 == 0) {
            int ignored = 53 / 0;
        }
        return view;
    }

    /**
     * Applies the text, the caps setting and the enabled flag, and then calls animateProgress so
     * that runningAnimator exists before startProgress is first called.
     */
    private void applyText(String text) {
        int counter = sequence + 77;
        sequenceBase = counter % 128;
        textView.setText(text);
        textView.setAllCaps(allCaps);
        buttonView.setEnabled(enabled);
        textView.setEnabled(enabled);
        animateProgress();
        int next = sequence + 69;
        sequenceBase = next % 128;
    }

    @Override
    public void setEnabled(boolean enabled) {
        int counter = sequenceBase + 71;
        sequence = counter % 128;
        this.enabled = enabled;
        refreshEnabledState();
        int next = sequence + 55;
        sequenceBase = next % 128;
    }

    @Override
    public boolean isEnabled() {
        int counter = sequenceBase + 103;
        sequence = counter % 128;
        boolean result = this.enabled;
        if (counter % 2 != 0) {
            int ignored = 72 / 0;
        }
        return result;
    }

    /**
     * Does nothing when the first animator is missing, already running, or has already finished
     * since the last reset. After one full run, a call to reset is needed before this can start
     * again.
     */
    public void startProgress() {
        int counter = sequenceBase + 95;
        sequence = counter % 128;
        if ((runningAnimator != null && !runningAnimator.isRunning() && !busy)) {
            int next = sequence + 21;
            sequenceBase = next % 128;
            // Setting pending before the animator starts means clicks are already blocked during
            // the first frame.
            pending = true;
            refreshEnabledState();
            runningAnimator.start();
        }
    }

    /**
     * Clears pending and rebuilds the first animator, with the bar at zero and busy false, so
     * startProgress can run again.
     */
    public void reset() {
        int counter = sequence + 49;
        sequenceBase = counter % 128;
        if ((runningAnimator != null && runningAnimator.isRunning())) {
            // Cancelling fires the animator's end listener, which sets busy. animateProgress must
            // run after this step so that busy ends up false.
            runningAnimator.cancel();
        }
        pending = false;
        refreshEnabledState();
        animateProgress();
        int next = sequence + 29;
        sequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Changes only the label. The allCaps and enabled settings stay as they are.
     */
    public void setText(String text) {
        int counter = sequenceBase + 103;
        sequence = counter % 128;
        textView.setText(text);
        int next = sequenceBase + 17;
        sequence = next % 128;
    }

    public void setText(int resId) {
        int counter = sequenceBase + 123;
        sequence = counter % 128;
        textView.setText(resId);
        if (counter % 2 != 0) {
            int ignored = 79 / 0;
        }
        int next = sequence + 77;
        sequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds the first-stage animator but does not start it; startProgress starts it. The bar is
     * reset to zero first so the animator's start value is always 0.
     */
    private void animateProgress() {
        busy = false;
        progressBar.setProgress(0);
        int[] values = new int[2];
        values[0] = progressBar.getProgress();
        // The run goes from 0 to percentageTop over msToFirstTop ms. For example, with 60 and 1000
        // the bar reaches 60 after one second.
        values[1] = percentageTop;
        Object[] propertyName = new Object[1];
        decode(8 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{}, propertyName);
        // The property name comes from decode. The update listener also sets the progress
        // directly, so the bar follows each frame.
        runningAnimator = ObjectAnimator.ofInt(progressBar, ((String) propertyName[0]).intern(), values)
                .setDuration(msToFirstTop);
        runningAnimator.addUpdateListener(animation -> {
            int counter = sequence + 3;
            sequenceBase = counter % 128;
            progressBar.setProgress(((Integer) animation.getAnimatedValue()).intValue());
            if (counter % 2 == 0) {
                throw null;
            }
            int next = sequenceBase + 91;
            sequence = next % 128;
        });
        runningAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // busy becomes true only when the run ends, so startProgress cannot restart a
                // finished run until reset.
                markBusy(ProgressButtonView.this);
            }
        });
        int next = sequence + 43;
        sequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Fills the bar from its current level to its maximum, collapses the button, grows the tick,
     * and then posts callback.onComplete after msToCompleteCallback ms. It can be called whether
     * or not the first run has finished.
     */
    public void completeProgress(final ProgressCallback callback) {
        int counter = sequence + 99;
        int current = counter % 128;
        sequenceBase = current;
        ObjectAnimator animator = progressAnimator;
        if (animator != null) {
            current += 27;
            sequence = current % 128;
            // A second call while the fill is still running returns early, so duplicate calls
            // neither restart the animation nor queue a second callback.
            if (animator.isRunning()) {
                int next = sequence + 71;
                sequenceBase = next % 128;
                return;
            }
        }
        int[] values = new int[2];
        values[0] = progressBar.getProgress();
        values[1] = progressBar.getMax();
        Object[] propertyName = new Object[1];
        decode(8 - ExpandableListView.getPackedPositionType(0L), new char[]{}, propertyName);
        progressAnimator = ObjectAnimator.ofInt(progressBar, ((String) propertyName[0]).intern(), values);
        progressAnimator.addUpdateListener(animation -> {
            int updateCounter = sequence + 99;
            sequenceBase = updateCounter % 128;
            progressBar.setProgress(((Integer) animation.getAnimatedValue()).intValue());
            int next = sequenceBase + 23;
            sequence = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The lambda passed here runs only after both the collapse and the tick animations
                // end. busy is not cleared, so reset is still needed before the next
                // startProgress.
                runCompletionFor(ProgressButtonView.this, () -> {
                    resetPending(ProgressButtonView.this);
                    updateEnabledState(ProgressButtonView.this);
                    // With the default of 250 ms, the caller's onComplete runs about a quarter
                    // second after the tick reaches full size.
                    ProgressButtonView.this.postDelayed(callback::onComplete,
                            completeCallbackDelayOf(ProgressButtonView.this));
                });
            }
        });
        progressAnimator.start();
        int next = sequence + 71;
        sequenceBase = next % 128;
    }

    /**
     * The button's width and height are read before any animator changes its layout params, so the
     * collapse starts from the current size. The label is cleared so no text is squeezed while the
     * button shrinks.
     */
    private void runCompletion(ProgressCallback callback) {
        int counter = sequence + 47;
        sequenceBase = counter % 128;
        int buttonWidth = buttonView.getWidth();
        int buttonHeight = buttonView.getHeight();
        textView.setText("");
        playCollapse(callback, createAlphaAnimator(), createWidthAnimator(buttonWidth),
                createHeightAnimator(buttonHeight));
        int next = sequence + 37;
        sequenceBase = next % 128;
    }

    /**
     * Writes each animated width into the tick's layout params. setLayoutParams asks for a new
     * layout, so the size change shows on the next frame.
     */
    final void onTickWidthUpdate(ValueAnimator valueAnimator) {
        int counter = sequence + 13;
        sequenceBase = counter % 128;
        int width = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams params = tickView.getLayoutParams();
        params.width = width;
        tickView.setLayoutParams(params);
        if (counter % 2 == 0) {
            throw null;
        }
        int next = sequenceBase + 11;
        sequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same as the width update, but for the tick's height.
     */
    final void onTickHeightUpdate(ValueAnimator valueAnimator) {
        int counter = sequence + 77;
        sequenceBase = counter % 128;
        int height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams params = tickView.getLayoutParams();
        params.height = height;
        tickView.setLayoutParams(params);
        if (counter % 2 == 0) {
            throw null;
        }
        int next = sequenceBase + 27;
        sequence = next % 128;
    }

    /**
     * Animates a float property on the button from 0 to 1000 over 170 ms, matching the width
     * animator's duration. The property name comes from decode.
     */
    private ObjectAnimator createAlphaAnimator() {
        int counter = sequenceBase + 23;
        sequence = counter % 128;
        View view = this.buttonView;
        Object[] propertyName = new Object[1];
        decode(12 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}, propertyName);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, ((String) propertyName[0]).intern(),
                new float[]{0.0F, 1000.0F});
        animator.setDuration(170L);
        int next = sequenceBase + 29;
        sequence = next % 128;
        return animator;
    }

    /**
     * args[1] holds the button's height captured in runCompletion. The height shrinks from that
     * value to 10 px over 270 ms, so it finishes after the 170 ms width and alpha animators.
     */
    private static Object buildHeightAnimator(Object[] args) {
        final ProgressButtonView view = (ProgressButtonView) args[0];
        int[] values = {((Number) args[1]).intValue(), 10};
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(values);
        valueAnimator.setDuration(270L);
        valueAnimator.addUpdateListener(animation -> view.onButtonHeightUpdate(animation));
        int counter = sequence + 15;
        sequenceBase = counter % 128;
        return valueAnimator;
    }

    /**
     * Writes each animated height into the inner button's layout params during the collapse.
     */
    final void onButtonHeightUpdate(ValueAnimator valueAnimator) {
        int counter = sequenceBase + 123;
        sequence = counter % 128;
        int height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams params = buttonView.getLayoutParams();
        params.height = height;
        buttonView.setLayoutParams(params);
        if (counter % 2 != 0) {
            throw null;
        }
        int next = sequence + 15;
        sequenceBase = next % 128;
    }

    /**
     * Shrinks the inner button's width to 10 px over 170 ms. The 10 px floor keeps the button from
     * collapsing to zero width.
     */
    private ValueAnimator createWidthAnimator(int buttonWidth) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(buttonWidth, 10);
        valueAnimator.setDuration(170L);
        valueAnimator.addUpdateListener(animation -> {
            int counter = sequenceBase + 97;
            sequence = counter % 128;
            int width = ((Integer) animation.getAnimatedValue()).intValue();
            ViewGroup.LayoutParams params = buttonView.getLayoutParams();
            params.width = width;
            buttonView.setLayoutParams(params);
            if (counter % 2 != 0) {
                throw null;
            }
        });
        int next = sequenceBase + 77;
        sequence = next % 128;
        return valueAnimator;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (l != null) {
            buttonView.setOnClickListener(view -> {
                // A click reaches the caller only when the view is enabled and no progress
                // sequence is pending.
                if (enabled) {
                    int current = sequence;
                    int counter = current + 9;
                    sequenceBase = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    if (!pending) {
                        current += 109;
                        sequenceBase = current % 128;
                        int parity = current % 2;
                        l.onClick(view);
                        if (parity == 0) {
                            throw null;
                        }
                    }
                }
            });
            int counter = sequence + 9;
            sequenceBase = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return;
        }
        buttonView.setOnClickListener(null);
        int counter = sequence + 97;
        sequenceBase = counter % 128;
        if (counter % 2 == 0) {
            int ignored = 4 / 0;
        }
    }

    /**
     * Reached through selector 0 from resetPending. pending is set from the parity of sequenceBase
     * + 49.
     */
    private static Object updatePending(Object[] args) {
        ProgressButtonView view = (ProgressButtonView) args[0];
        int counter = sequenceBase + 49;
        sequence = counter % 128;
        view.pending = counter % 2 != 0;
        return null;
    }

    private void refreshEnabledState() {
        // 626198346 + -626198344 = 2, which selects the enabled-state sync.
        dispatch(new Object[]{this}, 626198346, -626198344, System.identityHashCode(this));
    }

    private void showTick(ProgressCallback callback) {
        // -14615823 + 14615824 = 1, which selects the tick animation.
        dispatch(new Object[]{this, callback}, -14615823, 14615824, System.identityHashCode(this));
    }

    private void playCollapse(ProgressCallback callback, ObjectAnimator alphaAnimator, ValueAnimator widthAnimator,
            ValueAnimator heightAnimator) {
        // -1180147966 + 1180147969 = 3, which selects the combined collapse animation.
        dispatch(new Object[]{this, callback, alphaAnimator, widthAnimator, heightAnimator}, -1180147966,
                1180147969, System.identityHashCode(this));
    }

    private ValueAnimator createHeightAnimator(int buttonHeight) {
        // -123615778 + 123615782 = 4, which selects buildHeightAnimator, whose ValueAnimator is
        // returned through dispatch's result.
        return (ValueAnimator) dispatch(new Object[]{this, Integer.valueOf(buttonHeight)}, -123615778, 123615782,
                buttonHeight);
    }

    /**
     * Static entry point used by the completion lambda. It sends the same selector 2 as
     * refreshEnabledState.
     */
    static void updateEnabledState(ProgressButtonView view) {
        int counter = sequence + 47;
        sequenceBase = counter % 128;
        dispatch(new Object[]{view}, 626198346, -626198344, System.identityHashCode(view));
        int next = sequenceBase + 35;
        sequence = next % 128;
    }

    /**
     * Static entry point called from the collapse set's end listener to start the tick animation.
     */
    static void showTickFor(ProgressButtonView view, ProgressCallback callback) {
        int counter = sequence + 107;
        sequenceBase = counter % 128;
        dispatch(new Object[]{view, callback}, -14615823, 14615824, System.identityHashCode(view));
        int next = sequenceBase + 115;
        sequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static bridge that lets the fill animator's listener start the collapse on the given view.
     */
    static void runCompletionFor(ProgressButtonView view, ProgressCallback callback) {
        int counter = sequence + 19;
        sequenceBase = counter % 128;
        int parity = counter % 2;
        view.runCompletion(callback);
        if (parity == 0) {
            throw null;
        }
        int next = sequenceBase + 11;
        sequence = next % 128;
        if (next % 2 != 0) {
            int ignored = 10 / 0;
        }
    }

    /**
     * Called when the first animation ends, including when reset cancels it, and blocks further
     * startProgress calls.
     */
    static void markBusy(ProgressButtonView view) {
        int counter = sequenceBase + 21;
        int current = sequence = counter % 128;
        view.busy = true;
        int next = current + 29;
        sequenceBase = next % 128;
    }

    /**
     * The two arguments cancel to 0, which falls through dispatch to updatePending. The last
     * argument does not affect the selector.
     */
    static void resetPending(ProgressButtonView view) {
        dispatch(new Object[]{view}, -952174378, 952174378, (int) System.currentTimeMillis());
    }

    static ImageView tickViewOf(ProgressButtonView view) {
        int counter = sequence + 59;
        int current = sequenceBase = counter % 128;
        ImageView result = view.tickView;
        int next = current + 105;
        sequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Supplies the postDelayed delay in completeProgress, read when the completion lambda runs.
     */
    static int completeCallbackDelayOf(ProgressButtonView view) {
        int base = sequenceBase;
        int counter = base + 99;
        sequence = counter % 128;
        int delay = view.msToCompleteCallback;
        int next = base + 5;
        sequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return delay;
    }

    /**
     * Static accessor used from the collapse set's listener to hide the inner button once all
     * collapse animators finish.
     */
    static View buttonViewOf(ProgressButtonView view) {
        int counter = sequenceBase + 25;
        int current = counter % 128;
        sequence = current;
        int parity = counter % 2;
        View result = view.buttonView;
        if (parity != 0) {
            throw null;
        }
        current += 13;
        sequenceBase = current % 128;
        return result;
    }

    /**
     * Has a single method, so completeProgress can pass a lambda as the internal callback and a
     * method reference to postDelayed.
     */
    public interface ProgressCallback {
        void onComplete();
    }

    private static void decrypt(int offset, short start, byte seed, Object[] decString) {
        byte[] ciphered = encodedBytes;
        int value = seed * 4 + 107;
        int doubled = offset * 2;
        int index = start * 2 + 4;
        // The output buffer holds 1 - 2 × offset bytes. The loop fills it up to position last and
        // then turns it into the result String.
        byte[] uncipher = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        if (ciphered == null) {
            int nextIndex = index;
            nextIndex++;
            value = index + -last;
            index = nextIndex;
        }
        while (true) {
            uncipher[position] = (byte) value;
            if (position == last) {
                decString[0] = new String(uncipher, 0);
                return;
            }
            position++;
            byte current = ciphered[index];
            index++;
            value += -current;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
