// Stand-in for ksoap2-android (org.ksoap2), which Maven Central does not serve: only the members
// the app calls.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Posts a SOAP 1.1 envelope over HTTP and parses the reply's body into envelope.bodyIn.
 */
public class HttpTransportSE {

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * Sends envelope.bodyOut (a SoapObject: the method element and its parameters) and sets
	 * envelope.bodyIn to the first element of the reply's Body. A SOAP Fault or an HTTP error
	 * throws IOException.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] request = envelope(envelope).getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			String text = reply.toString("UTF-8");
			if (status != 200 && !text.contains("Envelope")) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			envelope.bodyIn = parseBody(text);
		} finally {
			connection.disconnect();
		}
	}

	private static String envelope(SoapEnvelope envelope) {
		SoapObject body = (SoapObject) envelope.bodyOut;
		boolean dotNet = envelope instanceof SoapSerializationEnvelope && ((SoapSerializationEnvelope) envelope).dotNet;
		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:v=\"").append(SoapEnvelope.ENV).append("\"><v:Header />");
		xml.append("<v:Body>");
		appendObject(xml, body, dotNet);
		xml.append("</v:Body></v:Envelope>");
		return xml.toString();
	}

	private static void appendObject(StringBuilder xml, SoapObject object, boolean dotNet) {
		if (dotNet) {
			xml.append('<').append(object.getName()).append(" xmlns=\"").append(escape(object.getNamespace())).append("\">");
		} else {
			xml.append("<n0:").append(object.getName()).append(" xmlns:n0=\"").append(escape(object.getNamespace())).append("\">");
		}
		for (int i = 0; i < object.getPropertyCount(); i++) {
			String name = object.getPropertyName(i);
			Object value = object.getProperty(i);
			xml.append('<').append(name).append('>');
			if (value instanceof SoapObject) {
				appendObject(xml, (SoapObject) value, dotNet);
			} else if (value != null) {
				xml.append(escape(value.toString()));
			}
			xml.append("</").append(name).append('>');
		}
		xml.append(dotNet ? "</" + object.getName() + ">" : "</n0:" + object.getName() + ">");
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static Object parseBody(String text) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(new StringReader(text));
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())
					&& SoapEnvelope.ENV.equals(parser.getNamespace())) {
				parser.nextTag();
				SoapObject element = new SoapObject(parser.getNamespace(), parser.getName());
				Object value = readValue(parser);
				if (value instanceof SoapObject) {
					element = (SoapObject) value;
				}
				if ("Fault".equals(element.getName()) && SoapEnvelope.ENV.equals(element.getNamespace())) {
					String message = null;
					for (int i = 0; i < element.getPropertyCount(); i++) {
						if ("faultstring".equals(element.getPropertyName(i))) {
							message = String.valueOf(element.getProperty(i));
						}
					}
					// In this stub a SOAP Fault throws an IOException that carries the
					// faultstring. ksoap2 instead sets envelope.bodyIn to a SoapFault and throws
					// that fault from the envelope's getResponse.
					throw new IOException(message);
				}
				return element;
			}
		}
		throw new XmlPullParserException("no SOAP Body in reply");
	}

	/**
	 * Reads the element at the parser's START_TAG up to its END_TAG: an element holding elements
	 * gives a SoapObject of them, one holding only text gives the text.
	 */
	private static Object readValue(XmlPullParser parser) throws XmlPullParserException, IOException {
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		boolean hasChildren = false;
		int event;
		while ((event = parser.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.START_TAG) {
				hasChildren = true;
				String name = parser.getName();
				object.addProperty(name, readValue(parser));
			}
		}
		// In this stub an element that holds only text becomes a plain String. ksoap2 gives a
		// SoapPrimitive for it instead, and both return the text from toString.
		return hasChildren ? object : text.toString();
	}
}
