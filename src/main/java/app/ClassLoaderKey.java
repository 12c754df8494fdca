/*
 * Wraps a class loader as a key that compares by identity. Equality checks that the referents of
 * the two weak references are the same object, and the hash is the loader's identity hash, taken
 * once in the constructor. The extra strong field keeps the loader strongly reachable, so the weak
 * reference is not cleared while this key is reachable.
 */
package app;

import support.NullChecks;
import java.lang.ref.WeakReference;

final class ClassLoaderKey {
   private final WeakReference<ClassLoader> loaderRef;
   private final int identityHash;
   // Strong reference kept next to the weak one
   private ClassLoader loader;

   public ClassLoaderKey(ClassLoader loader) {
      NullChecks.checkParameter(loader, "");
      this.loaderRef = new WeakReference<>(loader);
      this.identityHash = System.identityHashCode(loader);
      this.loader = loader;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ClassLoaderKey && this.loaderRef.get() == ((ClassLoaderKey)other).loaderRef.get();
   }

   @Override
   public final int hashCode() {
      // Computed once at construction, so the hash stays stable for the key's lifetime.
      return this.identityHash;
   }

   @Override
   public final String toString() {
      ClassLoader current = this.loaderRef.get();
      if (current != null) {
         String text = current.toString();
         if (text != null) {
            return text;
         }
      }

      // Fallback when no loader is referenced or its own toString returns null.
      return "<null>";
   }
}
