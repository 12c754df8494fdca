/*
 * Wraps a list of annotation entries as an annotation container. Emptiness checks, iteration and
 * printing go straight to the list. Lookup by name goes through the interface's default
 * implementation, and hasAnnotation reports whether that lookup found an entry.
 */
package o;

import java.util.Iterator;
import java.util.List;

public final class AnnotationList implements TermsAndConditionsErrorDeserializer {
    private final List<AnnotationEntry> items;

    public AnnotationList(List<? extends AnnotationEntry> items) {
        NullChecks.checkParameterNotNull(items, "");
        // The caller's list is stored as is, without a copy, so later changes to it show through
        // this container.
        this.items = (List) items;
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final boolean hasAnnotation(AnnotationName name) {
        NullChecks.checkParameterNotNull(name, "");
        return findAnnotation(name) != null;
    }

    @Override
    public final AnnotationEntry findAnnotation(AnnotationName name) {
        return TermsAndConditionsErrorDeserializer.DefaultImpls.findAnnotation(this, name);
    }

    @Override
    public final Iterator<AnnotationEntry> iterator() {
        return this.items.iterator();
    }

    @Override
    public final String toString() {
        return this.items.toString();
    }
}
