/*
 * Holds the context, installers, logger, flags and other dependencies the payments transaction
 * core is set up with. The private constructor means instances come only from Builder.build, which
 * takes most values as arguments and adds the swipe PIN decider from the builder's own state.
 */
package com.ixvaza.payments.transaction.core.configuration

import android.content.Context
import com.ixvaza.cps.logger.Logger
import com.ixvaza.others.lifecycleComponentProvider.ActivityProvider
import com.ixvaza.payments.transaction.configuration.PluginModuleInstaller
import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import com.ixvaza.reader.reader.SwipePinDecider

class PaymentsConfiguration private constructor(
    val context: Context,
    val readerInstallers: Set<ReaderModuleInstaller>,
    val swipePinDecider: SwipePinDecider,
    val logger: Logger,
    val maskSensitiveData: Boolean,
    val isDebug: Boolean,
    val apiConfiguration: ApiConfiguration,
    val pluginInstallers: Set<PluginModuleInstaller>,
    val activityProvider: ActivityProvider
) {

    class Builder {
        /**
         * SwipePinDeciderLastServiceCodeDigit is used unless swipePinDecider() replaces it before
         * build.
         */
        private var swipePinDecider: SwipePinDecider = SwipePinDeciderLastServiceCodeDigit()
        private var pluginInstallers: Set<PluginModuleInstaller> = emptySet()

        /**
         * Returning the builder lets setter calls be chained before build.
         */
        fun swipePinDecider(swipePinDecider: SwipePinDecider): Builder {
            this.swipePinDecider = swipePinDecider
            return this
        }

        fun pluginInstallers(plugingInstallers: Set<PluginModuleInstaller>): Builder {
            this.pluginInstallers = plugingInstallers
            return this
        }

        /**
         * build's parameters supply every value except the swipe PIN decider, which comes from the
         * builder field.
         */
        fun build(
            context: Context,
            readerInstallers: Set<ReaderModuleInstaller>,
            logger: Logger,
            isDebug: Boolean,
            maskSensitiveData: Boolean,
            apiConfiguration: ApiConfiguration,
            pluginInstallers: Set<PluginModuleInstaller>,
            activityProvider: ActivityProvider
        ): PaymentsConfiguration {
            // Arguments are positional and the constructor takes maskSensitiveData before isDebug,
            // the reverse of build's order, so reordering them would silently swap the two flags.
            return PaymentsConfiguration(
                context,
                readerInstallers,
                swipePinDecider,
                logger,
                maskSensitiveData,
                isDebug,
                apiConfiguration,
                pluginInstallers,
                activityProvider
            )
        }
    }
}
