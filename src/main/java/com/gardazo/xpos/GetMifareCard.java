/*
 * Runs card commands through a POS service and parses their replies. buildCommandFrame takes the
 * block address and data held by the QPOSService, builds a hex command string from the
 * two-character command prefix, sends it to the Vpos device on a slot and returns the reply.
 * handleCardResponse calls it, sets a status string through updateStatusCode, then parses the
 * reply bytes by the same prefix and passes the fields to one QPOSService callback, or passes null
 * or false when the device result code is nonzero. The status, card type and UID parsed from a
 * search reply stay in instance fields, and a later verify frame built on the same object carries
 * that UID. Several constant strings come from decryptString at run time, and most methods also
 * update the static counters cfgBase and cfgMod, which all instances share.
 */
package com.gardazo.xpos;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import support.CipherState;
import support.ReflectionHelper;

/**
 * Holds the parsed state of one card session per instance; each instance is built around the
 * QPOSService that supplies command inputs and receives every parsed result.
 */
public class GetMifareCard {
        
    private static final int cfgSeed = 224;
    /**
     * Source of the increments that decodeBytes adds after its first byte; reads start at offset
     * strLen * 2 + 4.
     */
    private static final byte[] cfgData = {};
    /**
     * cfgOffset and cfgStep are rewritten by decryptString on every block and every round, each
     * taken modulo 128 so it stays in 0..127.
     */
    private static int cfgOffset = 0;
    private static int cfgStep   = 1;
    /**
     * cfgMod and cfgBase are static, so every instance and thread shares them; each update stores
     * a sum modulo 128, keeping both in 0..127, and a few branches below test the parity of such a
     * sum.
     */
    private static int cfgMod = 0;
    private static int cfgBase = 1;
    /**
     * Round keys for decryptString: cfgD3 and cfgD1 go straight to the reflected round function,
     * while cfgD2 and cfgD4 are XORed with a 64-bit constant and cut to their low 16 bits by the
     * char cast before being added into the mix.
     */
    private static char cfgD1 = '\ua68c';
    private static char cfgD2 = '\uc66d';
    private static char cfgD3 = '\u3113';
    private static char cfgD4 = '\u9288';
    
    /**
     * Enum defining different types of RFID cards.
     * These card types include MIFARE, DESFire, Ultralight, and Quick Pass.
     */
    public enum mafirCardType {
        /**
         * NFC_CARD_BEGIN and NFC_CARD_END take the first and last ordinals, so every card kind
         * lies strictly between them in ordinal order.
         */
        NFC_CARD_BEGIN,
        NFC_CARD_MIFARE_DESFIRE_CL1,
        NFC_CARD_MIFARE_DESFIRE_CL2,
        NFC_CARD_MIFARE_ULTRALIGHT,
        NFC_CARD_MIFARE_MINI,
        NFC_CARD_MIFARE_MINI_CL2,
        NFC_CARD_MIFARE_CLASSIC_1K,
        NFC_CARD_MIFARE_CLASSIC_4K,
        NFC_CARD_MIFARE_CLASSIC_1K_CL2,
        NFC_CARD_MIFARE_CLASSIC_4K_CL2,
        NFC_CARD_MIFARE_PLUS_2K,
        NFC_CARD_MIFARE_PLUS_4K,
        NFC_CARD_MIFARE_PLUS_CL2_2K,
        NFC_CARD_MIFARE_PLUS_CL2_4K,
        NFC_CARD_MIFARE_SMART_MX_1K,
        NFC_CARD_MIFARE_SMART_MX_4K,
        NFC_CARD_MIFARE_SMART_MX_CL2,
        NFC_CARD_MIFARE_TNP3xxx,
        NFC_CARD_MIFARE_CLASSIC_1K_PLUS_2K,
        NFC_CARD_MIFARE_CLASSIC_4K_PLUS_4K,
        NFC_CARD_MIFARE_CLASSIC_1K_CL2_PLUS_CL2_2K,
        NFC_CARD_MIFARE_CLASSIC_4K_CL2_PLUS_CL2_4K,
        NFC_CARD_QUICK_PASS,
        NFC_CARD_END
    }
    
    /**
     * Status string of the last reply: updateStatusCode writes it first, then the matching branch
     * in handleCardResponse may write it again; getStatus returns it and getStatusText maps it to
     * a name. It is empty before the first reply.
     */
    private String status = "";
    /**
     * Card type byte of the last successful search reply, as unpadded lowercase hex from
     * Integer.toHexString.
     */
    private String cardType = "";
    /**
     * UID length and UID from the last successful search reply; buildCommandFrame copies both into
     * each verify frame, so until a search succeeds on this object the frame carries 0 and an
     * empty UID.
     */
    private int cardUidLen = 0;
    private String cardUid = "";
    /**
     * Hex data field of the last successful single-block read reply, replaced on the next one.
     */
    private String cardData = "";
    private ArrayList<String> cardList = new ArrayList<String>();
    /**
     * Supplies the block address and data for each frame and receives every parsed result or input
     * error.
     */
    private QPOSService posSrv;

