/*
 * Defines a paging contract for material feedback: the presenter receives its view and context
 * through setters, then retrieveFeedback(page) reports back through one of the view callbacks,
 * namely a page of items, an error message, an expired session, or no more pages.
 */
package com.ixvaza.feedback.view.materialFeedback

import android.content.Context
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback
import java.io.Serializable

interface FeedbackListInterface {
    interface FeedbackViewInterface {
        fun showRequestError(message: String)
        fun onFeedbackPageRetrieved(feedbacks: ArrayList<MaterialFeedback>, page: Int)
        fun onExpiredSession()
        fun onNoMoreFeedbackPagesAvailable()
    }

    interface FeedbackPresenterInterface: Serializable{
        fun retrieveFeedback(page: Int)
        fun setView(view: FeedbackViewInterface)
        fun setContext(context: Context)
    }
}
