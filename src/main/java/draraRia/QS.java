/*
 * Holds a static timing figure shared by the whole program.
 */
package draraRia;

public class QS {

	/**
	 * Seconds spent by Bdd checking whether instantiated heads are new.
	 */
	public static float putRedOldNewVarTime = 0;
}
