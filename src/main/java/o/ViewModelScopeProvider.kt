package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.lifecycle.ViewModel

object ViewModelScopeProvider {
    /**
     * This key equals the one androidx lifecycle uses for viewModelScope.
     */
    private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

    // Reuses the scope stored under the job key, else stores a new main-thread supervisor scope.
    @JvmStatic
    fun getOrCreateScope(vm: ViewModel): CoroutineScope {
        val cached = vm.getTag<CoroutineScope>(JOB_KEY)
        if (cached != null) return cached

        // SupervisorJob keeps one failing child from cancelling its siblings. Main.immediate skips
        // re-dispatch when the caller is already on the main thread.
        val scope = CoroutineScopeWrapper(SupervisorJob() + Dispatchers.Main.immediate)
        // Returns whatever setTagInternal yields. `!!` throws if that is null.
        return vm.setTagInternal(JOB_KEY, scope)!!
    }
}
