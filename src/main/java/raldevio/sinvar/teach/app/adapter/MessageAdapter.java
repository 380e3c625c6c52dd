/*
 * Fills message rows with title, time and body, and exposes each message's id as the row id.
 */
package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.MessageList;

/**
 * Message rows. The row id is the message id, which the detail screen loads.
 */
public class MessageAdapter extends RowAdapter<MessageList.ResponseEntity.DataEntity> {

    public MessageAdapter(Context context, List<MessageList.ResponseEntity.DataEntity> data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        // The id arrives as a string and must parse as a long, or this throws.
        return Long.parseLong(data.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. All three texts are set each time, so no
        // stale text remains.
        convertView = row(convertView, parent, R.layout.item_message);
        MessageList.ResponseEntity.DataEntity item = data.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.time)).setText(item.getCreate_time());
        ((TextView) convertView.findViewById(R.id.content)).setText(item.getContent());
        return convertView;
    }
}
