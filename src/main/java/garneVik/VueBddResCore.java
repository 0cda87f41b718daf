/*
 * Result panel of the Core tab: Accept hands the VueCore to ControlleurValiderCore, and rows
 * absent from the main frame's bddSource are drawn blue.
 */
package garneVik;

import javax.swing.DefaultListModel;

import evteFen.ControlleurValiderCore;

import draraRia.Atome;

public class VueBddResCore extends VueBddRes {
	VueBddResCore(String label, ChaseUI mf, DefaultListModel<Atome> dlm, VueCore vc) {
		super(label, mf, dlm);
		// Accept is bound to this VueCore, whose result the controller receives.
		b_accept.addActionListener(new ControlleurValiderCore(mainFrame, vc));
		bddDisplay.setCellRenderer(new JListResAddCustomCellRenderer(mainFrame.bddSource));
	}
}
