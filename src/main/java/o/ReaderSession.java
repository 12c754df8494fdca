package o;

import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;

public final class ReaderSession implements Serializable {

    public final String sessionId;
    public final int status;
    public final ReaderModel reader;

    private String token;

    /** The reader models' own configurations; a model without one uses the session's default. */
    public final java.util.Map<ReaderModel, ReaderConfig> configsByModel = new java.util.HashMap<>();
    public ReaderConfig defaultConfig;
    private final java.util.Map<ReaderModel, ReaderOutcome> outcomes = new java.util.HashMap<>();

    /** What the session allows a model; a model it doesn't list gets neither a valid route nor support. */
    public ReaderOutcome getOutcome(ReaderModel model) {
        ReaderOutcome outcome = outcomes.get(model);
        return outcome == null ? new ReaderOutcome(false, false) : outcome;
    }

    public ReaderSession(String sessionId, int status, ReaderModel reader, String token) {
        this.sessionId = sessionId;
        this.status = status;
        this.reader = reader;
        this.token  = token;
    }

    @Override
    public final boolean equals(java.lang.Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject != null) && (getClass() == paramObject.getClass())) {
            return reader.equals(((ReaderSession) paramObject).reader);
        }
        return false;
    }
}
