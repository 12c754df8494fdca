/*
 * Builds a Koin module that binds SupportChat to a new SupportChatStub on each injection and
 * exposes it through getChatModule.
 */
package com.ixvaza.crm.livechat.di

import com.ixvaza.crm.livechat.SupportChatStub
import org.koin.dsl.module
import com.ixvaza.crm.livechat.SupportChat

private val chatModule = module {
    factory<SupportChat> { SupportChatStub() }
}

fun getChatModule() = chatModule
