package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.ObservingMode;

/**
 * DAO for ObservingMode, looked up by name alone or by name plus instrument name; both return one
 * mode and may throw.
 */
public interface IObservingModeDAO extends IHibernateDAO {

	/**
	 * Create an empty ObservingMode instance
	 *
	 */
	public ObservingMode getEmptyObservingMode();

	/**
	 * Query ObservingMode by name and by Instrument
	 *
	 */
	public ObservingMode queryObservingModeByNameAndInstrument(
			String observingModeName, String instrumentName) throws Exception;

	/**
	 * Query ObservingMode by name
	 *
	 */
	public ObservingMode queryObservingModeByName(String observingModeName)
			throws Exception;

}
