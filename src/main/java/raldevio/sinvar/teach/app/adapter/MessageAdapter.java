package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.MessageList;

/**
 * Message rows. The row id is the message id, which the detail screen loads.
 */
public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List<MessageList.ResponseEntity.DataEntity> data;

    public MessageAdapter(Context context, List<MessageList.ResponseEntity.DataEntity> data) {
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
        return Long.parseLong(data.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        MessageList.ResponseEntity.DataEntity item = data.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.time)).setText(item.getCreate_time());
        ((TextView) convertView.findViewById(R.id.content)).setText(item.getContent());
        return convertView;
    }

    /**
     * Appends a page; a reload calls clearData first.
     */
    public void setData(List<MessageList.ResponseEntity.DataEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }
}
