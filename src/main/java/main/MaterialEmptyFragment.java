package main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Blank content for a drawer destination that has no screen of its own (the reader test).
 */
public class MaterialEmptyFragment extends Fragment {

    public static MaterialEmptyFragment isValidPerfMetric() {
        return new MaterialEmptyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
