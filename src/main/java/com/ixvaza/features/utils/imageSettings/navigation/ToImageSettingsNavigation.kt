/*
 * Supplies two activity-result contracts that launch MaterialImageViewActivity for an image given
 * as a File or as a Uri. Each contract turns what the activity returns into an IntentResult of
 * ImageSettingsResult. Both build their launch Intent through the activity's intent builder and
 * pass parsing to the same resultParser, so the two paths differ only in the input type given to
 * getIntentBuilder.
 */
package com.ixvaza.features.utils.imageSettings.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixvaza.features.utils.imageSettings.presentation.MaterialImageViewActivity
import com.ixvaza.features.utils.imageSettingsPublic.ImageSettingsNavigation
import com.ixvaza.features.utils.imageSettingsPublic.model.ImageSettingsResult
import java.io.File
import o.IntentResult
import androidx.activity.result.contract.ActivityResultContract

class ToImageSettingsNavigation : ImageSettingsNavigation {

    /**
     * Each call returns a new anonymous contract that holds no fields of its own and reads
     * resultParser from the enclosing instance.
     */
    override fun getImageSettingsContractForFile(): ActivityResultContract<File, IntentResult<ImageSettingsResult>> = object :
        ActivityResultContract<File, IntentResult<ImageSettingsResult>>() {
        override fun createIntent(context: Context, input: File): Intent =
            MaterialImageViewActivity.getIntentBuilder(input).build(context)

        override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<ImageSettingsResult> =
            resultParser.invoke(resultCode, intent)
    }

    override fun getImageSettingsContractForUri(): ActivityResultContract<Uri, IntentResult<ImageSettingsResult>> = object :
        ActivityResultContract<Uri, IntentResult<ImageSettingsResult>>() {
        override fun createIntent(context: Context, input: Uri): Intent =
            MaterialImageViewActivity.getIntentBuilder(input).build(context)

        override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<ImageSettingsResult> =
            resultParser.invoke(resultCode, intent)
    }


    /**
     * The single shared parser is set when this object is constructed, and both contracts read it
     * only when a result arrives.
     */
    private val resultParser: Function2<Int, Intent?, IntentResult<ImageSettingsResult>> =
        ToImageSettingsNavigation2.INSTANCE
}
