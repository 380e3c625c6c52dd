/*
 * Binds the activity's publish button, list, refresh layout and back view to its fields by
 * resource id, and sends clicks on the publish button and back view to its setPublish and setBack
 * methods. unbind nulls the same four fields, so the activity no longer holds the views.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class StudentPubilshListActivity$$ViewBinder<T extends StudentPubilshListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method that needed it in that error.
    view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'setPublish'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    // A debouncing listener ignores clicks that arrive right after one was handled, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setPublish();
      }
    });
    view = finder.findRequiredView(source, R.id.my_publish, "field 'myPublishList'");
    target.myPublishList = finder.castView(view, R.id.my_publish, "field 'myPublishList'");
    view = finder.findRequiredView(source, R.id.fuck_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fuck_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBack();
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.publish = null;
    target.myPublishList = null;
    target.mRefreshLayout = null;
    target.back = null;
  }
}
