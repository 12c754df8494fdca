/*
 * Java-static helper that puts a nullable binder into a bundle under a key.
 */
package o

import android.os.Bundle
import android.os.IBinder

object BundleBinders {
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, value: IBinder?) =
        bundle.putBinder(key, value)
}
