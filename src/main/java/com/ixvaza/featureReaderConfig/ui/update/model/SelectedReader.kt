/*
 * Holds the same two-case choice for a Reader: nothing chosen, or one Reader held.
 */
package com.ixvaza.featureReaderConfig.ui.update.model

import com.ixvaza.reader.reader.Reader

sealed class SelectedReader {

    object None : SelectedReader()

    class Selected(val reader: Reader) : SelectedReader()

}
