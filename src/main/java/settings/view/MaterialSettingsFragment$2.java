/*
 * Keeps a switch in step with the server's feedback setting: each change shows the loading popup
 * and enqueues the enable or disable call from SettingsInterface. A successful response records
 * the new value in the fragment's login data; an unsuccessful response or a network failure puts
 * the switch back. The popup is hidden on every callback path.
 */
package settings.view;

import android.util.Log;
import android.widget.CompoundButton;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.SettingsInterface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MaterialSettingsFragment$2 implements CompoundButton.OnCheckedChangeListener {
    final MaterialSettingsFragment fragment;

    MaterialSettingsFragment$2(MaterialSettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(final CompoundButton button, final boolean checked) {
        fragment.showLoadingPopUp();
        // The new checked state picks the endpoint, and a fresh service is created for each
        // change.
        Call<ResponseBody> call = checked ? ApiClientModule.getServiceGenerator().createService(SettingsInterface.class).setFeedbackEnabled() :
                ApiClientModule.getServiceGenerator().createService(SettingsInterface.class).setFeedbackDisabled();
        // Logs whether the fragment is attached; the request goes out either way.
        Log.e("isAdded", String.valueOf(fragment.isAdded()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // The listener is removed before setChecked so the revert does not re-enter
                    // onCheckedChanged and send the opposite request; this same listener is
                    // reattached afterwards.
                    button.setOnCheckedChangeListener(null);
                    button.setChecked(!checked);
                    button.setOnCheckedChangeListener(MaterialSettingsFragment$2.this);
                } else {
                    // Local state changes only after the server accepts the change, so a rejected
                    // toggle leaves feedbackEnabled untouched.
                    MaterialSettingsFragment.getLoginData(fragment).readerSettings.feedbackEnabled = checked;
                }
                fragment.hideLoadingPopUp();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                button.setOnCheckedChangeListener(null);
                button.setChecked(!checked);
                button.setOnCheckedChangeListener(MaterialSettingsFragment$2.this);
                fragment.hideLoadingPopUp();
            }
        });
    }
}
