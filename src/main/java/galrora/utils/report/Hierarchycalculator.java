package galrora.utils.report;

import galrora.business.ProcessEntity;
import galrora.data_layer.DataManager;

/**
 * Calcule la place d'un processus dans la hierarchie eTOM.
 */
public class Hierarchycalculator {

	private static Hierarchycalculator instance;

	public static Hierarchycalculator getInstance() {
		if (instance == null) {
			instance = new Hierarchycalculator();
		}
		return instance;
	}

	/**
	 * The names of the process's ancestors from its area down, joined by " > ", for example
	 * "Operations > Customer Relationship Management". The root is left out.
	 */
	public String getHierarchy(int id) {
		DataManager dm = DataManager.getInstance();
		String hierarchy = "";
		ProcessEntity pe = dm.getProcessEntity(id);
		while (pe != null && pe.getParentID() != null) {
			pe = dm.getProcessEntity(pe.getParentID());
			if (pe != null && pe.getParentID() != null) {
				hierarchy = hierarchy.isEmpty() ? pe.getName() : pe.getName() + " > " + hierarchy;
			}
		}
		return hierarchy;
	}
}
