package support

import com.ixvaza.model.configurations.ReaderModuleConfiguration
import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller

object ReaderModuleSetup {
	
	private val configProvider = Injection.inject(ReaderModuleConfiguration::class.java)
	
	@JvmStatic
	fun installAll(payloads: List<Payload>) {
		// Every configured installer receives the same payload list, in configuration order.
		configProvider.value().readerModuleInstallers.forEach { installer: ReaderModuleInstaller ->
			installer.install(payloads)
		}
	}
	
}
