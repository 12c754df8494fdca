package o

import com.model.ixvaza.checkout.OperationRequest
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.KoinDefinition as ModuleDefinition
import support.RootScopeQualifier as QualifierRegistry
import org.koin.core.module.Module as Pad
import org.koin.core.instance.FactoryInstanceFactory as ClearTotal
import org.koin.core.definition.BeanDefinition as MediaItemSpec

// The common module, as the module list loads it: registers the factories that build reader
// requests from an operation request and the login data.
val commonModule: Pad = Pad(false).also { aux ->
    val cartFactory = ClearTotal(
            MediaItemSpec<ReaderBinding.CartRequest>(
                    QualifierRegistry.rootQualifier,
                    ReaderBinding.CartRequest::class,
                    null,
                    { byteBuffer, holder ->
                        val request = holder.getItem(0, OperationRequest.Cart::class) as OperationRequest.Cart
                        // Arguments are read by position: index 0 must be the cart request and
                        // index 1 the login data. A missing or mistyped value makes the cast
                        // throw.
                        val loginData = holder.getItem(1, MaterialLoginData::class) as MaterialLoginData

                        // The money from the source is cast to MaterialMoney, so any other money
                        // type throws here.
                        CartRequestImpl(
                                byteBuffer.androidContext(),
                                request.cart,
                                loginData,
                                request.moneySource.money() as MaterialMoney,
                                request.facturator,
                                request.store,
                                request.reference
                        )
                    },
                    DefinitionKind.Factory,
                    emptyList()
            )
    )
    aux.addRequest(cartFactory)
    ModuleDefinition(aux, cartFactory)

    val historyFactory = ClearTotal(
            MediaItemSpec<ReaderBinding.HistoryRequest>(
                    QualifierRegistry.rootQualifier,
                    ReaderBinding.HistoryRequest::class,
                    null,
                    { byteBuffer, holder ->
                        val request = holder.getItem(0, OperationRequest.History::class) as OperationRequest.History
                        val loginData = holder.getItem(1, MaterialLoginData::class) as MaterialLoginData

                        // The last argument is true only for the Extended subtype of a history
                        // request.
                        HistoryRequestImpl(
                                byteBuffer.androidContext(),
                                request.operation,
                                loginData,
                                request.money,
                                request is OperationRequest.History.Extended
                        )
                    },
                    DefinitionKind.Factory,
                    emptyList()
            )
    )
    aux.addRequest(historyFactory)
    ModuleDefinition(aux, historyFactory)
}
