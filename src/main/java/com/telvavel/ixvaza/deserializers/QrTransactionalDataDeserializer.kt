package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.model.QrTransactionalData

/**
 * Reads the data of a transactional QR payment; its JSON keys are hidden strings in the tree, so Gson reads the model by
 * field name.
 */
class QrTransactionalDataDeserializer : FieldNameDeserializer<QrTransactionalData>(QrTransactionalData::class.java)
