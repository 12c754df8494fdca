package support;

/**
 * Base of {@link ConstructorPropertiesHolder}.
 */
public abstract class PropertiesHolderBase {
}
