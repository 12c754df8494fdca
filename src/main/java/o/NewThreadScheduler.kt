/*
 * Static wrappers that store a possibly null Size or SizeF in a Bundle under the given key.
 */
package o

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object NewThreadScheduler {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
