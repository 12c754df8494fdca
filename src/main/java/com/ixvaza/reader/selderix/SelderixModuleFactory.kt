/*
 * Builds what callers take from this module: a ready printer and a reader module installer.
 * getPrinter wires a logcat-backed log context factory into a service binder, a SmartPos
 * connection, a bitmap factory and a map-to-Bundle mapper, all handed to the printer it returns,
 * while createModuleInstaller only forwards its arguments.
 */
package com.ixvaza.reader.selderix

import android.content.Context
import android.util.Log
import com.ixvaza.cps.logger.Logger
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.others.bitmap.BitmapFactoryImpl
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.reader.selderix.configuration.PinKeyboardConfiguration
import com.ixvaza.reader.selderix.hardware.SmartPosConnection
import com.ixvaza.reader.selderix.hardware.SmartPosServiceBinder
import com.ixvaza.reader.selderix.hardware.SelderixHardwarePrinter
import com.ixvaza.reader.selderix.hardware.SelderixReaderProfile
import com.ixvaza.reader.selderix.hardware.services.wrapper.toBundle

object SelderixModuleFactory {
    fun getPrinter(context: Context): SelderixHardwarePrinter {
        // A new logger, binder and connection are created on each getPrinter call, so separate
        // printers share none of them.
        val logContextFactory = LogContextFactory(logger = object : Logger {
            override fun hasMessageLengthLimit(): Boolean = true

            override fun log(level: Int, tag: String, message: String) {
                // A level matching none of the five LogLevel values is dropped without any output.
                when (level) {
                    LogLevel.Error.level -> Log.e(tag, message)
                    LogLevel.Warn.level -> Log.w(tag, message)
                    LogLevel.Info.level -> Log.i(tag, message)
                    LogLevel.Debug.level -> Log.d(tag, message)
                    LogLevel.Verbose.level -> Log.v(tag, message)
                }
            }
        })
        return SelderixHardwarePrinter(
            connection = SmartPosConnection(
                binder = SmartPosServiceBinder(
                    context = context, logContextFactory = logContextFactory
                )
            ),
            logContextFactory = logContextFactory,
            bitmapFactory = BitmapFactoryImpl(),
            bundleMapper = Map<String, Any>::toBundle
        )
    }

    /**
     * file defaults to null and is passed on unchanged.
     */
    fun createModuleInstaller(
        profile: SelderixReaderProfile,
        keypadConfiguration: PinKeyboardConfiguration,
        file: FileWrapper? = null
    ): ReaderModuleInstaller = SelderixModuleInstaller(
        profile = profile, keypadConfiguration = keypadConfiguration, file = file
    )
}
