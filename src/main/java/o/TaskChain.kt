/*
 * Contract for steps run with a completion callback and linkable to a next step.
 */
package o

interface TaskChain {

    fun execute(listener: Completion)

    fun chain(next: TaskChain): TaskChain

    interface Completion {
        fun onComplete()
    }
}
