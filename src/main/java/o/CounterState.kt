/*
 * State is either Empty or a Counter that holds a mutable Int starting at zero.
 */
package o

public sealed class CounterState private constructor() {

    public object Empty : CounterState()

    public class Counter protected constructor() : CounterState() {
        public var value: Int = 0
    }
}
