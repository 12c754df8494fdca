package common

import java.io.Serializable

/**
 * One item of an [AmountSummary] (its primary, secondary and tertiary lines).
 */
interface SummaryItem : Serializable
