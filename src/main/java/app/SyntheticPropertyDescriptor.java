/*
 * Describes a property assembled from a getter method, an optional setter and the property it
 * overrides. The superclass receives the getter's modality, visibility and source, the overridden
 * property's name, an empty annotation set, and a boolean that is true only when a setter is
 * given.
 */
package app;

import support.NullChecks;

public final class SyntheticPropertyDescriptor extends PropertyDescriptorBase {
   private final MethodDeclaration getterMethod;
   private final MethodDeclaration setterMethod;
   private final PropertyDeclaration overriddenProperty;

   public SyntheticPropertyDescriptor(DeclarationOwner owner, MethodDeclaration getterMethod, MethodDeclaration setterMethod, PropertyDeclaration overriddenProperty) {
      // The owner is cast to ClassDeclaration, so any other owner type throws ClassCastException.
      super((ClassDeclaration)owner, AnnotationSet.Factory.empty(), getterMethod.getModality(), getterMethod.getVisibility(), setterMethod != null, overriddenProperty.getName(), getterMethod.getSource(), null, CallableMember.Kind.DECLARATION, false, null);
      NullChecks.checkParameter(owner, "");
      NullChecks.checkParameter(getterMethod, "");
      NullChecks.checkParameter(overriddenProperty, "");
      AnnotationSet.Factory factory = AnnotationSet.FACTORY;
      this.getterMethod = getterMethod;
      // May be null when the property has no setter.
      this.setterMethod = setterMethod;
      this.overriddenProperty = overriddenProperty;
   }
}
