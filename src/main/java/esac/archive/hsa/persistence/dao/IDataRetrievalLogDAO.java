package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.DataRetrievalLog;

/**
 * Interface of the DataRetrievalLogDAO class
 *
 */
public interface IDataRetrievalLogDAO extends IHibernateDAO {

	/**
	 * Create an empty DataRetrievalLog instance
	 *
	 */
	public DataRetrievalLog getEmptyDataRetrievalLog();

	/**
	 * Query DataRetrievalLog by reqId
	 *
	 */
	public DataRetrievalLog queryDataRetrievalLogByReqId(Integer reqId);
	
	
}
