/*
 * Accepts a deletion result: the initial database is emptied and refilled from the deletion view's
 * result, then the shared list model, counters and result views are refreshed in that order.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurValiderDel implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurValiderDel(ChaseUI mf) {
        this.mainFrame = mf;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * The database after deletion becomes the initial database.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Emptying first is what makes atoms missing from the deletion result leave the database;
        // addAll alone would keep them.
        mainFrame.getBddSource().getBdd().clear();
        mainFrame.getBddSource().addAll(mainFrame.vueDelete.resBdd);
        mainFrame.setListModelBddSource(mainFrame.getBddSource());
        mainFrame.updateAllCounter();
        mainFrame.clearAllVueRes();
    }
}
