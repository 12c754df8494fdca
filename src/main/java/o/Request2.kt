/*
 * Serializable holder; content defaults to a wrapper of an empty Primary label.
 */
package o

import java.io.Serializable

class Request2(
    val ticket: FeatureState,
    var content: ContentWrapper = ContentWrapper(Label.Primary("")),
    val payload: Payload? = null,
    var enabled: Boolean
) : Serializable
