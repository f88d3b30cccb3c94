package pdf;

import dec.Info;

/**
 * Entry of a declaration's PDF: picks the form version for the declaration's period from the
 * table and lets that form write the PDF.
 */
public abstract class PdfCreatorRoot {

    private String name;
    private String[] dateVersionTable;

    /**
     * Keeps the declaration's package name and its rows "period version index date".
     */
    protected void initialize(String name, String[] dateVersionTable) {
        this.name = name;
        this.dateVersionTable = dateVersionTable;
    }

    public abstract int getZipOption();

    /**
     * Writes the PDF with the form <name>.Pdf_v<index> of the last row whose period is not after
     * the declaration's, or of the first row; returns "" or the error text.
     */
    public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
        // A missing month counts as January and a one-digit month is padded, so year "2018" with
        // month "3" gives "2018-03", compared as text with each row's period.
        String luna = info._luna == null ? "01" : info._luna;
        String period = info._an + "-" + (luna.length() == 1 ? "0" + luna : luna);
        // The last matching row in table order wins, so rows must run oldest first; a period
        // before every row keeps the first row.
        String[] row = dateVersionTable[0].split(" ");
        for (String line : dateVersionTable) {
            String[] fields = line.split(" ");
            if (fields[0].compareTo(period) <= 0)
                row = fields;
        }
        PdfRoot pdf;
        try {
            // row[2] names the form class and row[1] only labels the error; a missing class or
            // constructor comes back as text, not an exception.
            pdf = (PdfRoot) Class.forName(name + ".Pdf_v" + row[2]).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return "eroare creare formular " + name + " " + row[1] + ": " + e.toString();
        }
        return pdf.createPdf(info, pdfFile, xmlFile, attFile);
    }
}
