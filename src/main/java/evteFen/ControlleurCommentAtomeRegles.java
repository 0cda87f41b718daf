/*
 * Toggles the comment state of the rules selected in the rules view through the main frame, then
 * refreshes the rule counters.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.VueRegles;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurCommentAtomeRegles implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    VueRegles vueRegles;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurCommentAtomeRegles(VueRegles vr) {
        this.vueRegles = vr;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    @Override
    public void actionPerformed(ActionEvent e) {
        // The indices come from ruleDisplay; JList gives an empty array when nothing is selected.
        vueRegles.mainFrame.commentRuleFromJListBddSource(vueRegles.ruleDisplay.getSelectedIndices());
        vueRegles.mainFrame.updateAllRuleCounter();
    }
}
