package com.ixvaza.cps.others.tlv;

import java.util.List;

/**
 * One BER-TLV element of EMV data: its tag, length and value in hex and bytes, and the elements a
 * constructed value holds.
 */
public interface Tlv {
    String getHexTag();

    byte[] getTagBytes();

    int getLength();

    String getHexLength();

    int getRawEncodedLengthBytes();

    String getValueHex();

    byte[] getValueBytes();

    void setValueBytes(byte[] bytes);

    String getDecodedValue();

    String getHexTlv();

    byte[] getTlvBytes();

    List<? extends Tlv> getKids();
}
