package o

import checkout.qrWallet.repository.PdfFileRepositoryAPI
import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as ResolutionScope
import support.resolve

/**
 * Ignores the parameters; needs an AuthenticatorServiceGenerator resolvable from the scope without
 * a qualifier.
 */
val RepositoryFactory: Function2<ResolutionScope, DefinitionParameters, PdfFileRepository> = { scope, _ ->
    PdfFileRepositoryAPI(
        scope.resolve(AuthenticatorServiceGenerator::class, null,
        null) as AuthenticatorServiceGenerator
    )
}
