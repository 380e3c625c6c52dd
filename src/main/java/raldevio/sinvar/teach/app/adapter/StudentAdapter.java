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
import raldevio.sinvar.teach.model.entity.TeacherFindStudent;
import raldevio.sinvar.teach.widget.CircleTransform;

/**
 * Student request rows for teachers, drawn like TeacherAdapter's rows.
 */
public class StudentAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherFindStudent.ResponseEntity> data;

    public StudentAdapter(Context context, List<TeacherFindStudent.ResponseEntity> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.teacher_item, parent, false);
        }
        TeacherFindStudent.ResponseEntity item = data.get(position);
        Picasso.with(context).load("http://tutor-host.example/TDetc/" + item.getHead_path()).transform(new CircleTransform()).placeholder(R.drawable.me_placeholder)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.count)).setText("浏览量 : " + item.getVisit_number());
        ((TextView) convertView.findViewById(R.id.cost)).setText(item.getCost());
        ((TextView) convertView.findViewById(R.id.subject)).setText("补习科目 : " + item.getSubject());
        return convertView;
    }

    /**
     * Appends a page; a reload calls clearData first.
     */
    public void setData(List<TeacherFindStudent.ResponseEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public List<TeacherFindStudent.ResponseEntity> getData() {
        return data;
    }
}
