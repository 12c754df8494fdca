package support

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Guards the service locator that Java screens and non-Koin classes resolve their services through (support.ServiceLocator, app.Injection). */
class ServiceLocatorTest {
    class Greeting(val text: String)

    @After
    fun stop() = stopKoin()

    @Test
    fun anInjectionResolvesOnFirstReadSoADefinitionLoadedAfterItIsFound() {
        startKoin { }
        val later = ServiceLocator.inject(Greeting::class.java)
        val viaApp = app.Injection.inject<Greeting>(Greeting::class.java)
        assertFalse(later.isInitialized())
        loadKoinModules(module { single { Greeting("hello") } })
        assertEquals("hello", later.get().text)
        assertSame(later.value, viaApp.value)
    }

    @Test
    fun theQualifierAndParametersReachTheDefinition() {
        startKoin { modules(module {
            factory(named("classic")) { (name: String) -> Greeting("classic $name") }
            factory { Greeting("plain") }
        }) }
        assertEquals("classic ana", ServiceLocator.get(Greeting::class.java, named("classic")) { parametersOf("ana") }.text)
        assertEquals("classic bo", ServiceLocator.inject(Greeting::class.java, named("classic")) { parametersOf("bo") }.value.text)
        assertEquals("classic cy", app.Injection.get<Greeting>(Greeting::class.java, named("classic")) { parametersOf("cy") }.text)
        assertEquals("plain", ServiceLocator.get(Greeting::class.java).text)
    }
}
