package support

import com.google.gson.GsonBuilder
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di.gsonAdapterApplierModule
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import common.PlatformConfiguration
import o.RequestConfig
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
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
