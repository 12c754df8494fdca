/*
 * Fills a LinearLayout with copies of one drawable, tiled along its orientation so they cover its
 * whole width or height. The drawable comes from the drawableAsset attribute. Because the layout's
 * size is unknown in the constructor, the tiling runs in a one-shot global layout listener. There
 * it picks a tile count from the layout length and the drawable's intrinsic size, splits the
 * length evenly, and adds one stretched ImageView per tile, giving the leftover pixels to the
 * first tiles.
 */
package com.ixvaza.viewutils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvaza.viewutils.R;

public class RepeatDrawablePatternLayout extends LinearLayout {

    /**
     * Built from code there are no attributes, so no pattern is added.
     */
    public RepeatDrawablePatternLayout(Context context) {
        super(context);
    }

    public RepeatDrawablePatternLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPatternAttributes(context, attrs);
    }

    public RepeatDrawablePatternLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyPatternAttributes(context, attrs);
    }

    /**
     * Se setean los atributos para el patron de imagen
     *
     * @param context
     * @param attrs
     */
    private void applyPatternAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RepeatDrawablePatternLayout,
                0, 0
        );

        try {
            final RepeatDrawablePatternLayout layout = this;
            // The drawable is fetched before the array is recycled, so the listener can still use
            // it after the constructor returns.
            final Drawable drawable = a.getDrawable(
                    R.styleable.RepeatDrawablePatternLayout_drawableAsset
            );
            // Without a drawable nothing is tiled; the finally block still recycles the array.
            if (drawable == null) {
                return;
            }

            getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // se remueve el listener
                                    if (Build.VERSION.SDK_INT < 16) {
                                        // The listener removes itself first so the tiling runs
                                        // once; the tiles it adds cause new layout passes that
                                        // would otherwise add more tiles. Older API levels only
                                        // have the older method name.
                                        layout.getViewTreeObserver()
                                                .removeGlobalOnLayoutListener(this);
                                    } else {
                                        layout.getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(this);
                                    }

                                    int itemSize, itemSizeAux, itemOtherSize;
                                    int count, sizePatternLayout, auxSizePatternLayout;
                                    LayoutParams patternLayoutParams;
                                    LayoutParams itemParams;

                                    // itemSize is the tile length along the orientation and
                                    // itemOtherSize its cross-axis size, both taken from the
                                    // drawable's intrinsic dimensions.
                                    if (layout.getOrientation() == LinearLayout.HORIZONTAL) {
                                        itemSize = drawable.getIntrinsicWidth();
                                        sizePatternLayout = layout.getWidth();
                                        itemOtherSize = drawable.getIntrinsicHeight();
                                    } else {
                                        itemSize = drawable.getIntrinsicHeight();
                                        sizePatternLayout = layout.getHeight();
                                        itemOtherSize = drawable.getIntrinsicWidth();
                                    }

                                    // The tile count is the rounded ratio, for example a width of
                                    // 250 with 60 px tiles gives 4 tiles. A layout smaller than
                                    // half a tile still gets one tile.
                                    count = Math.max(1, (int) Math.round((double) sizePatternLayout / itemSize));
                                    // Integer division: in the 250 px and 4 tile example, each
                                    // tile starts at 62 px.
                                    itemSizeAux = sizePatternLayout / count;

                                    // se construye el LayoutParams para zoom greater images
                                    patternLayoutParams = new LayoutParams(
                                            itemOtherSize,
                                            itemSizeAux
                                    );

                                    // se calcula el sobrante en pixels para repartirlo entre las imagenes
                                    auxSizePatternLayout = sizePatternLayout - itemSizeAux * count;

                                    // The first tiles each take one of the leftover pixels: 250 -
                                    // 62 * 4 leaves 2, so the tiles are 63, 63, 62 and 62 px and
                                    // add up to the full 250.
                                    for (int i = 0; i < count; i++) {
                                        // se agrega imagen al layout
                                        ImageView view = new ImageView(layout.getContext());
                                        // Every ImageView shares the same drawable instance.
                                        view.setImageDrawable(drawable);
                                        view.setLayoutParams(patternLayoutParams);

                                        // se agrega tamaño para diferenciar horientación y compensar pixels de sobra
                                        if (auxSizePatternLayout > 0) {
                                            itemSize = itemSizeAux + 1;
                                            auxSizePatternLayout--;
                                        } else {
                                            itemSize = itemSizeAux;
                                        }

                                        // Width and height are swapped by orientation so the extra
                                        // pixel always lands on the tiling axis, while the cross
                                        // size stays the drawable's intrinsic size.
                                        if (layout.getOrientation() == LinearLayout.VERTICAL) {
                                            itemParams = new LayoutParams(itemOtherSize, itemSize);
                                        } else {
                                            itemParams = new LayoutParams(itemSize, itemOtherSize);
                                        }

                                        // FIT_XY stretches the drawable to fill the tile, which
                                        // can differ from its intrinsic size after the split.
                                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                                        view.setLayoutParams(itemParams);

                                        // se agrega item al layout
                                        layout.addView(view);
                                    }
                                }
                            }
                    );
        } finally {
            a.recycle();
        }
    }

}
