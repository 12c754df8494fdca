package com.ixvaza.core.system.services

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.Serializable

/**
 * Builds the chooser that picks an image from the gallery or takes one with the camera, and reads
 * its answer. It remembers the camera's file, so it is kept in the saved state across the chooser.
 */
class ImagePicker : Serializable {

    enum class ImageSource {
        GALLERY,
        CAMERA,
    }

    interface Callback {
        fun cameraFile(file: File)
        fun galleryUri(uri: Uri)
    }

    private var cameraFilePath: String? = null

    /**
     * The chooser over the given sources, with [extraIntents] (such as deleting the current image)
     * offered beside them; null when there is nothing to choose.
     */
    fun getPickImageIntent(extraIntents: List<Intent>, context: Context, sources: List<ImageSource>): Intent? {
        val intents = mutableListOf<Intent>()
        if (ImageSource.CAMERA in sources) {
            val file = File(context.cacheDir, CAMERA_FILE_NAME)
            cameraFilePath = file.absolutePath
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            intents.add(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
        intents.addAll(extraIntents)
        val gallery = if (ImageSource.GALLERY in sources) {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        } else {
            null
        }
        val main = gallery ?: intents.removeFirstOrNull() ?: return null
        return Intent.createChooser(main, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
    }

    /** A picked image comes back as a content address; a photo was written to the camera file. */
    fun onPickImageIntentActivityResult(data: Intent?, callback: Callback) {
        val uri = data?.data
        val path = cameraFilePath
        if (uri != null) {
            callback.galleryUri(uri)
        } else if (path != null) {
            callback.cameraFile(File(path))
        }
    }

    private companion object {
        const val CAMERA_FILE_NAME = "picked_image.jpg"
    }
}
