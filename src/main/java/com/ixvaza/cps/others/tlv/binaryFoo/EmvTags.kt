package com.ixvaza.cps.others.tlv.binaryFoo

import com.ixvaza.cps.others.tlv.binaryFoo.decoders.AIPDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.CVMListDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DataObjectListDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.Decoders
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.PrimitiveDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.TSIDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.TVRDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag

/** The EMV tags the decoders look for (EMV Book 3, annex A) and how each is decoded. */
object EmvTags {
    val APPLICATION_INTERCHANGE_PROFILE = Tag.fromHex("82")
    val CDOL_1 = Tag.fromHex("8C")
    val CDOL_2 = Tag.fromHex("8D")
    val CVM_LIST = Tag.fromHex("8E")
    val ISSUER_PUBLIC_KEY_REMAINDER = Tag.fromHex("92")
    val SIGNED_STATIC_APPLICATION_DATA = Tag.fromHex("93")
    val TERMINAL_VERIFICATION_RESULTS = Tag.fromHex("95")
    val TSI = Tag.fromHex("9B")
    val ISSUER_PUBLIC_KEY_EXPONENT = Tag.fromHex("9F32")
    val CVM_RESULTS = Tag.fromHex("9F34")
    val PDOL = Tag.fromHex("9F38")
    val ICC_PUBLIC_KEY_CERTIFICATE = Tag.fromHex("9F46")
    val ICC_PUBLIC_KEY_EXPONENT = Tag.fromHex("9F47")
    val ICC_PUBLIC_KEY_REMAINDER = Tag.fromHex("9F48")
    val DDOL = Tag.fromHex("9F49")
    val SIGNED_DYNAMIC_APPLICATION_DATA = Tag.fromHex("9F4B")

    /** Built on first use: the bit string decoders read their field definitions when created. */
    val METADATA: TagMetaData by lazy {
        TagMetaData.empty().apply {
            put(APPLICATION_INTERCHANGE_PROFILE, TagInfo.treeStructured("AIP", "Application Interchange Profile", AIPDecoder()))
            put(CDOL_1, TagInfo.treeStructured("CDOL1", "Card Risk Management Data Object List 1", DataObjectListDecoder()))
            put(CDOL_2, TagInfo.treeStructured("CDOL2", "Card Risk Management Data Object List 2", DataObjectListDecoder()))
            put(CVM_LIST, TagInfo.treeStructured("CVM List", "Cardholder Verification Method List", CVMListDecoder()))
            put(ISSUER_PUBLIC_KEY_REMAINDER, primitive("Issuer PK Remainder", "Issuer Public Key Remainder"))
            put(SIGNED_STATIC_APPLICATION_DATA, primitive("SSAD", "Signed Static Application Data"))
            put(TERMINAL_VERIFICATION_RESULTS, TagInfo.treeStructured("TVR", "Terminal Verification Results", TVRDecoder()))
            put(TSI, TagInfo.treeStructured("TSI", "Transaction Status Information", TSIDecoder()))
            put(ISSUER_PUBLIC_KEY_EXPONENT, primitive("Issuer PK Exponent", "Issuer Public Key Exponent"))
            put(CVM_RESULTS, primitive("CVM Results", "Cardholder Verification Method Results"))
            put(PDOL, TagInfo.treeStructured("PDOL", "Processing Options Data Object List", DataObjectListDecoder()))
            put(ICC_PUBLIC_KEY_CERTIFICATE, primitive("ICC PK Certificate", "ICC Public Key Certificate"))
            put(ICC_PUBLIC_KEY_EXPONENT, primitive("ICC PK Exponent", "ICC Public Key Exponent"))
            put(ICC_PUBLIC_KEY_REMAINDER, primitive("ICC PK Remainder", "ICC Public Key Remainder"))
            put(DDOL, TagInfo.treeStructured("DDOL", "Dynamic Data Authentication Data Object List", DataObjectListDecoder()))
            put(SIGNED_DYNAMIC_APPLICATION_DATA, primitive("SDAD", "Signed Dynamic Application Data"))
        }
    }

    internal fun primitive(shortName: String, longName: String): TagInfo =
        TagInfo(shortName, longName, Decoders.PRIMITIVE, PrimitiveDecoder.HEX)
}
