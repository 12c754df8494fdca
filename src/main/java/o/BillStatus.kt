package o

import java.io.Serializable

/** The state of the electronic bill of an operation. */
class BillStatus(@JvmField val state: State) : Serializable {

    enum class State {
        PENDING,
        COMPLETED,
        COMPLETED_WITH_ERRORS
    }
}
