/*
 * Chase tab: the source list, the rules and the result list sit side by side, with setup above and
 * statistics below. resBdd holds the latest result, and populateJList copies it into auxListModel,
 * which the result view displays.
 */
package garneVik;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

import draraRia.Atome;
import draraRia.Bdd;

public class VueChase extends JPanel {

	VueBdd vueBdd;

	VueRegles vueRegles;
	public VueBddRes vueRes;
	VueStat vueStat;
	VueSetUpChase setUp;
	ChaseUI mainFrame;
	public DefaultListModel<Atome> auxListModel;

	public Bdd resBdd;

	VueChase(ChaseUI mf) {
		
		this.setLayout(new BorderLayout());
		this.mainFrame = mf;
		this.setUp = new VueSetUpChase(mf);
		this.vueBdd = new VueBddSource("Initial database : ", this.mainFrame);
		this.vueRegles = new VueRegles("Constraints : ", this.mainFrame);
		this.auxListModel = new DefaultListModel<Atome>();
		
		this.vueRes = new VueBddResChase("Resulting database : ", this.mainFrame, this.auxListModel,this);
		this.vueStat = new VueStat();

		this.resBdd = new Bdd();
		
		
		JPanel centre = new JPanel();
		centre.setLayout(new GridLayout(1, 3));

		centre.add(vueBdd);
		centre.add(vueRegles);
		centre.add(vueRes);
		this.add(setUp, BorderLayout.NORTH);
		this.add(centre, BorderLayout.CENTER);
		this.add(vueStat, BorderLayout.SOUTH);
	}
	
	/**
	 * Clearing first keeps repeated calls from duplicating rows; the rows follow the order of
	 * resBdd's keys.
	 */
	public void populateJList() {
		this.auxListModel.clear();
		for(String k : resBdd.getBdd().keySet())
			for (Atome a : resBdd.getBdd().get(k)) {
				this.auxListModel.addElement(a);
			}
	}

}
