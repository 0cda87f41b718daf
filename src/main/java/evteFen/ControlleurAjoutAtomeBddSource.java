/*
 * Handles adding an atom to the source database shown in the main window. The text is stripped of
 * spaces. Text containing '-' is refused before any parsing. Otherwise the text is parsed, added
 * to the main frame's source Bdd and its list model, and every counter is refreshed before the
 * field is cleared. Parse errors show the expected atom syntax.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import draraRia.Atome;
import draraRia.SyntaxError;

import garneVik.VueBddSource;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/

public class ControlleurAjoutAtomeBddSource implements ActionListener {


    VueBddSource vbs;


    public ControlleurAjoutAtomeBddSource(VueBddSource vueBddSource) {
        this.vbs = vueBddSource;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        String atomeString = vbs.getInputText();
        atomeString = atomeString.replaceAll(" ", "");
        // The '-' test runs on the whole stripped string, so a '-' anywhere, even inside a quoted
        // element, blocks the add.
        if (!atomeString.contains("-")) {
            try {
                Atome atome = Atome.stringToAtome(atomeString);
                System.out.println("aaa   "+atome);
                // The atom goes into the main frame's source database, which is reached through
                // the view's mainFrame field.
                vbs.mainFrame.getBddSource().add(atome);
                System.out.println("Atome : " + atome + " a ete ajoute");
                vbs.mainFrame.addAtomeToJListBddSource(atome);
                System.out.println("Bdd apres ajout " + vbs.mainFrame.getBddSource());
                System.out.println("LISTMODEL " + vbs.mainFrame.bddListModel);
                // updateAllCounter refreshes every counter, not only this view's, after the source
                // changes.
                vbs.mainFrame.updateAllCounter();
                // The field is cleared directly through inputText rather than through a view
                // helper.
                vbs.vueAjoutAtome.inputText.setText("");
                vbs.vueAjoutAtome.inputText.requestFocus();
                
            } catch (SyntaxError se) {
                JOptionPane.showMessageDialog(vbs,
                        "Erreur de syntaxe detectee\n" +
                                "Syntaxe d'un atome :\n" +
                                "nomPredicat('element').\n" +
                                "  ou\n" +
                                "nomPredicat('element1','element2').");

            }
        } else {
            JOptionPane.showMessageDialog(vbs,
                    "Erreur de syntaxe detectee\n" +
                            "Le symbole '-' n'est pas autorisé ici. \n" +
                            "Ce dernier est cependant fortement conseillé dans \nla création de règles ayant un corps de plusieurs atomes.");

        }


    }
}
