/*
 * Implements the reader-list row binding: it maps nine views, keeps a bit set of changed inputs,
 * and in executeBindings recomputes only the view properties that depend on those inputs. The
 * inputs are the two variables set from outside plus two LiveData values of the data source,
 * selectedItem and showReaderNameDetail. These are registered as local fields 0 and 1, so their
 * updates come back through onFieldChange. Setters and change callbacks only set bits and request
 * a rebind; executeBindings takes and clears the bits under the lock, derives visibility, colours,
 * drawables and elevation, then applies them.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.R;

import o.DrawableUtils;
import o.ObservableValue;

public class ReaderSelectionListItemBindingImpl extends ReaderSelectionListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every one of the nine slots is filled from views carrying a binding
        // tag in the layout, and slot 0 is the root CardView.
        sViewsWithIds = null;
    }
    /**
     * The inner ConstraintLayout in slot 1 has no public field in the base class, so it is kept
     * here to receive the selection background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ReaderSelectionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReaderSelectionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Once the array is filled, each mapped view's layout tag is cleared; setRootTag then ties
        // this binding to root, and invalidateAll schedules the first full bind.
        this.arrow.setTag(null);
        this.cardView.setTag(null);
        this.clNameAndAction.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.readerAction.setTag(null);
        this.readerConnectionType.setTag(null);
        this.readerImg.setTag(null);
        this.readerName.setTag(null);
        this.tick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every section mask in executeBindings (0x16, 0x1d, 0x18) includes 0x10, so this
                // single bit forces every view property to be recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.dataSource == variableId) {
            setDataSource((com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterDataSource) variable);
        }
        else if (BR.readerSelectionData == variableId) {
            setReaderSelectionData((com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataSource(@Nullable com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterDataSource Datasource) {
        this.mDataSource = Datasource;
        synchronized(this) {
            // 0x4 falls in masks 0x16 and 0x1d but not 0x18: a new source re-reads both LiveData
            // values and redoes the selected look, while the reader texts, icon and configurable
            // visibility are left unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataSource);
        super.requestRebind();
    }
    @Override
    public void setReaderSelectionData(@Nullable com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData ReaderSelectionData) {
        this.mReaderSelectionData = ReaderSelectionData;
        synchronized(this) {
            // 0x8 falls in 0x1d and 0x18 but not 0x16: a row given new data with the same source
            // reapplies the reader texts, icon, configurable visibility and selected look, but
            // skips the name-detail visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.readerSelectionData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateLiveDataRegistration calls in executeBindings: 0 is
        // selectedItem and 1 is showReaderNameDetail; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedItem((ObservableValue) object, fieldId);
            case 1 :
                return onChangeShowReaderNameDetail((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedItem(ObservableValue SelectedItem, int fieldId) {
        // Only a change reported with fieldId BR._all is recorded; returning true tells the caller
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowReaderNameDetail(ObservableValue ShowReaderNameDetail, int fieldId) {
        // Same rule for bit 0x2, which only mask 0x16 checks, so just the two name-detail
        // visibilities are redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no source or no row data the reads below are skipped, and these defaults (null,
        // false, 0) flow into the views.
        java.lang.String readerSelectionDataReaderName = null;
        java.lang.Boolean dataSourceShowReaderNameDetailValue = null;
        com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterDataSource dataSource = mDataSource;
        boolean selectedReaderEqualsReader = false;
        int backgroundSelectedItemARGBReaderImg = 0;
        int readerSelectionDataReaderConfigurableViewVISIBLEViewGONE = 0;
        int dataSourceShowReaderNameDetailViewVISIBLEViewGONE = 0;
        java.lang.Boolean dataSourceShowReaderNameDetailValueBooleango = false;
        com.model.ixvaza.model.reader.ReaderModel dataSourceSelectedItemValue = null;
        float backgroundSelectedItemARGBCardViewAndroidDimenElevationShadowCardViewAndroidDimenElevationNoShadow = 0;
        com.model.ixvaza.model.reader.ReaderModel readerSelectionDataReader = null;
        boolean readerSelectionDataReaderConfigurable = false;
        android.graphics.drawable.Drawable backgroundSelectedItemARGBTickTickReadersIcRadioUnselected = null;
        com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData readerSelectionData = mReaderSelectionData;
        android.graphics.drawable.Drawable backgroundSelectedItemARGBCardContent = null;
        int backgroundSelectedItemARGBTickTransparentP = 0;
        androidx.lifecycle.LiveData<com.model.ixvaza.model.reader.ReaderModel> dataSourceSelectedItem = null;
        int dataSourceShowReaderNameDetailBooleanoViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dataSourceShowReaderNameDetail = null;

        // Runs when the flag's value, the source or invalidateAll changed.
        if ((dirtyFlags & 0x16L) != 0) {

                if (dataSource != null) {
                    // read dataSource.showReaderNameDetail
                    dataSourceShowReaderNameDetail = dataSource.getShowReaderNameDetail();
                }
                // Registers the current LiveData as local field 1; with a null source null is
                // passed, so the earlier registration is dropped.
                updateLiveDataRegistration(1, dataSourceShowReaderNameDetail);


                // A null LiveData or a null value leaves the Boolean null, which safeUnbox turns
                // into false; clNameAndAction is then GONE and readerConnectionType VISIBLE.
                if (dataSourceShowReaderNameDetail != null) {
                    // read dataSource.showReaderNameDetail.getValue()
                    dataSourceShowReaderNameDetailValue = dataSourceShowReaderNameDetail.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(dataSource.showReaderNameDetail.getValue())
                dataSourceShowReaderNameDetailValueBooleango = androidx.databinding.ViewDataBinding.safeUnbox(dataSourceShowReaderNameDetailValue);
            if((dirtyFlags & 0x16L) != 0) {
                if(dataSourceShowReaderNameDetailValueBooleango) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(dataSource.showReaderNameDetail.getValue()) ? View.GONE : View.VISIBLE
                dataSourceShowReaderNameDetailBooleanoViewGONEViewVISIBLE = ((dataSourceShowReaderNameDetailValueBooleango) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(dataSource.showReaderNameDetail.getValue()) ? View.VISIBLE : View.GONE
                dataSourceShowReaderNameDetailViewVISIBLEViewGONE = ((dataSourceShowReaderNameDetailValueBooleango) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the selected item, the source, the row data or invalidateAll changed, because
        // all of them feed the selection comparison.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (dataSource != null) {
                    // read dataSource.selectedItem
                    dataSourceSelectedItem = dataSource.getSelectedItem();
                }
                // Same registration as above but for selectedItem; its updates set bit 0x1 and
                // redo only the selected look.
                updateLiveDataRegistration(0, dataSourceSelectedItem);


                if (dataSourceSelectedItem != null) {
                    // read dataSource.selectedItem.getValue()
                    dataSourceSelectedItemValue = dataSourceSelectedItem.getValue();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Configurable and the name feed only the 0x18 apply section, so they are read only
            // when that section will run.
            if ((dirtyFlags & 0x18L) != 0) {

                if (readerSelectionData != null) {
                    // read readerSelectionData.configurable
                    readerSelectionDataReaderConfigurable = readerSelectionData.getConfigurable();
                }
                if(readerSelectionDataReaderConfigurable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                // read readerSelectionData.configurable ? View.VISIBLE : View.GONE
                readerSelectionDataReaderConfigurableViewVISIBLEViewGONE = ((readerSelectionDataReaderConfigurable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The reader is read on every 0x1d pass because the comparison needs it even when
                // only selectedItem changed.
                if (readerSelectionData != null) {
                    // read readerSelectionData.reader
                    readerSelectionDataReader = readerSelectionData.getReader();
                }

                // With no reader the name stays null and the comparison stays false, so the row
                // looks unselected; a reader compared with a null selected value also gives false
                // under the equals contract.
                if (readerSelectionDataReader != null) {
                    if ((dirtyFlags & 0x18L) != 0) {
                        // read readerSelectionData.reader.name()
                        readerSelectionDataReaderName = readerSelectionDataReader.name();
                    }
                    // read readerSelectionData.reader.equals(dataSource.selectedItem.getValue())
                    selectedReaderEqualsReader = readerSelectionDataReader.equals(dataSourceSelectedItemValue);
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if((dirtyFlags & 0x1dL) != 0) {
                if(selectedReaderEqualsReader) {
                        dirtyFlags |= 0x11140L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x88a0L;
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // Every selection-dependent value comes from one boolean, so the tick icon, tints, inner
        // background and elevation switch together. When selected these are tick_readers, primary
        // tints, the bordered background and elevation_shadow; otherwise ic_radio_unselected,
        // transparent tints, the borderless background and elevation_no_shadow.
        if ((dirtyFlags & 0x1dL) != 0) {


                // read selectedReaderEqualsReader ? @drawable/tick_readers : @drawable/ic_radio_unselected
                backgroundSelectedItemARGBTickTickReadersIcRadioUnselected = DrawableUtils.getDrawable(tick.getContext(), (selectedReaderEqualsReader) ? (R.drawable.tick_readers) : (R.drawable.ic_radio_unselected));

                // read (selectedReaderEqualsReader) ? (@color/primary) : (@android:color/transparent)
                backgroundSelectedItemARGBReaderImg = getColorFromResource(readerImg, (selectedReaderEqualsReader) ? (R.color.primary) : (android.R.color.transparent));

                // read (selectedReaderEqualsReader) ? (@color/primary) : (@color/transparent)
                backgroundSelectedItemARGBTickTransparentP = getColorFromResource(tick, (selectedReaderEqualsReader) ? (R.color.primary) : (R.color.transparent));

                // read selectedReaderEqualsReader ? @drawable/secondary_with_borders_button_background : @drawable/secondary_without_borders_button_background
                backgroundSelectedItemARGBCardContent = DrawableUtils.getDrawable(mboundView1.getContext(), (selectedReaderEqualsReader) ? (R.drawable.secondary_with_borders_button_background) : (R.drawable.secondary_without_borders_button_background));

                // read selectedReaderEqualsReader ? @dimen/elevation_shadow : @dimen/elevation_no_shadow
                backgroundSelectedItemARGBCardViewAndroidDimenElevationShadowCardViewAndroidDimenElevationNoShadow = cardView.getResources().getDimension(((selectedReaderEqualsReader) ? (com.ixvaza.featureReaderConfig.R.dimen.elevation_shadow) : (com.ixvaza.featureReaderConfig.R.dimen.elevation_no_shadow)));
        }
        // Runs only for new row data or invalidateAll; the adapters from ReaderBindingAdapterKt
        // receive the reader, which may be null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.arrow.setVisibility(readerSelectionDataReaderConfigurableViewVISIBLEViewGONE);
            this.readerAction.setVisibility(readerSelectionDataReaderConfigurableViewVISIBLEViewGONE);
            com.ixvaza.featureReaderConfig.ui.ReaderBindingAdapterKt.bindReaderTypeName(this.readerConnectionType, readerSelectionDataReader);
            com.ixvaza.featureReaderConfig.ui.ReaderBindingAdapterKt.bindReaderTypeConnection(this.readerConnectionType, readerSelectionDataReader);
            com.ixvaza.featureReaderConfig.ui.ReaderBindingAdapterKt.bindReaderTypeIcon(this.readerImg, readerSelectionDataReader);
            com.ixvaza.featureReaderConfig.ui.ReaderBindingAdapterKt.bindReaderTypeName(this.readerName, readerSelectionDataReader);
            // readerImg's content description is the reader name, or null when there is no reader,
            // applied from build SDK 4 onward.
            if (getBuildSdkInt() >= 4) {

                this.readerImg.setContentDescription(readerSelectionDataReaderName);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.cardView.setCardElevation(backgroundSelectedItemARGBCardViewAndroidDimenElevationShadowCardViewAndroidDimenElevationNoShadow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, backgroundSelectedItemARGBCardContent);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tick, backgroundSelectedItemARGBTickTickReadersIcRadioUnselected);
            // Below SDK 21 no tint lists are set, so readerImg and tick are not tinted by this
            // binding even though the drawables and elevation still change.
            if (getBuildSdkInt() >= 21) {

                this.readerImg.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundSelectedItemARGBReaderImg));
                this.tick.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundSelectedItemARGBTickTransparentP));
            }
        }
        // One flag drives opposite visibilities, so exactly one of clNameAndAction and
        // readerConnectionType is shown.
        if ((dirtyFlags & 0x16L) != 0) {

            this.clNameAndAction.setVisibility(dataSourceShowReaderNameDetailViewVISIBLEViewGONE);
            this.readerConnectionType.setVisibility(dataSourceShowReaderNameDetailBooleanoViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    // 0x1: selectedItem, 0x2: showReaderNameDetail, 0x4: dataSource, 0x8: readerSelectionData, 0x10: invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
