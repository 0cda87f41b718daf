/*
 * Abstract titled panel that holds a scrolling atom list and the main frame. Subclasses set the
 * list model, decide what getBddSize counts and decide how setCount shows it.
 */
package garneVik;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import draraRia.Atome;

public abstract class VueBdd extends JPanel {
	static int MAX_DISPLAY_SIZE = 50;
	public JList<Atome> bddDisplay;
	public ChaseUI mainFrame;

	VueBdd(String label, ChaseUI mf) {
		super();
		this.mainFrame = mf;
		this.setLayout(new BorderLayout());
		TitledBorder bordure = BorderFactory.createTitledBorder(label);
		this.setBorder(bordure);
		this.bddDisplay = new JList<Atome>();
		this.bddDisplay.setLayoutOrientation(JList.VERTICAL);
		// Both scrollbars are always shown, so long atoms or long lists stay reachable without any
		// resizing.
		JScrollPane scroll = new JScrollPane(this.bddDisplay, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		this.add(scroll, BorderLayout.CENTER);
	}

	public abstract int getBddSize();
	
	/**
	 * Applique i au compteur de la BddVue
	 * 
	 * @param i
	 */
	public abstract void setCount(int i);

}
