/*
 * A reader bottom sheet that uses the behaviour attached to the given view and hides its searching
 * progress indicator at once.
 */
package com.ixvaza.payment;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.model.ixvaza.model.reader.ReaderModel;

import java.util.Set;

public class ChooseReaderTypeBottomSheetComponent extends ReadersBottomSheetComponent {


    public ChooseReaderTypeBottomSheetComponent(Activity activity, View v, ListView listViewBT,
                                                Handler handler,
                                                ReaderModel chosenReader,
                                                Set<ReaderModel> deviceList
    ) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless v is a CoordinatorLayout
        // child that carries a BottomSheetBehavior.
        super(activity, BottomSheetBehavior.from(v), listViewBT, handler, chosenReader, deviceList);
        // v must contain searchingProgress, or findViewById returns null and this line throws.
        v.findViewById(R.id.searchingProgress).setVisibility(View.GONE);
    }
}
