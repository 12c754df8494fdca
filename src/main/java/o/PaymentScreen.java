/*
 * Names the payment dialogs and fragments, with None meaning no screen.
 */
package o;

public enum PaymentScreen {
   None,
   LastDigitsAndInstallmentSelectionDialog,
   SelectPaymentOptionDialogFragment,
   PaymentAdditionalDataFragment,
   SelectDebitAccountFragment
}
