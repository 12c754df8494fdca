/*
 * Displays text in upper case according to the locale captured at construction, without changing
 * the underlying text.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UpperCaseTransformation implements TransformationMethod {
    private Locale locale;

    public UpperCaseTransformation(Context context) {
        // The locale is read once, so later configuration changes do not affect this instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        Locale locale = this.locale;
        // Locale rules apply, so in Turkish "i" becomes a dotted capital I; null input stays null.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
