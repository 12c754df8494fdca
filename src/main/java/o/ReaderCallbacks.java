/*
 * Declares the callbacks a card-reader screen uses to show dialogs, list, select, connect and
 * update readers, refresh, clear, dismiss, and supply an AmountSource.
 */
package o;

import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.model.ixvaza.model.QrTransactionalWalletConfig;

import java.util.ArrayList;

public interface ReaderCallbacks {
   interface Callback {
      void showDialog(DialogFragmentAllowingStateloss dialog);

      void selectReader(CardReader reader);

      void dismiss();

      void refresh();

      void showReaders(ArrayList<CardReader> readers);

      AmountSource getAmountSource();

      void connectReader(CardReader reader);

      /**
       * Connects like the single-argument overload, but also passes a QR wallet configuration.
       */
      void connectReader(CardReader reader, QrTransactionalWalletConfig config);

      void clear();

      void updateReader(CardReader reader);
   }
}
