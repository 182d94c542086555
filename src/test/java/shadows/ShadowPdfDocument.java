/*
 * Stands in for PdfDocument under Robolectric. Each started page gets a white bitmap whose canvas
 * records drawn text. writeTo builds a minimal PDF 1.4 file with one JPEG image per page, then
 * copies the recorded text into written. A test draws, writes, and then reads written.
 */
package shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of android.graphics.pdf.PdfDocument, whose native writer Robolectric lacks: each
 * page is drawn on a bitmap canvas (use GraphicsMode NATIVE) and written as a JPEG page of a PDF.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /** The text lines drawn on the pages of the document written last, in order. */
    public static final List<String> written = new ArrayList<>();
    private final List<Bitmap> pages = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        // Pixels match the page's point size; the white fill matters because a new bitmap is
        // transparent and JPEG keeps no alpha.
        Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        pages.add(bitmap);
        // Only this drawText overload is recorded; the text is still painted so the page image
        // shows it.
        Canvas canvas = new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                lines.add(text);
                super.drawText(text, x, y, paint);
            }
        };
        // Page has no public constructor, so it is built by reflection around the recording
        // canvas, which the caller then draws on.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class, ClassParameter.from(Canvas.class, canvas),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Object numbers follow write order: 1 is the catalog and 2 the page tree, then page i
            // uses 3+3i for the page, 4+3i for its contents and 5+3i for its image, so page 0 is
            // objects 3, 4 and 5.
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Count " + pages.size() + " /Kids [" + kids + "] >>");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Contents " + (4 + 3 * i)
                    + " 0 R /Resources << /XObject << /P " + (5 + 3 * i) + " 0 R >> >> >>");
            // The cm matrix scales the unit image square to w by h, so the image fills the
            // MediaBox.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /P Do Q";
            object(pdf, offsets, "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The image object is written by hand because its body holds binary JPEG bytes; the
            // offset is taken first, so the image gets number 5+3i, matching the references above.
            offsets.add(pdf.size());
            write(pdf, (5 + 3 * i) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        // Entry 0 is the free-list head, so Size is the object count plus one; entries follow the
        // offsets order, which is the object-number order.
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
        written.clear();
        written.addAll(lines);
    }

    @Implementation
    protected void close() {
        pages.clear();
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        offsets.add(pdf.size());
        write(pdf, (offsets.size()) + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        // ISO-8859-1 writes one byte per char, so the /Length values and the pdf.size() offsets
        // count bytes.
        pdf.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
