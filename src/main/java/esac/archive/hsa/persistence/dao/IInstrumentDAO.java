package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.Instrument;

/**
 * DAO for Instrument entities; the lookup by name may throw, so callers must handle Exception.
 */
public interface IInstrumentDAO extends IHibernateDAO {

	/**
	 * Create an empty Instrument instance
	 *
	 */
	public Instrument getEmptyInstrument();

	/**
	 * Query Instrument by name
	 *
	 */
	public Instrument queryInstrumentByName(String instrumentName)
			throws Exception;

}
