/*
 * Holds one EMV application's parameters as a hex string and turns them into a fixed 384-byte
 * block through the EmvData methods, with no prefix bytes. The identifier given to setIdentifier
 * is kept apart from the data and left out of toString. The nested TerminalBuffers groups
 * single-byte flags and fixed-size byte arrays for terminal-side EMV values.
 */
package com.gardazo.xpos.bean.emvCofig;

import com.gardazo.xpos.ByteUtils;
import com.gardazo.xpos.bean.emvCofig.inter.EmvData;

public class EmvApp2 implements EmvData {

    private String aid;
    private String datas;

    @Override
    public String toString() {
        return "EmvApp{" +
                "datas='" + datas + '\'' +
                '}';
    }

    @Override
    public byte[] getPrefix() {
        return new byte[0];
    }

    @Override
    public byte[] getPaddedData() {
        // The result is always 384 bytes, with the decoded bytes at the front and zeros after
        // them. For example, 200 decoded bytes leave positions 200 to 383 as zero. Input that
        // decodes to more than 384 bytes makes arraycopy throw IndexOutOfBoundsException.
        byte[] data = new byte[384];
        byte[] bytes = ByteUtils.hexStringToBytes(datas);
        System.arraycopy(bytes, 0, data, 0, bytes.length);
        return data;
    }

    public String getAid() {
        return aid;
    }

    public String getDatas() {
        return datas;
    }

    @Override
    public void setIdentifier(String str) {
        // Only the identifier changes here; datas and the padded block are unaffected.
        aid = str;
    }

    public EmvApp2(String datas) {
        this.datas = datas;
    }

    /**
     * EMV 配置参数
     */
    static class TerminalBuffers {
        /**
         * These fields are package-private and start at zero, the Java default for bytes.
         */
        byte cryptoInfo, cvmResult, terminalType, keyIndex, aipFlags, ceFlags, cdaFlag,
                statusWord, ltvFlag, sdaFlag, pinTryCount, iacFlags,
                tvr, tsi, issuerAction, authResponse, txnStatus, txnType, appVersion;

        // Left unallocated; its size is not fixed here
        byte[] dataBuf;

        byte[] panRaw = new byte[5], expiry = new byte[5], serialNo = new byte[5],
                aidLen = new byte[4], aidBuf = new byte[4], cryptoBuf = new byte[8],
                amountBuf = new byte[6], otherAmt = new byte[6], countryCode = new byte[6],
                currency = new byte[4], txnDate = new byte[6], txnTime = new byte[4],
                appVersionBuf = new byte[3], pdol = new byte[5], iccCert = new byte[16],
                iccExponent = new byte[15], pinOffset = new byte[2], ddol = new byte[6],
                cdol = new byte[2], issuerExponent = new byte[15], afl = new byte[2],
                sfi = new byte[2], atc = new byte[2],
                unpredNumber = new byte[8], appCryptogram = new byte[8],
                issuerCert = new byte[128], iccCertRemainder = new byte[3], pkIssuer = new byte[8],
                tagBufA = new byte[5], tagBufB = new byte[6], hashBuf = new byte[5],
                recordBuf = new byte[5], lengthBuf = new byte[5], issuerPkRemainder = new byte[82],
                iccPk = new byte[128], iccPkRemainder = new byte[123], shortBuf = new byte[3];
        private static final int CERT_LEN_A = 128;
        private static final int CERT_LEN_B = 128;
    }


}
