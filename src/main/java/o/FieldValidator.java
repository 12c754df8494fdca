package o;

import androidx.databinding.BaseObservable;

/**
 * An input field bound two-way to a text view: the text typed in is sanitized into the raw value,
 * shown formatted, and checked; an invalid value shows the error string of its check until
 * {@link #resetError()}.
 */
public abstract class FieldValidator<T> extends BaseObservable {
    private T rawValue;
    private T formattedValue;
    private boolean valid;
    private Integer errorMsg;

    /** The initial value is taken as typed and is not checked: subclasses are not set up yet here. */
    protected FieldValidator(T initialValue) {
        this.rawValue = initialValue;
        this.formattedValue = initialValue;
    }

    public abstract T getFormatted(T sanitized);

    public abstract T getSanitized(T value);

    public abstract ValidationResult isValidValue(T value);

    public final T getFormattedValue() {
        return formattedValue;
    }

    public final void setFormattedValue(T value) {
        rawValue = getSanitized(value);
        formattedValue = getFormatted(rawValue);
        ValidationResult result = isValidValue(rawValue);
        valid = result.isValid();
        errorMsg = valid ? null : result.getErrorMsg();
        notifyChange();
    }

    public final T getRawValue() {
        return rawValue;
    }

    public final boolean isValid() {
        return valid;
    }

    public final Integer getErrorMsg() {
        return errorMsg;
    }

    public final void resetError() {
        if (errorMsg != null) {
            errorMsg = null;
            notifyChange();
        }
    }

    /** The outcome of a check: valid, or the string resource of the error to show. */
    public static final class ValidationResult {
        private final boolean valid;
        private final Integer errorMsg;

        public ValidationResult(boolean valid) {
            this(valid, null);
        }

        public ValidationResult(boolean valid, Integer errorMsg) {
            this.valid = valid;
            this.errorMsg = errorMsg;
        }

        public boolean isValid() {
            return valid;
        }

        public Integer getErrorMsg() {
            return errorMsg;
        }
    }
}
