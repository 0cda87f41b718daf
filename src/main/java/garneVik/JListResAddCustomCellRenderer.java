/*
 * A list cell renderer that compares each shown atom with a reference Bdd. The Bdd is held by
 * reference, so later changes to it change later colouring.
 */
package garneVik;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import draraRia.Atome;
import draraRia.Bdd;

/**
 * Shows in blue the atoms of a result that the given Bdd lacks.
 */
public class JListResAddCustomCellRenderer extends DefaultListCellRenderer {
	Bdd bdd;

	JListResAddCustomCellRenderer(Bdd bd) {
		this.bdd = bd;
	}

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		// The super call resets the colours for each row, so blue set on one row does not carry
		// over to the next row drawn with this same component.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (!this.bdd.contains((Atome) value)) {
			this.setForeground(Color.BLUE);
		}
		return this;
	}
}
