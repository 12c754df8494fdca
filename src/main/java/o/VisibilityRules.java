/*
 * Declares a self-typed rules interface and its nested implementation, a serializable bundle of
 * five auto-detection visibility levels for getters, is-getters, setters, creators and fields. The
 * constructor is private, and the static initializer uses it to build the shared default instance
 * that getDefault returns.
 */
package o;

import java.io.Serializable;

public interface VisibilityRules<T extends VisibilityRules<T>> {
    final class Visibility implements VisibilityRules<VisibilityRules.Visibility>, Serializable {
        private static final long serialVersionUID = 1L;
        private static VisibilityRules.Visibility DEFAULT;
        private AutoDetect.Visibility getter;
        private AutoDetect.Visibility isGetter;
        private AutoDetect.Visibility setter;
        private AutoDetect.Visibility creator;
        private AutoDetect.Visibility field;

        public static VisibilityRules.Visibility getDefault() {
            return DEFAULT;
        }

        /**
         * Stores each argument as given, with no null checks, in the same order that toString
         * prints them.
         */
        private Visibility(AutoDetect.Visibility g, AutoDetect.Visibility ig, AutoDetect.Visibility s, AutoDetect.Visibility cr, AutoDetect.Visibility f) {
            getter = g;
            isGetter = ig;
            setter = s;
            creator = cr;
            field = f;
        }

        @Override
        public final java.lang.String toString() {
            return String.format("[Visibility: getter=%s,isGetter=%s,setter=%s,creator=%s,field=%s]", new java.lang.Object[]{getter, isGetter, setter, creator, field});
        }

        static {
            // In the default, getters, is-getters and fields must be public to be detected, while
            // setters and creators are detected at any visibility.
            AutoDetect.Visibility g = AutoDetect.Visibility.PUBLIC_ONLY;
            AutoDetect.Visibility ig = AutoDetect.Visibility.PUBLIC_ONLY;
            AutoDetect.Visibility s = AutoDetect.Visibility.ANY;
            AutoDetect.Visibility cr = AutoDetect.Visibility.ANY;
            AutoDetect.Visibility f = AutoDetect.Visibility.PUBLIC_ONLY;
            DEFAULT = new VisibilityRules.Visibility(g, ig, s, cr, f);
        }
    }
}
