/*
 * Loads Tink's shaded protobuf ExtensionRegistry class by reflection once, at class load, and
 * calls its static getEmptyRegistry. It falls back to RegistryHolder.EMPTY when the class is
 * absent or the call fails.
 */
package o;

import java.lang.reflect.Method;

final class ProtobufRegistryProvider {
  private static Class<?> registryClass = loadRegistryClass();

  private static Class<?> loadRegistryClass() {
    try {
      return Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public static RegistryHolder getEmptyRegistry() {
    RegistryHolder result = invokeStatic("getEmptyRegistry");
    return result == null ? RegistryHolder.EMPTY : result;
  }

  private static final RegistryHolder invokeStatic(String methodName) {
    Class<?> currentRegistryClass = registryClass;
    if (currentRegistryClass == null) {
      return null;
    }
    try {
      Method method = currentRegistryClass.getDeclaredMethod(methodName);
      // Any exception, including a ClassCastException when the result is not a RegistryHolder,
      // becomes null, and getEmptyRegistry then swaps in EMPTY.
      return (RegistryHolder) method.invoke(null);
    } catch (Exception e) {
      return null;
    }
  }
}
