package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Picks the adapter for a value's runtime class, but a non-reflective adapter for the declared
 * type wins over a reflective or serialization-delegating one.
 */
public final class RuntimeTypeAdapters {
  // Uses the runtime type's adapter unless it is only a reflective one and the declared type has a custom adapter.
  public static TypeAdapter runtimeAdapter(Gson gson, Class declaredType, java.lang.Object value) {
    Type runtimeType;
    // A null value has no class, so the declared type is used and the fallback check below never
    // fires.
    if (value != null) {
      runtimeType = value.getClass();
    } else {
      runtimeType = declaredType;
    }
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(runtimeType));
    if (declaredType != runtimeType
        && (adapter instanceof SerializationDelegatingTypeAdapter
            || adapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
      TypeAdapter<?> resolvedAdapter = gson.getAdapter(declaredType);
      if (!(resolvedAdapter instanceof SerializationDelegatingTypeAdapter)
          && !(resolvedAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        return resolvedAdapter;
      }
    }
    return adapter;
  }

  /**
   * The runtime class replaces the declared type only for Object, type variables and plain
   * classes; parameterized types keep their declared form.
   */
  public static TypeAdapter runtimeAdapter(Gson gson, TypeToken exact, java.lang.Object value) {
    Type type = exact.getType();
    Type runtimeType;
    if (value != null
        && (type == java.lang.Object.class
            || (type instanceof TypeVariable) || (type instanceof Class))) {
      runtimeType = value.getClass();
    } else {
      runtimeType = type;
    }
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(runtimeType));
    if (type != runtimeType
        && (adapter instanceof SerializationDelegatingTypeAdapter
            || adapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
      TypeAdapter<?> resolvedAdapter = gson.getAdapter(exact);
      if (!(resolvedAdapter instanceof SerializationDelegatingTypeAdapter)
          && !(resolvedAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        return resolvedAdapter;
      }
    }
    return adapter;
  }
}
