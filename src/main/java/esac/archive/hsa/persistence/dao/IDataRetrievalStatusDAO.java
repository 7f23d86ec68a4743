package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.DataRetrievalStatus;

/**
 * DAO for DataRetrievalStatus rows, which are looked up by the status name string rather than by
 * an oid.
 */
public interface IDataRetrievalStatusDAO extends IHibernateDAO {

	/**
	 * Create an empty DataRetrievalStatus instance
	 *
	 */
	public DataRetrievalStatus getEmptyDataRetrievalStatus();
	
	/**
	 * Query the data retrieval status by a given name
	 *
	 */
	public DataRetrievalStatus queryDataRetrievalStatusByName(String status);

}
