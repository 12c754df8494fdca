package o

import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

/**
 * The counter ReaderSettings2 keeps; equal when the counts are equal, as ReaderSettings2.equals compares it.
 */
class SettingsCounter(initial: Int = 0) : Serializable {
    private val count = AtomicInteger(initial)

    override fun equals(other: Any?): Boolean = other is SettingsCounter && other.count.get() == count.get()

    override fun hashCode(): Int = count.get()
}
