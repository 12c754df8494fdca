package o;

import com.model.ixvaza.model.MaterialLoginData;

/**
 * Told how a request made for the logged-in merchant ended.
 */
public interface LoginCallback {
    void onSuccess(MaterialLoginData loginData);

    void onError(ErrorResult errorResult);
}
