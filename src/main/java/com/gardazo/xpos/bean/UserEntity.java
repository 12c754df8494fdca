/*
 * Decodes a hex string holding a user parameter block into pairs of hex-string fields, each pair a
 * one-byte length followed by a fixed-size value. The constructor hands the string straight to
 * parse. parse decodes it with ByteUtils.hex2ByteArray, slices the bytes with the inherited
 * copyRange at fixed offsets, and re-encodes each slice with ByteUtils.byteArray2Hex before
 * storing it through its setter. The slices run back to back from byte 0 to byte 223, and a single
 * status byte with no length byte ends the block. toString lists every field on its own line with
 * the inherited lineSeparator.
 */
package com.gardazo.xpos.bean;

import com.gardazo.xpos.ByteUtils;

public class UserEntity extends EntityBase {

    /**
     * Taken from byte 0; parse keeps it only as text and reads pcbId as 16 bytes at offset 1
     * whatever this length byte holds, and the same holds for every length field below.
     */
    private String pcbIdLen;// 1byte
    private String pcbId;// 16byte

    /**
     * posIdLen sits at offset 17, right after pcbId's bytes 1-16, and posId fills bytes 18-27.
     */
    private String posIdLen;// 1byte
    private String posId;// 10byte

    /**
     * psamIdLen at byte 28, psamId at bytes 29-36.
     */
    private String psamIdLen;// 1byte
    private String psamId;// 8byte

    /**
     * bankIdLen at byte 37, bankId at bytes 38-45.
     */
    private String bankIdLen;// 1byte
    private String bankId;// 8byte

    /**
     * merchantIdLen at byte 46, merchantId at bytes 47-61, the only 15-byte value in the block.
     */
    private String merchantIdLen;// 1byte
    private String merchantId;// 15byte

    /**
     * vendorCodeLen at byte 62, vendorCode at bytes 63-70.
     */
    private String vendorCodeLen;// 1byte
    private String vendorCode;// 8byte

    /**
     * Each of the three KSN pairs takes 11 bytes in a row, a length byte then 10 value bytes:
     * track at 71-81, emv at 82-92 and pin at 93-103.
     */
    private String trackKsnLen;// 1byte
    private String trackKsn;// 10byte

    private String emvKsnLen;// 1byte
    private String emvKsn;// 10byte

    private String pinKsnLen;// 1byte
    private String pinKsn;// 10byte

    /**
     * Each of the three IPEK pairs takes 17 bytes, a length byte then 16 value bytes: track at
     * 104-120, emv at 121-137 and pin at 138-154.
     */
    private String trackIpekLen;// 1byte
    private String trackIpek;// 16byte

    private String emvIpekLen;// 1byte
    private String emvIpek;// 16byte

    private String pinIpekLen;// 1byte
    private String pinIpek;// 16byte

    /**
     * reserved1Len at byte 155, reserved1Key at bytes 156-171.
     */
    private String reserved1Len;// 1byte
    private String reserved1Key;// 16byte

    /**
     * deviceNumberLen at byte 172; deviceNumber carries no width note, but parse reads it as 16
     * bytes at 173-188.
     */
    private String deviceNumberLen;// 1byte
    private String deviceNumber;

    /**
     * dataEncryptionModeLen at byte 189 and dataEncryptionMode at bytes 190-191, the only 2-byte
     * value.
     */
    private String dataEncryptionModeLen;// 1byte
    private String dataEncryptionMode;// 2byte


    /**
     * psamNo at bytes 193-208 is read apart from psamId (29-36), with its own length byte at 192.
     */
    private String psamNoLen;// 1byte
    private String psamNo;// 16byte
    /**
     * transcreditLen at byte 209, transcredit at bytes 210-217.
     */
    private String transcreditLen;// 1byte
    private String transcredit;// 8byte
    /**
     * tscLen at byte 218, tsc at bytes 219-222.
     */
    private String tscLen;// 1byte
    private String tsc;// 4byte
    /**
     * The last field and the only one with no length byte before it: byte 223, so the layout spans
     * 224 bytes in all.
     */
    private String battChargeCtrlStatus;// 1byte

