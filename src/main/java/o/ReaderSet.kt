/*
 * Gathers reader models into a hash set through a builder, so a model equal to one already added
 * is kept only once.
 */
package o

import com.model.ixvaza.model.reader.ReaderModel
import java.io.Serializable

class ReaderSet private constructor(val readers: HashSet<ReaderModel>) : Serializable {
    class Builder {
        var readers = HashSet<ReaderModel>()
        fun add(vararg models: ReaderModel): Builder {
            models.forEach { model ->
                readers.add(model)
            }
            // Returns the same builder so add calls can be chained.
            return this
        }
    }
}
