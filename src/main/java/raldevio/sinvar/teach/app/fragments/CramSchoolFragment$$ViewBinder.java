/*
 * Binds CramSchoolFragment's back image view and sends its clicks to setBack through a debouncing
 * listener, and unbind clears the field again. findRequiredView fails, using the given
 * description, when the layout has no such view.
 */
package raldevio.sinvar.teach.app.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class CramSchoolFragment$$ViewBinder<T extends CramSchoolFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
    }
}
