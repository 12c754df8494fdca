@file:JvmName("MigrationExtensionsKt")
@file:JvmMultifileClass

// The store rows' amount texts (StoreAdapter), part of MigrationExtensionsKt. The InterestBearing branches read
// o.InterestBearing's fields (the CFT is `limit`, the amount `rate`; README).
package utils

import android.content.res.Resources
import com.ixvaza.legacy.R
import com.model.ixvaza.model.MaterialMoney
import model.MaterialMoneyHelper
import o.InterestBearing
import o.Store as DisplayAmount
import support.BlankDisplay
import support.EmptyDisplay
import support.FreeDisplay
import support.InstallmentAmount
import support.NullDisplay
import support.UnsupportedSubclassException

internal fun DisplayAmount.amountToShowFor(
    money: MaterialMoney,
    resources: Resources
): String? {
    // Free, blank, empty and null displays return null so callers show no amount; unknown
    // subclasses throw.
    return when (this) {
        is InterestBearing -> {
            // A zero CFT shows the "no interest" text instead of an amount; any other CFT,
            // negative included, shows the amount in the caller's currency.
            if (limit != 0.0) {
                MaterialMoneyHelper.asString(MaterialMoney(rate, money.currency))
            } else {
                resources.getString(R.string.no_interest)
            }
        }

        is FreeDisplay -> null
        is BlankDisplay -> null
        is EmptyDisplay -> null
        is NullDisplay -> null
        is InstallmentAmount -> {
            // Same rule as InterestBearing, but the amount shown is total, while
            // descriptionToShowFor shows amount; keep the two functions in step when changing
            // either field.
            if (interestRate == 0.0) {
                resources.getString(R.string.no_interest)
            } else {
                MaterialMoneyHelper.asString(
                    MaterialMoney(
                        total,
                        money.currency
                    )
                )
            }
        }
        else -> throw UnsupportedSubclassException(
            "Debe implementar el comportamiento para la subclase"
        )
    }
}

internal fun DisplayAmount.descriptionToShowFor(money: MaterialMoney, resources: Resources): String? {
    return when (this) {
        is InterestBearing -> {
            // Exact double comparison: only a CFT of exactly 0.0 hides the CFT line.
            if (limit != 0.0) {
                "CFT $limit%"
            } else {
                null
            }
        }

        is FreeDisplay -> null
        is BlankDisplay -> null
        is EmptyDisplay -> null
        is NullDisplay -> null
        is InstallmentAmount ->
            resources.getString(
                R.string.you_will_receive, MaterialMoneyHelper.asString(
                    MaterialMoney(
                        amount,
                        money.currency
                    )
                )
            )
        else -> throw UnsupportedSubclassException(
            "Debe implementar el comportamiento para la subclase"
        )
    }
}
