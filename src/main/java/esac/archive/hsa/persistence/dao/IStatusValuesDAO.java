package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.StatusValues;

/**
 * DAO for StatusValues, where each status string value maps to a single StatusValues row.
 */
public interface IStatusValuesDAO extends IHibernateDAO {

	/**
	 * Create an empty StatusValues instance
	 *
	 */
	public StatusValues getEmptyStatusValues();

	/**
	 * Query StatusValues by Value
	 *
	 */
	public StatusValues queryStatusValueByValue(String value);

}
