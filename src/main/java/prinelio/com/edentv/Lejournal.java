package prinelio.com.edentv;

/**
 * The videos of the news show (JOURNAL).
 */
public class Lejournal extends Tube {
	@Override
	protected String title() {
		return "JOURNAL";
	}

	@Override
	protected String words() {
		// Appended to JsonParser.url as the search's q parameter.
		return "&q=journal";
	}
}
