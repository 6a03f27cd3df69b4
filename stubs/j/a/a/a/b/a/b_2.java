// Stand-in for a shrunk toast helper library.
package j.a.a.a.b.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows an Android toast built from a string resource or from text.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void b(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
