/*
 * Lists a student's published requests as single text rows showing each entry's name. Row ids stay
 * positional.
 */
package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.StudentPublisList;

/**
 * A student's published requests, one subject name per line.
 */
public class StudentPublishAdapter extends RowAdapter<StudentPublisList.ResponseEntity> {

    public StudentPublishAdapter(Context context, List<StudentPublisList.ResponseEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // item_text rows are recycled; only the text changes between items.
        convertView = row(convertView, parent, R.layout.item_text);
        // The name field is written into the view whose id is subject.
        StudentPublisList.ResponseEntity item = data.get(position);
        ((TextView) convertView.findViewById(R.id.subject)).setText(item.getName());
        return convertView;
    }
}
