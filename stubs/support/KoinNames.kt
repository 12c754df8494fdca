package support

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass
import org.koin.dsl.bind
import org.koin.dsl.binds

/*
 * Koin members under the other names that the hand-written module definitions call them by. Each
 * one hands on to Koin's own member (through KoinAccess where Koin keeps the member internal).
 */

/** Koin's root scope qualifier (ScopeRegistry.rootScopeQualifier), under the holders' names. */
object RootScopeQualifier {
    @JvmStatic
    fun rootQualifier(): Qualifier = KoinAccess.rootScopeQualifier()

    @JvmStatic
    fun rootScopeQualifier(): Qualifier = KoinAccess.rootScopeQualifier()

    @JvmStatic
    fun defaultQualifier(): Qualifier = KoinAccess.rootScopeQualifier()

    @JvmStatic
    fun rootKey(): Qualifier = KoinAccess.rootScopeQualifier()

    @JvmStatic
    val rootQualifier: Qualifier get() = KoinAccess.rootScopeQualifier()

    @JvmStatic
    val rootScopeQualifier: Qualifier get() = KoinAccess.rootScopeQualifier()

    @JvmStatic
    val accessor: RootScopeQualifier get() = this

    @JvmStatic
    val REGISTRY: RootScopeQualifier get() = this

    @JvmStatic
    val Companion: RootScopeQualifier get() = this

    @JvmStatic
    val isValidPerfMetric: RootScopeQualifier get() = this

    @JvmStatic
    val createTranslationAppearAnimator: RootScopeQualifier get() = this

    @JvmStatic
    fun CipherOutputStream(): Qualifier = KoinAccess.rootScopeQualifier()
}

/** Kotlin's empty list, under the names the definitions read their empty secondary-type lists by. */
object EmptyValues {
    @JvmField val list: List<Nothing> = emptyList()
    @JvmField val LIST: List<Nothing> = list
    @JvmField val EMPTY: List<Nothing> = list
    @JvmField val EMPTY_LIST: List<Nothing> = list
    @JvmField val INSTANCE: List<Nothing> = list
    @JvmField val empty: List<Nothing> = list
    @JvmField val secondaryTypes: List<KClass<*>> = list
    @JvmField val createTranslationAppearAnimator: List<Nothing> = list
}

/** Class.kotlin (Reflection.getOrCreateKotlinClass), under the names the definitions use. */
object ClassReferences {
    @JvmStatic fun <T : Any> kotlinClass(type: Class<T>): KClass<T> = type.kotlin
    @JvmStatic fun <T : Any> referenceOf(type: Class<T>): KClass<T> = type.kotlin
    @JvmStatic fun <T : Any> typeKey(type: Class<T>): KClass<T> = type.kotlin
    @JvmStatic fun <T : Any> classOf(type: Class<T>): KClass<T> = type.kotlin
    @JvmStatic fun <T : Any> of(type: Class<T>): KClass<T> = type.kotlin
    @JvmStatic fun <T : Any> keyOf(type: Class<T>): KClass<T> = type.kotlin
    @JvmStatic fun <T : Any> CipherOutputStream(type: Class<T>): KClass<T> = type.kotlin
    @JvmStatic fun <T : Any> forClass(type: Class<T>): KClass<T> = type.kotlin
}

/** Module.indexPrimaryType under the names the definitions use. */
fun Module.register(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.registerFactory(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.addFactory(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.registerInstance(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.registerProvider(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.indexDefinition(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.declare(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.createTranslationAppearAnimator(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)
fun Module.addRequest(factory: InstanceFactory<*>) = KoinAccess.indexPrimaryType(this, factory)

/** Module._createdAtStart under the names the definitions use. */
val Module.createdAtStart: Boolean get() = KoinAccess.createdAtStart(this)
val Module.eagerStart: Boolean get() = KoinAccess.createdAtStart(this)
val Module.eager: Boolean get() = KoinAccess.createdAtStart(this)
val Module.startsEagerly: Boolean get() = KoinAccess.createdAtStart(this)
val Module.eagerCreation: Boolean get() = KoinAccess.createdAtStart(this)
val Module.addByteArrays: Boolean get() = KoinAccess.createdAtStart(this)

/** Module.eagerInstances under the names the definitions use. */
val Module.eagerFactories: MutableSet<SingleInstanceFactory<*>> get() = KoinAccess.eagerInstances(this)
val Module.eagerProviders: MutableSet<SingleInstanceFactory<*>> get() = KoinAccess.eagerInstances(this)
val Module.CipherOutputStream: MutableSet<SingleInstanceFactory<*>> get() = KoinAccess.eagerInstances(this)

/** Scope.get(clazz, qualifier, parameters). */
@Suppress("UNCHECKED_CAST")
fun <T> Scope.resolve(clazz: KClass<*>, qualifier: Qualifier?, parameters: Any?): T =
    get(clazz, qualifier, parameters as (() -> ParametersHolder)?)

/** Scope.getAll(clazz). */
fun <T : Any> Scope.resolveAll(clazz: KClass<T>): List<T> = getAll(clazz)

@Suppress("UNCHECKED_CAST")
fun <T> Scope.createTranslationAppearAnimator(clazz: KClass<*>, qualifier: Qualifier?, parameters: Any?): T =
    get(clazz, qualifier, parameters as (() -> ParametersHolder)?)

/** ParametersHolder.elementAt(index, clazz). */
fun <T> ParametersHolder.valueAt(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)
fun <T> ParametersHolder.getItem(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)

/** Koin's bind/binds (org.koin.dsl), under the names the definitions use. */
object DefinitionBindings {
    @JvmStatic
    fun <S : Any> wrap(definition: KoinDefinition<out S>, type: KClass<S>): KoinDefinition<out S> = definition.bind(type)

    @JvmStatic
    fun bindAll(definition: KoinDefinition<*>, types: Array<KClass<*>>): KoinDefinition<*> = definition.binds(types)
}

/** Koin's instance factory and Kotlin's class reference of any type, where the code names them with no type argument. */
typealias AnyInstanceFactory = InstanceFactory<*>
typealias AnyClassReference = KClass<*>

/** Koin's view-model resolution (org.koin.androidx.viewmodel.resolveViewModel). */
object ViewModelResolver {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> resolve(
        type: KClass<T>,
        store: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: Any?,
    ): T {
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(type, store, key, extras, qualifier, scope, parameters as (() -> ParametersHolder)?)
    }

    @JvmStatic
    fun <T : ViewModel> isValidPerfMetric(
        type: KClass<T>,
        store: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: Any?,
    ): T = resolve(type, store, key, extras, qualifier, scope, parameters)
}

/** Koin's scope of an Android component (org.koin.android.ext.android.getKoinScope). */
object ComponentScopes {
    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()

    @JvmStatic
    fun ZG_(component: ComponentCallbacks): Scope = component.getKoinScope()
}
