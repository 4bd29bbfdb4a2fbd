/*
 * Stand-in for the support library's CardView: a frame with a plain card background.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a white fill is set; the library CardView also draws rounded corners and a shadow.
        setBackgroundColor(0xFFFFFFFF);
    }
}
