package app

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.model.Subsidiary
import com.model.ixvaza.model.MaterialLoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import o.CurrencyConfig
import o.LoginViewModel
import o.ReaderSettings
import o.ReaderSettings2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SelectSubsidiaryFragment
import support.double

/** Guards the branch switch of the settings (SelectSubsidiaryFragment's pick handler): only another branch is asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubsidiarySelectionHandlerTest {
    private val calls = mutableListOf<String>()

    private fun branch(id: Int) = Subsidiary().apply { this.id = id }

    @Test
    fun pickingTheCurrentBranchDoesNothingAndAnotherStartsTheSwitch() {
        val model = LoginViewModel(double { name, _ -> if (name == "getLoginData") MutableLiveData<Any>() else null },
            double { name, args -> calls += "$name ${args[0]}"; null }, double(), double { _, _ -> MutableLiveData(false) },
            false, double(), CoroutineScope(Dispatchers.Unconfined))
        val fragment = SelectSubsidiaryFragment().apply {
            loginData = Gson().let { MaterialLoginData(it.fromJson("{}", ReaderSettings2::class.java),
                it.fromJson("{}", CurrencyConfig::class.java), it.fromJson("{}", ReaderSettings::class.java)) }
            loginData.readerSettings.subsidiary = branch(5)
            loadingView = double { name, _ -> calls += name; null }
            loginViewModel = lazyOf(model)
        }
        val handler = SubsidiarySelectionHandler(fragment)
        handler.invoke(branch(5))
        assertEquals(emptyList<String>(), calls)
        handler.invoke(branch(8))
        assertEquals(listOf("show", "changeSubsidiary 8"), calls)
    }
}
