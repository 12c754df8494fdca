package com.ixvaza.featureReaderConfig.ui.selection

/**
 * The error the reader selection screen shows: Other with its message, or None once dismissed.
 */
data class ReadersSelectionError(val type: Type, val message: String? = null) {
    enum class Type {
        None,
        Other,
    }
}