    /**
     * Handles the response for card operations.
     * 
     * This method processes the card response based on the command and slot provided,
     * and performs the appropriate actions based on the result. It supports various
     * operations such as writing, finishing, searching, verifying, reading, modifying,
     * operating, and fast reading on a card.
     *
     * @param dev The Vpos device instance
     * @param cardCMD The command being executed on the card
     * @param slot The slot the command is sent to
     */
    protected void handleCardResponse(Vpos dev, final String cardCMD,
            final int slot) {
        int zero = 2 % 2;
        // Prefix placed before the status byte
        int prefixLen = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char[] prefixChars = {'\u53f4', '\udcbe'};
        Object[] prefixOut = new Object[1];
        // decryptString stores its output in prefixOut[0]; intern() returns the canonical
        // instance, and the value is later joined in front of each status byte.
        decryptString(prefixLen, prefixChars, prefixOut);
        String strPrefix = ((String) prefixOut[0]).intern();
        // Status code reported on success
        int successLen = 2 - KeyEvent.normalizeMetaState(0);
        char[] successChars = {'\ucaa6', '\ub13a'};
        Object[] successOut = new Object[1];
        // strTxtSuccess is the one status string that counts as success: each single-command
        // branch builds this.status the same way, prefix plus hex of a byte, and compares it with
        // equals.
        decryptString(successLen, successChars, successOut);
        String strTxtSuccess = ((String) successOut[0]).intern();
        
        // Send the command
        ApduResponse result = buildCommandFrame(dev, cardCMD, slot);

        // The reply is checked by the service before any parsing. When buildCommandFrame has
        // refused the input it returns null after reporting INPUT_INVALID, and that null is what
        // isResponseValid receives here.
        if (!posSrv.isResponseValid(result)) {
            return;
        }

        // Check for null result
        if (null != result) {
            String comCode = HexUtil.byteArray2Hex(result.getBytes(0, result.length()));
            LogUtils.log("commandCode:" + comCode);
            // Sets this.status from the raw reply before the command branches run; most branches
            // then set it again from byte 1 in the same way, and the batch branches replace it
            // with the last record's block byte.
            updateStatusCode(result, cardCMD);
        }

        // Stays null unless a batch loop ends with index exactly equal to the reply length, the
        // only place it is assigned.
        String strTxtCallbackStatus = null;
        // Starts at 1 so the single-command branches read byte 1 as the status byte, the same byte
        // updateStatusCode uses; those branches never parse byte 0. The batch branches reset it to
        // 0 for their own loops.
        int index = 1;
        // Batch write reply: a run of two-byte records, sector then block, with no data bytes per
        // record.
        if (cardCMD.startsWith("11")) {
            int cardLen;
            if (result.getResultCode() == 0) {
                // Parse the response data
                String receiveData = HexUtil.byteArray2Hex(result.getBytes(0, result.length()));
                // Each byte is two hex characters, so halving the hex length gives the byte count;
                // a 6-byte reply gives cardLen 6 and three records.
                cardLen = receiveData.length() / 2;
                Hashtable<String, List<String>> map = new Hashtable<String, List<String>>();
                List<String> list = new ArrayList<String>();

                String entry = "";
                String sectAddr, blockAddr;

                index = 0;
                // Walks the reply two bytes at a time: bytes 01 04 02 08 00 00 add the entries
                // 01:04, 02:08 and 00:00, and the block byte of the last record, 00, becomes the
                // status.
                while (index < cardLen) {
                    // Extract sector address and block address
                    sectAddr = HexUtil.byteArray2Hex(result.getBytes(index,1));
                    index += 1;
                    blockAddr = HexUtil.byteArray2Hex(result.getBytes(index,1));
                    index += 1;
                    entry = sectAddr + ":" + blockAddr;
                    list.add(entry);

                    // If the end of data reached, retrieve status code
                    if (index == cardLen) {
                        this.status = blockAddr;
                        strTxtCallbackStatus = getStatusText(this.status);
                    }
                }

                int keyLen = KeyEvent.getDeadChar(0, 0) + 4;
                char[] keyChars = {};
                Object[] keyOut = new Object[1];
                decryptString(keyLen, keyChars, keyOut);
                // The record list goes into the map under a key produced by decryptString; the
                // callback text is the status name, a colon and the whole reply in hex.
                map.put(((String) keyOut[0]).intern(), list);
                this.posSrv.onBatchWriteMifareCardResult(strTxtCallbackStatus.concat(":").concat(receiveData), map);

            } else {
                // A nonzero device result code reports null for both the text and the map, with no
                // records parsed.
                this.posSrv.onBatchWriteMifareCardResult(null, null);
            }
        }

        // Batch read reply: records of 18 bytes each, holding a sector byte, a block byte and 16
        // data bytes.
        if (cardCMD.startsWith("10")) {
            int cardLen;
            if (result.getResultCode() == 0) {
                // Parse the response data
                String receiveData = HexUtil.byteArray2Hex(result.getBytes(0, result.length()));
                cardLen = receiveData.length() / 2;
                Hashtable<String, List<String>> map = new Hashtable<String, List<String>>();
                List<String> list = new ArrayList<String>();

                String entry = "";
                String sectAddr, blockAddr, sectData;

                index = 0;
                // A 36-byte reply gives two records: the first has sector 0, block 1 and data at
                // bytes 2..17, the second has sector 18, block 19 and data at 20..35; index then
                // equals 36 and the second record's block byte becomes the status.
                while (index < cardLen) {
                    // Extract sector address, block address, and sector data
                    sectAddr = HexUtil.byteArray2Hex(result.getBytes(index,1));
                    index += 1;
                    blockAddr = HexUtil.byteArray2Hex(result.getBytes(index,1));
                    index += 1;
                    // Reads 16 data bytes for every record, so index == cardLen holds only when
                    // the reply length is a multiple of 18.
                    sectData = HexUtil.byteArray2Hex(result.getBytes((int) index,16));
                    index += 16;
                    entry = sectAddr + ":" + blockAddr + ":" + sectData;
                    list.add(entry);

                    // If the end of data reached, retrieve status code
                    if (index == cardLen) {
                        int batchCounter = cfgMod + 69;
                        cfgBase = batchCounter % 128;
                        int batchParity = batchCounter % 2;
                        this.status = blockAddr;
                        strTxtCallbackStatus = getStatusText(this.status);
                    }
                }

                int keyLen = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                char[] keyChars = {};
                Object[] keyOut = new Object[1];
                decryptString(keyLen, keyChars, keyOut);
                map.put(((String) keyOut[0]).intern(), list);

                // Same callback shape as batch write: status name, colon and full reply hex, plus
                // the record map holding sector:block:data entries.
                this.posSrv.onBatchReadMifareCardResult(strTxtCallbackStatus.concat(":").concat(receiveData), map);
            } else {
                this.posSrv.onBatchReadMifareCardResult(null, null);
            }
        }

        // Handling search card command
        if (cardCMD.startsWith("01")) {
            if (result.getResultCode() == 0) {
                // Status byte at offset 1. Integer.toHexString drops leading zeros, so byte 0x05
                // gives 5 and 0x1A gives 1a, while a negative byte such as 0x80 is sign-extended
                // to ffffff80 before the prefix is added.
                this.status = strPrefix + Integer.toHexString(result.getByte(index));
                // Layout read from here: card type at 2, ATQA at 3..4, SAK at 5, UID length at 6,
                // UID from 7, then an ATS length byte followed by the ATS.
                this.cardType = Integer.toHexString(result.getByte(++index));
                String atqa = HexUtil.byteArray2Hex(result.getBytes(++index,2));
                // The pre-increment above reads ATQA from 3 and leaves index at 3; this step plus
                // the next ++index puts SAK at 5, and index ends at 6.
                index += 1;
                String sak = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                index += 1;
                LogUtils.log("status+:" + this.status + "type:" + this.cardType + ""
                        + atqa + "" + sak);
                // For a 4-byte UID this reads length 4 at byte 6 and the UID at bytes 7..10, and
                // index moves to 11, where the ATS length byte sits; the ATS then starts at 12.
                this.cardUidLen = result.getByte(index);
                this.cardUid = HexUtil.byteArray2Hex(result.getBytes(++index,this.cardUidLen));
                index += this.cardUidLen;
                byte cardAtsLen = result.getByte(index);
                String cardAts = "";
                // ATS bytes are read only for a nonzero length, starting one byte after the length
                // byte; a zero length leaves cardAts empty.
                if (cardAtsLen != 0) {
                    cardAts = HexUtil.byteArray2Hex(result.getBytes(++index,cardAtsLen));
                }

                LogUtils.log("cardlen:" + this.cardUidLen + "" + this.cardUid);
                Hashtable<String, String> resultMap = new Hashtable<String, String>();
                // The status entry is a fixed English message picked by comparing with the success
                // string; the status byte itself is not stored in the map.
                resultMap.put("status",
                        this.status.equals(strTxtSuccess) ? "poll card success!"
                                : "poll card fail!");
                int typeKeyLen = AndroidCharacter.getMirror('0') - 40;
                char[] typeKeyChars = {};
                Object[] typeKeyOut = new Object[1];
                decryptString(typeKeyLen, typeKeyChars, typeKeyOut);
                resultMap.put(((String) typeKeyOut[0]).intern(), this.cardType);
                resultMap.put("", atqa);
                resultMap.put("", sak);
                // Numeric fields are stored as decimal text, so a 7-byte UID gives cardUidLen 7
                // and ATS length 0 gives 0.
                resultMap.put("cardUidLen", this.cardUidLen + "");
                resultMap.put("cardUid", this.cardUid);
                if (cardAtsLen != 0) {
                    resultMap.put("cardAtsLen", cardAtsLen + "");
                    resultMap.put("", cardAts);
                } else if (cardAtsLen == 0) {
                    resultMap.put("cardAtsLen", cardAtsLen + "");
                    resultMap.put("", cardAts);
                }
                this.posSrv.onSearchMifareCardResult(resultMap);
            } else {
                // Null tells the service the device result code was nonzero; no field of the reply
                // is parsed.
                this.posSrv.onSearchMifareCardResult(null);
            }
        } else if (cardCMD.startsWith("")) {
            if (result.getResultCode() == 0) {
                this.status = strPrefix + Integer.toHexString(result.getByte(index));
                if (this.status.equals(strTxtSuccess)) {
                    this.posSrv.onFinishMifareCardResult(true);
                } else {
                    this.posSrv.onFinishMifareCardResult(false);
                }
            } else{
            	this.posSrv.onFinishMifareCardResult(false);
            }
        } else if (cardCMD.startsWith("02")) {
            int verifyCounter = cfgMod + 29;
            cfgBase = verifyCounter % 128;
            int verifyParity = verifyCounter % 2;
            if (result.getResultCode() == 0) {
                
                this.status = strPrefix + Integer.toHexString(result.getByte(index));
                if (this.status.equals(strTxtSuccess)) {
                    int successCounter = cfgMod + 121;
                    cfgBase = successCounter % 128;
                    int successParity = successCounter % 2;
                    this.posSrv.onVerifyMifareCardResult(true);
                } else {
                    this.posSrv.onVerifyMifareCardResult(false);
                }
            } else {
                this.posSrv.onVerifyMifareCardResult(false);
            }
        } else if (cardCMD.startsWith("03")) {
            if (result.getResultCode() == 0) {
                 this.status = strPrefix
                        + Integer.toHexString(result.getByte(index));
                if (this.status.equals(strTxtSuccess)) {
                    // Read reply layout: status at 1, block address at 2, data length at 3, data
                    // from 4; a length byte of 0x10 takes bytes 4..19.
                    String str = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                    byte cardDa = result.getByte(++index);
                    index += 1;
                    // The data also stays in this.cardData after the callback, until the next
                    // successful read.
                    this.cardData = HexUtil.byteArray2Hex(result.getBytes(index,cardDa));
                    LogUtils.log("cardDa:" + this.cardData);
                    Hashtable<String, String> resultMap = new Hashtable<String, String>();

                    resultMap.put("addr", str);
                    resultMap.put("cardDataLen", cardDa + "");
                    resultMap.put("cardData", this.cardData);
                    this.posSrv.onReadMifareCardResult(resultMap);
                } else {
                    this.posSrv.onReadMifareCardResult(null);
                }
            } else {
                this.posSrv.onReadMifareCardResult(null);
            }
        } else if (cardCMD.startsWith("04")) {
            int writeCounter = cfgMod + 33;
            cfgBase = writeCounter % 128;
            if (writeCounter % 2 == 0) {
                byte resultCode = result.getResultCode();
                int trap = 82 / 0;
                if (resultCode != 0) {
                    this.posSrv.onWriteMifareCardResult(false);
                    return;
                }
            } else if (result.getResultCode() != 0) {
                this.posSrv.onWriteMifareCardResult(false);
                return;
            }
            // Same status rule as the other single commands: success only when the prefix plus the
            // hex of byte 1 equals the success string.
            this.status = strPrefix + Integer.toHexString(result.getByte(index));
            if (this.status.equals(strTxtSuccess)) {
                int successCounter = cfgMod + 79;
                cfgBase = successCounter % 128;
                int successParity = successCounter % 2;
                this.posSrv.onWriteMifareCardResult(true);
            } else {
                this.posSrv.onWriteMifareCardResult(false);
            }
        } else {
            // The prefix for this branch comes from decryptString using the same encoded
            // characters as the matching branch in buildCommandFrame, so building and parsing test
            // the same text.
            int modifyLen = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2;
            char[] modifyChars = {'\ua0a2', '\uc469'};
            Object[] modifyOut = new Object[1];
            decryptString(modifyLen, modifyChars, modifyOut);
            if (cardCMD.startsWith(((String) modifyOut[0]).intern())) {
                // Handling modify block command
                if (result.getResultCode() == 0) {
                    this.status = strPrefix + Integer.toHexString(result.getByte(index));
                    if (this.status.equals(strTxtSuccess)) {
                        // Reply layout: status at 1, echoed command byte at 2, block address at 3;
                        // both are handed back as hex under Cmd and blockAddr.
                        String str = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                        LogUtils.log("05 cmd2:" + str);
                        String blockAddr = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                        LogUtils.log("05 block:" + blockAddr);
                        Hashtable<String, String> resultMap = new Hashtable<String, String>();

                        resultMap.put("Cmd", str);
                        resultMap.put("blockAddr", blockAddr);
                        this.posSrv.onOperateMifareCardResult(resultMap);
                    } else {
                        this.posSrv.onOperateMifareCardResult(null);
                    }
                } else {
                    this.posSrv.onOperateMifareCardResult(null);
                }
            } else if (cardCMD.startsWith("06")) {
                if (result.getResultCode() == 0) {
                    this.status = strPrefix + Integer.toHexString(result.getByte(index));
                    if (this.status.equals(strTxtSuccess)) {
                        Hashtable<String, String> resultMap = new Hashtable<String, String>();
                        // Version length at byte 2 and version bytes from 3; a length byte of 7
                        // reads bytes 3..9.
                        byte cardVersionLen = result.getByte(++index);
                        String cardVersion = HexUtil.byteArray2Hex(result.getBytes(++index,cardVersionLen));
                        resultMap.put("versionLen", cardVersionLen + "");
                        resultMap.put("cardVersion", cardVersion);
                        this.posSrv.getMifareCardVersion(resultMap);
                    } else {
                        this.posSrv.getMifareCardVersion(null);
                    }
                } else {
                    this.posSrv.getMifareCardVersion(null);
                }
            } else if (cardCMD.startsWith("07")) {
                if (result.getResultCode() == 0) {
                    this.status = strPrefix + Integer.toHexString(result.getByte(index));
                    if (this.status.equals(strTxtSuccess)) {
                        // Layout: block address at 2, data length at 3, data from 4, the same
                        // offsets as the single read branch.
                        String blockAddr = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                        byte cardBlockDataLen = result.getByte(++index);
                        index += 1;
                        String cardData = HexUtil.byteArray2Hex(result.getBytes(index,cardBlockDataLen));
                        Hashtable<String, String> resultMap = new Hashtable<String, String>();
                        resultMap.put("blockAddr", blockAddr);
                        resultMap.put("dataLen", cardBlockDataLen + "");
                        resultMap.put("cardData", cardData);
                        this.posSrv.getMifareReadData(resultMap);
                    } else {
                        this.posSrv.getMifareReadData(null);
                    }
                } else {
                    this.posSrv.getMifareReadData(null);
                }
            } else if (cardCMD.startsWith("08")) {
                if (result.getResultCode() == 0) {
                    this.status = strPrefix + Integer.toHexString(result.getByte(index));
                    if (this.status.equals(strTxtSuccess)) {
                        // Layout: start block at 2, end block at 3, length at 4, data from 5; the
                        // index += 1 steps after the pre-increments are what move past the end
                        // block and the length byte.
                        String startBlock = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                        String endBlock = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                        index += 1;
                        byte cardDataLen = result.getByte(index);
                        index += 1;
                        String cardData = HexUtil.byteArray2Hex(result.getBytes(index,cardDataLen));
                        Hashtable<String, String> resultMap = new Hashtable<String, String>();
                        resultMap.put("startAddr", startBlock);
                        resultMap.put("endAddr", endBlock);
                        resultMap.put("dataLen", cardDataLen + "");
                        resultMap.put("cardData", cardData);
                        this.posSrv.getMifareFastReadData(resultMap);
                    } else {
                        this.posSrv.getMifareFastReadData(null);
                    }
                } else {
                    this.posSrv.getMifareFastReadData(null);
                }
            } else if (cardCMD.startsWith("")) {
                int writeUlCounter = cfgMod + 13;
                cfgBase = writeUlCounter % 128;
                int writeUlParity = writeUlCounter % 2;
                if (result.getResultCode() == 0) {
                    
                    this.status = strPrefix
                            + Integer.toHexString(result.getByte(index));
                    if (this.status.equals(strTxtSuccess)) {
                        String blockAddr = HexUtil.byteArray2Hex(result.getBytes(++index,1));
                        this.posSrv.writeMifareULData(blockAddr);
                    } else {
                        this.posSrv.writeMifareULData(null);
                    }
                } else {
                    this.posSrv.writeMifareULData(null);
                }
            } else if (cardCMD.startsWith("")) {
                if (result.getResultCode() == 0) {
                    this.status = strPrefix + Integer.toHexString(result.getByte(index));
                    if (this.status.equals(strTxtSuccess)) {
                        byte dataLen = result.getByte(++index);
                        String pack = HexUtil.byteArray2Hex(result.getBytes(++index,dataLen));
                        Hashtable<String, String> resultMap = new Hashtable<String, String>();
                        resultMap.put("dataLen", "" + dataLen);
                        resultMap.put("pack", pack);
                        this.posSrv.verifyMifareULData(resultMap);
                    } else {
                        this.posSrv.verifyMifareULData(null);
                    }
                } else {
                    this.posSrv.verifyMifareULData(null);
                }
            } else if (cardCMD.startsWith("")) {
                if (result.getResultCode() == 0) {
                    this.status = strPrefix + Integer.toHexString(result.getByte(index));
                    if (this.status.equals(strTxtSuccess)) {
                    	// Four bytes from offset 2, right after the status byte, form the length
                    	// field.
                    	byte[] data = result.getBytes((int) (++index),4);
                        LogUtils.log( "result:"+HexUtil.byteArray2Hex(data) + "=="+data.length);
                        // Little-endian length from the four bytes after the status
                        int responseLen = ((data[3] & 0xff) << 24 & 0xff000000)
		                        |((data[2] & 0xff) << 16 & 0x00ff0000)
		                        |((data[1] & 0xff) << 8 & 0x0000ff00)
		                        |((data[0] & 0xff) & 0x000000ff);
                        // Bytes 10 00 00 00 give 0x10 = 16; masking each byte with 0xff keeps a
                        // byte such as 0x80 from sign-extending into the higher bytes of the
                        // result.
                        LogUtils.log("0f=========responseLen:" + responseLen);
                        String dataBuffer = HexUtil.byteArray2Hex(result.getBytes(0, result
                                .length()));
                        // Drops the first 12 hex characters, the bytes at offsets 0 through 5 that
                        // hold byte 0, the status and the four length bytes, so only the payload
                        // after them is passed on.
                        dataBuffer = dataBuffer.substring(12);
                        this.posSrv.transferMifareData("len:" + responseLen + "\ndata:"
                                + dataBuffer);
                        int transferCounter = cfgBase + 47;
                        cfgMod = transferCounter % 128;
                        if (transferCounter % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    } else {
                    	this.posSrv.transferMifareData(null);
                    }
                } else {
                	this.posSrv.transferMifareData(null);
                }
            }
        }
    }

    /**
     * Retrieves the current status.
     *
     * @return The current status as a String.
     */
    public String getStatus() {
        int zero = 2 % 2;
        int readCounter = cfgBase + 25;
        int modValue = cfgMod = readCounter % 128;
        int readParity = readCounter % 2;
        // Returns the status string as last set by updateStatusCode or a reply branch; the counter
        // updates around it change only the shared static counters.
        String status = this.status;
        int nextCounter = modValue + 49;
        cfgBase = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return status;
    }

    /**
     * Constructs the value block payload from a decimal value.
     * The payload holds the value, its bitwise complement, the value again,
     * and the block address with its complement twice.
     *
     * @param str The decimal value as a String.
     * @return The constructed payload as a hex String.
     */
    public String buildAddressPayload(String str) {
        int zero = 2 % 2;
        // Convert the input string to an integer and then to a hexadecimal string
        int cardValue = Integer.parseInt(str);
        String value = Integer.toHexString(cardValue);
        // The length is captured before the loop because value grows inside it; using
        // value.length() in the loop bound would stop the padding early.
        int valuelenth = value.length();

        // Pad the hexadecimal string to 8 characters
        if (value.length() < 8) {
            // For input 100 the hex is 64, two digits, so the text from decryptString is prepended
            // six times.
            for (int i = 0; i < 8 - valuelenth; i++) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                int padLen = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
                char[] padChars = {'\u53f4', '\udcbe'};
                Object[] padOut = new Object[1];
                decryptString(padLen, padChars, padOut);
                value = ((String) padOut[0]).intern() + value;
            }
        }
        LogUtils.log("valueO:" + value);

        // Calculate the bitwise complement and pad it to 8 characters
        String value3 = Integer.toHexString(~cardValue);
        // ~100 is -101, whose hex ffffff9b already has 8 digits, so a positive input never pads
        // here; a negative input such as -1 gives ~(-1) = 0, hex 0, which is padded seven times.
        int value3len = value3.length();
        if (value3.length() < 8) {
            for (int i = 0; i < 8 - value3len; i++) {
                int padLen = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                char[] padChars = {'\u53f4', '\udcbe'};
                Object[] padOut = new Object[1];
                decryptString(padLen, padChars, padOut);
                value3 = ((String) padOut[0]).intern() + value3;
                int padCounter = cfgBase + 65;
                cfgMod = padCounter % 128;
                int padParity = padCounter % 2;
            }
        }
        LogUtils.log("valueS:" + value3);

        // Parse the block address as a hexadecimal number
        int addr1 = Integer.parseInt(posSrv.getMifareBlockAddr(), 16);
        // The block address is parsed as hex, so 0A gives 10; buildCommandFrame has already
        // refused any address longer than two characters.
        LogUtils.logRaw(addr1 + "");

        // Compute the bitwise complement of the address
        int addr_ = ~addr1;
        LogUtils.log("addr2:" + addr_);
        
        // Mask the address to ensure it is within the 8-bit range
        addr_ = addr_ & 0x000000FF;
        // Block 4 gives ~4 = -5, which the mask cuts to 0xfb, so addr2 is fb; the mask keeps only
        // the low byte of the sign-extended complement.
        String addr2 = Integer.toHexString(addr_);
        LogUtils.log("addr2:" + addr_);
        int addr2len = addr2.length();

        // Pad the hexadecimal address to 2 characters
        if (addr2len < 2) {
            // Only an address whose complement is below 0x10, that is 0xF0..0xFF, gets padded, and
            // then exactly once.
            for (int i = 0; i < 2 - addr2len; i++) {
                int padLen = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                char[] padChars = {'\u53f4', '\udcbe'};
                Object[] padOut = new Object[1];
                decryptString(padLen, padChars, padOut);
                addr2 = ((String) padOut[0]).intern() + addr2;
            }
        }

        // Construct the address string with the block address and its complement
        String addrstr = posSrv.getMifareBlockAddr() + addr2 + posSrv.getMifareBlockAddr() + addr2;
        
        // Convert the value and its complement to byte arrays
        byte[] value_b = HexUtil.hexToBytes(value);
        byte[] value_b3 = HexUtil.hexToBytes(value3);

        // Convert the byte arrays to hexadecimal strings
        String[] value_s = HexUtil.byteArrayToHexStrings(value_b);
        String[] value_s3 = HexUtil.byteArrayToHexStrings(value_b3);

        String resultstr = "";

        // Concatenate the byte array strings to form the result string
        for (int i = 0; i < value_s.length; i++) {
            resultstr += value_s[i];
        }
        int valueCounter = cfgMod + 13;
        cfgBase = valueCounter % 128;
        int valueParity = valueCounter % 2;

        // Append the complement byte array strings to the result string
        for (int i = 0; i < value_s3.length; i++) {
            resultstr += value_s3[i];
        }

        // Append the original byte array strings to the result string
        for (int i = 0; i < value_s.length; i++) {
            resultstr += value_s[i];
            int repeatCounter = cfgMod + 93;
            cfgBase = repeatCounter % 128;
            int repeatParity = repeatCounter % 2;
        }

        // Append the address string to the result string
        resultstr += addrstr;

        // The order is value, complement, value again, then the four address bytes;
        // buildCommandFrame appends this after the command and block address.
        return resultstr;
    }

