/*
 * Implements the RequestView callbacks by sending loading and success states to a
 * LoadingViewInterface and showing errors in a Snackbar attached to the given view. Both messages
 * stay as empty strings, because nothing here changes them.
 */
package com.ixvaza.utils;

import android.view.View;

import com.ixvaza.utils.httpClient.RequestView;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.google.android.material.snackbar.Snackbar;

public abstract class GenericRequestViewUtil implements RequestView {
    private String successMessage = "";
    private String loadingMessage = "";
    private LoadingViewInterface loadingView;
    private View view;

    public GenericRequestViewUtil(LoadingViewInterface loadingView, View view) {
        this.loadingView = loadingView;
        this.view = view;
    }

    @Override
    public void startLoading() {
        loadingView.show(loadingMessage);
    }

    @Override
    public void stopLoading() {
        loadingView.hide();
    }

    @Override
    public void onError(String errorMessage) {
        // The error shows as a long Snackbar on the stored view, and this method does not hide the
        // loading view.
        Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void stopSuccessLoading() {
        loadingView.loadingSuccess(successMessage);
    }
}
