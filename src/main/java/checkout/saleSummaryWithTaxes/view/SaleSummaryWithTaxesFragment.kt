/*
 * Shows a sale summary with taxes through a view model built from the navigation arguments, and
 * turns the view model's events into activity navigation. navigateBack finishes the host activity,
 * and goToSaleSummary starts the payment summary activity and then finishes this one. Back presses
 * go to the view model. The tax options screen returns its choice through this fragment's back
 * stack entry, and observeResult reads that saved state each time the entry resumes.
 */
package checkout.saleSummaryWithTaxes.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import checkout.saleSummary.view.SaleSummaryActivity
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.FragmentSaleSummaryWithTaxesBinding
import com.ixvaza.utils.TransitionHelper
import common.SaleSummaryWithTaxesFragmentArgs
import common.SaleSummaryWithTaxesFragmentDirections
import common.SaleSummaryWithTaxesViewModel
import common.TaxesSelectionResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SaleSummaryWithTaxesFragment : Fragment() {
  private val args: SaleSummaryWithTaxesFragmentArgs by navArgs()
  private val viewModel: SaleSummaryWithTaxesViewModel by viewModel(
    ownerProducer = { this@SaleSummaryWithTaxesFragment }
  ) {
    // Koin passes these three arguments, in this order, to the view model's definition.
    parametersOf(args.keyMaterialLoginData, args.saleCartKey, args.keyFacturator)
  }
  private lateinit var binding: FragmentSaleSummaryWithTaxesBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentSaleSummaryWithTaxesBinding.inflate(inflater, container, false)

    binding.run {
      lifecycleOwner = viewLifecycleOwner
      viewModel = this@SaleSummaryWithTaxesFragment.viewModel
      // The "result" key must match the key the tax options screen writes into this entry's saved
      // state handle.
      this@SaleSummaryWithTaxesFragment.observeResult<TaxesSelectionResult>(
        R.id.saleSummaryWithTaxesFragment,
        "result"
      ) {
        this@SaleSummaryWithTaxesFragment.viewModel.taxesResult.value = it
      }
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.navigateBack.observe(viewLifecycleOwner) {
      activity?.run {
        finish()
        TransitionHelper.backwardTransition(this)
      }
    }

    viewModel.goToSaleSummary.observe(viewLifecycleOwner) { invoice ->
      activity?.run {
        startActivity(SaleSummaryActivity.createPaymentIntent(args.saleCartKey!!, args.keyMaterialLoginData!!, invoice!!).apply {
          // The request code of whoever started this activity moves on to the new activity, so
          // that caller gets the summary's result even though this activity finishes.
          addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }.build(this))
        finish()

        TransitionHelper.forwardTransition(this)
      }
    }

    binding.showIVAOptions.setOnClickListener { this@SaleSummaryWithTaxesFragment.navigateToTaxOptions() }

    // Because this callback is enabled, it consumes the back press, so the activity closes only
    // when the view model emits navigateBack.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      viewModel.backRequested()
    }
  }

  private fun navigateToTaxOptions() {
    val card = args.keyMaterialLoginData.currencyConfig

    SaleSummaryWithTaxesFragmentDirections.ToTaxOptions(card, null).let {
      findNavController().navigate(it)
    }
  }

  companion object {
    fun <T : Any> Fragment.observeResult(
      @IdRes navGraphId: Int,
      key: String,
      onResult: (result: T) -> Unit,
    ) {
      val navController = findNavController()

      // Delivers a stored result once and clears it from the entry's saved state.
      fun getResultFromBackStackEntry(entry: NavBackStackEntry) {
        // A key stored with a null value passes this check but skips onResult. It is still
        // removed.
        if (entry.savedStateHandle.contains(key)) {
          entry.savedStateHandle.get<T>(key)?.let { onResult(it) }
          entry.savedStateHandle.remove<T>(key)
        }
      }

      // Throws IllegalArgumentException if no entry with this id is on the back stack.
      val backStackEntry = navController.getBackStackEntry(navGraphId)

      // Use a LifecycleEventObserver to listen for Lifecycle.Event.ON_RESUME on the
      // NavBackStackEntry.
      val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
          getResultFromBackStackEntry(backStackEntry)
        }
      }
      // When the entry is already resumed, the observer receives ON_RESUME as soon as it is added,
      // so a waiting result is delivered right away.
      backStackEntry.lifecycle.addObserver(observer)

      viewLifecycleOwner.lifecycle.addObserver(
        LifecycleEventObserver { _, event ->
          // Remove the observer if the Fragment is being destroyed.
          if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer here stops later resumes of the entry from calling onResult
            // after this view is gone.
            backStackEntry.lifecycle.removeObserver(observer)
          }
        }
      )
    }
  }

}
