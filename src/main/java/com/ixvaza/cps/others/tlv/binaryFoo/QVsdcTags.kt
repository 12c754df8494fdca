package com.ixvaza.cps.others.tlv.binaryFoo

import com.ixvaza.cps.others.tlv.binaryFoo.decoders.TerminalTxQualifiersDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag

/** The Visa contactless (qVSDC) tags, joined to the EMV ones. */
object QVsdcTags {
    val TERMINAL_TX_QUALIFIERS = Tag.fromHex("9F66")
    val CARD_TX_QUALIFIERS = Tag.fromHex("9F6C")

    val METADATA: TagMetaData by lazy {
        EmvTags.METADATA.join(TagMetaData.empty().apply {
            put(TERMINAL_TX_QUALIFIERS, TagInfo.treeStructured("TTQ", "Terminal Transaction Qualifiers", TerminalTxQualifiersDecoder()))
            put(CARD_TX_QUALIFIERS, EmvTags.primitive("CTQ", "Card Transaction Qualifiers"))
        })
    }
}
