/*
 * Robolectric tests of the MainActivity screen: the starting page, the port spinner's names and
 * logos, choosing a port, and the exit control. page() requires exactly one child in lv_view, so a
 * page left over from an earlier selection makes it fail.
 */
package dalrerix.electronic.communication.protocol.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Spinner spinner = activity.findViewById(R.id.spn_communication_port);

    // The one page in lv_view, by the port name it shows
    private String page() {
        LinearLayout view = activity.findViewById(R.id.lv_view);
        assertEquals(1, view.getChildCount());
        return ((TextView) view.getChildAt(0)).getText().toString();
    }

    private static String rowName(View row) {
        return ((TextView) row.findViewById(R.id.tv_port_name)).getText().toString();
    }

    @Test
    public void startShowsUsbPageAndSpinnerRowsCarryNamesAndLogos() {
        // Spinner selection events are posted to the main looper, so the looper is drained before
        // the first page is read.
        ShadowLooper.idleMainLooper();
        assertEquals("USB", page());
        String[] names = {"USB", "RS232", "RJ45", "RJ11", "Parallel", "GPIB", "PS2", "HDMI", "VGA"};
        assertEquals(names.length, spinner.getCount());
        for (int i = 0; i < names.length; i++) {
            // With no view to reuse, getDropDownView inflates each row fresh. This checks every
            // position, not only the one on screen.
            View row = spinner.getAdapter().getDropDownView(i, null, spinner);
            assertEquals(names[i], rowName(row));
            assertNotNull(((ImageView) row.findViewById(R.id.img_port_logo)).getDrawable());
        }
    }

    @Test
    public void choosingPortInSpinnerShowsOnlyItsPage() {
        // Position 7 is HDMI in the spinner's order.
        spinner.setSelection(7);
        ShadowLooper.idleMainLooper();
        assertEquals("HDMI", page());
        assertEquals("HDMI", rowName(spinner.getSelectedView()));
    }

    @Test
    public void exitStartsHome() {
        LinearLayout exit = activity.findViewById(R.id.lo_exit_layout);
        // Clicking the first child of lo_exit_layout must start the home screen through
        // ACTION_MAIN with CATEGORY_HOME.
        exit.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }
}
