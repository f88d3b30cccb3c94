/*
 * Draws the D700 form from an Info object: it sets the file paths, opens the document, lays out
 * the title, period and control sum, the taxpayer identification, the declarant block and the
 * fiscal office box, then finalizes. Layout is cursor based, because calls with empty or null
 * positions fall back on the inherited defX, defY, defW and defOptions, so the order of the calls
 * fixes where each item lands. main builds sample data and writes test files.
 */
package d700;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot {

    static final private float H_END_1  = 400f;
    private int eticheta = 0;
    private static String _newLine = System.getProperty("line.separator");

    @Override
    public String createPdf (Info info, String pdfFile, String xmlFile, String attFile) {

        setParams(pdfFile, xmlFile, attFile);
            String txt = "";
            try {
				// A non-empty string from createDoc is taken as an error message and returned
				// before anything is drawn.
				txt = createDoc(true);
				if(txt!=null && !txt.equals("")){ 
					return txt;
				}  

                defFontS = 12f;
                // y keeps the first heading's position, and the D700 label and year field are
                // placed at fixed offsets from it (y-20, y-60) even though defY moves with each
                // later paragraph.
                double y = drawParag("DECLARATIE PENTRU INREGISTRAREA/MODIFICAREA", new Object[]{180d, null}); //début page
                drawParag("CATEGORIILOR DE OBLIGATII FISCALE", new Object[]{220d, defY-2d});
                drawParag("DECLARATIVE INSCRISE IN VECTORUL FISCAL",new Object[]{200d, defY-2d});
                drawParag("D700", new Object[]{495d, y-20d,null,25d,null,32d});
                drawField("an_r", info._an, new Object[]{310d, y-60d,40d,null,1024});
                defFontS = 10f;
                // With x and y null, the month field takes its position from the inherited
                // defaults rather than from y.
                drawField("luna_r", info._luna, new Object[]{null,null,30d,null,1024});
                y = drawParag("Suma de control", new Object[]{395d});
                drawField("totalPlata_A", info._sumaControl, new Object[]{465d, y, 80d,null,15});

                // The identification block starts 40 lower at x 40, and its calls with empty
                // option arrays rely on these defaults.
                defY -= 40f;
                defX = 40f;
                drawParag("DATELE DE IDENTIFICARE A CONTRIBUABILULUI",new Object[]{null, null, null, null, 128});//; center horizontal center vertical
                defY -= 15d;
                y = drawParag("DENUMIRE", new Object[]{});
                drawField("denumire", info._denumire, new Object[]{null, null, 500d, defH,31}); //centering verically text
                y= drawParag("COD DE INDENTIFICARE FISCALA", new Object[]{});
                drawField("cif", info._cif, new Object[]{null, null, 500d, defH,31});
                y= drawParag("DECLARATIA DE INREGISTRARE FISCALA DEPUSA INITIAL", new Object[]{});
                drawField("decInreg", info.getValue("dec_inreg"), new Object[]{null, null, 500d, defH,31});
                
                defY -= 5d;
                drawField("d_rec", " ", new Object[]{null, null, 20d, 0d, 1024});
                defY -= 70f;
                drawParag("Sub sanctiunile aplicate faptei de fals in declaratii, declar ca datele inscrise in acest formular sunt corecte si complete.",
                        new Object[]{null, null, null, null, 256, 11d}); //centering vertical
                defY -= 10f;

                // y1 marks the top of the declarant box, 5 above the current cursor, so the border
                // drawn after the signature encloses everything from here down.
                double y1  = defY + 5.0;
                defOptions = 31;
                defW = 90f;
                y = drawParag("Numele", new Object[]{});
                drawParag("Prenumele", new Object[]{});
                drawParag("Functia", new Object[]{});
                drawParag("Data solicitare", new Object[]{});
                // The value column moves to x 130 with width 270, and the first value is pinned to
                // the "Numele" label's y so each value lines up with its label.
                defX = 130f; defW = 270f;
                drawField("numeDeclar", info._numeDeclar, new Object[]{null, y});
                drawField("prenumeDeclar", info._prenumeDeclar, new Object[]{});
                drawField("functieDeclar", info._functieDeclar, new Object[]{});
                drawField("data_decl", info.getValue("data_decl"), new Object[]{});
                
                defY -= 10;
                drawField("signature", "semnatura si stampila", new Object[] {400d, y, 140d, defH*4, 175}); // 175 vertical center text

                // The border is 516 wide from x 32, and its height is y1 - defY + 8. For example,
                // y1 = 500 and defY = 400 give 108.
                drawParag("", new Object[]{32.0, y1, 516.0, y1 - defY+8, 15}); // 15 - all borders (15 = 1111), 0 no border
                
                defY -= 20;                
                y1  = defY + 5.0;
                
                defX = 40.0f;
                // Resetting defOptions to 0 keeps the 31 set for the declarant block off the
                // fiscal office labels.
                defOptions = 0;
                drawParag("Loc rezervat organului fiscal", new Object[]{});
                y = drawParag("Numar inregistrare ________________________________ Data _____________________", new Object[]{});
                defY -= 10;
                y = drawParag("Declaratie_Versiune", new Object[]{null, null, 130d, null, 0});
                // The code field sits on the version label's line, just right of its 130-wide
                // cell.
                drawField("universalCode", "D700_"+info._version, new Object[]{140.0, y, 100.0});

                drawParag("Cod M.F.P. 14.13.01.10.01                                                            Numar operator de date cu caracter personal 759", new Object[]{null, null, null, null, 0, 8d});
                
                drawParag("", new Object[]{32.0, y1, 516.0, y1 - defY+8, 15});

            } catch (Throwable e) {
				return "eroare scriere PDF: " + e.toString();	
			} 

        return finalizeDoc();
    }

    /**
     * Prints the returned text, or OK when it is null or empty.
     */
    static public void main(String[] arg) {
        Info info = new Info();
        info._adresa = "a"; 
        info._an = "2016";
        info._cif = "19";
        info._denumire = "1a";
        info._fax = "faxa";
        info._mail = "a";
        info._sumaControl = "545";
        info._telefon = "128";
        info._version = "J2.0.1";

        info.setValue("denS","Cutarescu Cutarica");
        info.setValue("totalTVA","1235");
        info.setValue("codP", "1111");
        info.setValue("denPI", "22222");
        info.setValue("cuiPI", "20");
        info.setValue("adresaPI", "AAAAAAAAAAAAAAA");

        Pdf_v0 pdf = new Pdf_v0();
        String rez = pdf.createPdf(info, "test/D700.pdf","test/D700.xml",null);
        if(rez!=null && !rez.equals("")) System.out.println(rez);
        else System.out.println("OK");
    }
    
	@Override
	public int getZipOption() {
		return -1; // compression level default
	}
}
