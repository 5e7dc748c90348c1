import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.ImageItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator without a display and drives it through its own commands and
 * screens, as the phone does.
 */
public class ElectricTest {

    static Electric midlet;
    private static Displayable firstScreen;

    @BeforeClass
    public static void startMidlet() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Electric"});
        midlet = (Electric) MIDletBridge.getCurrentMIDlet();
        for (int i = 0; i < 200 && firstScreen == null; i++) {
            Thread.sleep(10);
            firstScreen = midlet.getDisplay().getCurrent();
        }
    }

    /** Display.setCurrent takes effect on the emulator's event thread. */
    static void awaitCurrent(Displayable expected) throws InterruptedException {
        for (int i = 0; i < 200 && midlet.getDisplay().getCurrent() != expected; i++) {
            Thread.sleep(10);
        }
        assertEquals(expected, midlet.getDisplay().getCurrent());
    }

    @Test
    public void startShowsStartFormWithImage() {
        assertEquals(midlet.getFormStart(), firstScreen);
        assertNotNull(((ImageItem) midlet.getFormStart().get(0)).getImage());
    }
}
