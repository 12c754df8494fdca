/*
 * Fragment that asks for a buyer email so a receipt for a history operation can be sent.
 * newInstance packs the operation, login data, flags, amount and last used email into arguments,
 * and onCreateView reads them back to pick the title, message and optional amount line. The send
 * button gets a separate listener whose request callback reports analytics events and closes the
 * activity. The emailInput and sending fields are the shared state: static accessors let that
 * listener, its callback and the back-press handler read or change them. String constants such as
 * TAG are rebuilt at class load by decodeString, which calls helper methods resolved by
 * reflection.
 */
package com.ixvaza.history;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ReceiptSentEvent;
import com.ixvaza.core.analytics.analytics_public.events.ReceiptSkippedEvent;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import support.DecodeState;
import androidx.activity.OnBackPressedCallback;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import support.ServiceLocator;
import common.LazyValue;

public class SendReceiptFragment extends Fragment {

    /**
     * XORed into every value produced by decodeString, so initDecodeKey must set it before any
     * decoding runs.
     */
    private static long decodeKey;
    /**
     * Source of the byte increments that decodeName adds to build each helper method name.
     */
    private static final byte[] decodeTable = {};
    /**
     * Base from which decodeString derives the seed and count arguments it passes to decodeName.
     */
    private static final int decodeSeed;
    // Counters driving the opaque branch checks of the string decoder
    private static int decodeBranchState;
    private static int decodeBranchSeed;
    // Counters driving the opaque branch checks of the other members
    static int branchState;
    static int branchSeed;
    /**
     * Assigned once in the static initializer from decodeString's output and interned.
     */
    public static final String TAG;

    /**
     * Set in onCreateView and null until then; onResume and the click listener both rely on it
     * being set.
     */
    private TextInputEditText emailInput;
    /**
     * True from a valid send click until the request callback finishes; while it is set, the
     * back-press handler does nothing.
     */
    private boolean sending = false;

    /**
     * Resolved through ServiceLocator only when get() is first needed, which is when an event is
     * logged.
     */
    private LazyValue<AnalyticsLogger> analyticsLogger = ServiceLocator.inject(AnalyticsLogger.class);

