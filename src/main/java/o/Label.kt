package o

import java.io.Serializable

sealed class Label(val text: String) : Serializable {

    class Primary(s: String) : Label(s)

    class Secondary(s: String) : Label(s)
}
