/*
 * Feeds a spinner from two parallel collections. names sets the row count, and logos is indexed by
 * the same position, so both must list the ports in the same order.
 */
package support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dalrerix.electronic.communication.protocol.port.R;

import java.util.ArrayList;

// The port spinner's rows, closed and in the drop-down: the port's logo beside its name
public class PortSpinnerAdapter extends BaseAdapter {
    public Context context;
    /**
     * Drawable resource ids, one per entry of names. If this list is shorter, getView throws
     * IndexOutOfBoundsException for the last rows.
     */
    public ArrayList<Integer> logos;
    public String[] names;

    public PortSpinnerAdapter(Context context, ArrayList<Integer> logos, String[] names) {
        this.context = context;
        this.logos = logos;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the row the spinner hands back and inflates port_spinner_row only when there is
        // none. BaseAdapter's drop-down view delegates to getView, so the closed spinner and its
        // list share this layout.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.port_spinner_row, parent, false);
        ImageView logo = view.findViewById(R.id.img_port_logo);
        logo.setImageResource(logos.get(position));
        TextView name = view.findViewById(R.id.tv_port_name);
        name.setText(names[position]);
        return view;
    }
}
