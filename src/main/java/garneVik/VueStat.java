package garneVik;

import javax.swing.JPanel;

/**
* Vue secondaire bas de l'application ajout d'atome à une base de données.
*/

public class VueStat extends JPanel {
     
    /**
     * Empty panel, placed by VueInsertion at the bottom of the view.
     */
    VueStat() {
    }
    
}
