package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public class ContinuationHelpers
{
    /**
     * The block is called with a wrapper from createContinuationWrapper, never with completion
     * itself. Whatever the block returns goes straight back to the caller.
     */
    public static final <T> Object startCoroutine(final Function1<? super getCreationStackBottomkotlinx_coroutines_core<? super T>, ? extends Object> function1, final getCreationStackBottomkotlinx_coroutines_core<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function1, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        return ((Function1)SingleTransformer.CipherOutputStream(function1, 1)).invoke(createContinuationWrapper(completion));
    }

    /**
     * Same as the one-argument form, with r passed ahead of the wrapped continuation.
     */
    public static final <R, T> Object startCoroutine(final Function2<? super R, ? super getCreationStackBottomkotlinx_coroutines_core<? super T>, ? extends Object> function2, final R r, final getCreationStackBottomkotlinx_coroutines_core<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function2, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        return ((Function2)SingleTransformer.CipherOutputStream(function2, 2)).invoke(r, createContinuationWrapper(completion));
    }

    public static final <T> getCreationStackBottomkotlinx_coroutines_core<Unit> createCoroutine(final Function1<? super getCreationStackBottomkotlinx_coroutines_core<? super T>, ? extends Object> function1, final getCreationStackBottomkotlinx_coroutines_core<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function1, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        // A block that is already a getPrinterInstructionsIntentdefault builds its own
        // continuation through create. The wrapper classes are used only for other function
        // objects.
        if (function1 instanceof getPrinterInstructionsIntentdefault) {
            return ((getPrinterInstructionsIntentdefault)function1).create(completion);
        }
        final getMediumNoYear context = completion.getContext();
        // This is an identity comparison. Only this exact context gets the onRestart-based class,
        // which takes no context argument; any other context is handed on explicitly.
        if (context == GardazoHardwareReaderTagValues.CipherOutputStream) {
            return (getCreationStackBottomkotlinx_coroutines_core)new ContinuationHelpers$SimpleCoroutine(completion, function1);
        }
        return (getCreationStackBottomkotlinx_coroutines_core)new ContinuationHelpers$ContextCoroutine(completion, context, function1);
    }

    public static final <R, T> getCreationStackBottomkotlinx_coroutines_core<Unit> createCoroutine(final Function2<? super R, ? super getCreationStackBottomkotlinx_coroutines_core<? super T>, ? extends Object> function2, final R r, final getCreationStackBottomkotlinx_coroutines_core<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function2, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        if (function2 instanceof getPrinterInstructionsIntentdefault) {
            return ((getPrinterInstructionsIntentdefault)function2).create(r, completion);
        }
        final getMediumNoYear context = completion.getContext();
        if (context == GardazoHardwareReaderTagValues.CipherOutputStream) {
            return (getCreationStackBottomkotlinx_coroutines_core)new ContinuationHelpers$ReceiverCoroutine(completion, function2, r);
        }
        return (getCreationStackBottomkotlinx_coroutines_core)new ContinuationHelpers$ReceiverContextCoroutine(completion, context, function2, r);
    }

    /**
     * Returns continuationImpl.intercepted() only when the argument is an
     * AutoCrashlyticsReportEncoderCrashlyticsReportSessionEventApplicationExecutionExceptionEncoder
     * and that call gives non-null. In every other case the argument is returned unchanged.
     */
    public static final <T> getCreationStackBottomkotlinx_coroutines_core<T> intercepted(getCreationStackBottomkotlinx_coroutines_core<? super T> continuation) {
        accessgetQposModuleFactoryp.addByteArrays(continuation, "");
        Object candidate;
        if (continuation instanceof AutoCrashlyticsReportEncoderCrashlyticsReportSessionEventApplicationExecutionExceptionEncoder) {
            candidate = continuation;
        }
        else {
            candidate = null;
        }
        final AutoCrashlyticsReportEncoderCrashlyticsReportSessionEventApplicationExecutionExceptionEncoder continuationImpl = (AutoCrashlyticsReportEncoderCrashlyticsReportSessionEventApplicationExecutionExceptionEncoder)candidate;
        if (continuationImpl != null) {
            final getCreationStackBottomkotlinx_coroutines_core<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return (getCreationStackBottomkotlinx_coroutines_core<T>)intercepted;
            }
        }
        return (getCreationStackBottomkotlinx_coroutines_core<T>)continuation;
    }
    
    /**
     * Uses the same context test as createCoroutine. Either wrapper's invokeSuspend only unwraps a
     * result or rethrows a failure.
     */
    private static final <T> getCreationStackBottomkotlinx_coroutines_core<T> createContinuationWrapper(final getCreationStackBottomkotlinx_coroutines_core<? super T> completion) {
        final getMediumNoYear context = completion.getContext();
        if (context == GardazoHardwareReaderTagValues.CipherOutputStream) {
            return (getCreationStackBottomkotlinx_coroutines_core)new ContinuationHelpers$WrapperCoroutine(completion);
        }
        return (getCreationStackBottomkotlinx_coroutines_core)new ContinuationHelpers$ContextWrapper(completion, context);
    }
}
