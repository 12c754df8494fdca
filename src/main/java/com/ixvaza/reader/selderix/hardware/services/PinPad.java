package com.ixvaza.reader.selderix.hardware.services;

import android.os.RemoteException;
import java.util.Map;

/** The smart-POS PIN pad. */
public interface PinPad {

    String getLastError();

    void getDukptPinBlock(PinBlockRequest request);

    int encryptWithPEK(EncryptWithPekRequest request) throws RemoteException;

    /** What the PIN pad reports while and after the card holder types. */
    interface Listener {
        void onInput(int key, int value);

        void onError(int code);

        void onConfirmDukpt(byte[] pinBlock, byte[] ksn);

        void onConfirm(byte[] pinBlock, boolean isNoPin);

        void onCancel();
    }

    /** A PIN entry that ends in a DUKPT PIN block. */
    final class PinBlockRequest {
        public final boolean isOnlinePin;
        public final int keyIndex;
        public final int minLen;
        public final int maxLen;
        public final int cardLen;
        public final String cardNo;
        public final boolean bypass;
        public final int waitTimeoutMs;
        public final Map<String, Object> bundle;
        public final Listener listener;

        public PinBlockRequest(boolean isOnlinePin, int keyIndex, int minLen, int maxLen, int cardLen, String cardNo,
                               boolean bypass, int waitTimeoutMs, Map<String, Object> bundle, Listener listener) {
            this.isOnlinePin = isOnlinePin;
            this.keyIndex = keyIndex;
            this.minLen = minLen;
            this.maxLen = maxLen;
            this.cardLen = cardLen;
            this.cardNo = cardNo;
            this.bypass = bypass;
            this.waitTimeoutMs = waitTimeoutMs;
            this.bundle = bundle;
            this.listener = listener;
        }
    }

    /** Data to encrypt with the PIN encryption key; the results are written into the out arrays. */
    final class EncryptWithPekRequest {
        public final int keyType;
        public final int keySetNum;
        public final byte[] rawData;
        public final int rawDataLen;
        public final byte[] outData;
        public final int[] outDataLen;
        public final byte[] outKsn;
        public final int[] outKsnLen;

        public EncryptWithPekRequest(int keyType, int keySetNum, byte[] rawData, int rawDataLen, byte[] outData,
                                     int[] outDataLen, byte[] outKsn, int[] outKsnLen) {
            this.keyType = keyType;
            this.keySetNum = keySetNum;
            this.rawData = rawData;
            this.rawDataLen = rawDataLen;
            this.outData = outData;
            this.outDataLen = outDataLen;
            this.outKsn = outKsn;
            this.outKsnLen = outKsnLen;
        }
    }
}
