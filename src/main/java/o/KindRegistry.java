/*
 * Holds four Kind singletons grouped by KindGroup, and resolves a class name to the kind whose
 * prefix it starts with, plus the decimal number that follows. Grouping is done once in the
 * constructor, so find scans only the kinds of the requested group, in registration order.
 * getInstance returns one shared registry built when the class loads.
 */
package o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KindRegistry {
   /**
    * The list order, from Primary to Quaternary, is the order in which find tries kinds within a
    * group.
    */
   private static final KindRegistry INSTANCE = new KindRegistry(ListFactory.listOf(new Kind[]{Kind.Primary.INSTANCE, Kind.Secondary.INSTANCE, Kind.Tertiary.INSTANCE, Kind.Quaternary.INSTANCE}));
   public static final KindRegistry.Marker marker = new KindRegistry.Marker((byte)0);
   private final List<Kind> kinds;
   private final Map<KindGroup, List<Kind>> kindsByGroup;

   private KindRegistry(List<? extends Kind> kinds) {
      Checks.checkParameter((java.lang.Object)kinds, "");
      this.kinds = (List<Kind>)kinds;
      Iterable iterable = (Iterable)kinds;
      // LinkedHashMap keeps groups in first-seen order, and each group's list keeps kinds in input
      // order.
      Map grouped = (Map)(new LinkedHashMap());

      for (java.lang.Object element : iterable) {
         KindGroup group = ((Kind)element).group;
         java.lang.Object existing = grouped.get(group);
         if (existing == null) {
            existing = new ArrayList();
            grouped.put(group, existing);
         }

         ((List)existing).add(element);
      }

      this.kindsByGroup = grouped;
   }

   public static final KindRegistry getInstance() {
      return INSTANCE;
   }

   /**
    * Returns null for an empty string or for any character that is not an ASCII digit. Digits
    * beyond the int range wrap without error.
    */
   private static Integer parseArity(String text) {
      if (((CharSequence)text).length() == 0) {
         return null;
      } else {
         int result = 0;
         int length = text.length();

         for (int i = 0; i < length; ++i) {
            // Subtracting 48 ('0') maps '0' to '9' onto 0 to 9; any other char falls outside that
            // range.
            int digit = text.charAt(i) - 48;
            if (digit < 0 || digit >= 10) {
               return null;
            }

            // For "12": 0*10+1 = 1, then 1*10+2 = 12.
            result = result * 10 + digit;
         }

         return result;
      }
   }

   /**
    * Returns null for an unknown group, for no matching prefix, or when no matching prefix is
    * followed by only digits. For example, a prefix P and the name "P3" give arity 3.
    */
   public final KindRegistry.KindWithArity find(KindGroup group, String className) {
      Checks.checkParameter((java.lang.Object)group, "");
      Checks.checkParameter((java.lang.Object)className, "");
      List<Kind> candidates = this.kindsByGroup.get(group);
      if (candidates == null) {
         return null;
      } else {
         for (Kind kind : candidates) {
            if (StringUtils.startsWith(className, kind.prefix, false)) {
               String suffix = className.substring(kind.prefix.length());
               Checks.checkExpression((java.lang.Object)suffix, "");
               Integer arity = parseArity(suffix);
               // A prefix that matches but leaves a non-numeric suffix does not stop the search;
               // later kinds in the group are still tried.
               if (arity != null) {
                  return new KindRegistry.KindWithArity(kind, arity);
               }
            }
         }

         return null;
      }
   }

   /**
    * Value pair. Equality compares the kinds with Checks.areEqual and the arities with ==, and the
    * hash is kind hash * 31 + arity.
    */
   public static final class KindWithArity {
      public final Kind kind;
      final int arity;

      public KindWithArity(Kind kind, int arity) {
         Checks.checkParameter((java.lang.Object)kind, "");
         this.kind = kind;
         this.arity = arity;
      }

      @Override
      public final String toString() {
         return "KindWithArity(kind=" + this.kind + ", arity=" + this.arity + ')';
      }

      @Override
      public final int hashCode() {
         return this.kind.hashCode() * 31 + this.arity;
      }

      @Override
      public final boolean equals(java.lang.Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof KindRegistry.KindWithArity)) {
            return false;
         } else {
            KindRegistry.KindWithArity that = (KindRegistry.KindWithArity)other;
            if (!Checks.areEqual(this.kind, that.kind)) {
               return false;
            } else {
               return this.arity == that.arity;
            }
         }
      }
   }

   public static final class Marker {
      private Marker() {
      }

      public Marker(byte ignored) {
         this();
      }
   }
}
