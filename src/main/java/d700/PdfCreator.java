/*
 * Registers the d700 declaration name and its version table with the base creator when it is
 * constructed, and requests the default compression level.
 */
package d700;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot {
    public final static String DECLARATION_name="d700";
    private static String[] _dateVersionTable =  { 
            "2017-01 P1.0.0 0 2017-10-09",
            };

    public PdfCreator() {
        initialize (DECLARATION_name, _dateVersionTable);
    }
  
    
    @Override
    public int getZipOption() {
        return -1; // compression level default
    }
}
