/*
 * Encodes the activity's encodeResult as a square QR matrix, turns the matrix into an ARGB bitmap
 * one pixel at a time and sets the bitmap on qrCodeImage. If encoding fails, an error toast is
 * shown instead of the image.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mm.android.direct.nmsshdlite.R;

/** Draws the QR code of the activity's encodeResult into its image, then hides the wait dialog. */
class QRCodeLoadTask implements Runnable {

	/**
	 * Width and height of both the matrix and the bitmap, so the pixel array holds SIZE * SIZE =
	 * 160000 entries.
	 */
	private static final int SIZE = 400;
	final QRCodeActivity activity;

	QRCodeLoadTask(QRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			BitMatrix matrix = new QRCodeWriter().encode(activity.encodeResult, BarcodeFormat.QR_CODE, SIZE, SIZE);
			int[] pixels = new int[SIZE * SIZE];
			for (int y = 0; y < SIZE; y++) {
				for (int x = 0; x < SIZE; x++) {
					// Pixels are stored row by row: the module at x = 3, y = 2 goes to index 2 *
					// 400 + 3 = 803.
					pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
			activity.qrCodeImage.setImageBitmap(bitmap);
		} catch (WriterException | IllegalArgumentException e) {
			activity.showToast(R.string.common_msg_unknow_error);
		}
		// Outside the try, so the wait dialog closes whether the image was set or the toast was
		// shown.
		activity.hideProgressDialog();
	}
}
