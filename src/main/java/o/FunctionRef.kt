package o

/** A reference to a function that gives a V (PropertyRef.Getter); no members. */
interface FunctionRef<V>
