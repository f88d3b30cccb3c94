/*
 * Checks Judet.cautaJudete against known codes, an unknown code and null input.
 */
package d700;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JudetTest {

    @Test
    public void cautaJudeteFindsLabelsAndPadsUnknownCodes() {
        assertEquals("05 - Bihor", Judet.cautaJudete("5"));
        assertEquals("51 - Calarasi", Judet.cautaJudete("51"));
        // An unmatched code is still padded to two digits.
        assertEquals("00", Judet.cautaJudete("0"));
        assertEquals("", Judet.cautaJudete(null));
    }
}
