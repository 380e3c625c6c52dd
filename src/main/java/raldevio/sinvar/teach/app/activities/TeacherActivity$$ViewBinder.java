/*
 * Wires the activity's back arrow. bind looks up the required back view, stores it in the target's
 * back field and sends debounced clicks to setBack. unbind clears the field again, so the binder
 * holds no view reference after the screen goes away.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class TeacherActivity$$ViewBinder<T extends TeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.setBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
  }
}
