/*
 * Runs d700.PdfCreator on temporary files and reads the written PDF back with PdfReader, checking
 * that the Info's values reach their form fields and that both the XML and the extra file are
 * embedded.
 */
package d700;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

import dec.Info;

public class PdfCreatorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createPdfWritesTheFormWithTheInfoAndBothFiles() throws Exception {
        File xml = tmp.newFile("d700_2018.xml");
        Files.writeString(xml.toPath(), "<declaratie700 an_r=\"2018\" luna_r=\"3\"/>");
        File att = tmp.newFile("anexa.txt");
        Files.writeString(att.toPath(), "anexa");
        Info info = new Info();
        info._an = "2018";
        info._luna = "3";
        info._cif = "123";
        info._denumire = "Firma SRL";
        info._version = "P1.0.0";
        info.setValue("data_decl", "01.03.2018");
        String pdf = tmp.getRoot() + "/D700.pdf";

        // Success is reported as an empty string, and failures come back as error text rather than
        // as exceptions.
        assertEquals("", new PdfCreator().createPdf(info, pdf, xml.getPath(), att.getPath()));
        PdfReader reader = new PdfReader(pdf);
        AcroFields fields = reader.getAcroFields();
        assertEquals("123", fields.getField("cif"));
        assertEquals("Firma SRL", fields.getField("denumire"));
        assertEquals("01.03.2018", fields.getField("data_decl"));
        // The expected universal code joins D700 and the version, so "P1.0.0" gives "D700_P1.0.0".
        assertEquals("D700_P1.0.0", fields.getField("universalCode"));
        // The expected list has the embedded files' base names from the PDF's name tree, with
        // anexa.txt before the XML.
        assertEquals(Arrays.asList("anexa.txt", "d700_2018.xml"), Pdf_v0Test.attachments(reader));
        reader.close();
    }
}
