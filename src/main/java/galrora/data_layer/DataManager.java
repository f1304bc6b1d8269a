package galrora.data_layer;

import galrora.business.ProcessEntity;

import java.io.InputStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.DatabaseBuilder;
import com.healthmarketscience.jackcess.Row;
import com.healthmarketscience.jackcess.util.MemFileChannel;

/**
 * Lit une fois la table des processus de la base Access nommee par DB_File_Name.
 */
public class DataManager {

	public static String DB_File_Name;

	private static DataManager instance;

	private final Map<Integer, ProcessEntity> entities = new LinkedHashMap<Integer, ProcessEntity>();

	public static DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	private DataManager() {
		// The database ships as a classpath resource, read into memory so that a jar serves it too.
		try (InputStream in = DataManager.class.getResourceAsStream("/" + DB_File_Name);
				Database db = new DatabaseBuilder().setChannel(MemFileChannel.newChannel(in,
						MemFileChannel.RO_CHANNEL_MODE)).setReadOnly(true).open()) {
			for (Row row : db.getTable("PROCESS_ENTITY")) {
				ProcessEntity pe = new ProcessEntity(row.getInt("PE_ID"), row.getString("UID"),
						row.getString("NAME"), row.getInt("TYPE"), row.getInt("PARENT_ID"),
						row.getInt("LC_ID"));
				entities.put(pe.getPE_ID(), pe);
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read the database " + DB_File_Name, e);
		}
	}

	/** Null when there is none. */
	public ProcessEntity getProcessEntity(int id) {
		return entities.get(id);
	}

	/** Null when there is none. */
	public ProcessEntity getProcessEntityForUID(String uid) {
		for (ProcessEntity pe : entities.values()) {
			if (pe.getUID().equals(uid)) {
				return pe;
			}
		}
		return null;
	}

	/** Every process, in the order of the table. */
	public Collection<ProcessEntity> getProcessEntities() {
		return entities.values();
	}
}
