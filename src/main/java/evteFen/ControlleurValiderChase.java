/*
 * Accepts a chase result: the initial database is emptied and refilled from the chase view's
 * result, then its list model is rebuilt, counters updated and result views cleared.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;
import garneVik.VueChase;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurValiderChase implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;
    VueChase vueChase;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurValiderChase(ChaseUI mf, VueChase vc) {
        this.mainFrame = mf;
        this.vueChase = vc;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * The result of the chase becomes the initial database. bddSource is refilled, not replaced,
     * since the result renderers keep it.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Clearing before addAll makes the result replace the previous facts rather than extend
        // them, while the main frame keeps the same Bdd object.
        mainFrame.getBddSource().getBdd().clear();
        mainFrame.getBddSource().addAll(vueChase.resBdd);
        mainFrame.setListModelBddSource(mainFrame.getBddSource());
        mainFrame.updateAllCounter();
        // Clearing the result views here leaves the result list empty until the next chase, as the
        // UI test checks after Accept.
        mainFrame.clearAllVueRes();
    }
}
