package o

import java.io.Serializable

class KeyedEntry(val id: Int, @JvmField val name: String, val description: String?, @JvmField var key: String) :
    Serializable {
    var parentId = 0

    @JvmField
    var parentKey: String? = null

    /** Java callers read these both as fields and through getters. */
    fun getName(): String = name

    fun getKey(): String = key

    fun getParentKey(): String? = parentKey
}
