/*
 * Callbacks the adapter raises for a tap on a row or on its separate action view.
 */
package com.ixvaza.featureReaderConfig.ui.selection.adapter

import com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData

interface ReadersAdapterListener {

    fun onReaderSelected(readerSelectionData: ReaderSelectionData)

    fun onReaderActionSelected(readerSelectionData: ReaderSelectionData)
}
