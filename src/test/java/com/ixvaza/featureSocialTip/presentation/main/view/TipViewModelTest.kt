package com.ixvaza.featureSocialTip.presentation.main.view

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.ixvaza.featureSocialTip.api.model.PercentageTip
import com.ixvaza.featureSocialTip.api.model.SocialTipNavigationRequest
import com.ixvaza.featureSocialTip.api.model.TipTransaction
import com.ixvaza.featureSocialTip.presentation.main.mapper.ChipTipMapper
import com.ixvaza.featureSocialTip.presentation.main.mapper.TaxDetailMapper
import com.ixvaza.featureSocialTip.repository.SocialTipRepository
import com.ixvaza.featureSocialTip.service.SocialTipService
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import common.ErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.CheckoutConfig
import o.CheckoutFacturator
import o.CircularDrawingDelegate
import o.Currency2
import o.TextTriple
import o.TipConfiguration
import o.TipFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.appConfiguration
import support.double

/** Tip (job 1's tip step): the configured tip option comes selected, "no tip" only when none is; a failed tip request is shown, and a lapsed session ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TipViewModelTest {

    private var expired = 0

    private fun tipScreen(preselection: CircularDrawingDelegate?, answer: RepositoryResponse<TextTriple, Nothing>? = null): TipViewModel {
        val configuration = appConfiguration { tipConfiguration = TipConfiguration(true, preselection) }
        val repository = double<SocialTipRepository> { _, _ -> answer ?: kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
        val service = SocialTipService(double { name, _ -> if (name == "expireSession") expired++; null }, repository, CoroutineScope(Dispatchers.Unconfined))
        val request = SocialTipNavigationRequest(CheckoutFacturator(CheckoutConfig(Currency2("ARS", "$"))),
            Gson().fromJson("""{"currencyConfig":{"currency":{"info":{"code":"ARS"}}}}""", MaterialLoginData::class.java), MaterialSaleCart())
        return TipViewModel.create(request, service, configuration, ChipTipMapper(configuration), TaxDetailMapper()).apply {
            showTipInformation.observeForever {}
            navigateToCustomTip.observeForever {}
            error.observeForever {}
        }
    }

    private val tips = TipTransaction(true, listOf(PercentageTip(10, 100.0), PercentageTip(15, 150.0)), 500.0, 30)

    @Test
    fun theConfiguredTipComesSelectedAndNoTipOnlyWhenNoneIs() {
        val preselected = tipScreen(CircularDrawingDelegate.Preselected(1))
        preselected.showTipData(tips)
        val chips = preselected.showTipInformation.value!!.tipChips
        assertEquals(listOf(TipFormat.NONE, TipFormat.PERCENTAGE, TipFormat.PERCENTAGE), chips.map { it.tipFormat })
        assertEquals(listOf(0, 10, 15), chips.map { it.percentage })
        assertEquals(listOf(false, false, true), chips.map { it.isSelected })

        val plain = tipScreen(null)
        plain.showTipData(tips)
        assertEquals(listOf(true, false, false), plain.showTipInformation.value!!.tipChips.map { it.isSelected })

        plain.showTipData(tips.copy(enable = false, maxAmount = 800.0, maxPercentage = 40))
        plain.navigateToCustomTip()
        val custom = plain.navigateToCustomTip.value!!.tipConfiguration
        assertEquals(800.0, custom.maxTipAmount, 0.0)
        assertEquals(40, custom.maxTipPercentage)
    }

    @Test
    fun aFailedTipRequestIsShownAndALapsedSessionEnds() {
        val refused = tipScreen(null, RepositoryResponse.Error.Response("busy"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ErrorModel.HttpFailure("busy"), refused.error.value!!.value)
        assertEquals(0, expired)

        val lapsed = tipScreen(null, RepositoryResponse.Error.Authentication())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lapsed.error.value!!.value is ErrorModel.Generic)
        assertEquals(1, expired)
    }
}
