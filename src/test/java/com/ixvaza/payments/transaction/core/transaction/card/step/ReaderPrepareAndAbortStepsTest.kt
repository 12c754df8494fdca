package com.ixvaza.payments.transaction.core.transaction.card.step

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingError
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.Reader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Card sale with a card reader (job 3): the reader is readied with its own configuration, and an invalid one disconnects it
 * while the error is still reported; cancelling the sale resets the reader, then disconnects it, whatever the reset answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderPrepareAndAbortStepsTest {

    private val steps: CardTransactionStepFactory = CardTransactionStepFactoryImpl()
    private val configuration = ReaderConfiguration(mapOf(ReaderConfiguration.Type.TerminalCountryCode to "032"))

    /** The reader double: records each call with its arguments and gives the queued answers in turn. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val answers = ArrayDeque<Operation<ReaderError, Unit>>()
    private val reader = ConfigurableReader(double<Reader> { name, args ->
        calls += name to args.toList()
        MutableLiveData(answers.removeFirst())
    }, configuration)

    private fun <T> LiveData<T>.settled(): T? {
        observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun anInvalidConfigurationDisconnectsTheReaderAndIsStillReported() {
        val prepare = steps.prepareForProcessingStep(reader)
        answers += Operation.Success(Unit)
        assertSame(reader, (prepare.prepareForProcessing().settled() as Operation.Success).value)
        assertEquals(listOf("prepareForProcessing" to listOf<Any?>(configuration)), calls)

        for ((type, disconnected) in listOf(
            ReaderErrorType.ConfigurationInvalid to Operation.Success(Unit),
            ReaderErrorType.ConfigurationInvalid to Operation.Error(ReaderError(ReaderErrorType.ConnectionError)),
            ReaderErrorType.ConfigurationError to null,
        )) {
            calls.clear()
            val refused = ReaderError(type, "refused")
            answers += Operation.Error(refused)
            disconnected?.let { answers += it }
            assertEquals(PrepareForProcessingError(refused, reader), (prepare.prepareForProcessing().settled() as Operation.Error).error)
            assertEquals(listOfNotNull("prepareForProcessing", "disconnect".takeIf { disconnected != null }), calls.map { it.first })
        }
    }

    @Test
    fun anAbortResetsTheReaderThenDisconnectsItWhateverTheResetAnswered() {
        answers += Operation.Error(ReaderError(ReaderErrorType.ReaderBusy))
        answers += Operation.Error(ReaderError(ReaderErrorType.ConnectionError))
        assertTrue(steps.abortStep(reader.reader).abort().settled() is Operation.Success)
        assertEquals(listOf("resetToIdle", "disconnect"), calls.map { it.first })

        assertTrue(steps.abortStep(null).abort().settled() is Operation.Success)
    }
}
