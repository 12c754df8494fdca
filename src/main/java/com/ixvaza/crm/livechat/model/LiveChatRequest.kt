package com.ixvaza.crm.livechat.model

/**
 * What the support chat is opened with: the user's data shown to the agent.
 */
data class LiveChatRequest(val userData: Map<String, String>)
