package com.ixvaza.cps.others.tlv.binaryFoo

import com.ixvaza.cps.others.tlv.binaryFoo.decoders.AmexCardInterfaceCapabilitiesDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag

/** The American Express contactless tags, joined to the EMV ones. */
object AmexTags {
    val CARD_INTERFACE_CAPABILITIES = Tag.fromHex("9F70")

    val METADATA: TagMetaData by lazy {
        EmvTags.METADATA.join(TagMetaData.empty().apply {
            put(CARD_INTERFACE_CAPABILITIES, TagInfo.treeStructured("Card Interface Capabilities", "Card Interface and Payment Capabilities", AmexCardInterfaceCapabilitiesDecoder()))
        })
    }
}
