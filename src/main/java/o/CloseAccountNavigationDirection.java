/*
 * Holds six values for a close-account navigation target and gives them value semantics through
 * toString, hashCode and equals, each of which reads every field. The constructor refuses null for
 * title, message, type and name. Link and phone may be null, so the hash and equality code handle
 * those two without calling methods on them.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CloseAccountNavigationDirection extends Placeholder {
    public final String link;
    public final String message;
    public final String name;
    public final String phone;
    public final CloseAccountType type;
    public final String title;

    /**
     * Intrinsics.checkNotNullParameter throws on the first null among the four checked values,
     * before any field is assigned; link and phone are stored with no check.
     */
    public CloseAccountNavigationDirection(String title, String message, CloseAccountType type, String name, String link, String phone) {
        super();
        Intrinsics.checkNotNullParameter(title, "");
        Intrinsics.checkNotNullParameter(message, "");
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(name, "");
        this.title = title;
        this.message = message;
        this.type = type;
        this.name = name;
        this.link = link;
        this.phone = phone;
    }

    @Override
    public final String toString() {
        String title = this.title;
        String message = this.message;
        CloseAccountType closeAccountType = this.type;
        String name = this.name;
        String link = this.link;
        String phone = this.phone;
        StringBuilder sb = new StringBuilder("CloseAccountNavigationDirection(title=");
        sb.append(title);
        sb.append(", message=");
        sb.append(message);
        sb.append(", type=");
        sb.append(closeAccountType);
        sb.append(", name=");
        sb.append(name);
        sb.append(", link=");
        sb.append(link);
        sb.append(", phone=");
        sb.append(phone);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Title, message, type and name are hashed directly because the constructor has already
        // guaranteed they are non-null.
        int hashCode = this.title.hashCode();
        int hashCode2 = this.message.hashCode();
        int hashCode3 = this.type.hashCode();
        int hashCode4 = this.name.hashCode();
        String link = this.link;
        int i = 0;
        // A null link or phone contributes 0 to the hash instead of throwing.
        int hashCode5 = link == null ? 0 : link.hashCode();
        String phone = this.phone;
        if (phone != null) {
            i = phone.hashCode();
        }
        // Folds the six hashes in field order as h = h*31 + next. For example, hashes 1 and 2 for
        // title and message with the rest 0 give 33*31^4 = 30476193; overflow wraps silently.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseAccountNavigationDirection)) {
            return false;
        }
        CloseAccountNavigationDirection closeAccountNavigationDirection = (CloseAccountNavigationDirection) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, which matters
        // for the nullable link and phone.
        if (!Intrinsics.areEqual((java.lang.Object) this.title, (java.lang.Object) closeAccountNavigationDirection.title)) {
            return false;
        }
        if (!Intrinsics.areEqual((java.lang.Object) this.message, (java.lang.Object) closeAccountNavigationDirection.message)) {
            return false;
        }
        if (this.type != closeAccountNavigationDirection.type) {
            return false;
        }
        if (!Intrinsics.areEqual((java.lang.Object) this.name, (java.lang.Object) closeAccountNavigationDirection.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((java.lang.Object) this.link, (java.lang.Object) closeAccountNavigationDirection.link)) {
            return false;
        }
        return Intrinsics.areEqual((java.lang.Object) this.phone, (java.lang.Object) closeAccountNavigationDirection.phone);
    }
}
