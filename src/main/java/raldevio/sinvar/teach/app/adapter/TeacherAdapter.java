package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.TeacherSimpleInfo;
import raldevio.sinvar.teach.widget.CircleTransform;

/**
 * List adapter for teacher summaries; it keeps and mutates the caller's list, so callers see every
 * addAll and clear.
 */
public class TeacherAdapter extends BaseAdapter {
    private Context context;
    private List<TeacherSimpleInfo.ResponseEntity> data;
    private ViewHolder holder;

    public TeacherAdapter(Context context, List<TeacherSimpleInfo.ResponseEntity> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entity, so callers must index getData() themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag; only new rows are inflated and
        // bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.teacher_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.title.setText(data.get(position).getName());
        holder.count.setText("浏览量 : " + data.get(position).getVisit_number());
        // The head path is appended to a fixed host prefix; fit() defers loading until the
        // ImageView has been measured.
        Picasso.with(context).load("http://tutor-host.example/TDetc/" + data.get(position).getHead_path()).centerCrop().transform(new CircleTransform()).placeholder(R.drawable.me_placeholder).fit().into(holder.thumb);
        holder.cost.setText(data.get(position).getCost());
        holder.subject.setText("补习科目 : " + data.get(position).getSubject());
        return convertView;
    }

    /**
     * Appends to the current list rather than replacing it, so a full reload needs clearData
     * first.
     */
    public void setData(List<TeacherSimpleInfo.ResponseEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public List<TeacherSimpleInfo.ResponseEntity> getData() {
        return data;
    }

    static class ViewHolder {
        @Bind(R.id.thumb)
        ImageView thumb;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.count)
        TextView count;
        @Bind(R.id.cost)
        TextView cost;
        @Bind(R.id.subject)
        TextView subject;

        ViewHolder(View view) {
            //ButterKnife注入
            ButterKnife.bind(this, view);
        }
    }
}
