/*
 * Dismisses MainAct's search dialog on click. It reads searchDialog only when the click arrives,
 * so that field must be set before any click.
 */
package support;

import android.view.View;

import dalrerix.electronic.communication.protocol.port.MainAct;

public class CloseDialogListener implements View.OnClickListener {
    public MainAct activity;

    public CloseDialogListener(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchDialog.dismiss();
    }
}
