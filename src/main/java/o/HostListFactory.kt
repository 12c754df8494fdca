package o

import com.ixvaza.network.host.AllEditableHosts
import com.ixvaza.network.host.EditableHostProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provee el conjunto de [EditableHostProvider] agrupado en [AllEditableHosts].
 */
internal val HostListFactory: Function2<Scope, ParametersHolder, AllEditableHosts> = { scope, _ ->
    AllEditableHosts(
        listOf(
            scope.get<EditableHostProvider>(parameters = ApplicationHostsProvider),
            scope.get<EditableHostProvider>(parameters = RegisterHostsProvider),
        )
    )
}
