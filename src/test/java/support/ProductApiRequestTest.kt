package support

import android.app.Application
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response

/** Guards the product list's delete and move-to-category answers (ProductApiRequest's callbacks, job: inventory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductApiRequestTest {
    private val heard = mutableListOf<String>()
    private val request = ProductApiRequest(double { name, args -> heard += (listOf(name) + args).joinToString(" "); null }, null, null)
    private val resources = RuntimeEnvironment.getApplication().resources
    private val call: Call<JsonObject> = double()

    private fun refusal(code: Int, body: String) = Response.error<JsonObject>(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun aDoneRequestUpdatesTheListAndARefusalShowsTheServersMessageOrEndsTheSession() {
        val ids = arrayListOf(3, 9)
        assertEquals("3,9", ProductApiRequest.joinIds(ids))
        ProductApiRequest.DeleteProductsCallback(request, resources, ids).onResponse(call, Response.success(JsonObject()))
        ProductApiRequest.ChangeCategoryCallback(request, resources, ids, "Drinks").onResponse(call, Response.success(JsonObject()))
        ProductApiRequest.ChangeCategoryCallback(request, resources, ids, "Drinks")
            .onResponse(call, refusal(422, """{"response":{"message":"Category in use"}}"""))
        ProductApiRequest.DeleteProductsCallback(request, resources, ids).onResponse(call, refusal(401, "{}"))
        assertEquals(listOf("hideLoading", "onProductsDeleted [3, 9]", "hideLoading", "assignCategoryToSelection Drinks",
            "hideLoading", "showMessage Category in use", "hideLoading", "onSessionExpired"), heard)
    }
}
