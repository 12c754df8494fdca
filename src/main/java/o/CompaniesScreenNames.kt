package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.viewModel.TriggeredLiveData
import com.ixvaza.cps.utils.viewModel.ViewModelEvent
import com.ixvaza.repository.core.RepositoryResponse

// Members of the LiveData helpers under the names the companies screen and its view models call them by.

/** Observes every value (ViewModelObservable's observeAsData). */
fun <T> LiveData<T>.observeAndAct(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner) { onChanged(it) }

/** The Labeled states that a screen acts on, read as navigations. */
val <T> ObservableStateHolder<T>.navigate: ObservableValue<Labeled<T>> get() = state

/** The data of each present value (ResultLiveData.from). */
fun <T> LiveData<Resource<T>>.unwrap(): LiveData<T> = ResultLiveData.from(this)

/** Loads again from a fresh mirror of the source. */
fun <T> SwitchableLiveData<T>.trigger() = switchSource()

/** TriggeredLiveData.withSources: [f] runs with the source's value when the event is called and [filter] lets it. */
fun <T, A> TriggeredLiveData<T>.observe(source: LiveData<A>, filter: (A) -> Boolean, f: (A) -> Unit) =
    withSources(source, filter, f)

/** Consumes the event, so it is not delivered again. */
fun ViewModelEvent.emitEvent() = consume()

/** The data of a successful repository answer, as it is. */
fun <E, T> defaultSuccessMapper(success: RepositoryResponse.Success<E, T>): T = success.data
