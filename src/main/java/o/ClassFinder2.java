package o;

import java.util.Arrays;
import java.util.Set;

public interface ClassFinder2 {
    ClassResult resolve(Request request);

    Set<String> findClassNames(ClassQuery query);

    ClassMatch findClass(ClassQuery query);

    public static final class Request {

        public final ClassId classId;

        private final byte[] previouslyFoundClassFileContent;

        private final ClassResult outerClass;

        private Request(ClassId classId, byte[] previouslyFoundClassFileContent, ClassResult outerClass) {
            // classId must not be null; the class file content and outer class may be.
            Checks.checkNotNull(classId, "");
            this.classId = classId;
            this.previouslyFoundClassFileContent = previouslyFoundClassFileContent;
            this.outerClass = outerClass;
        }

        public String toString() {
            ClassId classId = this.classId;
            // Every byte of the content is printed, so the string grows with the class file size.
            return "Request(classId=" + classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.previouslyFoundClassFileContent) + ", outerClass=" + this.outerClass + ')';
        }

        public int hashCode() {
            int hash = this.classId.hashCode();
            byte[] content = this.previouslyFoundClassFileContent;
            // A null content or outer class adds 0, so a request holding only a classId hashes to
            // classId.hashCode() * 961.
            int result = ((hash * 31) + (content == null ? 0 : Arrays.hashCode(content))) * 31 + (this.outerClass == null ? 0 : this.outerClass.hashCode());
            return result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            // Requests are equal only when all three fields match under Checks.areEqual.
            if (!Checks.areEqual(this.classId, request.classId) || !Checks.areEqual(this.previouslyFoundClassFileContent, request.previouslyFoundClassFileContent) || !Checks.areEqual(this.outerClass, request.outerClass)) {
                return false;
            }
            return true;
        }

        // Mask bits 2 and 4 leave the class file content and the outer class unset.
        public Request(ClassId classId, byte[] previouslyFoundClassFileContent, ClassResult outerClass, int mask) {
            this(classId, (mask & 2) != 0 ? null : previouslyFoundClassFileContent, (mask & 4) != 0 ? null : outerClass);
        }
    }
}
