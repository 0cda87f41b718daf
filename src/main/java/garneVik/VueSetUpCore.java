/*
 * Builds a one-button row; clicking Core runs ControlleurAppliquerCore with only the main frame,
 * since the Core tab has no settings to pass.
 */
package garneVik;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import evteFen.ControlleurAppliquerCore;

/**
 * The Core tab's Core button.
 */
public class VueSetUpCore extends JPanel {
	JButton b_core;

	VueSetUpCore(ChaseUI mf) {
		this.setLayout(new FlowLayout());
		this.b_core = new JButton("Core");
		this.add(b_core);
		b_core.addActionListener(new ControlleurAppliquerCore(mf));
	}
}
