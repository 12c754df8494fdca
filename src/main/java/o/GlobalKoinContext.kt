/*
 * Process-wide holder for one Koin instance. Both start methods set it under a lock and reject a
 * second start. The other methods read it, or fail if it is unset. stopKoin closes and clears it
 * so that a new start can follow.
 */
package o

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration

object GlobalKoinContext : KoinContext {

    private var koin: Koin? = null

    override fun get(): Koin = checkNotNull(koin) { "KoinApplication has not been started" }

    override fun getOrNull(): Koin? = koin

    /**
     * When nothing has been started, this only leaves koin null.
     */
    override fun stopKoin() = synchronized(this) {
        koin?.close()
        koin = null
    }

    override fun startKoin(koinApplication: KoinApplication): KoinApplication = synchronized(this) {
        // koin is stored before eager instances are created, so get() already returns it during
        // that creation.
        if (koin != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        koin = koinApplication.koin
        koinApplication.koin.createEagerInstances()
        koinApplication
    }

    override fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication {
        return synchronized(this) {
            val koinApplication = KoinApplication.init()

            // Set Koin and call user's action
            if (koin != null) {
                val reason = "A Koin Application has already been started"
                throw KoinAppAlreadyStartedException(reason)
            }
            koin = koinApplication.koin
            // The declaration runs after koin is set but before eager creation, so that creation
            // covers whatever it configures.
            appDeclaration(koinApplication)
            koinApplication.koin.createEagerInstances()

            koinApplication
        }
    }

    override fun loadKoinModules(module: List<Module>, createEagerInstances: Boolean) = synchronized(this) {
        val koin = checkNotNull(koin) { "KoinApplication has not been started" }

        // Eager instances in modules loaded later are created here only when the caller asks for them.
        koin.loadModules(module, createEagerInstances = createEagerInstances)
    }

    override fun loadKoinModules(module: Module, createEagerInstances: Boolean) = loadKoinModules(listOf(module), createEagerInstances)

    /**
     * Fails through get() if no application is running.
     */
    override fun unloadKoinModules(modules: List<Module>) = synchronized(this) { get().unloadModules(modules) }

    override fun unloadKoinModules(module: Module) = unloadKoinModules(listOf(module))
}
