package support

import androidx.lifecycle.MutableLiveData
import o.Placeholder

/** Sets a new [Placeholder] on [source] each time it is called (a trigger's listener: the source emits one event per trigger). */
class SourceUpdateCallback(private val source: MutableLiveData<Placeholder>) : () -> Unit {
    override fun invoke() {
        source.value = Placeholder()
    }
}
