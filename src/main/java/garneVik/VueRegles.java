/*
 * Shows the rules in a titled, scrollable list with an atom-input sub-panel below it. Reading the
 * input text and setting the count are both passed on to that sub-panel.
 */
package garneVik;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import draraRia.Rule;

/**
* Vue centrale sous-partie ajout d'atome dans une règle
*/

public class VueRegles extends JPanel {   
    static int MAX_DISPLAY_SIZE = 50;
    
    public JList<Rule> ruleDisplay; 
    public ChaseUI mainFrame;
    public VueAjoutAtomeRegles vueAjoutAtome;
    
    VueRegles(String label, ChaseUI mf) {

        mainFrame = mf;
        
        this.setLayout(new BorderLayout());
        
        TitledBorder bordure = BorderFactory.createTitledBorder(label);
        this.setBorder(bordure);
        
        // The list uses the main frame's rule model directly, so any change to that model appears
        // here without copying.
        ruleDisplay = new JList<>(mainFrame.getListModelRegles());
        JScrollPane scroll = new JScrollPane(ruleDisplay, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        
        this.add(scroll, BorderLayout.CENTER);
        
        // The sub-panel receives this view, so it is created only after mainFrame and the list are
        // set.
        vueAjoutAtome = new VueAjoutAtomeRegles(this);
        
        this.add(vueAjoutAtome, BorderLayout.SOUTH);
        
    }
    
    public String getInputText() {

        return vueAjoutAtome.getInputText();
    }

    int getRulesSize() {
        // The count comes from the main frame's rule collection rather than from the displayed
        // list model.
        return mainFrame.getRegles().size();
    }

    void setCount(int i) {
        vueAjoutAtome.setSize(i);
    }
}
