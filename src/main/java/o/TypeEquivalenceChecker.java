/*
 * Decides whether two type references are structurally equal by asking a TypeContext. Identical
 * references short-circuit. Resolved types must match in argument count, nullable mark,
 * definitely-not-null wrapping and constructor, and then argument by argument. Bounded types must
 * match on both their lower and upper bounds. Argument types go back through areEqual, so nested
 * types are compared the same way. The checker keeps no state, and INSTANCE is its only instance.
 */
package o;

public final class TypeEquivalenceChecker {
   public static final TypeEquivalenceChecker INSTANCE = new TypeEquivalenceChecker();

   private TypeEquivalenceChecker() {
   }

   public final boolean areEqual(TypeContext context, TypeRef first, TypeRef second) {
      // The same reference is equal without asking the context.
      if (first == second) {
         return true;
      } else {
         ResolvedType resolvedFirst = context.asResolvedType(first);
         ResolvedType resolvedSecond = context.asResolvedType(second);
         if (resolvedFirst != null && resolvedSecond != null) {
            return this.areResolvedEqual(context, resolvedFirst, resolvedSecond);
         } else {
            // Fall back to comparing both bounds pairwise.
            BoundedType boundedFirst = context.asBoundedType(first);
            BoundedType boundedSecond = context.asBoundedType(second);
            // If either side has no bounds, the result is false; e.g. a resolved type compared
            // with a bounded one is never equal here.
            if (boundedFirst != null && boundedSecond != null) {
               if (!this.areResolvedEqual(context, context.lowerBound(boundedFirst), context.lowerBound(boundedSecond))) {
                  return false;
               } else {
                  return !this.areResolvedEqual(context, context.upperBound(boundedFirst), context.upperBound(boundedSecond)) ? false : true;
               }
            } else {
               return false;
            }
         }
      }
   }

   private final boolean areResolvedEqual(TypeContext context, ResolvedType first, ResolvedType second) {
      if (context.argumentCount((TypeRef)first) != context.argumentCount((TypeRef)second)) {
         return false;
      } else if (context.isMarkedNullable(first) != context.isMarkedNullable(second)) {
         return false;
      } else if (context.asDefinitelyNotNull(first) == null != (context.asDefinitelyNotNull(second) == null)) {
         return false;
      } else if (!context.sameConstructor(context.constructorOf(first), context.constructorOf(second))) {
         return false;
      } else {
         // identicalArguments is a shortcut; when it fails, the arguments are compared pair by
         // pair.
         if (context.identicalArguments(first, second)) {
            return true;
         } else {
            int count = context.argumentCount((TypeRef)first);
            if (count > 0) {
               int index = 0;

               while(true) {
                  TypeProjection firstArgument = context.argumentAt((TypeRef)first, index);
                  TypeProjection secondArgument = context.argumentAt((TypeRef)second, index);
                  // Star projections match only other star projections, and they have no variance
                  // or type to compare.
                  if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) {
                     return false;
                  }

                  if (!context.isStarProjection(firstArgument)) {
                     if (context.varianceOf(firstArgument) != context.varianceOf(secondArgument)) {
                        return false;
                     }

                     // The recursion goes through areEqual, so argument types get the identity
                     // shortcut and the bounded fallback too; its depth follows how deeply the
                     // arguments nest.
                     if (!this.areEqual(context, context.typeOf(firstArgument), context.typeOf(secondArgument))) {
                        return false;
                     }
                  }

                  // The count > 0 guard makes the loop run at least once. E.g. with 2 arguments,
                  // index 0 is checked, then index 1, and then 1 + 1 >= 2 returns true.
                  if (index + 1 >= count) {
                     return true;
                  }

                  ++index;
               }
            } else {
               // Types with no arguments are equal once the nullability, wrapping and constructor
               // checks have passed.
               return true;
            }
         }
      }
   }
}
