package support

import android.os.Looper
import com.google.gson.GsonBuilder
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.ixvaza.cps.model.endpoints.URLUtilEndpointValidator
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostProvider
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di.gsonAdapterApplierModule
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.paymentButton.PaymentButtonRepository
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.telvavel.ixvaza.ApiClientModule
import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import common.PlatformConfiguration
import kotlinx.coroutines.Deferred
import o.PaymentButton
import o.RequestConfig
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.TimeZone

/** A double of an interface for the tests: [answer] gives what a call returns (by method name and arguments); equality is identity. */
inline fun <reified T> double(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> throw UnsupportedOperationException(name) }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "double"
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T

/** Idles the main looper until [done] holds, for ten seconds at most, while work on other threads (the app's coroutine scopes, the backend double) comes in. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    shadowOf(Looper.getMainLooper()).idle()
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The logged-in user as the app reads it: [json] through the login data's own Gson adapters. */
fun loginDataOf(json: String): MaterialLoginData = GsonBuilder().also {
    koinApplication { modules(gsonAdapterApplierModule) }.koin
        .get<GsonAdapterApplier>(named("MaterialLoginDataGsonAdapter")).apply(it)
}.create().fromJson(json, MaterialLoginData::class.java)

/** The app's configuration as the screens read it: [platform], transactions dated in UTC, and what [configure] sets. */
fun appConfiguration(platform: PlatformConfiguration = double(), configure: AppConfiguration.Builder.() -> Unit = {}) =
    AppConfiguration.appConfiguration {
        platformConfiguration = platform
        transactionConfiguration = RequestConfig(RequestConfig.Builder().apply { timeZone = TimeZone.getTimeZone("UTC") })
        configure()
    }

/** A fake backend: answers every request [code] with the JSON [body], noting in [seen] what [note] reads of it (its path). */
fun backend(code: Int, body: String, seen: MutableList<String> = mutableListOf(), note: (Request) -> String = { it.url.encodedPath }) =
    Interceptor { chain ->
        seen += note(chain.request())
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("reply")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

/** The app's host provider, giving the fake backend's [url]. */
fun hosts(url: String = "https://api.example.test/") = object : HostProvider {
    override fun provideHost() = Host.RealHost(url, URLUtilEndpointValidator(), null)
}

/** The app's service generator over the fake [backend] at [hosts]' address, with the JSON [adapters] a module registers. */
fun services(backend: Interceptor, adapters: List<GsonAdapterApplier> = emptyList()) =
    ServiceGenerator.create(hosts(), adapters, ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
        NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://api.example.test/"), "code"))

/** Points the legacy API client (ApiClientModule, whose setter takes one generator per JVM) at [generator]. */
fun legacyClient(generator: ServiceGenerator) = ApiClientModule::class.java.getDeclaredField("serviceGeneratorInstance")
    .run { isAccessible = true; set(null, generator) }

/** The app's v4 service generator (payments, receipts) over the fake [backend], at its own address. */
fun v4Services(backend: Interceptor) =
    V4ServiceGenerator.create(hosts("https://v4.test/"), emptyList(), ConsumerInterceptors(listOf(backend)), Authenticator.NONE,
        NetworkResponseAdapterFactory(DefaultNetworkErrorApiHandler("https://v4.test/"), "code"))

/** A payment-link repository: notes in [asked] each amount a link is asked for, then answers what [link] completes with. */
fun paymentLinks(asked: MutableList<Double>, link: Deferred<RepositoryResponse<PaymentButtonServiceError, PaymentButton>>) =
    object : PaymentButtonRepository {
        override suspend fun requestPaymentButton(
            amount: Double, saleCart: MaterialSaleCart, loginData: MaterialLoginData, facturator: Facturator?
        ): RepositoryResponse<PaymentButtonServiceError, PaymentButton> {
            asked.add(amount)
            return link.await()
        }
    }
