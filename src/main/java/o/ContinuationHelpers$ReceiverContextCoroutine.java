/*
 * Turns a two-argument suspending block and its receiver into a continuation with an explicitly
 * given context, and defers the call until the first resume. The first invokeSuspend runs the
 * block with the stored receiver and this object. The second returns the value it was resumed
 * with, and any later call throws IllegalStateException.
 */
package o;

import kotlin.jvm.functions.Function2;

public final class ContinuationHelpers$ReceiverContextCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    private Function2 block;
    // 0 = not started, 1 = block invoked, 2 = completed
    private int label;
    private Object receiver;
    
    public ContinuationHelpers$ReceiverContextCoroutine(final kotlin.coroutines.Continuation completion, final kotlin.coroutines.CoroutineContext context, final Function2 block, final Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
        accessgetQposModuleFactoryp.CipherOutputStream(completion, "");
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            final int label = this.label;
            // The label becomes 1 before the failure check, so a start resumed with a failure
            // still counts as started, and the next resume is treated as the block's result.
            if (label == 0) {
                this.label = 1;
                if (result instanceof kotlin.Result.Failure) {
                    throw ((kotlin.Result.Failure)result).exception;
                }
                final ContinuationHelpers$ReceiverContextCoroutine continuation = this;
                accessgetQposModuleFactoryp.CipherOutputStream(this.block, "");
                // The receiver goes first and this continuation second, matching the block's
                // two-argument shape.
                return ((Function2)kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(this.block, 2)).invoke(this.receiver, continuation);
            }
            else {
                if (label == 1) {
                    this.label = 2;
                    if (result instanceof kotlin.Result.Failure) {
                        throw ((kotlin.Result.Failure)result).exception;
                    }
                    return result;
                }
                else {
                    throw new IllegalStateException("This coroutine had already completed".toString());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
