/*
 * Feeds a list view from a list of Liste_article entries. Each row is inflated from the itemmenu
 * layout once, its TextView is cached in a ViewHolder tag, and the entry's cerco text is written
 * into it on every bind.
 */
package prinelio.com.edentv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import prinelio.com.edentv.R;

import java.util.ArrayList;

public class Adaptateurearticle extends BaseAdapter {

    private LayoutInflater myInflater;
    private ArrayList<Liste_article> produits;
    private Integer[] images = {R.drawable.ic_politique,R.drawable.ic_economie,R.drawable.societe,R.drawable.ic_sante,R.drawable.ic_environnement,R.drawable.sport,R.drawable.culture,R.drawable.tech};
    /**
     * Holds the caller's list by reference, not a copy; getCount, getItem and getView all read
     * that same list.
     */
    public Adaptateurearticle(Context c, ArrayList<Liste_article> _produits){
        myInflater = LayoutInflater.from(c);
        produits = _produits;
    }



    @Override
    public int getCount() {
        return produits.size();
    }

    @Override
    public Object getItem(int i) {
        return produits.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return  i;
    }



    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a freshly inflated row runs findViewById; a recycled row reuses the holder stored
        // in its tag.
        if(convertView == null)
        {
            convertView = myInflater.inflate(R.layout.itemmenu,null);
            holder = new ViewHolder();


            holder.menu = (TextView) convertView.findViewById(R.id.menu);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.menu.setText(produits.get(i).cerco);
        return convertView;
    }

    public static class ViewHolder {
        TextView menu;
    }
}
