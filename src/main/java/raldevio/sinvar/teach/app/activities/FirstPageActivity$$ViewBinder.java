/*
 * Binds the start screen's single image view: bind finds first_imageview by id, casts it and
 * stores it on the target, and unbind sets that field back to null.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import raldevio.sinvar.teach.R;

public class FirstPageActivity$$ViewBinder<T extends FirstPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_imageview, "field 'firstImageview'");
    target.firstImageview = finder.castView(view, R.id.first_imageview, "field 'firstImageview'");
  }

  @Override public void unbind(T target) {
    target.firstImageview = null;
  }
}
