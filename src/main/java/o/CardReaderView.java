/*
 * Sets up a view group in mode 1 that holds, in order, a mode-2 element, a plain element and a
 * mode-1 element; both constructors run this setup.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public final class CardReaderView extends ElementGroup {

    public CardReaderView() {
        initialize();
    }

    public CardReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize(){
        setMode(1);

        addElement(new ModeElement(2))
                .addElement(new PlainElement())
                .addElement(new ModeElement(1));
    }
}
