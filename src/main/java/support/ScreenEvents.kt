package support

import androidx.lifecycle.MutableLiveData
import o.Labeled
import o.Placeholder
import o.TripleSourceLiveData

/** A navigation event source: each time its trigger fires it hands on a new event. */
fun eventLiveData(): TripleSourceLiveData<Placeholder> =
    TripleSourceLiveData<Placeholder>().apply { handler.register { value = Placeholder() } }

/** Posts [value] as this state's error unless it already holds an equal one. */
fun <E> MutableLiveData<Labeled<E>>.postIfChanged(value: E) {
    if (this.value?.value != value) postValue(Labeled(value))
}
