/*
 * Connects StudentPublishInfoActivity to its inflated layout. bind looks up fourteen views by id
 * through the Finder and casts each into the matching activity field. Seven of them (back,
 * each_time, star_time, tutor_way, area, update, subject) also get a click listener that calls the
 * activity's handler. unbind clears the same fourteen fields. bind must run before the activity
 * reads any of these fields, and onCreate calls it right after setContentView.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class StudentPublishInfoActivity$$ViewBinder<T extends StudentPublishInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying the quoted description when the id is absent
   * from source. A layout missing any of these ids therefore stops binding at that view, and
   * fields assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap runs setBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.totalLinearLayout, "field 'totalLinearLayout'");
    target.totalLinearLayout = finder.castView(view, R.id.totalLinearLayout, "field 'totalLinearLayout'");
    // week_count and each_week_count get no listener; the activity reads their text only when
    // update is tapped.
    view = finder.findRequiredView(source, R.id.week_count, "field 'weekCount'");
    target.weekCount = finder.castView(view, R.id.week_count, "field 'weekCount'");
    view = finder.findRequiredView(source, R.id.each_week_count, "field 'eachWeekCount'");
    target.eachWeekCount = finder.castView(view, R.id.each_week_count, "field 'eachWeekCount'");
    view = finder.findRequiredView(source, R.id.each_time, "field 'eachTime' and method 'setEachTime'");
    target.eachTime = finder.castView(view, R.id.each_time, "field 'eachTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setEachTime();
      }
    });
    view = finder.findRequiredView(source, R.id.star_time, "field 'starTime' and method 'setStarTime'");
    target.starTime = finder.castView(view, R.id.star_time, "field 'starTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setStarTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tutor_way, "field 'tutorWay' and method 'setTutorWay'");
    target.tutorWay = finder.castView(view, R.id.tutor_way, "field 'tutorWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setTutorWay();
      }
    });
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    // The field and the handler share the name area; the click calls the method, not the view.
    view = finder.findRequiredView(source, R.id.area, "field 'area' and method 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.area();
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // The update button posts the form, so debouncing here keeps a quick double tap from sending
    // the same request twice.
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'setUpdate'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.want, "field 'want'");
    target.want = finder.castView(view, R.id.want, "field 'want'");
    // The view with id subject is stored in subjectTextview, a name that differs from its id, and
    // its click goes to setSubject.
    view = finder.findRequiredView(source, R.id.subject, "field 'subjectTextview' and method 'setSubject'");
    target.subjectTextview = finder.castView(view, R.id.subject, "field 'subjectTextview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSubject();
      }
    });
    view = finder.findRequiredView(source, R.id.detailAddressLinearLayout, "field 'detailAddressLayout'");
    target.detailAddressLayout = finder.castView(view, R.id.detailAddressLinearLayout, "field 'detailAddressLayout'");
  }

  /**
   * Clears only the fields; the click listeners stay on the views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.totalLinearLayout = null;
    target.weekCount = null;
    target.eachWeekCount = null;
    target.eachTime = null;
    target.starTime = null;
    target.tutorWay = null;
    target.cost = null;
    target.area = null;
    target.address = null;
    target.update = null;
    target.want = null;
    target.subjectTextview = null;
    target.detailAddressLayout = null;
  }
}
