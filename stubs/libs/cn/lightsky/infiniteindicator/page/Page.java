// Stand-in for cn.lightsky.infiniteindicator.page.Page: one banner page; res is what the ImageLoader
// loads (an image URL here), data is the caller's own value.
package cn.lightsky.infiniteindicator.page;

public class Page {

    public String data;
    public Object res;
    public OnPageClickListener onPageClickListener;

    public Page(String data, Object res, OnPageClickListener listener) {
        this.data = data;
        this.res = res;
        this.onPageClickListener = listener;
    }
}
