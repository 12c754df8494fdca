/*
 * Shared state all rows bind to: whether reader name detail shows, and the selected reader.
 */
package com.ixvaza.featureReaderConfig.ui.selection.adapter

import com.model.ixvaza.model.reader.ReaderModel
import o.ObservableValue

interface ReadersAdapterDataSource {

    val showReaderNameDetail: ObservableValue<Boolean>
    val selectedItem: ObservableValue<ReaderModel>
}
