/*
 * Shows the financing cost help layout as a bottom sheet, and its exit button closes the sheet
 * through the companion's dismissSheet, which calls dismiss.
 */
package settings.financing_cost.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import com.ixvaza.mpossdk.R
import com.ixvaza.viewutils.fragment.NoPeekHeightBottomSheetDialogFragment

class FinancingCostHelpBottomSheet : NoPeekHeightBottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.financing_cost_help, container, false).apply {
            // The !! throws if the inflated layout has no btnExit, and the qualified this names
            // the fragment rather than the inflated view.
            findViewById<ImageButton>(R.id.btnExit)!!.setOnClickListener { dismissSheet(this@FinancingCostHelpBottomSheet) }
        }
    }

    companion object {
        fun dismissSheet(sheet: FinancingCostHelpBottomSheet) {
            sheet.dismiss()
        }
    }
}
