/*
 * Presents the message thread of one feedback item, holding the feedback, a Context, a view and an
 * in-memory list of messages that serves as a cache. retrieveMessages answers from that list when
 * it is non-empty; otherwise it requests the thread by feedback id through a Retrofit service and
 * leaves FeedbackMessagePresenter$5 to fill the list and notify the view. sendNewMessage posts a
 * reply, and an anonymous Callback reports the outcome. On success it adds the message to the
 * list; on failure it passes an error text taken from the server's JSON or a generic string
 * resource. Callbacks reach the private state through the static accessors at the end, reading
 * view and context when they fire rather than when the request starts.
 */
package com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.model.FeedbackMessage;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.httpClient.interfaces.FeedbackInterface;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import support.ReflectionCache;
import support.CharArrayCipher;
import support.ShiftState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackMessagePresenter implements FeedbackMessageInterface.Presenter {

    /**
     * Context and view are transient, so Java serialization of the presenter skips them while
     * messages and feedback are kept.
     */
    private transient Context context;
    private transient FeedbackMessageInterface.View view;
    /**
     * Holds both fetched messages and messages sent successfully from here. Whether it is empty
     * decides if retrieveMessages goes to the network.
     */
    private ArrayList<FeedbackMessage> messages = new ArrayList<>();
    private MaterialFeedback feedback;

    public FeedbackMessagePresenter(MaterialFeedback feedback, Context context, FeedbackMessageInterface.View view) {
        // A null feedback makes both requests fail with NullPointerException when they read its
        // id.
        this.feedback = feedback;
        // Context and view go through the setters, so they can also be replaced later. Callbacks
        // look them up at response time and so use whichever pair is current then.
        setContext(context);
        setView(view);
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setView(FeedbackMessageInterface.View view) {
        this.view = view;
    }

    @Override
    public void retrieveMessages() {
        // Messages already retrieved are reused instead of being fetched again
        if (!messages.isEmpty()) {
            view.messagesRetrieved(this.messages);
            return;
        }

        // The request is queued asynchronously and this method returns at once. The context must
        // be non-null here because its Resources are taken now. Two calls made before the first
        // reply both reach the server, because the list is still empty.
        ApiClientModule.getServiceGenerator().createService(FeedbackInterface.class).getMessages(this.feedback.getFeedbackId())
                .enqueue(new FeedbackMessagePresenter$5(this, context.getResources()));
    }

    @Override
    public void sendNewMessage(final FeedbackMessage message) {
        // Captured by the anonymous callback so it can use the static accessors; message is
        // captured alongside it.
        FeedbackMessagePresenter presenter = this;
        // Only the feedback id and the message text are sent; the FeedbackMessage object itself
        // joins the list after a successful reply.
        ApiClientModule.getServiceGenerator().createService(FeedbackInterface.class)
                .saveFeedbackReply(feedback.getFeedbackId(), message.getMessage())
                .enqueue(new Callback<JsonObject>() {
                    // cipherKey is set by initCipherKey from the static initializer and is passed
                    // with each character to a helper in decodeShifted. cipherSeed feeds
                    // decodeText, masked with a fixed constant.
                    private static int cipherKey;
                    private static final byte[] PACKED = {};
                    private static final int SEED;
                    // Counters advanced modulo 128 by the callbacks and decodeText, and shared by
                    // every instance of this callback class.
                    private static int stateA;
                    private static int stateB;
                    private static int stateC;
                    private static int stateD;
                    private static long cipherSeed;

                    static {
                        SEED = 212;
                        stateA = 0;
                        stateB = 1;
                        stateC = 0;
                        stateD = 1;
                        initCipherKey();
                        cipherSeed = 3349144258387041897L;
                    }

                    // Decodes an obfuscated string into out[0]
                    private static void decodeText(int start, char[] input, Object[] out) throws Throwable {
                        // CharArrayCipher.decode expands input into a char array whose first four
                        // entries act as keys. Each later entry is XORed with the key at its index
                        // modulo 4, passed with its offset from index 4 and cipherSeed to a
                        // reflected helper, and replaced by the result. The returned text drops
                        // the four key entries, so a 10-char array yields 6 chars; fewer than four
                        // chars would make the final String constructor throw.
                        int ignored = 2 % 2;
                        CharArrayCipher cipher = new CharArrayCipher();
                        char[] chars = CharArrayCipher.decode(cipherSeed ^ 0x6b41b274e570c68dL, input, start);
                        cipher.index = 4;
                        while (cipher.index < chars.length) {
                            int counter = stateB + 121;
                            stateA = counter % 128;
                            int parity = counter % 2;
                            cipher.offset = cipher.index - 4;
                            int position = cipher.index;
                            long mixed = chars[cipher.index] ^ chars[cipher.index % 4];
                            long offset = cipher.offset;
                            long seed = cipherSeed;
                            Throwable error;
                            failure: {
                                char decoded;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = seed;
                                    args[1] = offset;
                                    args[0] = mixed;
                                    // Helpers are looked up once and cached in
                                    // ReflectionCache.methods under fixed integer keys; their
                                    // method names come from decodeBytes.
                                    Object method = ReflectionCache.methods.get(-1235113930);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(Color.blue(0) + 4,
                                                TextUtils.lastIndexOf("", '0') + 1436, (char) View.MeasureSpec.getSize(0));
                                        byte low = (byte) 0;
                                        byte high = (byte) (low - 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(low, high, (byte) (high + 1), name);
                                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                                        ReflectionCache.methods.put(-1235113930, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                chars[position] = decoded;
                                try {
                                    // The loop depends on this call to move cipher.index forward,
                                    // since no other statement in the loop changes it.
                                    Object[] args = {cipher, cipher};
                                    Object method = ReflectionCache.methods.get(234402381);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(9 - TextUtils.indexOf("", ""),
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 174,
                                                (char) (725 - (KeyEvent.getMaxKeyCode() >> 16))))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methods.put(234402381, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable e) {
                                    error = e;
                                }
                            }
                            // Reflective failures are unwrapped to their cause before rethrowing,
                            // so callers see the helper's own exception.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        String text = new String(chars, 4, chars.length - 4);
                        int counter = stateB + 123;
                        stateA = counter % 128;
                        if (counter % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        out[0] = text;
                    }

                    // Decodes an obfuscated string into out[0], rotating and optionally reversing it
                    private static void decodeShifted(int shift, char[] input, int length, int base, boolean reverse,
                            Object[] out) throws Throwable {
                        // Each input char is raised by base, with the int sum cut to 16 bits, then
                        // replaced by a reflected helper's result for that char and cipherKey.
                        // Afterwards a positive shift rotates the array left; for example, length
                        // 5 with shift 2 turns abcde into cdeab. shift must not exceed length, or
                        // the copies throw. When reverse is set, the array is then flipped.
                        ShiftState state = new ShiftState();
                        char[] chars = new char[length];
                        state.index = 0;
                        Throwable error;
                        loop: while (true) {
                            if (state.index >= length) {
                                if (shift > 0) {
                                    state.shift = shift;
                                    char[] copy = new char[length];
                                    System.arraycopy(chars, 0, copy, 0, length);
                                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                                }
                                if (reverse) {
                                    char[] reversed = new char[length];
                                    state.index = 0;
                                    // As in the main loop, only the reflected call on state
                                    // advances state.index, so the loop ends only if that call
                                    // does so.
                                    while (state.index < length) {
                                        reversed[state.index] = chars[length - state.index - 1];
                                        try {
                                            Object[] args = {state, state};
                                            Object method = ReflectionCache.methods.get(-1901586004);
                                            if (method == null) {
                                                Class type = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                                        0) + 39, 407 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                        (char) Drawable.resolveOpacity(0, 0));
                                                byte high = (byte) -1;
                                                Object[] name = new Object[1];
                                                decodeBytes((byte) 49, high, (byte) (high + 1), name);
                                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                                ReflectionCache.methods.put(-1901586004, method);
                                            }
                                            ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            error = e;
                                            break loop;
                                        }
                                    }
                                    chars = reversed;
                                }
                                out[0] = new String(chars);
                                return;
                            }
                            state.current = input[state.index];
                            chars[state.index] = (char) (base + state.current);
                            int position = state.index;
                            char current = chars[position];
                            int key = cipherKey;
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-697320721);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(4
                                            - ExpandableListView.getPackedPositionType(0L),
                                            303 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (char) (MotionEvent.axisFromString("") + 1));
                                    byte high = (byte) -1;
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) 50, high, (byte) (high + 1), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-697320721, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            chars[position] = decoded;
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-1901586004);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                            + 39, (ViewConfiguration.getTapTimeout() >> 16) + 407,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte high = (byte) -1;
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) 49, high, (byte) (high + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                            break;
                        }
                        // Unwraps a reflective failure to its cause so the caller sees the
                        // helper's own exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }

                    @Override
                    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            int ignored = 2 % 2;
                            int counter = stateC + 1;
                            stateD = counter % 128;
                            int parity = counter % 2;
                            // A status outside 200 to 299 is handled here. For a success status,
                            // the code below notifies the view and stores the message.
                            if (!response.isSuccessful()) {
                                try {
                                    // The error body is read as text once and parsed as a JSON
                                    // object. A failed read raises IOException, and malformed JSON
                                    // or a non-object body raises a RuntimeException; both are
                                    // caught below.
                                    JsonObject body = new Gson()
                                            .fromJson(response.errorBody().string(), JsonElement.class).getAsJsonObject();
                                    int start = Color.blue(0);
                                    char[] encoded = {};
                                    Object[] decoded = new Object[1];
                                    decodeText(start, encoded, decoded);
                                    // The nested error object and its message string are looked up
                                    // under two keys decoded at run time. A missing key makes
                                    // JsonObject.get return null and leads to a
                                    // NullPointerException, which also falls to the generic
                                    // message.
                                    JsonObject errorObject = body.get(((String) decoded[0]).intern()).getAsJsonObject();
                                    int start2 = ViewConfiguration.getLongPressTimeout() >> 16;
                                    char[] encoded2 = {};
                                    Object[] decoded2 = new Object[1];
                                    decodeText(start2, encoded2, decoded2);
                                    String errorMessage = errorObject.get(((String) decoded2[0]).intern()).getAsString();
                                    FeedbackMessagePresenter.getView(presenter)
                                            .messageSentFailed(message, errorMessage);
                                    return;
                                } catch (IOException | RuntimeException e) {
                                    try {
                                        // Before the generic message is shown, a no-argument
                                        // method whose name is decoded here is called reflectively
                                        // on the caught exception, and its result is ignored. If
                                        // that call itself fails, the throwable escapes to the
                                        // outer catch and the view is not told about the failure.
                                        int shift = 1 - TextUtils.indexOf("", '0');
                                        char[] encoded = {};
                                        int length = 15 - TextUtils.indexOf("", "", 0, 0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int base = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 242;
                                        Object[] decoded;
                                        Object[] name = decoded = new Object[1];
                                        decodeShifted(shift, encoded, length, base, true, decoded);
                                        Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                                    } catch (Throwable invocationError) {
                                        Throwable cause = invocationError.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw invocationError;
                                    }
                                    // error_inesperado is the fallback text for any error body
                                    // that cannot be read or parsed.
                                    String errorMessage = FeedbackMessagePresenter.getContext(presenter)
                                            .getString(R.string.error_inesperado);
                                    FeedbackMessagePresenter.getView(presenter)
                                            .messageSentFailed(message, errorMessage);
                                    return;
                                }
                            }
                            int successCounter = stateD + 75;
                            stateC = successCounter % 128;
                            int successParity = successCounter % 2;
                            // The message joins the list only here, after the view's success
                            // callback. This also makes the list non-empty, so later
                            // retrieveMessages calls answer from it without a request.
                            FeedbackMessagePresenter.getView(presenter).messageSentSuccess(message);
                            FeedbackMessagePresenter.getMessages(presenter).add(message);
                        } catch (Throwable throwable) {
                            // Throwables rethrown from the error path leave onResponse unchecked
                            // through sneakyThrow.
                            throw sneakyThrow(throwable);
                        }
                    }

                    @Override
                    public final void onFailure(Call<JsonObject> call, Throwable t) {
                        int ignored = 2 % 2;
                        int counter = stateC + 29;
                        stateD = counter % 128;
                        if (counter % 2 == 0) {
                            String errorMessage = FeedbackMessagePresenter.getContext(presenter)
                                    .getString(R.string.error_inesperado);
                            FeedbackMessagePresenter.getView(presenter)
                                    .messageSentFailed(message, errorMessage);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Retrofit calls onFailure when no usable response arrives, such as on a
                        // network error. The cause t is not shown, and the view gets the generic
                        // string.
                        String errorMessage = FeedbackMessagePresenter.getContext(presenter)
                                .getString(R.string.error_inesperado);
                        FeedbackMessagePresenter.getView(presenter).messageSentFailed(message, errorMessage);
                    }

                    static void initCipherKey() {
                        // Runs from the static initializer, so the key is in place before
                        // decodeShifted can run.
                        cipherKey = 1640644188;
                    }

                    // Builds a reflective member name from the packed bytes into out[0]
                    private static void decodeBytes(short start, short offset, int count, Object[] out) {
                        // value starts at 122 minus start, and each later byte subtracts the next
                        // PACKED entry from it. The output holds 3 * count + 1 bytes, read from
                        // PACKED beginning at offset + 5. Every call here passes count 0, so one
                        // byte is written and PACKED is not read.
                        int value = 122 - start;
                        int index = offset + 4;
                        int last = count * 3;
                        byte[] packed = PACKED;
                        byte[] bytes = new byte[last + 1];
                        int position = -1;
                        if (packed == null) {
                            value = index + -last;
                        }
                        while (true) {
                            position++;
                            index++;
                            bytes[position] = (byte) value;
                            if (position == last) {
                                // Each byte becomes a char whose high byte is 0.
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            value += -packed[index];
                        }
                    }

                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        // Rethrows any Throwable unchecked through the inferred type parameter.
                        throw (T) thrown;
                    }
                });
    }

    /**
     * Package-level static accessors let FeedbackMessagePresenter$5 and the anonymous callback
     * read the private fields when a reply arrives.
     */
    static Context getContext(FeedbackMessagePresenter presenter) {
        return presenter.context;
    }

    static ArrayList getMessages(FeedbackMessagePresenter presenter) {
        // Returns the live list, not a copy, so the callbacks' add and addAll change the
        // presenter's cache directly.
        return presenter.messages;
    }

    static FeedbackMessageInterface.View getView(FeedbackMessagePresenter presenter) {
        return presenter.view;
    }
}
