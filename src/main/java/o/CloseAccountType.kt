package o

/** How the account-closure contact (CloseAccountNavigationDirection) is reached: DIAL opens the dialer with its phone, LINK its link. */
enum class CloseAccountType {
    DIAL,
    LINK
}
