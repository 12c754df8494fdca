package o

import android.content.Context
import android.content.res.Resources
import com.ixvaza.storage.Storage
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.QrSettingsWalletConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds QrSubsidiarySettingsViewModel; only the settings config (index 0) is caller supplied,
 * context, app configuration, storage and resources come from the scope (as in FactoryModule).
 */
internal object QrSettingsFactory : Function2<Scope, ParametersHolder, QrSubsidiarySettingsViewModel> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): QrSubsidiarySettingsViewModel {
        val config = it.elementAt<QrSettingsWalletConfig>(0, QrSettingsWalletConfig::class)
        return QrSubsidiarySettingsViewModel.create(
            scope.get<Context>(Context::class, null, null),
            config,
            scope.get<AppConfiguration>(AppConfiguration::class, null, null),
            scope.get<Storage>(Storage::class, null, null),
            scope.get<Resources>(Resources::class, null, null)
        )
    }
}
