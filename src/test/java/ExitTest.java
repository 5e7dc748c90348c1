import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Выход ends the MIDlet; surefire gives this class a JVM of its own. */
public class ExitTest {

    @Test
    public void exitEndsMidlet() throws Exception {
        ElectricTest.startMidlet();
        Electric midlet = ElectricTest.midlet;
        midlet.commandAction(midlet.getExitCommand(), midlet.getFormStart());
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
