/*
 * Page-change listener that, on every scroll event, applies the attached PageTransformer to each
 * child currently held by the LinearLayoutManager. Each page gets its distance from the current
 * scroll position. Selection and scroll-state events are ignored.
 */
package support;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformCallback extends ViewPager2.OnPageChangeCallback
{
	public ViewPager2.PageTransformer callback;
	private final LinearLayoutManager layoutManager;

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		// The transformer is a public field that may be unset; without it, scrolling does nothing
		// here.
		if (this.callback == null) {
			return;
		}
		View child;
		for (int i = 0; i < this.layoutManager.getChildCount(); ++i) {
			if ((child = this.layoutManager.getChildAt(i)) == null) {
				throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", i, this.layoutManager.getChildCount()));
			}
			// The offset is the child's adapter position minus the fractional scroll position.
			// With position 2 and positionOffset 0.25, the child at position 3 gets 0.75 and the
			// child at position 2 gets -0.25.
			this.callback.transformPage(child, (this.layoutManager.getPosition(child) - position) - positionOffset);
		}
	}

	@Override
	public final void onPageSelected(final int n) {
	}

	@Override
	public final void onPageScrollStateChanged(final int n) {
	}

	public PageTransformCallback(final LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}
}
