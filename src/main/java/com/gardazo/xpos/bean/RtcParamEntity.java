/*
 * Parses a short fixed-layout record, passed in as a string and decoded by
 * ByteUtils.hex2ByteArray, into nine named parts and a list of nine three-entry groups. The
 * constructor calls parseData, which moves one offset through the bytes, cuts each part with the
 * inherited copyRange and stores the string ByteUtils.byteArray2Hex makes from it. Two gaps in the
 * layout are skipped without being stored, and the decoded record must hold at least 147 bytes.
 * toString prints every field, one per line.
 */
package com.gardazo.xpos.bean;

import android.text.TextUtils;

import com.gardazo.xpos.ByteUtils;
import com.gardazo.xpos.LogUtils;

import java.util.ArrayList;

public class RtcParamEntity extends EntityBase {
     /**
      * rtcParaUsedFlag is 4 bytes. The KSN parts are 3 bytes each, while mkey, the IPEK parts and
      * the reserved part are 8 bytes each.
      */
     private String rtcParaUsedFlag;
     private String rtcParaMkey;
     private String rtcParaTrackKsnPart;
     private String rtcParaEmvKsnPart;
     private String rtcParaTrackIpekPart;
     private String rtcParaPinKsnPart;
     private String rtcParaEmvIpekPart;
     private String rtcParaPinIpekPart;
     private String rtcParaReserved1Part;
     /**
      * Nine String[3] arrays in record order, each entry built from a 3-byte slice.
      */
     private ArrayList<String[]> paramKsnPartList;
     /**
      * Prints the fields in parse order under snake_case labels, with null for unset values. The
      * list prints through ArrayList.toString, so each String[] appears by its default array
      * toString.
      */
     @Override
     public String toString() {
          return lineSeparator +
                  "RTCPARAMEntity{" + lineSeparator +
                  "rtc_para_used_flag='" + rtcParaUsedFlag + '\'' + lineSeparator +
                  ", rtc_para_mkey='" + rtcParaMkey + '\'' + lineSeparator +
                  ", rtc_para_track_ksn_part='" + rtcParaTrackKsnPart + '\'' + lineSeparator +
                  ", rtc_para_emv_ksn_part='" + rtcParaEmvKsnPart + '\'' + lineSeparator +
                  ", rtc_para_track_ipek_part='" + rtcParaTrackIpekPart + '\'' + lineSeparator +
                  ", rtc_para_pin_ksn_part='" + rtcParaPinKsnPart + '\'' + lineSeparator +
                  ", rtc_para_emv_ipek_part='" + rtcParaEmvIpekPart + '\'' + lineSeparator +
                  ", rtc_para_pin_ipek_part='" + rtcParaPinIpekPart + '\'' + lineSeparator +
                  ", rtc_para_reserved1_part='" + rtcParaReserved1Part + '\'' + lineSeparator +
                  ", Param_Ksn_Part_t=" + paramKsnPartList + lineSeparator +
                  '}';
     }

     /**
      * Returns the stored list itself, not a copy.
      */
     public ArrayList<String[]> getParamKsnPartList() {
          return paramKsnPartList;
     }

     public String getRtcParaReserved1Part() {
          return rtcParaReserved1Part;
     }

     public String getRtcParaPinIpekPart() {
          return rtcParaPinIpekPart;
     }

     public String getRtcParaEmvIpekPart() {
          return rtcParaEmvIpekPart;
     }

     public String getRtcParaPinKsnPart() {
          return rtcParaPinKsnPart;
     }

     public String getRtcParaTrackIpekPart() {
          return rtcParaTrackIpekPart;
     }

     public String getRtcParaEmvKsnPart() {
          return rtcParaEmvKsnPart;
     }

     public String getRtcParaTrackKsnPart() {
          return rtcParaTrackKsnPart;
     }

     public String getRtcParaMkey() {
          return rtcParaMkey;
     }

     public String getRtcParaUsedFlag() {
          return rtcParaUsedFlag;
     }

     public void setParamKsnPartList(ArrayList<String[]> paramKsnPartList) {
          this.paramKsnPartList = paramKsnPartList;
     }

     public void setRtcParaReserved1Part(String rtcParaReserved1Part) {
          this.rtcParaReserved1Part = rtcParaReserved1Part;
     }

     public void setRtcParaPinIpekPart(String rtcParaPinIpekPart) {
          this.rtcParaPinIpekPart = rtcParaPinIpekPart;
     }

     public void setRtcParaEmvIpekPart(String rtcParaEmvIpekPart) {
          this.rtcParaEmvIpekPart = rtcParaEmvIpekPart;
     }

