/*
 * Abstract ConstraintLayout subclass that also implements NestedScrollingParent3 and carries a
 * static initialized flag.
 */
package layout;

import androidx.core.view.NestedScrollingParent3;

public abstract class LayoutBase extends androidx.constraintlayout.widget.ConstraintLayout implements NestedScrollingParent3 {
    protected  LayoutBase(){
        super(null, null);
    }

    public static boolean initialized = false;
}
