/*
 * Maps a county code to its "code - name" label by binary search over a table sorted once at class
 * load. The class cannot be instantiated and offers a single static lookup.
 */
package d700;

import java.util.Arrays;

public class Judet {
    private static String[] judete = {"01 - Alba",
        "02 - Arad",
        "03 - Arges",
        "04 - Bacau",
        "05 - Bihor",
        "06 - Bistrita-Nasaud",
        "07 - Botosani",
        "08 - Brasov",
        "09 - Braila",
        "10 - Buzau",
        "11 - Caras-Severin",
        "51 - Calarasi",
        "12 - Cluj",
        "13 - Constanta",
        "14 - Covasna",
        "15 - Dambovita",
        "16 - Dolj",
        "17 - Galati",
        "52 - Giurgiu",
        "18 - Gorj",
        "19 - Harghita",
        "20 - Hunedoara",
        "21 - Ialomita",
        "22 - Iasi",
        "23 - Ilfov",
        "24 - Maramures",
        "25 - Mehedinti",
        "26 - Mures",
        "27 - Neamt",
        "28 - Olt",
        "29 - Prahova",
        "30 - Satu Mare",
        "31 - Salaj",
        "32 - Sibiu",
        "33 - Suceava",
        "34 - Teleorman",
        "35 - Timis",
        "36 - Tulcea",
        "37 - Vaslui",
        "38 - Valcea",
        "39 - Vrancea",
        "40 - Municipiul Bucuresti",
    };
    
    static {
        // The literal lists "51 - Calarasi" after "11" and "52 - Giurgiu" after "17", so the table
        // must be sorted here for binarySearch to work; without this, lookups near those entries
        // could miss.
        Arrays.sort(judete);
    }
    
    private Judet() {
    }
    
    public static String cautaJudete(String codJudet) {
        if (codJudet == null)
            return "";
        if (codJudet.length() == 1)
            codJudet = "0" + codJudet;
        // A bare code such as "12" never equals a full entry, so the search returns a negative
        // value. Its insertion point is the first entry greater than "12", which is "12 - Cluj".
        // For input "5", padded to "05", that point is "05 - Bihor".
        int index = Arrays.binarySearch(judete, codJudet);
        if (index < 0) {
            index = -index - 1; // index punct insertie
            // The prefix check rejects codes that fall between entries. "99" would point past the
            // end and be rejected, and "41" would land on "51 - Calarasi" and also fail.
            if (index < judete.length && judete[index].startsWith(codJudet))
                return judete[index];
        }
        // Unknown codes come back as given, after padding, while null gives an empty string.
        return codJudet; // nu lasam fara sa raspundem
    }    
}
