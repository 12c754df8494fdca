package support

import android.content.Context
import androidx.multidex.MultiDex

/** Work the application does as soon as its base context is attached, before onCreate. */
object BaseContextHooks {

    /** Installs the secondary dex files of the application, on the Android versions that need it. */
    @JvmStatic
    fun install(context: Context) {
        MultiDex.install(context)
    }
}
