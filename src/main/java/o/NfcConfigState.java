/*
 * A serializable holder for record entries, a snapshot of them, and private key exports, all
 * starting from shared empty arrays.
 */
package o;

import java.io.Serializable;

public final class NfcConfigState implements Serializable {
  private static final long serialVersionUID = 1L;

  private static RecordEntry[] EMPTY_RECORDS = new RecordEntry[] { };
  private static PrivateKeyExport[] EMPTY_KEYS = new PrivateKeyExport[] { };

  private RecordEntry[] records;
  private RecordEntry[] recordsSnapshot;
  private PrivateKeyExport[] keys;

  public NfcConfigState() {
    this.records = EMPTY_RECORDS;
    // The snapshot starts as the very same array reference as records.
    this.recordsSnapshot = this.records;
    this.keys = EMPTY_KEYS;
  }
}
