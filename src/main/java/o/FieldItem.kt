/*
 * Serializable field description holding ids, an optional key, value and note, an access type and
 * a content entry. The entry defaults to EmptyContent, or becomes OptionsContent built from an
 * option source and TagLengthValue list.
 */
package o

import java.io.Serializable

class FieldItem(
    val id: String,
    val desc: String,
    val key: String?,
    val value: String?,
    var note: String?,
    val access: FieldType,
    val enabled: Boolean = false,
    var entry: FieldContent = EmptyContent(),
    var flag: Boolean = false
) : Serializable {

    /**
     * Leaves enabled false, the entry as EmptyContent and flag false.
     */
    constructor(
        id: String,
        desc: String,
        key: String?,
        value: String?,
        note: String?,
        access: FieldType
    ) : this(id, desc, key, value, note, access, false)

    /**
     * Wraps hope and list into OptionsContent as the entry, with enabled always false.
     */
    constructor(
        id: String,
        desc: String,
        key: String?,
        value: String?,
        note: String?,
        access: FieldType,
        hope: OptionSource,
        list: List<TagLengthValue>,
        flag: Boolean = false
    ) : this(
        id, desc, key, value, note, access, false, OptionsContent(hope, list), flag
    )

    /**
     * Null until set after construction.
     */
    var name: String? = null
    var extra: FieldType? = null
}
