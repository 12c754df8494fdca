package common

import com.ixvaza.payments.services.bin.model.BinTable

/** The bin tables the stub bin service answers with: the tree ships none. */
object BinTableStubData {
    val binTables: List<BinTable> = emptyList()
}
