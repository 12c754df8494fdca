package o

/** The one-shot event wrapper, Event2, under the name WrapValueFunction gives it. */
typealias Event<T> = Event2<T>
