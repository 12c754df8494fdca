/*
 * Holds a numeric code and a nullable message, with equality and hashing based on the message
 * alone.
 */
package o

public final class CodeMessage {
  @JvmField public var code: Int = 0
  @JvmField public var message: String? = null

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CodeMessage) return false
    // The code is ignored, so instances with codes 1 and 2 and both messages null are equal.
    return message == other.message
  }

  override public fun hashCode(): Int {
    // Hash is derived from message only, consistent with equals.
    return message?.hashCode() ?: 0
  }

  override public fun toString(): String {
    return "asBoolean(addByteArrays=0, CipherOutputStream=null)"
  }
}
