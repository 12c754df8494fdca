/*
 * Wraps one Label in a class that implements Serializable.
 */
package o

import java.io.Serializable

class ContentWrapper(val label: Label) : Serializable
