/*
 * Builds the Chase tab's settings row and binds the Chase button to ControlleurAppliquerChase.
 * That controller receives this panel, whose public depth and restricted fields hold the choices.
 */
package garneVik;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import evteFen.ControlleurAppliquerChase;

/**
 * Settings of the Chase tab: the depth (0 = no limit), Restricted, and the Chase button.
 */
public class VueSetUpChase extends JPanel {
	public JSpinner depth;
	public JCheckBox restricted;
	JButton b_chase;

	VueSetUpChase(ChaseUI mf) {
		this.setLayout(new FlowLayout());
		this.add(new JLabel("Depth (0 = no limit) : "));
		// Initial value 0, minimum 0, step 1 and maximum Integer.MAX_VALUE, so a negative depth
		// cannot be entered.
		this.depth = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
		this.add(depth);
		this.restricted = new JCheckBox("Restricted");
		this.add(restricted);
		this.b_chase = new JButton("Chase");
		this.add(b_chase);
		b_chase.addActionListener(new ControlleurAppliquerChase(mf, this));
	}
}
