/*
 * Abstract type description whose toString renders the type as its annotations, then the type
 * constructor, then its arguments and a nullability marker. Subclasses supply copies with replaced
 * annotations or changed nullability.
 */
package o;

import java.util.Collection;
import java.util.Iterator;

public abstract class TypeDescriptor extends TypeBase implements TypeMarker, ArgumentListMarker {
    public TypeDescriptor() {
        super((byte) 0);
    }

    public abstract TypeDescriptor replaceAnnotations(AnnotationList annotations);

    public abstract TypeDescriptor withNullability(boolean paramBoolean);

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Iterator<TypeAnnotation> iterator = getAnnotations().iterator();
        while (iterator.hasNext()) {
            // Each annotation becomes "[rendered] " in iteration order, placed ahead of the
            // constructor.
            String[] parts = new String[3];
            parts[0] = "[";
            TypeAnnotation annotation = iterator.next();
            parts[1] = TypeRenderer.renderAnnotation(TypeRenderer.DEFAULT, annotation);
            parts[2] = "] ";
            for (int i = 0; i < 3; i++) {
                builder.append(parts[i]);
            }
        }
        builder.append(getTypeConstructor());
        // Arguments appear only when the list is non-empty, joined by ", " inside angle brackets.
        // A nullable type then ends with "?".
        if (!((Collection) getArguments()).isEmpty()) {
            IterableJoiner.joinTo((Iterable) getArguments(), builder, ", ", "<", ">", 0,
                    null, null, 112);
        }
        if (isNullable()) {
            builder.append("?");
        }
        String str = builder.toString();
        return str;
    }
}
