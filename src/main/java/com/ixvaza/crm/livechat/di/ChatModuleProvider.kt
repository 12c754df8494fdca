/*
 * Supplies the chat Koin modules as a one-element list holding the module from getChatModule.
 * Every call therefore returns that same module object.
 */
package com.ixvaza.crm.livechat.di

import org.koin.core.module.Module

object ChatModuleProvider {
    @Suppress("UNUSED_PARAMETER")
    fun getModules(
        mobileChatAppId: String,
        mobileMetadataAppId: String,
        channelKeyName: String,
        environment: String,
    ): List<Module> = listOf(getChatModule())
}
