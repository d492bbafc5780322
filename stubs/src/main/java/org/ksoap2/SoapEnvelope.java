// Stand-in for ksoap2-android (org.ksoap2), which Maven Central does not serve: only the members
// the app calls.
package org.ksoap2;

/** A SOAP envelope: bodyOut is the request's body, bodyIn the reply's. */
public class SoapEnvelope {

	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public Object bodyOut;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
