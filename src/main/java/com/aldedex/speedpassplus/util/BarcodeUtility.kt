package com.aldedex.speedpassplus.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.Hashtable

/**
 * Utility class to construct barcode.
 *
 */
object BarcodeUtility {

    /**
     * Opaque black and opaque white as ARGB ints: 0xFF000000 and 0xFFFFFFFF.
     */
    private var BLACK = -0x1000000
    private var WHITE = -0x1

    /**
     * Creates bitmap.
     *
     * @param codeData representing input code.
     * @param barcodeFormat representing either barcode or QR_CODE.
     * @param codeHeight representing expected height of code.
     * @param codeWidth representing expected width of code.
     * @param addMargin representing if margin is required for the barcode.
     * @return Bitmap representing bitmap of code provided as input, or null if encoding fails.
     */
    fun createBarCode(codeData: String?, barcodeFormat: BarcodeFormat, codeHeight: Int, codeWidth: Int, addMargin: Boolean): Bitmap? {
        try {

            val hintMap = Hashtable<EncodeHintType, Any>()
            // Low error correction leaves the most room in a QR code for data.
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L)
            if (!addMargin) {
                // Without this hint each writer adds its own default quiet zone around the code.
                hintMap.put(EncodeHintType.MARGIN, 0)
            }

            // Only QR and Code 128 are handled; any other format throws a RuntimeException, which
            // this method does not catch.
            val codeWriter: Writer = when (barcodeFormat) {
                BarcodeFormat.QR_CODE -> QRCodeWriter()
                BarcodeFormat.CODE_128 -> Code128Writer()
                else -> throw RuntimeException("Format Not supported.")
            }

            // Width comes before height here, the reverse of this method's own parameter order.
            val bitMatrix = codeWriter.encode(codeData, barcodeFormat, codeWidth, codeHeight, hintMap)
            // The matrix may be larger than the size asked for when the code needs more modules,
            // so the bitmap takes the matrix's size.
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                // Row-major layout: pixel (x, y) sits at y * width + x, e.g. (3, 2) in a 100-wide
                // matrix is index 203.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) BLACK else WHITE
                }
            }

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            return bitmap
        } catch (e: WriterException) {
        }
        // Reached only when encoding throws WriterException.
        return null
    }

    /**
     * Provides width and height of a drawable decoded as bitmap.
     *
     * @param resources representing Resources.
     * @param drawableId representing drawable whose width and height required.
     * @return Array of width and height of the drawable.
     */
    fun getBaseDrawableDims(resources: Resources, drawableId: Int): IntArray {
        // Decodes the full bitmap only to read its size.
        val overlaySrcW = BitmapFactory.decodeResource(resources, drawableId)
        val overlayW = overlaySrcW.width
        val overlayH = overlaySrcW.height

        val dims = IntArray(2)
        dims[0] = overlayW
        dims[1] = overlayH

        return dims
    }
}
