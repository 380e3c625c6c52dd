/*
 * Connects MainActivity's thirteen view fields to its layout for ButterKnife. bind looks up each
 * id in source, casts the view to the field's declared type and assigns it. Six of the views get
 * debounced click listeners: art calls setArt, adult calls setAdult, cram_school calls
 * goToCramSchool, teacher calls goToTeacher, message calls goToMessage and me calls goToMe. unbind
 * nulls every field that bind set.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lightsky.infiniteindicator.InfiniteIndicator;

import raldevio.sinvar.teach.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order, and the first missing id throws, leaving later fields
   * unassigned. The layout therefore has to contain all thirteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.art, "field 'art' and method 'setArt'");
    target.art = finder.castView(view, R.id.art, "field 'art'");
    // Each debounced listener holds the final target, so a tap reaches the activity instance that
    // was passed to bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setArt();
      }
    });
    view = finder.findRequiredView(source, R.id.adult, "field 'adult' and method 'setAdult'");
    target.adult = finder.castView(view, R.id.adult, "field 'adult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAdult();
      }
    });
    // The icon views such as cram_school_imageview are bound as fields only. Taps are handled by
    // the surrounding layouts bound further down.
    view = finder.findRequiredView(source, R.id.cram_school_imageview, "field 'cramSchoolImageview'");
    target.cramSchoolImageview = finder.castView(view, R.id.cram_school_imageview, "field 'cramSchoolImageview'");
    view = finder.findRequiredView(source, R.id.find_imageview, "field 'findImageview'");
    target.findImageview = finder.castView(view, R.id.find_imageview, "field 'findImageview'");
    view = finder.findRequiredView(source, R.id.message_imageview, "field 'messageImageview'");
    target.messageImageview = finder.castView(view, R.id.message_imageview, "field 'messageImageview'");
    view = finder.findRequiredView(source, R.id.me_imageview, "field 'meImageview'");
    target.meImageview = finder.castView(view, R.id.me_imageview, "field 'meImageview'");
    view = finder.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.total_layout, "field 'totalLayout'");
    // castView casts to the field's type, here InfiniteIndicator. If the view under this id is of
    // another type, the cast fails.
    view = finder.findRequiredView(source, R.id.infinite_anim_circle, "field 'infiniteAnimCircle'");
    target.infiniteAnimCircle = finder.castView(view, R.id.infinite_anim_circle, "field 'infiniteAnimCircle'");
    view = finder.findRequiredView(source, R.id.cram_school, "field 'cramSchool' and method 'goToCramSchool'");
    target.cramSchool = finder.castView(view, R.id.cram_school, "field 'cramSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToCramSchool();
      }
    });
    view = finder.findRequiredView(source, R.id.teacher, "field 'teacher' and method 'goToTeacher'");
    target.teacher = finder.castView(view, R.id.teacher, "field 'teacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToTeacher();
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'goToMessage'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.me, "field 'me' and method 'goToMe'");
    target.me = finder.castView(view, R.id.me, "field 'me'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToMe();
      }
    });
    // roleChange has no listener; MainActivity only sets its text according to the stored role.
    view = finder.findRequiredView(source, R.id.role_change, "field 'roleChange'");
    target.roleChange = finder.castView(view, R.id.role_change, "field 'roleChange'");
  }

  /**
   * The listeners stay on the views; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.art = null;
    target.adult = null;
    target.cramSchoolImageview = null;
    target.findImageview = null;
    target.messageImageview = null;
    target.meImageview = null;
    target.totalLayout = null;
    target.infiniteAnimCircle = null;
    target.cramSchool = null;
    target.teacher = null;
    target.message = null;
    target.me = null;
    target.roleChange = null;
  }
}
