package com.ixvaza.reader.gardazo.model

/** Result of loading an EMV configuration on the reader. */
enum class GardazoEmvUpdateResult {
    UpdateSuccess,
    UpdateFail,
    UpdateEmvAidFail,
    UpdateEmvCapkFail,
    UpdateEmvTerminalCfgFail,
    UpdateEmvAdditionalAidFail,
}
