/*
 * Backs a payment-terms screen. It loads payment-method plans from a repository and publishes
 * them, plus a deadlines flag, a loading flag, one-shot error messages and navigation requests, to
 * observers through LiveData and LiveEvent. A load posts loading true, then a callback either
 * publishes the whole list or, if any plan's selected plan has no installments, publishes only an
 * error. Either way the callback clears loading. Selecting a plan either reports an error or emits
 * a navigation request carrying the plan. updatePlan swaps a same-named plan into the current
 * list, and cancelling reloads everything. Static counters shared by all instances are advanced by
 * most accessors, and a static reflective decoder builds one argument of the logging context.
 */
package app;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.repository.core.DataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;
import com.ixvaza.repository.paymentmethod.PaymentMethodRepository;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan;
import com.utils.geopagos.architecture.ActivityIntentBuilder;
import com.utils.ixvaza.viewModel.LiveEvent;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

import settings.payment_terms.plan_detail.PlanDetailActivity;
import support.BaseViewModel;
import support.ReflectionRegistry;
import o.StringDecodeState;

/**
 * Observers read the exposed LiveData and LiveEvent getters, and UI actions call onPlanSelected,
 * updatePlan and onPlanCancelled. The anonymous repository callback reaches private fields only
 * through the static *Of accessors and dispatch.
 */
public class PaymentTermsViewModel extends BaseViewModel {
    /**
     * decodeName reads its increments from this array, starting at an index derived from its shift
     * argument.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * These two counters are touched only inside decodeString. They are static, so every instance
     * and every decode call shares them.
     */
    private static int decodeFlowState;
    private static int decodeFlowCounter;
    /**
     * Most accessors read one of these two counters, add a constant and store the result modulo
     * 128 into the other. The pair is static and shared by all instances.
     */
    private static int controlFlowCounter;
    private static int controlFlowState;
    /**
     * decodeString copies this table into a local array and maps each entry through a reflective
     * call before indexing into it. The static array itself is never replaced.
     */
    private static char[] charTable;
    /**
     * decodeString tests useByteInput before useCharInput, so while both are true the byte path is
     * the one taken.
     */
    private static boolean useCharInput;
    /**
     * This value is passed to a reflectively loaded int method, and the integer it returns is
     * subtracted from every decoded character.
     */
    private static int charKey;
    private static boolean useByteInput;
    /**
     * Reposted from the app configuration on every load, so a reload also refreshes it.
     */
    private MutableLiveData<Boolean> deadlinesEnabled = new MutableLiveData<>();
    /**
     * Holds the list from the last posted load. updatePlan edits the object returned by getValue
     * in place and then posts it again.
     */
    private MutableLiveData<List<PaymentMethodPlan>> paymentMethodPlans = new MutableLiveData<>();
    /**
     * A one-shot event, so an error is delivered once rather than being replayed to a new observer
     * like LiveData would.
     */
    private MutableLiveEvent<String> errorMessage = new MutableLiveEvent<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveEvent<ActivityIntentBuilder> navigationEvent = new MutableLiveEvent<>();
    private PaymentMethodRepository paymentMethodRepository;
    /**
     * Package-private. The load callback uses it only to expire the session when the repository
     * reports expiry.
     */
    AuthService authService;
    private Resources resources;
    private final AppConfiguration appConfiguration;
    private LogContext logContext;

    static {
        // nameSeed is odd, so nameSeed & 1 is 1 in decodeString. That makes seed 1 and size 0 for
        // those decodeName calls.
        nameSeed = 79;
        decodeFlowState = 0;
        decodeFlowCounter = 1;
        controlFlowCounter = 0;
        controlFlowState = 1;
        charTable = new char[]{'\u846b'};
        useCharInput = true;
        charKey = -5209018;
        useByteInput = true;
    }

