/*
 * Wires the teacher-detail screen's views into the activity's fields. bind finds each required
 * view in the source by its resource id, casts it to the field's type and stores it on the target.
 * It also gives the back button a debounced click handler that calls setBack. unbind clears the
 * same eight fields, so the activity keeps no view references afterwards. bind must run before any
 * field is read; CramSchoolTeacherDetilActivity triggers it through ButterKnife.bind right after
 * setting its layout.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class CramSchoolTeacherDetilActivity$$ViewBinder<T extends CramSchoolTeacherDetilActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and the quoted text names the
   * field in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacher_avatar, "field 'teacherAvatar'");
    target.teacherAvatar = finder.castView(view, R.id.teacher_avatar, "field 'teacherAvatar'");
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The view just stored as back also receives the listener; DebouncingOnClickListener drops
    // clicks that arrive in quick succession, so a double tap does not call setBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.teach_age, "field 'teachAge'");
    target.teachAge = finder.castView(view, R.id.teach_age, "field 'teachAge'");
  }

  /**
   * Nulls exactly the fields set in bind; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.teacherAvatar = null;
    target.subject = null;
    target.address = null;
    target.introduction = null;
    target.back = null;
    target.name = null;
    target.sex = null;
    target.teachAge = null;
  }
}
