/*
 * Wires the two views that CramSchoolHonorFragment uses from its inflated layout into its fields,
 * and clears them again on unbind. findRequiredView stops binding with an error naming the field
 * if the layout lacks either id.
 */
package raldevio.sinvar.teach.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import raldevio.sinvar.teach.R;

public class CramSchoolHonorFragment$$ViewBinder<T extends CramSchoolHonorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling linearLayout is what lets the fragment's reply callbacks detect a destroyed view and
    // return early.
    target.linearLayout = null;
    target.scrollview = null;
  }
}
