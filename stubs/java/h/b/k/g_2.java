// Stand-in for appcompat's AlertDialog as an obfuscated build saw it: a dialog whose content is
// the view set on its AlertController, created by the builder g_2.a.
package h.b.k;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;

/**
 * A title-less dialog that shows {@code a_6.mView} as its content when first shown.
 */
public class g_2 extends AppCompatDialog {
    public AlertController a_6 = new AlertController();

    public g_2(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(a_6.mView);
    }

    /**
     * The builder: {@code a()} creates the dialog.
     */
    public static class a {
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public g_2 a() {
            return new g_2(context);
        }
    }
}
