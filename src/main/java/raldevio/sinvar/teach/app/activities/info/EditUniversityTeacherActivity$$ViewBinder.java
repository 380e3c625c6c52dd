/*
 * Connects each view of the profile edit screen to its field in the activity, and sends four of
 * those views' clicks to the activity's handlers. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it. For back, sex, area and done it also
 * sets a click listener that calls the matching activity method. unbind sets every one of those
 * fields back to null. The text passed with each lookup names the field, and the method where
 * there is one, so a failed lookup can say which binding it was.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

/**
 * Works for the activity or any subclass of it, and writes the activity's fields directly, so
 * those fields must stay visible to this package.
 */
public class EditUniversityTeacherActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.info.EditUniversityTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so a click listener must be set right after its
    // own view's lookup and before the next lookup replaces the value.
    View view;
    view = finder.findRequiredView(source, R.id.id_card_layout, "field 'idCardLayout'");
    target.idCardLayout = finder.castView(view, R.id.id_card_layout, "field 'idCardLayout'");
    view = finder.findRequiredView(source, R.id.school_layout, "field 'schoolLayout'");
    target.schoolLayout = finder.castView(view, R.id.school_layout, "field 'schoolLayout'");
    view = finder.findRequiredView(source, R.id.major_layout, "field 'majorLayout'");
    target.majorLayout = finder.castView(view, R.id.major_layout, "field 'majorLayout'");
    view = finder.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.total_layout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.detail_address_layout, "field 'detailAddressLayout'");
    target.detailAddressLayout = finder.castView(view, R.id.detail_address_layout, "field 'detailAddressLayout'");
    // back is both stored and clickable, so its description names the field and the method; the
    // debouncing listener turns a quick double tap into one setBack call.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setBack();
        }
      });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    // sex is a TextView that opens the sex picker in the activity rather than taking typed input.
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sex();
        }
      });
    view = finder.findRequiredView(source, R.id.id_card, "field 'idCard'");
    target.idCard = finder.castView(view, R.id.id_card, "field 'idCard'");
    // area also opens a picker, which depends on the region lists the activity loads from the
    // server.
    view = finder.findRequiredView(source, R.id.area, "field 'area' and method 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.area();
        }
      });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.teach_year, "field 'teachYear'");
    target.teachYear = finder.castView(view, R.id.teach_year, "field 'teachYear'");
    view = finder.findRequiredView(source, R.id.major, "field 'major'");
    target.major = finder.castView(view, R.id.major, "field 'major'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    // done is the only path to submitting the form: its click calls done, which runs update.
    view = finder.findRequiredView(source, R.id.done, "field 'done' and method 'done'");
    target.done = finder.castView(view, R.id.done, "field 'done'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.done();
        }
      });
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    // idcardTextView and barTitle are labels whose text the activity sets in code, so they get no
    // listener.
    view = finder.findRequiredView(source, R.id.idcard_textview, "field 'idcardTextView'");
    target.idcardTextView = finder.castView(view, R.id.idcard_textview, "field 'idcardTextView'");
    view = finder.findRequiredView(source, R.id.bartitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bartitle, "field 'barTitle'");
  }

  /**
   * Clears the same fields bind set; activity code that touches these views after this call would
   * find them null.
   */
  @Override public void unbind(T target) {
    target.idCardLayout = null;
    target.schoolLayout = null;
    target.majorLayout = null;
    target.totalLayout = null;
    target.detailAddressLayout = null;
    target.back = null;
    target.name = null;
    target.email = null;
    target.sex = null;
    target.idCard = null;
    target.area = null;
    target.address = null;
    target.teachYear = null;
    target.major = null;
    target.detail = null;
    target.done = null;
    target.school = null;
    target.age = null;
    target.idcardTextView = null;
    target.barTitle = null;
  }
}
