package o;

/**
 * A {@link TypeHandler} for {@link Class} values.
 */
public class ClassTypeHandler extends TypedAsync<Class<?>> {

  public ClassTypeHandler() {
    super(Class.class, (byte) 0);
  }

}
