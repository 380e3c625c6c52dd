/*
 * Fills student request rows with a round head picture, name, visit count, cost and subject, using
 * the views of teacher_item.
 */
package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
public class StudentAdapter extends RowAdapter<TeacherFindStudent.ResponseEntity> {

    public StudentAdapter(Context context, List<TeacherFindStudent.ResponseEntity> data) {
        super(context, data);
    }

    /**
     * getItemId is not overridden, so row ids are RowAdapter's default, the position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.teacher_item);
        // A recycled row is reused, so all four texts are set on each call. Cost is shown as
        // given, with no label or unit.
        TeacherFindStudent.ResponseEntity item = data.get(position);
        // CircleTransform crops the head picture to a circle. The path is appended to a fixed
        // base.
        Picasso.with(context).load("http://tutor-host.example/TDetc/" + item.getHead_path()).transform(new CircleTransform()).placeholder(R.drawable.me_placeholder)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.count)).setText("浏览量 : " + item.getVisit_number());
        ((TextView) convertView.findViewById(R.id.cost)).setText(item.getCost());
        ((TextView) convertView.findViewById(R.id.subject)).setText("补习科目 : " + item.getSubject());
        return convertView;
    }
}
