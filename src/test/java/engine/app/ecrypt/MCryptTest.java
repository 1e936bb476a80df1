package engine.app.ecrypt;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MCryptTest {

    @Test
    public void envelopeBodyDecryptsToTheJsonThatWasSent() throws Exception {
        MCrypt mCrypt = new MCrypt();
        String json = "{\"app_id\":\"42\",\"country\":\"IN\"}";
        String hex = MCrypt.toHex(mCrypt.encrypt(json));
        assertEquals(0, hex.length() % 32);
        assertEquals(json, new String(mCrypt.decrypt(hex), StandardCharsets.UTF_8));
        // "é" is one char but two UTF-8 bytes
        String accented = "{\"city\":\"Orléans\"}";
        assertEquals(accented, new String(mCrypt.decrypt(MCrypt.toHex(mCrypt.encrypt(accented))), StandardCharsets.UTF_8));
    }
}
