/*
 * Reads one transform description from a streaming JSON reader into a
 * SuccessSendBillFragmentBindingImpl2. Each key is matched by its index in the names table and
 * sent to a parser that fills one of nine slots: anchor, position, scale, rotation, opacity, start
 * and end opacity, skew and skew angle. Keys that match no entry are skipped. After reading, a
 * slot is set to null when its flagged first value does nothing (a (0,0) point, a zero angle, a 1
 * by 1 scale), so the result only carries parts that have an effect.
 */
package o;

import android.graphics.PointF;

import java.io.IOException;

public final class CompositionParser {
    /**
     * One-entry name table for the nested object of case 0. Only index 0 is read; every other key
     * in that object is skipped.
     */
    private static final CacheCompanion.addByteArrays nestedNames = CacheCompanion.addByteArrays.isValidPerfMetric("");
    /**
     * Ten-entry name table. A key's position here is its case number in the switch of parse, so
     * reordering the table remaps every field.
     */
    private static final CacheCompanion.addByteArrays names = CacheCompanion.addByteArrays.isValidPerfMetric("", "", "", "", "", "", "", "", "", "");

    /**
     * Returns a non-null result even when no known key appears, and then every slot is null. An
     * IOException from the reader propagates, and nothing is returned.
     */
    public static SuccessSendBillFragmentBindingImpl2 parse(CacheCompanion jsonReader, CLSUUID composition) throws IOException {
        assertIsBuildingModels anchorResult;
        DSTU7624GMAC scale = null;
        setDebug opacity = null;
        PaymentCardDataSerializer position = null;
        java_mobile_get_string skewAngle = null;
        java_mobile_get_string skew = null;
        java_mobile_get_string endOpacity = null;
        java_mobile_get_string startOpacity = null;
        // The description may arrive as its own object or as keys of an object the caller already
        // entered. isObject pairs the opening call here with the closing call after the loop, so
        // either both happen or neither does.
        boolean isObject = jsonReader.BankAccountInfoViewModelCompanion() == CacheCompanion.CipherOutputStream.BEGIN_OBJECT;
        if (isObject) {
            jsonReader.JCERSAPublicKey();
        }
        assertIsBuildingModels anchor = null;
        java_mobile_get_string rotation = null;
        // Reads keys until the current object has none left.
        while (jsonReader.PaymentMethodManager()) {
            switch (jsonReader.CipherOutputStream(names)) {
                case 0:
                    // Case 0 holds a nested object. It is entered here, scanned with nestedNames
                    // and closed after its inner loop, and anchor stays null if the inner key is
                    // missing.
                    jsonReader.JCERSAPublicKey();
                    while (jsonReader.PaymentMethodManager()) {
                        switch (jsonReader.CipherOutputStream(nestedNames)) {
                            case 0:
                                anchor = accessgetWebViewMessageDelegatep.isValidPerfMetric(jsonReader, composition);
                                break;
                            default:
                                // Both calls run for an unmatched key, so the reader moves past
                                // its name and value and the next iteration starts at a key.
                                jsonReader.EndlessRecyclerViewScrollListener();
                                jsonReader.scheduleImpl();
                                break;
                        }
                    }
                    jsonReader.createTranslationAppearAnimator();
                    break;
                case 1:
                    position = accessgetWebViewMessageDelegatep.JCERSAPublicKey(jsonReader, composition);
                    break;
                case 2:
                    // Scale is parsed with a factor of 1.0f.
                    scale = new DSTU7624GMAC(getNumOfLayers.JCERSAPublicKey(jsonReader, composition, 1.0f, getBoundFields.JCERSAPublicKey, false));
                    break;
                case 3:
                    // Case 3 reports the unsupported layer both through the logger and in a
                    // message list on the composition, then falls through into case 4.
                    QrWalletLinkCardFragmentBindingLandImpl2.createTranslationAppearAnimator("Lottie doesn't support 3D layers.");
                    composition.getFlipperNetworkModule.add("Lottie doesn't support 3D layers.");
                    // the 3D value is still read as the plain rotation below
                case 4:
                    // If the parsed rotation has no entries, one default entry is appended, built
                    // from zeros and a value taken from the composition. If its first entry's
                    // setIconSize is null, that entry is replaced by the same default. Either way,
                    // rotation never leaves this case empty.
                    rotation = new java_mobile_get_string(getNumOfLayers.JCERSAPublicKey(jsonReader, composition, 1.0f, Translator.addByteArrays, false));
                    if (!rotation.JCERSAPublicKey().isEmpty()) {
                        if (((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) rotation.JCERSAPublicKey().get(0)).setIconSize == null) {
                            rotation.JCERSAPublicKey().set(0, new MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.createTranslationAppearAnimator)));
                            break;
                        }
                    } else {
                        rotation.JCERSAPublicKey().add(new MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.createTranslationAppearAnimator)));
                        break;
                    }
                    break;
                case 5:
                    opacity = new setDebug(getNumOfLayers.JCERSAPublicKey(jsonReader, composition, 1.0f, asSimpleStringdefault.JCERSAPublicKey, false));
                    break;
                case 6:
                    startOpacity = new java_mobile_get_string(getNumOfLayers.JCERSAPublicKey(jsonReader, composition, 1.0f, Translator.addByteArrays, false));
                    break;
                case 7:
                    endOpacity = new java_mobile_get_string(getNumOfLayers.JCERSAPublicKey(jsonReader, composition, 1.0f, Translator.addByteArrays, false));
                    break;
                case 8:
                    skew = new java_mobile_get_string(getNumOfLayers.JCERSAPublicKey(jsonReader, composition, 1.0f, Translator.addByteArrays, false));
                    break;
                case 9:
                    skewAngle = new java_mobile_get_string(getNumOfLayers.JCERSAPublicKey(jsonReader, composition, 1.0f, Translator.addByteArrays, false));
                    break;
                default:
                    jsonReader.EndlessRecyclerViewScrollListener();
                    jsonReader.scheduleImpl();
                    break;
            }
        }
        if (isObject) {
            jsonReader.createTranslationAppearAnimator();
        }
        // Anchor is dropped when it is missing, or when CipherOutputStream() is true and its first
        // value is the point (0,0). For example, a single anchor of (0,0) yields a null anchor
        // slot.
        if (anchor == null || (anchor.CipherOutputStream() && ((PointF) ((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) anchor.JCERSAPublicKey().get(0)).setIconSize).equals(0.0f, 0.0f))) {
            anchorResult = null;
        } else {
            anchorResult = anchor;
        }
        // Position follows the same rule, except that a SuccessSendBillFragmentBindingImpl1
        // instance is kept whatever its value.
        if (position == null || (!(position instanceof SuccessSendBillFragmentBindingImpl1) && position.CipherOutputStream() && ((PointF) ((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) position.JCERSAPublicKey().get(0)).setIconSize).equals(0.0f, 0.0f))) {
            position = null;
        }
        // Rotation, skew and skew angle are dropped when their flagged first value is exactly
        // 0.0f. A rotation of 0.0001f stays.
        if (rotation == null || (rotation.CipherOutputStream() && ((Float) ((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) rotation.JCERSAPublicKey().get(0)).setIconSize).floatValue() == 0.0f)) {
            rotation = null;
        }
        if (scale != null) {
            // Scale is dropped only when both components equal 1.0f. A scale of (1.0, 0.5) is
            // kept.
            if (scale.CipherOutputStream() && ((AuthServiceGsonAdapterDeclarations) ((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) scale.JCERSAPublicKey().get(0)).setIconSize).JCERSAPublicKey == 1.0f && ((AuthServiceGsonAdapterDeclarations) ((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) scale.JCERSAPublicKey().get(0)).setIconSize).CipherOutputStream == 1.0f) {
                scale = null;
            }
        } else {
            scale = null;
        }
        if (skew == null || (skew.CipherOutputStream() && ((Float) ((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) skew.JCERSAPublicKey().get(0)).setIconSize).floatValue() == 0.0f)) {
            skew = null;
        }
        if (skewAngle == null || (skewAngle.CipherOutputStream() && ((Float) ((MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback) skewAngle.JCERSAPublicKey().get(0)).setIconSize).floatValue() == 0.0f)) {
            skewAngle = null;
        }
        // The constructor takes the slots in this order, and anchorResult carries the filtered
        // anchor.
        return new SuccessSendBillFragmentBindingImpl2(anchorResult, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