    /**
     * Builds a command frame based on the provided command, data, and slot,
     * sends it to the device and waits for the response.
     *
     * @param dev The Vpos device instance used to send commands and receive responses.
     * @param cardCMD The card command to be executed.
     * @param slot The slot the command is sent to.
     * @return An ApduResponse object containing the result of the command execution.
     */
    private ApduResponse buildCommandFrame(Vpos dev, String cardCMD, int slot) {
        int zero = 2 % 2;
        int frameCounter = cfgBase + 63;
        cfgMod = frameCounter % 128;
        int frameParity = frameCounter % 2;
        // Retrieve the card data from the service layer
        String strcardData = posSrv.getMifareData();
        // strResult starts as the command itself and each branch appends its fields after it. The
        // block address and data come from posSrv, not from parameters, so they have to be set on
        // the service before this call.
        String strResult = cardCMD;

        // The block address must be at most two hex digits
        if (posSrv.getMifareBlockAddr().length() > 2) {
            posSrv.onError(QPOSService.Error.INPUT_INVALID);
            // Returns before posSrv.prepareMifareCommand and before anything is sent to the
            // device.
            return null;
        }

        if (cardCMD.startsWith("02")) {
            // Data must be at most 6 bytes long
            if (strcardData.length() > 12) {
                posSrv.onError(QPOSService.Error.INPUT_INVALID);
                return null;
            }
            int nk = strcardData.length();
            // Pad the data to a multiple of 12
            if (nk % 12 != 0) {
                for (int i = 0; i < 12 - (nk % 12); i++) {
                    strcardData = strcardData.toLowerCase() + "".toLowerCase();
                    LogUtils.log("" + strcardData);
                }
            }

            // The frame is the command, the block address, a string from decryptString, the UID
            // length as decimal text, the UID hex and the data; a 4-byte UID adds the single digit
            // 4, a 10-byte UID the two digits 10.
            int cardLen = this.cardUidLen;
            // Build the result string with command, address, UID length, UID and data
            StringBuilder frame = (cardLen < 0x10 && cardLen > 0 ? new StringBuilder() : new StringBuilder())
                    .append(cardCMD).append(posSrv.getMifareBlockAddr());
            float zeroLength = PointF.length(0.0F, 0.0F);
            char[] padChars = {'\u53f4', '\udcbe'};
            Object[] padOut = new Object[1];
            decryptString((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 1, padChars, padOut);
            strResult = frame.append(((String) padOut[0]).intern()).append(this.cardUidLen).append(cardUid)
                    .append(strcardData).toString();
            LogUtils.log("" + strResult);
        }
        else if (cardCMD.startsWith("03")) {
            // Single read sends only the command and the block address.
            strResult = cardCMD + posSrv.getMifareBlockAddr();
            LogUtils.log("" + strResult);
        }
        else if (cardCMD.startsWith("04")) {
            String payload = "";
            LogUtils.log("04");
            LogUtils.log("04 data:" + strcardData);
            
            // Data that HexUtil.isNumeric accepts is read as a decimal value and sent as a
            // value-block payload from buildAddressPayload; any other data is sent as text after
            // the block address.
            if (HexUtil.isNumeric(strcardData)) {
                LogUtils.log("04 data1:" + strcardData);
                payload = buildAddressPayload(strcardData);
                strResult = strResult + posSrv.getMifareBlockAddr() + payload;
            } else {
                LogUtils.log("04 data2:" + strcardData);
                int nvl = strcardData.length() % 32;
                if (strcardData.length() < 32 && (nvl != 0)) {
                    for (int i = 0; i < 32 - (nvl); i++) {
                        strcardData = strcardData.toLowerCase() + "".toLowerCase();
                        LogUtils.log("" + strcardData);
                    }
                }
                strResult = strResult + posSrv.getMifareBlockAddr() + strcardData;
            }
            LogUtils.log("" + payload);
            LogUtils.log("" + strResult);
        }
        else {
            int modifyLen = TextUtils.indexOf("", "", 0) + 2;
            char[] modifyChars = {'\ua0a2', '\uc469'};
            Object[] modifyOut = new Object[1];
            decryptString(modifyLen, modifyChars, modifyOut);
            // Uses the same encoded prefix characters as the matching branch in
            // handleCardResponse; the data goes right after the block address.
            if (cardCMD.startsWith(((String) modifyOut[0]).intern())) {
                LogUtils.log("05 data:" + strcardData);
                strResult = strResult + posSrv.getMifareBlockAddr() + strcardData;
            }
            else if (cardCMD.startsWith("07")) {
                // Block read sends the command and block address only, like the single read.
                strResult += posSrv.getMifareBlockAddr();
            }
            else if (cardCMD.startsWith("08")) {
                // Fast read puts the data field before the block address, the reverse of the other
                // branches.
                strResult += posSrv.getMifareData() + posSrv.getMifareBlockAddr();
            }
            else if (cardCMD.startsWith("")) {
                // Pad the data to 8 characters
                if (strcardData.length() < 8) {
                    int nb = strcardData.length();
                    for (int i = 0; i < 8 - (nb % 8); i++) {
                        strcardData = strcardData.toLowerCase() + "".toLowerCase();
                        LogUtils.log("" + strcardData);
                    }
                }
                strResult = strResult + posSrv.getMifareBlockAddr() + strcardData;
            }
            else if (!cardCMD.startsWith("")) {
                if (cardCMD.startsWith("")) {
                    int lengthCounter = cfgMod + 81;
                    cfgBase = lengthCounter % 128;
                    String lengthHex;
                    int hexLength;
                    boolean padNeeded;
                    if (lengthCounter % 2 == 0) {
                        lengthHex = Integer.toHexString(posSrv.getMifareDataLength());
                        hexLength = lengthHex.length();
                        padNeeded = hexLength < 127;
                    } else {
                        lengthHex = Integer.toHexString(posSrv.getMifareDataLength());
                        hexLength = lengthHex.length();
                        padNeeded = hexLength < 8;
                    }
                    if (padNeeded) {
                        for (int i = 0; i < 8 - hexLength; i++) {
                            int padLen = (android.os.Process.myTid() >> 22) + 1;
                            char[] padChars = {'\u53f4', '\udcbe'};
                            Object[] padOut = new Object[1];
                            decryptString(padLen, padChars, padOut);
                            lengthHex = ((String) padOut[0]).intern() + lengthHex;
                        }
                    } else if (hexLength - 8 > 0) {
                        posSrv.onError(QPOSService.Error.INPUT_INVALID);
                        return null;
                    }
                    String lengthField = HexUtil.formatLengthHex(lengthHex);
                    strResult = strResult + lengthField + posSrv.getMifareData();
                }
            }
            else {
                // Data must be at most 8 characters long
                if (strcardData.length() > 8) {
                    posSrv.onError(QPOSService.Error.INPUT_INVALID);
                    return null;
                }
                // Pad the data to 8 characters
                if (strcardData.length() < 8) {
                    int padCounter = cfgMod + 99;
                    cfgBase = padCounter % 128;
                    int padParity = padCounter % 2;
                    int nb = strcardData.length();
                    int i = 0;
                    if (padParity == 0) {
                        i = 1;
                    }
                    for (; i < 8 - (nb % 8); i++) {
                        strcardData = strcardData.toLowerCase() + "".toLowerCase();
                        LogUtils.log("" + strcardData);
                    }
                }
                strResult += strcardData;
            }
        }

        // Runs only after every input check above has passed; each early null return skips it and
        // the send.
        posSrv.prepareMifareCommand();

        // Send the built command to the device
        dev.sendCommand(new Command(23, 128, slot,
                HexUtil.hexStringToBytes(strResult)));

        // Receive and return the response
        return dev.receiveCommandWaitResult2(slot);
    }

    /**
     * Updates the status code based on the given APDU response and command.
     *
     * @param result The ApduResponse object containing the response data.
     * @param cardCMD The card command that was executed.
     */
    private void updateStatusCode(ApduResponse result, String cardCMD) {
        int zero = 2 % 2;
        int statusCounter = cfgBase + 45;
        cfgMod = statusCounter % 128;
        int statusParity = statusCounter % 2;

        // Batch replies end with their status byte, so it is read at offset length - 1; for a
        // 36-byte reply that is byte 35.
        if (cardCMD.startsWith("11") || cardCMD.startsWith("10")) {
            // For batch commands the status is the last byte of the response
            String receiveData = HexUtil.byteArray2Hex(result.getBytes(0, result.length()));
            int cardLen = receiveData.length() / 2;
            this.status = HexUtil.byteArray2Hex(result.getBytes(cardLen - 1,1));
            int batchCounter = cfgBase + 9;
            cfgMod = batchCounter % 128;
            int batchParity = batchCounter % 2;
        } else {
            // For other commands, convert the second byte to a hexadecimal string
            int prefixLen = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char[] prefixChars = {'\u53f4', '\udcbe'};
            Object[] prefixOut = new Object[1];
            decryptString(prefixLen, prefixChars, prefixOut);
            // Byte 1 is formatted as in handleCardResponse, prefix plus unpadded hex, so both
            // methods give the same status string for the same byte.
            this.status = ((String) prefixOut[0]).intern() + Integer.toHexString(result.getByte(1));
        }

        // Log the status code
        LogUtils.log("statusCode:" + this.status);
    }

    /**
     * Maps the current status code to its status name.
     *
     * @param statusTxt The status code (the current status is used).
     * @return The status name, or null when the code is not known.
     */
    private String getStatusText(String statusTxt) {
        int zero = 2 % 2;
        String returnStr;
        // The parameter is not read; the mapping always uses this.status, so the field has to be
        // set before this call.
        String statusCode = this.status;
        int statusIndex;
        // Dispatches on String.hashCode and then confirms with equals; for a two-character string
        // the hash is 31 * first + second, so 01 gives 48 * 31 + 49 = 1537 and FF gives 70 * 31 +
        // 70 = 2240.
        switch (statusCode.hashCode()) {
            case 1536: {
                int successLen = 1 - ExpandableListView.getPackedPositionChild(0L);
                char[] successChars = {'\ucaa6', '\ub13a'};
                Object[] successOut = new Object[1];
                decryptString(successLen, successChars, successOut);
                if (statusCode.equals(((String) successOut[0]).intern())) {
                    int successCounter = cfgBase + 115;
                    cfgMod = successCounter % 128;
                    int successParity = successCounter % 2;
                    statusIndex = 0;
                } else {
                    statusIndex = -1;
                }
                break;
            }
            case 1537:
                statusIndex = statusCode.equals("01") ? 1 : -1;
                break;
            case 1538:
                if (statusCode.equals("02")) {
                    int timeoutCounter = cfgBase + 53;
                    cfgMod = timeoutCounter % 128;
                    statusIndex = timeoutCounter % 2 != 0 ? 5 : 2;
                } else {
                    statusIndex = -1;
                }
                break;
            case 1539:
                if (statusCode.equals("03")) {
                    int crcCounter = cfgMod + 67;
                    cfgBase = crcCounter % 128;
                    int crcParity = crcCounter % 2;
                    statusIndex = 3;
                } else {
                    statusIndex = -1;
                }
                break;
            case 1540:
                statusIndex = statusCode.equals("04") ? 4 : -1;
                break;
            case 1541: {
                int pollLen = (android.os.Process.myTid() >> 22) + 2;
                char[] pollChars = {'\ua0a2', '\uc469'};
                Object[] pollOut = new Object[1];
                decryptString(pollLen, pollChars, pollOut);
                if (statusCode.equals(((String) pollOut[0]).intern())) {
                    int pollCounter = cfgMod + 7;
                    cfgBase = pollCounter % 128;
                    int pollParity = pollCounter % 2;
                    statusIndex = 5;
                } else {
                    statusIndex = -1;
                }
                break;
            }
            case 1542:
                if (statusCode.equals("06")) {
                    int operationCounter = cfgBase + 15;
                    cfgMod = operationCounter % 128;
                    int operationParity = operationCounter % 2;
                    statusIndex = 6;
                } else {
                    statusIndex = -1;
                }
                break;
            case 1543:
                statusIndex = statusCode.equals("07") ? 7 : -1;
                break;
            case 1557:
                statusIndex = statusCode.equals("") ? 8 : -1;
                break;
            case 1558:
                if (statusCode.equals("")) {
                    int blockCounter = cfgMod + 119;
                    cfgBase = blockCounter % 128;
                    int blockParity = blockCounter % 2;
                    statusIndex = 9;
                } else {
                    statusIndex = -1;
                }
                break;
            case 1567:
                statusIndex = statusCode.equals("10") ? 10 : -1;
                break;
            // Matching is case-sensitive: ff hashes to 102 * 31 + 102 = 3264, hits no case and
            // ends as index -1.
            case 2240:
                statusIndex = statusCode.equals("FF") ? 11 : -1;
                break;
            default:
                statusIndex = -1;
                break;
        }
        // Turns the index into the status name handed to callers; indexes 0 to 11 each map to one
        // name.
        switch (statusIndex) {
            case 0:
                returnStr = "SUCCESS";
                break;
            case 1:
                returnStr = "NFC_MIFARE_PARAM_ERROR";
                break;
            case 2: {
                int timeoutCounter = cfgBase + 11;
                cfgMod = timeoutCounter % 128;
                if (timeoutCounter % 2 != 0) {
                    int filler = 5 % 5;
                }
                returnStr = "NFC_MIFARE_TIMEOUT_ERROR";
                break;
            }
            case 3:
                returnStr = "NFC_MIFARE_CRC_ERROR";
                break;
            case 4:
                returnStr = "NFC_MIFARE_NACK_ERROR";
                break;
            case 5:
                returnStr = "NFC_MIFARE_POLL_ERROR";
                break;
            case 6:
                returnStr = "NFC_MIFARE_OPERATION_ERROR";
                break;
            case 7:
                returnStr = "NFC_MIFARE_ERROR_END";
                break;
            case 8:
                returnStr = "NFC_ERR_ERROR";
                break;
            case 9:
                returnStr = "NFC_ERR_BLOCK_ADDR";
                break;
            case 10:
                returnStr = "NFC_ERR_READ_FAIL";
                break;
            case 11:
                returnStr = "NFC_ERR_WRITE_FAIL";
                break;
            // Unknown status code
            default:
                // Any index outside 0..11, including -1 from a failed equals check after a hash
                // match, returns null.
                returnStr = null;
                break;
        }
        return returnStr;
    }

    /**
     * Constructor for GetMifareCard.
     * Initializes the posSrv field with the provided QPOSService instance.
     *
     * @param qPosSrv The QPOSService instance to be associated with this GetMifareCard object.
     */
    protected GetMifareCard(QPOSService qPosSrv) {
        // Stored once; no method reassigns it, and handleCardResponse, buildCommandFrame and
        // buildAddressPayload all read it.
        posSrv = qPosSrv;
    }
    
    /**
     * Decodes an obfuscated string two characters at a time in 16 rounds per block,
     * calling the round functions through reflection.
     *
     * @param strLen The number of decoded characters to keep.
     * @param encodedStr The encoded characters.
     * @param strOut The decoded string is stored in the first element of this array.
     */
    private static void decryptString(int strLen, char[] encodedStr, Object[] strOut) {
        try {
            int zero = 2 % 2;
            // cipState.index is the offset of the current two-character block; only the reflected
            // call at the end of each block advances it, and that is what ends the while loop.
            CipherState cipState = new CipherState();
            // Sized to the whole input, while the last step keeps only the first strLen
            // characters, so strLen must not exceed encodedStr.length or the String constructor
            // throws.
            char[] decoded = new char[encodedStr.length];
            cipState.index = 0;
            char[] keyText = new char[2];
            // Runs once per two-character block until the advanced index reaches the array length.
            while (cipState.index < encodedStr.length) {
                int blockCounter = cfgStep + 15;
                cfgOffset = blockCounter % 128;
                int blockParity = blockCounter % 2;
                // Characters are taken in pairs, so encodedStr needs an even length; an odd length
                // makes index + 1 run past the end of the array.
                keyText[0] = encodedStr[cipState.index];
                keyText[1] = encodedStr[cipState.index + 1];
                // z is the round sum: it starts at 58224 and drops by 40503 after each of the 16
                // rounds, so round 1 uses 58224 and round 2 uses 17721.
                int z = 58224;
                for (int round = 0; round < 16; round++) {
                    char y = keyText[1];
                    char x = keyText[0];
                    // Java gives + a higher precedence than ^, so this is (x + z) ^ ((x << 4) +
                    // key), with key the low 16 bits of cfgD2 XORed with the constant.
                    int rightMix = x + z ^ (x << 4) + (char) (int) (cfgD2 ^ 0x82521d3608fd4743L);
                    int rightShift = x >>> 5;
                    char rightKey = cfgD3;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) rightKey;
                        args[2] = rightShift;
                        args[1] = rightMix;
                        args[0] = (int) y;
                        // The round function is looked up once and cached in
                        // ReflectionHelper.methodCache under a fixed key; both halves and every
                        // later call reuse that entry.
                        Object cached = ReflectionHelper.methodCache.get(-1727891620);
                        if (cached == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // On a cache miss the class comes from ReflectionHelper.loadClass with
                            // three computed arguments; whichever half misses first fills the
                            // shared entry.
                            Class<?> helper = (Class<?>) ReflectionHelper.loadClass((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12,
                                    1501 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (android.os.Process.myTid() >> 22));
                            Object[] nameOut = new Object[1];
                            // decodeBytes with posIndex 0 supplies the method name looked up on
                            // the loaded class.
                            decodeBytes(0, (byte) 0, (byte) 0, nameOut);
                            cached = helper.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionHelper.methodCache.put(-1727891620, cached);
                        }
                        // Invoked as a static method (null target) with four int arguments; its
                        // Character result is the new right half.
                        newRight = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to bring out the
                        // original error.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The right half is replaced before the left mix, so the left half is mixed
                    // with the new right value, not the old one.
                    keyText[1] = newRight;
                    char left = keyText[0];
                    // The left mix uses the new right half and cfgD4 in the same shape, and its
                    // result replaces the left half, finishing one round of the two-half exchange.
                    int leftMix = newRight + z ^ (newRight << 4)
                            + (char) (int) (cfgD4 ^ 0x82521d3608fd4743L);
                    int leftShift = newRight >>> 5;
                    char leftKey = cfgD1;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = leftShift;
                        args[1] = leftMix;
                        args[0] = (int) left;
                        Object cached = ReflectionHelper.methodCache.get(-1727891620);
                        if (cached == null) {
                            Class<?> helper = (Class<?>) ReflectionHelper.loadClass(13
                                    - View.MeasureSpec.getSize(0), TextUtils.getCapsMode("", 0, 0) + 1501,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            Object[] nameOut = new Object[1];
                            decodeBytes(0, (byte) 0, (byte) 0, nameOut);
                            cached = helper.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionHelper.methodCache.put(-1727891620, cached);
                        }
                        newLeft = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    keyText[0] = newLeft;
                    z -= 40503;
                    int roundCounter = cfgOffset + 13;
                    cfgStep = roundCounter % 128;
                    int roundParity = roundCounter % 2;
                }
                // After 16 rounds both halves are written back at the block's offset in decoded.
                decoded[cipState.index] = keyText[0];
                decoded[cipState.index + 1] = keyText[1];
                // Advances the block index
                try {
                    Object[] args = {cipState, cipState};
                    // A second cached method, under its own key, takes the state object twice and
                    // moves index to the next block.
                    Object cached = ReflectionHelper.methodCache.get(632818852);
                    if (cached == null) {
                        // On a miss it is found on another loaded class by the name decodeBytes
                        // builds with posIndex 1, taking two Object parameters.
                        int classId = 57 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> helper = (Class<?>) ReflectionHelper.loadClass(classId,
                                1544 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) Color.blue(0));
                        Object[] nameOut = new Object[1];
                        decodeBytes(0, (byte) 1, (byte) 0, nameOut);
                        cached = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(632818852, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Any decoded characters past strLen are dropped.
            strOut[0] = new String(decoded, 0, strLen);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Decodes a short name from the configuration data.
     *
     * @param dataIndex Half the number of bytes that follow the first one.
     * @param posIndex Selects the first byte value.
     * @param strLen Selects the start offset in the configuration data.
     * @param strOut An array where the decoded string will be stored (first element).
     */
    private static void decodeBytes(int dataIndex, byte posIndex, byte strLen, Object[] strOut) {
        // offset starts at strLen * 2 + 4 in cfgData and moves forward one entry per added byte.
        int offset = strLen * 2 + 4;
        byte[] v6 = cfgData;
        // First byte value: 111, lowered by 4 for each posIndex step.
        int base = 111 - posIndex * 4;
        // Output holds dataIndex * 2 + 1 bytes: the first value plus two more per dataIndex.
        byte[] v7 = new byte[(dataIndex * 2) + 1];
        int idx = 0;
        if (v6 == null) {
            base = offset + dataIndex * 2;
            offset++;
        }
        // Each later byte is the previous one plus the next cfgData entry; with dataIndex 0, as in
        // every call shown, the loop stores one byte and stops before reading cfgData.
        while (true) {
            // Store the computed byte value
            v7[idx] = (byte) base;
            if (idx == dataIndex * 2)
                break;
            idx++;
            base += v6[offset++];
        }
        // String(byte[], int) takes each byte as the low 8 bits of a char whose high byte is 0, so
        // a byte stored as negative becomes a char in 128..255 rather than passing through a
        // charset.
        strOut[0] = new String(v7, 0);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * RuntimeException return type only lets callers write throw rethrow(t), so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
