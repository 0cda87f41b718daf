/*
 * Deletion-tab result list: accepting runs ControlleurValiderDel, rows render against
 * mainFrame.bddSource, and the size shown comes from vueDelete.resBdd.
 */
package garneVik;

import javax.swing.DefaultListModel;

import evteFen.ControlleurValiderDel;

import draraRia.Atome;

public class VueBddResDel extends VueBddRes{

		
		VueBddResDel(String label, ChaseUI mf, DefaultListModel<Atome> dlm, VueDelete vd) {
			super(label, mf,dlm);
			b_accept.addActionListener(new ControlleurValiderDel(mainFrame));
			bddDisplay.setCellRenderer(new JListResAddCustomCellRenderer(mainFrame.bddSource));
		}

		@Override
		public int getBddSize() {
			return mainFrame.vueDelete.resBdd.nbFact();
		}
}
