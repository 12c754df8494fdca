/*
 * A value type for a language entry. It has five fields, each passed through the non-null check in
 * the constructor, and equals, hashCode and toString all use those five fields in the same order.
 * Equal objects therefore always produce equal hashes.
 */
package o;

public final class Language {
    private String code;
    private String fontNames;
    public final LanguageData data;
    public final String fontFamily;

    private String name;

    public Language(String name, String code, String fontFamily, String fontNames, LanguageData languageData) {
        // All five arguments are checked before any field is assigned, so a rejected argument
        // stops construction before the object holds partial state.
        Checks.checkNotNullParameter(name, "");
        Checks.checkNotNullParameter(code, "");
        Checks.checkNotNullParameter(fontFamily, "");
        Checks.checkNotNullParameter(fontNames, "");
        Checks.checkNotNullParameter(languageData, "");
        this.name = name;
        this.code = code;
        this.fontFamily = fontFamily;
        this.fontNames = fontNames;
        this.data = languageData;
    }

    @Override
    public final String toString() {
        return "Language(name=" + this.name + ", code=" + this.code + ", fontFamily=" + this.fontFamily + ", fontNames=" + this.fontNames + ", data=" + this.data + ')';
    }

    @Override
    public final int hashCode() {
        // This is the usual multiplier-31 fold. For field hashes n, c, f, s and d the result is
        // (((n*31+c)*31+f)*31+s)*31+d, and it wraps silently when the int overflows.
        return (((((((this.name.hashCode() * 31) + this.code.hashCode()) * 31) + this.fontFamily.hashCode()) * 31) + this.fontNames.hashCode()) * 31) + this.data.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Language)) {
            return false;
        }
        Language language = (Language) obj;
        // Fields are compared one by one with Checks.areEqual, and the first mismatch makes the
        // method return false, so later fields are not compared.
        if (!Checks.areEqual((Object) this.name, (Object) language.name) || !Checks.areEqual((Object) this.code, (Object) language.code) || !Checks.areEqual((Object) this.fontFamily, (Object) language.fontFamily) || !Checks.areEqual((Object) this.fontNames, (Object) language.fontNames) || !Checks.areEqual(this.data, language.data)) {
            return false;
        }
        return true;
    }
}
