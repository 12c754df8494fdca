package com.telvavel.ixvaza.deserializers

import support.Deposit

/**
 * Reads one deposit of a page (DepositListDeserializer hands each item here); its JSON keys are hidden strings in the
 * tree, so Gson reads the model by field name.
 */
class DepositDeserializer : FieldNameDeserializer<Deposit>(Deposit::class.java)
