/*
 * Starts or prepares suspending blocks, with or without a receiver, against a completion
 * continuation. startCoroutine calls the block at once through a pass-through wrapper.
 * createCoroutine instead returns a continuation that runs the block only when resumed, and
 * prefers the block's own create method when the block is a BaseContinuationImpl. In both, the
 * completion's context decides the class: the exact EmptyCoroutineContext instance selects a
 * restricted class with no context, and any other context selects the class that stores it.
 * intercepted asks a ContinuationImpl for its intercepted form and otherwise returns the argument.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public class ContinuationHelpers
{
    /**
     * Invokes the block directly on the calling thread, passing a wrapper around completion
     * instead of completion itself. The block's own return value, a result or a suspension marker,
     * is returned unchanged.
     */
    public static final <T> Object startCoroutine(final Function1<? super kotlin.coroutines.Continuation<? super T>, ? extends Object> function1, final kotlin.coroutines.Continuation<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function1, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        return ((Function1)kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function1, 1)).invoke(createContinuationWrapper(completion));
    }

    /**
     * Receiver form of the method above: r goes in as the first argument, and the wrapper is
     * chosen by the same context test.
     */
    public static final <R, T> Object startCoroutine(final Function2<? super R, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> function2, final R r, final kotlin.coroutines.Continuation<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function2, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        return ((Function2)kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(r, createContinuationWrapper(completion));
    }

    /**
     * Returns a continuation that has not run yet; resuming it once with Unit starts the block,
     * and the block's outcome is then passed on to completion.
     */
    public static final <T> kotlin.coroutines.Continuation<Unit> createCoroutine(final Function1<? super kotlin.coroutines.Continuation<? super T>, ? extends Object> function1, final kotlin.coroutines.Continuation<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function1, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        // A block that is already a kotlin.coroutines.jvm.internal.BaseContinuationImpl builds its own
        // continuation through create. The wrapper classes are used only for other function
        // objects.
        if (function1 instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
            return ((kotlin.coroutines.jvm.internal.BaseContinuationImpl)function1).create(completion);
        }
        final kotlin.coroutines.CoroutineContext context = completion.getContext();
        // This is an identity comparison. Only this exact context gets the RestrictedContinuationImpl-based class,
        // which takes no context argument; any other context is handed on explicitly.
        if (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
            return (kotlin.coroutines.Continuation)new ContinuationHelpers$SimpleCoroutine(completion, function1);
        }
        return (kotlin.coroutines.Continuation)new ContinuationHelpers$ContextCoroutine(completion, context, function1);
    }

    /**
     * Receiver counterpart of the one-argument createCoroutine. A BaseContinuationImpl block gets
     * create(r, completion); otherwise r is stored in a ReceiverCoroutine or
     * ReceiverContextCoroutine, chosen by the same identity test on the context.
     */
    public static final <R, T> kotlin.coroutines.Continuation<Unit> createCoroutine(final Function2<? super R, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> function2, final R r, final kotlin.coroutines.Continuation<? super T> completion) {
        accessgetQposModuleFactoryp.addByteArrays(function2, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        accessgetQposModuleFactoryp.addByteArrays(completion, "");
        if (function2 instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
            return ((kotlin.coroutines.jvm.internal.BaseContinuationImpl)function2).create(r, completion);
        }
        final kotlin.coroutines.CoroutineContext context = completion.getContext();
        if (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
            return (kotlin.coroutines.Continuation)new ContinuationHelpers$ReceiverCoroutine(completion, function2, r);
        }
        return (kotlin.coroutines.Continuation)new ContinuationHelpers$ReceiverContextCoroutine(completion, context, function2, r);
    }

    /**
     * Returns continuationImpl.intercepted() only when the argument is an
     * kotlin.coroutines.jvm.internal.ContinuationImpl
     * and that call gives non-null. In every other case the argument is returned unchanged.
     */
    public static final <T> kotlin.coroutines.Continuation<T> intercepted(kotlin.coroutines.Continuation<? super T> continuation) {
        accessgetQposModuleFactoryp.addByteArrays(continuation, "");
        // The instanceof test folded into a nullable cast means any argument that is not a
        // ContinuationImpl skips straight to the final return.
        Object candidate;
        if (continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl) {
            candidate = continuation;
        }
        else {
            candidate = null;
        }
        final kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl = (kotlin.coroutines.jvm.internal.ContinuationImpl)candidate;
        if (continuationImpl != null) {
            final kotlin.coroutines.Continuation<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return (kotlin.coroutines.Continuation<T>)intercepted;
            }
        }
        return (kotlin.coroutines.Continuation<T>)continuation;
    }
    
    /**
     * Chooses the stateless pass-through: WrapperCoroutine for the exact EmptyCoroutineContext
     * instance, and ContextWrapper carrying the context otherwise. Unlike createCoroutine it never
     * looks at the block, because startCoroutine runs the block itself.
     */
    private static final <T> kotlin.coroutines.Continuation<T> createContinuationWrapper(final kotlin.coroutines.Continuation<? super T> completion) {
        final kotlin.coroutines.CoroutineContext context = completion.getContext();
        if (context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
            return (kotlin.coroutines.Continuation)new ContinuationHelpers$WrapperCoroutine(completion);
        }
        return (kotlin.coroutines.Continuation)new ContinuationHelpers$ContextWrapper(completion, context);
    }
}
