/*
 * Connects the university teacher profile screen to its layout. bind finds each required view by
 * id, casts it to the type of the matching activity field, and sets debounced click handlers that
 * call setBack for the back icon and setEdit for the edit button. It also binds totalLinearLayout,
 * the container from which the activity removes rows depending on the role. unbind nulls the same
 * fifteen fields.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class ShowUniversityTeacherInfoActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.ShowUniversityTeacherInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any id is missing from the layout, findRequiredView throws with the quoted description.
    // The layout set in onCreate must therefore contain all fifteen ids.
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
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'idCard'");
    target.idCard = finder.castView(view, R.id.id_card, "field 'idCard'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    // The id teache_year is bound to the field teachYear. The description string names the field,
    // and that is the text shown in a lookup error.
    view = finder.findRequiredView(source, R.id.teache_year, "field 'teachYear'");
    target.teachYear = finder.castView(view, R.id.teache_year, "field 'teachYear'");
    view = finder.findRequiredView(source, R.id.major, "field 'major'");
    target.major = finder.castView(view, R.id.major, "field 'major'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'setEdit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // Clicks pass through the debouncing listener, so rapid repeat taps on edit are dropped rather
    // than each calling setEdit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setEdit();
        }
      });
    view = finder.findRequiredView(source, R.id.total_linearlayout, "field 'totalLinearLayout'");
    target.totalLinearLayout = finder.castView(view, R.id.total_linearlayout, "field 'totalLinearLayout'");
    view = finder.findRequiredView(source, R.id.bartitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bartitle, "field 'barTitle'");
  }

  /**
   * Clearing the fields does not detach the click listeners set in bind; they remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.name = null;
    target.sex = null;
    target.email = null;
    target.idCard = null;
    target.area = null;
    target.school = null;
    target.teachYear = null;
    target.major = null;
    target.detail = null;
    target.phone = null;
    target.age = null;
    target.edit = null;
    target.totalLinearLayout = null;
    target.barTitle = null;
  }
}
