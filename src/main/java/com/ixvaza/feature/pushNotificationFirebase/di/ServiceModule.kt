/*
 * Builds a Koin module by hand that binds FirebaseMessagingProcessor as a singleton, assembling
 * its bean definition and instance factory step by step.
 */
package com.ixvaza.feature.pushNotificationFirebase.di

import com.ixvaza.feature.pushNotificationFirebase.service.FirebaseMessagingProcessor
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import support.CipherOutputStream
import support.addByteArrays
import support.createTranslationAppearAnimator

val serviceModule: Module = Module(false).apply {

    // Singleton definition of FirebaseMessagingProcessor; queued for eager creation when the module requests it
    val definition: (Scope, ParametersHolder) -> FirebaseMessagingProcessor =
        { _, _ -> FirebaseMessagingProcessor() }
    // The single-instance factory hands back the same processor after its first creation; the
    // definition has no qualifier (null) and no secondary types (empty list).
    val instanceFactory = SingleInstanceFactory(
        BeanDefinition(
            detachAndScrapAttachedViews.createTranslationAppearAnimator.CipherOutputStream(),
            FirebaseMessagingProcessor::class,
            null,
            definition,
            Kind.Singleton,
            emptyList(),
        )
    )
    // The factory is always passed to createTranslationAppearAnimator, while the
    // CipherOutputStream step below runs only when addByteArrays is true.
    createTranslationAppearAnimator(instanceFactory)
    if (addByteArrays) {
        CipherOutputStream.add(instanceFactory)
    }
    // The returned KoinDefinition is not kept, because apply yields the module itself.
    KoinDefinition(this, instanceFactory)
}
