package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

/** The command APDUs of a card session, by their class and instruction bytes (ISO 7816-4, EMV Book 3). */
enum class APDUCommand(val hex: String) {
    Select("00A4"),
    ReadRecord("00B2"),
    ReadBinary("00B0"),
    GetProcessingOptions("80A8"),
    GenerateAC("80AE"),
    GetData("80CA"),
    InternalAuthenticate("0088"),
    ExternalAuthenticate("0082"),
    GetChallenge("0084"),
    VerifyPin("0020"),
    ComputeCryptographicChecksum("802A"),
    PutData("04DA");

    companion object {
        /** The command whose class and instruction bytes are [hex], or null. */
        fun fromHex(hex: String): APDUCommand? = values().firstOrNull { it.hex.equals(hex, ignoreCase = true) }
    }
}
