/*
 * Binds the agreement screen's views into ClauseActivity's fields. The back and agree views also
 * get debouncing click listeners, which call setBack and setAgree. unbind nulls all four fields
 * afterward.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class ClauseActivity$$ViewBinder<T extends ClauseActivity> implements ButterKnife.ViewBinder<T> {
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
        // bar is bound as a field only, with no click handler.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        // The agree button calls setAgree, which records the result before the screen closes.
        view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'setAgree'");
        target.agree = finder.castView(view, R.id.agree, "field 'agree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setAgree();
            }
        });
    }

    /**
     * Clears the four view fields; listeners remain on the views.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.bartitle = null;
        target.bar = null;
        target.agree = null;
    }
}
