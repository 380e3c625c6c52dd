/*
 * Connects the edit screen's views to its fields and click methods. bind looks up each view by id
 * in source, casts it into the matching field of target, and gives six of them a listener that
 * calls the target's handler. unbind later clears all eleven fields. bind needs the layout to be
 * set first, because every lookup is required.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class TeacherPunishSubjectEditDetailActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectEditDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view does not change which handler a listener calls.
    View view;
    // findRequiredView fails with this description if the id is not in the layout, so a renamed id
    // stops binding at startup instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.area, "field 'area' and method 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.area();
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
    // cost, address, detail, totalLayout and addressLayout are bound as fields only and get no
    // click handler.
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'setSure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSure();
      }
    });
    view = finder.findRequiredView(source, R.id.subject, "field 'subject' and method 'setSubject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSubject();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.total_layout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.area = null;
    target.subjectLevel = null;
    target.way = null;
    target.cost = null;
    target.address = null;
    target.detail = null;
    target.sure = null;
    target.subject = null;
    target.back = null;
    target.totalLayout = null;
    target.addressLayout = null;
  }
}
