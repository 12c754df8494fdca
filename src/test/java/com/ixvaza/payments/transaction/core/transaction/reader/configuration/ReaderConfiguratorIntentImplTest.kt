package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import android.app.Application
import android.os.Looper
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.others.io.DirectoryProvider
import com.ixvaza.cps.others.io.FileValidator
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.others.io.ZipFileHandler
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorError
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleGsonDeserializer
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import com.ixvaza.reader.service.ReadersService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment SDK's reader configurator: an abort while it still waits for a device (no reader yet) ends it as aborted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderConfiguratorIntentImplTest {

    @Test
    fun anAbortBeforeAnyReaderEndsAsAborted() {
        val context = RuntimeEnvironment.getApplication()
        val files = FileWrapperFactory(context)
        val readers = ReadersService.Builder().build(SwipePinDeciderLastServiceCodeDigit(), LogContextFactory(LoggerMemoryBuffer()))
        val configurator = ReaderConfiguratorIntentImpl(readers, files,
            ReaderConfigurationBundleFinder(DirectoryProvider(context), files, ConfigurationBundleGsonDeserializer(), ZipFileHandler(), FileValidator()))
        val states = mutableListOf<ReaderConfiguratorState>()
        configurator.readerConfiguratorState.observeForever { states += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(states.last() is ReaderConfiguratorState.DeviceRequired)

        configurator.abort()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReaderConfiguratorError.Aborted, (states.last() as ReaderConfiguratorState.NonRecoverableError).error)
    }
}
