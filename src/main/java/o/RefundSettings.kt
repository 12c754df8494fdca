package o

import java.io.Serializable

class RefundSettings private constructor() : Serializable {

    class Builder {
        fun build() = RefundSettings()
    }
}
