/*
 * Robolectric tests of the MainAct screen, driven through its views: the Menu dialog and its port
 * buttons, the left-edge swipe that opens the menu, and the Search dialog's filtered list. page()
 * requires exactly one child in lv_Atmel_Function_view, so a screen that kept old pages fails.
 */
package dalrerix.electronic.communication.protocol.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    private final MainAct activity = Robolectric.buildActivity(MainAct.class).setup().get();

    // The one page in lv_Atmel_Function_view, by the port name it shows
    private String page() {
        FrameLayout view = activity.findViewById(R.id.lv_Atmel_Function_view);
        assertEquals(1, view.getChildCount());
        return ((TextView) view.getChildAt(0)).getText().toString();
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the text, so a click never lands on the wrong one of two
        // matches.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    private void click(String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    private void swipe(float fromX, float toX) {
        // Down at time 0 and up at 100 ms, both at y 300, so only the horizontal distance and the
        // end point differ between swipes.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void startShowsUsbPage() {
        assertEquals("USB", page());
    }

    @Test
    public void menuPortButtonsShowTheirPageAndCloseAndBackCloses() {
        String[] names = {"USB", "RS232", "RJ45", "RJ11", "Parallel", "GPIB", "PS2", "HDMI", "VGA"};
        for (int i = 1; i <= names.length; i++) {
            // i runs from 1 to 9, so names[i % 9] visits RS232 through VGA and ends on USB. The
            // first click is therefore a real change from the starting page.
            String name = names[i % names.length];
            click("Menu");
            assertTrue(activity.menuDialog.isShowing());
            click(activity.menuDialog.getWindow().getDecorView(), name);
            assertEquals(name, page());
            assertEquals(name, activity.menuLabel.getText().toString());
            assertEquals(i % names.length, activity.selectedPort);
            assertFalse(activity.menuDialog.isShowing());
        }
        click("Menu");
        click(activity.menuDialog.getWindow().getDecorView(), "Back");
        assertFalse(activity.menuDialog.isShowing());
    }

    @Test
    public void swipeOpensMenuOnlyWhenLongEnoughAndEndingNearLeftEdge() {
        // A 30 px move is too short, and one ending at 450 ends too far right. Only the 190 px
        // swipe ending at 200 opens the menu.
        swipe(10, 40);
        assertFalse(activity.menuDialog.isShowing());
        swipe(10, 450);
        assertFalse(activity.menuDialog.isShowing());
        swipe(10, 200);
        assertTrue(activity.menuDialog.isShowing());
    }

    @Test
    public void searchPickFromFilteredListShowsTappedPortAndCloseCloses() {
        click("Search");
        Dialog search = activity.searchDialog;
        ((EditText) search.findViewById(R.id.edit_text)).setText("HD");
        // The list filter publishes its result through the main looper, so the looper is drained
        // before the row count is read.
        ShadowLooper.idleMainLooper();
        ListView list = search.findViewById(R.id.list_view);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("HDMI", page());
        assertEquals("HDMI", activity.menuLabel.getText().toString());
        // 7 is HDMI's index in the port order, and the tap stores it in selectedPort.
        assertEquals(7, activity.selectedPort);
        assertFalse(search.isShowing());

        click("Search");
        activity.searchDialog.findViewById(R.id.btn_close).performClick();
        assertFalse(activity.searchDialog.isShowing());
    }
}
