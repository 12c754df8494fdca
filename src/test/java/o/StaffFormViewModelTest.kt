package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.staff.StaffRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.StaffFields
import support.double

/** Staff v2 (job G.31): the create/edit form checks its fields, creates or updates, and editing oneself ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StaffFormViewModelTest {

    private val calls = mutableListOf<String>()
    private val auth = double<AuthService> { name, _ -> if (name == "getAuthenticated") MutableLiveData(Resource(true)) else calls.add(name) }
    private val login = LoginViewModel(double { _, _ -> MutableLiveData<Any>() }, double(), double(), auth, false, double(), CoroutineScope(Dispatchers.Unconfined))
    private val member = StaffData.Builder().contentDigest(7).staffName("Ana").merchantId("Ana Paz").providerName("ana@example.test").subsystemVersion(3).build()

    private val store = StaffViewModel(object : StaffRepository {
        override fun createUser(staffFields: StaffFields, callback: EventCallback) { calls += "create ${staffFields.names}"; callback.onSuccess() }
        override fun updateUser(id: Int, staffFields: StaffFields, callback: EventCallback) { calls += "update $id"; callback.onSuccess() }
        override fun deleteUser(id: Int, callback: EventCallback) = throw UnsupportedOperationException()
        override fun getStaff(callback: DataCallback<in List<StaffData>>) { calls += "staff"; callback.onDataRetrieved(listOf(member)) }
    }, double(), double { _, args -> (args[0] as DataCallback<List<KeySettings>>).onDataRetrieved(listOf(KeySettings(3, "Cajero", null))) }, auth, login)

    private fun form(id: Int?) = StaffFormViewModel(id, store).also { it.formState.observeForever { }; it.result.observeForever { } }

    @Test
    fun anIncompleteFormIsMarkedAndSendsNothingAndACompleteOneCreatesTheMember() {
        val form = form(null)
        form.formState.value!!.fields.apply { names = " "; email = "ana@" }
        form.save()
        val errors = form.formState.value!!.errors
        assertEquals(listOf(R.string.este_campo_es_obligatorio, R.string.este_campo_es_obligatorio, R.string.Debes_ingresar_un_email_valido),
            listOf(errors.namesError, errors.lastNamesError, errors.emailError))
        assertTrue(calls.none { it.startsWith("create") })

        form.formState.value!!.fields.apply { names = "Ana"; lastNames = "Paz"; email = "ana@example.test" }
        form.save()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("create Ana", "staff"), calls.subList(calls.indexOf("create Ana"), calls.size))
        assertTrue(form.result.value is OperationResult2.Success)
    }

    @Test
    fun editingStartsFromTheMemberAndSavingOneselfEndsTheSession() {
        login.readerSelection = MutableLiveData(Resource.success(com.google.gson.Gson().fromJson("""{"userId":"7"}""", ReaderSettings::class.java)))
        val form = form(7)
        shadowOf(Looper.getMainLooper()).idle()
        val fields = form.formState.value!!.fields
        assertEquals(listOf("Ana", "Paz", "ana@example.test", 3), listOf(fields.names, fields.lastNames, fields.email, fields.role?.id))

        form.save()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("update 7", "expireSession"), calls.filter { it != "staff" })
        assertNull(form.result.value?.takeIf { it is OperationResult2.Success })
    }
}
