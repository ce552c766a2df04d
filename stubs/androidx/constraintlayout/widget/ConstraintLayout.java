// Stand-in for AndroidX ConstraintLayout, LayoutBase's superclass, which is not on Maven Central:
// it lays out its children as the platform FrameLayout does.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
