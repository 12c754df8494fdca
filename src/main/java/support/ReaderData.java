package support;

import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;

/** The reader a payment goes through, as the screens pass it along: its name, battery, model and serial. */
public class ReaderData implements Serializable {

    public final String name;
    public final double batteryLevel;
    public final ReaderModel readerModel;
    public final String serialNumber;
    public final boolean charging;
    public final boolean updateRequired;
    public final String firmwareVersion;
    public final String configurationVersion;
    /** Whether the reader can take the card holder's signature on its own screen. */
    public boolean signatureCapable;

    public ReaderData(String name, double batteryLevel, ReaderModel readerModel, String serialNumber, boolean charging,
            boolean updateRequired, String firmwareVersion, String configurationVersion) {
        this.name = name;
        this.batteryLevel = batteryLevel;
        this.readerModel = readerModel;
        this.serialNumber = serialNumber;
        this.charging = charging;
        this.updateRequired = updateRequired;
        this.firmwareVersion = firmwareVersion;
        this.configurationVersion = configurationVersion;
    }
}
