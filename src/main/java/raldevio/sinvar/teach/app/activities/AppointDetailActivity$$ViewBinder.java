/*
 * Connects AppointDetailActivity's view fields to the views of its layout and releases them again.
 * bind looks up each id in source, stores the cast view in the matching field of target, and gives
 * the accept button a debouncing click listener that calls setAccept. unbind sets the same fields
 * back to null. bind has to run after the activity's layout is set, because findRequiredView fails
 * when an id cannot be found in source.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class AppointDetailActivity$$ViewBinder<T extends AppointDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout lacking any of these ids stops the bind with
    // an error naming the field from the description string, rather than leaving that field null.
    view = finder.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.total_layout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.student_name, "field 'studentName'");
    target.studentName = finder.castView(view, R.id.student_name, "field 'studentName'");
    view = finder.findRequiredView(source, R.id.student_phone, "field 'studentPhone'");
    target.studentPhone = finder.castView(view, R.id.student_phone, "field 'studentPhone'");
    view = finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.teacher_phone, "field 'teacherPhone'");
    target.teacherPhone = finder.castView(view, R.id.teacher_phone, "field 'teacherPhone'");
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    view = finder.findRequiredView(source, R.id.way, "field 'way'");
    target.way = finder.castView(view, R.id.way, "field 'way'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.start_date, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.week_count, "field 'weekCount'");
    target.weekCount = finder.castView(view, R.id.week_count, "field 'weekCount'");
    view = finder.findRequiredView(source, R.id.each_time, "field 'eachTime'");
    target.eachTime = finder.castView(view, R.id.each_time, "field 'eachTime'");
    view = finder.findRequiredView(source, R.id.week_detail, "field 'weekDetail'");
    target.weekDetail = finder.castView(view, R.id.week_detail, "field 'weekDetail'");
    view = finder.findRequiredView(source, R.id.is_confirm, "field 'isConfirm'");
    target.isConfirm = finder.castView(view, R.id.is_confirm, "field 'isConfirm'");
    // The accept button is both a bound field and a click target, so its description names the
    // method as well. The listener is set on the found view, not through the field.
    view = finder.findRequiredView(source, R.id.accept, "field 'accept' and method 'setAccept'");
    target.accept = finder.castView(view, R.id.accept, "field 'accept'");
    // DebouncingOnClickListener drops taps that come in quick succession, so rapid repeat taps on
    // accept do not each start a confirm request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setAccept();
      }
    });
  }

  /**
   * Clears every field that bind set, accept included. Only the activity's references are dropped;
   * the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.totalLayout = null;
    target.studentName = null;
    target.studentPhone = null;
    target.teacherName = null;
    target.teacherPhone = null;
    target.subject = null;
    target.address = null;
    target.cost = null;
    target.way = null;
    target.startDate = null;
    target.weekCount = null;
    target.eachTime = null;
    target.weekDetail = null;
    target.isConfirm = null;
    target.accept = null;
  }
}
