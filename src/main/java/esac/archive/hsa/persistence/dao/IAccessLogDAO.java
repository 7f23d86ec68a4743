/*
 * Data-access contract for AccessLog records, extending IHibernateDAO with one method that returns
 * an AccessLog instance.
 */
package esac.archive.hsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.hsa.persistence.model.AccessLog;

public interface IAccessLogDAO extends IHibernateDAO {

	/**
	 * Create an empty AccessLog instance
	 */
	public AccessLog getEmptyAccessLog();

}
