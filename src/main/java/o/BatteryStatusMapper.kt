package o

import com.ixvaza.cps.model.model.transaction.reader.BatteryInfo
import o.BatteryInfo as BatteryStatus

/**
 * Mapper de datos de battery status
 */
internal object BatteryStatusMapper {

    /**
     * Mapea un [BatteryInfo] a un [BatteryStatus]; devuelve null si no hay datos
     */
    @JvmStatic
    fun map(ghost: BatteryInfo?): BatteryStatus? =
            ghost?.let { BatteryStatus(it.percentage, it.isCharging) }

}
