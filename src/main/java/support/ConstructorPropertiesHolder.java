/*
 * Holds a reference to the ConstructorProperties annotation type.
 */
package support;

import java.beans.ConstructorProperties;

public class ConstructorPropertiesHolder extends PropertiesHolderBase {
    private final Class<?> constructorPropertiesType = ConstructorProperties.class;
}
