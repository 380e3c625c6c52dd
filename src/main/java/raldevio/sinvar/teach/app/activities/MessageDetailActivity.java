/*
 * Shows one message. onCreate binds the views and the back button, then posts the id from the
 * extra to the news endpoint and fills title, time and body from the first entry of the answer. A
 * failed request shows a toast instead.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.MessageList;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

/**
 * Loads and shows one message, whose id comes in the extra "id".
 */
public class MessageDetailActivity extends BaseActivity {
    private TextView title;
    private TextView time;
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        title = (TextView) findViewById(R.id.title);
        time = (TextView) findViewById(R.id.time);
        content = (TextView) findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The views must already be bound when this runs, because the response listener writes
        // into them.
        getData(getIntent().getExtras().getString("id"));
    }

    public void getData(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        GsonRequest.post("/Home/News/getNews", MessageList.class, params, new Response.Listener<MessageList>() {
            @Override
            public void onResponse(MessageList response) {
                // The detail answer reuses the list shape, so the message is entry 0. An answer
                // with an empty list throws here.
                MessageList.ResponseEntity.DataEntity message = response.getResponse().getData().get(0);
                title.setText(message.getTitle());
                time.setText(message.getCreate_time());
                content.setText(message.getContent());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast text comes from Constant.errorMessage. If reading it throws for any
                // reason, the fixed fallback toast is shown instead.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }
}
