/*
 * Connects the views of the student edit screen to the fields of EditStudentActivity and routes
 * their taps to its handlers. bind looks up each view by id in source, casts it into the matching
 * field and, for the seven clickable views, sets a listener that calls one target method. unbind
 * clears the same thirteen fields. bind must run before the target touches any of these fields.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class EditStudentActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.EditStudentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for an id missing from source; it fails, and this
    // text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // has run once after the last accepted tap, so a quick double tap on back calls setBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade' and method 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grade();
      }
    });
    view = finder.findRequiredView(source, R.id.strong_subject, "field 'strongSubject' and method 'selectSubject'");
    target.strongSubject = finder.castView(view, R.id.strong_subject, "field 'strongSubject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSubject();
      }
    });
    view = finder.findRequiredView(source, R.id.short_subject, "field 'shortSubject' and method 'shortSubject'");
    target.shortSubject = finder.castView(view, R.id.short_subject, "field 'shortSubject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortSubject();
      }
    });
    // The finish button is wired to updata, not to Activity.finish; the screen closes only when
    // the save succeeds.
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'updata'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updata();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_address, "field 'detailAddress'");
    target.detailAddress = finder.castView(view, R.id.detail_address, "field 'detailAddress'");
    view = finder.findRequiredView(source, R.id.bartitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bartitle, "field 'barTitle'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.name = null;
    target.age = null;
    target.sex = null;
    target.email = null;
    target.address = null;
    target.school = null;
    target.grade = null;
    target.strongSubject = null;
    target.shortSubject = null;
    target.finish = null;
    target.detailAddress = null;
    target.barTitle = null;
  }
}
