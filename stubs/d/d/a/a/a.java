// Stand-in for a shrunk MVP library's activity (the library is not served beside androidx).
package d.d.a.a;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import j.a.a.a.d.e_2;
import j.a.a.a.d.h_2;

/**
 * Creates the presenter with P() into u on create and attaches this activity as its view; the
 * view is detached on destroy. G() returns the presenter.
 */
public abstract class a<V extends e_2, P extends h_2<V>> extends AppCompatActivity implements e_2 {
    protected P u;

    public abstract P P();

    public P G() {
        return u;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u = P();
        u.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        u.o(false);
    }
}
