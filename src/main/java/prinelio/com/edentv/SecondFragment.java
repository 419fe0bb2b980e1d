package prinelio.com.edentv;

/**
 * The second page of the home pager, shown as FirstFragment shows its page.
 */
public class SecondFragment extends FirstFragment {

	public static SecondFragment newInstance(int page, String title) {
		// Built with the same argument keys, so the inherited onCreateView reads them.
		return withArguments(new SecondFragment(), page, title);
	}
}
