package layout;

import androidx.core.view.m_2;

public abstract class LayoutBase extends androidx.constraintlayout.widget.ConstraintLayout implements m_2 {
    /**
     * Both constructor arguments are passed as null, so no context or attributes reach the
     * superclass.
     */
    protected  LayoutBase(){
        super(null, null);
    }

    public static boolean initialized = false;
}
