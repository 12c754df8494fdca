package com.ixvaza.feature.pushNotificationFirebase.di

import com.ixvaza.feature.pushNotificationFirebase.service.FirebaseMessagingProcessor
import o.EditText
import o.MediaBrowserMediaItem
import o.PBKDF1Key
import o.detachAndScrapAttachedViews
import o.getColorStateListFromResource
import o.getDescriptionBytes
import o.isInBackStack
import o.xorPad

val serviceModule: xorPad = xorPad(false).apply {

    // Singleton definition of FirebaseMessagingProcessor; queued for eager creation when the module requests it
    val definition: (getDescriptionBytes, getColorStateListFromResource) -> FirebaseMessagingProcessor =
        { _, _ -> FirebaseMessagingProcessor() }
    val instanceFactory = EditText(
        MediaBrowserMediaItem(
            detachAndScrapAttachedViews.createTranslationAppearAnimator.CipherOutputStream(),
            FirebaseMessagingProcessor::class,
            null,
            definition,
            isInBackStack.Singleton,
            emptyList(),
        )
    )
    createTranslationAppearAnimator(instanceFactory)
    if (addByteArrays) {
        CipherOutputStream.add(instanceFactory)
    }
    PBKDF1Key(this, instanceFactory)
}
