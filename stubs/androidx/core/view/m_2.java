// Stand-in for the AndroidX interface that layout.LayoutBase implements, which Maven Central does
// not serve; nothing calls it.
package androidx.core.view;

public interface m_2 {
}
