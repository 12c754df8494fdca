package o

import android.app.Activity
import android.content.Intent
import com.model.ixvaza.model.MaterialLoginData

/** Hands the (possibly changed) login data back to the screen that started the activity. */
object LoginResultHelper {
    fun finishWithLoginResult(activity: Activity, resultCode: Int, loginData: MaterialLoginData?) {
        activity.setResult(resultCode, Intent().putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData))
    }
}
