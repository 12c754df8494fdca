/*
 * Extension functions that reshape, observe and produce LiveData streams of Operation values,
 * where Success and Error count as completion and Loading as in progress. The map and switchMap
 * variants apply a mapping to one state and rebuild the other states unchanged. The observe
 * helpers attach forever-observers that remove themselves once the operation completes. The
 * MediatorLiveData projections expose one facet of the stream, and the MutableLiveData helpers
 * wrap raw values into Operation states, either synchronously or by posting.
 */
package com.ixvaza.cps.utils.operations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * Only Success reaches mapping, and mapping's returned Operation replaces it, so a successful
 * value can become an Error or Loading. Error and Loading are rebuilt as new objects because their
 * value type changes from TIn to TOut.
 */
fun <E, TIn, TOut> LiveData<Operation<E, TIn>>.mapOperationWhenSuccess(mapping: (data: TIn) -> Operation<E, TOut>) =
    map {
        when (it) {
            is Operation.Success -> mapping(it.value)
            is Operation.Error -> Operation.Error(it.error)
            is Operation.Loading -> Operation.Loading()
        }
    }

/**
 * Wraps mapping's result in Success; for example, Success(3) with { it * 2 } becomes Success(6).
 */
fun <E, TIn, TOut> LiveData<Operation<E, TIn>>.mapValueWhenSuccess(mapping: (data: TIn) -> TOut) =
    mapOperationWhenSuccess {
        val newValue = mapping(it)
        Operation.Success(newValue)
    }


/**
 * Only Loading is replaced by mapping's result. Success and Error come out as new objects that
 * carry the same value or error.
 */
fun <E, T> LiveData<Operation<E, T>>.mapWhenLoading(mapping: () -> Operation<E, T>) =
    map {
        when (it) {
            is Operation.Loading -> mapping()
            is Operation.Error -> Operation.Error(it.error)
            is Operation.Success -> Operation.Success(it.value)
        }
    }

/**
 * mapping receives the whole Success or Error object, so it can turn one into the other. Loading
 * never reaches it.
 */
fun <E, T> LiveData<Operation<E, T>>.mapWhenCompleted(mapping: (Operation<E, T>) -> Operation<E, T>) =
    map {
        when (it) {
            is Operation.Success -> mapping(it)
            is Operation.Error -> mapping(it)
            is Operation.Loading -> Operation.Loading()
        }
    }

/**
 * The explicit type arguments fix the result as Operation<EOut, T>, so the Loading and Success
 * branches, which hold no error, are built with the new error type.
 */
fun <EIn, EOut, T> LiveData<Operation<EIn, T>>.mapValueWhenError(mapping: (EIn) -> EOut) =
    map<Operation<EIn, T>, Operation<EOut, T>> {
        when (it) {
            is Operation.Loading -> Operation.Loading()
            is Operation.Error -> Operation.Error(mapping(it.error))
            is Operation.Success -> Operation.Success(it.value)
        }
    }

/**
 * mapping may recover from an error by returning Success or Loading instead of an Error.
 */
fun <EIn, EOut, T> LiveData<Operation<EIn, T>>.mapWhenError(mapping: (EIn) -> Operation<EOut, T>) =
    map {
        when (it) {
            is Operation.Loading -> Operation.Loading()
            is Operation.Error -> mapping(it.error)
            is Operation.Success -> Operation.Success(it.value)
        }
    }

/**
 * switchMap drops the previous inner LiveData on each new upstream value. For example, if the
 * upstream emits Loading and then Success(id), the output follows the loading stream first and
 * then whatever mapping(id) emits.
 */
fun <E, TIn, TOut> LiveData<Operation<E, TIn>>.switchMapWhenSuccess(mapping: (data: TIn) -> LiveData<Operation<E, TOut>>) =
    switchMap {
        when (it) {
            is Operation.Success -> mapping(it.value)
            is Operation.Error -> OperationUtils.getErrorOperation(it.error)
            is Operation.Loading -> OperationUtils.getLoadingOperation()
        }
    }

fun <E, T> LiveData<Operation<E, T>>.switchMapWhenLoading(mapping: () -> LiveData<Operation<E, T>>) =
    switchMap {
        when (it) {
            is Operation.Success -> OperationUtils.getSuccessOperation(it.value)
            is Operation.Error -> OperationUtils.getErrorOperation(it.error)
            is Operation.Loading -> mapping()
        }
    }

