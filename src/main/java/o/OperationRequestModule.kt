/*
 * Builds a Koin module with two factory definitions on the root qualifier. One binds
 * PaymentContract.Processor to a PaymentProcessor, and the other binds
 * OperationHandlers.RefundHandler to a RefundProcessor. Each lambda reads its typed request from
 * parameter index 0 and the login data from index 1, so callers must pass them in that order.
 * Because the kind is Factory, every resolution runs the lambda again and yields a new instance.
 */
package o

import com.model.ixvaza.checkout.OperationRequest
import com.model.ixvaza.model.MaterialLoginData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.definition.Kind
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.KoinDefinition
import support.RootScopeQualifier as QualifierRegistry
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import support.addRequest
import support.getItem

// The common module, as the module list loads it: registers the factories that build reader
// requests from an operation request and the login data.
val commonModule: Module = Module(false).also { aux ->
    val cartDefinition: (Scope, ParametersHolder) -> PaymentContract.Processor = { byteBuffer, holder ->
        val request = holder.getItem<Any>(0, OperationRequest.Payment::class) as OperationRequest.Payment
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
    // Wraps the payment lambda in a definition keyed by the processor interface, with no named
    // qualifier and no secondary types.
    val cartFactory = FactoryInstanceFactory(
            BeanDefinition(
                    QualifierRegistry.rootQualifier,
                    PaymentContract.Processor::class,
                    null,
                    cartDefinition,
                    Kind.Factory,
                    emptyList()
            )
    )
    aux.addRequest(cartFactory)
    KoinDefinition(aux, cartFactory)

    // If parameter 0 is not a Reversal, or parameter 1 is not login data, the cast throws and no
    // handler is built. The operation and money pass straight through, with no total derived as in
    // the payment factory.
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
    val historyFactory = FactoryInstanceFactory(
            BeanDefinition(
                    QualifierRegistry.rootQualifier,
                    OperationHandlers.RefundHandler::class,
                    null,
                    historyDefinition,
                    Kind.Factory,
                    emptyList()
            )
    )
    // Added after the payment factory. The two bind different interfaces, so neither replaces the
    // other.
    aux.addRequest(historyFactory)
    KoinDefinition(aux, historyFactory)
}
