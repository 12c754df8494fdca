/*
 * Store entry over a ReaderState that counts as one and returns its label only for the
 * MaterialMoney overload.
 */
package o

import com.model.ixvaza.model.MaterialMoney

class KindOption(
    var index:Int,
    private val label: String,
    val option: ReaderState
) : Store {
    /**
     * The label comes from option.toString().
     */
    constructor(option: ReaderState, index:Int=0) : this(index, option.toString(), option)

    override fun name(material: MaterialMoney): String = label

    override fun name(): String = ""

    override fun count() = 1
}
