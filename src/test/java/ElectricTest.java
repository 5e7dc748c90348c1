/*
 * Each test drives the MIDlet by calling commandAction with the command and screen a key press
 * would use, then fills its text fields and choice groups directly. Display changes land
 * asynchronously, so every screen change is awaited by polling before anything is read. All tests
 * share one MIDlet started once per class, and backToStart returns it to the start form before
 * each test. ExitTest reuses startMidlet and the midlet field to start its own instance.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator without a display and drives it through its own commands and
 * screens, as the phone does.
 */
public class ElectricTest {

    /**
     * Static so that it lives across tests and ExitTest can read it after calling startMidlet.
     */
    static Electric midlet;
    /**
     * Captured once, before any test switches screens, so startShowsStartFormWithImage sees the
     * screen that startApp chose.
     */
    private static Displayable firstScreen;

    @BeforeClass
    public static void startMidlet() throws Exception {
        // Record stores are kept in memory, and the MIDlet class is loaded from the test
        // classpath.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Electric"});
        midlet = (Electric) MIDletBridge.getCurrentMIDlet();
        // Polls for up to 200 × 10 ms, about 2 s; if no screen appears, firstScreen stays null and
        // the start-screen test fails.
        for (int i = 0; i < 200 && firstScreen == null; i++) {
            Thread.sleep(10);
            firstScreen = midlet.getDisplay().getCurrent();
        }
    }

    /** Display.setCurrent takes effect on the emulator's event thread. */
    static void awaitCurrent(Displayable expected) throws InterruptedException {
        // Waits for up to the same 2 s, then asserts, so a screen that never arrives fails the
        // test here, not in a later read.
        for (int i = 0; i < 200 && midlet.getDisplay().getCurrent() != expected; i++) {
            Thread.sleep(10);
        }
        assertSame(expected, midlet.getDisplay().getCurrent());
    }

    private static Alert awaitAlert() throws InterruptedException {
        // If no alert is current within about 2 s, the cast below fails and so does the test.
        for (int i = 0; i < 200 && !(midlet.getDisplay().getCurrent() instanceof Alert); i++) {
            Thread.sleep(10);
        }
        return (Alert) midlet.getDisplay().getCurrent();
    }

