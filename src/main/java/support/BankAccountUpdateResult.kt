package support

import java.io.Serializable

/** The server's answer to a bank account update (PaymentAccountInterface.updateBankAccount); its callers only wait for it to arrive. */
class BankAccountUpdateResult : Serializable
