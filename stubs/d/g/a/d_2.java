// Stand-in for a shrunk row-renderer library (not served).
package d.g.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Renders one content item into a row: e inflates the row, j finds its views, d hooks listeners,
 * g renders b(), the content.
 */
public abstract class d_2<T> {
    private T content;

    protected abstract View e(LayoutInflater inflater, ViewGroup parent);

    protected abstract void d(View view);

    protected abstract void j(View view);

    public abstract void g();

    public T b() {
        return content;
    }

    public View create(LayoutInflater inflater, ViewGroup parent) {
        View view = e(inflater, parent);
        j(view);
        d(view);
        return view;
    }

    public void render(T content) {
        this.content = content;
        g();
    }
}
