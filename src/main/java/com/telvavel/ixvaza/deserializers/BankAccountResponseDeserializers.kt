package com.telvavel.ixvaza.deserializers

import support.BankAccountUpdateResult

/**
 * Reads the server's answer to a bank account update; its callers only wait for it to arrive, so Gson reads it by field
 * name.
 */
class BankAccountResponseDeserializers : FieldNameDeserializer<BankAccountUpdateResult>(BankAccountUpdateResult::class.java)