    static {
        decodeSeed = 3;
        decodeBranchState = 0;
        decodeBranchSeed = 1;
        branchState = 0;
        branchSeed = 1;
        // Must come before the decodeString call below, because decoding depends on decodeKey.
        initDecodeKey();
        int tagKey = 46090 - MotionEvent.axisFromString("");
        Object[] tag = new Object[1];
        // Results come back through a one-element array; the cast below assumes decodeString
        // filled slot 0.
        decodeString(tagKey, new char[]{}, tag);
        TAG = ((String) tag[0]).intern();
        int flow = branchSeed + 1;
        branchState = flow % 128;
        if (flow % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The three numeric parameters are ignored; the call simply forwards args to readSending and
     * returns its boxed Boolean.
     */
    public static Object dispatchIsSending(Object[] args, int salt, int negatedSalt, int timestamp) {
        return readSending(args);
    }

    // Decodes an obfuscated string literal and stores it in out[0]
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // Runs two passes. The first turns each encoded char into a long through a reflectively
        // invoked helper and masks it with decodeKey. The second narrows each long to a char.
        // Neither loop advances state.index itself, so progress depends on the second helper,
        // which receives the shared DecodeState. An empty input yields an empty string.
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int position = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Each helper Method is resolved once and cached under a fixed int key, so
                    // later characters skip the class lookup.
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        int classKey = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class helperClass = (Class) ReflectionCache.resolveClass(classKey,
                                1439 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1));
                        byte nameSeed = (byte) (decodeSeed - 3);
                        byte nameCount = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameCount, (byte) nameCount, name);
                        // The helper must be a public static method taking (int, Object, Object);
                        // it is invoked with a null receiver.
                        method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    // The result is unboxed as Long, so a helper returning null or a non-Long
                    // fails here.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Unwraps InvocationTargetException so the helper's own exception propagates
                    // instead of the reflective wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The mask is the fixed constant XORed with decodeKey, so changing decodeKey
                // changes every decoded string.
                values[position] = value ^ (decodeKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass(52
                                        - AndroidCharacter.getMirror('0'),
                                1600 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte nameSeed = (byte) (decodeSeed - 2);
                        byte nameCount = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameCount, (byte) nameCount, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int flow = decodeBranchSeed + 31;
                decodeBranchState = flow % 128;
                int parity = flow % 2;
            }
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int flow = decodeBranchSeed + 89;
                decodeBranchState = flow % 128;
                if (flow % 2 != 0) {
                    // The cast keeps only the low 16 bits of each masked value.
                    chars[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            int classKey = ImageFormat.getBitsPerPixel(0) + 5;
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            Class helperClass = (Class) ReflectionCache.resolveClass(classKey,
                                    1600 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte nameSeed = (byte) (decodeSeed - 2);
                            byte nameCount = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameCount, (byte) nameCount, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                // Same narrowing as the other branch, followed by the same index-advancing helper
                // call.
                chars[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int classKey = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int classOffset = Color.argb(0, 0, 0, 0) + 1600;
                        float minVolume = AudioTrack.getMinVolume();
                        Class helperClass = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte nameSeed = (byte) (decodeSeed - 2);
                        byte nameCount = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeName(nameSeed, nameCount, (byte) nameCount, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            String result = new String(chars);
            int flow = decodeBranchSeed + 119;
            decodeBranchState = flow % 128;
            if (flow % 2 != 0) {
                int ignoredDivision = 73 / 0;
                out[0] = result;
                return;
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables from the reflective calls escape a method that
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Every value is stored under the Constants key that onCreateView reads back. mld must be
     * Serializable, and amount or lastEmail may be null.
     */
    public static SendReceiptFragment newInstance(MaterialLoginData mld, String lastEmail, boolean isAnnulment, boolean isRefund, String amount, int operationId) {
        int ignored = 2 % 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, mld);
        bundle.putInt(Constants.KEY_HISTORY_OPERATION_ID, operationId);
        bundle.putString(Constants.KEY_LAST_EMAIL_USED, lastEmail);
        bundle.putBoolean(Constants.MATERIAL_KEY_IS_REFUND, isRefund);
        bundle.putBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT, isAnnulment);
        bundle.putString(Constants.KEY_AMOUNT, amount);

        SendReceiptFragment instance = new SendReceiptFragment();
        instance.setArguments(bundle);
        int flow = branchSeed + 97;
        branchState = flow % 128;
        int parity = flow % 2;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int ignored = 2 % 2;
        int flow = branchSeed + 103;
        branchState = flow % 128;
        int parity = flow % 2;
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to be called when the toolbar home button is pressed.
        setHasOptionsMenu(true);
        int next = branchSeed + 125;
        branchState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        int ignored = 2 % 2;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.send_receipt_layout, container, false);

        // Passed to the click listener, whose credentials supply the first request argument; it is
        // null if the argument was never set.
        final MaterialLoginData mld = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);

        TextView title = v.findViewById(R.id.title);
        title.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));


        AppCompatTextView successAmount = v.findViewById(R.id.success_amount);
        AppCompatTextView bodyMessage = v.findViewById(R.id.success_message);

        // Ends true if either the refund or the annulment flag is set; only then are the message
        // and amount shown.
        boolean refundOrAnnulment = getArguments().getBoolean(Constants.MATERIAL_KEY_IS_REFUND);
        if (!refundOrAnnulment) {
            int refundFlow = branchState + 21;
            branchSeed = refundFlow % 128;
            if (refundFlow % 2 == 0) {
                getArguments().getBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT);
                ((Object) null).hashCode();
                throw null;
            }
            refundOrAnnulment = getArguments().getBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT);
        }

