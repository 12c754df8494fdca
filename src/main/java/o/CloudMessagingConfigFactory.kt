/*
 * Koin definition that ignores the scope and parameters and builds a new
 * CloudMessagingIndigitallConfig with three empty string arguments on every call.
 */
package o

import com.ixvaza.repository.cloudMessaging.CloudMessagingIndigitallConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CloudMessagingConfigFactory :
    Function2<Scope, ParametersHolder, CloudMessagingIndigitallConfig> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CloudMessagingIndigitallConfig {
        return CloudMessagingIndigitallConfig("", "", "")
    }
}
