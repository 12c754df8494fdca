/*
 * Parses one fixed-layout record, passed in as a string and decoded by ByteUtils.hex2ByteArray,
 * into named key fields plus a list of nine six-entry groups. The constructor hands the string to
 * parseData. parseData moves a single running offset through the bytes, cuts each field out with
 * the inherited copyRange and stores the string ByteUtils.byteArray2Hex makes from that slice. The
 * order and size of the setter calls fix the layout, so the decoded record must hold at least 2853
 * bytes, and any bytes past that are ignored. toString prints every field, one per line.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.ByteUtils;
import com.gardazo.xpos.LogUtils;

import java.util.ArrayList;

public class CustomEntity extends EntityBase {
     /**
      * Slots 0 to 4 each hold four 16-byte values read in pink, mack, trk, tmk order, which is 64
      * bytes per slot. Together they fill record offsets 0 to 319.
      */
     private String pinkKey0;
     private String mackKey0;
     private String trkKey0;
     private String tmkKey0;

     private String pinkKey1;
     private String mackKey1;
     private String trkKey1;
     private String tmkKey1;

     private String pinkKey2;
     private String mackKey2;
     private String trkKey2;
     private String tmkKey2;

     private String pinkKey3;
     private String mackKey3;
     private String trkKey3;
     private String tmkKey3;

     private String pinkKey4;
     private String mackKey4;
     private String trkKey4;
     private String tmkKey4;

     /**
      * Read right after slot 4: tck from offsets 320 to 335 and magk from 336 to 351, 16 bytes
      * each.
      */
     private String tck;
     private String magk;
     /**
      * Each of these four values is a 264-byte slice, read back to back from offset 352. posRsaPuk
      * starts at 352, posRsaPrk at 616, configRsaPuk at 880 and mangeRsaPuk at 1144, ending at
      * 1407.
      */
     private String posRsaPuk;
     private String posRsaPrk;
     private String configRsaPuk;
     private String mangeRsaPuk;
     /**
      * Seven 16-byte values from offset 1408: mposTek, mposAuk, then mposTsk0 to mposTsk4 at 1440,
      * 1456, 1472, 1488 and 1504.
      */
     private String mposTek;
     private String mposAuk;
     private String mposTsk0;
     private String mposTsk1;
     private String mposTsk2;
     private String mposTsk3;
     private String mposTsk4;
     /**
      * The two transmit parts are 16 bytes each, at offsets 1520 and 1536. They end the first
      * block at 1552.
      */
     private String transmitPart1;
     private String transmitPart2;


     /**
      * Slots 5 to 9 share the 16-byte, four-value layout of slots 0 to 4 but sit after the
      * transmit parts, starting at offset 1552. Slot 5 starts at 1552, slot 6 at 1616, slot 7 at
      * 1680, slot 8 at 1744 and slot 9 at 1808.
      */
     private String pinkKey5;
     private String mackKey5;
     private String trkKey5;
     private String tmkKey5;

     private String pinkKey6;
     private String mackKey6;
     private String trkKey6;
     private String tmkKey6;

     private String pinkKey7;
     private String mackKey7;
     private String trkKey7;
     private String tmkKey7;

     private String pinkKey8;
     private String mackKey8;
     private String trkKey8;
     private String tmkKey8;

     private String pinkKey9;
     private String mackKey9;
     private String trkKey9;
     private String tmkKey9;
     /**
      * Holds nine String[6] arrays in record order. Entries 0 to 2 of each array come from 11-byte
      * slices and entries 3 to 5 from 17-byte slices.
      */
     private ArrayList<String[]> dukptGroup;

     /**
      * Slot 10 differs from the other slots: its four values are 24 bytes each, read from offsets
      * 2628 to 2723, after the group block.
      */
     private String pinkKey10;
     private String mackKey10;
     private String trkKey10;
     private String tmkKey10;

     /**
      * rsaStrLen comes from the single byte at 2724. rsaStr is always cut as 128 bytes from 2725,
      * whatever that length byte holds.
      */
     private String rsaStrLen;
     private String rsaStr;

    /**
     * Prints the fields in parse order, each under a snake_case label on its own line, using the
     * platform separator from EntityBase. Unset fields print as null. dukptGroup goes through
     * ArrayList.toString, which shows each String[] with the default array toString rather than
     * its six entries.
     */
    @Override
    public String toString() {
        return lineSeparator + "CUSTOMEEntity{" + lineSeparator +
                "encryp_key_pink_0='" + pinkKey0 + '\'' + lineSeparator +
                ", encryp_key_mack_0='" + mackKey0 + '\'' + lineSeparator +
                ", encryp_key_trk_0='" + trkKey0 + '\'' + lineSeparator +
                ", encryp_key_tmk_0='" + tmkKey0 + '\'' + lineSeparator +
                ", encryp_key_pink_1='" + pinkKey1 + '\'' + lineSeparator +
                ", encryp_key_mack_1='" + mackKey1 + '\'' + lineSeparator +
                ", encryp_key_trk_1='" + trkKey1 + '\'' + lineSeparator +
                ", encryp_key_tmk_1='" + tmkKey1 + '\'' + lineSeparator +
                ", encryp_key_pink_2='" + pinkKey2 + '\'' + lineSeparator +
                ", encryp_key_mack_2='" + mackKey2 + '\'' + lineSeparator +
                ", encryp_key_trk_2='" + trkKey2 + '\'' + lineSeparator +
                ", encryp_key_tmk_2='" + tmkKey2 + '\'' + lineSeparator +
                ", encryp_key_pink_3='" + pinkKey3 + '\'' + lineSeparator +
                ", encryp_key_mack_3='" + mackKey3 + '\'' + lineSeparator +
                ", encryp_key_trk_3='" + trkKey3 + '\'' + lineSeparator +
                ", encryp_key_tmk_3='" + tmkKey3 + '\'' + lineSeparator +
                ", encryp_key_pink_4='" + pinkKey4 + '\'' + lineSeparator +
                ", encryp_key_mack_4='" + mackKey4 + '\'' + lineSeparator +
                ", encryp_key_trk_4='" + trkKey4 + '\'' + lineSeparator +
                ", encryp_key_tmk_4='" + tmkKey4 + '\'' + lineSeparator +
                ", encryp_key_tck='" + tck + '\'' + lineSeparator +
                ", encryp_key_magk='" + magk + '\'' + lineSeparator +
                ", encryp_key_pos_rsa_puk='" + posRsaPuk + '\'' + lineSeparator +
                ", encryp_key_pos_rsa_prk='" + posRsaPrk + '\'' + lineSeparator +
                ", encryp_key_config_rsa_puk='" + configRsaPuk + '\'' + lineSeparator +
                ", encryp_key_mange_rsa_puk='" + mangeRsaPuk + '\'' + lineSeparator +
                ", encryp_key_mpos_tek='" + mposTek + '\'' + lineSeparator +
                ", encryp_key_mpos_auk='" + mposAuk + '\'' + lineSeparator +
                ", encryp_key_mpos_tsk_0='" + mposTsk0 + '\'' + lineSeparator +
                ", encryp_key_mpos_tsk_1='" + mposTsk1 + '\'' + lineSeparator +
                ", encryp_key_mpos_tsk_2='" + mposTsk2 + '\'' + lineSeparator +
                ", encryp_key_mpos_tsk_3='" + mposTsk3 + '\'' + lineSeparator +
                ", encryp_key_mpos_tsk_4='" + mposTsk4 + '\'' + lineSeparator +
                ", encryp_key_transmit_part_1='" + transmitPart1 + '\'' + lineSeparator +
                ", encryp_key_transmit_part_2='" + transmitPart2 + '\'' + lineSeparator +

                ", encryp_key_pink_5='" + pinkKey5 + '\'' + lineSeparator +
                ", encryp_key_mack_5='" + mackKey5 + '\'' + lineSeparator +
                ", encryp_key_trk_5='" + trkKey5 + '\'' + lineSeparator +
                ", encryp_key_tmk_5='" + tmkKey5 + '\'' + lineSeparator +
                ", encryp_key_pink_6='" + pinkKey6 + '\'' + lineSeparator +
                ", encryp_key_mack_6='" + mackKey6 + '\'' + lineSeparator +
                ", encryp_key_trk_6='" + trkKey6 + '\'' + lineSeparator +
                ", encryp_key_tmk_6='" + tmkKey6 + '\'' + lineSeparator +
                ", encryp_key_pink_7='" + pinkKey7 + '\'' + lineSeparator +
                ", encryp_key_mack_7='" + mackKey7 + '\'' + lineSeparator +
                ", encryp_key_trk_7='" + trkKey7 + '\'' + lineSeparator +
                ", encryp_key_tmk_7='" + tmkKey7 + '\'' + lineSeparator +
                ", encryp_key_pink_8='" + pinkKey8 + '\'' + lineSeparator +
                ", encryp_key_mack_8='" + mackKey8 + '\'' + lineSeparator +
                ", encryp_key_trk_8='" + trkKey8 + '\'' + lineSeparator +
                ", encryp_key_tmk_8='" + tmkKey8 + '\'' + lineSeparator +

                ", encryp_key_pink_9='" + pinkKey9 + '\'' + lineSeparator +
                ", encryp_key_mack_9='" + mackKey9 + '\'' + lineSeparator +
                ", encryp_key_trk_9='" + trkKey9 + '\'' + lineSeparator +
                ", encryp_key_tmk_9='" + tmkKey9 + '\'' + lineSeparator +
                ", dukpt_group=" + dukptGroup + lineSeparator +
                ", encryp_key_pink_10='" + pinkKey10 + '\'' + lineSeparator +
                ", encryp_key_mack_10='" + mackKey10 + '\'' + lineSeparator +
                ", encryp_key_trk_10='" + trkKey10 + '\'' + lineSeparator +
                ", encryp_key_tmk_10='" + tmkKey10 + '\'' + lineSeparator +

                ", encryp_rsa_str_len='" + rsaStrLen + '\'' + lineSeparator +

                ", encryp_rsa_str='" + rsaStr + '\'' + lineSeparator +
                '}';
    }

    public String getRsaStr() {
        return rsaStr;
    }


    public String getRsaStrLen() {
        return rsaStrLen;
    }

    public String getTransmitPart1() {
        return transmitPart1;
    }

    public String getMposTsk4() {
        return mposTsk4;
    }

    public String getMposTsk3() {
        return mposTsk3;
    }

    public String getMposTsk2() {
        return mposTsk2;
    }

    public String getMposTsk1() {
        return mposTsk1;
    }

    public String getMposTsk0() {
        return mposTsk0;
    }

    public String getMposAuk() {
        return mposAuk;
    }

    public String getMposTek() {
        return mposTek;
    }

    public String getMangeRsaPuk() {
        return mangeRsaPuk;
    }

    public String getConfigRsaPuk() {
        return configRsaPuk;
    }

    public String getPosRsaPrk() {
        return posRsaPrk;
    }

    public String getPosRsaPuk() {
        return posRsaPuk;
    }

    public String getMagk() {
        return magk;
    }

    public String getTck() {
        return tck;
    }

    public String getTmkKey4() {
        return tmkKey4;
    }

    public String getTrkKey4() {
        return trkKey4;
    }

    public String getMackKey4() {
        return mackKey4;
    }

    public String getPinkKey4() {
        return pinkKey4;
    }

    public String getTmkKey3() {
        return tmkKey3;
    }

    public String getTrkKey3() {
        return trkKey3;
    }

    public String getMackKey3() {
        return mackKey3;
    }

    public String getPinkKey3() {
        return pinkKey3;
    }

    public String getTmkKey2() {
        return tmkKey2;
    }

    public String getTrkKey2() {
        return trkKey2;
    }

    public String getMackKey2() {
        return mackKey2;
    }

    public String getPinkKey2() {
        return pinkKey2;
    }

    public String getTmkKey10() {
        return tmkKey10;
    }

    public String getTrkKey10() {
        return trkKey10;
    }

    public String getMackKey10() {
        return mackKey10;
    }

    public String getPinkKey10() {
        return pinkKey10;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * entity.
     */
    public ArrayList<String[]> getDukptGroup() {
        return dukptGroup;
    }

    public String getTmkKey9() {
        return tmkKey9;
    }

    public String getTrkKey9() {
        return trkKey9;
    }

    public String getMackKey9() {
        return mackKey9;
    }

    public String getPinkKey9() {
        return pinkKey9;
    }

    public String getTmkKey8() {
        return tmkKey8;
    }

    public String getTrkKey8() {
        return trkKey8;
    }

    public String getMackKey8() {
        return mackKey8;
    }

    public String getPinkKey8() {
        return pinkKey8;
    }

    public String getTmkKey7() {
        return tmkKey7;
    }

    public String getTrkKey7() {
        return trkKey7;
    }

    public String getMackKey7() {
        return mackKey7;
    }

    public String getPinkKey7() {
        return pinkKey7;
    }

    public String getTmkKey6() {
        return tmkKey6;
    }

    public String getTrkKey6() {
        return trkKey6;
    }

    public String getMackKey6() {
        return mackKey6;
    }

    public String getPinkKey6() {
        return pinkKey6;
    }

    public String getTmkKey5() {
        return tmkKey5;
    }

    public String getTrkKey5() {
        return trkKey5;
    }

    public String getMackKey5() {
        return mackKey5;
    }

    public String getPinkKey5() {
        return pinkKey5;
    }

    public String getTransmitPart2() {
        return transmitPart2;
    }


    public String getTmkKey1() {
        return tmkKey1;
    }

    public String getTrkKey1() {
        return trkKey1;
    }

    public String getMackKey1() {
        return mackKey1;
    }

    public String getPinkKey1() {
        return pinkKey1;
    }

    public String getTmkKey0() {
        return tmkKey0;
    }

    public String getTrkKey0() {
        return trkKey0;
    }

    public String getMackKey0() {
        return mackKey0;
    }

    public String getPinkKey0() {
        return pinkKey0;
    }

    /**
     * Stores the given list reference as is. parseData passes in a newly built list of nine
     * arrays.
     */
    public void setDukptGroup(ArrayList<String[]> dukptGroup) {
        this.dukptGroup = dukptGroup;
    }

    public void setRsaStr(String rsaStr) {
        this.rsaStr = rsaStr;
    }

    public void setRsaStrLen(String rsaStrLen) {
        this.rsaStrLen = rsaStrLen;
    }

    /**
     * Setters only assign and do no length checks. parseData calls them in layout order, and a
     * later call simply replaces the parsed value.
     */
    public void setTmkKey10(String tmkKey10) {
        this.tmkKey10 = tmkKey10;
    }

    public void setTrkKey10(String trkKey10) {
        this.trkKey10 = trkKey10;
    }

    public void setMackKey10(String mackKey10) {
        this.mackKey10 = mackKey10;
    }

    public void setMposTsk1(String mposTsk1) {
        this.mposTsk1 = mposTsk1;
    }

    public void setMposTsk0(String mposTsk0) {
        this.mposTsk0 = mposTsk0;
    }

    public void setMposAuk(String mposAuk) {
        this.mposAuk = mposAuk;
    }

    public void setMposTek(String mposTek) {
        this.mposTek = mposTek;
    }

    public void setMangeRsaPuk(String mangeRsaPuk) {
        this.mangeRsaPuk = mangeRsaPuk;
    }

    public void setConfigRsaPuk(String configRsaPuk) {
        this.configRsaPuk = configRsaPuk;
    }

    public void setPosRsaPrk(String posRsaPrk) {
        this.posRsaPrk = posRsaPrk;
    }

    public void setPosRsaPuk(String posRsaPuk) {
        this.posRsaPuk = posRsaPuk;
    }

    public void setMagk(String magk) {
        this.magk = magk;
    }

    public void setTck(String tck) {
        this.tck = tck;
    }

    public void setTmkKey4(String tmkKey4) {
        this.tmkKey4 = tmkKey4;
    }

    public void setTrkKey4(String trkKey4) {
        this.trkKey4 = trkKey4;
    }

    public void setMackKey4(String mackKey4) {
        this.mackKey4 = mackKey4;
    }

    public void setPinkKey4(String pinkKey4) {
        this.pinkKey4 = pinkKey4;
    }

    public void setTmkKey3(String tmkKey3) {
        this.tmkKey3 = tmkKey3;
    }

    public void setTrkKey3(String trkKey3) {
        this.trkKey3 = trkKey3;
    }

    public void setMackKey3(String mackKey3) {
        this.mackKey3 = mackKey3;
    }

    public void setPinkKey3(String pinkKey3) {
        this.pinkKey3 = pinkKey3;
    }

    public void setTmkKey2(String tmkKey2) {
        this.tmkKey2 = tmkKey2;
    }

    public void setTrkKey2(String trkKey2) {
        this.trkKey2 = trkKey2;
    }

    public void setMackKey2(String mackKey2) {
        this.mackKey2 = mackKey2;
    }

    public void setPinkKey2(String pinkKey2) {
        this.pinkKey2 = pinkKey2;
    }

    public void setTmkKey1(String tmkKey1) {
        this.tmkKey1 = tmkKey1;
    }

    public void setTrkKey1(String trkKey1) {
        this.trkKey1 = trkKey1;
    }

    public void setMackKey1(String mackKey1) {
        this.mackKey1 = mackKey1;
    }

    public void setPinkKey1(String pinkKey1) {
        this.pinkKey1 = pinkKey1;
    }

    public void setTmkKey0(String tmkKey0) {
        this.tmkKey0 = tmkKey0;
    }

    public void setTrkKey0(String trkKey0) {
        this.trkKey0 = trkKey0;
    }

    public void setMackKey0(String mackKey0) {
        this.mackKey0 = mackKey0;
    }

    public void setPinkKey0(String pinkKey0) {
        this.pinkKey0 = pinkKey0;
    }

    public void setMposTsk2(String mposTsk2) {
        this.mposTsk2 = mposTsk2;
    }

    public void setMposTsk3(String mposTsk3) {
        this.mposTsk3 = mposTsk3;
    }

    public void setMposTsk4(String mposTsk4) {
        this.mposTsk4 = mposTsk4;
    }

    public void setTransmitPart1(String transmitPart1) {
        this.transmitPart1 = transmitPart1;
    }

    public void setTransmitPart2(String transmitPart2) {
        this.transmitPart2 = transmitPart2;
    }

    public void setPinkKey5(String pinkKey5) {
        this.pinkKey5 = pinkKey5;
    }

    public void setMackKey5(String mackKey5) {
        this.mackKey5 = mackKey5;
    }

    public void setTrkKey5(String trkKey5) {
        this.trkKey5 = trkKey5;
    }

    public void setTmkKey5(String tmkKey5) {
        this.tmkKey5 = tmkKey5;
    }

    public void setPinkKey6(String pinkKey6) {
        this.pinkKey6 = pinkKey6;
    }

    public void setMackKey6(String mackKey6) {
        this.mackKey6 = mackKey6;
    }

    public void setTrkKey6(String trkKey6) {
        this.trkKey6 = trkKey6;
    }

    public void setTmkKey6(String tmkKey6) {
        this.tmkKey6 = tmkKey6;
    }

    public void setPinkKey7(String pinkKey7) {
        this.pinkKey7 = pinkKey7;
    }

    public void setMackKey7(String mackKey7) {
        this.mackKey7 = mackKey7;
    }

    public void setTrkKey7(String trkKey7) {
        this.trkKey7 = trkKey7;
    }

    public void setTmkKey7(String tmkKey7) {
        this.tmkKey7 = tmkKey7;
    }

    public void setPinkKey8(String pinkKey8) {
        this.pinkKey8 = pinkKey8;
    }

    public void setMackKey8(String mackKey8) {
        this.mackKey8 = mackKey8;
    }

    public void setTrkKey8(String trkKey8) {
        this.trkKey8 = trkKey8;
    }

    public void setTmkKey8(String tmkKey8) {
        this.tmkKey8 = tmkKey8;
    }

    public void setPinkKey9(String pinkKey9) {
        this.pinkKey9 = pinkKey9;
    }

    public void setMackKey9(String mackKey9) {
        this.mackKey9 = mackKey9;
    }

    public void setTrkKey9(String trkKey9) {
        this.trkKey9 = trkKey9;
    }

    public void setTmkKey9(String tmkKey9) {
        this.tmkKey9 = tmkKey9;
    }

    public void setPinkKey10(String pinkKey10) {
        this.pinkKey10 = pinkKey10;
    }

    /**
     * Called only from the constructor. It keeps index equal to the number of bytes consumed, and
     * each setter call is followed by an index step of the same size. A worked total: 20 values of
     * 16 in slots 0 to 4 (320), tck and magk (32), four RSA values (1056), seven mpos values and
     * two transmit parts (144), slots 5 to 9 (320), the group block (756), slot 10 (96), then 1
     * and 128. That sums to 2853 bytes.
     */
    private void parseData(String data) {
        // TextUtils.isEmpty is true for both null and "", so either input ends here with a
        // NullPointerException before any field is set.
        if (TextUtils.isEmpty(data)) {
            throw new NullPointerException("param is null");
        } else {
            // All later slicing works on this decoded array. If it holds fewer than 2853 bytes, a
            // copyRange call throws partway through, and the constructor fails with some fields
            // already set.
            byte[] bytes = ByteUtils.hex2ByteArray(data);
            // Running offset into bytes. It must advance by exactly the slice length after every
            // read, or every later field shifts.
            int index = 0;

            // Slot 0 covers offsets 0 to 63: pink at 0, mack at 16, trk at 32, tmk at 48.
            setPinkKey0(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey0(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey0(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey0(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 1 covers offsets 64 to 127.
            setPinkKey1(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey1(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey1(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey1(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 2 covers offsets 128 to 191.
            setPinkKey2(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey2(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey2(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey2(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 3 covers offsets 192 to 255.
            setPinkKey3(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey3(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey3(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey3(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 4 covers offsets 256 to 319, so index is 320 after tmkKey4.
            setPinkKey4(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey4(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey4(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey4(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // index is 320 here. After tck and magk it reaches 352.
            setTck(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMagk(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            // The RSA slices are 264 bytes each. After the two pos values, index goes from 352 to
            // 880.
            setPosRsaPuk(ByteUtils.byteArray2Hex(copyRange(bytes, index, 264)));
            index += 264;
            setPosRsaPrk(ByteUtils.byteArray2Hex(copyRange(bytes, index, 264)));
            index += 264;

            // config and mange take 880 to 1407, so index leaves this pair at 1408.
            setConfigRsaPuk(ByteUtils.byteArray2Hex(copyRange(bytes, index, 264)));
            index += 264;
            setMangeRsaPuk(ByteUtils.byteArray2Hex(copyRange(bytes, index, 264)));
            index += 264;
            // index reaches 1440 after mposTek and mposAuk.
            setMposTek(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMposAuk(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // The five mposTsk values take 1440 to 1519.
            setMposTsk0(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMposTsk1(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMposTsk2(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMposTsk3(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMposTsk4(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            // The transmit parts take 1520 to 1551, and index ends at 1552.
            setTransmitPart1(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTransmitPart2(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;


            // Slot 5 reads 1552 to 1615.
            setPinkKey5(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey5(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey5(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey5(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 6 reads 1616 to 1679.
            setPinkKey6(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey6(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey6(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey6(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 7 reads 1680 to 1743.
            setPinkKey7(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey7(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey7(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey7(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 8 reads 1744 to 1807.
            setPinkKey8(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey8(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey8(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey8(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // Slot 9 reads 1808 to 1871, so the group block starts at index 1872.
            setPinkKey9(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setMackKey9(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTrkKey9(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;
            setTmkKey9(ByteUtils.byteArray2Hex(copyRange(bytes, index, 16)));
            index += 16;

            // 9 groups of three 11-byte entries followed by three 17-byte entries
            byte[] dukptGroupBytes = copyRange(bytes, index, 36 * 21);
            // The block is copied out once as 36 * 21 = 756 bytes. Each of the 9 groups uses 3 *
            // 11 + 3 * 17 = 84 bytes, and 9 * 84 = 756, so the loop consumes the copy exactly.
            ArrayList<String[]> dukptGroup = new ArrayList<>();
            // Offset into dukptGroupBytes, not into bytes. It runs from 0 to 756 and is never
            // added to index.
            int groupIndex = 0;
            for (int i = 0; i < 9; i++) {
                String[] keyGroup = new String[6];

                for (int j = 0; j < 6; j++) {
                    // Array positions 0 to 2 take 11 bytes each and positions 3 to 5 take 17. For
                    // example, group 0 reads 0, 11, 22, then 33, 50, 67, and group 1 starts at 84.
                    if (j < 3) {
                        keyGroup[j] = ByteUtils.byteArray2Hex(copyRange(dukptGroupBytes, groupIndex, 11));
                        groupIndex += 11;
                    } else {
                        keyGroup[j] = ByteUtils.byteArray2Hex(copyRange(dukptGroupBytes, groupIndex, 17));
                        groupIndex += 17;
                    }
                }
                // Groups are added in record order, so list position i holds group i.
                dukptGroup.add(keyGroup);
            }
            setDukptGroup(dukptGroup);
            // index must be stepped by hand because groupIndex only tracked the copied block: 1872
            // + 756 = 2628.
            index += 36 * 21;

            // Slot 10 uses 24-byte values at 2628, 2652, 2676 and 2700, which brings index to
            // 2724.
            setPinkKey10(ByteUtils.byteArray2Hex(copyRange(bytes, index, 24)));
            index += 24;
            setMackKey10(ByteUtils.byteArray2Hex(copyRange(bytes, index, 24)));
            index += 24;
            setTrkKey10(ByteUtils.byteArray2Hex(copyRange(bytes, index, 24)));
            index += 24;
            setTmkKey10(ByteUtils.byteArray2Hex(copyRange(bytes, index, 24)));
            index += 24;

            // A one-byte slice at offset 2724.
            setRsaStrLen(ByteUtils.byteArray2Hex(copyRange(bytes, index, 1)));
            index += 1;
            // The last read covers 2725 to 2852. index is not advanced afterward, and any bytes
            // beyond 2852 are ignored.
            setRsaStr(ByteUtils.byteArray2Hex(copyRange(bytes, index, 128)));

        }
    }

    /**
     * Parsing happens during construction. An empty or null string, or a record under 2853 bytes,
     * makes the constructor throw instead of returning a partly filled entity.
     */
    public CustomEntity(String data) {
        // the raw data holds key material, so it is not logged
        LogUtils.log("CUSTOMEEntity");
        // Runs after the tag is logged. Any exception from parseData passes straight to the
        // caller.
        parseData(data);
    }
}
