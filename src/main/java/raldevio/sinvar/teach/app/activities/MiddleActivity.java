/*
 * Hosts a single fragment chosen by the "layoutId" extra. Values 0 to 5 each add a different
 * fragment to the R.id.fuck container. For every value except 2 it first removes bar from middle,
 * so only the message screen keeps the bar. Both the back view and finishThis close the activity.
 */
package raldevio.sinvar.teach.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.fragments.ArtFragment;
import raldevio.sinvar.teach.app.fragments.CramSchoolFragment;
import raldevio.sinvar.teach.app.fragments.LearnEarlyFragment;
import raldevio.sinvar.teach.app.fragments.MeFragment;
import raldevio.sinvar.teach.app.fragments.MessageFragment;
import raldevio.sinvar.teach.app.fragments.SubjectSelectFragment;

/**
 * 中间布局的activity，根据layoutId加载对应的fragment
 */
public class MiddleActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.middle)
    LinearLayout middle;
    @Bind(R.id.bar)
    LinearLayout bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // If the intent was started without extras, getExtras() returns null and this line throws.
        // If extras exist but lack the key, getInt returns 0, which picks CramSchoolFragment.
        int layoutId = intent.getExtras().getInt("layoutId");
        // The checks are separate if statements, but only one can match a value. Any value outside
        // 0 to 5 adds no fragment and keeps bar.
        if(layoutId == 0) {
            // bar is removed before the fragment is added, so the fragment shows in a middle
            // layout that no longer has the bar.
            middle.removeView(bar);
            CramSchoolFragment fragment = new CramSchoolFragment();
            addFragment(R.id.fuck, fragment);
        }
        if(layoutId == 1) {
            middle.removeView(bar);
            SubjectSelectFragment fragment = new SubjectSelectFragment();
            addFragment(R.id.fuck, fragment);
        }
        if(layoutId == 2) {
            MessageFragment fragment = new MessageFragment();
            addFragment(R.id.fuck, fragment);
        }
        if(layoutId == 3) {
            middle.removeView(bar);
            MeFragment fragment = new MeFragment();
            addFragment(R.id.fuck, fragment);
        }
        if(layoutId == 4) {
            middle.removeView(bar);
            LearnEarlyFragment fragment = new LearnEarlyFragment();
            addFragment(R.id.fuck, fragment);
        }
        if(layoutId == 5) {
            middle.removeView(bar);
            ArtFragment fragment = new ArtFragment();
            addFragment(R.id.fuck, fragment);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }
    /**
     * A public wrapper around finish for code outside this class that holds a reference to the
     * activity.
     */
    public void finishThis() {
        finish();
    }
}
