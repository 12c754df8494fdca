package o

/** What the subsidiary picker shows besides the list: nothing, the empty-selection warning or an error. */
data class SubsidiariesState(val status: Status, val message: String? = null) {
    enum class Status { NoError, EmptySelection, Other }
}
