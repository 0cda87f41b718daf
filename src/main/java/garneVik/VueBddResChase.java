/*
 * Chase-tab result list: accepting runs ControlleurValiderChase for the given VueChase, and rows
 * render against mainFrame.bddSource.
 */
package garneVik;

import javax.swing.DefaultListModel;

import evteFen.ControlleurValiderChase;

import draraRia.Atome;

public class VueBddResChase extends VueBddRes {
	VueBddResChase(String label, ChaseUI mf, DefaultListModel<Atome> dlm, VueChase vc) {
		super(label, mf, dlm);
		b_accept.addActionListener(new ControlleurValiderChase(mainFrame, vc));
		bddDisplay.setCellRenderer(new JListResAddCustomCellRenderer(mainFrame.bddSource));
	}
}
