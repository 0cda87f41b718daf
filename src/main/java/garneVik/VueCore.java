/*
 * Core tab: the source list sits beside the result list, with setup above. resBdd starts null
 * here, so it must be assigned, for example by ChaseUI.clearAllVueRes, before populateJList copies
 * it into auxListModel.
 */
package garneVik;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

import draraRia.Atome;
import draraRia.Bdd;

public class VueCore extends JPanel {

	VueBdd vueBddSource;
	public VueBddRes vueRes;
	VueSetUpCore vueSetUpCore;
	ChaseUI mainFrame;
	public DefaultListModel<Atome> auxListModel;
	public Bdd resBdd;

	VueCore(ChaseUI mf) {
		this.setLayout(new BorderLayout());
		JPanel centre = new JPanel();
		centre.setLayout(new GridLayout(1, 2));

		this.mainFrame = mf;

		this.auxListModel = new DefaultListModel<Atome>();
		this.vueBddSource = new VueBddSource("Initial database : ", this.mainFrame);
		this.vueRes = new VueBddResCore("Database after Core : ", this.mainFrame, auxListModel,this);
		centre.add(vueBddSource);
		centre.add(vueRes);
		this.add(centre, BorderLayout.CENTER);
		
		this.vueSetUpCore = new VueSetUpCore(mf);

		this.add(vueSetUpCore, BorderLayout.NORTH);
	}
	
	/**
	 * Rebuilds the result model from resBdd, clearing first so that rows are not duplicated.
	 */
	public void populateJList() {
		this.auxListModel.clear();
		for(String k : resBdd.getBdd().keySet())
			for (Atome a : resBdd.getBdd().get(k)) {
				this.auxListModel.addElement(a);
			}
	}
}
