package o

/**
 * Every text defaults to empty and the option starts disabled. The code identifies the option to
 * the server (the voucher type that is saved is sent by its code).
 */
class TextOptions(val title: String = "", val subtitle: String = "", val description: String = "", var isEnabled: Boolean = false,
                  val code: String = "")
