/*
 * Keeps the context the fragment is attached to in a field that subclasses use for adapters and
 * navigation, and logs debug text at error level under the fragment's tag.
 */
package raldevio.sinvar.teach.app.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

public class BaseFragment extends Fragment {

    protected Context attachActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachActivity = context;
    }

    /**
     * 调试
     *
     * @param name 调试数据
     */
    public void logUtil(String name) {
        Log.e(getTag(), name);
    }
}