    // Picks the error or the loading accessor through an opaque arithmetic predicate.
    public static java.lang.Object dispatch(java.lang.Object[] args, int x, int y, int z) {
        // Checked bit by bit, the whole expression reduces to x + y whatever z is. loadingOf and
        // the load callbacks pass -1033257841 and 1033257842, whose sum 1 selects loadingImpl.
        // getErrorMessage passes two values summing to 0, which selects errorMessageImpl.
        int mask = ~x | ~z;
        return x * -518 + y * -518 + (~mask | y) * 519 + (~(mask | y) | ~(x | y | z)) * -519 + (x | ~(y | z)) * 519
                != 1 ? errorMessageImpl(args) : loadingImpl(args);
    }

    /**
     * Stores the collaborators, builds the log context, and starts a load at once, so observers
     * get data without an explicit call.
     */
    public PaymentTermsViewModel(PaymentMethodRepository paymentMethodRepository,
                                 AuthService authService,
                                 Resources resources,
                                 AppConfiguration appConfiguration,
                                 LogContextFactory logContextFactory) {
        this.paymentMethodRepository = paymentMethodRepository;
        this.authService = authService;
        this.resources = resources;
        this.appConfiguration = appConfiguration;
        LogLevel level = LogLevel.Debug;
        // A quarter-second value of 0 converts to 0.0 degrees, so the sign term is 0 and offset is
        // 127. The byte path of decodeString adds this offset to each byte to form a table index.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127;
        byte[] encoded = {-127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127,
                -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127,
                -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127, -127};
        // decodeString returns its text through slot 0 of this array instead of a return value.
        java.lang.Object[] decoded = new java.lang.Object[1];
        decodeString(offset, encoded, null, null, decoded);
        // The decoded text is interned and passed as the third argument when the log context is
        // created at Debug level.
        this.logContext = logContextFactory.getLogContext("TapOnPhoneViewModel", level, ((String) decoded[0]).intern());
        this.loadPaymentMethods();
    }

