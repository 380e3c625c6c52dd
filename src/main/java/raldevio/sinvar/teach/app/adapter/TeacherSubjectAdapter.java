/*
 * Shows a teacher's subjects as single text rows from the subject field. Row ids stay positional,
 * as RowAdapter gives them.
 */
package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.TeacherSubjectList;

/**
 * The subjects a teacher offers, one line each.
 */
public class TeacherSubjectAdapter extends RowAdapter<TeacherSubjectList.ResponseEntity> {

    public TeacherSubjectAdapter(Context context, List<TeacherSubjectList.ResponseEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Shares item_text with the published request list; the recycled row's text is replaced on
        // each call.
        convertView = row(convertView, parent, R.layout.item_text);
        // A null subject leaves the text empty.
        TeacherSubjectList.ResponseEntity item = data.get(position);
        ((TextView) convertView.findViewById(R.id.subject)).setText(item.getSubject());
        return convertView;
    }
}
