/*
 * Abstract binding for one row of the reader list: it holds the eight views of
 * reader_selection_list_item, the ReadersAdapterDataSource and ReaderSelectionData variables, and
 * static factories that inflate or bind that layout. ReaderSelectionListItemBindingImpl supplies
 * the setters, which store the variable, mark it dirty and request a rebind; the getters just
 * return the stored fields. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component, so both paths end
 * in inflateInternal or bind with the same layout id.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureReaderConfig.R;

public abstract class ReaderSelectionListItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView arrow;

    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout clNameAndAction;
    public final android.widget.TextView readerAction;

    public final android.widget.TextView readerConnectionType;

    public final androidx.appcompat.widget.AppCompatImageView readerImg;

    public final android.widget.TextView readerName;

    public final androidx.appcompat.widget.AppCompatImageView tick;

    @Bindable
    protected com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterDataSource mDataSource;
    @Bindable
    protected com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData mReaderSelectionData;

    /**
     * Each view is stored in the public final field of the same name; the implementation decides
     * which mapped slot feeds which parameter, so the parameter order must match its casts.
     */
    protected ReaderSelectionListItemBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView arrow, androidx.cardview.widget.CardView cardView,
        androidx.constraintlayout.widget.ConstraintLayout clNameAndAction, android.widget.TextView readerAction,
        android.widget.TextView readerConnectionType, androidx.appcompat.widget.AppCompatImageView readerImg,
        android.widget.TextView readerName, androidx.appcompat.widget.AppCompatImageView tick) {
        // two observed fields: the selected item and the reader name detail flag
        super(_bindingComponent, _root, 2);
        this.arrow = arrow;
        this.cardView = cardView;
        this.clNameAndAction = clNameAndAction;
        this.readerAction = readerAction;
        this.readerConnectionType = readerConnectionType;
        this.readerImg = readerImg;
        this.readerName = readerName;
        this.tick = tick;
    }

    /**
     * The implementation also sets the data-source dirty bit, so the next executeBindings re-reads
     * the source's LiveData.
     */
    public abstract void setDataSource(@Nullable com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterDataSource DataSource);
    @Nullable
    public com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterDataSource getDataSource() {
        return mDataSource;
    }
    /**
     * The implementation sets the row-data dirty bit, so names, icons and selection are recomputed
     * on the next bind.
     */
    public abstract void setReaderSelectionData(@Nullable com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData ReaderSelectionData);
    @Nullable
    public com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData getReaderSelectionData() {
        return mReaderSelectionData;
    }
    /**
     * With attachToRoot false the new view is only given layout parameters from root, not added to
     * it.
     */
    @NonNull
    public static ReaderSelectionListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderSelectionListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ReaderSelectionListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.reader_selection_list_item, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ReaderSelectionListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to add the returned root
        // view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderSelectionListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ReaderSelectionListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.reader_selection_list_item, null, false, bindingComponent));
    }
    /**
     * Binds a view already inflated from reader_selection_list_item rather than inflating a new
     * one; the cast relies on the view coming from that layout.
     */
    @NonNull
    public static ReaderSelectionListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderSelectionListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ReaderSelectionListItemBinding)bind(bindingComponent, view, R.layout.reader_selection_list_item);
    }
}
