package o

/**
 * Every text defaults to empty and the option starts disabled.
 */
class TextOptions(val title: String = "", val subtitle: String = "", val description: String = "", var isEnabled: Boolean = false)
