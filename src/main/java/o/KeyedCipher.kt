/*
 * Generic contract giving a key string, a value test and an icon size.
 */
package o

interface KeyedCipher<T> : getLocalMatrix, checkServerTrusted, setResponseContentTypeBytes {

    fun getKey(): String

    fun accepts(value: Any): Boolean

    fun iconSize(): String
}
