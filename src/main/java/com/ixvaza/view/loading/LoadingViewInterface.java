/*
 * Contract for a loading indicator that can be shown, with or without a message, then hidden,
 * queried and finished.
 */
package com.ixvaza.view.loading;

/**
 * Loading Interface
 * 
 */
public interface LoadingViewInterface {

    public abstract void show();

    public abstract void show(String msg);

    public abstract void hide();

    public abstract boolean isShowed();

    public abstract void loadingSuccess(String msg);

    public abstract void setText(String loadingMessage);

}
