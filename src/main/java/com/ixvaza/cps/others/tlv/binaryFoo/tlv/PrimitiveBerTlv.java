package com.ixvaza.cps.others.tlv.binaryFoo.tlv;

import java.util.Collections;
import java.util.List;

/** A BER-TLV element that holds its value bytes. */
public class PrimitiveBerTlv extends BerTlv {

    private final byte[] value;

    public PrimitiveBerTlv(Tag tag, byte[] value) {
        super(tag);
        this.value = value;
    }

    @Override
    public byte[] getValue() {
        return value;
    }

    @Override
    public List<BerTlv> getChildren() {
        return Collections.emptyList();
    }

    @Override
    public List<BerTlv> findTlvs(Tag searchTag) {
        return Collections.emptyList();
    }

    @Override
    public BerTlv findTlv(Tag searchTag) {
        return null;
    }

    @Override
    public String toString() {
        return getTag() + ": " + getValueAsHexString();
    }
}
