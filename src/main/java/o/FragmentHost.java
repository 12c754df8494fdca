/*
 * Declares two contracts. Callbacks gathers lifecycle, enabled-state, intent, message and loading
 * hooks. Navigator, itself a BaseView, gathers navigation, progress and error-display operations.
 * setNavigator and bind are how a Callbacks implementation receives its Navigator and HostBinding.
 */
package o;

import android.content.Context;
import android.content.Intent;

import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public interface FragmentHost {

    /**
     * Because this extends Serializable, every field of an implementation must be serializable
     * too, or Java serialization fails with NotSerializableException.
     */
    public interface Callbacks extends Serializable {
        boolean isReady();

        boolean isEnabled();

        void setEnabled(boolean p0);

        void attach(Context p0);

        void bind(HostBinding p0);

        void onRefresh();

        void onResume();

        void handleIntent(Intent p0);

        void onStart();

        void onPause();

        void onStop();

        Class<?> getTargetClass();

        void onCreate();

        void setNavigator(Navigator p0);

        void onDestroy();

        void onBackPressed();

        String getTag();

        void showMessage(String p0, String p1);

        void showLoading();

        void hideLoading();

        void finish();
    }

    public interface Navigator extends BaseView {
        void showProgress();

        void showAmount(String p0, Long p1);

        void openIntent(Intent p0);

        void openIntentForResult(Intent p0);

        void hideProgress();

        void showError(String p0);

        void showErrorDialog(ErrorInfo2.Kind p0, String p1, String p2);

        void navigateBack();

        void openLogin(MaterialLoginData p0);

        /**
         * Returns a BaseView even though Navigator is itself one, so the returned view may be a
         * different object.
         */
        BaseView getView();

        // Opens a screen whose class is resolved by name through reflection.
        void openScreen(String p0, String p1, String p2) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

        void openHome();

        void openSettings();

        void closeScreen();

        void refresh();
    }
}
