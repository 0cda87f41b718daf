/*
 * Handles the add button of the rules view. It parses the typed text as a rule, appends it to the
 * shared rule list and to its display list, and refreshes the rule counters. It then clears the
 * input for the next rule. A syntax error only brings up a dialog.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import draraRia.LinkedListRules;
import draraRia.Rule;
import draraRia.SyntaxError;

import garneVik.VueRegles;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurAjoutAtomeRegles implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    VueRegles vueRegles;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurAjoutAtomeRegles(VueRegles vr) {
        this.vueRegles = vr;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    @Override
    public void actionPerformed(ActionEvent e) {
        // delSpace runs first because the name and term patterns reject whitespace; "p(X) -> q(X)"
        // becomes "p(X)->q(X)".
        try {
            // On a SyntaxError nothing is added and the text is kept.
            Rule regle = Rule.stringToRule(LinkedListRules.delSpace(vueRegles.getInputText()));
            vueRegles.mainFrame.getRegles().add(regle);
            vueRegles.mainFrame.addRegleToJListReglesModele(regle);
            vueRegles.mainFrame.updateAllRuleCounter();
            // Reached only after a successful parse, so the field is emptied and refocused only
            // when the rule was added.
            vueRegles.vueAjoutAtome.inputText.setText("");
            vueRegles.vueAjoutAtome.inputText.requestFocus();

        } catch (SyntaxError se) {
            // The message shows both accepted forms, with and without '-' marked body atoms.
            JOptionPane.showMessageDialog(vueRegles,
                    "Erreur de syntaxe detectee\n" +
                            "Syntaxe d'une regle :\n" +
                            "-p(X,Y),q(Y)->r(X)\n" +
                            "  ou\n" +
                            "p(X)->q(X,Y)");
        }
    }
}
