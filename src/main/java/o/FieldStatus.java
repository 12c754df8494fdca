package o;

/** A form field's validation status (StatusHolder.status): its state, message, whether it is shown and a detail. */
public final class FieldStatus {
    public final ValidationState state;
    public final String message;
    public final boolean shown;
    public final String detail;

    public FieldStatus(ValidationState state, String message, boolean shown, String detail) {
        this.state = state;
        this.message = message;
        this.shown = shown;
        this.detail = detail;
    }

    // Defaults overload: bit 2 of mask drops the message, bit 4 the shown flag and bit 8 the detail.
    public FieldStatus(ValidationState state, String message, boolean shown, String detail, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(state, (mask & 2) != 0 ? null : message, (mask & 4) == 0 && shown, (mask & 8) != 0 ? null : detail);
    }
}
