/*
 * Mutable section data: key settings, four optional texts, config items, enabled by default.
 */
package o

class ItemSection {
    var keySettings: KeySettings? = null
    var firstValue: String? = null
    var secondValue: String? = null
    var thirdValue: String? = null
    var fourthValue: String? = null
    var items: List<ConfigItem>? = null
    var enabled: Boolean = true
}
