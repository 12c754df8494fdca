package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixvaza.cps.utils.viewModel.switchMap

val <T> LiveData<T>.distinctLiveData: LiveData<T>
    get() = distinctUntilChangedLiveData(this) { it }

/** Passes on a value of [source] only when its [key] differs from the last one passed on. */
private fun <T, K> distinctUntilChangedLiveData(source: LiveData<T>, key: (T) -> K): LiveData<T> {
    val result = MediatorLiveData<T>()
    var first = true
    var last: K? = null
    result.addSource(source) { value ->
        val current = key(value)
        if (first || current != last) {
            first = false
            last = current
            result.value = value
        }
    }
    return result
}

/**
 * Adds [data] as a source of this mediator and posts every value it emits.
 */
fun <T> MediatorLiveData<T>.addPostingSource(data: LiveData<T>) {
    // postValue hands the value to the main thread, and if several posts arrive before it runs,
    // only the last one is delivered.
    addSource(data) { postValue(it) }
}

/**
 * Wraps this [LiveData] in a [MediatorLiveData] that mirrors its values.
 */
fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> {
    val mediator = MediatorLiveData<T>()
    // The mediator only mirrors values while it has active observers; setting its value directly
    // is overwritten by the next emission of the source.
    mediator.addSource(this) { mediator.value = it }
    return mediator
}

/**
 * Sets the current value again so observers are notified, if there is one.
 */
fun <T> MutableLiveData<T>.refresh() {
    if (value != null) {
        // Reassigning the same value re-dispatches it to active observers. A null value is never
        // re-sent, so refresh does nothing until a value is set.
        value = value
    }
}


fun <T, A, B> MediatorLiveData<T?>.combineTwo(
    data1: LiveData<A>, data2: LiveData<B>,
    condition: (value1: A, value2: B) -> Boolean,
    handleCallback: (value1: A, value2: B) -> Unit
) {
    SourceCombiner(
        this,
        listOf(data1, data2),
        equalsFunction = { list ->
            condition(list[0] as A, list[1] as B)
        },
        onChanged = { list ->
            handleCallback(list[0] as A, list[1] as B)
        })
}


fun <T, A, B, C> MediatorLiveData<T?>.combineThree(
    data1: LiveData<A>, data2: LiveData<B>, data3: LiveData<C>,
    condition: (value1: A, value2: B, value3: C) -> Boolean,
    handleCallback: (value1: A, value2: B, value3: C) -> Unit
) {
    SourceCombiner(
        this,
        listOf(data1, data2, data3),
        equalsFunction = { list ->
            condition(list[0] as A, list[1] as B, list[2] as C)
        },
        onChanged = { list ->
            handleCallback(list[0] as A, list[1] as B, list[2] as C)
        })
}


fun <T, A, B> MediatorLiveData<T?>.combineTwoUnit(
    data1: LiveData<A>,
    data2: LiveData<B>,
    handleCallback: (value1: A, value2: B) -> Unit
) {
    // The twoNotNull condition guarantees both values are non-null before the callback, so the !!
    // here cannot throw.
    combineTwo(
        data1,
        data2,
        condition = twoNotNull,
        handleCallback = { value1, value2 ->
            handleCallback(value1!!, value2!!)
        }
    )
}

fun <T, A, B, C> MediatorLiveData<T?>.combineThreeUnit(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    handleCallback: (value1: A, value2: B, value3: C) -> Unit
) {
    // threeNotNull guarantees all three values are non-null, so the !! casts are safe only because
    // of this condition.
    combineThree(
        data1,
        data2,
        data3,
        condition = threeNotNull,
        handleCallback = { value1, value2, value3 ->
            handleCallback(value1!!, value2!!, value3!!)
        }
    )
}

fun <T, A, B, C, D> MediatorLiveData<T?>.combineFour(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    handleCallback: (value1: A, value2: B, value3: C, value4: D) -> Unit
) {
    SourceCombiner(
        this,
        listOf(data1, data2, data3, data4),
        equalsFunction = { list -> fourNotNull(list[0], list[1], list[2], list[3]) },
        onChanged = { l -> handleCallback(l[0]!! as A, l[1]!! as B, l[2]!! as C, l[3]!! as D) }
    )
}

fun <T, A, B, C, D, E, F> MediatorLiveData<T?>.combineSix(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    data5: LiveData<E>,
    data6: LiveData<F>,
    handleCallback: (value1: A, value2: B, value3: C, value4: D, value5: E, value6: F) -> Unit
) {
    SourceCombiner(
        this,
        listOf(data1, data2, data3, data4, data5, data6),
        equalsFunction = { list -> sixNotNull(list[0], list[1], list[2], list[3], list[4], list[5]) },
        onChanged = { l ->
            handleCallback(
                l[0]!! as A,
                l[1]!! as B,
                l[2]!! as C,
                l[3]!! as D,
                l[4]!! as E,
                l[5]!! as F
            )
        }
    )
}

/**
 * Creates a mediator that calls [onZip] with the values of this LiveData and [other]
 * whenever this LiveData changes and both values are set.
 */
