package support

import java.io.Serializable

/** A branch's identification as the subsidiary endpoints return it (SubsidiaryIdentificationDeserializer): its number and hash id. */
data class SubsidiaryIdentification(val sessionId: Int, val hashId: String) : Serializable
