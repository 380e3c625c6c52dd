/*
 * Connects MiddleActivity's back, middle and bar views by id for ButterKnife and routes debounced
 * clicks on back to setBack; unbind clears the three fields. bar must exist in the layout even for
 * modes that later remove it, because a missing id makes findRequiredView fail.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

// Generated code from Butter Knife. Do not modify!
public class MiddleActivity$$ViewBinder<T extends MiddleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.middle, "field 'middle'");
    target.middle = finder.castView(view, R.id.middle, "field 'middle'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.middle = null;
    target.bar = null;
  }
}
