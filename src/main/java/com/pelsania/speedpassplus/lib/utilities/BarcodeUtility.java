package com.pelsania.speedpassplus.lib.utilities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class BarcodeUtility
{
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    /**
     * Generate a barcode or QR code based on barcode format
     *
     *
     * @param contents Barcode contents
     * @param format Barcode format
     * @param img_height Image height
     * @param img_width Image width
     * @param margin Image margins
     * @return {@link Bitmap} a Bitmap to be displayed
     */
    public static Bitmap createBarCode(String contents, BarcodeFormat format, int img_height, int img_width, boolean margin)
    {
        try
        {
            Writer writer;
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Level L has the least redundancy; the QR writer reads this hint, and the Code 128
            // writer does not.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

            // Remove the extra white space around the barcode.
            if (!margin)
            {
                // Without this hint the writer adds its own quiet zone, so the drawn code fills
                // less of the requested size.
                hints.put(EncodeHintType.MARGIN, 0);
            }

            // Depending on the format, create correct barcode object
            if (format == BarcodeFormat.QR_CODE)
            {
                writer = new QRCodeWriter();
            }
            else if (format == BarcodeFormat.CODE_128)
            {
                writer = new Code128Writer();
            }
            else
            {
                // A RuntimeException is not caught by the WriterException handler, so an
                // unsupported format reaches the caller instead of returning null.
                throw new RuntimeException("Format Not supported.");
            }

            // Generate bitmap matrix
            BitMatrix result = writer.encode(contents, format, img_width, img_height, hints);
            // The matrix can be larger than requested when the code needs more modules, so the
            // bitmap is sized from the matrix, not from the arguments.
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++)
            {
                // Row-major layout, which is what setPixels expects with stride equal to width;
                // for example, with width 200, pixel (3, 2) sits at 403.
                int offset = y * width;
                for (int x = 0; x < width; x++)
                {
                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }

            // Create the bitmap
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }
        catch (WriterException e)
        {
            LogUtility.error(BarcodeUtility.class.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Get drawable dimensions
     *
     * @param res     Applcation {@link Resources}
     * @param base_id Drawable id
     * @return {width, height}
     */
    public static int[] getBaseDrawableDims(Resources res, int base_id)
    {
        // Decodes the full bitmap just to read its size. A null result, for a bad id, makes the
        // next line throw.
        Bitmap b1 = BitmapFactory.decodeResource(res, base_id);
        int height = b1.getHeight();
        int width = b1.getWidth();
        return new int[]{width, height};
    }
}
