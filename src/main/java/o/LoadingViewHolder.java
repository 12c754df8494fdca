package o;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadingViewHolder extends invokeOnTimeoutlambda2.isValidPerfMetric {
    private ProgressBar progressBar;

    public LoadingViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(com.ixvaza.mpossdk.R.id.adapterProgressWheelMore);
    }
}
