/*
 * Contract for lowering an unread feedback counter by a given count.
 */
package com.ixvaza.feedback.view.materialFeedback

interface FeedbackMessageCounterUpdater {
    fun decreaseFeedbackUnreadCounterBy(unreadFeedbackCount: Int)
}
