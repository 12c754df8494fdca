package support

/**
 * Holds the entry type whose values the MagicPos wrapper logs beside its fields ([com.ixvaza.reader.magicpos.wrapper.LogFieldsFunction]).
 */
class LogPayload private constructor() {
    /** One logged entry. */
    class Entry
}
