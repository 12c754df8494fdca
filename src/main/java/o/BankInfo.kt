package o

import java.io.Serializable

data class BankInfo(val name: String) : Serializable
