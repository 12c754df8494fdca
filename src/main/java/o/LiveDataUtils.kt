/*
 * Extension functions, plus an object that exposes them by name to Java, derive new LiveData from
 * LiveData of Resource. Each derivation makes a MediatorLiveData, subscribes it to the source
 * through a FunctionObserver, and writes a filtered or mapped value on each change. Where a
 * callback only takes present data, non-present resources go through map(ResourceSentinel)
 * instead. A MediatorLiveData only listens to its sources while it is itself observed. The
 * set-style helpers assign value and must run on the main thread, while the post-style helpers use
 * postValue and may run on any thread.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import common.Result


/**
 * No state is filtered here: every source value, whatever its status, is written through
 * request.map(function).
 */
internal fun <T, E> LiveData<Resource<T>>.mapResource(
        function: (T) -> Resource<E>): MediatorLiveData<Resource<E>> {

    val callable = MediatorLiveData<Resource<E>>()

    callable.addSource(this,
            FunctionObserver { request ->
                callable.value = request.map(function)
            })

    return callable
}


/**
 * Present data goes only to function and is never written to the returned LiveData, so that output
 * only ever receives non-present resources.
 */
internal fun <T, E> LiveData<Resource<T>>.ifPresent(
        function: (T) -> Unit): MutableLiveData<Resource<E>> {

    val callable = MediatorLiveData<Resource<E>>()

    callable.addSource(this,
            FunctionObserver { request ->
                if (request.isPresent) {
                    function(request.data)

                } else {
                    callable.value = request.map(ResourceSentinel)
                }
            })

    return callable
}


/**
 * Unlike ifPresent, function also gets the output LiveData, so present data can produce any value
 * there, at once or later.
 */
internal fun <T, E> LiveData<Resource<T>>.ifPresentWithOutput(
        function: (T, MutableLiveData<Resource<E>>) -> Unit): MutableLiveData<Resource<E>> {

    val callable = MediatorLiveData<Resource<E>>()

    callable.addSource(this,
            FunctionObserver { request ->
                if (request.isPresent) {
                    function(request.data, callable)

                } else {
                    callable.value = request.map(ResourceSentinel)
                }
            })

    return callable
}


/**
 * Non-present resources are dropped, so the output keeps the last present data through loading and
 * error states.
 */
internal fun <T> LiveData<Resource<T>>.dataOnly(): LiveData<T> {

    val callable = MediatorLiveData<T>()

    callable.addSource(this,
            FunctionObserver { request ->
                if (request.isPresent) {
                    callable.value = request.data
                }
            })

    return callable
}


/**
 * Only error resources are passed on, so the output keeps the last error while other states
 * arrive.
 */
internal fun <T> LiveData<Resource<T>>.errorInfo(): LiveData<ErrorInfo2> {

    val callable = MediatorLiveData<ErrorInfo2>()

    callable.addSource(this,
            FunctionObserver { request ->
                if (request.isError) {
                    callable.value = request.error
                }
            })

    return callable
}


/**
 * Only the conflicted type keeps an explicit type in the posted error; every other type uses the
 * overload without one. Several posts before the main thread runs deliver only the last.
 */
fun <T> MutableLiveData<Resource<T>>.postLegacyError(legacy: RepositoryErrorLegacy) {

    when (legacy.type) {
        RepositoryErrorType.OperationIsConflicted -> {
            postValue(Resource.error(ErrorInfo2.Type.Conflicted, legacy.message, legacy.details))
        }
        else -> {
            postValue(Resource.error(legacy.message, legacy.details))
        }
    }
}


/**
 * The error is rebuilt from its type and details alone, so error.message is not carried over.
 */
fun <T> MutableLiveData<Resource<T>>.setError(error: ErrorInfo2) {

    value = Resource.errorOf(error.type, error.details)
}


/**
 * The check reads the current value, not one still pending from postValue, so two calls before
 * delivery can both post.
 */
fun <T> MutableLiveData<Resource<T>>.postIfChanged() {

    val valueResourceSentinel = Resource.reset<T>()

    if (value != valueResourceSentinel) {
        postValue(valueResourceSentinel)
    }
}


