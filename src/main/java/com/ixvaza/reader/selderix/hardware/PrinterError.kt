package com.ixvaza.reader.selderix.hardware

/** Why the smart-POS printer did not print. */
enum class PrinterError {
    ERROR_PAPERENDED,
    ERROR_CONNECTION,
    ERROR_FILE_NOT_FOUND,
    ERROR_BITMAP_MAX_WIDTH_EXCEEDED,
    ERROR_UNKNOWN,
}
