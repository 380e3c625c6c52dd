/*
 * Connects AppointListActivity's list, refresh layout and back button fields to their views in
 * source, and gives the back button a debouncing click listener that calls setBack; unbind clears
 * the three fields again. Each lookup uses findRequiredView, so every id must exist in the layout
 * already set on the activity.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class AppointListActivity$$ViewBinder<T extends AppointListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appoint_list, "field 'appointList'");
    target.appointList = finder.castView(view, R.id.appoint_list, "field 'appointList'");
    view = finder.findRequiredView(source, R.id.fuck_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fuck_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setBack();
      }
    });
  }

  /**
   * Only the field references are cleared; the back button's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.appointList = null;
    target.mRefreshLayout = null;
    target.back = null;
  }
}
