/*
 * Connects the four fields of TeacherPunishSubjectListActivity to views in its layout and sends
 * clicks on publish and back to setPublish and setBack. unbind sets the same four fields back to
 * null.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class TeacherPunishSubjectListActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method shown in that error.
    view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'setPublish'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPublish();
      }
    });
    // The field name differs from the id name, so renaming either one means updating this line and
    // its description.
    view = finder.findRequiredView(source, R.id.my_publish, "field 'myPublishList'");
    target.myPublishList = finder.castView(view, R.id.my_publish, "field 'myPublishList'");
    // mRefreshLayout is looked up under an id whose name differs from the field name, and it gets
    // no click listener.
    view = finder.findRequiredView(source, R.id.fuck_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fuck_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
  }

  /**
   * unbind clears only the field references. The listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.publish = null;
    target.myPublishList = null;
    target.mRefreshLayout = null;
    target.back = null;
  }
}
