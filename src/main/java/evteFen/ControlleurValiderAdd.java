/*
 * Accepts an insertion result. The atoms in the insertion view's result are added to the main
 * frame's initial database, which is optionally reduced to its core. The list model, counters,
 * result views and auxiliary views are then refreshed or cleared. The mode given at construction
 * decides whether the core step runs.
 */
package evteFen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import garneVik.ChaseUI;

//----------------------------------/
//--------Classe implements---------/
//----------------------------------/
public class ControlleurValiderAdd implements ActionListener {

//----------------------------------/
//-------------Attribut-------------/
//----------------------------------/
    public static final int WITHOUT_CORE = 0;
    /**
     * Any mode other than WITH_CORE, WITHOUT_CORE included, skips the core step.
     */
    public static final int WITH_CORE = 1;

    ChaseUI mainFrame;
    int mode;

//----------------------------------/
//-------------Constructeur---------/
//----------------------------------/
    public ControlleurValiderAdd(ChaseUI mf, int mode) {
        this.mainFrame = mf;
        this.mode = mode;
    }

//----------------------------------/
//----------------Methode-----------/
//----------------------------------/
    /**
     * Adds the atoms found by the insertion to the initial database, then applies the core to it
     * in WITH_CORE mode.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        mainFrame.getBddSource().addAll(mainFrame.vueInsertion.resBdd);
        if (mode == WITH_CORE) {
            mainFrame.getBddSource().core();
        }
        mainFrame.setListModelBddSource(mainFrame.getBddSource());
        mainFrame.updateAllCounter();
        mainFrame.clearAllVueRes();
        mainFrame.clearAllVueAnnexes();
    }
}
