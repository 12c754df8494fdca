/*
 * Carries a serializable amount summary: an optional amount, a ratio, two text lines and up to
 * three optional SummaryItem entries, all exposed as plain Java fields.
 */
package common

import java.io.Serializable

/**
 * Every parameter has a default (null, or 0.0 for ratio), so callers may supply any subset.
 */
data class AmountSummary(
    @JvmField val amount: Double? = null,
    @JvmField val ratio: Double = 0.0,
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val primary: SummaryItem? = null,
    @JvmField val secondary: SummaryItem? = null,
    @JvmField val tertiary: SummaryItem? = null
) : Serializable {

    // The labels in this text differ from the property names.
    override fun toString(): String =
        "ARC4PBEWithSHAAnd128BitKeyFactory(addByteArrays=$amount, getCertificateNotAfter=$ratio, isValidPerfMetric=$title, FlowableBufferPublisherBufferExactSubscriber=$subtitle, JCERSAPublicKey=$primary, createTranslationAppearAnimator=$secondary, CipherOutputStream=$tertiary)"
}
