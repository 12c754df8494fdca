package com.ixvaza.reader.model.configuration

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Update a reader (job 17): a reader's configuration bundle (its firmware, then its EMV set-up) is applied one step after
 * the other; a step starts only when the one before succeeded, and the first failure ends the update with its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderConfigurationCompositeTest {

    private val reader = double<HardwareReader>()
    private val info = ReaderInfo("MP-1", "2.0", "1.0", "1.0", ReaderModel.GardazoMagicPos, null)
    private val started = mutableListOf<String>()
    private fun step(name: String, result: MutableLiveData<Operation<ReaderError, Unit>>) = object : ReaderConfigurator {
        override fun configureOn(reader: HardwareReader, info: ReaderInfo) = result.also { started += name }
    }

    @Test
    fun eachStepStartsWhenTheOneBeforeSucceededAndTheFirstFailureEndsTheUpdate() {
        val firmware = MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading())
        val emv = MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading())
        val update = ReaderConfigurationComposite(listOf(step("firmware", firmware), step("emv", emv))).configureOn(reader, info)
        update.observeForever {}
        assertEquals(listOf("firmware"), started)
        firmware.value = Operation.Success(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("firmware", "emv"), started)
        assertTrue(update.value is Operation.Loading)
        emv.value = Operation.Success(Unit)
        assertTrue(update.value is Operation.Success)

        started.clear()
        val refused = ReaderError(ReaderErrorType.ConfigurationError, "low battery")
        val failed = ReaderConfigurationComposite(listOf(step("firmware", MutableLiveData(Operation.Error(refused))), step("emv", emv)))
            .configureOn(reader, info).also { it.observeForever {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("firmware"), started)
        assertSame(refused, (failed.value as Operation.Error).error)
    }
}
