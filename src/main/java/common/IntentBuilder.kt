package common

import android.os.Bundle

/** A navigation that builds the intent for a dynamic link's command itself. */
interface IntentBuilder {
    fun createBuilder(command: String, utmBundle: Bundle): o.IntentBuilder
}
