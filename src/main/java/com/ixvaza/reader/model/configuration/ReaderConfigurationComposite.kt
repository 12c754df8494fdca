/*
 * Chains a list of reader configurators into one configurator that applies them to a hardware
 * reader one after another. Each step's LiveData result is switch-mapped on success into the next
 * step, so a failing step ends the chain with its error and later steps never run.
 */
package com.ixvaza.reader.model.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.switchMapWhenSuccess
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError

class ReaderConfigurationComposite(private val configurators: List<ReaderConfigurator>) : ReaderConfigurator {

    override fun configureOn(reader: HardwareReader, info: ReaderInfo): LiveData<Operation<ReaderError, Unit>> =
            configureFrom(reader, 0, info)


    // Runs the configurators in order, continuing with the next one only after the current one succeeded.
    private fun configureFrom(reader: HardwareReader, index: Int, info: ReaderInfo): LiveData<Operation<ReaderError, Unit>> =
            if (index in configurators.indices) {
                // The index moves on only inside the success callback, so step n + 1 starts after
                // step n has reported success.
                configurators[index].configureOn(reader, info).switchMapWhenSuccess { configureFrom(reader, index + 1, info) }
            } else {
                // Reached after the last configurator, or at once when the list is empty.
                MutableLiveData(Operation.Success.Event())
            }
}
