package com.telvavel.ixvaza.model

import java.io.Serializable

/**
 * The data of a withdrawal of the merchant's funds, as the server sends it (FundsWithdrawalDataDeserializer).
 * No file reads a member of it, and the JSON keys of the tree are hidden strings, so it holds none:
 * Gson reads it by field name.
 */
class FundsWithdrawalData : Serializable
