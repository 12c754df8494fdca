package o;

import java.io.Serializable;
import java.math.BigDecimal;

/** The recharge of a history operation (phone or card top-up), as the history JSON gives it. */
public final class Recharge implements Serializable {
    public String type;
    public String number;
    public String description;
    public BigDecimal commission;
}
