/*
 * Builds the star-projection type for a type parameter. It collects the type constructors of all
 * type parameters of the parameter's container, which must be a classifier or a callable. It then
 * substitutes star projections for those constructors inside the parameter's first upper bound, in
 * out position. If substitution gives null, the built-ins' default bound is used instead.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StarProjectionBuilder {
   private static final TypeValue resolveStarProjection(final List<? extends TypeConstructorKey> allowedTypeParameters, List<? extends TypeValue> argTypeProjections, BuiltIns type) {
      // The mapper returns a star projection for any key that is in the allowed list and null for
      // the rest. Only the first upper bound is substituted, with out variance.
      TypeValue result = TypeSubstitutor.create((TypeSubstitution)(new TypeMapper() {
         @Override
         public final TypeArgument get(TypeConstructorKey key) {
            TypeArgument argument;
            if (allowedTypeParameters.contains(key)) {
               TypeConstructorRef declaration = key.getDeclaration();
               argument = TypeArguments.starProjection((TypeParameter)declaration);
            } else {
               argument = null;
            }

            return argument;
         }
      })).substitute(CollectionHelpers.first(argTypeProjections), Variance.OUT_VARIANCE);
      // A null substitution result falls back to the default bound of the given built-ins.
      if (result == null) {
         result = (TypeValue)type.getDefaultBound();
      }

      return result;
   }

   public static final TypeValue starProjectionOf(TypeParameter typeParameter) {
      Declaration container = typeParameter.getContainer();
      int defaultCapacity = 10;
      TypeValue result;
      if (container instanceof ClassifierDeclaration) {
         List<TypeParameter> parameters = ((ClassifierDeclaration)container).getTypeConstructor().getParameters();
         Iterable<TypeParameter> iterable = parameters;
         // The list is sized from the collection's size, falling back to 10. Since parameters is a
         // List, and so a Collection, the size branch is the one taken.
         int capacity = iterable instanceof Collection ? ((Collection<?>)iterable).size() : defaultCapacity;
         Collection<TypeConstructorKey> constructors = new ArrayList<>(capacity);

         for (TypeParameter parameter : iterable) {
            TypeConstructorKey constructor = parameter.getTypeConstructor();
            constructors.add(constructor);
         }

         List<TypeConstructorKey> constructorList = (List<TypeConstructorKey>)constructors;
         List<TypeValue> upperBounds = typeParameter.getUpperBounds();
         result = resolveStarProjection(constructorList, upperBounds, BuiltInsLookup.builtInsOf((Declaration)typeParameter));
      } else {
         // Only classifiers and callables are handled; any other container throws
         // IllegalArgumentException.
         if (!(container instanceof CallableDeclaration)) {
            throw new IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it");
         }

         List<TypeParameter> parameters = ((CallableDeclaration)container).getTypeParameters();
         Iterable<TypeParameter> iterable = parameters;
         int capacity = iterable instanceof Collection ? ((Collection<?>)iterable).size() : defaultCapacity;
         Collection<TypeConstructorKey> constructors = new ArrayList<>(capacity);

         for (TypeParameter parameter : iterable) {
            TypeConstructorKey constructor = parameter.getTypeConstructor();
            constructors.add(constructor);
         }

         List<TypeConstructorKey> constructorList = (List<TypeConstructorKey>)constructors;
         List<TypeValue> upperBounds = typeParameter.getUpperBounds();
         result = resolveStarProjection(constructorList, upperBounds, BuiltInsLookup.builtInsOf((Declaration)typeParameter));
      }

      return result;
   }
}
