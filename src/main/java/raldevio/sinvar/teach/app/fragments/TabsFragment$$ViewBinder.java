/*
 * Binds three views of a fragment's inflated layout to its fields and clears them again. bind
 * looks up each id in the source view through the finder, which requires the view to exist, then
 * casts it to the field's type; unbind nulls the same three fields.
 */
package raldevio.sinvar.teach.app.fragments;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import raldevio.sinvar.teach.R;

public class TabsFragment$$ViewBinder<T extends TabsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the target field, so a missing or mistyped view is reported by
   * field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.tab_content, "field 'tabContent'");
    target.tabContent = finder.castView(view, R.id.tab_content, "field 'tabContent'");
    view = finder.findRequiredView(source, R.id.tab_host, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, R.id.tab_host, "field 'mTabHost'");
  }

  @Override public void unbind(T target) {
    target.contentLayout = null;
    target.tabContent = null;
    target.mTabHost = null;
  }
}
