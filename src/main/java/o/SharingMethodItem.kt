package o

/**
 * A way to share a receipt as the history's send-receipt list shows it: its method, icon (drawable) and text
 * (string resource): VersionInfo, the one data class of a VersionSet and two optional ints.
 */
typealias SharingMethodItem = VersionInfo
