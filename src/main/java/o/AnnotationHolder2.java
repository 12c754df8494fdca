package o;

import java.lang.annotation.Annotation;

/**
 * Keeps the annotation alongside the listener handed to the superclass.
 */
public final class AnnotationHolder2 extends setPortraitImageUrl implements accessgetConfigp {
    private final Annotation annotation;

    public AnnotationHolder2(OnConnectionFailedListener onConnectionFailedListener, Annotation annotation) {
        super(onConnectionFailedListener, (byte) 0);
        accessgetQposModuleFactoryp.addByteArrays(annotation, "");
        this.annotation = annotation;
    }

    @Override
    public final ListWrapper CipherOutputStream() {
        // Builds a new wrapper on every call; nothing is cached.
        return (ListWrapper) new setTitleMarginEnd(this.annotation);
    }
}
