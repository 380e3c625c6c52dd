// Stand-in for cn.lightsky.infiniteindicator.page.OnPageClickListener: told which banner page was tapped.
package cn.lightsky.infiniteindicator.page;

public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
