package com.ixvaza.features.utils.imageSettings.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixvaza.features.utils.imageSettings.presentation.MaterialImageViewActivity
import com.ixvaza.features.utils.imageSettingsPublic.ImageSettingsNavigation
import com.ixvaza.features.utils.imageSettingsPublic.model.ImageSettingsResult
import java.io.File
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract as ImageSettingsContract

class ToImageSettingsNavigation : ImageSettingsNavigation {

    override fun getImageSettingsContractForFile(): ImageSettingsContract<File, IntentResult<ImageSettingsResult>> = object :
        ImageSettingsContract<File, IntentResult<ImageSettingsResult>>() {
        override fun createIntent(context: Context, input: File): Intent =
            MaterialImageViewActivity.getIntentBuilder(input).build(context)

        override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<ImageSettingsResult> =
            resultParser.invoke(resultCode, intent)
    }

    override fun getImageSettingsContractForUri(): ImageSettingsContract<Uri, IntentResult<ImageSettingsResult>> = object :
        ImageSettingsContract<Uri, IntentResult<ImageSettingsResult>>() {
        override fun createIntent(context: Context, input: Uri): Intent =
            MaterialImageViewActivity.getIntentBuilder(input).build(context)

        override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<ImageSettingsResult> =
            resultParser.invoke(resultCode, intent)
    }


    private val resultParser: Function2<Int, Intent?, IntentResult<ImageSettingsResult>> =
        ToImageSettingsNavigation2.INSTANCE
}
