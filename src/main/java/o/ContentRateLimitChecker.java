/*
 * Tests one type marker against the standard supertypes policy, using a freshly created checker
 * state built on the default type context.
 */
package o;

public final class ContentRateLimitChecker {
    public static final ContentRateLimitChecker INSTANCE = new ContentRateLimitChecker();

    private ContentRateLimitChecker() {
    }

    public static boolean check(TypeMarker typeMarker) {
        NullChecks.checkParameter(typeMarker, "");
        TypeRelations relations = TypeRelations.INSTANCE;
        // The marker must be a TypeNode, because it is cast and converted before matching.
        return TypeRelations.matches(CheckerStates.create(false, true, TypeContexts.DEFAULT, null, null, 24),
                (CardBrandClassifier) TypeConverters.convert((TypeNode) typeMarker),
                (SupertypesPolicy.Kind) SupertypesPolicy.Kind.Standard.INSTANCE);
    }
}