/**
 * setValue notifies observers even for an equal value, so skipping the assignment avoids a
 * repeated notification.
 */
fun <T> MutableLiveData<Resource<T>>.setIfChanged() {

    val valueResourceSentinel = Resource.reset<T>()

    if (value != valueResourceSentinel) {
        value = valueResourceSentinel
    }
}


/**
 * Same check as postIfChanged, with Resource.unset in place of Resource.reset.
 */
fun <T> MutableLiveData<Resource<T>>.postUnsetIfChanged() {

    val unsetResource = Resource.unset<T>()

    if (value != unsetResource) {
        postValue(unsetResource)
    }
}


/**
 * A LiveData with no value yet counts as not loading; isPresent below treats it the same way.
 */
internal fun <T> LiveData<Resource<T>>.isLoading(): Boolean {
    return value?.isLoading == true
}


internal fun <T> LiveData<Resource<T>>.isPresent(): Boolean {
    return value?.isPresent == true
}


/**
 * The checks run in order, so a resource that matches more than one takes the first: present
 * before error before loading. For an error resource, error!! throws if error is null.
 */
internal fun <E, T> Resource<T>.resultOf(
        onCaseDefault: () -> Result<E, T>,
        onCaseError: (ErrorInfo2) -> Result<E, T>): Result<E, T> {

    return when {
        isPresent -> Result.Success(data)
        isError -> onCaseError(error!!)
        isLoading -> Result.Loading()
        else -> onCaseDefault()
    }
}


/**
 * Each source value is converted with resultOf on the main thread; the same two callbacks are
 * reused for every value.
 */
internal fun <E, T> LiveData<Resource<T>>.resultLiveData(
        onCaseDefault: () -> Result<E, T>,
        onCaseError: (ErrorInfo2) -> Result<E, T>): LiveData<Result<E, T>> {

    return map { it.resultOf(
            onCaseDefault = onCaseDefault,
            onCaseError = onCaseError)
    }
}

/**
 * The helpers above for callers that name them through the class, Java code among them.
 */
object LiveDataUtils {
    /** Calls [block] with each value of [source] and the returned LiveData, which it fills. */
    @JvmStatic
    fun <R, S> mediate(source: LiveData<S>, block: (S, MutableLiveData<R>) -> Unit): ResultLiveData<R> =
        ResultLiveData.mediate(source, block)

    /** Like [mediate], for present data only; other states are not passed on. */
    @JvmStatic
    @JvmName("mediatePresent")
    fun <R, S> mediate(source: LiveData<Resource<S>>, block: (S, MutableLiveData<R>) -> Unit): ResultLiveData<R> =
        ResultLiveData.transformAsMutable(source, block) as ResultLiveData<R>

    /** Follows [source], calling [block] with each of its values; [block] fills the result. */
    @JvmStatic
    fun <S, R> transform(source: LiveData<S>, block: (S) -> Unit): ResultLiveData<R> {
        val result = ResultLiveData<R>()
        result.addSource(source) { block(it) }
        return result
    }

    /**
     * Delegates to the androidx map, so function runs on the main thread for each source value.
     */
    @JvmStatic
    fun <A, B> map(source: LiveData<A>, function: (A) -> B): LiveData<B> = source.map(function)

    /** The same LiveData, read-only. */
    @JvmStatic
    fun <T> toLiveData(source: LiveData<T>): LiveData<T> = source