    /** Dismisses the current alert the way the emulator's soft key does. */
    private static void dismiss(Alert alert) {
        // After the dismissal the display goes back to the screen the alert was shown over, which
        // is why callers then await that form.
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, alert);
    }

    @Before
    public void backToStart() throws InterruptedException {
        // With a null alert the start form is shown at once, whatever screen the previous test
        // ended on.
        midlet.switchDisplayable(null, midlet.getFormStart());
        awaitCurrent(midlet.getFormStart());
    }

    private static Form open(javax.microedition.lcdui.Command command, Form form) throws InterruptedException {
        // The command is sent with the start form as its source, as from that form's menu.
        midlet.commandAction(command, midlet.getFormStart());
        awaitCurrent(form);
        return form;
    }

    @Test
    public void startShowsStartFormWithImage() {
        assertSame(midlet.getFormStart(), firstScreen);
        assertNotNull(((ImageItem) midlet.getFormStart().get(0)).getImage());
    }

    @Test
    public void sectionToDiameter() throws InterruptedException {
        // 2.5 mm² gives a diameter of √(4 × 2.5 / π) ≈ 1.784 mm.
        Form form = open(midlet.getItemSechToDm(), midlet.getFormD());
        midlet.getTextSech().setString("2.5");
        midlet.commandAction(midlet.getOkCommand1(), form);
        assertEquals("Диаметр    1.784   мм", midlet.getItemRes().getText());

        // Empty input raises an alert, and dismissing it returns to the same form.
        midlet.getTextSech().setString("");
        midlet.commandAction(midlet.getOkCommand1(), form);
        dismiss(awaitAlert());
        awaitCurrent(form);
    }

    @Test
    public void diameterToSection() throws InterruptedException {
        Form form = open(midlet.getItemDmToSeh(), midlet.getFormS());
        midlet.getTextDm().setString("1.5");
        midlet.commandAction(midlet.getOkCommand(), form);
        // A 1.5 mm diameter gives π × 1.5² / 4 ≈ 1.767 mm².
        assertEquals("Сечение  1.767   кв.мм", midlet.getTextDmRes().getText());
    }

    @Test
    public void currentForWires() throws InterruptedException {
        Form form = open(midlet.getTokPCommand(), midlet.getFormTokP());
        midlet.getChoiceGroup1().setSelectedIndex(0, true);
        midlet.getChoiceGroup2().setSelectedIndex(0, true);
        midlet.getChoiceGroup().setSelectedIndex(6, true);
        midlet.commandAction(midlet.getResCommand(), form);
        assertEquals("Длительный ток 30 A", midlet.getStringItem().getText());

        // This combination of choices has no table entry, so the message text replaces a current.
        midlet.getChoiceGroup2().setSelectedIndex(1, true);
        midlet.getChoiceGroup().setSelectedIndex(0, true);
        midlet.commandAction(midlet.getResCommand(), form);
        assertEquals("Данные в ПУЭ отсутствуют", midlet.getStringItem().getText());
    }

    @Test
    public void currentForCables() throws InterruptedException {
        Form form = open(midlet.getTokKCommand(), midlet.getFormTokK());
        midlet.getChoiceGroup3().setSelectedIndex(3, true);
        midlet.getChoiceGroup5().setSelectedIndex(0, true);
        midlet.getChoiceGroup4().setSelectedIndex(2, true);
        midlet.commandAction(midlet.getResCommand(), form);
        assertEquals("Длительный ток 55 A", midlet.getStringItemK().getText());

        // Changing two of the three choices reaches a combination without an entry, so the message
        // text replaces the 55 A.
        midlet.getChoiceGroup3().setSelectedIndex(1, true);
        midlet.getChoiceGroup4().setSelectedIndex(14, true);
        midlet.commandAction(midlet.getResCommand(), form);
        assertEquals("Данные в ПУЭ отсутствуют", midlet.getStringItemK().getText());
    }

    /** Picks three-phase 380 V, copper, cable laid single-core in air, with current or power known. */
    private static Form selectionForm(boolean currentKnown) throws InterruptedException {
        Form select = open(midlet.getSechPoToky(), midlet.getFormSelect());
        midlet.getChoiceGroupWho().setSelectedIndex(currentKnown ? 0 : 1, true);
        midlet.getChoiceGroupRod().setSelectedIndex(1, true);
        midlet.getChoiceGroupProvod().setSelectedIndex(0, true);
        midlet.getChoiceGroupType().setSelectedIndex(1, true);
        // OK moves from the choice form to the input form, whose voltage and cable choices are set
        // next; the text fields are left to the caller.
        midlet.commandAction(midlet.getOkCommandSelect(), select);
        Form input = midlet.getFormSechPoToky();
        awaitCurrent(input);
        midlet.getChoiceGroupVolt1().setSelectedIndex(0, true);
        midlet.getChoiceGroupKab().setSelectedIndex(0, true);
        return input;
    }

    /** Enters the value and length, then Дальше and Расчет. */
    private static void calculate(Form input, String data, String metres) throws InterruptedException {
        midlet.getTextFieldData().setString(data);
        midlet.getTextFieldM().setString(metres);
        // Дальше only moves on to the confirmation form; Расчет on that form runs the calculation.
        midlet.commandAction(midlet.getOkCommandSehPoToky(), input);
        awaitCurrent(midlet.getFormOk());
        midlet.commandAction(midlet.getResultCommand(), midlet.getFormOk());
    }

    @Test
    public void sectionForKnownCurrent() throws InterruptedException {
        Form input = selectionForm(true);
        // The input form checks both fields: an empty value and then an empty length each raise an
        // alert and return to the input form.
        midlet.getTextFieldData().setString("");
        midlet.commandAction(midlet.getOkCommandSehPoToky(), input);
        dismiss(awaitAlert());
        awaitCurrent(input);
        midlet.getTextFieldData().setString("40");
        midlet.getTextFieldM().setString("");
        midlet.commandAction(midlet.getOkCommandSehPoToky(), input);
        dismiss(awaitAlert());
        awaitCurrent(input);

        // 40 A over 1 m gives the same 4 mm² and 2.5 reserve as Calculations gives for 40 A with
        // laying 6 in copper.
        calculate(input, "40", "1");
        awaitCurrent(midlet.getFormResult());
        String power = midlet.getStringItemPower().getText();
        assertEquals("4.0 кв.мм", midlet.getStringItemSechenie().getText());
        assertEquals("2.5", midlet.getStringItemZapas().getText());

        // Two backs return to the input form, so the second run keeps the same choices.
        midlet.commandAction(midlet.getBackCommand6(), midlet.getFormResult());
        awaitCurrent(midlet.getFormOk());
        midlet.commandAction(midlet.getBackCommand5(), midlet.getFormOk());
        awaitCurrent(input);
        // Over 300 m the 4 mm² section loses too much voltage, so a larger section, 16 mm², is
        // chosen and the loss stays within 5%.
        calculate(input, "40", "300");
        awaitCurrent(midlet.getFormResult());
        assertEquals("16.0 кв.мм", midlet.getStringItemSechenie().getText());
        assertTrue(Float.parseFloat(midlet.getStringItemPercent().getText()) <= 5);

        // A 40°C run left by Выход must not change the next run's power or section.
        midlet.commandAction(midlet.getExitCommand1(), midlet.getFormResult());
        input = selectionForm(true);
        // Index 10 of the temperature choice is the 40°C run; index 0 below restores the first
        // setting, so power and section must match the values captured at the first run.
        midlet.getChoiceGroupTemp().setSelectedIndex(10, true);
        calculate(input, "40", "1");
        awaitCurrent(midlet.getFormResult());
        midlet.commandAction(midlet.getExitCommand1(), midlet.getFormResult());
        input = selectionForm(true);
        midlet.getChoiceGroupTemp().setSelectedIndex(0, true);
        calculate(input, "40", "1");
        awaitCurrent(midlet.getFormResult());
        assertEquals(power, midlet.getStringItemPower().getText());
        assertEquals("4.0 кв.мм", midlet.getStringItemSechenie().getText());

        // Even 400 mm² loses more than 5% here: no section is shown, and the next run starts over.
        calculate(input, "400", "1000");
        assertSame(midlet.getAlertInform(), awaitAlert());
        // No result screen was shown, so the result item still holds the text of the last
        // successful run.
        assertEquals("4.0 кв.мм", midlet.getStringItemSechenie().getText());
        input = selectionForm(true);
        // Starting again from the choice form gives 4 mm² again rather than a section moved up by
        // the failed run.
        calculate(input, "40", "1");
        awaitCurrent(midlet.getFormResult());
        assertEquals("4.0 кв.мм", midlet.getStringItemSechenie().getText());
    }

    @Test
    public void sectionForKnownPower() throws InterruptedException {
        Form input = selectionForm(false);
        calculate(input, "10", "1");
        awaitCurrent(midlet.getFormResult());
        // 10 entered as power becomes a current of 21.028 A before the section is chosen.
        assertEquals("21.028", midlet.getStringItemResTok().getText());
        assertEquals("1.5 кв.мм", midlet.getStringItemSechenie().getText());

        midlet.commandAction(midlet.getExitCommand1(), midlet.getFormResult());
        awaitCurrent(midlet.getFormStart());
        input = selectionForm(false);
        // 1000 entered as power needs a current no section covers, so the inform alert appears
        // instead of the result form.
        calculate(input, "1000", "1");
        assertSame(midlet.getAlertInform(), awaitAlert());
    }

    @Test
    public void fuseTableAndNote() throws InterruptedException {
        Form table = open(midlet.getItemCommand1(), midlet.getFormPl());
        // The fuse table form holds the table item as its first item; OK opens the note form, and
        // its back returns to the table.
        assertSame(midlet.getTableItem(), table.get(0));
        midlet.commandAction(midlet.getOkCommand3(), table);
        awaitCurrent(midlet.getFormPrim());
        midlet.commandAction(midlet.getBackCommand7(), midlet.getFormPrim());
        awaitCurrent(table);
    }

    @Test
    public void memoAndAboutGoBackToStart() throws InterruptedException {
        Form memo = open(midlet.getItemCommand(), midlet.getFormPam());
        // Both the memo and the about form lead back to the start form with their own back
        // commands.
        midlet.commandAction(midlet.getBackCommand1(), memo);
        awaitCurrent(midlet.getFormStart());
        Form about = open(midlet.getHelpCommand(), midlet.getFormHelp());
        midlet.commandAction(midlet.getBackCommand2(), about);
        awaitCurrent(midlet.getFormStart());
    }
}
