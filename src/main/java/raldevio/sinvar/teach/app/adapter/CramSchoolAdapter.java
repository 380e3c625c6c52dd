/*
 * Fills cram school rows with picture, name and address, and reports the school's id as the row
 * id.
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
import raldevio.sinvar.teach.model.entity.CramSchool;

/**
 * Cram school rows. The row id is the school's id, which the list sends to the server.
 */
public class CramSchoolAdapter extends RowAdapter<CramSchool.ResponseEntity.TutorDataEntity> {

    public CramSchoolAdapter(Context context, List<CramSchool.ResponseEntity.TutorDataEntity> data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        // The id must parse as a long, or this throws.
        return Long.parseLong(data.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // row() reuses a recycled view when one is given, so every field below must be set again
        // on each call.
        convertView = row(convertView, parent, R.layout.item_school);
        CramSchool.ResponseEntity.TutorDataEntity item = data.get(position);
        // The head path is relative to a fixed image base.
        Picasso.with(context).load("http://teach.example/TDetc/" + item.getHead_path()).placeholder(R.drawable.me_placeholder)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(item.getAddress());
        // The shared row layout's detail line has no use here. Every row hides it, so recycled
        // rows stay consistent.
        convertView.findViewById(R.id.detail).setVisibility(View.GONE);
        return convertView;
    }
}
