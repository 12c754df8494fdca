package o

import com.model.ixvaza.checkout.OperationRequest
import com.model.ixvaza.model.MaterialLoginData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.KoinDefinition as ModuleDefinition
import support.RootScopeQualifier as QualifierRegistry
import org.koin.core.module.Module as Pad
import org.koin.core.instance.FactoryInstanceFactory as ClearTotal
import org.koin.core.definition.BeanDefinition as MediaItemSpec
import support.addRequest
import support.getItem

// The common module, as the module list loads it: registers the factories that build reader
// requests from an operation request and the login data.
val commonModule: Pad = Pad(false).also { aux ->
    val cartDefinition: (Scope, ParametersHolder) -> PaymentContract.Processor = { byteBuffer, holder ->
        val request = holder.getItem<Any>(0, OperationRequest.Payment::class) as OperationRequest.Payment
        // Arguments are read by position: index 0 must be the cart request and
        // index 1 the login data. A missing or mistyped value makes the cast
        // throw.
        val loginData = holder.getItem<Any>(1, MaterialLoginData::class) as MaterialLoginData

        // The money is the request's total, which its facturator works out.
        PaymentProcessor(
                byteBuffer.androidContext(),
                request.saleCart,
                loginData,
                request.total.value,
                request.facturator,
                request.store,
                request.reference
        )
    }
    val cartFactory = ClearTotal(
            MediaItemSpec(
                    QualifierRegistry.rootQualifier,
                    PaymentContract.Processor::class,
                    null,
                    cartDefinition,
                    DefinitionKind.Factory,
                    emptyList()
            )
    )
    aux.addRequest(cartFactory)
    ModuleDefinition(aux, cartFactory)

    val historyDefinition: (Scope, ParametersHolder) -> OperationHandlers.RefundHandler = { byteBuffer, holder ->
        val request = holder.getItem<Any>(0, OperationRequest.Reversal::class) as OperationRequest.Reversal
        val loginData = holder.getItem<Any>(1, MaterialLoginData::class) as MaterialLoginData

        // The last argument is true only for an annulment.
        RefundProcessor(
                byteBuffer.androidContext(),
                request.operation,
                loginData,
                request.money,
                request is OperationRequest.Reversal.Annulment
        )
    }
    val historyFactory = ClearTotal(
            MediaItemSpec(
                    QualifierRegistry.rootQualifier,
                    OperationHandlers.RefundHandler::class,
                    null,
                    historyDefinition,
                    DefinitionKind.Factory,
                    emptyList()
            )
    )
    aux.addRequest(historyFactory)
    ModuleDefinition(aux, historyFactory)
}
