package o

import java.io.Serializable

sealed class Label(val text: String) : Serializable {

    class Primary(s: String) : Label(s)

    class Secondary(s: String) : Label(s)

    /** Which of the two kinds a label is (LabeledPayload keeps it beside the label's text). */
    enum class Type { Primary, Secondary }
}
