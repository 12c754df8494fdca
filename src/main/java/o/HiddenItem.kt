package o

/**
 * The state of the account movements a list shows or hides.
 */
enum class HiddenItem { Available, Pending }
