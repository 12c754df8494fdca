/*
 * Deprecated annotation, kept at runtime so reflection can see it, that tags a method with one
 * Modes.Mode value.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface MethodMode {
  Modes.Mode value();
}
