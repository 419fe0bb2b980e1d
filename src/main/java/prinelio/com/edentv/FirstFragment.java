package prinelio.com.edentv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The first page of the home pager; it shows its page number and title.
 */
public class FirstFragment extends Fragment {

	public static FirstFragment newInstance(int page, String title) {
		return withArguments(new FirstFragment(), page, title);
	}

	/** Keeps the page and the title in the fragment's arguments. */
	static <F extends Fragment> F withArguments(F fragment, int page, String title) {
		Bundle args = new Bundle();
		args.putInt("page", page);
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		// For example, page 0 titled "Page # 0" shows "0 - Page # 0".
		text.setText(getArguments().getInt("page") + " - " + getArguments().getString("title"));
		return text;
	}
}
