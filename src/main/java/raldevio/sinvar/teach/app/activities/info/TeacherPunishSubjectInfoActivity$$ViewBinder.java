/*
 * Connects the fields of TeacherPunishSubjectInfoActivity to views found in the activity's layout,
 * and sends clicks on six of them (back, subject, subjectLevel, way, area, sure) to the activity's
 * handler methods. bind sets all twelve fields and attaches the click listeners. unbind sets the
 * same twelve fields back to null.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

/**
 * The bound T accepts the activity and any subclass of it. Because fields are assigned directly on
 * target, they must stay non-private and in this package.
 */
public class TeacherPunishSubjectInfoActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout. The description string
    // names the field and method in that error, so it must be updated when either one is renamed.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    // castView converts the found View to the field's declared type. A layout whose view type
    // differs from the field's type fails here with the field named in the message.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls setBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    // bar gets only a field reference and no click listener.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.subject, "field 'subject' and method 'setSubject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSubject();
      }
    });
    view = finder.findRequiredView(source, R.id.subject_level, "field 'subjectLevel' and method 'setSubjectLevel'");
    target.subjectLevel = finder.castView(view, R.id.subject_level, "field 'subjectLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSubjectLevel();
      }
    });
    view = finder.findRequiredView(source, R.id.way, "field 'way' and method 'setWay'");
    target.way = finder.castView(view, R.id.way, "field 'way'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWay();
      }
    });
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    // The handler method here is named area, the same as the field, which is why both appear in
    // the description.
    view = finder.findRequiredView(source, R.id.area, "field 'area' and method 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.area();
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // addressLayout is kept so that the activity's setWay handler can change its height at run
    // time.
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.total_layout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'setSure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    // Because this handler is debounced, a quick second tap on sure does not start a second
    // publish() request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSure();
      }
    });
  }

  /**
   * unbind clears every reference that bind set, so the activity no longer holds the views. The
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.bar = null;
    target.subject = null;
    target.subjectLevel = null;
    target.way = null;
    target.cost = null;
    target.area = null;
    target.address = null;
    target.addressLayout = null;
    target.detail = null;
    target.totalLayout = null;
    target.sure = null;
  }
}
