package support

import java.io.Serializable

/**
 * An operation's detail as HistoryOperationHelper.parseOperationDetail reads it from the operation
 * response: five texts, a number and one more text, in that order (their keys are hidden strings).
 */
class OperationDetail(
    @JvmField val field1: String,
    @JvmField val field2: String,
    @JvmField val field3: String,
    @JvmField val field4: String,
    @JvmField val field5: String,
    @JvmField val numericField: Double,
    @JvmField val field6: String
) : Serializable
