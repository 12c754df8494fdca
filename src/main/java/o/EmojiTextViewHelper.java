/*
 * Connects a TextView to an EmojiSupport built from that view. Enable state, input filters,
 * all-caps and transformation-method wrapping are forwarded to the helper's impl. loadAttributes
 * reads the enable flag from the view's styled attributes and applies it through setEnabled.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextViewHelper {
    private final EmojiSupport helper;
    private final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiSupport(textView);
    }

    public void loadAttributes(AttributeSet attributeSet, int i) {
        Context context = this.textView.getContext();
        // i is passed as the default style attribute, and no default style resource is given.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, i, 0);
        boolean z;
        try {
            // When emojiCompatEnabled is absent from the attributes, the helper ends up enabled,
            // so the default is true.
            if (typedArray.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                z = typedArray.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                z = true;
            }
        } finally {
            // The TypedArray is recycled before setEnabled runs, even if reading the attribute
            // throws.
            typedArray.recycle();
        }
        setEnabled(z);
    }

    public void setEnabled(boolean z) {
        this.helper.impl.setEnabled(z);
    }

    public boolean isEnabled() {
        return this.helper.impl.isEnabled();
    }

    public InputFilter[] processFilters(InputFilter[] inputFilterArr) {
        return this.helper.impl.getFilters(inputFilterArr);
    }

    public void setAllCaps(boolean z) {
        this.helper.impl.setAllCaps(z);
    }

    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        return this.helper.impl.wrapTransformationMethod(transformationMethod);
    }
}
