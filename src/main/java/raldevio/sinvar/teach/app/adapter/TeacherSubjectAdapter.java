package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.TeacherSubjectList;

/**
 * The subjects a teacher offers, one line each.
 */
public class TeacherSubjectAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherSubjectList.ResponseEntity> data;

    public TeacherSubjectAdapter(Context context, List<TeacherSubjectList.ResponseEntity> data) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        TeacherSubjectList.ResponseEntity item = data.get(position);
        ((TextView) convertView.findViewById(R.id.subject)).setText(item.getSubject());
        return convertView;
    }

    /**
     * Appends a page; a reload calls clearData first.
     */
    public void setData(List<TeacherSubjectList.ResponseEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }
}
