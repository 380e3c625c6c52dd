/*
 * Fills art school rows with picture, name, full address and the names of the teaching types. The
 * row id is taken from the school's user id.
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
import raldevio.sinvar.teach.model.entity.ArtList;

/**
 * Art school rows with their teaching types. The row id is the school's user id, which the list
 * sends to the server.
 */
public class ArtAdapter extends RowAdapter<ArtList.ResponseEntity> {

    public ArtAdapter(Context context, List<ArtList.ResponseEntity> data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        // The user id must be a decimal string within long range, or this throws
        // NumberFormatException.
        return Long.parseLong(data.get(position).getUser_id());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.item_school);
        ArtList.ResponseEntity item = data.get(position);
        // The head path is appended to a fixed base, so it must be relative.
        Picasso.with(context).load("http://tutor-host.example/TDetc/" + item.getHead_path()).placeholder(R.drawable.me_placeholder)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(item.getProvince() + item.getCity() + item.getRegion() + item.getAddress());
        // For two types A and B this builds "类型: A B", each name added with a leading space. With
        // a null type list only the label remains. The address parts above are joined with no
        // separator.
        String types = "类型:";
        if (item.getTeach_type() != null) {
            for (ArtList.ResponseEntity.TeachTypeEntity type : item.getTeach_type()) {
                types += " " + type.getName();
            }
        }
        ((TextView) convertView.findViewById(R.id.detail)).setText(types);
        return convertView;
    }
}
