/*
 * Tests Pdf_v0 directly. Its main method is run as the sample host, and the test checks the
 * printed result and the PDF's single page, exact field set, values and XML attachment. It also
 * checks that createPdf answers with error text for a missing output folder and a missing XML
 * file. The attachment helper is shared with PdfCreatorTest.
 */
package d700;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import dec.Info;

public class Pdf_v0Test {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The names under which files are embedded in the PDF.
     */
    static List<String> attachments(PdfReader reader) {
        PdfArray names = reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES)
                .getAsArray(PdfName.NAMES);
        List<String> list = new ArrayList<>();
        // The flat Names array alternates each key with its file specification, so stepping by two
        // reads only the names.
        for (int i = 0; i < names.size(); i += 2)
            list.add(names.getAsString(i).toUnicodeString());
        return list;
    }

    @Test
    public void sampleRunWritesTheFormWithItsValuesAndTheXml() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // main prints to standard output, so the stream is swapped to capture it and restored in
        // finally even if main throws.
        System.setOut(new PrintStream(printed));
        try {
            Pdf_v0.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("OK", printed.toString().trim());
        // The sample run's output is read from test/D700.pdf, relative to the working directory.
        PdfReader reader = new PdfReader("test/D700.pdf");
        assertEquals(1, reader.getNumberOfPages());
        AcroFields fields = reader.getAcroFields();
        // Comparing the whole key set catches both extra and missing fields.
        assertEquals(new HashSet<>(Arrays.asList("an_r", "luna_r", "totalPlata_A", "denumire", "cif", "decInreg",
                "d_rec", "numeDeclar", "prenumeDeclar", "functieDeclar", "data_decl", "signature", "universalCode")),
                fields.getAllFields().keySet());
        assertEquals("2016", fields.getField("an_r"));
        assertEquals("545", fields.getField("totalPlata_A"));
        assertEquals("1a", fields.getField("denumire"));
        assertEquals("19", fields.getField("cif"));
        assertEquals("D700_J2.0.1", fields.getField("universalCode"));
        assertEquals(Arrays.asList("D700.xml"), attachments(reader));
        reader.close();
    }

    @Test
    public void createPdfAnswersErrorTextsWithoutThrowing() throws Exception {
        // An output path inside a folder that does not exist must fail with error text.
        String noFolder = new Pdf_v0().createPdf(new Info(), tmp.getRoot() + "/nu/D700.pdf", "test/D700.xml", null);
        assertTrue(noFolder, noFolder.startsWith("eroare"));
        // A missing XML file must also come back as error text rather than an exception.
        String noXml = new Pdf_v0().createPdf(new Info(), tmp.getRoot() + "/D700.pdf", tmp.getRoot() + "/nu.xml", null);
        assertTrue(noXml, noXml.startsWith("eroare"));
    }
}
