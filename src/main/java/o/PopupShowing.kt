/*
 * Popup state with a replaceable version set and a default digits range.
 */
package o

data class PopupShowing(
    var versionSet: VersionSet = VersionSet.Default,
    val config: DigitsRange = DigitsRange(DigitsRangeStart(), DigitsRangeEnd()),
) {
}
