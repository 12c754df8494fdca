package o

/**
 * Several objects hold identical version lists; they differ only by identity, so compare with is
 * or ===, not by versions.
 */
sealed class VersionSet(@JvmField val configs: List<ReceiptConfig>) {
    object LegacyAndV4 : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4))

    /**
     * The only set containing all three receipt configs.
     */
    object AllVersions : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4, ReceiptConfig.SmartPos))

    object LegacyOnly : VersionSet(listOf(ReceiptConfig.Legacy))

    object SmartPosOnly : VersionSet(listOf(ReceiptConfig.SmartPos))

    object LegacyRestricted : VersionSet(listOf(ReceiptConfig.Legacy))

    object LegacyAndV4Shared : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4))

    object LegacyAndV4Common : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4))

    object LegacyBasic : VersionSet(listOf(ReceiptConfig.Legacy))
}
