package com.ixvaza.legacy;

/**
 * Names that the legacy payment screens share with the app. The app hands them in at start
 * (AbstractApp.init), before any legacy screen runs.
 */
public final class LegacyConstants {
    private static String sendReceiptIntentExtra;

    private LegacyConstants() {
    }

    /** Sets the name of the extra / argument that says whether the receipt is sent after the payment. */
    public static void init(String sendReceiptExtra) {
        sendReceiptIntentExtra = sendReceiptExtra;
    }

    public static String getSendReceiptIntentExtra() {
        return sendReceiptIntentExtra;
    }
}
