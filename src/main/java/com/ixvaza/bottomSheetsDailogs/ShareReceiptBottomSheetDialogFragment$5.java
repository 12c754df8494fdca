/*
 * Bottom sheet callback installed by the layout listener. It dismisses the fragment once the sheet
 * reaches STATE_COLLAPSED, which with zero peek height means the user dragged it away. Slide
 * offsets are ignored.
 */
package com.ixvaza.bottomSheetsDailogs;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

final class ShareReceiptBottomSheetDialogFragment$5 extends BottomSheetBehavior.BottomSheetCallback {

    private ShareReceiptBottomSheetDialogFragment fragment;

    ShareReceiptBottomSheetDialogFragment$5(ShareReceiptBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED)
            fragment.dismiss();
    }

    @Override
    public void onSlide(@NonNull View view, float v) {

    }
}
