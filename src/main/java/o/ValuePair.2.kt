package o

import java.io.Serializable

/**
 * Java serialization of this pair needs both parts to be serializable too.
 */
data class ValuePair(val account: AccountDetails, val owner: ThirdPartyOwner):
    Serializable
