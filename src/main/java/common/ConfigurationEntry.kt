package common

import com.ixvaza.reader.model.configuration.ReaderConfiguration

/** One value of a reader configuration under its type, checked before it goes to the reader. */
data class ConfigurationEntry<T>(val key: ReaderConfiguration.Type, val value: T) {
    companion object {
        /** The type of the entry in args[0]; the other arguments are the caller's call-site keys. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? = (args[0] as ConfigurationEntry<*>).key
    }
}
