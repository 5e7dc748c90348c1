/*
 * Implements a MIDP phone application for wiring calculations: converting between wire section and
 * diameter, looking up permitted continuous current for wires and cables, choosing a section from
 * a current or a power, and showing a fuse-wire table. Screens are built on first request and
 * cached in fields. A single commandAction dispatches first by displayable and then by command
 * object. switchDisplayable records each screen's predecessor in previousDisplayables so that
 * Назад can return. Section selection runs formSelect → formSechPoToky → formOk → formResult, and
 * the steps pass their choices through the fields RodToka, Provod, Type, flagWho, Volt, vlt, Ro
 * and Ktemp.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

import org.netbeans.microedition.lcdui.SimpleTableModel;
import org.netbeans.microedition.lcdui.TableItem;

 /**
  * The class is its own CommandListener for forms and its own ItemCommandListener for items, so
  * both commandAction overloads receive every command. Several Command objects are placed on more
  * than one form. backCommand, for example, is on formD, formS, formTok and formTok1. For that
  * reason each handler tests the displayable or item first and the command only after it.
  */
 public class Electric extends MIDlet implements CommandListener, ItemCommandListener {
   /**
    * pauseApp sets this flag and startApp clears it on every activation. startApp uses it to
    * decide between building the first screen and only resuming.
    */
   private boolean midletPaused = false;
    /**
     * Maps each displayable to the screen that was current when it was last shown.
     * switchDisplayable writes the map and switchToPreviousDisplayable reads it. Only the latest
     * predecessor is kept per screen, so a form reached from two places goes back to whichever one
     * led to it most recently.
     */
    private Hashtable/*displayable -> displayable previous*/ previousDisplayables = new Hashtable/*displayable -> displayable previous*/();

    private Form formStart;
    private Form formD;
    private TextField textSech;
    private StringItem itemRes;
    private Form formS;
    private TextField textDm;
    private StringItem textDmRes;
    private Form formPam;
    private StringItem stringItem1;
    private Form formHelp;
    private StringItem stringItemHelp1;
    private StringItem stringItemHelp;
    private Form formSechPoToky;
    private TextField textFieldData;
    private TextField textFieldM;
    private TextField textFieldF;
    private ChoiceGroup choiceGroupTemp;
    private TextField textFieldKpd;
    private Form formSelect;
    private ChoiceGroup choiceGroupRod;
    private ChoiceGroup choiceGroupWho;
    private ChoiceGroup choiceGroupType;
    private ChoiceGroup choiceGroupProvod;
    private Form formOk;
    private StringItem stringItemRod;
    private StringItem stringItemProvod;
    private StringItem stringResultTitle;
    private StringItem stringItemResTok;
    private StringItem stringItemPower;
    private StringItem stringItemTemp;
    private StringItem stringItemM;
    private StringItem stringItemGde;
    private StringItem stringItemType;
    private StringItem stringItemCosF;
    private StringItem stringItemKpd;
    private Form formResult;
    private StringItem stringItemPercent;
    private StringItem stringItemVolt;
    private StringItem stringItemSechenie;
    private StringItem stringItemZapas;
    private StringItem stringItemInfo;
    private Alert alertInform;
    private Form formPl;
    private TableItem tableItem;
    private Form formPrim;
    private StringItem stringItemPr;
    private Command exitCommand;
    private Command itemSechToDm;
    private Command itemDmToSeh;
    private Command cancelCommand;
    private Command backCommand;
    private Command okCommand;
    private Command okCommand1;
    private Command tokPCommand;
    private Command tokKCommand;
    private Command itemCommand;
    private Command helpCommand;
    private Command backCommand1;
    private Command SechPoToky;
    private Command backCommand2;
    private Command okCommandSehPoToky;
    private Command okCommandSelect;
    private Command backCommand3;
    private Command backCommand4;
    private Command ResultCommand;
    private Command backCommand5;
    private Command backCommand6;
    private Command exitCommand1;
    private Command itemCommand1;
    private Command okCommand2;
    private Command exitCommand2;
    private Command okCommand3;
    private Command backCommand7;
    private Ticker ticker2;
    private Ticker ticker1;
    private Image image;
    private Font font;
    private Image imageError;
    private Font fontResult;
    private Ticker ticker;
    private SimpleTableModel tableModel;
    private Ticker ticker5;
    private Font font1;
    private ChoiceGroup choiceGroup;
    private Form formTok;
    private Form formTok1;
    private ChoiceGroup choiceGroup1;
    private ChoiceGroup choiceGroup2;
    private ChoiceGroup choiceGroup3;
    private ChoiceGroup choiceGroup4;
    private ChoiceGroup choiceGroupVolt;
    private ChoiceGroup choiceGroupVolt1;
    private ChoiceGroup choiceGroupVolt2;
    private ChoiceGroup choiceGroupKab;
    private ChoiceGroup choiceGroupProv;
    private ChoiceGroup choiceGroup5;
    private StringItem stringItem;
    private StringItem stringItemK;
    private StringItem stringItemPH;
    private Ticker ticker3;
    private Ticker ticker4;
    private ImageItem image1;
    private Alert alert;
    private Gauge indicator;
    private String Who;

    /**
     * A single Calculations instance serves section selection, power and current conversion,
     * voltage-drop percentages, the margin and FormatFloat for both converters.
     */
    Calculations calc = null;
    /**
     * Runs before any screen exists. The platform then calls startApp, which builds the menu, and
     * every handler that touches calc runs after that.
     */
    public Electric() {
     if (calc == null) {
                calc = new Calculations();
     }
        
    }
    /**
     * Shows the screen recorded as predecessor of the current one. If nothing was recorded, for
     * example for the first screen shown at startup, the call does nothing and the user stays put.
     * The return goes through switchDisplayable, so the map then records the screen being left as
     * the new predecessor of the one reached.
     */
    private void switchToPreviousDisplayable() {
        Displayable currentDisplayable = getDisplay().getCurrent();
        if (currentDisplayable != null) {
            Displayable nextDisplayable = (Displayable) previousDisplayables.get(currentDisplayable);
            if (nextDisplayable != null) {
                switchDisplayable(null, nextDisplayable);
            }
        }
    }
    /**
     * Calling getImage1 also fills the image field, which getFormStart appends directly. For that
     * reason initialize must run before startMIDlet builds the menu.
     */
    private void initialize() {
        image1 = new ImageItem("", getImage1(), Item.LAYOUT_CENTER, "<Missing Image>");
    }

    /**
     * The menu form holds only the picture, and every feature is reached through its commands.
     */
    public void startMIDlet() {
        switchDisplayable(null, getFormStart());
    }

    /**
     * Empty, so after a pause the display keeps whichever screen was current.
     */
    public void resumeMIDlet() {
    }

    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        Displayable currentDisplayable = display.getCurrent();
        // A predecessor is recorded only when both screens exist. Nothing is stored for the first
        // screen at startup or for the null target that exitMIDlet passes. For an alert switch the
        // entry is keyed on the screen shown after the alert, not on the alert itself.
        if (currentDisplayable != null  &&  nextDisplayable != null) {
            previousDisplayables.put(nextDisplayable, currentDisplayable) ;
        }

        // With an alert, setCurrent(alert, next) shows the alert and moves to next once it is
        // dismissed. Callers that pass an Alert as nextDisplayable use the one-argument setCurrent
        // instead, and dismissing that alert returns to the screen that was current before it.
        if (alert == null) {
            display.setCurrent(nextDisplayable) ;
        } else {
            display.setCurrent(alert, nextDisplayable);
        }

    }

    /**
     * The main menu has ten commands on one form plus the picture. exitCommand and cancelCommand
     * both carry the label Выход and both end the application. The image field is appended as
     * loaded by initialize, not through a getter call.
     */
    public Form getFormStart() {
        if (formStart == null) {
            formStart = new Form("Мобильный электрик", new Item[] {});
            formStart.addCommand(getExitCommand());
            formStart.addCommand(getItemSechToDm());
            formStart.addCommand(getItemDmToSeh());
            formStart.addCommand(getCancelCommand());
            formStart.addCommand(getTokPCommand());
            formStart.addCommand(getTokKCommand());
            formStart.addCommand(getSechPoToky());
            formStart.addCommand(getItemCommand1());
            formStart.addCommand(getItemCommand());
            formStart.addCommand(getHelpCommand());
            formStart.setCommandListener(this);
            formStart.append(image);
        }
        return formStart;
    }

    /**
     * Temperature factor picked from choiceGroupTemp when Расчет is pressed. The section is sized
     * for tok / Ktemp. It is set back to 1.0 on Назад from formOk and on Выход from formResult.
     */
    private float Ktemp=1.0f;
    /**
     * Current in amperes, parsed from formOk's current text whether the user typed it or Tok2/Tok3
     * produced it.
     */
    private float tok;
    /**
     * Line length in metres from formOk's length text. Percent2/Percent3 receive it together with
     * each candidate section.
     */
    private int Length;
    /**
     * Section returned by calc.Sechenie for the current pass. A value of 0 or an exception means
     * the table has no entry, and selection stops with the info alert.
     */
    private float S;
    /**
     * Voltage drop in volts, derived from dPercent after a section is accepted.
     */
    private float dU;
    /**
     * Laying index passed to calc.Sechenie. Wire layings take 0–5 and cable layings 6–10, in the
     * order of choiceGroupProv and choiceGroupKab. It is a field, so it keeps its value between
     * calculations.
     */
    int gde=0;
    /**
     * Voltage drop in percent for the latest candidate section. The loop accepts the section once
     * this is at most 5.
     */
    private float dPercent;
    
    /**
     * Dispatcher for all form commands. The outer chain picks the form and the inner chain picks
     * the command. The comparisons are by reference, so a command placed on several forms, such as
     * backCommand or okCommand, runs different code depending on where it was pressed.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == formD) {
            if (command == backCommand) {
                // formD is cached, so clearing the input and the result here makes the converter
                // open empty next time.
                textSech.setString("");
                itemRes.setText("");
                switchToPreviousDisplayable();
            }
            else if (command == okCommand1) {
                // OK on the form runs the same code as OK on the text field. The field also
                // carries okCommand1, and both paths end in commandAction(Command, Item).
                commandAction(command, textSech);
            }
        }
        else if (displayable == formHelp) {
            if (command == backCommand2) {
                // The about screen returns to the menu directly, not through the predecessor map.
                switchDisplayable(null, getFormStart());
            }
        }
        else if (displayable == formOk) {
            // Расчет reads back what formOk displays rather than the input widgets, so the
            // calculation uses exactly the values the user was asked to confirm.
            if (command == ResultCommand) {
                // Turns the laying text into gde by case-insensitive equality. stringItemGde is
                // filled only from choiceGroupProv or choiceGroupKab, and each of their eleven
                // texts has a branch. Any other text would leave gde at its previous value.
                if(stringItemGde.getText().equalsIgnoreCase("Одножильный открыто")){
                    gde=0;
                }else if(stringItemGde.getText().equalsIgnoreCase("1 двухжильный в трубе")){
                    gde=1;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("1 трехжильный в трубе")){
                    gde=2;
                }else if(stringItemGde.getText().equalsIgnoreCase("2 одножильных в трубе")){
                    gde=3;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("3 одножильных в трубе")){
                    gde=4;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("4 одножильных в трубе")){
                    gde=5;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("Одножильный в воздухе")){
                    gde=6;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("Двухжильный в воздухе")){
                    gde=7;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("Трехжильный в воздухе")){
                    gde=8;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("Двухжильный в земле")){
                    gde=9;
                }
                else if(stringItemGde.getText().equalsIgnoreCase("Трехжильный в земле")){
                    gde=10;
                }
                
                // The index of choiceGroupTemp selects the factor. Entry 0 (авто) and entry 7
                // (25°C) both give 1.0, colder entries give more than 1 and hotter ones less. The
                // case order must follow the order of the entries appended in getChoiceGroupTemp.
                switch(choiceGroupTemp.getSelectedIndex()){
                    case 0:Ktemp=1.0f;break;
                    case 1:Ktemp=1.32f;break;
                    case 2:Ktemp=1.27f;break;
                    case 3:Ktemp=1.22f;break;
                    case 4:Ktemp=1.17f;break;
                    case 5:Ktemp=1.12f;break;
                    case 6:Ktemp=1.06f;break;
                    case 7:Ktemp=1.0f;break;
                    case 8:Ktemp=0.94f;break;
                    case 9:Ktemp=0.87f;break;
                    case 10:Ktemp=0.79f;break;
                    case 11:Ktemp=0.71f;break;
                    case 12:Ktemp=0.61f;break;
                }
                // formResult is made current before the loop runs. On the two alert paths below,
                // its texts are not touched and still show the previous calculation, or nothing on
                // the first run.
                switchDisplayable(null, getFormResult());
                // For the power path this text is the string Tok2 or Tok3 returned, so it has to
                // be something Float.parseFloat accepts.
                tok= Float.parseFloat(stringItemResTok.getText());
               
               // The Дальше handler already checked this NUMERIC text with Integer.parseInt, and
               // formOk shows it unchanged.
               Length=Integer.parseInt(stringItemM.getText());
                // подбор сечения, пока потери напряжения больше 5%
                do{  
                    
                    try{
                        // The section is chosen for tok divided by Ktemp, so a hot environment
                        // raises the current the table must carry. For example, 40 A at 40°C gives
                        // 40 / 0.79 ≈ 50.6 A, and 40 A at -5°C gives 40 / 1.32 ≈ 30.3 A. The
                        // arguments are identical on every pass, so any change in S between passes
                        // comes from state held in calc. Calculations.shift is set back to 0 once a
                        // section is accepted or the table runs out.
                        S=calc.Sechenie((tok/Ktemp), gde, Ro);
                    }catch(Exception ex){
                        // Past the table's last section: as for a section of 0 below, the info
                        // alert is shown and the result texts are left alone. The shift goes back
                        // to 0 for the next calculation.
                        Calculations.shift=0;
                        switchDisplayable(null, getAlertInform()); return;
                    }
                    if(S==0){switchDisplayable(null, getAlertInform());return;}
                    // Three-phase lines use Percent3, while single-phase and direct current share
                    // Percent2. Both take the power text from formOk, the length, the material
                    // flag, the voltage and the candidate section.
                    if(RodToka.equalsIgnoreCase("Трехфазный")){
                        dPercent=calc.Percent3(Float.parseFloat(stringItemPower.getText()), Length, Ro, Volt, S);
                    }else{
                    dPercent=calc.Percent2(Float.parseFloat(stringItemPower.getText()), Length, Ro, Volt, S);
                    }
                }while(!(dPercent<=5));
                // Converts percent into volts. For example, with Volt = 380 and dPercent = 2.5, dU
                // = 3.8 × 2.5 = 9.5 V.
                dU=Volt/100f*dPercent;
                // As on the exception path, shift goes back to 0 once a section is accepted, so
                // the next Расчет starts calc from that state.
                Calculations.shift=0;
                stringItemPercent.setText(calc.FormatFloat(dPercent));
                stringItemVolt.setText(calc.FormatFloat(dU));
                // String.valueOf on a float always prints a fractional part. A section of 16
                // therefore appears as 16.0 кв.мм.
                stringItemSechenie.setText(String.valueOf(S)+" "+"кв.мм");
                // The margin is read from calc after the loop with no arguments, following the
                // last Sechenie and Percent calls.
                stringItemZapas.setText(calc.FormatFloat(calc.GetZapas()));
            }
            // Ktemp returns to 1.0 before going back, here and on Выход from formResult, so a
            // temperature chosen for the last calculation does not carry into the next.
            if (command == backCommand5) {
               Ktemp=1.0f;
                // getFormSechPoToky rewrites cos φ and КПД on every call. Values the user edited
                // are replaced by the defaults for the selected kind of current.
                switchDisplayable(null, getFormSechPoToky());
            }
        }
        else if (displayable == formPam) {
            if (command == backCommand1) {
                switchDisplayable(null, getFormStart());
            }
        }
        else if (displayable == formPl) {
            // exitCommand2 is labelled Назад but has type EXIT. It always returns to the menu
            // rather than using the predecessor map.
            if (command == exitCommand2) {
                switchDisplayable(null, getFormStart());
            }
            else if (command == okCommand3) {
                // Opens the notes page. Назад there returns here through the predecessor map,
                // since this switch records formPl as its predecessor.
                switchDisplayable(null, getFormPrim());
            }
        }
        else if (displayable == formPrim) {
            if (command == backCommand7) {
                switchToPreviousDisplayable();
            }
        }
        else if (displayable == formResult) {
            if (command == backCommand6) {
                // Normally leads back to formOk, the screen Расчет switched from, so the user can
                // change the temperature and recalculate.
                switchToPreviousDisplayable();
            }
            else if (command == exitCommand1) {
                Ktemp=1.0f;
                switchDisplayable(null, getFormStart());
            }
        }
        else if (displayable == formS) {
            if (command == backCommand) {
                textDm.setString("");
                textDmRes.setText("");
                // Same pattern as formD: the diameter input and the section result are cleared
                // before leaving the cached form.
                switchToPreviousDisplayable();
            }
            else if (command == okCommand) {
                // Relays the form's OK to the item handler, which also handles OK pressed on the
                // field itself.
                commandAction(command, textDm);
            }
        }
        else if (displayable == formSechPoToky) {
            if (command == backCommand4) {
                // Goes to the selection form explicitly. formSelect is cached, so its four choices
                // keep their previous selections.
                switchDisplayable(null, getFormSelect());
            }
            else if (command == okCommandSehPoToky) {
                // An entry, length, cos φ or КПД that is not a number (empty, or a lone "." or "-")
                // shows the alert and stops here, so dismissing it returns to this form. Otherwise
                // formOk is made current before its texts are filled. The rest of this handler
                // fills them before the user can press Расчет, which parses them.
                try{Integer.parseInt(textFieldM.getString());Float.parseFloat(textFieldF.getString());Float.parseFloat(textFieldKpd.getString());Float.parseFloat(textFieldData.getString());}
                catch(NumberFormatException ex){switchDisplayable(null, getAlert("Ошибка ввода данных!"));return;}
                switchDisplayable(null, getFormOk());
                // vlt tells which voltage group getFormSechPoToky put on the form. The text of the
                // selected item, such as 380, is parsed as the voltage in volts.
                if(vlt==0){
                    Volt=Integer.parseInt(choiceGroupVolt.getString(choiceGroupVolt.getSelectedIndex()));
                }else if(vlt==1){
                    Volt=Integer.parseInt(choiceGroupVolt1.getString(choiceGroupVolt1.getSelectedIndex()));
                }else if(vlt==2){
                    
                    Volt=Integer.parseInt(choiceGroupVolt2.getString(choiceGroupVolt2.getSelectedIndex()));
                }
                // With ТОК chosen, the typed number is a current: the power is derived from it and
                // the current is shown as typed. With МОЩНОСТЬ it is a power in kW: it is shown as
                // typed and the current is derived, with Tok3 for three-phase and Tok2 otherwise.
                if(flagWho){
                    if(RodToka.equalsIgnoreCase("Трехфазный")){
                        stringItemPower.setText(calc.Power3(Float.parseFloat(textFieldData.getString())*Ktemp, Float.parseFloat(textFieldF.getString()), Float.parseFloat(textFieldKpd.getString()), Volt));
                    }else{
                        stringItemPower.setText(calc.Power2(Float.parseFloat(textFieldData.getString())*Ktemp, Float.parseFloat(textFieldF.getString()), Float.parseFloat(textFieldKpd.getString()), Volt));
                    }
                    stringItemResTok.setText(textFieldData.getString());
                    
                }else {
                        stringItemPower.setText(textFieldData.getString());
                        if(RodToka.equalsIgnoreCase("Трехфазный")){
                        stringItemResTok.setText(calc.Tok3(Float.parseFloat(textFieldData.getString()), Float.parseFloat(textFieldF.getString()), Float.parseFloat(textFieldKpd.getString()), Volt));
                        }else{
                          stringItemResTok.setText(calc.Tok2(Float.parseFloat(textFieldData.getString()), Float.parseFloat(textFieldF.getString()), Float.parseFloat(textFieldKpd.getString()), Volt));  
                        }
                }
                // Displayed as the kind, the voltage and V, for example Трехфазный 380 V.
                stringItemRod.setText(RodToka+" "+Volt+" "+"V");
                stringItemProvod.setText(Provod);
                stringItemType.setText(Type);
                // Type comes from choiceGroupProvod on formSelect, so Ro follows the material
                // chosen there. Sechenie and both Percent calls receive Ro.
                if(Type.equalsIgnoreCase("Медь")){
                    Ro=true;//медь
                }
                else{
                    Ro=false;//алюминий
                }
                // The laying shown must come from the same group that getFormSechPoToky placed on
                // the form, because Расчет maps this text back to gde.
                if(Provod.equalsIgnoreCase("Провод")){
                     stringItemGde.setText(choiceGroupProv.getString(choiceGroupProv.getSelectedIndex()));
                }else{
                   stringItemGde.setText(choiceGroupKab.getString(choiceGroupKab.getSelectedIndex()));
                }
               // These copies are what Расчет parses later, so they hold the input exactly as
               // validated above.
               stringItemM.setText(textFieldM.getString());
               stringItemCosF.setText(textFieldF.getString());
               stringItemTemp.setText(choiceGroupTemp.getString(choiceGroupTemp.getSelectedIndex()));
               stringItemKpd.setText(textFieldKpd.getString());
            }
        }
        else if (displayable == formSelect) {
            if (command == backCommand3) {
                // Назад on the selection form always returns to the menu.
                switchDisplayable(null, getFormStart());
            }
            else if (command == okCommandSelect) {
                
                  // choiceGroupWho is EXCLUSIVE, so exactly one entry is selected. Index 0, ТОК,
                  // means the data field will hold a current.
                  if(choiceGroupWho.isSelected(0)){flagWho=true;}
                   else{flagWho=false;}
                // RodToka receives fixed words without the trailing space of the choice labels.
                // All later comparisons test against these exact words.
                if(choiceGroupRod.isSelected(0)){ RodToka="Однофазный";} 
               else if(choiceGroupRod.isSelected(1)){ RodToka="Трехфазный";} 
                else {RodToka="Постоянный";}
                
                 // The names cross over. Type takes the material (Медь/Алюминий) from
                 // choiceGroupProvod, while Provod takes Провод/Кабель from choiceGroupType.
                 if(choiceGroupProvod.isSelected(0)){ Type="Медь";}
                else{ Type="Алюминий";} 
                if(choiceGroupType.isSelected(0)){ Provod="Провод";}
                else{Provod="Кабель";} 
                
                // getFormSechPoToky reads flagWho, RodToka and Provod, so it may only be called
                // after these assignments.
                switchDisplayable(null, getFormSechPoToky());
            }
        }
        else if (displayable == formStart) {
            if (command == SechPoToky) {
                switchDisplayable(null, getFormSelect());
            }
            else if (command == cancelCommand) {
                // cancelCommand and exitCommand both end the application through exitMIDlet.
                exitMIDlet();
            }
            else if (command == exitCommand) {
                exitMIDlet();
            }
            else if (command == helpCommand) {
                switchDisplayable(null, getFormHelp());
            }
            else if (command == itemCommand) {
                switchDisplayable(null, getFormPam());
            }
            else if (command == itemCommand1) {
                switchDisplayable(null, getFormPl());
            }
            else if (command == itemDmToSeh) {
                switchDisplayable(null, getFormS());
            }
            else if (command == itemSechToDm) {
                switchDisplayable(null, getFormD());
            }
            else if (command == tokKCommand) {
                switchDisplayable(null, getFormTokK());
            }
            else if (command == tokPCommand) {
                switchDisplayable(null, getFormTokP());
            }
        }
        else if (displayable == formTok) {
            if (command == backCommand) {
                // Clears only the result line. The three popups on the cached form keep their
                // selections for the next visit.
                stringItem.setText("");
                switchToPreviousDisplayable();
            }
            else if (command == okCommand) {
                  
                   // A null result means the chosen laying, material and section have no table
                   // entry, and the missing-data note is shown instead of a value.
                   String res=GetTokDataP();
                   if(res==null){
                    stringItem.setText("Данные в ПУЭ отсутствуют");
                   }
                   else{
                     stringItem.setText("Длительный ток "+res+" "+"A");
                   }
            }
        }
        else if (displayable == formTok1) {
            if (command == backCommand) {
                 // Cable counterpart of formTok's Назад: the result line is cleared and the
                 // choices are kept.
                 stringItemK.setText("");
                switchToPreviousDisplayable();
            }
            else if (command == okCommand) {
                  // Same null handling as for wires, using the cable tables.
                  String res=GetTokDataK();
                  if(res==null){
                    stringItemK.setText("Данные в ПУЭ отсутствуют");
                   }
                   else{
                  stringItemK.setText("Длительный ток "+res+" "+"A");
                   }
            }
        }
    }
     // допустимый длительный ток для проводов по таблицам ПУЭ; null, если данных нет
     private String GetTokDataP(){
        // Looks up a value from three popup indices. The section comes from choiceGroup, the
        // laying from choiceGroup1 and the material from choiceGroup2 (0 copper, 1 aluminium).
        // Each laying–material pair has its own switch, and an index missing from it leaves res
        // null. Example: open copper (type 0, sostav 0) with section index 6, the 2.5 entry, gives
        // 30.
        String res=null;
        
        // choiceGroup lists 25 sections from 0.5 to 400, so mm runs from 0 to 24. Only open copper
        // covers every index.
        int mm = choiceGroup.getSelectedIndex();
        int type = choiceGroup1.getSelectedIndex();
        int sostav = choiceGroup2.getSelectedIndex();
        if (type == 0 && sostav == 0){
                switch (mm) {
                    case 0: 
                            res = "11";
                            break;
                    case 1:
                            res = "15";
                            break;
                    case 2:
                            res = "17";
                            break;
                    case 3: 
                            res = "20";
                            break;
                    case 4: 
                            res = "23";
                            break;
                    case 5:
                            res = "26";
                            break;
                    case 6:
                            res = "30";
                            break;
                    case 7: 
                            res = "34";
                            break;
                    case 8: 
                            res = "41";
                            break;
                    case 9:
                            res = "46";
                            break;
                    case 10:
                            res = "50";
                            break;
                    case 11:
                            res = "62";
                            break;
                    case 12:
                            res = "80";
                            break;
                    case 13:
                            res = "100";
                            break;
                    case 14:
                            res = "140";
                            break;
                    case 15:
                            res = "170";
                            break;
                    case 16:
                            res = "215";
                            break;
                    case 17:
                            res = "270";
                            break;
                    case 18:
                            res = "330";
                            break;
                    case 19:
                            res = "385";
                            break;
                    case 20:
                            res = "440";
                            break;
                    case 21:
                            res = "510";
                            break;
                    case 22:
                            res = "605";
                            break;
                    case 23:
                            res = "695";
                            break;
                    case 24:
                            res = "830";
                            break;
                }
            
        }
        else if (type == 0 && sostav == 1){
                // Open aluminium starts at index 5, the 2 entry, so 0.5 to 1.5 in aluminium return
                // null.
                switch (mm) {
                    case 5: 
                            res = "21";
                            break;
                    case 6: 
                            res = "24";
                            break;
                    case 7: 
                            res = "27";
                            break;
                    case 8: 
                            res = "32";
                            break;
                    case 9: 
                            res = "36";
                            break;
                    case 10: 
                            res = "39";
                            break;
                    case 11: 
                            res = "46";
                            break;
                    case 12: 
                            res = "60";
                            break;
                    case 13: 
                            res = "75";
                            break;
                    case 14: 
                            res = "105";
                            break;
                    case 15: 
                            res = "130";
                            break;
                    case 16: 
                            res = "165";
                            break;
                    case 17: 
                            res = "210";
                            break;
                    case 18: 
                            res = "255";
                            break;
                    case 19: 
                            res = "295";
                            break;
                    case 20: 
                            res = "340";
                            break;
                    case 21: 
                            res = "390";
                            break;
                    case 22: 
                            res = "465";
                            break;
                    case 23: 
                            res = "535";
                            break;
                    case 24: 
                            res = "645";
                            break;
                }
        }
        else if (type == 1 && sostav == 1){
                // Aluminium in pipes covers indices 5 to 19, from 2 to 120. Larger sections return
                // null.
                switch (mm) {
                    case 5: 
                            res = "17";
                            break;
                    case 6: 
                            res = "19";
                            break;
                    case 7:
                            res = "22";
                            break;
                    case 8: 
                            res = "27";
                            break;
                    case 9: 
                            res = "28";
                            break;
                    case 10:
                            res = "31";
                            break;
                    case 11: 
                            res = "38";
                            break;
                    case 12:
                            res = "42";
                            break;
                    case 13:
                            res = "60";
                            break;
                    case 14: 
                            res = "75";
                            break;
                    case 15:
                            res = "95";
                            break;
                    case 16:
                            res = "125";
                            break;
                    case 17:
                            res = "150";
                            break;
                    case 18:
                            res = "190";
                            break;
                    case 19:
                            res = "230";
                            break;
                }
        }
        else if (type == 2 && sostav == 1){
                switch (mm) {
                    case 5: 
                            res = "14";
                            break;
                    case 6: 
                            res = "16";
                            break;
                    case 7: 
                            res = "18";
                            break;
                    case 8: 
                            res = "21";
                            break;
                    case 9: 
                            res = "24";
                            break;
                    case 10: 
                            res = "26";
                            break;
                    case 11: 
                            res = "32";
                            break;
                    case 12: 
                            res = "38";
                            break;
                    case 13: 
                            res = "55";
                            break;
                    case 14:
                            res = "65";
                            break;
                    case 15:
                            res = "75";
                            break;
                    case 16:
                            res = "105";
                            break;
                    case 17:
                            res = "135";
                            break;
                    case 18:
                            res = "165";
                            break;
                    case 19: 
                            res = "190";
                            break;
                }
        }
        else if (type == 1 && sostav == 0){
                // Copper in pipes starts at index 2, the 1 entry. For laying types 1 and 2 it ends
                // at index 19 (120), so 0.5, 0.75 and anything above 120 give null.
                switch (mm) {
                    case 2:
                            res = "15";
                            break;
                    case 3: 
                            res = "16";
                            break;
                    case 4: 
                            res = "18";
                            break;
                    case 5: 
                            res = "23";
                            break;
                    case 6: 
                            res = "25";
                            break;
                    case 7:
                            res = "28";
                            break;
                    case 8:
                            res = "32";
                            break;
                    case 9: 
                            res = "37";
                            break;
                    case 10:
                            res = "40";
                            break;
                    case 11:
                            res = "48";
                            break;
                    case 12: 
                            res = "55";
                            break;
                    case 13:
                            res = "80";
                            break;
                    case 14:
                            res = "100";
                            break;
                    case 15:
                            res = "125";
                            break;
                    case 16: 
                            res = "160";
                            break;
                    case 17: 
                            res = "195";
                            break;
                    case 18:
                            res = "245";
                            break;
                    case 19:
                            res = "295";
                            break;
                }
        }
        else if (type == 2 && sostav == 0){
                // Index 3 (1.2) gives 14.5, the only non-integer text in the wire tables. The
                // caller only concatenates the text, so nothing parses it.
                switch (mm) {
                    case 2:
                            res = "14";
                            break;
                    case 3:
                            res = "14.5";
                            break;
                    case 4: 
                            res = "15";
                            break;
                    case 5: 
                            res = "19";
                            break;
                    case 6:
                            res = "21";
                            break;
                    case 7:
                            res = "24";
                            break;
                    case 8: 
                            res = "27";
                            break;
                    case 9: 
                            res = "31";
                            break;
                    case 10:
                            res = "34";
                            break;
                    case 11:
                            res = "43";
                            break;
                    case 12:
                            res = "50";
                            break;
                    case 13:
                            res = "70";
                            break;
                    case 14: 
                            res = "85";
                            break;
                    case 15: 
                            res = "100";
                            break;
                    case 16:
                            res = "135";
                            break;
                    case 17:
                            res = "175";
                            break;
                    case 18:
                            res = "215";
                            break;
                    case 19: 
                            res = "250";
                            break;
                }
        }
        else if (type == 3 && sostav == 0){
                // Laying types 3 and 4 reach index 20 (150) for both materials. Types 1, 2 and 5
                // stop at index 19 (120).
                switch (mm) {
                    case 2:
                            res = "16";
                            break;
                    case 3:
                            res = "18";
                            break;
                    case 4: 
                            res = "19";
                            break;
                    case 5:
                            res = "24";
                            break;
                    case 6:
                            res = "27";
                            break;
                    case 7: 
                            res = "32";
                            break;
                    case 8:
                            res = "38";
                            break;
                    case 9: 
                            res = "42";
                            break;
                    case 10:
                            res = "46";
                            break;
                    case 11:
                            res = "54";
                            break;
                    case 12: 
                            res = "70";
                            break;
                    case 13:
                            res = "85";
                            break;
                    case 14:
                            res = "115";
                            break;
                    case 15:
                            res = "135";
                            break;
                    case 16: 
                            res = "185";
                            break;
                    case 17: 
                            res = "225";
                            break;
                    case 18: 
                            res = "275";
                            break;
                    case 19: 
                            res = "315";
                            break;
                    case 20: 
                            res = "360";
                            break;
                }
        }
        else if (type == 4 && sostav == 0){
                switch (mm) {
                    case 2:
                            res = "15";
                            break;
                    case 3: 
                            res = "16";
                            break;
                    case 4:
                            res = "17";
                            break;
                    case 5: 
                            res = "22";
                            break;
                    case 6: 
                            res = "25";
                            break;
                    case 7: 
                            res = "28";
                            break;
                    case 8: 
                            res = "35";
                            break;
                    case 9:
                            res = "39";
                            break;
                    case 10:
                            res = "42";
                            break;
                    case 11:
                            res = "51";
                            break;
                    case 12: 
                            res = "60";
                            break;
                    case 13:
                            res = "80";
                            break;
                    case 14:
                            res = "100";
                            break;
                    case 15:
                            res = "125";
                            break;
                    case 16: 
                            res = "170";
                            break;
                    case 17: 
                            res = "210";
                            break;
                    case 18: 
                            res = "255";
                            break;
                    case 19: 
                            res = "290";
                            break;
                    case 20:
                            res = "330";
                            break;
                }
        }
        else if (type == 5 && sostav == 0){
                switch (mm) {
                    case 2:
                            res = "14";
                            break;
                    case 3:
                            res = "15";
                            break;
                    case 4:
                            res = "16";
                            break;
                    case 5:
                            res = "20";
                            break;
                    case 6:
                            res = "23";
                            break;
                    case 7: 
                            res = "26";
                            break;
                    case 8:
                            res = "30";
                            break;
                    case 9: 
                            res = "34";
                            break;
                    case 10:
                            res = "40";
                            break;
                    case 11:
                            res = "46";
                            break;
                    case 12:
                            res = "50";
                            break;
                    case 13:
                            res = "75";
                            break;
                    case 14: 
                            res = "90";
                            break;
                    case 15:
                            res = "115";
                            break;
                    case 16:
                            res = "150";
                            break;
                    case 17:
                            res = "185";
                            break;
                    case 18: 
                            res = "225";
                            break;
                    case 19:
                            res = "260";
                            break;
                }
        }else if (type == 3 && sostav == 1) {
                switch (mm) {
                    case 5:
                                res = "19";
                                break;
                    case 6: 
                                res = "20";
                                break;
                    case 7: 
                                res = "24";
                                break;
                    case 8: 
                                res = "28";
                                break;
                    case 9: 
                                res = "32";
                                break;
                    case 10: 
                                res = "36";
                                break;
                    case 11:
                                res = "43";
                                break;
                    case 12:
                                res = "50";
                                break;
                    case 13: 
                                res = "60";
                                break;
                    case 14:
                                res = "85";
                                break;
                    case 15: 
                                res = "100";
                                break;    
                    case 16: 
                                res = "140";
                                break;
                    case 17: 
                                res = "175";
                                break;
                    case 18: 
                                res = "215";
                                break;
                    case 19:
                                res = "245";
                                break;
                    case 20:
                                res = "275";
                                break;
                }
        } else if (type == 4 && sostav == 1) {
                switch (mm) {
                    case 5:
                                res = "18";
                                break;
                    case 6: 
                                res = "19";
                                break;
                    case 7: 
                                res = "22";
                                break;
                    case 8: 
                                res = "23";
                                break;
                    case 9: 
                                res = "30";
                                break;
                    case 10: 
                                res = "32";
                                break;
                    case 11:
                                res = "40";
                                break;
                    case 12:
                                res = "47";
                                break;
                    case 13: 
                                res = "60";
                                break;
                    case 14:
                                res = "80";
                                break;
                    case 15: 
                                res = "95";
                                break;    
                    case 16: 
                                res = "130";
                                break;
                    case 17: 
                                res = "165";
                                break;
                    case 18: 
                                res = "200";
                                break;
                    case 19:
                                res = "220";
                                break;
                    case 20:
                                res = "255";
                                break;
                }
        }  else if (type == 5 && sostav == 1) {
                switch (mm) {
                    case 5:
                                res = "15";
                                break;
                    case 6: 
                                res = "19";
                                break;
                    case 7: 
                                res = "21";
                                break;
                    case 8: 
                                res = "25";
                                break;
                    case 9: 
                                res = "27";
                                break;
                    case 10: 
                                res = "30";
                                break;
                    case 11:
                                res = "37";
                                break;
                    case 12:
                                res = "39";
                                break;
                    case 13: 
                                res = "55";
                                break;
                    case 14:
                                res = "70";
                                break;
                    case 15: 
                                res = "85";
                                break;    
                    case 16: 
                                res = "120";
                                break;
                    case 17: 
                                res = "140";
                                break;
                    case 18: 
                                res = "175";
                                break;
                    case 19:
                                res = "200";
                                break;
                }
        }
        // Still null when no branch matched. The caller tests for null, so an absent entry must
        // remain null rather than an empty string, which would print an empty current.
        return res;
    }
     // допустимый длительный ток для кабелей по таблицам ПУЭ; null, если данных нет
     private String GetTokDataK(){
        // Same scheme for cables. The section index comes from choiceGroup4 (15 entries, 1.5 to
        // 240), the laying from choiceGroup3 (air or ground) and the material from choiceGroup5.
        // Example: two-core in ground (type 3), copper, with index 3, the 6 entry, gives 70.
        String res=null;
         int mm = choiceGroup4.getSelectedIndex();
        int type = choiceGroup3.getSelectedIndex();
        int sostav=choiceGroup5.getSelectedIndex();
        if (type == 0 && sostav == 0){
                // Single-core copper in air covers all 15 sections. The other copper layings stop
                // at index 13 (185), so 240 returns null for them.
                switch (mm) {
                    case 0: 
                            res = "23";
                            break;
                    case 1:
                            res = "30";
                            break;
                    case 2:
                            res = "41";
                            break;
                    case 3: 
                            res = "50";
                            break;
                    case 4: 
                            res = "80";
                            break;
                    case 5:
                            res = "100";
                            break;
                    case 6:
                            res = "140";
                            break;
                    case 7: 
                            res = "170";
                            break;
                    case 8: 
                            res = "215";
                            break;
                    case 9:
                            res = "270";
                            break;
                    case 10:
                            res = "325";
                            break;
                    case 11:
                            res = "385";
                            break;
                    case 12:
                            res = "440";
                            break;
                    case 13:
                            res = "510";
                            break;
                    case 14:
                            res = "605";
                            break;
                                
                }
            
        }
        else if (type == 0 && sostav == 1){
                // Every aluminium cable table starts at index 1 (2.5), so 1.5 in aluminium returns
                // null for every laying.
                switch (mm) {
                   
                    case 1: 
                            res = "23";
                            break;
                    case 2: 
                            res = "31";
                            break;
                    case 3: 
                            res = "38";
                            break;
                    case 4: 
                            res = "65";
                            break;
                    case 5: 
                            res = "75";
                            break;
                    case 6: 
                            res = "105";
                            break;
                    case 7: 
                            res = "130";
                            break;
                    case 8: 
                            res = "165";
                            break;
                    case 9: 
                            res = "210";
                            break;
                    case 10: 
                            res = "250";
                            break;
                    case 11: 
                            res = "295";
                            break;
                    case 12: 
                            res = "340";
                            break;
                    case 13: 
                            res = "390";
                            break;
                    case 14: 
                            res = "465";
                            break;
                   
                }
        }
        else if (type == 1 && sostav == 0){
                switch (mm) {
                   
                    case 0: 
                            res = "19";
                            break;
                    case 1:
                            res = "27";
                            break;
                    case 2:
                            res = "38";
                            break;
                    case 3: 
                            res = "50";
                            break;
                    case 4: 
                            res = "70";
                            break;
                    case 5:
                            res = "90";
                            break;
                    case 6:
                            res = "115";
                            break;
                    case 7: 
                            res = "140";
                            break;
                    case 8: 
                            res = "175";
                            break;
                    case 9:
                            res = "215";
                            break;
                    case 10:
                            res = "260";
                            break;
                    case 11:
                            res = "300";
                            break;
                    case 12:
                            res = "350";
                            break;
                    case 13:
                            res = "405";
                            break;
                   
                }
        }
        else if (type == 2 && sostav == 0){
                switch (mm) {
                    
                    case 0: 
                            res = "19";
                            break;
                    case 1:
                            res = "25";
                            break;
                    case 2:
                            res = "35";
                            break;
                    case 3: 
                            res = "42";
                            break;
                    case 4: 
                            res = "55";
                            break;
                    case 5:
                            res = "75";
                            break;
                    case 6:
                            res = "95";
                            break;
                    case 7: 
                            res = "120";
                            break;
                    case 8: 
                            res = "145";
                            break;
                    case 9:
                            res = "180";
                            break;
                    case 10:
                            res = "220";
                            break;
                    case 11:
                            res = "260";
                            break;
                    case 12:
                            res = "305";
                            break;
                    case 13:
                            res = "350";
                            break;
                   
                }
        }
        else if (type == 3 && sostav == 0){
                switch (mm) {
                   
                    
                    case 0: 
                            res = "33";
                            break;
                    case 1:
                            res = "44";
                            break;
                    case 2:
                            res = "55";
                            break;
                    case 3: 
                            res = "70";
                            break;
                    case 4: 
                            res = "105";
                            break;
                    case 5:
                            res = "135";
                            break;
                    case 6:
                            res = "175";
                            break;
                    case 7: 
                            res = "210";
                            break;
                    case 8: 
                            res = "265";
                            break;
                    case 9:
                            res = "320";
                            break;
                    case 10:
                            res = "385";
                            break;
                    case 11:
                            res = "445";
                            break;
                    case 12:
                            res = "505";
                            break;
                    case 13:
                            res = "570";
                            break;
                    
                }
        }
        else if (type == 4 && sostav == 0){
                switch (mm) {
                    
                    
                    case 0: 
                            res = "27";
                            break;
                    case 1:
                            res = "38";
                            break;
                    case 2:
                            res = "49";
                            break;
                    case 3: 
                            res = "60";
                            break;
                    case 4: 
                            res = "90";
                            break;
                    case 5:
                            res = "115";
                            break;
                    case 6:
                            res = "150";
                            break;
                    case 7: 
                            res = "180";
                            break;
                    case 8: 
                            res = "225";
                            break;
                    case 9:
                            res = "275";
                            break;
                    case 10:
                            res = "330";
                            break;
                    case 11:
                            res = "385";
                            break;
                    case 12:
                            res = "435";
                            break;
                    case 13:
                            res = "500";
                            break;
                   
                }
        } else if (type == 1 && sostav == 1) {
                switch (mm) {
                    
                    case 1: 
                                res = "21";
                                break;
                    case 2: 
                                res = "29";
                                break;
                    case 3: 
                                res = "38";
                                break;
                    case 4: 
                                res = "55";
                                break;
                    case 5: 
                                res = "70";
                                break;
                    case 6: 
                                res = "90";
                                break;
                    case 7: 
                                res = "105";
                                break;
                    case 8:
                                res = "135";
                                break;
                    case 9:
                                res = "165";
                                break;
                    case 10:
                                res = "200";
                                break;
                    case 11: 
                                res = "230";
                                break;
                    case 12: 
                                res = "270";
                                break;
                    case 13: 
                                res = "310";
                                break;
                }
        }
        else if (type == 2 && sostav == 1) {
                switch (mm) {
                    
                    case 1:
                                res = "19";
                                break;
                    case 2: 
                                res = "27";
                                break;
                    case 3: 
                                res = "32";
                                break;
                    case 4: 
                                res = "42";
                                break;
                    case 5: 
                                res = "60";
                                break;
                    case 6: 
                                res = "75";
                                break;
                    case 7: 
                                res = "90";
                                break;
                    case 8: 
                                res = "110";
                                break;
                    case 9:
                                res = "140";
                                break;
                    case 10:
                                res = "170";
                                break;
                    case 11:
                                res = "200";
                                break;
                    case 12:
                                res = "235";
                                break;
                    case 13:
                                res = "270";
                                break;
                   
                }
        } else if (type == 3 && sostav == 1) {
                switch (mm) {
                    
                    case 1:
                                res = "34";
                                break;
                    case 2: 
                                res = "42";
                                break;
                    case 3: 
                                res = "55";
                                break;
                    case 4: 
                                res = "80";
                                break;
                    case 5: 
                                res = "105";
                                break;
                    case 6: 
                                res = "135";
                                break;
                    case 7: 
                                res = "160";
                                break;
                    case 8:
                                res = "205";
                                break;
                    case 9:
                                res = "245";
                                break;
                    case 10:
                                res = "295";
                                break;
                    case 11:
                                res = "340";
                                break;
                    case 12:
                                res = "390";
                                break;
                    case 13:
                                res = "440";
                                break;
                }
        } else if (type == 4 && sostav == 1) {
                switch (mm) {
                    case 1:
                                res = "29";
                                break;
                    case 2: 
                                res = "38";
                                break;
                    case 3: 
                                res = "46";
                                break;
                    case 4: 
                                res = "70";
                                break;
                    case 5: 
                                res = "90";
                                break;
                    case 6: 
                                res = "115";
                                break;
                    case 7: 
                                res = "140";
                                break;
                    case 8:
                                res = "175";
                                break;
                    case 9:
                                res = "210";
                                break;
                    case 10:
                                res = "255";
                                break;
                    case 11: 
                                res = "295";
                                break;
                    case 12: 
                                res = "335";
                                break;
                    case 13: 
                                res = "385";
                                break;
                }
        }
        
        // null here produces the missing-data text on formTok1.
        return res;
    }
   
    /**
     * Loads /electric.png once into image, the field that getImage and getFormStart also use. On
     * IOException the stack trace is printed and null is returned. The field stays null, so a
     * later call tries the load again.
     */
    public Image getImage1() {
        if (image == null) {
            try {
                image = Image.createImage("/electric.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }

    /**
     * Menu exit command. It and cancelCommand have the same label and end in exitMIDlet.
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Выход ", Command.EXIT, 0);
        }
        return exitCommand;
    }

    public Command getItemSechToDm() {
        if (itemSechToDm == null) {
            itemSechToDm = new Command("Cечение в Диаметр ", Command.ITEM, 0);
        }
        return itemSechToDm;
    }

    public Command getItemDmToSeh() {
        if (itemDmToSeh == null) {
            itemDmToSeh = new Command("Диаметр в сечение", Command.ITEM, 0);
        }
        return itemDmToSeh;
    }

    /**
     * Result line of the wire current screen, empty at first. The okCommand branch for formTok
     * writes either the current or the missing-data note into it.
     */
    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("", "");
            stringItem.setFont(getFont());
        }
        return stringItem;
    }

    /**
     * Result line of the cable current screen, filled by the okCommand branch for formTok1.
     */
    public StringItem getStringItemK() {
        if (stringItemK == null) {
            stringItemK = new StringItem("", "");
            stringItemK.setFont(getFont());
        }
        return stringItemK;
    }

    /**
     * Second exit command on the menu, of type CANCEL. Its handler does the same as exitCommand.
     */
    public Command getCancelCommand() {
        if (cancelCommand == null) {
            cancelCommand = new Command("Выход ", Command.CANCEL, 0);
        }
        return cancelCommand;
    }

    /**
     * Section-to-diameter converter with one input and one result line. OK is added both to the
     * form and to the field, and both reach the same item handler.
     */
    public Form getFormD() {
        if (formD == null) {
            formD = new Form("Мобильный электрик", new Item[] {getTextSech(), getItemRes()});
            formD.setTicker(getTicker1());
            formD.addCommand(getBackCommand());
            formD.addCommand(getOkCommand1());
            formD.setCommandListener(this);
        }
        return formD;
    }

    /**
     * Diameter-to-section converter, the mirror of formD. It shares backCommand with formD,
     * formTok and formTok1, and okCommand with formTok and formTok1.
     */
    public Form getFormS() {
        if (formS == null) {
            formS = new Form("Мобильный электрик", new Item[] {getTextDm(), getTextDmRes()});
            formS.setTicker(getTicker2());
            formS.addCommand(getBackCommand());
            formS.addCommand(getOkCommand());
            formS.setCommandListener(this);
        }
        return formS;
    }

    /**
     * Shows the laying, material and section popups in that order, with the result line appended
     * below. The two commands come from getResCommand and getBackCommand, so they are the same
     * objects used by formS and formTok1.
     */
    public Form getFormTokP() {
        if (formTok == null) {
            formTok = new Form("Длительный ток для проводов",new Item[] { getChoiceGroup1(), getChoiceGroup2(), getChoiceGroup()});
            formTok.addCommand(getResCommand());
            formTok.addCommand(getBackCommand());
            formTok.setTicker(getTicker3());
            formTok.append(getStringItem());
            formTok.setCommandListener(this);
        }
        return formTok;
    }

    /**
     * Cable variant: laying (choiceGroup3), material (choiceGroup5) and section (choiceGroup4),
     * then the result line and a fixed footnote on the neutral conductor.
     */
    public Form getFormTokK() {
        if (formTok1 == null) {
            formTok1 = new Form("Длительный ток для кабелей ", new Item[] {getChoiceGroup3(), getChoiceGroup5(), getChoiceGroup4()});
            formTok1.addCommand(getResCommand());
            formTok1.addCommand(getBackCommand());
            formTok1.setTicker(getTicker4());
            formTok1.append(getStringItemK());
            formTok1.append(getStringItemPH());
            formTok1.setCommandListener(this);
        }
        return formTok1;
    }

    /**
     * Shared Назад for the two converters and the two current screens. Each handler clears its own
     * result before going back.
     */
    public Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command("Назад ", Command.BACK, 0);
        }
        return backCommand;
    }

    /**
     * DECIMAL input of at most 4 characters, for example 2.5 or 120. The field carries okCommand1
     * with this MIDlet as item listener, so OK pressed while the field is focused calls
     * commandAction(Command, Item) directly.
     */
    public TextField getTextSech() {
        if (textSech == null) {
            textSech = new TextField("Введите сечение провода:", null, 4, TextField.DECIMAL);
            textSech.addCommand(getOkCommand1());
            textSech.setItemCommandListener(this);
            textSech.setLayout(ImageItem.LAYOUT_DEFAULT);
        }
        return textSech;
    }

    /**
     * DECIMAL input of at most 5 characters, enough for a value such as 1.784. It carries
     * okCommand, which is also OK on formS.
     */
    public TextField getTextDm() {
        if (textDm == null) {
            textDm = new TextField("Введите диаметр  провода:", null, 5, TextField.DECIMAL);
            textDm.addCommand(getOkCommand());
            textDm.setItemCommandListener(this);
            textDm.setLayout(ImageItem.LAYOUT_RIGHT);
        }
        return textDm;
    }

    /**
     * Shares the okCommand field with getResCommand. Whichever getter runs first creates the
     * object and fixes its label.
     */
    public Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command("OK", Command.OK, 0);
        }
        return okCommand;
    }

    /**
     * Returns the same okCommand field as getOkCommand. formS, textDm, formTok and formTok1
     * therefore share one Command, and the handlers tell them apart by the displayable or the
     * item.
     */
    public Command getResCommand() {
        if (okCommand == null) {
            okCommand = new Command("Ok", Command.OK, 0);
        }
        return okCommand;
    }

    /**
     * A separate object used only by formD and textSech, so the section-to-diameter handler is not
     * triggered by the shared okCommand.
     */
    public Command getOkCommand1() {
        if (okCommand1 == null) {
            okCommand1 = new Command("OK", Command.OK, 0);
        }
        return okCommand1;
    }

    /**
     * Diameter result of formD in the large bold font, empty until the first OK.
     */
    public StringItem getItemRes() {
        if (itemRes == null) {
            itemRes = new StringItem("", "", Item.PLAIN);
            itemRes.setLayout(ImageItem.LAYOUT_DEFAULT);
            itemRes.setFont(getFont());
        }
        return itemRes;
    }

    /**
     * Section result of formS, with no text until the item handler writes the converted value.
     */
    public StringItem getTextDmRes() {
        if (textDmRes == null) {
            textDmRes = new StringItem("", null);
            textDmRes.setLayout(ImageItem.LAYOUT_LEFT);
            textDmRes.setFont(getFont());
        }
        return textDmRes;
    }

    /**
     * Ticker of formD; it describes the section-to-diameter direction.
     */
    public Ticker getTicker1() {
        if (ticker1 == null) {
            ticker1 = new Ticker("Вычисление диаметра провода по сечению");
        }
        return ticker1;
    }

    public Ticker getTicker2() {
        if (ticker2 == null) {
            ticker2 = new Ticker("Вычисление сечения провода по диаметру");
        }
        return ticker2;
    }

    /**
     * Ticker of formTok, naming the kind of insulation that the wire tables assume.
     */
    public Ticker getTicker3() {
        if (ticker3 == null) {
            ticker3 = new Ticker("Допустимый длительный ток для проводов и шнуров с резиновой и поливинилхлоридной изоляцией");
        }
        return ticker3;
    }

    public Ticker getTicker4() {
        if (ticker4 == null) {
            ticker4 = new Ticker(" Допустимый длительный ток для проводов  с резиновой изоляцией в металлических защитных оболочках и кабелей  с резиновой изоляцией в свинцовой, поливинилхлоридной, найритовой или резиновой оболочке, бронированных и небронированных");
        }
        return ticker4;
    }

    /**
     * Opens formTok, the wire current lookup, from the menu.
     */
    public Command getTokPCommand() {
        if (tokPCommand == null) {
            tokPCommand = new Command("Ток для проводов", Command.ITEM, 0);
        }
        return tokPCommand;
    }

    public Image getImage() {
        if (image == null) {
            try {
                image = Image.createImage("");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }

    /**
     * Opens formTok1, the cable current lookup, from the menu.
     */
    public Command getTokKCommand() {
        if (tokKCommand == null) {
            tokKCommand = new Command("Ток для кабелей", Command.ITEM, 0);
        }
        return tokKCommand;
    }

    /**
     * Static reminder page with a single Назад that returns to the menu.
     */
    public Form getFormPam() {
        if (formPam == null) {
            formPam = new Form("Памятка электрику", new Item[] {getStringItem1()});
            formPam.addCommand(getBackCommand1());
            formPam.setCommandListener(this);
        }
        return formPam;
    }

    /**
     * Fixed reminder text of formPam, drawn in the large bold font.
     */
    public StringItem getStringItem1() {
        if (stringItem1 == null) {
            stringItem1 = new StringItem("", "Не стоит трогать руками хорошо налаженный механизм!\n\nХароший стук всегда вылезет наружу!\n\nПредохранитель сгорает последним\n\nВ электричестве всего две неисправности:\n1. Нет контакта там где он нужен.\n2. Есть контакт там где он не нужен.\n\nЭлектрик от плоскогубцев недалеко падает!\n\nНе трогай оголенные провода мокрыми руками, от этого они ржавеют и портятся!\n\nУ электриков один закон - или на щите, или под щитом!\n\nВрубай, лишнее отгорит!\n\nДля хорошего электрика не существует такого короткого замыкания, которое он не смог бы удлинить!\n\nПеременный ток - это такой ток, котоpый нет-нет да ка-а-к долбанет!\n\nПрогресс сделал электрические розетки безопасными для детей.\nВ результате гибнут самые талантливые и любознательные из них.\n\nШуруп, забитый молотком, сидит крепче, чем гвоздь закрученный отверткой\n\nЕсли Вы стучите в дверь, а Вам никто не открывает. А за дверью слышен гул, то...\n1 - Там гудят без Вас.\n2 - Это дверь в трансформаторную...\n\nЕсли взяться одной рукой за один оголенный провод, а другой рукой за другой оголенный провод, то вы поймете отчего загорается лампочка");
            stringItem1.setFont(getFont());
        }
        return stringItem1;
    }

    public Command getItemCommand() {
        if (itemCommand == null) {
            itemCommand = new Command("Памятка электрику", Command.ITEM, 0);
        }
        return itemCommand;
    }

    /**
     * Bold large system font shared by the converter results, the current results and the reminder
     * text.
     */
    public Font getFont() {
        if (font == null) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        return font;
    }

    public Command getBackCommand1() {
        if (backCommand1 == null) {
            backCommand1 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand1;
    }

    /**
     * About page with two text items and a Назад that returns to the menu.
     */
    public Form getFormHelp() {
        if (formHelp == null) {
            formHelp = new Form("О программе", new Item[] {getStringItemHelp(), getStringItemHelp1()});
            formHelp.addCommand(getBackCommand2());
            formHelp.setCommandListener(this);
        }
        return formHelp;
    }

    public StringItem getStringItemHelp() {
        if (stringItemHelp == null) {
            stringItemHelp = new StringItem("Мобильный электрик  1.01", "Программа предназначена для помощи в основных электротехнических расчетах.\nВсе расчеты носят рекомендательный характер.\nВ каждом конкретном случае обращайтесь к специалистам электрослужбы \nкоксового цеха!\n");
        }
        return stringItemHelp;
    }

    public Command getHelpCommand() {
        if (helpCommand == null) {
            helpCommand = new Command("О программе", Command.ITEM, 0);
        }
        return helpCommand;
    }

    public Command getBackCommand2() {
        if (backCommand2 == null) {
            backCommand2 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand2;
    }

    /**
     * Second item of the about page, drawn in the underlined fontResult.
     */
    public StringItem getStringItemHelp1() {
        if (stringItemHelp1 == null) {
            stringItemHelp1 = new StringItem("Разработка:  И. Петров ", "");
            stringItemHelp1.setFont(getFontResult());
        }
        return stringItemHelp1;
    }

    /**
     * Icon of the input-error alert. If /stop.png fails to load, the field stays null and the
     * alert is built without an image.
     */
    public Image getImageError() {
        if (imageError == null) {
            try {
                imageError = Image.createImage("/stop.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageError;
    }

    /**
     * Starts section selection by opening formSelect.
     */
    public Command getSechPoToky() {
        if (SechPoToky == null) {
            SechPoToky = new Command("Подбор сечения", Command.ITEM, 0);
        }
        return SechPoToky;
    }

    /**
     * true when the data field holds a current (ТОК) and false when it holds a power in kW. Set by
     * Дальше on formSelect.
     */
    boolean flagWho=false;
    boolean flagTok=false;
    /**
     * One of Однофазный, Трехфазный or Постоянный. It selects the voltage group and which Power,
     * Tok and Percent variant is called.
     */
    private String RodToka;
    /**
     * Провод or Кабель. It decides which laying group appears on the parameter form and is copied
     * to formOk.
     */
    private String Provod;
    /**
     * Медь or Алюминий. It is shown on formOk and turned into Ro.
     */
    private String Type;
    /**
     * Voltage in volts, parsed from the selected item of the voltage group in use when Дальше is
     * pressed on the parameter form.
     */
    private int Volt;
    /**
     * Material flag for calc: true for copper, false for aluminium. Set on Дальше from Type.
     */
    boolean Ro=true;
    /**
     * Records which voltage group getFormSechPoToky inserted: 0 for single-phase, 1 for
     * three-phase, 2 for direct current. The Дальше handler reads it to choose where Volt comes
     * from.
     */
    int vlt=1;
    // форма перестраивается под выбранный род тока и тип проводника
    public Form getFormSechPoToky() {
        // On the first build, the single-phase voltage group and the wire laying group stand at
        // positions 1 and 2. This gives the order: data, voltage, laying, length, cos φ,
        // efficiency, temperature. Because of this, the delete(2) and delete(1) calls below always
        // have an item to remove, on the first call as on later ones.
        if (formSechPoToky == null) {
            formSechPoToky = new Form("Мобильный электрик", new Item[] {getTextFieldData(), getChoiceGroupVolt(), getChoiceGroupProv(), getTextFieldM(), getTextFieldF(), getTextFieldKpd(), getChoiceGroupTemp()});
            formSechPoToky.setTicker(getTicker());
            formSechPoToky.addCommand(getBackCommand4());
            formSechPoToky.addCommand(getOkCommandSehPoToky());
            formSechPoToky.setCommandListener(this);
        }
        // Only the title and the label follow flagWho. The field keeps its text, so a number typed
        // earlier stays when the user switches between current and power.
        if(flagWho){ 
            formSechPoToky.setTitle("Cечение по току");
            textFieldData.setLabel("Ток    А:");
        }
        else {
            formSechPoToky.setTitle("Cечение по мощности");
           textFieldData.setLabel("Мощность кВт:");
        }
       // The laying group at this position is replaced on every call. Inserting the same cached
       // group again keeps its last selection.
       formSechPoToky.delete(2); 
       if(Provod.equalsIgnoreCase("Провод")){
           formSechPoToky.insert(2, getChoiceGroupProv());
       }else{
            formSechPoToky.insert(2, getChoiceGroupKab());
       }
       
        formSechPoToky.delete(1);  
       if(RodToka.equalsIgnoreCase("Однофазный")){
            formSechPoToky.insert(1, getChoiceGroupVolt());
            vlt=0;
       }
           else if(RodToka.equalsIgnoreCase("Трехфазный")){
               formSechPoToky.insert(1, getChoiceGroupVolt1());
                vlt=1;
           }
       else{
           formSechPoToky.insert(1, getChoiceGroupVolt2());
            vlt=2;
       }
       
       // cos φ and КПД are overwritten on every call: 1 for single-phase and direct current, 0.85
       // for three-phase. This reads choiceGroupRod directly, which matches RodToka as set by the
       // last Дальше.
       if (choiceGroupRod.isSelected(0) || choiceGroupRod.isSelected(2)){
           textFieldF.setString("1");
	       textFieldKpd.setString("1");
	   }else{
	       textFieldF.setString("0.85");
	       textFieldKpd.setString("0.85");
           }   
	return formSechPoToky;
    }

    public TextField getTextFieldM() {
        if (textFieldM == null) {
            // NUMERIC input of up to 6 digits, defaulting to 1 m. It is parsed with
            // Integer.parseInt both on Дальше and on Расчет.
            textFieldM = new TextField("Длина м :", "1",  6, TextField.NUMERIC);
            textFieldM.setLayout(ImageItem.LAYOUT_LEFT);
        }
        return textFieldM;
    }

    /**
     * Confirmation screen listing the values that Расчет will parse. Its handlers fill items
     * through their fields, not by position, so the item order here only affects the display.
     */
    public Form getFormOk() {
        if (formOk == null) {
            formOk = new Form("Мобильный электрик", new Item[] {getStringResultTitle(), getStringItemResTok(), getStringItemPower(), getStringItemRod(), getStringItemType(), getStringItemProvod(), getStringItemGde(), getStringItemM(), getStringItemCosF(), getStringItemKpd(), getStringItemTemp()});
            formOk.setTicker(getTicker());
            formOk.addCommand(getBackCommand5());
            formOk.addCommand(getResultCommand());
            formOk.setCommandListener(this);
        }
        return formOk;
    }

    /**
     * Heading of formOk that asks the user to check the request, centred and underlined.
     */
    public StringItem getStringResultTitle() {
        if (stringResultTitle == null) {
            stringResultTitle = new StringItem("", "Проверьте ваш запрос");
            stringResultTitle.setLayout(ImageItem.LAYOUT_CENTER);
            stringResultTitle.setFont(getFontResult());
        }
        return stringResultTitle;
    }

    /**
     * Current line on formOk. Расчет parses its text as a float, so only numbers may be written
     * into it.
     */
    public StringItem getStringItemResTok() {
        if (stringItemResTok == null) {
            stringItemResTok = new StringItem("Ток А :", null, Item.PLAIN);
            stringItemResTok.setLayout(ImageItem.LAYOUT_LEFT);
        }
        return stringItemResTok;
    }

    /**
     * Power line on formOk. Both Percent calls parse its text as a float.
     */
    public StringItem getStringItemPower() {
        if (stringItemPower == null) {
            stringItemPower = new StringItem("Мощность кВт :", null);
        }
        return stringItemPower;
    }

    public Font getFontResult() {
        if (fontResult == null) {
            fontResult = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);
        }
        return fontResult;
    }

    public Command getBackCommand5() {
        if (backCommand5 == null) {
            backCommand5 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand5;
    }

    /**
     * Starts the section search from formOk's values.
     */
    public Command getResultCommand() {
        if (ResultCommand == null) {
            ResultCommand = new Command("Расчет", Command.OK, 0);
        }
        return ResultCommand;
    }

    public StringItem getStringItemRod() {
        if (stringItemRod == null) {
            stringItemRod = new StringItem("Род тока :", null);
        }
        return stringItemRod;
    }

    public StringItem getStringItemProvod() {
        if (stringItemProvod == null) {
            stringItemProvod = new StringItem("Тип :", null);
        }
        return stringItemProvod;
    }

    public StringItem getStringItemType() {
        if (stringItemType == null) {
            stringItemType = new StringItem("Проводник :", null);
        }
        return stringItemType;
    }

    /**
     * Laying line on formOk. Расчет compares its text against the eleven laying names to obtain
     * gde.
     */
    public StringItem getStringItemGde() {
        if (stringItemGde == null) {
            stringItemGde = new StringItem("Проложен :", null);
        }
        return stringItemGde;
    }

    /**
     * Length line on formOk. Расчет parses its text with Integer.parseInt.
     */
    public StringItem getStringItemM() {
        if (stringItemM == null) {
            stringItemM = new StringItem("Длина м :", null);
        }
        return stringItemM;
    }

    /**
     * DECIMAL input of up to 4 characters. Its initial 0.85 is replaced by getFormSechPoToky
     * before the form is first shown.
     */
    public TextField getTextFieldF() {
        if (textFieldF == null) {
            textFieldF = new TextField("cos(φ) :", "0.85",  4, TextField.DECIMAL);
            textFieldF.setLayout(ImageItem.LAYOUT_LEFT);
        }
        return textFieldF;
    }

    public StringItem getStringItemCosF() {
        if (stringItemCosF == null) {
            stringItemCosF = new StringItem("cos(φ) :", null);
        }
        return stringItemCosF;
    }

    /**
     * Efficiency input that getFormSechPoToky resets like cos φ. The Дальше handler parses it as a
     * float.
     */
    public TextField getTextFieldKpd() {
        if (textFieldKpd == null) {
            textFieldKpd = new TextField("kпд :", "0.85",  4, TextField.DECIMAL);
        }
        return textFieldKpd;
    }

    /**
     * Thirteen entries whose indices match the Ktemp switch in the Расчет handler, so adding or
     * reordering entries means changing that switch too. With all flags false, the popup has its
     * first entry, авто, selected.
     */
    public ChoiceGroup getChoiceGroupTemp() {
        if (choiceGroupTemp == null) {
            choiceGroupTemp = new ChoiceGroup("t° среды :", Choice.POPUP);
            choiceGroupTemp.append("авто", null);
            choiceGroupTemp.append("-5°C", null);
            choiceGroupTemp.append("0°C", null);
            choiceGroupTemp.append("5°C", null);
            choiceGroupTemp.append("10°C", null);
            choiceGroupTemp.append("15°C", null);
            choiceGroupTemp.append("20°C", null);
            choiceGroupTemp.append("25°C", null);
            choiceGroupTemp.append("30°C", null);
            choiceGroupTemp.append("35°C", null);
            choiceGroupTemp.append("40°C", null);
            choiceGroupTemp.append("45°C", null);
            choiceGroupTemp.append("50°C", null);
            choiceGroupTemp.setLayout(ChoiceGroup.LAYOUT_DEFAULT);
            choiceGroupTemp.setSelectedFlags(new boolean[] { false, false, false, false, false, false, false, false, false, false, false, false, false });
        }
        return choiceGroupTemp;
    }

    public StringItem getStringItemTemp() {
        if (stringItemTemp == null) {
            stringItemTemp = new StringItem("t° среды :", null);
            stringItemTemp.setLayout(ImageItem.LAYOUT_LEFT);
        }
        return stringItemTemp;
    }

    public StringItem getStringItemKpd() {
        if (stringItemKpd == null) {
            stringItemKpd = new StringItem("kpd :", null);
            stringItemKpd.setLayout(ImageItem.LAYOUT_LEFT);
        }
        return stringItemKpd;
    }

    /**
     * Result screen. The section, the margin, and the voltage drop in percent and in volts are
     * filled after the loop, and a fixed note follows them.
     */
    public Form getFormResult() {
        if (formResult == null) {
            formResult = new Form("Мобильный электрик", new Item[] {getStringItemSechenie(), getStringItemZapas(), getStringItemPercent(), getStringItemVolt(), getStringItemInfo()});
            formResult.setTicker(getTicker());
            formResult.addCommand(getBackCommand6());
            formResult.addCommand(getExitCommand1());
            formResult.setCommandListener(this);
        }
        return formResult;
    }

    /**
     * Percent drop in fontResult, written through calc.FormatFloat.
     */
    public StringItem getStringItemPercent() {
        if (stringItemPercent == null) {
            stringItemPercent = new StringItem("Потери в процентах :", null);
            stringItemPercent.setLayout(ImageItem.LAYOUT_LEFT);
            stringItemPercent.setFont(getFontResult());
        }
        return stringItemPercent;
    }

    public Command getBackCommand6() {
        if (backCommand6 == null) {
            backCommand6 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand6;
    }

    public Ticker getTicker() {
        if (ticker == null) {
            ticker = new Ticker("Выбор сечения провода по нагреву и потерям напряжения");
        }
        return ticker;
    }

    public StringItem getStringItemVolt() {
        if (stringItemVolt == null) {
            stringItemVolt = new StringItem("Потери в вольтах :", null);
            stringItemVolt.setLayout(ImageItem.LAYOUT_LEFT);
            stringItemVolt.setFont(getFontResult());
        }
        return stringItemVolt;
    }

    /**
     * Recommended section in the medium bold font. Its text is String.valueOf(S) followed by the
     * unit.
     */
    public StringItem getStringItemSechenie() {
        if (stringItemSechenie == null) {
            stringItemSechenie = new StringItem("Рекомендуемое сечение :", null);
            stringItemSechenie.setLayout(ImageItem.LAYOUT_LEFT);
            stringItemSechenie.setFont(getFont1());
        }
        return stringItemSechenie;
    }

    public StringItem getStringItemZapas() {
        if (stringItemZapas == null) {
            stringItemZapas = new StringItem("Запас по току в % :", null);
            stringItemZapas.setLayout(ImageItem.LAYOUT_LEFT);
             stringItemZapas.setFont(getFontResult());
        }
        return stringItemZapas;
    }

    /**
     * Info alert for selections the tables cannot satisfy, used both when Sechenie throws and when
     * it returns 0. FOREVER keeps it up until the user dismisses it.
     */
    public Alert getAlertInform() {
        if (alertInform == null) {
            alertInform = new Alert("Информация", "Для вашего выбора данные в ПУЭ отсутствуют!", null, AlertType.INFO);
            alertInform.setTimeout(Alert.FOREVER);
        }
        return alertInform;
    }

    /**
     * Fixed note under the results, stating the 5 % drop limit and the conditions the thermal
     * loads assume.
     */
    public StringItem getStringItemInfo() {
        if (stringItemInfo == null) {
            stringItemInfo = new StringItem("", "Результат вычислен по потерям напряжения не более 5%\nТепловые нагрузки приняты из расчета нагрева жил до 65'С\n при температуре окружающей среды +25'С\n");
        }
        return stringItemInfo;
    }

    public Command getExitCommand1() {
        if (exitCommand1 == null) {
            exitCommand1 = new Command("Выход ", Command.EXIT, 0);
        }
        return exitCommand1;
    }

    /**
     * Fuse-wire table screen. Назад goes to the menu, and Примечание opens the notes.
     */
    public Form getFormPl() {
        if (formPl == null) {
            formPl = new Form("Мобильный электрик", new Item[] {getTableItem()});
            formPl.setTicker(getTicker5());
            formPl.addCommand(getExitCommand2());
            formPl.addCommand(getOkCommand3());
            formPl.setCommandListener(this);
        }
        return formPl;
    }

    /**
     * Read-only table bound to tableModel, with its headers drawn in fontResult.
     */
    public TableItem getTableItem() {
        if (tableItem == null) {
            tableItem = new TableItem(getDisplay(), "");
            tableItem.setItemCommandListener(this);
            tableItem.setTitle("Плавление проводов");
            tableItem.setModel(getTableModel());
            tableItem.setHeadersFont(getFontResult());
        }
        return tableItem;
    }

    /**
     * Opens formPl, the fuse-wire table, from the menu.
     */
    public Command getItemCommand1() {
        if (itemCommand1 == null) {
            itemCommand1 = new Command("Выбор плавкой вставки", Command.ITEM, 0);
        }
        return itemCommand1;
    }

    /**
     * Each row holds a current in amperes followed by wire diameters in millimetres for copper,
     * aluminium and nickeline, as the header row states. There are 33 rows, from 0.5 A to 300 A.
     */
    public SimpleTableModel getTableModel() {
        if (tableModel == null) {
            tableModel = new SimpleTableModel(new String[][] {{"0.5", 	"0.03", "0.04", "0.05"}, 
{"1", "0.05", 	"0.07", "0.08"},{"2", "0.09", 	"0.1", "0.13"},{"3", "0.11", 	"0.14", "0.18"},{"4", "0.14", 	"0.17", "0.22"},{"5", "0.16", 	"0.19", "0.25"},
{"6", "0.18", 	"0.22", "0.28"},{"7", "0.20", 	"0.25",	"0.32"},{"8", "0.22", "0.27", 	"0.34"},{"9", "0.24", "0.29", 	"0.37"},{"10", "0.25", "0.31", 	"0.39"},
{"15", "0.32", "0.4", 	"0.52"},{"20", "0.39", "0.48", 	"0.62"},{"25", "0.46", "0.56", 	"0.73"},{"30", "0.52", "0.64", 	"0.81"},{"35", "0.58", "0.7", 	"0.91"},
{"40", "0.63", "0.77", 	"0.99"},{"45", "0.63", "0.83", 	"1.08"},{"50", "0.73", "0.89", 	"1.15"},{"60", "0.82", "1", 	"1.3"},{"70", "0.91", "1.1", 	"1.43"},
{"80", "1", "1.22", 	"1.57"},{"90", "1.08", "1.32", 	"1.69"},{"100", "1.15", "1.42", 	"1.82"},{"120", "1.31", "1.6", 	"2.05"},{"140", "1.45", "1.78", 	"2.28"},
{"160", "1.59", "1.94", 	"2.48"},{"180", "1.72", "2.10", 	"2.69"},{"200", "1.84", "2.25", 	"2.89"},{"225", "1.99", "2.45", 	"3.15"},{"250", "2.14", "2.6", 	"3.35"},
{"275", "2.2", "2.8", 	"3.55"},{"300", "2.4", "2.95", 	"3.78"}},new String[] { "Ток  А", "Медь мм", "Алюминий мм", "Никелин мм"});
        }
        return tableModel;
    }

    public Ticker getTicker5() {
        if (ticker5 == null) {
            ticker5 = new Ticker("Расчет диаметра провода для плавких вставок предохранителей");
        }
        return ticker5;
    }

    public Command getOkCommand2() {
        if (okCommand2 == null) {
            okCommand2 = new Command("Ok", Command.OK, 0);
        }
        return okCommand2;
    }

    public Command getExitCommand2() {
        if (exitCommand2 == null) {
            exitCommand2 = new Command("Назад", Command.EXIT, 0);
        }
        return exitCommand2;
    }

    /**
     * Medium bold font used for the recommended section and the notes text.
     */
    public Font getFont1() {
        if (font1 == null) {
            font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        }
        return font1;
    }

    public Command getOkCommand3() {
        if (okCommand3 == null) {
            okCommand3 = new Command("Примечание", Command.OK, 0);
        }
        return okCommand3;
    }

    /**
     * Notes page for the fuse-wire table. Its Назад uses the predecessor map and normally returns
     * to formPl.
     */
    public Form getFormPrim() {
        if (formPrim == null) {
            formPrim = new Form("Мобильный электрик", new Item[] {getStringItemPr()});
            formPrim.addCommand(getBackCommand7());
            formPrim.setCommandListener(this);
        }
        return formPrim;
    }

    /**
     * Fixed notes text for the fuse-wire table in the medium bold font.
     */
    public StringItem getStringItemPr() {
        if (stringItemPr == null) {
            stringItemPr = new StringItem("", "П р и м е ч а н и я:\n\nДиаметр плавкой вставки предохранителя выбирают в зависимости от тока плавления. \nДля выбора диаметра вставки необходимо величину номинального тока, потребляемого узлом или блоком,\n увеличить вдвое, и по полученной величине тока плавления выбрать диаметр провода.\n\nНа предохранителе обозначается номинальный ток, при котором вставка\n продолжительное время не разрушается (не плавится). \nКратковременное увеличение тока сверх номинального значения (при переходных процессах, \nразличных наводках и т. п.) не вызывает разрушения\nвставки.");
            stringItemPr.setFont(getFont1());
        }
        return stringItemPr;
    }

    public Command getBackCommand7() {
        if (backCommand7 == null) {
            backCommand7 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand7;
    }

    // текст сообщения всегда один и тот же, параметр не используется
    public Alert getAlert(String s) {
        // Built once with its error icon and FOREVER timeout, then kept. The item handlers set
        // alert to null first, so every converter error gets a newly built alert, while the Дальше
        // handler reuses the cached one.
        if (alert == null) {
            alert = new Alert("Ошибка !", "Ошибка ввода данных!", getImageError(), AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
        }
        return alert;
    }

    public Gauge getIndicator() {
        if (indicator == null) {
            indicator = new Gauge(null, false, 100, 50);
        }
        return indicator;
    }

    /**
     * Display.getDisplay returns the display for this MIDlet. Every switch reads the current
     * screen through it.
     */
    public Display getDisplay () {
        return Display.getDisplay(this);
    }

    /**
     * Clears the current screen, runs destroyApp, which does nothing here, and then reports the
     * end with notifyDestroyed. The platform does not call destroyApp after notifyDestroyed, which
     * is why it is called here directly.
     */
    public void exitMIDlet() {
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * The first activation loads the picture through initialize and shows the menu. After pauseApp
     * it only calls the empty resumeMIDlet and keeps the current screen. midletPaused is cleared
     * either way.
     */
    public void startApp() {
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    /**
     * Called by a system to indicated that paused the execution of the MIDlet. Place MIDlet's code here, which is supposed to be a counterpart of the <code>resumeMIDlet()</code> method.
     */
    public void pauseApp() {
        // Only records the pause; the next startApp reads the flag.
        midletPaused = true;
    }

    /**
     * Called by a system to indicated that a MIDlet is to be destroyed. All the resources used by a MIDlet should be freed here.
     * @param unconditional if <code>true</code>, then the MIDlet has to be unconditionally destroyed and all the resources are to be released; otherwise the MIDlet may throw <code>MIDletStateChangeException</code> to indicate it does not want to be destroyed at this time
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Diameter from the section as sqrt(4S/π), with 3.14158 used for π. For S = 2.5: 10 / 3.14158
     * ≈ 3.183, whose square root is about 1.784 mm.
     */
    private float CalcDiametr(float S){
        return (float) (Math.sqrt(S*4.0f/3.14158));
        
    }
    /**
     * Section from the diameter as D²·π/4, the inverse of CalcDiametr. For D = 1.784: 3.1827 ×
     * 3.14158 / 4 ≈ 2.50.
     */
    private float CalcSquare(float D){
        return (float) (D*D*3.14158/4.00);
    }

    /**
     * 25 sections from 0.5 to 400. GetTokDataP switches on these indices, so inserting an entry
     * shifts every table that follows it. Index 0 is preselected.
     */
    public ChoiceGroup getChoiceGroup() {
        if (choiceGroup == null) {
            choiceGroup = new ChoiceGroup("Сечение кв.мм", Choice.POPUP);
            choiceGroup.append("0.5", null);
            choiceGroup.append("0.75", null);
            choiceGroup.append("1", null);
            choiceGroup.append("1.2", null);
            choiceGroup.append("1.5", null);
            choiceGroup.append("2", null);
            choiceGroup.append("2.5", null);
            choiceGroup.append("3", null);
            choiceGroup.append("4", null);
            choiceGroup.append("5", null);
            choiceGroup.append("6", null);
            choiceGroup.append("8", null);
            choiceGroup.append("10", null);
            choiceGroup.append("16", null);
            choiceGroup.append("25", null);
            choiceGroup.append("35", null);
            choiceGroup.append("50", null);
            choiceGroup.append("70", null);
            choiceGroup.append("95", null);
            choiceGroup.append("120", null);
            choiceGroup.append("150", null);
            choiceGroup.append("185", null);
            choiceGroup.append("240", null);
            choiceGroup.append("300", null);
            choiceGroup.append("400", null);
            choiceGroup.setItemCommandListener(this);
            choiceGroup.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false });
        }
        return choiceGroup;
    }

    /**
     * Runs the two converters. It is reached either from OK on the focused text field or relayed
     * from the form handler, which passes the field as the item.
     */
    public void commandAction(Command command, Item item) {
        if (item == textDm) {
            if (command == okCommand) {
                // Clearing the cached alert makes getAlert build a new Alert for this error.
                alert=null;
                 // The empty check comes before Float.parseFloat, which throws
                 // NumberFormatException on an empty string. The DECIMAL constraint still lets a
                 // lone "." or "-" through, and that shows the same alert.
                 if (textDm.size()==0){
                  // An empty field shows the error alert. Dismissing it returns to formS with the
                  // previous result unchanged.
                  switchDisplayable(null, getAlert("Введите диаметр "));
                 }else try{
                float dm=Float.parseFloat(textDm.getString());
                // Example: entering 1.784 gives about 2.5 кв.мм through CalcSquare and
                // FormatFloat.
                textDmRes.setText("Сечение  "+calc.FormatFloat(CalcSquare(dm))+"   кв.мм");
                   
                }catch(NumberFormatException ex){switchDisplayable(null, getAlert("Введите диаметр "));}
            }
        } else if (item == textSech) {
            if (command == okCommand1) {
                alert=null;
                if(textSech.size()==0){
                  switchDisplayable(null, getAlert("Введите сечение"));  
                }else try{
                     float sch=Float.parseFloat(textSech.getString());
                       // Example: entering 2.5 gives about 1.784 мм through CalcDiametr and
                       // FormatFloat.
                       itemRes.setText("Диаметр    "+calc.FormatFloat(CalcDiametr(sch))+"   мм");
                }catch(NumberFormatException ex){switchDisplayable(null, getAlert("Введите сечение"));}
            }
        }
    }

     /**
      * Six wire layings. Their order is the type index in GetTokDataP, and the texts match those
      * of choiceGroupProv.
      */
     public ChoiceGroup getChoiceGroup1() {
        if (choiceGroup1 == null) {
            choiceGroup1 = new ChoiceGroup("Провод", Choice.POPUP);
            choiceGroup1.append("Одножильный открыто", null);
            choiceGroup1.append("1 двухжильный в трубе", null);
            choiceGroup1.append("1 трехжильный в трубе", null);
            choiceGroup1.append("2 одножильных в трубе", null);
            choiceGroup1.append("3 одножильных в трубе", null);
            choiceGroup1.append("4 одножильных в трубе", null);
            choiceGroup1.setItemCommandListener(this);
            choiceGroup1.setLayout(ChoiceGroup.LAYOUT_LEFT | ChoiceGroup.LAYOUT_VCENTER | ChoiceGroup.LAYOUT_NEWLINE_AFTER | ChoiceGroup.LAYOUT_VEXPAND);
            choiceGroup1.setSelectedFlags(new boolean[] { false, false, false, false, false, false });
        }
        return choiceGroup1;
    }

    /**
     * Material for the wire lookup: index 0 is copper and index 1 aluminium, read as sostav. With
     * no flag set, the first entry is selected.
     */
    public ChoiceGroup getChoiceGroup2() {
        if (choiceGroup2 == null) {
            choiceGroup2 = new ChoiceGroup("Материал", Choice.POPUP);
            choiceGroup2.append("Медь", null);
            choiceGroup2.append("Алюминий  ", null);
            choiceGroup2.setItemCommandListener(this);
            choiceGroup2.setSelectedFlags(new boolean[] { false, false });
        }
        return choiceGroup2;
    }

     /**
      * Five cable layings, in air or in ground. Their order is the type index in GetTokDataK.
      */
     public ChoiceGroup getChoiceGroup3() {
        if (choiceGroup3 == null) {
            choiceGroup3 = new ChoiceGroup("Кабель", Choice.POPUP);
            choiceGroup3.append("Одножильный в воздухе", null);
            choiceGroup3.append("Двухжильный в воздухе", null);
            choiceGroup3.append("Трехжильный в воздухе", null);
            choiceGroup3.append("Двухжильный в земле", null);
            choiceGroup3.append("Трехжильный в земле", null);
            choiceGroup3.setItemCommandListener(this);
            choiceGroup3.setLayout(ChoiceGroup.LAYOUT_LEFT | ChoiceGroup.LAYOUT_VCENTER | ChoiceGroup.LAYOUT_NEWLINE_AFTER | ChoiceGroup.LAYOUT_VEXPAND);
            choiceGroup3.setSelectedFlags(new boolean[] { false, false, false, false, false });
        }
        return choiceGroup3;
    }

    /**
     * Fifteen cable sections from 1.5 to 240. GetTokDataK switches on these indices, and index 0
     * is preselected.
     */
    public ChoiceGroup getChoiceGroup4() {
        if (choiceGroup4 == null) {
            choiceGroup4 = new ChoiceGroup("Сечение кв.мм", Choice.POPUP);
            choiceGroup4.append("1.5", null);
            choiceGroup4.append("2.5", null);
            choiceGroup4.append("4", null);
            choiceGroup4.append("6", null);
            choiceGroup4.append("10", null);
            choiceGroup4.append("16", null);
            choiceGroup4.append("25", null);
            choiceGroup4.append("35", null);
            choiceGroup4.append("50", null);
            choiceGroup4.append("70", null);
            choiceGroup4.append("95", null);
            choiceGroup4.append("120", null);
            choiceGroup4.append("150", null);
            choiceGroup4.append("185", null);
            choiceGroup4.append("240", null);
            choiceGroup4.setItemCommandListener(this);
            choiceGroup4.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false, false, false, false, false, false, false, false });
        }
        return choiceGroup4;
    }

     /**
      * Material for the cable lookup, with the same index meaning as choiceGroup2.
      */
     public ChoiceGroup getChoiceGroup5() {
        if (choiceGroup5 == null) {
            choiceGroup5 = new ChoiceGroup("Материал", Choice.POPUP);
            choiceGroup5.append("Медь", null);
            choiceGroup5.append("Алюминий  ", null);
            choiceGroup5.setItemCommandListener(this);
            choiceGroup5.setSelectedFlags(new boolean[] { false, false });
        }
        return choiceGroup5;
    }

    public StringItem getStringItemPH() {
        if (stringItemPH == null) {
            stringItemPH = new StringItem("", "* Токи относятся к проводам и кабелям как с нулевой жилой, так и без нее.");
        }
        return stringItemPH;
    }

    /**
     * Single-phase voltages. The Дальше handler parses the selected text with Integer.parseInt, so
     * entries must stay plain integers.
     */
    public ChoiceGroup getChoiceGroupVolt() {
        if (choiceGroupVolt == null) {
            choiceGroupVolt = new ChoiceGroup("Вольт  :", Choice.POPUP);
            choiceGroupVolt.append("220", null);
            choiceGroupVolt.append("127", null);
            choiceGroupVolt.append("36", null);
            choiceGroupVolt.append("12", null);
            choiceGroupVolt.setSelectedFlags(new boolean[] { false, false, false, false });
        }
        return choiceGroupVolt;
    }

     /**
      * Three-phase voltages, inserted when RodToka is Трехфазный and read when vlt is 1.
      */
     public ChoiceGroup getChoiceGroupVolt1() {
        if (choiceGroupVolt1 == null) {
            choiceGroupVolt1 = new ChoiceGroup("Вольт  :", Choice.POPUP);
            choiceGroupVolt1.append("380", null);
            choiceGroupVolt1.append("220", null);
            choiceGroupVolt1.append("127", null);
            choiceGroupVolt1.append("120", null);
            choiceGroupVolt1.setSelectedFlags(new boolean[] { false, false, false, false });
        }
        return choiceGroupVolt1;
    }

    /**
     * Direct-current voltages, inserted for Постоянный and read when vlt is 2.
     */
    public ChoiceGroup getChoiceGroupVolt2() {
        if (choiceGroupVolt2 == null) {
            choiceGroupVolt2 = new ChoiceGroup("Вольт  :", Choice.POPUP);
            choiceGroupVolt2.append("220", null);
            choiceGroupVolt2.append("110", null);
            choiceGroupVolt2.append("36", null);
            choiceGroupVolt2.append("12", null);
            choiceGroupVolt2.setSelectedFlags(new boolean[] { false, false, false, false });
        }
        return choiceGroupVolt2;
    }

     /**
      * Cable layings whose texts must equal the strings tested in the Расчет handler. The selected
      * text is copied to formOk and mapped back to gde 6–10.
      */
     public ChoiceGroup getChoiceGroupKab() {
        if (choiceGroupKab == null) {
            choiceGroupKab = new ChoiceGroup("Проложен :", Choice.POPUP);
            choiceGroupKab.append("Одножильный в воздухе", null);
            choiceGroupKab.append("Двухжильный в воздухе", null);
            choiceGroupKab.append("Трехжильный в воздухе", null);
            choiceGroupKab.append("Двухжильный в земле", null);
            choiceGroupKab.append("Трехжильный в земле", null);
            choiceGroupKab.setSelectedFlags(new boolean[] { false, false, false, false, false });
        }
        return choiceGroupKab;
    }

    /**
     * Wire layings whose texts must equal the strings tested in the Расчет handler, where they map
     * to gde 0–5.
     */
    public ChoiceGroup getChoiceGroupProv() {
        if (choiceGroupProv == null) {
            choiceGroupProv = new ChoiceGroup("Проложен :", Choice.POPUP);
            choiceGroupProv.append("Одножильный открыто", null);
            choiceGroupProv.append("1 двухжильный в трубе", null);
            choiceGroupProv.append("1 трехжильный в трубе", null);
            choiceGroupProv.append("2 одножильных в трубе", null);
            choiceGroupProv.append("3 одножильных в трубе", null);
            choiceGroupProv.append("4 одножильных в трубе", null);
            choiceGroupProv.setSelectedFlags(new boolean[] { false, false, false, false, false, false });
        }
        return choiceGroupProv;
    }

     /**
      * First step of section selection. Its four EXCLUSIVE groups are read only when Дальше is
      * pressed.
      */
     public Form getFormSelect() {
        if (formSelect == null) {
            formSelect = new Form("Мобильный электрик", new Item[] {getChoiceGroupWho(), getChoiceGroupRod(), getChoiceGroupProvod(), getChoiceGroupType()});
            formSelect.setTicker(getTicker());
            formSelect.addCommand(getOkCommandSelect());
            formSelect.addCommand(getBackCommand3());
            formSelect.setCommandListener(this);
        }
        return formSelect;
    }

     /**
      * Chooses whether the data field means a current or a power. ТОК is preselected.
      */
     public ChoiceGroup getChoiceGroupWho() {
        if (choiceGroupWho == null) {
            choiceGroupWho = new ChoiceGroup("Известно :", Choice.EXCLUSIVE);
            choiceGroupWho.append("ТОК ", null);
            choiceGroupWho.append("МОЩНОСТЬ", null);
            choiceGroupWho.setSelectedFlags(new boolean[] { true, false });
        }
        return choiceGroupWho;
    }

     /**
      * Kind of current. Трехфазный is preselected, and index 0 or 2 later gives cos φ and КПД of
      * 1.
      */
     public ChoiceGroup getChoiceGroupRod() {
        if (choiceGroupRod == null) {
            choiceGroupRod = new ChoiceGroup("Род тока:", Choice.EXCLUSIVE);
            choiceGroupRod.append("Однофазный ", null);
            choiceGroupRod.append("Трехфазный", null);
            choiceGroupRod.append("Постоянный", null);
            choiceGroupRod.setSelectedFlags(new boolean[] { false, true, false });
        }
        return choiceGroupRod;
    }

    /**
     * Conductor material, read into Type. Медь is preselected.
     */
    public ChoiceGroup getChoiceGroupProvod() {
        if (choiceGroupProvod == null) {
            choiceGroupProvod = new ChoiceGroup("Проводник:", Choice.EXCLUSIVE);
            choiceGroupProvod.append("Медь", null);
            choiceGroupProvod.append("Алюминий ", null);
            choiceGroupProvod.setSelectedFlags(new boolean[] { true, false });
        }
        return choiceGroupProvod;
    }

    /**
     * Wire or cable, read into Provod. Кабель is preselected.
     */
    public ChoiceGroup getChoiceGroupType() {
        if (choiceGroupType == null) {
            choiceGroupType = new ChoiceGroup("Тип :", Choice.EXCLUSIVE);
            choiceGroupType.append("Провод", null);
            choiceGroupType.append("Кабель ", null);
            choiceGroupType.setSelectedFlags(new boolean[] { false, true });
        }
        return choiceGroupType;
    }

    public Command getOkCommandSelect() {
        if (okCommandSelect == null) {
            okCommandSelect = new Command("Дальше ", Command.OK, 0);
        }
        return okCommandSelect;
    }

    public Command getBackCommand3() {
        if (backCommand3 == null) {
            backCommand3 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand3;
    }

    public Command getBackCommand4() {
        if (backCommand4 == null) {
            backCommand4 = new Command("Назад", Command.BACK, 0);
        }
        return backCommand4;
    }

    public Command getOkCommandSehPoToky() {
        if (okCommandSehPoToky == null) {
            okCommandSehPoToky = new Command("Дальше ", Command.OK, 0);
        }
        return okCommandSehPoToky;
    }

    /**
     * Holds a current or a power depending on flagWho, and getFormSechPoToky relabels it to match.
     * DECIMAL, up to 8 characters and empty at first, so pressing Дальше without input shows the
     * error alert.
     */
    public TextField getTextFieldData() {
        if (textFieldData == null) {
            textFieldData = new TextField("Ток     A   :", null,  8, TextField.DECIMAL);
            textFieldData.setLayout(ImageItem.LAYOUT_LEFT);
        }
        return textFieldData;
    }
}
