package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: keeps and mutates the caller's list, so callers see every page added
 * and every clear.
 */
public abstract class RowAdapter<E> extends BaseAdapter {
    protected Context context;
    protected List<E> data;

    public RowAdapter(Context context, List<E> data) {
        this.context = context;
        // Keeps the caller's list, with no copy; it must be mutable, because setData and clearData
        // change it in place.
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list throws here.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The default id is the position; adapters whose id goes to the server override this.
        return position;
    }

    /**
     * The recycled row, or a new one inflated from the layout.
     */
    protected View row(View convertView, ViewGroup parent, int layoutId) {
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /**
     * Appends a page; a reload calls clearData first.
     */
    public void setData(List<E> data) {
        // An empty page still notifies the list.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public List<E> getData() {
        return data;
    }
}
