/*
 * Serializable holder pairing a label type, text and payload, all mutable.
 */
package o

import java.io.Serializable

class LabeledPayload(@JvmField var label: Label.Type, @JvmField var text: String, @JvmField var payload: Payload) :
    Serializable {
}
