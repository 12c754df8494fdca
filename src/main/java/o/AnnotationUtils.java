/*
 * Wraps reflected annotations in AnnotationWrapper objects, either every element of an array in
 * order or only the first one whose annotation class maps to a given qualified name. The lookup
 * resolves each annotation's class through ClassMapping and ClassIds before comparing names.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AnnotationUtils {
    public static final List<AnnotationWrapper> wrapAll(Annotation[] annotationArr) {
        NullChecks.checkParameter(annotationArr, "");
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new AnnotationWrapper(annotation));
        }
        return arrayList;
    }

    public static final AnnotationWrapper findAnnotation(Annotation[] annotationArr, QualifiedName name) {
        Annotation annotation;
        NullChecks.checkParameter(annotationArr, "");
        NullChecks.checkParameter(name, "");
        int length = annotationArr.length;
        int i = 0;
        // Linear scan that stops at the first match; if no element matches, annotation is set to
        // null when i reaches length, so an empty array also returns null.
        while (true) {
            if (i < length) {
                annotation = annotationArr[i];
                ClassReference holder = ClassMapping.annotationClass(annotation);
                NullChecks.checkParameter(holder, "");
                // The class reference is cast to JavaClassContainer to get the java.lang.Class
                // that ClassIds needs for the name comparison.
                Class type = ((JavaClassContainer) holder).getJavaClass();
                NullChecks.checkNotNull(type, "");
                if (NullChecks.areEqual(ClassIds.classIdOf(type).asQualifiedName(), name)) {
                    break;
                }
                i++;
            } else {
                annotation = null;
                break;
            }
        }
        if (annotation != null) {
            return new AnnotationWrapper(annotation);
        }
        return null;
    }
}
