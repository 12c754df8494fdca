package o

import java.io.Serializable

/**
 * Java serialization of this pair needs both parts to be serializable too.
 */
data class ValuePair2(val account: AccountDetails, val owner: ThirdPartyOwner):
    Serializable
