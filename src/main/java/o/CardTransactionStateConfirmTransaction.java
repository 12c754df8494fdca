/*
 * View holder for a reader-selector row. It looks up the battery, empty-indicator, name and
 * reader-icon views once by id. It hides the battery asset and starts the icon on a fixed
 * drawable. The fields stay public and mutable so callers can restyle or replace them.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

public final class CardTransactionStateConfirmTransaction {
    public View batteryAsset;
    public android.widget.ImageView readerTypeIcon;
    public TextView selectorButtonName;
    public android.widget.ImageView batteryImage;
    public android.widget.ImageView emptyIndicator;
    public View selectorButtonContainer;

    public CardTransactionStateConfirmTransaction(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        // findViewById yields null for an id missing from the layout, and the check then throws,
        // so the layout must contain every id used here.
        View assetView = view.findViewById(com.ixvaza.mpossdk.R.id.batteryAsset);
        Intrinsics.checkNotNullExpressionValue(assetView, "");
        this.batteryAsset = assetView;
        // 8 is View.GONE, so the battery asset starts hidden and takes no layout space.
        assetView.setVisibility(8);
        View indicatorView = view.findViewById(com.ixvaza.mpossdk.R.id.emptyIndicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "");
        // The casts require these ids to be ImageView or TextView instances, or the constructor
        // fails with ClassCastException.
        this.emptyIndicator = (android.widget.ImageView) indicatorView;
        View batteryView = view.findViewById(com.ixvaza.mpossdk.R.id.batteryImageView);
        Intrinsics.checkNotNullExpressionValue(batteryView, "");
        this.batteryImage = (android.widget.ImageView) batteryView;
        View containerView = view.findViewById(com.ixvaza.mpossdk.R.id.selectorButtonContainer);
        Intrinsics.checkNotNullExpressionValue(containerView, "");
        this.selectorButtonContainer = containerView;
        View nameView = view.findViewById(com.ixvaza.mpossdk.R.id.tv_selectorButtonName);
        Intrinsics.checkNotNullExpressionValue(nameView, "");
        this.selectorButtonName = (TextView) nameView;
        View iconView = view.findViewById(com.ixvaza.mpossdk.R.id.iv_readerTypeIcon);
        Intrinsics.checkNotNullExpressionValue(iconView, "");
        this.readerTypeIcon = (android.widget.ImageView) iconView;
        // Every holder starts with this same reader icon until a caller changes it.
        this.readerTypeIcon.setImageResource(com.ixvaza.mpossdk.R.drawable.ic_qpos_bt);
    }
}
