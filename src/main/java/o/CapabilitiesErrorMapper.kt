/*
 * Translates a failed operation result into a capabilities error, where a loading state means
 * capabilities are not initialized yet.
 */
package o

import com.telvavel.ixvaza.model.CapabilitiesError

object CapabilitiesErrorMapper {
    fun map(error: OperationResult): CapabilitiesError {
        return if (error is OperationResult.Loading) {
            CapabilitiesError.CapabilitiesNotInitialized()
        } else {
            CapabilitiesError.Other(TextTriple())
        }
    }
}
