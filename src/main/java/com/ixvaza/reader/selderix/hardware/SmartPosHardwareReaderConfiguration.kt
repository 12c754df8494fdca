package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.payments.transaction.pinDecider.PinDeciderCollection
import com.ixvaza.reader.selderix.configuration.ConfigurationParser
import com.ixvaza.reader.selderix.configuration.PinKeyboardConfiguration
import kotlinx.coroutines.CoroutineScope

/** What a smart-POS hardware reader is built from. */
class SmartPosHardwareReaderConfiguration(
    val moneyConverter: MoneyConverter,
    val connection: SmartPosConnection,
    val scope: CoroutineScope,
    val configurationParser: ConfigurationParser,
    val configurationFile: FileWrapper,
    val logContextFactory: LogContextFactory,
    val profile: SelderixReaderProfile,
    val pinKeyboardConfiguration: PinKeyboardConfiguration,
    val pinDeciders: PinDeciderCollection,
)
