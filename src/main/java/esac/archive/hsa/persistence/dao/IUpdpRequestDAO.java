package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.UpdpRequest;

/**
 * Interface that abstracts the access to UpdpRequest table.
 * 
 */
public interface IUpdpRequestDAO extends IHibernateDAO {

	/**
	 * Create an empty UpdpRequest instance
	 * 
	 */
	public UpdpRequest getEmptyUpdpRequest();

	/**
	 * Get an active UpdpRequest instance with a given keyword and version.
	 * 
	 * @param keyword
	 *            String
	 * @param version
	 *            int
	 */
	public UpdpRequest getActiveUpdpWithKeywordAndVersion(String keyword,
			int version) throws Exception;

}
