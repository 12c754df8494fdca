package com.gardazo.xpos;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the QPOS SDK's byte helpers (the vendor's library is not in the tree): hex and
 * big-endian integer conversions.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static String byteArray2Hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString().toUpperCase();
    }

    /** The value as hex with an even number of digits. */
    public static String toHexString(int value) {
        String hex = Integer.toHexString(value).toUpperCase();
        return hex.length() % 2 == 0 ? hex : "0" + hex;
    }

    public static byte[] hex2ByteArray(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String clean = hex.replace(" ", "");
        if (clean.length() % 2 != 0) {
            clean = "0" + clean;
        }
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte[] hexToBytes(String hex) {
        return hex2ByteArray(hex);
    }

    public static byte[] hexStringToBytes(String hex) {
        return hex2ByteArray(hex);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return hex2ByteArray(hex);
    }

    public static byte[] stringToBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /** Big-endian unsigned value of the bytes. */
    public static int byteArray2Int(byte[] bytes) {
        int value = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                value = (value << 8) | (b & 0xFF);
            }
        }
        return value;
    }

    public static int byteArrayToInt(byte[] bytes) {
        return byteArray2Int(bytes);
    }

    public static int bytesToInt(byte[] bytes) {
        return byteArray2Int(bytes);
    }
}
