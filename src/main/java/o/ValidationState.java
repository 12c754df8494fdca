package o;

/** The validation state of a form field (FieldStatus.state); a field starts VALID. */
public enum ValidationState {
    VALID
}
