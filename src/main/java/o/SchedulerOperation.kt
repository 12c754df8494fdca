package o

import com.ixvaza.model.HistoryOperation
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

/**
 * Either a history operation, optionally with an amount, or the details of a sale.
 */
internal sealed class SchedulerOperation {

  sealed class Operation(val operation: HistoryOperation) : SchedulerOperation() {

    class Simple(operation: HistoryOperation) : Operation(operation)

    class WithMoney( operation :HistoryOperation, val money: MaterialMoney) : Operation(operation)
  }

  data class Details(
    val facturator: Facturator,
    val saleCart: MaterialSaleCart,
    val store: Store?,
    var label:String?
  ) : SchedulerOperation()
}
