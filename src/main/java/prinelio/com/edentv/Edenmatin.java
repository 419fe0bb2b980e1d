package prinelio.com.edentv;

/**
 * The videos of the morning show (MATIN D'EDEN).
 */
public class Edenmatin extends Tube {
	@Override
	protected String title() {
		return "MATIN D'EDEN";
	}

	@Override
	protected String words() {
		// URL-encoded q words: %27 is the apostrophe and + is a space.
		return "&q=matin+d%27eden";
	}
}