    @Override
    public String toString() {
        // Pairs each length with its value under snake_case labels in block order; an unset field
        // prints as null.
        return lineSeparator +
                "USEREntity{" + lineSeparator +
                "user_para_pcb_id_len='" + pcbIdLen + '\'' + lineSeparator +
                ", user_para_pcb_id='" + pcbId + '\'' + lineSeparator +
                ", user_para_pos_id_len='" + posIdLen + '\'' + lineSeparator +
                ", user_para_pos_id='" + posId + '\'' + lineSeparator +
                ", user_para_psam_id_len='" + psamIdLen + '\'' + lineSeparator +
                ", user_para_psam_id='" + psamId + '\'' + lineSeparator +
                ", user_para_bank_id_len='" + bankIdLen + '\'' + lineSeparator +
                ", user_para_bank_id='" + bankId + '\'' + lineSeparator +
                ", user_para_merchant_id_len='" + merchantIdLen + '\'' + lineSeparator +
                ", user_para_merchant_id='" + merchantId + '\'' + lineSeparator +
                ", user_para_vendor_code_len='" + vendorCodeLen + '\'' + lineSeparator +
                ", user_para_vendor_code='" + vendorCode + '\'' + lineSeparator +
                ", user_para_track_ksn_len='" + trackKsnLen + '\'' + lineSeparator +
                ", user_para_track_ksn='" + trackKsn + '\'' + lineSeparator +
                ", user_para_emv_ksn_len='" + emvKsnLen + '\'' + lineSeparator +
                ", user_para_emv_ksn='" + emvKsn + '\'' + lineSeparator +
                ", user_para_pin_ksn_len='" + pinKsnLen + '\'' + lineSeparator +
                ", user_para_pin_ksn='" + pinKsn + '\'' + lineSeparator +
                ", user_para_track_ipek_len='" + trackIpekLen + '\'' + lineSeparator +
                ", user_para_track_ipek='" + trackIpek + '\'' + lineSeparator +
                ", user_para_emv_ipek_len='" + emvIpekLen + '\'' + lineSeparator +
                ", user_para_emv_ipek='" + emvIpek + '\'' + lineSeparator +
                ", user_para_pin_ipek_len='" + pinIpekLen + '\'' + lineSeparator +
                ", user_para_pin_ipek='" + pinIpek + '\'' + lineSeparator +
                ", user_para_reserved1_len='" + reserved1Len + '\'' + lineSeparator +
                ", user_para_reserved1_key='" + reserved1Key + '\'' + lineSeparator +
                ", user_para_device_number_len='" + deviceNumberLen + '\'' + lineSeparator +
                ", user_para_device_number='" + deviceNumber + '\'' + lineSeparator +
                ", user_para_data_encryption_mode_len='" + dataEncryptionModeLen + '\'' + lineSeparator +
                ", user_para_data_encryption_mode='" + dataEncryptionMode + '\'' + lineSeparator +
                ", user_para_psam_no_len='" + psamNoLen + '\'' + lineSeparator +
                ", user_para_psam_no='" + psamNo + '\'' + lineSeparator +
                ", user_para_transcredit_len='" + transcreditLen + '\'' + lineSeparator +
                ", user_para_transcredit='" + transcredit + '\'' + lineSeparator +
                ", user_para_tsc_len='" + tscLen + '\'' + lineSeparator +
                ", user_para_tsc='" + tsc + '\'' + lineSeparator +
                ", user_para_batt_charge_ctrl_status='" + battChargeCtrlStatus + '\'' + lineSeparator +
                '}';
    }

    public String getBattChargeCtrlStatus() {
        return battChargeCtrlStatus;
    }

    public String getTsc() {
        return tsc;
    }

    public String getTscLen() {
        return tscLen;
    }

    public String getTranscredit() {
        return transcredit;
    }

    public String getTranscreditLen() {
        return transcreditLen;
    }

    public String getPsamNo() {
        return psamNo;
    }

    public String getPsamNoLen() {
        return psamNoLen;
    }

    public String getDataEncryptionMode() {
        return dataEncryptionMode;
    }

