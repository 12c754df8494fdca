/*
 * Keeps one entry row per extra tax rule in the deposit account's currency config, each row
 * starting at zero in the default currency. Amount edits on these rows become add, update and
 * remove events for custom products. Rows are built in customAmountsMerger from the config, and
 * edits, cart changes and description changes post whole new lists back into it. A single
 * description is shared by every created product and is dropped once no row keeps a product.
 * Because posts are delivered later, methods that read customAmounts.value see the last delivered
 * list and not pending posts.
 */
package com.ixvaza.features.sale.customAmount

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import o.LiveDataMapping as Transformations

import com.ixvaza.features.sale.model.CustomAmountItem
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import com.utils.ixvaza.viewModel.LiveEvent
import com.utils.ixvaza.viewModel.MutableLiveEvent

import model.MaterialMoneyHelper

import o.BaseViewModel
import o.PercentageFee as ConfiguredTax
import o.Currency
import o.ActiveMapping as CustomProduct
import o.CurrencyConfig as DepositAccount
import o.DepositAccountViewModel
import o.CurrencyBase as InventoryTax
import o.LiveDataEvent
import o.Resource
import o.ExpectedAmountRule as ValueTaxSetting
import o.LiveDataUtils.combine as combineSources
import o.LiveDataUtils.presentValues as presentData
import o.LiveDataUtils.readOnly as sourceOf

