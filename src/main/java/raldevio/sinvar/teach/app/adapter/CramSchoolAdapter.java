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
import raldevio.sinvar.teach.model.entity.CramSchool;

/**
 * Cram school rows. The row id is the school's id, which the list sends to the server.
 */
public class CramSchoolAdapter extends BaseAdapter {
    private Context context;
    private List<CramSchool.ResponseEntity.TutorDataEntity> data;

    public CramSchoolAdapter(Context context, List<CramSchool.ResponseEntity.TutorDataEntity> data) {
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
        return Long.parseLong(data.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school, parent, false);
        }
        CramSchool.ResponseEntity.TutorDataEntity item = data.get(position);
        Picasso.with(context).load("http://teach.example/TDetc/" + item.getHead_path()).placeholder(R.drawable.me_placeholder)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(item.getAddress());
        convertView.findViewById(R.id.detail).setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Appends a page; a reload calls clearData first.
     */
    public void setData(List<CramSchool.ResponseEntity.TutorDataEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }
}
