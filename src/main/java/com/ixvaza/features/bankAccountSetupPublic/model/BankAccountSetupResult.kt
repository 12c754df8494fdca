package com.ixvaza.features.bankAccountSetupPublic.model

import java.io.Serializable

/**
 * What the bank account set-up screen hands back when it finishes with RESULT_OK (an intent extra).
 */
class BankAccountSetupResult : Serializable
