/*
 * Deletes the rules selected in a rules view. The selected row indices go to the main frame, which
 * drops those rows from the shared list model and returns what it removed. That result is then
 * removed from the main frame's rule collection, and every rule counter is refreshed.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.VueRegles;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurSupprimerSelectionRegle implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    VueRegles vueRegles;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurSupprimerSelectionRegle(VueRegles vr) {
        this.vueRegles = vr;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Takes the selected rules out of the shared list and out of the rules.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        vueRegles.mainFrame.getRegles().removeAll(vueRegles.mainFrame.removeRulesFromJListModel(vueRegles.ruleDisplay.getSelectedIndices()));
        vueRegles.mainFrame.updateAllRuleCounter();
    }
}
