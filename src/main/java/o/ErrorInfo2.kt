package o

/**
 * What a failed request reported: its message, details and code, and what kind of failure it was.
 */
class ErrorInfo2 @JvmOverloads constructor(
    @JvmField val message: String? = null,
    @JvmField val details: String? = null,
    @JvmField val type: Type = Type.Other,
    @JvmField val code: String? = null
) {
    enum class Type { Other, Conflicted }

    /** The failures the screens explain with their own dialog. */
    enum class Kind { MissingDocumentation, UncontrolledDocumentation, Other }
}
