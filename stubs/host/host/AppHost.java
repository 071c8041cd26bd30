package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;
import com.seltetia.matrixmobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import matrixservice.MatrixService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stand-in for the device: starts the app the way this host, Robolectric, runs it. It starts the
 * service stand-in where CommonFunc.serviceURL points, launches the launcher activity of the
 * manifest, and writes out each screen it reaches: its texts on stdout and a PNG screenshot under
 * target/screens/. Optional steps, given as system properties, act as a user would:
 * -Dlogin=name:password fills the login form and taps Login, -Dpage=id taps that item of the
 * navigation drawer (an id of res/menu/main.xml), -Drow=n taps the n-th row of the list, or chooses the n-th event of the event screen.
 * -Dtap=id with -Drow taps the view of that id (of res/layout/meeting_schedules_rv_item.xml) in the row instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private int screens = 0;

    @Test
    public void run() throws Exception {
        MatrixService service = MatrixService.start(new File("stubs/service"), new URL(CommonFunc.serviceURL).getPort());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.seltetia.matrixmobile");
            Class<? extends Activity> launcherClass = Class.forName(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name).asSubclass(Activity.class);
            Activity activity = show(Robolectric.buildActivity(launcherClass, launcher).setup().get());
            String login = System.getProperty("login", "");
            if (!login.isEmpty()) {
                ((EditText) activity.findViewById(R.id.et_email_id)).setText(login.substring(0, login.indexOf(':')));
                ((EditText) activity.findViewById(R.id.et_otp)).setText(login.substring(login.indexOf(':') + 1));
                activity.findViewById(R.id.ab_Login).performClick();
                activity = show(activity);
            }
            String page = System.getProperty("page", "");
            if (!page.isEmpty()) {
                NavigationView navigationView = activity.findViewById(R.id.nav_view);
                navigationView.getMenu().performIdentifierAction(activity.getResources().getIdentifier(page, "id", activity.getPackageName()), 0);
                activity = show(activity);
            }
            String row = System.getProperty("row", "");
            if (!row.isEmpty()) {
                RecyclerView list = activity.findViewById(R.id.recyclerView);
                if (list != null) {
                    View item = list.findViewHolderForAdapterPosition(Integer.parseInt(row)).itemView;
                    String tap = System.getProperty("tap", "");
                    (tap.isEmpty() ? item : item.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()))).performClick();
                } else {
                    ((Spinner) activity.findViewById(R.id.event_select)).setSelection(Integer.parseInt(row));
                }
                show(activity);
            }
        } finally {
            service.stop();
        }
    }

    /**
     * Lets the app's background work finish, follows the activities it starts, and writes out the
     * screen it ends on.
     */
    private Activity show(Activity activity) throws Exception {
        settle();
        // Unlike a device, Robolectric only records started activities, so each one is built here
        // from its intent in turn and only the last screen reached is printed.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("== Screen " + (++screens) + ": " + activity.getClass().getSimpleName());
        print(screen, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog --");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screens/screen-" + screens + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screenshot: " + png.getPath() + ")");
        return activity;
    }

    private static void print(View view, String indent) {
        // Hidden or off-screen views print nothing, and a web view shows only its last loaded URL,
        // since Robolectric does not render the page.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof WebView || view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "[web page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.trim().isEmpty()) {
                System.out.println(indent + shown.replace("\n", " / "));
            }
        }
    }

    /** Runs the main looper until the app's background tasks have been quiet for a while. */
    private static void settle() throws InterruptedException {
        // A device's main looper runs on its own; here it is drained only 40 times, 50 ms apart,
        // about 2 seconds of waiting, so slower background work is not seen.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
