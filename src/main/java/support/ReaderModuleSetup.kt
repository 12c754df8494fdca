/*
 * Lets each reader-module installer in the injected configuration add its Koin modules to a
 * caller-supplied list.
 */
package support

import app.Injection
import com.ixvaza.model.configurations.ReaderModuleConfiguration
import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import org.koin.core.module.Module

object ReaderModuleSetup {
	
	private val configProvider = Injection.inject<ReaderModuleConfiguration>(ReaderModuleConfiguration::class.java)
	
	@JvmStatic
	fun installAll(payloads: MutableList<Module>) {
		// Installers run in the configuration's list order, all appending to the same list.
		configProvider.value.readerModuleInstallers.forEach { installer: ReaderModuleInstaller ->
			installer.install(payloads)
		}
	}
	
}
