/*
 * Turns a string into a 140 by 140 QR code bitmap: QRCodeWriter encodes it into a BitMatrix, which
 * is then copied pixel by pixel into an ARGB_8888 Bitmap.
 */
package com.zennetra.stb;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtil {
	private final static int QR_WIDTH = 140;
	private final static int QR_HEIGHT = 140;
	
	/**
	 * Create  two-dimension code
	 * @param s_param the input parameter for two-dimension
	 */
	public static Bitmap CreateQRImage(String s_param) {
		Bitmap bitmap = null;
		// Null or empty input returns null without encoding.
		if (TextUtils.isEmpty(s_param) || s_param.length() < 1) {
			return bitmap;
		}
		// No encode hints are passed, so the library defaults apply.
		Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
		try {
			BitMatrix matrix = new QRCodeWriter().encode(s_param,
					BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			for (int i = 0; i < QR_HEIGHT; i++) {
				for (int j = 0; j < QR_WIDTH; j++) {
					if (matrix.get(j, i)) {
						// Set modules become opaque black and the rest opaque white. The index is
						// row-major, so x=3, y=2 lands at 2*140+3=283.
						pixels[i * QR_WIDTH + j] = 0xff000000;
					} else {
						pixels[i * QR_WIDTH + j] = 0xffffffff;
					}
				}
			}
			bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
					Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
		} catch (WriterException e) {
			bitmap = null;
			e.printStackTrace();
		}
		return bitmap;
	}
}
