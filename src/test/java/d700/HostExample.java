package d700;

import dec.Info;

/**
 * Stands in for the host program, which is not part of this project: fills an Info with sample
 * values, creates the PDF through d700.PdfCreator and prints the error text or OK.
 * Arguments: the PDF to write, the XML file and an optional attachment.
 */
public class HostExample {

    public static void main(String[] arg) {
        Info info = new Info();
        // _luna stays null, so the form is chosen for period "2016-01".
        info._an = "2016";
        info._cif = "19";
        info._denumire = "1a";
        info._sumaControl = "545";
        info._version = "J2.0.1";
        info._numeDeclar = "Cutarescu";
        info._prenumeDeclar = "Cutarica";
        info._functieDeclar = "administrator";
        info.setValue("data_decl", "12.12.2026");

        // The attachment is optional; with fewer than two arguments this throws
        // ArrayIndexOutOfBoundsException.
        String rez = new PdfCreator().createPdf(info, arg[0], arg[1], arg.length > 2 ? arg[2] : null);
        if (rez != null && !rez.equals("")) System.out.println(rez);
        else System.out.println("OK");
    }
}
