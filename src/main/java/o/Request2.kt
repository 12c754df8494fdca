package o

import java.io.Serializable

class Request2(
    val ticket: Ticket,
    var content: ContentWrapper = ContentWrapper(Label.Primary("")),
    val payload: Payload? = null,
    var flag: Boolean
) : Serializable
