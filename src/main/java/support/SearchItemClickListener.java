/*
 * Handles a tap in MainAct's filtered search list. It maps the tapped name back to its port index,
 * switches the page only when that port is not already shown, then closes the dialog.
 */
package support;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import dalrerix.electronic.communication.protocol.port.MainAct;

import java.util.Arrays;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public MainAct activity;
    public ArrayAdapter<String> adapter;

    public SearchItemClickListener(MainAct activity, ArrayAdapter<String> adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    // The position is a row of the filtered list: the port is the name shown there
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, filtering by "HD" leaves HDMI alone at position 0, and its index in
        // portNames is 7. indexOf gives -1 when the name is absent.
        int port = Arrays.asList(activity.portNames).indexOf(adapter.getItem(position));
        if (activity.selectedPort != port) {
            activity.showPort(port);
            activity.selectedPort = port;
        }
        activity.searchDialog.dismiss();
    }
}
