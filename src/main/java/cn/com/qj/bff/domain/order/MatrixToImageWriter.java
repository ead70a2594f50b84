/*
 * Turns a ZXing BitMatrix into a same-sized RGB image with set bits black and clear bits white.
 * writeToStream then encodes that image to a stream in a named ImageIO format.
 */
package cn.com.qj.bff.domain.order;

import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * 二维码矩阵写成图片
 */
public class MatrixToImageWriter {
	private static final int BLACK = 0xFF000000;
	private static final int WHITE = 0xFFFFFFFF;

	/**
	 * A 21x21 matrix yields a 21x21 image, filled by 441 setRGB calls, with x as the outer loop.
	 */
	public static BufferedImage toBufferedImage(BitMatrix matrix) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, matrix.get(x, y) ? BLACK : WHITE);
			}
		}
		return image;
	}

	public static void writeToStream(BitMatrix matrix, String format, OutputStream stream) throws IOException {
		// ImageIO returns false when no writer supports the format, and that becomes an
		// IOException; this method leaves the stream open.
		if (!ImageIO.write(toBufferedImage(matrix), format, stream)) {
			throw new IOException("Could not write an image of format " + format);
		}
	}
}
