/*
 * Binds a list of Listemenu entries to grid cells, one plain TextView per entry, with the entry's
 * picture drawn above its name; positions index straight into the list, so the list's order is the
 * grid's order.
 */
package prinelio.com.edentv.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import prinelio.com.edentv.Listemenu;

import java.util.ArrayList;

/**
 * Adapter of the home grid: each cell shows its picture over its name.
 */
public class MenuAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Listemenu> menus;

    public MenuAdapter(Context c, ArrayList<Listemenu> _menus) {
        context = c;
        menus = _menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int i) {
        return menus.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled cell is always a TextView made here, so the cast holds; gravity is set only
        // when a cell is created, because a reused cell keeps it.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
        }
        cell.setText(menus.get(i).getNom());
        cell.setCompoundDrawablesWithIntrinsicBounds(null, menus.get(i).getImage(), null, null);
        return cell;
    }
}
