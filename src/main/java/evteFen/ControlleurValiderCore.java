/*
 * Accepts a core result: the initial database is emptied and refilled from the core view's result,
 * then its list model, counters and result views are brought in line.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;
import garneVik.VueCore;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurValiderCore implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    ChaseUI mainFrame;
    VueCore vueCore;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurValiderCore(ChaseUI mf, VueCore vc) {
        this.mainFrame = mf;
        this.vueCore = vc;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * The result of the core becomes the initial database. bddSource is refilled, not replaced,
     * since the result renderers keep it.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The clear must come before addAll; otherwise the core result would be merged into the
        // old facts instead of replacing them.
        mainFrame.getBddSource().getBdd().clear();
        mainFrame.getBddSource().addAll(vueCore.resBdd);
        // The list model is rebuilt from the refilled database, so every tab shows the accepted
        // atoms.
        mainFrame.setListModelBddSource(mainFrame.getBddSource());
        mainFrame.updateAllCounter();
        mainFrame.clearAllVueRes();
    }
}
