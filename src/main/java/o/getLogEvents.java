/*
 * RecyclerView adapter whose model list is replaced through an asynchronous differ.
 * CipherOutputStream(models) either starts a background diff or builds an immediate result. The
 * outcome comes back as a CreateEditProductResult, which isValidPerfMetric uses to set the item
 * count and send change notifications. Holder attach and detach, binding, unbinding, sticky-header
 * checks and swallowed exceptions are forwarded to the AppMeasurementReceiver listener. The
 * current models are read from the differ's createTranslationAppearAnimator list, which the id
 * lookup also scans.
 */
package o;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class getLogEvents extends intersectIPRange implements Mutex.CipherOutputStream {
    /**
     * Item comparison for the differ: one check compares models by id, the other by equals, and
     * the third builds a getPlaceholderTextAppearance payload from the old model.
     */
    private static final ensureAllowedResponseExtensionsIsMutable.addByteArrays<removeAllCanonicalQueryParameters<?>> diffCallback = new ensureAllowedResponseExtensionsIsMutable.addByteArrays() {
        @Override
        public final boolean CipherOutputStream(java.lang.Object oldItem, java.lang.Object newItem) {
            return ((removeAllCanonicalQueryParameters) oldItem).equals((removeAllCanonicalQueryParameters) newItem);
        }

        @Override
        public final boolean JCERSAPublicKey(java.lang.Object oldItem, java.lang.Object newItem) {
            return ((removeAllCanonicalQueryParameters) oldItem).id() == ((removeAllCanonicalQueryParameters) newItem).id();
        }

        @Override
        public final java.lang.Object addByteArrays(java.lang.Object oldItem, java.lang.Object newItem) {
            return new getPlaceholderTextAppearance((removeAllCanonicalQueryParameters) oldItem);
        }
    };
    /**
     * Set only from a dispatched diff result, so getItemCount reports the size of the last
     * delivered list, not of one still being diffed.
     */
    private int itemCount;
    /**
     * Registered as a data observer in the constructor; its JCERSAPublicKey flag is true only
     * while a diff result is being dispatched.
     */
    final isCryptoAllowed stateHolder = new isCryptoAllowed();
    final List<getImageSettingsContractForUri> pendingUpdates = new ArrayList();
    final AppMeasurementReceiver listener;
    final Mutex asyncDiffer;

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Calls super.JCERSAPublicKey, not this class's override, so the listener hears about the
        // attach once rather than twice.
        super.JCERSAPublicKey((getPackageBytes) holder);
        AppMeasurementReceiver listener = this.listener;
        removeAllCanonicalQueryParameters childModel = ((getPackageBytes) holder).isValidPerfMetric;
        if (childModel != null) {
            listener.onViewAttachedToWindow((getPackageBytes) holder, childModel);
            return;
        }
        throw new IllegalStateException("This holder is not currently bound.");
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Uses the super method for the same reason, so the detach reaches the listener only once.
        super.isValidPerfMetric((getPackageBytes) holder);
        AppMeasurementReceiver listener = this.listener;
        removeAllCanonicalQueryParameters childModel = ((getPackageBytes) holder).isValidPerfMetric;
        if (childModel != null) {
            listener.onViewDetachedFromWindow((getPackageBytes) holder, childModel);
            return;
        }
        throw new IllegalStateException("This holder is not currently bound.");
    }

    getLogEvents(AppMeasurementReceiver listener, Handler handler) {
        this.listener = listener;
        // The adapter itself is passed to the differ as its callback, along with the shared
        // diffCallback.
        this.asyncDiffer = new Mutex(handler, this, diffCallback);
        registerAdapterDataObserver(this.stateHolder);
    }

    @Override
    protected final void CipherOutputStream(RuntimeException exception) {
        this.listener.onExceptionSwallowed(exception);
    }

    @Override
    final List<? extends removeAllCanonicalQueryParameters<?>> CipherOutputStream() {
        return this.asyncDiffer.createTranslationAppearAnimator;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    final void CipherOutputStream(setPrincipalEmailBytes models) {
        List<? extends removeAllCanonicalQueryParameters<?>> list = this.asyncDiffer.createTranslationAppearAnimator;
        // Detect current models that were changed after being bound, before diffing against them
        if (!(list.isEmpty() || ((removeAllCanonicalQueryParameters) list.get(0)).validationOwner == null)) {
            int i = 0;
            while (i < list.size()) {
                ((removeAllCanonicalQueryParameters) list.get(i)).isValidPerfMetric("The model was changed between being bound and when models were rebuilt", i);
                i++;
            }
        }
        Mutex mutex = this.asyncDiffer;
        int generation;
        List previousList;
        // Generation and previous list are read in one synchronized block so that they belong to
        // the same submission.
        synchronized (mutex) {
            generation = mutex.addByteArrays.CipherOutputStream();
            previousList = mutex.JCERSAPublicKey;
        }
        CreateEditProductResult result;
        // Same list reference: no diff is computed, and the previous list (empty if null) is used
        // on both sides.
        if (models == previousList) {
            if (previousList == null) {
                previousList = Collections.emptyList();
            }
            result = new CreateEditProductResult(previousList, previousList, null);
            dispatchWithContextkotlinx_coroutines_core.createTranslationAppearAnimator.execute(new Mutex$3(mutex, models, generation, result));
        } else {
            // A diff is computed only when both lists are non-empty, and it runs on the
            // mutex.CipherOutputStream executor.
            if (models != null) {
                if (!models.isEmpty()) {
                    if (previousList != null) {
                        if (!previousList.isEmpty()) {
                            Mutex.JCERSAPublicKey callback = new Mutex.JCERSAPublicKey(previousList, models, mutex.isValidPerfMetric);
                            mutex.CipherOutputStream.execute(new Mutex$1(mutex, callback, generation, models, previousList));
                            return;
                        }
                    }
                    result = new CreateEditProductResult(Collections.EMPTY_LIST, models, null);
                    dispatchWithContextkotlinx_coroutines_core.createTranslationAppearAnimator.execute(new Mutex$3(mutex, models, generation, result));
                    return;
                }
            }
            // The new list is null or empty. Example: previous [A, B] gives a result from [A, B]
            // to empty, while a null or empty previous list gives a null result. Mutex$3 gets a
            // null list in both cases.
            if (!(previousList == null || previousList.isEmpty())) {
                result = new CreateEditProductResult(previousList, Collections.EMPTY_LIST, null);
            } else {
                result = null;
            }
            dispatchWithContextkotlinx_coroutines_core.createTranslationAppearAnimator.execute(new Mutex$3(mutex, null, generation, result));
        }
    }

    @Override
    public final void isValidPerfMetric(CreateEditProductResult diffResult) {
        // The count is set before any notification is sent, so getItemCount already matches what
        // the notifications describe.
        this.itemCount = diffResult.addByteArrays.size();
        this.stateHolder.JCERSAPublicKey = true;
        setCashinFeeAmount updateCallback = new AutoValue_CrashlyticsReport_Session_User1(this);
        ensureAllowedResponseExtensionsIsMutable.CipherOutputStream diff = diffResult.isValidPerfMetric;
        // A computed diff is given the update callback. Without one, a result with only
        // createTranslationAppearAnimator filled sends (0, size) to JCERSAPublicKey, for example 3
        // items give JCERSAPublicKey(0, 3). One with only addByteArrays filled sends its range to
        // createTranslationAppearAnimator. Both filled, or neither, sends nothing.
        if (diff != null) {
            diff.isValidPerfMetric(updateCallback);
        } else if (diffResult.addByteArrays.isEmpty() && !diffResult.createTranslationAppearAnimator.isEmpty()) {
            updateCallback.JCERSAPublicKey(0, diffResult.createTranslationAppearAnimator.size());
        } else if (!(diffResult.addByteArrays.isEmpty() || !diffResult.createTranslationAppearAnimator.isEmpty())) {
            updateCallback.createTranslationAppearAnimator(0, diffResult.addByteArrays.size());
        }
        this.stateHolder.JCERSAPublicKey = false;
        int size = this.pendingUpdates.size() - 1;
        while (size >= 0) {
            getImageSettingsContractForUri observer = (getImageSettingsContractForUri) this.pendingUpdates.get(size);
            size--;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.listener.onAttachedToRecyclerViewInternal(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.listener.onDetachedFromRecyclerViewInternal(recyclerView);
    }

    @Override
    public final void JCERSAPublicKey(getPackageBytes holder) {
        super.JCERSAPublicKey(holder);
        AppMeasurementReceiver listener = this.listener;
        removeAllCanonicalQueryParameters childModel = holder.isValidPerfMetric;
        if (childModel != null) {
            listener.onViewAttachedToWindow(holder, childModel);
            return;
        }
        throw new IllegalStateException("This holder is not currently bound.");
    }

    @Override
    public final void isValidPerfMetric(getPackageBytes holder) {
        super.isValidPerfMetric(holder);
        AppMeasurementReceiver listener = this.listener;
        removeAllCanonicalQueryParameters childModel = holder.isValidPerfMetric;
        if (childModel != null) {
            listener.onViewDetachedFromWindow(holder, childModel);
            return;
        }
        throw new IllegalStateException("This holder is not currently bound.");
    }

    @Override
    protected final void JCERSAPublicKey(getPackageBytes holder, removeAllCanonicalQueryParameters<?> model, int i, removeAllCanonicalQueryParameters<?> previousModel) {
        // Binding is forwarded with the position and the model previously bound to the holder.
        this.listener.onModelBound(holder, model, i, previousModel);
    }

    @Override
    protected final void CipherOutputStream(getPackageBytes holder, removeAllCanonicalQueryParameters<?> model) {
        this.listener.onModelUnbound(holder, model);
    }

    @Override
    public final int createTranslationAppearAnimator(removeAllCanonicalQueryParameters<?> model) {
        int size = this.asyncDiffer.createTranslationAppearAnimator.size();
        for (int i = 0; i < size; i++) {
            if (((removeAllCanonicalQueryParameters) this.asyncDiffer.createTranslationAppearAnimator.get(i)).id() == model.id()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final hashPrivateKeyBlock addByteArrays() {
        return super.addByteArrays();
    }

    @Override
    public final boolean addByteArrays(int i) {
        // Whether position i is a sticky header is decided by the listener.
        return this.listener.isStickyHeader(i);
    }

    @Override
    final boolean isValidPerfMetric() {
        return true;
    }
}
