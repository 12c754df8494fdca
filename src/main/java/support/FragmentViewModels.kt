/*
 * Gives a lazy ViewModel of the given class scoped to the fragment's host activity.
 */
package support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

object FragmentViewModels {
    @JvmStatic
    fun <T : ViewModel> Fragment.lazyViewModel(clazz: Class<T>): Lazy<T> {
        // Unsynchronized, and requireActivity runs only on first read.
        val factory = lazy(mode = LazyThreadSafetyMode.NONE) { requireActivity() }

        return ViewModelLazyFactory.create(factory, clazz, null, null)
    }
}
