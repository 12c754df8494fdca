package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import support.LambdaBase as FunctionBase
import kotlin.Unit as UnitValue

internal class MposReaderSessionErrorCallback(
    private val reader: MposReader, private val info: ReaderInfo
) : FunctionBase(1), (ReaderError) -> UnitValue {

    override fun invoke(error: ReaderError) = UnitValue.apply {
        reader.mStateHandler.handleReaderInfo(info)
    }
}
