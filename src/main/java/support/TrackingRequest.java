package support;

import java.util.List;

import o.ResponseCode;

/** The shipment tracking the home opens: the tracking codes, the first of which is shown. */
public final class TrackingRequest {
    public final List<ResponseCode> addByteArrays;

    public TrackingRequest(List<ResponseCode> addByteArrays) {
        this.addByteArrays = addByteArrays;
    }
}
