/*
 * Abstract wrapper that pairs a value with an OnConnectionFailedListener, which addByteArrays
 * returns. The static Factory.wrap picks a concrete subclass from the value's runtime type.
 */
package o;

import java.lang.annotation.Annotation;

public abstract class ObjectWrapper implements getRowBytes {
    /**
     * The shared Factory instance holds no state, because wrap is static.
     */
    public static final Factory FACTORY = new Factory((byte) 0);
    private final OnConnectionFailedListener listener;

    private ObjectWrapper(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final OnConnectionFailedListener addByteArrays() {
        return listener;
    }

    /**
     * Public constructor whose byte argument is ignored; it only delegates to the private
     * constructor.
     */
    public ObjectWrapper(OnConnectionFailedListener listener, byte b) {
        this(listener);
    }

    public static final class Factory {
        private Factory() {}

        // Picks the wrapper type matching the runtime kind of the value.
        public static ObjectWrapper wrap(java.lang.Object obj, OnConnectionFailedListener listener) {
            // obj goes through this check before obj.getClass() is read below.
            accessgetQposModuleFactoryp.addByteArrays(obj, "");
            // The tests run in order: LEAEngine's class test (which leads to an Enum cast), then
            // Annotation, Object[] and Class, with shouldSkipClass as the fallback. An
            // Annotation[] therefore reaches getPeekHeight unless the first test accepts it, and
            // an int[] falls through to shouldSkipClass.
            return LEAEngine.FlowableBufferPublisherBufferExactSubscriber(obj.getClass()) ?
                    new TasksKtasDeferredImpl2(listener, (java.lang.Enum<?>) obj) :
                    (obj instanceof Annotation) ? new jumpToPositionForSmoothScroller(listener, (Annotation) obj) :
                            (obj instanceof java.lang.Object[]) ? new getPeekHeight(listener, (java.lang.Object[]) obj) :
                                    (obj instanceof Class<?>) ? new readInstanceIdFromLocalStorage(listener, (Class<?>) obj) :
                                            new shouldSkipClass(listener, obj);
        }

        public Factory(byte b) {
            this();
        }
    }
}
