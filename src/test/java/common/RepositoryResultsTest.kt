package common

import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import o.TextTriple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Guards the error mapping of a failed call that every service's screens show (RepositoryResults, ServiceResults). */
class RepositoryResultsTest {
    private val server = RepositoryResponse.Error.Request<TextTriple, Unit>(TextTriple("No funds", "Balance too low"))
    private var expired = 0

    @Test
    fun theServersErrorKeepsItsTextsAnUnreachableServerIsANetworkErrorAndARefusedSessionExpires() {
        assertEquals(ErrorModel.Custom("No funds", "Balance too low"), toErrorModel(server) { expired++ })
        assertEquals(ErrorModel.HttpFailure("bad gateway"), toErrorModel(RepositoryResponse.Error.Response<TextTriple, Unit>("bad gateway"), null))
        assertSame(ErrorModel.Network, toErrorModel(RepositoryResponse.Error.IO<TextTriple, Unit>(IOFailureReason.Timeout), null))
        assertEquals(0, expired)
        assertTrue(toErrorModel(RepositoryResponse.Error.Authentication<TextTriple, Unit>()) { expired++ } is ErrorModel.Generic)
        assertEquals(1, expired)
    }

    @Test
    fun anOperationErrorIsTheServersOwnOrTheAnswersMessageAndARefusedSessionExpires() {
        assertSame(server.error, toOperationError(server) { expired++ })
        assertEquals(TextTriple(access = "bad gateway"), toOperationError(RepositoryResponse.Error.Response<TextTriple, Unit>("bad gateway")) { expired++ })
        assertEquals(TextTriple(), toOperationError(RepositoryResponse.Error.Authentication<TextTriple, Unit>()) { expired++ })
        assertEquals(1, expired)
    }
}
