/*
 * Holds two flags, a menu type and a notice type. Every value has a default, so LayoutConfig()
 * needs no arguments.
 */
package o

data class LayoutConfig(
    val firstFlag: Boolean = false,
    val menuType: MenuType = MenuType.OptionsMenu,
    val secondFlag: Boolean = true,
    val noticeType: NoticeType = NoticeType.SnackBar
) {
    override fun toString(): String =
        "aT(createTranslationAppearAnimator=$firstFlag, CipherOutputStream=$menuType, isValidPerfMetric=$secondFlag, addByteArrays=$noticeType)"
}
