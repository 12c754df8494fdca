/*
 * Links a MappingKey to its CurrencyBase list, which may be null.
 */
package o

import java.util.ArrayList

data class MappingBucket(val key: MappingKey, val items: ArrayList<CurrencyBase>?) {
    override fun toString(): String = "dZ(addByteArrays=$key, CipherOutputStream=$items)"
}
