package com.ixvaza.cps.others.io

import java.io.File

/**
 * Implementation of [FileNameValidator] that checks if a file exists at the specified path.
 */
class FileValidator : FileNameValidator {
    override fun isValidFileName(fileName: String): Boolean = File(fileName).exists()
}
