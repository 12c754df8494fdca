/*
 * Wraps a CA public key record held as a hex string and exposes it through EmvData as a 384-byte
 * zero-padded block with an empty prefix. The RID given to setIdentifier is kept apart from the
 * data and read back by getRid.
 */
package com.gardazo.xpos.bean.emvCofig;

import com.gardazo.xpos.ByteUtils;
import com.gardazo.xpos.bean.emvCofig.inter.EmvData;

public class EmvCapk  implements EmvData{


    private String RID;
    private String datas;

    @Override
    public String toString() {
        return "EmvCapk{" +
                "datas='" + datas + '\'' +
                '}';
    }

    public String getRid() {
        return RID;
    }

    @Override
    public byte[] getPrefix() {
        return new byte[0];
    }

    @Override
    public byte[] getPaddedData() {
        // Decoded bytes fill the front of the block and zeros fill the rest. Input that decodes to
        // more than 384 bytes makes arraycopy throw IndexOutOfBoundsException.
        byte[] data = new byte[384];
        byte[] bytes = ByteUtils.hexStringToBytes(datas);
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        return data;
    }

    public String getDatas() {
        return datas;
    }

    @Override
    public void setIdentifier(String str) {
        RID=str;
    }

    public EmvCapk(String datas) {
        this.datas = datas;
    }

    static class CapkBuffers {
        byte[] exponent = new byte[3], expiryDate = new byte[4],
                serialNumber = new byte[5], modulus = new byte[PK_MAX_LEN], lengthPrefix = new byte[3],
                checksum = new byte[20];
        byte certFormat, hashAlgo, pkAlgo, flags, keyIdx;
        private static final int PK_MAX_LEN = 248;
    }
}
