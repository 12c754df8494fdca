/*
 * Adapts the fragment's package-private startFlow to a Kotlin Function1 for the adapter's
 * selection events. invoke casts its argument to VersionSet, so any other type throws
 * ClassCastException.
 */
package com.ixvaza.bottomSheetsDailogs;

import kotlin.jvm.functions.Function1;

import o.VersionSet;

public final /* synthetic */ class ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda1 implements Function1 {
    public final /* synthetic */ ShareReceiptBottomSheetDialogFragment fragment;

    public /* synthetic */ ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda1(ShareReceiptBottomSheetDialogFragment shareReceiptBottomSheetDialogFragment) {
        this.fragment = shareReceiptBottomSheetDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.fragment.startFlow((VersionSet) obj);
    }
}
