/*
 * Defines the contract between a feedback message screen and its presenter: the presenter receives
 * a context and a view, loads or sends messages, and reports each outcome through the view
 * callbacks.
 */
package com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage;

import android.content.Context;

import com.ixvaza.model.FeedbackMessage;

import java.io.Serializable;
import java.util.ArrayList;

public interface FeedbackMessageInterface {

    interface View {
        void messagesRetrieved(ArrayList<FeedbackMessage> messages);

        void canNotRetrieveMessages(String error);

        void messageSentSuccess(FeedbackMessage message);

        void messageSentFailed(FeedbackMessage message, String error);

        void onExpiredSession();
    }

    /**
     * Presenter extends Serializable, so an implementation can be passed where a Serializable
     * value is required.
     */
    interface Presenter extends Serializable {

        void setContext(Context context);

        void setView(View view);

        void retrieveMessages();

        void sendNewMessage(FeedbackMessage message);

    }
}
