package com.ixvaza.cps.others.tlv

/** Decoded data that lacks a part of a TLV element (tag, length or value). */
class WrongTlvException : IllegalStateException()
