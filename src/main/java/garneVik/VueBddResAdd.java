/*
 * Insertion-tab result list. It adds an "Accept and apply Core" button, and both accept buttons
 * use ControlleurValiderAdd, with WITH_CORE or WITHOUT_CORE.
 */
package garneVik;

import javax.swing.DefaultListModel;
import javax.swing.JButton;

import evteFen.ControlleurValiderAdd;

import draraRia.Atome;

public class VueBddResAdd extends VueBddRes {

	JButton b_accept_with_core;

	VueBddResAdd(String label, ChaseUI mf, DefaultListModel<Atome> dlm, VueInsertion vi) {
		super(label, mf, dlm);
		b_accept_with_core = new JButton("Accept and apply Core");
		this.buttonFlow.add(b_accept_with_core);
		b_accept_with_core.addActionListener(new ControlleurValiderAdd(mainFrame, ControlleurValiderAdd.WITH_CORE));
		b_accept.addActionListener(new ControlleurValiderAdd(mainFrame, ControlleurValiderAdd.WITHOUT_CORE));
		// The renderer gets the bddSource object present now; a later setBddSource hands it a
		// different object.
		bddDisplay.setCellRenderer(new JListResAddCustomCellRenderer(mainFrame.bddSource));
	}

	@Override
	public int getBddSize() {
		// Size comes from vueInsertion.resBdd, not the displayed model.
		return mainFrame.vueInsertion.resBdd.nbFact();
	}
}
