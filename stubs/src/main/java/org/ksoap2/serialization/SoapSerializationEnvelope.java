// Stand-in for ksoap2-android (org.ksoap2), which Maven Central does not serve: only the members
// the app calls.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/** A SOAP envelope whose bodies are SoapObjects. dotNet qualifies the parameters with the method's namespace. */
public class SoapSerializationEnvelope extends SoapEnvelope {

	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}
}
