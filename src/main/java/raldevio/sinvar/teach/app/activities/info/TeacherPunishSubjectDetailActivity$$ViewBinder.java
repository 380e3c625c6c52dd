/*
 * Binds the teacher subject detail screen's views to the activity's fields and hooks its delete,
 * edit and back buttons to the activity's handlers. bind must run before the activity reads any
 * field, and unbind clears the same nine fields.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class TeacherPunishSubjectDetailActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // delect is the layout id as it stands; a missing id makes findRequiredView fail with the
    // quoted description, and castView casts the view to the Button field.
    view = finder.findRequiredView(source, R.id.delect, "field 'delete' and method 'setDelete'");
    target.delete = finder.castView(view, R.id.delect, "field 'delete'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setDelete();
        }
      });
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.subject_level, "field 'subjectLevel'");
    target.subjectLevel = finder.castView(view, R.id.subject_level, "field 'subjectLevel'");
    view = finder.findRequiredView(source, R.id.way, "field 'way'");
    target.way = finder.castView(view, R.id.way, "field 'way'");
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    // This id both fills the edit field and routes clicks to setEdit, which does nothing until the
    // activity has loaded an id.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'setEdit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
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
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.delete = null;
    target.subject = null;
    target.subjectLevel = null;
    target.way = null;
    target.cost = null;
    target.address = null;
    target.detail = null;
    target.edit = null;
    target.back = null;
  }
}
