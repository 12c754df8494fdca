/*
 * Contract for building an Intent from a context, with chainable flag additions.
 */
package o

import android.content.Context
import android.content.Intent

interface IntentBuilder {
    fun build(context: Context): Intent
    fun addFlags(vararg flags: Int): IntentBuilder
}
