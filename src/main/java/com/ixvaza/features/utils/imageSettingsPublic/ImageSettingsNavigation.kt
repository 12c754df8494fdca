package com.ixvaza.features.utils.imageSettingsPublic

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.features.utils.imageSettingsPublic.model.ImageSettingsResult
import java.io.File
import o.IntentResult

/**
 * Public entry to the image settings screen: contracts that open it for an image file or an image
 * uri and hand back where the edited image was saved.
 */
interface ImageSettingsNavigation {
    fun getImageSettingsContractForFile(): ActivityResultContract<File, IntentResult<ImageSettingsResult>>

    fun getImageSettingsContractForUri(): ActivityResultContract<Uri, IntentResult<ImageSettingsResult>>
}
