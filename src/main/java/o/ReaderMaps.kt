/*
 * Pairs two maps from ReaderModel to Outcome, filled through the nested Builder's HashMaps.
 */
package o

import com.model.ixvaza.model.reader.ReaderModel

import java.io.Serializable
import java.util.HashMap

class ReaderMaps(
    val readerNames: Map<ReaderModel, Outcome>,
    val readerConfigs: Map<ReaderModel, Outcome>
) : Serializable {

    class Builder {
        var readerNames = HashMap<ReaderModel, Outcome>()
        var readerConfigs = HashMap<ReaderModel, Outcome>()

        /**
         * The same HashMap objects are passed, not copies.
         */
        fun build() = ReaderMaps(readerNames, readerConfigs)
    }
}
