package com.ixvaza.reader.gardazo.model

/** How the reader ended an EMV transaction. */
enum class GardazoTransactionResult {
    Approved,
    Terminated,
    Cancel,
    CapkFail,
    NotIcc,
    SelectAppFail,
    DeviceError,
    CardNotSupported,
    MissingMandatoryData,
    CardBlockedOrNoEmvApps,
    InvalidIccData,
    Fallback,
    NfcTerminated,
    CardRemoved,
    TradeLogFull,
}
