package o;

/**
 * The key kinds whose id a stored signature is matched against (SecureStringMap.hasSignature). No file names
 * the kinds, so it declares none and no signature matches.
 */
public enum KeyKind {
    ;

    private final String id;

    KeyKind(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
