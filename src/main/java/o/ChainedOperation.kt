package o

/**
 * One step of a chain of checks: a subclass does its work in execute and calls onComplete to let
 * the next step run. chain(next) gives a chain that runs this step, then next.
 */
abstract class ChainedOperation : TaskChain {

    override fun chain(next: TaskChain): TaskChain {
        val first: TaskChain = this
        return object : ChainedOperation() {
            override fun execute(listener: TaskChain.Completion) {
                first.execute(object : TaskChain.Completion {
                    override fun onComplete() {
                        next.execute(listener)
                    }
                })
            }
        }
    }
}
