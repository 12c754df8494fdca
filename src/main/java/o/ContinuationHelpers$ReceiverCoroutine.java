/*
 * Runs a receiver block in the same two steps as the context-carrying variant, but is built on
 * RestrictedContinuationImpl. It therefore takes no context argument and is created only when the
 * completion's context is EmptyCoroutineContext. Step 0 invokes the block with the receiver and
 * this continuation, step 1 returns or rethrows the resumed result, and any further resume throws.
 */
package o;

import kotlin.jvm.functions.Function2;

public final class ContinuationHelpers$ReceiverCoroutine extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
{
    private Function2 block;
    // 0 = not started, 1 = block invoked, 2 = completed
    private int label;
    private Object receiver;
    
    public ContinuationHelpers$ReceiverCoroutine(final kotlin.coroutines.Continuation completion, final Function2 block, final Object receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
        accessgetQposModuleFactoryp.CipherOutputStream(completion, "");
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            final int label = this.label;
            // Example: resuming with Unit runs the block and moves label from 0 to 1. If the block
            // suspends and is later resumed with 42, the second call returns 42 and sets label to
            // 2.
            if (label == 0) {
                this.label = 1;
                if (result instanceof kotlin.Result.Failure) {
                    throw ((kotlin.Result.Failure)result).exception;
                }
                final ContinuationHelpers$ReceiverCoroutine continuation = this;
                accessgetQposModuleFactoryp.CipherOutputStream(this.block, "");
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
