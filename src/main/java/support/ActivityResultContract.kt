/*
 * Pairs building a launch Intent from an input with parsing a result code and optional Intent into
 * an output.
 */
package support

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I,
    ): SynchronousResult<O>? = null

    class SynchronousResult<T>(@JvmField val value: T)
}
