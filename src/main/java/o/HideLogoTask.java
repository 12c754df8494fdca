/*
 * Runnable that hides a logo view and then, if a callback was supplied, invokes it.
 */
package o;

import android.view.View;

import com.pelvinex.internal.LogoElement;

import kotlin.jvm.functions.Function0;

public final class HideLogoTask implements java.lang.Runnable {
	private Function0 onHidden;
	private LogoElement view;

	@Override // java.lang.Runnable
	public final void run() {
		View view = this.view;
		Function0 function0 = this.onHidden;
		// A null view is rejected before any visibility change.
		Checks.checkParameter(view, "");
		// The value 8 is View.GONE, so the logo stops taking up layout space as well as being
		// hidden.
		view.setVisibility(8);
		if (function0 != null) {
			function0.invoke();
		}
	}

	public HideLogoTask(LogoElement view, Function0 function0) {
		this.view = view;
		this.onHidden = function0;
	}
}