     public void setRtcParaPinKsnPart(String rtcParaPinKsnPart) {
          this.rtcParaPinKsnPart = rtcParaPinKsnPart;
     }

     public void setRtcParaTrackIpekPart(String rtcParaTrackIpekPart) {
          this.rtcParaTrackIpekPart = rtcParaTrackIpekPart;
     }

     public void setRtcParaEmvKsnPart(String rtcParaEmvKsnPart) {
          this.rtcParaEmvKsnPart = rtcParaEmvKsnPart;
     }

     public void setRtcParaTrackKsnPart(String rtcParaTrackKsnPart) {
          this.rtcParaTrackKsnPart = rtcParaTrackKsnPart;
     }

     public void setRtcParaMkey(String rtcParaMkey) {
          this.rtcParaMkey = rtcParaMkey;
     }

     public void setRtcParaUsedFlag(String rtcParaUsedFlag) {
          this.rtcParaUsedFlag = rtcParaUsedFlag;
     }

     /**
      * Called only from the constructor. Offsets used: flag 0 to 3, mkey 5 to 12, track KSN 13 to
      * 15, EMV KSN 16 to 18, track IPEK 19 to 26, PIN KSN 27 to 29, EMV IPEK 30 to 37, PIN IPEK 38
      * to 45, reserved 46 to 53, and groups 66 to 146. That makes 147 bytes in all; any fewer
      * throws from copyRange, and any extra bytes are ignored.
      */
     private void parseData(String data) {
          // Null and "" both end here with a NullPointerException, before any field is set.
          if (TextUtils.isEmpty(data)) {
               throw new NullPointerException("param is null");
          } else {
               byte[] bytes = ByteUtils.hex2ByteArray(data);
               int index = 0;

               // index starts at 0, so the flag is bytes 0 to 3.
               setRtcParaUsedFlag(ByteUtils.byteArray2Hex(copyRange(bytes, index, 4)));
               // one byte after the flag is skipped
               index += 5;
               // The PIN KSN part is read after the track IPEK part, not next to the other two KSN
               // parts, so these calls must keep this order.
               setRtcParaMkey(ByteUtils.byteArray2Hex(copyRange(bytes, index, 8)));
               index += 8;
               setRtcParaTrackKsnPart(ByteUtils.byteArray2Hex(copyRange(bytes, index, 3)));
               index += 3;
               setRtcParaEmvKsnPart(ByteUtils.byteArray2Hex(copyRange(bytes, index, 3)));
               index += 3;
               setRtcParaTrackIpekPart(ByteUtils.byteArray2Hex(copyRange(bytes, index, 8)));
               index += 8;

               setRtcParaPinKsnPart(ByteUtils.byteArray2Hex(copyRange(bytes, index, 3)));
               index += 3;
               setRtcParaEmvIpekPart(ByteUtils.byteArray2Hex(copyRange(bytes, index, 8)));
               index += 8;
               setRtcParaPinIpekPart(ByteUtils.byteArray2Hex(copyRange(bytes, index, 8)));
               index += 8;
               setRtcParaReserved1Part(ByteUtils.byteArray2Hex(copyRange(bytes, index, 8)));
               index += 8;
               // 12 bytes between the reserved part and the KSN parts are skipped
               index += 12;
               // index is 54 + 12 = 66 here. The 9 * 9 = 81 bytes cover nine groups of three
               // 3-byte entries.
               byte[] paramKsnPartBytes = copyRange(bytes, index, 9 * 9);
               ArrayList<String[]> paramKsnParts = new ArrayList<>();
               int paramIndex = 0;
               // paramIndex steps through the copied 81 bytes: group 0 reads 0, 3, 6, group 1
               // starts at 9, and the last entry starts at 78.
               for (int i = 0; i < 9; i++) {
                    String[] keyGroup = new String[3];

                    for (int j = 0; j < 3; j++) {
                         keyGroup[j] = ByteUtils.byteArray2Hex(copyRange(paramKsnPartBytes, paramIndex, 3));
                         paramIndex += 3;
                    }
                    paramKsnParts.add(keyGroup);
               }
               // index is not advanced past the groups, because nothing after them is read.
               setParamKsnPartList(paramKsnParts);
          }
     }

     /**
      * Parses during construction, so an empty or short string makes the constructor throw rather
      * than return an entity.
      */
     public RtcParamEntity(String data) {
          // the raw data holds key material, so it is not logged
          LogUtils.log("RTCPARAMEntity");
          parseData(data);
     }

}
