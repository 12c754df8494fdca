package o

/** A reference to a callable that gives a V (PropertyRef's base); no members. */
interface CallableRef<V>
