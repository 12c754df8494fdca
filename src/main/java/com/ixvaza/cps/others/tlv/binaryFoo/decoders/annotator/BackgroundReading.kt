package com.ixvaza.cps.others.tlv.binaryFoo.decoders.annotator

import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.APDUCommand

/** The explanation shown beside a decoded command APDU. */
object BackgroundReading {
    fun readingFor(command: APDUCommand): Map<String, String> =
        mapOf("short" to command.name, "long" to "${command.name} command (CLA/INS ${command.hex})")
}
