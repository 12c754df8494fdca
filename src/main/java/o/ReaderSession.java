package o;

import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;

public final class ReaderSession implements Serializable {

    public final String sessionId;
    public final int status;
    public final ReaderModel reader;

    private String token;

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
