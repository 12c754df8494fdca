package com.ixvaza.model

/** The history operation types that are adjustments, as the server names them. */
enum class HistoryOperationAdjustmentEnum {
    ADJUSTMENT_DEBIT,
    ADJUSTMENT_CREDIT,
    WT_ADJUSTMENT_GROSS,
    WT_ADJUSTMENT_NET
}
