/*
 * Fills early-learning rows with picture, name, joined address and introduction. The user id
 * serves as the row id.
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
import raldevio.sinvar.teach.model.entity.EarlyLearnList;

/**
 * Early-learning class rows. The row id is the class's user id, which the list sends to the server.
 */
public class LearnEarlyAdapter extends RowAdapter<EarlyLearnList.ResponseEntity> {

    public LearnEarlyAdapter(Context context, List<EarlyLearnList.ResponseEntity> data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        // Throws NumberFormatException if the user id is not a decimal long.
        return Long.parseLong(data.get(position).getUser_id());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so every field is overwritten on each call.
        convertView = row(convertView, parent, R.layout.item_school);
        // Province, city, region and street are concatenated with no separator, so "A", "B", "C"
        // and "D" give "ABCD".
        EarlyLearnList.ResponseEntity item = data.get(position);
        // The head path is appended to a fixed image base.
        Picasso.with(context).load("http://tutor-server.example/TDetc/" + item.getHead_path()).placeholder(R.drawable.me_placeholder)
                .fit().centerCrop().into((ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.address)).setText(item.getProvince() + item.getCity() + item.getRegion() + item.getAddress());
        ((TextView) convertView.findViewById(R.id.detail)).setText(item.getIntroduce());
        return convertView;
    }
}