fun <S, T, A> LiveData<T>.zipLiveData(
    other: LiveData<A>,
    onZip: (MediatorLiveData<S?>, T, A) -> Unit
): MediatorLiveData<S?> {
    val condition = twoNotNull
    val handleCallback: (MediatorLiveData<S?>, T, A) -> Unit = { mediator, value1, value2 ->
        onZip(mediator, value1!!, value2!!)
    }
    val mediator = MediatorLiveData<S?>()
    val sources = listOf(other)
    // Index 0 is this LiveData's value and index 1 is other's, because the list is built as
    // listOf(value) + sources.
    val conditionFunction: (List<Any?>) -> Boolean = { values -> condition(values[0], values[1]) }
    val onChanged: (List<Any?>) -> Unit = { values ->
        handleCallback(mediator, values[0] as T, values[1] as A)
    }
    // Only emissions of this LiveData trigger onZip; other is read by its current value and never
    // triggers, so an update to other alone is not seen until this emits again.
    mediator.addSource(this) { value ->
        val values = listOf<Any?>(value) + sources.map { it.value }
        if (conditionFunction(values)) {
            onChanged(values)
        }
    }
    for (source in sources) {
        // The empty observer keeps other active while the mediator is observed, so other.value
        // stays current for the read above.
        mediator.addSource(source) { }
    }
    return mediator
}


/**
 * Observes a [LiveData] until the `observer` is executed.
 * The [observer] added via this method is invoked only once and then removed
 *
 * @param observer The observer that will receive the events
 */
fun <T> LiveData<T>.observeOnce(observer: (t: T?) -> Unit) {
    // observeForever has no lifecycle owner; if no value is ever dispatched, this observer stays
    // registered.
    observeForever(object : Observer<T?> {
        override fun onChanged(value: T?) {
            // The observer is removed before invoking the callback, so a callback that sets this
            // LiveData again does not re-enter it.
            removeObserver(this)
            observer.invoke(value)
        }
    })
}

/**
 * A stentence for using {@link switchMap} operator nice and simple
 */
infix fun <X, Y> LiveData<X>.switchMapLiveData(function: (X) -> LiveData<Y>): LiveData<Y> =
    switchMap(function)

fun <T> MutableLiveData<Labeled<T>>.postLabeled(
    value: T,
    label: String? = null,
    subLabel: String? = null
) = postValue(Labeled(value, label, subLabel))

fun <T> MutableLiveData<Labeled<T>>.postLabeledDefault() =
    postValue(Labeled.empty<T>())

fun <T> MutableLiveData<Labeled<T>>.setLabeled(
    value: T,
    label: String? = null,
    subLabel: String? = null
) {
    this.value = Labeled(value, label, subLabel)
}

fun <T> MutableLiveData<Labeled<T>>.setLabeledDefault() {
    this.value = Labeled.empty()
}

fun <T> LiveData<T>.observableValueOf() = ObservableValue(this)

fun <T> LiveData<T>.filterLiveData(predicate: (T) -> Boolean): LiveData<T> =
    MediatorLiveData<T>().apply {
        addSource(this@filterLiveData) { it ->
            if (predicate(it)) {
                this.value = it
            }
        }
    }

/**
 * Creates a LiveData that reacts to the changes of this one and maps each value
 * with a mapper function that also receives the current mapped value.
 */
fun LiveData<Any>.createLiveData(): LiveData<Any> {
    val mapperFunction: (Any?, Any?) -> Any? = { value, _ -> value }
    return MediatorLiveData<Any>().also {
        // The mapper ignores the current mapped value, so this mirrors the source value unchanged.
        it.addSource(this) { value -> it.value = mapperFunction(value, it.value) }
    }
}


fun <T, S> LiveData<T>.forwardTo(data: MediatorLiveData<S?>, onChanged: (T) -> Unit) {
    data.addSource(this) { onChanged(it) }
}


// Conditions used by the combine functions: all values must be set

val twoNotNull: (Any?, Any?) -> Boolean = { value1, value2 -> isAllNotNull(value1, value2) }

val threeNotNull: (Any?, Any?, Any?) -> Boolean = { value1, value2, value3 ->
    isAllNotNull(value1, value2, value3)
}

val fourNotNull: (Any?, Any?, Any?, Any?) -> Boolean = { value1, value2, value3, value4 ->
    isAllNotNull(value1, value2, value3, value4)
}

val fiveNotNull: (Any?, Any?, Any?, Any?, Any?) -> Boolean = { value1, value2, value3, value4, value5 ->
    isAllNotNull(value1, value2, value3, value4, value5)
}

private val sixNotNull: (Any?, Any?, Any?, Any?, Any?, Any?) -> Boolean = { value1, value2, value3, value4, value5, value6 ->
    isAllNotNull(value1, value2, value3, value4, value5, value6)
}

/**
 * True for no arguments; false when any value is null, for example isAllNotNull(1, null) is false.
 */
internal fun isAllNotNull(vararg values: Any?): Boolean = !listOf(*values).contains(null)
