/*
 * Pairs a reader with whether it can be configured, one per row.
 */
package com.ixvaza.featureReaderConfig.ui.selection.model

import com.model.ixvaza.model.reader.ReaderModel

data class ReaderSelectionData(
    val reader: ReaderModel,
    val configurable: Boolean
)
