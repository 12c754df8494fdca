package com.ixvaza.cps.others.io

/**
 * Validates file names.
 */
interface FileNameValidator {
    /**
     * Checks if a given file name is valid.
     *
     * @param fileName The name of the file to validate.
     * @return `true` if the name is valid, `false` otherwise.
     */
    fun isValidFileName(fileName: String): Boolean
}
