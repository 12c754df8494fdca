/*
 * Defers a one-argument suspending block until its first resume, for completions whose context is
 * EmptyCoroutineContext, so the RestrictedContinuationImpl base is used and no context is stored.
 * The label steps from 0 to 1 to 2: the start runs the block, the next resume returns its value or
 * rethrows its failure, and one more resume throws IllegalStateException.
 */
package o;

import kotlin.jvm.functions.Function1;

public final class ContinuationHelpers$SimpleCoroutine extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
{
    private Function1 block;
    // 0 = not started, 1 = block invoked, 2 = completed
    private int label;
    
    public ContinuationHelpers$SimpleCoroutine(final kotlin.coroutines.Continuation completion, final Function1 block) {
        super(completion);
        this.block = block;
        accessgetQposModuleFactoryp.CipherOutputStream(completion, "");
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            final int label = this.label;
            if (label == 0) {
                this.label = 1;
                if (result instanceof kotlin.Result.Failure) {
                    throw ((kotlin.Result.Failure)result).exception;
                }
                final ContinuationHelpers$SimpleCoroutine continuation = this;
                accessgetQposModuleFactoryp.CipherOutputStream(this.block, "");
                // beforeCheckcastToFunctionOfArity checks that the block accepts one argument
                // before the cast. The block's return value, whether a final value or a suspension
                // marker, is returned unchanged.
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
