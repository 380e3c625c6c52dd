/*
 * Shows a user-agreement screen whose title is set in code. Agreeing sets result code 1 before
 * closing, so a caller that started it for a result can tell agreement apart from leaving by back.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import raldevio.sinvar.teach.R;

public class ClauseActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bartitle)
    TextView bartitle;
    @Bind(R.id.bar)
    LinearLayout bar;
    @Bind(R.id.agree)
    Button agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clause_activity);
        ButterKnife.bind(this);
        bartitle.setText("示例科技手机APP用户协议");
    }

    @OnClick(R.id.agree)
    public void setAgree() {
        // Must come before finishing for the caller to receive 1; leaving by back never calls
        // setResult.
        setResult(1);
        setBack();
    }

    @OnClick(R.id.back)
    public void setBack() {
        this.finish();
    }

    /**
     * No result is set on this path, so the caller sees the default result rather than 1.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setBack();
    }
}
