/*
 * Logs the option list and the selected position as two lines in a nested child entry.
 */
package o

import com.ixvaza.logger.context.LogElement

class OptionsLogger(private val options: List<String>, private val position: Int) : (LogElement) -> Unit {
    override fun invoke(it: LogElement) {
        it.withChild {
            log("options: $options")
            log("position: $position")
        }
    }
}
