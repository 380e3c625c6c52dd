package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.ArtList;

/**
 * Art school rows with their teaching types. The row id is the school's user id, which the list
 * sends to the server.
 */
public class ArtAdapter extends BaseAdapter {
    private Context context;
    private List<ArtList.ResponseEntity> data;

    public ArtAdapter(Context context, List<ArtList.ResponseEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return Long.parseLong(data.get(position).getUser_id());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school, parent, false);
        }
        ArtList.ResponseEntity item = data.get(position);
        Picasso.with(context).load("http://tutor-host.example/TDetc/" + item.getHead_path()).placeholder(R.drawable.me_placeholder)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(item.getProvince() + item.getCity() + item.getRegion() + item.getAddress());
        String types = "类型:";
        if (item.getTeach_type() != null) {
            for (ArtList.ResponseEntity.TeachTypeEntity type : item.getTeach_type()) {
                types += " " + type.getName();
            }
        }
        ((TextView) convertView.findViewById(R.id.detail)).setText(types);
        return convertView;
    }

    /**
     * Appends a page; a reload calls clearData first.
     */
    public void setData(List<ArtList.ResponseEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }
}
