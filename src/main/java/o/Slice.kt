package o

/**
 * A slice that SliceCollector.add collects.
 */
class Slice<T>
