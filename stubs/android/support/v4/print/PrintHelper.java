/*
 * Writes one bitmap as a single-page photo PDF, scaled and centred in the page's content area with
 * the attributes saved by onLayout.
 */
package android.support.v4.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the support library's print helper (android.support.v4.print.PrintHelper): prints
 * one bitmap on one page, fitted (SCALE_MODE_FIT) or filling it (SCALE_MODE_FILL).
 */
public class PrintHelper {
    public static final int SCALE_MODE_FIT = 1;
    public static final int SCALE_MODE_FILL = 2;
    public final Context mContext;
    public int mScaleMode = SCALE_MODE_FILL;
    /**
     * Colour mode handed to PrintAttributes.
     */
    public int mColorMode = PrintAttributes.COLOR_MODE_COLOR;

    public PrintHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Lays out one photo page and writes the bitmap to it as a PDF.
     */
    public class PrintBitmapAdapter extends PrintDocumentAdapter {
        public final String mJobName;
        public final int mFittingMode;
        public final Bitmap mBitmap;
        public PrintAttributes mAttributes;

        public PrintBitmapAdapter(String jobName, int scaleMode, Bitmap bitmap) {
            this.mJobName = jobName;
            this.mFittingMode = scaleMode;
            this.mBitmap = bitmap;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            this.mAttributes = newAttributes;
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(this.mJobName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO).setPageCount(1).build();
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        }

        /**
         * The cancellation signal is ignored and the PDF is written on the calling thread, unlike
         * the support library, which writes it on a background task.
         */
        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
                CancellationSignal cancellationSignal, WriteResultCallback callback) {
            PrintedPdfDocument pdf = new PrintedPdfDocument(PrintHelper.this.mContext, this.mAttributes);
            try {
                PdfDocument.Page page = pdf.startPage(1);
                RectF content = new RectF(page.getInfo().getContentRect());
                float scaleX = content.width() / this.mBitmap.getWidth();
                float scaleY = content.height() / this.mBitmap.getHeight();
                float scale = this.mFittingMode == SCALE_MODE_FILL ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postTranslate(content.left + (content.width() - this.mBitmap.getWidth() * scale) / 2,
                        content.top + (content.height() - this.mBitmap.getHeight() * scale) / 2);
                page.getCanvas().drawBitmap(this.mBitmap, matrix, null);
                pdf.finishPage(page);
                pdf.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                callback.onWriteFailed(e.toString());
            } finally {
                pdf.close();
            }
        }
    }
}
