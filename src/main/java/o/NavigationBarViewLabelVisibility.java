package o;

import android.view.View;
import androidx.lifecycle.Observer;
import com.model.ixvaza.model.MaterialLoginData;

import main.MaterialCommonActivity;

// Observer of the home's menu state: rebinds the drawer's profile header from the new login data.
public final class NavigationBarViewLabelVisibility implements Observer<MaterialLoginData> {
    private final MaterialCommonActivity activity;
    private final View drawerView;

    public NavigationBarViewLabelVisibility(MaterialCommonActivity activity, View drawerView) {
        this.activity = activity;
        this.drawerView = drawerView;
    }

    @Override
    public void onChanged(MaterialLoginData data) {
        // 4 medium for the name, 1 regular for the e-mail, as bindDrawerView passes them.
        activity.bindProfileSection(drawerView, RobotoTypefaceProvider.getTypeface(activity, 4), RobotoTypefaceProvider.getTypeface(activity, 1), data);
    }
}
