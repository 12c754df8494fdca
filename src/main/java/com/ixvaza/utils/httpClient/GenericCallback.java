package com.ixvaza.utils.httpClient;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A retrofit callback split into the body of a successful response, an HTTP error and a failed call. */
public abstract class GenericCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(response.code(), response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t);
    }

    public abstract void onSuccess(T response);

    public abstract void onError(int errorCode, ResponseBody errorBody);

    public abstract void onError(Throwable throwable);
}
