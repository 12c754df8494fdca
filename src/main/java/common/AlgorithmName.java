/*
 * A reflective element that also reports its java.lang.reflect.Type.
 */
package common;

public interface AlgorithmName extends ReflectElement {
    java.lang.reflect.Type getType();
}
