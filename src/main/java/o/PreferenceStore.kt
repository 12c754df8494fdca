package o

import android.content.Context

/**
 * The boolean flags of a named preferences file, as OnboardingIntentResolver reads and writes them
 * (through SharedPrefsFacade).
 */
class PreferenceStore {
    companion object {
        fun putBoolean(name: String, value: Boolean, prefs: String, context: Context) =
            SharedPrefsFacade.putBoolean(name, value, prefs, context)

        /** getBoolean(name, prefs, context) with its arguments in [args]; the three ints are the call's dispatch keys. */
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any =
            SharedPrefsFacade.getBoolean(args[0] as String, args[1] as String, args[2] as Context)
    }
}
