package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.mpossdk.R;

/** View binding of layout/login_image_logos: the login screen's logo image, included by material_login_wo_register. */
public final class LoginImageLogosBinding {
    private final AppCompatImageView rootView;

    private LoginImageLogosBinding(AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    public static LoginImageLogosBinding inflate(LayoutInflater layoutInflater) {
        return LoginImageLogosBinding.inflate(layoutInflater, null, false);
    }

    public static LoginImageLogosBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.login_image_logos, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return LoginImageLogosBinding.bind(view);
    }

    public static LoginImageLogosBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LoginImageLogosBinding((AppCompatImageView) view);
    }
}
