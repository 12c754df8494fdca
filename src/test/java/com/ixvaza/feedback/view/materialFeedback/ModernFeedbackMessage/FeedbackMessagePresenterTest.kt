package com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage

import android.app.Application
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback
import com.ixvaza.model.FeedbackMessage
import com.ixvaza.utils.httpClient.deserializers.FeedbackMessageListDeserializer
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import o.FeedbackMessageListTypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.legacyClient
import support.services

/**
 * Feedback inbox: opening a buyer's feedback shows its conversation, fetched once through the app's legacy API client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackMessagePresenterTest {

    @Test
    fun theConversationIsFetchedOnceAndShown() {
        val paths = mutableListOf<String>()
        val backend = backend(200, """[{"id":1,"message":"Was the card charged twice?","isBuyerMessage":true,"date":"2026-12-01"},
                    {"id":2,"message":"No, only once","isBuyerMessage":false,"date":"2026-12-02"}]""", paths)
        legacyClient(services(backend, listOf(GsonAdapterApplier(FeedbackMessageListTypeToken().type, FeedbackMessageListDeserializer()))))
        val shown = LinkedBlockingQueue<List<FeedbackMessage>>()
        val view = object : FeedbackMessageInterface.View {
            override fun messagesRetrieved(messages: ArrayList<FeedbackMessage>) { shown.add(messages) }
            override fun canNotRetrieveMessages(error: String) = throw AssertionError(error)
            override fun messageSentSuccess(message: FeedbackMessage) = throw AssertionError()
            override fun messageSentFailed(message: FeedbackMessage, error: String) = throw AssertionError(error)
            override fun onExpiredSession() = throw AssertionError()
        }
        val feedback = MaterialFeedback(7, false, false, "Slow service", Date(0), 70, 3, "Ana", "ana@shop.test",
            "Was the card charged twice?", 150.0, null, 1)
        val presenter = FeedbackMessagePresenter(feedback, RuntimeEnvironment.getApplication(), view)

        presenter.retrieveMessages()
        val first = shown.poll(10, TimeUnit.SECONDS)!!
        presenter.retrieveMessages()
        val second = shown.poll(10, TimeUnit.SECONDS)!!

        assertEquals(listOf("Was the card charged twice?" to true, "No, only once" to false),
            first.map { it.message to it.isBuyerMessage })
        assertSame(first, second)
        assertEquals(listOf("/feedback/7/message"), paths)
    }
}
