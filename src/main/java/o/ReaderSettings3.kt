package o

import com.model.ixvaza.model.reader.ReaderModel
import java.io.Serializable

class ReaderSettings3 private constructor(
    private val configMap: ReaderConfigMap,
    val binding: ReaderBinding,
    val bindings: HashMap<ReaderModel, ReaderBinding>
) : Serializable {

    class Builder {

        var binding: ReaderBinding? = null
        val configMap = ReaderConfigMap.Builder()
        val bindings = hashMapOf<ReaderModel, ReaderBinding>()

    }

    /**
     * A model with no configured entry gets an all-false Outcome instead of null, so callers never
     * need a null check.
     */
    fun outcomeFor(model: ReaderModel): Outcome =
        configMap.outcomes[model] ?: Outcome(false, false, false, false)

    /**
     * Same all-false fallback, but read from the separate otherOutcomes map.
     */
    fun otherOutcomeFor(model: ReaderModel): Outcome =
        configMap.otherOutcomes[model] ?: Outcome(false, false, false, false)

}
