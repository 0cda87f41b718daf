/*
 * Menu action that loads a rules file. It parses the whole file with LinkedListRules.initFromFile,
 * then empties and refills the shared rule list and its display model, and refreshes the rule
 * counters.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.JOptionPane;

import draraRia.LinkedListRules;
import draraRia.SyntaxError;

import garneVik.ChaseUI;

//----------------------------------/
//----------Classe heritee----------/
//----------------------------------/
public class ControlleurMenuOuvrirRegles extends ControlleurMenu {

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurMenuOuvrirRegles(ChaseUI cui) {
        super(cui);
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Replaces the constraints with a constraints file. A file that cannot be read changes
     * nothing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String path = choisirFichier(false);
        if (path != null) {
            try {
                // Parsing finishes before anything is cleared, so a SyntaxError or IOException
                // leaves both the rules and the display list as they were.
                LinkedListRules lues = LinkedListRules.initFromFile(path);
                mainFrame.getRegles().clear();
                mainFrame.getRegles().addAll(lues);
                // The display model is cleared and refilled with the same rules, keeping it in
                // step with getRegles.
                mainFrame.getListModelRegles().clear();
                mainFrame.addAllRulesToJList(lues);
                mainFrame.updateAllRuleCounter();
            } catch (SyntaxError | IOException ex) {
                JOptionPane.showMessageDialog(mainFrame, "Lecture impossible :\n" + ex.getMessage());
            }
        }
    }
}
