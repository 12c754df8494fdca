package o

/** The shared empty list that definitions and empty collections start from. */
object DigestFactory3 {
    @JvmField
    val createTranslationAppearAnimator: List<Nothing> = emptyList()

    @JvmField
    val EMPTY_LIST: List<Nothing> = createTranslationAppearAnimator
}
