package o

import java.io.Serializable

class KeyedEntry(val id: Int, val name: String, val description: String?, var key: String) :
    Serializable {
    var parentId = 0

    var parentKey: String? = null
}
