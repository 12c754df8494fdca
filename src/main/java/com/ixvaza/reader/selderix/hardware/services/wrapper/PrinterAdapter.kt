package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.selderix.hardware.PrinterError
import com.ixvaza.reader.selderix.hardware.services.Printer
import common.AidlPrinter

/** The smart-POS printer, through the device service. */
class PrinterAdapter(private val printer: AidlPrinter, logContextFactory: LogContextFactory) : Printer {
    private val logContext = logContextFactory.getLogContext("Printer", LogLevel.Info, "")

    override fun addImage(config: Bundle, data: ByteArray) {
        logContext.start("addImage") { log(data.size.toString()) }
        printer.addImage(config, data)
    }

    override fun startPrint(): LiveData<Operation<PrinterError, Unit>> {
        val result = MutableLiveData<Operation<PrinterError, Unit>>(Operation.Loading())
        printer.startPrint(object : AidlPrinter.PrinterListener {
            override fun onFinish() {
                logContext.start("onFinish")
                result.postSuccess()
            }

            override fun onError(error: Int) {
                logContext.start("onError") { log(error.toString()) }
                result.postError(if (error == AidlPrinter.ERROR_PAPER_ENDED) PrinterError.ERROR_PAPERENDED else PrinterError.ERROR_UNKNOWN)
            }
        })
        return result
    }
}