fun <EIn, EOut, T> LiveData<Operation<EIn, T>>.switchMapWhenError(mapping: (error: EIn) -> LiveData<Operation<EOut, T>>) =
    switchMap {
        when (it) {
            is Operation.Success -> OperationUtils.getSuccessOperation(it.value)
            is Operation.Error -> mapping(it.error)
            is Operation.Loading -> OperationUtils.getLoadingOperation()
        }
    }

/**
 * The error and value types may both change, so Loading is rebuilt through OperationUtils with the
 * output types.
 */
fun <EIn, EOut, TIn, TOut> LiveData<Operation<EIn, TIn>>.switchMapWhenCompleted(mapping: (Operation<EIn, TIn>) -> LiveData<Operation<EOut, TOut>>) =
    switchMap {
        when (it) {
            is Operation.Success -> mapping(it)
            is Operation.Error -> mapping(it)
            is Operation.Loading -> OperationUtils.getLoadingOperation()
        }
    }

/**
 * Keeps this LiveData active without a lifecycle owner until the first Success or Error arrives,
 * then removes the observer. If the operation never completes, the observer stays registered. The
 * same instance is returned.
 */
fun <E, T> LiveData<Operation<E, T>>.asHotStream(): LiveData<Operation<E, T>> {
    this.observeForever(object : Observer<Operation<E, T>> {
        override fun onChanged(t: Operation<E, T>) {
            if (t is Operation.Success || t is Operation.Error)
                this@asHotStream.removeObserver(this)
        }
    })
    return this
}

/**
 * Every value, including the final one, is forwarded before removal. If the LiveData already holds
 * a completed value, observeForever delivers it at once and the observer detaches immediately.
 */
fun <E, T> LiveData<Operation<E, T>>.observeToCompletion(observer: Observer<Operation<E, T>>) {

    this.observeForever(object : Observer<Operation<E, T>> {
        override fun onChanged(t: Operation<E, T>) {
            observer.onChanged(t)

            if(t is Operation.Success || t is Operation.Error) {
                this@observeToCompletion.removeObserver(this)
            }
        }
    })

}

fun <E, T> LiveData<Operation<E, T>>.observeToCompletion(block: (t: Operation<E, T>) -> Unit) = observeToCompletion(Observer { block(it) })


/**
 * Only Success detaches the observer, so Error values are ignored and the observer stays
 * registered. Removal happens before block runs, so a value that block sets on this same LiveData
 * is not seen by this observer.
 */
fun <E, T> LiveData<Operation<E, T>>.observeToSuccess(block: (t: T) -> Unit = {}) {
    this.observeForever(object : Observer<Operation<E, T>> {
        override fun onChanged(t: Operation<E, T>) {
            if (t is Operation.Success) {
                this@observeToSuccess.removeObserver(this)
                block(t.value)
            }
        }
    })
}

/**
 * Emits true for Loading and false for Success or Error. It does so only while the result itself
 * has an active observer.
 */
fun <E, T> LiveData<Operation<E, T>>.isLoading(): LiveData<Boolean> {
    val inProgress = MediatorLiveData<Boolean>()

    inProgress.addSource(this) {
        inProgress.value = it is Operation.Loading
    }
    return inProgress
}

/**
 * Loading and Error emit nothing, so observers keep the last successful value.
 */
fun <E, T> LiveData<Operation<E, T>>.onSuccess(): LiveData<T> {

    val onSuccess = MediatorLiveData<T>()

    onSuccess.addSource(this) {
        if (it is Operation.Success)
            onSuccess.value = it.value
    }

    return onSuccess
}


fun <E, T> LiveData<Operation<E, T>>.onError(): LiveData<E> {

    val onError = MediatorLiveData<E>()

    onError.addSource(this) {
        if (it is Operation.Error)
            onError.value = it.error
    }

    return onError
}

/**
 * Success and Error both emit Unit, so a caller cannot tell them apart from this stream.
 */
fun <E, T> LiveData<Operation<E, T>>.onComplete(): LiveData<Unit> {

    val onOperationCompleted = MediatorLiveData<Unit>()
    onOperationCompleted.addSource(this) {
        if (it is Operation.Success || it is Operation.Error) {
            onOperationCompleted.value = Unit
        }
    }

    return onOperationCompleted
}

/**
 * Passes completed operations through unchanged and drops Loading.
 */
