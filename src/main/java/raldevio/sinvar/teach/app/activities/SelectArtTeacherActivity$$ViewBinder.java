/*
 * Connects the select-teacher screen's views to its activity. bind looks up each view id in the
 * source and stores the cast view in the matching activity field. For five of the six views it
 * also attaches a click handler that calls the activity's method. unbind clears the same six
 * fields. bind must run before the activity reads these fields, which is why onCreate calls
 * ButterKnife.bind right after setContentView.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class SelectArtTeacherActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.SelectArtTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, and the quoted text names the field
    // and method in that error message.
    view = finder.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'city'");
    target.selectCity = finder.castView(view, R.id.select_city, "field 'selectCity'");
    // The listener goes on the view just found. DebouncingOnClickListener drops a tap that arrives
    // before the previous one has been handled, so a quick double tap runs city() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.city();
      }
    });
    view = finder.findRequiredView(source, R.id.select_area, "field 'selectArea' and method 'area'");
    target.selectArea = finder.castView(view, R.id.select_area, "field 'selectArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.area();
      }
    });
    // now gets no listener because it only shows the location text.
    view = finder.findRequiredView(source, R.id.now, "field 'now'");
    target.now = finder.castView(view, R.id.now, "field 'now'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sure();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'setSelectType'");
    target.selectType = finder.castView(view, R.id.select_type, "field 'selectType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSelectType();
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity no longer holds its views; the click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.selectCity = null;
    target.selectArea = null;
    target.now = null;
    target.sure = null;
    target.back = null;
    target.selectType = null;
  }
}
