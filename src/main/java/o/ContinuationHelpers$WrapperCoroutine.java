/*
 * Stateless pass-through continuation used when the completion's context is EmptyCoroutineContext.
 * Each resume returns the successful value or rethrows the exception held in a failed Result.
 * Because it is restricted, it carries no context of its own.
 */
package o;

public final class ContinuationHelpers$WrapperCoroutine extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
{
    ContinuationHelpers$WrapperCoroutine(final kotlin.coroutines.Continuation completion) {
        super(completion);
        accessgetQposModuleFactoryp.CipherOutputStream(completion, "");
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            if (result instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure)result).exception;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
