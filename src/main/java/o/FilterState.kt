/*
 * Holds three filter flags and a query text, with hasQuery computed from the query.
 */
package o

data class FilterState(
    @JvmField var enabled: Boolean = false,
    @JvmField var visible: Boolean = false,
    @JvmField var selected: Boolean = false,
    @JvmField var query: String = "",
) {
    /**
     * Set once at construction, so later changes to query leave it unchanged; a query of only
     * spaces gives false.
     */
    @JvmField var hasQuery: Boolean = !query.isBlank()

    override fun toString(): String =
        "bH(CipherOutputStream=$enabled, isValidPerfMetric=$visible, addByteArrays=$selected, JCERSAPublicKey=$query)"
}
