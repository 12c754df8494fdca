/*
 * Passes a result straight through as a continuation with an explicit context: a successful value
 * is returned as is, and a failed Result has its exception rethrown. It keeps no state, so it can
 * be resumed any number of times.
 */
package o;

public final class ContinuationHelpers$ContextWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    ContinuationHelpers$ContextWrapper(final kotlin.coroutines.Continuation completion, final kotlin.coroutines.CoroutineContext context) {
        super(completion, context);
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
