package support

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

/** An activity handed on as the already known owner of a view model store. */
class ActivityViewModelOwner<T : ComponentActivity>(private val activity: T) : common.LazyValue<T> {
    override val value: T get() = activity

    override fun isInitialized() = true
}

object ViewModelLazies {
    /** The [clazz] view model that Koin keeps in the owner activity's store, made on first read. */
    @JvmStatic
    fun <T : ViewModel> viewModelLazy(owner: common.LazyValue<out ComponentActivity>, clazz: Class<T>): common.LazyValue<T> =
        common.LazyValue.of(owner.value.viewModelForClass(clazz.kotlin))
}
