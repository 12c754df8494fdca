/*
 * Lets the user create a new discount or edit an existing one, as either a fixed money amount or a
 * whole percentage, and then save or delete it. newInstance packs the login data and an optional
 * discount into the arguments, and onCreate uses them to build a fragment-scoped
 * DiscountViewModel. onCreate must therefore run before onCreateView, because onCreateView reads
 * the lateinit viewModel. onCreateView binds the layout, hands the value field to the view model,
 * and observes LiveData that reformats the typed value, shows loading and errors, and reacts when
 * a save or delete completes. The menu's save button runs save(), the delete item starts a
 * repository delete, and both finish the host activity with a result.
 */
package inventory.discount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixvaza.mpossdk.BR
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.MaterialDiscountEditBinding
import com.ixvaza.utils.NumberUtils
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingPopUp
import com.google.android.material.textfield.TextInputEditText
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable
import java.util.Locale

import okhttp3.ResponseBody

import o.BundleKeys
import support.CustomAmountDiscount
import o.DefaultMoneyMapper
import o.Discount
import o.DiscountViewModel
import o.DiscountViewModelFactory
import o.PercentageDiscount
import o.RobotoTypefaceProvider

class MaterialCreateEditDiscountFragment : Fragment() {

    companion object {
        private val TAG = MaterialCreateEditDiscountFragment::class.java.simpleName
        /**
         * Extra key put into the result intent by finishWithItem, so the caller can tell a
         * deletion apart from a save, since both return RESULT_OK.
         */
        private const val KEY_DISCOUNT_DELETED = "KEY_DISCOUNT_DELETED"

        val tag: String
            get() = TAG

        val keyDiscountDeleted: String
            get() = KEY_DISCOUNT_DELETED

        /**
         * When currentDiscount is null, KEY_ITEM is not written, so onCreate reads null and the
         * screen works in create mode.
         */
        fun newInstance(loginData: MaterialLoginData, currentDiscount: Discount?): Fragment {
            return MaterialCreateEditDiscountFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
                    currentDiscount?.let {
                        putSerializable(BundleKeys.KEY_ITEM, it)
                    }
                }
            }
        }
    }

    private lateinit var viewModel: DiscountViewModel
    private lateinit var binding: MaterialDiscountEditBinding
    private lateinit var loadingPopUp: LoadingPopUp
    private lateinit var loginData: MaterialLoginData

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu would not run, and neither the save button nor
        // the delete item would appear.
        setHasOptionsMenu(true)

        // A plain cast, so it throws if the fragment was not built through newInstance.
        loginData = requireArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData

        val resources = requireContext().resources
        val currentDiscount = requireArguments().getSerializable(BundleKeys.KEY_ITEM) as Discount?
        val viewModelFactory = DiscountViewModelFactory(loginData, resources, currentDiscount)
        // The provider keeps the view model across configuration changes, so the factory arguments
        // only matter the first time it is created.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DiscountViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.material_discount_edit, container, false)

        val valueInput: TextInputEditText = view.findViewById(R.id.value)
        // Assigned before binding so the view model and the formatting observer below can move the
        // cursor in this field.
        viewModel.textInput = valueInput
        val frameView = requireActivity().findViewById<FrameLayout>(R.id.main_frame)
        loadingPopUp = LoadingPopUp(inflater, frameView)

        viewModel.textInput.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) {
                viewModel.textInput.hint = ""
            }
        }

        binding = MaterialDiscountEditBinding.bind(view)
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // Rewrites the raw text into a normalized form. Each write to discount inside this
        // observer comes back to it with the formatted text. Setting isUpdating at the end makes
        // that returning call exit at once and clear the flag, which stops the loop.
        viewModel.formState.discountedItem.discount.observe(viewLifecycleOwner, object : Observer<String?> {
            private var isUpdating = false

            override fun onChanged(o: String?) {
                // Avoid triggering infinite loop
                if (isUpdating) {
                    isUpdating = false
                    return
                }

                // Fixed-amount branch: for example, "$12" has its first character cut to give
                // "12". That is parsed within the 9999999.99 limits and written back with a
                // leading "$".
                if (viewModel.isFixedAmount.value!!) {
                    var rawAmount = viewModel.formState.discountedItem.discount.value!!

                    if (rawAmount.contains("$")) {
                        rawAmount = rawAmount.substring(1)
                    }

                    val newAmount = NumberUtils.getDoubleFrom(rawAmount, 9999999.99, 9999999.99)

                    // A zero or unparseable amount empties the field, and save() then rejects it
                    // as an empty value.
                    if (newAmount != 0.0) {
                        viewModel.formState.discountedItem.discount.value =
                                "$" + NumberUtils.getString(newAmount)

                        // Set cursor at the end of the amount input
                        if (!viewModel.formState.discountedItem.discount.value!!.isEmpty()) {
                            viewModel.textInput.setSelection(viewModel.textInput.text!!.toString().length)
                        }
                    } else {
                        viewModel.formState.discountedItem.discount.value = ""
                    }
                } else {
                    var rawPercentage = viewModel.formState.discountedItem.discount.value!!

                    // Percentage branch: "15%" loses its last character to give "15", is parsed as
                    // an integer capped by 99, and becomes "15%" again. The cursor is then set to
                    // position 2, just before the sign.
                    if (rawPercentage.contains("%")) {
                        rawPercentage = rawPercentage.substring(0, rawPercentage.length - 1)
                    }

                    val newPercentage = NumberUtils.getIntegerFrom(rawPercentage, 99, 99)

                    if (newPercentage != 0) {
                        viewModel.formState.discountedItem.discount.value = "$newPercentage%"

                        // Set cursor before the percent sign
                        if (!viewModel.textInput.text!!.toString().isEmpty()) {
                            viewModel.textInput.setSelection(viewModel.textInput.text!!.toString().length - 1)
                        }
                    } else {
                        viewModel.formState.discountedItem.discount.value = ""
                    }
                }

                // Setting affirmative because we need to update here but we also want to avoid infinite loop
                isUpdating = true
            }
        })

        // savedDiscount and deletedResponse are observed with the fragment as owner, while the other
        // observers use the view lifecycle.
        viewModel.savedDiscount.observe(this, object : o.Event2.NotHandledListener<Discount?> { override fun wasNotHandled(value: Discount?) = finishWithResult(value) })

        viewModel.deletedResponse.observe(this) { _: ResponseBody? -> finishWithItem() }

        // isLoading is set true by save and delete, and the popup tracks it until the view model
        // sets it back.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading!!) {
                loadingPopUp.show()
            } else {
                loadingPopUp.hide()
            }
        }

        // The toast reads the current value from the view model rather than the lambda argument.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, viewModel.errorMessage.value, Toast.LENGTH_LONG).show()
        }

        return view
    }

    @SuppressLint("InflateParams")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val saveButton = createActionButton()

        // The item uses a custom action view, so taps go to that button's click listener and not
        // to onOptionsItemSelected.
        menu.add(0, R.id.action_change_password, 0, R.string.Guardar) // groupId, itemId, order, title
                .setActionView(saveButton)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        // The delete item is offered only when the view model holds an existing discount, which
        // means edit mode. Selecting it is handled in onOptionsItemSelected.
        if (viewModel.discountLiveData.value != null) {
            val deleteButton = createActionButton()
            deleteButton.text = getString(R.string.Eliminar)

            menu.add(0, R.id.actionmode_delete, 0, R.string.Eliminar)
                    .setActionView(deleteButton)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
    }

    @SuppressLint("InflateParams")
    private fun createActionButton(): Button {
        val layoutInflater = this.layoutInflater

        // Inflated with no parent because the view becomes a menu action view.
        val actionbarButton = layoutInflater.inflate(R.layout.actionbar_button, null)
        val actionButton = actionbarButton.findViewById<Button>(R.id.action_bar_button)!!

        context?.let {
            actionButton.typeface = RobotoTypefaceProvider.getTypeface(it, 4)
        }

        // The default title is the upper-cased save string. Callers replace it where needed, as
        // the delete button does.
        actionButton.text = getString(R.string.Guardar).uppercase(Locale.getDefault())
        actionButton.setTextColor(ResourcesCompat.getColor(resources, R.color.z_white, null))
        actionButton.setOnClickListener {
            save()
        }

        return actionButton
    }

    /**
     * Validates the name and the value independently, so both errors can be shown at once. Then it
     * builds the discount and either skips the request or starts a repository save.
     */
    private fun save() {
        val formState = viewModel.formState

        val name = formState.discountedItem.name
        val isNameValid: Boolean
        if (name != null && name.isNotEmpty()) {
            formState.itemSummary.nameError = null
            formState.notifyPropertyChanged(BR.allValid)
            isNameValid = true
        } else {
            formState.itemSummary.nameError = R.string.error_empty_input_discount
            formState.notifyPropertyChanged(BR.allValid)
            isNameValid = false
        }

        val value = formState.discountedItem.discount.value
        val isFormValid: Boolean
        if (value != null && value.isNotEmpty()) {
            formState.itemSummary.valueError = null
            formState.notifyPropertyChanged(BR.allValid)
            isFormValid = isNameValid
        } else {
            formState.itemSummary.valueError = R.string.error_empty_input
            formState.notifyPropertyChanged(BR.allValid)
            isFormValid = false
        }

        formState.notifyPropertyChanged(BR.nameError)
        formState.notifyPropertyChanged(BR.valueError)

        if (!isFormValid) {
            return
        }

        viewModel.isLoading.value = true
        // The name is trimmed only here, so a name made only of spaces still passes the non-empty
        // check above.
        val discountName = viewModel.formState.discountedItem.name!!.trim()

        val discountType: BundleKeys.DiscountType
        val amount: Double
        if (viewModel.isFixedAmount.value!!) {
            discountType = BundleKeys.DiscountType.CUSTOM_AMOUNT
            amount = NumberUtils.getDoubleFrom(
                    viewModel.formState.discountedItem.discount.value!!.replace("%", "").replace("$", ""),
                    9999999.99, 9999999.99)
        } else {
            discountType = BundleKeys.DiscountType.PERCENTAGE
            // The observer keeps this text as digits followed by "%", so "15%" becomes 15.0 here.
            amount = Integer.valueOf(
                    viewModel.formState.discountedItem.discount.value!!.replace("%", "").replace("$", "")).toDouble()
        }

        val discount: Discount = if (discountType == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
            // A fixed discount is priced in the login data's default currency.
            val money = MaterialMoney(amount, viewModel.loginData.currencyConfig.defaultCurrency)
            CustomAmountDiscount(money, discountName)
        } else {
            PercentageDiscount(discountName, amount, DefaultMoneyMapper())
        }

        // Keep the id of the discount being edited
        if (viewModel.discountLiveData.value != null) {
            // The id is copied before the comparison below, so an unchanged edit compares equal to
            // the stored discount.
            discount.id = viewModel.discountLiveData.value!!.id
        }

        // Nothing to save when the discount is unchanged
        if (discount.isEquivalent(viewModel.discountLiveData.value)) {
            viewModel.savedDiscount.postValue(null)
            // No network callback follows in this case, so the loading state is cleared directly.
            viewModel.isLoading.value = false
            return
        }

        // The outcome arrives through the callback that wraps the view model. Loading therefore
        // stays on until that callback updates the view model.
        viewModel.discountRepository.getRetrofitSaveCall(discount, DiscountViewModel.SaveCallbackImpl(viewModel))
    }

    @SuppressLint("NonConstantResourceId")
    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen with no result extra.
            android.R.id.home -> {
                finishWithResult(null)
                return true
            }
            R.id.actionmode_delete -> {
                viewModel.isLoading.value = true
                // The callback receives the view model, and a delete response reaches the
                // deletedResponse observer, which calls finishWithItem.
                viewModel.discountRepository.getRetrofitDeleteCall(DiscountViewModel.DeleteCallbackImpl(viewModel))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun finishWithResult(item: Discount?) {
        // When item is null, setResult is skipped, so the activity keeps its default result of
        // RESULT_CANCELED.
        if (item != null) {
            // If there is a new or edited item, send it back as result
            val resultIntent = Intent()
            resultIntent.putExtra(BundleKeys.KEY_ITEM, item)
            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        }
        requireActivity().finish()
        TransitionHelper.outToDownTransition(requireActivity())
    }

    // Sends back the deleted item together with the deleted flag
    private fun finishWithItem() {
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_DISCOUNT_DELETED, true)
        // The cast to Serializable picks the Serializable putExtra overload. The value is null if
        // no discount was loaded.
        resultIntent.putExtra(BundleKeys.KEY_ITEM, viewModel.discountLiveData.value as Serializable?)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
        TransitionHelper.outToDownTransition(requireActivity())
    }

}
