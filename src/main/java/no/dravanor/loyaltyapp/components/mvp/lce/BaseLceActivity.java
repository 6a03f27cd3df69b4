/*
 * Requires a layout with loadingView, contentView and errorView, looked up in onContentChanged
 * each time content is set, so the fields are null before setContentView. d shows the content
 * view; c2 puts the z3 message into the error view and shows it, and afterwards exactly one of the
 * three is visible.
 */
package no.dravanor.loyaltyapp.components.mvp.lce;

import android.view.View;
import android.widget.TextView;

import d.d.a.a.g.c_2;
import j.a.a.a.d.h_2;
import no.dravanor.loyaltyapp.R;

/**
 * Switches between the loading, content (x) and error views of the layout set as content.
 */
public abstract class BaseLceActivity<CV extends View, M, V extends c_2<M>, P extends h_2<V>>
        extends d.d.a.a.a<V, P> implements c_2<M> {

    protected View loadingView;
    protected CV x;
    protected TextView errorView;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        loadingView = findViewById(R.id.loadingView);
        x = findViewById(R.id.contentView);
        errorView = findViewById(R.id.errorView);
    }

    /** The message shown in the error view for throwable. */
    protected abstract String z3(Throwable throwable, boolean pullToRefresh);

    @Override
    public void d() {
        show(x);
    }

    @Override
    public void c2(Throwable e, boolean pullToRefresh) {
        errorView.setText(z3(e, pullToRefresh));
        show(errorView);
    }

    private void show(View shown) {
        for (View view : new View[]{loadingView, x, errorView}) {
            // A view missing from the layout makes this throw NullPointerException.
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