    public String getDataEncryptionModeLen() {
        return dataEncryptionModeLen;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceNumberLen() {
        return deviceNumberLen;
    }

    public String getReserved1Key() {
        return reserved1Key;
    }

    public String getReserved1Len() {
        return reserved1Len;
    }

    public String getPinIpek() {
        return pinIpek;
    }

    public String getPinIpekLen() {
        return pinIpekLen;
    }

    public String getEmvIpek() {
        return emvIpek;
    }

    public String getEmvIpekLen() {
        return emvIpekLen;
    }

    public String getTrackIpek() {
        return trackIpek;
    }

    public String getTrackIpekLen() {
        return trackIpekLen;
    }

    public String getPinKsn() {
        return pinKsn;
    }

    public String getPinKsnLen() {
        return pinKsnLen;
    }

    public String getEmvKsn() {
        return emvKsn;
    }

    public String getEmvKsnLen() {
        return emvKsnLen;
    }

    public String getTrackKsn() {
        return trackKsn;
    }

    public String getTrackKsnLen() {
        return trackKsnLen;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public String getVendorCodeLen() {
        return vendorCodeLen;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantIdLen() {
        return merchantIdLen;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankIdLen() {
        return bankIdLen;
    }

    public String getPsamId() {
        return psamId;
    }

    public String getPsamIdLen() {
        return psamIdLen;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosIdLen() {
        return posIdLen;
    }

    public String getPcbId() {
        return pcbId;
    }

    public String getPcbIdLen() {
        return pcbIdLen;
    }

    public void setBattChargeCtrlStatus(String battChargeCtrlStatus) {
        this.battChargeCtrlStatus = battChargeCtrlStatus;
    }

    public void setTsc(String tsc) {
        this.tsc = tsc;
    }

    public void setTscLen(String tscLen) {
        this.tscLen = tscLen;
    }

    public void setTranscredit(String transcredit) {
        this.transcredit = transcredit;
    }

    public void setTranscreditLen(String transcreditLen) {
        this.transcreditLen = transcreditLen;
    }

    public void setPsamNo(String psamNo) {
        this.psamNo = psamNo;
    }

    public void setPsamNoLen(String psamNoLen) {
        this.psamNoLen = psamNoLen;
    }

    public void setDataEncryptionMode(String dataEncryptionMode) {
        this.dataEncryptionMode = dataEncryptionMode;
    }

    public void setDataEncryptionModeLen(String dataEncryptionModeLen) {
        this.dataEncryptionModeLen = dataEncryptionModeLen;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceNumberLen(String deviceNumberLen) {
        this.deviceNumberLen = deviceNumberLen;
    }

    public void setReserved1Key(String reserved1Key) {
        this.reserved1Key = reserved1Key;
    }

    public void setReserved1Len(String reserved1Len) {
        this.reserved1Len = reserved1Len;
    }

    public void setPinIpek(String pinIpek) {
        this.pinIpek = pinIpek;
    }

    public void setPinIpekLen(String pinIpekLen) {
        this.pinIpekLen = pinIpekLen;
    }

    public void setEmvIpek(String emvIpek) {
        this.emvIpek = emvIpek;
    }

    public void setEmvIpekLen(String emvIpekLen) {
        this.emvIpekLen = emvIpekLen;
    }

    public void setTrackIpek(String trackIpek) {
        this.trackIpek = trackIpek;
    }

    public void setTrackIpekLen(String trackIpekLen) {
        this.trackIpekLen = trackIpekLen;
    }

    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }

    public void setPinKsnLen(String pinKsnLen) {
        this.pinKsnLen = pinKsnLen;
    }

    public void setEmvKsn(String emvKsn) {
        this.emvKsn = emvKsn;
    }

    public void setEmvKsnLen(String emvKsnLen) {
        this.emvKsnLen = emvKsnLen;
    }

    public void setTrackKsn(String trackKsn) {
        this.trackKsn = trackKsn;
    }

    public void setTrackKsnLen(String trackKsnLen) {
        this.trackKsnLen = trackKsnLen;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public void setVendorCodeLen(String vendorCodeLen) {
        this.vendorCodeLen = vendorCodeLen;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantIdLen(String merchantIdLen) {
        this.merchantIdLen = merchantIdLen;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankIdLen(String bankIdLen) {
        this.bankIdLen = bankIdLen;
    }

    public void setPsamId(String psamId) {
        this.psamId = psamId;
    }

    public void setPsamIdLen(String psamIdLen) {
        this.psamIdLen = psamIdLen;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPosIdLen(String posIdLen) {
        this.posIdLen = posIdLen;
    }

    public void setPcbId(String pcbId) {
        this.pcbId = pcbId;
    }

    public void setPcbIdLen(String pcbIdLen) {
        this.pcbIdLen = pcbIdLen;
    }

    /**
     * No emptiness check runs here, unlike SysEntity.parse; what null, empty or short input does
     * is left to ByteUtils.hex2ByteArray and copyRange.
     */
    private void parse(String hex) {
        // The offsets below index this decoded byte array, not hex characters of the input.
        byte[] bytes = ByteUtils.hex2ByteArray(hex);

        // Each offset is written as N * 1, which equals N; each call starts at the previous offset
        // plus the previous length, e.g. 1 + 16 = 17 for posIdLen, so no byte from 0 to 223 is
        // skipped.
        setPcbIdLen(ByteUtils.byteArray2Hex(copyRange(bytes, 0 * 1, 1)));
        setPcbId(ByteUtils.byteArray2Hex(copyRange(bytes, 1 * 1, 16)));
        setPosIdLen(ByteUtils.byteArray2Hex(copyRange(bytes, 17 * 1, 1)));
        setPosId(ByteUtils.byteArray2Hex(copyRange(bytes, 18 * 1, 10)));
        setPsamIdLen(ByteUtils.byteArray2Hex(copyRange(bytes, 28 * 1, 1)));
        setPsamId(ByteUtils.byteArray2Hex(copyRange(bytes, 29 * 1, 8)));
        setBankIdLen(ByteUtils.byteArray2Hex(copyRange(bytes, 37 * 1, 1)));
        setBankId(ByteUtils.byteArray2Hex(copyRange(bytes, 38 * 1, 8)));
        setMerchantIdLen(ByteUtils.byteArray2Hex(copyRange(bytes, 46 * 1, 1)));
        // merchantId takes 15 bytes: 47 + 15 = 62 gives vendorCodeLen's offset.
        setMerchantId(ByteUtils.byteArray2Hex(copyRange(bytes, 47 * 1, 15)));
        setVendorCodeLen(ByteUtils.byteArray2Hex(copyRange(bytes, 62 * 1, 1)));
        setVendorCode(ByteUtils.byteArray2Hex(copyRange(bytes, 63 * 1, 8)));
        setTrackKsnLen(ByteUtils.byteArray2Hex(copyRange(bytes, 71 * 1, 1)));
        setTrackKsn(ByteUtils.byteArray2Hex(copyRange(bytes, 72 * 1, 10)));
        setEmvKsnLen(ByteUtils.byteArray2Hex(copyRange(bytes, 82 * 1, 1)));
        setEmvKsn(ByteUtils.byteArray2Hex(copyRange(bytes, 83 * 1, 10)));
        setPinKsnLen(ByteUtils.byteArray2Hex(copyRange(bytes, 93 * 1, 1)));
        setPinKsn(ByteUtils.byteArray2Hex(copyRange(bytes, 94 * 1, 10)));
        setTrackIpekLen(ByteUtils.byteArray2Hex(copyRange(bytes, 104 * 1, 1)));
        setTrackIpek(ByteUtils.byteArray2Hex(copyRange(bytes, 105 * 1, 16)));
        setEmvIpekLen(ByteUtils.byteArray2Hex(copyRange(bytes, 121 * 1, 1)));
        setEmvIpek(ByteUtils.byteArray2Hex(copyRange(bytes, 122 * 1, 16)));
        setPinIpekLen(ByteUtils.byteArray2Hex(copyRange(bytes, 138 * 1, 1)));
        setPinIpek(ByteUtils.byteArray2Hex(copyRange(bytes, 139 * 1, 16)));
        setReserved1Len(ByteUtils.byteArray2Hex(copyRange(bytes, 155 * 1, 1)));
        setReserved1Key(ByteUtils.byteArray2Hex(copyRange(bytes, 156 * 1, 16)));
        setDeviceNumberLen(ByteUtils.byteArray2Hex(copyRange(bytes, 172 * 1, 1)));
        // deviceNumber takes 16 bytes: 173 + 16 = 189, the offset of dataEncryptionModeLen.
        setDeviceNumber(ByteUtils.byteArray2Hex(copyRange(bytes, 173 * 1, 16)));
        setDataEncryptionModeLen(ByteUtils.byteArray2Hex(copyRange(bytes, 189 * 1, 1)));
        // Only 2 bytes here: 190 + 2 = 192, where psamNoLen starts.
        setDataEncryptionMode(ByteUtils.byteArray2Hex(copyRange(bytes, 190 * 1, 2)));
        setPsamNoLen(ByteUtils.byteArray2Hex(copyRange(bytes, 192 * 1, 1)));
        setPsamNo(ByteUtils.byteArray2Hex(copyRange(bytes, 193 * 1, 16)));
        setTranscreditLen(ByteUtils.byteArray2Hex(copyRange(bytes, 209 * 1, 1)));
        setTranscredit(ByteUtils.byteArray2Hex(copyRange(bytes, 210 * 1, 8)));
        setTscLen(ByteUtils.byteArray2Hex(copyRange(bytes, 218 * 1, 1)));
        setTsc(ByteUtils.byteArray2Hex(copyRange(bytes, 219 * 1, 4)));
        // The final read is one byte at 223, so a block shorter than 224 bytes does not reach this
        // field.
        setBattChargeCtrlStatus(ByteUtils.byteArray2Hex(copyRange(bytes, 223 * 1, 1)));
    }


    /**
     * Parses at once with no logging, unlike SysEntity, so when construction returns normally
     * every field holds a slice of user.
     */
    public UserEntity(String user) {
        parse(user);
    }
}
