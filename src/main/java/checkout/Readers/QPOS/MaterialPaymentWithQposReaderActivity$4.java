/*
 * Lookup tables that turn enum ordinals into small case numbers. A switch over PaymentScreen or
 * ReaderModel can then branch on plain ints. Any slot that is not assigned stays 0, which matches
 * no case.
 */
package checkout.Readers.QPOS;

import com.model.ixvaza.model.reader.ReaderModel;

import o.PaymentScreen;

// Switch maps for the enum switches in MaterialPaymentWithQposReaderActivity.
final class MaterialPaymentWithQposReaderActivity$4 {
    static final int[] $SwitchMap$support$PaymentScreen = new int[PaymentScreen.values().length];
    static final int[] $SwitchMap$com$model$ixvaza$model$reader$ReaderModel;

    static {
        // Each assignment is wrapped on its own. If a constant is missing from the enum at run
        // time, the NoSuchFieldError only leaves that slot at 0 and does not stop the class from
        // loading.
        try {
            $SwitchMap$support$PaymentScreen[PaymentScreen.LastDigitsAndInstallmentSelectionDialog.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$support$PaymentScreen[PaymentScreen.SelectPaymentOptionDialogFragment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$support$PaymentScreen[PaymentScreen.PaymentAdditionalDataFragment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$support$PaymentScreen[PaymentScreen.SelectDebitAccountFragment.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized from values() so that every ordinal has a slot. Only GardazoMagicPos and
        // GardazoQposMini get cases, 1 and 2.
        $SwitchMap$com$model$ixvaza$model$reader$ReaderModel = new int[ReaderModel.values().length];
        try {
            $SwitchMap$com$model$ixvaza$model$reader$ReaderModel[ReaderModel.GardazoMagicPos.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$model$ixvaza$model$reader$ReaderModel[ReaderModel.GardazoQposMini.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
