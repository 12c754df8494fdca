package o

import com.model.ixvaza.model.reader.ReaderModel

import java.io.Serializable
import java.util.HashMap

class ReaderMaps private constructor(
    val first: Map<ReaderModel, Outcome>,
    val second: Map<ReaderModel, Outcome>
) : Serializable {

    class Builder {
        var first = HashMap<ReaderModel, Outcome>()
        var second = HashMap<ReaderModel, Outcome>()
    }
}
