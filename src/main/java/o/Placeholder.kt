/*
 * Declares an open class with no members, which other classes may extend.
 */
package o

open class Placeholder
