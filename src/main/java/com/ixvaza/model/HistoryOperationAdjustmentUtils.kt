/*
 * Converts history-operation names into HistoryOperation.AdjustmentType values, with a membership
 * check to call before converting.
 */
package com.ixvaza.model

object HistoryOperationAdjustmentUtils {


    @JvmStatic
    fun containsHistoryOperationType(name: String): Boolean {
        // The match is exact and case-sensitive against enum constant names.
        return HistoryOperationAdjustmentEnum.values().any { it.name == name }
    }

    @JvmStatic
    fun historyOperationTypeToAdjustmentType(name: String): HistoryOperation.AdjustmentType {
        // valueOf throws IllegalArgumentException for any name that is not a constant, so callers
        // should check with containsHistoryOperationType first.
        val historyOperationType = HistoryOperationAdjustmentEnum.valueOf(name)
        return when (historyOperationType) {
            HistoryOperationAdjustmentEnum.ADJUSTMENT_DEBIT -> HistoryOperation.AdjustmentType.DEBIT
            HistoryOperationAdjustmentEnum.ADJUSTMENT_CREDIT -> HistoryOperation.AdjustmentType.CREDIT
            HistoryOperationAdjustmentEnum.WT_ADJUSTMENT_GROSS -> HistoryOperation.AdjustmentType.ADJUSTMENT_GROSS
            HistoryOperationAdjustmentEnum.WT_ADJUSTMENT_NET -> HistoryOperation.AdjustmentType.ADJUSTMENT_NT
        }
    }
}
