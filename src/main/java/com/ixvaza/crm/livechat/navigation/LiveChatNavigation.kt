package com.ixvaza.crm.livechat.navigation

import com.ixvaza.crm.livechat.model.LiveChatRequest

/**
 * A request from the home screen's model to open the support chat.
 */
class LiveChatNavigation(val request: LiveChatRequest)
