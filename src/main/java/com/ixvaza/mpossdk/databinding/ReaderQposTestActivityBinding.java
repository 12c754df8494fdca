/*
 * Declares the data-binding type for reader_qpos_test_activity: public fields hold the buttons,
 * the root ConstraintLayout, the RecyclerView, the separator and the three TextViews. The static
 * factories either inflate the layout or bind an existing view through ViewDataBinding. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, which does the work, while a subclass supplies the actual views.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

public abstract class ReaderQposTestActivityBinding extends ViewDataBinding {
    public final Button bConfigure;
    public final Button bDisconnect;
    public final Button bInfo;
    public final Button bScan;
    public final Button bSelectFirst;
    public final ConstraintLayout clRoot;
    public final RecyclerView list;
    public final View separator;
    public final TextView tvError;
    public final TextView tvInfo;
    public final TextView tvReaderLog;

    /**
     * i goes to ViewDataBinding unchanged; the view arguments are stored as given, in parameter
     * order.
     */
    protected ReaderQposTestActivityBinding(Object bindingComponent, View view, int i, Button bConfigure, Button bDisconnect, Button bInfo, Button bScan, Button bSelectFirst, ConstraintLayout clRoot, RecyclerView list, View separator, TextView tvError, TextView tvInfo, TextView tvReaderLog) {
        super(bindingComponent, view, i);
        this.bConfigure = bConfigure;
        this.bDisconnect = bDisconnect;
        this.bInfo = bInfo;
        this.bScan = bScan;
        this.bSelectFirst = bSelectFirst;
        this.clRoot = clRoot;
        this.list = list;
        this.separator = separator;
        this.tvError = tvError;
        this.tvInfo = tvInfo;
        this.tvReaderLog = tvReaderLog;
    }

    public static ReaderQposTestActivityBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReaderQposTestActivityBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        // The layout id tells ViewDataBinding which generated binding to build, and the cast
        // relies on that layout being mapped to this type.
        return (ReaderQposTestActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reader_qpos_test_activity, viewGroup, attachToRoot, obj);
    }

    public static ReaderQposTestActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReaderQposTestActivityBinding inflate(LayoutInflater inflater, Object obj) {
        // Inflates with no parent and no attachment, so the caller places the root itself.
        return (ReaderQposTestActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reader_qpos_test_activity, null, false, obj);
    }

    public static ReaderQposTestActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReaderQposTestActivityBinding bind(View view, Object obj) {
        // Calls ViewDataBinding's static bind with this layout's id, so the view must come from
        // reader_qpos_test_activity.
        return (ReaderQposTestActivityBinding) bind(obj, view, R.layout.reader_qpos_test_activity);
    }
}
