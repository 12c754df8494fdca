package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo
import support.LambdaBase as FunctionBase
import kotlin.Unit as UnitValue

internal class MposReaderSessionSuccessCallback(
    private val reader: MposReader, private val info: ReaderInfo
) : FunctionBase(1), (UnitValue) -> UnitValue {

    override fun invoke(result: UnitValue) = UnitValue.apply {
        reader.mStateHandler.handleReaderInfo(info)
    }
}
