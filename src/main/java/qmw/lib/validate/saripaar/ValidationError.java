package qmw.lib.validate.saripaar;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that failed validation and the rules it failed, from Android Saripaar.
 */
public class ValidationError {

	private final View view;
	private final List<Rule> failedRules = new ArrayList<Rule>();

	ValidationError(com.mobsandgeeks.saripaar.ValidationError error) {
		view = error.getView();
		for (com.mobsandgeeks.saripaar.Rule rule : error.getFailedRules()) {
			failedRules.add(new Rule(rule));
		}
	}

	public View getView() {
		return view;
	}

	public List<Rule> getFailedRules() {
		return failedRules;
	}
}
