package o

/** How a screen shows short notices. */
enum class NoticeType { SnackBar }
