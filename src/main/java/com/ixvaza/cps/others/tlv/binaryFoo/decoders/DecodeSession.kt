package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.TagMetaData
import com.ixvaza.cps.others.tlv.binaryFoo.crypto.RecoveredPublicKeyCertificate
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu.APDUCommand
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.CompliantTagMode
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.TagRecognitionMode

/** What one decoding run keeps between its steps: the tag set, values seen so far and recovered keys. */
class DecodeSession {
    var tagMetaData: TagMetaData? = null
    var tagRecognitionMode: TagRecognitionMode = CompliantTagMode
    var issuerPublicKeyCertificate: RecoveredPublicKeyCertificate? = null
    var iccPublicKeyCertificate: RecoveredPublicKeyCertificate? = null

    private val values = HashMap<Tag, String?>()
    private var command: APDUCommand? = null

    /** The command APDU being decoded. */
    val currentCommand: APDUCommand? get() = command

    fun setCurrentCommand(command: APDUCommand?) {
        this.command = command
    }

    operator fun get(tag: Tag): String? = values[tag]

    fun put(tag: Tag, value: String?) {
        values[tag] = value
    }
}
