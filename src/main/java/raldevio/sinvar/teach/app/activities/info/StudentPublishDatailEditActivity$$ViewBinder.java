/*
 * Connects the edit activity's layout to its fields and click handlers. bind looks up fourteen
 * views by id on the given source, casts each one to its field's type and stores it on the target.
 * It also attaches debounced click listeners to seven of those views, and each listener forwards
 * to one of the target's handler methods. unbind clears the same fourteen fields, so bind has to
 * run before the activity uses any of them.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class StudentPublishDatailEditActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.StudentPublishDatailEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the finder, which resolves ids against source. If a view is missing
   * from the layout, findRequiredView fails with the quoted description, so a layout change that
   * drops any of these ids breaks the screen at bind time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached before the next lookup
    // reassigns it, which is why each listener lands on the view just bound.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open two pickers or send two update requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setBack();
        }
      });
    view = finder.findRequiredView(source, R.id.detailAddressLinearLayout, "field 'detailAddressLinearLayout'");
    target.detailAddressLinearLayout = finder.castView(view, R.id.detailAddressLinearLayout, "field 'detailAddressLinearLayout'");
    view = finder.findRequiredView(source, R.id.totalLinearLayout, "field 'totalLinearLayout'");
    target.totalLinearLayout = finder.castView(view, R.id.totalLinearLayout, "field 'totalLinearLayout'");
    view = finder.findRequiredView(source, R.id.week_count, "field 'weekCount'");
    target.weekCount = finder.castView(view, R.id.week_count, "field 'weekCount'");
    view = finder.findRequiredView(source, R.id.each_week_count, "field 'eachWeekCount'");
    target.eachWeekCount = finder.castView(view, R.id.each_week_count, "field 'eachWeekCount'");
    view = finder.findRequiredView(source, R.id.each_time, "field 'eachTime' and method 'setEachTime'");
    target.eachTime = finder.castView(view, R.id.each_time, "field 'eachTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setEachTime();
        }
      });
    view = finder.findRequiredView(source, R.id.star_time, "field 'starTime' and method 'setStarTime'");
    target.starTime = finder.castView(view, R.id.star_time, "field 'starTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setStarTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tutor_way, "field 'tutorWay' and method 'setTutorWay'");
    target.tutorWay = finder.castView(view, R.id.tutor_way, "field 'tutorWay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setTutorWay();
        }
      });
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    // Both the field and the handler method are named area; the listener calls the method.
    view = finder.findRequiredView(source, R.id.area, "field 'area' and method 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.area();
        }
      });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.update, "field 'update' and method 'setUpdate'");
    target.update = finder.castView(view, R.id.update, "field 'update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setUpdate();
        }
      });
    view = finder.findRequiredView(source, R.id.want, "field 'want'");
    target.want = finder.castView(view, R.id.want, "field 'want'");
    // The view with id subject is stored in the field subjectTextview, and its clicks go to
    // setSubject.
    view = finder.findRequiredView(source, R.id.subject, "field 'subjectTextview' and method 'setSubject'");
    target.subjectTextview = finder.castView(view, R.id.subject, "field 'subjectTextview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.setSubject();
        }
      });
  }

  /**
   * Nulls exactly the fields that bind set, which releases the activity's references to the views.
   * The click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.detailAddressLinearLayout = null;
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
  }
}
