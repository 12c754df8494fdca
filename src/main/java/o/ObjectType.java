package o;

/**
 * Type descriptor for {@code Object}, shared through {@link #INSTANCE}.
 */
public final class ObjectType extends KeyTypeBase<Object> {
  /**
   * Private, so INSTANCE is the only descriptor this class creates.
   */
  private ObjectType() {
    super(Object.class);
  }

  public static final ObjectType INSTANCE = new ObjectType();
}
