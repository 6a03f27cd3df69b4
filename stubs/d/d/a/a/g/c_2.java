// Stand-in for a shrunk MVP library's loading-content-error view (not served beside androidx).
package d.d.a.a.g;

import j.a.a.a.d.e_2;

/**
 * d() shows the content, c2 shows an error, e2 hands over the data, O2 loads it.
 */
public interface c_2<M> extends e_2 {
    void d();

    void c2(Throwable e, boolean pullToRefresh);

    void e2(M data);

    void O2(boolean pullToRefresh);
}
