/*
 * Holds a set of boolean switches. All start false except hideDebugInfo,
 * flipperNetworkInspectionEnabled and checkAd3ds2Enabled, which start true. Every flag is mutable,
 * so callers set the ones they need after construction, and equals and hashCode both cover all
 * seventeen flags.
 */
package app

import java.io.Serializable

/**
 * Serializable so a whole flag set can be written out or passed between components. equals
 * compares every flag, and hashCode is derived from the same flags, so equal instances hash alike
 * in hash-based collections.
 */
class FeatureFlags : Serializable {
    var persistOnApplicationClose: Boolean = false
    var allowDelete: Boolean = false
    var hideGallery: Boolean = false
    var hideCloseButtonDeleteCard: Boolean = false
    var enabled: Boolean = false
    var preSelectCash: Boolean = false
    var debugInfoControl: Boolean = false
    var hideQrValue: Boolean = false
    var useAlternativeStyle: Boolean = false
    var allowInstallCompanionAppOnMini: Boolean = false
    var showHomeBanner: Boolean = false
    var blockCameraAccessToCompanionApp: Boolean = false
    var hideDigitalReceiptGallery: Boolean = false
    var disableCarouselTap: Boolean = false
    /**
     * This flag and the two after it default to true, so a freshly built instance is not equal to
     * one with every flag cleared.
     */
    var hideDebugInfo: Boolean = true
    @JvmField
    var flipperNetworkInspectionEnabled: Boolean = true
    var checkAd3ds2Enabled: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so null or an object of any other type is never
        // equal.
        if (other == null || javaClass != other.javaClass) return false

        other as FeatureFlags
        // The chain yields true at the first flag that differs and false only when all seventeen
        // match, and the negation turns that into the result. For example, two instances that
        // differ only in enabled are not equal.
        return !(
            if (useAlternativeStyle != other.useAlternativeStyle) true
            else if (enabled != other.enabled) true
            else if (disableCarouselTap != other.disableCarouselTap) true
            else if (hideCloseButtonDeleteCard != other.hideCloseButtonDeleteCard) true
            else if (allowDelete != other.allowDelete) true
            else if (hideQrValue != other.hideQrValue) true
            else if (debugInfoControl != other.debugInfoControl) true
            else if (showHomeBanner != other.showHomeBanner) true
            else if (hideGallery != other.hideGallery) true
            else if (blockCameraAccessToCompanionApp != other.blockCameraAccessToCompanionApp) true
            else if (hideDigitalReceiptGallery != other.hideDigitalReceiptGallery) true
            else if (allowInstallCompanionAppOnMini != other.allowInstallCompanionAppOnMini) true
            else if (persistOnApplicationClose != other.persistOnApplicationClose) true
            else if (preSelectCash != other.preSelectCash) true
            else if (checkAd3ds2Enabled != other.checkAd3ds2Enabled) true
            else if (hideDebugInfo != other.hideDebugInfo) true
            else if (flipperNetworkInspectionEnabled != other.flipperNetworkInspectionEnabled) true
            else false
        )
    }

    /**
     * List.hashCode folds the flags in this order, as 31 times the running hash plus each
     * Boolean's hash. Because the flags are mutable, changing one while the instance is a key in a
     * hash set or map leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        return listOf(
            persistOnApplicationClose, allowDelete, hideGallery, hideCloseButtonDeleteCard,
            enabled, preSelectCash, debugInfoControl, hideQrValue, useAlternativeStyle,
            allowInstallCompanionAppOnMini, showHomeBanner, blockCameraAccessToCompanionApp,
            hideDigitalReceiptGallery, disableCarouselTap, hideDebugInfo,
            flipperNetworkInspectionEnabled, checkAd3ds2Enabled
        ).hashCode()
    }
}
