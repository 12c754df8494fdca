/*
 * Holds one element's annotations, optional name, source and varargs flag, all fixed at
 * construction. Annotation queries go to AnnotationUtils with the stored array. The name is turned
 * into a Listener through Listener.dispatch when asked for. toString combines the class name, a
 * vararg marker, that converted name and the source.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class AnnotationHolder extends AbstractAnnotation implements AnnotationType {
    private final Annotation[] annotations;
    private final String name;
    private final AnnotationSource source;
    private final boolean varargs;

    @Override
    public final Collection getAnnotations() {
        return (Collection) AnnotationUtils.getAnnotations(this.annotations);
    }

    @Override
    public final SourceElement getSource() {
        return (SourceElement) this.source;
    }

    @Override
    public final AnnotationList findAnnotation(LabelSet labelSet) {
        return (AnnotationList) AnnotationUtils.findAnnotation(this.annotations, labelSet);
    }

    public AnnotationHolder(AnnotationSource annotationSource, Annotation[] annotationArr, String str, boolean z) {
        super();
        this.source = annotationSource;
        // The array reference is kept as given, so later writes to the caller's array show up in
        // getAnnotations and findAnnotation.
        this.annotations = annotationArr;
        this.name = str;
        this.varargs = z;
    }

    @Override
    public final boolean isVarargs() {
        return this.varargs;
    }

    @Override
    public final Listener getName() {
        String str = this.name;
        // A null name yields null without calling dispatch.
        return str != null ? (Listener) Listener.dispatch(new Object[]{str}, 2048914878, -2048914877, (int) System.currentTimeMillis()) : null;
    }

    @Override // java.lang.Object
    public final String toString() {
        // With varargs true the text reads like "o.AnnotationHolder: vararg <name>: <source>"; a
        // null name appears as "null".
        StringBuilder append = new StringBuilder().append(getClass().getName()).append(": ").append(this.varargs ? "vararg " : "");
        String str = this.name;
        return append.append(str != null ? (Listener) Listener.dispatch(new Object[]{str}, 2048914878, -2048914877, (int) System.currentTimeMillis()) : null).append(": ").append(this.source).toString();
    }

    @Override
    public final boolean isSynthetic() {
        return false;
    }
}
