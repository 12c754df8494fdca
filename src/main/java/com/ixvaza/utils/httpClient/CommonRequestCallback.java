/*
 * Adapts Retrofit callbacks for a screen implementing RequestView. Every outcome first stops the
 * loading indicator. A 2xx response then goes to the subclass's onSuccess, while HTTP errors and
 * transport failures become ApiError messages. A 401 goes to onExpiredSession instead of onError,
 * and the Context is used only to reach resources for those messages.
 */
package com.ixvaza.utils.httpClient;

import android.content.Context;

import com.ixvaza.api.ApiError;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public abstract class CommonRequestCallback<T> implements Callback<T> {

    private RequestView requestInterface;
    private Context mContext;

    public CommonRequestCallback(RequestView requestInterface, Context mContext) {
        this.requestInterface = requestInterface;
        this.mContext = mContext;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // onError also calls stopLoading, so an unsuccessful response stops loading twice.
        requestInterface.stopLoading();
        if (response.isSuccessful()) {
            // Retrofit gives a null body for some successful responses such as 204; subclasses
            // receive it as is.
            onSuccess(response.body());
        } else {
            onError(response.code(), response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        requestInterface.stopLoading();
        onError(t);
    }

    public abstract void onSuccess(T response);

    public void onError(int code, ResponseBody errBody) {
        requestInterface.stopLoading();
        if (code == 401) {
            requestInterface.onExpiredSession(ApiError.getErrorMessage(code, errBody, mContext.getResources()));
        } else {
            requestInterface.onError(ApiError.getErrorMessage(code, errBody, mContext.getResources()));
        }
    }

    public void onError(Throwable t) {
        requestInterface.stopLoading();
        requestInterface.onError(ApiError.getErrorMessage(mContext.getResources()));
    }
}
