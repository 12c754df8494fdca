/*
 * Turns a one-argument suspending block into a continuation that stores an explicitly given
 * context and runs the block only when first resumed. The label field moves from 0 to 1 when the
 * block is invoked and from 1 to 2 when its result arrives. A third resume throws
 * IllegalStateException.
 */
package o;

import kotlin.jvm.functions.Function1;

public final class ContinuationHelpers$ContextCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    private Function1 block;
    // 0 = not started, 1 = block invoked, 2 = completed
    private int label;
    
    public ContinuationHelpers$ContextCoroutine(final kotlin.coroutines.Continuation completion, final kotlin.coroutines.CoroutineContext context, final Function1 block) {
        super(completion, context);
        this.block = block;
        accessgetQposModuleFactoryp.CipherOutputStream(completion, "");
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            final int label = this.label;
            // First resume: the label is advanced before the block runs, so a repeated or
            // re-entrant call takes the result branch instead of starting the block twice.
            if (label == 0) {
                this.label = 1;
                if (result instanceof kotlin.Result.Failure) {
                    throw ((kotlin.Result.Failure)result).exception;
                }
                final ContinuationHelpers$ContextCoroutine continuation = this;
                accessgetQposModuleFactoryp.CipherOutputStream(this.block, "");
                // This object is passed as the block's continuation, so a block that suspends
                // later resumes here with label 1.
                return ((Function1)kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(this.block, 1)).invoke(continuation);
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
