/*
 * Keeps a point-of-sale cart as the current value of a lazily created MediatorLiveData and
 * publishes each change as a SaleCartModification that carries the whole cart along with what
 * changed. Cart mutators read the cart from that LiveData, edit its items, percentage discounts or
 * extras while holding a lock object stored on the cart, and then post an added, updated, removed
 * or all-items modification to observers. Tax and product edits go to the inventory service's
 * registry instead, which is changed in place and re-posted as a success result only when a
 * present value exists. The payment button sends a non-empty cart through a CheckoutRequest.
 * Analytics event names are rebuilt at run time by companion helpers that translate character
 * tables through reflectively looked-up static methods.
 */
package com.ixvaza.features.sale.cart.presentation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.AddToCartEvent
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.features.sale.model.CheckoutRequest
import com.ixvaza.features.sale.model.cartModifications.AllItemsModification
import com.ixvaza.features.sale.model.cartModifications.ItemAddedModification
import com.ixvaza.features.sale.model.cartModifications.ItemRemovedModification
import com.ixvaza.features.sale.model.cartModifications.ItemUpdatedModification
import com.ixvaza.features.sale.model.cartModifications.SaleCartModification
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.ActiveMapping
import common.BaseViewModel
import support.CartItem
import o.CurrencyBase
import o.Resource as DataResult
import support.DecodeCursor
import support.DecodeIndex
import o.Discount
import o.FacturatorHolder
import support.AmountDiscount as FixedDiscount
import common.InventoryService
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import o.MappingRegistry
import o.PercentageDiscount
import o.Mapping as Product
import support.ReflectionCache
import o.dataOnly as asLiveData
import common.hasValue
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so instances come from the companion's create function. The cart
 * lives only inside the LiveData value, and every cart accessor reads it from there.
 */
