/*
 * Wraps the Saripaar validator so that a listener sees only this package's types.
 * setValidationListener installs an adapter that passes success straight on and converts each
 * failure before calling the listener.
 */
package qmw.lib.validate.saripaar;

import java.util.ArrayList;
import java.util.List;

/**
 * Android Saripaar's validator; its listener gets this package's ValidationError.
 */
public class Validator extends com.mobsandgeeks.saripaar.Validator {

	public Validator(Object controller) {
		super(controller);
	}

	public void setValidationListener(final ValidationListener listener) {
		super.setValidationListener(new com.mobsandgeeks.saripaar.Validator.ValidationListener() {
			@Override
			public void onValidationSucceeded() {
				listener.onValidationSucceeded();
			}

			@Override
			public void onValidationFailed(List<com.mobsandgeeks.saripaar.ValidationError> errors) {
				// Each library error becomes this package's ValidationError, in the same order,
				// before the list is handed to the listener.
				List<ValidationError> list = new ArrayList<ValidationError>();
				for (com.mobsandgeeks.saripaar.ValidationError error : errors) {
					list.add(new ValidationError(error));
				}
				listener.onValidationFailed(list);
			}
		});
	}

	public interface ValidationListener {

		void onValidationSucceeded();

		void onValidationFailed(List<ValidationError> errors);
	}
}
