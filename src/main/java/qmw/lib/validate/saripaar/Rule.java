/*
 * Wraps one Saripaar rule in this package's type; getMessage delegates to the wrapped rule.
 */
package qmw.lib.validate.saripaar;

import android.content.Context;

/**
 * A failed Android Saripaar rule.
 */
public class Rule {

	private final com.mobsandgeeks.saripaar.Rule rule;

	Rule(com.mobsandgeeks.saripaar.Rule rule) {
		this.rule = rule;
	}

	public String getMessage(Context context) {
		return rule.getMessage(context);
	}
}
