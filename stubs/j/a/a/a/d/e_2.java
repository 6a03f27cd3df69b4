// Stand-in for a shrunk MVP library's view interface (the library is not served beside androidx).
package j.a.a.a.d;

/**
 * Marker for a view that a presenter (h_2) attaches to.
 */
public interface e_2 {
}
