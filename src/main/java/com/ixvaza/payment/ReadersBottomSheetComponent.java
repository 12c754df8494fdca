package com.ixvaza.payment;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.model.ixvaza.model.reader.ReaderModel;

import java.util.ArrayList;
import java.util.Set;

/**
 * A bottom sheet that lists reader models to choose from, the chosen one checked. Choosing one
 * collapses the sheet and tells the activity, when it takes the sheet's callbacks
 * (ReadersBottomSheetInterface).
 */
public class ReadersBottomSheetComponent {
    protected final Activity activity;
    protected final BottomSheetBehavior<View> behavior;
    protected final Handler handler;
    private final ArrayList<ReaderModel> readers;

    public ReadersBottomSheetComponent(Activity activity, BottomSheetBehavior<View> behavior, ListView listView,
                                       Handler handler, ReaderModel chosenReader, Set<ReaderModel> readers) {
        this.activity = activity;
        this.behavior = behavior;
        this.handler = handler;
        this.readers = new ArrayList<>(readers);
        ArrayList<String> names = new ArrayList<>();
        for (ReaderModel reader : this.readers) {
            names.add(reader.name());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        int chosen = this.readers.indexOf(chosenReader);
        if (chosen >= 0) {
            listView.setItemChecked(chosen, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (activity instanceof ReadersBottomSheetInterface) {
                ((ReadersBottomSheetInterface) activity).changeReaderTo(this.readers.get(position));
            }
        });
    }
}
