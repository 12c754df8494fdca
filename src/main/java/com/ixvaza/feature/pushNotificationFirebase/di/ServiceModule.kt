package com.ixvaza.feature.pushNotificationFirebase.di

import com.ixvaza.feature.pushNotificationFirebase.service.FirebaseMessagingProcessor
import org.koin.core.instance.SingleInstanceFactory as EditText
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.definition.Kind as isInBackStack
import org.koin.core.module.Module as xorPad
import support.CipherOutputStream
import support.addByteArrays
import support.createTranslationAppearAnimator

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
