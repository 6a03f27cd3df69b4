// Stand-in for a shrunk MVP library's base presenter (the library is not served beside androidx).
package j.a.a.a.d;

/**
 * Holds the attached view: L() gives it or null, M() tells whether one is attached, o(boolean)
 * detaches it.
 */
public class h_2<V extends e_2> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V L() {
        return view;
    }

    public boolean M() {
        return view != null;
    }

    public void o(boolean retainInstance) {
        view = null;
    }
}
