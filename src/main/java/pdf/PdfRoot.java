package pdf;

import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFileSpecification;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

/**
 * Base of the drawn forms: one page of paragraphs and fillable fields, then the XML attached.
 * A draw takes p = {x, y, w, h, options, font size}, in points from the page's bottom left, y
 * being the top of the box; a null or missing entry takes the default below. Options: 1 top,
 * 2 bottom, 4 left, 8 right border, 16 centres the text vertically, 128 horizontally.
 */
public abstract class PdfRoot {

    /**
     * Each draw moves defY to the bottom of what it drew, so a draw with no y lands under the
     * previous one.
     */
    protected double defX = 40, defY = 800, defW = 500, defH = 25;
    protected float defFontS = 10;
    protected int defOptions = 0;

    private String pdfFile, xmlFile, attFile;
    private Document doc;
    private PdfWriter writer;
    private PdfContentByte cb;

    public abstract String createPdf(Info info, String pdfFile, String xmlFile, String attFile);

    /**
     * The compression level of the PDF and its attachments; -1 is the library's default.
     */
    public abstract int getZipOption();

    protected void setParams(String pdfFile, String xmlFile, String attFile) {
        this.pdfFile = pdfFile;
        this.xmlFile = xmlFile;
        this.attFile = attFile;
    }

    /**
     * Opens an A4 page written to pdfFile; returns "" or the error text.
     */
    protected String createDoc(boolean portrait) {
        try {
            doc = new Document(portrait ? PageSize.A4 : PageSize.A4.rotate());
            writer = PdfWriter.getInstance(doc, new FileOutputStream(pdfFile));
            writer.setCompressionLevel(getZipOption());
            doc.open();
            cb = writer.getDirectContent();
            return "";
        } catch (Exception e) {
            return "eroare creare PDF " + pdfFile + ": " + e.toString();
        }
    }

    /**
     * Writes text wrapped to the box's width, draws its borders and returns the box's top y.
     */
    protected double drawParag(String text, Object[] p) throws Exception {
        double x = param(p, 0, defX), y = param(p, 1, defY), w = param(p, 2, defW), h = param(p, 3, defH);
        int options = (int) param(p, 4, defOptions);
        float size = (float) param(p, 5, defFontS);
        // Line spacing is 1.2 times the font size: a 10-point font gives 12-point lines.
        Phrase phrase = new Phrase(size * 1.2f, text, new Font(Font.HELVETICA, size));
        int align = (options & 128) != 0 ? Element.ALIGN_CENTER : Element.ALIGN_LEFT;
        ColumnText ct = new ColumnText(cb);
        // This pass only measures: go(true) lays the text out down to y 0 without writing it, so
        // the box's height never cuts the text.
        ct.setSimpleColumn(phrase, (float) x + 2, 0, (float) (x + w) - 2, (float) y, size * 1.2f, align);
        ct.go(true);
        // The text runs from y down to under its last line; centred, it moves down by half the room left.
        double top = y, bottom = ct.getYLine() - size * 0.3f;
        // Centring applies only when the text is shorter than the box: y 800, h 40 and text ending
        // at 780 move the top to 790.
        if ((options & 16) != 0 && bottom > y - h)
            top -= (bottom - (y - h)) / 2;
        // A fresh ColumnText is needed because the measuring pass has used up the first one's
        // text.
        ct = new ColumnText(cb);
        ct.setSimpleColumn(phrase, (float) x + 2, 0, (float) (x + w) - 2, (float) top, size * 1.2f, align);
        ct.go();
        drawBorders(x, y, w, h, options);
        // Text taller than its box sets the next default y under the text, not under the box.
        defY = Math.min(y - h, bottom);
        return y;
    }

    /**
     * Adds a fillable text field named name holding value, with the box's borders.
     */
    protected void drawField(String name, String value, Object[] p) throws Exception {
        double x = param(p, 0, defX), y = param(p, 1, defY), w = param(p, 2, defW), h = param(p, 3, defH);
        int options = (int) param(p, 4, defOptions);
        // The rectangle runs from bottom left to top right, hence y - h for its bottom.
        TextField field = new TextField(writer, new Rectangle((float) x, (float) (y - h), (float) (x + w), (float) y), name);
        // A null value gives an empty field.
        field.setText(value == null ? "" : value);
        field.setFontSize((float) param(p, 5, defFontS));
        field.setAlignment((options & 128) != 0 ? Element.ALIGN_CENTER : Element.ALIGN_LEFT);
        writer.addAnnotation(field.getTextField());
        drawBorders(x, y, w, h, options);
        defY = y - h;
    }

    /**
     * Embeds xmlFile and attFile, when given, closes the document and returns "" or the error text.
     */
    protected String finalizeDoc() {
        String txt = "";
        try {
            // A missing XML file ends in the error text, not an exception.
            attach(xmlFile);
            if (attFile != null && !attFile.equals(""))
                attach(attFile);
        } catch (Exception e) {
            txt = "eroare atasare fisier: " + e.toString();
        } finally {
            // The document is closed even after a failed attach, and the first error is the one
            // returned.
            try {
                doc.close();
            } catch (Exception e) {
                if (txt.equals(""))
                    txt = "eroare inchidere PDF: " + e.toString();
            }
        }
        return txt;
    }

    private void attach(String file) throws Exception {
        // Files are embedded under their name without the folder.
        String name = new File(file).getName();
        writer.addFileAttachment(name, PdfFileSpecification.fileEmbedded(writer, file, name, null, getZipOption()));
    }

    private void drawBorders(double x, double y, double w, double h, int options) {
        if ((options & 1) != 0)
            line(x, y, x + w, y);
        if ((options & 2) != 0)
            line(x, y - h, x + w, y - h);
        if ((options & 4) != 0)
            line(x, y, x, y - h);
        if ((options & 8) != 0)
            line(x + w, y, x + w, y - h);
        // The lines are only path segments until this stroke draws them all.
        cb.stroke();
    }

    private void line(double x1, double y1, double x2, double y2) {
        cb.moveTo((float) x1, (float) y1);
        cb.lineTo((float) x2, (float) y2);
    }

    private static double param(Object[] p, int i, double def) {
        // Any Number works, whole or fractional; a non-numeric entry throws ClassCastException.
        return i < p.length && p[i] != null ? ((Number) p[i]).doubleValue() : def;
    }
}
