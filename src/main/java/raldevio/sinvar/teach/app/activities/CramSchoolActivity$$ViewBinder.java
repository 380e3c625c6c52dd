/*
 * Binds the cram-school detail screen's views into CramSchoolActivity's fields. Only back gets a
 * click listener, which calls setBack. The title, tab layout and pager are plain fields, and
 * unbind nulls all four.
 */
package raldevio.sinvar.teach.app.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class CramSchoolActivity$$ViewBinder<T extends CramSchoolActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setBack();
            }
        });
        view = finder.findRequiredView(source, R.id.bartitle, "field 'bartitle'");
        target.bartitle = finder.castView(view, R.id.bartitle, "field 'bartitle'");
        // The tab layout and pager are bound as fields only; the activity wires them together
        // itself.
        view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
        target.tabFindFragmentTitle = finder.castView(view, R.id.tab_FindFragment_title, "field 'tabFindFragmentTitle'");
        view = finder.findRequiredView(source, R.id.vp_FindFragment_pager, "field 'vpFindFragmentPager'");
        target.vpFindFragmentPager = finder.castView(view, R.id.vp_FindFragment_pager, "field 'vpFindFragmentPager'");
    }

    /**
     * Clears every bound field; the back listener stays on its view.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.bartitle = null;
        target.tabFindFragmentTitle = null;
        target.vpFindFragmentPager = null;
    }
}
