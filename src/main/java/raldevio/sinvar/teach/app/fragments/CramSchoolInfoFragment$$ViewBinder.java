/*
 * Binds the five views of CramSchoolInfoFragment to its fields by layout id: the e-mail, contact
 * person and contact phone texts, the picture and the introduction text. Each lookup uses
 * findRequiredView, so binding stops with an error if the layout lacks any of these ids. The
 * description string passed with each lookup names the field in that error. unbind drops all five
 * references again.
 */
package raldevio.sinvar.teach.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import raldevio.sinvar.teach.R;

public class CramSchoolInfoFragment$$ViewBinder<T extends CramSchoolInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.contact_people, "field 'contactPeople'");
    target.contactPeople = finder.castView(view, R.id.contact_people, "field 'contactPeople'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.info_img, "field 'infoImg'");
    target.infoImg = finder.castView(view, R.id.info_img, "field 'infoImg'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references on unbind keeps the fragment from holding views of a layout that has
    // been destroyed.
    target.email = null;
    target.contactPeople = null;
    target.contactPhone = null;
    target.infoImg = null;
    target.introduce = null;
  }
}
