/*
 * Function object that returns the untyped data of any repository success.
 */
package o

import com.ixvaza.repository.core.RepositoryResponse

object SuccessDataExtractor : (RepositoryResponse.Success<*, *>) -> Any? {
    override fun invoke(success: RepositoryResponse.Success<*, *>): Any? =
        success.data
}
