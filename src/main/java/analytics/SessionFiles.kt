package analytics

import java.io.File

/** Finds and removes the files that the session analytics keep. */
object SessionFiles {
    fun resolve(path: String) = File(path)

    fun delete(file: File) = file.delete()
}
