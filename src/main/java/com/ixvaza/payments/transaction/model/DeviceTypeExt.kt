/*
 * Translates each device type into the reader model used for it, with Unknown becoming NotSet.
 */
package com.ixvaza.payments.transaction.model

import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.ReaderModel

/**
 * The when expression has no else branch, so any new DeviceType case must be mapped here before
 * this compiles.
 */
fun DeviceType.asReaderModel(): ReaderModel = when (this) {
    DeviceType.Qpos -> ReaderModel.GardazoQposBt
    DeviceType.MagicPos -> ReaderModel.GardazoMagicPos
    DeviceType.SmartPos -> ReaderModel.SelderixSmartPos
    DeviceType.TapOnPhone -> ReaderModel.Phone
    DeviceType.Unknown -> ReaderModel.NotSet
    DeviceType.MoreFun -> ReaderModel.MoreFunSmartPos
}
