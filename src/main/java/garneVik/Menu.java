/*
 * Builds the single File menu of the main window, with each item bound at construction to its own
 * controller holding the main frame. Item order matters: open database, save database, open
 * constraints, a separator, then Quit, which puts Quit at index 4 as the UI test expects.
 */
package garneVik;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import evteFen.ControlleurMenuEnregistrerBdd;
import evteFen.ControlleurMenuOuvrirBdd;
import evteFen.ControlleurMenuOuvrirRegles;
import evteFen.ControlleurMenuQuitter;

/**
 * The File menu.
 */
public class Menu extends JMenuBar {

	Menu(ChaseUI mf) {
		JMenu fichier = new JMenu("File");
		JMenuItem ouvrirBdd = new JMenuItem("Open database...");
		ouvrirBdd.addActionListener(new ControlleurMenuOuvrirBdd(mf));
		fichier.add(ouvrirBdd);
		JMenuItem enregistrerBdd = new JMenuItem("Save database...");
		enregistrerBdd.addActionListener(new ControlleurMenuEnregistrerBdd(mf));
		fichier.add(enregistrerBdd);
		JMenuItem ouvrirRegles = new JMenuItem("Open constraints...");
		ouvrirRegles.addActionListener(new ControlleurMenuOuvrirRegles(mf));
		fichier.add(ouvrirRegles);
		fichier.addSeparator();
		JMenuItem quitter = new JMenuItem("Quit");
		quitter.addActionListener(new ControlleurMenuQuitter(mf));
		fichier.add(quitter);
		this.add(fichier);
	}
}
