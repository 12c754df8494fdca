package support

import java.io.Serializable

/** A branch as the staff member's branch list shows it: its label; rows are matched by equality for selection. */
data class SubsidiaryItem(val label: String) : Serializable
