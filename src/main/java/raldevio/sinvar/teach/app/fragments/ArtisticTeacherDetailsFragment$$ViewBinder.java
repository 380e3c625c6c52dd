package raldevio.sinvar.teach.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import raldevio.sinvar.teach.R;

/**
 * Binds all eight detail views by id; any id missing from the layout makes binding fail.
 */
public class ArtisticTeacherDetailsFragment$$ViewBinder<T extends ArtisticTeacherDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.artType, "field 'artType'");
    target.artType = finder.castView(view, R.id.artType, "field 'artType'");
    view = finder.findRequiredView(source, R.id.teacherImg, "field 'teacherImg'");
    target.teacherImg = finder.castView(view, R.id.teacherImg, "field 'teacherImg'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.introduce_img, "field 'introduceImg'");
    target.introduceImg = finder.castView(view, R.id.introduce_img, "field 'introduceImg'");
  }

  @Override
  public void unbind(T target) {
    // Clears every view reference so the fragment does not hold views after onDestroyView.
    target.name = null;
    target.sex = null;
    target.phone = null;
    target.email = null;
    target.artType = null;
    target.teacherImg = null;
    target.address = null;
    target.introduceImg = null;
  }
}
