/*
 * Runs RuntimeInit.initialize once when the class loads, then wraps Class objects in ClassRef.
 */
package o;

public final class ClassRefFactory {
  static {
    RuntimeInit.initialize();
  }
  
  static ClassRef createClassRef(Class<?> type) {
    return new ClassRef(type);
  }
}
