/*
 * Extension functions that turn account types and reader models into Android resource IDs or
 * display text, store the reader-purchased flag, and format fee rules, discounts and amounts as
 * strings. The `when` blocks over class hierarchies cover only the listed subclasses and throw
 * `UnsupportedSubclassException` for any other. Formatting goes through `NumberUtils` and
 * `MaterialMoneyHelper`.
 */
@file:JvmName("MigrationExtensionsKt")
@file:JvmMultifileClass

package utils

import android.content.Context
import android.content.res.Resources
import com.ixvaza.legacy.R
import com.ixvaza.utils.NumberUtils
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.reader.ReaderModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import model.MaterialMoneyHelper
import o.AccountType2
import support.AmountDiscount
import o.AmountSource
import o.AmountSourceA
import o.AmountSourceB
import o.BaseRule
import o.BundleKeys
import o.CurrencyBase
import o.CurrencyConfig
import o.Discount
import o.ExpectedAmountRule
import o.NoOpMoneyConverter
import o.PercentageDiscount
import o.ProportionalFee
import o.ReaderSettings2
import o.SharedPrefsFacade
import support.UnsupportedSubclassException

internal fun AccountType2.getResDrawable(): Int =
    when (this) {
        AccountType2.OCCASIONAL -> R.drawable.icn_account_occasional
        AccountType2.PROFESSIONAL -> R.drawable.icn_account_professional
        // `COMPANY` gets the professional icon because there is no separate company drawable here.
        AccountType2.COMPANY -> R.drawable.icn_account_professional
    }

internal fun AccountType2.getResDescription(): Int =
    when (this) {
        AccountType2.OCCASIONAL -> R.string.monthly_sells_amount_account_occasional
        AccountType2.PROFESSIONAL -> R.string.monthly_sells_amount_account_professional
        // `COMPANY` also reuses the professional description, so only its name (`getResName`) sets
        // it apart.
        AccountType2.COMPANY -> R.string.monthly_sells_amount_account_professional
    }

internal fun AccountType2.getResName(): Int =
    when (this) {
        AccountType2.OCCASIONAL -> R.string.occasional_account
        AccountType2.PROFESSIONAL -> R.string.professional_account
        AccountType2.COMPANY -> R.string.company_account
    }

/**
 * Returns an empty string for any reader model that is not listed, so callers may get blank text
 * rather than an error.
 */
internal fun ReaderSettings2.getSelectedReaderName(resources: Resources): String {
    var readerName = ""
    when (readerModel) {
        ReaderModel.Drd50 -> readerName = resources.getString(R.string.drd50)
        ReaderModel.Bluepad -> readerName = resources.getString(R.string.bluepad)
        ReaderModel.GardazoQposBt -> readerName = resources.getString(R.string.gardazo)
        ReaderModel.GardazoQposMini -> readerName = resources.getString(R.string.gardazo_mini_pinpad)
        ReaderModel.GardazoMagicPos -> readerName = resources.getString(R.string.gardazo_magic_pos)
        else -> {}
    }
    return readerName
}

/**
 * Updates the in-memory field and then persists the same value to a preferences file keyed by
 * index, so index 2 writes to "IxvaZaCommons_2".
 */
internal fun CurrencyConfig.saveReaderWasPurchased(
    readerWasPurchased: Boolean,
    context: Context,
    index: Int
) {
    this.readerWasPurchased = readerWasPurchased
    SharedPrefsFacade.putBoolean(
        BundleKeys.KEY_SAVE_READER_PURCHASED_DATA,
        readerWasPurchased,
        "IxvaZaCommons_$index",
        context
    )
}

fun BaseRule.getName(): String =
    when (this) {
        is ExpectedAmountRule -> {
            // The expected amount is rounded half-up to a whole number before formatting, so 12.5
            // becomes 13 and 12.4 becomes 12. The result gets a "%" suffix and follows the label
            // uppercased in the default locale.
            val percentageAsString =
                "${NumberUtils.getString(BigDecimal(expectedAmount).setScale(0, RoundingMode.HALF_UP).toInt())}%"
            "${label.uppercase(Locale.getDefault())} $percentageAsString"
        }

        is ProportionalFee -> label.uppercase(Locale.getDefault())
        else -> throw UnsupportedSubclassException(
            "Debe implementar el comportamiento para la subclase"
        )
    }

/**
 * Amount discounts get a leading minus sign. Percentages are truncated by `toInt()`, so 12.9 shows
 * as "12%".
 */
fun Discount.getDiscountAmountAsString(): String =
    when (this) {
        is AmountDiscount -> "-${getPositiveDiscountAmountAsString()}"
        is PercentageDiscount -> "${percentage.toInt()}%"
        else -> throw UnsupportedSubclassException(
            "Debe implementar el comportamiento para la subclase"
        )
    }

/**
 * The percentage branch matches `getDiscountAmountAsString`, so only amount discounts differ
 * between the two functions: here they have no minus sign.
 */
fun Discount.getPositiveDiscountAmountAsString(): String =
    when (this) {
        is AmountDiscount -> MaterialMoneyHelper.asString(amount)
        is PercentageDiscount -> "${percentage.toInt()}%"
        else -> throw UnsupportedSubclassException(
            "Debe implementar el comportamiento para la subclase"
        )
    }

/**
 * Both source subclasses share `amountFor`, and any other subclass throws.
 */
fun AmountSource.getAsStringAmount(money: MaterialMoney): String =
    when (this) {
        is AmountSourceA, is AmountSourceB ->
            MaterialMoneyHelper.asString(amountFor(money))
        else -> throw UnsupportedSubclassException(
            "Debe implementar el comportamiento para la subclase"
        )
    }

/**
 * The percentage goes through `NoOpMoneyConverter` before "%" is added.
 */
fun CurrencyBase.getPercentageAsString(money: MaterialMoney): String =
    "${NoOpMoneyConverter().apply(percentageOf(money))}%"
