/*
 * Loads pages of material feedback for a view and keeps every item it retrieves in one list that
 * lives as long as the presenter. retrieveFeedback first logs the requested page, using a tag and
 * message prefix built at runtime by decodeString. It then either hands the view the cached list
 * for page 0 or queues a network call whose callback appends the results and tells the view what
 * happened. decodeString transforms characters through reflected methods that it caches, and
 * decodeName builds the names of those methods. setContext and setView replace the collaborators
 * that later callbacks use.
 */
package com.ixvaza.feedback.view.materialFeedback;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.utils.httpClient.interfaces.FeedbackInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;

import support.DecoderState;
import support.ReflectionCache;

public class MaterialFeedbackPresenter implements FeedbackListInterface.FeedbackPresenterInterface {

    private static final byte[] NAME_KEY = {};
    /**
     * Passed as the second int argument to the reflected per-character method in decodeString.
     */
    private static int decodeKey = 1640644212;

    /**
     * Marked transient, so Java serialization skips the context and view but keeps the feedback
     * list.
     */
    private transient Context context;
    private transient FeedbackListInterface.FeedbackViewInterface view;
    /**
     * Grows across calls and is never cleared here, so it holds all pages loaded so far in arrival
     * order.
     */
    private ArrayList<MaterialFeedback> feedbacks = new ArrayList<>();

    public MaterialFeedbackPresenter(Context context, FeedbackListInterface.FeedbackViewInterface view) {
        this.context = context;
        // Goes through setView, so the constructor and later view swaps share one assignment path.
        this.setView(view);
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setView(FeedbackListInterface.FeedbackViewInterface view) {
        this.view = view;
    }

    final FeedbackListInterface.FeedbackViewInterface getView() {
        return view;
    }

    /**
     * Returns the live list rather than a copy, so the view holds the same instance that later
     * pages keep appending to.
     */
    final ArrayList<MaterialFeedback> getFeedbacks() {
        return feedbacks;
    }

    @Override
    public void retrieveFeedback(final int page) {
        // Builds the log message as a decoded prefix followed by the page number.
        StringBuilder builder = new StringBuilder();
        Object[] message = new Object[1];
        // The length, offset and rotation arguments are computed from platform calls at runtime.
        decodeString(14 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 260, false,
                3 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, message);
        builder.append(((String) message[0]).intern()).append(String.valueOf(page));
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] tag = new Object[1];
        // The sign of the packed group position is folded to -1, 0 or 1 before it is added.
        decodeString((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 17, View.MeasureSpec.makeMeasureSpec(0, 0) + 265, false,
                15 - KeyEvent.keyCodeFromString(""), new char[]{}, tag);
        Log.e(((String) tag[0]).intern(), builder.toString());
        // Page 0 with cached items skips the network. For example, once pages 0 and 1 are loaded,
        // a new call for page 0 returns the whole accumulated list, labelled as page 0.
        if (page == 0 && !getFeedbacks().isEmpty()) {
            getView().onFeedbackPageRetrieved(getFeedbacks(), page);
            return;
        }

        // A service is created on each call. context must be non-null here, because its resources
        // are read while the request is queued.
        ApiClientModule.getServiceGenerator().createService(FeedbackInterface.class).getFeedbacks(page).enqueue(new LegacyApiCallback<ArrayList<MaterialFeedback>>(context.getResources()) {
            @Override
            public void onSuccess(ArrayList<MaterialFeedback> obj) {
                // Items are appended before the empty check, so an empty page changes nothing in
                // the list and ends paging.
                getFeedbacks().addAll(obj);

                if (obj.isEmpty()) {
                    getView().onNoMoreFeedbackPagesAvailable();
                } else {
                    // The view receives the whole accumulated list, not only the page that just
                    // arrived.
                    getView().onFeedbackPageRetrieved(getFeedbacks(), page);
                }
            }


            @Override
            public void onError(String error) {
                // Failures leave the cached list untouched.
                getView().showRequestError(error);
            }

            @Override
            public void onExpiredSession(String error) {
                getView().onExpiredSession();
            }
        });
    }

    // Decodes an encoded string into out[0]; each character is transformed by a reflectively loaded method.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] data, Object[] out) {
        // The result goes into out[0], and any failure is rethrown unchecked.
        try {
            DecoderState state = new DecoderState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                // Once every character has been transformed, the buffer is rotated left and then
                // optionally reversed.
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotates left by rotation places. For length 5 and rotation 2, abcde
                        // becomes cdeab. A rotation larger than length would make arraycopy throw.
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // The loop never increments state.index itself, so it ends only through
                        // the reflected method that receives state.
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // The reflected method is looked up on first use and kept under a
                                // fixed key, so later calls skip reflection.
                                Object method = ReflectionCache.methodCache.get(-1901586004);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 39,
                                            MotionEvent.axisFromString("") + 408,
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    Object[] name = new Object[1];
                                    decodeName((byte) 0, (byte) 0, (byte) 0, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                state.current = data[state.index];
                // Each input character is shifted by offset and then passed, together with
                // decodeKey, to a reflected (int, int) method.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char current = chars[position];
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeKey;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass(3 - ImageFormat.getBitsPerPixel(0),
                                (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 304,
                                (char) (ViewConfiguration.getTouchSlop() >> 8));
                        Object[] name = new Object[1];
                        decodeName((byte) 1, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    // The method returns a boxed Character, which is unboxed and overwrites the
                    // shifted character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[position] = decoded;
                try {
                    // The same state-advancing method as the reverse loop moves to the next
                    // character.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class type = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 9,
                                407 - View.getDefaultSize(0, 0),
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
            }
            // This point is reached only after a break from a caught failure. Reflective calls
            // wrap the real exception as the cause, so the cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflective method name into out[0].
    private static void decodeName(short seed, int start, byte size, Object[] out) {
        // Builds 1 - size*4 bytes: the first comes from 73 - seed, and each later one is made by
        // subtracting the next key byte. Callers pass size 0, so the array holds one byte and the
        // loop returns on its first pass without reading the key.
        int value = 73 - seed;
        byte[] key = NAME_KEY;
        int span = size * 4;
        int keyIndex = 3 - start * 4;
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int position = -1;
        if (key == null) {
            value += -keyIndex;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor sets each char's high byte to 0, so every character is
                // the byte's low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            keyIndex++;
            value += -key[keyIndex];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and T is inferred as RuntimeException at the call site, so checked
        // throwables pass without being declared.
        throw (T) thrown;
    }

}
