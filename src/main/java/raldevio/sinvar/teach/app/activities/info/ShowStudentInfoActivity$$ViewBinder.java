/*
 * Wires the student profile screen to its layout. bind looks up each required view by id, casts it
 * to the type of the matching field on the activity and stores it there. It also attaches click
 * handlers that call edit for the edit button and setBack for the back icon. unbind clears the
 * same twelve fields so the activity no longer holds its views. bind must run after the content
 * view is set, since every lookup expects its id to be present.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class ShowStudentInfoActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.ShowStudentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that quotes the given description when the id is missing
    // from the source. A layout without any one of these ids therefore fails here instead of
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.strong_subject, "field 'strongSubject'");
    target.strongSubject = finder.castView(view, R.id.strong_subject, "field 'strongSubject'");
    view = finder.findRequiredView(source, R.id.short_subject, "field 'shortSubject'");
    target.shortSubject = finder.castView(view, R.id.short_subject, "field 'shortSubject'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // The debouncing listener drops rapid repeat clicks rather than letting each one call edit, so
    // a quick double tap does not start the editor twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.edit();
        }
      });
    // The view variable is reused for every lookup. The listener set above stays on the edit
    // button because it was attached before this reassignment.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setBack();
        }
      });
    view = finder.findRequiredView(source, R.id.bartitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bartitle, "field 'barTitle'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.name = null;
    target.age = null;
    target.sex = null;
    target.email = null;
    target.address = null;
    target.school = null;
    target.grade = null;
    target.strongSubject = null;
    target.shortSubject = null;
    target.edit = null;
    target.back = null;
    target.barTitle = null;
  }
}
