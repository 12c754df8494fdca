package com.ixvaza.viewutils.dataBinding

/**
 * Where the cursor of a formatted field goes after its text changes.
 */
enum class CursorPosition {
    START,
    END,
    KEEP,
}
