package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.model.FundsWithdrawalData

/**
 * Reads a funds withdrawal; its JSON keys are hidden strings in the tree, so Gson reads the model by field name.
 */
class FundsWithdrawalDataDeserializer : FieldNameDeserializer<FundsWithdrawalData>(FundsWithdrawalData::class.java)
