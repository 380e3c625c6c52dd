/*
 * Binds the detail screen's views to the activity's fields and wires its edit, back and delete
 * buttons to the activity's handlers, looking up each view by resource id in the given source.
 * bind must finish before the activity touches any bound field. unbind nulls the same thirteen
 * fields.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class StudentPublishDetailActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.StudentPublishDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the inflated layout lacks this id, so
    // every id used here must exist in activity's layout; castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.week_count, "field 'weekCount'");
    target.weekCount = finder.castView(view, R.id.week_count, "field 'weekCount'");
    view = finder.findRequiredView(source, R.id.each_week_count, "field 'eachWeekCount'");
    target.eachWeekCount = finder.castView(view, R.id.each_week_count, "field 'eachWeekCount'");
    view = finder.findRequiredView(source, R.id.each_time, "field 'eachTime'");
    target.eachTime = finder.castView(view, R.id.each_time, "field 'eachTime'");
    view = finder.findRequiredView(source, R.id.star_time, "field 'starTime'");
    target.starTime = finder.castView(view, R.id.star_time, "field 'starTime'");
    view = finder.findRequiredView(source, R.id.tutor_way, "field 'tutorWay'");
    target.tutorWay = finder.castView(view, R.id.tutor_way, "field 'tutorWay'");
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    // This one view both fills the edit field and becomes the setEdit click target; the listener
    // is attached before the view variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.fuck_teacher, "field 'edit' and method 'setEdit'");
    target.edit = finder.castView(view, R.id.fuck_teacher, "field 'edit'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls setEdit once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setEdit();
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setBack();
        }
      });
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // delect is the layout id as it stands; it fills the delete field, and its click runs
    // setDelete, which only opens a confirmation dialog.
    view = finder.findRequiredView(source, R.id.delect, "field 'delete' and method 'setDelete'");
    target.delete = finder.castView(view, R.id.delect, "field 'delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setDelete();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.subject = null;
    target.weekCount = null;
    target.eachWeekCount = null;
    target.eachTime = null;
    target.starTime = null;
    target.tutorWay = null;
    target.cost = null;
    target.address = null;
    target.detail = null;
    target.edit = null;
    target.back = null;
    target.bar = null;
    target.delete = null;
  }
}
