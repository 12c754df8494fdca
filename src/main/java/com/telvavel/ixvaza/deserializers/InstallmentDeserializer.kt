package com.telvavel.ixvaza.deserializers

import core.Installment

/**
 * Reads the financing cost of a plan (FinancingCostPlansDeserializer hands it here); Gson reads it by its serialized
 * names.
 */
class InstallmentDeserializer : FieldNameDeserializer<Installment>(Installment::class.java)
