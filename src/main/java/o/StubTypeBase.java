/*
 * An abstract type whose refinement and attribute operations all return the same instance, so only
 * the enabled flag can yield a different object. withEnabled and asEnabled return this when the
 * flag already matches, and otherwise delegate to the subclass's copyWithEnabled. The scope is
 * created once in the constructor from the source's string form and then reused. Arguments are
 * always empty and attributes are always the empty set.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class StubTypeBase extends ConcreteType {
  public final TypeSource source;
  
  private final boolean enabled;
  
  private final TypeScope zone;
  
  static {
    new ConstructorMarker((byte)0);
  }
  
  public StubTypeBase(TypeSource source, boolean enabled) {
    super();
    // Rejects a null source before it is used below; the order matters because building the scope
    // calls toString on it.
    Intrinsics.checkNotNull(source, "");
    this.source = source;
    this.enabled = enabled;
    this.zone = (TypeScope)ScopeFactory.createScope(ScopeKind.STUB_TYPE_SCOPE, this.source.toString());
  }
  
  @Override
  public final ResolvedType refineWith(TypeRefiner refiner) {
    Intrinsics.checkNotNull(refiner, "");
    return (ResolvedType)this;
  }
  
  @Override
  public final ResolvedType withEnabled(boolean enabled) {
    return (ResolvedType)((enabled == this.enabled) ? this : copyWithEnabled(enabled));
  }
  
  @Override
  public final TypeDescriptor refined(TypeRefiner refiner) {
    Intrinsics.checkNotNull(refiner, "");
    return (TypeDescriptor)this;
  }
  
  @Override
  public final ResolvedType withAttributes(TypeAttributeSet attributes) {
    Intrinsics.checkNotNull(attributes, "");
    return (ResolvedType)this;
  }
  
  @Override
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  @Override
  public TypeScope getZone() {
    return this.zone;
  }
  
  @Override
  public final TypeAttributeSet attributes() {
    TypeAttributeSet.Companion companion = TypeAttributeSet.Companion;
    return TypeAttributeSet.empty();
  }
  
  @Override
  public final ConcreteType replaceAttributes(TypeAttributeSet attributes) {
    Intrinsics.checkNotNull(attributes, "");
    return this;
  }
  
  @Override
  public final ConcreteType asEnabled(boolean enabled) {
    return (enabled == this.enabled) ? this : (ConcreteType)copyWithEnabled(enabled);
  }
  
  @Override
  public final List<TypeArgument> getArguments() {
    return (List)EmptyElements.INSTANCE;
  }
  
  /**
   * Subclasses must return a copy carrying the given flag; both callers invoke this only when the
   * flag differs from the current one.
   */
  public abstract StubTypeBase copyWithEnabled(boolean enabled);
  
  public static final class ConstructorMarker {
    private ConstructorMarker() {}

    public ConstructorMarker(byte marker) {
      this();
    }
  }
}
