/*
 * Decodes a hex string holding a device system parameter block into named hex-string fields, most
 * of them cut from a fixed byte offset and length. The constructor logs the input length through
 * LogUtils and then calls parse. parse decodes the hex with ByteUtils.hex2ByteArray, slices the
 * bytes with the inherited copyRange, re-encodes each slice with ByteUtils.byteArray2Hex and
 * stores it through the matching setter. Several fields, such as the version strings, RSA modulus
 * and config status, are reachable only through setters and stay null after construction. toString
 * prints eight of the parsed fields, one per line, using the inherited lineSeparator.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.ByteUtils;
import com.gardazo.xpos.LogUtils;

public class SysEntity extends EntityBase {

    /**
     * Taken from bytes 0-3 of the block; parse then jumps to offset 32 for tpCaliFlag, so bytes
     * 4-31 go into no field.
     */
    private String usedFlag;   //4byte
    /**
     * 是否触屏校验标志
     */
    private String tpCaliFlag; //4byte
    /**
     * Taken from bytes 36-59, directly after tpCaliFlag (32-35) and directly before rtcTime at 60.
     */
    private String battLevelAdc; //24byte
    private String engineeringCmdFlag;  //4byte
    /**
     * Read from offset 73, one byte past the end of firmwareVersion (68-71), so byte 72 is not
     * stored; its 10 bytes end at 82, and byte 83 is skipped before apduDecryptKey at 84.
     */
    private String cardSerialNumber; //10byte
    private String apduDecryptKey; //16byte
    /**
     * Read at 104-107; bytes 100-103 between apduDecryptKey (84-99) and this flag, and bytes
     * 108-111 before btMacAddress, belong to no field.
     */
    private String posRsaValidFlag; //4byte
    /**
     * MAC地址
     */
    private String btMacAddress; //8byte
    /**
     * keyIndex, keyVersion and keyCheckValue are read back to back at 120, 124 and 128, so the
     * last field ends at byte 131 and the offsets span 132 bytes.
     */
    private String keyIndex; //4byte
    private String keyVersion; //4byte
    /**
     * 密钥校验值
     */
    private String keyCheckValue; //4byte

    /**
     *  固件版本
     */
    private String firmwareVersion;
    /**
     * parse sets this to the constant "00000009" instead of cutting it from the block, so its
     * value does not depend on the input.
     */
    private String fixedFlag;
    /**
     * The fields from here through rsaModulus, together with configStatus, sysParaReserved and
     * sysParaSpare below rtcTime, are never assigned by parse; they stay null after construction
     * unless their setters are called.
     */
    private String hardwareVersion;
    private String softwareVersion;
    private String bootloaderVersion;
    private String rsaModulus;
    /**
     * Taken from bytes 60-63, between battLevelAdc and engineeringCmdFlag; toString does not print
     * it.
     */
    private String rtcTime; //4byte
    private String configStatus;
    private String sysParaReserved;
    private String sysParaSpare;

    @Override
    public String toString() {
        // Lists only usedFlag through btMacAddress, eight fields; the key, version and time fields
        // are left out, and an unset field prints as null.
        return lineSeparator +
                "SYSEntity{" + lineSeparator +
                "sys_para_used_flag='" + usedFlag + '\'' + lineSeparator +
                ", sys_para_tp_cali_flag='" + tpCaliFlag + '\'' + lineSeparator +
                ", sys_para_batt_level_adc='" + battLevelAdc + '\'' + lineSeparator +
                ", sys_para_engineering_cmd_flag='" + engineeringCmdFlag + '\'' + lineSeparator +
                ", sys_para_card_serial_number='" + cardSerialNumber + '\'' + lineSeparator +
                ", sys_para_apdu_dencrypt_key='" + apduDecryptKey + '\'' + lineSeparator +
                ", sys_para_pos_rsa_isvaild_flag='" + posRsaValidFlag + '\'' + lineSeparator +
                ", sys_para_bt_mac_address='" + btMacAddress + '\'' + lineSeparator +
                '}';
    }

    public String getUsedFlag() {
        return usedFlag;
    }

    public String getKeyCheckValue() {
        return keyCheckValue;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public String getSysParaSpare() {
        return sysParaSpare;
    }

    public String getSysParaReserved() {
        return sysParaReserved;
    }

    public String getRsaModulus() {
        return rsaModulus;
    }

    public String getBootloaderVersion() {
        return bootloaderVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getFixedFlag() {
        return fixedFlag;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getRtcTime() {
        return rtcTime;
    }

    public String getConfigStatus() {
        return configStatus;
    }

    public String getBtMacAddress() {
        return btMacAddress;
    }

    public String getPosRsaValidFlag() {
        return posRsaValidFlag;
    }

    public String getApduDecryptKey() {
        return apduDecryptKey;
    }

    public String getCardSerialNumber() {
        return cardSerialNumber;
    }

    public String getEngineeringCmdFlag() {
        return engineeringCmdFlag;
    }

    public String getBattLevelAdc() {
        return battLevelAdc;
    }

    public String getTpCaliFlag() {
        return tpCaliFlag;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setSysParaSpare(String sysParaSpare) {
        this.sysParaSpare = sysParaSpare;
    }

    public void setSysParaReserved(String sysParaReserved) {
        this.sysParaReserved = sysParaReserved;
    }

    public void setRsaModulus(String rsaModulus) {
        this.rsaModulus = rsaModulus;
    }

    public void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setFixedFlag(String fixedFlag) {
        this.fixedFlag = fixedFlag;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setRtcTime(String rtcTime) {
        this.rtcTime = rtcTime;
    }

    public void setConfigStatus(String configStatus) {
        this.configStatus = configStatus;
    }


    public void setBtMacAddress(String btMacAddress) {
        this.btMacAddress = btMacAddress;
    }

    public void setPosRsaValidFlag(String posRsaValidFlag) {
        this.posRsaValidFlag = posRsaValidFlag;
    }

    public void setApduDecryptKey(String apduDecryptKey) {
        this.apduDecryptKey = apduDecryptKey;
    }

    public void setCardSerialNumber(String cardSerialNumber) {
        this.cardSerialNumber = cardSerialNumber;
    }

    public void setEngineeringCmdFlag(String engineeringCmdFlag) {
        this.engineeringCmdFlag = engineeringCmdFlag;
    }

    public void setBattLevelAdc(String battLevelAdc) {
        this.battLevelAdc = battLevelAdc;
    }

    public void setTpCaliFlag(String tpCaliFlag) {
        this.tpCaliFlag = tpCaliFlag;
    }

    public void setUsedFlag(String usedFlag) {
        this.usedFlag = usedFlag;
    }

    public void setKeyCheckValue(String keyCheckValue) {
        this.keyCheckValue = keyCheckValue;
    }

    // Splits the hex-encoded system parameter block into its fields by fixed offsets
    private void parse(String hex) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either input stops
        // here with a NullPointerException before any field is set.
        if (TextUtils.isEmpty(hex)) throw new NullPointerException("param is null");
        // The offsets below count bytes of this decoded array, not hex characters of the input.
        byte[] bytes = ByteUtils.hex2ByteArray(hex);
        setUsedFlag(ByteUtils.byteArray2Hex(copyRange(bytes, 0, 4)));
        setTpCaliFlag(ByteUtils.byteArray2Hex(copyRange(bytes, 32, 4)));
        setBattLevelAdc(ByteUtils.byteArray2Hex(copyRange(bytes, 36, 24)));
        setRtcTime(ByteUtils.byteArray2Hex(copyRange(bytes, 60, 4)));
        setEngineeringCmdFlag(ByteUtils.byteArray2Hex(copyRange(bytes, 64, 4)));
        setFirmwareVersion(ByteUtils.byteArray2Hex(copyRange(bytes, 68, 4)));
        setFixedFlag("00000009");
        setCardSerialNumber(ByteUtils.byteArray2Hex(copyRange(bytes, 73, 10)));
        setApduDecryptKey(ByteUtils.byteArray2Hex(copyRange(bytes, 84, 16)));
        setPosRsaValidFlag(ByteUtils.byteArray2Hex(copyRange(bytes, 104, 4)));
        setBtMacAddress(ByteUtils.byteArray2Hex(copyRange(bytes, 112, 8)));
        setKeyIndex(ByteUtils.byteArray2Hex(copyRange(bytes, 120, 4)));
        setKeyVersion(ByteUtils.byteArray2Hex(copyRange(bytes, 124, 4)));
        setKeyCheckValue(ByteUtils.byteArray2Hex(copyRange(bytes, 128, 4)));
    }

    public SysEntity(String sys) {
        // The input length is logged before parsing, so the entry is written even if parse throws.
        LogUtils.info(new StringBuilder(40).append("SYSEntity length=").append(sys == null ? 0 : sys.length()).toString());
        // Because parsing runs inside the constructor, a null or empty sys makes construction
        // itself throw, after the length (0) has been logged.
        parse(sys);
    }
}
