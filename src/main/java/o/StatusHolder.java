/*
 * Holds a field's key, token and label, plus an observable validation status that starts out
 * valid; description is left mutable and unset.
 */
package o;

public final class StatusHolder {
   public final ObservableValue<FieldStatus> status;
   public String description;
   public final String label;
   public final String key;
   private final String token;

   public StatusHolder(String key, String token, String label) {
      // Key and token are null-checked; label is not.
      NullChecks.checkParameter(key, "");
      NullChecks.checkParameter(token, "");
      this.key = key;
      this.token = token;
      this.label = label;
      this.status = new ObservableValue<>();
      this.status.postValue(new FieldStatus(ValidationState.VALID, null, false, null, 14, null));
   }
}