    /**
     * Runs on construction and again from onPlanCancelled. Each call starts a fresh repository
     * request without cancelling an earlier one.
     */
    public final void loadPaymentMethods() {
        int zero = 2 % 2;
        // postValue hands the value to the main thread, so an observer sees it only after that
        // thread runs the posted task.
        this.deadlinesEnabled.postValue(appConfiguration.getDeadlinesConfiguration().enabled);
        loading.postValue(Boolean.TRUE);
        // Captured so the anonymous callback can reach this instance through the static accessors.
        PaymentTermsViewModel viewModel = this;
        this.paymentMethodRepository.getPaymentMethods(new DataCallback() {
            @Override
            public final void onDataRetrieved(java.lang.Object data) {
                // The list is validated in full before anything is published. The first plan whose
                // selected plan has an empty installment list aborts the whole result.
                List list = (List) data;
                for (PaymentMethodPlan paymentMethodPlan : (List<PaymentMethodPlan>) list) {
                    if (paymentMethodPlan.getSelectedPlan().getInstallments().isEmpty()) {
                        // Example: with plans A, B and C where B's selected plan has no
                        // installments, B's id and name are logged, the generic error string is
                        // posted and loading is cleared. paymentMethodPlans keeps its previous
                        // value and C is never examined.
                        logContextOf(viewModel).log(String.format(Locale.getDefault(), "Invalid PaymentMethodPlan %d (%s), it has no available installments!",
                                Integer.valueOf(paymentMethodPlan.getSelectedPlan().getId()), paymentMethodPlan.getSelectedPlan().getName()));
                        errorMessageOf(viewModel).postValue(resourcesOf(viewModel).getString(com.ixvaza.mpossdk.R.string.error_inesperado));
                        loadingOf(viewModel).postValue(Boolean.FALSE);
                        return;
                    }
                }
                // Reached only when every plan passed the check. Loading is then cleared through
                // dispatch, which returns the loading LiveData because its x and y sum to 1.
                paymentMethodPlansOf(viewModel).postValue(list);
                ((MutableLiveData) dispatch(new java.lang.Object[]{viewModel}, -1033257841, 1033257842,
                        (int) System.currentTimeMillis())).postValue(Boolean.FALSE);
            }

            @Override
            public final void onError(RepositoryErrorLegacy error) {
                // The repository error's details text is shown as is, and loading is cleared
                // through the same dispatch call as on success.
                errorMessageOf(viewModel).postValue(error.getDetails());
                ((MutableLiveData) dispatch(new java.lang.Object[]{viewModel}, -1033257841, 1033257842,
                        (int) System.currentTimeMillis())).postValue(Boolean.FALSE);
            }

            @Override
            public final void onSessionExpired(String sessionExpiredMessage) {
                // Only the auth service is told here. No error and no loading value are posted on
                // this path.
                viewModel.authService.expireSession();
            }
        });
        int next = controlFlowCounter + 85;
        controlFlowState = next % 128;
        if (next % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the errorMessage event of the instance in args[0]. dispatch selects it whenever x +
     * y differs from 1.
     */
    private static java.lang.Object errorMessageImpl(java.lang.Object[] args) {
        PaymentTermsViewModel viewModel = (PaymentTermsViewModel) args[0];
        int zero = 2 % 2;
        int next = controlFlowCounter + 93;
        int state = controlFlowState = next % 128;
        int parity = next % 2;
        MutableLiveEvent<String> mutableLiveEvent = viewModel.errorMessage;
        int after = state + 71;
        controlFlowCounter = after % 128;
        if (after % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return mutableLiveEvent;
    }

    /**
     * Exposed as the read-only LiveEvent type, so observers cannot post navigation requests
     * themselves.
     */
    public final LiveEvent<ActivityIntentBuilder> getNavigationEvent() {
        int zero = 2 % 2;
        int counter = controlFlowCounter;
        int next = counter + 63;
        controlFlowState = next % 128;
        int parity = next % 2;
        MutableLiveEvent<ActivityIntentBuilder> mutableLiveEvent = this.navigationEvent;
        int after = counter + 81;
        controlFlowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return mutableLiveEvent;
    }

    /**
     * Requires a non-null plan. A plan that reports an empty installment list gets the same
     * generic error used by loading, and no navigation happens.
     */
    public final void onPlanSelected(PaymentMethodPlan paymentMethodPlan) {
        int zero = 2 % 2;
        if (paymentMethodPlan.isAnyInstallmentEmpty()) {
            int next = controlFlowCounter + 103;
            controlFlowState = next % 128;
            int parity = next % 2;
            this.errorMessage.postValue(this.resources.getString(com.ixvaza.mpossdk.R.string.error_inesperado));
            int after = controlFlowCounter + 101;
            controlFlowState = after % 128;
            int afterParity = after % 2;
            return;
        }
        // The plan travels to PlanDetailActivity wrapped with Parceler under the
        // PAYMENT_METHOD_PLAN_KEY key. Only the builder is posted, so the observer decides when to
        // start the activity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("PAYMENT_METHOD_PLAN_KEY", Parcels.wrap(paymentMethodPlan));
        this.navigationEvent.postValue(new ActivityIntentBuilder().setClass(PlanDetailActivity.class).setData(bundle));
    }

    /**
     * Returned as LiveData so that only this class can post plan lists.
     */
    public final LiveData<List<PaymentMethodPlan>> getPaymentMethodPlans() {
        int zero = 2 % 2;
        int next = controlFlowState + 45;
        controlFlowCounter = next % 128;
        if (next % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return this.paymentMethodPlans;
    }

    public final LiveData<Boolean> getDeadlinesEnabled() {
        int zero = 2 % 2;
        int next = controlFlowState + 47;
        int state = controlFlowCounter = next % 128;
        int parity = next % 2;
        MutableLiveData<Boolean> liveData = this.deadlinesEnabled;
        int after = state + 17;
        controlFlowState = after % 128;
        if (after % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return liveData;
    }

    public final LiveData<Boolean> getLoading() {
        int zero = 2 % 2;
        int next = controlFlowState + 125;
        int state = controlFlowCounter = next % 128;
        int parity = next % 2;
        MutableLiveData<Boolean> liveData = this.loading;
        int after = state + 35;
        controlFlowState = after % 128;
        if (after % 2 == 0) {
            int fault = 71 / 0;
        }
        return liveData;
    }

    /**
     * Needs a list to have been set first, because getValue returns null before any load succeeds.
     * The value stored by postValue also appears only once the main thread has run the posted
     * task.
     */
    public final void updatePlan(PaymentMethodPlan paymentMethodPlan) {
        int zero = 2 % 2;
        List<PaymentMethodPlan> list = this.paymentMethodPlans.getValue();
        Iterator<PaymentMethodPlan> it = list.iterator();
        int next = controlFlowCounter + 93;
        controlFlowState = next % 128;
        int parity = next % 2;
        // Plans are matched by name with equals, and only the first match is replaced.
        while (it.hasNext()) {
            int step = controlFlowState + 9;
            controlFlowCounter = step % 128;
            PaymentMethodPlan current;
            // The parity of the shared counter picks one of two branches. Both fetch the next plan
            // and compare names the same way.
            if (step % 2 != 0) {
                current = it.next();
                boolean equals = paymentMethodPlan.getName().equals(current.getName());
                int fault = 33 / 0;
                if (!equals) {
                    continue;
                }
            } else {
                current = it.next();
                if (!paymentMethodPlan.getName().equals(current.getName())) {
                    continue;
                }
            }
            // The match is removed and the new plan appended, so it moves to the end. For example,
            // updating B in [A, B, C] yields [A, C, B']. If no name matches, the list is reposted
            // unchanged.
            list.remove(current);
            list.add(paymentMethodPlan);
            break;
        }
        // The same list instance is posted again, so observers get a change notification even
        // though the contents were edited in place.
        this.paymentMethodPlans.postValue(list);
    }

    /**
     * Cancelling simply reloads. Deadlines and loading are reposted and the plan list is replaced
     * from the repository.
     */
    public final void onPlanCancelled() {
        this.loadPaymentMethods();
    }

    // Decodes an obfuscated string through the character table, reading indices from bytes, chars or codes.
    private static void decodeString(int offset, byte[] bytes, char[] chars, int[] codes, java.lang.Object[] result) {
        // Any Throwable, checked or not, leaves through rethrow without being wrapped.
        try {
            int zero = 2 % 2;
            StringDecodeState progress = new StringDecodeState();
            // Works on a local copy of the reference. The mapped table replaces only the local
            // variable.
            char[] table = charTable;
            Throwable failure;
            body: {
                // Each table character is passed as an int to a reflectively found static method,
                // and the returned Character fills a new table. The method is stored in
                // ReflectionRegistry.methodCache under a fixed key, so the class lookup runs only
                // until the first success.
                if (table != null) {
                    int next = decodeFlowCounter + 111;
                    int counter = decodeFlowState = next % 128;
                    int parity = next % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    int after = counter + 77;
                    decodeFlowCounter = after % 128;
                    int afterParity = after % 2;
                    int position = 0;
                    while (position < length) {
                        int step = decodeFlowState + 99;
                        decodeFlowCounter = step % 128;
                        if (step % 2 == 0) {
                            char source = table[position];
                            char mappedChar;
                            try {
                                java.lang.Object[] callArgs = {(int) source};
                                java.lang.Object method = ReflectionRegistry.methodCache.get(398342046);
                                if (method == null) {
                                    // The three loadClass arguments come from platform calls
                                    // combined with constants.
                                    int classIndex = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    float complex = TypedValue.complexToFloat(0);
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionRegistry.loadClass(classIndex,
                                            74 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                                            (char) (31283
                                            - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1))))
                                            .getMethod("", int.class);
                                    ReflectionRegistry.methodCache.put(398342046, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break body;
                            }
                            mapped[position] = mappedChar;
                            continue;
                        }
                        char source = table[position];
                        char mappedChar;
                        try {
                            java.lang.Object[] callArgs = {(int) source};
                            java.lang.Object method = ReflectionRegistry.methodCache.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 10, 73 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (31282 - View.MeasureSpec.getSize(0)))).getMethod("", int.class);
                                ReflectionRegistry.methodCache.put(398342046, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            // Reflective invoke wraps exceptions from the target, so the cause is
                            // thrown when present to surface the original error.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        mapped[position] = mappedChar;
                        position++;
                    }
                    table = mapped;
                }
                // The shift is computed once per decode through another cached reflective method
                // taking charKey. It applies to every output character.
                int key = charKey;
                int shift;
                try {
                    java.lang.Object[] callArgs = {key};
                    java.lang.Object method = ReflectionRegistry.methodCache.get(-648424628);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class loadedClass = (Class) ReflectionRegistry.loadClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 3,
                                1436 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (TextUtils.indexOf("", '0', 0) + 1));
                        byte seed = (byte) 0;
                        byte size = (byte) seed;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(seed, size, (byte) size, name);
                        method = loadedClass.getMethod((String) name[0], int.class);
                        ReflectionRegistry.methodCache.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break body;
                }
                // Output is filled front to back from input read back to front, so the input is
                // reversed. Each character is the mapped table entry at byte plus offset, minus
                // shift.
                if (useByteInput) {
                    // progress is the shared state object handed to the reflective advance method.
                    // Its index and length drive the loop.
                    progress.length = bytes.length;
                    char[] decoded = new char[progress.length];
                    progress.index = 0;
                    int next = decodeFlowCounter + 25;
                    decodeFlowState = next % 128;
                    int parity = next % 2;
                    while (progress.index < progress.length) {
                        decoded[progress.index] = (char) (table[bytes[progress.length - 1
                                - progress.index] + offset] - shift);
                        // The loaded method advances the decode index.
                        try {
                            java.lang.Object[] callArgs = {progress, progress};
                            java.lang.Object method = ReflectionRegistry.methodCache.get(-1829869348);
                            if (method == null) {
                                int classIndex = 4 - KeyEvent.keyCodeFromString("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class loadedClass = (Class) ReflectionRegistry.loadClass(classIndex,
                                        1490 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) TextUtils.getTrimmedLength(""));
                                byte seed = (byte) (nameSeed & 1);
                                byte size = (byte) (seed - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(seed, size, (byte) size, name);
                                method = loadedClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionRegistry.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break body;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // This path subtracts offset from each char instead of adding it as the byte path
                // does. Its index also advances only through the reflective call.
                if (useCharInput) {
                    progress.length = chars.length;
                    char[] decoded = new char[progress.length];
                    progress.index = 0;
                    while (progress.index < progress.length) {
                        decoded[progress.index] = (char) (table[chars[progress.length - 1
                                - progress.index] - offset] - shift);
                        // The loaded method advances the decode index.
                        try {
                            java.lang.Object[] callArgs = {progress, progress};
                            java.lang.Object method = ReflectionRegistry.methodCache.get(-1829869348);
                            if (method == null) {
                                int classIndex = 3 - MotionEvent.axisFromString("");
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loadedClass = (Class) ReflectionRegistry.loadClass(classIndex,
                                        1490 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte seed = (byte) (nameSeed & 1);
                                byte size = (byte) (seed - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(seed, size, (byte) size, name);
                                method = loadedClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionRegistry.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // For the int-code path the index advances directly, with no reflective call per
                // character.
                int nextIndex = 0;
                progress.length = codes.length;
                char[] decoded = new char[progress.length];
                while (true) {
                    progress.index = nextIndex;
                    if (progress.index >= progress.length) {
                        break;
                    }
                    decoded[progress.index] = (char) (table[codes[progress.length - 1
                            - progress.index] - offset] - shift);
                    nextIndex = progress.index + 1;
                }
                String text = new String(decoded);
                int next = decodeFlowState + 73;
                decodeFlowCounter = next % 128;
                int parity = next % 2;
                result[0] = text;
                return;
            }
            // Reached only through break body, after a captured failure. The wrapped cause is
            // preferred over the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the loading LiveData of args[0]. dispatch selects it only when x + y equals 1.
     */
    private static java.lang.Object loadingImpl(java.lang.Object[] args) {
        PaymentTermsViewModel viewModel = (PaymentTermsViewModel) args[0];
        int zero = 2 % 2;
        int next = controlFlowState + 57;
        controlFlowCounter = next % 128;
        int parity = next % 2;
        MutableLiveData<Boolean> liveData = viewModel.loading;
        if (parity != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return liveData;
    }

    /**
     * The two constants sum to 0, so dispatch always returns the errorMessage event. The identity
     * hash only fills the z argument, which does not affect the result.
     */
    public final LiveEvent<String> getErrorMessage() {
        return (LiveEvent) dispatch(new java.lang.Object[]{this}, -1644784861, 1644784861,
                System.identityHashCode(this));
    }

    /**
     * The *Of accessors are static so that the anonymous callback can read private fields. Each
     * also advances the shared counters.
     */
    static Resources resourcesOf(PaymentTermsViewModel viewModel) {
        int zero = 2 % 2;
        int next = controlFlowState + 83;
        int state = controlFlowCounter = next % 128;
        int parity = next % 2;
        Resources resources = viewModel.resources;
        int after = state + 119;
        controlFlowState = after % 128;
        int afterParity = after % 2;
        return resources;
    }

    static MutableLiveData paymentMethodPlansOf(PaymentTermsViewModel viewModel) {
        int zero = 2 % 2;
        int next = controlFlowState + 33;
        controlFlowCounter = next % 128;
        int parity = next % 2;
        MutableLiveData<List<PaymentMethodPlan>> liveData = viewModel.paymentMethodPlans;
        if (parity != 0) {
            throw null;
        }
        return liveData;
    }

    static LogContext logContextOf(PaymentTermsViewModel viewModel) {
        int zero = 2 % 2;
        int next = controlFlowState + 13;
        controlFlowCounter = next % 128;
        int parity = next % 2;
        LogContext logContext = viewModel.logContext;
        if (parity != 0) {
            int fault = 15 / 0;
        }
        return logContext;
    }

    /**
     * Uses the same arguments as the load callbacks, summing to 1, so dispatch returns the loading
     * LiveData.
     */
    static MutableLiveData loadingOf(PaymentTermsViewModel viewModel) {
        return (MutableLiveData) dispatch(new java.lang.Object[]{viewModel}, -1033257841, 1033257842,
                (int) System.currentTimeMillis());
    }

    static MutableLiveEvent errorMessageOf(PaymentTermsViewModel viewModel) {
        int zero = 2 % 2;
        int next = controlFlowCounter + 33;
        controlFlowState = next % 128;
        int parity = next % 2;
        MutableLiveEvent<String> mutableLiveEvent = viewModel.errorMessage;
        if (parity == 0) {
            throw null;
        }
        return mutableLiveEvent;
    }

    // Rebuilds a method name from the running sums over nameBytes.
    private static void decodeName(short start, int size, byte shift, java.lang.Object[] result) {
        // The output length is 1 - 3 * size, so size must be zero or negative for the array to
        // exist. The loop stops once position reaches -3 * size.
        int index = 3 - shift * 4;
        byte[] table = nameBytes;
        int length = size * 3;
        // The first output byte is 101 - 2 * start. Each later byte is the previous value plus the
        // next nameBytes entry, read from the advancing index.
        int value = 101 - start * 2;
        byte[] out = new byte[1 - length];
        int last = 0 - length;
        int position = -1;
        if (table == null) {
            value = index + last;
        }
        while (true) {
            position++;
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // This String constructor takes a high byte of 0, so each char is the unsigned
                // value of its byte.
                result[0] = new String(out, 0);
                return;
            }
            value += table[index];
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is rethrown without a checked
     * declaration. The RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