class CustomAmountsWithTaxesViewModel(
    private val depositAccountViewModel: DepositAccountViewModel
) : BaseViewModel() {

    companion object {
        /**
         * Inclusive cap checked against the raw amount: 9,999,999.99 passes, while 10,000,000.00
         * only fires maxAmountReachedEvent and leaves the rows unchanged.
         */
        private const val MAX_AMOUNT = 9_999_999.99
    }

    /**
     * Decremented before each new product is created, so created ids run -1, -2, -3 over this view
     * model's lifetime.
     */
    private var idCounter = 0

    /**
     * Copied into each newly created product. It is set by onItemsDescriptionChanged and cleared
     * by clearAll, by removing the last product row, or by a cart holding none of the products.
     */
    private var itemDescription: String? = null

    /**
     * Carries a new product with its taxes and is posted only from the create branch of
     * updateCustomInputWithNewAmount.
     */
    private val taxesLiveData = MutableLiveData<Pair<CustomProduct, List<InventoryTax>>>()

    private val _maxAmountReachedEvent = MutableLiveEvent<Unit>()

    private val _goToAddDescriptionEvent = MutableLiveEvent<String?>()

    private val _addNewItemEvent = MutableLiveEvent<CustomProduct>()

    private val _updateItemEvent = MutableLiveEvent<CustomProduct>()

    private val _removeItemEvent = MutableLiveEvent<CustomProduct>()

    private val clearAllLiveData = MutableLiveData<List<CustomAmountItem>>()

    private val _updateDescriptionEvent = MutableLiveEvent<List<CustomProduct>>()

    private val customAmountsMerger = MediatorLiveData<List<CustomAmountItem>>().apply {
        // Each present config replaces every row with a fresh zero row, discarding amounts and
        // products already entered.
        addSource(presentData(depositAccountViewModel.currencyConfig as LiveData<Resource<DepositAccount>>)) { cq ->
            setValue(cq.taxSettings?.extraRules.orEmpty().map { taxSetting ->
                CustomAmountItem(
                    taxSetting = taxSetting,
                    amount = zeroAmount(cq.defaultCurrency)
                )
            })
        }
        // The lambda ignores the clear-all list and rebuilds the same zero rows from the current
        // config, which is how clearAll resets the rows.
        combineSources(
            this,
            clearAllLiveData,
            sourceOf(presentData(depositAccountViewModel.currencyConfig as LiveData<Resource<DepositAccount>>))
        ) { _, cq ->
            setValue(cq.taxSettings?.extraRules.orEmpty().map { taxSetting ->
                CustomAmountItem(
                    taxSetting = taxSetting,
                    amount = zeroAmount(cq.defaultCurrency)
                )
            })
        }
    }

    fun updateCustomInputWithNewAmount(
        newAmount: MaterialMoney,
        item: CustomAmountItem,
        itemId: String
    ) {
        if (MaterialMoneyHelper.getRawAmount(newAmount) > MAX_AMOUNT) {
            _maxAmountReachedEvent.postValue(Unit)
            return
        }

        // Zeroing a row that has no product changes nothing.
        if (MaterialMoney.isZero(newAmount.amount)) {
            val amounts = customAmounts.value
            item.product?.let { product ->
                customAmountsMerger.postValue(withZeroAmount(item))
                _removeItemEvent.postValue(product)
                // True when no other row in the snapshot taken before this change has a product,
                // or there is no snapshot at all, and only then is the shared description dropped.
                if (amounts?.none { it != item && it.product != null } != false) {
                    itemDescription = null
                }
            }
        } else if (!MaterialMoney.isZero(item.amount.amount)) {
            // A nonzero current amount marks an existing entry; only a row that holds a product is
            // updated, its product's amount changed in place before the row is rebuilt around it.
            item.product?.let { product ->
                product.amount = newAmount
                val newCustomAmounts = replaceItem(item, product)
                customAmountsMerger.postValue(newCustomAmounts)

                _updateItemEvent.postValue(product)
            }
        } else {
            // Reached when the row is at zero and the new amount is not, so a new product is
            // created for this row.
            idCounter--
            val newItem = CustomProduct(
                idCounter,
                itemId,
                newAmount
            )
            newItem.description = itemDescription
            taxesLiveData.postValue(
                Pair(
                    newItem,
                    mutableListOf<InventoryTax>().apply {
                        // Only a ValueTaxSetting yields a tax, built from its expectedAmount; any
                        // other or absent setting posts an empty list.
                        item.taxSetting?.let {
                            if (it is ValueTaxSetting) add(ConfiguredTax(it, it.expectedAmount))
                        }
                    }
                )
            )

            // Needs rows already delivered, since !! throws on null. toMutableList copies only the
            // list, so setting amount and product here also changes the row object inside the
            // currently delivered list.
            val newCustomAmounts = customAmounts.value!!.toMutableList().apply {
                val index = indexOf(item)
                this[index].amount = newAmount
                this[index].product = newItem
            }

            customAmountsMerger.postValue(newCustomAmounts)

            _addNewItemEvent.postValue(newItem)
        }
    }

    val customAmounts: LiveData<List<CustomAmountItem>> = customAmountsMerger

    private fun zeroAmount(currency: Currency) = MaterialMoney(0.0, currency)

    /**
     * Copies the current rows and puts a new row with the product and its amount at oldItem's
     * position; a row missing from the current value gives index -1 and the assignment throws.
     */
    private fun replaceItem(
        oldItem: CustomAmountItem,
        newItem: CustomProduct
    ): List<CustomAmountItem> = customAmounts.value!!.toMutableList().apply {
        val index = indexOf(oldItem)
        this[index] = CustomAmountItem(oldItem.taxSetting, newItem.amount, newItem)
    }

    /**
     * Rebuilds oldItem's row from its tax setting and a zero amount in the default currency; when
     * the config is not present, the return leaves the copy unchanged.
     */
    private fun withZeroAmount(oldItem: CustomAmountItem): List<CustomAmountItem> = customAmounts.value!!.toMutableList().apply {
        val index = indexOf(oldItem)
        this[index] = CustomAmountItem(
            taxSetting = oldItem.taxSetting,
            amount = (depositAccountViewModel.currencyConfig as LiveData<Resource<DepositAccount>?>)
                .value
                ?.takeIf { it.status == Resource.Status.Present }
                ?.let { response ->
                    MaterialMoney(0.0, response.let {
                        if (it.status == Resource.Status.Present) {
                            it.data!!
                        } else {
                            throw IllegalArgumentException("No se puede acceder a Data cuando no es isPresent")
                        }
                    }.defaultCurrency)
                } ?: return@apply
        )
    }

    val addNewItemEvent: LiveEvent<CustomProduct> = _addNewItemEvent

    val updateItemEvent: LiveEvent<CustomProduct> = _updateItemEvent

    val removeItemEvent: LiveEvent<CustomProduct> = _removeItemEvent

    /**
     * Emits the rows that held products when clearAll ran.
     */
    val clearAllEvent: LiveDataEvent<List<CustomAmountItem>> = LiveDataEvent(clearAllLiveData)

    val updateDescriptionEvent: LiveEvent<List<CustomProduct>> = _updateDescriptionEvent

    fun addDescription() {
        _goToAddDescriptionEvent.postValue(itemDescription)
    }

    // Indica si algún item ya tiene un producto creado
    val canAddDescription: LiveData<Boolean>
        get() = Transformations.map(customAmountsMerger) { amounts ->
            amounts.any { it.product != null }
        }

    val maxAmountReachedEvent: LiveEvent<Unit> = _maxAmountReachedEvent

    val goToAddDescriptionEvent: LiveEvent<String?> = _goToAddDescriptionEvent

    fun onItemsDescriptionChanged(description: String) {
        itemDescription = description

        // ArrayList copies only the list; the products are the same objects, so their descriptions
        // are set in place before both the rows and the product list are posted.
        val updatedItems = customAmountsMerger.value?.let { ArrayList(it) } ?: arrayListOf()
        updatedItems.forEach { customAmountItem ->
            customAmountItem.product?.description = itemDescription
        }
        customAmountsMerger.postValue(updatedItems)
        _updateDescriptionEvent.postValue(updatedItems.mapNotNull { it.product })
    }

    fun clearAll() {
        val updatedItems = customAmountsMerger.value
        // Only rows with products are posted, into the same source whose combine lambda resets
        // every row.
        clearAllLiveData.postValue(updatedItems?.filter { it.product != null })
        itemDescription = null
    }

    fun onSaleCartChanged(cart: MaterialSaleCart) {
        // Nothing happens before rows exist. Each row with a product is checked against the cart:
        // kept, updated to the cart's amount, or zeroed.
        var newCustomAmountList = customAmounts.value ?: return
        var noItemInCart = true
        newCustomAmountList.forEach { customAmountItem ->
            customAmountItem.product?.let { createdItem ->
                if (cart.contains(createdItem)) {
                    // Picks the cart's own copy of the product, matched by id, whose amount may
                    // differ from the row's.
                    val quantityCreatedItem =
                        cart.items
                            .filterKeys { it is CustomProduct && it.id == createdItem.id }
                            .keys
                            .first() as CustomProduct
                    if (customAmountItem.amount != quantityCreatedItem.amount) {
                        // Each replacement reads customAmounts.value again, which the posts here
                        // have not updated yet, so only its changed row is carried into the list
                        // built so far.
                        newCustomAmountList = newCustomAmountList.takeRow(
                            replaceItem(customAmountItem, quantityCreatedItem),
                            customAmountItem
                        )
                    }
                    noItemInCart = false
                } else {
                    // A product no longer in the cart turns its row back into a zero row.
                    newCustomAmountList = newCustomAmountList.takeRow(
                        withZeroAmount(customAmountItem),
                        customAmountItem
                    )
                }
            }

        }
        customAmountsMerger.postValue(newCustomAmountList)

        // Also true when no row had a product at all.
        if (noItemInCart) {
            itemDescription = null
        }
    }

    /**
     * The index comes from the receiver, so both lists must keep rows at the same positions; for
     * example, with rows [A, B, C] and B changed, only updated[1] is copied in, keeping an earlier
     * change to A.
     */
    private fun List<CustomAmountItem>.takeRow(
        updated: List<CustomAmountItem>,
        oldItem: CustomAmountItem
    ): List<CustomAmountItem> {
        val index = indexOf(oldItem)
        return toMutableList().apply { this[index] = updated[index] }
    }

    /**
     * Holds only the latest product and its taxes, so an observer attaching after two creations
     * sees only the second.
     */
    fun getInventoryTaxes(): LiveData<Pair<CustomProduct, List<InventoryTax>>> = taxesLiveData

    /**
     * Emits, as an event, the default currency of each present config.
     */
    val selectedCurrency: LiveDataEvent<Currency> = LiveDataEvent(
        Transformations.map(
            presentData(depositAccountViewModel.currencyConfig as LiveData<Resource<DepositAccount>>)
        ) { response -> response.defaultCurrency }
    )

}
