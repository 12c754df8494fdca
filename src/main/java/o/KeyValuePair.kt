/*
 * Mutable pair linking an EntityId key to a string value.
 */
package o

data class KeyValuePair(
    var key: EntityId,
    var value: String
)
