package com.telvavel.ixvaza.model

import java.io.Serializable

/**
 * The data of a transactional QR payment, as the server sends it (QrTransactionalDataDeserializer).
 * No file reads a member of it, and the JSON keys of the tree are hidden strings, so it holds none:
 * Gson reads it by field name.
 */
class QrTransactionalData : Serializable
