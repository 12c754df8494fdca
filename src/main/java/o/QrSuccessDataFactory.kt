package o

import checkout.qrWallet.model.QrSuccessData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds QrSuccessModel from the success data the caller passes at index 0.
 */
internal object QrSuccessDataFactory : Function2<Scope, ParametersHolder, QrSuccessModel> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): QrSuccessModel {
        return QrSuccessModel(it.elementAt<QrSuccessData>(0, QrSuccessData::class))
    }
}
