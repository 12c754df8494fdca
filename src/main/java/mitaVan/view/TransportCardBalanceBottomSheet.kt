/*
 * Shows a transport card's balance in a bottom sheet. newInstance stores the card data in the
 * arguments bundle under TRANSPORT_CARD_DATA, and onCreateView reads it back to format the
 * balance. The sheet therefore has to be created through newInstance or given that argument
 * another way.
 */
package mitaVan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.TransportCardBalanceBottomSheetBinding
import com.ixvaza.viewutils.fragment.NoPeekHeightBottomSheetDialogFragment
import com.model.ixvaza.mitaVan.model.TransportCardData
import model.MaterialMoneyHelper

class TransportCardBalanceBottomSheet : NoPeekHeightBottomSheetDialogFragment() {

    interface Listener {
        fun onTransportCardSelected(data: TransportCardData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TransportCardBalanceBottomSheetBinding = DataBindingUtil.inflate(
            inflater, R.layout.transport_card_balance_bottom_sheet, container, false
        )

        // This throws if the sheet has no arguments, and the cast below fails if the stored value
        // is not TransportCardData.
        arguments!!.apply {
            binding.balanceAmount = MaterialMoneyHelper.asString((getSerializable("TRANSPORT_CARD_DATA") as TransportCardData).balance)

            binding.click = BalanceClickHandler()
        }

        return binding.root
    }

    inner class BalanceClickHandler

    companion object {

        fun newInstance(transportCardData: TransportCardData) = TransportCardBalanceBottomSheet()
            .apply {
                arguments = Bundle().apply { putSerializable("TRANSPORT_CARD_DATA", transportCardData) }
            }

        @JvmStatic
        fun TransportCardBalanceBottomSheet.getListener(): Listener? {
            // Checks the parent fragment first, then the target fragment, then the activity, and
            // returns null if none of them implements Listener.
            return (parentFragment as? Listener) ?: (targetFragment as? Listener) ?: activity as? Listener
        }
    }
}