    /**
     * A value passes only if it is not equal to the previous one; the first value always passes.
     */
    @JvmStatic
    fun <T> distinct(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

    /**
     * Must run on the main thread; any data held before is replaced by the loading resource.
     */
    @JvmStatic
    fun <T> setLoading(target: MutableLiveData<Resource<T>>) {
        target.value = Resource.loading()
    }

    /** Like setLoading, from any thread. */
    @JvmStatic
    fun <T> notifyLoading(target: MutableLiveData<Resource<T>>) {
        target.postValue(Resource.loading())
    }

    /**
     * Delegates to postLegacyError, so conflicted errors keep their type.
     */
    @JvmStatic
    fun <T> postError(target: MutableLiveData<Resource<T>>, error: RepositoryErrorLegacy) =
        target.postLegacyError(error)

    /** Drops the value held while a new one loads. */
    @JvmStatic
    fun <T> resetValue(target: MutableLiveData<Resource<T>>) {
        // Posted, so if a value is set on the main thread before this post is delivered, the reset
        // overwrites it.
        target.postValue(Resource.reset())
    }

    /** Drops the value held, so observers starting now get nothing until the next one. */
    @JvmStatic
    fun <T> reset(target: MutableLiveData<T>) {
        // Active observers are notified with null as well.
        target.value = null
    }

    @JvmStatic
    fun <T> errorsOf(source: LiveData<Resource<T>>): LiveData<ErrorInfo2> = source.errorInfo()

    @JvmStatic
    fun <T> dataOf(source: LiveData<Resource<T>>): LiveData<T> = source.dataOnly()

    /**
     * Same as dataOf; each call makes a new mediator.
     */
    @JvmStatic
    fun <T> presentValues(source: LiveData<Resource<T>>): LiveData<T> = source.dataOnly()

    /** A read-only view of [source]; toEvent is its name where the values are one-shot events. */
    @JvmStatic
    fun <T> readOnly(source: LiveData<T>): ObservableValue<T> = ObservableValue(source)

    /**
     * Builds the same wrapper as readOnly.
     */
    @JvmStatic
    fun <T> toEvent(source: LiveData<T>): ObservableValue<T> = ObservableValue(source)

    /**
     * Each new source value drops the LiveData returned for the previous one.
     */
    @JvmStatic
    fun <X, Y> switchMap(source: LiveData<X>, function: (X) -> LiveData<Y>): LiveData<Y> =
        source.switchMap(function)

    /** Sets [value], labelled, as the error that [target] holds. */
    @JvmStatic
    fun <E> emit(target: MutableLiveData<Labeled<E>>, value: E) {
        // Must run on the main thread.
        target.value = Labeled(value)
    }

    /** Clears the error that [target] holds. */
    @JvmStatic
    fun <E> clear(target: MutableLiveData<Labeled<E>>) {
        target.value = Labeled.empty()
    }

    @JvmStatic
    fun <S> addSource(target: MediatorLiveData<*>, source: LiveData<S>, observer: (S) -> Unit) {
        // Each call wraps observer in a new lambda, and MediatorLiveData.addSource throws if
        // source was already added with a different observer, so calling this twice with the same
        // source fails.
        target.addSource(source) { observer(it) }
    }

    /** Runs [combiner] on [target]'s behalf with the latest values of both sources, once both have one. */
    @JvmStatic
    fun <A, B> combine(target: MediatorLiveData<*>, a: LiveData<A>, b: LiveData<B>, combiner: (A, B) -> Unit) {
        // Goes through combineAll, so combiner first runs only once a and b have each emitted.
        combineAll(target, listOf(a, b)) { v ->
            @Suppress("UNCHECKED_CAST")
            combiner(v[0] as A, v[1] as B)
        }
    }

    @JvmStatic
    fun <A, B, C, D> combine4(
        target: MediatorLiveData<*>, a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>,
        combiner: CombineFunction4<A, B, C, D>
    ) {
        combineAll(target, listOf(a, b, c, d)) { v ->
            @Suppress("UNCHECKED_CAST")
            combiner.invoke(v[0] as A, v[1] as B, v[2] as C, v[3] as D)
        }
    }

    /**
     * values and seen belong to this one call and are shared by the observers of all sources. A
     * null emission still counts as seen. For example, a emits 1 and b nothing: no call; b emits
     * 2: combiner gets [1, 2]; a emits 3: combiner gets [3, 2].
     */
    private fun combineAll(target: MediatorLiveData<*>, sources: List<LiveData<*>>, combiner: (Array<Any?>) -> Unit) {
        val values = arrayOfNulls<Any?>(sources.size)
        val seen = BooleanArray(sources.size)
        sources.forEachIndexed { index, source ->
            target.addSource(source) { value ->
                values[index] = value
                seen[index] = true
                // copyOf gives combiner a snapshot, so later emissions do not change an array it
                // kept.
                if (seen.all { it }) combiner(values.copyOf())
            }
        }
    }
}
