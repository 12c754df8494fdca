/*
 * Builds the PDF file repository as a PdfFileRepositoryAPI around the
 * AuthenticatorServiceGenerator resolved from the given scope, and ignores the supplied
 * parameters.
 */
package o

import checkout.qrWallet.repository.PdfFileRepositoryAPI
import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

val RepositoryFactory: Function2<Scope, ParametersHolder, PdfFileRepository> = { scope, _ ->
    PdfFileRepositoryAPI(
        scope.resolve(AuthenticatorServiceGenerator::class, null,
        null) as AuthenticatorServiceGenerator
    )
}
