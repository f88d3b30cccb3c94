package dec;

import java.util.HashMap;
import java.util.Map;

/**
 * The declaration's data: the common values as fields, the others kept by name.
 */
public class Info {
    public String _adresa, _an, _luna, _cif, _denumire, _fax, _mail, _sumaControl, _telefon, _version;
    public String _numeDeclar, _prenumeDeclar, _functieDeclar;
    private Map<String, String> values = new HashMap<>();

    /**
     * A second value set under the same name replaces the first; these values are kept apart from
     * the fields above.
     */
    public void setValue(String name, String value) {
        values.put(name, value);
    }

    /**
     * Returns the value kept under name, or null when none was set.
     */
    public String getValue(String name) {
        return values.get(name);
    }
}
