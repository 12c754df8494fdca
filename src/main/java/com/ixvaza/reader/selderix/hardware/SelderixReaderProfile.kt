package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.model.device.ReaderModel

/** Which smart-POS terminal the app runs on, as the reader reports it. */
data class SelderixReaderProfile(val model: ReaderModel = ReaderModel.SelderixSmartPos)