        if (refundOrAnnulment) {

            bodyMessage.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            bodyMessage.setVisibility(View.VISIBLE);

            // The amount line appears only for a non-null, non-empty amount string; otherwise it
            // keeps its layout visibility.
            if (getArguments().getString(Constants.KEY_AMOUNT) != null && !getArguments().getString(Constants.KEY_AMOUNT).isEmpty()) {
                int prefixKey = (ViewConfiguration.getPressedStateDuration() >> 16) + 41341;
                Object[] prefix = new Object[1];
                decodeString(prefixKey, new char[]{'\u0b97'}, prefix);
                // The decoded prefix is interned and joined with the raw amount string, which is
                // not formatted.
                successAmount.setText(new StringBuilder().append(((String) prefix[0]).intern()).append(getArguments().getString(Constants.KEY_AMOUNT)).toString());
                successAmount.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
                successAmount.setVisibility(View.VISIBLE);
                int amountFlow = branchState + 37;
                branchSeed = amountFlow % 128;
                if (amountFlow % 2 == 0) {
                    int ignoredRemainder = 4 % 3;
                }
            }

        }

        // Refund is checked first, so when both flags are true the refund texts win. With neither
        // flag, the title and message stay as inflated.
        if (getArguments().getBoolean(Constants.MATERIAL_KEY_IS_REFUND)) {
            bodyMessage.setText(getResources().getString(R.string.send_receipt_refund_message));
            title.setText(getResources().getString(R.string.enter_buyer_email_refund));

        } else if (getArguments().getBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT)) {
            bodyMessage.setText(getResources().getString(R.string.send_receipt_annulment_message));
            title.setText(getResources().getString(R.string.enter_buyer_email_annulment));
        }

        emailInput = v.findViewById(R.id.mailInputEditText);
        final TextInputLayout emailLayout = v.findViewById(R.id.mailInputLayout);

        emailInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        final AppCompatButton sendButton = v.findViewById(R.id.sendButton);
        sendButton.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        // Any edit clears and disables the error, so a stale validation message disappears as soon
        // as the user types.
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);
            }
        });

        final int operationId = getArguments().getInt(Constants.KEY_HISTORY_OPERATION_ID, 0);
        // A null default leaves the field empty; a stored address is prefilled so the user can
        // resend to it.
        final String lastEmail = getArguments().getString(Constants.KEY_LAST_EMAIL_USED, null);

        if (lastEmail != null) {
            emailInput.setText(lastEmail);
        }

        // The listener captures these views and values at creation, so it never re-reads the
        // arguments.
        sendButton.setOnClickListener(new SendReceiptFragment$2(this, emailLayout, sendButton, mld, operationId));

        // Bound to the view lifecycle owner, so the callback is removed with the view. While
        // sending is true it consumes Back without closing.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (getActivity() != null && !(Boolean) SendReceiptFragment.dispatchIsSending(new Object[]{SendReceiptFragment.this},
                        705599789, -705599789, (int) System.currentTimeMillis())) {
                    // Leaving by Back counts as a skipped receipt before the activity finishes
                    // with the slide-down transition.
                    SendReceiptFragment.access$13100(SendReceiptFragment.this);
                    getActivity().finish();
                    TransitionHelper.outToDownTransition(getActivity());
                }
            }
        });

        return v;
    }

    /**
     * Reached through access$13900 from the callback when the request succeeds.
     */
    final void logReceiptSent() {
        int ignored = 2 % 2;
        analyticsLogger.get().logEvent(new ReceiptSentEvent());
        int flow = branchSeed + 95;
        branchState = flow % 128;
        if (flow % 2 != 0) {
            int ignoredDivision = 4 / 0;
        }
    }

    /**
     * Reached through access$13100 on an HTTP error, a transport failure or a back-press exit.
     */
    final void logReceiptSkipped() {
        int ignored = 2 % 2;
        analyticsLogger.get().logEvent(new ReceiptSkippedEvent());
        int flow = branchSeed + 121;
        branchState = flow % 128;
        int parity = flow % 2;
    }

    @Override
    public void onResume() {
        int ignored = 2 % 2;
        int flow = branchSeed + 115;
        branchState = flow % 128;
        int parity = flow % 2;
        super.onResume();
        // Reopens the keyboard on the email field on every resume; this requires onCreateView to
        // have set emailInput.
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), emailInput);
        int next = branchState + 5;
        branchSeed = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ignored = 2 % 2;
        int flow = branchState + 65;
        branchSeed = flow % 128;
        if (flow % 2 == 0) {
            item.getItemId();
            ((Object) null).hashCode();
            throw null;
        }
        // The home item is routed to the activity's back press, which reaches the dispatcher
        // callback above. That way the sending check also covers the toolbar.
        if (android.R.id.home == item.getItemId()) {
            if (getActivity() != null) {
                int next = branchState + 37;
                branchSeed = next % 128;
                int parity = next % 2;
                getActivity().onBackPressed();
                return true;
            }
        }
        // Returning false for other items lets the activity or other fragments handle them.
        return false;
    }

    /**
     * args[0] must be a SendReceiptFragment; any other object throws ClassCastException on the
     * cast.
     */
    private static Object readSending(Object[] args) {
        SendReceiptFragment fragment = (SendReceiptFragment) args[0];
        int ignored = 2 % 2;
        int flow = branchState + 125;
        int seed = branchSeed = flow % 128;
        int parity = flow % 2;
        boolean sending = fragment.sending;
        int next = seed + 115;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sending;
    }

    static void initDecodeKey() {
        // Called only from the static initializer, ahead of the first decodeString call.
        decodeKey = 8420801512948065637L;
    }

    /**
     * Logs the skipped-receipt analytics event.
     */
    static void access$13100(SendReceiptFragment fragment) {
        int ignored = 2 % 2;
        int flow = branchState + 33;
        branchSeed = flow % 128;
        int parity = flow % 2;
        fragment.logReceiptSkipped();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Logs the sent-receipt analytics event.
     */
    static void access$13900(SendReceiptFragment fragment) {
        int ignored = 2 % 2;
        int flow = branchSeed + 101;
        branchState = flow % 128;
        int parity = flow % 2;
        fragment.logReceiptSent();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Written by the click listener (true) and by both callback methods (false).
     */
    static void setSending(SendReceiptFragment fragment, boolean sending) {
        int ignored = 2 % 2;
        int flow = branchSeed + 51;
        branchState = flow % 128;
        int parity = flow % 2;
        fragment.sending = sending;
        if (parity != 0) {
            int ignoredDivision = 5 / 0;
        }
    }

    /**
     * Same check as the back-press handler, unboxed to a primitive boolean.
     */
    static boolean access$16900(SendReceiptFragment fragment) {
        return (Boolean) dispatchIsSending(new Object[]{fragment}, 705599789, -705599789, (int) System.currentTimeMillis());
    }

    /**
     * Gives the click listener access to the private input field; it is null before onCreateView.
     */
    static TextInputEditText getEmailInput(SendReceiptFragment fragment) {
        int ignored = 2 % 2;
        int state = branchState;
        int flow = state + 101;
        branchSeed = flow % 128;
        int parity = flow % 2;
        TextInputEditText input = fragment.emailInput;
        int next = state + 115;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return input;
    }

    // Builds the name of a reflectively resolved helper method into out[0]
    private static void decodeName(byte seed, int offset, int count, Object[] out) {
        int value = seed * 2 + 100;
        byte[] table = decodeTable;
        int doubledCount = count * 2;
        int tableIndex = 3 - offset * 2;
        byte[] result = new byte[1 - doubledCount];
        int lastIndex = 0 - doubledCount;
        int position = -1;
        if (table == null) {
            value += tableIndex;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            tableIndex++;
            if (position == lastIndex) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[tableIndex];
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable pass without a throws
     * clause. The method never returns; its return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