fun <E, T> LiveData<Operation<E, T>>.operationCompleted(): LiveData<Operation<E, T>> {
    val operationCompleted = MediatorLiveData<Operation<E, T>>()
    operationCompleted.addSource(this) {
        if (it is Operation.Success || it is Operation.Error) {
            operationCompleted.value = it
        }
    }

    return operationCompleted
}

fun <E, T> MutableLiveData<Operation<E, T>>.setLoading() {
    value = Operation.Loading()
}


/**
 * Safe to call off the main thread. If several posts happen before the main thread runs, only the
 * last one is delivered.
 */
fun <E, T> MutableLiveData<Operation<E, T>>.postLoading() {
    postValue(Operation.Loading())
}

fun <E, T> MutableLiveData<Operation<E, T>>.setSuccess(value: T) {
    this.value = Operation.Success(value)
}

fun <E, T> MutableLiveData<Operation<E, T>>.setError(error: E) {
    this.value = Operation.Error(error)
}


fun <E, T> MutableLiveData<Operation<E, T>>.postSuccess(value: T) {
    this.postValue(Operation.Success(value))
}

fun <E> MutableLiveData<Operation<E, Unit>>.setSuccess() {
    this.value = Operation.Success.Event()
}

fun <E> MutableLiveData<Operation<E, Unit>>.postSuccess() {
    this.postValue(Operation.Success.Event())
}

fun <E, T> MutableLiveData<Operation<E, T>>.postError(error: E) {
    this.postValue(Operation.Error(error))
}

/**
 * block runs each time a Success arrives while the result is observed. The value is then
 * re-emitted as a fresh success LiveData.
 */
fun <E, T> LiveData<Operation<E, T>>.doWhenSuccess(block: (data: T) -> Unit) = switchMapWhenSuccess {
    block(it)
    OperationUtils.getSuccessOperation(it)
}

fun <E, T> LiveData<Operation<E, T>>.doWhenLoading(block: () -> Unit) = switchMapWhenLoading {
    block()
    OperationUtils.getLoadingOperation()
}

fun <E, T> LiveData<Operation<E, T>>.doWhenError(block: (error: E) -> Unit) =
    switchMapWhenError {
        block(it)
        OperationUtils.getErrorOperation(it)
    }

/**
 * Uses map rather than switchMap, so the same Operation object passes through after block.
 */
fun <E, T> LiveData<Operation<E, T>>.doWhenCompleted(block: (operation: Operation<E, T>) -> Unit) =
    mapWhenCompleted {
        block(it)
        it
    }

typealias Function0<E, T> = () -> LiveData<Operation<E, T>>

/**
 * operation runs immediately at call time, not when the returned LiveData is observed.
 */
fun <E> before(operation: () -> Unit): LiveData<Operation<E, Unit>> {
    operation()
    return OperationUtils.getSuccessOperationEvent()
}

/**
 * Allows at most 1 + maxRetries calls to operation. With maxRetries = 2: the error at retryCount 0
 * retries, the error at 1 retries, and at 2 the check 2 < 2 fails, so the error is emitted. A
 * maxRetries of 0 or less never retries.
 */
fun <E, T> retryWhenError(
    operation: Function0<E, T>,
    maxRetries: Int,
    shouldRetryWhen: (error: E) -> Boolean,
    retryCount: Int = 0
): LiveData<Operation<E, T>> {

    // Each retry calls operation() again to get a fresh LiveData. Because switchMap works only
    // while observed, retries happen only while the result has an observer.
    return operation().switchMapWhenError {
        if (retryCount < maxRetries && shouldRetryWhen(it)) retryWhenError(
            operation,
            maxRetries,
            shouldRetryWhen,
            retryCount + 1
        ) else OperationUtils.getErrorOperation(it)
    }
}

/**
 * Operation Success Extension
 */
fun <E, T> LiveData<Operation<E, T>>.operationSuccess(): LiveData<T> {
    // Each call creates a new mediator, the same as calling onSuccess directly.
    return this.onSuccess()
}

/**
 * Operation Loading Extension
 */
fun <E, T> LiveData<Operation<E, T>>.operationLoading(): LiveData<Boolean> {
    return this.isLoading()
}

/**
 * Operation Error extension
 */
fun <E, T> LiveData<Operation<E, T>>.operationError(): LiveData<E> {
    return this.onError()
}
