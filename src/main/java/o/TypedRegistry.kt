/*
 * Holds lateinit type and index fields, and provides a static helper that returns null.
 */
package o

abstract class TypedRegistry<T : QueryParams<*>, U : ViewContent, P : AccountUser> {
    private lateinit var type: Class<T>
    private lateinit var indices: List<Int>

    companion object {
        @JvmStatic
        fun emptyResult(value: QueryParams<*>): Any? {
            // Returns null for every argument; the value parameter is never read.
            return null
        }
    }
}
