/*
 * Serializable settings for one card reader, including its rate and refund limit.
 */
package o

import com.model.ixvaza.model.reader.ReaderModel
import java.io.Serializable

class ReaderConfig(
        val id: String,
        rate: Double,
        val reader: ReaderModel,
        val serial: String,
        val enabled: Boolean,
        val active: Boolean,
        val label: String?,
        var note: String?
) : Serializable {
    /**
     * A rate in (0, 1] is treated as a fraction and scaled: 0.025 becomes 2.5 and 1 becomes 100. A
     * rate of 2.5, 0 or a negative rate is kept as given.
     */
    val percentage = if (rate > 0 && rate <= 1) rate * 100 else rate

    /** The most a refund through this reader may return; none when unset. */
    @JvmField var refundLimits: RefundLimits = RefundLimits(null)

    class RefundLimits(@JvmField val maxAmount: com.model.ixvaza.model.MaterialMoney?) : Serializable
}
