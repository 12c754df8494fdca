/*
 * Turns declarations into objects bound to one shared container: a function declaration becomes an
 * Internal, and a property declaration becomes one of six property types chosen by whether it is
 * mutable and how many receivers it has. The second argument of each method must be a non-null
 * VisitorData, but only its null check uses it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public class CallableCreator extends Signature {
    /**
     * Passed unchanged to every object created, so all of them share one container.
     */
    private final DeclarationContainer dispatcher;

    public CallableCreator(DeclarationContainer container) {
        Intrinsics.checkNotNullParameter(container, "");
        this.dispatcher = container;
    }

    @Override // o.Signature
    public final java.lang.Object CipherOutputStream(FunctionDeclaration function, java.lang.Object obj) {
        VisitorData data = (VisitorData) obj;
        Intrinsics.checkNotNullParameter(function, "");
        Intrinsics.checkNotNullParameter(data, "");
        return new Internal(this.dispatcher, function);
    }

    @Override // o.Signature
    public final java.lang.Object createTranslationAppearAnimator(PropertyDeclaration property, java.lang.Object obj) {
        ShrinkAnimator shrinkAnimator;
        VisitorData data = (VisitorData) obj;
        Intrinsics.checkNotNullParameter(property, "");
        Intrinsics.checkNotNullParameter(data, "");
        // the number of present receivers (0, 1 or 2) selects the created property type
        int i = property.getFirstReceiver() != null ? 1 : 0;
        if (property.getSecondReceiver() != null) {
            i++;
        }
        if (property.isMutable()) {
            DeclarationContainer container = this.dispatcher;
            // Example: a mutable property with only a first receiver gives a count of 1 and a
            // MutableProperty1; with both receivers the count is 2 and the two-receiver branch is
            // taken.
            if (i == 0) {
                shrinkAnimator = new CameraControlOperationCanceledException<>(container, property);
            } else if (i != 1) {
                shrinkAnimator = new MutableProperty2<>(container, property);
            } else {
                shrinkAnimator = new MutableProperty1<>(container, property);
            }
        } else {
            DeclarationContainer container2 = this.dispatcher;
            if (i == 0) {
                shrinkAnimator = new ValueProperty0<>(container2, property);
            } else if (i != 1) {
                shrinkAnimator = new ValueProperty2<>(container2, property);
            } else {
                shrinkAnimator = new ValueProperty1<>(container2, property);
            }
        }
        return shrinkAnimator;
    }
}