class SaleCartViewModel private constructor(
    val facturatorService: FacturatorHolder,
    val loginDataService: LoginDataService,
    val inventoryService: InventoryService,
    val analyticsLogger: AnalyticsLogger
) : BaseViewModel() {
    /**
     * Stays null until saleCartLiveData is first read or initViewModelWith runs.
     * onRestoreInstanceState treats null as meaning that no cart has been set yet.
     */
    private var mutableSaleCartLiveData: MediatorLiveData<SaleCartModification>? = null
    /**
     * Receives the cart when the payment button is pressed. Listeners attach through
     * observeCheckoutRequest.
     */
    private val checkoutRequest = CheckoutRequest()

    fun onSaveInstanceState(savedState: Bundle) {
        // Reading saleCart creates the LiveData with an empty cart if none exists yet. The cast
        // throws ClassCastException if the cart object is not Serializable at run time.
        savedState.putSerializable(SALE_CART_VM_DATA, saleCart as Serializable)
    }

    fun onRestoreInstanceState(savedState: Bundle) {
        // Restores only when no LiveData exists, so a cart already set by initViewModelWith or by
        // an earlier read is kept. A bundle with no entry under the key yields an empty cart.
        if (mutableSaleCartLiveData == null) {
            val saleCartData = savedState.getSerializable(SALE_CART_VM_DATA) as MaterialSaleCart?
            saleCartLiveData.value = AllItemsModification(saleCartData ?: MaterialSaleCart())
        }
    }

    /**
     * The first read seeds an AllItemsModification of an empty cart, which gives saleCart's
     * non-null assertion a value to read.
     */
    val saleCartLiveData: MediatorLiveData<SaleCartModification>
        get() {
            if (this.mutableSaleCartLiveData == null) {
                this.mutableSaleCartLiveData = MediatorLiveData<SaleCartModification>().apply {
                    value = AllItemsModification(MaterialSaleCart())
                }
            }

            return mutableSaleCartLiveData!!
        }


    fun paymentButtonClicked() {
        // With an empty cart, nothing is posted to the checkout request and no event is logged.
        if (!saleCart.isEmpty()) {
            checkoutRequest.postValue(saleCart)
            analyticsLogger.logEvent(
                CustomEvent(
                    decodePrimary(intArrayOf(), true, byteArrayOf()).intern(),
                    Bundle()
                )
            )
        }
    }

    /**
     * Replaces whatever cart was there. A null argument throws NullPointerException at the
     * assertion, after the LiveData may already have been created without a value.
     */
    fun initViewModelWith(saleCart: MaterialSaleCart?) {
        if (this.mutableSaleCartLiveData == null) {
            this.mutableSaleCartLiveData = MediatorLiveData()
        }
        mutableSaleCartLiveData!!.value = AllItemsModification(saleCart!!)
    }

    private fun postModification(saleCartModification: SaleCartModification) {
        // Goes through LiveData.setValue, so observers are notified synchronously, and callers
        // must be on the main thread.
        saleCartLiveData.value = saleCartModification
    }

    fun observeSaleCart(lifecycleOwner: LifecycleOwner, observer: Observer<SaleCartModification>) {
        saleCartLiveData.observe(lifecycleOwner, observer)
    }

    fun observeCheckoutRequest(
        lifecycleOwner: LifecycleOwner,
        observer: CheckoutRequest.PaymentButtonClickInterface
    ) {
        // Only the first listener is attached. Later calls are ignored, whatever their lifecycle
        // owner, for as long as checkoutRequest still has an observer.
        if (!checkoutRequest.hasObservers()) {
            checkoutRequest.observe(lifecycleOwner, observer)
        }
    }

    fun clearSaleCart() {
        val cart = saleCart
        // The lock object is stored on the cart itself, so every mutator here that synchronizes on
        // it shares one monitor. It is created the first time any of them needs it.
        if (cart.lock == null) {
            cart.lock = Any()
        }
        synchronized(cart.lock!!) {
            cart.items.clear()
            cart.discounts.clear()
            cart.extras.clear()
        }
        // Posts the whole cleared cart, so observers redraw everything rather than a single row.
        postModification(AllItemsModification(saleCart))
    }

    fun saleCartIsEmpty(): Boolean {
        return saleCart.isEmpty()
    }

    fun addTaxesForCustomProduct(product: ActiveMapping, taxes: List<CurrencyBase>) {
        val inventory = inventoryService.inventory
        // Nothing happens when the inventory has no value. A value whose status is not Present
        // makes require throw IllegalArgumentException with the given message.
        if (inventory.hasValue()) {
            val result = inventory.value!!
            require(result.status == DataResult.Status.Present) { "No se puede acceder a Data cuando no es isPresent" }
            val registry = result.data!!
            // Sets or replaces the tax list for this product in the registry's map.
            registry.taxRegistry.productTaxes[product] = taxes
            // The same registry object is wrapped in a new success result and posted with
            // postValue, so observers hear of the in-place edit on a later main-thread pass.
            inventory.postValue(DataResult.success(registry))
        }
    }

    fun clearTaxesForItem(product: Product) {
        val inventory = inventoryService.inventory
        if (inventory.hasValue()) {
            val result = inventory.value!!
            require(result.status == DataResult.Status.Present) { "No se puede acceder a Data cuando no es isPresent" }
            val registry = result.data!!
            // Takes the product out of the tax registry and then re-posts the registry, following
            // the same guard as addTaxesForCustomProduct.
            registry.taxRegistry.remove(product)
            inventory.postValue(DataResult.success(registry))
        }
    }

    fun clearTemporaryItemTaxes() {
        val inventory = inventoryService.inventory
        if (inventory.hasValue()) {
            val result = inventory.value!!
            require(result.status == DataResult.Status.Present) { "No se puede acceder a Data cuando no es isPresent" }
            val registry = result.data!!
            // Swaps in a fresh HashMap, which drops every per-product tax entry at once instead of
            // removing them one by one.
            registry.taxRegistry.productTaxes = HashMap()
            inventory.postValue(DataResult.success(registry))
        }
    }

    fun addProduct(product: Product) {
        val inventory = inventoryService.inventory
        if (inventory.hasValue()) {
            val result = inventory.value!!
            require(result.status == DataResult.Status.Present) { "No se puede acceder a Data cuando no es isPresent" }
            val registry = result.data!!
            // Keyed by the id's string form, so adding a product whose id is already present
            // replaces the earlier mapping.
            registry.mappings[product.id.toString()] = product
            inventory.postValue(DataResult.success(registry))
        }
    }

    fun addItem(item: Product?) {
        // A null argument throws at the assertion, and a Product that is not a CartItem throws
        // ClassCastException before anything is posted.
        saleCart.add(item!! as CartItem)
        postModification(ItemAddedModification(item, saleCart))
    }

    fun updateItem(item: ActiveMapping?) {
        val cart = saleCart
        item!!
        if (cart.lock == null) {
            cart.lock = Any()
        }
        synchronized(cart.lock!!) {
            // Replaces the cart entry with the same product id, keeping its quantity
            for ((product, quantity) in cart.items) {
                // Matches on id rather than on object equality, so an edited copy of a product
                // takes the place of the old key while keeping its quantity. For example, with
                // A(id 7) mapped to 3 and an incoming A' with id 7, A is removed and A' is stored
                // with quantity 3.
                if (product.id == item.id) {
                    cart.items.remove(product)
                    cart.items[item] = quantity
                    // The loop stops right after the map is changed, so iteration never continues
                    // over a map that was modified during the loop.
                    break
                }
            }
        }
        // The update is posted even when no entry matched. In that case the cart is unchanged and
        // the quantity is whatever quantityOf reports for the item.
        postModification(
            ItemUpdatedModification(
                item as CartItem,
                saleCart.quantityOf(item),
                saleCart
            )
        )
    }

    fun updateItemQuantity(item: Product?, quantity: Int) {
        // The posted quantity is read back from the cart after setQuantity rather than taken from
        // the argument, so observers see the value the cart actually stores.
        saleCart.setQuantity(item!!, quantity)
        postModification(
            ItemUpdatedModification(
                item as CartItem,
                saleCart.quantityOf(item),
                saleCart
            )
        )
    }

    fun clearItem(item: CartItem?) {
        // A null item throws at the assertion before the cart is touched. The removal is posted
        // before the analytics event is logged.
        saleCart.remove(item!!)
        postModification(ItemRemovedModification(item, saleCart))
        analyticsLogger.logEvent(
            CustomEvent(
                decodeSecondary(byteArrayOf(), ((Process.getThreadPriority(0) + 20) shr 6) + 127, null, null).intern(),
                Bundle()
            )
        )
    }

    fun addDiscount(discount: Discount?) {
        val cart = saleCart
        discount!!
        if (cart.lock == null) {
            cart.lock = Any()
        }
        synchronized(cart.lock!!) {
            // Percentage discounts are stored in discounts and fixed-amount discounts in extras,
            // and contains checks skip duplicates. Any other Discount subtype is not stored, yet
            // an added modification is still posted for it.
            if (discount is PercentageDiscount) {
                if (!cart.discounts.contains(discount)) {
                    cart.discounts.add(discount)
                }
            } else if (discount is FixedDiscount) {
                if (!cart.extras.contains(discount)) {
                    cart.extras.add(discount)
                }
            }
        }
        // The cast requires every discount passed in to also be a CartItem, or ClassCastException
        // is thrown after the cart has already changed.
        postModification(ItemAddedModification(discount as CartItem, saleCart))
    }


    fun updateLoginData(loginData: MaterialLoginData) {
        // A missing or non-Present login value counts as null, so in that case any incoming
        // loginData is sent to update.
        val currentLoginData = loginDataService.loginData.value
            ?.takeIf { it.status == DataResult.Status.Present }
            ?.let { it.data!! }
        // Calls update only when the data differs from the current present value, comparing with
        // the class's equals.
        if (loginData != currentLoginData) loginDataService.update(loginData)
    }

    val saleCart: MaterialSaleCart
        get() = saleCartLiveData.value!!.cart

    val inventoryLiveData: LiveData<MappingRegistry>
        get() = inventoryService.inventory.asLiveData()


    fun logScreen() {
        // The screen and class names passed to the event come from the companion decoders and are
        // interned.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decodePrimary(intArrayOf(), true, byteArrayOf()).intern(),
                decodeSecondary(byteArrayOf(), Color.alpha(0) + 127, null, null).intern()
            )
        )
    }

    fun logAddedProduct(product: Product, productSource: String) {
        // An invalid amount, as judged by MaterialMoney.isInvalidAmount, is reported as 0.0, and a
        // null product name is reported as an empty string.
        val price = product.price
        analyticsLogger.logEvent(
            AddToCartEvent(
                product.name
                    ?: "",
                productSource,
                if (MaterialMoney.isInvalidAmount(price)) 0.0 else price
            )
        )
    }

    fun logAddButtonClicked() {
        // The event name is produced by decodeSecondary, using an offset expression built from a
        // platform call.
        analyticsLogger.logEvent(
            CustomEvent(
                decodeSecondary(byteArrayOf(), 127 - (ViewConfiguration.getLongPressTimeout() shr 16), null, null).intern(),
                Bundle()
            )
        )
    }

    fun logCatalogueScreen() {
        // Both names come from decodeSecondary, each with an offset expression built from platform
        // calls on constant arguments.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decodeSecondary(byteArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 128, null, null).intern(),
                decodeSecondary(byteArrayOf(), 127 - TextUtils.getTrimmedLength(""), null, null).intern()
            )
        )
    }

    fun logCustomAmountScreen() {
        // The two names differ only in the reverse flag passed to decodePrimary.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decodePrimary(intArrayOf(), true, byteArrayOf()).intern(),
                decodePrimary(intArrayOf(), false, byteArrayOf()).intern()
            )
        )
    }

    fun logCatalogTabSelected() {
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decodeSecondary(byteArrayOf(), 127 - Color.green(0), null, null).intern(),
                decodeSecondary(byteArrayOf(), 127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, null).intern()
            )
        )
    }

    fun logShoppingCartSelected() {
        // The sign of the minimum volume, as -1, 0 or 1, is added to 127 to form the decoder's
        // offset.
        val minVolume = AudioTrack.getMinVolume()
        analyticsLogger.logEvent(
            ScreenViewEvent(
                decodePrimary(intArrayOf(), true, byteArrayOf()).intern(),
                decodeSecondary(
                    byteArrayOf(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127,
                    null,
                    null
                ).intern()
            )
        )
    }

    /**
     * Holds the tables and flags used by the decoders. Because reverseBytesMode is true,
     * decodeSecondary returns from its byte-array branch before reaching the other two.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val METHOD_NAME_SEED = 93
        private val primaryTable = charArrayOf()
        private val secondaryTable = charArrayOf()
        private val reverseCharsMode = true
        private val charOffset = -5208724
        private val reverseBytesMode = true

        /**
         * Computed once when the class initializes, so onSaveInstanceState and
         * onRestoreInstanceState always use the same bundle key.
         */
        @JvmField
        val SALE_CART_VM_DATA: String =
            decodePrimary(intArrayOf(), true, byteArrayOf(0, 0, 1, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1)).intern()

        fun create(
            facturatorService: FacturatorHolder,
            loginDataService: LoginDataService,
            inventoryService: InventoryService,
            analyticsLogger: AnalyticsLogger
        ): SaleCartViewModel {
            // Passes the four services straight to the private constructor.
            return SaleCartViewModel(facturatorService, loginDataService, inventoryService, analyticsLogger)
        }

        // Looks up a static method once per key, then calls it; reflection failures are unwrapped to their cause
        private inline fun callCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The cache is shared by key across every call site, so the lookup lambda runs
                // only when that key has no entry yet.
                var method = ReflectionCache.cache[key]
                if (method == null) {
                    method = lookup()
                    ReflectionCache.cache[key] = method
                }
                // Invoked with a null receiver, so each looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps failures thrown by the target in an exception whose cause is
                // that failure, so the cause is rethrown. Errors that have no cause, such as
                // lookup failures, are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the seed bytes; each byte becomes one char
        private fun decodeMethodName(seed: Byte, count: Short, offset: Byte): String {
            // Builds count*4+1 characters. For example, count 2 gives last 8 and so nine bytes,
            // and offset 1 starts reading the source at index 0.
            val last = count * 4
            var index = 4 - offset * 4
            val source = methodNameBytes
            // The first byte comes from the seed. Each later byte is the previous one plus the
            // next source byte, a running sum that wraps when it is converted to a byte.
            var value = 121 - seed
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to its unsigned value before conversion, so values above
                    // 127 become characters U+0080 through U+00FF instead of negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
                index++
            }
        }

        // keys holds start, length, shift and rotation into the primary table
        private fun decodePrimary(keys: IntArray, reverse: Boolean, mask: ByteArray?): String {
            // The steps run in a fixed order: translate the whole table, copy a slice, mask,
            // rotate, reverse, then subtract the shift. Changing that order changes the resulting
            // string.
            val cursor = DecodeIndex()
            val start = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = primaryTable
            val translatedTable = CharArray(table.size)
            // Every table character is passed through a cached static method taking an int, and
            // the results form the table the later steps read.
            for (index in table.indices) {
                translatedTable[index] = callCached(-647888390, arrayOf<Any?>(table[index].code)) {
                    val owner = ReflectionCache.loadClass(
                        4 - Drawable.resolveOpacity(0, 0),
                        KeyEvent.getDeadChar(0, 0) + 1435,
                        View.MeasureSpec.getMode(0).toChar()
                    ) as Class<*>
                    val first = (methodNameBytes[1] + 1).toByte()
                    val second = (first - 2).toByte()
                    owner.getMethod(decodeMethodName(first, second.toShort(), second), Int::class.javaPrimitiveType)
                } as Char
            }
            table = translatedTable
            var chars = CharArray(length)
            // Copies length characters starting at start. The slice must fit inside the table, or
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    // A mask byte of 1 selects one two-argument method and any other byte selects
                    // another. Both receive the current character and the previous output
                    // character, so each result depends on the one before it.
                    if (mask[cursor.index] == 1.toByte()) {
                        masked[position] = callCached(-2099486902, arrayOf<Any?>(chars[cursor.index].code, previous.code)) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(
                                24 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1336,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val first = 3.toByte()
                            val second = (first - 3).toByte()
                            owner.getMethod(
                                decodeMethodName(first, second.toShort(), second),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    } else {
                        masked[position] = callCached(-195520454, arrayOf<Any?>(chars[cursor.index].code, previous.code)) {
                            val owner = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getTouchSlop() shr 8),
                                TextUtils.lastIndexOf("", '0', 0) + 1474,
                                Color.red(0).toChar()
                            ) as Class<*>
                            val first = (methodNameBytes[1] - 1).toByte()
                            owner.getMethod(
                                decodeMethodName(first, first.toShort(), first),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    // Chains the output so the next position's method receives this result as its
                    // previous value.
                    previous = masked[cursor.index]
                    // Advances the cursor
                    callCached(470937585, arrayOf<Any?>(cursor, cursor)) {
                        val owner = ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0) + 4,
                            TextUtils.getCapsMode("", 0, 0) + 1489,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val first = methodNameBytes[1]
                        val second = (first - 1).toByte()
                        owner.getMethod(decodeMethodName(first, second.toShort(), second), Any::class.java, Any::class.java)
                    }
                }
                chars = masked
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Moves the first rotation characters to the end. For example, "abcde" with
                // rotation 2 gives split 3 and becomes "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                // Writes the characters back to front into a new array.
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Lowers each character code by keys[2], and only when that value is positive.
                    chars[cursor.index] = chars[cursor.index] - keys[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Decodes from whichever source the mode flags select, reading it back to front
        private fun decodeSecondary(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            val cursor = DecodeCursor()
            var table = secondaryTable
            val translatedTable = CharArray(table.size)
            for (index in table.indices) {
                // Translates every secondary table character through a cached static method before
                // any lookup is done.
                translatedTable[index] = callCached(398342046, arrayOf<Any?>(table[index].code)) {
                    (ReflectionCache.loadClass(
                        10 - KeyEvent.normalizeMetaState(0),
                        View.resolveSizeAndState(0, 0, 0) + 74,
                        (31282 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                } as Char
            }
            table = translatedTable
            // The subtraction key is taken from a cached method applied to charOffset, and the
            // same key is used for every output character.
            val key = callCached(-648424628, arrayOf<Any?>(charOffset)) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val owner = ReflectionCache.loadClass(
                    TextUtils.getCapsMode("", 0, 0) + 4,
                    KeyEvent.getModifierMetaStateMask().toByte() + 1436,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
                ) as Class<*>
                val first = (METHOD_NAME_SEED and 0x36).toByte()
                val second = (methodNameBytes[1] - 1).toByte()
                owner.getMethod(decodeMethodName(first, second.toShort(), second), Int::class.javaPrimitiveType)
            } as Int
            if (reverseBytesMode) {
                cursor.length = bytes.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Reads the bytes from last to first. Each byte plus offset is used as an
                    // index into the translated table, and the key is subtracted from the
                    // character found. For example, with three bytes, output 0 comes from byte 2.
                    decoded[cursor.index] = table[bytes[cursor.length - 1 - cursor.index] + offset] - key
                    // Advances the cursor
                    callCached(-1829869348, arrayOf<Any?>(cursor, cursor)) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1489,
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        val second = (methodNameBytes[1] - 1).toByte()
                        owner.getMethod(decodeMethodName(22.toByte(), second.toShort(), second), Any::class.java, Any::class.java)
                    }
                }
                return String(decoded)
            }
            if (reverseCharsMode) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Same as the byte branch, except that the offset is subtracted from each
                    // character code instead of added.
                    decoded[cursor.index] = table[chars[cursor.length - 1 - cursor.index].code - offset] - key
                    // Advances the cursor
                    callCached(-1829869348, arrayOf<Any?>(cursor, cursor)) {
                        val owner = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 4,
                            1489 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val second = (methodNameBytes[1] - 1).toByte()
                        owner.getMethod(decodeMethodName(22.toByte(), second.toShort(), second), Any::class.java, Any::class.java)
                    }
                }
                return String(decoded)
            }
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // The int branch advances its cursor directly, with no reflective call, and
                // subtracts the offset the way the character branch does.
                decoded[cursor.index] = table[ints[cursor.length - 1 - cursor.index] - offset] - key
                cursor.index++
            }
            return String(decoded)
        }
    }
}
