/*
 * Declares an empty marker interface whose companion object can receive extension members.
 */
package o

interface LiveRegion {
    companion object
}
