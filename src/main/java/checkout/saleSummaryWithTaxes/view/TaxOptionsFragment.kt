/*
 * Lists the subsidiary's tax options from the navigation arguments as radio buttons and returns
 * the chosen one to the previous screen. onCreateView creates the binding that onViewCreated then
 * uses to wire the close and save buttons and fill the radio group. Saving matches the checked
 * button id back to the same options list, stores that option under "result" in the previous
 * back-stack entry's saved state, then navigates up. Closing navigates up without storing a
 * result.
 */
package checkout.saleSummaryWithTaxes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.mpossdk.databinding.FragmentTaxOptionsBinding
import com.model.ixvaza.config.AppConfiguration
import o.TaxOptionsArgs
import org.koin.android.ext.android.inject

class TaxOptionsFragment : Fragment() {

    private lateinit var binding: FragmentTaxOptionsBinding
    private val args by navArgs<TaxOptionsArgs>()

    private val appConfiguration by inject<AppConfiguration>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaxOptionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeIvaOptions.setOnClickListener {
            onCancel()
        }
        binding.saveTaxOption.setOnClickListener {
            onSave()
        }

        // The keep option is shown only when the configuration enables saving the tax option.
        binding.keepTaxOption.isVisible = appConfiguration.saveTaxOptionEnable

        args.subsidiary.taxOptions.forEach { option ->
            RadioButton(context).apply {
                isChecked = option.checked
                // Using the option id as the view id lets onSave map checkedRadioButtonId straight
                // back to its option.
                id = option.id
                text = option.label
                setPadding(24, 24, 0, 24)
                textSize = 22f
                binding.optionsGroup.addView(this)
            }
        }
    }

    private fun onCancel() = findNavController().navigateUp()

    private fun onSave() {
        // An option must be checked: first throws NoSuchElementException when no id matches, as
        // with -1 when nothing is checked.
        val selectedOption = args.subsidiary.taxOptions.first {
            it.id == binding.optionsGroup.checkedRadioButtonId
        }

        findNavController().run {
            // With no previous entry, nothing is stored but navigation still goes up.
            previousBackStackEntry?.savedStateHandle?.set("result", selectedOption)
            navigateUp()
        }
    }
}
