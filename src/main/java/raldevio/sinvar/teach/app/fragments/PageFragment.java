/*
 * Pager page that stores its number in the fragment arguments and shows it as centred text.
 */
package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A pager page that only shows its number.
 */
public class PageFragment extends Fragment {
    private static final String ARG_PAGE = "page";

    /**
     * The number goes into arguments rather than a field, so the framework restores it when it
     * recreates the fragment.
     */
    public static PageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        // Page 3 shows "第3页". The fragment must be built through newInstance, or getArguments() is
        // null here.
        textView.setText("第" + getArguments().getInt(ARG_PAGE) + "页");
        return textView;
    }
}
