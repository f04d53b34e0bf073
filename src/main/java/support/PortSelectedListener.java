/*
 * Passes every item chosen in MainActivity's port spinner to showPort, using the row position
 * directly as the port index. When the selection is cleared, the page already shown stays as it
 * is.
 */
package support;

import android.view.View;
import android.widget.AdapterView;

import dalrerix.electronic.communication.protocol.port.MainActivity;

public class PortSelectedListener implements AdapterView.OnItemSelectedListener {
    public MainActivity activity;

    public PortSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.showPort(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
