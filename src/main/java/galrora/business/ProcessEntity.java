package galrora.business;

/**
 * Une ligne de la table des processus eTOM.
 */
public class ProcessEntity {

	private final Integer peId;
	private final String uid;
	private final String name;
	private final int type;
	private final Integer parentId;
	private final Integer lifeCycleId;

	public ProcessEntity(Integer peId, String uid, String name, int type, Integer parentId,
			Integer lifeCycleId) {
		this.peId = peId;
		this.uid = uid;
		this.name = name;
		this.type = type;
		this.parentId = parentId;
		this.lifeCycleId = lifeCycleId;
	}

	public Integer getPE_ID() {
		return peId;
	}

	public String getUID() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	/** Its place when browsing by business process; null for the root. */
	public Integer getParentID() {
		return parentId;
	}

	/** Its lifecycle when browsing by lifecycle; null when it has none. */
	public Integer getLifeCycleID() {
		return lifeCycleId;
	}

	/** The tree shows the name. */
	@Override
	public String toString() {
		return name;
	}
}
