package o;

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
        Preconditions.requireNonNull(view, "");
        // Each view is required to exist in the layout; a missing id fails the state check at once
        // rather than later.
        View assetView = view.findViewById(com.ixvaza.mpossdk.R.id.batteryAsset);
        Preconditions.checkState(assetView, "");
        this.batteryAsset = assetView;
        // 8 is View.GONE, so the battery asset starts hidden and takes no layout space.
        assetView.setVisibility(8);
        View indicatorView = view.findViewById(com.ixvaza.mpossdk.R.id.emptyIndicator);
        Preconditions.checkState(indicatorView, "");
        // These casts assume the layout uses ImageView and TextView for these ids.
        this.emptyIndicator = (android.widget.ImageView) indicatorView;
        View batteryView = view.findViewById(com.ixvaza.mpossdk.R.id.batteryImageView);
        Preconditions.checkState(batteryView, "");
        this.batteryImage = (android.widget.ImageView) batteryView;
        View containerView = view.findViewById(com.ixvaza.mpossdk.R.id.selectorButtonContainer);
        Preconditions.checkState(containerView, "");
        this.selectorButtonContainer = containerView;
        View nameView = view.findViewById(com.ixvaza.mpossdk.R.id.tv_selectorButtonName);
        Preconditions.checkState(nameView, "");
        this.selectorButtonName = (TextView) nameView;
        View iconView = view.findViewById(com.ixvaza.mpossdk.R.id.iv_readerTypeIcon);
        Preconditions.checkState(iconView, "");
        this.readerTypeIcon = (android.widget.ImageView) iconView;
        // The reader icon is always set to the same drawable here, whatever the reader type.
        this.readerTypeIcon.setImageResource(com.ixvaza.mpossdk.R.drawable.ic_qpos_bt);
    }
}
