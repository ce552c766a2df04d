// Stand-in for the AndroidX view that InfoDialog.AnimatedView extends, which Maven Central does
// not serve: a plain platform View.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class m_2 extends View {
    public m_2(Context context) {
        super(context);
    }
}
