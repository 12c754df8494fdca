/*
 * Singleton whose text form is "kotlin.Unit", the same text as Kotlin's Unit.
 */
package o

public object UnitValue {
  public override fun toString(): String {
    return "kotlin.Unit"
  }
}
